package com.nornetec.livevideocall.apprtc.model

/**
 * Settings of a call's peer connection, in the order AppRTCUtils passes them.
 */
data class PeerConnectionParameters(val videoCallEnabled: Boolean,
                                    val loopback: Boolean,
                                    val tracing: Boolean,
                                    val videoWidth: Int,
                                    val videoHeight: Int,
                                    val videoFps: Int,
                                    val videoMaxBitrate: Int,
                                    val videoCodec: String,
                                    val videoFlexfecEnabled: Boolean,
                                    val videoCodecHwAcceleration: Boolean,
                                    val audioStartBitrate: Int,
                                    val audioCodec: String,
                                    val noAudioProcessing: Boolean,
                                    val aecDump: Boolean,
                                    val saveInputAudioToFile: Boolean,
                                    val useOpenSLES: Boolean,
                                    val disableBuiltInAEC: Boolean,
                                    val disableBuiltInAGC: Boolean,
                                    val disableBuiltInNS: Boolean,
                                    val disableWebRtcAGCAndHPF: Boolean,
                                    val enableRtcEventLog: Boolean,
                                    val dataChannelParameters: DataChannelParameters? = null)
