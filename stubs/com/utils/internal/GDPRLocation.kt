// Stand-in for the GDPR consent library's location result (not served by any registry).
package com.utils.internal

enum class GDPRLocation {
    UNDEFINED,
    IN_EEA,
    NOT_IN_EEA
}
