package net.fenvaro.android.xmlparser.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/** A spinner of two arcs turning opposite ways, one inside the other. */
public final class DoubleCircleBuilder extends ZLoadingBuilder {
    public DoubleCircleBuilder(Context context) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void draw(Canvas canvas, Rect bounds, float progress) {
        float inset = paint.getStrokeWidth();
        RectF outer = new RectF(bounds);
        outer.inset(inset, inset);
        canvas.drawArc(outer, 360 * progress, 270, false, paint);
        outer.inset(outer.width() / 4, outer.height() / 4);
        canvas.drawArc(outer, -360 * progress, 270, false, paint);
    }
}
