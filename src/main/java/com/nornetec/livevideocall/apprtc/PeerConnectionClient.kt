/*
 * Drives one WebRTC PeerConnection. Every public operation except enableStatsEvents posts its work
 * to a single-thread executor, so operations run in call order, and the fields are written on that
 * thread. The expected order is createPeerConnectionFactory, then createPeerConnection, then
 * createOffer or setRemoteDescription with createAnswer. Each step may be posted at once without
 * waiting, because the executor keeps the order. Callbacks from WebRTC go through the observer and
 * SdpCallbacks and are forwarded to the events. Remote candidates are held back until the remote
 * description is set. close posts the teardown and then shuts the executor down.
 */
package com.nornetec.livevideocall.apprtc

import android.content.Context
import com.nornetec.livevideocall.apprtc.model.PeerConnectionParameters
import com.nornetec.livevideocall.apprtc.model.SignalingParameters
import com.nornetec.livevideocall.utils.AppRTCUtils
import java.util.Timer
import java.util.concurrent.Executors
import kotlin.concurrent.timerTask
import org.webrtc.AudioSource
import org.webrtc.AudioTrack
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.RtpReceiver
import org.webrtc.RtpSender
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import org.webrtc.StatsObserver
import org.webrtc.StatsReport
import org.webrtc.VideoCapturer
import org.webrtc.VideoSink
import org.webrtc.VideoSource
import org.webrtc.VideoTrack

/**
 * One call's peer connection: local audio (and video when a capturer is given), the offer or the
 * answer, ICE candidates both ways and the connection state, reported through
 * [PeerConnectionEvents]. The operations run in order on one background thread; the events arrive
 * on WebRTC's signaling thread.
 */
class PeerConnectionClient(
    private val appContext: Context,
    private val rootEglBase: EglBase,
    private val peerConnectionParameters: PeerConnectionParameters?,
    private val events: PeerConnectionEvents
) {

    /**
     * onPeerConnectionClosed is called on the executor thread at the end of close. The other
     * callbacks come from WebRTC's callback threads.
     */
    interface PeerConnectionEvents {
        /** The local offer or answer is set and can go to the other client. */
        fun onLocalDescription(sdp: SessionDescription)

        fun onIceCandidate(candidate: IceCandidate)

        fun onIceCandidatesRemoved(candidates: Array<IceCandidate>?)

        /**
         * The Ice* callbacks follow the ICE connection state. onConnected, onDisconnected and
         * onClosed follow the overall connection state.
         */
        fun onIceConnected()

        fun onIceDisconnected()

        fun onIceClosed()

        fun onConnected()

        fun onDisconnected()

        fun onClosed()

        /** [close] has released everything. */
        fun onPeerConnectionClosed()

        fun onPeerConnectionStatsReady(reports: Array<StatsReport>?)

        /**
         * Receives ICE FAILED (with AppRTCUtils' message), DTLS failure, and every failed SDP
         * create or set.
         */
        fun onPeerConnectionError(description: String?)
    }

    private val executor = Executors.newSingleThreadExecutor()
    private var factory: PeerConnectionFactory? = null
    private var peerConnection: PeerConnection? = null
    private var audioSource: AudioSource? = null
    private var localAudioTrack: AudioTrack? = null
    private var videoSource: VideoSource? = null
    private var videoCapturer: VideoCapturer? = null
    /**
     * True only between stopVideoSource and startVideoSource, so repeated calls neither stop twice
     * nor start twice.
     */
    private var videoCapturerStopped = false
    /**
     * Stays null for an audio-only call, which makes setVideoMaxBitrate do nothing.
     */
    private var localVideoSender: RtpSender? = null
    /**
     * Written on the executor in createPeerConnection and read by onAddTrack on a WebRTC thread.
     */
    private var remoteSinks: List<VideoSink?> = emptyList()

    // Remote candidates wait here until the remote description is set.
    private var queuedRemoteCandidates: MutableList<IceCandidate>? = ArrayList()
    /**
     * Handled on the caller's thread, not on the executor.
     */
    private var statsTimer: Timer? = null

    private val observer = object : PeerConnection.Observer {
        override fun onIceCandidate(candidate: IceCandidate) = events.onIceCandidate(candidate)

        override fun onIceCandidatesRemoved(candidates: Array<IceCandidate>?) =
            events.onIceCandidatesRemoved(candidates)

        override fun onIceConnectionChange(newState: PeerConnection.IceConnectionState) {
            when (newState) {
                PeerConnection.IceConnectionState.CONNECTED -> events.onIceConnected()
                PeerConnection.IceConnectionState.DISCONNECTED -> events.onIceDisconnected()
                PeerConnection.IceConnectionState.CLOSED -> events.onIceClosed()
                // Only FAILED counts as an error. NEW, CHECKING, COMPLETED and the other states
                // are ignored.
                PeerConnection.IceConnectionState.FAILED -> events.onPeerConnectionError(AppRTCUtils.PEERCONNECTION_ERROR_MESSAGE)
                else -> {}
            }
        }

        override fun onConnectionChange(newState: PeerConnection.PeerConnectionState) {
            when (newState) {
                PeerConnection.PeerConnectionState.CONNECTED -> events.onConnected()
                PeerConnection.PeerConnectionState.DISCONNECTED -> events.onDisconnected()
                PeerConnection.PeerConnectionState.CLOSED -> events.onClosed()
                PeerConnection.PeerConnectionState.FAILED -> events.onPeerConnectionError("DTLS connection failed.")
                else -> {}
            }
        }

        // The remote video goes to every remote sink.
        override fun onAddTrack(receiver: RtpReceiver, mediaStreams: Array<MediaStream>?) {
            // Only video tracks get sinks; other kinds are left as they are.
            val track = receiver.track()
            if (track is VideoTrack) {
                // Null entries are skipped. Sinks passed in later do not reach tracks that were
                // already added.
                remoteSinks.filterNotNull().forEach { track.addSink(it) }
            }
        }
    }

    /** Reports a failed create or set as a peer connection error; [onSuccess] gets the created SDP. */
    private inner class SdpCallbacks(private val onSuccess: (SessionDescription?) -> Unit) : SdpObserver {
        /**
         * A create success passes the SDP and a set success passes null. A lambda that uses it!!
         * therefore belongs only on create calls, as in createOffer; setLocalDescription's lambda
         * ignores its argument.
         */
        override fun onCreateSuccess(sdp: SessionDescription) = onSuccess(sdp)

        override fun onSetSuccess() = onSuccess(null)

        override fun onCreateFailure(error: String?) = events.onPeerConnectionError("Create SDP failed: $error")

        override fun onSetFailure(error: String?) = events.onPeerConnectionError("Set SDP failed: $error")
    }

    /**
     * Must be called before createPeerConnection. Because both run on the same executor, calling
     * them in that order is enough.
     */
    fun createPeerConnectionFactory(options: PeerConnectionFactory.Options) {
        executor.execute {
            PeerConnectionFactory.initialize(
                PeerConnectionFactory.InitializationOptions.builder(appContext).createInitializationOptions())
            factory = PeerConnectionFactory.builder().setOptions(options).createPeerConnectionFactory()
        }
    }

    /**
     * Creates the connection with the room's ICE servers and adds the local audio track, and the
     * local video track (shown in [localRender]) when a capturer is given for a video call.
     */
    fun createPeerConnection(localRender: VideoSink, remoteSinks: List<VideoSink?>,
                             videoCapturer: VideoCapturer?, signalingParameters: SignalingParameters?) {
        executor.execute {
            // Without a factory (never created, or already closed), the call does nothing.
            val factory = factory ?: return@execute
            this.remoteSinks = remoteSinks
            val connection = factory.createPeerConnection(
                PeerConnection.RTCConfiguration(signalingParameters?.iceServers ?: emptyList()), observer)
            peerConnection = connection
            val audio = factory.createAudioSource(MediaConstraints())
            audioSource = audio
            localAudioTrack = factory.createAudioTrack(AUDIO_TRACK_ID, audio).also {
                connection.addTrack(it, listOf(STREAM_ID))
            }
            // The capturer is ignored unless the parameters exist and mark a video call.
            if (videoCapturer != null && peerConnectionParameters?.videoCallEnabled == true) {
                this.videoCapturer = videoCapturer
                val source = factory.createVideoSource(videoCapturer.isScreencast)
                videoSource = source
                val track = factory.createVideoTrack(VIDEO_TRACK_ID, source)
                track.addSink(localRender)
                localVideoSender = connection.addTrack(track, listOf(STREAM_ID))
                // Capture starts at once, so videoCapturerStopped correctly stays false.
                startCapture()
            }
        }
    }

    fun createOffer() {
        executor.execute {
            // The chain is onCreateSuccess, then setLocalDescription posted to the executor, then
            // onSetSuccess, then onLocalDescription. The other client therefore receives the offer
            // only after it has been set locally.
            peerConnection?.createOffer(SdpCallbacks { setLocalDescription(it!!) }, MediaConstraints())
        }
    }

    fun createAnswer() {
        executor.execute {
            peerConnection?.createAnswer(SdpCallbacks { setLocalDescription(it!!) }, MediaConstraints())
        }
    }

    private fun setLocalDescription(sdp: SessionDescription) {
        executor.execute {
            // The callback reports the sdp captured here; the null it receives is ignored.
            peerConnection?.setLocalDescription(SdpCallbacks { events.onLocalDescription(sdp) }, sdp)
        }
    }

    fun setRemoteDescription(sdp: SessionDescription) {
        executor.execute {
            // The drain is posted back to the executor, so the queue is only ever touched on that
            // thread. The isShutdown check covers a close that happened in between.
            peerConnection?.setRemoteDescription(SdpCallbacks {
                if (!executor.isShutdown) executor.execute { drainRemoteCandidates() }
            }, sdp)
        }
    }

    private fun drainRemoteCandidates() {
        // After the drain the queue is null and is never recreated. From then on, candidates go
        // straight to the connection, including any that come after a second remote description.
        queuedRemoteCandidates?.forEach { peerConnection?.addIceCandidate(it) }
        queuedRemoteCandidates = null
    }

    /**
     * Example: a candidate that arrives before the answer waits in the queue and is added when
     * setRemoteDescription succeeds. A candidate that arrives afterwards is added at once.
     */
    fun addRemoteIceCandidate(candidate: IceCandidate) {
        executor.execute {
            val queued = queuedRemoteCandidates
            if (queued != null) {
                queued.add(candidate)
            } else {
                peerConnection?.addIceCandidate(candidate)
            }
        }
    }

    fun removeRemoteIceCandidates(candidates: Array<IceCandidate>) {
        executor.execute {
            // Removal covers both candidates still queued and candidates already added to the
            // connection.
            queuedRemoteCandidates?.removeAll(candidates.toSet())
            peerConnection?.removeIceCandidates(candidates)
        }
    }

    /**
     * Disabling the track keeps it in the connection, so unmuting needs no renegotiation.
     */
    fun setAudioEnabled(enable: Boolean) {
        executor.execute { localAudioTrack?.setEnabled(enable) }
    }

    fun stopVideoSource() {
        executor.execute {
            if (videoCapturer != null && !videoCapturerStopped) {
                videoCapturer?.stopCapture()
                videoCapturerStopped = true
            }
        }
    }

    fun startVideoSource() {
        executor.execute {
            if (videoCapturer != null && videoCapturerStopped) {
                startCapture()
                videoCapturerStopped = false
            }
        }
    }

    // Width, height and fps of 0 (unset) take the defaults.
    private fun startCapture() {
        // Example: a videoWidth of 0 or below becomes 1280, while 640 stays 640. Null parameters
        // give 1280x720 at 30 fps.
        val parameters = peerConnectionParameters
        videoCapturer?.startCapture(
            parameters?.videoWidth?.takeIf { it > 0 } ?: DEFAULT_VIDEO_WIDTH,
            parameters?.videoHeight?.takeIf { it > 0 } ?: DEFAULT_VIDEO_HEIGHT,
            parameters?.videoFps?.takeIf { it > 0 } ?: DEFAULT_VIDEO_FPS)
    }

    fun setVideoMaxBitrate(maxBitrateKbps: Int) {
        executor.execute {
            val sender = localVideoSender ?: return@execute
            val parameters = sender.parameters
            // Kbps is multiplied by 1000 and set on every encoding. Example: 1500 becomes
            // 1,500,000 bps. An Int overflows above about 2,147,483 kbps.
            parameters.encodings.forEach { it.maxBitrateBps = maxBitrateKbps * 1000 }
            sender.setParameters(parameters)
        }
    }

    /**
     * Any previous timer is replaced. The first stats run is immediate and the next ones follow
     * every periodMs. When enable is true, periodMs must be positive, or Timer.schedule throws.
     */
    fun enableStatsEvents(enable: Boolean, periodMs: Int) {
        statsTimer?.cancel()
        statsTimer = null
        if (enable) {
            statsTimer = Timer().apply {
                schedule(timerTask {
                    // The timer thread posts the request instead of calling getStats itself, so it
                    // runs in order with the other operations. After close, nothing is posted.
                    if (!executor.isShutdown) executor.execute {
                        peerConnection?.getStats(StatsObserver { events.onPeerConnectionStatsReady(it) }, null)
                    }
                }, 0, periodMs.toLong())
            }
        }
    }

    /** Releases the connection, the tracks' sources, the capturer, the factory and the EGL base. */
    fun close() {
        // The timer is cancelled at once on the caller's thread. The teardown is posted, so it
        // runs after every operation queued before it.
        statsTimer?.cancel()
        executor.execute {
            // The connection goes first and the factory last, after everything created from it.
            peerConnection?.dispose()
            peerConnection = null
            audioSource?.dispose()
            audioSource = null
            videoCapturer?.stopCapture()
            videoCapturer?.dispose()
            videoCapturer = null
            videoSource?.dispose()
            videoSource = null
            factory?.dispose()
            factory = null
            // The EGL base passed in is released here, so the caller must not use it after close.
            rootEglBase.release()
            events.onPeerConnectionClosed()
        }
        // The shutdown comes after the post, so the teardown still runs. Later posts that check
        // isShutdown are dropped.
        executor.shutdown()
    }

    companion object {
        private const val STREAM_ID = "stream"
        private const val AUDIO_TRACK_ID = "audio"
        private const val VIDEO_TRACK_ID = "video"
        /**
         * Used when the parameters leave the width, height or fps unset.
         */
        private const val DEFAULT_VIDEO_WIDTH = 1280
        private const val DEFAULT_VIDEO_HEIGHT = 720
        private const val DEFAULT_VIDEO_FPS = 30
    }
}
