/*
 * Shows bars as items in a horizontal RecyclerView, with YValueView and YLineView drawn from the
 * first bean and a floating marker in flContent. Tapping an item keeps at most one bean in the
 * adapter's check data, either toggling it off and hiding the marker or moving the check and
 * showing the marker with the x value and the first three item y values. Any scroll clears the
 * check and hides the marker. setData switches between the bars and a "暂无数据" text, and
 * resetUIAndData shows loading text.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.ViewBarBean;
import com.cyleto.erp.inter.OnItemClickListener;
import com.cyleto.erp.view.YLineView;
import com.cyleto.erp.view.YValueView;
import com.cyleto.erp.wrapper.StatisticsBarChartWrapper;

import java.util.List;

/**
 * 统计图中的柱状图
 */

public class StatisticsBarChartHolder2 extends BaseHolder {
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.yValueView)
    YValueView yValueView;
    @BindView(R.id.yLineView)
    YLineView yLineView;
    @BindView(R.id.flContent)
    FrameLayout flContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.llContent1)
    LinearLayout llContent1;

    private LinearLayoutManager layoutManager;
    private SimpleBaseRecyclerAdapter adapter;
    private BarChartMarkerHolder markerHolder;

    public StatisticsBarChartHolder2(Context context) {
        super(context);
    }

    public StatisticsBarChartHolder2(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_statistics_bar_chart2;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        layoutManager = new LinearLayoutManager(_activity, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, StatisticsBarChartWrapper.class);
        recyclerView.setAdapter(adapter);
        markerHolder = new BarChartMarkerHolder(_activity, flContent);
        // Tapping the checked item unchecks it; tapping another first unchecks and refreshes the
        // previous one by its index in the data, then checks the new one and shows the marker.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                ViewBarBean data = (ViewBarBean) adapter.getData().get(position);
                if (adapter.getCheckData().contains(data)) {
                    adapter.getCheckData().clear();
                    markerHolder.hide();
                    adapter.notifyItemChanged(position);
                } else {
                    if (adapter.getCheckData().size() > 0) {
                        Object pData = adapter.getCheckData().get(0);
                        adapter.getCheckData().clear();
                        adapter.notifyItemChanged(adapter.getData().indexOf(pData));
                    }
                    adapter.getCheckData().add(data);
                    markerHolder.setData(data.getxValue(), getNum(data, 0), getNum(data, 1), getNum(data, 2));
                    // The marker is anchored to the tapped item view and shifted 30dp upward by
                    // the negative y offset.
                    markerHolder.setView(view, 0, -TDevice.dpToPixel(30));
                    markerHolder.show();
                    adapter.notifyItemChanged(position);
                }
            }
        });
        // Any scroll, however small, drops the check and hides the marker, so the marker never
        // drifts away from its bar.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (adapter.getCheckData().size() > 0) {
                    Object pData = adapter.getCheckData().get(0);
                    adapter.getCheckData().clear();
                    adapter.notifyItemChanged(adapter.getData().indexOf(pData));
                    markerHolder.hide();
                }
            }
        });
    }

    /**
     * Returns the integer part of the y value at that index, e.g. 12.7 gives "12" because intValue
     * truncates, or "0" when there are fewer item beans.
     */
    private String getNum(ViewBarBean data, int position) {
        return data.getItemBeans() != null && data.getItemBeans().size() > position ? String.valueOf(Func.getBigDecimal(String.valueOf(data.getItemBeans().get(position).getyValue())).intValue()) : "0";
    }

    /**
     * The y axis views are built from the first bean only; an empty or null list shows the no-data
     * text instead.
     */
    public void setData(List<ViewBarBean> list) {
        tv.setText("暂无数据");
        if (list != null && list.size() > 0) {
            yValueView.setBarBean(list.get(0));
            yLineView.setBarBean(list.get(0));
            adapter.setDataAndRefresh(list);
            UIUtils.setVisibility(View.VISIBLE, llContent);
            UIUtils.setVisibility(View.GONE, tv);
        } else {
            UIUtils.setVisibility(View.VISIBLE, tv);
            UIUtils.setVisibility(View.GONE, llContent);
        }
    }

    /**
     * Only draws one indicator per label with colors cycling by index; these indicators have no
     * click handling and the colors are not passed to the bars here.
     */
    public StatisticsBarChartHolder2 setBarColors(int[] colors, String[] strs) {
        if (colors != null) {
            if (strs != null) {
                UIUtils.setVisibility(View.VISIBLE, llContent1);
                if (llContent1.getChildCount() > 0) {
                    llContent1.removeAllViews();
                }
                for (int i = 0; i < strs.length; i++) {
                    final StatisticsHorizontalBarChartIndicatorHolder indicatorHolder = new StatisticsHorizontalBarChartIndicatorHolder(_activity, llContent1);
                    indicatorHolder.renderUI(i, strs[i], colors[i % colors.length]);
                }
            }
        }
        return this;
    }

    /**
     * Hides the bars and shows loading text until the next setData.
     */
    public void resetUIAndData() {
        UIUtils.setVisibility(View.GONE, llContent);
        UIUtils.setVisibility(View.VISIBLE, tv);
        tv.setText("加载中...");
    }
}
