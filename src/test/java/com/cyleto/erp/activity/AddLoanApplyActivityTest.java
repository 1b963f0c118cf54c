/*
 * Robolectric tests for the loan and repayment application screens, each run against a backend
 * that is started and logged into before the test and stopped after it. Most tests go through
 * AppStart.applyForLoan, which submits a loan and returns the my-applications list. They then read
 * the oa/borrowMoney records and their approval tasks from the backend store, or click the list
 * row through to its detail. Withdraw, resubmit and delete each end with the screen finishing and
 * a toast.
 */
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J67: applying for a loan from 我的申请 → 借款申请 → 发起. */
@RunWith(RobolectricTestRunner.class)
public class AddLoanApplyActivityTest {
    /**
     * One backend per test; because setUp also logs in, every test starts signed in.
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

    /**
     * Replaces the text of the view with this id, which must be an EditText or the cast fails.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void submitsAPersonalLoanByBankTransfer() throws Exception {
        Activity list = AppStart.applyForLoan();
        assertEquals("提交申请成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> saved = server.store().all("oa/borrowMoney");
        assertEquals(1, saved.size());
        // The record's fields must match the values applyForLoan fills in: objType "1", the amount
        // 5000, the borrow date, the bank card and the description.
        assertEquals("1", RecordStore.str(saved.get(0), "objType"));
        assertEquals("5000", RecordStore.str(saved.get(0), "totalAmount"));
        assertEquals("2027-01-04", RecordStore.str(saved.get(0), "borrowDate"));
        assertEquals("6222000011112222", RecordStore.str(saved.get(0), "bankNum"));
        assertEquals("出差杭州", RecordStore.str(saved.get(0), "description"));
        // At least one approval task exists for the new record's id, so submitting also started
        // its approval.
        assertFalse(server.store().tasks("oa/borrowMoney", RecordStore.str(saved.get(0), "id"), true).isEmpty());
        assertTrue(AppStart.shows(list, "个人借款"));
    }

    @Test
    public void aProjectLoanNamesItsProjectOnItsDetailAndTheApprovers() throws Exception {
        // A project named 瓯江明珠 is added first so the loan form can choose it. The loan then
        // appears as 项目借款, and both its detail and the approver's view name the project after
        // 借款项目.
        AppStart.addProject("瓯江明珠", "100");
        Activity detail = AppStart.openRow(AppStart.applyForLoan("瓯江明珠"), "项目借款");
        assertTrue(AppStart.shows(detail, "借款项目"));
        assertEquals("瓯江明珠", AppStart.after(detail.getWindow().getDecorView(), "借款项目"));
        Activity approval = AppStart.openRow(AppStart.fromWaitApproval("借款审批"), "项目借款");
        assertTrue(AppStart.shows(approval, "借款项目"));
        assertEquals("瓯江明珠", AppStart.after(approval.getWindow().getDecorView(), "借款项目"));
    }

    @Test
    public void aLoanIsFollowedWithdrawnAndResubmittedFromMyApplications() throws Exception {
        Activity list = AppStart.applyForLoan();
        JsonObject loan = server.store().all("oa/borrowMoney").get(0);
        assertTrue(AppStart.shows(list, "个人借款"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "个人借款"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        // This detail labels the withdraw 撤销, yet the success toast reads 撤回申请成功, the same as for
        // transfers.
        assertTrue(AppStart.shows(detail, "撤销"));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "进度"));
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("审批")));
        ShadowDialog.getLatestDialog().dismiss();

        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "撤销"));
        assertTrue(AppStart.clickInDialog("确定"));
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("撤回申请成功", ShadowToast.getTextOfLatestToast());
        // After withdrawing, the record's status must read RecordStore.CANCELLED.
        assertEquals(RecordStore.CANCELLED, RecordStore.str(loan, "status"));

        // Withdrawn, it may be submitted again.
        assertTrue(AppStart.shows(list, "个人借款"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "个人借款"));
        Activity withdrawn = AppStart.open(AppStart.nextScreen());
        // A withdrawn loan's detail offers 提交. Resubmitting finishes the screen and must again
        // leave approval tasks for the same record id.
        assertTrue(AppStart.shows(withdrawn, "提交"));
        assertTrue(AppStart.clickText(withdrawn.getWindow().getDecorView(), "提交"));
        assertTrue(AppStart.idleUntil(withdrawn::isFinishing));
        assertEquals("提交申请成功", ShadowToast.getTextOfLatestToast());
        assertFalse(server.store().tasks("oa/borrowMoney", RecordStore.str(loan, "id"), true).isEmpty());
    }

    @Test
    public void aRepaymentAsksForTheLoanItPaysBackFirst() throws Exception {
        // What 我的申请's 还款申请 entry puts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommApplyListActivity.class).putExtra("intExtra", 11);
        Activity list = Robolectric.buildActivity(CommApplyListActivity.class, intent).setup().get();
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "发起"));
        Intent request = AppStart.nextScreen();
        // 发起 must start AddRepaymentApplyActivity, which is checked by class name before the
        // screen is opened.
        assertEquals(AddRepaymentApplyActivity.class.getName(), request.getComponent().getClassName());
        Activity form = AppStart.open(request);
        type(form, R.id.etRepaymentMoney, "1000.50");
        // Typing over the selected cents replaces them.
        ((EditText) form.findViewById(R.id.etRepaymentMoney)).getText().replace(5, 7, "8");
        assertEquals("1000.8", ((EditText) form.findViewById(R.id.etRepaymentMoney)).getText().toString());
        type(form, R.id.etLoanAmount, "5000");
        // The amount typed into etLoanAmount shows after the 借款金额 caption.
        assertEquals("5000", AppStart.after(form.getWindow().getDecorView(), "借款金额"));
        AppStart.tap(form.findViewById(R.id.tvSubmit));
        // With no loan number chosen, submitting stops at the 请选择借款单号 toast.
        assertEquals("请选择借款单号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWithdrawnLoanIsDeletedFromMyApplications() throws Exception {
        Activity list = AppStart.applyForLoan();
        assertTrue(AppStart.shows(list, "个人借款"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "个人借款"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "撤销"));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "撤销"));
        assertTrue(AppStart.clickInDialog("确定"));
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        Thread.sleep(1100);
        assertTrue(AppStart.shows(list, "个人借款"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "个人借款"));
        Activity withdrawn = AppStart.open(AppStart.nextScreen());
        // After the withdraw, the row opens a detail that offers 删除; confirming it must leave
        // oa/borrowMoney empty.
        assertTrue(AppStart.shows(withdrawn, "删除"));
        assertTrue(AppStart.clickText(withdrawn.getWindow().getDecorView(), "删除"));
        assertTrue(AppStart.clickInDialog("确定"));
        assertTrue(AppStart.idleUntil(withdrawn::isFinishing));
        assertEquals("删除申请成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().all("oa/borrowMoney").isEmpty());
    }
}
