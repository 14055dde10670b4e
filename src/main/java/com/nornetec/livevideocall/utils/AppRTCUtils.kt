/*
 * Turns stored user settings into WebRTC call parameters, and provides shared call constants and
 * debug helpers. An instance keeps the default SharedPreferences of the given context.
 * getPeerConnectionParams reads each setting through PreferencesManager.get with a fallback,
 * builds a PeerConnectionParameters and, when asked, attaches DataChannelParameters read the same
 * way. The companion object holds the preference keys and fallbacks that method depends on. It
 * also has static helpers for assertions, thread descriptions and device logging, which need no
 * instance.
 */
package com.nornetec.livevideocall.utils

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.preference.PreferenceManager
import com.nornetec.livevideocall.R
import com.nornetec.livevideocall.apprtc.model.DataChannelParameters
import com.nornetec.livevideocall.apprtc.model.PeerConnectionParameters
import com.nornetec.livevideocall.apprtc.type.ChatType
import com.nornetec.livevideocall.log.AppLog
import com.nornetec.livevideocall.utils.PreferencesManager.get

class AppRTCUtils(context: Context) {


    /**
     * Application context rather than the caller's, so keeping it here does not hold an activity
     * alive.
     */
    private var appContext: Context
    private var sharedPref: SharedPreferences
    /**
     * Preference key names resolved from string resources in init, one per keypref field.
     */
    private var keyprefResolution: String
    private var keyprefFps: String
    private var keyprefVideoBitrateType: String
    private var keyprefVideoBitrateValue: String
    private var keyprefAudioBitrateType: String
    private var keyprefAudioBitrateValue: String
    private var keyprefRoomServerUrl: String
    private var keyprefRoom: String
    private var keyprefRoomList: String

    companion object {
        // Checks if |condition| is true and throws and exception if it's not.
        @JvmStatic
        fun assertIsTrue(condition: Boolean) {
            // AssertionError is an Error, not an Exception, so catch blocks for Exception do not
            // intercept it.
            if (!condition) {
                throw AssertionError("Expected condition to be true")
            }
        }

        // Returns a description of the current thread.
        @JvmStatic
        fun getThreadInfo(): String {
            // A thread named worker with id 12 yields @[name=worker, id=12]; both values come from
            // the calling thread at call time.
            return "@[name=" + Thread.currentThread().name + ", id=" + Thread.currentThread().id + "]"
        }

        @JvmStatic
        fun logDeviceInfo() {
            // Builds one message from the Build fields for SDK level, release, brand, device,
            // build id, hardware, manufacturer, model and product, trims its indentation and
            // passes it to AppLog.e; no instance or context is needed.
            AppLog.e(
                message = ("Android SDK: \" + " + Build.VERSION.SDK_INT + " + \", \"\n"
                        + "                    + \"Release: \" + " + Build.VERSION.RELEASE + " + \", \"\n"
                        + "                    + \"Brand: \" + " + Build.BRAND + " + \", \"\n"
                        + "                    + \"Device: \" + " + Build.DEVICE + " + \", \"\n"
                        + "                    + \"Id: \" + " + Build.ID + " + \", \"\n"
                        + "                    + \"Hardware: \" + " + Build.HARDWARE + " + \", \"\n"
                        + "                    + \"Manufacturer: \" + " + Build.MANUFACTURER + " + \", \"\n"
                        + "                    + \"Model: \" + " + Build.MODEL + " + \", \"\n"
                        + "                    + \"Product: \" + " + Build.PRODUCT + ")").trimIndent()
            )
        }

        /**
         * Request code for the capture permission request, used to match the result back to it.
         */
        const val CAPTURE_PERMISSION_REQUEST_CODE = 1

        // Peer connection statistics callback period in ms.
        const val STAT_CALLBACK_PERIOD = 1000

        /**
         * Message text for an ICE connection failure, defined once for any caller that reports it.
         */
        const val PEERCONNECTION_ERROR_MESSAGE = "ICE connection failed."

        /**
         * Keys into the default SharedPreferences read by getPeerConnectionParams; a key never
         * written makes that method fall back to the default passed beside it.
         */
        private const val LOOPBACK = "app_rtc_loopback"
        private const val TRACING = "app_rtc_tracing"
        private const val VIDEO_CALL_ENABLED = "app_rtc_video_call_enabled"
        private const val VIDEO_WIDTH = "app_rtc_video_width"
        private const val VIDEO_HEIGHT = "app_rtc_video_height"
        private const val VIDEO_FPS = "app_rtc_video_fps"
        private const val VIDEO_MAX_BITRATE = "app_rtc_video_max_bitrate"
        private const val VIDEO_CODEC = "app_rtc_video_codec"
        /**
         * Fallback codec names and audio start bitrate, used only when the matching key has no
         * stored value.
         */
        private const val VIDEO_CODEC_DEFAULT = "VP8"
        private const val VIDEO_FLEX_FEC_ENABLED = "app_rtc_video_flex_fec_enabled"
        private const val VIDEO_CODEC_HW_ACCELERATION = "app_rtc_video_codec_hw_acceleration"
        private const val AUDIO_BITRATE_DEFAULT = 32
        private const val AUDIO_START_BITRATE = "app_rtc_audio_start_bitrate"
        private const val AUDIO_CODEC = "app_rtc_audio_codec"
        private const val AUDIO_CODEC_DEFAULT = "OPUS"
        private const val NO_AUDIO_PROCESSING = "app_rtc_no_audio_processing"
        private const val AEC_DUMP = "app_rtc_aec_dump"
        private const val SAVE_INPUT_AUDIO_TO_FILE = "app_rtc_save_input_audio_to_file"
        private const val USE_OPEN_SLES = "app_rtc_use_open_sles"
        private const val DISABLE_BUILT_IN_AEC = "app_rtc_disable_built_in_aec"
        private const val DISABLE_BUILT_IN_AGC = "app_rtc_disable_built_in_agc"
        private const val DISABLE_BUILT_IN_NS = "app_rtc_disable_built_in_ns"
        private const val DISABLE_WEB_RTC_AGC_AND_HPF = "app_rtc_disable_web_rtc_agc_and_hpf"
        private const val ENABLE_RTC_EVENT_LOG = "app_rtc_enable_rtc_event_log"
        private const val ORDERED = "app_rtc_ordered"
        private const val MAX_RETRANSMITS_MS = "app_rtc_max_retransmits_ms"
        private const val MAX_RETRANSMITS = "app_rtc_max_retransmits"
        private const val PROTOCOL = "app_rtc_protocol"
        private const val NEGOTIATED = "app_rtc_negotiated"
        private const val DATA_ID = "app_rtc_data_id"
    }

    init {
        // Everything is resolved here once, so getPeerConnectionParams later reads only from
        // sharedPref.
        appContext = context.applicationContext
        sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
        keyprefResolution = context.getString(R.string.pref_resolution_key)
        keyprefFps = context.getString(R.string.pref_fps_key)
        keyprefVideoBitrateType = context.getString(R.string.pref_maxvideobitrate_key)
        keyprefVideoBitrateValue = context.getString(R.string.pref_maxvideobitratevalue_key)
        keyprefAudioBitrateType = context.getString(R.string.pref_startaudiobitrate_key)
        keyprefAudioBitrateValue = context.getString(R.string.pref_startaudiobitratevalue_key)
        keyprefRoomServerUrl = context.getString(R.string.pref_room_server_url_key)
        keyprefRoom = context.getString(R.string.pref_room_key)
        keyprefRoomList = context.getString(R.string.pref_room_list_key)

    }

    /**
     * Reads the settings fresh on each call, so changes saved between calls take effect; a value
     * stored under a key with another type than its fallback makes the SharedPreferences getter
     * throw ClassCastException.
     */
    fun getPeerConnectionParams(
        chatType: ChatType, dataChannelEnabled: Boolean = false
    ): PeerConnectionParameters {
        // Only ChatType.VideoChat gives true; every other chat type gives false.
        val isVideoChat = chatType == ChatType.VideoChat
        val loopback = get(sharedPref, LOOPBACK, false)
        val tracing = get(sharedPref, TRACING, false)
        // Numeric video settings fall back to 0 when unset and are passed on as read.
        val videoWidth = get(sharedPref, VIDEO_WIDTH, 0)
        val videoHeight = get(sharedPref, VIDEO_HEIGHT, 0)
        val videoFps = get(sharedPref, VIDEO_FPS, 0)
        val videoMaxBitrate =
            get(sharedPref, VIDEO_MAX_BITRATE, 0)
        val videoCodec = get(sharedPref, VIDEO_CODEC, VIDEO_CODEC_DEFAULT)
        val videoFlexfecEnabled = get(sharedPref, VIDEO_FLEX_FEC_ENABLED, false)
        // Hardware acceleration is the only flag in this method's peer connection settings that
        // defaults to true.
        val videoCodecHwAcceleration =
            get(sharedPref, VIDEO_CODEC_HW_ACCELERATION, true)
        val audioStartBitrate = get(
            sharedPref,
            AUDIO_START_BITRATE,
            AUDIO_BITRATE_DEFAULT
        )
        val audioCodec = get(sharedPref, AUDIO_CODEC, AUDIO_CODEC_DEFAULT)
        val noAudioProcessing =
            get(sharedPref, NO_AUDIO_PROCESSING, false)
        val aecDump = get(sharedPref, AEC_DUMP, false)
        val saveInputAudioToFile =
            get(
                sharedPref,
                SAVE_INPUT_AUDIO_TO_FILE,
                false
            )
        val useOpenSLES = get(sharedPref, USE_OPEN_SLES, false)
        val disableBuiltInAEC =
            get(sharedPref, DISABLE_BUILT_IN_AEC, false)
        val disableBuiltInAGC =
            get(sharedPref, DISABLE_BUILT_IN_AGC, false)
        val disableBuiltInNS =
            get(sharedPref, DISABLE_BUILT_IN_NS, false)
        val disableWebRtcAGCAndHPF = get(
            sharedPref,
            DISABLE_WEB_RTC_AGC_AND_HPF, false
        )
        val enableRtcEventLog =
            get(sharedPref, ENABLE_RTC_EVENT_LOG, false)
        // Arguments are positional, so their order must match the PeerConnectionParameters
        // constructor; swapping two neighbouring Booleans or Ints would still compile.
        val peerConnectionParameters =
            PeerConnectionParameters(
                isVideoChat,
                loopback, tracing, videoWidth, videoHeight, videoFps, videoMaxBitrate,
                videoCodec, videoFlexfecEnabled, videoCodecHwAcceleration,
                audioStartBitrate, audioCodec, noAudioProcessing, aecDump,
                saveInputAudioToFile, useOpenSLES, disableBuiltInAEC, disableBuiltInAGC,
                disableBuiltInNS, disableWebRtcAGCAndHPF, enableRtcEventLog
            )
        // Data channel keys are read only when requested; otherwise the parameters are returned
        // exactly as built above.
        if (dataChannelEnabled) {
            // Unset keys give an ordered, negotiated channel with -1 for both retransmit limits
            // and the id, and an empty protocol.
            val dataChannelParameters =
                DataChannelParameters(
                    ordered = get(sharedPref, ORDERED, true),
                    maxRetransmitTimeMs = get(sharedPref, MAX_RETRANSMITS_MS, -1),
                    maxRetransmits = get(sharedPref, MAX_RETRANSMITS, -1),
                    protocol = get(sharedPref, PROTOCOL, ""),
                    negotiated = get(sharedPref, NEGOTIATED, true),
                    id = get(sharedPref, DATA_ID, -1)
                )
            // copy keeps every other field and replaces only dataChannelParameters, leaving the
            // object built above unchanged.
            return peerConnectionParameters.copy(dataChannelParameters = dataChannelParameters)
        }
        return peerConnectionParameters
    }


}
