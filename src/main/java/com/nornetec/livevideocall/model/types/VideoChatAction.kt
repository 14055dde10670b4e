/*
 * Turns an action string into a VideoChatAction by comparing it case-insensitively with the
 * constant names, so "STARTCALL" gives StartCall and anything unmatched becomes Idle.
 */
package com.nornetec.livevideocall.model.types

enum class VideoChatAction(val value: String) {
    StartCall("startCall"),
    RejectCall("rejectCall"),
    AcceptCall("acceptCall"),
    JoinRoom("joinRoom"),
    Idle("idle");

    companion object {
        @JvmStatic
        fun from(type: String): VideoChatAction {
            return VideoChatAction.values().find { it.name.lowercase() == type.lowercase() } ?: Idle
        }
    }
}
