/*
 * Holds the Gson-mapped message that places a user and partner into the room named by roomId, with
 * the partner's display name and image.
 */
package com.nornetec.livevideocall.model.socket

import com.google.gson.annotations.SerializedName
import com.nornetec.livevideocall.model.types.BackSocketMessageType

/**
 * Unlike JoinRoomIntentMessage it carries roomId instead of a time; the unannotated type field
 * keeps the JSON key "type".
 */
data class JoinRoomMessage(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("partner_id")
    val partnerId: String = "",
    @SerializedName("room_id")
    val roomId: String = "",
    @SerializedName("partner_name")
    val partnerName: String = "",
    @SerializedName("partner_image")
    val partnerImage: String = "",
    val type: String = BackSocketMessageType.JoinRoom.value
)
