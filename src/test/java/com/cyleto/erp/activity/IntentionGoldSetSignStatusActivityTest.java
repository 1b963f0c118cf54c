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
    public void theSignStatusOfAnAgreedIntentionIsSetFromItsDetail() throws Exception {
        String id = AppStart.seed(server, "oa/shIntention", "{houseName:'阳光花园9-909', procInsId:'p9'}").get("id").getAsString();
        AppStart.seed(server, "act/task", "{startUserId:'9e107d9d372bb6826bd81d3542a419d6', house:{sourceName:'阳光花园9-909', sn:'S9'},"
                + " businessType:'2', businessTypeLabel:'定金', status:'sign_contract_agree_no', statusLabel:'审核通过',"
                + " resource:'oa/shIntention', businessId:'" + id + "', processInstanceId:'p9'}");
        View all = SignManagerActivityTest.openTab("签约数据", 1);
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(all, "阳光花园9-909")));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertEquals(SignDetailActivity.class, detail.getClass());
        assertTrue(AppStart.shows(detail, "设置签约"));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "设置签约"));
        Activity screen = AppStart.open(AppStart.nextScreen());
        assertEquals(IntentionGoldSetSignStatusActivity.class, screen.getClass());
        assertTrue(AppStart.shows(screen, "已签约"));
        screen.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请选择客户是否签约", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        assertTrue(AppStart.clickText(screen.findViewById(R.id.stlSignStatus), "已签约"));
        screen.findViewById(R.id.tvSubmit).performClick();
        assertTrue(AppStart.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(screen.isFinishing());
        JsonObject signed = server.store().get("oa/shIntention", id);
        assertEquals("1", RecordStore.str(signed, "signFlag"));
    }
}
