// Stand-in for the GDPR consent library's dialog setup (not served by any registry).
package com.utils.internal

class GDPRSetup(vararg val networks: GDPRNetwork) {

    var allowNoConsent = true
        private set
    var forceSelection = false
        private set
    var locationChecks: List<GDPRLocationCheck> = emptyList()
        private set

    /** Whether the dialog offers a "no consent" choice. */
    fun withAllowNoConsent(allow: Boolean): GDPRSetup = apply { allowNoConsent = allow }

    /** A forced selection can't be cancelled: the user must pick one of the choices. */
    fun withForceSelection(force: Boolean): GDPRSetup = apply { forceSelection = force }

    fun withCheckRequestLocation(vararg checks: GDPRLocationCheck): GDPRSetup =
            apply { locationChecks = checks.toList() }
}
