/*
 * Shows a ring-style pie chart of PieEntry values beside a list that repeats each slice's label,
 * value and color, and can switch between several labeled data sets. setData computes each entry's
 * share of the total and fills the list adapter. It then either builds the chart data or shows the
 * empty text. Slice selection fans out through onChartValueSelectedListeners, where the holder
 * itself writes the label and percentage into the chart center. Entry lists cached by label in map
 * let the flAction selector switch sets without new data. Colors, unit and isIntValue should be
 * set before setData.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.PieChartData;
import com.cyleto.erp.view.SelectTypeDialog;
import com.cyleto.erp.wrapper.HouseStatisticsPieChartWrapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class StatisticsPieChartHolder extends BaseHolder implements OnChartValueSelectedListener {

    @BindView(R.id.pieChart)
    PieChart pieChart;
    @BindView(R.id.flAction)
    FrameLayout flAction;
    @BindView(R.id.tvAction)
    TextView tvAction;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Entry lists cached per label by pubData and read back when a label is picked in the
     * selector; cleared by resetUIAndData.
     */
    private ArrayMap<Label, ArrayList<PieEntry>> map;
    /**
     * Gap between slices, replaced by each four-argument setData call; the shorter setData
     * overloads reuse the last stored value, starting at 0.
     */
    private float sliceSpace = 0f;
    /**
     * Palette indexed by entry position modulo its size, so with the seven defaults the eighth
     * entry gets the first color again.
     */
    private ArrayList<Integer> colors;
    private List<Label> labels;
    private Label defaultLabel;
    /**
     * Dialog item listener, built on the first flAction click and reused afterwards.
     */
    private View.OnClickListener listener;
    /**
     * When true, list values show the entry value cast to int, so 12.7 is shown as 12.
     */
    private boolean isIntValue;
    private String unit;
    private View.OnClickListener onItemClickListener;
    private SimpleBaseRecyclerAdapter adapter;
    private ArrayList<OnChartValueSelectedListener> onChartValueSelectedListeners;
    /**
     * Each entry's share of the total as a plain-string percentage, in entry order, so it lines up
     * with the data set's value list used in onValueSelected.
     */
    private ArrayList<String> percents;

    public StatisticsPieChartHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    public StatisticsPieChartHolder(Context context) {
        super(context);
    }

    public void setOnItemClickListener(View.OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setIntValue(boolean isIntValue) {
        this.isIntValue = isIntValue;
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        map = new ArrayMap<>();
        colors = new ArrayList<>();
        onChartValueSelectedListeners = new ArrayList<>();
        percents = new ArrayList<>();
        // The holder registers itself first, so its center-text update runs before any listener
        // added through addOnChartValueSelectedListener.
        onChartValueSelectedListeners.add(this);
        // the colors的默认rgb颜色集合
        colors.add(0xffC78F20);
        colors.add(0xffC74B4E);
        colors.add(0xff6A3C55);
        colors.add(0xff465F7D);
        colors.add(0xff3B8062);
        colors.add(0xffB5C386);
        colors.add(0xffA3A3A3);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_statistics_pie_chart;
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TDevice.dpToPixel(200));
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        initChart();
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        // The adapter starts without data; setData clears and refills its list on each call.
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, HouseStatisticsPieChartWrapper.class);
        adapter.setShowNoMoreData(false);
        adapter.setHasEmptyView(false);
        recyclerView.setAdapter(adapter);
    }
    /**
     * Hands the unit to the adapter as extra data; the adapter exists only after onLayoutAfter, so
     * call this afterwards.
     */
    public void setListUnit(String unit) {
        adapter.setOtherData(unit);
    }
    /**
     * 初始化饼状图
     */
    private void initChart() {
        // Percent values are on, but values and entry labels are not drawn; slice text appears
        // only in the center on selection.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);

        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);

        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);
        pieChart.setNoDataText("加载中...");
        pieChart.setNoDataTextColor(0xffC78F20);
        pieChart.setHighlightPerTapEnabled(true);

        // Forwards each selection or deselection to every registered listener in registration
        // order.
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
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

        pieChart.animateY(1400, Easing.EaseInOutQuad);

        // The legend is configured here but turned off at the end of this method; the adapter list
        // shows labels and colors instead.
        Legend l = pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(3000f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        pieChart.setEntryLabelColor(Color.WHITE);
        pieChart.setEntryLabelTextSize(12f);

        pieChart.setDrawHoleEnabled(true);
        pieChart.setDrawCenterText(true);
        pieChart.setCenterTextSizePixels(TDevice.spToPixel(9));
        pieChart.setCenterTextColor(0xff899097);
        pieChart.setDrawEntryLabels(false);
        pieChart.setExtraOffsets(0, 0, 0, 0);
        pieChart.setPadding(0, 0, 0, 0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) pieChart.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        pieChart.setLayoutParams(params);
        // Starts the first slice at the top of the ring and keeps it fixed there.
        pieChart.setRotationAngle(-90);
        pieChart.setRotationEnabled(false);
        l.setEnabled(false);
    }


    /**
     * 设置颜色（当其他视图需要和表格颜色对应时调用，需在调用 {@link #setData(ArrayList)} 或者
     * {@link #setDataWithChartType(ArrayList, Label)} 前调用）
     *
     * @param colors
     */
    public void setColors(int[] colors) {
        // Arrays with fewer than two colors are ignored and the current palette stays.
        if (colors != null && colors.length > 1) {
            this.colors.clear();
            for (int color : colors) {
                this.colors.add(color);
            }
        }
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setData(ArrayList<PieEntry> entries) {
        setData(entries, colors);
    }


    public void setData(ArrayList<PieEntry> entries, ArrayList<Integer> colors) {
        setData(entries, colors, sliceSpace);
    }

    public void setData(ArrayList<PieEntry> entries, ArrayList<Integer> colors, float sliceSpace) {
        // percents is rebuilt from scratch on each call so its indexes match the new entries.
        percents.clear();
        if (this.sliceSpace != sliceSpace) {
            this.sliceSpace = sliceSpace;
        }
        // Example: values 30 and 10 give total 40, isZero false, and percents 30×100/40 = 75 and
        // 10×100/40 = 25. isZero stays true when entries is empty or no value is above zero.
        BigDecimal total = null;
        boolean isZero = true;
        try {
            for (PieEntry entry : entries) {
                if (total == null) total = new BigDecimal(entry.getValue());
                else total = total.add(new BigDecimal(entry.getValue()));
                if (entry.getValue() > 0) {
                    isZero = false;
                }
            }
            if (total != null)
                for (PieEntry entry : entries) {
                    percents.add(Func.calculationDivide(Func.calculationMultiply(entry.getValue() + "", "100").toPlainString(), total.toPlainString()).toPlainString());
                }
        } catch (Exception e) {
        }
        adapter.clearDataAndRefresh();
        for (int i = 0; i < entries.size(); i++) {
            PieEntry entry = entries.get(i);
            // colors must be non-empty, or the modulo divides by zero.
            Integer color = colors.get(i % colors.size());
            // A CharSequence attached as entry data is shown as is, in place of the numeric value
            // and unit.
            if (entry.getData() != null && entry.getData() instanceof CharSequence) {
                adapter.getData().add(new PieChartData().setValue((CharSequence) entry.getData()).setLabel(entry.getLabel()).setColor(color));
            } else
                if (isIntValue) {
                    adapter.getData().add(new PieChartData().setValue((int) entry.getValue() + StrOperateUtils.handleEmptyData(unit, "")).setLabel(entry.getLabel()).setColor(color));
                } else
                    adapter.getData().add(new PieChartData().setValue(entry.getValue() + StrOperateUtils.handleEmptyData(unit, "")).setLabel(entry.getLabel()).setColor(color));
        }
        adapter.notifyDataSetChanged();
        // When no entry is positive the chart shows its no-data text while the list still shows
        // the entries.
        if (isZero) {
            showEmptyData();
        } else {
            PieDataSet dataSet = new PieDataSet(entries, "Election Results");

            dataSet.setDrawValues(false);
            dataSet.setDrawIcons(false);

            dataSet.setSliceSpace(sliceSpace);
            dataSet.setIconsOffset(new MPPointF(0, 40));
            dataSet.setSelectionShift(5f);
            dataSet.setColors(colors);

            PieData data = new PieData(dataSet);
            data.setValueFormatter(new PercentFormatter());
            data.setValueTextSize(11f);
            data.setValueTextColor(Color.WHITE);
            pieChart.setData(data);
            if (entries.size() > 0) {
                PieEntry pieEntry = entries.get(0);
                // Highlighting the first entry with the callback flag on reaches onValueSelected,
                // so the center text starts on that slice.
                pieChart.highlightValue(pieEntry.getX(), pieEntry.getY(), 0, true);
            } else {
                pieChart.highlightValues(null);
            }
            pieChart.invalidate();

        }
    }

    /**
     * Removes chart data and switches the no-data text from loading to no-data; the adapter list
     * is left as it is.
     */
    private void showEmptyData() {
        pieChart.setNoDataText("暂无数据");
        pieChart.setNoDataTextColor(0xffC78F20);
        pieChart.setData(null);
        pieChart.notifyDataSetChanged();
        pieChart.invalidate();
    }


    /**
     * 重置界面ui及数据
     */
    public void resetUIAndData() {
        // Emptying map means every label picked afterwards falls back to showEmptyData until its
        // entries are cached again.
        pieChart.setNoDataText("加载中...");
        pieChart.setNoDataTextColor(0xffC78F20);
        pieChart.setData(null);
        pieChart.notifyDataSetChanged();
        pieChart.invalidate();
        if (map != null) {
            map.clear();
        }
    }

    /**
     * 设置饼图数据
     *
     * @param entries
     * @param type
     */
    public void setDataWithChartType(ArrayList<PieEntry> entries, Label type) {
        setDataWithChartType(entries, colors, type);
    }

    public void setDataWithChartType(ArrayList<PieEntry> entries, ArrayList<Integer> colors, Label type) {
        // This overload passes slice space 0, so it also resets the stored sliceSpace.
        setDataWithChartType(entries, colors, 0f, type);
    }


    public void setDataWithChartType(ArrayList<PieEntry> entries, ArrayList<Integer> colors, float sliceSpace, Label type) {
        // Caching first means picking this label later redraws it through setData(entries), with
        // the holder palette and the stored slice space.
        pubData(entries, type);
        setData(entries, colors, sliceSpace);
    }

    public void pubData(ArrayList<PieEntry> entries, Label type) {
        // A later call with the same label replaces the list; the list reference itself is stored.
        map.put(type, entries);
    }


    public void setCenterSpannableText(CharSequence s) {
        pieChart.setCenterText(s);
        pieChart.invalidate();
    }

    public void addOnChartValueSelectedListener(OnChartValueSelectedListener onChartValueSelectedListener) {
        onChartValueSelectedListeners.add(onChartValueSelectedListener);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // percents must reach past the data set index, which is 0 for the single set here. The
        // value's position in the set picks its percent. Example: label A and percent 75 give
        // center text "A\n75%", with the part after the label bold.
        if (percents.size() > h.getDataSetIndex() && e instanceof PieEntry) {
            String label = StrOperateUtils.handleEmptyData(((PieEntry) e).getLabel(), "");

            String percent = percents.get(pieChart.getData().getDataSet().getValues().indexOf(e));
            String s = StrOperateUtils.handleEmptyData(label, "").concat("\n").concat(StrOperateUtils.handleEmptyData(percent, "0").concat("%"));
            // Styles the range from the end of the label to the end of the text, the newline and
            // percent, with a color and size 13 through UIUtils.
            SpannableString ss = UIUtils.getSpannableString(s, 0xff253747, 13, label.length(), s.length());
            StyleSpan type = new StyleSpan(Typeface.BOLD);
            ss.setSpan(type, label.length(), s.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            setCenterSpannableText(ss);
        }
    }

    @Override
    public void onNothingSelected() {
        // Clearing the selection empties the center text.
        setCenterSpannableText("");
    }

    @OnClick(R.id.flAction)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.flAction:
                if (listener == null) {
                    listener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The selected item's view carries its Label in its tag; it becomes
                            // defaultLabel, so the dialog preselects it next time.
                            Label type = (Label) v.getTag();
                            defaultLabel = type;
                            tvAction.setText(type.label);
                            // Cached non-empty entries are redrawn at once; otherwise the chart
                            // shows no data and the click is forwarded to onItemClickListener.
                            if (map.get(type) != null && map.get(type).size() > 0) {
                                StatisticsPieChartHolder.this.setData(map.get(type));
                            } else {
                                showEmptyData();
                                if (onItemClickListener != null) {
                                    onItemClickListener.onClick(v);
                                }
                            }
                        }
                    };
                }
                // The dialog opens on the clicked view with the current labels and selection.
                SelectTypeDialog.getInstance(_activity).setView(view).setData(labels, defaultLabel).setOnItemClickListener(listener).show();
                break;
        }
    }

    public StatisticsPieChartHolder setChartType(List<Label> labels, Label defaultLabel) {
        // The selector appears only with two or more labels. tvAction must already be bound, so
        // call this after layout. A null default picks the first label.
        if (labels != null && labels.size() > 1) {
            this.labels = labels;
            if (defaultLabel == null) this.defaultLabel = labels.get(0);
            else this.defaultLabel = defaultLabel;
            tvAction.setText(this.defaultLabel.label);
            UIUtils.setVisibility(View.VISIBLE, flAction);
        } else {
            UIUtils.setVisibility(View.GONE, flAction);
        }
        return this;
    }
}
