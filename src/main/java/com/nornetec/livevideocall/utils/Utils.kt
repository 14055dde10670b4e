/*
 * Supplies full physical display metrics, cached once per process.
 */
package com.nornetec.livevideocall.utils

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

object Utils {
    private var displayMetrics: DisplayMetrics? = null

    fun getMetrics(context: Context): DisplayMetrics {
        // The first result is reused whatever context later calls pass.
        if (displayMetrics != null) return displayMetrics!!
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        displayMetrics = DisplayMetrics()
        // getRealMetrics reports the whole display, including system decoration areas.
        wm.defaultDisplay.getRealMetrics(displayMetrics)
        return displayMetrics!!
    }
}
