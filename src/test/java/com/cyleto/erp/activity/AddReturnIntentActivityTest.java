package com.cyleto.erp.activity;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J47: the intention refund form of a signing, filled from its row in my signings (after a failed negotiation, or for what a deposit left). */
@RunWith(RobolectricTestRunner.class)
public class AddReturnIntentActivityTest {
    private BackendServer server;
    private String intentionId;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void submit(Activity screen) {
        AppStart.tap(screen.findViewById(R.id.tvSubmit));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void refundFormIsSubmittedWithBalanceAndAttachment() throws Exception {
        // A signing made in the app whose negotiation failed: its intention money goes back.
        AppStart.dealTo(server, "sh_status_intention_money_form");
        intentionId = server.store().all("oa/shIntention").get(0).get("id").getAsString();
        Activity manager = Robolectric.buildActivity(SignManagerActivity.class).setup().get();
        assertTrue(AppStart.shows(manager, "填写意向退款单"));
        assertTrue(AppStart.clickRow(manager.getWindow().getDecorView(), "阳光花园3栋1单元101"));
        org.robolectric.android.controller.ActivityController<? extends Activity> opened = AppStart.openForm(AppStart.nextScreen());
        Activity refund = opened.get();
        assertEquals(AddReturnIntentActivity.class, refund.getClass());
        // The balance is required first: nothing is sent without it.
        submit(refund);
        assertEquals("请输入本单暂存公司余额", ShadowToast.getTextOfLatestToast());
        AppStart.fillRefund(refund);
        submit(refund);
        assertEquals("请选择上传附件", ShadowToast.getTextOfLatestToast());
        assertEquals("sh_status_intention_money_form", AppStart.dealStep(server));

        AppStart.addPicture(refund, 0);
        submit(refund);
        assertTrue(AppStart.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        AppStart.finished(opened);
        // The refund waits on its approval.
        assertEquals("sh_status_contract_audit_intention_refund", AppStart.dealStep(server));
        JsonObject intention = server.store().get("oa/shIntention", intentionId);
        assertEquals("50000", intention.get("backReceiptCompanyBalance").getAsString());
        assertEquals("6222000033334444", intention.get("backReceiptCard").getAsString());
        assertTrue(intention.get("backReceiptPhoto").getAsString().startsWith("/userfiles/"));
        refundShowsInFinance("阳光花园3栋1单元101", ",共计退款 50,000 元", "6222000033334444");
        // The signing's detail shows the refund.
        assertTrue(AppStart.shows(AppStart.fromMySigning("查看详情"), "退意向金"));
        // Refused, it comes back to me with what was sent, its attachment too: it is sent again as it was.
        AppStart.refuse(server, "意向退款", "待区域总审核退意向单", "金额有误", "sh_status_intention_money_form_again");
        Activity again = AppStart.fromMySigning("重新填写");
        EditText card = again.findViewById(R.id.etReceiptBankNum);
        assertTrue(AppStart.idleUntil(() -> "6222000033334444".equals(card.getText().toString())));
        ShadowToast.reset();
        submit(again);
        assertTrue(AppStart.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("sh_status_contract_audit_intention_refund", AppStart.dealStep(server));
        assertTrue(server.store().get("oa/shIntention", intentionId).get("backReceiptPhoto").getAsString().contains("/userfiles/"));
    }

    /** The refund shows in finance's refund list, and its detail shows what was typed. */
    private static void refundShowsInFinance(String house, String total, String card) throws Exception {
        Activity list = AppStart.open(AppStart.fromWork("意向金"));
        View root = list.getWindow().getDecorView();
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(root, "意向金退款")));
        assertTrue(AppStart.shows(list, house));
        assertTrue(AppStart.texts(root).contains(total));
        // The deal's intention is a row of both tabs: the refund's is opened.
        assertTrue(AppStart.clickRow(AppStart.page(list, com.cyleto.erp.fragment.IntentRefundListFragment.class), house));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, card));
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("退还意向金", "示范银行", "李四")));
        // Its attachment is shown.
        assertFalse(AppStart.texts(AppStart.page(detail, com.cyleto.erp.fragment.SignDetailIntentionGoldReturnInfoFrag.class)).contains("(暂无)"));
    }

    @Test
    public void theRefundReceiptOfAFailedDealIsSentWithItsAttachment() throws Exception {
        // A signing made in the app whose intention money refund both approvals passed: its receipt is asked of its agent.
        AppStart.dealTo(server, "wait_upload_intention_receipt_return");
        Activity manager = Robolectric.buildActivity(SignManagerActivity.class).setup().get();
        assertTrue(AppStart.shows(manager, "上传回执单"));
        assertTrue(AppStart.clickText(manager.getWindow().getDecorView(), "上传回执单"));
        Activity form = AppStart.open(AppStart.nextScreen());
        assertEquals(com.cyleto.erp.activity.fyActivity.YiXiangTuikuangInfoActivity.class, form.getClass());
        // Its title bar's back, title and 查看详情 stand in one row.
        assertTrue(AppStart.sideBySide(form.findViewById(R.id.back), form.findViewById(R.id.title)) && AppStart.sideBySide(form.findViewById(R.id.title), form.findViewById(R.id.right_tv)));
        type(form, R.id.ed_zcye, "20000");
        type(form, R.id.ed_fksx, "退还意向金");
        type(form, R.id.ed_fkje, "20000");
        AppStart.tap(form.findViewById(R.id.tv_fksj));
        AppStart.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_select));
        type(form, R.id.ed_fkfs, "银行转账");
        type(form, R.id.ed_skrmc, "李四");
        type(form, R.id.ed_skyhkhm, "李四");
        type(form, R.id.ed_skyh, "示范银行");
        type(form, R.id.ed_skyhzh, "6222000055556666");
        type(form, R.id.ed_mark, "客户放弃购买");
        AppStart.tap(form.findViewById(R.id.tv_submit));
        assertEquals("请选择附件", ShadowToast.getTextOfLatestToast());

        AppStart.addPicture(form, 0);
        // 提交 follows the attachment it asks for.
        assertTrue(AppStart.above(form.findViewById(R.id.flPicContent), form.findViewById(R.id.tv_submit)));
        // The screen takes a second press only a second later by the clock.
        Thread.sleep(1100);
        AppStart.tap(form.findViewById(R.id.tv_submit));
        assertTrue(AppStart.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        // The refund is done: the process ends, and the receipt is kept with the intention.
        assertEquals("done", AppStart.dealStep(server));
        JsonObject intention = server.store().all("oa/shIntention").get(0);
        assertEquals("sh_status_intention_refund_pass", intention.get("status").getAsString());
        JsonObject back = intention.getAsJsonObject("backIntention");
        assertEquals("20000", back.get("pay").getAsString());
        assertEquals("6222000055556666", back.get("card").getAsString());
        assertTrue(back.get("photo").getAsString().startsWith("/userfiles/"));
        // The refund's detail shows the refund form sent before (the intention's backReceipt), as the app reads it first.
        refundShowsInFinance("阳光花园3栋1单元101", ",共计退款 20,000 元", "6222000033334444");
    }

    @Test
    public void theRefundOfWhatADepositLeftIsRefusedAndSentAgain() throws Exception {
        // A signing made in the app whose deposit left 30000 of its intention money held: its refund, sent, waits on its first approver.
        AppStart.dealTo(server, "sh_status_leader_audit_intention__money_refund");
        AppStart.refuse(server, "意向退款", "项目总待确认退意向金", "账号有误", "sh_status_intention_money_refund_form");
        // It comes back to me with what was sent; the card is corrected.
        Activity refund = AppStart.fromMySigning("填写意向金退款单");
        assertEquals(AddReturnIntentActivity.class, refund.getClass());
        EditText card = refund.findViewById(R.id.etReceiptBankNum);
        assertTrue(AppStart.idleUntil(() -> "6222000033334444".equals(card.getText().toString())));
        assertEquals("30000", ((EditText) refund.findViewById(R.id.etLoanAccount)).getText().toString());
        card.setText("6222000077778888");
        ShadowToast.reset();
        submit(refund);
        assertTrue(AppStart.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        // Sent again, it goes back to its approver.
        assertEquals("sh_status_leader_audit_intention__money_refund", AppStart.dealStep(server));
        JsonObject back = server.store().all("oa/shEarnest").get(0).getAsJsonObject("backIntention");
        assertEquals("6222000077778888", back.get("card").getAsString());
        assertTrue(back.get("photo").getAsString().contains("/userfiles/"));
    }
}
