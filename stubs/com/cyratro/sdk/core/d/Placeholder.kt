// Stand-in for the ad SDK's creative (the SDK is not served by any registry): the placeholder
// banner, one solid shape with the word "Ad".
package com.cyratro.sdk.core.d

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView

internal fun placeholderView(context: Context): TextView = TextView(context).apply {
    text = "Ad"
    gravity = Gravity.CENTER
    textSize = 24f
    setTextColor(Color.WHITE)
    setBackgroundColor(Color.rgb(0x30, 0x60, 0xC0))
}
