package com.cyleto.erp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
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

/** J23: writing a follow-up (维护) from an internet customer's detail, and from a house's detail. */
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

    /** Swipes the follow-up form down until the view with the id shows. */
    private static View swipeTo(Activity follow, int id) throws Exception {
        android.support.v7.widget.RecyclerView form = follow.findViewById(R.id.recyclerView);
        assertTrue(AppStart.idleUntil(() -> {
            if (follow.findViewById(id) != null) {
                return true;
            }
            form.scrollBy(0, 100);
            return false;
        }));
        return follow.findViewById(id);
    }

    @Test
    public void aHousesFollowUpIsSavedFromItsDetailOnceItsOwnerWasSeen() throws Exception {
        HouseDetailActivity detail = HouseDetailActivityTest.openDetail("0");
        View owner = HouseDetailActivityTest.tab(detail, "业主信息", com.cyleto.erp.fragment.HouseOwnerInfoFragment.class);
        owner.findViewById(R.id.tvShow).performClick();
        assertTrue(AppStart.idleUntil(() -> !owner.findViewById(R.id.tvShow).isShown()));
        detail.findViewById(R.id.flFollow).performClick();
        Activity follow = AppStart.open(AppStart.nextScreen());
        // The kinds of follow-up the company keeps for houses.
        swipeTo(follow, R.id.tvFollowType).performClick();
        assertTrue(AppStart.idleUntil(() -> AppStart.clickInDialog("电话")));
        AppStart.clickInDialog("确定");
        ((EditText) swipeTo(follow, R.id.etOther)).setText("业主同意降价十万");
        swipeTo(follow, R.id.tvSubmit).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast(), AppStart.idleUntil(() -> "添加维护成功".equals(ShadowToast.getTextOfLatestToast())));
        JsonObject saved = server.store().all("om/demandFollow").get(0);
        assertEquals("业主同意降价十万", RecordStore.str(saved, "details"));
        assertEquals(HouseDetailActivityTest.HOUSE, RecordStore.str(saved.getAsJsonObject("house"), "id"));
        assertEquals("0", RecordStore.str(saved, "flag"));
        assertEquals("电话", RecordStore.str(saved, "followType"));
    }
}
