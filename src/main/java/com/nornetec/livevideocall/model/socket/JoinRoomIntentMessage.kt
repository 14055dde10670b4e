/*
 * Holds a Gson-mapped join-room intent that pairs a user with a partner's id, name and image, plus
 * the time the intent was made.
 */
package com.nornetec.livevideocall.model.socket

import com.google.gson.annotations.SerializedName
import com.nornetec.livevideocall.model.types.BackSocketMessageType

/**
 * intentTime is a Long defaulting to 0L; type is fixed from BackSocketMessageType, unlike messages
 * built on SocketMessageType.
 */
data class JoinRoomIntentMessage(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("intent_time")
    val intentTime: Long = 0L,
    @SerializedName("partner_id")
    val partnerId: String = "",
    @SerializedName("partner_name")
    val partnerName: String = "",
    @SerializedName("partner_image")
    val partnerImage: String = "",
    val type: String = BackSocketMessageType.JoinRoomIntent.value
)
