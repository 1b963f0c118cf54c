/*
 * Drives the shift-change application flow from start to end against a backend that is started and
 * logged into before each test and stopped after it. The shared static helper does the whole path:
 * it opens the 调班申请 application list, launches the form from 发起, picks a date, a shift, a reason
 * and an approver, submits, and returns the form's result to the list. Both tests begin with that
 * helper. One test then checks the stored record, its approval task and the list entry. The other
 * opens the entry, views its approval progress, withdraws it, and then deletes it.
 */
package com.cyleto.erp.activity.apply;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowToast;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import backend.RecordStore;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J63: applying for a shift change from 我的申请 → 调班申请 → 发起. */
@RunWith(RobolectricTestRunner.class)
public class ApplyChangeWorkActivityTest {
    /**
     * Set in setUp and stopped in tearDown; the tests read what the app saved through its store().
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        // The login comes after the backend starts, so the user's applications and approver
        // choices are served by this run's backend.
        AppStart.logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Applies through 我的申请 → 调班申请 → 发起 to change the shift scheduled (as the day's shift comes back) on 2027-01-04 to the one
     * wanted, for 家中有事; gives the list, told of the new application.
     */
    public static Activity applyForShiftChange(String scheduled, String wanted) throws Exception {
        // What 我的申请's 调班申请 entry puts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyListActivity.class).putExtra("typeStr", "调班申请")
                .putExtra("typeUrl", "oa_transferClasses").putExtra("URL", "/m/oa/transferClasses/list");
        // setup() takes the list through create, start and resume, so the 发起 button can be clicked
        // right away.
        Activity applyList = Robolectric.buildActivity(ApplyListActivity.class, intent).setup().get();
        assertTrue(AppStart.clickText(applyList.getWindow().getDecorView(), "发起"));
        // nextScreen gives the intent the list fired, and the check below confirms it targets the
        // shift-change form before that form is opened.
        Intent request = AppStart.nextScreen();
        assertEquals(ApplyChangeWorkActivity.class.getName(), request.getComponent().getClassName());
        Activity form = AppStart.open(request);
        // Back and title stand in one bar.
        assertTrue(AppStart.sideBySide(form.findViewById(R.id.back), form.findViewById(R.id.title)));
        // No bare close square stands over the rows before a day is picked.
        assertFalse(form.findViewById(R.id.top_rela).isShown());
        // The date picker writes the chosen day into the row; the day's scheduled shift comes back.
        AppStart.tap(form.findViewById(R.id.checkTime));
        ((TextView) form.findViewById(R.id.checkTime)).setText("2027-01-04");
        // Waits for the backend's answer for the chosen day. With applyForShiftChange("早班", "中班"),
        // for example, this holds once oldWork reads 早班.
        assertTrue(AppStart.idleUntil(() -> scheduled.equals(((TextView) form.findViewById(R.id.oldWork)).getText().toString())));
        AppStart.tap(form.findViewById(R.id.work));
        // The latest dialog is the shift chooser just opened by tapping the work row.
        Dialog shifts = ShadowDialog.getLatestDialog();
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(shifts.getWindow().getDecorView(), wanted)));
        // The chooser may close by itself on the click, so tvConfirm is tapped only while it is
        // still showing. This lets both dialog behaviours pass.
        if (shifts.isShowing()) {
            AppStart.tap(shifts.findViewById(R.id.tvConfirm));
        }
        ((EditText) form.findViewById(R.id.reason)).setText("家中有事");
        // Each picked or typed value stands after its caption, in the detail's words.
        android.view.View page = form.getWindow().getDecorView();
        // after() reads the text that follows each caption, and the three values must match in
        // this order.
        assertEquals(java.util.Arrays.asList("2027-01-04", wanted, "家中有事"), java.util.Arrays.asList(AppStart.after(page, "调班时间"), AppStart.after(page, "调整班次"), AppStart.after(page, "调班原因")));
        // 提交 follows the shift rows, the reason and the approver.
        assertTrue(AppStart.above(form.findViewById(R.id.currentAuditId), form.findViewById(R.id.submit)));
        assertTrue(AppStart.above(form.findViewById(R.id.project_list), form.findViewById(R.id.reason)));
        // The approver is picked from those the form offers.
        AppStart.tap(form.findViewById(R.id.currentAuditId));
        // The approver picker is opened from the intent that the approver row fired, and that
        // intent is later used to match the result.
        Intent approvers = AppStart.nextScreen();
        Activity picker = AppStart.open(approvers);
        assertTrue(AppStart.clickText(picker.getWindow().getDecorView(), "王经理"));
        // The picker finishes once a name is chosen. Its result code and intent are then handed to
        // the form by hand, because activities built separately here do not pass results to each
        // other.
        assertTrue(AppStart.idleUntil(picker::isFinishing));
        shadowOf(form).receiveResult(approvers, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Sleeping past one second of wall clock keeps the submit tap from being treated as a
        // repeat of the earlier tap.
        Thread.sleep(1100);
        ShadowLooper.idleMainLooper();
        AppStart.tap(form.findViewById(R.id.submit));
        assertTrue(AppStart.idleUntil(form::isFinishing));
        // Only the result code is passed back, with no data intent, and the list then shows the
        // new entry.
        shadowOf(applyList).receiveResult(request, shadowOf(form).getResultCode(), null);
        return applyList;
    }

    @Test
    public void submitsAShiftChangeForTheScheduledShift() throws Exception {
        Activity applyList = applyForShiftChange("早班", "中班");
        List<JsonObject> saved = server.store().all("oa/transferClasses");
        assertEquals(1, saved.size());
        // The saved application keeps its shift rows in transferClassesList; the first row holds
        // the date, the old shift's text and the wanted shift as the code "2".
        JsonObject row = saved.get(0).getAsJsonArray("transferClassesList").get(0).getAsJsonObject();
        assertEquals("2027-01-04", row.get("toneTime").getAsString());
        assertEquals("早班", row.get("oldWork").getAsString());
        assertEquals("2", row.get("work").getAsString());
        assertEquals("家中有事", saved.get(0).get("reason").getAsString());
        // The approver picked as 王经理 is stored by this id.
        assertEquals("5d41402abc4b2a76b9719d911017c592", RecordStore.str(saved.get(0), "currentAuditId"));
        // Exactly one task is recorded for the new application.
        assertEquals(1, server.store().tasks("oa/transferClasses", saved.get(0).get("id").getAsString(), true).size());
        assertTrue(AppStart.shows(applyList, "2027-01-04调班申请"));
    }

    @Test
    public void aShiftChangeIsFollowedWithdrawnAndDeletedFromMyApplications() throws Exception {
        Activity applyList = applyForShiftChange("早班", "中班");
        JsonObject change = server.store().all("oa/transferClasses").get(0);
        assertTrue(AppStart.shows(applyList, "2027-01-04调班申请"));
        assertTrue(AppStart.clickRow(applyList.getWindow().getDecorView(), "2027-01-04调班申请"));
        Intent opened = AppStart.nextScreen();
        Activity detail = AppStart.open(opened);
        assertTrue(AppStart.shows(detail, "中班"));
        assertTrue(AppStart.shows(detail, "撤销"));
        // right_tv opens a progress dialog, and its text is expected to include 审批.
        AppStart.tap(detail.findViewById(R.id.right_tv));
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(progress.getWindow().getDecorView()).contains("审批")));
        progress.dismiss();

        // The first click opens a confirmation, and clickInDialog presses its 撤销 button.
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "撤销"));
        assertTrue(AppStart.clickInDialog("撤销"));
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("撤回申请成功", ShadowToast.getTextOfLatestToast());
        // The status read from the record fetched before the withdrawal shows the change was
        // saved.
        assertEquals(RecordStore.CANCELLED, RecordStore.str(change, "status"));

        // Withdrawn, it may be deleted.
        shadowOf(applyList).receiveResult(opened, shadowOf(detail).getResultCode(), null);
        // The same one-second pause as before, so this row click is not ignored as a repeat press.
        Thread.sleep(1100);
        assertTrue(AppStart.clickRow(applyList.getWindow().getDecorView(), "2027-01-04调班申请"));
        Activity withdrawn = AppStart.open(AppStart.nextScreen());
        // Only the withdrawn application offers 删除 here.
        assertTrue(AppStart.shows(withdrawn, "删除"));
        assertTrue(AppStart.clickText(withdrawn.getWindow().getDecorView(), "删除"));
        assertTrue(AppStart.clickInDialog("删除"));
        assertTrue(AppStart.idleUntil(withdrawn::isFinishing));
        assertEquals("删除申请成功", ShadowToast.getTextOfLatestToast());
        // Deleting removes the record from the store, which leaves no shift-change applications.
        assertTrue(server.store().all("oa/transferClasses").isEmpty());
    }
}
