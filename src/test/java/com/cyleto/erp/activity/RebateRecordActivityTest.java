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

/** J57: reviewing return-commission records and opening one. */
@RunWith(RobolectricTestRunner.class)
public class RebateRecordActivityTest {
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
    public void newHouseRebateListShowsTheRecordsAndOpensOne() throws Exception {
        JsonObject rebate = new JsonParser().parse("{commissionId:'c4', typeLabel:'回佣', deal:{fullName:'城南新苑4-404'}}").getAsJsonObject();
        server.store().save("oa/SaleTicketBack", rebate, "");
        Activity screen = Robolectric.buildActivity(RebateRecordActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(root).contains("城南新苑4-404")));
        assertTrue(AppStart.clickRow(root, "城南新苑4-404"));
        Intent next = AppStart.nextScreen();
        assertEquals(OhRebateRecordDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c4", next.getStringExtra("id"));
        AppStart.open(next);
    }
}
