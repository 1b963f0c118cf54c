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

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J44: reviewing a three-party signing (签约审核 签三方): agreeing sets whether the customer signed. */
@RunWith(RobolectricTestRunner.class)
public class SignApplyActivityTest {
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
    public void agreeingWithASignStatusSubmitsTheReview() throws Exception {
        String id = AppStart.seed(server, "oa/shDealReport", "{houseName:'阳光花园8-808', remarks:'三方已到场', procInsId:'p8'}").get("id").getAsString();
        AppStart.seed(server, "act/task", "{status:'open', taskName:'签三方审核', procInsId:'p8', resource:'oa/shDealReport', businessId:'" + id + "'}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignApplyActivity.class).putExtra("itemId", id).putExtra("formTag", "SignDataListWrapper");
        Activity screen = AppStart.open(intent);
        assertTrue(AppStart.shows(screen, "三方已到场"));
        screen.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请选择审批结果", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        assertTrue(AppStart.clickText(screen.findViewById(R.id.stlApplyResult), "同意"));
        assertTrue(AppStart.clickText(screen.findViewById(R.id.stlSignStatus), "已签约"));
        ((EditText) screen.findViewById(R.id.etApplyOther)).setText("合同齐全");
        screen.findViewById(R.id.tvConfirm).performClick();
        assertTrue(AppStart.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(screen.isFinishing());
        JsonObject reviewed = server.store().get("oa/shDealReport", id);
        assertEquals(RecordStore.PASSED, RecordStore.str(reviewed, "status"));
        assertEquals("1", RecordStore.str(reviewed, "signFlag"));
        assertTrue(reviewed.getAsJsonArray("history").toString().contains("合同齐全"));
    }
}
