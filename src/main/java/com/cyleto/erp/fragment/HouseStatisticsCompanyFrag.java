/*
 * Shows company-wide house statistics as a header, three pie charts in a title-switched pager and
 * six bar charts, all fed by one RequestChainUtil. When the fragment becomes visible, requestData
 * clears every chart and queues nine GET requests that run as one merged batch tagged "init".
 * onApiSuccessChain picks the parser and target chart by matching the response URL, and
 * onApiFailureChain gives the same chart an empty data set. requestBean is shared and edited
 * before each queued call, map caches rent and sale results so tab switches can skip a request,
 * and houseStatusRequest tracks which pie types still need data. The pager and the Rent/Sale tabs
 * reuse chainUtil, so they depend on requestData having run first.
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
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.SimpleHolderPagerAdapter;
import com.cyleto.erp.bean.BarChartData;
import com.cyleto.erp.bean.NameValueBean;
import com.cyleto.erp.bean.RequestHouseStatisticsBean;
import com.cyleto.erp.bean.ResultHouseStatisticsComDealRankTopBean;
import com.cyleto.erp.bean.ResultHouseStatisticsComfollowTopBean;
import com.cyleto.erp.bean.ResultHouseStatisticsComfollowTopTwoBean;
import com.cyleto.erp.bean.ResultHouseStatisticsCoverageTopBean;
import com.cyleto.erp.bean.ResultHouseStatisticsFocusBetweenBean;
import com.cyleto.erp.bean.ResultHouseStatisticsHouseStatusCountBean;
import com.cyleto.erp.bean.ResultHouseStatisticsInitCountBean;
import com.cyleto.erp.bean.ResultHouseStatisticsShHouseCountBean;
import com.cyleto.erp.bean.ResultHouseStatisticsStringListBean;
import com.cyleto.erp.holder.BaseHolder;
import com.cyleto.erp.holder.HouseStatisticsHeaderHolder;
import com.cyleto.erp.holder.StatisticsBarChartHolder;
import com.cyleto.erp.holder.StatisticsHorizontalBarChartHolder;
import com.cyleto.erp.holder.StatisticsPieChartHolder;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.MyMarkerView;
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
 * 房源统计-公司
 */
public class HouseStatisticsCompanyFrag extends BaseFragment implements RequestChainUtil.ApiChainCallBack {
    /**
     * 顶部垂直方形组件
     */
    private HouseStatisticsHeaderHolder headerHolder;
    /**
     * 饼图
     */
    private StatisticsPieChartHolder pieChartHolder1, pieChartHolder2, pieChartHolder3;
    /**
     * 柱状图
     */
    private StatisticsBarChartHolder barChartHolder1, barChartHolder6;
    /**
     * Markers 2, 4, 5 and 6 are kept as fields because their labels are rewritten after responses
     * arrive: 2, 4 and 6 get per-bar text lists and 5 gets its unit switched between rent and
     * sale.
     */
    private MyMarkerView marker2, marker5, marker6, marker4;
    /**
     * 水平柱状图
     */
    private StatisticsHorizontalBarChartHolder barChartHolder2, barChartHolder3, barChartHolder4, barChartHolder5;
    /**
     * Pie holders in pager order; index i here lines up with titles index i and with pager
     * position i in the page listener.
     */
    private ArrayList<BaseHolder> holders;
    /**
     * titles holds the pager tab labels; houseXValue holds the six fixed x-axis labels that
     * createBarChartData pairs by position with the companyHouseCount values.
     */
    private ArrayList<String> titles, houseXValue;
    /**
     * 存放二手房、租房 柱状图数据
     */
    private ArrayMap<String, ArrayList<BarChartData>> map;
    /**
     * One request bean shared by every queued call; chartType and dealType are changed on it just
     * before each put, so the map built at put time carries the right value.
     */
    private RequestHouseStatisticsBean requestBean;
    /**
     * Guards requestData so visibility changes do not reload while set; setRequest(false) lets the
     * next visible event load again.
     */
    private boolean isRequest;
    /**
     * Created lazily in requestData, not in the layout callbacks, so it stays null until the
     * fragment is first shown.
     */
    private RequestChainUtil chainUtil;
    /**
     * 房源状态统计列表
     */
    private ArrayList<String> houseStatusRequest;
    /**
     * Container that HouseStatisticsHeaderHolder inflates its header view into.
     */
    @BindView(R.id.flContentHeader)
    FrameLayout flContentHeader;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    /**
     * Custom pager that hosts the three pie holders; swiping is turned off in initViewPager.
     */
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    @BindView(R.id.llHouseChart)
    LinearLayout llHouseChart;
    @BindView(R.id.llHouseRateChart)
    LinearLayout llHouseRateChart;
    @BindView(R.id.llFocusChart)
    LinearLayout llFocusChart;
    @BindView(R.id.llDealNumChart)
    LinearLayout llDealNumChart;
    @BindView(R.id.llDealPriceChart)
    LinearLayout llDealPriceChart;
    /**
     * tvRent and tvSale act as a two-way toggle through their selected state; exactly one is
     * selected after onLayoutAfter and after every click.
     */
    @BindView(R.id.tvRent)
    TextView tvRent;
    @BindView(R.id.tvSale)
    TextView tvSale;
    @BindView(R.id.llFocusHouseChart)
    LinearLayout llFocusHouseChart;
    @BindView(R.id.llContent)
    LinearLayout llContent;

    /**
     * Runs before the views are bound, so it builds only data objects and the three pie holders,
     * which need no parent view, ahead of initViewPager using the holders list.
     */
    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        map = new ArrayMap<>();
        holders = new ArrayList<>();
        titles = new ArrayList<>();
        houseStatusRequest = new ArrayList<>();
        houseXValue = new ArrayList<>();
        requestBean = RequestHouseStatisticsBean.create();
        // Marks every request from this bean as company scope.
        requestBean.setType("company");
        // Users with the org-child query permission also get data from child organisations;
        // otherwise the flag is left at the bean's default.
        if (UserPermissionUtils.getInstance().checkPermission("mobile:orgChild:query"))
            requestBean.setIsContainsChildOrg("true");
        // All three pies count houses, so values are shown as whole numbers with the 套 unit.
        pieChartHolder1 = new StatisticsPieChartHolder(_activity);
        pieChartHolder1.setListUnit("套");
        pieChartHolder1.setIntValue(true);
        pieChartHolder2 = new StatisticsPieChartHolder(_activity);
        pieChartHolder2.setListUnit("套");
        pieChartHolder2.setIntValue(true);
        pieChartHolder3 = new StatisticsPieChartHolder(_activity);
        pieChartHolder3.setListUnit("套");
        pieChartHolder3.setIntValue(true);
        holders.add(pieChartHolder1);
        holders.add(pieChartHolder2);
        holders.add(pieChartHolder3);
        titles.add("房源分类统计");
        titles.add("房源状态统计");
        titles.add("交易类型统计");
        // Starts with every pie type pending; setPieChartData removes a type once it receives
        // non-empty data.
        houseStatusRequest.add("classification");
        houseStatusRequest.add("status");
        houseStatusRequest.add("saleType");

        // Six labels; companyHouseCount values are matched to these by index, so their order must
        // match the order of the server's list.
        houseXValue.add("聚焦");
        houseXValue.add("验真");
        houseXValue.add("委托");
        houseXValue.add("钥匙");
        houseXValue.add("照片");
        houseXValue.add("带看");
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_house_statistics_company;
    }

    /**
     * Runs after view binding, so the holders that need a parent layout are created here, after
     * initViewPager has set up the pie pager.
     */
    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        headerHolder = new HouseStatisticsHeaderHolder(_activity, flContentHeader);
        headerHolder.setIsCompany(true);
        headerHolder.setType("3");
        headerHolder.setBindRequest(requestBean);
        initViewPager();
        // Each bar holder is given a fixed ARGB color and a marker whose item names and units
        // describe the values shown on touch.
        barChartHolder1 = new StatisticsBarChartHolder(_activity, llHouseChart).setBarColor(-3698912);
        MyMarkerView marker1 = new MyMarkerView(_activity);
        marker1.addItem("房源套数", "套");
        barChartHolder1.setMarker(marker1);
        barChartHolder2 = new StatisticsHorizontalBarChartHolder(_activity, llHouseRateChart).setBarColor(-3716274);
        marker2 = new MyMarkerView(_activity);
        marker2.addItem("我司房源", "%");
        barChartHolder2.setMarker(marker2);
        // Stacked bars with three segments; the colors and names arrays pair by index with the
        // three values per bar built in the comfollowTop branch.
        barChartHolder3 = new StatisticsHorizontalBarChartHolder(_activity, llFocusChart).setBarColors(new int[]{-3698912, -3716274, -9814955}, new String[]{"带看", "维护", "纠错"});
        barChartHolder3.setIsAutoSort(true);
        MyMarkerView marker3 = new MyMarkerView(_activity);
        marker3.addItem("带看", "个");
        marker3.addItem("维护", "个");
        marker3.addItem("纠错", "个");
        barChartHolder3.setMarker(marker3);
        barChartHolder4 = new StatisticsHorizontalBarChartHolder(_activity, llDealNumChart).setBarColor(-9814955);
        marker4 = new MyMarkerView(_activity);
        marker4.addItem("成交套数", "套");
        barChartHolder4.setMarker(marker4);
        barChartHolder5 = new StatisticsHorizontalBarChartHolder(_activity, llDealPriceChart).setBarColor(-12165251);
        marker5 = new MyMarkerView(_activity);
        // Rent prices and sale prices divided by 10000 have decimals, so this marker does not
        // round values to integers.
        marker5.setValueInt(false);
        marker5.addItem("租赁单价", "元/月");
        barChartHolder5.setMarker(marker5);
        barChartHolder6 = new StatisticsBarChartHolder(_activity, llFocusHouseChart).setBarColor(-12877726);
        marker6 = new MyMarkerView(_activity);
        marker6.addItem("成交套数", "套");
        barChartHolder6.setMarker(marker6);

        // Rent is the default tab, so requestData asks for dealType "2" unless the user has
        // already switched to sale.
        tvRent.setSelected(true);
        tvSale.setSelected(false);
    }

    /**
     * Toggles the price chart between rent (dealType "2") and sale (dealType "1"). Clicking the
     * tab that is already selected does nothing. A cached result in map is drawn at once;
     * otherwise the chart is cleared and a single comfollowTopTwo request is queued and started on
     * its own, outside the merged init batch.
     */
    @OnClick({R.id.tvRent, R.id.tvSale})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvRent:
                if (!tvRent.isSelected()) {
                    tvRent.setSelected(true);
                    tvSale.setSelected(false);
                    // Cache hit: the data saved by an earlier response for this deal type is
                    // reused without a network call.
                    if (map.get("2") != null) {
                        renderBarChartHolder5(map.get("2"));
                    } else {
                        // dealType must be set before createComfollowTopTwoMap so the new request
                        // carries it; the success branch reads it back to key the cache.
                        requestBean.setDealType("2");
                        barChartHolder5.resetUIAndData();
                        // Uses chainUtil, which is only created in requestData.
                        chainUtil.put(new RequestChainUtil.RequestChainBean().setUrl("/m/oa/houseAnalyze/comfollowTopTwo").setGetMap(requestBean.createComfollowTopTwoMap()));
                        chainUtil.start();
                    }
                }
                break;
            case R.id.tvSale:
                if (!tvSale.isSelected()) {
                    tvRent.setSelected(false);
                    tvSale.setSelected(true);
                    if (map.get("1") != null) {
                        renderBarChartHolder5(map.get("1"));
                    } else {
                        requestBean.setDealType("1");
                        barChartHolder5.resetUIAndData();
                        chainUtil.put(new RequestChainUtil.RequestChainBean().setUrl("/m/oa/houseAnalyze/comfollowTopTwo").setGetMap(requestBean.createComfollowTopTwoMap()));
                        chainUtil.start();
                    }
                }
                break;
        }
    }

    /**
     * Sets up the pager only once, when no adapter is attached yet, so a repeated call leaves the
     * existing adapter, listener and indicator in place.
     */
    private void initViewPager() {
        if (null == viewPager.getAdapter()) {
            viewPager.setAdapter(new SimpleHolderPagerAdapter(holders, viewPager));
            ((SimpleHolderPagerAdapter) viewPager.getAdapter()).setItemPosition(PagerAdapter.POSITION_NONE);
            // Swiping is disabled, so pages change only through the indicator titles, which call
            // setCurrentItem.
            viewPager.setScrollable(false);
            // With three holders this keeps two pages off screen, so all three pies stay alive;
            // the check stops a negative limit when the list is empty.
            viewPager.setOffscreenPageLimit(holders.size() - 1 <= 0 ? 0 : holders.size() - 1);
            // Loads a pie lazily: selecting a page requests its chart type only while that type is
            // still in houseStatusRequest. Example: the init batch fills only classification, so
            // the first move to page 1 queues a status request; after it returns non-empty data,
            // revisiting page 1 sends nothing.
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    if (position == 0 && houseStatusRequest.contains("classification")) {
                        // chartType is set before building the map so the request carries the type
                        // that the response handler routes on.
                        requestBean.setChartType("classification");
                        chainUtil.put(new RequestChainUtil.RequestChainBean().setUrl("/m/oa/houseAnalyze/houseStatusCount").setGetMap(requestBean.createHouseStatusCountMap(true)));
                        chainUtil.start();
                    } else if (position == 1 && houseStatusRequest.contains("status")) {
                        requestBean.setChartType("status");
                        chainUtil.put(new RequestChainUtil.RequestChainBean().setUrl("/m/oa/houseAnalyze/houseStatusCount").setGetMap(requestBean.createHouseStatusCountMap(true)));
                        chainUtil.start();
                    } else if (position == 2 && houseStatusRequest.contains("saleType")) {
                        requestBean.setChartType("saleType");
                        chainUtil.put(new RequestChainUtil.RequestChainBean().setUrl("/m/oa/houseAnalyze/houseStatusCount").setGetMap(requestBean.createHouseStatusCountMap(true)));
                        chainUtil.start();
                    }
                }
            });
            initMagicIndicator1();
        }
    }

    /**
     * Builds the tab strip above the pie pager from titles, with a fixed-width rounded line
     * indicator in the theme color.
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
                simplePagerTitleView.setNormalColor(0XFF253747);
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
        // Adjust mode spreads the three titles across the full width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Binds the indicator to the pager's scroll and selection events so the line follows page
        // changes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            requestData(requestBean);
        }
    }

    /**
     * Lets the owner clear the loaded flag, for example after filters change, so the next visible
     * event reloads everything.
     */
    public void setRequest(boolean request) {
        isRequest = request;
    }

    /**
     * The parameter shadows the field, so chartType and dealType are set on the bean passed in;
     * onFragmentVisibleChange passes the field itself. Requests are queued in order and started
     * together with startMerge under the tag "init", with no loading dialog.
     */
    public void requestData(RequestHouseStatisticsBean requestBean) {
        if (!isRequest) {
            isRequest = true;
            // The chain and its callbacks are created once and reused by later loads, tab clicks
            // and page changes.
            if (chainUtil == null) {
                chainUtil = new RequestChainUtil((SubBaseActivity) _activity);
                chainUtil.setApiChainCallBack(this);
                chainUtil.setListener(new RequestChainUtil.OnRequestCompleteListener() {
                    @Override
                    public void onRequestComplete(String tag) {
                        // Once the "init" batch completes, the failure-URL flag is set to false
                        // again.
                        if ("init".equals(tag))
                            chainUtil.setAddRequestFailureUrl(false);
                    }
                });
            }
            // Clears all charts, the rent/sale cache and the pending pie list before queuing, so
            // nothing from an earlier load stays on screen.
            resetUIAndData();
            // shHouseCount and initCount both feed the header holder; the companyHouseCount
            // request reuses the shHouseCount query map.
            chainUtil.put(new RequestChainUtil.RequestChainBean().setUrl("/m/oa/houseAnalyze/shHouseCount").setGetMap(requestBean.createShHouseCountMap()));
            chainUtil.put(new RequestChainUtil.RequestChainBean().setUrl("/m/oa/houseAnalyze/initCount").setGetMap(requestBean.createInitCountMap()));
            // Only the first pie is loaded with the batch; the other two are requested when their
            // pages are selected.
            requestBean.setChartType("classification");
            chainUtil.put(new RequestChainUtil.RequestChainBean().setUrl("/m/oa/houseAnalyze/houseStatusCount").setGetMap(requestBean.createHouseStatusCountMap(true)));
            chainUtil.put(new RequestChainUtil.RequestChainBean().setUrl("/m/oa/houseAnalyze/companyHouseCount").setGetMap(requestBean.createShHouseCountMap()));
            // coverageTop, comfollowTop and comDealRankTop share the same query map.
            chainUtil.put(new RequestChainUtil.RequestChainBean().setUrl("/m/oa/houseAnalyze/coverageTop").setGetMap(requestBean.createCoverageTopMap()));
            chainUtil.put(new RequestChainUtil.RequestChainBean().setUrl("/m/oa/houseAnalyze/comfollowTop").setGetMap(requestBean.createCoverageTopMap()));
            chainUtil.put(new RequestChainUtil.RequestChainBean().setUrl("/m/oa/houseAnalyze/comDealRankTop").setGetMap(requestBean.createCoverageTopMap()));
            // Matches the selected Rent/Sale tab, so the first comfollowTopTwo result belongs to
            // the selected view.
            requestBean.setDealType(tvSale.isSelected() ? "1" : "2");
            chainUtil.put(new RequestChainUtil.RequestChainBean().setUrl("/m/oa/houseAnalyze/comfollowTopTwo").setGetMap(requestBean.createComfollowTopTwoMap()));
            // The false argument is passed through to the bean's map builder for focusBetween.
            chainUtil.put(new RequestChainUtil.RequestChainBean().setUrl("/m/oa/houseAnalyze/focusBetween").setGetMap(requestBean.createFocusBetweenMap(false)));
            chainUtil.setAddRequestFailureUrl(false);
            chainUtil.setHasShowLoadDialog(false);
            chainUtil.startMerge("init");
        }
    }

    /**
     * Also called from requestData, so it assumes onLayoutAfter has already built headerHolder and
     * all bar holders.
     */
    private void resetUIAndData() {
        if (null != map)
            map.clear();
        // Every pie type becomes pending again, since all three pies are cleared below.
        houseStatusRequest.clear();
        houseStatusRequest.add("classification");
        houseStatusRequest.add("status");
        houseStatusRequest.add("saleType");
        headerHolder.resetUIAndData();
        pieChartHolder1.resetUIAndData();
        pieChartHolder2.resetUIAndData();
        pieChartHolder3.resetUIAndData();
        barChartHolder1.resetUIAndData();
        barChartHolder2.resetUIAndData();
        barChartHolder3.resetUIAndData();
        barChartHolder4.resetUIAndData();
        barChartHolder5.resetUIAndData();
        barChartHolder6.resetUIAndData();
    }

    @Override
    public void onApiStartChain(String url, RequestChainUtil.RequestChainBean requestChainBean) {

    }

    /**
     * Routes each successful response by exact URL match. Every branch parses with GsonUtil and
     * handles the data only when both the bean and its data are non-null, then returns true; an
     * unknown URL or a null result falls through to false.
     */
    @Override
    public boolean onApiSuccessChain(String url, String data, RequestChainUtil.RequestChainBean requestChainBean) {
        if ("/m/oa/houseAnalyze/shHouseCount".equals(url)) {
            ResultHouseStatisticsShHouseCountBean resultBean = GsonUtil.toBean(data, ResultHouseStatisticsShHouseCountBean.class);
            if (null != resultBean && null != resultBean.getData()) {
                headerHolder.bindData(resultBean);
                return true;
            }
        } else if ("/m/oa/houseAnalyze/initCount".equals(url)) {
            ResultHouseStatisticsInitCountBean resultBean = GsonUtil.toBean(data, ResultHouseStatisticsInitCountBean.class);
            if (null != resultBean && null != resultBean.getData()) {
                headerHolder.bindData(resultBean);
                return true;
            }
        } else if ("/m/oa/houseAnalyze/houseStatusCount".equals(url)) {
            ResultHouseStatisticsHouseStatusCountBean resultBean = GsonUtil.toBean(data, ResultHouseStatisticsHouseStatusCountBean.class);
            if (null != resultBean && null != resultBean.getData()) {
                ArrayList<PieEntry> entries = new ArrayList<>();
                // A null inner list gives an empty entry list, which still reaches
                // setPieChartData, so the pie is redrawn empty and its type stays pending.
                if (null != resultBean.getData().getData()) {
                    for (NameValueBean bean : resultBean.getData().getData()) {
                        entries.add(new PieEntry(Func.toFloat(bean.getValue()).floatValue(), bean.getName()));
                    }
                }
                // The chart type is taken from the finished request's own map when it has a
                // non-empty value, because requestBean's chartType may already have changed for a
                // later request; the shared bean is only the fallback.
                String chartType = requestBean.getChartType();
                if (requestChainBean != null && requestChainBean.getRequestMap() != null) {
                    String type = requestChainBean.getRequestMap().get("chartType");
                    if (!TextUtils.isEmpty(type))
                        chartType = type;
                }
                setPieChartData(entries, chartType);
                return true;
            }
        } else if ("/m/oa/houseAnalyze/companyHouseCount".equals(url)) {
            ResultHouseStatisticsStringListBean resultBean = GsonUtil.toBean(data, ResultHouseStatisticsStringListBean.class);
            if (null != resultBean && null != resultBean.getData()) {
                // Always yields six bars, one per houseXValue label, padding with zero where the
                // server list is shorter.
                ArrayList<BarChartData> chartData = createBarChartData(resultBean, houseXValue);
                barChartHolder1.setData(chartData, "(单位：套)");
                return true;
            }
        } else if ("/m/oa/houseAnalyze/coverageTop".equals(url)) {
            ResultHouseStatisticsCoverageTopBean resultBean = GsonUtil.toBean(data, ResultHouseStatisticsCoverageTopBean.class);
            if (null != resultBean && null != resultBean.getData()) {
                // A null top list skips drawing but still returns true, so the chart keeps
                // whatever resetUIAndData left.
                List<ResultHouseStatisticsCoverageTopBean.HouseEstateTopTenBean> topTen = resultBean.getData().getHouseEstateTopTen();
                if (null != topTen) {
                    ArrayList<CharSequence> concatList = new ArrayList<>();
                    ArrayList<BarChartData> chartData = new ArrayList<>();
                    for (ResultHouseStatisticsCoverageTopBean.HouseEstateTopTenBean tenBean : topTen) {
                        chartData.add(new BarChartData().setYValue(Func.toFloat(tenBean.getCoverage()).floatValue()).setXValue(tenBean.getEstateName()));
                        // Builds the touch label from house count and coverage, rounding coverage
                        // half-up to two places and using "0" for empty fields. Example: count
                        // "12" and coverage "33.456" give "12套  33.46%".
                        concatList.add(StrOperateUtils.handleEmptyData(tenBean.getCompanyHouse(), "0").concat("套").concat("  ").concat(new BigDecimal(StrOperateUtils.handleEmptyData(tenBean.getCoverage(), "0")).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()).concat("%"));
                    }
                    // The label list is filled in the same order as chartData, so label i belongs
                    // to bar i.
                    marker2.setSpecialList(concatList);
                    barChartHolder2.setData(chartData, "(单位：%)", false);
                }
                return true;
            }
        } else if ("/m/oa/houseAnalyze/comfollowTop".equals(url)) {
            ResultHouseStatisticsComfollowTopBean resultBean = GsonUtil.toBean(data, ResultHouseStatisticsComfollowTopBean.class);
            if (null != resultBean && null != resultBean.getData()) {
                List<ResultHouseStatisticsComfollowTopBean.DataBean.EstateFocusTopTenBean> topTen = resultBean.getData().getEstateFocusTopTen();
                if (null != topTen) {
                    ArrayList<BarChartData> chartData = new ArrayList<>();
                    for (ResultHouseStatisticsComfollowTopBean.DataBean.EstateFocusTopTenBean tenBean : topTen) {
                        // Each estate becomes one stacked bar of look, maintain and error counts,
                        // in the same order as the three colors set in onLayoutAfter.
                        chartData.add(new BarChartData().setYValues(new float[]{Func.toFloat(tenBean.getHouseLookCount()), Func.toFloat(tenBean.getMaintainCount()), Func.toFloat(tenBean.getErrorCount())}).setXValue(tenBean.getEstateName()));
                        // Stops after seven estates even if the server sends more.
                        if (chartData.size() >= 7)
                            break;
                    }
                    barChartHolder3.setData(chartData, "(单位：个)", true, true);
                }
                return true;
            }
        } else if ("/m/oa/houseAnalyze/comDealRankTop".equals(url)) {
            ResultHouseStatisticsComDealRankTopBean resultBean = GsonUtil.toBean(data, ResultHouseStatisticsComDealRankTopBean.class);
            if (null != resultBean && null != resultBean.getData()) {
                // Unlike the other branches, the chart is set even when the list is null, so an
                // empty chart is drawn; the marker labels are only replaced when the list exists.
                List<ResultHouseStatisticsComDealRankTopBean.ListMapBean> mapBeans = resultBean.getData().getListMap();
                ArrayList<BarChartData> chartData = new ArrayList<>();
                ArrayList<CharSequence> concatList = new ArrayList<>();
                if (null != mapBeans) {
                    for (ResultHouseStatisticsComDealRankTopBean.ListMapBean bean : mapBeans) {
                        chartData.add(new BarChartData().setYValue(Func.toFloat(bean.getValue()).floatValue()).setXValue(bean.getName()));
                        StringBuilder builder = new StringBuilder();
                        // Three-line touch label with rent, sell and agent counts, each "0" when
                        // empty.
                        builder.append("租赁：").append(StrOperateUtils.handleEmptyData(bean.getRentCount(), "0")).append("套\n");
                        builder.append("买卖：").append(StrOperateUtils.handleEmptyData(bean.getSellCount(), "0")).append("套\n");
                        builder.append("代办：").append(StrOperateUtils.handleEmptyData(bean.getAgentCount(), "0")).append("套");
                        concatList.add(builder.toString());
                    }
                    marker4.setSpecialList(concatList);
                }
                barChartHolder4.setData(chartData, "(单位：套)", true);
                return true;
            }
        } else if ("/m/oa/houseAnalyze/comfollowTopTwo".equals(url)) {
            ResultHouseStatisticsComfollowTopTwoBean resultBean = GsonUtil.toBean(data, ResultHouseStatisticsComfollowTopTwoBean.class);
            if (null != resultBean && null != resultBean.getData()) {
                List<ResultHouseStatisticsComfollowTopTwoBean.EstateFocusTopSevenBean> topSeven = resultBean.getData().getEstateFocusTopSeven();
                ArrayList<BarChartData> chartData = new ArrayList<>();
                // As with chartType, the deal type comes from the request's own map when present,
                // so a response is cached under the deal type it was asked for even if the tab
                // changed meanwhile.
                String dealType = requestBean.getDealType();
                if (requestChainBean != null && requestChainBean.getRequestMap() != null) {
                    String type = requestChainBean.getRequestMap().get("dealType");
                    if (!TextUtils.isEmpty(type))
                        dealType = type;
                }
                if (null != topSeven) {
                    for (ResultHouseStatisticsComfollowTopTwoBean.EstateFocusTopSevenBean bean : topSeven) {
                        if ("1".equals(dealType)) {
                            // Sale values are divided by 10000 to match the 万元/㎡ unit. Example:
                            // "35000" becomes 3.5; rent values are used as they are.
                            chartData.add(new BarChartData().setYValue(Func.calculationDivide(bean.getValue(), "10000").floatValue()).setXValue(bean.getName()));
                        } else {
                            chartData.add(new BarChartData().setYValue(Func.toFloat(bean.getValue()).floatValue()).setXValue(bean.getName()));
                        }
                    }
                }
                // Caches the result under "1" or "2" so onClick can redraw that tab without
                // another request.
                map.put(dealType, chartData);
                // Draws only when the result's deal type matches the selected tab. Example: a rent
                // result ("2") arriving while sale is selected gives false == true, so it is
                // cached but not shown.
                if ("1".equals(dealType) == tvSale.isSelected())
                    renderBarChartHolder5(chartData);
                return true;
            }
        } else if ("/m/oa/houseAnalyze/focusBetween".equals(url)) {
            ResultHouseStatisticsFocusBetweenBean resultBean = GsonUtil.toBean(data, ResultHouseStatisticsFocusBetweenBean.class);
            if (null != resultBean && null != resultBean.getData()) {
                ArrayList<BarChartData> chartData = new ArrayList<>();
                ArrayList<CharSequence> concatList = new ArrayList<>();
                if (null != resultBean.getData().getRatioList()) {
                    for (ResultHouseStatisticsFocusBetweenBean.DataBean.RatioListBean bean : resultBean.getData().getRatioList()) {
                        // Each bar uses the date name as its x label and the value as its height.
                        chartData.add(new BarChartData().setXValue(bean.getDateName()).setYValue(Func.toFloat(bean.getValue()).floatValue()));
                        // Touch label "value套  占比：x%", where x comes from the item's date field
                        // through Func.calculationAdd, rounded half-up to two places.
                        concatList.add(StrOperateUtils.handleEmptyData(bean.getValue(), "0").concat("套").concat("  占比：").concat(Func.calculationAdd(bean.getDate()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()).concat("%"));
                    }
                }
                marker6.setSpecialList(concatList);
                barChartHolder6.setData(chartData, "(单位：套)");
                return true;
            }
        }
        return false;
    }

    /**
     * Chooses the marker text and axis unit from the selected tab, not from where the data came
     * from, so callers must pass data that matches that tab.
     */
    private void renderBarChartHolder5(ArrayList<BarChartData> chartData) {
        if (tvRent.isSelected()) {
            marker5.changeItem(0, "租赁单价", "元/月");
            barChartHolder5.setData(chartData, "(单位：元/月)");
        } else {
            marker5.changeItem(0, "成交均价", "万元/㎡");
            barChartHolder5.setData(chartData, "(单位：万元/㎡)");
        }
    }

    /**
     * A type leaves the pending list only when it gets at least one entry, so an empty or failed
     * result lets the page listener request it again. Any type other than classification or
     * status, null included, is drawn on the third pie.
     */
    private void setPieChartData(ArrayList<PieEntry> entries, String chartType) {
        if (null != entries && entries.size() > 0)
            houseStatusRequest.remove(chartType);
        if ("classification".equals(chartType)) {
            pieChartHolder1.setData(entries);
        } else if ("status".equals(chartType)) {
            pieChartHolder2.setData(entries);
        } else {
            pieChartHolder3.setData(entries);
        }
    }

    @Override
    public boolean onApiFailureChain(String url, String errorCode, String tip, Exception e, RequestChainUtil.RequestChainBean requestChainBean) {
        if ("/m/oa/houseAnalyze/houseStatusCount".equals(url)) {
            String chartType = requestBean.getChartType();
            if (requestChainBean != null && requestChainBean.getRequestMap() != null) {
                String type = requestChainBean.getRequestMap().get("chartType");
                if (!TextUtils.isEmpty(type))
                    chartType = type;
            }
            // An empty list leaves the type pending, so selecting that page again retries the
            // request.
            setPieChartData(new ArrayList<PieEntry>(), chartType);
        } else if ("/m/oa/houseAnalyze/companyHouseCount".equals(url)) {
            barChartHolder1.setData(new ArrayList<BarChartData>(), "(单位：套)");
        } else if ("/m/oa/houseAnalyze/coverageTop".equals(url)) {
            barChartHolder2.setData(new ArrayList<BarChartData>(), "(单位：%)", false);
        } else if ("/m/oa/houseAnalyze/comfollowTop".equals(url)) {
            barChartHolder3.setData(new ArrayList<BarChartData>(), "(单位：个)", true, true);
        } else if ("/m/oa/houseAnalyze/comDealRankTop".equals(url)) {
            barChartHolder4.setData(new ArrayList<BarChartData>(), "(单位：套)", true);
        } else if ("/m/oa/houseAnalyze/comfollowTopTwo".equals(url)) {
            // Uses the selected tab to choose units; nothing is put into map, so the next click on
            // that tab requests again.
            if (tvRent.isSelected()) {
                marker5.changeItem(0, "租赁单价", "元/月");
                barChartHolder5.setData(new ArrayList<BarChartData>(), "(单位：元/月)");
            } else {
                marker5.changeItem(0, "成交均价", "万元/㎡");
                barChartHolder5.setData(new ArrayList<BarChartData>(), "(单位：万元/㎡)");
            }
        } else if ("/m/oa/houseAnalyze/focusBetween".equals(url)) {
            barChartHolder6.setData(new ArrayList<BarChartData>(), "(单位：套)");
        }
        return true;
    }

    /**
     * Pairs server values with the given labels by index and pads with zero for missing positions.
     * Example: data ["5","3"] with the six house labels gives 聚焦=5, 验真=3 and 0 for the other four.
     * A null data list gives an empty result instead of six zero bars.
     */
    private ArrayList<BarChartData> createBarChartData(ResultHouseStatisticsStringListBean resultBean, ArrayList<String> xValue) {
        ArrayList<BarChartData> chartData = new ArrayList<>();
        if (null != resultBean.getData().getData()) {
            for (int i = 0; i < xValue.size(); i++) {
                List<String> list = resultBean.getData().getData();
                if (list.size() > i) {
                    chartData.add(new BarChartData().setXValue(xValue.get(i)).setYValue(Func.toFloat(list.get(i)).floatValue()));
                } else {
                    chartData.add(new BarChartData().setXValue(xValue.get(i)).setYValue(0));
                }
            }
        }
        return chartData;
    }

    /**
     * Returns the live shared bean, so changes the caller makes to it are used by the next
     * requests from this fragment.
     */
    public RequestHouseStatisticsBean getRequestBean() {
        return requestBean;
    }
}
