package com.cyleto.erp.fragment;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.NewMainActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.activity.PerformanceStatisticsActivity;
import com.cyleto.erp.activity.fyActivity.TongJiWebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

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
        ((ViewGroup) main.findViewById(R.id.llBottomBarContent)).getChildAt(1).performClick();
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

    @Test
    public void eachReportTileOpensItsReportPage() throws Exception {
        String user = "5d41402abc4b2a76b9719d911017c592";
        String[][] tiles = {
                {"通话", "/m/om/callRecord/list?currentUserId=" + user},
                {"分销", "/m/ds/distributorStatistics/statistics?currentUserId=" + user + "&isContainsChildOrg=true"},
                {"带看", "/m/ds/houseLookStatistics/statistics?currentUserId=" + user + "&webType=1"},
                {"资金流水", "/m/ds/capitalFlow/statistics?currentUserId=" + user + "&isContainsChildOrg=true"},
                {"员工", "/m/ds/onOnJob/statistics?userId=" + user + "&isContainsChildOrg=true"},
                // Not a department head: the user's own online time.
                {"登录", "/m/ds/OnlineTime/mylist?currentUserId=" + user},
                {"业务报表", "/m/ds/businessReport/list?currentUserId=" + user}};
        for (String[] tile : tiles) {
            Thread.sleep(1100);
            ShadowLooper.idleMainLooper();
            assertTrue(tile[0], AppStart.clickText(main.findViewById(R.id.flFragContent), tile[0]));
            Activity report = AppStart.open(AppStart.nextScreen());
            assertEquals(tile[0], server.baseUrl() + tile[1], loaded(report));
        }
        // 客户行程's tile is shown disabled. The work tab's 成交数据 opens the deal data report.
        Activity report = AppStart.open(AppStart.fromWork("成交数据"));
        assertEquals(TongJiWebViewActivity.class, report.getClass());
        assertEquals(server.baseUrl() + "/m/ds/dealData/list?currentUserId=" + user, loaded(report));
    }

    @Test
    public void secondHandPerformanceTileOpensTheRankings() throws Exception {
        assertTrue(AppStart.clickText(main.findViewById(R.id.flFragContent), "二手业绩"));
        Activity rankings = AppStart.open(AppStart.nextScreen());
        assertEquals(PerformanceStatisticsActivity.class, rankings.getClass());
        assertTrue(AppStart.texts(rankings.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("二手业绩", "今日", "本月", "本年", "全部")));
    }
}
