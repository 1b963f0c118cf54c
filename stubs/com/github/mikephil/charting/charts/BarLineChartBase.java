// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0 API), which no registry serves.
// Base of the charts with axes (line and bar charts): an x axis and a left and a right y axis.
// The data is plotted against the x axis and the left y axis; each axis draws its labels, line
// and grid lines when enabled. A horizontal chart (HorizontalBarChart) runs x up the left side
// and y along the top (left axis) and bottom (right axis).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private boolean mDrawGridBackground = true;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** Whether the content area gets a light grey background. */
    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** The chart is not zoomed by gestures, so this changes nothing. */
    public void setPinchZoom(boolean enabled) {
    }

    /** The chart is not zoomed by gestures, so this changes nothing. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** The chart is not zoomed by gestures, so this changes nothing. */
    public void setScaleXEnabled(boolean enabled) {
    }

    /** The chart is not zoomed by gestures, so this changes nothing. */
    public void setScaleYEnabled(boolean enabled) {
    }

    /** The chart is not dragged, so this changes nothing. */
    public void setDragEnabled(boolean enabled) {
    }

    protected boolean isHorizontal() {
        return false;
    }

    /** Room added on both sides of the data's x bounds (half a bar for bar charts). */
    protected float xPadding() {
        return 0f;
    }

    /** Whether the y range always takes in 0 (bars grow from 0). */
    protected boolean yFromZero() {
        return false;
    }

    private void calculateAxes() {
        float yMin = mData.getYMin();
        float yMax = mData.getYMax();
        if (yFromZero()) {
            yMin = Math.min(0f, yMin);
            yMax = Math.max(0f, yMax);
        }
        mXAxis.calculate(mData.getXMin() - xPadding(), mData.getXMax() + xPadding());
        mAxisLeft.calculate(yMin, yMax);
        mAxisRight.calculate(yMin, yMax);
    }

    /** The pixel of a data point, y measured on the given axis. */
    protected MPPointF toPixels(float x, float y, AxisBase yAxis) {
        RectF c = mViewPortHandler.getContentRect();
        float fx = (x - mXAxis.getAxisMinimum()) / (mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum());
        float fy = (y - yAxis.getAxisMinimum()) / (yAxis.getAxisMaximum() - yAxis.getAxisMinimum());
        if (isHorizontal()) {
            return new MPPointF(c.left + fy * c.width(), c.bottom - fx * c.height());
        }
        return new MPPointF(c.left + fx * c.width(), c.bottom - fy * c.height());
    }

    /** The pixel of a data point, y on the left axis and grown by the animation phase. */
    protected MPPointF toPixels(float x, float y) {
        return toPixels(x, y * mPhaseY, mAxisLeft);
    }

    private float maxLabelWidth(AxisBase axis) {
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        float width = 0;
        for (float v : axis.labelValues()) {
            width = Math.max(width, mTextPaint.measureText(axis.getValueFormatter().getFormattedValue(v, axis)));
        }
        return width;
    }

    private float labelHeight(AxisBase axis) {
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        return mTextPaint.getFontSpacing();
    }

    @Override
    protected float[] contentOffsets() {
        calculateAxes();
        float[] offsets = {dp(5), dp(5), dp(5), dp(5)};
        if (mXAxis.isEnabled()) {
            if (isHorizontal()) {
                offsets[0] += maxLabelWidth(mXAxis) + dp(mXAxis.getXOffset());
            } else {
                offsets[mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? 1 : 3] += labelHeight(mXAxis) + dp(mXAxis.getYOffset());
            }
        }
        if (mAxisLeft.isEnabled()) {
            if (isHorizontal()) {
                offsets[1] += labelHeight(mAxisLeft) + dp(mAxisLeft.getYOffset());
            } else {
                offsets[0] += maxLabelWidth(mAxisLeft) + dp(mAxisLeft.getXOffset());
            }
        }
        if (mAxisRight.isEnabled()) {
            if (isHorizontal()) {
                offsets[3] += labelHeight(mAxisRight) + dp(mAxisRight.getYOffset());
            } else {
                offsets[2] += maxLabelWidth(mAxisRight) + dp(mAxisRight.getXOffset());
            }
        }
        return offsets;
    }

    @Override
    protected void drawContent(Canvas canvas) {
        RectF c = mViewPortHandler.getContentRect();
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(c, mPaint);
        }
        drawXAxis(canvas, c);
        drawYAxis(canvas, c, mAxisLeft, true);
        drawYAxis(canvas, c, mAxisRight, false);
        drawData(canvas);
        if (mData.getEntryCount() < mMaxVisibleCount) {
            drawValues(canvas);
        }
        Entry e = mData.getEntryForHighlight(mHighlight);
        if (e != null) {
            drawHighlight(canvas, e, mHighlight);
        }
    }

    private void drawXAxis(Canvas canvas, RectF c) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1) / 2);
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        mTextPaint.setColor(mXAxis.getTextColor());
        boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        for (float v : mXAxis.labelValues()) {
            MPPointF p = toPixels(v, mAxisLeft.getAxisMinimum(), mAxisLeft);
            String label = mXAxis.getValueFormatter().getFormattedValue(v, mXAxis);
            if (isHorizontal()) {
                mTextPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(label, c.left - dp(mXAxis.getXOffset()), p.y - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
            } else {
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                float y = top ? c.top - dp(mXAxis.getYOffset()) - mTextPaint.descent()
                        : c.bottom + dp(mXAxis.getYOffset()) - mTextPaint.ascent();
                canvas.drawText(label, p.x, y, mTextPaint);
            }
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(mXAxis.getGridColor());
                if (isHorizontal()) {
                    canvas.drawLine(c.left, p.y, c.right, p.y, mPaint);
                } else {
                    canvas.drawLine(p.x, c.top, p.x, c.bottom, mPaint);
                }
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(mXAxis.getAxisLineColor());
            if (isHorizontal()) {
                canvas.drawLine(c.left, c.top, c.left, c.bottom, mPaint);
            } else {
                float y = top ? c.top : c.bottom;
                canvas.drawLine(c.left, y, c.right, y, mPaint);
            }
        }
    }

    private void drawYAxis(Canvas canvas, RectF c, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1) / 2);
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        mTextPaint.setColor(axis.getTextColor());
        float[] values = axis.labelValues();
        for (int i = 0; i < values.length; i++) {
            MPPointF p = toPixels(mXAxis.getAxisMinimum(), values[i], axis);
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setColor(axis.getGridColor());
                if (isHorizontal()) {
                    canvas.drawLine(p.x, c.top, p.x, c.bottom, mPaint);
                } else {
                    canvas.drawLine(c.left, p.y, c.right, p.y, mPaint);
                }
            }
            if (i == values.length - 1 && !axis.isDrawTopYLabelEntryEnabled()) {
                break;
            }
            String label = axis.getValueFormatter().getFormattedValue(values[i], axis);
            if (isHorizontal()) {
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                float y = left ? c.top - dp(axis.getYOffset()) - mTextPaint.descent()
                        : c.bottom + dp(axis.getYOffset()) - mTextPaint.ascent();
                canvas.drawText(label, p.x, y, mTextPaint);
            } else {
                mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
                float x = left ? c.left - dp(axis.getXOffset()) : c.right + dp(axis.getXOffset());
                canvas.drawText(label, x, p.y - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            mPaint.setColor(axis.getAxisLineColor());
            if (isHorizontal()) {
                float y = left ? c.top : c.bottom;
                canvas.drawLine(c.left, y, c.right, y, mPaint);
            } else {
                float x = left ? c.left : c.right;
                canvas.drawLine(x, c.top, x, c.bottom, mPaint);
            }
        }
    }

    /** Draws the lines or bars. */
    protected abstract void drawData(Canvas canvas);

    /** Draws the selection over the entry. */
    protected abstract void drawHighlight(Canvas canvas, Entry e, Highlight h);

    /** Draws each entry's value text beside its point, for the sets that draw values. */
    protected void drawValues(Canvas canvas) {
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            DataSet<?> set = mData.getSet(i);
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            mTextPaint.setTextSize(dp(set.getValueTextSize()));
            mTextPaint.setColor(set.getValueTextColor());
            mTextPaint.setTextAlign(isHorizontal() ? Paint.Align.LEFT : Paint.Align.CENTER);
            for (Entry e : set.getValues()) {
                MPPointF p = valuePosition(e);
                canvas.drawText(formatValue(set, e.getY(), e, i), p.x, p.y, mTextPaint);
            }
        }
    }

    /** Where an entry's value text goes: just above its point. */
    protected MPPointF valuePosition(Entry e) {
        MPPointF p = toPixels(e.getX(), e.getY());
        p.y -= dp(5);
        return p;
    }

    @Override
    protected MPPointF getMarkerPosition(Entry e, Highlight h) {
        return toPixels(e.getX(), e.getY());
    }

    /** The entry whose x is nearest the tap (and then nearest in y), within a reach. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        Highlight best = null;
        float bestAlong = Float.MAX_VALUE;
        float bestAcross = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            for (Entry e : mData.getSet(i).getValues()) {
                MPPointF p = toPixels(e.getX(), e.getY());
                float along = isHorizontal() ? Math.abs(p.y - y) : Math.abs(p.x - x);
                float across = isHorizontal() ? Math.abs(p.x - x) : Math.abs(p.y - y);
                if (along < bestAlong || (along == bestAlong && across < bestAcross)) {
                    bestAlong = along;
                    bestAcross = across;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return bestAlong <= touchReach() ? best : null;
    }

    /** How far from an entry, along x, a tap still selects it. */
    protected float touchReach() {
        return dp(30);
    }
}
