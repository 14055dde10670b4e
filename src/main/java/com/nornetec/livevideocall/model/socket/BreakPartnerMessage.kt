/*
 * Socket payload ending a user's pairing with a partner, with its type defaulting to
 * SocketMessageType.BreakupPartner's value.
 */
package com.nornetec.livevideocall.model.socket

import com.google.gson.annotations.SerializedName
import com.nornetec.livevideocall.model.types.SocketMessageType

data class BreakPartnerMessage(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("partner_id")
    val partnerId: String = "",
    val type: String = SocketMessageType.BreakupPartner.value
)
