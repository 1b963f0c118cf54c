package com.cyleto.erp.activity.message;

import android.app.Activity;
import android.view.ViewGroup;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J88: the to-do message a colleague's task writes opens the approval screen its process names; one left to the PC opens none. */
@RunWith(RobolectricTestRunner.class)
public class BusinessMessageActivityTest {
    /**
     * Every message seeded through message() carries this id as its userId.
     */
    private static final String APPROVER = "5d41402abc4b2a76b9719d911017c592";
    private BackendServer server;
    /**
     * Set by openTodo and read by the tests afterwards; it is null until openTodo runs.
     */
    private Activity todo;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
    }

    /** Opens the to-do messages from the messages tab; gives the main screen. */
    private NewMainActivity openTodo(String firstTitle) throws Exception {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // The third child of the bottom bar is tapped as the messages tab, which ties the test to
        // the bar's order.
        AppStart.tap(((ViewGroup) main.findViewById(R.id.llBottomBarContent)).getChildAt(2));
        ShadowLooper.idleMainLooper();
        AppStart.tap(main.findViewById(R.id.tvWaitHandle));
        // Assumes the waiting-handle tap started the to-do screen; the class is asserted on the
        // next line.
        todo = AppStart.open(AppStart.nextScreen());
        assertEquals(BusinessMessageActivity.class, todo.getClass());
        assertTrue(AppStart.shows(todo, firstTitle));
        // The title bar's back, title and type filter stand in one row.
        assertTrue(AppStart.sideBySide(todo.findViewById(R.id.back), todo.findViewById(R.id.title)) && AppStart.sideBySide(todo.findViewById(R.id.title), todo.findViewById(R.id.searchType)));
        return main;
    }

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    /** A to-do message, as the backend sends one to the approver of a task the app does not make. */
    private void message(String title, String procDefName, String common) {
        // The record is lenient JSON with single quotes; title fills both title and content, and
        // common packs the task fields as key:value pairs joined by |.
        AppStart.seed(server, "oa/message", "{userId:'" + APPROVER + "',notifyType:'3',detailTyple:'6',readFlag:'0',title:'" + title
                + "',content:'" + title + "',procDefName:'" + procDefName + "',common:'" + common + "'}");
    }

    @Test
    public void aTaskLeftToThePcOpensNothing() throws Exception {
        // This message names a process definition and task the app does not handle itself.
        message("阳光花园验真", "房源验真", "procInsId:p9|taskId:t9|varStatus:beginuser_audit|procDefKey:shHouseVerify");
        openTodo("阳光花园验真");
        assertTrue(AppStart.clickRow(todo.getWindow().getDecorView(), "阳光花园验真"));
        assertEquals("请在PC端上操作", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        // No activity was queued to start; getNextStartedActivity returns null when none is
        // pending.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aGoingOutMadeThroughItsFormIsAgreedFromItsToDo() throws Exception {
        // The going-out is applied for as the second account, then the first account logs back in
        // to see the to-do.
        AppStart.logIn("13800000002", "123456");
        AppStart.applyToGoOut("拜访业主");
        JsonObject goingOut = server.store().all("oa/goingOut").get(0);
        AppStart.logIn("13800000001", "123456");
        openTodo("李经纪的外出申请");
        assertTrue(AppStart.clickRow(todo.getWindow().getDecorView(), "去审批"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "拜访业主"));
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("李经纪", "二手房部")));
        AppStart.approve(detail, "同意", "同意外出");
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The record is fetched again by the created one's id, and its status must equal
        // RecordStore.PASSED.
        assertEquals(RecordStore.PASSED, RecordStore.str(server.store().get("oa/goingOut", RecordStore.str(goingOut, "id")), "status"));
    }

    @Test
    public void theWaitingBadgeCountsTheToDosStillToDecide() throws Exception {
        // 王经理 agrees 李经纪's going-out in 我的审批, not from its to-do; the seal use waits.
        AppStart.colleagueAppliesForSealAndGoingOut();
        AppStart.decide("外出审批", "李经纪", "同意", "同意外出");
        TextView badge = openTodo("李经纪的用印申请").findViewById(R.id.tvWaitHandleCount);
        // The badge is polled until it reads 1, leaving only the seal-use task undecided.
        assertTrue(AppStart.idleUntil(() -> "1".equals(badge.getText().toString())));
        assertFalse(AppStart.texts(todo.getWindow().getDecorView()).contains("李经纪的外出申请"));
    }

    @Test
    public void aRepaymentTaskIsAgreedFromItsToDo() throws Exception {
        // Only the amount and a nested loan are seeded; openTask then opens an approval task on
        // the record with the user record fetched by id.
        JsonObject repayment = AppStart.seed(server, "oa/backMoneyApply", "{repaymentAmount:'2000',borrowMoney:{sn:'JK0001',objType:'1',totalAmount:'5000'}}");
        server.store().openTask("oa/backMoneyApply", repayment, server.store().get("sys/user", "7d793037a0760186574b0282f2f435e7"));
        openTodo("李经纪的还款申请");
        assertTrue(AppStart.clickRow(todo.getWindow().getDecorView(), "去审批"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "JK0001"));
        AppStart.approve(detail, "同意", "已核对");
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Agreed, it goes on to the cashier's step.
        assertEquals("oa_cashier_approver", RecordStore.str(server.store().get("oa/backMoneyApply", repayment.get("id").getAsString()), "status"));
    }

    @Test
    public void aCommissionChangeIsAgreedFromItsToDo() throws Exception {
        // A colleague's change of a deal's basic commission, waiting on the approver's task.
        JsonObject deal = AppStart.seed(server, "om/saleDeal", "{fullName:'翠湖天地3-1201',totalPrice:'2800000',dealDate:'2026-11-20',sn:'CJ0088'}");
        // The change is saved under the deal's id with the user id as the third argument, and
        // openTask then starts its approval.
        JsonObject change = server.store().save("om/saleCommission/change/brokerage", new com.google.gson.JsonParser().parse("{type:'1',basicPoint:'2.5',changeMoney:'70000',"
                + "deal:{id:'" + deal.get("id").getAsString() + "'}}").getAsJsonObject(), "7d793037a0760186574b0282f2f435e7");
        server.store().openTask("om/saleCommission/change/brokerage", change, server.store().get("sys/user", "7d793037a0760186574b0282f2f435e7"));
        openTodo("李经纪的修改基础佣金审批");
        assertTrue(AppStart.clickRow(todo.getWindow().getDecorView(), "去审批"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "翠湖天地3-1201"));
        // Values appear formatted: the point 2.5 as 2.5% and the amount 70000 as 70,000.
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("基础佣金变更", "2.5%", "70,000", "CJ0088")));
        AppStart.approve(detail, "同意", "同意变更");
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(RecordStore.PASSED, RecordStore.str(server.store().get("om/saleCommission/change/brokerage", change.get("id").getAsString()), "status"));
    }
}
