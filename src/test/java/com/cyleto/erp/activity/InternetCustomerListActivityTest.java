package com.cyleto.erp.activity;

import android.app.Activity;
import android.content.Intent;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J27: the internet-sourced customers: list, detail, delete. */
@RunWith(RobolectricTestRunner.class)
public class InternetCustomerListActivityTest {
    private BackendServer server;
    private JsonObject customer;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        customer = AppStart.seed(server, "oa/csCustomer", "{name:'周网客',sexLabel:'男',status:'2',statusLabel:'待分配',phone:'13900000001'}");
        AppStart.logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listedCustomerOpensAndIsDeleted() throws Exception {
        final InternetCustomerListActivity list = Robolectric.buildActivity(InternetCustomerListActivity.class).setup().get();
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(list.getWindow().getDecorView()).contains("周网客")));
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "周网客"));
        Intent next = AppStart.nextScreen();
        assertEquals(InternetCustomerDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(RecordStore.str(customer, "id"), next.getStringExtra("itemId"));

        final Activity detail = AppStart.open(next);
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(detail.getWindow().getDecorView()).contains("周网客")));
        detail.findViewById(R.id.flDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        assertTrue(AppStart.idleUntil(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(server.store().get("oa/csCustomer", RecordStore.str(customer, "id")));
    }
}
