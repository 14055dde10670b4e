package com.nornetec.livevideocall.apprtc

import com.nornetec.livevideocall.apprtc.model.RoomConnectionParameters
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription

/**
 * Signalling of one call: joins the room, then carries descriptions and ICE candidates to the other
 * client. What comes back is reported through [com.nornetec.livevideocall.apprtc.events.SignalingEvents].
 */
interface AppRTCClient {
    fun connectToRoom(connectionParameters: RoomConnectionParameters?)

    fun sendOfferSdp(sdp: SessionDescription)

    fun sendAnswerSdp(sdp: SessionDescription)

    fun sendLocalIceCandidate(candidate: IceCandidate)

    fun sendLocalIceCandidateRemovals(candidates: Array<IceCandidate>?)

    fun disconnectFromRoom()
}
