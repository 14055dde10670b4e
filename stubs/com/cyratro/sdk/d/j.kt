// Stand-in for the ad SDK's configuration (the SDK is not served by any registry).
package com.cyratro.sdk.d

class j private constructor() {

    companion object a {
        private const val APP_ID = "placeholder-app"

        /** The SDK's app id. */
        fun a(): String? = APP_ID
    }
}
