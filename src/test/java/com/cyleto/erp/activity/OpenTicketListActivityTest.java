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

/** J58: processing invoicing records: the waiting list opens an invoice request. */
@RunWith(RobolectricTestRunner.class)
public class OpenTicketListActivityTest {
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
    public void waitingListShowsTheRequestsAndOpensOne() throws Exception {
        JsonObject apply = new JsonParser().parse("{ticketTitle:'示范地产开票', saleTicketType:'0', saleTicketTypeLabel:'普票',"
                + " ticketStatus:'1', statusLabel:'待开票', companyId:'c8', saleUnit:{name:'城南新苑'}}").getAsJsonObject();
        String id = server.store().save("oa/saleTicketApply", apply, "").get("id").getAsString();
        Activity screen = Robolectric.buildActivity(OpenTicketListActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(root).contains("示范地产开票")));
        assertTrue(AppStart.texts(root).contains("城南新苑"));
        assertTrue(AppStart.clickRow(root, "示范地产开票"));
        Intent next = AppStart.nextScreen();
        assertEquals(OpenTicketDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("itemId"));
        AppStart.open(next);
    }
}
