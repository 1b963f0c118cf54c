package com.cyleto.erp.activity.approve.cfd;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.NewMainActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.activity.NewSearchDeptUserActivity;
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

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J72: approving a colleague's leave request from its to-do message and from 我的审批's list, or assigning it to a colleague. */
@RunWith(RobolectricTestRunner.class)
public class ApproveTimeOffDetailActivityTest {
    private BackendServer server;
    private JsonObject leave;
    private JsonObject task;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        RecordStore store = server.store();
        JsonObject applicant = store.all("sys/user").get(1);
        leave = new JsonObject();
        leave.addProperty("leaveType", "1");
        leave.addProperty("leaveTypeDictLabel", "事假");
        leave.addProperty("startTime", "2027-01-04 09:00:00");
        leave.addProperty("endTime", "2027-01-05 18:00:00");
        leave.addProperty("leaveDays", "2");
        leave.addProperty("reason", "家中有事");
        leave = store.save("oa/leave", leave, RecordStore.str(applicant, "id"));
        task = store.openTask("oa/leave", leave, applicant);
        AppStart.logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the detail from the to-do message of the messages tab. */
    private Activity openDetail() throws Exception {
        AppStart.seed(server, "oa/message", "{userId:'5d41402abc4b2a76b9719d911017c592',notifyType:'3',detailTyple:'6',readFlag:'0',"
                + "title:'李经纪的请假申请',content:'李经纪的请假申请',procDefName:'请假流程',common:'procInsId:" + RecordStore.str(task, "procInsId")
                + "|taskId:" + RecordStore.str(task, "id") + "|entityId:" + RecordStore.str(leave, "id") + "|nodeName:部门审批|procDefKey:leave'}");
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.llBottomBarContent)).getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.tvWaitHandle).performClick();
        Activity todo = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(todo, "李经纪的请假申请"));
        assertTrue(AppStart.clickRow(todo.getWindow().getDecorView(), "去审批"));
        return shown(AppStart.open(AppStart.nextScreen()));
    }

    private Activity shown(Activity detail) throws Exception {
        TextView type = detail.findViewById(R.id.name);
        assertTrue(AppStart.idleUntil(() -> "事假".equals(type.getText().toString())));
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).contains("家中有事"));
        return detail;
    }

    private void confirmWithRemark(String remark) {
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.etInput)).setText(remark);
        input.findViewById(R.id.tvConfirm).performClick();
    }

    @Test
    public void agreeingClosesTheTaskWithTheRemark() throws Exception {
        Activity detail = openDetail();
        detail.findViewById(R.id.tongyi).performClick();
        confirmWithRemark("同意休假");
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(RecordStore.PASSED, RecordStore.str(server.store().get("oa/leave", RecordStore.str(leave, "id")), "status"));
        assertEquals("同意休假", RecordStore.str(task, "comment"));
    }

    @Test
    public void aRequestRejectedFromTheListMovesToTheHistory() throws Exception {
        Activity list = AppStart.fromWaitApproval("请假审批");
        assertTrue(AppStart.shows(list, "李经纪"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "李经纪"));
        Intent request = AppStart.nextScreen();
        Activity detail = shown(AppStart.open(request));
        AppStart.approve(detail, "驳回", "人手不足");
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals(RecordStore.REJECTED, RecordStore.str(server.store().get("oa/leave", RecordStore.str(leave, "id")), "status"));
        shadowOf(list).receiveResult(request, shadowOf(detail).getResultCode(), null);
        assertTrue(AppStart.shows(list, "共计0条记录"));
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "审批历史"));
        assertTrue(AppStart.shows(list, "李经纪"));
    }

    @Test
    public void aRequestIsAssignedToAColleague() throws Exception {
        Activity detail = openDetail();
        detail.findViewById(R.id.zhipai).performClick();
        NewSearchDeptUserActivity picker = (NewSearchDeptUserActivity) AppStart.open(AppStart.nextScreen());
        EditText name = picker.findViewById(R.id.et);
        name.setText("陈助理");
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(picker.findViewById(R.id.recyclerView), "陈助理")));
        assertTrue(AppStart.clickInDialog("确定"));
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // 陈助理's id.
        assertEquals("9e107d9d372bb6826bd81d3542a419d6", RecordStore.str(task, "assignee"));
    }
}
