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

/** J53: browsing second-hand deals and opening one. */
@RunWith(RobolectricTestRunner.class)
public class ShDealActivityTest {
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
    public void myDealsListShowsTheDealsAndOpensOne() throws Exception {
        JsonObject deal = new JsonParser().parse("{fullName:'阳光花园3-303', dealTypeLabel:'买卖', dealType:'1', report:{id:'r3'}}").getAsJsonObject();
        String id = server.store().save("om/shDeal", deal, "").get("id").getAsString();
        Activity screen = Robolectric.buildActivity(ShDealActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(root).contains("阳光花园3-303")));
        assertTrue(AppStart.clickRow(root, "阳光花园3-303"));
        Intent next = AppStart.nextScreen();
        assertEquals(ShDealDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("itemId"));
        assertEquals("r3", next.getStringExtra("id"));
        AppStart.open(next);
    }
}
