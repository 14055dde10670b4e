/*
 * Message content kinds, printed as their lowercase value.
 */
package com.nornetec.livevideocall.model.types

enum class MessageType(val value: String) {
    Text("text"),
    Image("image"),
    Date("date");

    override fun toString() = value

    companion object {
        /**
         * Case-insensitive name match; anything else falls back to Text.
         */
        @JvmStatic
        fun from(type: String) =
            values().find { it.name.lowercase() == type.lowercase() } ?: Text
    }
}
