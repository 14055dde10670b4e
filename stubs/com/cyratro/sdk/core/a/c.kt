// Stand-in for the ad SDK's presenter events (the SDK is not served by any registry).
package com.cyratro.sdk.core.a

enum class c {
    OnPresenterReady,
    OnPresenterClick,
    OnPresenterTracking,
    OnPresenterClose,
    OnPresenterError,
    OnPresenterInterrupt
}
