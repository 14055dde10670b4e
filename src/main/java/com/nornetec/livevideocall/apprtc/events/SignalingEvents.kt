package com.nornetec.livevideocall.apprtc.events

import com.nornetec.livevideocall.apprtc.model.SignalingParameters
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription

/**
 * What an [com.nornetec.livevideocall.apprtc.AppRTCClient] hears from the room and the other
 * client.
 */
interface SignalingEvents {
    /** The room was joined; [params] say whether this client makes the offer. */
    fun onConnectedToRoom(params: SignalingParameters)

    fun onRemoteDescription(sdp: SessionDescription)

    fun onRemoteIceCandidate(candidate: IceCandidate)

    fun onRemoteIceCandidatesRemoved(candidates: Array<IceCandidate>)

    /** The other client left or the channel closed. */
    fun onChannelClose()

    fun onChannelError(description: String)
}
