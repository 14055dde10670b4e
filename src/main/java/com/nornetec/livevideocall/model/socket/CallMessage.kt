/*
 * Socket payload starting a video call in a room, with partnerId sent as receiver_id and type
 * defaulting to SocketMessageType.VideoCall's value.
 */
package com.nornetec.livevideocall.model.socket

import com.google.gson.annotations.SerializedName
import com.nornetec.livevideocall.model.types.SocketMessageType

data class CallMessage(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("receiver_id")
    val partnerId: String = "",
    @SerializedName("room_id")
    val roomId: String = "",
    val type: String = SocketMessageType.VideoCall.value
)
