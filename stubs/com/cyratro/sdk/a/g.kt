// Stand-in for the ad SDK's impression count (the SDK is not served by any registry).
package com.cyratro.sdk.a

import android.content.Context

object g {

    private const val PREFS = "ads_sdk"
    private const val IMPRESSIONS = "impressions"

    fun a(context: Context): Int =
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(IMPRESSIONS, 0)

    fun a(context: Context, count: Int) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putInt(IMPRESSIONS, count)
                .apply()
    }
}
