/*
 * Shows a chart popup that holds a title and a column of item rows, each with a point color, a
 * description, a number and a unit. refreshContent fills the rows from the highlighted entry. For
 * bars it uses one stacked value per row or a special text looked up by entry index. For lines it
 * uses the same-index value from each data set. getOffsetForDrawingAtPoint then picks an arrow
 * background by chart type and shifts the popup to stay inside the chart, and draw finally paints
 * a ringed dot at the point. Rows must be added before any refresh, since several branches read
 * the first row.
 */
package com.cyleto.erp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.holder.ChartInfoMarkerViewItemHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义MarkerView
 * <p>
 * refreshContent方法里显示当前选中的值的区间
 * <p>
 * getOffsetForDrawingAtPoint方法里控制当前MarkerView的位置显示
 */
public class MyMarkerView extends MarkerView {
    /**
     * Reused offset returned from getOffsetForDrawingAtPoint, overwritten on each call; for chart
     * types the method does not handle it keeps whatever the previous call left, or zero at first.
     */
    private MPPointF mOffset2 = new MPPointF();

    private TextView tvTitle;
    private LinearLayout llContent;
    /**
     * One holder per addItem call, in call order; row i shows stacked value i or data set i.
     */
    private ArrayList<ChartInfoMarkerViewItemHolder> holders;
    private float circleRadius;
    /**
     * Zero means no single item color is set; addItem checks this only for the first row.
     */
    private int itemColor;
    /**
     * Zero turns off the dot in draw; refreshContent may overwrite it from the entry data or
     * circleColors.
     */
    private int circleColor;
    /**
     * Alpha is zero, so the point is fully transparent; setItemColor and setItemColors also use
     * this value to tell that a row still has no color of its own.
     */
    private int defaultPointColor = 0x00ffffff;
    private int[] itemColors;
    private int[] circleColors;
    /**
     * When true, numbers are truncated by an int cast, so 3.9 shows as "3" and -2.7 as "-2".
     */
    private boolean isValueInt = true;
    private View v;
    /**
     * Texts indexed by an entry's position in the first data set; when set, they replace the
     * numeric value in the first row.
     */
    private ArrayList<CharSequence> specialList;
    private ArrayList<ArrayList<CharSequence>> specialsList;
    private boolean isFirstDrawLeft = true;
    private boolean isFirstDrawUp = true;
    private boolean isFirstDrawDown = true;
    private boolean isFirstDrawRight = true;
    /**
     * Last arrow drawable applied to the content frame, so callers can read which side was chosen.
     */
    private int currentBgResId;

    public MyMarkerView(Context context) {
        super(context, R.layout.view_chart_info_marker_view); // 传入布局自定义MarkerView
        // The frame whose background is swapped between left, right, up and down arrow drawables.
        v = findViewById(R.id.flContent);
        llContent = (LinearLayout) findViewById(R.id.llContent);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        holders = new ArrayList<>();
        // Filled, anti-aliased paint used only by draw for the two dot circles; it is assigned
        // here although the field is declared below.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
    }

    private Paint paint;

    public boolean isFirstDrawLeft() {
        return isFirstDrawLeft;
    }

    public void setFirstDrawLeft(boolean firstDrawLeft) {
        isFirstDrawLeft = firstDrawLeft;
    }

    public boolean isFirstDrawUp() {
        return isFirstDrawUp;
    }

    public void setFirstDrawUp(boolean firstDrawUp) {
        isFirstDrawUp = firstDrawUp;
    }

    public boolean isFirstDrawDown() {
        return isFirstDrawDown;
    }

    public void setFirstDrawDown(boolean firstDrawDown) {
        isFirstDrawDown = firstDrawDown;
    }

    public boolean isFirstDrawRight() {
        return isFirstDrawRight;
    }

    public void setFirstDrawRight(boolean firstDrawRight) {
        isFirstDrawRight = firstDrawRight;
    }

    public int getCurrentBgResId() {
        return currentBgResId;
    }

    /**
     * 每次Marker需要显示的时候调用该方法
     * @param posX
     * @param posY
     * @return
     */
    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        // The chart can be null before the marker is attached, so the library default is used
        // then.
        Chart chart = getChartView();
        if (chart == null) {
            return super.getOffsetForDrawingAtPoint(posX, posY);
        } else {
            if (chart instanceof HorizontalBarChart) {
                // 水平方向的条形图

                MPPointF offset = getOffset();
                // Starts from getOffset, which centers the popup horizontally and puts its bottom
                // edge on the point.
                mOffset2.x = offset.x;
                mOffset2.y = offset.y;

                float width = getWidth();
                // 自定义offset，保证当前MarkerView完整展示在窗口中
                if((mOffset2.x + posX) < 0){
                    mOffset2.x = -posX;
                }else if((posX + width + mOffset2.x) > chart.getWidth()){
                    mOffset2.x = chart.getWidth() - posX - width;
                }

                // Here offset.y is minus the popup height, so this tests whether posY plus that
                // height passes the chart bottom.
                if((posY - mOffset2.y) > chart.getHeight()){
                    if((mOffset2.y + posY) < 0){
                        if(v != null){
                            currentBgResId = R.drawable.img_marker_bg_arrow_left;
                            v.setBackgroundResource(R.drawable.img_marker_bg_arrow_left);
                        }
                        // Halving y centers the popup vertically on the point, and x is then moved
                        // beside it with a left arrow.
                        mOffset2.y = mOffset2.y / 2;
                        mOffset2.x = offset.x * 2;
                        if((posX - mOffset2.x + TDevice.dpToPixel(15)) > chart.getWidth()){
                            mOffset2.x = chart.getWidth() + mOffset2.x - posX - 15;
                        }else{
                            mOffset2.x = -TDevice.dpToPixel(15);
                        }
                    }else{
                        // When posY + offset.y is exactly 0, no branch changes the background, so
                        // the previous arrow stays.
                        if((mOffset2.y + posY) > 0){
                            if(v != null){
                                currentBgResId = R.drawable.img_marker_bg_arrow_down;
                                v.setBackgroundResource(R.drawable.img_marker_bg_arrow_down);
                            }
                        }
                    }
                }else{
                    // A popup that would rise above the top is put below the point instead, top
                    // edge on it, with an up arrow.
                    if((mOffset2.y + posY) < 0){
                        mOffset2.y = 0;
                        if(v != null){
                            currentBgResId = R.drawable.img_marker_bg_arrow_up;
                            v.setBackgroundResource(R.drawable.img_marker_bg_arrow_up);
                        }
                    }else{
                        if((mOffset2.y + posY) > 0){
                            if(v != null){
                                currentBgResId = R.drawable.img_marker_bg_arrow_down;
                                v.setBackgroundResource(R.drawable.img_marker_bg_arrow_down);
                            }

                        }
                    }
                }

            }else if(chart instanceof BarChart){
                // 垂直方向的条形图
                MPPointF offset = getOffset();
                // Bars: x 0 puts the popup's left edge at the point and y of minus half the height
                // centers it vertically, so the left arrow points back at the bar.
                mOffset2.x = 0;
                mOffset2.y = offset.y / 2;

                currentBgResId = R.drawable.img_marker_bg_arrow_left;
                v.setBackgroundResource(R.drawable.img_marker_bg_arrow_left);
                // offset.x * 2 is minus the width, so this tests posX + width + 15 > chart width;
                // the popup then flips to the left of the point, e.g. width 120 gives x = -90.
                if(posX - offset.x * 2 + 15 > chart.getWidth()){
                    currentBgResId = R.drawable.img_marker_bg_arrow_right;
                    v.setBackgroundResource(R.drawable.img_marker_bg_arrow_right);
                    mOffset2.x = offset.x * 2 + 30;
                }
                // Top clamp: the popup's top is moved to the chart's top edge.
                if(mOffset2.y + posY < 0){
                    mOffset2.y = -posY;
                }else{
                    // Bottom clamp: with height 100, chart height 400 and posY 380, y is -50,
                    // 380+50 > 400, so y becomes -100+400-380 = -80 and the popup spans 300..400.
                    if(posY - mOffset2.y > chart.getHeight()){
                        mOffset2.y = mOffset2.y * 2 + chart.getHeight() - posY;
                    }
                }

            }else if(chart instanceof LineChart){
                // 线型图
                MPPointF offset = getOffset();
                // Same placement as the bar branch, except that the flipped x is exactly minus the
                // width, with no 30 pixel shift.
                mOffset2.x = 0;
                mOffset2.y = offset.y / 2;

                currentBgResId = R.drawable.img_marker_bg_arrow_left;
                v.setBackgroundResource(R.drawable.img_marker_bg_arrow_left);
                if(posX - offset.x * 2 + 15 > chart.getWidth()){
                    currentBgResId = R.drawable.img_marker_bg_arrow_right;
                    v.setBackgroundResource(R.drawable.img_marker_bg_arrow_right);
                    mOffset2.x = offset.x * 2;
                }
                if(mOffset2.y + posY < 0){
                    mOffset2.y = -posY;
                }else{
                    if(posY - mOffset2.y > chart.getHeight()){
                        mOffset2.y = mOffset2.y * 2 + chart.getHeight() - posY;
                    }
                }

            }

            return mOffset2;
        }
    }

    public void setCircleRadius(float radius) {
        this.circleRadius = radius;
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
    }

    public void setCircleColors(int[] circleColors) {
        this.circleColors = circleColors;
    }

    public void setValueInt(boolean valueInt) {
        isValueInt = valueInt;
    }

    @Override
    public MPPointF getOffset() {
        // Integer division truncates, so a width of 101 gives x -50.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    public MyMarkerView setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public MyMarkerView addItem(String dsc, String unit) {
        // Uses fixed default description and number colors and lets the four-argument overload
        // pick the point color.
        return addItem(-7761769, -14338233, dsc, unit);
    }

    /**
     * An index past the last row is ignored.
     */
    public MyMarkerView changeItem(int i, String desc, String unit) {
        if (holders.size() <= i)
            return this;
        ChartInfoMarkerViewItemHolder item = holders.get(i);
        item.setDescAndUnit(desc, unit);
        return this;
    }

    public MyMarkerView addItem(int pointColor, String dsc, String unit) {
        return addItem(pointColor, -7761769, -14338233,
                dsc, unit);
    }

    /**
     * @param dscColor 描述颜色
     * @param numColor 数值颜色
     * @param dsc      描述
     * @param unit     单位
     * @return
     */
    public MyMarkerView addItem(int dscColor, int numColor, String dsc, String unit) {
        // Only the very first row takes the single item color, and only when one was set.
        if (holders.size() == 0 && itemColor != 0) {
            return addItem(itemColor, dscColor, numColor, dsc, unit);
        }

        // Re-applies the per-row colors to existing rows, then gives the new row the color at its
        // own index; once the rows outnumber the colors, new rows get the transparent default.
        if (itemColors != null && itemColors.length > 0) { // 列表数据展示
            for (int i = 0; i < holders.size(); i++) {
                if (i < itemColors.length) {
                    ChartInfoMarkerViewItemHolder holder = holders.get(i);
                    holder.setPointColor(itemColors[i]);
                }
            }
            if (itemColors.length > holders.size()) {
                return addItem(itemColors[holders.size()], dscColor, numColor, dsc, unit);
            }
        }
        return addItem(defaultPointColor, dscColor, numColor, dsc, unit);
    }

    public MyMarkerView addItem(int pointColor, int dscColor, int numColor, String dsc, String unit) {
        // Each call builds a new row holder under llContent, with the given style.
        ChartInfoMarkerViewItemHolder hoder = new ChartInfoMarkerViewItemHolder(getContext(),
                llContent);
        hoder.setStyle(pointColor, dscColor, numColor, dsc, unit);
        holders.add(hoder);
        return this;
    }

    public void setSpecialList(ArrayList<CharSequence> specialList) {
        this.specialList = specialList;
    }

    public void setSpecialsList(ArrayList<ArrayList<CharSequence>> specialsList) {
        this.specialsList = specialsList;
    }

    /**
     * 此方法回调时，可以获取到当前选中的数据项，通过该方法，可以将当前选中结果在MarkerView中赋值展示
     * @param e 当前选中的数据项
     * @param highlight 与数据项相关联的其他一些信息
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Bar entries: several rows map to stacked values one to one, while exactly one row shows
        // either a special text or the bar's y.
        if (e instanceof BarEntry) {
            if (holders.size() != 1) {
                for (int i = 0; i < holders.size(); i++) {
                    ChartInfoMarkerViewItemHolder holder = holders.get(i);
                    // If there are no stacked values or too few, the loop stops, so rows already
                    // written show new values and later rows keep old ones; with no rows the loop
                    // does nothing.
                    float[] vals = ((BarEntry) e).getYVals();
                    if (vals == null || vals.length <= i) {
                        super.refreshContent(e, highlight);
                        return;
                    }
                    if (isValueInt)
                        holder.setNum(((int) vals[i]) + "");
                    else
                        holder.setNum((vals[i]) + "");
                }
            } else {
                if (specialList != null) {
                    Chart chart = getChartView();
                    if (chart != null && chart.getData() != null) {
                        // Looks the entry up in the first data set only; if it is not found or the
                        // list is too short, the first row keeps its old text.
                        BarDataSet set1 = (BarDataSet) chart.getData().getDataSets().get(0);
                        List<BarEntry> mValues = set1.getValues();
                        if (mValues != null) {
                            int index = mValues.indexOf(e);
                            if (index != -1) {
                                if (specialList.size() > index) {
                                    CharSequence special = specialList
                                            .get(index);
                                    holders.get(0).setSpecialNum(special);
                                }

                            }
                        }
                    }
                } else {
                    if (isValueInt)
                        holders.get(0).setNum(((int) e.getY()) + "");
                    else
                        holders.get(0).setNum((e.getY()) + "");
                }

            }
        } else {
            // 线型图

            Chart chart = getChartView();
            // Line entries: a special text, the values of all data sets, or else the fallback
            // below that sets the first row.
            if (chart != null && chart instanceof LineChart) {
                if (specialList != null) {
                    if (chart.getData() != null) {
                        // After a special lookup the method returns here, even with no match; if
                        // the chart has no data it falls through to the fallback instead.
                        LineDataSet set1 = (LineDataSet) chart.getData().getDataSets().get(0);
                        List<Entry> mValues = set1.getValues();
                        if (mValues != null) {
                            int index = mValues.indexOf(e);
                            if (index != -1) {
                                if (specialList.size() > index) {
                                    CharSequence special = specialList
                                            .get(index);
                                    holders.get(0).setSpecialNum(special);
                                }
                            }
                        }
                        super.refreshContent(e, highlight);
                        return;
                    }
                } else if (chart.getData() != null &&
                        chart.getData().getDataSets().size() == holders.size()) {
                    // 其他折线图中数据类型以及数据结构较复杂
                    int index = -1;
                    // This branch runs only when the data set count equals the row count; it finds
                    // the set holding the entry, and the first match wins.
                    for (int i = 0; i < chart.getData().getDataSets().size(); i++) {
                        LineDataSet set = (LineDataSet) chart.getData().getDataSets().get(i);
                        List<Entry> mValues = set.getValues();
                        if (mValues != null) {
                            index = mValues.indexOf(e);
                            if (index != -1) {
                                // 找到了当前的值所在的坐标

                                if (e.getData() != null) {
                                    // The entry's data is cast to int, so it must hold an Integer
                                    // color; without data, the color at that set's index is used,
                                    // else circleColor is left as it was.
                                    circleColor = (int) e.getData();
                                } else if (circleColors != null && circleColors.length > i) {
                                    circleColor = circleColors[i];
                                }
                                break;
                            }
                        }
                    }
                    // If no data set contains the entry, control falls to the first-row fallback
                    // below.
                    if (index != -1) {

                        for (int i = 0; i < holders.size(); i++) {
                            ChartInfoMarkerViewItemHolder holder = holders.get(i);
                            LineDataSet set = (LineDataSet) chart.getData().getDataSets().get(i);
                            // Reads the entry at the same index as the selected one, so lines
                            // should share their x positions; shorter sets are skipped.
                            if (set.getValues() == null || index >= set.getValues().size())
                                continue;
                            Entry entryCurrent = set.getValues().get(index);
                            if (isValueInt)
                                holder.setNum(((int) entryCurrent.getY()) + "");
                            else
                                holder.setNum((entryCurrent.getY()) + "");
                        }
                        super.refreshContent(e, highlight);
                        return;
                    }

                    // 获取每个数据列表中同一时间(X坐标)下的数据，然后展示
                }
            }
            // Both branches write the selected y into the first row only, so at least one row must
            // exist or get(0) throws.
            if (holders.size() == 1){
                if (isValueInt)
                    holders.get(0).setNum(((int) e.getY()) + "");
                else
                    holders.get(0).setNum((e.getY()) + "");
            }else {
                if (isValueInt)
                    holders.get(0).setNum(((int) e.getY()) + "");
                else
                    holders.get(0).setNum((e.getY()) + "");
            }
        }
        // The base call re-measures and lays out the marker, so getWidth and getHeight in
        // getOffset match the new text.
        super.refreshContent(e, highlight);
    }

    /**
     * Stores the colors for later addItem calls, and recolors existing rows only if the first row
     * still has the transparent default.
     */
    public MyMarkerView setItemColors(int[] itemColors) {
        this.itemColors = itemColors;
        if (holders.size() == 0 || itemColors == null || itemColors.length <= 0) {
            return this;
        }
        if (holders.size() > 0) {
            for (int i = 0; i < holders.size(); i++) {
                if (i < itemColors.length) {
                    // The check reads row 0 for every i, so either all covered rows are recolored
                    // or none are.
                    if (holders.get(0).getPointColor() == defaultPointColor)
                        holders.get(i).setPointColor(itemColors[i]);
                }
            }
        }
        return this;
    }

    public MyMarkerView setItemColor(int itemColor) {
        // Stored for the first future addItem; an existing row is recolored only when it is the
        // only row and is still transparent.
        this.itemColor = itemColor;
        if (holders.size() == 1) {
            if (holders.get(0).getPointColor() == defaultPointColor)
                holders.get(0).setPointColor(itemColor);
        }
        return this;
    }

    public void hideItem(boolean hide, int position) {
        // A position past the last row is ignored; GONE removes the row from layout, so the popup
        // shrinks on the next measure.
        if (holders.size() <= position)
            return;
        ChartInfoMarkerViewItemHolder pointItem = holders.get(position);
        View root = pointItem.getRoot();
        UIUtils.setVisibility(hide ? View.GONE : View.VISIBLE, root);
    }

    /**
     * 每个MarkerView结果都会执行到该方法，因此该方法内可以对绘制Marker的所有view做一些操作
     * @param canvas 直接绘制到Canvas中，但是这里面会有一些不可操作性的东西，比如没有截图方法，圆角矩形的绘制等，UI相关的最好不要用Canvas绘制
     * @param posX 这两个参数为当前Marker显示时易于计算所做的，具体显示的偏移量，还是要到{@link #getOffsetForDrawingAtPoint}方法中的offset中修改
     * @param posY 这两个参数为当前Marker显示时易于计算所做的，具体显示的偏移量，还是要到{@link #getOffsetForDrawingAtPoint}方法中的offset中修改
     */
    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        // The dot is painted after the marker view, so it sits on top of it: a white disc 3 pixels
        // larger, then the colored disc, giving a white ring; both radius and color must be
        // nonzero.
        super.draw(canvas, posX, posY);
        if(circleRadius != 0 && circleColor != 0){
            paint.setColor(Color.WHITE);
            canvas.drawCircle(posX, posY, circleRadius + 3f, paint);
            paint.setColor(circleColor);
            canvas.drawCircle(posX, posY, circleRadius, paint);
        }
    }
}
