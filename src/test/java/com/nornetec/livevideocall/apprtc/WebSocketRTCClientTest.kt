/*
 * Runs two WebSocketRTCClient instances against the room server at AppConfig.APP_RTC_URL, which is
 * started once per JVM before this class runs. The first client to join a room is the initiator
 * and posts its offer and one candidate. The client that joins later gets both inside its
 * SignalingParameters and sends its answer back over the web socket. When it leaves the room, the
 * caller is told the channel has closed.
 */
package com.nornetec.livevideocall.apprtc

import android.app.Application
import com.nornetec.livevideocall.TestServer
import com.nornetec.livevideocall.apprtc.events.SignalingEvents
import com.nornetec.livevideocall.apprtc.model.RoomConnectionParameters
import com.nornetec.livevideocall.apprtc.model.SignalingParameters
import com.nornetec.livevideocall.repository.AppConfig
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit.SECONDS
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription

/** Two clients through the stand-in's room server, in the protocol written in WebSocketRTCClient. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebSocketRTCClientTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = TestServer.start()
    }

    /**
     * Queues each signaling callback as one object in arrival order.
     */
    private class Recorder : SignalingEvents {
        val events = LinkedBlockingQueue<Any>()
        /**
         * Waits up to five seconds and returns null on timeout, so the casts after it fail at once
         * instead of hanging.
         */
        fun next(): Any? = events.poll(5, SECONDS)
        override fun onConnectedToRoom(params: SignalingParameters) { events.add(params) }
        override fun onRemoteDescription(sdp: SessionDescription) { events.add(sdp) }
        override fun onRemoteIceCandidate(candidate: IceCandidate) { events.add(candidate) }
        override fun onRemoteIceCandidatesRemoved(candidates: Array<IceCandidate>) {}
        override fun onChannelClose() { events.add("close") }
        override fun onChannelError(description: String) { events.add("error $description") }
    }

    @Test
    fun initiatorPostsTheOfferTheJoinerGetsItAndAnswersOverTheWebSocket() {
        // A room name taken from nanoTime gives each run an empty room, so the first client to
        // join is the initiator.
        val room = RoomConnectionParameters(AppConfig.APP_RTC_URL, "room-${System.nanoTime()}", false)
        val caller = Recorder()
        val callee = Recorder()
        val callerClient = WebSocketRTCClient(caller)
        val calleeClient = WebSocketRTCClient(callee)
        // A fixed candidate, so that the one the joiner receives can be compared for equality with
        // it.
        val candidate = IceCandidate("0", 0, "candidate:1 1 udp 1 127.0.0.1 5000 typ host")

        callerClient.connectToRoom(room)
        assertTrue((caller.next() as SignalingParameters).initiator)
        callerClient.sendOfferSdp(SessionDescription(SessionDescription.Type.OFFER, "offer sdp"))
        callerClient.sendLocalIceCandidate(candidate)
        Thread.sleep(1_000) // the two posts reach the room server before the other one joins

        calleeClient.connectToRoom(room)
        val params = callee.next() as SignalingParameters
        assertFalse(params.initiator)
        // The offer posted earlier arrives in the joiner's room parameters, not as a later
        // onRemoteDescription event.
        assertEquals("offer sdp", params.offerSdp?.description)
        assertEquals(listOf(candidate), params.iceCandidates)

        calleeClient.sendAnswerSdp(SessionDescription(SessionDescription.Type.ANSWER, "answer sdp"))
        val answer = caller.next() as SessionDescription
        assertEquals(SessionDescription.Type.ANSWER, answer.type)
        assertEquals("answer sdp", answer.description)

        calleeClient.disconnectFromRoom()
        // The callee leaving the room reaches the caller as a channel close.
        assertEquals("close", caller.next())
        callerClient.disconnectFromRoom()
    }
}
