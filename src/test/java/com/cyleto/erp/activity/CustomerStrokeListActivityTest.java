package com.cyleto.erp.activity;

import com.cyleto.erp.AppStart;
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
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J26: the customer trip list, confirming a pending trip, and adding a trip. */
@RunWith(RobolectricTestRunner.class)
public class CustomerStrokeListActivityTest {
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

    @Test
    public void pendingTripIsListedAndConfirmed() throws Exception {
        String today = DateUtil.convertDate(System.currentTimeMillis(), DateUtil.yyyyMMdd);
        JsonObject trip = AppStart.seed(server, "oa/memo", "{saleCustomer:{name:'赵客户',city:'上海'},schedulStatus:'3',"
                + "schedulStatusLabel:'待确认',destination:'南站',arrivalTime:'" + today + " 10:00:00',customerType:'2'}");
        final CustomerStrokeListActivity screen = Robolectric.buildActivity(CustomerStrokeListActivity.class).setup().get();
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(screen.getWindow().getDecorView()).contains("赵客户 (上海)")));

        screen.findViewById(R.id.tvConfirm).performClick();
        assertTrue(AppStart.clickInDialog("已接到"));
        assertTrue(AppStart.idleUntil(() -> "确认成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("1", RecordStore.str(server.store().get("oa/memo", RecordStore.str(trip, "id")), "schedulStatus"));
    }
}
