// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0 API), which no registry serves.
// Base of the chart views. It holds the data, the legend, the marker, the selected value and the
// listener told of selections; it draws the "no data" text when there is nothing to draw, else
// the content of the kind of chart, the legend and the marker at the selected value. A tap selects
// the value under it (or clears the selection); there is no dragging, zooming or rotating.
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the data, legend, marker and selection, and draws the content, legend and marker; unlike
 * MPAndroidChart, which draws the description text at the lower right by default, this stub never
 * draws the description it holds.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    private String mNoDataText = "No chart data available.";
    private int mNoDataTextColor = Color.rgb(247, 189, 51);
    private final Legend mLegend = new Legend();
    private final Description mDescription = new Description();
    private MarkerView mMarker;
    private OnChartValueSelectedListener mSelectionListener;
    protected Highlight mHighlight;
    private boolean mTouchEnabled = true;
    private boolean mHighlightPerTap = true;
    protected int mMaxVisibleCount = 100;
    private float mExtraLeft, mExtraTop, mExtraRight, mExtraBottom;
    protected float mPhaseY = 1f;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final DecimalFormat mDefaultValueFormat = new DecimalFormat("#.#");
    private float mTouchDownX = Float.NaN;
    private float mTouchDownY = Float.NaN;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the data (null for none); the selection is cleared. */
    public void setData(T data) {
        mData = data;
        mHighlight = null;
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Takes in changes made to the data's entries. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        invalidate();
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextColor = color;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public MarkerView getMarker() {
        return mMarker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /** Whether a tap selects the value under it. */
    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTap = enabled;
    }

    /** Value texts are drawn only while the data has fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    /** In dp. */
    public void setExtraLeftOffset(float offset) {
        mExtraLeft = offset;
    }

    /** In dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = left;
        mExtraTop = top;
        mExtraRight = right;
        mExtraBottom = bottom;
    }

    /** The chart is not dragged, so there is no deceleration to set. */
    public void setDragDecelerationFrictionCoef(float coef) {
    }

    /** Forgets a tap that is under way. */
    public void resetTracking() {
        mTouchDownX = Float.NaN;
        mTouchDownY = Float.NaN;
    }

    /**
     * Selects the value the highlight names (null clears the selection) and, with callListener,
     * tells the listener.
     */
    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = mData == null ? null : mData.getEntryForHighlight(high);
        mHighlight = e == null ? null : high;
        if (callListener && mSelectionListener != null) {
            if (mHighlight == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(e, mHighlight);
            }
        }
        invalidate();
    }

    public void highlightValue(float x, float y, int dataSetIndex, boolean callListener) {
        highlightValue(new Highlight(x, y, dataSetIndex), callListener);
    }

    /** Selects the first of the highlights, or clears the selection for null; no listener call. */
    public void highlightValues(Highlight[] highs) {
        // Only the first highlight is kept, unlike MPAndroidChart, which highlights every entry in
        // the array.
        highlightValue(highs == null || highs.length == 0 ? null : highs[0], false);
    }

    public void animateY(int durationMillis) {
        animateY(durationMillis, new LinearInterpolator());
    }

    /** Grows the values from nothing to their size over the duration. */
    public void animateY(int durationMillis, TimeInterpolator easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseY = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** The value text of an entry: through the set's formatter, else plainly. */
    protected String formatValue(DataSet<?> set, float value, Entry e, int dataSetIndex) {
        if (set.getValueFormatter() != null) {
            return set.getValueFormatter().getFormattedValue(value, e, dataSetIndex, mViewPortHandler);
        }
        return mDefaultValueFormat.format(value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            mTextPaint.setColor(mNoDataTextColor);
            mTextPaint.setTextSize(dp(12));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText == null ? "" : mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        collectLegendEntries(labels, colors);
        RectF legend = legendBounds(labels);
        float[] offsets = contentOffsets();
        float left = offsets[0] + dp(mExtraLeft) + getPaddingLeft();
        float top = offsets[1] + dp(mExtraTop) + getPaddingTop();
        float right = offsets[2] + dp(mExtraRight) + getPaddingRight();
        float bottom = offsets[3] + dp(mExtraBottom) + getPaddingBottom();
        if (legend != null && !mLegend.isDrawInsideEnabled()) {
            if (mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
                if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) {
                    left += legend.width();
                } else {
                    right += legend.width();
                }
            } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                top += legend.height();
            } else {
                bottom += legend.height();
            }
        }
        mViewPortHandler.restrainViewPort(getWidth(), getHeight(), left, top, right, bottom);
        drawContent(canvas);
        if (legend != null) {
            drawLegend(canvas, legend, labels, colors);
        }
        Entry e = mData.getEntryForHighlight(mHighlight);
        if (mMarker != null && e != null) {
            MPPointF pos = getMarkerPosition(e, mHighlight);
            mMarker.refreshContent(e, mHighlight);
            mMarker.draw(canvas, pos.x, pos.y);
        }
    }

    /** Room around the content for axis labels: left, top, right, bottom in pixels. */
    protected abstract float[] contentOffsets();

    /** Draws the data (and axes) into the view port's content area. */
    protected abstract void drawContent(Canvas canvas);

    /** Where the marker for the entry is drawn. */
    protected abstract MPPointF getMarkerPosition(Entry e, Highlight h);

    /** The value under a tap, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** One legend entry per data set by default. */
    protected void collectLegendEntries(List<String> labels, List<Integer> colors) {
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            DataSet<?> set = mData.getSet(i);
            labels.add(set.getLabel() == null ? "" : set.getLabel());
            // Each set gets one legend entry in its first colour, unlike MPAndroidChart, which
            // gives a set with several colours one form per colour.
            colors.add(set.getColor(0));
        }
    }

    private RectF legendBounds(List<String> labels) {
        if (!mLegend.isEnabled() || labels.isEmpty()) {
            return null;
        }
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        float lineHeight = mTextPaint.getFontSpacing();
        float form = mLegend.getForm() == Legend.LegendForm.NONE ? 0 : lineHeight * 0.6f + dp(4);
        float width = 0;
        float height = 0;
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        for (String label : labels) {
            float entryWidth = form + mTextPaint.measureText(label);
            if (vertical) {
                width = Math.max(width, entryWidth);
                height += lineHeight + dp(mLegend.getYEntrySpace());
            } else {
                width += entryWidth + dp(mLegend.getXEntrySpace());
                height = lineHeight;
            }
        }
        width = Math.min(width, getWidth());
        float x = mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT
                ? dp(mLegend.getXOffset()) : getWidth() - width - dp(mLegend.getXOffset());
        float y;
        if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
            y = dp(mLegend.getYOffset());
        } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.CENTER) {
            y = (getHeight() - height) / 2;
        } else {
            y = getHeight() - height - dp(mLegend.getYOffset());
        }
        return new RectF(x, y, x + width, y + height);
    }

    private void drawLegend(Canvas canvas, RectF bounds, List<String> labels, List<Integer> colors) {
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setColor(mLegend.getTextColor());
        float lineHeight = mTextPaint.getFontSpacing();
        boolean drawForm = mLegend.getForm() != Legend.LegendForm.NONE;
        float formSize = lineHeight * 0.6f;
        float x = bounds.left;
        float y = bounds.top;
        for (int i = 0; i < labels.size(); i++) {
            float baseline = y + lineHeight - mTextPaint.descent();
            float textX = x;
            if (drawForm) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(colors.get(i));
                float formTop = y + (lineHeight - formSize) / 2;
                // Every form but NONE is drawn as a square here, while MPAndroidChart draws CIRCLE
                // as a circle and LINE as a line.
                canvas.drawRect(x, formTop, x + formSize, formTop + formSize, mPaint);
                textX += formSize + dp(4);
            }
            canvas.drawText(labels.get(i), textX, baseline, mTextPaint);
            if (mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
                y += lineHeight + dp(mLegend.getYEntrySpace());
            } else {
                x = textX + mTextPaint.measureText(labels.get(i)) + dp(mLegend.getXEntrySpace());
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchDownX = event.getX();
                mTouchDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (mHighlightPerTap && !Float.isNaN(mTouchDownX)
                        && Math.abs(event.getX() - mTouchDownX) < slop && Math.abs(event.getY() - mTouchDownY) < slop) {
                    Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                    boolean same = h != null && mHighlight != null && h.getDataSetIndex() == mHighlight.getDataSetIndex()
                            && h.getX() == mHighlight.getX() && h.getY() == mHighlight.getY();
                    highlightValue(same ? null : h, true);
                    performClick();
                }
                resetTracking();
                return true;
            case MotionEvent.ACTION_CANCEL:
                resetTracking();
                return true;
            default:
                return true;
        }
    }
}
