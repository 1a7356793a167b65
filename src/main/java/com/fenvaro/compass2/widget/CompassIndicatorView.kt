/*
 * Draws one small filled triangle, pointing down, centred on the top edge of the view. The path is
 * rebuilt whenever the size changes, and onDraw only fills that path.
 */
package com.fenvaro.compass2.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

class CompassIndicatorView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {
    private val indicatorPaint = Paint()
    private val indicatorPath = Path()
    init {
        indicatorPaint.isAntiAlias = true
        indicatorPaint.style = Paint.Style.FILL
        indicatorPaint.color = Color.parseColor("#ffff4444")
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(indicatorPath, indicatorPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec is passed as the height spec too, so the measured height follows the
        // width constraint.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The triangle is 10dp wide and 8dp tall. At density 3 and w = 300 that gives a tip at
        // (150, 24) and top corners at (135, 0) and (165, 0).
        val indicatorWidth =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10.0f,
                Resources.getSystem().getDisplayMetrics()
            )
        val indicatorHeight =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8f,
                Resources.getSystem().getDisplayMetrics()
            )
        // The reset is needed because onSizeChanged can run more than once; without it, each new
        // triangle would be added to the old ones.
        indicatorPath.reset()
        indicatorPath.moveTo(w / 2.0f, indicatorHeight)
        indicatorPath.lineTo(w / 2.0f - indicatorWidth / 2.0f, 0.0f)
        indicatorPath.lineTo(w / 2.0f + indicatorWidth / 2.0f, 0.0f)
        indicatorPath.close()
        invalidate()
    }
}
