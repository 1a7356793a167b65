/*
 * Builds on CompassView: after the parent dial is drawn, it adds a face disc, north and south
 * needles, and nested rings at the centre that cover the needle bases. Its sizes come from its own
 * onSizeChanged, which repeats the parent's formula minus one more text height. While animationOn
 * is true, each draw calls invalidate, so frames keep coming until it turns false.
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
import kotlin.math.cos
import kotlin.math.sin

class DigitalCompassView(context: Context, attrs: AttributeSet?) : CompassView(context, attrs, 0) {
    /**
     * Equals the parent's radius minus the cardinal text size, the same value as the parent's
     * cardinalRadius.
     */
    private var dialRadius = 0f
    protected var faceCenterX: Float = 0f
    protected var faceCenterY: Float = 0f

    private var textSize = 0f
    private var cardinalTextSize = 0f
    private val facePaint:Paint
    private val ringPaint:Paint
    private val lightRingPaint:Paint
    private val northNeedlePaint:Paint
    private val southNeedlePaint:Paint
    init {
        facePaint = Paint().apply {
            isAntiAlias = true
            color = Color.parseColor("#22262B")
            style = Paint.Style.FILL
        }
        ringPaint = Paint().apply {
            isAntiAlias = true
            color = Color.parseColor("#0B0E12")
            style = Paint.Style.FILL
        }

        lightRingPaint = Paint().apply {
            isAntiAlias = true
            color = Color.parseColor("#F2F2F2")
            style = Paint.Style.FILL
        }

        northNeedlePaint = Paint().apply {
            isAntiAlias = true
            color = Color.parseColor("#F92223")
            style = Paint.Style.FILL
        }

        southNeedlePaint = Paint().apply {
            isAntiAlias = true
            color = Color.parseColor("#25A0F9")
            style = Paint.Style.FILL
        }
    }

    /**
     * Drawing order sets the layering: the face first, then the needles over it, then the rings
     * over the needle bases.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // At 1080 px wide and density 3, dialRadius is 387. That gives outerRadius 193.5,
        // ringRadius 64.5, needleWidth 94.5 and needleLength 283.5.
        val outerRadius = dialRadius / 2.0f
        canvas.drawCircle(faceCenterX, faceCenterY, outerRadius, facePaint)
        val ringRadius = outerRadius / 3f
        // The needle is 10dp wider than the ring radius, so its base sticks out past the rings. It
        // is 30dp longer than the face radius, so its tip passes the face edge.
        val needleWidth =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f,
                Resources.getSystem().displayMetrics) + ringRadius
        val needleLength =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30.0f,
                Resources.getSystem().displayMetrics) + outerRadius
        drawNeedle(canvas, faceCenterX, faceCenterY, 0, needleLength, needleWidth,
            northNeedlePaint)
        drawNeedle(canvas, faceCenterX, faceCenterY, 180, needleLength,
            needleWidth, southNeedlePaint)
        // The radii alternate between the two ring paints, shrinking by 3, 8 and 11dp. At density
        // 3 they are 64.5, 55.5, 40.5 and 31.5 px. If ringRadius is below 11dp, the last radius
        // goes negative and Canvas draws nothing for it.
        canvas.drawCircle(faceCenterX, faceCenterY, ringRadius, ringPaint)
        canvas.drawCircle(
            faceCenterX, faceCenterY, ringRadius - TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 3.0f, Resources.getSystem().displayMetrics
            ),
            lightRingPaint
        )
        canvas.drawCircle(
            faceCenterX, faceCenterY, ringRadius - TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 8.0f, Resources.getSystem().displayMetrics
            ),
            ringPaint
        )
        canvas.drawCircle(
            faceCenterX, faceCenterY, ringRadius - TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 11.0f, Resources.getSystem().displayMetrics
            ),
            lightRingPaint
        )
        // Requesting a redraw from inside onDraw keeps drawing in a loop while animationOn stays
        // true.
        if (animationOn) {
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        this.faceCenterX = (this.width.toFloat()) / 2.0f
        this.faceCenterY = (this.height.toFloat()) / 2.0f
        this.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            15.0f,
            Resources.getSystem().getDisplayMetrics()
        )
        this.cardinalTextSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16.0f,
            Resources.getSystem().getDisplayMetrics()
        )
        // At 1080 px wide and density 3 this is 540 - 45 - 60 - 48 = 387, as used in the example
        // in onDraw.
        this.dialRadius =
            ((if (this.width > this.height) this.height else this.width).toFloat()) / 2.0f - textSize -
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, Resources.getSystem().getDisplayMetrics()) -
                    cardinalTextSize
    }

    companion object{
        /**
         * Builds a triangle whose tip lies length away in the direction angle, with 0 pointing up
         * and angles running clockwise. The two base corners sit halfWidth from the centre, at
         * right angles to the tip. For angle 0, centre (540, 540), length 283.5 and width 94.5,
         * the tip is (540, 256.5) and the corners are (492.75, 540) and (587.25, 540). A new Path
         * is made for each call, and a null paint throws at the !!.
         */
        fun drawNeedle(
            canvas: Canvas,
            centerX: Float,
            centerY: Float,
            angle: Int,
            length: Float,
            width: Float,
            paint: Paint?
        ) {
            val path = Path()
            val tipRadians: Double = Math.toRadians((angle - 90).toDouble())
            val tipX = cos(tipRadians).toFloat() * length + centerX
            val tipY = length * sin(tipRadians).toFloat() + centerY
            val halfWidth = width / 2
            val leftCornerRadians = Math.toRadians((180 + angle).toDouble())
            val leftX = cos(leftCornerRadians).toFloat() * halfWidth + centerX
            val leftY = sin(leftCornerRadians).toFloat() * halfWidth + centerY
            val rightCornerRadians = Math.toRadians((angle + 360).toDouble())
            val rightX = cos(rightCornerRadians).toFloat() * halfWidth + centerX
            val rightY = halfWidth * sin(rightCornerRadians).toFloat() + centerY
            path.moveTo(tipX, tipY)
            path.lineTo(leftX, leftY)
            path.lineTo(rightX, rightY)
            path.close()
            canvas.drawPath(path, paint!!)
        }
    }
}
