package com.cyleto.erp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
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
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J81: approving a configurable-form application from 我的审批's 其他审批 entry, after which it shows in the history, or assigning it to a colleague. */
@RunWith(RobolectricTestRunner.class)
public class CommonApplyDetailActivityTest {
    private BackendServer server;
    private JsonObject form;
    private JsonObject task;
    private Activity list;
    private Intent request;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        RecordStore store = server.store();
        JsonObject applicant = store.all("sys/user").get(1);
        // A colleague's 物品领用 application, as its form (J70) saves it.
        form = store.save("sys/stateMachineData", new JsonParser().parse("{commonProId:'c0ffee00c0ffee00c0ffee00c0ffee01',sn:'TY20270104001',"
                + "updateBy:{name:'李经纪'},list:[{content:'物品',value:'打印纸',type:'0'}],mobileViewJson:'物品：打印纸'}").getAsJsonObject(),
                RecordStore.str(applicant, "id"));
        task = store.openTask("sys/stateMachineData", form, applicant);
        AppStart.logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the application from 物品领用's pending list. */
    private Activity openDetail() throws Exception {
        list = AppStart.fromWaitApproval("物品领用");
        assertTrue(AppStart.shows(list, "打印纸"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "打印纸"));
        request = AppStart.nextScreen();
        Activity detail = AppStart.open(request);
        assertTrue(AppStart.shows(detail, "TY20270104001"));
        return detail;
    }

    @Test
    public void agreeingClosesTheApplicationTask() throws Exception {
        Activity detail = openDetail();
        AppStart.approve(detail, "同意", "同意采购");
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("审批成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(RecordStore.PASSED, RecordStore.str(server.store().get("sys/stateMachineData", RecordStore.str(form, "id")), "status"));
        assertEquals("同意采购", RecordStore.str(task, "comment"));
        // Back in the list, the application has left the pending tab for the history.
        shadowOf(list).receiveResult(request, shadowOf(detail).getResultCode(), null);
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "审批历史"));
        assertTrue(AppStart.shows(list, "已同意"));
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains("共计0条记录"));
    }

    @Test
    public void anApplicationIsAssignedToAColleague() throws Exception {
        Activity detail = openDetail();
        detail.findViewById(R.id.assignment).performClick();
        NewSearchDeptUserActivity picker = (NewSearchDeptUserActivity) AppStart.open(AppStart.nextScreen());
        EditText name = picker.findViewById(R.id.et);
        name.setText("陈助理");
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(picker.findViewById(R.id.recyclerView), "陈助理")));
        assertTrue(AppStart.clickInDialog("确定"));
        assertTrue(AppStart.idleUntil(() -> "指派成功".equals(ShadowToast.getTextOfLatestToast())));
        // 陈助理's id.
        assertEquals("9e107d9d372bb6826bd81d3542a419d6", RecordStore.str(task, "assignee"));
    }
}
