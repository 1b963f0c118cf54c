/*
 * Shows two 30-day line charts, one for sales totals and one for receivable commission, built from
 * a single chart request. onLayoutBefore copies company scope from the incoming list filter into
 * requestBean and registers for API callbacks. onLayoutAfter sets up both chart holders and their
 * markers, then sends one of two requests chosen by isOh. onApiSuccess lays the server's per-day
 * values over a zero-filled day grid, converts them to chart points and marker text, and hands
 * these to the holders; a failed or empty response offers a dialog that sends the same request
 * again.
 */
package com.cyleto.erp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.LineChartData;
import com.cyleto.erp.bean.RequestSaleDataStatisticsListBean;
import com.cyleto.erp.bean.RequestSaleDataStatisticsTrendBean;
import com.cyleto.erp.bean.ResultSaleDataStatisticsTrendBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.holder.StatisticsLineChartHolder;
import com.cyleto.erp.view.MyMarkerView;
import com.cyleto.erp.view.TitleView;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class SaleDataStatisticsTrendActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvChartTitle1)
    TextView tvChartTitle1;
    @BindView(R.id.tvTimeRange1)
    TextView tvTimeRange1;
    @BindView(R.id.llSaleTrend)
    LinearLayout llSaleTrend;
    @BindView(R.id.tvChartTitle2)
    TextView tvChartTitle2;
    @BindView(R.id.tvTimeRange2)
    TextView tvTimeRange2;
    @BindView(R.id.llHasCommissionTrend)
    LinearLayout llHasCommissionTrend;
    /**
     * Starts empty and gets only the child-org flag, company id and company name from the incoming
     * list filter; it is reused unchanged for every resend.
     */
    private RequestSaleDataStatisticsTrendBean requestBean;
    /**
     * Selects which of the two BusinessDao chart requests is sent, both at start and from every
     * resend dialog.
     */
    private boolean isOh;
    private BusinessDao dao;
    private StatisticsLineChartHolder chartHolder;
    private StatisticsLineChartHolder chartHolder1;
    /**
     * Day keys in "MM-dd" form mapped to the raw sales total string; it is zero-filled before
     * server values are merged in.
     */
    private LinkedHashMap<String, String> map;
    /**
     * Same day keys as map, holding the commission string for each day.
     */
    private LinkedHashMap<String, String> map2;
    /**
     * Same day keys as map, holding each day's millisecond timestamp, which becomes the chart's x
     * label.
     */
    private LinkedHashMap<String, Long> map3;
    /**
     * Each marker is given a list of display strings, one per chart point, in the same order as
     * the points.
     */
    private MyMarkerView markerView;
    private MyMarkerView markerView1;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        isOh = getIntentBoolean("booleanKey");
        requestBean = new RequestSaleDataStatisticsTrendBean();
        // When the extra is missing, requestBean is sent with its default fields and no company
        // scope.
        RequestSaleDataStatisticsListBean bean = (RequestSaleDataStatisticsListBean) getIntent().getSerializableExtra("serializableExtra");
        if (bean != null) {
            requestBean.setIsContainsChildOrg(bean.getIsContainsChildOrg());
            requestBean.setCompanyId(bean.getCompanyId());
            requestBean.setCompanyName(bean.getCompanyName());
        }
        dao = new BusinessDao(_activity);
        // Registers this activity so BusinessDao results arrive in onApiSuccess and onApiFailure
        // below.
        dao.addApiCallBack(this);
        map = new LinkedHashMap<>();
        map2 = new LinkedHashMap<>();
        map3 = new LinkedHashMap<>();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_sale_data_statistics_trend;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("销售数据趋势", true, false);
        chartHolder = new StatisticsLineChartHolder(_activity, llSaleTrend).setBarColor(0xffc78f20);
        chartHolder.setUnit("(单位：万元)");
        markerView = new MyMarkerView(_activity);
        markerView.addItem("销售总额", "万元");
        markerView.setValueInt(false);
        chartHolder.setMarker(markerView);
        chartHolder1 = new StatisticsLineChartHolder(_activity, llHasCommissionTrend).setBarColor(0xfff04864);
        chartHolder1.setUnit("(单位：万元)");
        markerView1 = new MyMarkerView(_activity);
        markerView1.addItem("应收佣金", "万元");
        markerView1.setValueInt(false);
        chartHolder1.setMarker(markerView1);
        // The request goes out only after both holders and markers exist, because onApiSuccess
        // writes into them.
        if (isOh) {
            dao.salesRankingsSalesRankingsChartShow(requestBean);
        } else {
            dao.salesRankingsShSalesRankingsChartShow(requestBean);
        }
    }

    @Override
    public void onApiFailure(String url, String code, String message, Exception e) {
        super.onApiFailure(url, code, message, e);
        // Only the two chart endpoints are handled here; the dialog's click listener sends the
        // request that isOh selects again.
        if ("/m/ds/salesRankings/salesRankingsChartShow".equals(url)
                || "/m/ds/salesRankings/shSalesRankingsChartShow".equals(url)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isOh) {
                        dao.salesRankingsSalesRankingsChartShow(requestBean);
                    } else {
                        dao.salesRankingsShSalesRankingsChartShow(requestBean);
                    }
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/ds/salesRankings/salesRankingsChartShow".equals(url)
                || "/m/ds/salesRankings/shSalesRankingsChartShow".equals(url)) {
            ResultSaleDataStatisticsTrendBean bean = GsonUtil.toBean(data, ResultSaleDataStatisticsTrendBean.class);
            if (bean != null && bean.getData() != null) {
                String starTime = bean.getData().getStarDate();
                String endTime = bean.getData().getEndDate();
                // A parsed value of 0 is taken to mean the date is missing, and a default is
                // substituted below.
                long t1 = DateUtil.convertTimeToLong(endTime, DateUtil.yyyyMMddHHmmss);
                long t2 = DateUtil.convertTimeToLong(starTime, DateUtil.yyyyMMddHHmmss);
                if (t1 == 0) {//默认值为30天
                    t1 = System.currentTimeMillis();
                }
                if (t2 == 0) {
                    // 29 days back from now, so the window from this start to today covers 30
                    // calendar days with both ends counted.
                    t2 = System.currentTimeMillis() - 29L * 24 * 60 * 60 * 1000;
                }
                String start = DateUtil.convertDate(t2, "yyyy/MM/dd");
                String end = DateUtil.convertDate(t1, "yyyy/MM/dd");
                String time = "(".concat(start)
                        .concat("-")
                        .concat(end)
                        .concat(")");
                tvTimeRange1.setText(time);
                tvTimeRange2.setText(time);
                Long t;
                // Builds exactly 30 daily slots starting at t2. For example, a start of 03/01
                // gives the keys 03-01 through 03-30. LinkedHashMap keeps them in date order for
                // the loops below.
                for (int i = 0; i < 30; i++) {
                    t = t2 + 24 * 60 * 60 * 1000L * i;
                    String key = DateUtil.convertDate(t, "MM-dd");
                    map.put(key, "0");
                    map2.put(key, "0");
                    map3.put(key, t);
                }
                // Server entries whose key is not one of the 30 slot keys are dropped, so the
                // chart never grows beyond the window.
                if (bean.getData().getTotal() != null) {
                    for (Map.Entry<String, String> entry : bean.getData().getTotal().entrySet()) {
                        if (map.containsKey(entry.getKey())) {
                            map.put(entry.getKey(), entry.getValue());
                        }
                    }
                }
                if (bean.getData().getCommission() != null) {
                    for (Map.Entry<String, String> entry : bean.getData().getCommission().entrySet()) {
                        if (map2.containsKey(entry.getKey())) {
                            map2.put(entry.getKey(), entry.getValue());
                        }
                    }
                }
                ArrayList<LineChartData> list = new ArrayList<>();
                ArrayList<CharSequence> specialList = new ArrayList<>();
                float y;
                // Walks the slots in date order, so list and specialList stay index-aligned: the
                // marker text at index i describes point i.
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    // The plotted value is in units of ten thousand yuan. For example, "50000"
                    // becomes the point 5.0.
                    y = Func.toFloat(Func.calculationDivide(entry.getValue(), "10000").toPlainString());
                    list.add(new LineChartData().setxLabel(map3.get(entry.getKey())).setyValues(y));
                    // The test is strictly greater than. "250000000" divides to 2.5 and gets the
                    // hundred-million suffix, while exactly "100000000" falls through to the
                    // ten-thousand branch as 10000.
                    if (Func.compareTo(entry.getValue(), "100000000") == 1) {
                        specialList.add(TvUtils.numberStrHandle(Func.calculationDivide(entry.getValue(), "100000000").toPlainString()).concat("亿元"));
                    } else if (Func.compareTo(entry.getValue(), "10000") == 1) {
                        specialList.add(TvUtils.numberStrHandle(Func.calculationDivide(entry.getValue(), "10000").toPlainString()).concat("万元"));
                    } else {
                        // Values up to 10000, such as "8000", keep their plain number with the
                        // yuan suffix; handleEmptyData supplies "0" as the fallback.
                        specialList.add(TvUtils.numberStrHandle(StrOperateUtils.handleEmptyData(entry.getValue(), "0")).concat("元"));
                    }
                }
                markerView.setSpecialList(specialList);
                chartHolder.setData(list);
                ArrayList<LineChartData> list1 = new ArrayList<>();
                ArrayList<CharSequence> specialList1 = new ArrayList<>();
                // Repeats the same point and marker-text steps for the commission series, using
                // map2 and the same map3 timestamps.
                for (Map.Entry<String, String> entry : map2.entrySet()) {
                    y = Func.toFloat(Func.calculationDivide(entry.getValue(), "10000").toPlainString());
                    list1.add(new LineChartData().setxLabel(map3.get(entry.getKey())).setyValues(y));
                    if (Func.compareTo(entry.getValue(), "100000000") == 1) {
                        specialList1.add(TvUtils.numberStrHandle(Func.calculationDivide(entry.getValue(), "100000000").toPlainString()).concat("亿元"));
                    } else if (Func.compareTo(entry.getValue(), "10000") == 1) {
                        specialList1.add(TvUtils.numberStrHandle(Func.calculationDivide(entry.getValue(), "10000").toPlainString()).concat("万元"));
                    } else {
                        specialList1.add(TvUtils.numberStrHandle(StrOperateUtils.handleEmptyData(entry.getValue(), "0")).concat("元"));
                    }
                }
                markerView1.setSpecialList(specialList1);
                chartHolder1.setData(list1);
            } else {
                // A missing body or data field gets the same resend dialog that onApiFailure
                // shows.
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isOh) {
                            dao.salesRankingsSalesRankingsChartShow(requestBean);
                        } else {
                            dao.salesRankingsShSalesRankingsChartShow(requestBean);
                        }
                    }
                });
            }
        }
    }


}
