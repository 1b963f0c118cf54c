package com.cyleto.erp.activity;

import android.app.Activity;
import android.content.Intent;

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
import static org.junit.Assert.assertTrue;

/** J25: today's customers to maintain, and a due customer opening its detail. */
@RunWith(RobolectricTestRunner.class)
public class WaitFollowCustomerListActivityTest {
    private static final String ME = "5d41402abc4b2a76b9719d911017c592", AGENT = "7d793037a0760186574b0282f2f435e7";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    private JsonObject customer(String name, String owner, long dueInDays) {
        String due = DateUtil.convertDate(System.currentTimeMillis() + dueInDays * 86400000L, DateUtil.yyyyMMdd) + " 09:00:00";
        return AppStart.seed(server, "oa/shCustomer", "{name:'" + name + "',sex:'1',status:'1',phone:'13911115555',needFollowDate:'" + due + "',"
                + "owner:{id:'" + owner + "',name:'经纪人'}}");
    }

    @Test
    public void dueCustomerIsListedAndOpensItsDetail() throws Exception {
        JsonObject due = customer("褚今天", ME, 0);
        customer("卫明天", ME, 1);
        customer("蒋别人", AGENT, 0);
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        assertTrue(AppStart.clickWorkEntry(main, "今日待维护"));
        Activity list = AppStart.open(AppStart.nextScreen());
        assertEquals(WaitFollowCustomerListActivity.class, list.getClass());
        assertTrue(AppStart.shows(list, "褚今天"));
        assertFalse(AppStart.texts(list.getWindow().getDecorView()).contains("卫明天"));
        assertFalse(AppStart.texts(list.getWindow().getDecorView()).contains("蒋别人"));

        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "褚今天"));
        Intent next = AppStart.nextScreen();
        assertEquals(CustomerDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(RecordStore.str(due, "id"), next.getStringExtra("itemId"));
        Activity detail = AppStart.open(next);
        assertTrue(AppStart.idleUntil(() -> String.join("|", AppStart.texts(detail.getWindow().getDecorView())).contains("褚今天")));
    }
}
