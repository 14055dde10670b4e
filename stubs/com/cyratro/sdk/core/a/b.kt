// Stand-in for the ad SDK's broadcast actions (the SDK is not served by any registry).
package com.cyratro.sdk.core.a

import java.util.UUID

object b {

    /** A fresh action for one load: its presenter's events are sent to it. */
    fun a(): String = "com.cyratro.sdk.banner.${UUID.randomUUID()}"

    /** The action every banner listens to. */
    fun b(): String = "com.cyratro.sdk.banner.ALL"
}
