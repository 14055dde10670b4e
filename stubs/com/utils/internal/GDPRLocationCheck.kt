// Stand-in for the GDPR consent library's location checks (not served by any registry).
package com.utils.internal

/** Ways to tell whether the user is in the EEA. INTERNET has no lookup service here: unknown. */
enum class GDPRLocationCheck {
    INTERNET,
    LOCALE,
    TIMEZONE
}
