package com.cyleto.erp.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.NewMainActivity;
import com.cyleto.erp.R;
import com.google.gson.JsonObject;
import com.quick.core.util.common.DateUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** J85: the sales data rank the estates or projects by the deals made, each total under its caption; the filter's pickers offer the estates or projects and the one picked narrows the ranking; the totals open the 30-day trend. */
@RunWith(RobolectricTestRunner.class)
public class SaleDataStatisticsActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        String today = DateUtil.convertDate(System.currentTimeMillis(), "yyyy-MM-dd");
        AppStart.seed(server, "oa/shDealReport", "{house:{id:'2c3d4e5f60718293a4b5c6d7e8f90123'},houseName:'阳光花园3栋1单元101',dealPrice:'2000000',shoutBrokerage:'60000',area:'100',dealDate:'" + today + "'}");
        AppStart.seed(server, "oa/shDealReport", "{house:{id:'3d4e5f60718293a4b5c6d7e8f9012345'},houseName:'翠湖苑8栋2单元1202',dealPrice:'1000000',shoutBrokerage:'30000',area:'80',dealDate:'" + DateUtil.convertDate(System.currentTimeMillis() - 86400000L, "yyyy-MM-dd") + "'}");
        AppStart.logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    private static void scrollLists(View view) {
        if (view instanceof RecyclerView) {
            view.scrollBy(0, 2000);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            scrollLists(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The statistics tab's 销售 tile: the sales data, on its second-hand page. */
    private static Activity openSales() throws Exception {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        AppStart.tap(((ViewGroup) main.findViewById(R.id.llBottomBarContent)).getChildAt(1));
        ShadowLooper.idleMainLooper();
        assertTrue(AppStart.clickText(main.findViewById(R.id.flFragContent), "销售"));
        Activity sales = AppStart.open(AppStart.nextScreen());
        assertEquals(SaleDataStatisticsActivity.class, sales.getClass());
        return sales;
    }

    /** The filter panel the drawer shows for the page shown. */
    private static View filter(Activity sales) {
        ViewGroup panels = sales.findViewById(R.id.flFilterRightContent);
        for (int i = 0; i < panels.getChildCount(); i++) {
            if (panels.getChildAt(i).getVisibility() == View.VISIBLE) {
                return panels.getChildAt(i);
            }
        }
        return null;
    }

    /** Picks the company in the screen's filter (是否包含子公司 是, 公司) as a user does and confirms it; the drawer slides shut. */
    public static void pickCompany(Activity screen, String company) throws Exception {
        AppStart.openFilter(screen.getWindow().getDecorView());
        View filter = filter(screen);
        AppStart.tap(filter.findViewById(R.id.tvSelectCompany));
        Activity companies = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(companies, company));
        assertTrue(AppStart.clickRow(companies.getWindow().getDecorView(), company));
        assertTrue(AppStart.idleUntil(() -> company.equals(AppStart.after(filter, "公司"))));
        AppStart.tap(filter.findViewById(R.id.tvCommit));
        AppStart.still(screen.getWindow().getDecorView());
    }

    /** Picks the row in the filter's picker for the field of that caption, which the filter then shows after it, and confirms the filter; returns once the totals and the row ranked show. */
    private static void narrowTo(Activity sales, Activity picker, String caption, String row, String totals) throws Exception {
        assertTrue(AppStart.clickRow(picker.getWindow().getDecorView(), row));
        assertTrue(AppStart.idleUntil(() -> row.equals(AppStart.after(filter(sales), caption))));
        AppStart.tap(filter(sales).findViewById(R.id.tvCommit));
        assertTrue(AppStart.shows(sales, totals));
        // The drawer slides shut over the list.
        android.support.v4.widget.DrawerLayout drawer = sales.findViewById(R.id.drawer);
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.frame(sales);
            return !drawer.isDrawerVisible(android.view.Gravity.END);
        }));
        scrollLists(sales.getWindow().getDecorView());
        assertTrue(AppStart.shows(sales, row));
    }

    @Test
    public void todaysSalesListTheEstateSoldAndOpenTheTrend() throws Exception {
        String today = DateUtil.convertDate(System.currentTimeMillis(), "yyyy-MM-dd");
        Activity sales = openSales();
        // The title bar, the tabs and the page stand one under another to the foot, with no band between them.
        assertTrue(AppStart.stacked(sales.findViewById(R.id.titleView), sales.findViewById(R.id.hvp2), sales.findViewById(R.id.magicIndicator), sales.findViewById(R.id.viewPager)));
        // The totals head the list, each under its caption; the user scrolls down to the ranked estates.
        assertTrue(AppStart.shows(sales, "成交小区(个)\n1"));
        assertTrue(AppStart.texts(sales.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("成交套数(套)\n1", "成交面积(㎡)\n100")));
        // Today's sales set against yesterday's deal (翠湖苑, half the price and commission).
        assertEquals("销售总额(万元)>\n200\n(+100.00%↑)", ((TextView) sales.findViewById(R.id.tvSaleCount)).getText().toString());
        assertEquals("应收佣金(万元)>\n6\n(+100.00%↑)", ((TextView) sales.findViewById(R.id.tvShoutReceiveMoney)).getText().toString());
        scrollLists(sales.getWindow().getDecorView());
        assertTrue(AppStart.shows(sales, "阳光花园"));
        assertFalse(AppStart.texts(sales.getWindow().getDecorView()).contains("翠湖苑"));
        assertTrue(AppStart.clickText(sales.getWindow().getDecorView(), "全部"));
        assertTrue(AppStart.shows(sales, "成交小区(个)\n2"));
        // The picked period reads apart from the others.
        View page = AppStart.currentPage(sales.findViewById(R.id.viewPager));
        assertNotEquals(((TextView) page.findViewById(R.id.tvToday)).getCurrentTextColor(), ((TextView) page.findViewById(R.id.tvAll)).getCurrentTextColor());
        scrollLists(sales.getWindow().getDecorView());
        assertTrue(AppStart.shows(sales, "翠湖苑"));
        // The back office's second company, 东海置业, and its deal of today: each company picked totals its own deals alone.
        JsonObject east = AppStart.secondCompany(server);
        AppStart.seed(server, "oa/shDealReport", "{houseName:'东海花园1栋101',dealPrice:'500000',shoutBrokerage:'10000',area:'90',dealDate:'" + today
                + "',createById:'" + RecordStore.str(east, "id") + "',companyId:'" + RecordStore.str(east, "companyId") + "'}");
        pickCompany(sales, "东海置业");
        assertTrue(AppStart.idleUntil(() -> ((TextView) sales.findViewById(R.id.tvSaleCount)).getText().toString().equals("销售总额(万元)>\n50")));
        scrollLists(sales.getWindow().getDecorView());
        assertTrue(AppStart.shows(sales, "东海花园1栋101"));
        // Its row names the company of its deals.
        assertEquals("东海置业", AppStart.after((View) AppStart.findText(sales.getWindow().getDecorView(), "东海花园1栋101").getParent(), "东海花园1栋101"));
        assertFalse(AppStart.texts(sales.getWindow().getDecorView()).contains("阳光花园"));
        pickCompany(sales, "示范地产");
        assertTrue(AppStart.idleUntil(() -> ((TextView) sales.findViewById(R.id.tvSaleCount)).getText().toString().equals("销售总额(万元)>\n300")));

        // The filter's estate picker offers the estates, narrowed by the name typed; the estate picked narrows the ranking.
        AppStart.openFilter(sales.getWindow().getDecorView());
        AppStart.tap(filter(sales).findViewById(R.id.tvCommunityName));
        Activity estates = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(estates, "阳光花园"));
        android.widget.EditText name = estates.findViewById(R.id.etSearch);
        // Its box and its clear icon, shown once a word is typed, stand in one line.
        assertFalse(estates.findViewById(R.id.ivClear).isShown());
        assertTrue(AppStart.typedInOneLine(name, "翠湖"));
        name.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(estates.getWindow().getDecorView()).contains("翠湖苑")
                && !AppStart.texts(estates.getWindow().getDecorView()).contains("阳光花园")));
        narrowTo(sales, estates, "楼盘", "翠湖苑", "成交小区(个)\n1");
        assertFalse(AppStart.texts(sales.getWindow().getDecorView()).contains("阳光花园"));

        // A deal of 翠湖苑 dated tomorrow, past the trend's 30 days, is left off its charts.
        AppStart.seed(server, "oa/shDealReport", "{house:{id:'3d4e5f60718293a4b5c6d7e8f9012345'},houseName:'翠湖苑8栋2单元1202',dealPrice:'1000000',shoutBrokerage:'30000',area:'80',dealDate:'"
                + DateUtil.convertDate(System.currentTimeMillis() + 86400000L, "yyyy-MM-dd") + "'}");
        ShadowLooper.idleMainLooper();
        AppStart.still(sales.getWindow().getDecorView());
        AppStart.tap(sales.findViewById(R.id.tvSaleCount));
        Activity trend = AppStart.open(AppStart.nextScreen());
        assertEquals(SaleDataStatisticsTrendActivity.class, trend.getClass());
        String end = DateUtil.convertDate(System.currentTimeMillis(), "yyyy/MM/dd");
        assertTrue(AppStart.idleUntil(() -> ((TextView) trend.findViewById(R.id.tvTimeRange1)).getText().toString().endsWith("-" + end + ")")));
        // Both charts have their height on the screen, 应收佣金's below 销售总额's.
        assertTrue(AppStart.seen(trend.findViewById(R.id.llSaleTrend).findViewById(R.id.lineChart)));
        assertTrue(AppStart.seen(trend.findViewById(R.id.llHasCommissionTrend).findViewById(R.id.lineChart)));
    }

    @Test
    public void newHouseDealsReportedRankTheirProjectsAndThePickedProjectNarrowsThem() throws Exception {
        AppStart.addProject("江景一号", "100");
        AppStart.addProject("云顶一号", "100");
        AppStart.reportDeal("江景一号");
        AppStart.reportDeal("云顶一号");
        // The back office's second company, 东海置业, closed a deal of 江景一号 too: its row stands apart, and 成交项目 counts 江景一号 once.
        JsonObject east = AppStart.secondCompany(server);
        AppStart.seed(server, "oa/saleDealReport", "{unitName:'江景一号',totalPrice:'1000000',area:'100',dealDate:'" + DateUtil.convertDate(System.currentTimeMillis(), "yyyy-MM-dd")
                + "',createById:'" + RecordStore.str(east, "id") + "',companyId:'" + RecordStore.str(east, "companyId") + "'}");
        Activity sales = openSales();
        assertTrue(AppStart.clickText(sales.findViewById(R.id.magicIndicator), "新房"));
        assertTrue(AppStart.shows(sales, "成交项目(个)\n2"));
        assertTrue(AppStart.texts(sales.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("成交套数(套)\n3", "成交面积(㎡)\n300")));
        scrollLists(sales.getWindow().getDecorView());
        assertTrue(AppStart.shows(sales, "云顶一号"));
        assertEquals(2, java.util.Collections.frequency(AppStart.texts(sales.getWindow().getDecorView()), "江景一号"));
        assertTrue(AppStart.texts(sales.getWindow().getDecorView()).contains("东海置业"));

        AppStart.openFilter(sales.getWindow().getDecorView());
        AppStart.tap(filter(sales).findViewById(R.id.tvProjectName));
        Activity projects = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(projects, "江景一号"));
        ((android.widget.EditText) projects.findViewById(R.id.etSearch2)).setText("江景");
        assertTrue(AppStart.seen(projects.findViewById(R.id.ivClear2)) && AppStart.sideBySide(projects.findViewById(R.id.etSearch2), projects.findViewById(R.id.ivClear2)));
        narrowTo(sales, projects, "项目", "江景一号", "成交项目(个)\n1");
        assertFalse(AppStart.texts(sales.getWindow().getDecorView()).contains("云顶一号"));
    }
}
