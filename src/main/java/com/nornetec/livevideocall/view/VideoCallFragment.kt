/*
 * Runs a one-to-one WebRTC video call inside a fragment and reports the outcome to a
 * VideoCallFrameListener. onActivityCreated calls initCall, which sets up two
 * SurfaceViewRenderers, picks a signaling client, builds a PeerConnectionClient and then calls
 * startCall to join the room and start audio routing. Signaling callbacks in signalEvents create
 * the peer connection and then exchange SDP and ICE candidates, while peerConnectionEvents sends
 * local SDP and candidates back out through the same signaling client. Two ProxyVideoSinks sit
 * between the connection and the renderers, so swapping views only changes their targets. Every
 * failure path ends in disconnect, which tears everything down on the main thread, and most
 * failure paths also call listener.onConnectionFail.
 */
package com.nornetec.livevideocall.view

import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjection
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.nornetec.livevideocall.R
import com.nornetec.livevideocall.apprtc.AppRTCAudioManager
import com.nornetec.livevideocall.apprtc.AppRTCClient
import com.nornetec.livevideocall.apprtc.DirectRTCClient
import com.nornetec.livevideocall.apprtc.PeerConnectionClient
import com.nornetec.livevideocall.apprtc.ProxyVideoSink
import com.nornetec.livevideocall.apprtc.UnhandledExceptionHandler
import com.nornetec.livevideocall.apprtc.WebSocketRTCClient
import com.nornetec.livevideocall.apprtc.events.SignalingEvents
import com.nornetec.livevideocall.apprtc.model.PeerConnectionParameters
import com.nornetec.livevideocall.apprtc.model.RoomConnectionParameters
import com.nornetec.livevideocall.apprtc.model.SignalingParameters
import com.nornetec.livevideocall.apprtc.type.ChatType
import com.nornetec.livevideocall.databinding.FragmentVideoCallBinding
import com.nornetec.livevideocall.external.shimmer.ShimmerFrameLayout
import com.nornetec.livevideocall.log.AppLog
import com.nornetec.livevideocall.repository.AppConfig
import com.nornetec.livevideocall.utils.AppRTCUtils
import com.nornetec.livevideocall.utils.UIUtils
import com.nornetec.livevideocall.view.listener.VideoCallFrameListener
import com.nornetec.livevideocall.viewmodel.VideoCallFrameViewModel
import com.nornetec.livevideocall.viewmodel.factory.ProfileViewModelFactory

import org.webrtc.Camera1Enumerator
import org.webrtc.Camera2Enumerator
import org.webrtc.CameraEnumerator
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.PeerConnectionFactory
import org.webrtc.RendererCommon
import org.webrtc.ScreenCapturerAndroid
import org.webrtc.SessionDescription
import org.webrtc.StatsReport
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoCapturer
import org.webrtc.VideoSink

/**
 * The listener receives onConnected and onConnectionFail. roomId decides which signaling client is
 * used and is set to an empty string on disconnect. partnerId is passed to the ViewModel factory.
 */
class VideoCallFragment(private val listener: VideoCallFrameListener, private var roomId: String, private var partnerId: String) :
    Fragment()  {
    /**
     * Parsed once from AppConfig.APP_RTC_URL; its string form becomes the room URL in
     * RoomConnectionParameters.
     */
    private var roomUri: Uri = Uri.parse(AppConfig.APP_RTC_URL)
    /**
     * Bound to the main looper. disconnect posts its teardown here, and the not-connected timeout
     * is scheduled and cancelled here, so both run on the UI thread.
     */
    var handler: Handler = Handler(Looper.getMainLooper())

    private val captureTimeDelay: Long = 1000 * 30
    /**
     * When true, createVideoCapturer captures the screen instead of a camera, and onStart and
     * onStop leave the video source running.
     */
    private var screencaptureEnabled = false

    // Controls
    private var shimmerLayout: ShimmerFrameLayout? = null
    private var viewModel: VideoCallFrameViewModel? = null

    // Time the call was started, in ms.
    private var callStartedTimeMs: Long = 0

    // True if local view is in the fullscreen renderer.
    private var isSwappedFeeds = false

    /**
     * Given to the peer connection once as its remote sink. setSwappedFeeds later points it at
     * either renderer, so the views can be swapped without rebuilding the connection.
     */
    private val remoteProxyRenderer = ProxyVideoSink()
    private val localProxyVideoSink = ProxyVideoSink()
    private var peerConnectionClient: PeerConnectionClient? = null
    private var appRtcClient: AppRTCClient? = null
    private var signalingParameters: SignalingParameters? = null
    private var audioManager: AppRTCAudioManager? = null
    /**
     * Set by onPeerConnectionError and onChannelError; callConnected checks it and skips stats and
     * feed setup once an error has been seen.
     */
    private var isError = false
    private var micEnabled = true
    private var callControlFragmentVisible = true
    private var connected = false
    /**
     * Read by the notConnected timeout. It is set true in callConnected and false in
     * onActivityCreated and in disconnect.
     */
    private var isCallConnected = false
    private var roomConnectionParameters: RoomConnectionParameters? = null
    private var peerConnectionParameters: PeerConnectionParameters? = null

    private var isFrontCamera = true

    /**
     * Passed to createPeerConnection as the remote sinks. initCall replaces it with a new list
     * that holds only remoteProxyRenderer.
     */
    private var remoteSinks: MutableList<VideoSink?> = ArrayList()

    fun resetRoom() {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The ViewModel is scoped to this fragment and built for partnerId by the factory.
        viewModel = ViewModelProvider(this, ProfileViewModelFactory(partnerId)).get(
            VideoCallFrameViewModel::class.java
        )
        // attachToParent is false because the fragment manager adds the returned root view itself.
        val binding: FragmentVideoCallBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_video_call,
            container,
            false
        )
        binding.viewModel = viewModel
        binding.listener = listener
        // Looked up here so that initCall, which runs later from onActivityCreated, can initialise
        // them; disconnect releases them and sets them to null.
        fullscreenRenderer = binding.root.findViewById(R.id.fullscreen_video_view)
        pipRenderer = binding.root.findViewById(R.id.frame_video_view)
        return binding.root
    }

    /**
     * onConnectedToRoomInternal posts this with a 10 s delay. If the call has not connected by
     * then and the fragment is still attached, it tears the call down and reports failure.
     * callConnected removes it.
     */
    private val notConnected = Runnable {
        if (!isCallConnected && activity != null) {
            disconnect()
            listener.onConnectionFail()
        }
    }

    /**
     * Runs after onCreateView, so both renderers are already found when initCall uses them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        isCallConnected = false
        initCall()
    }

    /**
     * Does nothing but log when the fragment has no context. Otherwise it resets the connection
     * state and creates the renderers and clients. The peer connection factory is created before
     * startCall begins the room connection that later leads to createPeerConnection.
     */
    private fun initCall() {
        val context = context

        if (context != null) {
            connected = false
            signalingParameters = null

            // A new list on each init keeps sinks from earlier calls from building up.
            remoteSinks = ArrayList()

            // Swap feeds on pip view click.
            pipRenderer?.setOnClickListener { v: View? ->
                val tmpRenderer = currentRenderer
                // Each click flips currentRenderer between the two views and inverts
                // isSwappedFeeds. For example, false becomes true, which moves local video to
                // fullscreen and remote video to the pip view.
                currentRenderer = if (tmpRenderer == fullscreenRenderer) pipRenderer else fullscreenRenderer
                setSwappedFeeds(!isSwappedFeeds)
            }
            remoteSinks.add(remoteProxyRenderer)
            // Create video renderers.
            val eglBase = EglBase.create()
            // The same EglBase is passed to both renderers and to PeerConnectionClient.
            pipRenderer?.init(eglBase.eglBaseContext, null)
            // The pip view fits the whole frame inside its bounds, while the fullscreen view fills
            // its bounds and crops any overflow.
            pipRenderer?.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT)
            fullscreenRenderer?.init(eglBase.eglBaseContext, null)
            fullscreenRenderer?.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL)
            // Puts the pip SurfaceView on the media overlay layer so it draws above the fullscreen
            // one.
            pipRenderer?.setZOrderMediaOverlay(true)
            pipRenderer?.setEnableHardwareScaler(true)
            fullscreenRenderer?.setEnableHardwareScaler(true)

            peerConnectionParameters = AppRTCUtils(context).getPeerConnectionParams(
                ChatType.VideoChat, true
            )

            // Create connection client.
            val roomId = this.roomId
            // A roomId that matches DirectRTCClient.IP_PATTERN selects DirectRTCClient; any other
            // value selects WebSocketRTCClient. Both report to signalEvents.
            appRtcClient = if (DirectRTCClient.IP_PATTERN.matcher(roomId).matches()) {
                AppLog.e(
                    AppLog.Tag.APP_RTC,
                    "Using DirectRTCClient because room name looks like an IP."
                )
                DirectRTCClient(signalEvents)
            } else {
                WebSocketRTCClient(signalEvents)
            }
            roomConnectionParameters = RoomConnectionParameters(
                roomUri.toString(),
                roomId, false)

            // Create peer connection client.
            peerConnectionClient = PeerConnectionClient(
                activity as Context,
                eglBase,
                peerConnectionParameters,
                peerConnectionEvents)
            val options = PeerConnectionFactory.Options()
            peerConnectionClient!!.createPeerConnectionFactory(options)
            startCall()
        }
        // With no context, nothing is set up and startCall is never reached.
        if (context == null) {
            AppLog.e(AppLog.Tag.APP_RTC, "context is null")
        }
    }

    private var fullscreenRenderer: SurfaceViewRenderer? = null
    private var pipRenderer: SurfaceViewRenderer? = null

    /**
     * Ignores every request code except CAPTURE_PERMISSION_REQUEST_CODE. It stores the result in
     * the companion fields, where createScreenCapturer reads it, and then calls startCall again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != CAPTURE_PERMISSION_REQUEST_CODE) return
        mediaProjectionPermissionResultCode = resultCode
        mediaProjectionPermissionResultData = data
        startCall()
    }

    private fun useCamera2(): Boolean {
        return Camera2Enumerator.isSupported(activity as Context)
    }

    /**
     * True whenever the fragment is attached to a context, so texture capture is requested in that
     * case.
     */
    private fun captureToTexture(): Boolean {
        return context != null
    }

    /**
     * Does nothing while there is no peer connection client, so micEnabled only flips when the
     * change is applied. For example, true becomes false, which disables the audio track.
     */
    fun toggleMic() {
        AppLog.i("toggleMic 2")
        peerConnectionClient?.let {
            AppLog.i("setAudioEnabled")
            micEnabled = !micEnabled
            it.setAudioEnabled(micEnabled)
        }
    }

    /**
     * Makes two passes over the devices: front-facing cameras first, then all others. It returns
     * the first capturer that is not null, or null if no device yields one.
     */
    private fun createCameraCapturer(enumerator: CameraEnumerator): VideoCapturer? {
        val deviceNames = enumerator.deviceNames

        // First, try to find front facing camera
        AppLog.i("Looking for front facing cameras.")
        for (deviceName in deviceNames) {
            if (enumerator.isFrontFacing(deviceName)) {
                val videoCapturer = enumerator.createCapturer(deviceName, null)
                AppLog.i("Creating front facing camera capturer $videoCapturer")
                if (videoCapturer != null) {
                    return videoCapturer
                }
            }
        }

        // Front facing camera not found, try something else
        AppLog.i("Looking for other cameras.")
        for (deviceName in deviceNames) {
            if (!enumerator.isFrontFacing(deviceName)) {
                val videoCapturer = enumerator.createCapturer(deviceName, null)
                AppLog.i("Creating other camera capturer $videoCapturer")
                if (videoCapturer != null) {
                    return videoCapturer
                }
            }
        }
        return null
    }

    /**
     * Requires the RESULT_OK stored by onActivityResult. Any other stored code, including the
     * initial 0, shows a toast and returns null. The projection callback shows a toast when
     * capture is stopped.
     */
    private fun createScreenCapturer(): VideoCapturer? {
        if (mediaProjectionPermissionResultCode != AppCompatActivity.RESULT_OK) {
            UIUtils.makeToast(
                requireActivity(),
                "User didn'timer give permission to capture the screen."
            )
            return null
        }
        return ScreenCapturerAndroid(mediaProjectionPermissionResultData, object :
            MediaProjection.Callback() {
            override fun onStop() {
                UIUtils.makeToast(requireActivity(), "User revoked permission to capture the screen.")
            }
        })
    }

    private var activityRunning = false
    /**
     * Pauses the camera source while the fragment is stopped. Screen capture keeps running.
     */
    override fun onStop() {
        super.onStop()
        activityRunning = false
        // Don't stop capturer if screen capture is running.
        if (!screencaptureEnabled) {
            peerConnectionClient?.stopVideoSource()
        }
    }

    override fun onStart() {
        super.onStart()
        activityRunning = true
        // Video is not paused for screen capture.
        if (!screencaptureEnabled) {
            peerConnectionClient?.startVideoSource()
        }
    }

    /**
     * disconnect only posts its work, so the teardown runs on the main thread after this method
     * returns.
     */
    override fun onDestroy() {
        // Puts back the default uncaught-exception handler that the call screen's one replaced.
        (Thread.getDefaultUncaughtExceptionHandler() as? UnhandledExceptionHandler)?.let {
            Thread.setDefaultUncaughtExceptionHandler(it.previous)
        }
        disconnect()
        activityRunning = false
        super.onDestroy()
    }

    private fun logAndToast(msg: String?) {

    }

    /**
     * Returns early if initCall never created a signaling client. Otherwise it records the start
     * time, asks the client to connect to the room, and starts the audio manager, whose
     * device-change callback only logs.
     */
    private fun startCall() {
        if (appRtcClient == null) {
            AppLog.e(AppLog.Tag.APP, "AppRTC client is not allocated for a call.")
            return
        }
        // onConnectedToRoomInternal and onRemoteDescription subtract this to log how many
        // milliseconds have passed since the call started.
        callStartedTimeMs = System.currentTimeMillis()

        // Start room connection.
        logAndToast(getString(R.string.connecting_to,
            roomConnectionParameters!!.roomUrl))
        appRtcClient!!.connectToRoom(roomConnectionParameters)

        audioManager = AppRTCAudioManager.create(activity as Context)
        AppLog.d(AppLog.Tag.APP, "Starting the audio manager...")
        audioManager?.start(object : AppRTCAudioManager.AudioManagerEvents {
            // This method will be called each time the number of available audio
            // devices has changed.
            override fun onAudioDeviceChanged(
                selectedAudioDevice: AppRTCAudioManager.AudioDevice,
                availableAudioDevices: Set<AppRTCAudioManager.AudioDevice>
            ) {
                onAudioManagerDevicesChanged(selectedAudioDevice, availableAudioDevices)
            }
        })

    }

    /**
     * Cancels the timeout and marks the call connected before checking state, so the timeout
     * cannot fire even in an error state. In a good state it enables stats every
     * AppRTCUtils.STAT_CALLBACK_PERIOD, puts remote video in fullscreen and local video in pip,
     * and resets currentRenderer to match.
     */
    private fun callConnected() {
        handler.removeCallbacks(notConnected)
        isCallConnected = true
        if (peerConnectionClient == null || isError) {
            AppLog.w("Call is connected in closed or error state")
            return
        }
        // Enable statistics callback.
        peerConnectionClient?.enableStatsEvents(true, AppRTCUtils.STAT_CALLBACK_PERIOD)
        setSwappedFeeds(false)
        currentRenderer = fullscreenRenderer
    }

    private fun onAudioManagerDevicesChanged(
        device: AppRTCAudioManager.AudioDevice,
        availableDevices: Set<AppRTCAudioManager.AudioDevice>
    ) {
        AppLog.d(AppLog.Tag.APP,
            "onAudioManagerDevicesChanged: $availableDevices, "
                    + "selected: " + device)
    }

    // Disconnect from remote resources and dispose of local resources.
    fun disconnect() {
        // Posted to the main handler, so teardown runs on the UI thread whichever thread calls it.
        // Each resource is set to null after release, so a later call from another callback skips
        // what is already gone.
        handler.post {
            isCallConnected = false
            connected = false
            roomId = ""

            activityRunning = false
            // Both proxies are cleared before the renderers they point to are released.
            remoteProxyRenderer.setTarget(null)
            localProxyVideoSink.setTarget(null)
            if (pipRenderer != null) {
                pipRenderer!!.release()
                pipRenderer = null
            }
            if (fullscreenRenderer != null) {
                fullscreenRenderer!!.release()
                fullscreenRenderer = null
            }
            if (peerConnectionClient != null) {
                peerConnectionClient!!.close()
                peerConnectionClient = null
            }
            if (appRtcClient != null) {
                appRtcClient!!.disconnectFromRoom()
                appRtcClient = null
            }
            if (audioManager != null) {
                audioManager!!.stop()
                audioManager = null
            }
        }
    }

    // Send local peer connection SDP and ICE candidates to remote party.
    private val peerConnectionEvents: PeerConnectionClient.PeerConnectionEvents =
        object : PeerConnectionClient.PeerConnectionEvents {
            // Sends an offer when this side is the initiator and an answer when it is not. Nothing
            // is sent while signalingParameters is null. A videoMaxBitrate above 0 is then applied
            // to the connection.
            override fun onLocalDescription(sdp: SessionDescription) {
                if (signalingParameters?.initiator == true) {
                    appRtcClient?.sendOfferSdp(sdp)
                } else if (signalingParameters?.initiator == false){
                    appRtcClient?.sendAnswerSdp(sdp)
                }
                if (peerConnectionParameters != null) {
                    if (peerConnectionParameters!!.videoMaxBitrate > 0) {
                        AppLog.i(AppLog.Tag.APP_RTC,
                            "videoMaxBitrate: " + peerConnectionParameters!!.videoMaxBitrate)
                        peerConnectionClient?.setVideoMaxBitrate(peerConnectionParameters!!.videoMaxBitrate)
                    }
                }
            }

            override fun onIceCandidate(candidate: IceCandidate) {
                AppLog.i(AppLog.Tag.APP_RTC, "ice candidate $candidate")
                appRtcClient?.sendLocalIceCandidate(candidate)
            }

            override fun onIceCandidatesRemoved(candidates: Array<IceCandidate>?) {
                AppLog.i(AppLog.Tag.APP_RTC, "ice candidates: " + candidates.contentToString())
                appRtcClient?.sendLocalIceCandidateRemovals(candidates)
            }

            override fun onIceConnected() {
                AppLog.i(AppLog.Tag.APP_RTC, "")
            }

            // Tears down without notifying the listener. onDisconnected, onPeerConnectionError and
            // onClosed do notify it.
            override fun onIceDisconnected() {
                AppLog.i(AppLog.Tag.APP_RTC, "")
                connected = false
                disconnect()
            }

            // The listener hears of the connection first; callConnected then cancels the timeout
            // and sets up the feeds.
            override fun onConnected() {
                AppLog.i(AppLog.Tag.APP_RTC, "")
                listener.onConnected()
                connected = true
                callConnected()
            }

            // Reports failure to the listener before the teardown is posted.
            override fun onDisconnected() {
                AppLog.i(AppLog.Tag.APP_RTC, "")
                connected = false
                listener.onConnectionFail()
                disconnect()
            }

            override fun onPeerConnectionClosed() {
                AppLog.i(AppLog.Tag.APP_RTC, "")
            }

            override fun onPeerConnectionStatsReady(reports: Array<StatsReport>?) {
            }

            // Flags the error so a late callConnected skips setup, tears down, then reports
            // failure.
            override fun onPeerConnectionError(description: String?) {
                AppLog.e(AppLog.Tag.APP_RTC, "description: $description")
                isError = true
                disconnect()
                listener.onConnectionFail()
            }

            override fun onIceClosed() {
                AppLog.i(AppLog.Tag.APP_RTC, "")
            }

            // Treated like a failure: the teardown is posted and the listener is told the
            // connection failed.
            override fun onClosed() {
                AppLog.i(AppLog.Tag.APP_RTC, "")
                connected = false
                disconnect()
                listener.onConnectionFail()
            }
        }
    /**
     * Screen capture takes priority over cameras. Camera2 is used when supported, but only with
     * texture capture; without a context a toast is shown and null is returned. Otherwise Camera1
     * is used. A null result means no video track source.
     */
    private fun createVideoCapturer(): VideoCapturer? {
        val videoCapturer: VideoCapturer?
        if (screencaptureEnabled) {
            return createScreenCapturer()
        } else if (useCamera2()) {
            if (!captureToTexture()) {
                UIUtils.makeToast(requireContext(), getString(R.string.camera2_texture_only_error))
                return null
            }
            AppLog.d(AppLog.Tag.APP_RTC, "Creating capturer using camera2 API.")
            videoCapturer = createCameraCapturer(Camera2Enumerator(activity as Context))
        } else {
            AppLog.d(AppLog.Tag.APP_RTC, "Creating capturer using camera1 API.")
            videoCapturer = createCameraCapturer(Camera1Enumerator(captureToTexture()))
        }
        if (videoCapturer == null) {
            AppLog.d(AppLog.Tag.APP_RTC, "Failed to open camera")
            return null
        }
        return videoCapturer
    }

    /**
     * Tracks which view the pip click handler treats as current; the click handler and
     * callConnected update it.
     */
    private var currentRenderer: SurfaceViewRenderer? = fullscreenRenderer

    // Toggling the fullscreen video renderer between local video and remote video.
    private fun setSwappedFeeds(isSwappedFeeds: Boolean) {
        AppLog.d(AppLog.Tag.APP_RTC, "setSwappedFeeds: $isSwappedFeeds")
        this.isSwappedFeeds = isSwappedFeeds
        // false sends local video to pip and remote video to fullscreen; true does the reverse.
        localProxyVideoSink.setTarget(if (isSwappedFeeds) fullscreenRenderer else pipRenderer)
        remoteProxyRenderer.setTarget(if (isSwappedFeeds) pipRenderer else fullscreenRenderer)
    }

    /**
     * Needs the client built in initCall. It arms the timeout at 10 * 1000 = 10000 ms and builds a
     * capturer only when video calls are enabled. The initiator creates an offer. The other side
     * applies the room's offer SDP if there is one, answers it, then adds the ICE candidates the
     * room supplied.
     */
    private fun onConnectedToRoomInternal(params: SignalingParameters) {
        if (peerConnectionClient == null) {
            AppLog.e(AppLog.Tag.APP_RTC, "peerConnectionClient is null")
            return
        }
        val delta = System.currentTimeMillis() - callStartedTimeMs
        handler.postDelayed(notConnected,10 * 1000)
        signalingParameters = params
        AppLog.e(AppLog.Tag.APP_RTC,"Creating peer connection, delay=" + delta + "ms")
        var videoCapturer: VideoCapturer? = null
        if (peerConnectionParameters?.videoCallEnabled == true) {
            videoCapturer = createVideoCapturer()
        }
        peerConnectionClient?.createPeerConnection(
            localProxyVideoSink, remoteSinks, videoCapturer, signalingParameters)
        if (signalingParameters?.initiator == true) {
            peerConnectionClient?.createOffer()
        } else if (signalingParameters?.initiator == false){
            val offerSdp = params.offerSdp
            if (offerSdp != null) {
                peerConnectionClient?.setRemoteDescription(offerSdp)
                AppLog.e(AppLog.Tag.APP_RTC,"Creating ANSWER..")
                // Create answer. Answer SDP will be sent to offering client in
                // PeerConnectionEvents.onLocalDescription event.
                peerConnectionClient?.createAnswer()
            }
            val iceCandidates = params.iceCandidates
            if (iceCandidates != null) {
                // Add remote ICE candidates from room.
                for (iceCandidate in iceCandidates) {
                    peerConnectionClient?.addRemoteIceCandidate(iceCandidate)
                }
            }
        }
    }

    /**
     * Forwards signaling from whichever client initCall chose into the peer connection. Room join
     * goes through onConnectedToRoomInternal, and channel close or error end the call.
     */
    private val signalEvents: SignalingEvents =
        object : SignalingEvents {
            override fun onConnectedToRoom(params: SignalingParameters) {
                AppLog.e(AppLog.Tag.APP_RTC, """
             VideoCallFragment -> onConnectedToRoom params : ${params.clientId} 
             wssPostUrl: ${params.wssPostUrl} wssUrl: ${params.wssUrl} 
             iceCandidates: ${params.iceCandidates} iceServers: ${params.iceServers}
             initiator: ${params.initiator} offerSdp: ${params.offerSdp}
         """.trimIndent())
                this@VideoCallFragment.onConnectedToRoomInternal(params)
            }

            // The initiator only applies the remote answer. A non-initiator applies the offer and
            // then creates its answer, which onLocalDescription sends back.
            override fun onRemoteDescription(sdp: SessionDescription) {
                val delta = System.currentTimeMillis() - callStartedTimeMs
                AppLog.i(AppLog.Tag.APP_RTC,
                    "description: " + sdp.description + " type: " + sdp.type + " delta: " + delta + " ms"
                )
                peerConnectionClient?.setRemoteDescription(sdp)
                if (signalingParameters?.initiator == false) {
                    AppLog.i(AppLog.Tag.APP_RTC, "not initiator")
                    peerConnectionClient?.createAnswer()
                }
            }

            override fun onRemoteIceCandidate(candidate: IceCandidate) {
                AppLog.i(AppLog.Tag.APP_RTC, "candidate: $candidate")
                if (peerConnectionClient != null) {
                    peerConnectionClient!!.addRemoteIceCandidate(candidate)
                }
            }

            override fun onRemoteIceCandidatesRemoved(candidates: Array<IceCandidate>) {
                AppLog.i(AppLog.Tag.APP_RTC, "candidate: " + candidates.contentToString())
                if (peerConnectionClient != null) {
                    peerConnectionClient!!.removeRemoteIceCandidates(candidates)
                }
            }

            // Ends the call without notifying the listener.
            override fun onChannelClose() {
                AppLog.i(AppLog.Tag.APP_RTC, "")
                disconnect()
            }

            // Flags the error, tears down, and reports failure to the listener.
            override fun onChannelError(description: String) {
                AppLog.e(AppLog.Tag.APP_RTC, "error: $description")
                isError = true
                disconnect()
                listener.onConnectionFail()
            }
        }

    /**
     * The permission result is kept in companion fields, so it is shared by every instance of this
     * fragment within the process.
     */
    companion object {
        /**
         * onActivityResult ignores results for any other request code.
         */
        const val CAPTURE_PERMISSION_REQUEST_CODE = 1

        private var mediaProjectionPermissionResultCode = 0
        private var mediaProjectionPermissionResultData: Intent? = null
    }
}
