/*
 * Builds a house-statistics screen with a summary header, several bar charts and a two-page
 * pie-chart pager, and fills them from GET requests sent through RequestChainUtil. When the
 * fragment first becomes visible, requestData runs shHouseCountView under tag "getOffice". When
 * that stage completes, after the response has stored officeStrs into requestBean, the completion
 * listener queues the remaining endpoints and merges them under tag "init". Each response reaches
 * onApiSuccessChain or onApiFailureChain, is picked by URL, is parsed with GsonUtil and is passed
 * to the holder that draws it. requestBean, the activeMap cache and the houseStatusRequest list
 * are shared by these callbacks and by the user's tab and time-range choices, and setIsDept must
 * be called before onLayoutAfter runs.
 */
package com.cyleto.erp.fragment;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.data.PieEntry;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.RequestChainUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.SimpleHolderPagerAdapter;
import com.cyleto.erp.bean.BarChartData;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.NameValueBean;
import com.cyleto.erp.bean.RequestHouseStatisticsBean;
import com.cyleto.erp.bean.ResultHouseStatisticsBean;
import com.cyleto.erp.bean.ResultHouseStatisticsFocusBetweenBean;
import com.cyleto.erp.bean.ResultHouseStatisticsHouseStatusCountBean;
import com.cyleto.erp.bean.ResultHouseStatisticsInitCountViewBean;
import com.cyleto.erp.bean.ResultHouseStatisticsLookHouseTOPBean;
import com.cyleto.erp.bean.ResultHouseStatisticsStringListBean;
import com.cyleto.erp.holder.BaseHolder;
import com.cyleto.erp.holder.HouseStatisticsHeaderHolder;
import com.cyleto.erp.holder.StatisticsBarChartHolder;
import com.cyleto.erp.holder.StatisticsHorizontalBarChartHolder;
import com.cyleto.erp.holder.StatisticsPieChartHolder;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.MyMarkerView;
import com.cyleto.erp.view.SelectTypeDialog;
import com.cyleto.erp.view.XViewPager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Acts as the callback for its own RequestChainUtil, so every chained request this fragment starts
 * reports back here.
 */
public class HouseStatisticsUserFrag extends BaseFragment implements RequestChainUtil.ApiChainCallBack {

    /**
     * Read in onLayoutAfter and again when the "getOffice" stage completes. It picks "office" or
     * "person" as the request type, "2" or "1" as the header type, and decides whether the focus
     * chart and its holder exist.
     */
    private boolean isDept; //部门
    /**
     * Set on the first call to requestData and never cleared in this class, so later visibility
     * changes do not fetch again.
     */
    private boolean isRequest; //是否已请求过数据

    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.flContentHeader)
    FrameLayout flContentHeader;
    /**
     * Shown or hidden together with llFocusHouseChart, depending on isDept.
     */
    @BindView(R.id.view)
    View view;
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    @BindView(R.id.tvSelect)
    TextView tvSelect;
    @BindView(R.id.llShowLookChart)
    LinearLayout llShowLookChart; //带看TOP
    @BindView(R.id.llFocusHouseChart)
    LinearLayout llFocusHouseChart; //维护客户聚焦房源成交占比
    @BindView(R.id.llActiveChart)
    LinearLayout llActiveChart; //产品专员活跃数
    @BindView(R.id.llOwnerHouseChart)
    LinearLayout llOwnerHouseChart; //归属房源统计
    @BindView(R.id.llHouseSortChart)
    LinearLayout llHouseSortChart; //各类型房源统计
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator; //viewPagerIndicator

    @Override
    protected int onLayoutId() {
        return R.layout.frag_house_statistics_user;
    }

    /**
     * Pages of viewPager, by index: 0 is pieChart1 (classification) and 1 is pieChart3 (saleType).
     * This order has to match titles and the position checks in onPageSelected.
     */
    private ArrayList<BaseHolder> holders; //ViewPager
    private HouseStatisticsHeaderHolder headerHolder;
    private StatisticsBarChartHolder barChartHolder1;
    private StatisticsBarChartHolder barChartHolder2;
    private StatisticsBarChartHolder barChartHolder3;
    private StatisticsHorizontalBarChartHolder barChartHolder4;
    /**
     * Created only when isDept is true and stays null otherwise, which is why resetUIAndData
     * checks it for null.
     */
    private StatisticsBarChartHolder barChartHolder5;
    private StatisticsPieChartHolder pieChart1;
    private StatisticsPieChartHolder pieChart3;

    private ArrayList<String> titles;

    private ArrayList<Label> labels;
    /**
     * Pie chart types that have not yet received a non-empty result. setPieChartData removes a
     * type once it gets data, and onPageSelected only re-requests types still in this list.
     */
    private ArrayList<String> houseStatusRequest;
    /**
     * X-axis labels for the house-type chart. createBarChartData pairs label i with the i-th value
     * of the server's data list.
     */
    private ArrayList<String> houseSortXValue;
    private ArrayList<String> houseOwnerXValue;
    private ArrayList<String> houseActiveXValue;

    private RequestChainUtil chainUtil;
    private RequestHouseStatisticsBean requestBean;

    /**
     * Caches active-count chart data by timeType value ("0" to "3"). Switching back to a time
     * range already loaded redraws from here without a request. resetUIAndData clears it.
     */
    private ArrayMap<String, ArrayList<BarChartData>> activeMap;

    /**
     * Kept as a field so the focusBetween response can set its per-bar text lines after the holder
     * is built.
     */
    private MyMarkerView marker5;

    /**
     * Runs before the views are bound. It fills the label lists and creates the pie holders, which
     * initViewPager in onLayoutAfter needs as pages.
     */
    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        holders = new ArrayList<>();
        titles = new ArrayList<>();
        houseStatusRequest = new ArrayList<>();
        houseSortXValue = new ArrayList<>();
        houseOwnerXValue = new ArrayList<>();
        houseActiveXValue = new ArrayList<>();
        activeMap = new ArrayMap<>();

        pieChart1 = new StatisticsPieChartHolder(_activity);
        pieChart1.setListUnit("套");
        pieChart1.setIntValue(true);

        pieChart3 = new StatisticsPieChartHolder(_activity);
        pieChart3.setListUnit("套");
        pieChart3.setIntValue(true);

        holders.add(pieChart1);
        holders.add(pieChart3);

        titles.add("房源等级统计");
        titles.add("交易类型统计");

        houseStatusRequest.add("classification");
        houseStatusRequest.add("saleType");

        labels = new ArrayList<>();
        // The value strings "0" to "3" double as the timeType sent to the server and as the keys
        // of activeMap.
        labels.add(new Label().setLabel("全部").setValue("0"));
        labels.add(new Label().setLabel("本周").setValue("1"));
        labels.add(new Label().setLabel("本月").setValue("2"));
        labels.add(new Label().setLabel("本年").setValue("3"));

        requestBean = RequestHouseStatisticsBean.create();

        houseSortXValue.add("归属房源");
        houseSortXValue.add("照片房源");
        houseSortXValue.add("委托房源");
        houseSortXValue.add("开盘房源");
        houseSortXValue.add("钥匙房源");

        houseOwnerXValue.add("聚焦");
        houseOwnerXValue.add("验真");
        houseOwnerXValue.add("委托");
        houseOwnerXValue.add("钥匙");
        houseOwnerXValue.add("照片");
        houseOwnerXValue.add("带看");

        houseActiveXValue.add("新增有效");
        houseActiveXValue.add("聚焦");
        houseActiveXValue.add("验真");
        houseActiveXValue.add("委托");
        houseActiveXValue.add("钥匙");
        houseActiveXValue.add("照片");
        houseActiveXValue.add("带看");
        houseActiveXValue.add("维护");
    }

    /**
     * Needs the bound views. It creates the header and bar-chart holders on their containers,
     * wires the pager, and sets the request defaults that depend on isDept.
     */
    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        headerHolder = new HouseStatisticsHeaderHolder(_activity, flContentHeader);
        headerHolder.setBindRequest(requestBean);

        initViewPager();

        barChartHolder1 = new StatisticsBarChartHolder(_activity, llHouseSortChart).setBarColor(0xffc78f20);
        MyMarkerView marker1 = new MyMarkerView(_activity);
        marker1.addItem("房源套数", "套");
        barChartHolder1.setMarker(marker1);

        barChartHolder2 = new StatisticsBarChartHolder(_activity, llOwnerHouseChart).setBarColor(0xffc74b4e);
        MyMarkerView marker2 = new MyMarkerView(_activity);
        marker2.addItem("房源套数", "套");
        barChartHolder2.setMarker(marker2);

        barChartHolder3 = new StatisticsBarChartHolder(_activity, llActiveChart).setBarColor(0xff6a3c55);
        MyMarkerView marker3 = new MyMarkerView(_activity);
        marker3.addItem("房源套数", "套");
        barChartHolder3.setMarker(marker3);

        barChartHolder4 = new StatisticsHorizontalBarChartHolder(_activity, llShowLookChart).setBarColor(0xff465f7d);
        MyMarkerView marker4 = new MyMarkerView(_activity);
        marker4.addItem("带看次数", "次");
        barChartHolder4.setMarker(marker4);

        // The type is fixed here from isDept, so calling setIsDept after layout does not change
        // what is requested.
        requestBean.setType(isDept ? "office" : "person");
        if (isDept) {
            UIUtils.setVisibility(View.VISIBLE, llFocusHouseChart, view);
            barChartHolder5 = new StatisticsBarChartHolder(_activity, llFocusHouseChart).setBarColor(0xff3b8062);
            marker5 = new MyMarkerView(_activity);
            marker5.addItem("成交套数", "套");
            barChartHolder5.setMarker(marker5);

            headerHolder.setType("2");
        } else {
            headerHolder.setType("1");
            UIUtils.setVisibility(View.GONE, llFocusHouseChart, view);
        }

        requestBean.setCompanyId(null);

        // The initial selection "本月" has the value "2", the same as the default timeType. The
        // dialog then opens with it checked, and the first active-count result is cached under the
        // matching key.
        tvSelect.setTag(new Label().setLabel("本月").setValue("2"));
        requestBean.setTimeType("2");
    }

    /**
     * Calls requestData every time the fragment becomes visible, but only the first call does
     * anything because of isRequest.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            requestData(requestBean);
        }
    }

    /**
     * Two-stage load. The first stage sends only shHouseCountView. When its "getOffice" tag
     * completes, the listener queues the remaining endpoints, built from the same requestBean that
     * the first response has updated, and merges them under "init".
     */
    private void requestData(RequestHouseStatisticsBean requestBean) {
        if (!isRequest) {
            isRequest = true;
            // The chain tool and its listener are created once and reused by later page changes
            // and time-range choices.
            if (chainUtil == null) {
                //设置串联请求工具
                chainUtil = new RequestChainUtil((SubBaseActivity) _activity);
                chainUtil.setApiChainCallBack(this);
                chainUtil.setListener(new RequestChainUtil.OnRequestCompleteListener() {
                    @Override
                    public void onRequestComplete(String tag) {
                        // Stage one finished, so officeStrs from shHouseCountView is now in
                        // requestBean and the dependent requests can be built.
                        if ("getOffice".equals(tag)) {
                            RequestHouseStatisticsBean requestBean = HouseStatisticsUserFrag.this.requestBean;

                            /*房源精简统计*/
                            chainUtil.put(new RequestChainUtil.RequestChainBean()
                                    .setUrl("/m/oa/houseAnalyze/initCountView")
                                    .setGetMap(requestBean.createInitCountViewMap()));
                            /*归属房源统计*/
                            chainUtil.put(new RequestChainUtil.RequestChainBean()
                                    .setUrl("/m/oa/houseAnalyze/houseBelongToDepartment")
                                    .setGetMap(requestBean.createHouseBelongToDepartmentMap()));
                            /*产品专员活跃数*/
                            chainUtil.put(new RequestChainUtil.RequestChainBean()
                                    .setUrl("/m/oa/houseAnalyze/departmentActiveCount")
                                    .setGetMap(requestBean.createDepartmentActiveCountMap()));
                            /*带看TopN*/
                            chainUtil.put(new RequestChainUtil.RequestChainBean()
                                    .setUrl("/m/oa/houseAnalyze/lookHouseTOP")
                                    .setGetMap(requestBean.createLookHouseTOPMap()));

                            // The focus-house request is only queued in department mode, matching
                            // the holder that only exists then.
                            if (isDept) {
                                /*维护客户聚焦房源*/
                                chainUtil.put(new RequestChainUtil.RequestChainBean()
                                        .setUrl("/m/oa/houseAnalyze/focusBetween")
                                        .setGetMap(requestBean.createFocusBetweenMap(true)));
                            }

                            /*各类型房源统计*/
                            chainUtil.put(new RequestChainUtil.RequestChainBean()
                                    .setUrl("/m/oa/houseAnalyze/departmentHouseTypeCount")
                                    .setGetMap(requestBean.createDepartmentHouseTypeCountMap()));
                            /*默认请求房源等级占比*/
                            requestBean.setChartType("classification");
                            // chartType is set just before the map is built, so this request
                            // carries "classification". The response handler reads chartType back
                            // from the request map rather than from requestBean, which later page
                            // changes may have altered.
                            chainUtil.put(new RequestChainUtil.RequestChainBean()
                                    .setUrl("/m/oa/houseAnalyze/houseStatusCount")
                                    .setGetMap(requestBean.createHouseStatusCountMap(false)));

                            // Runs everything queued above under tag "init". The "init" branch
                            // below handles its completion.
                            chainUtil.startMerge("init");
                        } else if ("init".equals(tag)) {
                            // After the init batch, the flag is set to false again for the single
                            // requests started later by page or time-range changes.
                            chainUtil.setAddRequestFailureUrl(false);
                        }
                    }
                });
            }

            // Clears any drawn charts and the activeMap cache, and puts companyId and timeType
            // back to their defaults, before the first stage is queued.
            resetUIAndData();

            //串联第一次请求
            chainUtil.put(new RequestChainUtil.RequestChainBean()
                    .setUrl("/m/oa/houseAnalyze/shHouseCountView")
                    .setGetMap(requestBean.createShHouseCountViewMap()));
            chainUtil.setAddRequestFailureUrl(false);
            //开启串联请求
            chainUtil.setHasShowLoadDialog(false);
            // The tag "getOffice" is handed back to onRequestComplete when this stage finishes,
            // which starts the second stage.
            chainUtil.start("getOffice");
        }
    }

    /**
     * Resets each holder and restores the default request fields. barChartHolder5 is skipped in
     * person mode, where it was never created.
     */
    private void resetUIAndData() {
        requestBean.setCompanyId(null);
        requestBean.setTimeType("2");
        if (activeMap != null) activeMap.clear();

        headerHolder.resetUIAndData();
        pieChart1.resetUIAndData();
        pieChart3.resetUIAndData();
        barChartHolder1.resetUIAndData();
        barChartHolder2.resetUIAndData();
        barChartHolder3.resetUIAndData();
        barChartHolder4.resetUIAndData();
        if (barChartHolder5 != null) barChartHolder5.resetUIAndData();
    }

    /**
     * Only sets up the pager if it has no adapter yet, so the listener and indicator are not added
     * twice.
     */
    private void initViewPager() {
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(new SimpleHolderPagerAdapter(holders, viewPager));
            ((SimpleHolderPagerAdapter) viewPager.getAdapter()).setItemPosition(PagerAdapter.POSITION_NONE);
            // Swiping is disabled, so pages change only through the indicator titles, which call
            // setCurrentItem and so onPageSelected.
            viewPager.setScrollable(false);
            // Keeps every other page alive. With two holders the limit is 1, so both pie pages
            // stay built; with one holder or none it is clamped to 0.
            viewPager.setOffscreenPageLimit(holders.size() - 1 <= 0 ? 0 : holders.size() - 1);
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Lazy loading per page. For example, selecting page 1 for the first time
                    // sends houseStatusCount with "saleType"; once a non-empty result removes
                    // "saleType" from houseStatusRequest, returning to page 1 sends nothing. Page
                    // 0 was loaded in the init batch and is only requested again if that result
                    // was empty or failed.
                    if (position == 0 && houseStatusRequest.contains("classification")) {
                        requestBean.setChartType("classification");
                        chainUtil.put(new RequestChainUtil.RequestChainBean()
                                .setUrl("/m/oa/houseAnalyze/houseStatusCount")
                                .setGetMap(requestBean.createHouseStatusCountMap(false)));
                        chainUtil.start();
                    } else if (position == 1 && houseStatusRequest.contains("saleType")) {
                        requestBean.setChartType("saleType");
                        chainUtil.put(new RequestChainUtil.RequestChainBean()
                                .setUrl("/m/oa/houseAnalyze/houseStatusCount")
                                .setGetMap(requestBean.createHouseStatusCountMap(false)));
                        chainUtil.start();
                    }
                }
            });
            initMagicIndicator1();
        }
    }

    /**
     * Builds one title per entry in titles. Each title's click selects its page, and
     * ViewPagerHelper keeps the indicator line in step with the pager.
     */
    private void initMagicIndicator1() {
        CommonNavigator commonNavigator = new CommonNavigator(_activity);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new BoldColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(0xff253747);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(TDevice.dpToPixel(2));
                indicator.setLineWidth(TDevice.dpToPixel(30));
                indicator.setRoundRadius(TDevice.dpToPixel(3));
                indicator.setYOffset(TDevice.dpToPixel(12));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.theme_color));
                return indicator;
            }
        });
        // Adjust mode spreads the titles across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Opens a chooser over labels with the current tag checked. A choice updates tvSelect and then
     * redraws only the active-count chart, from cache or from a new request.
     */
    @OnClick({R.id.tvSelect})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSelect:
                SelectTypeDialog.getInstance(_activity)
                        .setView(tvSelect)
                        .setData(labels, (Label) tvSelect.getTag())
                        .setOnItemClickListener(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Label label = (Label) v.getTag();
                                tvSelect.setTag(label);
                                tvSelect.setText(label.label);

                                // For example, choosing "本年" (value "3") the first time clears the
                                // chart and requests departmentActiveCount with timeType "3". The
                                // response is cached under "3", so choosing it again draws
                                // straight from activeMap.
                                if (activeMap.get(label.value) != null) {
                                    barChartHolder3.setData(activeMap.get(label.value), "(单位：套)");
                                } else {
                                    barChartHolder3.resetUIAndData();

                                    // This changes timeType on the shared requestBean, so any
                                    // request map built from it afterwards carries the chosen
                                    // value.
                                    requestBean.setTimeType(label.value);
                                    chainUtil.put(new RequestChainUtil.RequestChainBean()
                                            .setUrl("/m/oa/houseAnalyze/departmentActiveCount")
                                            .setGetMap(requestBean.createDepartmentActiveCountMap()));
                                    chainUtil.start();
                                }
                            }
                        }).show();
                break;
        }
    }

    /**
     * Must be called before onLayoutAfter, since that method reads isDept to set the request type
     * and build the focus chart.
     */
    public void setIsDept(boolean isDept) {
        this.isDept = isDept;
    }

    @Override
    public void onApiStartChain(String url, RequestChainUtil.RequestChainBean requestChainBean) {

    }

    /**
     * Picks the handler by URL, parses the JSON into that endpoint's result bean and gives it to
     * the matching holder. It returns true when the bean and its data are non-null, and false when
     * parsing yields nothing or the URL is not one of these.
     */
    @Override
    public boolean onApiSuccessChain(String url, String data, RequestChainUtil.RequestChainBean requestChainBean) {
        if ("/m/oa/houseAnalyze/shHouseCountView".equals(url)) {
            ResultHouseStatisticsBean resultBean = GsonUtil.toBean(data, ResultHouseStatisticsBean.class);
            if (resultBean != null && resultBean.getData() != null) {
                headerHolder.bindData(resultBean);
                // Stores officeStrs on requestBean so the second-stage request maps built from it
                // include them.
                requestBean.setOfficeStrs(resultBean.getData().getOfficeStrs());
                return true;
            }
        } else if ("/m/oa/houseAnalyze/initCountView".equals(url)) {
            ResultHouseStatisticsInitCountViewBean resultBean = GsonUtil.toBean(data, ResultHouseStatisticsInitCountViewBean.class);
            if (resultBean != null && resultBean.getData() != null) {
                headerHolder.bindData(resultBean);
                return true;
            }
        } else if ("/m/oa/houseAnalyze/houseBelongToDepartment".equals(url)) {
            ResultHouseStatisticsStringListBean resultBean = GsonUtil.toBean(data, ResultHouseStatisticsStringListBean.class);
            if (resultBean != null && resultBean.getData() != null) {
                ArrayList<BarChartData> chartData = createBarChartData(resultBean, houseOwnerXValue);
                barChartHolder2.setData(chartData, "(单位：套)");
                return true;
            }
        } else if ("/m/oa/houseAnalyze/departmentActiveCount".equals(url)) {
            ResultHouseStatisticsStringListBean resultBean = GsonUtil.toBean(data, ResultHouseStatisticsStringListBean.class);
            if (resultBean != null && resultBean.getData() != null) {
                ArrayList<BarChartData> chartData = createBarChartData(resultBean, houseActiveXValue);
                // Caches under the timeType the request was actually sent with, so a late response
                // for an earlier choice is stored under its own key. If the map has no timeType,
                // it falls back to requestBean's current one.
                if (requestChainBean != null && requestChainBean.getRequestMap() != null) {
                    String timeType = requestChainBean.getRequestMap().get("timeType");
                    if (!TextUtils.isEmpty(timeType)) {
                        activeMap.put(timeType, chartData);
                    } else {
                        activeMap.put(requestBean.getTimeType(), chartData);
                    }
                } else {
                    activeMap.put(requestBean.getTimeType(), chartData);
                }
                barChartHolder3.setData(chartData, "(单位：套)");
                return true;
            }
        } else if ("/m/oa/houseAnalyze/lookHouseTOP".equals(url)) {
            ResultHouseStatisticsLookHouseTOPBean resultBean = GsonUtil.toBean(data, ResultHouseStatisticsLookHouseTOPBean.class);
            if (resultBean != null && resultBean.getData() != null) {
                ArrayList<BarChartData> chartData = new ArrayList<>();
                List<String> xList = resultBean.getData().getXList();
                List<String> yList = resultBean.getData().getYList();

                // Pairs the lists by index up to the shorter length. Values come from xList and
                // labels from yList; for example, xList ["5","3"] with yList ["A","B"] gives bars
                // A=5 and B=3.
                for (int i = 0; xList != null && yList != null && i < Math.min(xList.size(), yList.size()); i++) {
                    chartData.add(new BarChartData().setYValue(Func.toFloat(xList.get(i)))
                            .setXValue(yList.get(i)));
                }

                barChartHolder4.setData(chartData, "(单位：次)", true);
                return true;
            }
        } else if ("/m/oa/houseAnalyze/focusBetween".equals(url)) {
            ResultHouseStatisticsFocusBetweenBean resultBean = GsonUtil.toBean(data, ResultHouseStatisticsFocusBetweenBean.class);
            if (resultBean != null && resultBean.getData() != null) {
                // In person mode there is no holder, but the response still counts as handled.
                if (barChartHolder5 != null) {
                    ArrayList<BarChartData> chartData = new ArrayList<>();
                    ArrayList<CharSequence> concatList = new ArrayList<>();
                    if (resultBean.getData().getRatioList() != null) {
                        for (ResultHouseStatisticsFocusBetweenBean.DataBean.RatioListBean bean : resultBean.getData().getRatioList()) {
                            chartData.add(new BarChartData()
                                    .setXValue(bean.getDateName())
                                    .setYValue(Func.toFloat(bean.getValue())));

                            // Builds one text line per bar. An empty value becomes "0", and the
                            // figure from getDate is rounded half-up to two places; for example,
                            // value "12" with 33.333 gives "12套  占比：33.33%".
                            concatList.add(StrOperateUtils.handleEmptyData(bean.getValue(), "0").concat("套")
                                    .concat("  占比：").concat(Func.calculationAdd(bean.getDate()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()).concat("%"));
                        }
                    }
                    // The text lines are in the same order as chartData, one per bar.
                    marker5.setSpecialList(concatList);
                    barChartHolder5.setData(chartData, "(单位：套)");
                }
                return true;
            }
        } else if ("/m/oa/houseAnalyze/departmentHouseTypeCount".equals(url)) {
            ResultHouseStatisticsStringListBean resultBean = GsonUtil.toBean(data, ResultHouseStatisticsStringListBean.class);
            if (resultBean != null && resultBean.getData() != null) {
                ArrayList<BarChartData> chartData = createBarChartData(resultBean, houseSortXValue);
                barChartHolder1.setData(chartData, "(单位：套)");
                return true;
            }
        } else if ("/m/oa/houseAnalyze/houseStatusCount".equals(url)) {
            ResultHouseStatisticsHouseStatusCountBean resultBean = GsonUtil.toBean(data, ResultHouseStatisticsHouseStatusCountBean.class);
            if (resultBean != null && resultBean.getData() != null) {
                ArrayList<PieEntry> entries = new ArrayList<>();
                if (resultBean.getData().getData() != null) {
                    for (NameValueBean bean : resultBean.getData().getData()) {
                        entries.add(new PieEntry(Func.toFloat(bean.getValue()), bean.getName()));
                    }
                }
                // Defaults to requestBean's chartType, but the chartType in the request's own map
                // wins when it is present, since the user may have switched pages before this
                // response arrived.
                String chartType = requestBean.getChartType();
                if (requestChainBean != null && requestChainBean.getRequestMap() != null) {
                    String type = requestChainBean.getRequestMap().get("chartType");
                    if (!TextUtils.isEmpty(type)) {
                        chartType = type;
                    }
                }
                setPieChartData(entries, chartType);
                return true;
            }
        }
        return false;
    }

    /**
     * A type is removed from houseStatusRequest only when entries is non-empty, so an empty or
     * failed result is retried the next time its page is selected. "classification" goes to
     * pieChart1, "status" is ignored, and any other type goes to pieChart3.
     */
    private void setPieChartData(ArrayList<PieEntry> entries, String chartType) {
        if (entries != null && entries.size() > 0) houseStatusRequest.remove(chartType);

        if ("classification".equals(chartType)) {
            pieChart1.setData(entries);
        } else if (!"status".equals(chartType)) {
            pieChart3.setData(entries);
        }
    }

    /**
     * Makes exactly one bar per label in xValue. Missing server values are padded with 0, and
     * extra server values are dropped; for example, five labels with data ["3","7"] give 3, 7, 0,
     * 0, 0. If the data list is null the result is empty. Callers must already have checked that
     * resultBean.getData() is not null.
     */
    private ArrayList<BarChartData> createBarChartData(ResultHouseStatisticsStringListBean resultBean, ArrayList<String> xValue) {
        ArrayList<BarChartData> chartData = new ArrayList<>();
        if (resultBean.getData().getData() != null) {
            for (int i = 0; i < xValue.size(); i++) {
                List<String> list = resultBean.getData().getData();
                if (list.size() > i) {
                    chartData.add(new BarChartData().setXValue(xValue.get(i)).setYValue(Func.toFloat(list.get(i))));
                } else {
                    chartData.add(new BarChartData().setXValue(xValue.get(i)).setYValue(0));
                }
            }
        }
        return chartData;
    }

    /**
     * Draws an empty chart for the endpoint that failed, and always returns true. Failures of
     * shHouseCountView and initCountView match no branch and leave the UI as it is.
     */
    @Override
    public boolean onApiFailureChain(String url, String errorCode, String tip, Exception e, RequestChainUtil.RequestChainBean requestChainBean) {
        if ("/m/oa/houseAnalyze/houseBelongToDepartment".equals(url)) {
            barChartHolder2.setData(new ArrayList<BarChartData>(), "(单位：套)");
        } else if ("/m/oa/houseAnalyze/departmentActiveCount".equals(url)) {
            barChartHolder3.setData(new ArrayList<BarChartData>(), "(单位：套)");
        } else if ("/m/oa/houseAnalyze/lookHouseTOP".equals(url)) {
            barChartHolder4.setData(new ArrayList<BarChartData>(), "(单位：次)", true);
        } else if ("/m/oa/houseAnalyze/focusBetween".equals(url)) {
            // focusBetween is only queued in department mode, which is when barChartHolder5 is
            // created.
            barChartHolder5.setData(new ArrayList<BarChartData>(), "(单位：套)");
        } else if ("/m/oa/houseAnalyze/departmentHouseTypeCount".equals(url)) {
            barChartHolder1.setData(new ArrayList<BarChartData>(), "(单位：套)");
        } else if ("/m/oa/houseAnalyze/houseStatusCount".equals(url)) {
            String chartType = requestBean.getChartType();
            if (requestChainBean != null && requestChainBean.getRequestMap() != null) {
                String type = requestChainBean.getRequestMap().get("chartType");
                if (!TextUtils.isEmpty(type)) {
                    chartType = type;
                }
            }
            // Passing an empty list keeps the chart type in houseStatusRequest, so reselecting
            // that page sends the request again.
            setPieChartData(new ArrayList<PieEntry>(), chartType);
        }
        return true;
    }
}
