/*
 * Socket payload for accepting a room join, carrying both the user's and the partner's id, name
 * and image under the snake_case keys Gson writes.
 */
package com.nornetec.livevideocall.model.socket

import com.google.gson.annotations.SerializedName
import com.nornetec.livevideocall.model.types.SocketMessageType

/**
 * The type field is prefilled from SocketMessageType.AcceptJoinRoom, and intentTime is 0 unless
 * given.
 */
data class AcceptJoinRoomMessage(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("user_name")
    val userName: String = "",
    @SerializedName("user_image")
    val userImage: String = "",
    @SerializedName("partner_id")
    val partnerId: String = "",
    @SerializedName("partner_name")
    val partnerName: String = "",
    @SerializedName("partner_image")
    val partnerImage: String = "",
    @SerializedName("intent_time")
    val intentTime: Long = 0L,
    val type: String = SocketMessageType.AcceptJoinRoom.value
)
