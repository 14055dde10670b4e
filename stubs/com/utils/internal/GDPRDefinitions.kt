// Stand-in for the GDPR consent library's list of known ad networks (not served by any registry).
package com.utils.internal

object GDPRDefinitions {
    val STARTIO = GDPRNetwork("StartIO")
}
