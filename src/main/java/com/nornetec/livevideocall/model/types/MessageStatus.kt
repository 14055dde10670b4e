/*
 * Message delivery stages, printed as their value.
 */
package com.nornetec.livevideocall.model.types

enum class MessageStatus(val value: String) {
    Created("created"),
    Sent("sent"),
    Delivered("delivered"),
    Precessed("processed");

    override fun toString() = value

    companion object {
        /**
         * Matches the lowercased input against value, so "PROCESSED" gives Precessed; otherwise
         * Created.
         */
        @JvmStatic
        fun from(type: String) =
            values().find { it.value == type.lowercase() } ?: Created
    }
}
