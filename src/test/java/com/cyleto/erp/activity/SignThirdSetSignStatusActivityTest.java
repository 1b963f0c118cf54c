/*
 * Drives the app under Robolectric against a backend started for each test, to check that a
 * three-party signing whose 签约审核 was refused can then be marked as not signed. setUp starts the
 * backend and logs in, and tearDown stops it. The test first refuses the review through its
 * screen, which moves the stored report's status. It then reopens 签约管理 and follows the detail's
 * 设置签约 button into SignThirdSetSignStatusActivity. There it checks that confirming with no choice
 * is refused and that the chosen value is saved on the same report.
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

/** J44: setting whether the customer signed a refused three-party signing, as its detail's 设置签约 opens it. */
@RunWith(RobolectricTestRunner.class)
public class SignThirdSetSignStatusActivityTest {
    /**
     * Backend started in setUp and stopped in tearDown; the test reads its record store to see
     * what the app submitted.
     */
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
    public void aRefusedSigningIsSetAsNotSigned() throws Exception {
        // A three-party signing started in the app, its review (签约审核) refused.
        AppStart.thirdPartyTo(server, "sign_contract_audit");
        // This report object is read again at the end without being fetched anew, so the
        // assertions expect the store to update it in place.
        JsonObject report = server.store().all("oa/shDealReport").get(0);
        Activity manager = AppStart.open(AppStart.fromWork("签约管理"));
        // The tab strip loads after the screen opens, so the click is wrapped in idleUntil, whose
        // result must come back true.
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(manager.findViewById(R.id.magicIndicator), "签约数据")));
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(manager.getWindow().getDecorView(), "签约审核")));
        Activity review = AppStart.open(AppStart.nextScreen());
        // Choosing 驳回 with a reason typed into etApplyOther, then confirming, refuses the review.
        assertTrue(AppStart.clickText(review.findViewById(R.id.stlApplyResult), "驳回"));
        ((EditText) review.findViewById(R.id.etApplyOther)).setText("买方未到场");
        AppStart.tap(review.findViewById(R.id.tvConfirm));
        assertTrue(AppStart.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        // The refusal leaves the report at sign_contract_agree_no, the state whose detail is
        // expected to offer 设置签约.
        assertEquals("sign_contract_agree_no", RecordStore.str(report, "status"));
        // The refused signing's detail in 签约数据 offers 设置签约.
        Activity data = AppStart.open(AppStart.fromWork("签约管理"));
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(data.findViewById(R.id.magicIndicator), "签约数据")));
        // My signings list the ones still open: the refused one is in 签约数据 alone.
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(data.getWindow().getDecorView(), "查看详情")));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "设置签约"));
        // The detail carries the signing's house address, its code and the price written with
        // thousands separators.
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("阳光花园3栋1单元101", "FC0101", "3,200,000")));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "设置签约"));
        Activity screen = AppStart.open(AppStart.nextScreen());
        assertEquals(SignThirdSetSignStatusActivity.class, screen.getClass());
        assertTrue(AppStart.shows(screen, "三方已到场"));
        AppStart.tap(screen.findViewById(R.id.tvConfirm));
        // Confirming before either choice is picked is refused with this toast, and the screen
        // stays open for the pick below.
        assertEquals("请选择客户是否签约", ShadowToast.getTextOfLatestToast());
        // Lets queued main-thread work run before the status strip is clicked.
        ShadowLooper.idleMainLooper();
        assertTrue(AppStart.clickText(screen.findViewById(R.id.stlSignStatus), "未签约"));
        AppStart.tap(screen.findViewById(R.id.tvConfirm));
        assertTrue(AppStart.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(screen.isFinishing());
        // 未签约 is saved as signFlag "0" on the same report.
        assertEquals("0", RecordStore.str(report, "signFlag"));
    }
}
