// Stand-in for the ad SDK's inline presenter (the SDK is not served by any registry): shows the
// placeholder in the banner's own frame.
package com.cyratro.sdk.core.d

import android.view.View
import android.view.ViewGroup
import com.cyratro.sdk.core.a.c as PresenterEvent
import com.cyratro.sdk.core.a.d as LocalBroadcasts
import com.cyratro.sdk.core.data.BannerData

class c(val g: ViewGroup, banner: BannerData, private val broadcastId: String) {

    private var view: View? = placeholderView(g.context)

    init {
        view?.let {
            it.setOnClickListener { send(PresenterEvent.OnPresenterClick) }
            g.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        send(PresenterEvent.OnPresenterReady)
        send(PresenterEvent.OnPresenterTracking)
    }

    /** Releases the presenter: its view sends no more events. */
    fun j() {
        view?.setOnClickListener(null)
        view = null
    }

    private fun send(event: PresenterEvent) {
        LocalBroadcasts.b.a(g.context).send(broadcastId, event)
    }
}
