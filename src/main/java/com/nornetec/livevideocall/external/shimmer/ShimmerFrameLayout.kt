package com.nornetec.livevideocall.external.shimmer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A FrameLayout that sweeps a light band across its children while it is shown.
 */
class ShimmerFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val paint = Paint()
    private var offset = 0f

    init {
        setWillNotDraw(false)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (width == 0) return
        val band = width / 3f
        val start = offset * (width + band) - band
        paint.shader = LinearGradient(
            start, 0f, start + band, 0f,
            intArrayOf(Color.TRANSPARENT, 0x66FFFFFF, Color.TRANSPARENT), null, Shader.TileMode.CLAMP
        )
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        // A sweep takes about a second and a half at 60 frames a second.
        offset = (offset + 0.011f) % 1f
        if (isShown) postInvalidateOnAnimation()
    }
}
