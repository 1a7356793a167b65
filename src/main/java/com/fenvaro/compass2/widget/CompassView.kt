/*
 * Draws a circular dial with a tick every 6 degrees, longer ticks and degree labels every 30
 * degrees, and N, E, S and W letters inside the ring. The 0-degree tick, label and letter get
 * their own color. All geometry is worked out in onSizeChanged and only read in onDraw, so before
 * the first layout every distance is zero. Subclasses reuse radius, the centre and degreeFormat,
 * and draw on top after super.onDraw.
 */
package com.fenvaro.compass2.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import com.fenvaro.compass.qiblafinder.R
import java.text.DecimalFormat
import kotlin.math.cos
import kotlin.math.sin

open class CompassView : AnimatedView {
    /**
     * The radius of the ring the ticks sit on. Labels go outside it and the cardinal letters
     * inside it.
     */
    protected var radius: Float = 0f
    private var cardinalRadius: Float = 0f
    protected var centerX: Float = 0f
    protected var centerY: Float = 0f
    private var labelGap = 0f
    private var cardinalInset = 0f
    private var minorTickLength = 0f
    private var majorTickLength = 0f
    private val tickPaint: Paint
    private val highlightPaint: Paint
    private val textPaint: Paint
    private val cardinalTextPaint: Paint
    protected val degreeFormat: DecimalFormat

    constructor(context: Context, attrs: AttributeSet?):this(context, attrs, 0)

    /**
     * Every dp size is converted with the system display metrics, not the view's own context
     * resources.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int):super(context, attrs, defStyleAttr){
        tickPaint = Paint().apply {
            isAntiAlias = true
            color = Color.parseColor("#B7B8BA")
            strokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 2.0f, Resources.getSystem().displayMetrics
            )
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }

        highlightPaint = Paint().apply {
            isAntiAlias = true
            color = Color.WHITE
            strokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 2.5f, Resources.getSystem().displayMetrics
            )
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }

        textPaint = Paint().apply {
            isAntiAlias = true
            color = Color.WHITE
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 15.0f, Resources.getSystem().displayMetrics
            )
            textAlign = Paint.Align.CENTER
        }

        cardinalTextPaint = Paint().apply {
            isAntiAlias = true
            color = Color.WHITE
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 16.0f, Resources.getSystem().displayMetrics
            )
            textAlign = Paint.Align.CENTER
        }

        // Configured here but not used for drawing
        val accentPaint = Paint().apply {
            isAntiAlias = true
            color = context.getColor(R.color.main)
            strokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 2.5f, Resources.getSystem().displayMetrics
            )
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }

        // The "0" pattern prints whole numbers without decimals, so 30 becomes "30".
        degreeFormat = DecimalFormat("0")

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The loop covers 0 to 359 degrees. 60 values get a tick, 12 get a label and 4 get a
        // letter.
        for (i in 0 until 360) {
            // Subtracting 90 puts 0 at the top of the screen, because y grows downward, and makes
            // angles increase clockwise.
            val angle = Math.toRadians((i - 90).toDouble())
            val majorTick = i % 30 == 0
            if (i % 6 == 0) {
                val len = if (majorTick) majorTickLength else minorTickLength
                // Every tick starts minorTickLength inside the ring. Minor ticks end
                // minorTickLength outside it and major ticks end majorTickLength outside it; at
                // density 3 these are 18 px inside, and 18 or 42 px outside.
                val x0 = centerX + cos(angle) * (radius - minorTickLength)
                val y0 = centerY + sin(angle) * (radius - minorTickLength)
                val x1 = centerX + cos(angle) * (radius + len)
                val y1 = centerY + sin(angle) * (radius + len)
                // The color is set again on every tick because the 0-degree tick changes it, and
                // the next major tick would otherwise keep that color.
                highlightPaint.color =
                    if (i == 0) Color.parseColor("#F11F20") else Color.WHITE
                canvas.drawLine(
                    x0.toFloat(),
                    y0.toFloat(),
                    x1.toFloat(),
                    y1.toFloat(),
                    if (majorTick) {
                        highlightPaint
                    } else {
                        tickPaint
                    }
                )
            }

            if (majorTick) {
                // Labels sit one text height plus labelGap beyond the ring. The canvas is rotated
                // by the label's own angle around that point, so each number lies tangent to the
                // dial. The +10 offset is in raw pixels, not dp.
                val x = centerX + cos(angle) * (radius + textPaint.textSize + labelGap)
                val y = centerY + sin(angle) * (radius + textPaint.textSize + labelGap)
                canvas.save()
                canvas.rotate(i.toFloat(), x.toFloat(), y.toFloat())
                textPaint.color =
                    if (i == 0) Color.parseColor("#F11F20") else Color.WHITE
                canvas.drawText(degreeFormat.format(i.toLong()), x.toFloat(),
                    y.toFloat() + 10.0f, textPaint)
                canvas.restore()
                if (i % 90 == 0) {
                    // Letters are placed cardinalInset inside cardinalRadius, which already sits
                    // one cardinal text height inside the ring.
                    val cx =
                        (centerX + cos(angle) * (cardinalRadius - cardinalInset))
                    val cy = centerY + sin(angle) * (cardinalRadius - cardinalInset)
                    canvas.save()
                    canvas.rotate(i.toFloat(), cx.toFloat(), cy.toFloat())
                    cardinalTextPaint.color =
                        if (i == 0) Color.parseColor("#F11F20") else Color.WHITE
                    // Only 0, 90, 180 and 270 reach this when, so the empty-string branch is never
                    // taken.
                    val text: String = when (i) {
                        90 -> {
                            "E"
                        }

                        180 -> {
                            "S"
                        }

                        270 -> {
                            "W"
                        }

                        0 -> {
                            "N"
                        }

                        else -> {
                            ""
                        }
                    }

                    canvas.drawText(text, cx.toFloat(), cy.toFloat() + 10.0f,
                        cardinalTextPaint)
                    canvas.restore()
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height spec is replaced by the width spec, as in the indicator view, so the dial is
        // measured from its width constraint.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        this.centerX = (this.width.toFloat()) / 2.0f
        this.centerY = (this.height.toFloat()) / 2.0f
        // The radius is half the shorter side, minus the label text size, minus 20dp. At 1080x1080
        // and density 3 that is 540 - 45 - 60 = 435, giving cardinalRadius 387, labels at 510 and
        // major tick ends at 477.
        this.radius =
            ((if (this.width > this.height) this.height else this.width).toFloat()) / 2.0f - textPaint.textSize -
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f,
                        Resources.getSystem().displayMetrics)
        this.cardinalRadius = radius - cardinalTextPaint.textSize
        this.labelGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f,
            Resources.getSystem().displayMetrics)
        this.cardinalInset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f,
            Resources.getSystem().displayMetrics)
        this.minorTickLength =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f,
                Resources.getSystem().displayMetrics)
        this.majorTickLength =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14.0f,
                Resources.getSystem().displayMetrics)
    }
}
