/*
 * Draws one anti-aliased green line, 3 px wide, between two points; setXY stores both ends and
 * invalidates, so onDraw repaints with them.
 */
package com.selsaria.project.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * 两点之间的连线
 */
public class LineView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Coordinates are in the view's own pixels and stay at 0 until setXY is first called.
     */
    private float x1, y1, x2, y2;

    public LineView(Context context) {
        super(context);
        paint.setColor(Color.GREEN);
        paint.setStrokeWidth(3);
    }

    public void setXY(float x1, float y1, float x2, float y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLine(x1, y1, x2, y2, paint);
    }
}
