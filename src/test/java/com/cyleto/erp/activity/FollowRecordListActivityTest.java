package com.cyleto.erp.activity;

import android.app.Activity;
import android.content.Intent;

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

/** J25: the follow-up records of the last 30 days, house and customer pages, and a house follow-up opening its house. */
@RunWith(RobolectricTestRunner.class)
public class FollowRecordListActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        String old = DateUtil.convertDate(System.currentTimeMillis() - 40 * 86400000L, DateUtil.yyyyMMdd) + " 10:00:00";
        AppStart.seed(server, "om/demandFollow", "{followType:'实勘',details:'上个月的维护',createByName:'王经理',createDate:'" + old + "',"
                + "house:{id:'2c3d4e5f60718293a4b5c6d7e8f90123',sourceName:'阳光花园3栋1单元101'}}");
        AppStart.logIn("13800000001", "123456");
        SubmitFollowActivityTest.writeHouseFollowUp("业主同意周末看房");
        // A follow-up of the seed's second-hand customer 赵先生, written from the customer's detail.
        OperationalReportTest.followUpZhao();
    }

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    @Test
    public void recentFollowUpsAreListedByPageAndOpenTheirHouse() throws Exception {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        assertTrue(AppStart.clickWorkEntry(main, "维护记录"));
        Activity records = AppStart.open(AppStart.nextScreen());
        assertEquals(FollowRecordListActivity.class, records.getClass());
        assertTrue(AppStart.shows(records, "业主同意周末看房"));
        assertTrue(AppStart.barsAboveList(records, R.id.recyclerView));
        // The search panel stays shut until the title's search icon opens it, above the list.
        assertFalse(records.findViewById(R.id.llSearchContent).isShown());
        assertTrue(AppStart.openSearch(records).isShown());
        // Its box, its clear icon (once a word is typed) and 取消 stand in one line; the icon empties the box.
        android.widget.EditText box = records.findViewById(R.id.etSearch);
        assertTrue(AppStart.typedInOneLine(box, "阳光"));
        AppStart.tap(records.findViewById(R.id.ivClear));
        assertEquals("", box.getText().toString());
        assertTrue(AppStart.barsAboveList(records, R.id.recyclerView));
        // Its dim layer lies over the list.
        assertTrue(AppStart.dimOverList(records));
        assertTrue(AppStart.clickText(records.getWindow().getDecorView(), "取消"));
        assertTrue(AppStart.texts(records.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("房源名称：阳光花园3栋1单元101", "维护人：王经理")));
        assertFalse(AppStart.texts(records.getWindow().getDecorView()).contains("上个月的维护"));
        assertFalse(AppStart.texts(records.getWindow().getDecorView()).contains("客户想看学区房"));
        // A search keeps the follow-ups of the houses whose name holds the words (the first tab's house page).
        android.view.View houses = records.findViewById(R.id.recyclerView);
        AppStart.search(records, "诸葛");
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.frame(records);
            return !AppStart.texts(houses).contains("业主同意周末看房");
        }));
        AppStart.search(records, "阳光花园");
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.frame(records);
            return AppStart.texts(houses).contains("业主同意周末看房");
        }));

        assertTrue(AppStart.clickRow(records.getWindow().getDecorView(), "业主同意周末看房"));
        Intent house = AppStart.nextScreen();
        assertEquals(HouseDetailActivity.class.getName(), house.getComponent().getClassName());

        assertTrue(AppStart.clickRow(records.getWindow().getDecorView(), "房源"));
        ShadowLooper.idleMainLooper();
        assertTrue(AppStart.clickRow(records.getWindow().getDecorView(), "客源"));
        assertTrue(AppStart.shows(records, "客户想看学区房"));
        // The row names the second-hand customer and opens their detail.
        assertTrue(AppStart.texts(records.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("客户类型：二手客户", "赵先生", "维护人：王经理")));
        assertTrue(AppStart.texts(records.getWindow().getDecorView()).stream().anyMatch(t -> t.matches("维护时间：\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")));
        // A search keeps the follow-ups of the customers whose name holds the words.
        AppStart.search(records, "诸葛");
        assertTrue(AppStart.idleUntil(() -> !AppStart.texts(records.getWindow().getDecorView()).contains("客户想看学区房")));
        AppStart.search(records, "赵先生");
        assertTrue(AppStart.shows(records, "客户想看学区房"));
        assertTrue(AppStart.clickRow(records.getWindow().getDecorView(), "客户想看学区房"));
        Intent customer = AppStart.nextScreen();
        assertEquals(com.cyleto.erp.activity.cusmtor.newcustomer.NewShCustomerDetailActivity.class.getName(), customer.getComponent().getClassName());
        assertEquals("6a7b8c9d0e1f20314253647586970a1b", customer.getStringExtra("customerId"));
    }
}
