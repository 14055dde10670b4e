/*
 * Drives one full-screen ad through loading, showing and teardown, using a state field and a local
 * broadcast receiver. load() registers the receiver under a fresh action string and under a second
 * action, then requests banners. When the callback returns a non-empty array, the state moves from
 * LOADING to LOADED. show() only builds a presenter around the first banner; the screen opens when
 * an OnPresenterReady event arrives and display() starts AdActivity with that presenter in a
 * parcel. Click, close, error, no-ad, offline and failed-request paths all end in destroy(), which
 * unregisters the receiver and clears the per-load data.
 */
package com.cyratro.sdk.banner

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import com.cyratro.sdk.a.a as AdRequestClient
import com.cyratro.sdk.a.g as ImpressionCounter
import com.cyratro.sdk.banner.a as STATE
import com.cyratro.sdk.banner.listener.InterstitialBannerListener
import com.cyratro.sdk.core.Ads
import com.cyratro.sdk.core.a.b as BroadcastActions
import com.cyratro.sdk.core.a.c as PresenterEvent
import com.cyratro.sdk.core.a.d as LocalBroadcasts
import com.cyratro.sdk.core.b.a as BannerRequest
import com.cyratro.sdk.core.b.b as BannerRequestCallback
import com.cyratro.sdk.core.d.d as InterstitialPresenter
import com.cyratro.sdk.core.data.BannerData
import com.cyratro.sdk.core.data.ObjectParcelable
import com.cyratro.sdk.core.e.b as BannerType
import com.cyratro.sdk.core.e.e as PlacementType
import com.cyratro.sdk.d.e as NetworkUtils
import com.cyratro.sdk.d.j as SdkConfig
import com.cyratro.sdk.d.m as TrackingSender
import com.cyratro.sdk.view.AdActivity

class InterstitialBanner(context: Context) {
    private var context: Context = context.applicationContext

    /**
     * Moves CREATED → LOADING → LOADED → SHOWN, and destroy() can set DESTROYED from any of them.
     * load() starts only from CREATED or DESTROYED, so a destroyed instance can be loaded again.
     */
    private var state = STATE.CREATED

    private var listener: InterstitialBannerListener? = null

    /**
     * Only index 0 is used, both for showing and for tracking. destroy() empties the array, so the
     * tracking helpers' isEmpty checks turn late events into no-ops.
     */
    private var banners: Array<BannerData> = arrayOf()
    private var presenter: InterstitialPresenter? = null

    /**
     * Action string for this load cycle, which the presenter also receives. It is null outside a
     * cycle.
     */
    private var broadcastId: String? = null

    private val messageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val eventName = intent.getStringExtra("event") ?: return

            when (PresenterEvent.valueOf(eventName)) {
                PresenterEvent.OnPresenterReady -> {
                    // A ready event counts only after a successful load. In any other state,
                    // including a second ready once SHOWN, the instance is torn down instead of
                    // opening another screen.
                    if (state == STATE.LOADED) {
                        // SHOWN is set before display() so that a later interrupt event no longer
                        // destroys the ad.
                        state = STATE.SHOWN

                        display()
                        listener?.onShown()
                    } else {
                        destroy()
                    }
                }
                PresenterEvent.OnPresenterClick -> {
                    // Tracking has to run before destroy(), because destroy() empties banners and
                    // the click URLs would then be gone.
                    onClickTracking()

                    listener?.onClick()

                    destroy()
                }

                PresenterEvent.OnPresenterTracking -> {
                    onReadyTrackingPixels()
                }

                PresenterEvent.OnPresenterClose -> {
                    // Same order as the click path: the close URLs are read before destroy()
                    // clears banners.
                    onCloseTracking()

                    listener?.onClose()

                    destroy()
                }

                PresenterEvent.OnPresenterError -> {
                    listener?.onError("Interstitial banner error")

                    destroy()
                }

                PresenterEvent.OnPresenterInterrupt -> {
                    interrupt()
                }

                else -> {
                }
            }
        }
    }

    fun load() {
        // Without an app id, this instance is passed to Ads.a and nothing here changes state or
        // registers anything.
        val appId = SdkConfig.a.a()

        if (appId == null) {
            Ads.a(this)
        } else {
            // Calls while LOADING, LOADED or SHOWN are ignored, so a second load() cannot register
            // the receiver again or start an overlapping request.
            if (state == STATE.CREATED || state == STATE.DESTROYED) {
                broadcastId = BroadcastActions.a()
                state = STATE.LOADING

                // Listens on two actions: the fresh broadcastId and the one from
                // BroadcastActions.b(). The single unregister call in destroy() removes both.
                LocalBroadcasts.b.a(context)
                    .a(messageReceiver, IntentFilter(broadcastId))
                LocalBroadcasts.b.a(context)
                    .a(messageReceiver, IntentFilter(BroadcastActions.b()))

                // State is already LOADING and the receiver is registered, so the offline branch
                // must go through destroy() to undo both.
                if (NetworkUtils.c(context)) {
                    AdRequestClient.a().c(
                        BannerRequest(context, PlacementType.APPOPEN),
                        object : BannerRequestCallback(context) {
                            override fun a(banners: Array<BannerData>) {
                                // A response that arrives after destroy() finds a state other than
                                // LOADING. It is reported as an error and destroys again rather
                                // than reviving the instance.
                                if (state == STATE.LOADING) {
                                    if (banners.isEmpty()) {
                                        listener?.onNoAd()

                                        destroy()
                                    } else {
                                        state = STATE.LOADED
                                        this@InterstitialBanner.banners = banners

                                        listener?.onLoaded()
                                    }
                                } else {
                                    listener?.onError("Wrong banner state: It's : $state should be LOADING")

                                    destroy()
                                }
                            }

                            override fun a() {
                                listener?.onError("Banner request error")

                                destroy()
                            }
                        }
                    )
                } else {
                    listener?.onError("Network is not available")

                    destroy()
                }
            }
        }
    }

    /**
     * Does nothing unless LOADED. The screen itself opens only when an OnPresenterReady event
     * later reaches messageReceiver.
     */
    fun show() {
        if (state == STATE.LOADED) {
            val bannerType = banners[0].type

            // These two types are rejected and the instance is destroyed, so load() must run again
            // before another show().
            if (bannerType == BannerType.ANDROID_VIDEO_STANDARD || bannerType == BannerType.ANDROID_MRAID) {
                listener?.onError("MRAID and ANDROID_VIDEO_STANDARD are not currently supported")

                destroy()
                return
            }

            // broadcastId is set whenever state is LOADED, since both are assigned in load() and
            // destroy() resets them together.
            presenter = InterstitialPresenter(context, banners[0], broadcastId!!)
        }
    }

    fun setListener(listener: InterstitialBannerListener) {
        this.listener = listener
    }

    /**
     * The activity is started from the application context, which is why FLAG_ACTIVITY_NEW_TASK is
     * needed. The presenter travels wrapped in ObjectParcelable under "binder_object" inside the
     * "bundle_object" bundle. With no presenter, the ad is torn down instead.
     */
    private fun display() {
        presenter?.let {
            val intent = Intent(context, AdActivity::class.java)

            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)

            val objectParcelable = ObjectParcelable(it)
            val bundle = Bundle()

            bundle.putParcelable("binder_object", objectParcelable)

            intent.putExtra("bundle_object", bundle)

            context.startActivity(intent)
        } ?: destroy()
    }

    private fun destroy() {
        // DESTROYED is set first so that any callback arriving afterwards fails the LOADING and
        // LOADED checks.
        state = STATE.DESTROYED

        LocalBroadcasts.b.a(context)
            .a(messageReceiver)

        banners = arrayOf()

        presenter?.let {
            // Calls j() on the presenter, finishes the activity in its g reference if one is still
            // held, and clears its h field.
            it.j()

            // Close the ad screen if it is still open
            it.g?.get()?.finish()

            it.h = null
        }

        broadcastId = null
    }

    private fun interrupt() {
        // An interrupt tears down only an ad that has not reached SHOWN; a visible ad keeps
        // running.
        if (state != STATE.SHOWN) {
            destroy()
        }
    }

    private fun onClickTracking() {
        if (banners.isEmpty()) {
            return
        }

        TrackingSender.a(banners[0].clickUrls, "clickUrls")
    }

    private fun onCloseTracking() {
        if (banners.isEmpty()) {
            return
        }

        TrackingSender.a(banners[0].closeUrls, "closeUrls")
    }

    private fun onReadyTrackingPixels() {
        if (banners.isEmpty()) {
            return;
        }

        // Reads the counter for this context and writes it back one higher (4 becomes 5), then
        // sends the tracking pixels. Both steps are skipped once banners is cleared.
        ImpressionCounter.a(context, ImpressionCounter.a(context) + 1)

        TrackingSender.a(banners[0].trackingPixelsUrls, "trackingPixelsUrls")
    }
}
