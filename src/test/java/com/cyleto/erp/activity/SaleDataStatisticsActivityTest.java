package com.cyleto.erp.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.NewMainActivity;
import com.cyleto.erp.R;
import com.quick.core.util.common.DateUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J85: the sales data rank the estates by the deals made, the filter's picker offers the estates, and the totals open the 30-day trend. */
@RunWith(RobolectricTestRunner.class)
public class SaleDataStatisticsActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        String today = DateUtil.convertDate(System.currentTimeMillis(), "yyyy-MM-dd");
        AppStart.seed(server, "oa/shDealReport", "{house:{estateName:'星河湾'},dealPrice:'2000000',commission:'60000',area:'100',dealDate:'" + today + "'}");
        AppStart.seed(server, "oa/shDealReport", "{house:{estateName:'云顶苑'},dealPrice:'1000000',commission:'30000',area:'80',dealDate:'2020-01-02'}");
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

    @Test
    public void todaysSalesListTheEstateSoldAndOpenTheTrend() throws Exception {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.llBottomBarContent)).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(AppStart.clickText(main.findViewById(R.id.flFragContent), "销售"));
        Activity sales = AppStart.open(AppStart.nextScreen());
        assertEquals(SaleDataStatisticsActivity.class, sales.getClass());
        // The totals head the list; the user scrolls down to the ranked estates.
        assertTrue(AppStart.shows(sales, "成交小区(个)\n1"));
        scrollLists(sales.getWindow().getDecorView());
        assertTrue(AppStart.shows(sales, "星河湾"));
        assertFalse(AppStart.texts(sales.getWindow().getDecorView()).contains("云顶苑"));
        assertTrue(AppStart.clickText(sales.getWindow().getDecorView(), "全部"));
        assertTrue(AppStart.shows(sales, "成交小区(个)\n2"));
        scrollLists(sales.getWindow().getDecorView());
        assertTrue(AppStart.shows(sales, "云顶苑"));

        // The filter's estate picker offers the estates, narrowed by the name typed.
        sales.findViewById(R.id.tvCommunityName).performClick();
        Activity estates = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(estates, "阳光花园"));
        android.widget.EditText name = estates.findViewById(R.id.etSearch);
        name.setText("翠湖");
        name.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(estates.getWindow().getDecorView()).contains("翠湖苑")
                && !AppStart.texts(estates.getWindow().getDecorView()).contains("阳光花园")));

        ShadowLooper.idleMainLooper();
        sales.findViewById(R.id.tvSaleCount).performClick();
        Activity trend = AppStart.open(AppStart.nextScreen());
        assertEquals(SaleDataStatisticsTrendActivity.class, trend.getClass());
        String end = DateUtil.convertDate(System.currentTimeMillis(), "yyyy/MM/dd");
        assertTrue(AppStart.idleUntil(() -> ((TextView) trend.findViewById(R.id.tvTimeRange1)).getText().toString().endsWith("-" + end + ")")));
    }
}
