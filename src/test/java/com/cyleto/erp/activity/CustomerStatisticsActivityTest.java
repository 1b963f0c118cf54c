package com.cyleto.erp.activity;

import android.app.Activity;
import android.view.ViewGroup;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.NewMainActivity;
import com.cyleto.erp.R;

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

/** J82: the customer statistics count the customers the user added, each figure under its caption, and a figure opens the customers behind it. */
@RunWith(RobolectricTestRunner.class)
public class CustomerStatisticsActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
        AppStart.addSaleCustomer("钱新客", "13955556666");
    }

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    @Test
    public void statisticsCountTheCustomersAndOpenTheReceivedOnes() throws Exception {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.llBottomBarContent)).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(AppStart.clickText(main.findViewById(R.id.flFragContent), "客户"));
        Activity statistics = AppStart.open(AppStart.nextScreen());
        assertEquals(CustomerStatisticsActivity.class, statistics.getClass());
        assertTrue(AppStart.shows(statistics, "(新房：1 人；二手：0 人)"));
        // Each figure under its caption: the customer added this week, and no deal yet.
        assertTrue(AppStart.texts(statistics.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("客户总数(人)\n1", "新增客户(人)\n1", "成交客户(人)\n0")));

        statistics.findViewById(R.id.tvReceiveNum).performClick();
        Activity received = AppStart.open(AppStart.nextScreen());
        assertEquals(CustomerStatisticsListActivity.class, received.getClass());
        assertTrue(AppStart.shows(received, "钱新客"));
    }
}
