package com.cyleto.erp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cyleto.erp.AppStart;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J56: tracking deposit payouts and opening one. */
@RunWith(RobolectricTestRunner.class)
public class DepositListActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void payoutListShowsThePayoutsAndOpensOne() throws Exception {
        JsonObject payout = new JsonParser().parse("{houseName:'阳光花园2-202', loanStatusLabel:'已放款', processInstanceId:'p2'}").getAsJsonObject();
        server.store().save("oa/shEarnest", payout, "");
        Activity screen = Robolectric.buildActivity(DepositListActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(root).contains("阳光花园2-202")));
        assertTrue(AppStart.texts(root).contains("已放款"));
        assertTrue(AppStart.clickRow(root, "阳光花园2-202"));
        Intent next = AppStart.nextScreen();
        assertEquals(DepositDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p2", next.getStringExtra("id"));
        Activity detail = AppStart.open(next);
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).contains("定金放款详情"));
    }
}
