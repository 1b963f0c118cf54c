/*
 * Shows several numeric series as colored lines in an MPAndroidChart LineChart, with a row of
 * colored text labels (llContent) above or beside it. onLayoutBefore creates the listener list and
 * the index-to-label map, and onLayoutAfter styles the chart and forwards its selection events to
 * every listener added through addOnChartValueSelectedListener. setData turns each inner list into
 * one LineDataSet and fills xValueMap, which both the X-axis formatter and the marker listener
 * from setMarker read by index. barColors is shared by the lines, the marker and the indicator
 * rows, so setBarColors only affects lines drawn by a later setData call.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.EmsApp;
import com.cyleto.erp.view.LineChartIndicatorView;
import com.cyleto.erp.view.MyMarkerView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 折线统计图Holder
 */

public class StatisticsLineChartHolder2 extends com.cyleto.erp.holder.BaseHolder implements OnChartValueSelectedListener {
    /**
     * 图表选中监听器
     */
    private ArrayList<OnChartValueSelectedListener> onChartValueSelectedListeners;
    /**
     * Bound by ButterKnife from the layout returned by onLayoutId.
     */
    @BindView(R.id.lineChart)
    LineChart lineChart;
    /**
     * X轴数据
     */
    private ArrayMap<String, String> xValueMap;

    private ArrayMap<Integer, Integer> map;
    /**
     * Indexed modulo its length, so with the two default colors the third series or row reuses the
     * first color.
     */
    private int[] barColors = new int[]{
            BarColor.c_c78f20, BarColor.c_f04864
    };
    @BindView(R.id.llContent)
    LinearLayout llContent;
    /**
     * These LayoutParams are created lazily on first use and shared by every indicator row and
     * item.
     */
    private LinearLayout.LayoutParams params1;
    private LinearLayout.LayoutParams params2;
    private LinearLayout.LayoutParams params;
    private LinearLayout.LayoutParams params4;

    public StatisticsLineChartHolder2(Context context) {
        super(context);
    }

    public StatisticsLineChartHolder2(Context context, ViewGroup parent) {
        super(context, parent);
    }


    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // The list and the label map are created here because the chart listener and setData read
        // them, and addOnChartValueSelectedListener adds to the list without a null check.
        map = new ArrayMap<>();

        onChartValueSelectedListeners = new ArrayList<>();
        xValueMap = new ArrayMap<>();
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_statistics_line_chart2;
    }


    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        lineChart.setBackgroundColor(Color.WHITE);
        lineChart.getDescription().setEnabled(false);
        lineChart.setTouchEnabled(true);
        lineChart.setDrawGridBackground(false);
        lineChart.setNoDataText("加载中...");
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);
        lineChart.setPinchZoom(true);


        // The chart gets this forwarding listener, not the holder itself, so the holder's own
        // empty onValueSelected and onNothingSelected are not what the chart calls.
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (onChartValueSelectedListeners != null) {
                    for (OnChartValueSelectedListener l : onChartValueSelectedListeners)
                        l.onValueSelected(e, h);
                }
            }

            @Override
            public void onNothingSelected() {
                if (onChartValueSelectedListeners != null) {
                    for (OnChartValueSelectedListener l : onChartValueSelectedListeners)
                        l.onNothingSelected();
                }
            }
        });

        // 设置X轴属性
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawAxisLine(true);// 是否绘制坐标轴线
        xAxis.setDrawGridLines(false);// 是否绘制与X轴向对应的网格
        xAxis.setGranularity(0f);// 轴的间隔
        xAxis.setAxisMinimum(0f);
        xAxis.setYOffset(5f);
        // Granularity 1 keeps axis steps on whole indexes, matching the integer keys of xValueMap;
        // it replaces the 0f set just above.
        xAxis.setGranularity(1f);
        xAxis.setTextColor(0xff899097);
        xAxis.setTextSize(10f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);// 设置x轴数据在底部
        xAxis.setValueFormatter(new IAxisValueFormatter() {// 设置格式化显示坐标轴
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Only whole positions get a label: 3.0 looks up key "3" in xValueMap, while 2.5
                // gets the two-space string, which is also the fallback passed for an empty or
                // missing label.
                return (int) value == value ? StrOperateUtils.handleEmptyData(xValueMap.get(String.valueOf((int) value))
                        , "  ") : "  ";
            }
        });

        // 设置Y轴属性
        YAxis yAxisLeft = lineChart.getAxisLeft();// 获取左侧Y轴属性
        yAxisLeft.setDrawGridLines(true); // 是否绘制与Y轴向对应的网格
        yAxisLeft.setDrawTopYLabelEntry(true);// 绘制顶部y轴
        yAxisLeft.setDrawAxisLine(false);// 是否绘制坐标轴线
        // Starting at 0 also fixes where the fill formatter in setData places the fill line.
        yAxisLeft.setAxisMinimum(0f);
        yAxisLeft.setLabelCount(4);
        yAxisLeft.setGridColor(0xffe9ebec);
        yAxisLeft.setAxisLineColor(0xffe9ebec);
        yAxisLeft.setTextSize(10f);
        yAxisLeft.setTextColor(0xff899097);

        YAxis yAxisRight = lineChart.getAxisRight();// 获取右侧Y轴属性
        yAxisRight.setEnabled(false);// 禁用右侧Y轴
        yAxisRight.setDrawTopYLabelEntry(false);// 禁用顶部y轴


        // Both calls turn scaling off again after setScaleEnabled(true) above, leaving dragging
        // and highlighting.
        lineChart.setScaleYEnabled(false);// 禁用缩放Y轴
        lineChart.setScaleXEnabled(false);// 禁用缩放X轴

        // 设置图例
        Legend l = lineChart.getLegend();
        // 禁用底部图例
        l.setEnabled(false);


    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        // Full parent width, height taken from the content.
        return new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 传入数据
     *
     * @param datas   每条线的数据
     * @param xValues X轴标签
     */
    public void setData(ArrayList<ArrayList<Float>> datas, ArrayList<String> xValues) {
        // Clears the chart's touch tracking state before the data is replaced.
        lineChart.resetTracking();
        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();

        int i1;
        // maxXLabel ends as the longest series length and maxYValue as the largest value over all
        // series, both starting at 0.
        int maxXLabel = 0;
        double maxYValue = 0;
        for (int i = 0; i < datas.size(); i++) {
            ArrayList<Entry> entryDatas = new ArrayList<>();
            ArrayList<Float> chartData = datas.get(i);
            if (maxXLabel < chartData.size())
                maxXLabel = chartData.size();
            for (int j = 0; j < chartData.size(); j++) {
                Float val = chartData.get(j);
                // x is the point's index in its series, and the series color is attached as the
                // entry's data object.
                entryDatas.add(
                        new Entry(j, val, barColors[i % barColors.length]));
                // Values must be non-null, because this comparison unboxes the Float.
                if (val > maxYValue)
                    maxYValue = val;

                // Label for index j is xValues[j], or an empty string when xValues is null or
                // shorter; every series writes the same keys, and keys from an earlier, longer
                // call stay because the map is not cleared here.
                String xValue = "";
                if (xValues != null && xValues.size() > j) {
                    xValue = xValues.get(j);
                }
                // 放置X轴数据
                xValueMap.put(String.valueOf(j), xValue);
            }
            LineDataSet d = new LineDataSet(entryDatas, "DataSet " + (i + 1));
            d.setLineWidth(1f);// 图形宽度
            d.setCircleRadius(3f);
            int color = barColors[i % barColors.length];
            d.setColor(color);
            d.setCircleColor(color);
            d.setDrawIcons(false);
            d.setDrawValues(false);
            d.setHighLightColor(0xffdcdee0);// 选择线颜色

            d.setDrawHorizontalHighlightIndicator(false);
            d.setHighlightLineWidth(1f);
            // 重写填充范围
            d.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return lineChart.getAxisLeft().getAxisMinimum();
                }
            });

            dataSets.add(d);
        }

        // Up to 10 points every index gets a label (5 points give 5 labels); 11 or more points
        // give 7 labels, not forced onto exact positions.
        i1 = maxXLabel > 10 ? 11 : maxXLabel;
        lineChart.getXAxis().setLabelCount(maxXLabel
                >= 11 ? 7 : i1, false);

        // The peak is rounded up to a multiple of ten, e.g. a peak of 37.5 becomes 3.75, rounds up
        // to 4 and gives an axis top of 40; a peak of exactly 40 stays at 40.
        BigDecimal rounding = Func.calculationDivide(String.valueOf(maxYValue), "10").setScale(0, BigDecimal.ROUND_UP);
        double maxAxisValue = rounding.intValue() * 10;
        // The right axis is disabled in onLayoutAfter, but its maximum is kept equal to the left
        // one.
        lineChart.getAxisRight().setAxisMaximum((float) maxAxisValue);

        // 根据Y轴最大值设置坐标轴上限
        lineChart.getAxisLeft().setAxisMaximum((float) maxAxisValue);

        // Since maxYValue starts at 0, an empty datas list or series with only zero or negative
        // values show the no-data text instead of lines.
        if (maxYValue == 0) {
            lineChart.setNoDataText("暂无数据");
            lineChart.setData(null);
            lineChart.notifyDataSetChanged();
            lineChart.invalidate();
            return;
        }

        LineData data = new LineData(dataSets);
        lineChart.setData(data);
        lineChart.invalidate();
    }

    /**
     * Left empty; these methods receive nothing from the chart, which calls the forwarding
     * listener set in onLayoutAfter.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * 设置线条颜色, 同时更新Marker颜色
     */
    public StatisticsLineChartHolder2 setBarColors(int[] color) {
        // Lines already on the chart keep their old colors until setData runs again; the marker is
        // updated at once and must be a MyMarkerView.
        this.barColors = color;
        if (lineChart.getMarker() != null) {
            ((MyMarkerView) lineChart.getMarker()).setCircleColors(barColors);
            ((MyMarkerView) lineChart.getMarker()).setItemColors(barColors);
        }
        return this;
    }

    /**
     * 添加图表选中监听器
     */
    public void addOnChartValueSelectedListener(OnChartValueSelectedListener onChartValueSelectedListener) {
        // Needs the list created in onLayoutBefore; listeners are kept in order and called in that
        // order.
        onChartValueSelectedListeners.add(onChartValueSelectedListener);
    }

    /**
     * 设置Marker
     */
    public StatisticsLineChartHolder2 setMarker(final MyMarkerView marker) {
        // The marker starts with the current barColors; a later setBarColors call recolors it.
        lineChart.setMarker(marker);
        marker.setItemColors(barColors);
        marker.setCircleColors(barColors);
        marker.setCircleRadius(8f);
        marker.setChartView(lineChart);
        lineChart.setMarker(marker);

        // 设置监听器
        addOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The entry's x is truncated to the same integer key setData used, so the title is
                // the label of that index; an unknown key keeps the previous title.
                String title = xValueMap.get(String.valueOf((int) e.getX()));
                if (title != null) {
                    marker.setTitle(title);
                }

                // After 100 ms the marker's current arrow background is checked; the first time
                // each of the four arrow directions is drawn, the same highlight is applied again
                // without calling listeners and that direction's flag is cleared, so each
                // direction triggers this at most once.
                EmsApp.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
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
                // Clears the title so a later selection without a label does not show a stale one.
                marker.setTitle("");
            }
        });

        return this;
    }

    /**
     * 设置指示器文字
     *
     * @param strs 指示器文字列表
     */
    public void setIndicatorStr(List<String> strs) {
        // A null or empty list hides the whole indicator row and leaves its old children in place.
        if (strs == null || strs.size() <= 0) {
            UIUtils.setVisibility(View.GONE, llContent);
            return;
        }
        UIUtils.setVisibility(View.VISIBLE, llContent);
        // Old rows are removed first because the child count chooses both the color here and the
        // LayoutParams in createLL.
        llContent.removeAllViews();

        for (String str : strs) {
            LinearLayout ll = createLL();
            // The color comes from the count before this row is added: rows 0, 1, 2 get colors 0,
            // 1, 0 with the two default colors.
            addItem(ll, str, barColors[llContent.getChildCount() % barColors.length]);
            llContent.addView(ll);
        }
    }

    /**
     * Each row holds a colored LineChartIndicatorView followed by its label text in the same
     * color.
     */
    private void addItem(LinearLayout ll, String str, int color) {
        LineChartIndicatorView indicatorView = new LineChartIndicatorView(_activity);
        if (params1 == null) {
            params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params1.gravity = Gravity.CENTER_VERTICAL;
        }
        indicatorView.setLayoutParams(params1);
        indicatorView.setViewColor(color);
        ll.addView(indicatorView);

        TextView tv = new TextView(_activity);
        if (params2 == null) {
            params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 3dp gap between the indicator and its text.
            params2.leftMargin = TDevice.dpToPixel(3);
            params2.gravity = Gravity.CENTER_VERTICAL;
        }
        tv.setLayoutParams(params2);
        tv.setText(str);
        tv.setTextColor(color);
        tv.setTextSize(12);
        ll.addView(tv);
    }

    private LinearLayout createLL() {
        LinearLayout ll = new LinearLayout(_activity);
        // Only the first row gets the plain params; on the second call params already exists, so
        // params4 with its 32dp left margin is made and used by every later row. The row's position
        // in llContent decides which params it uses, so the first row stays without a margin. These LayoutParams
        // objects are shared by all rows.
        if (params != null && params4 == null) {
            params4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params4.leftMargin = TDevice.dpToPixel(32);
        }
        if (params == null) {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ll.setLayoutParams(llContent.getChildCount() == 0 ? params : params4);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setGravity(Gravity.CENTER_VERTICAL);
        return ll;
    }

    /**
     * 重置界面和数据
     */
    public void resetUIAndData() {
        // Puts the chart back into its loading state, like the no-data branch of setData but with
        // the loading text, and hides the indicator row.
        lineChart.setNoDataText("加载中...");
        lineChart.setData(null);
        lineChart.notifyDataSetChanged();
        lineChart.invalidate();
        UIUtils.setVisibility(View.GONE, llContent);
    }

    /**
     * With SOURCE retention the annotation is dropped at compile time; its constants are used only
     * as plain int colors.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BarColor {
        int c_c78f20 = 0xFFC78F20;
        int c_f04864 = 0xFFF04864;
    }
}
