// Stand-in for the ad SDK's interstitial presenter (the SDK is not served by any registry): shows
// the placeholder full screen in AdActivity.
package com.cyratro.sdk.core.d

import android.app.Activity
import android.content.Context
import android.view.View
import com.cyratro.sdk.core.a.c as PresenterEvent
import com.cyratro.sdk.core.a.d as LocalBroadcasts
import com.cyratro.sdk.core.data.BannerData
import java.lang.ref.WeakReference

open class d(context: Context, banner: BannerData, private val broadcastId: String) {

    private val context: Context = context.applicationContext

    private var released = false

    /** The ad screen, once it shows this presenter. */
    var g: WeakReference<Activity>? = null

    /** The placeholder on the ad screen. */
    var h: View? = null

    init {
        // The placeholder needs nothing to load: the presenter is ready at once.
        send(PresenterEvent.OnPresenterReady)
    }

    /** Shows the placeholder on [activity]; a tap on it is a click. */
    fun show(activity: Activity) {
        g = WeakReference(activity)
        val view = placeholderView(activity)
        view.setOnClickListener {
            send(PresenterEvent.OnPresenterClick)
            activity.finish()
        }
        h = view
        activity.setContentView(view)
        send(PresenterEvent.OnPresenterTracking)
    }

    /** The ad screen was closed by the user. */
    fun onClosed() {
        send(PresenterEvent.OnPresenterClose)
    }

    /** Releases the presenter: it sends no more events. */
    fun j() {
        released = true
    }

    private fun send(event: PresenterEvent) {
        if (!released) LocalBroadcasts.b.a(context).send(broadcastId, event)
    }
}
