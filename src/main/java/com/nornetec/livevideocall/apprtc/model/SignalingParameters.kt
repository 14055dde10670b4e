package com.nornetec.livevideocall.apprtc.model

import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription

/**
 * Struct holding the signaling parameters of an AppRTC room.
 */
data class SignalingParameters(
        val iceServers: List<PeerConnection.IceServer>,
        val initiator: Boolean,
        val clientId: String?,
        val wssUrl: String?,
        val wssPostUrl: String?,
        val offerSdp: SessionDescription?,
        val iceCandidates: List<IceCandidate>?)
