/*
 * A FrameLayout that requests banner ads, displays the first result through a presenter and relays
 * its events to an InlineBannerListener. load() registers messageReceiver under a fresh
 * broadcastId and runs the request on AsyncTask.THREAD_POOL_EXECUTOR. A non-empty result is
 * stored, and show() then builds the presenter with that same id. The state field moves from
 * CREATED or DESTROYED to LOADING, then LOADED, then SHOWN. destroy() resets it to DESTROYED,
 * which lets load() run again. Views inflated with attributes load and show by themselves, while
 * the one-argument constructor waits for load() and show() to be called.
 */
package com.cyratro.sdk.banner

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.AsyncTask
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

import com.cyratro.sdk.a.g
import com.cyratro.sdk.banner.listener.InlineBannerListener
import com.cyratro.sdk.core.Ads
import com.cyratro.sdk.core.a.b
import com.cyratro.sdk.core.a.c
import com.cyratro.sdk.core.a.d
import com.cyratro.sdk.core.data.BannerData
import com.cyratro.sdk.d.e
import com.cyratro.sdk.d.j
import com.cyratro.sdk.d.m

class InlineBanner : FrameLayout {

    /**
     * Set only through automatedBanner(); when true, a successful load calls show() before
     * onLoaded() fires.
     */
    private var autoShow: Boolean = false
    private var broadcastId: String? = null

    private var listener: InlineBannerListener? = null

    private var presenter: com.cyratro.sdk.core.d.c? = null

    /**
     * Only index 0 is ever read, and the array is non-empty whenever state is LOADED.
     */
    private var banners: Array<BannerData> = arrayOf()
    private var state: a = a.CREATED

    /**
     * Unlike the attribute constructors, this one does not load, so the caller must call load()
     * and later show().
     */
    constructor (context: Context) : super(context)

    constructor (context: Context, attrs: AttributeSet?) : super(context, attrs) {
        automatedBanner()
    }

    constructor (
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        automatedBanner()
    }

    constructor (
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int,
            defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        automatedBanner()
    }

    private fun automatedBanner() {
        autoShow = true
        load()
    }

    /**
     * Setting DESTROYED is what lets a later load() pass its state guard; the presenter block runs
     * only if show() has created one.
     */
    private fun destroy() {
        state = a.DESTROYED
        d.b.a(context).a(messageReceiver)
        presenter?.run {
            g.removeAllViews()
            j()
        }
    }

    private fun interrupt() {
        destroy()
    }

    private fun onClickTracking() {
        if (banners.isEmpty()) return
        m.a(banners[0].clickUrls, "clickUrls")
    }

    private fun onCloseTracking() {
        if (banners.isEmpty()) return
        m.a(banners[0].closeUrls, "closeUrls")
    }

    /**
     * Each tracking event stores g.a(context) plus one back through g.a before passing the first
     * banner's pixel URLs to m.a.
     */
    private fun onReadyTrackingPixels() {
        if (banners.isEmpty()) return

        g.a(context, g.a(context) + 1)
        m.a(banners[0].trackingPixelsUrls, "trackingPixelsUrls")
    }

    /**
     * Adds this banner to the given view group, if any
     */
    fun attachTo(viewGroup: ViewGroup?) {
        viewGroup?.addView(this)
    }

    /**
     * Load a new ad
     */
    fun load() {

        // When j.a.a() returns null, the banner is passed to Ads.a and state stays unchanged.
        if (j.a.a() == null) {
            Ads.a(this)
            return
        }

        // A call made while LOADING, LOADED or SHOWN is ignored.
        if (state != a.CREATED && state != a.DESTROYED) return

        // A new id per load becomes the receiver's IntentFilter action, and show() hands the same
        // id to the presenter.
        broadcastId = b.a()
        state = a.LOADING

        d.b.a(context).a(
                messageReceiver, IntentFilter(broadcastId)
        )

        if (e.c(context)) {
            com.cyratro.sdk.a.a.a().a(
                    AsyncTask.THREAD_POOL_EXECUTOR,
                    com.cyratro.sdk.core.b.c(context, com.cyratro.sdk.core.e.e.REFRESH),
                    object : com.cyratro.sdk.core.b.b(context) {

                        override fun a() {
                            this@InlineBanner.listener?.onError("Banner request error")
                            destroy()
                        }

                        // Results are dropped unless state is still LOADING, so a reply arriving
                        // after destroy() does nothing; an empty array reports onNoAd.
                        override fun a(banners: Array<BannerData>) {

                            if (state == a.LOADING) {

                                if (banners.isEmpty()) {

                                    this@InlineBanner.listener?.onNoAd()
                                    destroy()

                                } else {

                                    state = a.LOADED
                                    this@InlineBanner.banners = banners

                                    if (autoShow) show()
                                    this@InlineBanner.listener?.onLoaded()
                                }

                            }
                        }
                    }
            )
        } else {
            listener?.onError("Network is not available")
            destroy()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        destroy()
    }

    fun setListener(listener: InlineBannerListener) {
        this.listener = listener
    }

    /**
     * Display the ad
     */
    fun show() {
        // LOADED implies banners is non-empty, so banners[0] below is present.
        if (state != a.LOADED) return

        if (banners[0].type == com.cyratro.sdk.core.e.b.ANDROID_MRAID) {
            listener?.onError("MRAID is not currently supported")
            destroy()
            return
        }
        // State stays LOADED until an OnPresenterReady event moves it to SHOWN.
        presenter =
                com.cyratro.sdk.core.d.c(this, banners[0], broadcastId ?: return)
    }

    private val messageReceiver: BroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // Intents without an event extra are ignored.
            val eventName = intent.getStringExtra("event") ?: return

            when (c.valueOf(eventName)) {
                c.OnPresenterReady -> {
                    // A ready event in any other state, for example a second one after SHOWN,
                    // tears the banner down.
                    if (state == a.LOADED) {
                        state = a.SHOWN
                        listener?.onShown()
                    } else {
                        destroy()
                    }
                }
                c.OnPresenterError -> {
                    listener?.onError("Inline Banner error")
                    destroy()
                }
                c.OnPresenterInterrupt -> interrupt()
                // Clicks keep the banner alive, whereas close, error and interrupt events all end
                // in destroy().
                c.OnPresenterClick -> {
                    onClickTracking()
                    listener?.onClick()
                }
                c.OnPresenterClose -> {
                    onCloseTracking()
                    listener?.onClose()
                    destroy()
                }
                c.OnPresenterTracking -> onReadyTrackingPixels()
                else -> {
                }
            }
        }
    }
}
