/*
 * Sets up a statistics page whose layout holds a header area, an indicator, a pager and four chart
 * containers. onLayoutBefore prepares three pie-chart holders paired by position with three titles
 * (house category, status and deal type statistics), and five period labels running from all to
 * whole year.
 */
package com.cyleto.erp.fragment;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.holder.BaseHolder;
import com.cyleto.erp.holder.HouseStatisticsHeaderHolder;
import com.cyleto.erp.holder.StatisticsPieChartHolder;
import com.cyleto.erp.view.XViewPager;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HouseStatisticsDeptFrag extends BaseFragment {

    @BindView(R.id.flContentHeader)
    FrameLayout flContentHeader;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.tvSelect)
    TextView tvSelect;
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    @BindView(R.id.llContent)
    LinearLayout llContent;

    @BindView(R.id.llHouseSortChart)
    LinearLayout llHouseSortChart;
    @BindView(R.id.llShowLookChart)
    LinearLayout llShowLookChart;
    @BindView(R.id.llActiveChart)
    LinearLayout llActiveChart;
    @BindView(R.id.llOwnerHouseChart)
    LinearLayout llOwnerHouseChart;

    private ArrayList<BaseHolder> holders;
    private ArrayList<String> titles;
    private HouseStatisticsHeaderHolder headerHolder;
    private ArrayList<Label> labels;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // The lists are created anew on every call, so running it again replaces entries instead
        // of appending to them.
        holders = new ArrayList<>();
        titles = new ArrayList<>();

        // Three holders and three titles are added in the same order, so index i of holders
        // matches index i of titles.
        holders.add(new StatisticsPieChartHolder(_activity));
        holders.add(new StatisticsPieChartHolder(_activity));
        holders.add(new StatisticsPieChartHolder(_activity));
        titles.add("房源分类统计");
        titles.add("房源状态统计");
        titles.add("交易类型统计");

        labels = new ArrayList<>();

        // The labels read all, today, this week, this month and whole year, and each carries a
        // value string alongside its text.
        labels.add(new Label().setLabel("全部").setValue(""));
        labels.add(new Label().setLabel("今日").setValue("0"));
        labels.add(new Label().setLabel("本周").setValue("1"));
        labels.add(new Label().setLabel("本月").setValue("2"));
        labels.add(new Label().setLabel("全年").setValue("3"));


    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_house_statistics_dept;
    }

}
