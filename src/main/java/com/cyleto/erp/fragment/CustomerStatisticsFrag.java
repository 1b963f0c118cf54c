/*
 * Runs a customer statistics screen with several parts: a header summary, two tabbed pie-chart
 * pagers, a top-five horizontal bar chart that tvOh/tvSh switch between new-house and second-hand
 * data, and two grouped bar charts that compare new-house with second-hand counts. onLayoutBefore
 * builds the request bean and the pie holders. onLayoutAfter builds the header and bar holders and
 * wires both pagers. requestData needs both of those done; it queues thirteen requests on one
 * RequestChainUtil and starts them merged under the tag "init". Each result comes back to
 * onApiSuccessChain keyed by its URL, and a null bean or null data falls through to
 * onApiFailureChain, which draws the same chart empty.
 */
package com.cyleto.erp.fragment;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.cyleto.erp.bean.RequestCustomerStatisticsBean;
import com.cyleto.erp.bean.ResultCustomerGetSevenDataViewBean;
import com.cyleto.erp.bean.ResultCustomerStatisticCustomerStatistics1Bean;
import com.cyleto.erp.bean.ResultCustomerStatisticCustomerStatistics2Bean;
import com.cyleto.erp.bean.ResultCustomerStatisticCustomerStatistics3Bean;
import com.cyleto.erp.bean.ResultCustomerStatisticGetHouseLookBean;
import com.cyleto.erp.bean.ResultCustomerStatisticRequirementTypesBean;
import com.cyleto.erp.bean.ResultCustomerStatisticSaleDataViewBean;
import com.cyleto.erp.bean.ResultCustomerStatisticSalePropertyTypeBean;
import com.cyleto.erp.bean.ResultCustomerStatisticShCustomerClassificationBean;
import com.cyleto.erp.bean.ResultCustomerStatisticShCustomerSourceCountBean;
import com.cyleto.erp.bean.ResultCustomerStatisticShDoorModelBean;
import com.cyleto.erp.bean.ResultCustomerStatisticShIntentionlBean;
import com.cyleto.erp.bean.ResultCustomerStatisticShPropertyTypeBean;
import com.cyleto.erp.bean.ResultCustomerStatisticsBean;
import com.cyleto.erp.holder.BaseHolder;
import com.cyleto.erp.holder.CustomerStatisticsHeaderHolder;
import com.cyleto.erp.holder.StatisticsBarChartHolder;
import com.cyleto.erp.holder.StatisticsHorizontalBarChartHolder;
import com.cyleto.erp.holder.StatisticsPieChartHolder;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.MyMarkerView;
import com.cyleto.erp.view.XViewPager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Registered as the chain's ApiChainCallBack in requestData, so every queued request reports its
 * success or failure to the two onApi...Chain methods below, with the request URL as the tag.
 */
public class CustomerStatisticsFrag extends BaseFragment implements RequestChainUtil.ApiChainCallBack {
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    @BindView(R.id.flContentHeader)
    FrameLayout flContentHeader;
    @BindView(R.id.magicIndicator2)
    MagicIndicator magicIndicator2;
    @BindView(R.id.viewPager2)
    XViewPager viewPager2;
    @BindView(R.id.llCustomerAreaChart)
    LinearLayout llCustomerAreaChart;
    @BindView(R.id.llHouseTypeChart)
    LinearLayout llHouseTypeChart;
    @BindView(R.id.llServiceTypeChart)
    LinearLayout llServiceTypeChart;
    @BindView(R.id.tvOh)
    TextView tvOh;
    @BindView(R.id.tvSh)
    TextView tvSh;
    /**
     * Sent to the server as the modules value, but only when onLayoutBefore copies it into
     * requestBean, so setType must be called before layout to take effect. The default is
     * Type.user, whose value is "personal".
     */
    @Type
    private String type = Type.user;
    /**
     * Guards requestData: once true, further calls queue nothing. Within this class only
     * setRequest clears it, so each refresh after the first needs setRequest(false) from outside.
     */
    private boolean isRequest;

    /**
     * Created lazily on the first requestData and reused for every later request round, with this
     * fragment as its callback.
     */
    private RequestChainUtil chainUtil;//链式对象
    private CustomerStatisticsHeaderHolder headerHolder;
    /**
     * Shared by the header holder, the request maps and getRequestBean. It may be created early by
     * getRequestBean, in which case onLayoutBefore keeps that instance.
     */
    private RequestCustomerStatisticsBean requestBean;
    private DrawerLayout drawer;
    /**
     * Pages of the first pager: index 0 is customerChart and index 1 is needChart, matching titles
     * by position.
     */
    private ArrayList<BaseHolder> holders;
    private ArrayList<String> titles;
    private StatisticsPieChartHolder customerChart;
    private StatisticsPieChartHolder needChart;
    /**
     * Holds exactly two labels in fixed order: index 0 is second-hand (value "1") and index 1 is
     * new-house (value "2"). The code picks them by index (get(0), get(1), get(size - 1)), so
     * reordering or adding labels changes which data goes to which tab of customerChart.
     */
    private ArrayList<Label> customerSort;
    /**
     * Grouped bar chart fed by handleMultiData from expectedHouseMap and shDoorModel; first bar is
     * new-house, second is second-hand.
     */
    private StatisticsBarChartHolder houseTypeHolder;
    /**
     * Grouped bar chart fed by handleMultiData from salePropertyType and shPropertyType, with the
     * same bar order as houseTypeHolder.
     */
    private StatisticsBarChartHolder serviceTypeHolder;

    /**
     * Pending values from setRequestInitData when it ran before requestBean existed;
     * onLayoutBefore applies them only if non-empty.
     */
    private String companyId;
    private String isContainsChildOrg;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // Keeps a bean created earlier through getRequestBean, so filters set on it before layout
        // survive.
        if (requestBean == null) {
            requestBean = RequestCustomerStatisticsBean.create();
        }
        if (!TextUtils.isEmpty(companyId)) {
            requestBean.setCompanyId(companyId);
        }
        if (!TextUtils.isEmpty(isContainsChildOrg)) {
            requestBean.setIsContainsChildOrg(isContainsChildOrg);
        }
        // All holder lists and charts are rebuilt on each call, and customerSort is recreated too,
        // so a repeated layout does not add duplicate labels or pages.
        holders = new ArrayList<>();
        titles = new ArrayList<>();
        areaMap = new ArrayMap<>();
        customerSort = new ArrayList<>();
        customerChart = new StatisticsPieChartHolder(_activity);
        customerChart.setListUnit("人");
        customerChart.setIntValue(true);
        needChart = new StatisticsPieChartHolder(_activity);
        needChart.setListUnit("人");
        needChart.setIntValue(true);
        holders.add(customerChart);
        holders.add(needChart);
        titles.add("客户分类统计");
        titles.add("需求类型统计");
        holders1 = new ArrayList<>();
        titles1 = new ArrayList<>();
        ohCustomerSource = new StatisticsPieChartHolder(_activity);
        ohCustomerSource.setListUnit("人");
        ohCustomerSource.setIntValue(true);
        shCustomerSource = new StatisticsPieChartHolder(_activity);
        shCustomerSource.setListUnit("人");
        shCustomerSource.setIntValue(true);
        holders1.add(ohCustomerSource);
        holders1.add(shCustomerSource);
        titles1.add("新房客户来源统计");
        titles1.add("二手客户来源统计");


        // The type value is fixed to "1" here. The modules value is copied from the field once, so
        // later setType calls do not reach this bean.
        requestBean.setModules(type);
        requestBean.setType("1");
        customerSort.add(new Label().setLabel("二手").setValue("1"));
        customerSort.add(new Label().setLabel("新房").setValue("2"));
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_customer_statistics;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Must be created before any requestData call, because resetUIAndData and every result
        // handler dereference headerHolder.
        headerHolder = new CustomerStatisticsHeaderHolder(_activity, flContentHeader);
        headerHolder.bindRequestBean(requestBean);
        // The first pager shows customer classification and requirement types; the second
        // (magicIndicator2) shows new-house and second-hand customer sources.
        initViewPager(magicIndicator, viewPager, holders, titles);
        customerAreaChartHolder = new StatisticsHorizontalBarChartHolder(_activity, llCustomerAreaChart)
                .setBarColor(-3698912);
        MyMarkerView customerAreaChartMarker = new MyMarkerView(_activity);
        customerAreaChartMarker.addItem("客户数", "人");
        customerAreaChartHolder.setMarker(customerAreaChartMarker);
        // New-house is the initially selected area tab, so renderCustomerAreaChartUI draws the
        // "新房" list from areaMap until the user taps tvSh.
        tvOh.setSelected(true);
        tvSh.setSelected(false);

        initViewPager(magicIndicator2, viewPager2, holders1, titles1);

        houseTypeHolder = new StatisticsBarChartHolder(_activity, llHouseTypeChart)
                .setBarColors(new int[]{-3698912, -3716274}, new String[]{"新房", "二手"});
        MyMarkerView marker1 = new MyMarkerView(_activity);
        marker1.addItem("新房", "人");
        marker1.addItem("二手", "人");
        houseTypeHolder.setMarker(marker1);

        serviceTypeHolder = new StatisticsBarChartHolder(_activity, llServiceTypeChart)
                .setBarColors(new int[]{-3698912, -3716274}, new String[]{"新房", "二手"});
        MyMarkerView marker2 = new MyMarkerView(_activity);
        marker2.addItem("新房", "人");
        marker2.addItem("二手", "人");
        serviceTypeHolder.setMarker(marker2);

        // Starts customerChart on the new-house label (index 1). customerStatistics1 later fills
        // that label through setDataWithChartType, and shCustomerClassification fills the
        // second-hand label (index 0) through pubData.
        customerChart.setChartType(customerSort, customerSort.get(1));
    }

    /**
     * Wires one ViewPager with its title indicator. The null-adapter check makes repeated calls
     * for the same pager do nothing, so listeners and navigators are not stacked.
     */
    private void initViewPager(final MagicIndicator magicIndicator, final XViewPager viewPager,
                               ArrayList<BaseHolder> holders, final ArrayList<String> titles) {
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(new SimpleHolderPagerAdapter(holders, viewPager));
            ((SimpleHolderPagerAdapter) viewPager.getAdapter()).setItemPosition(PagerAdapter.POSITION_NONE);
            viewPager.setScrollable(false);
            // Keeps every page but the current one alive offscreen. With two holders the limit is
            // 1, so both charts stay built, and a list of one or zero holders gives 0.
            viewPager.setOffscreenPageLimit(holders.size() - 1 <= 0 ? 0 : holders.size() - 1);
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);

                }
            });
            initMagicIndicator1(magicIndicator, viewPager, titles);
        }
    }


    /**
     * Builds a CommonNavigator whose titles come from the given list, each tap moving viewPager to
     * that index, then binds it to the pager so the line indicator follows page changes.
     */
    private void initMagicIndicator1(final MagicIndicator magicIndicator, final XViewPager viewPager, final ArrayList<String> titles) {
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
                simplePagerTitleView.setNormalColor(0xFF253747);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                // The index captured here is the page that this title selects, so titles and
                // holders must stay in the same order.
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
        // Adjust mode lets the titles share the indicator's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);

        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    public void setType(@Type String type) {
        this.type = type;
    }

    @Type
    public String getType() {
        return type;
    }

    /**
     * Creates the bean on demand so callers can set filters before onLayoutBefore runs;
     * onLayoutBefore then reuses the same instance.
     */
    public RequestCustomerStatisticsBean getRequestBean() {
        if (requestBean == null) {
            requestBean = RequestCustomerStatisticsBean.create();
        }
        return requestBean;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            requestData(requestBean);
        }
    }

    /**
     * The parameter shadows the field. The maps are built from the bean passed in, while
     * resetUIAndData still clears the charts built in onLayoutAfter, so this must not run before
     * layout.
     */
    public void requestData(final RequestCustomerStatisticsBean requestBean) {
        if (!isRequest) {
            // Closes the drawer registered through bindView, on the right-hand side, before the
            // new round starts.
            if (drawer != null) {
                drawer.closeDrawer(Gravity.RIGHT);
            }
            isRequest = true;
            if (chainUtil == null) {
                // Needs the host activity to be a SubBaseActivity; any other host makes this cast
                // throw a ClassCastException.
                chainUtil = new RequestChainUtil((SubBaseActivity) _activity);
                chainUtil.setApiChainCallBack(this);
                chainUtil.setListener(new RequestChainUtil.OnRequestCompleteListener() {
                    @Override
                    public void onRequestComplete(String chainWhat) {
                        if ("init".equals(chainWhat)) {
                            chainUtil.setAddRequestFailureUrl(false);
                        }
                    }
                });
            }
            // Clears the previous round first so that stored halves of paired charts and old area
            // lists cannot mix with the new results.
            resetUIAndData();
            // This one map is built once and shared by eleven of the thirteen requests;
            // shIntentionl and getSevenDataView get their own maps from the bean.
            ArrayMap<String, String> statisticsMap = requestBean.createStatisticsMap();
            chainUtil.put(new RequestChainUtil.RequestChainBean()
                    .setUrl("/m/om/customerAnalysis/customerStatistics1")
                    .setGetMap(statisticsMap));
            chainUtil.put(new RequestChainUtil.RequestChainBean()
                    .setUrl("/m/om/customerAnalysis/customerStatistics2")
                    .setGetMap(statisticsMap));
            chainUtil.put(new RequestChainUtil.RequestChainBean()
                    .setUrl("/m/om/customerAnalysis/customerStatistics3")
                    .setGetMap(statisticsMap));
            chainUtil.put(new RequestChainUtil.RequestChainBean()
                    .setUrl("/m/om/customerAnalysis/saleDataView")
                    .setGetMap(statisticsMap));
            chainUtil.put(new RequestChainUtil.RequestChainBean()
                    .setUrl("/m/om/customerAnalysis/getHouseLook")
                    .setGetMap(statisticsMap));
            chainUtil.put(new RequestChainUtil.RequestChainBean()
                    .setUrl("/m/om/customerAnalysis/shCustomerSourceCount")
                    .setGetMap(statisticsMap));
            chainUtil.put(new RequestChainUtil.RequestChainBean()
                    .setUrl("/m/om/customerAnalysis/salePropertyType")
                    .setGetMap(statisticsMap));
            chainUtil.put(new RequestChainUtil.RequestChainBean()
                    .setUrl("/m/om/customerAnalysis/shPropertyType")
                    .setGetMap(statisticsMap));
            chainUtil.put(new RequestChainUtil.RequestChainBean()
                    .setUrl("/m/om/customerAnalysis/shCustomerClassification")
                    .setGetMap(statisticsMap));
            // Set after statisticsMap was built and just before createShIntentionlMap, so only the
            // maps built from here on are created after the value is in place. The value stays on
            // the bean for later rounds.
            requestBean.setTopNum("5");//需求 取前5

            chainUtil.put(new RequestChainUtil.RequestChainBean()
                    .setUrl("/m/om/customerAnalysis/shIntentionl")
                    .setGetMap(requestBean.createShIntentionlMap()));
            chainUtil.put(new RequestChainUtil.RequestChainBean()
                    .setUrl("/m/om/customerAnalysis/shDoorModel")
                    .setGetMap(statisticsMap));

            chainUtil.put(new RequestChainUtil.RequestChainBean()
                    .setUrl("/m/om/customerAnalysis/requirementTypes")
                    .setGetMap(statisticsMap));
            chainUtil.put(new RequestChainUtil.RequestChainBean()
                    .setUrl("/m/om/customerAnalysis/getSevenDataView")
                    .setGetMap(requestBean.createGetSevenDataViewMap()));
            // Loading display is left to this screen instead of the chain's dialog, and the merged
            // start uses the tag "init" that the completion listener checks.
            chainUtil.setAddRequestFailureUrl(false);
            chainUtil.setHasShowLoadDialog(false);//loading 自定义
            chainUtil.startMerge("init");
        }
    }

    /**
     * Nulls the four stored halves so each paired chart redraws only when both halves of the new
     * round are present. Every holder must already exist, which onLayoutBefore and onLayoutAfter
     * guarantee.
     */
    private void resetUIAndData() {
        if (areaMap != null) {
            areaMap.clear();
        }
        shDoorModel = null;
        expectedHouseMap = null;
        shPropertyType = null;
        salePropertyType = null;
        headerHolder.resetUIAndData();
        customerChart.resetUIAndData();
        needChart.resetUIAndData();
        ohCustomerSource.resetUIAndData();
        shCustomerSource.resetUIAndData();
        customerAreaChartHolder.resetUIAndData();
        serviceTypeHolder.resetUIAndData();
        houseTypeHolder.resetUIAndData();
    }

    /**
     * The only way in this class to clear the isRequest guard, allowing requestData to start
     * another round.
     */
    public void setRequest(boolean request) {
        isRequest = request;
    }

    /**
     * Source-only marker for the modules value. The constants are plain strings, and dept maps to
     * "office", not "dept".
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        String company = "company";
        String dept = "office";
        String user = "personal";
    }

    @Override
    public void onApiStartChain(String tag, RequestChainUtil.RequestChainBean requestBean) {

    }

    /**
     * Merges two name/value lists by getKey into bars with two values, {oh, sh}, where a side that
     * lacks a key gets "0". Keys from oh come first in their order, then keys found only in sh are
     * appended. Example: oh = [A:3, B:1] and sh = [B:2, C:4] give A(3,0), B(1,2), C(0,4). A null
     * list counts as empty, so empty beans give an empty chart.
     */
    private ArrayList<BarChartData> handleMultiData(List<NameValueBean> oh, List<NameValueBean> sh) {
        LinkedHashMap<String, String[]> map = new LinkedHashMap<>();
        if (oh != null) {
            for (NameValueBean valueBean : oh) {
                String[] strs = {valueBean.getValue(), "0"};
                // If a key repeats in oh, the later entry replaces the earlier one.
                map.put(valueBean.getKey(), strs);
            }
        }
        if (sh != null) {
            for (NameValueBean valueBean : sh) {
                String[] strs = map.get(valueBean.getKey());
                // A key found only in sh is appended after all oh keys, with a "0" for the
                // new-house value.
                if (strs == null) {
                    strs = new String[2];
                    strs[0] = "0";
                    map.put(valueBean.getKey(), strs);
                }
                // If a key repeats in sh, its last value wins.
                strs[1] = valueBean.getValue();
            }
        }
        ArrayList<BarChartData> list = new ArrayList<>();
        for (Map.Entry<String, String[]> entry : map.entrySet()) {
            list.add(new BarChartData().setYValues(new float[]{Func.toFloat(entry.getValue()[0]), Func.toFloat(entry.getValue()[1])})
                    .setXValue(entry.getKey()));
        }
        return list;
    }

    /**
     * Holds the area-chart bars per tab, keyed "新房" (from customerStatistics3) or "二手" (from
     * shIntentionl). It is cleared at the start of each round, so a missing key means that half
     * has not arrived yet.
     */
    private ArrayMap<String, ArrayList<BarChartData>> areaMap;
    private StatisticsHorizontalBarChartHolder customerAreaChartHolder;
    /**
     * Keeps at most the first five entries, so a list of seven keeps its first five. A null list
     * stores an empty list, so a failed request still shows an empty chart for that tab.
     */
    private void handleCustomerAreaChartData(String type, List<NameValueBean> value) {
        ArrayList<BarChartData> chartData = new ArrayList<>();
        if (value != null) {
            for (NameValueBean valueBean : value) {
                chartData.add(new BarChartData().setYValue(Func.toFloat(valueBean.getValue())).setXValue(valueBean.getName()));
                if (chartData.size() >= 5) {
                    break;
                }
            }
        }
        areaMap.put(type, chartData);
    }

    /**
     * Draws only the list for the selected tab. If that tab's data has not arrived, the chart is
     * left as it is until handleCustomerAreaChartData stores the list and this is called again.
     */
    private void renderCustomerAreaChartUI() {
        if (tvOh != null && tvOh.isSelected()) {
            ArrayList<BarChartData> chartData = areaMap.get("新房");
            if (chartData != null) {
                customerAreaChartHolder.setData(chartData, "(单位：人)", true);
            }
        }
        if (tvSh != null && tvSh.isSelected()) {
            ArrayList<BarChartData> chartData = areaMap.get("二手");
            if (chartData != null) {
                customerAreaChartHolder.setData(chartData, "(单位：人)", true);
            }
        }
    }

    @OnClick({R.id.tvOh, R.id.tvSh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvOh: {
                if (!tvOh.isSelected()) {
                    tvOh.setSelected(true);
                    tvSh.setSelected(false);
                    renderCustomerAreaChartUI();
                }
            }
            break;
            case R.id.tvSh: {
                if (!tvSh.isSelected()) {
                    tvOh.setSelected(false);
                    tvSh.setSelected(true);
                    renderCustomerAreaChartUI();
                }
            }
            break;
        }
    }

    /**
     * The four fields below are the stored halves of the two grouped bar charts. Each is null
     * until its request succeeds or fails in the current round, and the handler of the second half
     * to arrive draws the chart.
     */
    private ResultCustomerStatisticsBean.ShDoorModelBean shDoorModel;//二手客户的客户分类需求分析 户型数量总合
    private ResultCustomerStatisticsBean.ExpectedHouseMapBean expectedHouseMap;//新房理想户型
    private ResultCustomerStatisticsBean.ShPropertyTypeBean shPropertyType;//二手物业类型
    private ResultCustomerStatisticsBean.SalePropertyTypeBean salePropertyType;//新房物业类型
    @Override
    public boolean onApiSuccessChain(String tag, String data, RequestChainUtil.RequestChainBean requestBean) {
        if ("/m/om/customerAnalysis/customerStatistics1".equals(tag)) {
            ResultCustomerStatisticCustomerStatistics1Bean resultBean = GsonUtil.toBean(data,
                    ResultCustomerStatisticCustomerStatistics1Bean.class);
            if (resultBean != null && resultBean.getData() != null) {
                headerHolder.setFollowCount(resultBean.getData().getMaintecount());
                //饼状图 客户来源统计 （新房）
                ResultCustomerStatisticsBean.SaleCustomerMapBean customerMap = resultBean.getData().getSaleCustomerMap();
                ArrayList<PieEntry> entries = new ArrayList<>();
                if (customerMap != null && customerMap.getValue() != null) {
                    for (NameValueBean bean : customerMap.getValue()) {
                        entries.add(new PieEntry(Func.toFloat(bean.getValue()), bean.getName()));
                    }
                }
                ohCustomerSource.setData(entries);

                //饼状图 客户分类统计 （新房）
                ResultCustomerStatisticsBean.SaleCustomerClassificationBean saleCustomerClassification = resultBean.getData().getSaleCustomerClassification();
                ArrayList<PieEntry> entries2 = new ArrayList<>();
                if (saleCustomerClassification != null && saleCustomerClassification.getValue() != null) {
                    for (NameValueBean valueBean : saleCustomerClassification.getValue()) {
                        entries2.add(new PieEntry(Func.toFloat(valueBean.getValue()), valueBean.getName()));
                    }
                }
                // customerSort.get(size - 1) is the new-house label, which matches the initial
                // selection set in onLayoutAfter.
                customerChart.setDataWithChartType(entries2, customerSort.get(customerSort.size() - 1));
                return true;
            }
        } else if ("/m/om/customerAnalysis/customerStatistics2".equals(tag)) {
            ResultCustomerStatisticCustomerStatistics2Bean resultBean = GsonUtil.toBean(data,
                    ResultCustomerStatisticCustomerStatistics2Bean.class);
            if (resultBean != null && resultBean.getData() != null) {
                ResultCustomerStatisticsBean.CustomerDateBean customerDate = resultBean.getData().getCustomerDate();
                // Missing nested beans are replaced with empty ones, so renderUI always receives
                // two non-null objects, one for new-house and one for second-hand.
                if (customerDate == null) {
                    customerDate = new ResultCustomerStatisticsBean.CustomerDateBean();
                }
                ResultCustomerStatisticsBean.CtCountAndMainTypeBean saleCtCountAndMainType = customerDate.getSaleCtCountAndMainType();
                if (saleCtCountAndMainType == null) {
                    saleCtCountAndMainType = new ResultCustomerStatisticsBean.CtCountAndMainTypeBean();
                    customerDate.setSaleCtCountAndMainType(saleCtCountAndMainType);
                }
                ResultCustomerStatisticsBean.CtCountAndMainTypeBean shCtCountAndMainType = customerDate.getShCtCountAndMainType();
                if (shCtCountAndMainType == null) {
                    shCtCountAndMainType = new ResultCustomerStatisticsBean.CtCountAndMainTypeBean();
                    customerDate.setShCtCountAndMainType(shCtCountAndMainType);
                }
                headerHolder.setUnFollowCount(customerDate.getNoMaintenanceNum());
                headerHolder.renderUI(saleCtCountAndMainType, shCtCountAndMainType);
                return true;
            }
        } else if ("/m/om/customerAnalysis/customerStatistics3".equals(tag)) {
            ResultCustomerStatisticCustomerStatistics3Bean resultBean = GsonUtil.toBean(data,
                    ResultCustomerStatisticCustomerStatistics3Bean.class);
            if (resultBean != null && resultBean.getData() != null) {
                //新房 客户区域统计
                ResultCustomerStatisticsBean.SaleDoorModelMapBean saleDoorModelMap = resultBean.getData().getSaleDoorModelMap();
                handleCustomerAreaChartData("新房", saleDoorModelMap == null ? null : saleDoorModelMap.getValue());
                // Redraws at once in case new-house is the selected tab; if second-hand is
                // selected, this stored list is shown on the next tap of tvOh.
                renderCustomerAreaChartUI();

                expectedHouseMap = resultBean.getData().getExpectedHouseMap();
                // Stored as an empty bean rather than null, so a later shDoorModel result still
                // finds this half present and draws the chart.
                if (expectedHouseMap == null) {
                    expectedHouseMap = new ResultCustomerStatisticsBean.ExpectedHouseMapBean();
                }
                // Draws only once shDoorModel has arrived; otherwise the shDoorModel handler draws
                // the chart later with this stored half.
                if (shDoorModel != null) {
                    ArrayList<BarChartData> list = handleMultiData(expectedHouseMap.getValue(), shDoorModel.getValue());
                    houseTypeHolder.setData(list, "(单位：人)", true);
                }
                return true;
            }
        } else if ("/m/om/customerAnalysis/saleDataView".equals(tag)) {
            ResultCustomerStatisticSaleDataViewBean resultBean = GsonUtil.toBean(data,
                    ResultCustomerStatisticSaleDataViewBean.class);
            if (resultBean != null && resultBean.getData() != null) {
                headerHolder.renderUI(resultBean.getData());
                return true;
            }
        } else if ("/m/om/customerAnalysis/getHouseLook".equals(tag)) {
            ResultCustomerStatisticGetHouseLookBean resultBean = GsonUtil.toBean(data,
                    ResultCustomerStatisticGetHouseLookBean.class);
            if (resultBean != null && resultBean.getData() != null) {
                headerHolder.renderUI(resultBean.getData());
                return true;
            }
        } else if ("/m/om/customerAnalysis/getSevenDataView".equals(tag)) {
            ResultCustomerGetSevenDataViewBean resultBean = GsonUtil.toBean(data,
                    ResultCustomerGetSevenDataViewBean.class);
            if (resultBean != null && resultBean.getData() != null) {
                headerHolder.renderUI(resultBean.getData());
                return true;
            }
        } else if ("/m/om/customerAnalysis/shCustomerSourceCount".equals(tag)) {
            ResultCustomerStatisticShCustomerSourceCountBean resultBean = GsonUtil.toBean(data,
                    ResultCustomerStatisticShCustomerSourceCountBean.class);
            if (resultBean != null && resultBean.getData() != null) {
                ArrayList<PieEntry> entries = new ArrayList<>();
                if (resultBean.getData().getValue() != null) {
                    for (NameValueBean bean : resultBean.getData().getValue()) {
                        entries.add(new PieEntry(Func.toFloat(bean.getValue()), bean.getName()));
                    }
                }
                shCustomerSource.setData(entries);
                return true;
            }
        } else if ("/m/om/customerAnalysis/salePropertyType".equals(tag)) {
            ResultCustomerStatisticSalePropertyTypeBean resultBean = GsonUtil.toBean(data,
                    ResultCustomerStatisticSalePropertyTypeBean.class);
            if (resultBean != null && resultBean.getData() != null) {
                salePropertyType = resultBean.getData();
                // Paired with shPropertyType: whichever of the two arrives second calls
                // handleMultiData and fills serviceTypeHolder, always with new-house values first.
                if (shPropertyType != null) {
                    ArrayList<BarChartData> list = handleMultiData(salePropertyType.getValue(), shPropertyType.getValue());
                    serviceTypeHolder.setData(list, "(单位：人)", true);
                }

                return true;
            }
        } else if ("/m/om/customerAnalysis/shPropertyType".equals(tag)) {
            ResultCustomerStatisticShPropertyTypeBean resultBean = GsonUtil.toBean(data,
                    ResultCustomerStatisticShPropertyTypeBean.class);
            if (resultBean != null && resultBean.getData() != null) {
                shPropertyType = resultBean.getData();
                if (salePropertyType != null) {
                    ArrayList<BarChartData> list = handleMultiData(salePropertyType.getValue(), shPropertyType.getValue());
                    serviceTypeHolder.setData(list, "(单位：人)", true);
                }
                return true;
            }
        } else if ("/m/om/customerAnalysis/shCustomerClassification".equals(tag)) {
            ResultCustomerStatisticShCustomerClassificationBean resultBean = GsonUtil.toBean(data,
                    ResultCustomerStatisticShCustomerClassificationBean.class);
            if (resultBean != null && resultBean.getData() != null) {
                ArrayList<PieEntry> entries = new ArrayList<>();
                ResultCustomerStatisticsBean.ShCustomerClassificationBean shCustomerClassification = resultBean.getData();
                if (shCustomerClassification != null && shCustomerClassification.getValue() != null) {
                    for (NameValueBean valueBean : shCustomerClassification.getValue()) {
                        entries.add(new PieEntry(Func.toFloat(valueBean.getValue()), valueBean.getName()));
                    }
                }
                // Fills the second-hand label (index 0) of customerChart, the other half of the
                // chart that customerStatistics1 fills for new-house.
                customerChart.pubData(entries, customerSort.get(0));
                return true;
            }
        } else if ("/m/om/customerAnalysis/shIntentionl".equals(tag)) {
            ResultCustomerStatisticShIntentionlBean resultBean = GsonUtil.toBean(data,
                    ResultCustomerStatisticShIntentionlBean.class);
            if (resultBean != null && resultBean.getData() != null) {
                // Top five second-hand area entries for the "二手" tab, shown right away only if
                // tvSh is selected.
                handleCustomerAreaChartData("二手", resultBean.getData().getValue());
                renderCustomerAreaChartUI();
                return true;
            }
        } else if ("/m/om/customerAnalysis/shDoorModel".equals(tag)) {
            ResultCustomerStatisticShDoorModelBean resultBean = GsonUtil.toBean(data,
                    ResultCustomerStatisticShDoorModelBean.class);
            if (resultBean != null && resultBean.getData() != null) {
                // Paired with expectedHouseMap from customerStatistics3. The data is drawn here
                // only if that half is already stored.
                shDoorModel = resultBean.getData();
                if (expectedHouseMap != null) {
                    ArrayList<BarChartData> list = handleMultiData(expectedHouseMap.getValue(), shDoorModel.getValue());
                    houseTypeHolder.setData(list, "(单位：人)", true);
                }
                return true;
            }
        } else if ("/m/om/customerAnalysis/requirementTypes".equals(tag)) {
            ResultCustomerStatisticRequirementTypesBean resultBean = GsonUtil.toBean(data,
                    ResultCustomerStatisticRequirementTypesBean.class);
            if (resultBean != null && resultBean.getData() != null) {
                ResultCustomerStatisticsBean.RequirementTypesBean typesBean = resultBean.getData();
                ArrayList<PieEntry> entries = new ArrayList<>();
                if (typesBean != null && typesBean.getValue() != null) {
                    for (NameValueBean valueBean : typesBean.getValue()) {
                        String tips = valueBean.getOther();
                        PieEntry pieEntry = new PieEntry(Func.toFloat(valueBean.getValue()), valueBean.getName());
                        // Only the "求购" entry with non-empty extra text gets a detailed label. Its
                        // text carries new-house and second-hand percentages, and the code scales
                        // them by this entry's share of all counts.
                        if ("求购".equals(valueBean.getName()) && !TextUtils.isEmpty(tips)) {
                            String ohPercent = "0";
                            String shPercent = "0";
                            // Strips both prefixes and the newline, then splits on "%". Example:
                            // "一手占比:40%\n二手占比:60%" becomes "40%60%" and splits into ["40", "60"].
                            // A missing part stays "0".
                            tips = tips.replace("一手占比:", "").replace("\n", "").replace("二手占比:", "");
                            if (!TextUtils.isEmpty(tips)) {
                                String[] split = tips.split("%");
                                if (split.length >= 1) {
                                    ohPercent = StrOperateUtils.handleEmptyData(split[0], "0");
                                }
                                if (split.length >= 2) {
                                    shPercent = StrOperateUtils.handleEmptyData(split[1], "0");
                                }
                            }
                            String allUserCount = "0";
                            // Sums every entry's value, "求购" included, as the total that the share
                            // is divided by, using BigDecimal arithmetic through Func.
                            for (NameValueBean bean : typesBean.getValue()) {
                                allUserCount = Func.calculationAdd(bean.getValue(), allUserCount).toPlainString();
                            }
                            // This entry's share of the total, kept to 6 decimals. Example: 30 of
                            // 100 gives 0.300000, so 40 and 60 become 12.00% and 18.00% after
                            // rounding HALF_UP to 2 places.
                            String scale = Func.calculationDivide(valueBean.getValue(), allUserCount, 6).toPlainString();

                            // The count is cast to int, so a fractional value is truncated in the
                            // label. With the example it reads "30人\n新房:12.00%\n二手:18.00%".
                            String text = String.valueOf((int) pieEntry.getValue()).concat("人");
                            String text1 = "\n新房:".concat(Func.calculationMultiply(scale, ohPercent).setScale(2, BigDecimal.ROUND_HALF_UP)
                                    .toPlainString()).concat("%");
                            String text2 = "\n二手:".concat(Func.calculationMultiply(scale, shPercent).setScale(2, BigDecimal.ROUND_HALF_UP)
                                    .toPlainString()).concat("%");

                            String st = text.concat(text1).concat(text2);
                            // Passes the range from the end of the count text to the end of the
                            // string, with the colour and size values, so the two percentage lines
                            // are styled apart from the count.
                            pieEntry.setData(UIUtils.getSpannableString(st, 0xFF899097, 10, text.length(), st.length()));
                            entries.add(pieEntry);
                        } else {
                            entries.add(pieEntry);
                        }
                    }
                }
                needChart.setData(entries);
                return true;
            }
        }
        // Reached when the bean or its data is null or the tag is unknown. The matching failure
        // branch then draws the empty state.
        onApiFailureChain(tag, "", "", null, null);
        return false;
    }

    @Override
    public boolean onApiFailureChain(String tag, String code, String msgTip, Exception e, RequestChainUtil.RequestChainBean requestBean) {
        if ("/m/om/customerAnalysis/shCustomerSourceCount".equals(tag)) {
            shCustomerSource.setData(new ArrayList<PieEntry>());
        } else if ("/m/om/customerAnalysis/requirementTypes".equals(tag)) {
            needChart.setData(new ArrayList<PieEntry>());
        } else if ("/m/om/customerAnalysis/shCustomerClassification".equals(tag)) {
            customerChart.pubData(new ArrayList<PieEntry>(), customerSort.get(0));
        } else if ("/m/om/customerAnalysis/customerStatistics3".equals(tag)) {
            handleCustomerAreaChartData("新房", null);
            renderCustomerAreaChartUI();
            // Set to an empty bean so a later shDoorModel result still draws houseTypeHolder with
            // second-hand bars only.
            expectedHouseMap = new ResultCustomerStatisticsBean.ExpectedHouseMapBean();
            if (shDoorModel != null) {
                ArrayList<BarChartData> list = handleMultiData(expectedHouseMap.getValue(), shDoorModel.getValue());
                houseTypeHolder.setData(list, "(单位：人)", true);
            }
        } else if ("/m/om/customerAnalysis/shIntentionl".equals(tag)) {
            handleCustomerAreaChartData("二手", null);
            renderCustomerAreaChartUI();
        } else if ("/m/om/customerAnalysis/shDoorModel".equals(tag)) {
            // Set to an empty bean so the chart can still draw, with the new-house values from
            // expectedHouseMap alone.
            shDoorModel = new ResultCustomerStatisticsBean.ShDoorModelBean();
            if (expectedHouseMap != null) {
                ArrayList<BarChartData> list = handleMultiData(expectedHouseMap.getValue(), shDoorModel.getValue());
                houseTypeHolder.setData(list, "(单位：人)", true);
            }
        } else if ("/m/om/customerAnalysis/customerStatistics1".equals(tag)) {
            headerHolder.setFollowCount("0");
            ohCustomerSource.setData(new ArrayList<PieEntry>());
            // Clears the new-house label, the same one the success branch fills.
            customerChart.setDataWithChartType(new ArrayList<PieEntry>(), customerSort.get(customerSort.size() - 1));
        } else if ("/m/om/customerAnalysis/customerStatistics2".equals(tag)) {
            headerHolder.setUnFollowCount("0");
            headerHolder.renderUI(new ResultCustomerStatisticsBean.CtCountAndMainTypeBean(),
                    new ResultCustomerStatisticsBean.CtCountAndMainTypeBean());
        } else if ("/m/om/customerAnalysis/saleDataView".equals(tag)) {
            headerHolder.renderUI(new ResultCustomerStatisticsBean.SaleDataViewBean());
        } else if ("/m/om/customerAnalysis/getHouseLook".equals(tag)) {
            headerHolder.renderUI(new ResultCustomerStatisticsBean.GetHouseLookBean());
        } else if ("/m/om/customerAnalysis/getSevenDataView".equals(tag)) {
            headerHolder.renderUI(new ResultCustomerGetSevenDataViewBean.DataBean());
        } else if ("/m/om/customerAnalysis/salePropertyType".equals(tag)) {
            // Set to an empty bean so the chart can still draw; handleMultiData then puts "0" as
            // the new-house value for every shPropertyType key.
            salePropertyType = new ResultCustomerStatisticsBean.SalePropertyTypeBean();
            if (shPropertyType != null) {
                ArrayList<BarChartData> list = handleMultiData(salePropertyType.getValue(), shPropertyType.getValue());
                serviceTypeHolder.setData(list, "(单位：人)", true);
            }
        } else if ("/m/om/customerAnalysis/shPropertyType".equals(tag)) {
            shPropertyType = new ResultCustomerStatisticsBean.ShPropertyTypeBean();
            if (salePropertyType != null) {
                ArrayList<BarChartData> list = handleMultiData(salePropertyType.getValue(), shPropertyType.getValue());
                serviceTypeHolder.setData(list, "(单位：人)", true);
            }
        }
        return true;
    }

    /**
     * The drawer stored here is closed on the right side at the start of each requestData round.
     */
    public void bindView(DrawerLayout drawer) {
        this.drawer = drawer;
    }

    /**
     * Applies filters straight to the bean when it exists; otherwise keeps them until
     * onLayoutBefore creates it. On that delayed path, empty strings are skipped, whereas the
     * direct path applies them as given.
     */
    public void setRequestInitData(String isContainsChildOrg, String companyId) {
        if (requestBean != null) {
            requestBean.setIsContainsChildOrg(isContainsChildOrg);
            requestBean.setCompanyId(companyId);
        } else {
            this.isContainsChildOrg = isContainsChildOrg;
            this.companyId = companyId;
        }
    }

    /**
     * Pages and titles of the second pager, in matching order: index 0 is ohCustomerSource
     * (new-house sources) and index 1 is shCustomerSource (second-hand sources).
     */
    private ArrayList<BaseHolder> holders1;
    private ArrayList<String> titles1;
    /**
     * Fed by the saleCustomerMap list from customerStatistics1; its failure branch sets it to an
     * empty list.
     */
    private StatisticsPieChartHolder ohCustomerSource;
    /**
     * Fed by shCustomerSourceCount; its failure branch sets it to an empty list.
     */
    private StatisticsPieChartHolder shCustomerSource;
}
