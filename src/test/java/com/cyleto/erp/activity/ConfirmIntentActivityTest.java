package com.cyleto.erp.activity;

import android.app.Activity;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J46: confirming the intention money of a signing, or adding to it, with the bank picker and the receipt photos. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmIntentActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
    }

    /** Opens the sign manager and the screen the row's button leads to. */
    private static Activity openFromMySignings(String button) throws Exception {
        Activity manager = Robolectric.buildActivity(SignManagerActivity.class).setup().get();
        assertTrue(AppStart.shows(manager, button));
        assertTrue(AppStart.clickText(manager.getWindow().getDecorView(), button));
        return AppStart.open(AppStart.nextScreen());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void submit(Activity screen) {
        AppStart.tap(screen.findViewById(R.id.tvSubmit));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void intentionMoneyRefusedIsConfirmedAgainWithBankAndReceiptPhotos() throws Exception {
        // The intention money of a signing made in the app is refused in 我的审批: it comes back to me to sign again.
        AppStart.dealTo(server, "sh_status_contract_audit_intention");
        String intentionId = server.store().all("oa/shIntention").get(0).get("id").getAsString();
        AppStart.refuse(server, "意向收款", "待区域总审核意向", "收据不清", "sh_status_upload_contract_receipt");
        Activity confirm = openFromMySignings("重新签署");
        assertEquals(ConfirmIntentActivity.class, confirm.getClass());
        assertTrue(AppStart.shows(confirm, "确认意向金"));
        // Sent back, its receipt still waits on finance: the detail's 意向金详情 reads it 待确认.
        assertTrue(AppStart.clickText(confirm.getWindow().getDecorView(), "查看详情"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "意向金详情"));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "意向金详情"));
        assertTrue(AppStart.shows(detail, "待确认"));
        // The form comes back with the receipt the signing gave; the amount is corrected.
        assertTrue(AppStart.shows(confirm, "招商银行"));
        android.widget.EditText amount = confirm.findViewById(R.id.etPayAccount);
        assertEquals("50000", amount.getText().toString());
        amount.setText("60000");
        ShadowToast.reset();
        submit(confirm);
        assertTrue(AppStart.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(confirm.isFinishing());
        // Signed again, it goes back to its approval.
        assertEquals("sh_status_contract_audit_intention", AppStart.dealStep(server));
        JsonObject intention = server.store().get("oa/shIntention", intentionId);
        assertEquals("60000", intention.get("receiptPayMoney").getAsString());
        assertEquals("招商银行", intention.get("receiptBeneficiaryBank").getAsString());
        assertEquals("2", intention.get("receiptPayMethod").getAsString());
        assertTrue(intention.get("contractPhoto").getAsString().contains("/userfiles/"));
        assertTrue(intention.get("receiptPhoto").getAsString().contains("/userfiles/"));
    }

    @Test
    public void addedIntentionMoneyRefusedIsFilledAgainAndPassesBothApprovals() throws Exception {
        // A signing made in the app whose intention money finance confirmed: its detail offers to add to it.
        AppStart.dealTo(server, "sh_status_fin_confirm_success");
        String intentionId = server.store().all("oa/shIntention").get(0).get("id").getAsString();
        Activity detail = openFromMySignings("查看详情");
        assertTrue(AppStart.shows(detail, "追加意向金"));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "追加意向金"));
        org.robolectric.android.controller.ActivityController<? extends Activity> opened = AppStart.openForm(AppStart.nextScreen());
        Activity add = opened.get();
        assertEquals(NewAddIntentActivity.class, add.getClass());
        // The contract photo of the signing is there; the receipt of the money added is photographed.
        AppStart.fillReceipt(add);
        AppStart.addPicture(add, 1);
        ShadowToast.reset();
        submit(add);
        assertTrue(AppStart.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        AppStart.finished(opened);
        assertEquals("sh_status_contract_audit_add_brokerage", AppStart.dealStep(server));
        JsonObject intention = server.store().get("oa/shIntention", intentionId);
        assertEquals("50000", intention.get("addReceiptPayMoney").getAsString());
        assertTrue(intention.get("addReceiptPhoto").getAsString().startsWith("/userfiles/"));
        // Its approver sees the money added in 佣金收款 and refuses it: it comes back to me to fill again.
        Activity approvals = AppStart.fromWaitApproval("佣金收款");
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(approvals.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("待区域总审核合同签约", "50,000元"))));
        AppStart.refuse(server, "佣金收款", "待区域总审核合同签约", "收据不清", "sh_status_write_add_brokerage_again");
        // 二手流程 in 我的审批 lists it as mine to fill again.
        Activity chain = AppStart.fromWaitApproval("二手流程");
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(chain.getWindow().getDecorView(), "合同签约单驳回重新编辑")));
        Activity again = AppStart.open(AppStart.nextScreen());
        assertEquals(NewAddIntentActivity.class, again.getClass());
        // The form comes back with the receipt sent; the amount is corrected.
        assertTrue(AppStart.shows(again, "招商银行"));
        android.widget.EditText amount = again.findViewById(R.id.etPayAccount);
        assertEquals("50000", amount.getText().toString());
        amount.setText("40000");
        ShadowToast.reset();
        submit(again);
        assertTrue(AppStart.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("40000", server.store().get("oa/shIntention", intentionId).get("addReceiptPayMoney").getAsString());
        // Both approvals passed, the deal waits on its negotiation again.
        AppStart.dealTo(server, "sh_status_fin_confirm_success");
        assertEquals("sh_status_fin_confirm_success", server.store().get("oa/shIntention", intentionId).get("status").getAsString());
    }
}
