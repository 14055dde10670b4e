// Stand-in for the ad SDK's banner data (the SDK is not served by any registry).
package com.cyratro.sdk.core.data

import com.cyratro.sdk.core.e.b

class BannerData(
        val type: b,
        val clickUrls: List<String>,
        val closeUrls: List<String>,
        val trackingPixelsUrls: List<String>
)
