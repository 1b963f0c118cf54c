package com.cyleto.erp.activity.apply;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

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

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J71: my applications of one kind, from 我的申请, narrowed by their status. */
@RunWith(RobolectricTestRunner.class)
public class ApplyListActivityTest {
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
    public void myLeavesAreListedApartFromOtherKindsAndNarrowedByStatus() throws Exception {
        AppStart.logIn("13800000001", "123456");
        JsonObject applicant = server.store().get("sys/user", "5d41402abc4b2a76b9719d911017c592");
        JsonObject leave = AppStart.seed(server, "oa/leave", "{\"leaveType\": \"1\", \"leaveDays\": \"2\", \"startTime\": \"2027-01-04 09:00:00\", \"endTime\": \"2027-01-05 18:00:00\"}");
        server.store().openTask("oa/leave", leave, applicant);
        AppStart.seed(server, "oa/leave", "{\"leaveType\": \"2\", \"leaveDays\": \"1\", \"status\": \"2\"}");
        server.store().openTask("oa/desert", AppStart.seed(server, "oa/desert", "{\"planDate\": \"2027-01-31\"}"), applicant);

        Activity myApply = Robolectric.buildActivity(MyApplyActivity.class).setup().get();
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(myApply.getWindow().getDecorView(), "请假申请")));
        Activity list = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(list, "共2条申请记录"));
        assertFalse(AppStart.texts(list.getWindow().getDecorView()).contains("离职申请"));

        DicTextView status = list.findViewById(R.id.tv_1);
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "全部状态"));
        ListView statuses = status.getListView();
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.frame(list);
            return AppStart.findText(statuses, "审批中") != null;
        }));
        View auditing = AppStart.findText(statuses, "审批中");
        while (auditing.getParent() != statuses) {
            auditing = (View) auditing.getParent();
        }
        statuses.performItemClick(auditing, statuses.getPositionForView(auditing), 0);
        assertTrue(AppStart.shows(list, "共1条申请记录"));
        assertTrue(AppStart.shows(list, "事假申请"));
        assertFalse(AppStart.texts(list.getWindow().getDecorView()).contains("病假申请"));
        assertEquals("审批中", status.getText().toString());

        // The leave opens, and may be withdrawn.
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "事假申请"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "撤销"));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "撤销"));
        assertTrue(AppStart.clickInDialog("撤销"));
        assertTrue(AppStart.idleUntil(() -> "撤销成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        assertEquals(RecordStore.CANCELLED, RecordStore.str(leave, "status"));
    }
}
