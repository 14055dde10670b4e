// Stand-in for the GDPR consent library's data handed to the "needs to be requested" callback (not
// served by any registry).
package com.utils.internal.helper

import com.utils.internal.GDPRLocation

class GDPRPreperationData(val location: GDPRLocation)
