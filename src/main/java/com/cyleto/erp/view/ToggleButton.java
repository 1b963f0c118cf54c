/*
 * A switch drawn on a canvas: a 5:3 rounded track, green when on and grey when off, with a white
 * knob at the right or left end. A click flips the state and notifies OnToggleChanged. toggleOn()
 * and toggleOff() set the state from code without notifying.
 */
package com.cyleto.erp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 开关按钮：点击切换开和关，开时绿色滑块在右边
 */
public class ToggleButton extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean toggleOn;
    private OnToggleChanged onToggleChanged;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    private void toggle() {
        toggleOn = !toggleOn;
        invalidate();
        if (onToggleChanged != null) onToggleChanged.onToggle(toggleOn);
    }

    public void toggleOn() {
        toggleOn = true;
        invalidate();
    }

    public void toggleOff() {
        toggleOn = false;
        invalidate();
    }

    public void setOnToggleChanged(OnToggleChanged onToggleChanged) {
        this.onToggleChanged = onToggleChanged;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        // Prefers 50dp wide and 3/5 of that tall, computed in integers: e.g. 100px wide gives
        // 60px, and 101px gives 20*3 = 60px.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(width / 5 * 3, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Fits the largest 5:3 track into the view, left-aligned and centered vertically: a 200x60
        // view gives h=60 and w=100, leaving 100px empty on the right.
        float h = Math.min(getHeight(), getWidth() / 5f * 3);
        float w = h / 3 * 5;
        float top = (getHeight() - h) / 2;
        float radius = h / 2;
        paint.setColor(toggleOn ? 0xff4cd964 : 0xffe1e3e6);
        rect.set(0, top, w, top + h);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(0xffffffff);
        float cx = toggleOn ? w - radius : radius;
        // The knob is 2px smaller than the track radius, so a ring of track color shows around it.
        canvas.drawCircle(cx, top + radius, radius - 2, paint);
    }

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }
}
