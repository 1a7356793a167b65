/*
 * Animates a Drawable with a repeating linear 0-to-1 ValueAnimator lasting 1000 ms. Each frame
 * invalidates the drawable, and draw hands the bounds and the current fraction to the builder,
 * which does the painting. Alpha and color filter go onto the builder's paint, so they apply to
 * whatever the builder draws with it.
 */
package net.fenvaro.android.xmlparser.loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/** A loading spinner drawn by its builder, turning once a second while started. */
public final class ZLoadingDrawable extends Drawable implements Animatable {
    private final ZLoadingBuilder builder;
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

    public ZLoadingDrawable(ZLoadingBuilder builder) {
        this.builder = builder;
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        // Each animated frame asks for a redraw; without it the phase would change but nothing
        // would be redrawn.
        animator.addUpdateListener(animation -> invalidateSelf());
    }

    @Override
    public void draw(Canvas canvas) {
        builder.draw(canvas, getBounds(), (float) animator.getAnimatedValue());
    }

    @Override
    public void start() {
        animator.start();
    }

    @Override
    public void stop() {
        // cancel stops at the current fraction instead of jumping to the end value.
        animator.cancel();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void setAlpha(int alpha) {
        builder.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        builder.paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because setAlpha can lower the paint's alpha.
        return PixelFormat.TRANSLUCENT;
    }
}
