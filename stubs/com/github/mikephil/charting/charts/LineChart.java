// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0 API), which no registry serves.
// A line chart: each LineDataSet drawn as a line through its entries, with optional point
// circles and a fill down to the fill formatter's level (the left axis minimum without one).
// The selected entry gets a vertical (and optionally horizontal) highlight line.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

/**
 * Joins each set's points with straight segments whatever mode the set has, while MPAndroidChart
 * draws cubic or stepped lines for those modes.
 */
public class LineChart extends BarLineChartBase<LineData> implements LineDataProvider {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        RectF c = mViewPortHandler.getContentRect();
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            LineDataSet set = (LineDataSet) mData.getSet(i);
            List<Entry> values = set.getValues();
            if (values.isEmpty()) {
                continue;
            }
            Path line = new Path();
            MPPointF first = null;
            MPPointF last = null;
            for (Entry e : values) {
                last = toPixels(e.getX(), e.getY());
                if (first == null) {
                    first = last;
                    line.moveTo(last.x, last.y);
                } else {
                    line.lineTo(last.x, last.y);
                }
            }
            if (set.isDrawFilledEnabled()) {
                float fillLevel = set.getFillFormatter() != null
                        ? set.getFillFormatter().getFillLinePosition(set, this) : getAxisLeft().getAxisMinimum();
                float fillY = toPixels(0, fillLevel, getAxisLeft()).y;
                Path fill = new Path(line);
                fill.lineTo(last.x, fillY);
                fill.lineTo(first.x, fillY);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    int saveId = canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds((int) c.left, (int) c.top, (int) c.right, (int) c.bottom);
                    drawable.draw(canvas);
                    canvas.restoreToCount(saveId);
                } else {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getFillColor());
                    // The alpha is fixed at 85, so any fill alpha set on the data set is ignored,
                    // unlike MPAndroidChart, which uses the set's fill alpha.
                    mPaint.setAlpha(85);
                    canvas.drawPath(fill, mPaint);
                }
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getColor(0));
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(line, mPaint);
            if (set.isDrawCirclesEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getCircleColor());
                for (Entry e : values) {
                    MPPointF p = toPixels(e.getX(), e.getY());
                    // Solid dots with no hole, while MPAndroidChart draws a circle hole by
                    // default.
                    canvas.drawCircle(p.x, p.y, dp(set.getCircleRadius()), mPaint);
                }
            }
        }
    }

    @Override
    protected void drawHighlight(Canvas canvas, Entry e, Highlight h) {
        LineDataSet set = (LineDataSet) mData.getSet(h.getDataSetIndex());
        RectF c = mViewPortHandler.getContentRect();
        MPPointF p = toPixels(e.getX(), e.getY());
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getHighLightColor());
        mPaint.setStrokeWidth(dp(set.getHighlightLineWidth()));
        canvas.drawLine(p.x, c.top, p.x, c.bottom, mPaint);
        if (set.isHorizontalHighlightIndicatorEnabled()) {
            canvas.drawLine(c.left, p.y, c.right, p.y, mPaint);
        }
    }
}
