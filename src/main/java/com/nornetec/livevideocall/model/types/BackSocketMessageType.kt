/*
 * Socket message kinds, each carrying its wire string; toString returns that string and from maps
 * text back to a constant.
 */
package com.nornetec.livevideocall.model.types

enum class BackSocketMessageType(val value: String) {
    VideoCall("videoCall"),
    RejectVideoCall("rejectVideoCall"),
    AcceptVideoCall("acceptVideoCall"),
    UserTyping("userTyping"),
    MessageRegistered("messageRegistered"),
    MessageDispatched("messageDispatched"),
    MessageDelivered("messageDelivered"),
    JoinRoomIntent("joinRoomIntent"),
    JoinRoom("joinRoom"),
    SearchAnother("searchAnother"),
    OfflineMessages("offlineMessages"),
    OnlinePartners("onlinePartners"),
    Missed("missed");

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Case-insensitive name match, so "joinroom" gives JoinRoom; unmatched text, including
         * empty, gives Missed.
         */
        @JvmStatic
        fun from(type: String) = values()
            .find { it.name.lowercase() == type.lowercase() }
            ?: Missed
    }
}
