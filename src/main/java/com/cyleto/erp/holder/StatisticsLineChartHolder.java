/*
 * Wraps an MPAndroidChart line chart and a unit label into a reusable view holder for statistics.
 * onLayoutBefore creates the color-to-drawable map, the listener list and the x-label map, and
 * onLayoutAfter styles the axes before any data arrives. setData turns each LineChartData into an
 * entry at its list position and stores its x label under that index, so the bottom-axis formatter
 * and the marker title can both look the label up from the entry's x value. Chart selection events
 * go to one dispatcher that forwards them to every listener added through
 * addOnChartValueSelectedListener, including the one setMarker registers.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.IntDef;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.StatusBarUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.EmsApp;
import com.cyleto.erp.bean.LineChartData;
import com.cyleto.erp.view.MyMarkerView;
import com.quick.core.util.common.DateUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigDecimal;
import java.util.ArrayList;

public class StatisticsLineChartHolder extends BaseHolder implements OnChartValueSelectedListener {
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.tvUnit)
    TextView tvUnit;

    @BarColor
    private int barColor = BarColor.c_c78f20;
    /**
     * Maps each BarColor value to the gradient drawable used as the area fill under the line;
     * setData reads it only when it first builds the data set.
     */
    private ArrayMap<Integer, Integer> map;
    /**
     * Listeners that the chart's dispatcher forwards to, in the order they were added; setMarker
     * adds one here on every call.
     */
    private ArrayList<OnChartValueSelectedListener> onChartValueSelectedListeners;

    public StatisticsLineChartHolder(Context activity) {
        super(activity);
    }

    public StatisticsLineChartHolder(Context activity, ViewGroup targetView) {
        super(activity, targetView);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // Created here rather than in the constructor-free field initializers so they exist before
        // onLayoutAfter wires the formatter and before callers add listeners or markers.
        map = new ArrayMap<>();
        onChartValueSelectedListeners = new ArrayList<>();
        xValueMap = new ArrayMap<>();
        map.put(BarColor.c_c78f20, R.drawable.drawable_gradient_c78f20_ffffff_270);
        map.put(BarColor.c_f04864, R.drawable.drawable_gradient_f04864_ffffff_270);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_statistics_line_chart;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        lineChart.setBackgroundColor(Color.WHITE);
        lineChart.getDescription().setEnabled(false);
        lineChart.setTouchEnabled(true);
        lineChart.setOnChartValueSelectedListener(this);
        lineChart.setDrawGridBackground(false);
        lineChart.setNoDataText("加载中...");
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);
        lineChart.setPinchZoom(true);
        // This dispatcher becomes the chart's selection listener and forwards each event to every
        // registered listener in turn.
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (onChartValueSelectedListeners != null) {
                    for (OnChartValueSelectedListener l : onChartValueSelectedListeners) {
                        l.onValueSelected(e, h);
                    }
                }
            }

            @Override
            public void onNothingSelected() {
                if (onChartValueSelectedListeners != null) {
                    for (OnChartValueSelectedListener l : onChartValueSelectedListeners) {
                        l.onNothingSelected();
                    }
                }
            }
        });
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        // Granularity 0 with a minimum of 0 lets labels fall on any integer index, because entries
        // use their list position as x.
        xAxis.setGranularity(0);
        xAxis.setAxisMinimum(0);
        xAxis.setYOffset(5);
        xAxis.setTextColor(0xff899097);
        xAxis.setTextSize(10);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The axis value is truncated to an int and used as the index key; indices with no
                // stored label print two spaces so the axis keeps its height.
                Long s = xValueMap.get(String.valueOf((int) value));
                return s != null ? (DateUtil.convertDate(s, "MM-dd")) : "  ";
            }
        });
        YAxis yAxisLeft = lineChart.getAxisLeft();
        yAxisLeft.setDrawGridLines(true);
        yAxisLeft.setDrawTopYLabelEntry(true);
        yAxisLeft.setDrawAxisLine(false);
        // The zero minimum is also the baseline the fill formatter in setData fills down to.
        yAxisLeft.setAxisMinimum(0);
        yAxisLeft.setLabelCount(4);
        yAxisLeft.setGridColor(0xffe9ebec);
        yAxisLeft.setAxisLineColor(0xffe9ebec);
        yAxisLeft.setTextSize(10);
        yAxisLeft.setTextColor(0xff899097);
        YAxis yAxisRight = lineChart.getAxisRight();
        yAxisRight.setEnabled(false);
        yAxisRight.setDrawTopYLabelEntry(false);
        // Turning off both X and Y scaling here leaves scaling off on both axes, while dragging
        // stays enabled.
        lineChart.setScaleYEnabled(false);
        lineChart.setScaleXEnabled(false);
        Legend l = lineChart.getLegend();
        l.setEnabled(false);
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setUnit(String unit) {
        // An empty or null unit hides the label, but a later setData with a nonzero maximum makes
        // it visible again.
        UIUtils.setVisibility(TextUtils.isEmpty(unit) ? View.GONE : View.VISIBLE, tvUnit);
        tvUnit.setText(unit);
    }

    /**
     * Replaces the plotted values; each entry's x is its index, so the x-axis formatter and marker
     * depend on xValueMap holding the matching label for that index.
     */
    public void setData(ArrayList<LineChartData> chartData) {
        ArrayList<Entry> values = new ArrayList<>();
        // Starting at 0 means a list that is empty, null, all zero or all negative leaves the
        // maximum at 0 and is shown as having no data.
        float maxYValue = 0;
        if (chartData != null) {
            for (int i = 0; i < chartData.size(); i++) {
                LineChartData data = chartData.get(i);
                values.add(new Entry(i, data.getyValues()));
                if (data.getyValues() > maxYValue) {
                    maxYValue = data.getyValues();
                }
                xValueMap.put(String.valueOf(i), data.getxLabel());
            }
        }
        // Label count is size + 1 for up to 10 points and 7 from 11 points on; for example 5
        // points give 6 labels and 20 points give 7, with forcing off so the chart may place them
        // itself.
        int i = values.size() > 10 ? 11 : values.size() + 1;
        lineChart.getXAxis().setLabelCount(values.size() >= 11 ? 7 : i, false);
        // Rounds the largest y value up to the next multiple of ten: 37.5 becomes 3.75, rounds up
        // to 4, and gives an axis maximum of 40.
        lineChart.getAxisLeft().setAxisMaximum(Func.calculationDivide(String.valueOf(maxYValue), "10")
                .setScale(0, BigDecimal.ROUND_UP).intValue() * 10);
        UIUtils.setVisibility(View.VISIBLE, tvUnit);
        // With no positive value the chart shows the no-data text instead of a flat line, and the
        // unit label is hidden.
        if (maxYValue == 0) {
            lineChart.setNoDataText("暂无数据");
            lineChart.setData(null);
            lineChart.notifyDataSetChanged();
            lineChart.invalidate();
            UIUtils.setVisibility(View.GONE, tvUnit);
        } else {
            // When a data set already exists only its values are swapped, so color and fill set
            // when it was first built stay as they were; a later setBarColor does not recolor the
            // line.
            if (lineChart.getData() != null &&
                    lineChart.getData().getDataSetCount() > 0) {
                LineDataSet set1 = (LineDataSet) (lineChart.getData()).getDataSetByIndex(0);
                set1.setValues(values);
                set1.notifyDataSetChanged();
                lineChart.getData().notifyDataChanged();
                lineChart.notifyDataSetChanged();
            } else {
                LineDataSet set1;
                set1 = new LineDataSet(values, "DataSet 1");
                set1.setDrawIcons(false);
                set1.setDrawCircles(false);
                set1.setLineWidth(1f);
                set1.setDrawValues(false);
                set1.setHighLightColor(0xffdcdee0);
                set1.setDrawHorizontalHighlightIndicator(false);
                set1.setHighlightLineWidth(1f);
                // Filling down to the left axis minimum, which is 0, shades the area between the
                // line and the bottom of the chart.
                set1.setFillFormatter(new IFillFormatter() {
                    @Override
                    public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                        return lineChart.getAxisLeft().getAxisMinimum();
                    }
                });
                set1.setDrawFilled(true);
                set1.setColor(barColor);
                // A color with a registered gradient uses that drawable as the fill; any other
                // color falls back to a flat fill color computed by StatusBarUtil from barColor
                // and 75.
                Integer drawableIds = map.get(barColor);
                if (drawableIds != null) {
                    Drawable drawable;
                    // ContextCompat is used from API 18 up, while older devices load the drawable
                    // through the application's resources.
                    if (Utils.getSDKInt() >= 18) {
                        drawable = ContextCompat.getDrawable(_activity, drawableIds);
                    } else {
                        drawable = EmsApp.getInstance().getResources().getDrawable(drawableIds);
                    }
                    set1.setFillDrawable(drawable);
                } else {
                    set1.setFillColor(StatusBarUtil.calculateStatusColor(barColor, 75));
                }
                ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                dataSets.add(set1);
                LineData data = new LineData(dataSets);
                lineChart.setData(data);
                lineChart.invalidate();
            }
        }
    }

    /**
     * The holder's own selection callbacks do nothing; extra behavior goes through
     * addOnChartValueSelectedListener.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @Override
    public void onNothingSelected() {
    }

    /**
     * Source-only IntDef that limits setBarColor to the two ARGB values below, which are also the
     * keys of the drawable map.
     */
    @IntDef({BarColor.c_c78f20, BarColor.c_f04864})
    @Retention(RetentionPolicy.SOURCE)
    public @interface BarColor {
        int c_c78f20 = 0xffc78f20;
        int c_f04864 = 0xfff04864;
    }

    /**
     * Returns this for chaining, and updates an existing marker's colors at once; the marker has
     * to be a MyMarkerView for the casts to work.
     */
    public StatisticsLineChartHolder setBarColor(@BarColor int color) {
        this.barColor = color;
        if (lineChart.getMarker() != null) {
            ((MyMarkerView) lineChart.getMarker()).setCircleColor(barColor);
            ((MyMarkerView) lineChart.getMarker()).setItemColor(color);
        }

        return this;
    }

    /**
     * Needs onLayoutBefore to have run first, since the list is created there.
     */
    public void addOnChartValueSelectedListener(OnChartValueSelectedListener onChartValueSelectedListener) {
        this.onChartValueSelectedListeners.add(onChartValueSelectedListener);
    }

    /**
     * Attaches the marker, gives it the current bar color and an 8 radius, and registers a
     * listener that titles it with the selected point's full date; each call adds another such
     * listener.
     */
    public StatisticsLineChartHolder setMarker(final MyMarkerView marker) {
        lineChart.setMarker(marker);
        marker.setItemColor(barColor);
        marker.setCircleColor(barColor);
        marker.setCircleRadius(8);
        marker.setChartView(lineChart);
        lineChart.setMarker(marker);
        addOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, final Highlight h) {
                // Uses the same index-to-label lookup as the x-axis formatter; with no label the
                // title is blanked.
                Long aLong = xValueMap.get(String.valueOf((int) e.getX()));
                if (aLong != null) {
                    marker.setTitle(DateUtil.convertDate(aLong, "yyyy年MM月dd日"));
                } else {
                    marker.setTitle("");
                }

                // Highlight again the first time each arrow background is used so the marker redraws with it
                EmsApp.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Each of the four arrow backgrounds triggers one re-highlight at most,
                        // after which its first-draw flag is cleared so later selections skip the
                        // extra pass.
                        if (marker.getCurrentBgResId() == R.drawable.img_marker_bg_arrow_left && marker.isFirstDrawLeft()) {
                            lineChart.highlightValue(h, false);
                            marker.setFirstDrawLeft(false);
                        } else if (marker.getCurrentBgResId() == R.drawable.img_marker_bg_arrow_right && marker.isFirstDrawRight()) {
                            lineChart.highlightValue(h, false);
                            marker.setFirstDrawRight(false);
                        } else if (marker.getCurrentBgResId() == R.drawable.img_marker_bg_arrow_down && marker.isFirstDrawDown()) {
                            lineChart.highlightValue(h, false);
                            marker.setFirstDrawDown(false);
                        } else if (marker.getCurrentBgResId() == R.drawable.img_marker_bg_arrow_up && marker.isFirstDrawUp()) {
                            lineChart.highlightValue(h, false);
                            marker.setFirstDrawUp(false);
                        }
                    }
                }, 100);
            }

            @Override
            public void onNothingSelected() {
                marker.setTitle("");
            }
        });
        return this;
    }

    /**
     * Maps an entry index, as a string, to the x label handed to DateUtil.convertDate; setData
     * writes it and the axis formatter and marker read it.
     */
    private ArrayMap<String, Long> xValueMap;

    /**
     * Puts the chart back into its loading state by dropping its data; the stored x labels and the
     * unit label are left as they are.
     */
    public void resetUIAndData() {
        lineChart.setNoDataText("加载中...");
        lineChart.setData(null);
        lineChart.notifyDataSetChanged();
        lineChart.invalidate();
    }
}
