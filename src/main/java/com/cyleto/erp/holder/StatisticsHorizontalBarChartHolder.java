/*
 * Wraps an MPAndroidChart horizontal bar chart in a holder that sizes, fills and labels it from a
 * list of BarChartData. onLayoutBefore creates the listener list, the indicator list and the
 * x-label map, and onLayoutAfter configures the chart, so both must run before any setData,
 * listener or color call. The public setData overloads store their arguments and pass them to the
 * private setData. That method resizes the view, optionally sorts, builds up to ten entries and
 * records each entry's label in xValueMap, where the axis formatter and the marker title read it.
 * Legend indicators from setBarColors toggle hidden series and replay the stored arguments through
 * the same private method.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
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
 * 统计图表
 */
public class StatisticsHorizontalBarChartHolder extends BaseHolder {

    @BindView(R.id.horizontalBarChart)
    HorizontalBarChart horizontalBarChart;
    @BindView(R.id.tvUnit)
    TextView tvUnit;//单位
    @BindView(R.id.flContent)
    FrameLayout flContent;
    @BindView(R.id.llContent)
    LinearLayout llContent;

    @BindView(R.id.tvHideUnit)
    TextView tvHideUnit;

    private int barColor = R.color.theme_color;//条目颜色
    /**
     * Index 0 starts as a raw resource id and both constructors replace it with the resolved theme
     * color; the other two entries are already ARGB values.
     */
    private int[] barColors =new int[]{R.color.theme_color,0xfffacc14,0xff13c2c2};//条目颜色组

    /**
     * Filled through addOnChartValueSelectedListener; the chart's single listener forwards every
     * selection event to each entry in insertion order.
     */
    private ArrayList<OnChartValueSelectedListener> onChartValueSelectedListeners;

    /**
     * This is the same list object the caller passed; private setData sorts it in place when auto
     * sort is on, so the caller also sees the new order.
     */
    private ArrayList<BarChartData> listData;//数据源
    private String unitStr ;
    private boolean isMulti ;
    private boolean isIntValue ;
    /**
     * Holds one flag per indicator label and is sized in setBarColors; true means that series is
     * left out when data is replayed from an indicator click.
     */
    private boolean[] isHides ;

    private ArrayList<StatisticsHorizontalBarChartIndicatorHolder> indicators;

    /**
     * Maps String.valueOf of an entry's x, such as "2.0" for the first bar, to that item's x text;
     * it is cleared and refilled on every data pass.
     */
    private ArrayMap<String,String> xValueMap ;

    private boolean isFirst = true;
    /**
     * Holds 30dp converted to pixels in onLayoutAfter; every chart height set in setData is a
     * multiple of it.
     */
    private int dp30;

    public StatisticsHorizontalBarChartHolder(Context context) {
        super(context);
        // ContextCompat turns the resource id into an actual color int, because the chart and the
        // marker need the color, not the id.
        barColor = ContextCompat.getColor(context, R.color.theme_color);
        barColors[0] = barColor;
    }

    public StatisticsHorizontalBarChartHolder(Context context,ViewGroup viewGroup){
        super(context,viewGroup);
        barColor = ContextCompat.getColor(context, R.color.theme_color);
        barColors[0] = barColor;
    }


    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // These are created here rather than at declaration, so addOnChartValueSelectedListener,
        // setData and setBarColors must not be called before this runs.
        onChartValueSelectedListeners = new ArrayList<>();
        indicators = new ArrayList<>();
        xValueMap = new ArrayMap<>();
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_statistics_horizontal_bar_chart;
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Runs after the views are bound, because initChart uses horizontalBarChart directly.
        initChart();
        dp30 = TDevice.dpToPixel(30);
    }


    private void initChart() {
        // The chart takes only one listener, so this one fans each event out to the list; that
        // lets setMarker and outside callers all receive selections.
        horizontalBarChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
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

        horizontalBarChart.setDrawValueAboveBar(true);
        horizontalBarChart.getDescription().setEnabled(false);
        horizontalBarChart.setMaxVisibleValueCount(60);
        horizontalBarChart.setPinchZoom(false);
        horizontalBarChart.setDrawGridBackground(false);
        horizontalBarChart.setExtraLeftOffset(10);//左偏移量 防止文字被切掉一半
        horizontalBarChart.setNoDataText("加载中...");
        horizontalBarChart.setNoDataTextColor(0xffc78f20);

        XAxis xl = horizontalBarChart.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setDrawAxisLine(true);
        xl.setDrawGridLines(false);
        xl.setGranularity(0f);
        // Looks the label up by the exact float key, so only axis positions equal to an entry x
        // (2.0, 4.0, ...) show text; any other position gets the fallback passed to
        // handleEmptyData.
        xl.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String s = xValueMap.get(String.valueOf(value));
                // Labels over seven characters are cut, e.g. "ABCDEFGHIJ" becomes "ABCDEFG...".
                if(TextUtils.isEmpty(s)== false && s.length() > 7){
                    s = s.substring(0,7).concat("...");
                }
                return StrOperateUtils.handleEmptyData(s," ");
            }
        });

        YAxis yl = horizontalBarChart.getAxisLeft();
        yl.setDrawAxisLine(true);
        yl.setDrawGridLines(true);
        yl.setAxisMinimum(0f);

        YAxis yr = horizontalBarChart.getAxisRight();
        yr.setAxisMinimum(0f);

        horizontalBarChart.setFitBars(true);

        horizontalBarChart.animateY(2500);

        Legend l = horizontalBarChart.getLegend();
        l.setEnabled(false);

        /////////////////////////////////////////
        horizontalBarChart.getAxisRight().setDrawTopYLabelEntry(true);
        horizontalBarChart.getAxisRight().setDrawGridLines(true);
        horizontalBarChart.getAxisRight().setDrawAxisLine(false);
        horizontalBarChart.getAxisLeft().setDrawTopYLabelEntry(false);

        // With the left value axis disabled, only the right axis draws the value labels, the grid
        // and the four label steps set below.
        horizontalBarChart.getAxisLeft().setEnabled(false);
        //////////////////////////////////////////
        xl.setTextColor(0xff899097);
        xl.setTextSize(10);

        yr.setTextColor(0xff899097);
        yr.setTextSize(10);

        horizontalBarChart.getAxisRight().setAxisMinimum(0);
        horizontalBarChart.getAxisLeft().setAxisMinimum(0);

        // Zoom is off in both directions, so all bars must fit in the height chosen in setData.
        horizontalBarChart.setScaleYEnabled(false);
        horizontalBarChart.setScaleXEnabled(false);

        horizontalBarChart.getAxisRight().setLabelCount(4);
        horizontalBarChart.getAxisLeft().setLabelCount(4);

        horizontalBarChart.getAxisRight().setGridColor(0xffe9ebec);
        horizontalBarChart.getAxisRight().setAxisLineColor(0xffe9ebec);

    }

    public void setData(ArrayList<BarChartData> list) {
        setData(list, false);
    }

    public void setData(ArrayList<BarChartData> list, boolean isIntValue) {
        setData(list, "", false, isIntValue);
    }

    /**
     * Unlike setData(list), this overload defaults isIntValue to true, so bar values are formatted
     * as whole numbers.
     */
    public void setData(ArrayList<BarChartData> list, String unitStr) {
        setData(list, unitStr, false, true);
    }

    public void setData(ArrayList<BarChartData> list, String unitStr, boolean isIntValue) {
        setData(list, unitStr, false, isIntValue);
    }

    public void setData(ArrayList<BarChartData> list, boolean isMulti, boolean isIntValue) {
        setData(list, "", isMulti, isIntValue);
    }

    /**
     * Keeps all four arguments so that an indicator click can replay them; calls from here always
     * pass false for the refresh flag, so isHides is ignored until an indicator is clicked.
     */
    public void setData(ArrayList<BarChartData> list, String unitStr, boolean isMulti, boolean isIntValue) {
        listData = list;
        this.unitStr = unitStr;
        this.isMulti = isMulti;
        this.isIntValue = isIntValue;
        setData(list, unitStr, isMulti, isIntValue,false);
    }

    private boolean isAutoSort ;

    /**
     * Read only inside private setData, so set it before the setData call it should affect.
     */
    public void setIsAutoSort(boolean isAutoSort) {
        this.isAutoSort = isAutoSort;
    }

    private void setData(ArrayList<BarChartData> list, String unitStr, boolean isMulti, boolean isIntValue,boolean isRefreshDataWithIndicators) {
        tvUnit.setText(unitStr);
        // Old keys must be removed, or labels from an earlier, longer list would still show at
        // positions the new list no longer fills.
        if(xValueMap.size() > 0){
            xValueMap.clear();
        }
        UIUtils.setVisibility(TextUtils.isEmpty(unitStr) ? View.GONE : View.VISIBLE, tvUnit);
        // Once turned off for multi data, drawing values above the bar stays off for later
        // single-value calls, because only initChart turns it on.
        if (isMulti) {
            horizontalBarChart.setDrawValueAboveBar(false);
        }

        // The cast assumes that the chart's parent is a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) horizontalBarChart.getLayoutParams();

        // Null or empty input shrinks the chart to three rows of 30dp and shows the no-data text
        // instead of bars.
        if(list == null || list.size() == 0){
            params.height = dp30 *3;
            horizontalBarChart.setLayoutParams(params);
            showEmptyDataUI();
            return;
        }

        // Up to three items get 4 rows (6 with a marker), more than ten get 11, and otherwise each
        // item gets a row plus one spare; e.g. 7 items give 8 × 30dp, and 4 items with a marker
        // give 6 × 30dp.
        if(list.size() <= 3){
            if(horizontalBarChart.getMarker()!=null){
                params.height = dp30 *6;
            }else {
                params.height = dp30 * 4;
            }
        }else if(list.size()> 10){
            params.height = dp30 *11;
        }else {
            //高度
            if(horizontalBarChart.getMarker()!=null && list.size() < 5){
                params.height = dp30 *6;
            }else {
                params.height = dp30 * (list.size()+1);
            }
        }


        horizontalBarChart.setLayoutParams(params);

        // Uses one more label than there are bars, capped at 11 to match the ten bars that are
        // drawn.
        horizontalBarChart.getXAxis().setLabelCount(list.size() > 10 ? 11 : list.size() + 1);//可见labels

        ArrayList<BarEntry> values = new ArrayList<>();
        float maxYValue =  0;
        String maxLengthXValue = "";
        boolean isZero = true;

        //按照y值从小到大进行排序
        if(isAutoSort){
            for (int i = 0; i < list.size() - 1; i++) {
                //交换排序
                for (int j = 0; j < list.size() - i - 1; j++) {
                    BarChartData jData = list.get(j);
                    BarChartData jData1 = list.get(j+1);
                    boolean isChange = false ;
                    if(isMulti){
                        if(isRefreshDataWithIndicators){
                            if(jData.getYValuesCount(isHides) > jData1.getYValuesCount(isHides)){
                                isChange = true;
                            }
                        }else {
                            if(jData.getYValuesCount() > jData1.getYValuesCount()){
                                isChange = true;
                            }
                        }
                    }else {
                        if(jData.getYValue() > jData1.getYValue()){
                            isChange = true;
                        }
                    }

                    if(isChange){
                        list.set(j+1,jData);
                        list.set(j,jData1);
                    }
                }
            }

            // Measures each label at text size 15, using its first eight characters when it is
            // longer than seven, to find the index of the widest label; if every label is empty
            // nothing beats 0, the index stays -1 and the offset is 10.
            int maxLengthXValueIndex = -1 ;
            float maxWidth = 0;
            Paint paint = new Paint();
            paint.setTextSize(15f);
            for (int i = 0; i < list.size() ; i++) {
                BarChartData data = list.get(i);
                float measureText;
                if(StrOperateUtils.handleEmptyData(data.getXValue(),"").length()>7){
                    measureText = paint.measureText(data.getXValue().substring(0,8));
                }else {
                    measureText = paint.measureText(StrOperateUtils.handleEmptyData(data.getXValue(),""));
                }

                if(measureText> maxWidth){
                    maxWidth = measureText;
                    maxLengthXValueIndex = i ;
                }
            }
            if(maxLengthXValueIndex == list.size() -1){
                horizontalBarChart.setExtraLeftOffset(20);//最宽的x字段在最后一条时加大左偏移量
            }else {
                horizontalBarChart.setExtraLeftOffset(10);//左偏移量 防止文字被切掉一半
            }
        }else {
            horizontalBarChart.setExtraLeftOffset(10);//左偏移量 防止文字被切掉一半
        }

        // Only the first ten items become bars, so after an ascending sort any items past the
        // tenth, which hold the largest values, are dropped.
        for (int i = 0; i < Math.min(list.size(),10); i++) {

            BarChartData data = list.get(i);
            BarEntry entry;
            // Bars sit at x = 2, 4, ..., 20; with the bar width of 1 set below, this leaves one
            // unit of gap between neighbours.
            if(isMulti){
                if(isRefreshDataWithIndicators){
                    entry = new BarEntry((i+1)*2,data.getYValues(isHides));
                }else {
                    entry = new BarEntry((i+1)*2,data.getYValues());
                }

            }else {
                entry = new BarEntry((i+1)*2,data.getYValue());
            }

            // Records the label under the same key format that the axis formatter and the marker
            // use.
            xValueMap.put(String.valueOf(entry.getX()),data.getXValue());
            values.add(entry);

            // maxYValue and isZero are gathered over the shown items only, not over the whole
            // list.
            if(isMulti){
                //x字段多重数值的情况
                if(data.getYValuesCount() > maxYValue){
                    if(isRefreshDataWithIndicators){
                        maxYValue = data.getYValuesCount(isHides);
                    }else {
                        maxYValue = data.getYValuesCount();
                    }

                }

                // isZero stays true only if no shown item has a positive value, which sends the
                // chart to the empty state below even though the list has items.
                if(isRefreshDataWithIndicators){
                    if(data.getYValuesCount(isHides) > 0){
                        isZero = false;
                    }
                }else {
                    if(data.getYValuesCount() > 0 ){
                        isZero = false;
                    }
                }
            }else {
                //x字段只有Y数值一个的情况

                if(data.getYValue() > maxYValue){
                    maxYValue = data.getYValue();
                }

                if(data.getYValue() > 0){
                    isZero = false;
                }
            }

            //得出x字段值最长的那个
            if(StrOperateUtils.handleEmptyData(data.getXValue(),"").length()>7){
                maxLengthXValue = data.getXValue().substring(0,8);
            }else if(StrOperateUtils.handleEmptyData(data.getXValue(),"").length()>maxLengthXValue.length()){
                maxLengthXValue = data.getXValue();
            }
        }

        // tvHideUnit receives the longest label text found among the shown items.
        tvHideUnit.setText(maxLengthXValue);

        float max = 0 ;
        if(maxYValue<= 100){
            max = Func.calculationDivide(String.valueOf(maxYValue),"4").setScale(0, BigDecimal.ROUND_UP).intValue()*4f;
        }else {
            max = Func.calculationDivide(String.valueOf(maxYValue),"400").setScale(0, BigDecimal.ROUND_UP).intValue()*400f;
        }

        if(isZero){

            showEmptyDataUI();
        }else {
            // When a data set already exists, only its entries are swapped, so the colors and
            // value formatter chosen when it was created stay in effect; they are rebuilt only
            // after an empty state has cleared the data.
            if (horizontalBarChart.getData() != null &&
                    horizontalBarChart.getData().getDataSetCount() > 0) {
                BarDataSet set1 = (BarDataSet) (horizontalBarChart.getData()).getDataSetByIndex(0);
                set1.setValues(values);

                horizontalBarChart.getData().notifyDataChanged();
                horizontalBarChart.notifyDataSetChanged();
                // Clears any highlight, so the marker does not stay on an entry that has been
                // replaced.
                horizontalBarChart.highlightValues(null);//复位marker

            } else {
                BarDataSet set1;
                set1 = new BarDataSet(values, "");
                set1.setDrawIcons(false);
                if(isMulti){
                    set1.setColors(barColors);
                }else {
                    set1.setColor(barColor);
                }
                if(isIntValue){
                    set1.setValueFormatter(new IValueFormatter() {
                        @Override
                        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                            // The cast truncates, e.g. 3.9 shows as "3".
                            return String.valueOf((int)value);
                        }
                    });
                }


                ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                dataSets.add(set1);

                BarData data = new BarData(dataSets);
                data.setValueTextSize(10f);
                data.setBarWidth(1f);
                data.setDrawValues(false);
                data.setValueTextColor(0xffffffff);
                horizontalBarChart.setData(data);
            }
        }
    }

    /**
     * Takes the same steps as resetUIAndData but with the no-data text; setData(null) makes the
     * next setData build a fresh data set.
     */
    private void showEmptyDataUI(){
        horizontalBarChart.setNoDataText("暂无数据");
        horizontalBarChart.setNoDataTextColor(0xffc78f20);
        horizontalBarChart.setData(null);
        horizontalBarChart.notifyDataSetChanged();
        horizontalBarChart.invalidate();
        UIUtils.setVisibility(View.GONE, tvUnit);
    }

    /**
     * Returns the chart to the loading text; like the empty state, it drops the data set, so the
     * next setData builds a new one, and it hides the unit.
     */
    public void resetUIAndData(){
        horizontalBarChart.setNoDataText("加载中...");
        horizontalBarChart.setNoDataTextColor(0xffc78f20);
        horizontalBarChart.setData(null);
        horizontalBarChart.notifyDataSetChanged();
        horizontalBarChart.invalidate();
        UIUtils.setVisibility(View.GONE, tvUnit);
    }

    /**
     * Listeners are called in the order they were added; the list exists only after
     * onLayoutBefore.
     */
    public void addOnChartValueSelectedListener(OnChartValueSelectedListener onChartValueSelectedListener) {
        onChartValueSelectedListeners.add(onChartValueSelectedListener);
    }

    /**
     * Shares the bar colors with the marker and registers a listener that titles the marker from
     * xValueMap; call it before setData if the height should allow for the marker, because setData
     * checks getMarker.
     */
    public StatisticsHorizontalBarChartHolder setMarker(final MyMarkerView marker) {
        horizontalBarChart.setMarker(marker);
        marker.setItemColor(barColor);
        marker.setItemColors(barColors);
        marker.setChartView(horizontalBarChart);
        addOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(final Entry e, final Highlight h) {
                marker.setTitle(xValueMap.get(String.valueOf(e.getX())));
                // After 100 ms, once the marker has chosen its arrow background, the value is
                // highlighted again if this is the first draw in that arrow direction; passing
                // false stops that re-highlight from firing this listener again.
                EmsApp.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (marker.getCurrentBgResId() == R.drawable.img_marker_bg_arrow_left) {
                            if(marker.isFirstDrawLeft()){
                                horizontalBarChart.highlightValue(h, false);
                            }
                        } else if (marker.getCurrentBgResId() == R.drawable.img_marker_bg_arrow_right) {
                            if(marker.isFirstDrawRight()){
                                horizontalBarChart.highlightValue(h, false);
                            }
                        } else if (marker.getCurrentBgResId() == R.drawable.img_marker_bg_arrow_down) {
                            if(marker.isFirstDrawDown()){
                                horizontalBarChart.highlightValue(h, false);
                            }
                        } else if (marker.getCurrentBgResId() == R.drawable.img_marker_bg_arrow_up) {
                            if(marker.isFirstDrawUp()){
                                horizontalBarChart.highlightValue(h, false);
                            }
                        }

                    }
                },100);

            }

            @Override
            public void onNothingSelected() {
                marker.setTitle("");
            }
        });

        return this;
    }

    /**
     * Affects only a data set built after this call and the marker's item color; barColors[0] is
     * left unchanged.
     */
    public StatisticsHorizontalBarChartHolder setBarColor(int color) {
        barColor = color;
        if(horizontalBarChart.getMarker()!=null) {
            ((MyMarkerView)horizontalBarChart.getMarker()).setItemColor(color);
        }
        return this;
    }

    public StatisticsHorizontalBarChartHolder setBarColors(int[] colors) {
        return setBarColors(colors,null);
    }

    /**
     * With labels, this builds one indicator per label under llContent and resets isHides; colors
     * are reused cyclically, e.g. three colors for five labels give color indexes 0, 1, 2, 0, 1.
     */
    public StatisticsHorizontalBarChartHolder setBarColors(final int[] colors, String[] strs) {
        if(colors!=null) {

            if(strs!=null){
                UIUtils.setVisibility(View.VISIBLE, llContent);
                if(llContent.getChildCount() > 0){
                    llContent.removeAllViews();
                }
                isHides = new boolean[strs.length];

                indicators.clear();
                for (int i = 0; i < strs.length ; i++) {
                    final StatisticsHorizontalBarChartIndicatorHolder indicatorHolder = new StatisticsHorizontalBarChartIndicatorHolder(_activity,llContent);
                    indicators.add(indicatorHolder);
                    indicatorHolder.renderUI(i,strs[i],colors[i % colors.length]);
                    indicatorHolder.getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A click toggles the indicator's selected state, copies every
                            // indicator's state into isHides at the same index, hides the matching
                            // marker item, and replays the stored data so that hidden series drop
                            // out of the bars, the sort and the scale; before any setData,
                            // listData is null and this shows the empty state.
                            indicatorHolder.getRoot().setSelected(!indicatorHolder.getRoot().isSelected());
                            indicatorHolder.renderUIWithState();
                            for (int j = 0; j < indicators.size(); j++) {
                                isHides[j] = indicators.get(j).getRoot().isSelected();
                                if(horizontalBarChart.getMarker()!=null){
                                    ((MyMarkerView)horizontalBarChart.getMarker()).hideItem(isHides[j],j);
                                }
                            }

                            //重设数据
                            setData(listData,unitStr,isMulti,isIntValue,true);
                        }
                    });


                }
            }

            // Stored for the next data set that gets built; a data set that already exists keeps
            // its old colors.
            barColors = colors;
            if(horizontalBarChart.getMarker()!=null) {
                ((MyMarkerView)horizontalBarChart.getMarker()).setItemColors(colors);
            }
        }
        return this;
    }


}
