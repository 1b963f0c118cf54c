/*
 * Exercises the approver's side of many workflows reached from 我的审批. A record reaches a pending
 * list either through an applicant's own form, driven after logging in with the applicant's
 * account, or by saving it straight into the backend store and opening an approval task on it. The
 * approver's account is then logged in, the workflow's list opened, and a row's detail agreed,
 * rejected or assigned; the test checks the stored status, the list's record count and the 审批历史
 * tab. Several workflows go on to a cashier step, where a form with a date, a voucher picture and
 * a remark completes them. Each login decides whose view every following screen opens under, so
 * their order matters throughout.
 */
package com.cyleto.erp.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.support.v7.widget.RecyclerView;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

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
        // No one is logged in here: each test logs in the account that must act first, applicant
        // or approver.
        server = AppStart.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Agrees the record's row in the entry of 我的审批; gives the list, showing the row again at the cashier's step it goes on to. */
    private static Activity agreedToTheCashier(String entry, String row, JsonObject record) throws Exception {
        // The record passed in is read after the decision, so it is expected to show the cashier
        // step without fetching it again.
        Activity list = AppStart.decide(entry, row, "同意", "同意");
        assertEquals("oa_cashier_approver", RecordStore.str(record, "status"));
        // Just over a second passes before the list is used again, matching the one-second gap the
        // screens need between presses; the row is then expected back for the cashier step.
        Thread.sleep(1100);
        assertTrue(AppStart.shows(list, row));
        return list;
    }

    /** 李经纪's personal loan through its form (J67), waiting on 王经理, who is logged in. */
    private JsonObject appliedLoan() throws Exception {
        // Logs in the applicant, sends the loan through the form, then switches back to the
        // approver; the loan is read as the first borrowMoney record.
        AppStart.logIn("13800000002", "123456");
        AppStart.applyForLoan();
        AppStart.logIn("13800000001", "123456");
        return server.store().all("oa/borrowMoney").get(0);
    }

    @Test
    public void agreedPaymentMovesToTheHistory() throws Exception {
        // 李经纪's payment through its form (J68).
        AppStart.logIn("13800000002", "123456");
        AddPayApplyActivityTest.applyForPayment();
        JsonObject payment = server.store().all("oa/paymentApply").get(0);
        AppStart.logIn("13800000001", "123456");

        // The pending row is labelled by amount and payment kind and also names the applicant.
        Activity list = AppStart.fromWaitApproval("付款审批");
        assertTrue(AppStart.shows(list, "300元(公账转账)"));
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains("李经纪"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "300元(公账转账)"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "文具店"));
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("购买文具", "李经纪", "二手房部", "支付宝")));
        // Agreeing is expected to close the detail with a success toast, mark the record PASSED
        // and empty the pending list; the history tab then shows it as agreed.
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
    public void goingOutIsAssignedToAColleague() throws Exception {
        // 李经纪's going-out through its form (J62).
        AppStart.logIn("13800000002", "123456");
        AppStart.applyToGoOut("拜访业主");
        AppStart.logIn("13800000001", "123456");

        Activity list = AppStart.fromWaitApproval("外出审批");
        Activity detail = AppStart.openRow(list, "李经纪");
        assertTrue(AppStart.shows(detail, "拜访业主"));
        // The assign button hands the task to another colleague instead of deciding it; afterwards
        // the pending count is zero because the logged-in approver no longer holds the task.
        AppStart.tap(detail.findViewById(R.id.tvDesignate));
        AppStart.assignTo("陈助理");
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("指派成功", ShadowToast.getTextOfLatestToast());
        // 陈助理's id.
        assertEquals("9e107d9d372bb6826bd81d3542a419d6", RecordStore.str(server.store().tasks("oa/goingOut", RecordStore.str(server.store().all("oa/goingOut").get(0), "id"), true).get(0), "assignee"));
        // It now waits on 陈助理 alone.
        assertTrue(AppStart.shows(list, "共计0条记录"));
    }

    @Test
    public void rejectedLoanLeavesThePendingList() throws Exception {
        JsonObject loan = appliedLoan();

        Activity list = AppStart.fromWaitApproval("借款审批");
        assertTrue(AppStart.shows(list, "个人借款"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "个人借款"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "5000"));
        // The detail must show the loan's serial number, read from the stored record rather than
        // fixed, along with the other values listed.
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList(RecordStore.str(loan, "sn"), "李经纪", "二手房部", "差旅借款", "银行转账", "张三")));
        // Rejecting sets REJECTED instead of PASSED and likewise removes the row from the pending
        // list.
        AppStart.approve(detail, "驳回", "金额过大");
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(RecordStore.REJECTED, RecordStore.str(server.store().get("oa/borrowMoney", RecordStore.str(loan, "id")), "status"));
        assertTrue(AppStart.shows(list, "共计0条记录"));
    }

    @Test
    public void loansAreNarrowedToTheDaysApplied() throws Exception {
        // Two pending loans, created today and ten days earlier, both at nine o'clock; the list
        // shows both, and the rows' createDate text tells which one the filter keeps.
        String today = java.time.LocalDate.now() + " 09:00:00", earlier = java.time.LocalDate.now().minusDays(10) + " 09:00:00";
        pending("oa/borrowMoney", "{objType:'1',objTypeLabel:'个人',totalAmount:'5000',createDate:'" + today + "'}");
        pending("oa/borrowMoney", "{objType:'1',objTypeLabel:'个人',totalAmount:'800',createDate:'" + earlier + "'}");
        AppStart.logIn("13800000001", "123456");

        Activity list = AppStart.fromWaitApproval("借款审批");
        assertTrue(AppStart.shows(list, "共计2条记录"));
        AppStart.openFilter(list.getWindow().getDecorView());
        // The filter container holds one child per tab: child 0 serves the pending list, as here,
        // while the history tab's filter is child 1.
        android.view.View filter = ((android.view.ViewGroup) list.findViewById(R.id.flFilterRightContent)).getChildAt(0);
        // Applied from today on, as the day picker first offers.
        AppStart.tap(filter.findViewById(R.id.tvApplyStartTime));
        // Confirming the date dialog as first offered sets the start to today, so only the loan
        // created today should remain.
        assertTrue(AppStart.clickInDialog("确定"));
        ShadowLooper.idleMainLooper();
        AppStart.tap(filter.findViewById(R.id.tvCommit));
        assertTrue(AppStart.shows(list, "共计1条记录"));
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains(today));
        assertFalse(AppStart.texts(list.getWindow().getDecorView()).contains(earlier));
    }

    @Test
    public void decidedLoansAreNarrowedToTheApplicantTyped() throws Exception {
        // 李经纪's and 陈助理's loans through their form (J67), both turned down; the administrator authorised 陈助理 on this phone.
        server.store().get("sys/user", "9e107d9d372bb6826bd81d3542a419d6").getAsJsonArray("authorizedDevices").add("host-device");
        for (String applicant : new String[]{"13800000002", "13800000003"}) {
            AppStart.logIn(applicant, "123456");
            AppStart.applyForLoan();
        }
        AppStart.logIn("13800000001", "123456");
        // Both loans carry the same row text, so the same rejection is made twice, once per loan;
        // the list returned by the second call is the one narrowed in its history.
        AppStart.decide("借款审批", "个人借款", "驳回", "金额过大");
        Activity list = AppStart.decide("借款审批", "个人借款", "驳回", "金额过大");
        narrowHistoryTo(list, "陈助理");
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains("陈助理"));
        assertFalse(AppStart.texts(list.getWindow().getDecorView()).contains("李经纪"));
    }

    @Test
    public void agreedPriceChangeGivesTheHouseItsNewPriceAndShowsInTheHistory() throws Exception {
        AppStart.logIn("13800000001", "123456");
        // The price change comes from another test's helper, run under the approver's own login,
        // and its returned object is checked for the status after the decision.
        JsonObject change = com.cyleto.erp.activity.Housing.ApplyFocusActivityTest.askPriceChange(server);

        Activity list = AppStart.fromWaitApproval("房价变更");
        assertTrue(AppStart.shows(list, "阳光花园3栋1单元101"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "阳光花园3栋1单元101"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "330万元/套"));
        AppStart.approve(detail, "同意", "价格合理");
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(RecordStore.PASSED, RecordStore.str(change, "status"));
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "审批历史"));
        assertTrue(AppStart.shows(list, "已同意"));
        // The house sells at its new price.
        TextView price = HouseDetailActivityTest.openDetail("0").findViewById(R.id.tvSalePrice);
        // The sale price text is polled until it starts with the new figure of 330万元.
        assertTrue(AppStart.idleUntil(() -> price.getText().toString().startsWith("330万元")));
    }

    @Test
    public void agreedRepaymentIsConfirmedReceivedAtTheCashierStep() throws Exception {
        // A colleague's repayment of a loan, made on the PC: agreed, it goes on to the cashier's step, where the approver
        // (holding the finance approvals) confirms it received.
        JsonObject applicant = server.store().get("sys/user", "7d793037a0760186574b0282f2f435e7");
        // A repayment of 2000 against a loan of 5000 with nothing returned and 5000 outstanding,
        // saved as the colleague's record and given an open task, so it is pending without any
        // form.
        JsonObject repayment = server.store().save("oa/backMoneyApply", new JsonParser().parse("{repaymentAmount:'2000',remarks:'归还差旅借款',"
                + "borrowMoney:{sn:'JK0001',objType:'1',objTypeLabel:'个人',totalAmount:'5000',returnAmount:'0',surplusAmount:'5000'}}")
                .getAsJsonObject(), RecordStore.str(applicant, "id"));
        server.store().openTask("oa/backMoneyApply", repayment, applicant);
        AppStart.logIn("13800000001", "123456");

        // The row is found by the repayment amount, shown as 2000元.
        Activity list = agreedToTheCashier("还款审批", "2000元", repayment);
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "2000元"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "JK0001"));
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).contains("归还差旅借款"));
        // The cashier approves (审批) where others agree, and cannot reject.
        TextView agree = detail.findViewById(R.id.tvAgree);
        assertEquals("审批", agree.getText().toString());
        assertFalse(detail.findViewById(R.id.tvReject).isShown());
        // The cashier's 审批 opens a receipt form, which refuses to confirm without a voucher
        // picture; after idling the looper a picture and a remark are added and the second confirm
        // completes it.
        AppStart.tap(agree);
        Activity payout = AppStart.open(AppStart.nextScreen());
        AppStart.tap(payout.findViewById(R.id.tvConfirm));
        assertEquals("请选择收款凭证", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        AppStart.addPicture(payout, 0);
        ((EditText) payout.findViewById(R.id.etOther)).setText("已收到还款");
        AppStart.tap(payout.findViewById(R.id.tvConfirm));
        assertTrue(AppStart.idleUntil(payout::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject stored = server.store().get("oa/backMoneyApply", RecordStore.str(repayment, "id"));
        // The repayment ends PASSED with a stored voucher file, and both the receipt form and the
        // detail behind it are finished.
        assertEquals(RecordStore.PASSED, RecordStore.str(stored, "status"));
        assertFalse(RecordStore.str(stored, "collectFile").isEmpty());
        assertTrue(detail.isFinishing());
        assertTrue(AppStart.shows(list, "共计0条记录"));
    }

    @Test
    public void fundsTransferIsPaidOutInFullFromItsOwnAccount() throws Exception {
        // A colleague applies through the transfer form (J69); the approver agrees, and it comes back at the cashier's step.
        Activity list = agreedTransfer();
        // The transfer is the first allotMoneyApply record, and it keeps its step in applyState,
        // where the other records here are checked through status.
        JsonObject transfer = server.store().all("sys/allotMoneyApply").get(0);
        assertEquals("oa_cashier_approver", RecordStore.str(transfer, "applyState"));
        Thread.sleep(1100);
        assertTrue(AppStart.shows(list, "50,000元"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "50,000元"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "6217000011112222"));
        // The detail's texts include the record's own applyTime read from the store, so the check
        // does not depend on when the test runs.
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("李经纪", "二手房部", "李四", "中国工商银行", RecordStore.str(transfer, "applyTime"))));
        // Nothing paid out yet, it shows no 放款总额 without a figure.
        assertFalse(AppStart.texts(detail.getWindow().getDecorView()).contains("放款总额："));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "全部放款"));
        Activity payout = AppStart.open(AppStart.nextScreen());
        // The money leaves from the transfer's own account.
        assertEquals(RecordStore.str(transfer.getAsJsonObject("outBeneficiaryBank"), "card"), ((TextView) payout.findViewById(R.id.tvBankNum)).getText().toString());
        AppStart.tap(payout.findViewById(R.id.tvSubmit));
        // With no payout date chosen the submit is refused; submitTransferPayout then supplies the
        // date, voucher and remark.
        assertEquals("请选择放款日期", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        submitTransferPayout(payout);
        assertTrue(AppStart.idleUntil(payout::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject stored = server.store().get("sys/allotMoneyApply", RecordStore.str(transfer, "id"));
        assertEquals(RecordStore.PASSED, RecordStore.str(stored, "status"));
        // A passed transfer keeps the payout's time and voucher picture.
        assertFalse(RecordStore.str(stored, "outTime").isEmpty());
        assertFalse(RecordStore.str(stored, "photo").isEmpty());
        assertTrue(AppStart.shows(list, "共计0条记录"));
        // The applicant's detail counts the payout and what it came to.
        applicantSeesPaidOut("(共1笔)");
    }

    @Test
    public void fundsTransferPaidOutInPartsTotalsItsPayouts() throws Exception {
        Activity list = agreedTransfer();
        JsonObject transfer = server.store().all("sys/allotMoneyApply").get(0);
        // 20,000 goes out first, the transfer staying at the cashier's step; then the rest, which ends it.
        payOutTransfer(list, "部分放款", "20000");
        assertEquals("oa_cashier_approver", RecordStore.str(transfer, "applyState"));
        // A null amount skips typing one, so this payout is the full one that ends the transfer.
        payOutTransfer(list, "全部放款", null);
        assertEquals(RecordStore.PASSED, RecordStore.str(transfer, "status"));
        // The two payouts, 20,000 and the 30,000 left, make the whole.
        applicantSeesPaidOut("(共2笔)");
    }

    /** 李经纪's transfer of 50,000 through its form (J69), agreed by 王经理, who is logged in; gives his 资金调拨 list. */
    private static Activity agreedTransfer() throws Exception {
        // Logs in the applicant to send a 50000 transfer, then the approver, who agrees it from
        // the 资金调拨 list, where the amount reads 50,000元.
        AppStart.logIn("13800000002", "123456");
        AppStart.applyForTransfer("50000", "中国银行");
        AppStart.logIn("13800000001", "123456");
        return AppStart.decide("资金调拨", "50,000元", "同意", "同意调拨");
    }

    /** 李经纪's transfer, opened from his 资金调拨 list, shows all of it paid out (放款总额) in the count of payouts given. */
    private static void applicantSeesPaidOut(String payouts) throws Exception {
        AppStart.logIn("13800000002", "123456");
        // intExtra 6 opens the applicant's own transfer list, whose row reads 50000元 without the
        // separator used in the approver's list; the detail is expected to give the whole 50000 as
        // 5 万元.
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), CommApplyListActivity.class).putExtra("intExtra", 6);
        Activity applied = AppStart.openRow(Robolectric.buildActivity(CommApplyListActivity.class, mine).setup().get(), "50000元");
        assertTrue(AppStart.shows(applied, "放款总额：5 万元"));
        assertTrue(AppStart.texts(applied.getWindow().getDecorView()).contains(payouts));
    }

    /** As the cashier, pays out the transfer of the list's 50,000元 row with the button (全部放款, or 部分放款 of the amount): today, a voucher and a remark. */
    private static void payOutTransfer(Activity list, String button, String amount) throws Exception {
        // Each payout starts after just over a second, so the tap on a list used moments before is
        // taken.
        Thread.sleep(1100);
        Activity detail = AppStart.openRow(list, "50,000元");
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), button));
        // The controller is kept so the same form can be handed to AppStart.finished after
        // submitting.
        org.robolectric.android.controller.ActivityController<? extends Activity> opened = AppStart.openForm(AppStart.nextScreen());
        Activity payout = opened.get();
        // A partial payout types its amount and checks it under 放款金额; a full payout types none.
        if (amount != null) {
            ((EditText) payout.findViewById(R.id.etLoanAccount)).setText(amount);
            assertEquals(amount, AppStart.after(payout.getWindow().getDecorView(), "放款金额"));
        }
        submitTransferPayout(payout);
        AppStart.finished(opened);
    }

    /** Submits a transfer's payout form with today, a voucher and a remark. */
    private static void submitTransferPayout(Activity payout) throws Exception {
        // The source bank, fixed by the transfer, stays readable though it can't be picked again.
        android.widget.TextView bank = payout.findViewById(R.id.tvLoanBank);
        // The source bank field is disabled, yet its text colour keeps full alpha 0xff, so it is
        // not drawn faded.
        assertTrue(!bank.isEnabled() && android.graphics.Color.alpha(bank.getCurrentTextColor()) == 0xff);
        // Confirming the date dialog as first offered picks today, which the form must then show
        // under 放款日期.
        AppStart.tap(payout.findViewById(R.id.tvLoanTime));
        assertTrue(AppStart.clickInDialog("确定"));
        ShadowLooper.idleMainLooper();
        // The day stands under its caption.
        assertEquals(java.time.LocalDate.now().toString(), AppStart.after(payout.getWindow().getDecorView(), "放款日期"));
        AppStart.addPicture(payout, 0);
        ((EditText) payout.findViewById(R.id.etOther)).setText("已转出");
        AppStart.tap(payout.findViewById(R.id.tvSubmit));
    }

    @Test
    public void decidedTransfersAreNarrowedToTheBankTyped() throws Exception {
        // A colleague applies through the transfer form (J69) to move money to a 中国银行 and a 建设银行 card; the approver turns both down.
        AppStart.logIn("13800000002", "123456");
        // Two transfers to different banks; after both are rejected the history holds two records,
        // and typing 建设 in the in-bank field of the history filter must leave one.
        AppStart.applyForTransfer("50000", "中国银行");
        AppStart.applyForTransfer("8000", "建设银行");
        AppStart.logIn("13800000001", "123456");
        Activity list = AppStart.fromWaitApproval("资金调拨");
        for (String amount : new String[]{"50,000元", "8,000元"}) {
            assertTrue(AppStart.shows(list, amount));
            assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), amount));
            Activity detail = AppStart.open(AppStart.nextScreen());
            AppStart.approve(detail, "驳回", "不需调拨");
            assertTrue(AppStart.idleUntil(detail::isFinishing));
        }

        narrowHistoryTo(list, R.id.etInBank, "建设");
    }

    @Test
    public void agreedOffsetIsConfirmedByTheCashier() throws Exception {
        // 王经理's offset of his passed payment through its form (J68); agreed, it goes on to the cashier's step, where he
        // (holding the finance approvals) confirms its invoices.
        AppStart.logIn("13800000001", "123456");
        AddPayApplyActivityTest.applyForOffset();
        JsonObject offset = server.store().all("oa/reverseApply").get(0);
        // The offset is the approver's own, so its row and the cashier's detail name the logged-in
        // approver as applicant.
        Activity list = agreedToTheCashier("冲账审批", "300元", offset);
        // Its row names its applicant.
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains("王经理"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "300元"));
        Activity atCashier = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(atCashier, "王经理"));
        // 已收到票据 opens a dialog whose input takes a remark, and its 已收到 button completes the
        // cashier step.
        assertTrue(AppStart.clickText(atCashier.getWindow().getDecorView(), "已收到票据"));
        ShadowLooper.idleMainLooper();
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        ((EditText) confirm.findViewById(R.id.etInput)).setText("票据齐全");
        assertTrue(AppStart.clickText(confirm.getWindow().getDecorView(), "已收到"));
        assertTrue(AppStart.idleUntil(atCashier::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(RecordStore.PASSED, RecordStore.str(server.store().get("oa/reverseApply", RecordStore.str(offset, "id")), "status"));
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "审批历史"));
        assertTrue(AppStart.shows(list, "已同意"));
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains("王经理"));
    }

    @Test
    public void agreedLoanIsPaidOutByTheCashierAndShowsItsPayout() throws Exception {
        // 李经纪's loan, agreed by 王经理, goes on to the cashier's step, where he (holding the finance approvals) pays it out.
        JsonObject loan = appliedLoan();
        // payOutLoan drives the cashier step and gives back the pending list; the toast is checked
        // once it returns.
        Activity list = AppStart.payOutLoan();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject stored = server.store().get("oa/borrowMoney", RecordStore.str(loan, "id"));
        assertEquals(RecordStore.PASSED, RecordStore.str(stored, "status"));
        // A paid-out loan keeps a non-empty certificate, and its history detail shows the payout
        // card and bank.
        assertFalse(RecordStore.str(stored, "certificate").isEmpty());
        assertTrue(AppStart.shows(list, "共计0条记录"));
        // The paid-out loan shows its payout in the history.
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "审批历史"));
        assertTrue(AppStart.shows(list, "个人借款"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "个人借款"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "6225880100007654321"));
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).contains("招商银行"));
        // 李经纪 finds the payout in his loan's detail: day, bank, card, branch and voucher.
        AppStart.logIn("13800000002", "123456");
        Activity myLoan = AppStart.openRow(AppStart.myLoans(), "个人借款");
        assertTrue(AppStart.shows(myLoan, "6225880100007654321"));
        assertTrue(AppStart.texts(myLoan.getWindow().getDecorView()).containsAll(Arrays.asList("招商银行", "北京中关村支行", java.time.LocalDate.now().toString())));
        assertFalse(AppStart.texts(myLoan.getWindow().getDecorView()).contains("暂无"));
        // Paid out, the loan's process is over: it can no longer be withdrawn.
        assertFalse(AppStart.texts(myLoan.getWindow().getDecorView()).contains("撤销"));
    }

    @Test
    public void agreedGoingOutLeavesOnlyTheOtherProcessesTasks() throws Exception {
        // A colleague's seal use and going-out for this morning, both sent for approval through their forms (J65, J62).
        AppStart.logIn("13800000002", "123456");
        // The applicant has both a seal request and a going-out pending, yet the going-out list
        // must count one record, so the seal task does not show there.
        AppStart.applyForSeal();
        AppStart.applyToGoOut("拜访业主");
        JsonObject goingOut = server.store().all("oa/goingOut").get(0);
        AppStart.logIn("13800000001", "123456");
        // The row label is today's date formatted with the app's own DateUtil, two spaces and the
        // morning marker; the test builds it the same way instead of fixing a date.
        String morning = com.quick.core.util.common.DateUtil.convertDate(System.currentTimeMillis(), com.quick.core.util.common.DateUtil.yyyyMMdd) + "  (上午)";

        Activity list = AppStart.fromWaitApproval("外出审批");
        assertTrue(AppStart.shows(list, morning));
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains("共计1条记录"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), morning));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "拜访业主"));
        AppStart.approve(detail, "同意", "同意外出");
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(RecordStore.PASSED, RecordStore.str(server.store().get("oa/goingOut", RecordStore.str(goingOut, "id")), "status"));
        assertTrue(AppStart.shows(list, "共计0条记录"));
    }

    @Test
    public void goingOutsAreNarrowedToTheApplicantTypedAndTheDecidedShowTheirOutcome() throws Exception {
        // 李经纪's and 陈助理's going-outs for this morning, through their form (J62); the administrator authorised 陈助理 on this phone.
        server.store().get("sys/user", "9e107d9d372bb6826bd81d3542a419d6").getAsJsonArray("authorizedDevices").add("host-device");
        for (String applicant : new String[]{"13800000002", "13800000003"}) {
            AppStart.logIn(applicant, "123456");
            AppStart.applyToGoOut("拜访业主");
        }
        AppStart.logIn("13800000001", "123456");

        Activity list = AppStart.fromWaitApproval("外出审批");
        assertTrue(AppStart.shows(list, "共计2条记录"));
        AppStart.openFilter(list.getWindow().getDecorView());
        android.view.View filter = ((android.view.ViewGroup) list.findViewById(R.id.flFilterRightContent)).getChildAt(0);
        // Its filter offers the applicant and the days applied, not the other workflows' rows (types, sums, banks).
        assertTrue(filter.findViewById(R.id.etApplyUser).isShown() && filter.findViewById(R.id.tvApplyStartTime).isShown());
        for (int row : new int[]{R.id.tvType, R.id.etMoney, R.id.etOther, R.id.etOutBank, R.id.tvApplyUser, R.id.tvStatus}) {
            assertFalse(filter.findViewById(row).isShown());
        }
        ((EditText) filter.findViewById(R.id.etApplyUser)).setText("陈助理");
        AppStart.tap(filter.findViewById(R.id.tvCommit));
        assertTrue(AppStart.shows(list, "共计1条记录"));
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains("陈助理"));
        assertFalse(AppStart.texts(list.getWindow().getDecorView()).contains("李经纪"));

        // One going-out is agreed and the other rejected, so the history can be narrowed by
        // applicant and checked for the outcome label.
        AppStart.decide("外出审批", "李经纪", "同意", "同意外出");
        AppStart.decide("外出审批", "陈助理", "驳回", "另有安排");
        // The list is opened afresh after the two decisions.
        list = AppStart.fromWaitApproval("外出审批");
        narrowHistoryTo(list, "陈助理");
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).containsAll(Arrays.asList("陈助理", "已驳回")));
        assertFalse(AppStart.texts(list.getWindow().getDecorView()).contains("李经纪"));
        assertFalse(AppStart.texts(list.getWindow().getDecorView()).contains("已同意"));

        // Agreed, 李经纪's going-out can no longer be deleted from 我的申请.
        AppStart.logIn("13800000002", "123456");
        // intExtra 0 opens the applicant's going-out list, whose rows are found by their 外出时间：
        // caption.
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), CommApplyListActivity.class).putExtra("intExtra", 0);
        Activity agreed = AppStart.openRow(Robolectric.buildActivity(CommApplyListActivity.class, mine).setup().get(), "外出时间：");
        assertTrue(AppStart.shows(agreed, "拜访业主"));
        assertFalse(AppStart.texts(agreed.getWindow().getDecorView()).contains("删除"));
    }

    /** Opens the list's history tab, showing two records, and narrows it in its filter to the applicant typed, leaving one. */
    private static void narrowHistoryTo(Activity list, String applicant) throws Exception {
        narrowHistoryTo(list, R.id.etApplyUser, applicant);
    }

    /** Opens the list's history tab, showing two records, and narrows it to the text typed in the filter's field, leaving one. */
    private static void narrowHistoryTo(Activity list, int field, String typed) throws Exception {
        // Both overloads expect exactly two history records before narrowing and one after, so
        // callers must first decide two records that differ in the typed field.
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "审批历史"));
        assertTrue(AppStart.shows(list, "共计2条记录"));
        AppStart.openFilter(list.getWindow().getDecorView());
        // Child 1 of the filter container is the history tab's filter.
        android.view.View filter = ((android.view.ViewGroup) list.findViewById(R.id.flFilterRightContent)).getChildAt(1);
        ((EditText) filter.findViewById(field)).setText(typed);
        AppStart.tap(filter.findViewById(R.id.tvCommit));
        assertTrue(AppStart.shows(list, "共计1条记录"));
    }

    /** A record the seed's back office made (not from a form of this app), waiting on a colleague's approval task. */
    private JsonObject pending(String resource, String json) {
        // Saves the record as created by this colleague and opens the colleague's approval task,
        // so it is pending for the approver without any form; the JSON may use unquoted keys and
        // single quotes, which JsonParser's lenient parsing accepts.
        JsonObject applicant = server.store().get("sys/user", "7d793037a0760186574b0282f2f435e7");
        JsonObject record = server.store().save(resource, new JsonParser().parse(json).getAsJsonObject(), RecordStore.str(applicant, "id"));
        server.store().openTask(resource, record, applicant);
        return record;
    }

    @Test
    public void agreedBonusLeavesThePendingList() throws Exception {
        // A bonus of 8000 with no items; its row reads 8000元 and its detail shows its sn.
        JsonObject bonus = pending("om/achivementRewardApply", "{sn:'JL0001',totalNumber:'8000',remarks:'二结提奖',achivementRewardList:[]}");
        AppStart.logIn("13800000001", "123456");

        Activity list = AppStart.fromWaitApproval("奖金审批");
        assertTrue(AppStart.shows(list, "8000元"));
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains("李经纪"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "8000元"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "JL0001"));
        AppStart.approve(detail, "同意", "同意发放");
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(RecordStore.PASSED, RecordStore.str(server.store().get("om/achivementRewardApply", RecordStore.str(bonus, "id")), "status"));
        assertTrue(AppStart.shows(list, "共计0条记录"));
    }

    @Test
    public void decidedBonusesAreNarrowedToTheApplicantPicked() throws Exception {
        JsonObject approver = server.store().get("sys/user", "5d41402abc4b2a76b9719d911017c592");
        // One bonus from the usual applicant and one saved under another user with that user's
        // task; both tasks are then closed as PASSED by the approver, so they appear only in the
        // history.
        JsonObject mine = pending("om/achivementRewardApply", "{sn:'JL0001',totalNumber:'8000',achivementRewardList:[]}");
        JsonObject theirs = server.store().save("om/achivementRewardApply", new JsonParser().parse("{sn:'JL0002',totalNumber:'6000',achivementRewardList:[]}")
                .getAsJsonObject(), "9e107d9d372bb6826bd81d3542a419d6");
        server.store().openTask("om/achivementRewardApply", theirs, server.store().get("sys/user", "9e107d9d372bb6826bd81d3542a419d6"));
        for (JsonObject bonus : java.util.Arrays.asList(mine, theirs)) {
            server.store().closeTasks("om/achivementRewardApply", bonus, RecordStore.PASSED, "1", "同意发放", approver);
        }
        AppStart.logIn("13800000001", "123456");

        Activity list = AppStart.fromWaitApproval("奖金审批");
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "审批历史"));
        assertTrue(AppStart.shows(list, "共计2条记录"));
        AppStart.openFilter(list.getWindow().getDecorView());
        android.view.View filter = ((android.view.ViewGroup) list.findViewById(R.id.flFilterRightContent)).getChildAt(1);
        // The applicant filter here is a picker: the person list is searched by name through the
        // search action, the row is clicked once it appears, and the picked name must come back
        // into the filter before 提交.
        AppStart.tap(filter.findViewById(R.id.tvApplyUser));
        Activity people = AppStart.open(AppStart.nextScreen());
        ((EditText) people.findViewById(R.id.et)).setText("陈助理");
        ((EditText) people.findViewById(R.id.et)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(people.findViewById(R.id.recyclerView), "陈助理")));
        assertTrue(AppStart.idleUntil(() -> "陈助理".equals(((TextView) filter.findViewById(R.id.tvApplyUser)).getText().toString())));
        AppStart.tap(filter.findViewById(R.id.tvCommit));
        assertTrue(AppStart.shows(list, "共计1条记录"));
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains("陈助理"));
        assertFalse(AppStart.texts(list.getWindow().getDecorView()).contains("李经纪"));
    }

    @Test
    public void decidedBonusesIncludeThoseDecidedOnTheLastDayChosen() throws Exception {
        // Closed today by the approver; narrowing the decided date to end today must still keep
        // it, so the end day is included.
        JsonObject bonus = pending("om/achivementRewardApply", "{sn:'JL0001',totalNumber:'8000',achivementRewardList:[]}");
        server.store().closeTasks("om/achivementRewardApply", bonus, RecordStore.PASSED, "1", "同意发放", server.store().get("sys/user", "5d41402abc4b2a76b9719d911017c592"));
        AppStart.logIn("13800000001", "123456");

        Activity list = AppStart.fromWaitApproval("奖金审批");
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "审批历史"));
        assertTrue(AppStart.shows(list, "共计1条记录"));
        AppStart.openFilter(list.getWindow().getDecorView());
        android.view.View filter = ((android.view.ViewGroup) list.findViewById(R.id.flFilterRightContent)).getChildAt(1);
        // Decided up to today, as the day picker first offers: today's decision stays.
        AppStart.tap(filter.findViewById(R.id.tvApprovalEndTime));
        assertTrue(AppStart.clickInDialog("确定"));
        ShadowLooper.idleMainLooper();
        AppStart.tap(filter.findViewById(R.id.tvCommit));
        assertTrue(AppStart.idleUntil(() -> true));
        assertTrue(AppStart.shows(list, "共计1条记录"));
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains("李经纪"));
    }

    @Test
    public void rejectedCashFlowShowsRejectedInTheHistory() throws Exception {
        // A cash flow of type '2', which the list is expected to show as 流出, with no share rows.
        JsonObject flow = pending("om/cashFlowRecord", "{type:'2',money:'1200',firstAccountTypeName:'办公费用',secondAccountTypeName:'房租',"
                + "date:'2026-12-10',bankName:'中国工商银行',cashFlowRecordShareList:[]}");
        AppStart.logIn("13800000001", "123456");

        Activity list = AppStart.fromWaitApproval("流水审批");
        assertTrue(AppStart.shows(list, "1200元"));
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains("流出"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "1200元"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "房租"));
        AppStart.approve(detail, "驳回", "科目有误");
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(RecordStore.REJECTED, RecordStore.str(server.store().get("om/cashFlowRecord", RecordStore.str(flow, "id")), "status"));
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "审批历史"));
        assertTrue(AppStart.shows(list, "已驳回"));
    }

    @Test
    public void agreedWithdrawalLeavesThePendingList() throws Exception {
        // The withdrawal workflow's list is entered under 提取历史.
        JsonObject withdrawal = pending("om/brokerageWithdrawItemApply", "{sn:'TQ0001',money:'2600',brokerageWithdrawItemList:[]}");
        AppStart.logIn("13800000001", "123456");

        Activity list = AppStart.fromWaitApproval("提取历史");
        assertTrue(AppStart.shows(list, "2600元"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "2600元"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "TQ0001"));
        AppStart.approve(detail, "同意", "同意提取");
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(RecordStore.PASSED, RecordStore.str(server.store().get("om/brokerageWithdrawItemApply", RecordStore.str(withdrawal, "id")), "status"));
        assertTrue(AppStart.shows(list, "共计0条记录"));
    }

    @Test
    public void commissionShowsItsItemsAndIsAgreed() throws Exception {
        // Two commission items, one marked automatic and one not; the detail shows the first deal,
        // and 查看更多 must list both.
        JsonObject commission = pending("om/brokerageValidateApply", "{sn:'TC0001',totalMoney:'4500',isValidate:'1',brokerageHistoryList:["
                + "{createDate:'2026-12-01',isAuto:'1',dealName:'阳光花园3栋1单元101',roleName:'房源方',baseMoney:'3000',user:{name:'李经纪'}},"
                + "{createDate:'2026-12-05',isAuto:'0',dealName:'阳光花园5栋2单元202',roleName:'客源方',baseMoney:'1500',user:{name:'李经纪'}}]}");
        AppStart.logIn("13800000001", "123456");

        Activity list = AppStart.fromWaitApproval("提成审批");
        assertTrue(AppStart.shows(list, "4500元"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "4500元"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "阳光花园3栋1单元101"));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "查看更多>"));
        Activity items = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(items, "共计2条记录"));
        // The item list is finished to return to the detail before deciding.
        items.finish();
        AppStart.approve(detail, "同意", "核对无误");
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(RecordStore.PASSED, RecordStore.str(server.store().get("om/brokerageValidateApply", RecordStore.str(commission, "id")), "status"));
    }

    @Test
    public void returnedAssetsDepositIsRefundedToTheTypedAccount() throws Exception {
        // A colleague's return of a laptop, its deposit waiting to be paid back (the return process's lending step).
        JsonObject giveBack = pending("oa/assetsReturn", "{type:'3',assetsId:'A0001',assets:{name:'笔记本电脑'},deposit:'500',remarks:'离职归还'}");
        // The process key and status are set by hand so the record stands at the return process's
        // lending step instead of an ordinary approval.
        giveBack.getAsJsonObject("act").addProperty("procDefKey", "oa_assets_return");
        giveBack.addProperty("status", "wait_lending");
        AppStart.logIn("13800000001", "123456");

        Activity list = AppStart.fromWaitApproval("资产审批");
        assertTrue(AppStart.shows(list, "笔记本电脑"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "笔记本电脑"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "离职归还"));
        // The lending step cannot be rejected.
        assertFalse(detail.findViewById(R.id.tvReject).isShown());
        AppStart.tap(detail.findViewById(R.id.tvAgree));
        Activity refund = AppStart.open(AppStart.nextScreen());
        // The amount to refund stands under its caption.
        assertEquals("500", AppStart.after(refund.getWindow().getDecorView(), "退款金额"));
        AppStart.tap(refund.findViewById(R.id.tvSubmit));
        // Without an account name the refund is refused; the four account fields are then filled.
        assertEquals("请输入户名", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        ((EditText) refund.findViewById(R.id.etUser)).setText("李经纪");
        ((EditText) refund.findViewById(R.id.etBank)).setText("中国银行");
        ((EditText) refund.findViewById(R.id.etBankNum)).setText("6217000011112222");
        ((EditText) refund.findViewById(R.id.etBankAddress)).setText("海淀支行");
        AppStart.tap(refund.findViewById(R.id.tvSubmit));
        assertTrue(AppStart.idleUntil(refund::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject stored = server.store().get("oa/assetsReturn", RecordStore.str(giveBack, "id"));
        assertEquals(RecordStore.PASSED, RecordStore.str(stored, "status"));
        // The typed card is kept in the record's lend object.
        assertEquals("6217000011112222", RecordStore.str(stored.getAsJsonObject("lend"), "card"));
        assertTrue(AppStart.shows(list, "共计0条记录"));
    }

    @Test
    public void commissionReturnShowsTheReturnsAlreadyPaidOnItsDeal() throws Exception {
        // 李经纪's return of 5000 on 张先生's deal through the payment form (J68), agreed, and his second return on it.
        AppStart.logIn("13800000002", "123456");
        // The first rebate of 5000 is agreed before the second of 3000 is sent, so when the second
        // is reviewed one earlier return exists on the same deal.
        AddPayApplyActivityTest.applyForRebate("5000", "首笔返佣");
        AppStart.logIn("13800000001", "123456");
        AppStart.decide("付款审批", "5,000元(个人账户)", "同意", "同意付款");
        AppStart.logIn("13800000002", "123456");
        AddPayApplyActivityTest.applyForRebate("3000", "第二笔返佣");
        AppStart.logIn("13800000001", "123456");

        Activity list = AppStart.fromWaitApproval("付款审批");
        assertTrue(AppStart.shows(list, "3,000元(个人账户)"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "3,000元(个人账户)"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        // The return's item sits below the payment's header, as the user scrolls to it.
        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        // The detail's list is scrolled 200 pixels at a time and laid out again until the
        // related-records line is bound.
        assertTrue(AppStart.idleUntil(() -> {
            rows.scrollBy(0, 200);
            AppStart.frame(detail);
            return AppStart.findText(rows, "客户返佣（相关记录）") != null;
        }));
        assertTrue(AppStart.texts(rows).contains("阳光花园"));
        TextView related = AppStart.findText(rows, "客户返佣（相关记录）");
        ((Spanned) related.getText()).getSpans(0, related.length(), ClickableSpan.class)[0].onClick(related);
        Activity records = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(records, "返佣记录1"));
        assertTrue(AppStart.texts(records.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("赵女士", "工商银行", "6222020200001111", "城西支行")));
        // Only one earlier return is listed; the second, still under review, is not among them.
        assertFalse(AppStart.texts(records.getWindow().getDecorView()).contains("返佣记录2"));
    }

    /** A colleague's salary report of the employees named (in 二手房部, but the last of several in 新房销售部), waiting for approval. */
    private JsonObject salaryReport(String applicantId, String name, String... staff) {
        // Each named employee becomes an item whose gross pay is 5000 plus 1000 per position and
        // whose real wages are 500 less; four names give 5000 to 8000, totalling 26000, and 4500
        // to 7500, totalling 24000.
        JsonObject applicant = server.store().get("sys/user", applicantId);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < staff.length; i++) {
            // A lone employee goes to 二手房部; with several, all but the last go to 二手房部 and the last
            // to 新房销售部, so with two names the second is 新房销售部 at 6000.00 and 5500.00.
            rows.append(i == 0 ? "" : ",").append("{user:{name:'").append(staff[i]).append("',status:'1'},office:")
                    .append(i < staff.length - 1 || i == 0 ? "{id:'ffeeddccbbaa00998877665544332211',name:'二手房部'}" : "{id:'11223344556677889900aabbccddeeff',name:'新房销售部'}").append(",grossPay:'")
                    .append(5000 + i * 1000).append(".00',realWages:'").append(4500 + i * 1000).append(".00'}");
        }
        // Saved under the given applicant with its task opened, so it waits in the approver's 薪资报表
        // list.
        JsonObject report = server.store().save("om/SalaryReport", new JsonParser().parse("{name:'" + name + "',itemList:[" + rows + "]}").getAsJsonObject(),
                RecordStore.str(applicant, "id"));
        server.store().openTask("om/SalaryReport", report, applicant);
        return report;
    }

    @Test
    public void salaryReportShowsItsTotalsAndEveryEmployeeAndIsAgreed() throws Exception {
        JsonObject report = salaryReport("7d793037a0760186574b0282f2f435e7", "2026年11月薪资", "王经理", "李经纪", "陈助理", "赵专员");
        AppStart.logIn("13800000001", "123456");

        Activity list = AppStart.fromWaitApproval("薪资报表");
        assertTrue(AppStart.shows(list, "2026年11月薪资"));
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains("李经纪"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "2026年11月薪资"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        // 26000.00 and 24000.00 are the gross and real totals of the four generated rows.
        assertTrue(AppStart.shows(detail, "26000.00"));
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("(共4条)", "24000.00")));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "查看更多"));
        Activity employees = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(employees, "王经理"));
        RecyclerView everyone = employees.findViewById(R.id.recyclerView);
        // The full employee list is scrolled until the fourth employee and his real wages of
        // 7500.00 are bound.
        assertTrue(AppStart.idleUntil(() -> {
            everyone.scrollBy(0, 200);
            AppStart.frame(employees);
            return AppStart.texts(everyone).containsAll(java.util.Arrays.asList("赵专员", "7500.00"));
        }));
        // The first three employees follow below the totals.
        RecyclerView salaries = detail.findViewById(R.id.recyclerView);
        assertTrue(AppStart.idleUntil(() -> {
            salaries.scrollBy(0, 200);
            AppStart.frame(detail);
            return AppStart.texts(salaries).contains("陈助理");
        }));
        // The fourth employee is reached only through the full list opened by 查看更多.
        assertFalse(AppStart.texts(detail.getWindow().getDecorView()).contains("赵专员"));
        AppStart.approve(detail, "同意", "同意发放");
        assertTrue(AppStart.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(RecordStore.PASSED, RecordStore.str(server.store().get("om/SalaryReport", RecordStore.str(report, "id")), "status"));
        assertTrue(AppStart.shows(list, "共计0条记录"));
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "审批历史"));
        assertTrue(AppStart.shows(list, "已同意"));
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains("2026年11月薪资"));
    }

    @Test
    public void salaryReportIsDownloadedAndTheSavedFileOpens() throws Exception {
        JsonObject report = salaryReport("7d793037a0760186574b0282f2f435e7", "2026年11月薪资", "王经理", "赵专员");
        AppStart.logIn("13800000001", "123456");
        // The download service is bound before 下载报表 is pressed.
        AppStart.bindDownloadService();
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        Activity list = AppStart.fromWaitApproval("薪资报表");
        assertTrue(AppStart.shows(list, "2026年11月薪资"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "2026年11月薪资"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        // Two employees give 5000 plus 6000, hence 11000.00.
        assertTrue(AppStart.shows(detail, "11000.00"));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "下载报表"));
        TextView download = detail.findViewById(R.id.tv0);
        assertTrue(AppStart.idleUntil(() -> "打开文件".equals(download.getText().toString())));
        // Once downloaded the button reads 打开文件 and its tag holds the saved file's path, whose
        // content is read here as UTF-8 text.
        String saved = (String) download.getTag();
        String sheet = new String(java.nio.file.Files.readAllBytes(new java.io.File(saved).toPath()), java.nio.charset.StandardCharsets.UTF_8);
        // Each employee line holds name, department, gross pay and real wages separated by commas.
        assertTrue(sheet.contains("王经理,二手房部,5000.00,4500.00"));
        assertTrue(sheet.contains("赵专员,新房销售部,6000.00,5500.00"));
        // Read and write permissions are granted before the file is opened from the dialog.
        org.robolectric.Shadows.shadowOf(app).grantPermissions(com.cyleto.erp.Util.PermissionsUtils.readAndWrite);
        assertTrue(AppStart.clickInDialog("打开文件"));
        android.content.Intent shown = AppStart.nextScreen();
        assertEquals(FileDisplayActivity2.class.getName(), shown.getComponent().getClassName());
        assertEquals(saved, shown.getStringExtra("strExtra"));
        // Downloading leaves the report in AUDITING: it decides nothing.
        assertEquals(RecordStore.AUDITING, RecordStore.str(server.store().get("om/SalaryReport", RecordStore.str(report, "id")), "status"));
    }

    @Test
    public void salaryEmployeesAreNarrowedToTheDepartmentChosen() throws Exception {
        salaryReport("7d793037a0760186574b0282f2f435e7", "2026年11月薪资", "王经理", "李经纪", "陈助理", "赵专员");
        AppStart.logIn("13800000001", "123456");

        Activity list = AppStart.fromWaitApproval("薪资报表");
        assertTrue(AppStart.shows(list, "2026年11月薪资"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "2026年11月薪资"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "(共4条)"));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "查看更多"));
        Activity employees = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(employees, "王经理"));
        AppStart.openFilter(employees.getWindow().getDecorView());
        AppStart.tap(employees.findViewById(R.id.tvDept));
        Activity offices = AppStart.open(AppStart.nextScreen());
        // The department picker is searched with 新房, and its row is retried after each frame until
        // clicked; the name must then come back into the filter.
        assertTrue(AppStart.typedInOneLine(offices.findViewById(R.id.et), "新房"));
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.frame(offices);
            return AppStart.clickRow(offices.getWindow().getDecorView(), "新房销售部");
        }));
        assertTrue(AppStart.idleUntil(() -> "新房销售部".equals(((TextView) employees.findViewById(R.id.tvDept)).getText().toString())));
        ShadowLooper.idleMainLooper();
        AppStart.tap(employees.findViewById(R.id.tvCommit));
        // After 提交 the first employee, in 二手房部, must leave the list while the fourth, in 新房销售部,
        // stays.
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.frame(employees);
            return !AppStart.texts(employees.findViewById(R.id.recyclerView)).contains("王经理");
        }));
        assertTrue(AppStart.texts(employees.findViewById(R.id.recyclerView)).contains("赵专员"));
    }

    @Test
    public void salaryReportsAreNarrowedToTheApplicantTyped() throws Exception {
        // Two pending reports from different applicants with one employee each; narrowing the
        // pending filter by the second applicant's name must keep only that applicant's month.
        salaryReport("7d793037a0760186574b0282f2f435e7", "2026年11月薪资", "王经理");
        salaryReport("9e107d9d372bb6826bd81d3542a419d6", "2026年10月薪资", "赵专员");
        AppStart.logIn("13800000001", "123456");

        Activity list = AppStart.fromWaitApproval("薪资报表");
        assertTrue(AppStart.shows(list, "共计2条记录"));
        AppStart.openFilter(list.getWindow().getDecorView());
        android.view.View filter = ((android.view.ViewGroup) list.findViewById(R.id.flFilterRightContent)).getChildAt(0);
        ((EditText) filter.findViewById(R.id.etApplyUser)).setText("陈助理");
        AppStart.tap(filter.findViewById(R.id.tvCommit));
        assertTrue(AppStart.shows(list, "共计1条记录"));
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains("2026年10月薪资"));
        assertFalse(AppStart.texts(list.getWindow().getDecorView()).contains("2026年11月薪资"));
    }

    @Test
    public void decidedSalaryReportsAreNarrowedToTheApplicantTypedAndTheDaysDecided() throws Exception {
        JsonObject approver = server.store().get("sys/user", "5d41402abc4b2a76b9719d911017c592");
        JsonObject november = salaryReport("7d793037a0760186574b0282f2f435e7", "2026年11月薪资", "王经理");
        JsonObject october = salaryReport("9e107d9d372bb6826bd81d3542a419d6", "2026年10月薪资", "赵专员");
        JsonObject march = salaryReport("9e107d9d372bb6826bd81d3542a419d6", "2026年3月薪资", "赵专员");
        for (JsonObject report : java.util.Arrays.asList(november, october, march)) {
            server.store().closeTasks("om/SalaryReport", report, RecordStore.PASSED, "1", "同意发放", approver);
        }
        // March's was decided 200 days ago, before the six months the history shows at first.
        server.store().tasks("om/SalaryReport", RecordStore.str(march, "id"), null).get(0)
                .addProperty("endDate", java.time.LocalDate.now().minusDays(200) + " 10:00:00");
        AppStart.logIn("13800000001", "123456");

        Activity list = AppStart.fromWaitApproval("薪资报表");
        // March's report shares October's applicant but falls outside the default six months, so
        // narrowing leaves the single record narrowHistoryTo requires.
        narrowHistoryTo(list, "陈助理");
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains("2026年10月薪资"));
        assertFalse(AppStart.texts(list.getWindow().getDecorView()).contains("2026年11月薪资"));
    }

    @Test
    public void paymentsAreNarrowedToThePaymentTypeChosen() throws Exception {
        // The two payments differ in amount, payee and item type id; filtering by the 办公费用 type
        // must keep only the 300 one.
        pending("oa/paymentApply", "{totleAmount:'300',accountType:'1',payeeName:'文具店',paymentApplyItems:[{typeId:'e1e2e3e4e5e6e7e8e9e0e1e2e3e4e5e6',number:'300'}]}");
        pending("oa/paymentApply", "{totleAmount:'800',accountType:'1',payeeName:'赵女士',paymentApplyItems:[{typeId:'hc8d337aa538468db6aa35e38ddad523',number:'800'}]}");
        AppStart.logIn("13800000001", "123456");

        Activity list = AppStart.fromWaitApproval("付款审批");
        assertTrue(AppStart.shows(list, "共计2条记录"));
        AppStart.openFilter(list.getWindow().getDecorView());
        android.view.View filter = ((android.view.ViewGroup) list.findViewById(R.id.flFilterRightContent)).getChildAt(0);
        AppStart.tap(filter.findViewById(R.id.tvType));
        Activity types = AppStart.open(AppStart.nextScreen());
        // The type list is retried after each frame until 办公费用 is clicked, then confirmed; the
        // filter must show the chosen type.
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.frame(types);
            return AppStart.clickRow(types.getWindow().getDecorView(), "办公费用");
        }));
        AppStart.clickText(types.getWindow().getDecorView(), "确定");
        assertEquals("办公费用", ((TextView) filter.findViewById(R.id.tvType)).getText().toString());
        ShadowLooper.idleMainLooper();
        AppStart.tap(filter.findViewById(R.id.tvCommit));
        assertTrue(AppStart.shows(list, "共计1条记录"));
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains("300元(公账转账)"));
        assertFalse(AppStart.texts(list.getWindow().getDecorView()).contains("800元(公账转账)"));
    }

    @Test
    public void decidedPaymentsShowByTheDayTheyWereDecided() throws Exception {
        // Applied for 300 days ago, decided today; and one decided 200 days ago, before the six months the history shows at first.
        String lateDay = java.time.LocalDate.now().minusDays(300) + " 10:00:00", earlyDay = java.time.LocalDate.now().minusDays(210) + " 10:00:00";
        pending("oa/paymentApply", "{totleAmount:'300',accountType:'1',payeeName:'文具店',appliDate:'" + lateDay + "'}");
        JsonObject early = pending("oa/paymentApply", "{totleAmount:'800',accountType:'1',payeeName:'赵女士',appliDate:'" + earlyDay + "'}");
        AppStart.logIn("13800000001", "123456");
        // 王经理 agrees both in 付款审批; the clock can't be turned back, so the second's step is dated back to the day it was decided.
        AppStart.decide("付款审批", "300元(公账转账)", "同意", "同意付款");
        AppStart.decide("付款审批", "800元(公账转账)", "同意", "同意付款");
        server.store().tasks("oa/paymentApply", RecordStore.str(early, "id"), null).get(0)
                .addProperty("endDate", java.time.LocalDate.now().minusDays(200) + " 10:00:00");

        Activity list = AppStart.fromWaitApproval("付款审批");
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "审批历史"));
        assertTrue(AppStart.shows(list, "共计1条记录"));
        // The history goes by decision date: the payment applied for 300 days ago but decided
        // today shows, while the one decided 200 days ago does not.
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains(lateDay));
        assertFalse(AppStart.texts(list.getWindow().getDecorView()).contains(earlyDay));
    }

    @Test
    public void agreedProjectTermsLeaveThePendingList() throws Exception {
        // A colleague's terms for a new-house project, waiting for approval.
        JsonObject applicant = server.store().get("sys/user", "7d793037a0760186574b0282f2f435e7");
        // The project is seeded first, and the terms refer to it by saleUnitId and by a nested
        // saleUnit id; the terms are saved under the colleague and given an open task.
        JsonObject project = AppStart.seed(server, "om/saleUnit", "{name:'翡翠湾',initiateStatus:'1',initiateStatusLabel:'正常销售',developer:'翡翠地产'}");
        JsonObject terms = server.store().save("om/saleUnitInfo", new JsonParser().parse("{saleUnitName:'翡翠湾',saleUnitId:'" + RecordStore.str(project, "id")
                + "',saleUnit:{id:'" + RecordStore.str(project, "id") + "'},typeLabel:'分销'}").getAsJsonObject(), RecordStore.str(applicant, "id"));
        server.store().openTask("om/saleUnitInfo", terms, applicant);
        AppStart.logIn("13800000001", "123456");

        Activity list = AppStart.fromWaitApproval("项目审批");
        assertTrue(AppStart.shows(list, "翡翠湾"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "翡翠湾"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "翡翠地产"));
        AppStart.approve(detail, "同意", "同意合作");
        // This detail is not asserted to close; the toast alone shows the decision was sent.
        assertTrue(AppStart.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(RecordStore.PASSED, RecordStore.str(server.store().get("om/saleUnitInfo", RecordStore.str(terms, "id")), "status"));
        assertTrue(AppStart.shows(list, "共计0条记录"));
    }
}
