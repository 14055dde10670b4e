// Stand-in for the GDPR consent library's stored answer (not served by any registry).
package com.utils.internal

class GDPRConsentState(val consent: GDPRConsent, val location: GDPRLocation)
