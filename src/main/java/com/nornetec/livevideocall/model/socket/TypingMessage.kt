/*
 * Carries a typing indicator from one user to a receiver over the socket.
 */
package com.nornetec.livevideocall.model.socket

import com.google.gson.annotations.SerializedName
import com.nornetec.livevideocall.model.types.SocketMessageType

/**
 * partnerId is written to JSON as receiver_id; status defaults to false.
 */
data class TypingMessage(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("receiver_id")
    val partnerId: String = "",
    val type: String = SocketMessageType.Typing.value,
    val status: Boolean = false
)
