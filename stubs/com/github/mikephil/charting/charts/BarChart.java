// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0 API), which no registry serves.
// A bar chart: a bar from 0 to each entry's y, of the data's bar width (in x units); a stacked
// entry is drawn as a stack of its values in the set's colours, a single one in the colour for
// its index. The selected bar is overlaid in the set's highlight colour.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean mFitBars;
    private boolean mDrawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the x range leaves room for the whole first and last bar. */
    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    /** Whether value texts go above the bars rather than inside their ends. */
    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    @Override
    protected float xPadding() {
        return mFitBars ? mData.getBarWidth() / 2 : 0f;
    }

    @Override
    protected boolean yFromZero() {
        return true;
    }

    /** The pixel rectangle between two x and two y values. */
    private RectF barRect(float x, float from, float to) {
        float half = mData.getBarWidth() / 2;
        MPPointF a = toPixels(x - half, from);
        MPPointF b = toPixels(x + half, to);
        return new RectF(Math.min(a.x, b.x), Math.min(a.y, b.y), Math.max(a.x, b.x), Math.max(a.y, b.y));
    }

    @Override
    protected void drawData(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            BarDataSet set = (BarDataSet) mData.getSet(i);
            List<BarEntry> values = set.getValues();
            for (int j = 0; j < values.size(); j++) {
                BarEntry e = values.get(j);
                float[] stack = e.getYVals();
                if (stack == null) {
                    mPaint.setColor(set.getColor(j));
                    canvas.drawRect(barRect(e.getX(), 0, e.getY()), mPaint);
                    continue;
                }
                float base = 0;
                for (int k = 0; k < stack.length; k++) {
                    mPaint.setColor(set.getColor(k));
                    canvas.drawRect(barRect(e.getX(), base, base + stack[k]), mPaint);
                    base += stack[k];
                }
            }
        }
    }

    @Override
    protected void drawHighlight(Canvas canvas, Entry e, Highlight h) {
        BarDataSet set = (BarDataSet) mData.getSet(h.getDataSetIndex());
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(set.getHighLightColor());
        mPaint.setAlpha(120);
        canvas.drawRect(barRect(e.getX(), 0, e.getY()), mPaint);
    }

    @Override
    protected MPPointF valuePosition(Entry e) {
        RectF bar = barRect(e.getX(), 0, e.getY());
        float gap = dp(4);
        if (isHorizontal()) {
            float y = bar.centerY() - (mTextPaint.ascent() + mTextPaint.descent()) / 2;
            if (mDrawValueAboveBar) {
                return new MPPointF(bar.right + gap, y);
            }
            return new MPPointF(bar.left + gap, y);
        }
        return new MPPointF(bar.centerX(), mDrawValueAboveBar ? bar.top - gap : bar.top + gap - mTextPaint.ascent());
    }

    @Override
    protected float touchReach() {
        RectF bar = barRect(mData.getXMin(), 0, 0);
        return Math.max(isHorizontal() ? bar.height() : bar.width(), dp(10)) / 2;
    }
}
