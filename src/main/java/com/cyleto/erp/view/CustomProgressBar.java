/*
 * Draws a pill-shaped bar: a grey track across the full view, then a blue rounded fill whose width
 * is progress over max, capped at the full width.
 */
package com.cyleto.erp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆角横向进度条
 */
public class CustomProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int max = 100;
    private int progress;

    public CustomProgressBar(Context context) {
        this(context, null);
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProsBarMax(Integer max) {
        // Null becomes 0, and a max of 0 hides the fill.
        this.max = max == null ? 0 : max;
        invalidate();
    }

    public void setProsBarProgress(Integer progress) {
        this.progress = progress == null ? 0 : progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the height as corner radius makes both ends fully round.
        float radius = getHeight() / 2f;
        paint.setColor(0xffe1e3e6);
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Zero or negative values skip the fill, and a max of 0 never reaches the division.
        if (max > 0 && progress > 0) {
            paint.setColor(0xff00b4ff);
            // Example: progress 30 of max 100 on a 200 px view fills 60 px; progress 150 fills all
            // 200 px.
            rect.right = getWidth() * Math.min(1f, progress * 1f / max);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
