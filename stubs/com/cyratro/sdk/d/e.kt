// Stand-in for the ad SDK's network check (the SDK is not served by any registry).
package com.cyratro.sdk.d

import android.content.Context
import android.net.ConnectivityManager

object e {

    @Suppress("DEPRECATION")
    fun c(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
