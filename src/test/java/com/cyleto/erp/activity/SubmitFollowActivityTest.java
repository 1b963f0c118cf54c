package com.cyleto.erp.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J23: writing a follow-up (维护) from an internet customer's detail. */
@RunWith(RobolectricTestRunner.class)
public class SubmitFollowActivityTest {
    private BackendServer server;
    private String customerId;
    private Activity screen;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        JsonObject customer = AppStart.seed(server, "oa/csCustomer", "{name:'周网客',status:'2',phone:'13900000001'}");
        customerId = RecordStore.str(customer, "id");
        AppStart.logIn("13800000001", "123456");
        final Activity detail = AppStart.open(new Intent(RuntimeEnvironment.getApplication(), InternetCustomerDetailActivity.class)
                .putExtra("itemId", customerId).putExtra("type", "3").putExtra("status", "2"));
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(detail.getWindow().getDecorView()).contains("周网客")));
        detail.findViewById(R.id.flFollow).performClick();
        Intent next = AppStart.nextScreen();
        assertEquals(SubmitFollowActivity.class.getName(), next.getComponent().getClassName());
        screen = AppStart.open(next);
        assertTrue(AppStart.idleUntil(() -> screen.findViewById(R.id.etOther) != null && screen.findViewById(R.id.tvSubmit) != null));
    }

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    @Test
    public void followUpIsSavedForTheCustomer() throws Exception {
        ((EditText) screen.findViewById(R.id.etOther)).setText("电话沟通，周末看房");
        screen.findViewById(R.id.tvSubmit).performClick();
        assertTrue(AppStart.idleUntil(() -> "添加维护成功".equals(ShadowToast.getTextOfLatestToast())));
        List<JsonObject> saved = server.store().all("oa/csFollowHistory");
        assertEquals(1, saved.size());
        assertEquals("电话沟通，周末看房", RecordStore.str(saved.get(0), "details"));
        assertEquals(customerId, RecordStore.str(saved.get(0), "customerId"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emptyContentIsRefused() throws Exception {
        screen.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请输入维护内容", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().all("oa/csFollowHistory").isEmpty());
        assertFalse(screen.isFinishing());
    }
}
