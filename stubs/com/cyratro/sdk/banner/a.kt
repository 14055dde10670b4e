// Stand-in for the ad SDK's banner states (the SDK is not served by any registry).
package com.cyratro.sdk.banner

enum class a {
    CREATED,
    LOADING,
    LOADED,
    SHOWN,
    DESTROYED
}
