// Stand-in for the ad SDK's device checks before a video (the SDK is not served by any registry).
package com.cyratro.sdk.d

import android.app.ActivityManager
import android.content.Context
import android.os.PowerManager

object f {

    /** The screen is on. */
    fun g(context: Context): Boolean =
            (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isInteractive

    /** A low-RAM device, which gets no video. */
    fun h(context: Context): Boolean =
            (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).isLowRamDevice
}
