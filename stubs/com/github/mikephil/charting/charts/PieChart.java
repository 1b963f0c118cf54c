// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0 API), which no registry serves.
// A pie chart: one slice per entry of the PieDataSet, its angle the entry's share of the total,
// starting at the rotation angle and going clockwise, with an optional gap between slices. The
// selected slice stands out by the set's selection shift. An optional hole (with a translucent
// ring around it) holds the centre text. Entry labels and values (as percentages with
// setUsePercentValues) are written on the slices.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

/**
 * Every slice position comes from sliceAngles(), whose running start angles, scaled by the
 * animation phase, are read by the drawing, by the text and marker points at each slice's middle
 * angle, and by the tap lookup, so all of them agree on where a slice lies. Drawing goes slices
 * first, then the hole and centre text, then the value and label texts, so the texts stay on top.
 */
public class PieChart extends Chart<PieData> {
    private boolean mUsePercentValues;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private float mHoleRadiusPercent = 50f;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mTransparentCircleRadiusPercent = 55f;
    private boolean mDrawCenterText = true;
    private CharSequence mCenterText = "";
    private float mCenterTextSize = dp(12);
    private int mCenterTextColor = Color.BLACK;
    private float mRotationAngle = 270f;
    private boolean mDrawEntryLabels = true;
    private int mEntryLabelColor = Color.WHITE;
    private float mEntryLabelTextSize = 13f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the values are shown as percentages of the total. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /** In percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    /** 0 to 255. */
    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    /** In percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public void setCenterTextSizePixels(float sizePixels) {
        mCenterTextSize = sizePixels;
    }

    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    /** The chart is not turned by gestures, so this changes nothing. */
    public void setRotationEnabled(boolean enabled) {
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    /** In dp. */
    public void setEntryLabelTextSize(float size) {
        mEntryLabelTextSize = size;
    }

    @Override
    protected void collectLegendEntries(List<String> labels, List<Integer> colors) {
        PieDataSet set = mData.getDataSet();
        List<PieEntry> values = set.getValues();
        for (int i = 0; i < values.size(); i++) {
            labels.add(values.get(i).getLabel() == null ? "" : values.get(i).getLabel());
            colors.add(set.getColor(i));
        }
    }

    @Override
    protected float[] contentOffsets() {
        float shift = dp(mData.getDataSet().getSelectionShift());
        return new float[]{shift, shift, shift, shift};
    }

    private float radius() {
        RectF c = mViewPortHandler.getContentRect();
        return Math.min(c.width(), c.height()) / 2;
    }

    /** The start angle of each slice, and the full turn after the last, grown by the animation. */
    private float[] sliceAngles() {
        List<PieEntry> values = mData.getDataSet().getValues();
        float total = mData.getYValueSum();
        float[] angles = new float[values.size() + 1];
        angles[0] = mRotationAngle;
        for (int i = 0; i < values.size(); i++) {
            float sweep = total == 0 ? 0 : values.get(i).getY() / total * 360f * mPhaseY;
            angles[i + 1] = angles[i] + sweep;
        }
        return angles;
    }

    @Override
    protected void drawContent(Canvas canvas) {
        RectF c = mViewPortHandler.getContentRect();
        float cx = c.centerX();
        float cy = c.centerY();
        float radius = radius();
        PieDataSet set = mData.getDataSet();
        List<PieEntry> values = set.getValues();
        float[] angles = sliceAngles();
        Entry selected = mData.getEntryForHighlight(mHighlight);
        float gapDegrees = radius == 0 ? 0 : (float) Math.toDegrees(dp(set.getSliceSpace()) / radius);
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < values.size(); i++) {
            float sweep = angles[i + 1] - angles[i];
            if (sweep <= 0) {
                continue;
            }
            float r = values.get(i) == selected ? radius + dp(set.getSelectionShift()) : radius;
            float gap = sweep > gapDegrees ? gapDegrees : 0;
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(new RectF(cx - r, cy - r, cx + r, cy + r), angles[i] + gap / 2, sweep - gap, true, mPaint);
        }
        if (mDrawHole) {
            mPaint.setColor(mTransparentCircleColor);
            mPaint.setAlpha(mTransparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * mTransparentCircleRadiusPercent / 100f, mPaint);
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, radius * mHoleRadiusPercent / 100f, mPaint);
            if (mDrawCenterText && mCenterText.length() > 0) {
                drawCenterText(canvas, cx, cy, radius * mHoleRadiusPercent / 100f);
            }
        }
        drawSliceTexts(canvas, cx, cy, radius, angles);
    }

    private void drawCenterText(Canvas canvas, float cx, float cy, float holeRadius) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(mCenterTextSize);
        paint.setColor(mCenterTextColor);
        int width = Math.max(1, (int) (holeRadius * 2 * 0.9f));
        StaticLayout layout = new StaticLayout(mCenterText, paint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
        int saveId = canvas.save();
        canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
        layout.draw(canvas);
        canvas.restoreToCount(saveId);
    }

    private void drawSliceTexts(Canvas canvas, float cx, float cy, float radius, float[] angles) {
        PieDataSet set = mData.getDataSet();
        if (!mDrawEntryLabels && !set.isDrawValuesEnabled()) {
            return;
        }
        List<PieEntry> values = set.getValues();
        float total = mData.getYValueSum();
        float textRadius = mDrawHole ? radius * (1 + mHoleRadiusPercent / 100f) / 2 : radius * 0.7f;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < values.size(); i++) {
            PieEntry e = values.get(i);
            double middle = Math.toRadians((angles[i] + angles[i + 1]) / 2);
            float x = cx + (float) (textRadius * Math.cos(middle));
            float y = cy + (float) (textRadius * Math.sin(middle));
            if (set.isDrawValuesEnabled()) {
                float value = mUsePercentValues && total != 0 ? e.getY() / total * 100f : e.getY();
                mTextPaint.setTextSize(dp(set.getValueTextSize()));
                mTextPaint.setColor(set.getValueTextColor());
                canvas.drawText(formatValue(set, value, e, 0), x, y, mTextPaint);
                y += mTextPaint.getFontSpacing();
            }
            if (mDrawEntryLabels && e.getLabel() != null) {
                mTextPaint.setTextSize(dp(mEntryLabelTextSize));
                mTextPaint.setColor(mEntryLabelColor);
                canvas.drawText(e.getLabel(), x, y, mTextPaint);
            }
        }
    }

    private int indexOf(Entry e) {
        return mData.getDataSet().getValues().indexOf(e);
    }

    @Override
    protected MPPointF getMarkerPosition(Entry e, Highlight h) {
        RectF c = mViewPortHandler.getContentRect();
        float[] angles = sliceAngles();
        int i = indexOf(e);
        double middle = Math.toRadians((angles[i] + angles[i + 1]) / 2);
        float r = radius() * 0.75f;
        return new MPPointF(c.centerX() + (float) (r * Math.cos(middle)), c.centerY() + (float) (r * Math.sin(middle)));
    }

    /** The slice under the tap, or null outside the pie. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        RectF c = mViewPortHandler.getContentRect();
        float dx = x - c.centerX();
        float dy = y - c.centerY();
        if (Math.hypot(dx, dy) > radius()) {
            return null;
        }
        float[] angles = sliceAngles();
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        List<PieEntry> values = mData.getDataSet().getValues();
        for (int i = 0; i < values.size(); i++) {
            float from = ((angles[i] % 360) + 360) % 360;
            float sweep = angles[i + 1] - angles[i];
            float delta = ((angle - from) % 360 + 360) % 360;
            if (delta < sweep) {
                return new Highlight(values.get(i).getX(), values.get(i).getY(), 0);
            }
        }
        return null;
    }
}
