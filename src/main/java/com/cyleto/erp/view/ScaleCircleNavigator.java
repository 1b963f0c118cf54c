/*
 * Draws one circle per page in a centered row for a MagicIndicator pager and follows the pager's
 * scrolling. onPageScrolled and onPageSelected record the current page and the fraction scrolled
 * toward the next. onDraw grows those two circles between the small and large radius and colors
 * whichever is past halfway. A tap is mapped to the horizontally nearest circle and reported
 * through OnCircleClickListener. Nothing but padding is measured or drawn until setCircleCount is
 * called.
 */
package com.cyleto.erp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * 圆点指示器：一页一个圆点，当前页的圆点变大变色，点击圆点回调它的下标
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {
    private final int minRadius;
    private final int maxRadius;
    private final int circleSpacing;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int circleCount;
    private int normalCircleColor = 0xff888888;
    private int selectedCircleColor = 0xff000000;
    /**
     * The page the pager reports as current, and the fraction from 0 to 1 scrolled from it toward
     * the next page.
     */
    private int currentIndex;
    private float scrollOffset;
    private OnCircleClickListener circleClickListener;

    public ScaleCircleNavigator(Context context) {
        super(context);
        minRadius = dp(3);
        maxRadius = dp(4);
        circleSpacing = dp(8);
    }

    private int dp(int dp) {
        // The result is truncated, e.g. 3dp at density 1.5 is 4.5px and becomes 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setCircleCount(int count) {
        circleCount = count;
        requestLayout();
        invalidate();
    }

    public void setNormalCircleColor(int color) {
        normalCircleColor = color;
        invalidate();
    }

    public void setSelectedCircleColor(int color) {
        selectedCircleColor = color;
        invalidate();
    }

    public void setCircleClickListener(OnCircleClickListener listener) {
        circleClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example at density 2 with 5 circles: 5*8*2 + 4*16 = 144px plus horizontal padding, and a
        // height of 16px plus vertical padding.
        int width = circleCount * maxRadius * 2 + Math.max(0, circleCount - 1) * circleSpacing + getPaddingLeft() + getPaddingRight();
        int height = maxRadius * 2 + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float circleX(int index) {
        float total = circleCount * maxRadius * 2 + Math.max(0, circleCount - 1) * circleSpacing;
        // Centers the row in the full view width, so padding only affects the measured size, not
        // where the circles sit.
        float start = (getWidth() - total) / 2f;
        return start + maxRadius + index * (maxRadius * 2 + circleSpacing);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        for (int i = 0; i < circleCount; i++) {
            float weight = 0;
            // Example at density 2, position 2 and offset 0.3: circle 2 gets weight 0.7, a radius
            // of 6+2*0.7 = 7.4px and the selected color; circle 3 gets 0.3, 6.6px and the normal
            // color.
            if (i == currentIndex) weight = 1 - scrollOffset;
            else if (i == currentIndex + 1) weight = scrollOffset;
            paint.setColor(weight >= 0.5f ? selectedCircleColor : normalCircleColor);
            canvas.drawCircle(circleX(i), y, minRadius + (maxRadius - minRadius) * weight, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The down event is claimed only when a listener is set, and that is what lets the
            // later up event reach this view.
            return circleClickListener != null;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && circleClickListener != null && circleCount > 0) {
            int nearest = 0;
            // Only x is compared; on a tie the lower index wins because the comparison is strict.
            for (int i = 1; i < circleCount; i++) {
                if (Math.abs(circleX(i) - event.getX()) < Math.abs(circleX(nearest) - event.getX())) {
                    nearest = i;
                }
            }
            circleClickListener.onClick(nearest);
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentIndex = position;
        scrollOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        scrollOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        requestLayout();
        invalidate();
    }

    public interface OnCircleClickListener {
        void onClick(int index);
    }
}
