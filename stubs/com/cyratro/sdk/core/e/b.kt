// Stand-in for the ad SDK's banner types (the SDK is not served by any registry).
package com.cyratro.sdk.core.e

enum class b {
    ANDROID_STATIC,
    ANDROID_MRAID,
    ANDROID_VIDEO_STANDARD,
    ANDROID_VIDEO_FULLSCREEN
}
