/*
 * Socket message kinds, each with its wire string; toString returns that string, and from turns
 * incoming text back into a constant.
 */
package com.nornetec.livevideocall.model.types

enum class SocketMessageType(val value: String) {
    VideoCall("videoCall"),
    RejectVideoCall("rejectVideoCall"),
    AcceptVideoCall("acceptVideoCall"),
    Typing("typing"),
    MessageSent("messageSent"),
    MessageReceived("messageReceived"),
    MessageConfirmed("messageConfirmed"),
    FindPartner("findPartner"),
    AcceptJoinRoom("acceptJoinRoom"),
    BreakupPartner("breakupPartner"),
    BlockUser("blockUser"),
    CheckOnlinePartners("CheckOnlinePartners"),
    Missed("missed");

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Name matched ignoring case, so "CheckOnlinePartners" or "messagesent" both resolve;
         * unmatched or empty text gives Missed.
         */
        @JvmStatic
        fun from(type: String): SocketMessageType {
            values().find { it.name.lowercase() == type.lowercase() }?.let {
                return it
            }
            return Missed
        }
    }
}
