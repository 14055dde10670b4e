package com.nornetec.livevideocall.apprtc.model

/**
 * Settings of a call's data channel.
 */
data class DataChannelParameters(val ordered: Boolean,
                                 val maxRetransmitTimeMs: Int,
                                 val maxRetransmits: Int,
                                 val protocol: String,
                                 val negotiated: Boolean,
                                 val id: Int)
