/*
 * Runs a load, show and teardown cycle for a fullscreen video ad, requested with the ORIENTATION
 * placement and shown through VideoPresenter. State, the listener, banners and the broadcast
 * receiver work as in the interstitial: OnPresenterReady opens AdActivity, and click, close, error
 * and failed-request paths call destroy(). load() has no state check, so each call with an app id
 * replaces broadcastId and sets LOADING. show() accepts only ANDROID_VIDEO_FULLSCREEN and checks
 * two DeviceUtils conditions before building the presenter. On those failures it reports an error
 * without destroying. destroy() is public and resets state, the receiver registration, banners and
 * broadcastId.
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
import com.cyratro.sdk.banner.listener.VideoBannerListener
import com.cyratro.sdk.core.Ads
import com.cyratro.sdk.core.a.b as BroadcastActions
import com.cyratro.sdk.core.a.c as PresenterEvent
import com.cyratro.sdk.core.a.d as LocalBroadcasts
import com.cyratro.sdk.core.b.a as BannerRequest
import com.cyratro.sdk.core.b.b as BannerRequestCallback
import com.cyratro.sdk.core.d.f as VideoPresenter
import com.cyratro.sdk.core.data.BannerData
import com.cyratro.sdk.core.data.ObjectParcelable
import com.cyratro.sdk.core.e.b as BannerType
import com.cyratro.sdk.core.e.e as PlacementType
import com.cyratro.sdk.d.e as NetworkUtils
import com.cyratro.sdk.d.f as DeviceUtils
import com.cyratro.sdk.d.j as SdkConfig
import com.cyratro.sdk.d.m as TrackingSender
import com.cyratro.sdk.view.AdActivity

class VideoBanner(context: Context) {
    private var context: Context = context.applicationContext

    /**
     * Moves CREATED → LOADING → LOADED → SHOWN; destroy() sets DESTROYED from any step.
     */
    private var state = STATE.CREATED

    private var listener: VideoBannerListener? = null

    private var banners: Array<BannerData> = arrayOf()
    private var presenter: VideoPresenter? = null

    private var broadcastId: String? = null

    private val messageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val eventName = intent.getStringExtra("event") ?: return

            when (PresenterEvent.valueOf(eventName)) {
                PresenterEvent.OnPresenterReady -> {
                    // A ready event is acted on only after a successful load; otherwise the
                    // instance is torn down.
                    if (state == STATE.LOADED) {
                        state = STATE.SHOWN

                        display()

                        listener?.onShown()
                    } else {
                        destroy()
                    }
                }

                PresenterEvent.OnPresenterClick -> {
                    // Click URLs are sent before destroy() empties banners, which would otherwise
                    // turn tracking into a no-op.
                    onClickTracking()

                    listener?.onClick()

                    destroy()
                }

                PresenterEvent.OnPresenterTracking -> {
                    onReadyTrackingPixels()
                }

                PresenterEvent.OnPresenterClose -> {
                    // Close URLs are read before destroy() clears banners.
                    onCloseTracking()

                    listener?.onClose()

                    destroy()
                }

                PresenterEvent.OnPresenterError -> {
                    listener?.onError("Video banner error")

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
        val appId = SdkConfig.a.a()

        if (appId == null) {
            Ads.a(this)
        } else {
            // Nothing checks the current state here. Every call picks a new action string, resets
            // state to LOADING and registers the receiver again.
            broadcastId = BroadcastActions.a()

            state = STATE.LOADING

            LocalBroadcasts.b.a(context)
                .a(messageReceiver, IntentFilter(broadcastId))
            LocalBroadcasts.b.a(context)
                .a(messageReceiver, IntentFilter(BroadcastActions.b()))

            // When offline, the receiver is already registered, so the error path goes through
            // destroy() to unregister it.
            if (NetworkUtils.c(context)) {
                AdRequestClient.a().c(
                    BannerRequest(context, PlacementType.ORIENTATION),
                    object : BannerRequestCallback(context) {
                        override fun a(banners: Array<BannerData>) {
                            // A response after destroy() finds a state other than LOADING. It is
                            // reported as an error rather than stored.
                            if (state == STATE.LOADING) {
                                if (banners.isEmpty()) {
                                    listener?.onNoAd()

                                    destroy()
                                } else {
                                    state = STATE.LOADED
                                    this@VideoBanner.banners = banners

                                    listener?.onLoaded()
                                }
                            } else {
                                listener?.onError("Wrong banner state: It's : $state should be LOADING")

                                destroy()
                            }
                        }

                        override fun a() {
                            listener?.onError("Video banner request error")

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

    fun setListener(listener: VideoBannerListener) {
        this.listener = listener
    }

    fun show() {
        if (state == STATE.LOADED) {
            val bannerType = banners[0].type

            // Only fullscreen video passes. Nothing is destroyed here, so state stays LOADED and
            // the banners are kept.
            if (bannerType != BannerType.ANDROID_VIDEO_FULLSCREEN) {
                listener?.onError("Wrong banner type")
                return
            }

            // The presenter is built only when DeviceUtils.g is true and DeviceUtils.h is false.
            // Otherwise onError fires and state stays LOADED with no presenter.
            if (!DeviceUtils.g(context) || DeviceUtils.h(context)) {
                listener?.onError("Error")
            } else {
                // broadcastId was assigned in the load() that led to LOADED.
                this.presenter = VideoPresenter(context, banners[0], broadcastId!!)
            }
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the application context.
     * Without a presenter, the instance is destroyed instead.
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

    /**
     * Resets only state, the receiver registration, banners and broadcastId. The presenter field
     * is left as it is.
     */
    fun destroy() {
        state = STATE.DESTROYED

        LocalBroadcasts.b.a(context)
            .a(messageReceiver)

        banners = arrayOf()
        broadcastId = null
    }

    private fun interrupt() {
        // Only an ad that has not reached SHOWN is torn down on interrupt.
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

        // Increments the counter for this context by one (7 becomes 8) before sending the tracking
        // pixels. Both are skipped once banners is empty.
        ImpressionCounter.a(context, ImpressionCounter.a(context) + 1)

        TrackingSender.a(banners[0].trackingPixelsUrls, "trackingPixelsUrls")
    }
}
