package com.cyleto.erp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.google.gson.JsonObject;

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
import static org.junit.Assert.assertTrue;

/** J27: the internet-sourced customers: the list, and a row opening the customer's detail. */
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
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    @Test
    public void listedCustomerOpensItsDetail() throws Exception {
        final InternetCustomerListActivity list = Robolectric.buildActivity(InternetCustomerListActivity.class).setup().get();
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(list.getWindow().getDecorView()).contains("周网客")));
        View row = list.findViewById(R.id.tvName);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent next = AppStart.nextScreen();
        assertEquals(InternetCustomerDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(RecordStore.str(customer, "id"), next.getStringExtra("itemId"));

        final Activity detail = AppStart.open(next);
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(detail.getWindow().getDecorView()).contains("周网客")));
    }
}
