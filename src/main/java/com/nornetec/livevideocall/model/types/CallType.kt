/*
 * Call kinds; from matches names case-insensitively and falls back to Simultaneous, and toString
 * yields the name, not value.
 */
package com.nornetec.livevideocall.model.types

enum class CallType(val value: String) {
    DirectCall("directCall"),
    IncomeCall("incomeCall"),
    Simultaneous("simultaneous");

    companion object {
        @JvmStatic
        fun from(type: String) = values()
            .find { it.name.lowercase() == type.lowercase() }
            ?: Simultaneous
    }
}
