/*
 * Follow relation direction, with a string value equal to each constant's name.
 */
package com.nornetec.livevideocall.model.types

enum class FollowType(val value: String) {
    Follower("Follower"),
    Following("Following");

    companion object {
        /**
         * Case-insensitive name lookup; unmatched input returns Follower.
         */
        @JvmStatic
        fun from(type: String): FollowType {
            values().firstOrNull() {
                it.name.lowercase() == type.lowercase()
            }?.let {
                return it
            }
            return Follower
        }
    }
}
