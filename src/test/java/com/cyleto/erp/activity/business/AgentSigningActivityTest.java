package com.cyleto.erp.activity.business;

import android.app.Activity;
import android.widget.TextView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.cyleto.erp.activity.SignManagerActivity;
import com.google.gson.JsonObject;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J45: the agency signing of an intention, opened from its row in my signings. */
@RunWith(RobolectricTestRunner.class)
public class AgentSigningActivityTest {
    private BackendServer server;
    private String intentionId;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
        intentionId = AppStart.seed(server, "oa/shIntention", "{procInsId:'p1', houseName:'阳光花园3栋1单元101', deposit:'50000',"
                + " status:'sh_status_intention_sign_seccess'}").get("id").getAsString();
        AppStart.seed(server, RecordStore.TASKS, "{startUserId:'5d41402abc4b2a76b9719d911017c592', resource:'oa/shIntention',"
                + " businessId:'" + intentionId + "', house:{sourceName:'阳光花园3栋1单元101', sn:'SH0001'}, dealTypeLabel:'买卖', businessType:'2',"
                + " status:'sh_status_intention_sign_seccess', statusLabel:'意向信息操作成功', processInstanceId:'p1', procInsId:'p1'}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void submit(Activity screen) {
        screen.findViewById(R.id.tv_submit).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void agencyNotSignedIsSubmittedFromMySigningsRow() throws Exception {
        Activity manager = Robolectric.buildActivity(SignManagerActivity.class).setup().get();
        assertTrue(AppStart.shows(manager, "填写意向金信息"));
        assertTrue(AppStart.clickText(manager.getWindow().getDecorView(), "填写意向金信息"));
        Activity signing = AppStart.open(AppStart.nextScreen());
        assertEquals(AgentSigningActivity.class, signing.getClass());
        // The payment method defaults to the first of the dictionary.
        TextView payMethod = signing.findViewById(R.id.tv_fkfs);
        assertTrue(AppStart.idleUntil(() -> payMethod.getText().length() > 0));
        assertEquals("代理签署", ((TextView) signing.findViewById(R.id.title)).getText().toString());
        // Signed: the contract photo is required first, and nothing is sent.
        assertTrue(AppStart.clickText(signing.getWindow().getDecorView(), "是"));
        submit(signing);
        assertEquals("请选择上传合同图片", ShadowToast.getTextOfLatestToast());
        assertFalse(server.store().get("oa/shIntention", intentionId).has("history"));
        // Not signed: sent without photos.
        assertTrue(AppStart.clickText(signing.getWindow().getDecorView(), "否"));
        submit(signing);
        assertTrue(AppStart.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(signing.isFinishing());
        JsonObject intention = server.store().get("oa/shIntention", intentionId);
        assertEquals(RecordStore.REJECTED, intention.get("status").getAsString());
        assertTrue(intention.getAsJsonArray("history").toString().contains("\"flag\":\"0\""));
    }
}
