package com.cyleto.erp.activity.approve.cfd;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J73: approving a colleague's shift change from 我的审批's 调班审批 list, after which it shows in the history; and an attendance complaint from 考勤补单. */
@RunWith(RobolectricTestRunner.class)
public class ApproveChangeWorkDetailActivityTest {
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
    public void agreeingClosesTheShiftChangeTask() throws Exception {
        RecordStore store = server.store();
        JsonObject applicant = store.all("sys/user").get(1);
        JsonObject change = new JsonObject();
        change.addProperty("reason", "家里有事换早班");
        JsonArray rows = new JsonArray();
        JsonObject row = new JsonObject();
        row.addProperty("toneTime", "2027-01-04");
        row.addProperty("oldWork", "晚班");
        row.addProperty("workLabel", "早班");
        rows.add(row);
        change.add("transferClassesList", rows);
        change = store.save("oa/transferClasses", change, RecordStore.str(applicant, "id"));
        JsonObject task = store.openTask("oa/transferClasses", change, applicant);
        AppStart.logIn("13800000001", "123456");

        Activity list = AppStart.fromWaitApproval("调班审批");
        assertTrue(AppStart.shows(list, "李经纪"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "李经纪"));
        Intent request = AppStart.nextScreen();
        Activity detail = AppStart.open(request);
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(detail.getWindow().getDecorView()).contains("家里有事换早班")));
        detail.findViewById(R.id.tongyi).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.etInput)).setText("同意");
        input.findViewById(R.id.tvConfirm).performClick();
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(RecordStore.PASSED, RecordStore.str(store.get("oa/transferClasses", RecordStore.str(change, "id")), "status"));
        assertEquals("同意", RecordStore.str(task, "comment"));
        shadowOf(list).receiveResult(request, shadowOf(detail).getResultCode(), null);
        assertTrue(AppStart.shows(list, "共计0条记录"));
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "审批历史"));
        assertTrue(AppStart.shows(list, "已同意"));
    }

    @Test
    public void anAttendanceComplaintIsRejectedFromItsList() throws Exception {
        RecordStore store = server.store();
        JsonObject applicant = store.all("sys/user").get(1);
        JsonObject complaint = store.save("oa/attendanceComplaints", new JsonParser().parse("{type:'1',applyTypesLabel:'漏打卡',complaint:'忘记打卡',"
                + "unusual:{attendance:'2027-01-04 00:00:00',morningToWork:'缺卡',morningAfterWork:'',afternoonToWork:'',afternoonAfterWork:''}}").getAsJsonObject(), RecordStore.str(applicant, "id"));
        store.openTask("oa/attendanceComplaints", complaint, applicant);
        AppStart.logIn("13800000001", "123456");

        Activity list = AppStart.fromWaitApproval("考勤补单");
        assertTrue(AppStart.shows(list, "李经纪"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "李经纪"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "漏打卡申诉"));
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).contains("忘记打卡"));
        AppStart.approve(detail, "驳回", "已核实有打卡");
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(RecordStore.REJECTED, RecordStore.str(store.get("oa/attendanceComplaints", RecordStore.str(complaint, "id")), "status"));
    }
}
