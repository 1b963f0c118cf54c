/*
 * A vertical wheel that draws a list of strings around a center row; the center row is the
 * selection. Touch drags shift a pixel offset, and each time the offset passes half a row the
 * selected index steps by one and the offset is reduced by a row. On release the offset returns to
 * 0 and the listener gets the selected text. Drawing and touch share selectedIndex, moveOffset and
 * itemHeight, and itemHeight is set only in onDraw.
 */
package com.cyleto.erp.view.calendarView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择一列文字：中间一项是选中项，手指拖动滚动，松开后停在最近的一项上并回调
 */
public class DatePickerView extends View {
    /**
     * Number of rows that fit in the view's height; the center one is the selection.
     */
    private static final int SHOW_COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> dataList = new ArrayList<>();
    private int selectedIndex;
    /**
     * Pixel shift of all rows from their rest positions; positive while the finger moves down, and
     * kept within about half a row while the list can still step.
     */
    private float moveOffset;
    private float lastY;
    /**
     * Stays 0 until the first draw, and onTouchEvent ignores drags until then.
     */
    private float itemHeight;
    private final float maxTextSize;
    private final float minTextSize;
    private boolean canScroll = true;
    private boolean isLoop = true;
    private onSelectListener selectListener;

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        // The farthest rows shrink to 70% of the 18sp center size.
        minTextSize = maxTextSize * 0.7f;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<String> data) {
        dataList.clear();
        if (data != null) dataList.addAll(data);
        // Keeps the old index but clamps it to the new list; an empty list gives 0.
        selectedIndex = Math.min(selectedIndex, Math.max(0, dataList.size() - 1));
        moveOffset = 0;
        invalidate();
    }

    public void setSelected(int index) {
        // Out-of-range indexes are ignored without changing the current selection.
        if (index >= 0 && index < dataList.size()) {
            selectedIndex = index;
            moveOffset = 0;
            invalidate();
        }
    }

    public void setSelected(String text) {
        // indexOf returns -1 for missing text, which the range check then ignores.
        setSelected(dataList.indexOf(text));
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.selectListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ten text heights, so with five rows each row is twice the largest text size tall.
        int height = (int) (maxTextSize * 2 * SHOW_COUNT);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (dataList.isEmpty()) return;
        itemHeight = getHeight() / (float) SHOW_COUNT;
        // half is 3, so one extra row is drawn past each visible edge and partial rows show while
        // dragging.
        int half = SHOW_COUNT / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = selectedIndex + i;
            if (isLoop) {
                // Wraps negative indexes too: with 12 items, index -1 becomes ((-1 % 12) + 12) %
                // 12 = 11.
                index = ((index % dataList.size()) + dataList.size()) % dataList.size();
            } else if (index < 0 || index >= dataList.size()) {
                continue;
            }
            float distance = i * itemHeight + moveOffset;
            // Example with itemHeight 100: a row 150px from center gets scale 1 - 150/300 = 0.5,
            // halfway between the smallest and largest text size; rows 300px or more away get 0.
            float scale = Math.max(0, 1 - Math.abs(distance) / (itemHeight * half));
            paint.setTextSize(minTextSize + (maxTextSize - minTextSize) * scale);
            paint.setColor(0xff253747);
            // Alpha runs from 80 at the edges to 255 at the center.
            paint.setAlpha((int) (80 + 175 * scale));
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Subtracting half of ascent plus descent centers the glyphs vertically on the row
            // position instead of on the baseline.
            float y = getHeight() / 2f + distance - (fm.ascent + fm.descent) / 2;
            canvas.drawText(dataList.get(index), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Locked, empty or not-yet-drawn wheels hand the event to View unchanged.
        if (!canScroll || dataList.isEmpty() || itemHeight == 0) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps parent scrolling containers from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                moveOffset += event.getY() - lastY;
                lastY = event.getY();
                // 每移动一项的高度，选中项移动一项
                while (moveOffset > itemHeight / 2 && (isLoop || selectedIndex > 0)) {
                    selectedIndex = isLoop ? (selectedIndex - 1 + dataList.size()) % dataList.size() : selectedIndex - 1;
                    moveOffset -= itemHeight;
                }
                while (moveOffset < -itemHeight / 2 && (isLoop || selectedIndex < dataList.size() - 1)) {
                    selectedIndex = isLoop ? (selectedIndex + 1) % dataList.size() : selectedIndex + 1;
                    moveOffset += itemHeight;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The release snaps to the current index, dropping any leftover partial offset.
                moveOffset = 0;
                invalidate();
                // Fires on every release or cancel, even if the selection did not change.
                if (selectListener != null) selectListener.onSelect(dataList.get(selectedIndex));
                break;
            default:
                break;
        }
        return true;
    }

    public interface onSelectListener {
        void onSelect(String text);
    }
}
