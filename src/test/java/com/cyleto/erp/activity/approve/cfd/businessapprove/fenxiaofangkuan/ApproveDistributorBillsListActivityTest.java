/*
 * Robolectric tests for approving a distributor payout bill from 我的审批's 分销放款 list, each run
 * against a backend started before the test and stopped after it. Most tests seed a bill under a
 * colleague's user id, open its approval task, log in as the approver and open the bill from the
 * list; the payout tests start instead from a list that AppStart.agreedBill builds. The tests then
 * reject, assign or pay out the bill, checking both the screens and the stored record.
 * applicantsPayout switches the login to the applicant, so a test that acts as the approver
 * afterwards must log back in.
 */
package com.cyleto.erp.activity.approve.cfd.businessapprove.fenxiaofangkuan;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.cyleto.erp.activity.apply.FangKuanApplyDetailActivityTest;

import java.util.List;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J77: approving a distributor payout bill from 我的审批. */
@RunWith(RobolectricTestRunner.class)
public class ApproveDistributorBillsListActivityTest {
    /**
     * Set in setUp and stopped in tearDown, so each test gets its own backend; the tests seed and
     * read records through its store.
     */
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
    public void supplementBillShowsItsInvoicesAndIsRejectedWithItsRemark() throws Exception {
        // A colleague's bill of supplementary material (its own process, as the server names it), with two invoices.
        JsonObject applicant = server.store().get("sys/user", "7d793037a0760186574b0282f2f435e7");
        // The two invoices add up to 5000 + 3000 = 8000, the same as totalAmount, which the detail
        // later shows grouped as "8,000".
        JsonObject bill = server.store().save("om/distributorBills", new JsonParser().parse("{distributorName:'华创分销',putOutMoney:'8000',applyDate:'2026-12-12 09:00:00',"
                + "distributorBillsRegister:{totalAmount:'8000',receiptDetailList:[{code:'FP001',number:'1001',amount:'5000'},{code:'FP002',number:'1002',amount:'3000'}]}}")
                .getAsJsonObject(), RecordStore.str(applicant, "id"));
        // The task is kept so the reject's remark can be read from it at the end of the test.
        JsonObject task = server.store().openTask("om/distributorBills", bill, applicant);
        // The process key is set on the saved bill only after its task is open; the server treats
        // this key as the bill's own supplementary-material process.
        bill.addProperty("procDefKey", "om_distributor_bills_sup");
        // Login moves to the approver only after seeding, since the bill and its task were stored
        // under the applicant's id.
        AppStart.logIn("13800000001", "123456");

        Activity list = AppStart.fromWaitApproval("分销放款");
        assertTrue(AppStart.shows(list, "华创分销"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "华创分销"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "发票详情"));
        // The invoices' total stands after its caption, and their page alone links to their list.
        assertEquals("8,000", AppStart.after(detail.getWindow().getDecorView(), "发票总额(元)："));
        // Exactly one 查看明细 among all the detail's texts shows that only the invoices' page carries
        // the link.
        assertEquals(1, java.util.Collections.frequency(AppStart.texts(detail.getWindow().getDecorView()), "查看明细"));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "发票详情"));
        // The page on show (the invoices') holds the link to their list.
        android.support.v4.view.ViewPager pages = detail.findViewById(R.id.viewPager);
        // Each pass draws a frame first so the pages have positions, then clicks 查看明细 only inside
        // the page on screen, leaving any other copy alone.
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.frame(detail);
            for (int i = 0; i < pages.getChildCount(); i++) {
                android.view.View page = pages.getChildAt(i);
                // A page is on screen when its left edge equals the pager's scroll offset; for
                // example, with the pager scrolled by one page width W, the second page, whose
                // left is W, matches.
                if (page.getLeft() == pages.getScrollX() && AppStart.clickText(page, "查看明细")) {
                    return true;
                }
            }
            return false;
        }));
        Activity receipts = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(receipts, "FP002"));
        assertTrue(AppStart.texts(receipts.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("发票总额：8,000 元", "FP001", "1001")));
        // Each invoice's code and number stand after their captions.
        assertEquals(java.util.Arrays.asList("发票代码：", "FP001", "发票号码：", "1001"), AppStart.texts(receipts.getWindow().getDecorView()).subList(5, 9));
        // The receipts screen is closed before the approval, which is made on the detail screen.
        receipts.finish();
        AppStart.approve(detail, "驳回", "材料不全");
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(RecordStore.REJECTED, RecordStore.str(server.store().get("om/distributorBills", RecordStore.str(bill, "id")), "status"));
        assertEquals("材料不全", RecordStore.str(task, "comment"));
    }

    @Test
    public void billWithdrawnBeforeItOpensIsNotRejected() throws Exception {
        JsonObject applicant = server.store().get("sys/user", "7d793037a0760186574b0282f2f435e7");
        JsonObject bill = server.store().save("om/distributorBills", new JsonParser().parse("{distributorName:'华创分销',putOutMoney:'8000',distributorBillsRegister:{receiptDetailList:[]},"
                + "applyDate:'2026-12-12 09:00:00'}").getAsJsonObject(), RecordStore.str(applicant, "id"));
        // The task is not kept here; only the detail's state is checked afterwards.
        server.store().openTask("om/distributorBills", bill, applicant);
        AppStart.logIn("13800000001", "123456");
        Activity list = AppStart.fromWaitApproval("分销放款");
        assertTrue(AppStart.shows(list, "华创分销"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "华创分销"));
        Intent request = AppStart.nextScreen();
        // Its applicant withdraws it meanwhile, so its detail no longer loads.
        server.store().delete("om/distributorBills", RecordStore.str(bill, "id"));
        Activity detail = AppStart.open(request);
        AppStart.approve(detail, "驳回", "材料不全");
        // The looper is run so the reject's outcome is handled before the check that the detail
        // stays open.
        ShadowLooper.idleMainLooper();
        assertFalse(detail.isFinishing());
    }

    /**
     * The tall screen lets both deal rows lay out at once, so both of their blocks can be counted.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h1600dp")
    public void eachDealOfABillShowsItsOwnDealReport() throws Exception {
        // A colleague's bill of two deals, each with its deal report's photo.
        JsonObject applicant = server.store().get("sys/user", "7d793037a0760186574b0282f2f435e7");
        JsonObject bill = server.store().save("om/distributorBills", new JsonParser().parse("{distributorName:'华创分销',putOutMoney:'8000',distributorBillsRegister:{receiptDetailList:[]},"
                + "applyDate:'2026-12-12 09:00:00',items:[{fullName:'钱一',dealPhoto:'/userfiles/a.jpg'},{fullName:'孙二',dealPhoto:'/userfiles/b.jpg'}]}").getAsJsonObject(), RecordStore.str(applicant, "id"));
        server.store().openTask("om/distributorBills", bill, applicant);
        AppStart.logIn("13800000001", "123456");
        Activity detail = AppStart.openRow(AppStart.fromWaitApproval("分销放款"), "华创分销");
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "相关成交"));
        // Both rows laid out at once (the tall screen), each holds its own 成交报告 block.
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.frame(detail);
            // The count must reach exactly 2, one 成交报告 for each of the bill's two items.
            return java.util.Collections.frequency(AppStart.texts(AppStart.page(detail, ApproveDiserBtoBillBusinessListFragment.class)), "成交报告") == 2;
        }));
    }

    @Test
    public void billIsAssignedToAColleague() throws Exception {
        JsonObject applicant = server.store().get("sys/user", "7d793037a0760186574b0282f2f435e7");
        // A payout of 50000 shows on the detail grouped as "50,000".
        JsonObject bill = server.store().save("om/distributorBills", new JsonParser().parse("{distributorName:'华创分销',putOutMoney:'50000',distributorBillsRegister:{receiptDetailList:[]},"
                + "applyDate:'2026-12-12 09:00:00'}").getAsJsonObject(), RecordStore.str(applicant, "id"));
        JsonObject task = server.store().openTask("om/distributorBills", bill, applicant);
        AppStart.logIn("13800000001", "123456");

        Activity list = AppStart.fromWaitApproval("分销放款");
        assertTrue(AppStart.shows(list, "华创分销"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "华创分销"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "50,000"));
        AppStart.tap(detail.findViewById(R.id.zhipai));
        AppStart.assignTo("陈助理");
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // 陈助理's id.
        assertEquals("9e107d9d372bb6826bd81d3542a419d6", RecordStore.str(task, "assignee"));
    }

    @Test
    public void agreedBillIsPaidOutInFullByTheCashierAndShowsAgreedInTheHistory() throws Exception {
        // The bill is read as the first stored record, the one the agreed list was built from.
        Activity list = AppStart.agreedBill(server, "30000");
        JsonObject bill = server.store().all("om/distributorBills").get(0);
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "远景分销"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "30,000"));
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("李经纪", "二手房部")));
        // The bill's kind and step stand above its buttons, which are on the first screen.
        assertTrue(AppStart.above(detail.findViewById(R.id.pross), detail.findViewById(R.id.action)));
        assertTrue(AppStart.onFirstScreen(detail.findViewById(R.id.tongyi)));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "全部放款"));
        Intent request = AppStart.nextScreen();
        Activity payout = AppStart.open(request);
        assertTrue(AppStart.shows(payout, "全部放款"));
        AppStart.tap(payout.findViewById(R.id.commit));
        // Committing the form before anything is filled in is refused with the bank prompt, so the
        // bill must stay unsaved until fillPayout runs.
        assertEquals("请选择放款银行", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        AppStart.fillPayout(payout);
        ((EditText) payout.findViewById(R.id.etApplyOther)).setText("已全部放款");
        AppStart.tap(payout.findViewById(R.id.commit));
        assertTrue(AppStart.idleUntil(payout::isFinishing));
        shadowOf(detail).receiveResult(request, shadowOf(payout).getResultCode(), null);
        assertTrue(detail.isFinishing());
        JsonObject stored = server.store().get("om/distributorBills", RecordStore.str(bill, "id"));
        assertEquals(RecordStore.PASSED, RecordStore.str(stored, "status"));
        assertFalse(RecordStore.str(stored, "photo").isEmpty());
        // Only a day is entered on the payout form, so the stored outTime ends with a midnight
        // time.
        assertTrue(RecordStore.str(stored, "outTime").endsWith(" 00:00:00"));
        // The bank is stored as an object, and it must carry an id.
        assertFalse(RecordStore.str(stored.getAsJsonObject("beneficiaryBank"), "id").isEmpty());
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "审批历史"));
        assertTrue(AppStart.shows(list, "远景分销"));
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains("已同意"));
        List<String> shown = applicantsPayout();
        // The expected day is today's date as LocalDate prints it, for example 2026-12-12.
        assertTrue(shown.containsAll(java.util.Arrays.asList("30,000", "招商银行", "6225880100007654321", "北京中关村支行", java.time.LocalDate.now().toString(), "照片/凭证")));
    }

    /** 李经纪 opens his bill from 我的申请's 分销放款; gives what its 放款详情 shows once its bank is shown. */
    private static List<String> applicantsPayout() throws Exception {
        // The login changes to the applicant here and stays so until a caller logs in again.
        AppStart.logIn("13800000002", "123456");
        Activity detail = AppStart.openRow(FangKuanApplyDetailActivityTest.myDistributorLoans(), "远景分销");
        // Waiting for 招商银行 makes sure the payout has loaded before the screen's texts are read.
        assertTrue(AppStart.shows(detail, "招商银行"));
        return AppStart.texts(detail.getWindow().getDecorView());
    }

    @Test
    public void partialPayoutKeepsTheBillAtTheCashierStepUntilAllIsPaidOut() throws Exception {
        Activity list = AppStart.agreedBill(server, "30000");
        JsonObject bill = server.store().all("om/distributorBills").get(0);
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "远景分销"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "30,000"));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "部分放款"));
        org.robolectric.android.controller.ActivityController<? extends Activity> form = AppStart.openForm(AppStart.nextScreen());
        Activity payout = form.get();
        ((EditText) payout.findViewById(R.id.price)).setText("40000");
        AppStart.tap(payout.findViewById(R.id.commit));
        assertEquals("放款金额不能大于放款总额", ShadowToast.getTextOfLatestToast());
        ((EditText) payout.findViewById(R.id.price)).setText("10000");
        AppStart.fillPayout(payout);
        // What the form holds stands after its captions.
        assertEquals(java.util.Arrays.asList("放款总额(元)：", "30,000"), AppStart.texts(payout.findViewById(R.id.llLoan)).subList(0, 2));
        assertEquals("招商银行", AppStart.after(payout.getWindow().getDecorView(), "放款银行："));
        AppStart.tap(payout.findViewById(R.id.commit));
        AppStart.finished(form);
        JsonObject stored = server.store().get("om/distributorBills", RecordStore.str(bill, "id"));
        // After a part payment the bill takes the partial_loan status, and its open task stays, so
        // the cashier's step goes on.
        assertEquals("partial_loan", RecordStore.str(stored, "status"));
        assertEquals("10000", RecordStore.str(stored.getAsJsonObject("loanStatistics"), "putOutMoney"));
        assertFalse(server.store().tasks("om/distributorBills", RecordStore.str(bill, "id"), true).isEmpty());
        List<String> shown = applicantsPayout();
        // The paid amount shows as "10000.0", with one decimal, unlike the grouped total.
        assertTrue(shown.containsAll(java.util.Arrays.asList("10000.0", "招商银行", "6225880100007654321", "北京中关村支行", java.time.LocalDate.now().toString(), "照片/凭证")));
        // Each value of the payout stands after its caption.
        assertEquals("10000.0", shown.get(shown.indexOf("放款金额(元)：") + 1));
        assertEquals("招商银行", shown.get(shown.indexOf("放款银行：") + 1));
        // The rest, paid out in a second part, is the last payout of the bill in the approval history.
        AppStart.logIn("13800000001", "123456");
        assertTrue(AppStart.clickText(AppStart.openRow(AppStart.fromWaitApproval("分销放款"), "远景分销").getWindow().getDecorView(), "部分放款"));
        Activity rest = AppStart.open(AppStart.nextScreen());
        ((EditText) rest.findViewById(R.id.price)).setText("20000");
        AppStart.fillPayout(rest);
        AppStart.tap(rest.findViewById(R.id.commit));
        assertTrue(AppStart.idleUntil(rest::isFinishing));
        Activity again = AppStart.fromWaitApproval("分销放款");
        assertTrue(AppStart.clickText(again.getWindow().getDecorView(), "审批历史"));
        List<String> history = AppStart.texts(AppStart.openRow(again, "远景分销").getWindow().getDecorView());
        // The last 放款金额 caption belongs to the latest payout, the second part of 20000, shown with
        // one decimal.
        assertEquals("20000.0", history.get(history.lastIndexOf("放款金额(元)：") + 1));
        // Both part payments are counted in the history's total.
        assertTrue(history.contains("(共2笔)"));
    }
}
