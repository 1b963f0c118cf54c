package com.cyleto.erp.fragment;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.NewMainActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.activity.PerformanceStatisticsActivity;
import com.cyleto.erp.activity.SaleDataStatisticsActivityTest;
import com.cyleto.erp.activity.fyActivity.TongJiWebViewActivity;
import com.google.gson.JsonObject;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J84, J86: the statistics tab's tiles open the performance rankings and the server's report pages, each its own. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsFragmentTest {
    private BackendServer server;
    private NewMainActivity main;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
        main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        AppStart.tap(((ViewGroup) main.findViewById(R.id.llBottomBarContent)).getChildAt(1));
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The address the web page of the screen loaded, once it has. */
    private String loaded(Activity report) throws Exception {
        assertTrue(AppStart.idleUntil(() -> webView(report.getWindow().getDecorView()) != null
                && shadowOf(webView(report.getWindow().getDecorView())).getLastLoadedUrl() != null));
        return shadowOf(webView(report.getWindow().getDecorView())).getLastLoadedUrl();
    }

    /** The page an address serves, as the web view shows it. */
    private static String page(String address) throws Exception {
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(address).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    @Test
    public void eachReportTileOpensItsReportPage() throws Exception {
        AppStart.addSaleCustomer("钱新客", "13955556666");
        Activity distributor = com.cyleto.erp.activity.NewAddDistributorActivityTest.openAdd(new Activity[1]);
        com.cyleto.erp.activity.NewAddDistributorActivityTest.fill(distributor, "新星分销公司");
        AppStart.tap(distributor.findViewById(R.id.tv2));
        assertTrue(AppStart.idleUntil(distributor::isFinishing));
        // 李经纪 resigned before and left, 周经纪 was let go: the staff page lists neither.
        AppStart.staffLeave(server);
        String user = "5d41402abc4b2a76b9719d911017c592";
        // Each tile, its page, and what the page lists: the distributor and the customer just added, the staff, the user's minutes online.
        String[][] tiles = {
                {"通话", "/m/om/callRecord/list?currentUserId=" + user, "<table>"},
                {"分销", "/m/ds/distributorStatistics/statistics?currentUserId=" + user + "&isContainsChildOrg=true", "<td>新星分销公司</td>"},
                {"带看", "/m/ds/houseLookStatistics/statistics?currentUserId=" + user + "&webType=1", "<table>"},
                {"资金流水", "/m/ds/capitalFlow/statistics?currentUserId=" + user + "&isContainsChildOrg=true", "<table>"},
                {"员工", "/m/ds/onOnJob/statistics?userId=" + user + "&isContainsChildOrg=true", "<td>陈助理</td>"},
                // The head of his department: its online time.
                {"登录", "/m/ds/OnlineTime/list?currentUserId=" + user, "<td>王经理</td>"},
                {"业务报表", "/m/ds/businessReport/list?currentUserId=" + user, "<td>新房客户：1</td>"}};
        for (String[] tile : tiles) {
            Thread.sleep(1100);
            ShadowLooper.idleMainLooper();
            assertTrue(tile[0], AppStart.clickText(main.findViewById(R.id.flFragContent), tile[0]));
            Activity report = AppStart.open(AppStart.nextScreen());
            assertEquals(tile[0], server.baseUrl() + tile[1], loaded(report));
            assertTrue(tile[0], page(loaded(report)).contains(tile[2]));
            assertTrue(tile[0], !"员工".equals(tile[0]) || !page(loaded(report)).matches("(?s).*<td>(李|周)经纪</td>.*"));
        }
        // 客户行程's tile is shown disabled. The work tab's 成交数据 opens the deal data report, which lists the deals.
        Activity report = AppStart.open(AppStart.fromWork("成交数据"));
        assertEquals(TongJiWebViewActivity.class, report.getClass());
        assertEquals(server.baseUrl() + "/m/ds/dealData/list?currentUserId=" + user, loaded(report));
        assertTrue(page(loaded(report)).contains("<td>张先生</td>"));
        // An https report page takes no plain-http script, which could reach the page's quick.ui bridge.
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, webView(report.getWindow().getDecorView()).getSettings().getMixedContentMode());
    }

    @Test
    public void combinedRankingsJoinBothKindsOfDealAndRankByContractOnRequest() throws Exception {
        // 王经理's new-house deal of 2000000, reported through its form, earned more commission, 李经纪's second-hand deal the larger contract.
        AppStart.addProject("江景一号", "100");
        reportDeal("江景一号", "30000", 0);
        deal("oa/shDealReport", "7d793037a0760186574b0282f2f435e7", "3000000", "5000");
        assertTrue(AppStart.clickText(main.findViewById(R.id.flFragContent), "联动业绩"));
        Activity rankings = AppStart.open(AppStart.nextScreen());
        assertTrue(swipeUntil(rankings, "李经纪"));
        // The title bar, the tabs and the rankings stand one under another to the foot, with no band between them.
        assertTrue(AppStart.stacked(rankings.findViewById(R.id.titleView), rankings.findViewById(R.id.magicIndicator), rankings.findViewById(R.id.viewPager)));
        java.util.List<String> rows = AppStart.texts(rankings.getWindow().getDecorView());
        assertTrue(rows.indexOf("王经理") < rows.indexOf("李经纪"));
        // The shown tab's own ranking choice.
        AppStart.tap(shownPage(rankings).findViewById(R.id.tvCondition1));
        assertTrue(AppStart.clickInDialog("合同业绩"));
        assertTrue(AppStart.idleUntil(() -> {
            swipe(rankings.getWindow().getDecorView());
            java.util.List<String> byContract = AppStart.texts(rankings.getWindow().getDecorView());
            return byContract.contains("王经理") && byContract.indexOf("李经纪") < byContract.indexOf("王经理");
        }));
        // The filter's 部门 picker takes 新房销售部 (王经理's 200万), then 新房销售部 and 二手房部 together, whose deals both count.
        for (String[] picked : new String[][]{{"200", "新房销售部"}, {"500", "新房销售部", "二手房部"}}) {
            View filter = AppStart.openFilter(rankings.getWindow().getDecorView());
            AppStart.tap(((View) AppStart.findText(filter, "部门").getParent()).findViewById(R.id.tvDept));
            Activity offices = AppStart.open(AppStart.nextScreen());
            for (String office : java.util.Arrays.asList(picked).subList(1, picked.length)) {
                assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(offices.getWindow().getDecorView(), office)));
            }
            AppStart.tap(offices.findViewById(R.id.tvConfirm));
            assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(filter, "确定")));
            assertTrue(AppStart.idleUntil(() -> AppStart.texts(shownPage(rankings)).contains("总合同业绩(万元)：" + picked[0])));
        }
    }

    @Test
    public void officeFilterStaysWhenTheRankingsTurnBackToOffices() throws Exception {
        // 王经理's new-house deal in 新房销售部, reported through its form, and 李经纪's second-hand deal in 二手房部.
        AppStart.addProject("江景一号", "100");
        reportDeal("江景一号", "30000", 0);
        deal("oa/shDealReport", "7d793037a0760186574b0282f2f435e7", "3000000", "5000");
        assertTrue(AppStart.clickText(main.findViewById(R.id.flFragContent), "联动业绩"));
        Activity rankings = AppStart.open(AppStart.nextScreen());
        // The average keeps its commission label: 35000 over the two with performance.
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(shownPage(rankings)).contains("平均佣金业绩(万元)\n1.75")));
        View filter = AppStart.openFilter(rankings.getWindow().getDecorView());
        AppStart.tap(((View) AppStart.findText(filter, "部门").getParent()).findViewById(R.id.tvDept));
        Activity offices = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(offices.getWindow().getDecorView(), "新房销售部")));
        AppStart.tap(offices.findViewById(R.id.tvConfirm));
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(filter, "确定")));
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(shownPage(rankings)).contains("总佣金业绩(万元)：3")));
        // Ranked by person, the filter has the name alone, and confirmed it counts every office; back by store, 新房销售部 counts alone again.
        AppStart.still(rankings.getWindow().getDecorView());
        AppStart.tap(shownPage(rankings).findViewById(R.id.tvCondition2));
        assertTrue(AppStart.clickInDialog("人员"));
        View byPerson = AppStart.openFilter(rankings.getWindow().getDecorView());
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(byPerson, "确定")));
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(shownPage(rankings)).contains("总佣金业绩(万元)：3.5")));
        AppStart.still(rankings.getWindow().getDecorView());
        AppStart.tap(shownPage(rankings).findViewById(R.id.tvCondition2));
        assertTrue(AppStart.clickInDialog("门店"));
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(shownPage(rankings)).contains("总佣金业绩(万元)：3")));
    }

    /** Reports the project's deal as AppStart.reportDeal(project) does, with the deal reward (the reporter's commission) given, closed the years ago given. */
    private static void reportDeal(String project, String reward, int yearsAgo) throws Exception {
        Activity form = AppStart.openDealReportForm();
        AppStart.fillTheDeal(form, project);
        ((android.widget.EditText) form.findViewById(R.id.etDealReward)).setText(reward);
        if (yearsAgo > 0) {
            // The date picker opens on the day picked; its first wheel, the year's, is turned back, as a swipe that stops on a value does.
            AppStart.tap(form.findViewById(R.id.llDealDate));
            ShadowLooper.idleMainLooper();
            android.widget.NumberPicker year = (android.widget.NumberPicker) com.cyleto.erp.activity.fyActivity.AddHouseInfoActivityTest.find(
                    org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.widget.NumberPicker.class);
            java.lang.reflect.Method swipe = android.widget.NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            swipe.setAccessible(true);
            swipe.invoke(year, year.getValue() - yearsAgo, true);
            assertTrue(AppStart.clickInDialog("确定"));
        }
        AppStart.reportDeal(form);
    }

    /** The view of the rankings' period page that is shown. */
    private static View shownPage(Activity rankings) {
        for (android.support.v4.app.Fragment tab : ((android.support.v4.app.FragmentActivity) rankings).getSupportFragmentManager().getFragments()) {
            if (tab.getUserVisibleHint() && tab.getView() != null) {
                return tab.getView();
            }
        }
        return null;
    }

    /** Swipes the screen's lists up, as a user does, until the text shows. */
    private static boolean swipeUntil(Activity screen, String text) throws Exception {
        return AppStart.idleUntil(() -> {
            if (AppStart.findText(screen.getWindow().getDecorView(), text) != null) {
                return true;
            }
            swipe(screen.getWindow().getDecorView());
            return false;
        });
    }

    private static void swipe(View view) {
        if (view instanceof android.support.v7.widget.RecyclerView && view.isShown()) {
            view.scrollBy(0, 100);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            swipe(((ViewGroup) view).getChildAt(i));
        }
    }

    /** A second-hand deal closed today by the user, of the contract price and commission given. */
    private void deal(String resource, String userId, String price, String commission) {
        com.google.gson.JsonObject deal = new com.google.gson.JsonObject();
        deal.addProperty("dealPrice", price);
        deal.addProperty("shoutBrokerage", commission);
        server.store().save(resource, deal, userId);
    }

    @Test
    public void newHouseRankingsCountTheShownPeriodsDealsOnly() throws Exception {
        // 王经理 reported, through the deal report form, a new-house deal closed today and one closed last year; 李经纪 has left.
        AppStart.staffLeave(server);
        AppStart.addProject("江景一号", "100");
        reportDeal("江景一号", "20000", 0);
        reportDeal("江景一号", "50000", 1);
        assertTrue(AppStart.clickText(main.findViewById(R.id.flFragContent), "一手业绩"));
        Activity rankings = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.texts(rankings.getWindow().getDecorView()).contains("一手业绩"));
        // This month's page, shown first: today's deal alone.
        assertTrue(swipeUntil(rankings, "王经理"));
        // Of the staff on the job only 陈助理 is without a deal.
        assertTrue(AppStart.texts(shownPage(rankings)).containsAll(java.util.Arrays.asList("总佣金业绩(万元)：2", "有业绩(人)\n1", "在职无业绩(人)>\n1")));
        assertTrue(AppStart.clickText(rankings.findViewById(R.id.magicIndicator), "全部"));
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(shownPage(rankings)).contains("总佣金业绩(万元)：7")));
        // The back office's second company, 东海置业, whose 赵东海 has no new-house deal: picked, it has no performance, and he is its staff without.
        AppStart.secondCompany(server);
        SaleDataStatisticsActivityTest.pickCompany(rankings, "东海置业");
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(shownPage(rankings)).containsAll(java.util.Arrays.asList("总佣金业绩(元)：0", "在职无业绩(人)>\n1"))));
        AppStart.tap(shownPage(rankings).findViewById(R.id.tvNot));
        Activity without = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(without, "赵东海"));
        assertTrue(AppStart.texts(without.getWindow().getDecorView()).contains("东海置业"));
        assertTrue(!AppStart.texts(without.getWindow().getDecorView()).contains("陈助理"));
        // The filter's 部门 picker lists the offices of the company picked: 东海一部, not 新房销售部.
        View filter = AppStart.openFilter(rankings.getWindow().getDecorView());
        AppStart.tap(((View) AppStart.findText(filter, "部门").getParent()).findViewById(R.id.tvDept));
        Activity offices = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(offices, "东海一部"));
        assertTrue(!AppStart.texts(offices.getWindow().getDecorView()).contains("新房销售部"));
    }

    @Test
    public void secondHandPerformanceTileOpensTheRankings() throws Exception {
        // Today 李经纪 closed two second-hand deals, 王经理 one; 陈助理 none.
        deal("oa/shDealReport", "7d793037a0760186574b0282f2f435e7", "2000000", "20000");
        deal("oa/shDealReport", "7d793037a0760186574b0282f2f435e7", "1000000", "10000");
        deal("oa/shDealReport", "5d41402abc4b2a76b9719d911017c592", "3000000", "5000");
        assertTrue(AppStart.clickText(main.findViewById(R.id.flFragContent), "二手业绩"));
        Activity rankings = AppStart.open(AppStart.nextScreen());
        assertEquals(PerformanceStatisticsActivity.class, rankings.getClass());
        assertTrue(AppStart.texts(rankings.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("二手业绩", "今日", "本月", "本年", "全部")));
        // Ranked by commission: 李经纪's 30000 above 王经理's 5000.
        assertTrue(AppStart.texts(rankings.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("总业绩(万元)：3.5", "有业绩(人)\n2", "在职无业绩(人)>\n1")));
        // The total, painted white, reads on its colour.
        assertTrue(AppStart.readable((android.widget.TextView) rankings.findViewById(com.cyleto.erp.R.id.tvPerformance)));
        assertTrue(swipeUntil(rankings, "王经理"));
        java.util.List<String> rows = AppStart.texts(rankings.getWindow().getDecorView());
        assertTrue(rows.indexOf("李经纪") < rows.indexOf("王经理"));
        AppStart.tap(rankings.findViewById(R.id.tvNot));
        Activity without = AppStart.open(AppStart.nextScreen());
        assertEquals(com.cyleto.erp.activity.PerformanceStatisticsNotUserListActivity.class, without.getClass());
        assertTrue(AppStart.shows(without, "陈助理"));
        assertTrue(AppStart.texts(without.getWindow().getDecorView()).contains("共计1条记录"));
        assertTrue(!AppStart.texts(without.getWindow().getDecorView()).contains("李经纪"));
        // The back office's second company, 东海置业, and its deal of today, 赵东海's: each company picked ranks its own deals alone.
        JsonObject east = AppStart.secondCompany(server);
        AppStart.seed(server, "oa/shDealReport", "{dealPrice:'4000000',shoutBrokerage:'40000',createById:'" + RecordStore.str(east, "id") + "',companyId:'" + RecordStore.str(east, "companyId") + "'}");
        without.finish();
        SaleDataStatisticsActivityTest.pickCompany(rankings, "东海置业");
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(rankings.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("总业绩(万元)：4", "有业绩(人)\n1", "在职无业绩(人)>\n0"))));
        assertTrue(swipeUntil(rankings, "赵东海"));
        SaleDataStatisticsActivityTest.pickCompany(rankings, "示范地产");
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(rankings.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("总业绩(万元)：3.5", "有业绩(人)\n2"))));
        assertTrue(!AppStart.texts(rankings.getWindow().getDecorView()).contains("赵东海"));
    }
}
