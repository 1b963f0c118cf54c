/*
 * Builds a test screen that stacks three bar charts, all with the same bar color, in one container
 * and fills them from a single list that grows between uses. Results from launched activities are
 * handed on to the ActivityResultEvent singleton.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.bean.BarChartData;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.holder.StatisticsBarChartHolder;
import com.cyleto.erp.view.TitleView;

import java.util.ArrayList;

public class DemoActivity extends SubBaseActivity implements AddImageHolder.UpLoadImageSuccessListener{

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.flContent)
    FrameLayout flContent;
    @BindView(R.id.llHouseSortChart)
    LinearLayout llHouseSortChart;
    /**
     * The three chart holders are created in onLayoutAfter, each attached to llHouseSortChart.
     */
    private StatisticsBarChartHolder barChartHolder1;
    private StatisticsBarChartHolder barChartHolder2;
    private StatisticsBarChartHolder barChartHolder3;


    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();

    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_demo;
    }

    @Override
    protected void onLayoutAfter() {
        // The base setup runs before the title and charts are configured.
        super.onLayoutAfter();
        titleView.setTitle("代码测试界面", true, false);

        // All three holders get the same parent and color, so they differ only in the data each is
        // given.
        barChartHolder1 = new StatisticsBarChartHolder(_activity, llHouseSortChart)
                .setBarColor(Color.parseColor("#C78F20"));
        barChartHolder2 = new StatisticsBarChartHolder(_activity, llHouseSortChart)
                .setBarColor(Color.parseColor("#C78F20"));
        barChartHolder3 = new StatisticsBarChartHolder(_activity, llHouseSortChart)
                .setBarColor(Color.parseColor("#C78F20"));

        // One list object is reused for every chart rather than one list per chart.
        ArrayList<BarChartData> datas = new ArrayList<>();
        datas.add(new BarChartData()
                .setYValue(12)
                .setXValue("水水水水"));

        datas.add(new BarChartData()
                .setYValue(13)
                .setXValue("水水水水1"));
        datas.add(new BarChartData()
                .setYValue(14)
                .setXValue("水水水水2"));
        // At this call the list holds three entries with Y values 12, 13 and 14; the adds below
        // change this same list object.
        barChartHolder1.setData(datas);

        datas.add(new BarChartData()
                .setYValue(15)
                .setXValue("水水水水3"));
        // By now the list holds four entries, Y values 12 to 15.
        barChartHolder2.setData(datas);
        datas.add(new BarChartData()
                .setYValue(16)
                .setXValue("水水水水4"));

        // The fifth entry has been added, so this call sees Y values 12 to 16.
        barChartHolder3.setData(datas);
    }

    @Override
    public void onUpLoadImageSuccess(ArrayList<String> images, int requestCode) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the base handling, every result, whatever its request code, is passed on with its
        // result code and Intent.
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }
}
