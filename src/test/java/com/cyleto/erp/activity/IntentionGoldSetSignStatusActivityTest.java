/*
 * Checks setting the sign status of an intention signing whose review was turned down. The backend
 * is moved to sign_contract_agree_no, and the signing is opened from a 签约数据 tab. Its detail offers
 * 设置签约, which leads to the status screen. A submit with no choice is refused. Picking 已签约 stores
 * signFlag 1 and moves the deal on to having its intention info filled in again, which the sign
 * manager then offers.
 */
package com.cyleto.erp.activity;

import android.app.Activity;
import android.view.View;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J44: setting whether the customer signed an agreed intention signing, from its detail. */
@RunWith(RobolectricTestRunner.class)
public class IntentionGoldSetSignStatusActivityTest {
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
    public void theSignStatusOfATurnedDownIntentionIsSetFromItsDetail() throws Exception {
        // A signing made in the app, turned down in its review.
        AppStart.dealTo(server, "sign_contract_agree_no");
        String id = server.store().all("oa/shIntention").get(0).get("id").getAsString();
        // openTab gets the tab's name and the index 2. The signing's row is clicked inside the
        // view it returns, and the click is wrapped in idleUntil.
        View all = SignManagerActivityTest.openTab("签约数据", 2);
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(all, "阳光花园3栋1单元101")));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertEquals(SignDetailActivity.class, detail.getClass());
        assertTrue(AppStart.shows(detail, "设置签约"));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "设置签约"));
        Activity screen = AppStart.open(AppStart.nextScreen());
        assertEquals(IntentionGoldSetSignStatusActivity.class, screen.getClass());
        assertTrue(AppStart.shows(screen, "已签约"));
        AppStart.tap(screen.findViewById(R.id.tvSubmit));
        assertEquals("请选择客户是否签约", ShadowToast.getTextOfLatestToast());
        // The main looper runs between the two presses of tvSubmit, as the review screen's submit
        // helper does for its bound click handler.
        ShadowLooper.idleMainLooper();
        assertTrue(AppStart.clickText(screen.findViewById(R.id.stlSignStatus), "已签约"));
        AppStart.tap(screen.findViewById(R.id.tvSubmit));
        assertTrue(AppStart.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(screen.isFinishing());
        JsonObject signed = server.store().get("oa/shIntention", id);
        assertEquals("1", RecordStore.str(signed, "signFlag"));
        // Signed, its intention info is filled again from my signings.
        assertEquals("sh_status_all_intention_again", AppStart.dealStep(server));
        // A fresh SignManagerActivity is built so that it loads the signing's new step and shows
        // 重新填写意向信息.
        Activity manager = org.robolectric.Robolectric.buildActivity(SignManagerActivity.class).setup().get();
        assertTrue(AppStart.shows(manager, "重新填写意向信息"));
    }
}
