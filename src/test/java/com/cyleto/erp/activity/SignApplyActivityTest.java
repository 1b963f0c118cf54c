/*
 * Drives the app's signing review screen against a backend that each test starts and logs in to.
 * The review helper moves a three-party signing to its contract audit on the server, opens 签约管理's
 * 签约数据 tab, taps 签约审核 and checks that the screen shows 三方已到场 and the viewing's number. Each test
 * then submits a result there and checks either the stored deal report or the list. The review
 * helper reads the server's store, so it works only after setUp has run, and tearDown stops the
 * server after each test.
 */
package com.cyleto.erp.activity;

import android.app.Activity;
import android.widget.EditText;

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

    /** 签约管理's 签约数据 tab. */
    private static Activity signingData() throws Exception {
        Activity manager = AppStart.open(AppStart.fromWork("签约管理"));
        // The tab click is retried while the looper idles, since the tabs may not be drawn right
        // after the screen opens.
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(manager.findViewById(R.id.magicIndicator), "签约数据")));
        return manager;
    }

    /** The review of the three-party signing started in the app, which waits on it in 签约数据. */
    private Activity review() throws Exception {
        AppStart.thirdPartyTo(server, "sign_contract_audit");
        Activity manager = signingData();
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(manager.getWindow().getDecorView(), "签约审核")));
        Activity screen = AppStart.open(AppStart.nextScreen());
        assertEquals(SignApplyActivity.class, screen.getClass());
        assertTrue(AppStart.shows(screen, "三方已到场"));
        // It names the viewing it was signed on by its number.
        assertEquals(RecordStore.str(server.store().all("oa/houseLook").get(0), "sn"), AppStart.after(screen.getWindow().getDecorView(), "带看编号"));
        return screen;
    }

    @Test
    public void agreeingWithASignStatusSubmitsTheReview() throws Exception {
        Activity screen = review();
        // The report is fetched before submitting and read again afterwards, so the checks below
        // expect the store to change this same object.
        JsonObject reviewed = server.store().all("oa/shDealReport").get(0);
        AppStart.tap(screen.findViewById(R.id.tvConfirm));
        // Confirming before any result is chosen is refused with this toast, and the screen stays
        // open.
        assertEquals("请选择审批结果", ShadowToast.getTextOfLatestToast());
        // Idling the main looper runs what that refusal queued before the next taps.
        ShadowLooper.idleMainLooper();
        assertTrue(AppStart.clickText(screen.findViewById(R.id.stlApplyResult), "同意"));
        // The sign status picked here is what the checks below expect stored as signFlag "1".
        assertTrue(AppStart.clickText(screen.findViewById(R.id.stlSignStatus), "已签约"));
        ((EditText) screen.findViewById(R.id.etApplyOther)).setText("合同齐全");
        AppStart.tap(screen.findViewById(R.id.tvConfirm));
        assertTrue(AppStart.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(screen.isFinishing());
        assertEquals("1", RecordStore.str(reviewed, "signFlag"));
        assertTrue(reviewed.getAsJsonArray("history").toString().contains("合同齐全"));
        // Agreed, the signing asks its agent to complete its signing info.
        assertEquals("sign_contract_agree_yes", AppStart.dealStep(server));
    }

    @Test
    public void aRefusedSigningEndsAndItsRowSaysSo() throws Exception {
        Activity screen = review();
        // With 驳回 chosen, no sign status is picked, and the submit still succeeds.
        assertTrue(AppStart.clickText(screen.findViewById(R.id.stlApplyResult), "驳回"));
        ((EditText) screen.findViewById(R.id.etApplyOther)).setText("合同缺页");
        AppStart.tap(screen.findViewById(R.id.tvConfirm));
        assertTrue(AppStart.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        // The tab is opened again, so its list is loaded after the refusal.
        Activity manager = signingData();
        assertTrue(AppStart.shows(manager, "稽核上传审核未通过"));
        // The refused signing's row shows both its failed review status and 已完成.
        assertTrue(AppStart.texts(manager.getWindow().getDecorView()).contains("已完成"));
    }
}
