package com.cyleto.erp.activity.cfd;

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

/** J60: reviewing distributor invoices: the list opens an invoice. */
@RunWith(RobolectricTestRunner.class)
public class CashDistributeTicketActivityTest {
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
    public void invoiceListShowsTheInvoicesAndOpensOne() throws Exception {
        JsonObject ticket = new JsonParser().parse("{statusLabel:'待审批', status:'1', totalAmount:'1000',"
                + " bills:{id:'b7', distributorName:'远景分销', preMoney:'1000', act:{startUser:{name:'王经理'}},"
                + " distributorBillsRegister:{createBy:{userName:'王经理'}}}, createBy:{name:'王经理'}}").getAsJsonObject();
        String id = server.store().save("oa/distributorBillsRegister", ticket, "").get("id").getAsString();
        Activity screen = Robolectric.buildActivity(CashDistributeTicketActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(root).contains("远景分销")));
        assertTrue(AppStart.clickRow(root, "远景分销"));
        Intent next = AppStart.nextScreen();
        assertEquals(CashDistributeTicketDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("id"));
        assertEquals("b7", next.getStringExtra("billsId"));
        Activity detail = AppStart.open(next);
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(detail.getWindow().getDecorView()).contains("远景分销")));
    }
}
