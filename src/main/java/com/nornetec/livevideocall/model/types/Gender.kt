/*
 * Gender choices with lowercase values; toString still gives the capitalized name.
 */
package com.nornetec.livevideocall.model.types

enum class Gender(val value: String) {
    Male("male"),
    Female("female"),
    Unspecified("unspecified");

    companion object {
        /**
         * Case-insensitive name match; unmatched or empty input returns Male.
         */
        @JvmStatic
        fun from(type: String): Gender {
            values().firstOrNull() {
                it.name.lowercase() == type.lowercase()
            }?.let {
                return it
            }
            return Male
        }
    }
}
