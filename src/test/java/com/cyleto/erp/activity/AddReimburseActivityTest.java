/*
 * Robolectric tests that drive the reimbursement form end to end against a backend server, then
 * check both the screens and the records the server stored. claim() is the shared path: it opens
 * the 报销申请 list as 我的申请 would, starts a claim with 发起, fills one expense row, is refused once for
 * lacking an invoice, adds a picture, picks bank transfer, fills the payee and submits, returning
 * the list. The tests build on it or on a similar path: one checks the stored claim, one writes a
 * paid-out loan off against an expense and follows it to the approver, and one withdraws, edits
 * and resubmits the claim. Each test gets its own server from setUp, and tearDown stops it.
 */
package com.cyleto.erp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.cyleto.erp.activity.apply.ApplyListActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;
import backend.RecordStore;

import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J66: claiming a reimbursement from 我的申请 → 报销申请 → 发起. */
@RunWith(RobolectricTestRunner.class)
public class AddReimburseActivityTest {
    /**
     * Set in setUp before every test and stopped in tearDown; the tests read stored records
     * through its store().
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // A new server for each test keeps one test's saved claims out of another's counts, which
        // the size check of 1 in submitsAnExpenseWithItsInvoice relies on.
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        // As an @After method this runs whether the test passed or failed, so no server is left
        // running.
        server.stop();
    }

    /** Scrolls the form down to its payment part, the footer under the expense rows, until the view is there. */
    private static void scrollToFooter(Activity form, int id) throws Exception {
        android.support.v7.widget.RecyclerView rows = form.findViewById(R.id.recyclerView);
        // A RecyclerView holds views only for rows near the screen, so the footer view may not
        // exist yet; the loop scrolls 100 pixels a step until findViewById finds the id.
        assertTrue(AppStart.idleUntil(() -> {
            rows.scrollBy(0, 100);
            // The frame lays out the scrolled list so newly reached rows are bound before the
            // lookup.
            AppStart.frame(form);
            return form.findViewById(id) != null;
        }));
    }

    /** Charges the form's expense row to 新房销售部, picked from the offices. */
    private static void pickDept(Activity form) throws Exception {
        // Right after the form opens its department field may not be laid out yet, so this waits
        // for it before tapping.
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.frame(form);
            return form.findViewById(R.id.tvSelectDept) != null;
        }));
        AppStart.tap(form.findViewById(R.id.tvSelectDept));
        // The tap asks for a new screen; its Intent is taken and opened so the office rows can be
        // read and clicked.
        Activity depts = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(depts, "新房销售部"));
        assertTrue(AppStart.clickRow(depts.findViewById(R.id.recyclerView), "新房销售部"));
        // Lets the pick reach the form before its text is read back.
        ShadowLooper.idleMainLooper();
        assertEquals("新房销售部", ((TextView) form.findViewById(R.id.tvSelectDept)).getText().toString());
    }

    /**
     * Claims 300 of 交通费 for 新房销售部 with its invoice through 我的申请 → 报销申请 → 发起, paid by bank transfer to 张三
     * (the invoice is asked for first); gives the list it was claimed from.
     */
    public static Activity claim() throws Exception {
        // What 我的申请's 报销申请 entry puts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyListActivity.class).putExtra("typeStr", "报销申请")
                .putExtra("typeUrl", "oa_reimburse").putExtra("URL", "/m/oa/oaReimburse/list");
        // setup() takes the list through create, start and resume, so 发起 is laid out and
        // clickable.
        Activity list = Robolectric.buildActivity(ApplyListActivity.class, intent).setup().get();
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "发起"));
        Intent request = AppStart.nextScreen();
        // Confirms that 发起 leads to the reimbursement form before the form is driven.
        assertEquals(AddReimburseActivity.class.getName(), request.getComponent().getClassName());
        // Kept as a controller so that finished can be checked against it after the last submit.
        ActivityController<? extends Activity> opened = AppStart.openForm(request);
        Activity form = opened.get();
        pickDept(form);
        AppStart.tap(form.findViewById(R.id.tvType));
        // The expense types come up in a dialog; the pick is made in the dialog opened last.
        AppStart.pickInLatestDialog("交通费");
        ((EditText) form.findViewById(R.id.etMoney)).setText("300");
        ((EditText) form.findViewById(R.id.etNum)).setText("2");
        ((EditText) form.findViewById(R.id.etOther)).setText("出差车费");
        // Runs pending main-thread work so the typed values are in place before submitting.
        ShadowLooper.idleMainLooper();
        AppStart.tap(form.findViewById(R.id.tvSubmit));
        // The first submit has no invoice picture yet, so it is turned back with this toast and
        // the form stays open.
        assertEquals("请选择发票附件", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        // The invoice group takes pictures only: it offers no 添加附件 and leaves no empty strip under its tiles.
        assertFalse(AppStart.texts(form.getWindow().getDecorView()).contains("添加附件"));
        assertFalse(form.findViewById(R.id.tvOtherAction).isShown());
        // Adds a picture to the expense at position 0, which meets the invoice rule checked above.
        AppStart.addPicture(form, 0);
        // The pay type sits in the footer below the rows, so it is scrolled into reach first.
        scrollToFooter(form, R.id.tvPayType);
        // The payee's bank rows wait for a pay type that asks for them.
        assertFalse(form.findViewById(R.id.etReceiptCard).isShown());
        AppStart.tap(form.findViewById(R.id.tvPayType));
        AppStart.pickInLatestDialog("银行转账");
        // Bank transfer is the pay type that asks for the payee's bank rows, so the card field
        // must now be visible.
        assertTrue(form.findViewById(R.id.etReceiptCard).isShown());
        ((EditText) form.findViewById(R.id.etReceiptUser)).setText("张三");
        ((EditText) form.findViewById(R.id.etReceiptBank)).setText("示范银行");
        ((EditText) form.findViewById(R.id.etReceiptCard)).setText("6222000011112222");
        // Each filled value stands after its caption.
        android.view.View page = form.getWindow().getDecorView();
        // Reading the text that follows each caption catches captions and values laid out out of
        // order.
        assertEquals(java.util.Arrays.asList("银行转账", "张三", "示范银行", "6222000011112222"), java.util.Arrays.asList(AppStart.after(page, "支付方式"),
                AppStart.after(page, "收款人"), AppStart.after(page, "收款银行"), AppStart.after(page, "银行卡号")));
        ShadowLooper.idleMainLooper();
        // Second submit, now with the invoice and the payee filled in; the form is expected to
        // finish.
        AppStart.tap(form.findViewById(R.id.tvSubmit));
        AppStart.finished(opened);
        // Returned so callers can check the list and open the new claim from it.
        return list;
    }

    @Test
    public void submitsAnExpenseWithItsInvoice() throws Exception {
        Activity list = claim();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Exactly one claim must be stored, the one submitted above.
        List<JsonObject> saved = server.store().all("oa/oaReimburse");
        assertEquals(1, saved.size());
        JsonObject cost = saved.get(0).getAsJsonArray("costList").get(0).getAsJsonObject();
        assertEquals("300", RecordStore.str(cost, "amount"));
        assertEquals("出差车费", RecordStore.str(cost, "explanation"));
        // The invoice picture is kept as a path and checked by its prefix only.
        assertTrue(RecordStore.str(cost, "enclosure").startsWith("/userfiles/"));
        // With a single row of 300 the total is 300 too.
        assertEquals("300", RecordStore.str(saved.get(0), "totalAmount"));
        // The stored claim must have tasks under its id once it is submitted.
        assertFalse(server.store().tasks("oa/oaReimburse", RecordStore.str(saved.get(0), "id"), true).isEmpty());
        // The list shows the amount with two decimals: 300 as 300.00元.
        assertTrue(AppStart.shows(list, "300.00元"));
        // Its row names its two dates.
        assertEquals(RecordStore.str(saved.get(0), "createDate"), AppStart.after(list.getWindow().getDecorView(), "申请时间："));
        assertEquals(RecordStore.str(saved.get(0), "updateDate"), AppStart.after(list.getWindow().getDecorView(), "更新时间："));
    }

    @Test
    public void anAgreedLoanOfMineIsWrittenOffAgainstTheExpense() throws Exception {
        // A loan of mine through its form (J67), agreed in 借款审批 and paid out by its cashier.
        AppStart.applyForLoan();
        AppStart.payOutLoan();
        // The only loan stored; its sn is looked for on the approver's detail screen at the end.
        JsonObject loan = server.store().all("oa/borrowMoney").get(0);
        // What 我的申请's 报销申请 entry puts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyListActivity.class).putExtra("typeStr", "报销申请")
                .putExtra("typeUrl", "oa_reimburse").putExtra("URL", "/m/oa/oaReimburse/list");
        Activity list = Robolectric.buildActivity(ApplyListActivity.class, intent).setup().get();
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "发起"));
        // Opened without a controller; this test waits on isFinishing instead of finished.
        Activity form = AppStart.open(AppStart.nextScreen());
        pickDept(form);
        AppStart.tap(form.findViewById(R.id.tvType));
        AppStart.pickInLatestDialog("交通费");
        ((EditText) form.findViewById(R.id.etMoney)).setText("300");
        // The loan write-off choice sits in the footer, so it is scrolled into reach first.
        scrollToFooter(form, R.id.tvLoanWriteOff);
        AppStart.tap(form.findViewById(R.id.tvLoanWriteOff));
        Activity loans = AppStart.open(AppStart.nextScreen());
        // The loan picker lists a blank 请选择 choice ahead of the loans.
        assertTrue(AppStart.shows(loans, "请选择"));
        ((EditText) loans.findViewById(R.id.etSearch2)).setText("JK");
        // Typing a search shows the clear icon, which must be visible and beside the search field.
        assertTrue(AppStart.seen(loans.findViewById(R.id.ivClear2)) && AppStart.sideBySide(loans.findViewById(R.id.etSearch2), loans.findViewById(R.id.ivClear2)));
        // The loan's row follows the blank choice.
        android.view.View blank = (android.view.View) AppStart.findText(loans.getWindow().getDecorView(), "请选择").getParent();
        // The blank choice's row and the loan rows share this parent, so the child after the blank
        // row is the loan.
        android.view.ViewGroup loanRows = (android.view.ViewGroup) blank.getParent();
        AppStart.tap(loanRows.getChildAt(loanRows.indexOfChild(blank) + 1).findViewById(R.id.tvName));
        ShadowLooper.idleMainLooper();
        // The loan covers the 300, which is written off against it.
        assertEquals("借款核销抵充", ((TextView) form.findViewById(R.id.tvPayType)).getText().toString());
        assertEquals("0", ((EditText) form.findViewById(R.id.etRealMoney)).getText().toString());
        ((EditText) form.findViewById(R.id.etNum)).setText("2");
        ((EditText) form.findViewById(R.id.etOther)).setText("出差车费");
        AppStart.addPicture(form, 0);
        ShadowLooper.idleMainLooper();
        AppStart.tap(form.findViewById(R.id.tvSubmit));
        // Waits for the form to close after submitting, in place of reading a toast.
        assertTrue(AppStart.idleUntil(form::isFinishing));

        // Its approver finds the loan it writes off, by its number, and the amount.
        Activity claims = AppStart.fromWaitApproval("报销审批");
        assertTrue(AppStart.shows(claims, "王经理"));
        // The claim is found in the approver's list by the name its row shows and opened from
        // there.
        assertTrue(AppStart.clickRow(claims.getWindow().getDecorView(), "王经理"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        // The detail must name the loan by the sn taken from the stored loan record.
        assertTrue(AppStart.shows(detail, RecordStore.str(loan, "sn")));
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).contains("借款核销金额 (元)"));
    }

    @Test
    public void anExpenseIsFollowedWithdrawnAndSubmittedAgainFromMyApplications() throws Exception {
        Activity list = claim();
        // Taken before withdrawing; its id and status are checked further on.
        JsonObject claim = server.store().all("oa/oaReimburse").get(0);
        assertTrue(AppStart.shows(list, "300.00元"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "300.00元"));
        // Kept because the detail's result is handed back to the list against this same Intent.
        Intent opened = AppStart.nextScreen();
        Activity detail = AppStart.open(opened);
        assertTrue(AppStart.shows(detail, "新房销售部"));
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("王经理", "新房销售部 - 交通费：300.00元")));
        assertTrue(AppStart.shows(detail, "撤销"));
        // Back, title and 进度 stand in one bar.
        assertTrue(AppStart.titleBar(detail, R.id.title, R.id.right_tv));
        // 进度 opens a dialog; the wait lets its approval steps load before they are read.
        AppStart.tap(detail.findViewById(R.id.right_tv));
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(progress.getWindow().getDecorView()).contains("审批")));
        progress.dismiss();

        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "撤销"));
        // The first 撤销 is the detail's button; this one confirms it in the dialog that follows.
        assertTrue(AppStart.clickInDialog("撤销"));
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("撤销申请成功", ShadowToast.getTextOfLatestToast());
        assertEquals(RecordStore.CANCELLED, RecordStore.str(claim, "status"));

        // Withdrawn, it may be submitted again.
        shadowOf(list).receiveResult(opened, shadowOf(detail).getResultCode(), null);
        Thread.sleep(1100);
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "300.00元"));
        Activity withdrawn = AppStart.open(AppStart.nextScreen());
        // A withdrawn claim offers 提交 to submit it again.
        assertTrue(AppStart.shows(withdrawn, "提交"));
        // Edited, the saved payee comes back, and a salary-card choice made afterwards is still answered: with no salary card on file, by asking for the payee by hand.
        assertTrue(AppStart.clickText(withdrawn.getWindow().getDecorView(), "编辑"));
        ActivityController<? extends Activity> edit = AppStart.openForm(AppStart.nextScreen());
        Activity form = edit.get();
        // The card field is in the footer; the wait after it lets the saved card number load into
        // the field.
        scrollToFooter(form, R.id.etReceiptCard);
        assertTrue(AppStart.idleUntil(() -> "6222000011112222".equals(((EditText) form.findViewById(R.id.etReceiptCard)).getText().toString())));
        // Choosing 是 for salary card with no salary card on file must bring the toast asking for
        // the payee by hand.
        assertTrue(AppStart.clickText(form.findViewById(R.id.stlIsSalaryCard), "是"));
        ShadowLooper.idleMainLooper();
        assertEquals("工资卡信息为空,请手动填写", ShadowToast.getTextOfLatestToast());
        // The edit form is closed without submitting, so the resubmit comes from the withdrawn
        // claim's 提交.
        edit.pause().stop().destroy();
        assertTrue(AppStart.clickText(withdrawn.getWindow().getDecorView(), "提交"));
        assertTrue(AppStart.idleUntil(withdrawn::isFinishing));
        assertEquals("重新提交成功", ShadowToast.getTextOfLatestToast());
        // Resubmitting must leave the same claim id with tasks again.
        assertFalse(server.store().tasks("oa/oaReimburse", RecordStore.str(claim, "id"), true).isEmpty());
    }
}
