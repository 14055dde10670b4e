// Stand-in for the GDPR consent library's ad network entry (not served by any registry).
package com.utils.internal

/** An ad network the consent is asked for; its name is shown in the dialog. */
class GDPRNetwork(val name: String)
