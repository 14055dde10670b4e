/*
 * Turns a status string into a UserStatus by case-insensitive match on constant names, defaulting
 * to Offline.
 */
package com.nornetec.livevideocall.model.types

enum class UserStatus(val value: String) {
    Online("online"),
    Offline("offline"),
    Typing("typing");

    companion object {
        @JvmStatic
        fun from(type: String): UserStatus {
            return UserStatus.values().find { it.name.lowercase() == type.lowercase() } ?: Offline
        }
    }
}
