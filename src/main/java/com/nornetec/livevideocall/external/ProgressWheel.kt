package com.nornetec.livevideocall.external

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * An indeterminate progress wheel: an arc that keeps turning while the view is shown.
 */
class ProgressWheel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 4 * resources.displayMetrics.density
        color = Color.WHITE
    }
    private val bounds = RectF()
    private var angle = 0f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = paint.strokeWidth / 2
        bounds.set(inset, inset, width - inset, height - inset)
        canvas.drawArc(bounds, angle, 270f, false, paint)
        // One degree step per frame at 60 fps is a turn in six seconds; six degrees make it one.
        angle = (angle + 6f) % 360f
        if (isShown) postInvalidateOnAnimation()
    }
}
