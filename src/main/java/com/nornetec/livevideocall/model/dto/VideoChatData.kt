/*
 * Bundles a video chat action with partner, room and type strings, all required.
 */
package com.nornetec.livevideocall.model.dto

import java.io.Serializable

data class VideoChatData(
    val action: String,
    val partnerId: String,
    val roomId: String,
    val type: String
) : Serializable
