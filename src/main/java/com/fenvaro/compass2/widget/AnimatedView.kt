package com.fenvaro.compass2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import kotlin.math.abs

/**
 * A view that eases its rotation toward a target, a fifth of the way each frame, by the shorter
 * way round (from 350° to 10° through 0°, not back through 180°).
 */
open class AnimatedView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    View(context, attrs, defStyleAttr) {
    /** True while the rotation has not yet reached its target. */
    var animationOn = false
    private var targetRotation = 0f
    private val step = object : Runnable {
        override fun run() {
            val delta = targetRotation - rotation
            if (abs(delta) < 0.1f) {
                rotation = targetRotation % 360f
                animationOn = false
            } else {
                rotation += delta / 5f
                postOnAnimation(this)
            }
        }
    }

    /** Turns the view toward [degrees]. */
    fun rotateTo(degrees: Float) {
        var delta = (degrees - rotation) % 360f
        if (delta > 180f) delta -= 360f
        if (delta < -180f) delta += 360f
        targetRotation = rotation + delta
        if (!animationOn) {
            animationOn = true
            postOnAnimation(step)
        }
    }

    /** Back to 0° at once. */
    fun resetRotation() {
        removeCallbacks(step)
        animationOn = false
        targetRotation = 0f
        rotation = 0f
    }
}
