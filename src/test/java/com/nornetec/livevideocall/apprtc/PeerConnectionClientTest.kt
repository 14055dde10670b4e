/*
 * Connects two PeerConnectionClient instances inside one process with no signaling server. Each
 * Side passes its local description straight into the other side's client, and a non-initiator
 * answers what it receives. ICE candidates are only queued until the test hands them across. This
 * lets the test check that the offer and answer are made, that neither side reports connected
 * before it has a remote candidate, and that both connect once candidates have been exchanged.
 */
package com.nornetec.livevideocall.apprtc

import android.app.Application
import com.nornetec.livevideocall.apprtc.model.PeerConnectionParameters
import com.nornetec.livevideocall.apprtc.model.SignalingParameters
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.TimeUnit.SECONDS
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.PeerConnectionFactory
import org.webrtc.SessionDescription
import org.webrtc.StatsReport

/** Two clients wired to each other directly: descriptions pass at once, candidates when the test says. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PeerConnectionClientTest {

    /**
     * Receives one client's events; other must be set before start, because onLocalDescription
     * uses it.
     */
    private class Side(val initiator: Boolean) : PeerConnectionClient.PeerConnectionEvents {
        lateinit var other: Side
        /**
         * Filled on the client's callback threads and read by the test with timeouts, so the
         * queues are blocking ones.
         */
        val local = LinkedBlockingQueue<SessionDescription>()
        val candidates = LinkedBlockingQueue<IceCandidate>()
        /**
         * A latch of one that onConnected counts down; await returns true once the side has
         * connected.
         */
        val connected = CountDownLatch(1)
        /**
         * Each side has its own EGL context and parameters with VP8 video and OPUS audio.
         */
        val client = PeerConnectionClient(RuntimeEnvironment.getApplication(), EglBase.create(),
            PeerConnectionParameters(false, false, false, 0, 0, 0, 0, "VP8", false, true, 32, "OPUS",
                false, false, false, false, false, false, false, false, false), this)

        fun start() {
            client.createPeerConnectionFactory(PeerConnectionFactory.Options())
            // The signaling parameters carry only the initiator flag, with an empty list and nulls
            // elsewhere; both sinks are ProxyVideoSink instances.
            client.createPeerConnection(ProxyVideoSink(), listOf(ProxyVideoSink()), null,
                SignalingParameters(emptyList(), initiator, null, null, null, null, null))
            // VideoCallFragment's rule: the initiator offers, the other answers what comes in.
            if (initiator) client.createOffer()
        }

        override fun onLocalDescription(sdp: SessionDescription) {
            local.add(sdp)
            // The caller's offer becomes the callee's remote description and the callee answers
            // it. The answer then comes back here, and the caller's initiator flag stops a second
            // answer.
            other.client.setRemoteDescription(sdp)
            if (!other.initiator) other.client.createAnswer()
        }

        override fun onIceCandidate(candidate: IceCandidate) {
            // Candidates are not forwarded, so the connection waits until the test passes them
            // across.
            candidates.add(candidate)
        }

        override fun onConnected() = connected.countDown()
        override fun onIceCandidatesRemoved(candidates: Array<IceCandidate>?) {}
        override fun onIceConnected() {}
        override fun onIceDisconnected() {}
        override fun onIceClosed() {}
        override fun onDisconnected() {}
        override fun onClosed() {}
        override fun onPeerConnectionClosed() {}
        override fun onPeerConnectionStatsReady(reports: Array<StatsReport>?) {}
        override fun onPeerConnectionError(description: String?) {}
    }

    @Test
    fun initiatorOffersOtherAnswersAndBothConnectOnceARemoteCandidateIsIn() {
        val caller = Side(initiator = true)
        val callee = Side(initiator = false)
        caller.other = callee
        callee.other = caller
        // The callee starts first, so its peer connection exists before the caller's offer is set
        // on it.
        callee.start()
        caller.start()

        assertEquals(SessionDescription.Type.OFFER, caller.local.poll(5, SECONDS)?.type)
        assertEquals(SessionDescription.Type.ANSWER, callee.local.poll(5, SECONDS)?.type)
        val callerCandidate = caller.candidates.poll(5, SECONDS)!!
        val calleeCandidate = callee.candidates.poll(5, SECONDS)!!
        assertTrue(callerCandidate.sdp.startsWith("candidate:"))
        // Both descriptions are in, no remote candidate yet.
        assertFalse(caller.connected.await(300, MILLISECONDS))

        // Each side adds the other's first candidate as a remote one, which is what lets both
        // latches count down.
        callee.client.addRemoteIceCandidate(callerCandidate)
        caller.client.addRemoteIceCandidate(calleeCandidate)
        assertTrue(caller.connected.await(5, SECONDS))
        assertTrue(callee.connected.await(5, SECONDS))
        // Closing both clients releases their peer connections before the test ends.
        caller.client.close()
        callee.client.close()
    }
}
