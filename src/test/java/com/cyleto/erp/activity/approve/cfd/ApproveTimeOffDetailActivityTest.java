package com.cyleto.erp.activity.approve.cfd;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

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

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J72: approving a colleague's leave request from its to-do message. */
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

    /** Opens the detail as the to-do message does. */
    private Activity openDetail() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApproveTimeOffDetailActivity.class)
                .putExtra("procInsId", RecordStore.str(task, "procInsId")).putExtra("taskId", RecordStore.str(task, "id"))
                .putExtra("id", RecordStore.str(leave, "id")).putExtra("isView", "0");
        Activity detail = Robolectric.buildActivity(ApproveTimeOffDetailActivity.class, intent).setup().get();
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
    public void rejectingSetsTheRequestRejected() throws Exception {
        Activity detail = openDetail();
        detail.findViewById(R.id.jujue).performClick();
        confirmWithRemark("人手不足");
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals(RecordStore.REJECTED, RecordStore.str(server.store().get("oa/leave", RecordStore.str(leave, "id")), "status"));
    }
}
