// Stand-in for the ad SDK's VideoBanner listener (the SDK is not served by any registry).
package com.cyratro.sdk.banner.listener

interface VideoBannerListener {
    fun onLoaded()

    fun onShown()

    fun onError(message: String)

    fun onClose()

    fun onNoAd()

    fun onClick()
}
