package com.cyleto.erp.activity;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J79, J80: approving workflow items from 我的审批's lists. */
@RunWith(RobolectricTestRunner.class)
public class CommWaitApprovalListActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void agreedPaymentMovesToTheHistory() throws Exception {
        // A colleague's payment as its form (J68) submits it.
        JsonObject applicant = server.store().get("sys/user", "7d793037a0760186574b0282f2f435e7");
        JsonObject payment = server.store().save("oa/paymentApply", new JsonParser().parse("{totleAmount:'300',accountType:'1',type:'2',"
                + "payeeName:'文具店',accountInformation:'13800000001',reason:'购买文具',appliDate:'2026-12-14 10:00:00'}").getAsJsonObject(), RecordStore.str(applicant, "id"));
        server.store().openTask("oa/paymentApply", payment, applicant);
        AppStart.logIn("13800000001", "123456");

        Activity list = AppStart.fromWaitApproval("付款审批");
        assertTrue(AppStart.shows(list, "300元(公账转账)"));
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains("李经纪"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "300元(公账转账)"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "文具店"));
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).contains("购买文具"));
        AppStart.approve(detail, "同意", "同意付款");
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(RecordStore.PASSED, RecordStore.str(server.store().get("oa/paymentApply", RecordStore.str(payment, "id")), "status"));
        assertTrue(AppStart.shows(list, "共计0条记录"));
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "审批历史"));
        assertTrue(AppStart.shows(list, "已同意"));
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains("李经纪"));
    }

    @Test
    public void rejectedLoanLeavesThePendingList() throws Exception {
        // A colleague's personal loan as its form (J69) sends it for approval.
        JsonObject applicant = server.store().get("sys/user", "7d793037a0760186574b0282f2f435e7");
        JsonObject loan = server.store().save("oa/borrowMoney", new JsonParser().parse("{objType:'1',objTypeLabel:'个人',totalAmount:'5000'}").getAsJsonObject(), RecordStore.str(applicant, "id"));
        server.store().openTask("oa/borrowMoney", loan, applicant);
        AppStart.logIn("13800000001", "123456");

        Activity list = AppStart.fromWaitApproval("借款审批");
        assertTrue(AppStart.shows(list, "个人借款"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "个人借款"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "5000"));
        AppStart.approve(detail, "驳回", "金额过大");
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(RecordStore.REJECTED, RecordStore.str(server.store().get("oa/borrowMoney", RecordStore.str(loan, "id")), "status"));
        assertTrue(AppStart.shows(list, "共计0条记录"));
    }

    @Test
    public void rejectedPriceChangeShowsRejectedInTheHistory() throws Exception {
        // A colleague's price change of a house, as the house's price change form saves it.
        JsonObject applicant = server.store().get("sys/user", "7d793037a0760186574b0282f2f435e7");
        JsonObject change = server.store().save("oa/housePriceChange", new JsonParser().parse("{shHouse:{id:'2c3d4e5f60718293a4b5c6d7e8f90123',"
                + "sn:'SH0001',sourceName:'阳光花园3栋1单元101'},originalTotlePrice:'320',originalUnitPrice:'3.6',totlePrice:'330',unitPrice:'3.71'}")
                .getAsJsonObject(), RecordStore.str(applicant, "id"));
        server.store().openTask("oa/housePriceChange", change, applicant);
        AppStart.logIn("13800000001", "123456");

        Activity list = AppStart.fromWaitApproval("房价变更");
        assertTrue(AppStart.shows(list, "阳光花园3栋1单元101"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "阳光花园3栋1单元101"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "330万元/套"));
        AppStart.approve(detail, "驳回", "价格偏高");
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(RecordStore.REJECTED, RecordStore.str(server.store().get("oa/housePriceChange", RecordStore.str(change, "id")), "status"));
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "审批历史"));
        assertTrue(AppStart.shows(list, "已驳回"));
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains("李经纪"));
    }

    @Test
    public void repaymentIsConfirmedReceivedAtTheCashierStep() throws Exception {
        // A colleague's repayment of a loan, come to the cashier's step (its status as the server names it).
        JsonObject applicant = server.store().get("sys/user", "7d793037a0760186574b0282f2f435e7");
        JsonObject repayment = server.store().save("oa/backMoneyApply", new JsonParser().parse("{repaymentAmount:'2000',remarks:'归还差旅借款',"
                + "borrowMoney:{sn:'JK0001',objType:'1',objTypeLabel:'个人',totalAmount:'5000',returnAmount:'0',surplusAmount:'5000'}}")
                .getAsJsonObject(), RecordStore.str(applicant, "id"));
        server.store().openTask("oa/backMoneyApply", repayment, applicant);
        repayment.addProperty("status", "oa_cashier_approver");
        AppStart.logIn("13800000001", "123456");

        Activity list = AppStart.fromWaitApproval("还款审批");
        assertTrue(AppStart.shows(list, "2000元"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "2000元"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "JK0001"));
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).contains("归还差旅借款"));
        // The cashier approves (审批) where others agree, and cannot reject.
        TextView agree = detail.findViewById(R.id.tvAgree);
        assertEquals("审批", agree.getText().toString());
        assertFalse(detail.findViewById(R.id.tvReject).isShown());
        agree.performClick();
        Activity payout = AppStart.open(AppStart.nextScreen());
        payout.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请选择收款凭证", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        AppStart.addPicture(payout, 0);
        ((EditText) payout.findViewById(R.id.etOther)).setText("已收到还款");
        payout.findViewById(R.id.tvConfirm).performClick();
        assertTrue(AppStart.idleUntil(payout::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject stored = server.store().get("oa/backMoneyApply", RecordStore.str(repayment, "id"));
        assertEquals(RecordStore.PASSED, RecordStore.str(stored, "status"));
        assertFalse(RecordStore.str(stored, "collectFile").isEmpty());
        assertTrue(detail.isFinishing());
        assertTrue(AppStart.shows(list, "共计0条记录"));
    }

    @Test
    public void fundsTransferIsPaidOutInFullFromItsOwnAccount() throws Exception {
        // A colleague's transfer out of one of the company's accounts, as its form (J69) saves it, come to the cashier's step.
        JsonObject applicant = server.store().get("sys/user", "7d793037a0760186574b0282f2f435e7");
        JsonObject transfer = new JsonParser().parse("{allotMoney:'50000',intoBankName:'中国银行',intoBankCard:'6217000011112222',remarks:'门店备用金'}").getAsJsonObject();
        JsonObject bank = server.store().all("sys/beneficiaryBank").get(0);
        transfer.add("outBeneficiaryBank", bank.deepCopy());
        transfer = server.store().save("sys/allotMoneyApply", transfer, RecordStore.str(applicant, "id"));
        server.store().openTask("sys/allotMoneyApply", transfer, applicant);
        transfer.addProperty("applyState", "oa_cashier_approver");
        AppStart.logIn("13800000001", "123456");

        Activity list = AppStart.fromWaitApproval("资金调拨");
        assertTrue(AppStart.shows(list, "50,000元"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "50,000元"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "6217000011112222"));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "全部放款"));
        Activity payout = AppStart.open(AppStart.nextScreen());
        // The money leaves from the transfer's own account.
        assertEquals(RecordStore.str(bank, "card"), ((TextView) payout.findViewById(R.id.tvBankNum)).getText().toString());
        payout.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请选择放款日期", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        payout.findViewById(R.id.tvLoanTime).performClick();
        assertTrue(AppStart.clickInDialog("确定"));
        ShadowLooper.idleMainLooper();
        AppStart.addPicture(payout, 0);
        ((EditText) payout.findViewById(R.id.etOther)).setText("已转出");
        payout.findViewById(R.id.tvSubmit).performClick();
        assertTrue(AppStart.idleUntil(payout::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject stored = server.store().get("sys/allotMoneyApply", RecordStore.str(transfer, "id"));
        assertEquals(RecordStore.PASSED, RecordStore.str(stored, "status"));
        assertFalse(RecordStore.str(stored, "outTime").isEmpty());
        assertFalse(RecordStore.str(stored, "photo").isEmpty());
        assertTrue(AppStart.shows(list, "共计0条记录"));
    }

    @Test
    public void offsetWithItsDifferenceReturnedIsConfirmedByTheCashier() throws Exception {
        // A colleague's offset whose advance exceeded the spending (the difference comes back), come to the cashier's step.
        JsonObject applicant = server.store().get("sys/user", "7d793037a0760186574b0282f2f435e7");
        JsonObject offset = server.store().save("oa/reverseApply", new JsonParser().parse("{reverseTotleAmount:'3000',reverseAmount:'2500',"
                + "backAmount:'500',repairAmount:'0',applyDate:'2026-12-14',remarks:'差旅冲账'}").getAsJsonObject(), RecordStore.str(applicant, "id"));
        server.store().openTask("oa/reverseApply", offset, applicant);
        offset.addProperty("status", "oa_cashier_approver");
        AppStart.logIn("13800000001", "123456");

        Activity list = AppStart.fromWaitApproval("冲账审批");
        assertTrue(AppStart.shows(list, "3,000元"));
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains("李经纪"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "3,000元"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "李经纪"));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "已收到票据"));
        ShadowLooper.idleMainLooper();
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        // Whether the difference came back must be told.
        confirm.findViewById(R.id.tvConfirm).performClick();
        assertEquals("审批内容不能为空", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        assertTrue(AppStart.clickText(confirm.getWindow().getDecorView(), "差额已全退回"));
        ((EditText) confirm.findViewById(R.id.etInput)).setText("票据齐全");
        confirm.findViewById(R.id.tvConfirm).performClick();
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(RecordStore.PASSED, RecordStore.str(server.store().get("oa/reverseApply", RecordStore.str(offset, "id")), "status"));
    }
}
