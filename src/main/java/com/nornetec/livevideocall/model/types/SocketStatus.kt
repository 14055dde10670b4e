/*
 * Connection and activity states: offline, online, searching, or in a call.
 */
package com.nornetec.livevideocall.model.types

enum class SocketStatus {
    Offline,
    Online,
    InSearch,
    InCall
}
