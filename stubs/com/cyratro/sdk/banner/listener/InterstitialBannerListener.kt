// Stand-in for the ad SDK's InterstitialBanner listener (the SDK is not served by any registry).
package com.cyratro.sdk.banner.listener

interface InterstitialBannerListener {
    fun onLoaded()

    fun onShown()

    fun onError(message: String)

    fun onClose()

    fun onNoAd()

    fun onClick()
}
