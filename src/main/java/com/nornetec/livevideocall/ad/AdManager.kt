/*
 * Loads full-screen ads from the ad SDK and shows each one as soon as it finishes loading. Each
 * call creates a new banner, attaches a listener that only logs events apart from showing the ad
 * on load, and then starts loading. A null context makes either method return without loading
 * anything.
 */
package com.nornetec.livevideocall.ad

import android.content.Context
import com.nornetec.livevideocall.log.AppLog
import com.cyratro.sdk.banner.InterstitialBanner
import com.cyratro.sdk.banner.VideoBanner
import com.cyratro.sdk.banner.listener.InterstitialBannerListener
import com.cyratro.sdk.banner.listener.VideoBannerListener

class AdManager {

    fun loadInterstitial(context: Context?) {
        if (context == null) return
        AppLog.i("Load Interstitial")
        val banner = InterstitialBanner(context)
        banner.setListener(object : InterstitialBannerListener {
            override fun onLoaded() {
                AppLog.i("Interstitial -> onLoaded")
                // Because show is called from onLoaded, the ad appears immediately and the caller
                // has no say in when it is displayed.
                banner.show()
            }

            override fun onShown() {
                AppLog.i("Interstitial -> onShown")
            }

            override fun onError(message: String) {
                AppLog.i("Interstitial -> onError: $message")
            }

            override fun onClose() {
                AppLog.i("Interstitial -> onAdClose")
            }

            override fun onNoAd() {
                AppLog.i("Interstitial -> onNoAd")
            }

            override fun onClick() {
                AppLog.i("Interstitial -> onAdClick")
            }
        })
        // load is called only after setListener, so the onLoaded callback that triggers show is
        // already attached when loading starts.
        banner.load()
    }

    fun loadVideo(context: Context?) {
        if (context == null) return
        AppLog.i("Load videoBanner")
        val banner = VideoBanner(context)
        banner.setListener(object : VideoBannerListener {
            override fun onLoaded() {
                AppLog.i("Interstitial -> onLoaded")
                // Follows the same show-on-load flow as the interstitial path, using a
                // VideoBanner.
                banner.show()
            }

            override fun onShown() {
                AppLog.i("Interstitial -> onShown")
            }

            override fun onError(message: String) {
                AppLog.i("Interstitial -> onError: $message")
            }

            override fun onClose() {
                AppLog.i("Interstitial -> onAdClose")
            }

            override fun onNoAd() {
                AppLog.i("Interstitial -> onNoAd")
            }

            override fun onClick() {
                AppLog.i("Interstitial -> onAdClick")
            }
        })
        banner.load()
    }
}
