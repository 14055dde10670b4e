// Stand-in for the ad SDK's placements (the SDK is not served by any registry).
package com.cyratro.sdk.core.e

enum class e {
    APPOPEN,
    ORIENTATION,
    REFRESH
}
