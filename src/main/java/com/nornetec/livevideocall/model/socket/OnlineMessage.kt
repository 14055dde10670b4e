/*
 * Models the online-partners check sent over the socket: a user id, a list of user ids under
 * users_list, and a live status.
 */
package com.nornetec.livevideocall.model.socket

import com.google.gson.annotations.SerializedName
import com.nornetec.livevideocall.model.types.SocketMessageType
import com.nornetec.livevideocall.model.types.SocketStatus

/**
 * liveStatus defaults to SocketStatus.Offline's ordinal as text, so reordering that enum changes
 * the value sent; users defaults to an empty ArrayList.
 */
data class OnlineMessage(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("users_list")
    val users: List<String> = ArrayList(),
    @SerializedName("live_status")
    val liveStatus: String = SocketStatus.Offline.ordinal.toString(),
    val type: String = SocketMessageType.CheckOnlinePartners.value
)
