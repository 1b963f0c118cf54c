package com.cyleto.erp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J81, J88, J70: approving a configurable-form application from 我的审批's 其他审批 entry, after which it shows in the history, or assigning it to a colleague from its to-do. */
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
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).contains("李经纪"));
        // What was applied for stands further down, where the user scrolls to.
        android.support.v7.widget.RecyclerView rows = detail.findViewById(R.id.recycler);
        boolean applied = false;
        for (int i = 0; !applied && i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            AppStart.frame(detail);
            applied = AppStart.texts(detail.getWindow().getDecorView()).contains("打印纸");
        }
        assertTrue(applied);
        return detail;
    }

    @Test
    public void agreeingClosesTheApplicationTask() throws Exception {
        Activity detail = openDetail();
        // The decisions stand at the screen's foot, nothing under them.
        View decisions = detail.findViewById(R.id.llBottom);
        assertEquals(((View) decisions.getParent()).getHeight(), decisions.getBottom());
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
        // 筛选's drawer holds 重置 / 确定 side by side at its foot.
        assertTrue(AppStart.atFoot(AppStart.openFilter(list.getWindow().getDecorView()), "重置", "确定"));
        // Its applicant's 进度 names who decided it (J70), opened as 我的申请's 物品领用 entry opens the list.
        AppStart.logIn("13800000002", "123456");
        Intent entry = new Intent(RuntimeEnvironment.getApplication(), CommonApplyListActivity.class).putExtra("commonProId", RecordStore.str(form, "commonProId"));
        Activity applied = Robolectric.buildActivity(CommonApplyListActivity.class, entry.putExtra("title", "物品领用")).setup().get();
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(applied.getWindow().getDecorView(), "打印纸")));
        assertTrue(AppStart.progress(shown(AppStart.open(AppStart.nextScreen())), "审批意见：【同意】同意采购").contains("审批人：王经理"));
    }

    @Test
    public void eachFormCountsAndListsItsOwnApplications() throws Exception {
        // A second form, as the administrator sets one up.
        AppStart.seed(server, "sys/stateMachine", "{\"id\": \"c0ffee00c0ffee00c0ffee00c0ffee04\", \"name\": \"设备报修\", \"resource\": "
                + "\"sys/stateMachineData\", \"detailsList\": [{\"key\": \"device\", \"content\": \"设备\", \"mode\": \"0\", \"isRequired\": \"1\", \"sort\": \"1\"}]}");
        // 李经纪's 我的申请 counts his one application under its own form alone.
        AppStart.logIn("13800000002", "123456");
        Activity myApply = Robolectric.buildActivity(MyApplyActivity.class).setup().get();
        android.support.v7.widget.RecyclerView kinds = myApply.findViewById(R.id.recyclerView);
        assertTrue(AppStart.idleUntil(() -> {
            kinds.scrollBy(0, 200);
            AppStart.frame(myApply);
            return AppStart.findText(kinds, "设备报修") != null && AppStart.findText(kinds, "物品领用") != null;
        }));
        TextView goodsCount = ((View) AppStart.findText(kinds, "物品领用").getParent()).findViewById(R.id.tvCount);
        assertTrue(goodsCount.isShown());
        assertEquals("1", goodsCount.getText().toString());
        assertFalse(((View) AppStart.findText(kinds, "设备报修").getParent()).findViewById(R.id.tvCount).isShown());
        // 王经理's 设备报修 approvals hold none of it.
        AppStart.logIn("13800000001", "123456");
        Activity repairs = AppStart.fromWaitApproval("设备报修");
        assertTrue(AppStart.shows(repairs, "共计0条记录"));
        assertFalse(AppStart.texts(repairs.getWindow().getDecorView()).contains("打印纸"));
    }

    /** Opens the messages tab once its 待处理 badge, which counts the to-dos still to decide, names the count; gives the badge. */
    private static TextView waitingBadge(String count) throws Exception {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        AppStart.tap(((ViewGroup) main.findViewById(R.id.llBottomBarContent)).getChildAt(2));
        ShadowLooper.idleMainLooper();
        TextView badge = main.findViewById(R.id.tvWaitHandleCount);
        assertTrue(AppStart.idleUntil(() -> count.equals(badge.getText().toString())));
        return badge;
    }

    /** Opens the to-do messages, once the badge names the count. */
    private static Activity toDos(String count) throws Exception {
        AppStart.tap(((View) waitingBadge(count).getParent()).findViewById(R.id.tvWaitHandle));
        return AppStart.open(AppStart.nextScreen());
    }

    /** Opens the application from its to-do, once the badge names the count. */
    private Activity fromToDo(String count) throws Exception {
        Activity todo = toDos(count);
        assertTrue(AppStart.shows(todo, "李经纪的物品领用"));
        assertTrue(AppStart.clickRow(todo.getWindow().getDecorView(), "去审批"));
        return shown(AppStart.open(AppStart.nextScreen()));
    }

    @Test
    public void anApplicationIsAssignedToAColleagueFromItsToDo() throws Exception {
        Activity detail = fromToDo("1");
        AppStart.tap(detail.findViewById(R.id.assignment));
        AppStart.assignTo("陈助理");
        assertTrue(AppStart.idleUntil(() -> "指派成功".equals(ShadowToast.getTextOfLatestToast())));
        // 陈助理's id.
        assertEquals("9e107d9d372bb6826bd81d3542a419d6", RecordStore.str(task, "assignee"));
        // Handed on, it is 陈助理's alone: it leaves 王经理's to-dos still to decide for those decided (未审批, 已审批) and his 物品领用 list,
        // and waits in 陈助理's to-dos, who logs in on this phone, which the administrator authorised.
        Activity mine = toDos("0");
        AppStart.tap(mine.findViewById(R.id.searchType));
        assertTrue(AppStart.clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "已审批"));
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(mine.getWindow().getDecorView(), "李经纪的物品领用")));
        assertEquals("该任务已被审批", ShadowToast.getTextOfLatestToast());
        assertTrue(AppStart.shows(AppStart.fromWaitApproval("物品领用"), "共计0条记录"));
        server.store().get("sys/user", "9e107d9d372bb6826bd81d3542a419d6").getAsJsonArray("authorizedDevices").add("host-device");
        AppStart.logIn("13800000003", "123456");
        Activity theirs = fromToDo("1");
        assertTrue(theirs.findViewById(R.id.agree).isShown());
        // 陈助理 agrees: the step is hers, and stays out of 王经理's 审批历史.
        AppStart.approve(theirs, "同意", "同意采购");
        assertTrue(AppStart.idleUntil(() -> "审批成功!".equals(ShadowToast.getTextOfLatestToast())));
        AppStart.logIn("13800000001", "123456");
        Activity decided = AppStart.fromWaitApproval("物品领用");
        assertTrue(AppStart.clickText(decided.getWindow().getDecorView(), "审批历史"));
        for (int frame = 0; frame < 3; frame++) {
            assertTrue(AppStart.idleUntil(() -> { AppStart.frame(decided); return true; }));
        }
        assertFalse(AppStart.texts(decided.getWindow().getDecorView()).contains("已同意"));
    }
}
