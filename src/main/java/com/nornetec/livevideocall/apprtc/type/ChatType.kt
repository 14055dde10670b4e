/*
 * Enumerates two chat kinds, VideoChat and AudioChat, with no fields or behavior.
 */
package com.nornetec.livevideocall.apprtc.type

enum class ChatType {
    VideoChat,
    AudioChat
}
