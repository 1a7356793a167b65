package net.fenvaro.android.xmlparser.loading;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/** Draws one frame of a loading spinner; progress runs from 0 to 1 each turn. */
public abstract class ZLoadingBuilder {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ZLoadingBuilder setColor(int color) {
        paint.setColor(color);
        return this;
    }

    protected abstract void draw(Canvas canvas, Rect bounds, float progress);
}
