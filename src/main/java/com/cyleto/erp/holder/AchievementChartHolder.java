package com.cyleto.erp.holder;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Achievement chart in a container: the server's performance page for the logged-in user or for
 * one department over a date range (setUserChartUrl, setDeptChartUrl), or given points drawn as a
 * line chart (bindData). Whichever was set last is shown.
 */
public class AchievementChartHolder extends BaseHolder {
    private static final String PERFORMANCE_PAGE = "/m/ds/performance/index";

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.lineChart)
    LineChart lineChart;

    public AchievementChartHolder(Context context) {
        super(context);
    }

    public AchievementChartHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_achievement_chart;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this view, not in the browser.
        webView.setWebViewClient(new WebViewClient());
        lineChart.getDescription().setEnabled(false);
        lineChart.getAxisRight().setEnabled(false);
        lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
    }

    /**
     * The logged-in user's achievement; empty dates and deal type leave the page's defaults.
     */
    public void setUserChartUrl(String startDate, String endDate, String dealType) {
        Uri.Builder builder = Uri.parse(PERFORMANCE_PAGE).buildUpon()
                .appendQueryParameter("currentUserId", SpUtil.getProperty(SpHelper.getUser(), "user_id", ""))
                .appendQueryParameter("startDate", nonNull(startDate))
                .appendQueryParameter("endDate", nonNull(endDate))
                .appendQueryParameter("dealType", nonNull(dealType));
        load(builder);
    }

    /**
     * One department's achievement. isOpenDefaultDate "1" asks for the page's default date range.
     */
    public void setDeptChartUrl(String isOpenDefaultDate, String startDate, String endDate, String label, String officeId, String officeName) {
        Uri.Builder builder = Uri.parse(PERFORMANCE_PAGE).buildUpon()
                .appendQueryParameter("isOpenDefaultDate", nonNull(isOpenDefaultDate))
                .appendQueryParameter("startDate", nonNull(startDate))
                .appendQueryParameter("endDate", nonNull(endDate))
                .appendQueryParameter("label", nonNull(label))
                .appendQueryParameter("officeId", nonNull(officeId))
                .appendQueryParameter("officeName", nonNull(officeName));
        load(builder);
    }

    /**
     * Draws the points as one line; x holds the label of each index on the x axis.
     */
    public void bindData(ArrayList<Entry> list, final List<String> x) {
        LineDataSet dataSet = new LineDataSet(list, "");
        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        lineChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index = (int) value;
                return x != null && index >= 0 && index < x.size() ? x.get(index) : "";
            }
        });
        lineChart.setData(new LineData(dataSets));
        lineChart.invalidate();
        webView.setVisibility(View.GONE);
        lineChart.setVisibility(View.VISIBLE);
    }

    private void load(Uri.Builder builder) {
        lineChart.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        webView.loadUrl(StrOperateUtils.handleUrl(builder.build().toString()));
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
