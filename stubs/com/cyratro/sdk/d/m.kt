// Stand-in for the ad SDK's tracking (the SDK is not served by any registry): no network, each
// tracking URL is logged.
package com.cyratro.sdk.d

import android.util.Log

object m {

    fun a(urls: List<String>, kind: String) {
        urls.forEach { Log.i("AdTracking", "$kind: $it") }
    }
}
