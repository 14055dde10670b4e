// Stand-in for the ad SDK's entry point (the SDK is not served by any registry).
package com.cyratro.sdk.core

import android.util.Log

object Ads {

    /** A banner asked to load before the SDK has an app id: it is not loaded. */
    fun a(banner: Any) {
        Log.w("Ads", "No app id: ${banner.javaClass.simpleName} is not loaded")
    }
}
