/*
 * Drives the per-kind application list end to end under Robolectric, against a backend started
 * fresh for each test and stopped after it. Each test logs an account in and creates records,
 * either by filling the real forms (applyForLeave, resign, requestInvoice) or by seeding the store
 * directly. It then opens the list from the 我的申请 screen through myApplications, narrows it with
 * pick or narrowToDays, and opens rows into detail screens to withdraw, delete or edit them.
 * Assertions check both what the screens show and what the backend store now holds. Every form
 * helper waits for its form to finish, so later steps see the submitted record.
 */
package com.cyleto.erp.activity.apply;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.cyleto.erp.activity.MyApplyActivity;
import com.cyleto.erp.view.fyView.DicTextView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J71: my applications of one kind, from 我的申请, narrowed by their filters, and opened to withdraw, delete or send again. */
@RunWith(RobolectricTestRunner.class)
public class ApplyListActivityTest {
    /**
     * One backend per test; the helpers below read and seed records through its store.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Starting a new backend before each test keeps records from one test out of the next, and
        // tearDown stops it again.
        server = AppStart.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void myLeavesAreListedApartFromOtherKindsAndNarrowedByStatus() throws Exception {
        // 李经纪's sick leave, which 王经理 agrees in 我的审批; then a personal leave and a resignation, through their forms (J62, J64).
        AppStart.logIn("13800000002", "123456");
        // The applying account submits the first leave, the approving account logs in to agree it
        // in the approvals screen, and the applicant logs back in before making the remaining
        // requests.
        applyForLeave("病假", "感冒发烧");
        AppStart.logIn("13800000001", "123456");
        AppStart.decide("请假审批", "李经纪", "同意", "同意休假");
        AppStart.logIn("13800000002", "123456");
        applyForLeave("事假", "家中有事");
        resign();
        // The final assertion reads this object's status after the personal leave is withdrawn, so
        // the test expects index 0 of the store to be the record that the withdrawal updates.
        JsonObject leave = server.store().all("oa/leave").get(0);

        // The count is 2 because the list shows only the two leaves; the resignation belongs to
        // another kind.
        Activity list = myApplications("请假申请");
        assertTrue(AppStart.shows(list, "共2条申请记录"));
        assertFalse(AppStart.texts(list.getWindow().getDecorView()).contains("离职申请"));

        // tv_1 is the status filter; pick opens it by the caption it shows before anything is
        // chosen.
        DicTextView status = list.findViewById(R.id.tv_1);
        pick(list, status, "全部状态", "审批中");
        // Only the personal leave is still under approval, because the sick leave was agreed
        // above.
        assertTrue(AppStart.shows(list, "共1条申请记录"));
        assertTrue(AppStart.shows(list, "事假申请"));
        assertFalse(AppStart.texts(list.getWindow().getDecorView()).contains("病假申请"));
        // Once an entry is picked, the filter shows that entry's label in place of its default
        // caption.
        assertEquals("审批中", status.getText().toString());
        // Each caption of the row stands before its value.
        assertEquals("2天", AppStart.after(list.getWindow().getDecorView(), "请假天数："));

        // The leave opens with its applicant, their department and its progress, and may be withdrawn.
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "事假申请"));
        // nextScreen gives the intent the row click started, and open builds that screen from it.
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "撤销"));
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("李经纪", "二手房部")));
        // Back, with its picture, title and 进度 stand in one bar.
        assertTrue(AppStart.titleBar(detail, R.id.title, R.id.right_tv) && detail.findViewById(R.id.back).getBackground() != null);
        // 进度 opens a dialog whose entries load later, so idleUntil polls until a 审批 entry appears.
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "进度"));
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("审批")));
        // The progress dialog is closed first, so the latest dialog is the withdrawal confirmation
        // when clickInDialog looks for it.
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "撤销"));
        assertTrue(AppStart.clickInDialog("撤销"));
        assertTrue(AppStart.idleUntil(() -> "撤销成功".equals(ShadowToast.getTextOfLatestToast())));
        // The withdrawal is checked in the store, not only through the toast.
        assertEquals(RecordStore.CANCELLED, RecordStore.str(leave, "status"));
    }

    @Test
    public void myShiftChangeShowsAgreedAndWhoAgreedItOnceItsApproverAgrees() throws Exception {
        // 李经纪, on 中班 that day, asks for 晚班 through its form (J63); 王经理 agrees in 我的审批.
        AppStart.logIn("13800000002", "123456");
        // The shift change is made through the static form helper of the shift-change test class,
        // so this test goes through the same form.
        ApplyChangeWorkActivityTest.applyForShiftChange("中班", "晚班");
        AppStart.logIn("13800000001", "123456");
        AppStart.decide("调班审批", "李经纪", "同意", "同意调班");
        AppStart.logIn("13800000002", "123456");
        Activity list = myApplications("调班申请");
        // A shift-change row is titled with its day followed by the kind, and the agreed one reads
        // 已通过.
        assertTrue(AppStart.shows(list, "2027-01-04调班申请"));
        assertTrue(AppStart.shows(list, "已通过"));
        // Its progress names who agreed it; agreed, it can no longer be deleted.
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "2027-01-04调班申请"));
        Activity agreed = AppStart.open(AppStart.nextScreen());
        // Back, title and 进度 stand in one bar.
        assertTrue(AppStart.sideBySide(agreed.findViewById(R.id.back), agreed.findViewById(R.id.title)) && AppStart.sideBySide(agreed.findViewById(R.id.title), agreed.findViewById(R.id.right_tv)));
        // progress() reads the entries of the progress dialog, and the agreed step names its
        // approver.
        assertTrue(AppStart.progress(agreed, "审批").contains("审批人：王经理"));
        // Once agreed, the detail offers no delete action.
        assertFalse(AppStart.texts(agreed.getWindow().getDecorView()).contains("删除"));
        // Its back closes it.
        AppStart.tap(agreed.findViewById(R.id.back));
        // The back button finishes the detail instead of starting another screen.
        assertTrue(agreed.isFinishing());
    }

    @Test
    public void theLeaveTypeFilterNarrowsMyLeaves() throws Exception {
        AppStart.logIn("13800000002", "123456");
        applyForLeave("事假", "家中有事");
        applyForLeave("病假", "感冒发烧");
        Activity list = myApplications("请假申请");
        assertTrue(AppStart.shows(list, "共2条申请记录"));
        // tv_2 is the second filter, which for leaves is the leave type, opened by its caption
        // 请假类型.
        pick(list, list.findViewById(R.id.tv_2), "请假类型", "病假");
        assertTrue(AppStart.shows(list, "共1条申请记录"));
        assertTrue(AppStart.shows(list, "病假申请"));
        assertFalse(AppStart.texts(list.getWindow().getDecorView()).contains("事假申请"));
    }

    @Test
    public void theTimeFilterNarrowsMyLeavesToTheDaysAsked() throws Exception {
        AppStart.logIn("13800000002", "123456");
        applyForLeave("病假", "感冒发烧");
        Activity list = myApplications("请假申请");
        assertTrue(AppStart.shows(list, "共1条申请记录"));
        // Applied for before this month: none; within it: the leave applied for today.
        java.time.LocalDate today = java.time.LocalDate.now();
        // Take today as the 15th of a month: the first range runs from the 1st to the last day of
        // the previous month, and the second covers the whole current month. The leave was applied
        // for today, so the first range counts 0 and the second counts 1.
        narrowToDays(list, today.withDayOfMonth(1).minusMonths(1), today.withDayOfMonth(1).minusDays(1));
        assertTrue(AppStart.shows(list, "共0条申请记录"));
        narrowToDays(list, today.withDayOfMonth(1), today.withDayOfMonth(today.lengthOfMonth()));
        assertTrue(AppStart.shows(list, "共1条申请记录"));
        assertTrue(AppStart.shows(list, "病假申请"));
    }

    /** Types the days into the list's time filter, as its date pickers write them, and confirms it. */
    private void narrowToDays(Activity list, java.time.LocalDate from, java.time.LocalDate to) throws Exception {
        // Tapping the 时间 row opens the time panel, and idling the looper lets it appear before its
        // fields are written.
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "时间"));
        ShadowLooper.idleMainLooper();
        ((TextView) list.findViewById(R.id.kaishi_shijian)).setText(from.toString());
        ((TextView) list.findViewById(R.id.jieshu_shijian)).setText(to.toString());
        // 确定 applies the range to the list.
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "确定"));
    }

    /**
     * Native graphics makes draw() paint real pixels, which the white-background check below
     * needs.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void myInvoiceApplicationsNarrowByProjectAndInvoiceType() throws Exception {
        AppStart.logIn("13800000001", "123456");
        // Each request creates its own project and house, so the two applications differ in
        // project and in invoice type.
        requestInvoice("阳光花园一期", "1栋101", "增值税普通发票");
        requestInvoice("滨江壹号", "2栋202", "增值税专用发票");
        Activity list = myApplications("开票申请");
        assertTrue(AppStart.shows(list, "共2条申请记录"));
        // The title's search opens its box on white over the list, so the first row's words do not show through it.
        AppStart.openSearch(list);
        // frame() lays the screen out, so the search row has a nonzero size before a bitmap of
        // that size is created.
        AppStart.frame(list);
        EditText project = list.findViewById(R.id.search);
        View row = list.findViewById(R.id.layout_search);
        android.graphics.Bitmap seen = android.graphics.Bitmap.createBitmap(row.getWidth(), row.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        row.draw(new android.graphics.Canvas(seen));
        // The pixel one step in from the left, halfway down the search field, must be white,
        // meaning the list row behind the box does not show through.
        assertEquals(android.graphics.Color.WHITE, seen.getPixel(1, project.getHeight() / 2));
        project.setText("阳光");
        // Sending IME_ACTION_SEARCH starts the search the way the keyboard's search key does.
        project.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppStart.shows(list, "共1条申请记录"));
        assertTrue(AppStart.shows(list, "阳光花园一期"));
        assertFalse(AppStart.texts(list.getWindow().getDecorView()).contains("滨江壹号"));
        // The project search still applies, so the one remaining request has the ordinary invoice
        // type and picking the special type leaves 0.
        pick(list, list.findViewById(R.id.tv_2), "发票类型", "增值税专用发票");
        assertTrue(AppStart.shows(list, "共0条申请记录"));
    }

    /** Asks, through the invoice request form, for an invoice of the type for a house of a project made through its form, whose commission the back office keeps. */
    private void requestInvoice(String project, String house, String type) throws Exception {
        // The project is made through its form first, and its sale unit is then found by name in
        // the store.
        AppStart.addProject(project, "100");
        for (JsonObject unit : server.store().all("om/saleUnit")) {
            if (project.equals(RecordStore.str(unit, "name"))) {
                // A commission record is seeded for each unit with that name, which gives the
                // invoice form a house of the project to choose.
                AppStart.seed(server, "om/saleCommission", "{unitId:'" + RecordStore.str(unit, "id") + "',houseNo:'" + house + "',shoutReceiveMoney:'8000',statusStr:'未结清',deal:{dealDate:'2026-11-20'}}");
            }
        }
        Activity form = AppStart.fillInvoiceRequest(project, house);
        // The invoice type is chosen by clicking its label inside the type selector.
        AppStart.clickText(form.findViewById(R.id.stlTicketType), type);
        // A special invoice (增值税专用发票) asks for the buyer's address and bank too.
        ShadowLooper.idleMainLooper();
        // Only the special invoice type shows the bank field, so the address and bank are filled
        // only then.
        if (form.findViewById(R.id.etBankAndNum).isShown()) {
            ((EditText) form.findViewById(R.id.etAddressOther)).setText("滨江路1号 0571-88886666");
            ((EditText) form.findViewById(R.id.etBankAndNum)).setText("工商银行 6222020200001234567");
        }
        AppStart.tap(form.findViewById(R.id.tvSubmit));
        // Waiting for the form to finish makes sure the request is stored before the list is
        // opened.
        assertTrue(AppStart.idleUntil(form::isFinishing));
    }

    @Test
    public void aWithdrawnLeaveIsDeletedFromItsDetail() throws Exception {
        JsonObject leave = withdrawnLeave();
        // Its row reads 已撤销, which the status filter offers.
        Activity list = myApplications("请假申请");
        // A withdrawn row reads 已撤销, and the status filter offers that label as well.
        assertTrue(AppStart.shows(list, "已撤销"));
        pick(list, list.findViewById(R.id.tv_1), "全部状态", "已撤销");
        assertTrue(AppStart.shows(list, "共1条申请记录"));
        Activity detail = leaveDetail();
        assertTrue(AppStart.shows(detail, "删除"));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "删除"));
        assertTrue(AppStart.clickInDialog("删除"));
        assertTrue(AppStart.idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));
        // Deleting closes the detail, and the record is gone from the store.
        assertTrue(detail.isFinishing());
        assertNull(server.store().get("oa/leave", RecordStore.str(leave, "id")));
    }

    @Test
    public void aWithdrawnLeaveIsEditedAndSentAgainFromItsDetail() throws Exception {
        JsonObject leave = withdrawnLeave();
        Activity detail = leaveDetail();
        assertTrue(AppStart.shows(detail, "编辑"));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "编辑"));
        // The editing intent is kept so the form's result can be handed back to the detail below.
        Intent editing = AppStart.nextScreen();
        Activity form = AppStart.open(editing);
        EditText reason = form.findViewById(R.id.etOther);
        // The form loads the stored leave after it opens, so the test waits for the reason to
        // appear before changing it.
        assertTrue(AppStart.idleUntil(() -> "家中有事".equals(reason.getText().toString())));
        assertEquals("事假", ((TextView) form.findViewById(R.id.tvLeaveType)).getText().toString());
        reason.setText("家中有事，需回老家");
        Thread.sleep(1100);
        AppStart.tap(form.findViewById(R.id.tvSubmit));
        assertTrue(AppStart.idleUntil(form::isFinishing));
        assertEquals("申请提交成功", ShadowToast.getTextOfLatestToast());
        // Sending again puts the withdrawn leave back under approval with the new reason, keeps
        // its start and end times, and opens exactly one task.
        assertEquals(RecordStore.AUDITING, RecordStore.str(leave, "status"));
        assertEquals("家中有事，需回老家", RecordStore.str(leave, "reason"));
        assertEquals("2027-01-04 09:00:00", RecordStore.str(leave, "startTime"));
        assertEquals("2027-01-05 18:00:00", RecordStore.str(leave, "endTime"));
        assertEquals(1, server.store().tasks("oa/leave", RecordStore.str(leave, "id"), true).size());
        // Handing the form's result back to the detail makes the detail finish.
        shadowOf(detail).receiveResult(editing, shadowOf(form).getResultCode(), null);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void myResignationOpensWithWhatWasStoredAndIsWithdrawnThenDeleted() throws Exception {
        // Here the first account resigns, so its stored profile fills the detail.
        AppStart.logIn("13800000001", "123456");
        Activity list = resign();
        JsonObject desert = server.store().all("oa/desert").get(0);
        assertTrue(AppStart.shows(list, "共1条申请记录"));
        // The row is clicked within the list view itself.
        assertTrue(AppStart.clickRow(list.findViewById(R.id.list), "离职申请"));
        Intent opened = AppStart.nextScreen();
        Activity detail = AppStart.open(opened);
        assertTrue(AppStart.shows(detail, "回老家发展"));
        List<String> shown = AppStart.texts(detail.getWindow().getDecorView());
        // Each value must appear on the detail, and the assertion message names the missing one.
        for (String stored : new String[]{"王经理", "1001", "新房销售部", "经理", "2027-01-31", "撤销"}) {
            assertTrue(stored, shown.contains(stored));
        }
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "撤销"));
        assertTrue(AppStart.clickInDialog("撤销"));
        assertTrue(AppStart.idleUntil(() -> "撤销成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(RecordStore.CANCELLED, RecordStore.str(desert, "status"));

        // The list comes back to a withdrawn resignation, which its detail deletes.
        shadowOf(list).receiveResult(opened, shadowOf(detail).getResultCode(), null);
        assertTrue(AppStart.shows(list, "已撤销"));
        // Rows ignore a tap that comes within a second of the previous one, so a wall-clock second
        // passes before the row is tapped again.
        Thread.sleep(1100);
        // The click is retried until the reloaded list has its row.
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(list.findViewById(R.id.list), "离职申请")));
        Activity withdrawn = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(withdrawn, "删除"));
        assertTrue(AppStart.clickText(withdrawn.getWindow().getDecorView(), "删除"));
        assertTrue(AppStart.clickInDialog("删除"));
        assertTrue(AppStart.idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(server.store().all("oa/desert").isEmpty());
    }

    @Test
    public void myAttendanceComplaintIsNarrowedByStatusAndWithdrawnFromItsDetail() throws Exception {
        AppStart.logIn("13800000001", "123456");
        // The complaint is seeded directly, with its type label, its reason and the day of the
        // unusual attendance.
        JsonObject complaint = AppStart.seed(server, "oa/attendanceComplaints", "{\"type\": \"1\", \"applyTypesLabel\": \"漏打卡\", \"complaint\": \"忘记打卡\", "
                + "\"unusual\": {\"attendance\": \"2027-01-04 00:00:00\"}}");
        // Opening a task for the first complaint puts it under approval, with the approver taken
        // from a stored user.
        server.store().openTask("oa/attendanceComplaints", complaint, server.store().get("sys/user", "5d41402abc4b2a76b9719d911017c592"));
        // The second complaint has a status of its own and no task, so the 审批中 filter leaves only
        // the first.
        AppStart.seed(server, "oa/attendanceComplaints", "{\"type\": \"2\", \"applyTypesLabel\": \"迟到\", \"status\": \"2\", \"unusual\": {}}");
        Activity list = myApplications("考勤申诉");
        assertTrue(AppStart.shows(list, "共2条申请记录"));
        pick(list, list.findViewById(R.id.tv_1), "全部状态", "审批中");
        assertTrue(AppStart.shows(list, "共1条申请记录"));
        // Complaint rows are titled with their type label followed by 申述.
        assertFalse(AppStart.texts(list.getWindow().getDecorView()).contains("迟到申述"));
        assertTrue(AppStart.clickRow(list.findViewById(R.id.list), "漏打卡申述"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "忘记打卡"));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "撤销"));
        assertTrue(AppStart.clickInDialog("撤销"));
        assertTrue(AppStart.idleUntil(() -> "撤销成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(RecordStore.CANCELLED, RecordStore.str(complaint, "status"));
    }

    /** A leave of mine (事假, two days from 2027-01-04 09:00, 家中有事) applied for through its form, which I withdrew from its detail. */
    private JsonObject withdrawnLeave() throws Exception {
        // The first account logs in here, so callers need not log in before calling this helper.
        AppStart.logIn("13800000001", "123456");
        applyForLeave("事假", "家中有事");
        Activity detail = leaveDetail();
        assertTrue(AppStart.shows(detail, "撤销"));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "撤销"));
        assertTrue(AppStart.clickInDialog("撤销"));
        assertTrue(AppStart.idleUntil(() -> "撤销成功".equals(ShadowToast.getTextOfLatestToast())));
        // Rows ignore a tap within a second of the previous one, and the caller's next step taps
        // the leave's row again.
        Thread.sleep(1100);
        // The record is read after the withdrawal, so it holds the withdrawn leave.
        return server.store().all("oa/leave").get(0);
    }

    /** Applies, through 我的申请's 请假申请 list and its form, for a leave of the type, two days from 2027-01-04 09:00, for the reason. */
    private void applyForLeave(String type, String reason) throws Exception {
        Activity list = myApplications("请假申请");
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "发起"));
        Activity form = AppStart.open(AppStart.nextScreen());
        // The leave type is chosen from the dialog that the type field opens.
        AppStart.tap(form.findViewById(R.id.tvLeaveType));
        AppStart.pickInLatestDialog(type);
        // The time pickers write the chosen times into the fields.
        ((TextView) form.findViewById(R.id.tvBeginTime)).setText("2027-01-04 09:00");
        ((TextView) form.findViewById(R.id.tvEndTime)).setText("2027-01-05 18:00");
        ((EditText) form.findViewById(R.id.etLeaveDay)).setText("2");
        ((EditText) form.findViewById(R.id.etOther)).setText(reason);
        // Idling the looper lets the form take in the typed fields before 提交 reads them.
        ShadowLooper.idleMainLooper();
        assertTrue(AppStart.clickText(form.getWindow().getDecorView(), "提交"));
        assertTrue(AppStart.idleUntil(form::isFinishing));
    }

    /** Resigns from 2027-01-31 to 回老家发展 through 我的申请's 离职申请 list and its form; gives the list, told of it. */
    private Activity resign() throws Exception {
        Activity list = myApplications("离职申请");
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "发起"));
        Intent request = AppStart.nextScreen();
        Activity form = AppStart.open(request);
        // The date picker writes the chosen day into the field.
        ((TextView) form.findViewById(R.id.tv_xuanze_date)).setText("2027-01-31");
        ((EditText) form.findViewById(R.id.ed_yuanyin)).setText("回老家发展");
        AppStart.tap(form.findViewById(R.id.tijiao));
        assertTrue(AppStart.idleUntil(form::isFinishing));
        // Handing the form's result to the list makes the list reload, so callers get it already
        // showing the new resignation.
        shadowOf(list).receiveResult(request, shadowOf(form).getResultCode(), null);
        return list;
    }

    /** My only leave, opened from my leave list. */
    private Activity leaveDetail() throws Exception {
        Activity list = myApplications("请假申请");
        // The detail helpers expect exactly one personal leave, because clickRow takes the first
        // row titled 事假申请.
        assertTrue(AppStart.shows(list, "事假申请"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "事假申请"));
        return AppStart.open(AppStart.nextScreen());
    }

    /** The list of my applications of one kind, from 我的申请. */
    private Activity myApplications(String kind) throws Exception {
        // A new 我的申请 screen is built on each call, and its entries are clicked once they have
        // loaded.
        Activity myApply = Robolectric.buildActivity(MyApplyActivity.class).setup().get();
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(myApply.getWindow().getDecorView(), kind)));
        return AppStart.open(AppStart.nextScreen());
    }

    /** Opens a filter of the list by its shown text and picks the entry. */
    private void pick(Activity list, DicTextView filter, String shown, String label) throws Exception {
        // The filter is opened by clicking the text it currently shows.
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), shown));
        ListView entries = filter.getListView();
        // The entries exist only after layout, so each poll lays out a frame before it searches.
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.frame(list);
            return AppStart.findText(entries, label) != null;
        }));
        View entry = AppStart.findText(entries, label);
        // The found text can sit inside a row layout, so the loop climbs to the list's direct
        // child, whose position performItemClick needs to reach the item listener.
        while (entry.getParent() != entries) {
            entry = (View) entry.getParent();
        }
        entries.performItemClick(entry, entries.getPositionForView(entry), 0);
    }
}
