/*
 * Robolectric tests of deciding approval tasks from 我的审批's lists. They cover a shift change that
 * is agreed, a shift change deleted between tapping its row and opening it, and an attendance
 * complaint that is rejected. Each test first makes the record under the applicant's login, either
 * through another test's form helper or by saving it straight into the RecordStore with an open
 * task. It then logs in as the approver and opens the waiting list with AppStart.fromWaitApproval.
 * Outcomes are checked on screen and in the store.
 */
package com.cyleto.erp.activity.approve.cfd;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.cyleto.erp.activity.apply.ApplyChangeWorkActivityTest;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J73: approving a colleague's shift change from 我的审批's 调班审批 list, after which it shows in the history; and an attendance complaint from 考勤补单. */
@RunWith(RobolectricTestRunner.class)
public class ApproveChangeWorkDetailActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // There is no login here, because each test logs in first as the applicant and then as the
        // approver.
        server = AppStart.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void agreeingClosesTheShiftChangeTask() throws Exception {
        // 李经纪, on 中班 that day, asks for 晚班 through 我的申请's form (J63).
        RecordStore store = server.store();
        AppStart.logIn("13800000002", "123456");
        ApplyChangeWorkActivityTest.applyForShiftChange("中班", "晚班");
        JsonObject change = store.all("oa/transferClasses").get(0);
        // The task object is read before the approval and its comment is checked on this same
        // object afterwards. The test therefore expects the store to update it in place.
        JsonObject task = store.tasks("oa/transferClasses", RecordStore.str(change, "id"), true).get(0);
        AppStart.logIn("13800000001", "123456");

        Activity list = AppStart.fromWaitApproval("调班审批");
        assertTrue(AppStart.shows(list, "李经纪"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "李经纪"));
        Intent request = AppStart.nextScreen();
        Activity detail = AppStart.open(request);
        // The reason is waited for first because the detail fills in after it loads. The checks
        // that follow read the same screen without waiting again.
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(detail.getWindow().getDecorView()).contains("家中有事")));
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("李经纪", "二手房部", "2027-01-04", "晚班")));
        // The input line and tick box beside the rows must stay hidden, so the rows are read only.
        assertFalse(detail.findViewById(R.id.bili).isShown() || detail.findViewById(R.id.xuanz).isShown());
        // Its type comes first, and 同意 stands on the first screen.
        assertTrue(AppStart.above(detail.findViewById(R.id.name), detail.findViewById(R.id.content)));
        // The shift moves from the old one to the new: 中班> stands above 晚班.
        assertTrue(AppStart.above(AppStart.findText(detail.getWindow().getDecorView(), "中班>"), AppStart.findText(detail.getWindow().getDecorView(), "晚班")));
        assertTrue(AppStart.onFirstScreen(detail.findViewById(R.id.tongyi)));
        AppStart.tap(detail.findViewById(R.id.tongyi));
        // Tapping 同意 is expected to open a remark dialog. Its text is put into etInput and
        // confirmed through tvConfirm.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.etInput)).setText("同意");
        AppStart.tap(input.findViewById(R.id.tvConfirm));
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // The record's status is checked by reading it again from the store by id, not from the
        // copy fetched before.
        assertEquals(RecordStore.PASSED, RecordStore.str(store.get("oa/transferClasses", RecordStore.str(change, "id")), "status"));
        assertEquals("同意", RecordStore.str(task, "comment"));
        // Hands the detail's result code back to the list against the original request, as
        // returning from the detail would. The empty count (共计0条记录) is checked only after this.
        shadowOf(list).receiveResult(request, shadowOf(detail).getResultCode(), null);
        assertTrue(AppStart.shows(list, "共计0条记录"));
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "审批历史"));
        assertTrue(AppStart.shows(list, "已同意"));
        // Opened from there, it offers no 驳回 / 指派 / 同意.
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "已同意"));
        Activity decided = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(decided, "家中有事"));
        // A task that has been decided opens read only, so none of the three decision buttons may
        // be shown.
        for (int button : new int[]{R.id.jujue, R.id.zhipai, R.id.tongyi}) {
            assertFalse(decided.findViewById(button).isShown());
        }
        // The list's filter asks for the applicant and the days, with no new-house distributor, project or house to pick.
        android.view.View filter = AppStart.openFilter(list.getWindow().getDecorView());
        // The filter is expected to show the name and start-day rows and to hide the distributor,
        // project and house rows.
        assertTrue(filter.findViewById(R.id.name).isShown() && filter.findViewById(R.id.kssj).isShown());
        for (int row : new int[]{R.id.fxs, R.id.xmmc, R.id.etHouseName}) {
            assertFalse(filter.findViewById(row).isShown());
        }
    }

    @Test
    public void progressOfAShiftChangeWithdrawnBeforeItOpensKeepsTheScreen() throws Exception {
        RecordStore store = server.store();
        AppStart.logIn("13800000002", "123456");
        ApplyChangeWorkActivityTest.applyForShiftChange("中班", "晚班");
        AppStart.logIn("13800000001", "123456");
        Activity list = AppStart.fromWaitApproval("调班审批");
        assertTrue(AppStart.shows(list, "李经纪"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "李经纪"));
        Intent request = AppStart.nextScreen();
        // 李经纪 withdraws it meanwhile, so its detail no longer loads.
        store.delete("oa/transferClasses", RecordStore.str(store.all("oa/transferClasses").get(0), "id"));
        Activity detail = AppStart.open(request);
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "进度"));
        assertFalse(detail.isFinishing());
    }

    @Test
    public void anAttendanceComplaintIsRejectedFromItsList() throws Exception {
        RecordStore store = server.store();
        // The second stored user is taken as the applicant, and the complaint is saved under that
        // user's id.
        JsonObject applicant = store.all("sys/user").get(1);
        // Gson's JsonParser is lenient, so the unquoted keys and single-quoted values parse. The
        // unusual block marks only the morning clock-in as missing (缺卡) and leaves the other three
        // blank.
        JsonObject complaint = store.save("oa/attendanceComplaints", new JsonParser().parse("{type:'1',applyTypesLabel:'漏打卡',complaint:'忘记打卡',"
                + "unusual:{attendance:'2027-01-04 00:00:00',morningToWork:'缺卡',morningAfterWork:'',afternoonToWork:'',afternoonAfterWork:''}}").getAsJsonObject(), RecordStore.str(applicant, "id"));
        store.openTask("oa/attendanceComplaints", complaint, applicant);
        AppStart.logIn("13800000001", "123456");

        Activity list = AppStart.fromWaitApproval("考勤补单");
        assertTrue(AppStart.shows(list, "李经纪"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "李经纪"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        // The title is expected to join applyTypesLabel with 申诉. For example, 漏打卡 becomes 漏打卡申诉.
        assertTrue(AppStart.shows(detail, "漏打卡申诉"));
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).contains("忘记打卡"));
        // Reads the text that follows the 申请人 caption, so the check is on the applicant field
        // itself and not on any row that mentions the name.
        assertEquals("李经纪", AppStart.after(detail.getWindow().getDecorView(), "申请人"));
        AppStart.approve(detail, "驳回", "已核实有打卡");
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(RecordStore.REJECTED, RecordStore.str(store.get("oa/attendanceComplaints", RecordStore.str(complaint, "id")), "status"));
    }
}
