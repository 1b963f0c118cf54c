package com.cyleto.erp.activity;

import android.app.Activity;
import android.content.Intent;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;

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

/** J44: setting whether the customer signed an agreed three-party signing, as its detail's 设置签约 opens it. */
@RunWith(RobolectricTestRunner.class)
public class SignThirdSetSignStatusActivityTest {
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
    public void theCustomerIsSetAsNotSigned() throws Exception {
        String id = AppStart.seed(server, "oa/shDealReport", "{houseName:'阳光花园3-303', remarks:'买方未到场', procInsId:'p3'}").get("id").getAsString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignThirdSetSignStatusActivity.class).putExtra("itemId", id).putExtra("id", "p3");
        Activity screen = AppStart.open(intent);
        assertTrue(AppStart.shows(screen, "未签约"));
        screen.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请选择客户是否签约", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        assertTrue(AppStart.clickText(screen.findViewById(R.id.stlSignStatus), "未签约"));
        screen.findViewById(R.id.tvConfirm).performClick();
        assertTrue(AppStart.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(screen.isFinishing());
        assertEquals("0", RecordStore.str(server.store().get("oa/shDealReport", id), "signFlag"));
    }
}
