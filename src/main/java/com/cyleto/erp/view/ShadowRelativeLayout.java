/*
 * Draws a white rounded rectangle with a soft shadow behind its children. The constructor adds a
 * 5dp inset to the padding, and the card is drawn inset by the same amount, which leaves room for
 * the shadow blur. The corner radius equals the shadow radius.
 */
package com.cyleto.erp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 白色圆角卡片，四周带阴影
 */
public class ShadowRelativeLayout extends RelativeLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float shadowRadius;
    private final float cornerRadius;

    public ShadowRelativeLayout(Context context) {
        this(context, null);
    }

    public ShadowRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadowRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        cornerRadius = shadowRadius;
        int padding = (int) shadowRadius;
        setPadding(getPaddingLeft() + padding, getPaddingTop() + padding, getPaddingRight() + padding, getPaddingBottom() + padding);
        // Before API 28, hardware acceleration supports shadow layers only on text, so the rounded
        // rectangle's shadow needs software rendering.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        paint.setColor(0xffffffff);
        paint.setShadowLayer(shadowRadius, 0, 0, 0x33000000);
        // Layouts skip onDraw by default; without this the card is never drawn.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(shadowRadius, shadowRadius, getWidth() - shadowRadius, getHeight() - shadowRadius);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        super.onDraw(canvas);
    }
}
