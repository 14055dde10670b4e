/*
 * Socket payload saying whether userId blocks partnerId, with partnerId sent under the receiver_id
 * key.
 */
package com.nornetec.livevideocall.model.socket

import com.google.gson.annotations.SerializedName

data class BlockUserMessage(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("receiver_id")
    val partnerId: String = "",
    val blocked: Boolean = false
)
