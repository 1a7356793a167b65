package com.fenvaro.compass2.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The Qibla pointer at the dial's centre: a green needle from the centre to the top edge, which
 * the screen turns toward the Qibla bearing.
 */
class QiblaCompassView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val needlePaint = Paint().apply {
        isAntiAlias = true
        color = Color.parseColor("#2E9E5B")
        style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = minOf(width, height) / 2f
        DigitalCompassView.drawNeedle(canvas, width / 2f, height / 2f, 0, size, size / 6f, needlePaint)
    }
}
