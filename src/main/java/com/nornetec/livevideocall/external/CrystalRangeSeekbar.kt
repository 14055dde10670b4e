/*
 * Custom View that draws a grey track, a coloured segment between the two selected values and a
 * circle at each value. The setters only store numbers; apply() clamps the start values into the
 * bounds, reports them and redraws. On touch-down the nearer thumb is chosen, and moves and the
 * lift then drag it without crossing the other thumb. Each change is reported as rounded Ints, and
 * setting a listener reports the current range at once. xOf and valueOf convert between values and
 * pixels along the track.
 */
package com.nornetec.livevideocall.external

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A seek bar with a minimum and a maximum thumb on one track. Set the bounds and the start values,
 * then call apply(); the listener hears each change of the selected range.
 */
class CrystalRangeSeekbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * A fun interface, so a Kotlin lambda can be passed; the values arrive as boxed Ints.
     */
    fun interface OnRangeSeekbarChangeListener {
        fun valueChanged(minValue: Number, maxValue: Number)
    }

    private val density = resources.displayMetrics.density
    /**
     * Ten density-independent pixels, converted to pixels; it also insets both track ends.
     */
    private val thumbRadius = 10 * density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.LTGRAY
        strokeWidth = 4 * density
    }
    private val rangePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF3F51B5.toInt()
        strokeWidth = 4 * density
    }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFF4081.toInt() }

    private var minValue = 0f
    private var maxValue = 100f
    private var minStartValue = 0f
    private var maxStartValue = 100f
    private var selectedMin = 0f
    private var selectedMax = 100f
    /**
     * Chosen on ACTION_DOWN and kept for the rest of the gesture.
     */
    private var dragsMin = true
    private var listener: OnRangeSeekbarChangeListener? = null

    /**
     * Nothing is clamped, reported or redrawn until apply().
     */
    fun setMinValue(value: Float): CrystalRangeSeekbar {
        minValue = value
        return this
    }

    fun setMaxValue(value: Float): CrystalRangeSeekbar {
        maxValue = value
        return this
    }

    fun setMinStartValue(value: Float): CrystalRangeSeekbar {
        minStartValue = value
        return this
    }

    fun setMaxStartValue(value: Float): CrystalRangeSeekbar {
        maxStartValue = value
        return this
    }

    /** Puts the thumbs on the start values, kept within the bounds, and reports the range. */
    fun apply() {
        // coerceIn throws IllegalArgumentException when minValue is above maxValue, so the bounds
        // must be ordered.
        selectedMin = minStartValue.coerceIn(minValue, maxValue)
        // With bounds 18..60 and starts 25 and 20, selectedMin is 25 and selectedMax is raised to
        // 25.
        selectedMax = maxStartValue.coerceIn(selectedMin, maxValue)
        notifyChange()
        invalidate()
    }

    fun setOnRangeSeekbarChangeListener(listener: OnRangeSeekbarChangeListener?) {
        this.listener = listener
        notifyChange()
    }

    private fun notifyChange() {
        // The values are rounded to whole numbers, for example 24.6 to 25.
        listener?.valueChanged(selectedMin.roundToInt(), selectedMax.roundToInt())
    }

    private fun xOf(value: Float): Float {
        // A span of zero or less is replaced by 1 to avoid dividing by zero. At width 200 px,
        // radius 10 px and bounds 0..100, value 50 gives 10 + 0.5 * 180 = 100.
        val span = (maxValue - minValue).takeIf { it > 0 } ?: 1f
        return thumbRadius + (value - minValue) / span * (width - 2 * thumbRadius)
    }

    private fun valueOf(x: Float): Float {
        // This inverts xOf, with the result clamped into the bounds, so touches past either end
        // pin to minValue or maxValue.
        val track = (width - 2 * thumbRadius).takeIf { it > 0 } ?: 1f
        return (minValue + (x - thumbRadius) / track * (maxValue - minValue)).coerceIn(minValue, maxValue)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is three thumb radii unless the spec forces another size.
        val height = resolveSize((3 * thumbRadius).toInt(), heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val y = height / 2f
        canvas.drawLine(thumbRadius, y, width - thumbRadius, y, trackPaint)
        canvas.drawLine(xOf(selectedMin), y, xOf(selectedMax), y, rangePaint)
        canvas.drawCircle(xOf(selectedMin), y, thumbRadius, thumbPaint)
        canvas.drawCircle(xOf(selectedMax), y, thumbRadius, thumbPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A tie picks the min thumb, so overlapping thumbs always move the minimum.
                dragsMin = abs(event.x - xOf(selectedMin)) <= abs(event.x - xOf(selectedMax))
                // This stops a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {}
            else -> return super.onTouchEvent(event)
        }
        val value = valueOf(event.x)
        // The dragged thumb stops at the other one, so selectedMin never exceeds selectedMax.
        if (dragsMin) selectedMin = value.coerceAtMost(selectedMax) else selectedMax = value.coerceAtLeast(selectedMin)
        notifyChange()
        invalidate()
        return true
    }
}
