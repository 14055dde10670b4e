/*
 * Runs video call flows between the app's user Ann and a second account, Bob. Bob's socket
 * messages are sent and read through Phone, and his side of a room is OtherSide, built on the
 * app's own WebRTC client classes. Before each test the permissions are granted, both users are
 * made, the app socket is opened, and the test waits until the phone sees Ann online; afterwards
 * the phone is closed and Toothpick reset. Tests advance the main looper's clock by hand to check
 * the 30 s unanswered and 10 s alone timers, and read private fields by reflection to check where
 * the feeds go and the peer connection's state.
 */
package com.nornetec.livevideocall.view

import android.Manifest.permission.CAMERA
import android.Manifest.permission.MODIFY_AUDIO_SETTINGS
import android.Manifest.permission.RECORD_AUDIO
import android.Manifest.permission.WAKE_LOCK
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.nornetec.livevideocall.R
import com.nornetec.livevideocall.TestServer
import com.nornetec.livevideocall.apprtc.PeerConnectionClient
import com.nornetec.livevideocall.apprtc.ProxyVideoSink
import com.nornetec.livevideocall.apprtc.WebSocketRTCClient
import com.nornetec.livevideocall.apprtc.events.SignalingEvents
import com.nornetec.livevideocall.apprtc.model.PeerConnectionParameters
import com.nornetec.livevideocall.apprtc.model.RoomConnectionParameters
import com.nornetec.livevideocall.apprtc.model.SignalingParameters
import com.nornetec.livevideocall.awaitUntil
import com.nornetec.livevideocall.gateway.AppSocketService
import com.nornetec.livevideocall.model.Profile
import com.nornetec.livevideocall.model.dto.VideoChatData
import com.nornetec.livevideocall.model.socket.CallMessage
import com.nornetec.livevideocall.repository.AppConfig
import com.nornetec.livevideocall.repository.Repository
import com.nornetec.livevideocall.repository.db.entity.Recent
import com.nornetec.livevideocall.view.dialog.ReportDialog
import com.nornetec.livevideocall.viewmodel.VideoCallFrameViewModel
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit.SECONDS
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import org.webrtc.AudioTrack
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.PeerConnectionFactory
import org.webrtc.SessionDescription
import org.webrtc.StatsReport
import toothpick.Toothpick

/** J9 outgoing, J10 incoming and J11 in-call, Ann on the app and Bob on the other phone. */
@RunWith(RobolectricTestRunner::class)
class VideoCallJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = TestServer.start()
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The main looper's shadow is kept so tests can idle it and advance its clock.
     */
    private val main = shadowOf(Looper.getMainLooper())
    private lateinit var ann: Profile
    private lateinit var bob: Profile
    private lateinit var phone: Phone
    /**
     * A getter, so each use asks the current root scope; an instance stored once would outlive
     * Toothpick.reset.
     */
    private val repository get() = Toothpick.openRootScope().getInstance(Repository::class.java)

    @Before
    fun signIn() {
        // Granting these up front lets the call screen's permission checks pass.
        shadowOf(app).grantPermissions(MODIFY_AUDIO_SETTINGS, RECORD_AUDIO, CAMERA, WAKE_LOCK)
        ann = signInApp(Profile(name = "Ann", birthday = "01/01/1990"))
        bob = signUp(Profile(name = "Bob", birthday = "01/01/1995"))
        phone = Phone(bob.id)
        Toothpick.openRootScope().getInstance(AppSocketService::class.java).startSocket()
        // Waits until the phone sees Ann online, so the messages Bob sends next reach a connected
        // app.
        phone.awaitOnline(ann.id)
    }

    @After
    fun reset() {
        // The phone's connection is closed before the scope reset.
        phone.closeBlocking()
        Toothpick.reset()
    }

    /** Bob as a partner Ann has met, as a chat or an earlier call leaves him. */
    private fun knowBob() = runBlocking { repository.savePartner(bob) }

    /**
     * Null data builds a plain intent with no call data, which the error case uses; otherwise the
     * activity's own intent factory packs the data.
     */
    private fun call(data: VideoChatData?): ActivityController<VideoCallActivity> = Robolectric.buildActivity(VideoCallActivity::class.java,
        if (data == null) Intent(app, VideoCallActivity::class.java) else VideoCallActivity.getIntent(app, data)).setup()

    /** The call screen started, permission requests passed over. */
    private fun started(): Intent {
        // Drains all started intents, keeping the first one for the call screen; the others are
        // removed along the way, so they can't be read later.
        var intent: Intent? = null
        awaitUntil("the call screen") {
            intent = generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { it.component?.className == VideoCallActivity::class.java.name }
            intent != null
        }
        return intent!!
    }

    /**
     * The cast to a nullable type gives null while no call fragment is attached, which tests use
     * as "not yet in the room".
     */
    private fun VideoCallActivity.frame() = supportFragmentManager.findFragmentById(R.id.video_call_frame) as VideoCallFragment?

    private fun View.clickText(label: Int) =
        (ArrayList<View>().also { findViewsWithText(it, app.getString(label), View.FIND_VIEWS_WITH_TEXT) }.single().parent as View).performClick()

    @Test
    fun partnerProfileVideoButtonRingsBobAndHisAcceptJoinsTheRoom() {
        val profile = Robolectric.buildActivity(PartnerProfileActivity::class.java,
            PartnerProfileActivity.getIntent(app, bob.id)).setup().get()
        awaitUntil("Bob's profile") { runBlocking { repository.getProfile(bob.id) } != null }
        profile.window.decorView.clickText(R.string.label_start_video_chat)
        val ring = phone.received.next("videoCall")
        val room = ring["room_id"].asString
        // The room id is Ann's id followed by ten more characters; for example, a 24-character id
        // gives a 34-character room.
        assertTrue(room.startsWith(ann.id) && room.length == ann.id.length + 10)
        val intent = started()
        assertEquals(VideoChatData("startCall", bob.id, room, "directCall"), intent.getSerializableExtra("data"))

        val call = Robolectric.buildActivity(VideoCallActivity::class.java, intent).setup().get()
        // Ringing: no accept button (a view out of sight isn't found).
        val accept = ArrayList<View>().also {
            call.window.decorView.findViewsWithText(it, app.getString(R.string.label_accept_call), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        }
        assertEquals(listOf<View>(), accept)
        // While the call is ringing, no call fragment is attached.
        assertEquals(null, call.frame())
        // Bob's acceptance over the socket is what brings the call fragment in.
        phone.send(CallMessage(bob.id, ann.id, room, "acceptVideoCall"))
        awaitUntil("the room") { call.frame() != null }
        call.onBackPressed()
    }

    @Test
    fun chatVideoButtonCallsAndThirtyUnansweredSecondsRejectTheCall() {
        knowBob()
        val chat = Robolectric.buildActivity(ChatActivity::class.java, ChatActivity.getIntent(app, bob.id)).setup().get()
        chat.window.decorView.described(app.getString(R.string.label_video_call)).performClick()
        val room = phone.received.next("videoCall")["room_id"].asString
        val call = Robolectric.buildActivity(VideoCallActivity::class.java, started()).setup().get()
        // 29.9 s of looper time leaves the call open; 0.2 s more passes 30 s, which sends a reject
        // for the same room and finishes the call.
        main.idleFor(Duration.ofMillis(29_900))
        assertFalse(call.isFinishing)
        main.idleFor(Duration.ofMillis(200))
        assertEquals(room, phone.received.next("rejectVideoCall")["room_id"].asString)
        assertTrue(call.isFinishing)
    }

    @Test
    fun bobsRejectClosesTheCallAndACallWithoutDataClosesWithTheError() {
        knowBob()
        // Bob has rejected the call, so the screen closes by itself.
        val ringing = call(VideoChatData("startCall", bob.id, "r1", "directCall"))
        phone.send(CallMessage(bob.id, ann.id, "r1", "rejectVideoCall"))
        awaitUntil("closing") { ringing.get().isFinishing }
        // The closed call's unanswered timer goes with it: no late reject, which would end a newer call.
        ringing.pause().stop().destroy()
        // After 30 s of looper time plus real time for socket traffic, the phone must have
        // received no reject.
        main.idleFor(Duration.ofSeconds(30))
        Thread.sleep(500)
        assertTrue(phone.received.none { it["type"].asString == "rejectVideoCall" })

        // With no call data, the screen finishes at once and shows the error title as a toast.
        assertTrue(call(null).get().isFinishing)
        assertEquals(app.getString(R.string.dialog_title_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun incomingCallOpensTheCallWhereAcceptJoinsAndRejectCloses() {
        knowBob()
        // A call message from Bob with no type given opens the call screen as an incoming call.
        phone.send(CallMessage(bob.id, ann.id, "room1"))
        val intent = started()
        assertEquals(VideoChatData("startCall", bob.id, "room1", "incomeCall"), intent.getSerializableExtra("data"))
        val accepted = Robolectric.buildActivity(VideoCallActivity::class.java, intent).setup().get()
        accepted.window.decorView.described(app.getString(R.string.label_accept_call)).performClick()
        // Accepting sends acceptVideoCall for the room before the fragment joins.
        assertEquals("room1", phone.received.next("acceptVideoCall")["room_id"].asString)
        awaitUntil("the room") { accepted.frame() != null }
        accepted.onBackPressed()

        // The same intent is used again to check the reject path.
        val rejected = Robolectric.buildActivity(VideoCallActivity::class.java, intent).setup().get()
        rejected.window.decorView.described(app.getString(R.string.label_reject_call)).performClick()
        assertEquals("room1", phone.received.next("rejectVideoCall")["room_id"].asString)
        assertTrue(rejected.isFinishing)
    }

    /** Bob's side of the room: it joins, answers what is offered and passes candidates. */
    private class OtherSide : SignalingEvents, PeerConnectionClient.PeerConnectionEvents {
        /**
         * Each latch is counted down once, on joining, on connection and on channel close, and the
         * test waits on it with a timeout.
         */
        val joined = CountDownLatch(1)
        val connected = CountDownLatch(1)
        val left = CountDownLatch(1)
        /**
         * Set from the room's signaling parameters; it decides whether this side makes the offer
         * or answers one.
         */
        private var initiator = false
        /**
         * The signaling client reports back to this object, which feeds its events into the peer
         * connection.
         */
        private val rtc = WebSocketRTCClient(this)
        private val peer = PeerConnectionClient(RuntimeEnvironment.getApplication(), EglBase.create(),
            PeerConnectionParameters(true, false, false, 0, 0, 0, 0, "VP8", false, true, 32, "OPUS",
                false, false, false, false, false, false, false, false, false), this)

        fun join(room: String) {
            // The factory must exist before joining, because onConnectedToRoom builds the peer
            // connection from it.
            peer.createPeerConnectionFactory(PeerConnectionFactory.Options())
            rtc.connectToRoom(RoomConnectionParameters(AppConfig.APP_RTC_URL, room, false))
        }

        override fun onConnectedToRoom(params: SignalingParameters) {
            initiator = params.initiator
            peer.createPeerConnection(ProxyVideoSink(), listOf(ProxyVideoSink()), null, params)
            // Only the initiator offers; the other side waits for a remote description and answers
            // in onRemoteDescription.
            if (initiator) peer.createOffer()
            joined.countDown()
        }
        override fun onRemoteDescription(sdp: SessionDescription) {
            peer.setRemoteDescription(sdp)
            if (!initiator) peer.createAnswer()
        }
        override fun onRemoteIceCandidate(candidate: IceCandidate) = peer.addRemoteIceCandidate(candidate)
        /**
         * The local description goes out as an offer or an answer, depending on the role.
         */
        override fun onLocalDescription(sdp: SessionDescription) = if (initiator) rtc.sendOfferSdp(sdp) else rtc.sendAnswerSdp(sdp)
        override fun onIceCandidate(candidate: IceCandidate) = rtc.sendLocalIceCandidate(candidate)
        override fun onConnected() = connected.countDown()
        override fun onChannelClose() = left.countDown()
        /**
         * The remaining events are not needed for these checks, so they do nothing.
         */
        override fun onRemoteIceCandidatesRemoved(candidates: Array<IceCandidate>) {}
        override fun onChannelError(description: String) {}
        override fun onIceCandidatesRemoved(candidates: Array<IceCandidate>?) {}
        override fun onIceConnected() {}
        override fun onIceDisconnected() {}
        override fun onIceClosed() {}
        override fun onDisconnected() {}
        override fun onClosed() {}
        override fun onPeerConnectionClosed() {}
        override fun onPeerConnectionStatsReady(reports: Array<StatsReport>?) {}
        override fun onPeerConnectionError(description: String?) {}

        fun leave() {
            // Leaving the room comes before closing the peer connection.
            rtc.disconnectFromRoom()
            peer.close()
        }
    }

    /**
     * Reads a private field declared on the object's own class, not on a superclass;
     * getDeclaredField throws if the field is missing. feeds uses it to pair the local and remote
     * sink targets.
     */
    private fun Any.inside(name: String): Any? =
        javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

    /** Which views the local and the remote feed go to. */
    private fun VideoCallFragment.feeds() =
        inside("localProxyVideoSink")!!.inside("target") to inside("remoteProxyRenderer")!!.inside("target")

    @Test
    fun inTheCallFeedsSwapMuteFollowReportAndLeavingSavesTheRecent() {
        knowBob()
        // The current handler is kept so it can be checked and put back at the end.
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Hands on to the handler it stands in for, so a failure before the end hides no crash.
        val appHandler = Thread.UncaughtExceptionHandler { thread, e -> handler?.uncaughtException(thread, e) }
        Thread.setDefaultUncaughtExceptionHandler(appHandler)
        val bobSide = OtherSide()
        // Bob joins room2 first, and the start time is taken once he is in, so the recent call's
        // start must fall after it.
        bobSide.join("room2")
        assertTrue(bobSide.joined.await(10, SECONDS))
        val start = System.currentTimeMillis()
        val controller = call(VideoChatData("startCall", bob.id, "room2", "simultaneous"))
        val call = controller.get()
        val frame = call.frame()!!
        val view = frame.requireView()
        val small = view.findViewById<View>(R.id.frame_video_view)!!
        val full = view.findViewById<View>(R.id.fullscreen_video_view)!!
        // Connected means the local feed goes to the small view and the remote feed to the
        // full-screen one.
        awaitUntil("connected") { frame.feeds() == small to full }
        assertTrue(bobSide.connected.await(10, SECONDS))
        // No frame rate set: the camera gets the default one (0 stands for it).
        assertEquals(0, (frame.inside("peerConnectionClient")!!.inside("peerConnectionParameters") as PeerConnectionParameters).videoFps)
        // Turning the phone keeps the call.
        controller.configurationChange(Configuration(app.resources.configuration).apply { orientation = ORIENTATION_LANDSCAPE })
        // After the rotation, the same fragment instance is still attached.
        assertSame(frame, call.frame())
        // Tapping the small view swaps the two targets.
        small.performClick()
        assertEquals(full to small, frame.feeds())

        view.described(app.getString(R.string.label_video_chat_mute)).performClick()
        // The local audio track is read by reflection; mute toggles whether it is enabled.
        val audio = frame.inside("peerConnectionClient")!!.inside("localAudioTrack") as AudioTrack
        awaitUntil("muted") { !audio.enabled() }
        view.described(app.getString(R.string.label_video_chat_mute)).performClick()
        awaitUntil("unmuted") { audio.enabled() }

        val partner = ViewModelProvider(frame)[VideoCallFrameViewModel::class.java]
        // Bob's profile must be loaded and shown before follow is pressed.
        awaitUntil("Bob's profile") { partner.profileShown.get() == true && partner.profile.get()!!.name == "Bob" }
        view.described(app.getString(R.string.label_follow)).performClick()
        awaitUntil("following") { partner.follow.get() }
        view.described(app.getString(R.string.label_unfollow)).performClick()
        awaitUntil("not following") { !partner.follow.get() }

        view.described(app.getString(R.string.label_video_chat_report)).performClick()
        main.idle()
        // The report button opens exactly one ReportDialog fragment, and cancel closes it.
        val report = call.supportFragmentManager.fragments.filterIsInstance<ReportDialog>().single()
        report.requireView().findViewById<View>(R.id.btn_cancel)!!.performClick()
        main.idle()

        // Connected, the call outlasts the 10 s that fail one that isn't.
        main.idleFor(Duration.ofSeconds(11))
        assertFalse(call.isFinishing)
        call.onBackPressed()
        main.idle()
        assertTrue(call.isFinishing)
        // Leaving the call closes Bob's signaling channel.
        assertTrue(bobSide.left.await(10, SECONDS))
        val leaving = System.currentTimeMillis()
        // Destroying the activity is what hands back the uncaught exception handler checked next.
        controller.pause().stop().destroy()
        // The call screen's crash logger gives way to the handler that was there before it.
        assertSame(appHandler, Thread.getDefaultUncaughtExceptionHandler())
        // Puts back the handler the test started with.
        Thread.setDefaultUncaughtExceptionHandler(handler)
        val recents = repository.getRecent()
        var recent: Recent? = null
        // observeForever is used because no lifecycle owner is at hand; recent holds the single
        // saved entry, or null.
        recents.observeForever { recent = it.singleOrNull() }
        awaitUntil("the recent call") { recent != null }
        // The duration runs from the join (the app's wall clock) to the leaving.
        val (who, from, to) = recent!!.run { Triple(partnerId, callDate, callDate + time) }
        // Start and end are checked against bounds, because only the range is known: start lies
        // between Bob's join and the leaving, end between the leaving and now.
        assertTrue(who == bob.id && from in start..leaving && to in leaving..System.currentTimeMillis())
        bobSide.leave()
    }

    @Test
    fun aCallScreenRestoredFromItsSavedStateJoinsAgain() {
        knowBob()
        val first = call(VideoChatData("startCall", bob.id, "room4", "simultaneous"))
        // signalingParameters set means the fragment has joined the room.
        awaitUntil("in the room") { first.get().frame()?.inside("signalingParameters") != null }
        val state = Bundle().also { first.saveInstanceState(it) }
        first.pause().stop().destroy()
        // setup(state) gives the saved bundle to the new activity's onCreate, as a restore after
        // the process is recreated would.
        val restored = Robolectric.buildActivity(VideoCallActivity::class.java, first.get().intent).setup(state).get()
        awaitUntil("in the room again") { restored.frame()?.inside("signalingParameters") != null }
        restored.onBackPressed()
    }

    @Test
    fun aloneInTheRoomTheCallFailsAfterTenSeconds() {
        knowBob()
        val call = call(VideoChatData("startCall", bob.id, "room3", "simultaneous")).get()
        awaitUntil("in the room") { call.frame()!!.inside("signalingParameters") != null }
        main.idleFor(Duration.ofMillis(9_900))
        assertFalse(call.isFinishing)
        main.idleFor(Duration.ofMillis(200))
        assertTrue(call.isFinishing)
    }
}
