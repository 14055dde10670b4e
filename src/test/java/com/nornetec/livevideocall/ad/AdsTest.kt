/*
 * Drives the three banner kinds and AdManager through load, show, click and close, and runs the
 * main looper so that posted callbacks arrive. Each test then checks three things: the order of
 * the listener calls, the placeholder text on the full-screen activity, and how many lines were
 * logged under the AdTracking tag. Full-screen ads start AdActivity from the application, so a
 * test takes the started intent and builds that activity itself. With the network marked
 * disconnected, every load ends in an error callback and starts nothing.
 */
package com.nornetec.livevideocall.ad

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper.getMainLooper
import android.view.ViewGroup
import android.widget.TextView
import com.cyratro.sdk.banner.InlineBanner
import com.cyratro.sdk.banner.InterstitialBanner
import com.cyratro.sdk.banner.VideoBanner
import com.cyratro.sdk.banner.listener.InlineBannerListener
import com.cyratro.sdk.banner.listener.InterstitialBannerListener
import com.cyratro.sdk.banner.listener.VideoBannerListener
import com.cyratro.sdk.view.AdActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkInfo

/** J20: the banners and AdManager load, show, click and close an ad through the ad stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdsTest {

    /**
     * Full-screen ads are started from this application, so their intents are read back from its
     * shadow.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** Records the listener calls; [onLoaded] runs when the ad has loaded. */
    private class Recorder(private val onLoaded: () -> Unit) :
            InterstitialBannerListener, VideoBannerListener, InlineBannerListener {
        // Events are added in callback order, so one assertion can check the whole sequence, such
        // as ["loaded", "shown", "click"].
        val events = mutableListOf<String>()

        override fun onLoaded() {
            events += "loaded"
            // Runs after "loaded" is recorded, so a banner.show() passed in here puts "shown"
            // straight after it in the list.
            onLoaded.invoke()
        }

        override fun onShown() {
            events += "shown"
        }

        override fun onError(message: String) {
            events += "error: $message"
        }

        override fun onClose() {
            events += "close"
        }

        override fun onNoAd() {
            events += "noAd"
        }

        override fun onClick() {
            events += "click"
        }
    }

    /**
     * Runs every task already posted to the main looper; listener callbacks wait there until this
     * is called.
     */
    private fun idle() = shadowOf(getMainLooper()).idle()

    /** Builds the ad screen that was started last and returns it with its placeholder. */
    private fun openAdScreen(): Pair<AdActivity, TextView> {
        // Takes the intent off the shadow's queue, so a second call would return the next started
        // intent or null.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(AdActivity::class.java.name, intent.component?.className)
        // setup takes the activity to resumed, so its content view already holds the placeholder
        // as its first child.
        val activity = Robolectric.buildActivity(AdActivity::class.java, intent).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        return activity to content.getChildAt(0) as TextView
    }

    /**
     * Counts messages that begin with the kind and ": ". A line "clickUrls: ..." counts for
     * tracked("clickUrls") but not for tracked("closeUrls").
     */
    private fun tracked(kind: String) =
            ShadowLog.getLogsForTag("AdTracking").count { it.msg.startsWith("$kind: ") }

    @Test
    fun adManagerInterstitialShowsThePlaceholderFullScreen() {
        AdManager().loadInterstitial(app)
        idle()

        val (_, ad) = openAdScreen()
        // A second idle lets the ad screen finish its posted work before the text and the single
        // impression line are checked.
        idle()
        assertEquals("Ad", ad.text)
        assertEquals(1, tracked("trackingPixelsUrls"))
    }

    @Test
    fun adManagerVideoShowsThePlaceholderFullScreen() {
        AdManager().loadVideo(app)
        idle()

        val (_, ad) = openAdScreen()
        idle()
        assertEquals("Ad", ad.text)
        assertEquals(1, tracked("trackingPixelsUrls"))
    }

    @Test
    fun interstitialIsShownThenClicked() {
        val banner = InterstitialBanner(app)
        val recorder = Recorder { banner.show() }
        banner.setListener(recorder)
        banner.load()
        idle()
        // show() is called from inside onLoaded, so one idle is enough for both events.
        assertEquals(listOf("loaded", "shown"), recorder.events)

        val (activity, ad) = openAdScreen()
        // A click on the placeholder is reported as "click", logs exactly one clickUrls line and
        // finishes the ad screen.
        ad.performClick()
        idle()
        assertEquals(listOf("loaded", "shown", "click"), recorder.events)
        assertEquals(1, tracked("clickUrls"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun videoIsShownThenClosed() {
        val banner = VideoBanner(app)
        val recorder = Recorder { banner.show() }
        banner.setListener(recorder)
        banner.load()
        idle()
        assertEquals(listOf("loaded", "shown"), recorder.events)

        val (activity, _) = openAdScreen()
        @Suppress("DEPRECATION")
        activity.onBackPressed()
        idle()
        assertEquals(listOf("loaded", "shown", "close"), recorder.events)
        assertEquals(1, tracked("closeUrls"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun inlineBannerShowsThePlaceholderInItsFrame() {
        val banner = InlineBanner(app)
        val recorder = Recorder { banner.show() }
        banner.setListener(recorder)
        banner.load()
        // The inline request is answered on a worker thread.
        repeat(200) {
            // Polls at most 200 times at 10 ms each, about two seconds, and idles the looper
            // between sleeps so the callback posted from the worker can run. Once any event is in,
            // the remaining passes do nothing.
            if (recorder.events.isEmpty()) {
                Thread.sleep(10)
                idle()
            }
        }
        idle()
        assertEquals(listOf("loaded", "shown"), recorder.events)

        // The inline banner is itself a view group, and its placeholder is its first child.
        val ad = banner.getChildAt(0) as TextView
        assertEquals("Ad", ad.text)
        ad.performClick()
        idle()
        assertEquals(listOf("loaded", "shown", "click"), recorder.events)
        assertEquals(1, tracked("clickUrls"))
    }

    @Test
    fun withoutNetworkEachBannerReportsItsError() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Makes the active network a disconnected Wi-Fi network, so each load below reports the
        // network error.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.DISCONNECTED))

        AdManager().loadInterstitial(app)
        AdManager().loadVideo(app)
        idle()
        // Neither AdManager load started an ad screen.
        assertNull(shadowOf(app).nextStartedActivity)

        val interstitial = InterstitialBanner(app)
        val video = VideoBanner(app)
        val inline = InlineBanner(app)
        val recorders = listOf(Recorder {}, Recorder {}, Recorder {})
        interstitial.setListener(recorders[0])
        video.setListener(recorders[1])
        inline.setListener(recorders[2])
        interstitial.load()
        video.load()
        inline.load()
        idle()
        // Each of the three listeners gets exactly one event, the network error, and nothing else.
        recorders.forEach { assertEquals(listOf("error: Network is not available"), it.events) }
    }
}
