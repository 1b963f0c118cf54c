/*
 * Tests the recommended-customer screens: the 待分配, 我的 and 部门 tabs of the list, return confirmation
 * and assignment from the detail screen, batch assignment to a colleague or a department, and
 * giving an area its receivers. Each test gets a fresh backend and the 13800000001 login (one test
 * logs in again as another account) and seeds records into the store. It walks through the screens
 * by opening each started intent with AppStart.open, then reads the stored records to check status
 * codes and assignee ids. Dialogs are handled through ShadowDialog and AppStart.clickInDialog. The
 * main looper is drained between taps so the dialogs and activities a tap starts exist before the
 * next step.
 */
package com.cyleto.erp.activity;

import android.app.Activity;
import android.content.Intent;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J28: a recommended customer being returned, found in the 待分配 list, and its return confirmed; a waiting one assigned to a colleague.
 * J17: the recommended second-hand customers of a department head's offices batch-assigned to a colleague.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendCustomerListActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        // Runs the tasks the last step queued while the backend can still answer them.
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    /** Work tab → 推荐客户 → its 待分配 page. */
    private static Activity waitingList() throws Exception {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        assertTrue(AppStart.clickWorkEntry(main, "推荐客户"));
        Activity list = AppStart.open(AppStart.nextScreen());
        // Checks the class of the activity actually opened, not just the intent.
        assertEquals(RecommendCustomerListActivity.class, list.getClass());
        assertTrue(AppStart.shows(list, "待分配"));
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "待分配"));
        return list;
    }

    @Test
    public void aUserWithOnlyTheDepartmentTabWhoLeadsNoOfficeIsToldSo() throws Exception {
        // The admin lets 陈助理, who leads no office, log in on this phone and see 推荐客户 with its 部门 tab alone.
        JsonObject assistant = server.store().get("sys/user", "9e107d9d372bb6826bd81d3542a419d6");
        // The stored user record is edited in place before logging in, so the login sees the
        // device and the two permissions.
        assistant.getAsJsonArray("authorizedDevices").add("host-device");
        for (String granted : new String[]{"work:recommendClient", "work:recommendClient:office"}) {
            assistant.getAsJsonArray("user_menu").add(new com.google.gson.JsonParser().parse("{permission:'" + granted + "'}"));
        }
        AppStart.logIn("13800000003", "123456");
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        assertTrue(AppStart.clickWorkEntry(main, "推荐客户"));
        Activity list = AppStart.open(AppStart.nextScreen());
        // The refusal comes in a dialog after the screen's data loads, so the test waits for a
        // shown dialog that carries the message.
        assertTrue(AppStart.idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && AppStart.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("无操作权限！")));
        assertTrue(AppStart.clickInDialog("确定"));
        // Pressing the dialog's 确定 closes the list screen itself.
        assertTrue(AppStart.idleUntil(list::isFinishing));
    }

    @Test
    public void returnedCustomerIsConfirmedFromItsDetail() throws Exception {
        // Status '3' is the returned state; backReason is the text the confirm screen must show.
        JsonObject customer = AppStart.seed(server, "oa/recCustomer", "{name:'杨推荐',sex:'1',phone:'13911117777',customerStatus:'3',"
                + "customerStatusLabel:'退回中',backReason:'客户已在别处购房',recommendUser:'合作商甲'}");
        Activity list = waitingList();
        assertTrue(AppStart.shows(list, "杨推荐"));
        // The search bar's 取消 carries its word.
        assertEquals("取消", ((android.widget.TextView) list.findViewById(R.id.tvCancel)).getText().toString());
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "杨推荐"));
        Intent next = AppStart.nextScreen();
        assertEquals(RecommendCustomerDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = AppStart.open(next);
        assertTrue(AppStart.shows(detail, "确认"));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "确认"));
        Activity confirm = AppStart.open(AppStart.nextScreen());
        assertEquals(RecommendCustomerReturnConfirmActivity.class, confirm.getClass());
        assertTrue(AppStart.shows(confirm, "客户已在别处购房"));

        // The first 同意 with no opinion typed is refused at once.
        AppStart.tap(confirm.findViewById(R.id.tvAgree));
        assertEquals("请输入审核意见", ShadowToast.getTextOfLatestToast());
        // Lets the first tap's handling finish before the second tap.
        ShadowLooper.idleMainLooper();
        ((EditText) confirm.findViewById(R.id.etReason)).setText("核实属实");
        AppStart.tap(confirm.findViewById(R.id.tvAgree));
        assertTrue(AppStart.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        JsonObject stored = server.store().get("oa/recCustomer", RecordStore.str(customer, "id"));
        // Confirming moves the status from '3' to '4' and stores the typed opinion under
        // auditOpinion.
        assertEquals("4", RecordStore.str(stored, "customerStatus"));
        assertEquals("核实属实", RecordStore.str(stored, "auditOpinion"));
    }

    @Test
    public void myNewHouseRecommendedCustomersRowNamesItsAgentUnderItsCaption() throws Exception {
        // A new-house customer a partner recommended (source 30), given to the user.
        AppStart.seed(server, "oa/saleCustomer", "{name:'蒋推荐',sex:'2',phone:'13911115556',source:'30',"
                + "officeId:'11223344556677889900aabbccddeeff',agent:{id:'5d41402abc4b2a76b9719d911017c592',name:'王经理',status:'1'}}");
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        assertTrue(AppStart.clickWorkEntry(main, "推荐客户"));
        Activity list = AppStart.open(AppStart.nextScreen());
        android.view.View shown = list.getWindow().getDecorView();
        assertTrue(AppStart.shows(list, "我的"));
        assertTrue(AppStart.clickText(shown, "我的"));
        // Its kind drop-down switched to 一手客户.
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(shown, "二手客户")));
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(shown, "一手客户")));
        assertTrue(AppStart.shows(list, "蒋推荐"));
        // The row names the agent after the 归属人 caption.
        assertEquals("王经理", AppStart.after(shown, "归属人："));
        // Its filter names the customer kind; 转介 asks for the receiver (接收人) in place of the agent, and the kind stays to turn back.
        android.view.View filter = AppStart.openFilter(shown);
        assertEquals("录入", AppStart.after(filter, "客户类型"));
        assertTrue(AppStart.texts(filter).contains("归属人"));
        assertTrue(AppStart.clickText(filter, "转介"));
        assertTrue(AppStart.texts(filter).containsAll(java.util.Arrays.asList("客户类型", "接收人")));
        assertFalse(AppStart.texts(filter).contains("归属人"));
    }

    @Test
    public void waitingCustomerIsAssignedToAColleague() throws Exception {
        JsonObject customer = AppStart.seed(server, "oa/recCustomer", "{name:'朱待分',sex:'2',phone:'13911118888',customerStatus:'1',"
                + "customerStatusLabel:'待分配',recommendUser:'合作商乙'}");
        // The detail as the 待分配 list's row opens it.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), RecommendCustomerDetailActivity.class);
        // Passes the record id under itemId, the same way the row would.
        intent.putExtra("itemId", RecordStore.str(customer, "id"));
        Activity detail = Robolectric.buildActivity(RecommendCustomerDetailActivity.class, intent).setup().get();
        assertTrue(AppStart.shows(detail, "分配"));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "分配"));
        // Drains the looper so the label dialog the 分配 tap opens is the latest shown.
        ShadowLooper.idleMainLooper();
        android.view.View labels = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Choosing the second-hand staff option opens the person picker.
        assertTrue(AppStart.clickRow(labels, "二手人员"));
        ShadowLooper.idleMainLooper();
        NewSearchDeptUserActivity picker = (NewSearchDeptUserActivity) AppStart.open(AppStart.nextScreen());
        EditText name = picker.findViewById(R.id.et);
        name.setText("李经纪");
        // Simulates the keyboard's search key to start the name search.
        name.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        final android.support.v7.widget.RecyclerView people = picker.findViewById(R.id.recyclerView);
        // Results come back asynchronously, so the row click is retried until the name shows.
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(people, "李经纪")));
        // A confirm dialog follows the pick; the assignment is sent only after 确定.
        assertTrue(AppStart.clickInDialog("确定"));
        assertTrue(AppStart.idleUntil(() -> "分配成功".equals(ShadowToast.getTextOfLatestToast())));
        JsonObject stored = server.store().get("oa/recCustomer", RecordStore.str(customer, "id"));
        // Assignment moves the status from '1' to '2' and stores the colleague's id in assignedTo.
        assertEquals("2", RecordStore.str(stored, "customerStatus"));
        assertEquals("7d793037a0760186574b0282f2f435e7", RecordStore.str(stored, "assignedTo"));
    }

    @Test
    public void waitingCustomersAreBatchAssignedToADepartment() throws Exception {
        // Two waiting records, so selecting all must assign more than one.
        JsonObject first = AppStart.seed(server, "oa/recCustomer", "{name:'秦批量',sex:'1',phone:'13911119991',customerStatus:'1',customerStatusLabel:'待分配'}");
        JsonObject second = AppStart.seed(server, "oa/recCustomer", "{name:'许批量',sex:'2',phone:'13911119992',customerStatus:'1',customerStatusLabel:'待分配'}");
        Activity list = waitingList();
        assertTrue(AppStart.shows(list, "许批量"));
        AppStart.tap(list.findViewById(R.id.ivBatchShare));
        Activity batch = AppStart.open(AppStart.nextScreen());
        assertEquals(BatchRecommendCustomerActivity.class, batch.getClass());
        assertTrue(AppStart.shows(batch, "许批量"));
        AppStart.tap(batch.findViewById(R.id.tvChange));
        // Asking to assign with nothing selected is refused at once.
        assertEquals("请选择指派的数据", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        AppStart.tap(batch.findViewById(R.id.tvSelectAll));
        ShadowLooper.idleMainLooper();
        AppStart.tap(batch.findViewById(R.id.tvChange));
        ShadowLooper.idleMainLooper();
        // The assign dialog offers targets; this picks the second-hand department option.
        assertTrue(AppStart.clickRow(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "二手部门"));
        ShadowLooper.idleMainLooper();
        Intent next = AppStart.nextScreen();
        assertEquals(NewSearchDeptActivity.class.getName(), next.getComponent().getClassName());
        Activity picker = AppStart.open(next);
        assertTrue(AppStart.shows(picker, "二手房部"));
        // A single department is picked by its row alone (the picker offers no 确定 then).
        assertTrue(AppStart.clickRow(picker.findViewById(R.id.recyclerView), "二手房部"));
        ShadowLooper.idleMainLooper();
        assertTrue(AppStart.clickInDialog("确定"));
        // Here success is reported in a dialog, not a toast.
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("分配成功")));
        // Assigned records leave the batch list.
        assertFalse(AppStart.texts(batch.getWindow().getDecorView()).contains("许批量"));
        // Both records get the same status and department id.
        for (JsonObject customer : new JsonObject[]{first, second}) {
            JsonObject stored = server.store().get("oa/recCustomer", RecordStore.str(customer, "id"));
            assertEquals("2", RecordStore.str(stored, "customerStatus"));
            assertEquals("ffeeddccbbaa00998877665544332211", RecordStore.str(stored, "assignedTo"));
        }
    }

    @Test
    public void theDepartmentsRecommendedCustomersAreBatchAssignedToAColleague() throws Exception {
        // A second-hand customer with source '13' whose owner is the logged-in account's record
        // id, so it appears on the 部门 tab.
        JsonObject customer = AppStart.seed(server, "oa/shCustomer", "{name:'韩推荐',sex:'1',phone:'13911116661',source:'13',label:'0',"
                + "officeId:'11223344556677889900aabbccddeeff',owner:{id:'5d41402abc4b2a76b9719d911017c592',name:'王经理',status:'1'}}");
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        assertTrue(AppStart.clickWorkEntry(main, "推荐客户"));
        Activity list = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(list, "部门"));
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "部门"));
        assertTrue(AppStart.shows(list, "韩推荐"));
        AppStart.tap(list.findViewById(R.id.ivBatchShare));
        Activity batch = AppStart.open(AppStart.nextScreen());
        assertEquals(BatchCustomerActivity.class, batch.getClass());
        assertTrue(AppStart.shows(batch, "韩推荐"));
        // 分配 carries its word.
        assertTrue(AppStart.clickText(batch.getWindow().getDecorView(), "分配"));
        // Pressing 分配 with no row selected is refused at once.
        assertEquals("请选中要分配的客户", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        // The row's selection mark is found through the parent of its name text; nothing is
        // selected before 全选.
        assertFalse(((android.view.View) AppStart.findText(batch.getWindow().getDecorView(), "韩推荐").getParent()).findViewById(R.id.iv).isSelected());
        AppStart.tap(batch.findViewById(R.id.tvSelectAll));
        ShadowLooper.idleMainLooper();
        // The chosen row shows its mark, picked.
        android.widget.ImageView mark = ((android.view.View) AppStart.findText(batch.getWindow().getDecorView(), "韩推荐").getParent()).findViewById(R.id.iv);
        assertTrue(mark.isSelected() && mark.getDrawable() != null && mark.getHeight() > 0);
        // With the row selected, assignment goes straight to the person picker.
        AppStart.tap(batch.findViewById(R.id.tvChange));
        NewSearchDeptUserActivity picker = (NewSearchDeptUserActivity) AppStart.open(AppStart.nextScreen());
        EditText name = picker.findViewById(R.id.et);
        name.setText("李经纪");
        name.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        final android.support.v7.widget.RecyclerView people = picker.findViewById(R.id.recyclerView);
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(people, "李经纪")));
        // The confirm dialog appears after the pick is processed, so the 确定 click is retried.
        assertTrue(AppStart.idleUntil(() -> AppStart.clickInDialog("确定")));
        assertTrue(AppStart.idleUntil(() -> "分配成功".equals(ShadowToast.getTextOfLatestToast())));
        // A successful assignment closes the batch screen.
        assertTrue(batch.isFinishing());
        // The list, refreshed, names the new owner, who is at work (not 自离).
        assertTrue(AppStart.shows(list, "李经纪"));
        JsonObject stored = server.store().get("oa/shCustomer", RecordStore.str(customer, "id"));
        // The new owner is stored as an id inside the customer's owner object.
        assertEquals("7d793037a0760186574b0282f2f435e7", RecordStore.str(stored.getAsJsonObject("owner"), "id"));
    }

    @Test
    public void anAreaIsGivenItsReceivers() throws Exception {
        Activity list = waitingList();
        // The assign button on the 待分配 page opens the area list.
        AppStart.tap(list.findViewById(R.id.ivAssign));
        Activity areas = AppStart.open(AppStart.nextScreen());
        assertEquals(RecommendCustomerAssignUserActivity.class, areas.getClass());
        assertTrue(AppStart.shows(areas, "朝阳区"));
        assertTrue(AppStart.clickRow(areas.getWindow().getDecorView(), "朝阳区"));
        // Tapping an area opens the person picker for its receivers.
        NewSearchDeptUserActivity picker = (NewSearchDeptUserActivity) AppStart.open(AppStart.nextScreen());
        EditText name = picker.findViewById(R.id.et);
        name.setText("李经纪");
        name.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        final android.support.v7.widget.RecyclerView people = picker.findViewById(R.id.recyclerView);
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(people, "李经纪")));
        ShadowLooper.idleMainLooper();
        // This picker submits through its own confirm button rather than a dialog.
        AppStart.tap(picker.findViewById(R.id.tvConfirm));
        assertTrue(AppStart.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        // The area row now counts one receiver.
        assertTrue(AppStart.shows(areas, "共  1  人"));
        JsonObject area = server.store().all("oa/recCustomer/findAreaList").get(0);
        // The chosen colleague's id and name are stored on the area record as receiverIds and
        // receiverNames.
        assertEquals("7d793037a0760186574b0282f2f435e7", RecordStore.str(area, "receiverIds"));
        assertEquals("李经纪", RecordStore.str(area, "receiverNames"));
    }
}
