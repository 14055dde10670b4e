// Stand-in for the GDPR consent library's consent values (not served by any registry).
package com.utils.internal

enum class GDPRConsent {
    UNKNOWN,
    NO_CONSENT,
    NON_PERSONAL,
    PERSONAL
}
