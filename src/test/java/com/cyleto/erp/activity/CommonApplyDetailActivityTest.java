package com.cyleto.erp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.NewMainActivity;
import com.cyleto.erp.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J81, J88: approving a configurable-form application from 我的审批's 其他审批 entry, after which it shows in the history, or assigning it to a colleague from its to-do. */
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
        // 李经纪's 物品领用 application through its form (J70).
        AppStart.logIn("13800000002", "123456");
        CommonApplyActivityTest.applyForGoods("打印纸");
        form = server.store().all("sys/stateMachineData").get(0);
        task = server.store().tasks("sys/stateMachineData", RecordStore.str(form, "id"), true).get(0);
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
        return shown(AppStart.open(request));
    }

    /** The application shows its number, its applicant and what was applied for. */
    private Activity shown(Activity detail) throws Exception {
        assertTrue(AppStart.shows(detail, RecordStore.str(form, "sn")));
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("李经纪", "打印纸")));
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
    public void anApplicationIsAssignedToAColleagueFromItsToDo() throws Exception {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.llBottomBarContent)).getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.tvWaitHandle).performClick();
        Activity todo = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(todo, "李经纪的物品领用"));
        assertTrue(AppStart.clickRow(todo.getWindow().getDecorView(), "去审批"));
        Activity detail = shown(AppStart.open(AppStart.nextScreen()));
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
