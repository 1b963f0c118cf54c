/*
 * Tests the leave application form. Before each test a fresh backend is started, the user logs in,
 * and the form is opened from the 请假申请 list's 发起. Shared helpers pick a leave type from the label
 * dialog and press submit after a pause of more than a second. One test covers annual leave: the
 * tip showing days left, the half-day period and the stored codes. Another checks the fields saved
 * by a plain request, and the third walks through the validation messages in order and confirms
 * nothing is stored.
 */
package com.cyleto.erp.activity.apply;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.cyleto.erp.view.SelectLabelDialog;
import com.google.gson.JsonObject;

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

import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** J62: applying for leave from 我的申请 → 请假申请 → 发起. */
@RunWith(RobolectricTestRunner.class)
public class ApplyHolidayActivityTest {
    private BackendServer server;
    /**
     * Set in setUp to the opened form, and used by the helpers and by each test.
     */
    private Activity form;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
        Intent list = new Intent(RuntimeEnvironment.getApplication(), ApplyListActivity.class)
                .putExtra("typeStr", "请假申请").putExtra("typeUrl", "oa_leave");
        Activity applyList = Robolectric.buildActivity(ApplyListActivity.class, list).setup().get();
        assertTrue(AppStart.clickText(applyList.getWindow().getDecorView(), "发起"));
        Intent next = AppStart.nextScreen();
        assertEquals(ApplyHolidayActivity.class.getName(), next.getComponent().getClassName());
        // Every test starts on this form, with no field filled in.
        form = AppStart.open(next);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Presses submit a while after the last press: presses within a second (of the wall clock) count as one. */
    private void submit() throws InterruptedException {
        Thread.sleep(1100);
        // Idling the main looper runs any pending UI work before the tap lands.
        ShadowLooper.idleMainLooper();
        AppStart.tap(form.findViewById(R.id.tvSubmit));
    }

    private void chooseLeaveType() throws Exception {
        // The default type is 事假, which submitsALeaveRequest expects to be stored as the code "1".
        chooseLeaveType("事假");
    }

    private void chooseLeaveType(String type) throws Exception {
        ShadowLooper.idleMainLooper();
        AppStart.tap(form.findViewById(R.id.tvLeaveType));
        // Keeps the last SelectLabelDialog among the shown dialogs, since others may be listed
        // too. If none is shown, dialog stays null and the next line throws.
        Dialog dialog = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            dialog = shown instanceof SelectLabelDialog ? shown : dialog;
        }
        View labels = dialog.getWindow().getDecorView();
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(labels, type)));
        // The dialog may close by itself on the click; otherwise its confirm button commits the
        // choice.
        if (dialog.isShowing()) {
            AppStart.tap(dialog.findViewById(R.id.tvConfirm));
        }
        // The chosen type's text must end up in the field, or the helper fails.
        assertEquals(type, ((TextView) form.findViewById(R.id.tvLeaveType)).getText().toString());
    }

    @Test
    public void annualLeaveShowsTheDaysLeftAndTakesAHalfDay() throws Exception {
        // Before a type is picked the form shows the plain time pair, not the annual leave's dates.
        assertFalse(form.findViewById(R.id.tvBeginTime2).isShown() || form.findViewById(R.id.tvEndTime2).isShown());
        assertTrue(form.findViewById(R.id.tvBeginTime).isShown());
        chooseLeaveType("年假");
        // Picking 年假 swaps the time pair for the date-only pair.
        assertTrue(form.findViewById(R.id.tvBeginTime2).isShown() && !form.findViewById(R.id.tvBeginTime).isShown());
        TextView tip = form.findViewById(R.id.tvTip);
        // The tip waits for the backend's balance of 5 days and must also be visible.
        assertTrue(AppStart.idleUntil(() -> "温馨提示：剩余可用年假5天".equals(tip.getText().toString()) && tip.isShown()));
        // For annual leave the day count is not typed; it is derived from the chosen period.
        assertFalse(form.findViewById(R.id.etLeaveDay).isEnabled());
        // The date pickers write the chosen days into the fields; one day asks for its period.
        ((TextView) form.findViewById(R.id.tvBeginTime2)).setText("2027-01-04");
        ((TextView) form.findViewById(R.id.tvEndTime2)).setText("2027-01-04");
        ((EditText) form.findViewById(R.id.etOther)).setText("办理证件");
        submit();
        // Dates alone are not enough for a single day, so the submit is refused with this toast.
        assertEquals("请选择年假时间段", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        AppStart.tap(form.findViewById(R.id.tvYearLeaveType));
        Dialog periods = ShadowDialog.getLatestDialog();
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(periods.getWindow().getDecorView(), "上午半天")));
        if (periods.isShowing()) {
            AppStart.tap(periods.findViewById(R.id.tvConfirm));
        }
        // Choosing 上午半天 fills in 0.5 days.
        assertEquals("0.5", ((EditText) form.findViewById(R.id.etLeaveDay)).getText().toString());
        // What the form fills stands after its caption.
        View page = form.getWindow().getDecorView();
        assertEquals(java.util.Arrays.asList("年假", "2027-01-04", "上午半天", "0.5"),
                java.util.Arrays.asList(AppStart.after(page, "请假类型"), AppStart.after(page, "开始时间"), AppStart.after(page, "年假时间段"), AppStart.after(page, "请假天数")));
        // Opened again, the periods' dialog shows the one picked apart from the others.
        AppStart.tap(form.findViewById(R.id.tvYearLeaveType));
        ShadowLooper.idleMainLooper();
        View again = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The chosen period is told apart by its text colour, compared here with the unchosen 全天.
        assertNotEquals(AppStart.findText(again, "全天").getCurrentTextColor(), AppStart.findText(again, "上午半天").getCurrentTextColor());
        // Going back closes the dialog and keeps the period already chosen.
        ShadowDialog.getLatestDialog().onBackPressed();
        submit();
        assertTrue(AppStart.idleUntil(form::isFinishing));
        JsonObject saved = server.store().all("oa/leave").get(0);
        // 年假 is stored as the code "8" and 上午半天 as the period "1". The date-only start gains the
        // time 00:00:00.
        assertEquals("8", saved.get("leaveType").getAsString());
        assertEquals("2027-01-04 00:00:00", saved.get("startTime").getAsString());
        assertEquals("0.5", saved.get("leaveDays").getAsString());
        assertEquals("1", saved.get("periodTime").getAsString());
    }

    @Test
    public void submitsALeaveRequest() throws Exception {
        chooseLeaveType();
        // The time pickers write the chosen times into the fields.
        ((TextView) form.findViewById(R.id.tvBeginTime)).setText("2027-01-04 09:00");
        ((TextView) form.findViewById(R.id.tvEndTime)).setText("2027-01-05 18:00");
        ((EditText) form.findViewById(R.id.etLeaveDay)).setText("2");
        ((EditText) form.findViewById(R.id.etOther)).setText("家中有事");
        submit();
        assertTrue(AppStart.idleUntil(form::isFinishing));
        List<JsonObject> saved = server.store().all("oa/leave");
        assertEquals(1, saved.size());
        assertEquals("1", saved.get(0).get("leaveType").getAsString());
        // The picker's minute times are stored with seconds added, so 09:00 becomes 09:00:00.
        assertEquals("2027-01-04 09:00:00", saved.get(0).get("startTime").getAsString());
        assertEquals("2027-01-05 18:00:00", saved.get(0).get("endTime").getAsString());
        assertEquals("2", saved.get(0).get("leaveDays").getAsString());
        assertEquals("家中有事", saved.get(0).get("reason").getAsString());
        assertEquals("申请提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checksEachFieldBeforeSubmitting() throws Exception {
        // With nothing filled in, the type is the first thing checked.
        submit();
        assertEquals("请选择请假类型", ShadowToast.getTextOfLatestToast());
        chooseLeaveType();
        ((TextView) form.findViewById(R.id.tvBeginTime)).setText("2027-01-05 09:00");
        ((TextView) form.findViewById(R.id.tvEndTime)).setText("2027-01-04 18:00");
        submit();
        // An end time before the start time keeps the form open.
        assertFalse(form.isFinishing());
        ((TextView) form.findViewById(R.id.tvEndTime)).setText("2027-01-05 18:00");
        submit();
        // Once the times are valid, the empty day count is reported next, and after that the
        // missing reason.
        assertEquals("请假天数不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.etLeaveDay)).setText("1");
        submit();
        assertEquals("请填写请假原因", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // None of the refused submits saved a leave record.
        assertTrue(server.store().all("oa/leave").isEmpty());
    }
}
