/*
 * Checks the review screen for an intention signing, reached from 签约管理 through its 签约数据 tab and
 * 签约审核 entry once the backend has moved the deal to sign_contract_audit. The screen is checked in
 * order: it refuses to submit until a result is picked, then until a remark with real text is
 * given. Only then is the review sent. The stored record then shows the refusal and the remark in
 * its history, and the screen closes.
 */
package com.cyleto.erp.activity;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.cyleto.erp.view.comm.SelectTypeLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** J44: reviewing an intention signing (签约审核 意向): a result and a remark are sent. */
@RunWith(RobolectricTestRunner.class)
public class IntentionGoldApplyActivityTest {
    private BackendServer server;
    private String id;
    private Activity screen;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
        // A signing started in the app (发起签约) waits on its review, offered in 签约数据.
        AppStart.dealTo(server, "sign_contract_audit");
        // The first oa/shIntention record's id, read after dealTo, is kept so the test can fetch
        // that record again once the review is sent.
        id = server.store().all("oa/shIntention").get(0).get("id").getAsString();
        Activity manager = AppStart.open(AppStart.fromWork("签约管理"));
        // The 签约数据 tab must be chosen first, since 签约审核 is only looked for in the window after
        // that click succeeds.
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(manager.findViewById(R.id.magicIndicator), "签约数据")));
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(manager.getWindow().getDecorView(), "签约审核")));
        screen = AppStart.open(AppStart.nextScreen());
        assertEquals(IntentionGoldApplyActivity.class, screen.getClass());
    }

    /** Presses submit; the bound click handler takes the next press only once the main looper has run. */
    private void submit() {
        AppStart.tap(screen.findViewById(R.id.tvSubmit));
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void rejectingWithARemarkSubmitsTheReviewOnceResultAndRemarkAreGiven() throws Exception {
        // The result tiles come in a fixed order, and index 0 must read 驳回, so tapping
        // results.get(0) later picks a rejection.
        List<TextView> results = ((SelectTypeLayout) screen.findViewById(R.id.stlApplyResult)).getChilds();
        assertEquals("驳回", results.get(0).getText().toString());
        submit();
        assertEquals("请选择审批结果", ShadowToast.getTextOfLatestToast());
        AppStart.tap(results.get(0));
        // The picked tile stands apart from the others.
        assertNotEquals(results.get(1).getCurrentTextColor(), results.get(0).getCurrentTextColor());
        ((EditText) screen.findViewById(R.id.etApplyOther)).setText("  ");
        submit();
        assertEquals("请输入审批备注", ShadowToast.getTextOfLatestToast());
        // The deal still sits at sign_contract_audit, which shows that neither refused press
        // reached the backend.
        assertEquals("sign_contract_audit", AppStart.dealStep(server));

        ((EditText) screen.findViewById(R.id.etApplyOther)).setText("合同信息不全");
        submit();
        assertTrue(AppStart.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        JsonObject record = server.store().get("oa/shIntention", id);
        // Refused, the signing ends there.
        assertEquals("sign_contract_agree_no", record.get("status").getAsString());
        // The remark is searched for in the whole history array as JSON text, so it can sit in any
        // entry.
        assertTrue(record.getAsJsonArray("history").toString().contains("合同信息不全"));
        assertTrue(screen.isFinishing());
    }
}
