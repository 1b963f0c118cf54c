/*
 * Draws an MPAndroidChart bar chart from a list of BarChartData, either as one value per bar or as
 * stacked values per bar when isMulti is set. onLayoutBefore creates the shared collections, and
 * onLayoutAfter configures the chart once. A public setData stores the list, unit and mode, then
 * hands off to the private setData, which can sort the list in place, plots at most 10 entries at
 * x = 1..10, records each x label in xValueMap and rounds the y axis maximum up. The chart's one
 * selection callback is relayed to every registered listener; setMarker registers one that titles
 * the marker. setBarColors with labels builds clickable indicators whose toggles fill isHides and
 * re-render the stored list.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.EmsApp;
import com.cyleto.erp.bean.BarChartData;
import com.cyleto.erp.view.MyMarkerView;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 统计图中的柱状图
 */

public class StatisticsBarChartHolder extends BaseHolder {

    @BindView(R.id.barChart)
    BarChart barChart;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.tvUnit)
    TextView tvUnit;

    /**
     * Filled by addOnChartValueSelectedListener and relayed from the single chart callback
     * installed in initChart; it is created in onLayoutBefore, so adding a listener before that
     * step fails.
     */
    private ArrayList<OnChartValueSelectedListener> onChartValueSelectedListeners;
    /**
     * Rebuilt by setBarColors(int[], String[]); the indicator at index j drives isHides[j].
     */
    private ArrayList<StatisticsHorizontalBarChartIndicatorHolder> indicators;
    /**
     * Keys are String.valueOf of an entry's float x, such as "1.0", mapped to that row's x label;
     * cleared and refilled on every render and read by the axis formatter and the marker title.
     */
    private ArrayMap<String, String> xValueMap;
    /**
     * The last list, unit and mode given to a public setData are kept so an indicator click can
     * re-render the same input.
     */
    private ArrayList<BarChartData> listData;
    private boolean isMulti;
    private boolean isAutoSort;
    /**
     * One flag per indicator label, sized in setBarColors(int[], String[]); it stays null until
     * then and is only passed to BarChartData on renders triggered by an indicator click.
     */
    private boolean[] isHides;
    /**
     * Holds a resource id at first; both constructors replace it with the resolved color int.
     */
    private int barColor = R.color.theme_color;
    /**
     * Index 0 starts as a resource id while the others are ARGB literals; the constructors
     * overwrite index 0 with the resolved theme color so all three are color ints.
     */
    private int[] barColors = {R.color.theme_color, 0xFFFACC14, 0xFF13C2C2};
    private String unitStr;

    public StatisticsBarChartHolder(Context context) {
        super(context);
        barColor = ContextCompat.getColor(context, R.color.theme_color);
        barColors[0] = barColor;
    }

    public StatisticsBarChartHolder(Context context, ViewGroup parent) {
        super(context, parent);
        barColor = ContextCompat.getColor(context, R.color.theme_color);
        barColors[0] = barColor;
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        onChartValueSelectedListeners = new ArrayList<>();
        indicators = new ArrayList<>();
        xValueMap = new ArrayMap<>();
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_statistics_bar_chart;
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * initChart must run after layout binding so that barChart is not null.
     */
    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        initChart();
    }

    /**
     * Configures the chart once: selection relay, no description, no scaling on either axis, only
     * the left y axis visible, legend turned off, and x labels read from xValueMap.
     */
    private void initChart() {
        // The chart takes one listener, so this one forwards each event to every entry of
        // onChartValueSelectedListeners in the order they were added.
        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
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
                    for (OnChartValueSelectedListener onChartValueSelectedListener : onChartValueSelectedListeners) {
                        onChartValueSelectedListener.onNothingSelected();
                    }
                }
            }
        });
        barChart.setDrawValueAboveBar(true);

        barChart.getDescription().setEnabled(false);

        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        barChart.setMaxVisibleValueCount(60);

        // scaling can now only be done on x- and y-axis separately
        barChart.setPinchZoom(false);

        barChart.setDrawGridBackground(false);

        XAxis xAxis = barChart.getXAxis();
        // The axis value is turned into a string key, so it only finds a label when its float text
        // matches a stored x such as "3.0"; positions with no entry, like 0, get no map value and
        // go to handleEmptyData with " " as the fallback. Labels over 7 characters are cut to 7
        // plus an ellipsis, e.g. "Northwest" becomes "Northwe…".
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String valueStr = xValueMap.get(String.valueOf(value));
                if (!TextUtils.isEmpty(valueStr) && valueStr.length() > 7) {
                    valueStr = valueStr.substring(0, 7).concat("…");
                }
                return StrOperateUtils.handleEmptyData(valueStr, " ");
            }
        });
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);

        // The label count set here is replaced on every render by setData.
        xAxis.setGranularity(0f);
        xAxis.setLabelCount(5);

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setAxisMinimum(0f);
        rightAxis.setDrawAxisLine(true);
        rightAxis.setDrawGridLines(true);

        // Fit-bars pads the x range by half a bar width on each side so edge bars are not clipped.
        barChart.setFitBars(true);

        barChart.animateY(2500);

        // Loading text shown until data arrives; setData swaps it for "暂无数据" when nothing has a
        // positive value.
        barChart.setNoDataText("加载中...");
        barChart.setNoDataTextColor(0xFFC78F20);

        Legend l = barChart.getLegend();
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(true);
        l.setForm(Legend.LegendForm.NONE);
        l.setTextColor(0xFF899097);
        l.setTextSize(10f);
        l.setXOffset(-30);
        l.setYOffset(5);
        // The legend is set up but disabled; the unit text appears in tvUnit instead.
        l.setEnabled(false);

        barChart.getAxisLeft().setDrawTopYLabelEntry(true);
        barChart.getAxisLeft().setDrawGridLines(true);
        barChart.getAxisLeft().setDrawAxisLine(false);

        barChart.getAxisRight().setDrawTopYLabelEntry(false);
        barChart.getAxisRight().setEnabled(false);

        xAxis.setTextColor(0xFF899097);
        xAxis.setTextSize(10);
        leftAxis.setTextColor(0xFF899097);
        leftAxis.setTextSize(10);

        barChart.getAxisRight().setAxisMinimum(0f);
        barChart.getAxisLeft().setAxisMinimum(0f);
        // With pinch zoom off and both axis scales disabled, the user cannot zoom the chart.
        barChart.setScaleYEnabled(false);
        barChart.setScaleXEnabled(false);

        barChart.getAxisRight().setLabelCount(4);
        barChart.getAxisLeft().setLabelCount(4);
        barChart.getAxisLeft().setGridColor(0xFFE9EBEC);
        barChart.getAxisLeft().setAxisLineColor(0xFFE9EBEC);
    }

    /**
     * These overloads default the unit to "" and the mode to single-value bars.
     */
    public void setData(ArrayList<BarChartData> list) {
        setData(list, "", false);
    }

    public void setData(ArrayList<BarChartData> list, String unitStr) {
        setData(list, unitStr, false);
    }

    public void setData(ArrayList<BarChartData> list, boolean isMulti) {
        setData(list, "", isMulti);
    }

    /**
     * Saves the inputs for later indicator-triggered re-renders, then renders without applying
     * isHides.
     */
    public void setData(ArrayList<BarChartData> list, String unitStr, boolean isMulti) {
        this.listData = list;
        this.unitStr = unitStr;
        this.isMulti = isMulti;
        setData(list, unitStr, isMulti, false);
    }

    /**
     * Takes effect on the next render; sorting reorders the caller's list in place.
     */
    public void setIsAutoSort(boolean isAutoSort) {
        this.isAutoSort = isAutoSort;
    }

    /**
     * Renders the list, which must not be null; isRefreshDataWithIndicators switches to the
     * BarChartData getters that take isHides.
     */
    private void setData(ArrayList<BarChartData> list, String unitStr, boolean isMulti, boolean isRefreshDataWithIndicators) {
        // Values-above-bar is turned off for multi mode and is not turned back on by a later
        // single-mode render.
        if (isMulti) {
            barChart.setDrawValueAboveBar(false);
        }
        tvUnit.setText(unitStr);
        UIUtils.setVisibility(View.VISIBLE, tvUnit);
        // Label count is the bar count plus one, capped at 11, and the axis runs from 0 to that
        // count: 4 items give 5 labels on 0..5; 15 items give 11 labels on 0..11, with only 10
        // bars drawn.
        int xLabelCount = list.size() > 10 ? 11 : list.size() + 1;
        barChart.getXAxis().setLabelCount(xLabelCount, false);
        barChart.getXAxis().setAxisMaximum(xLabelCount);
        barChart.getXAxis().setAxisMinimum(0);
        ArrayList<BarEntry> values = new ArrayList<>();
        float yMax = 0;
        boolean isAllEmpty = true;
        // Clearing stops labels from a longer earlier list from lingering at x values no longer
        // plotted.
        if (xValueMap.size() > 0) {
            xValueMap.clear();
        }
        // Ascending bubble sort of adjacent pairs, comparing stacked totals in multi mode (with
        // isHides on indicator refreshes) or the single value otherwise; it mutates the list the
        // caller passed, which is also listData.
        if (isAutoSort) {
            for (int i = 0; i < list.size() - 1; i++) {
                for (int j = 0; j < list.size() - i - 1; j++) {
                    boolean isSwap = false;
                    BarChartData d1 = list.get(j);
                    BarChartData d2 = list.get(j + 1);
                    if (isMulti) {
                        if (isRefreshDataWithIndicators) {
                            if (d1.getYValuesCount(isHides) > d2.getYValuesCount(isHides))
                                isSwap = true;
                        } else {
                            if (d1.getYValuesCount() > d2.getYValuesCount())
                                isSwap = true;
                        }
                    } else {
                        if (d1.getYValue() > d2.getYValue())
                            isSwap = true;
                    }
                    if (isSwap) {
                        list.set(j + 1, d1);
                        list.set(j, d2);
                    }
                }
            }
        }
        // Only the first 10 rows are plotted; after an ascending sort these are the 10 smallest.
        for (int i = 0; i < Math.min(list.size(), 10); i++) {
            BarChartData data = list.get(i);
            BarEntry e = null;
            if (isMulti) {
                if (isRefreshDataWithIndicators) {
                    e = new BarEntry(i + 1, data.getYValues(isHides));
                } else {
                    e = new BarEntry(i + 1, data.getYValues());
                }
            } else {
                e = new BarEntry(i + 1, data.getYValue());
            }
            // The entry's x, e.g. 1f, is stored under the key "1.0" to match what the formatter
            // looks up.
            xValueMap.put(String.valueOf(e.getX()), data.getXValue());
            values.add(e);
            // yMax tracks the largest plotted total or value; isAllEmpty only turns false when a
            // plotted bar is above 0, so an empty list, all zeros or all negatives take the empty
            // branch.
            if (isMulti) {
                if (isRefreshDataWithIndicators) {
                    if (data.getYValuesCount(isHides) > yMax) {
                        yMax = data.getYValuesCount(isHides);
                    }
                } else if (data.getYValuesCount() > yMax) {
                    yMax = data.getYValuesCount();
                }
                if (isRefreshDataWithIndicators) {
                    if (data.getYValuesCount(isHides) > 0) {
                        isAllEmpty = false;
                    }
                } else {
                    if (data.getYValuesCount() > 0) {
                        isAllEmpty = false;
                    }
                }
            } else {
                if (data.getYValue() > yMax) {
                    yMax = data.getYValue();
                }
                if (data.getYValue() > 0) {
                    isAllEmpty = false;
                }
            }
        }
        // Clearing the data makes the chart draw its no-data text in place of bars, and the unit
        // label is hidden.
        if (isAllEmpty) {
            barChart.setNoDataText("暂无数据");
            barChart.setNoDataTextColor(0xFFC78F20);
            barChart.setData(null);
            barChart.notifyDataSetChanged();
            barChart.invalidate();
            UIUtils.setVisibility(View.GONE, tvUnit);
        } else {
            // The maximum is yMax / 4 rounded up, times 4, for yMax up to 100, otherwise the next
            // multiple of 400: 37 gives 10 × 4 = 40, 100 stays 100, and 530 gives 2 × 400 = 800.
            if (yMax <= 100) {
                float axisMax = Func.calculationDivide(String.valueOf(yMax), "4").setScale(0, BigDecimal.ROUND_UP).intValue() * 4f;
                barChart.getAxisRight().setAxisMaximum(axisMax);
                barChart.getAxisLeft().setAxisMaximum(axisMax);
            } else {
                float axisMax = Func.calculationDivide(String.valueOf(yMax), "400").setScale(0, BigDecimal.ROUND_UP).intValue() * 400f;
                barChart.getAxisRight().setAxisMaximum(axisMax);
                barChart.getAxisLeft().setAxisMaximum(axisMax);
            }
            // Reuses the existing data set: label, values and bar width are replaced and any
            // highlight is cleared, while the colors chosen when the set was created are kept.
            if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
                BarDataSet set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
                set1.setLabel(unitStr);
                set1.setValues(values);
                // Bar width in x units is 12dp times the bar count divided by the screen width
                // less 60dp; with 12dp = 36px, 5 bars and a 1080px screen with 60dp = 180px, that
                // is 180 / 900 = 0.2.
                barChart.getData().setBarWidth(Func.toFloat(Func.calculationDivide(String.valueOf(TDevice.dpToPixel(12) * values.size()), String.valueOf((float) (TDevice.getScreenWidth() - TDevice.dpToPixel(60)))).toPlainString()));
                barChart.getData().notifyDataChanged();
                barChart.notifyDataSetChanged();
                barChart.highlightValues(null);
            } else {
                BarDataSet set1 = new BarDataSet(values, unitStr);
                set1.setDrawIcons(false);
                if (isMulti) {
                    set1.setColors(barColors);
                } else {
                    set1.setColor(barColor);
                }

                ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                dataSets.add(set1);

                BarData data = new BarData(dataSets);
                data.setValueTextSize(10f);
                data.setBarWidth(Func.toFloat(Func.calculationDivide(String.valueOf(TDevice.dpToPixel(12) * values.size()), String.valueOf((float) (TDevice.getScreenWidth() - TDevice.dpToPixel(60)))).toPlainString()));
                if (isMulti) {
                    data.setValueTextColor(Color.WHITE);
                }

                // Bar values are never drawn on the bars; a marker, when set, shows the selected
                // value.
                data.setDrawValues(false);

                barChart.setData(data);
                barChart.invalidate();
            }
        }
    }

    /**
     * Listeners are only ever added and never removed.
     */
    public void addOnChartValueSelectedListener(OnChartValueSelectedListener onChartValueSelectedListener) {
        onChartValueSelectedListeners.add(onChartValueSelectedListener);
    }

    /**
     * Shares the chart and both color settings with the marker and registers a listener that
     * titles it with the bar's x label.
     */
    public StatisticsBarChartHolder setMarker(final MyMarkerView marker) {
        barChart.setMarker(marker);
        marker.setItemColor(barColor);
        marker.setItemColors(barColors);
        marker.setChartView(barChart);
        addOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, final Highlight h) {
                marker.setTitle(xValueMap.get(String.valueOf(e.getX())));
                // After 100 ms, the first time the marker uses each arrow background it highlights
                // h again with false (so listeners are not called) and clears that arrow's
                // first-draw flag, so later selections showing the same arrow skip this.
                EmsApp.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (marker.getCurrentBgResId() == R.drawable.img_marker_bg_arrow_left && marker.isFirstDrawLeft()) {
                            barChart.highlightValue(h, false);
                            marker.setFirstDrawLeft(false);
                        } else if (marker.getCurrentBgResId() == R.drawable.img_marker_bg_arrow_right && marker.isFirstDrawRight()) {
                            barChart.highlightValue(h, false);
                            marker.setFirstDrawRight(false);
                        } else if (marker.getCurrentBgResId() == R.drawable.img_marker_bg_arrow_down && marker.isFirstDrawDown()) {
                            barChart.highlightValue(h, false);
                            marker.setFirstDrawDown(false);
                        } else if (marker.getCurrentBgResId() == R.drawable.img_marker_bg_arrow_up && marker.isFirstDrawUp()) {
                            barChart.highlightValue(h, false);
                            marker.setFirstDrawUp(false);
                        }
                    }
                }, 100);
            }

            @Override
            public void onNothingSelected() {
                // Clearing the title on deselection keeps the old label from showing on the next
                // marker.
                marker.setTitle("");
            }
        });
        return this;
    }

    /**
     * Only affects data sets built afterwards, since an existing set keeps its colors; the cast
     * requires any marker set on the chart to be a MyMarkerView.
     */
    public StatisticsBarChartHolder setBarColor(int color) {
        barColor = color;
        if (barChart.getMarker() != null) {
            ((MyMarkerView) barChart.getMarker()).setItemColor(color);
        }
        return this;
    }

    /**
     * A null array is ignored and leaves the current colors.
     */
    public StatisticsBarChartHolder setBarColors(int[] colors) {
        if (colors != null) {
            this.barColors = colors;
            if (barChart.getMarker() != null) {
                ((MyMarkerView) barChart.getMarker()).setItemColors(colors);
            }
        }
        return this;
    }

    /**
     * Builds one indicator per label with colors cycling by index, e.g. 3 colors and 5 labels give
     * label 3 colors[0]; isHides is reset to all false with one slot per label.
     */
    public StatisticsBarChartHolder setBarColors(int[] colors, String[] strs) {
        if (colors != null) {
            if (strs != null) {
                UIUtils.setVisibility(View.VISIBLE, llContent);
                if (llContent.getChildCount() > 0) {
                    llContent.removeAllViews();
                }
                isHides = new boolean[strs.length];
                indicators.clear();
                for (int i = 0; i < strs.length; i++) {
                    final StatisticsHorizontalBarChartIndicatorHolder indicatorHolder = new StatisticsHorizontalBarChartIndicatorHolder(_activity, llContent);
                    indicators.add(indicatorHolder);
                    indicatorHolder.renderUI(i, strs[i], colors[i % colors.length]);

                    // A click toggles this indicator's selected state, copies every indicator's
                    // selection into isHides and the marker, then re-renders listData; it relies
                    // on a public setData having run first so listData is set.
                    indicatorHolder.getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            indicatorHolder.getRoot().setSelected(!indicatorHolder.getRoot().isSelected());
                            indicatorHolder.renderUIWithState();
                            for (int j = 0; j < indicators.size(); j++) {
                                isHides[j] = indicators.get(j).getRoot().isSelected();
                                if (barChart.getMarker() != null) {
                                    ((MyMarkerView) barChart.getMarker()).hideItem(isHides[j], j);
                                }
                            }
                            setData(listData, unitStr, isMulti, true);
                        }
                    });
                }
            }
            this.barColors = colors;
            if (barChart.getMarker() != null) {
                ((MyMarkerView) barChart.getMarker()).setItemColors(colors);
            }
        }
        return this;
    }

    /**
     * Returns the chart to the same loading state it shows before the first data.
     */
    public void resetUIAndData() {
        barChart.setNoDataText("加载中...");
        barChart.setNoDataTextColor(0xFFC78F20);
        barChart.setData(null);
        barChart.notifyDataSetChanged();
        barChart.invalidate();
        UIUtils.setVisibility(View.GONE, tvUnit);
    }
}
