package com.elrorex.tasbeehhcounter.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.lansalor.support.AppUiUtils

/**
 * The statistics bar chart: one bar per day, as high as its value against the highest, with the
 * value above it and the day's date under it. Values are seconds when [setData] is told so (shown
 * as hh:mm:ss), else counts.
 */
class CustomBarGraphView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /** The bars drawn: each day's date and value. */
    var entries: List<Pair<String?, Int>> = emptyList()
        private set
    private var isTime = false
    private val density = resources.displayMetrics.density
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#1E7A4F") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#1B2A24")
        textSize = 10 * density
        textAlign = Paint.Align.CENTER
    }

    fun setData(entries: List<Pair<String?, Int>>, isTime: Boolean) {
        this.entries = entries
        this.isTime = isTime
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (entries.isEmpty()) return
        val max = entries.maxOf { it.second }.coerceAtLeast(1)
        val slot = width.toFloat() / entries.size
        val top = 16 * density
        val bottom = height - 16 * density
        entries.forEachIndexed { i, (date, value) ->
            val x = slot * i + slot / 2
            val barTop = bottom - (bottom - top) * value / max
            canvas.drawRect(x - slot / 4, barTop, x + slot / 4, bottom, barPaint)
            canvas.drawText(if (isTime) AppUiUtils.formatDuration(value.toLong()) else value.toString(), x, barTop - 3 * density, textPaint)
            // yyyy-MM-dd shows as MM-dd under its bar
            canvas.drawText(date?.takeLast(5) ?: "", x, height - 4 * density, textPaint)
        }
    }
}
