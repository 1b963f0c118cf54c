package com.cyleto.erp.activity.approve.cfd.businessapprove;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.cyleto.erp.activity.NewSearchDeptUserActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J75: approving a colleague's new-house deal report from 我的审批. */
@RunWith(RobolectricTestRunner.class)
public class ApproveDealReportListActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject report;
    private JsonObject task;
    private Activity list;

    /** Opens, as the approver, a colleague's deal report of a unit's house waiting for approval, from 我的审批. */
    private Activity openDetail() throws Exception {
        JsonObject applicant = server.store().get("sys/user", "7d793037a0760186574b0282f2f435e7");
        report = server.store().save("oa/saleDealReport", new JsonParser().parse("{fullName:'滨江花园3-1201',houseNo:'3-1201',unit:{name:'滨江花园'},"
                + "totalPrice:'1200000',area:'100',dealDate:'2026-12-10',submitDate:'2026-12-10 10:00:00',buyerName:'张三',buyerPhone:'13900000009'}")
                .getAsJsonObject(), RecordStore.str(applicant, "id"));
        task = server.store().openTask("oa/saleDealReport", report, applicant);
        AppStart.logIn("13800000001", "123456");

        list = AppStart.fromWaitApproval("新房成交");
        assertTrue(AppStart.shows(list, "滨江花园3-1201"));
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains("1,200,000元"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "滨江花园3-1201"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "张三"));
        return detail;
    }

    @Test
    public void agreedDealReportShowsAgreedInTheHistory() throws Exception {
        Activity detail = openDetail();
        AppStart.approve(detail, "同意", "同意成交");
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(RecordStore.PASSED, RecordStore.str(server.store().get("oa/saleDealReport", RecordStore.str(report, "id")), "status"));
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "审批历史"));
        assertTrue(AppStart.shows(list, "已同意"));
    }

    @Test
    public void rejectedDealReportKeepsItsRemarkAndShowsRejectedInTheHistory() throws Exception {
        Activity detail = openDetail();
        AppStart.approve(detail, "驳回", "面积有误");
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(RecordStore.REJECTED, RecordStore.str(server.store().get("oa/saleDealReport", RecordStore.str(report, "id")), "status"));
        assertEquals("面积有误", RecordStore.str(task, "comment"));
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "审批历史"));
        assertTrue(AppStart.shows(list, "已驳回"));
    }

    @Test
    public void dealReportIsAssignedToAColleague() throws Exception {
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
