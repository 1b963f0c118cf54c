/*
 * Robolectric tests of approving a leave request, reached either from the 消息 tab's 待处理 to-do list
 * or from 我的审批's 请假审批 list. setUp files a two-day leave through the real application form under
 * the applicant's login, keeps the stored leave and its task, and logs in as the approver, so
 * every test starts with one waiting task. openDetail and shown walk to the detail and check its
 * layout. The tests then agree, reject or assign the leave, and check the store, the toast, and
 * where the task or its to-do appears afterwards.
 */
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
import com.cyleto.erp.activity.apply.ApplyListActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J72, J88: approving a colleague's leave request from its to-do message and from 我的审批's list, or assigning it to a colleague. */
@RunWith(RobolectricTestRunner.class)
public class ApproveTimeOffDetailActivityTest {
    private BackendServer server;
    private JsonObject leave;
    private JsonObject task;
    /**
     * Set only by openDetail and used by showOnly, so showOnly works only after openDetail has
     * run.
     */
    private Activity todo;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        // 李经纪 applies for two days of 事假 through 我的申请's form; 王经理 decides it.
        AppStart.logIn("13800000002", "123456");
        // Unlike the distributor list, this intent carries only a caption and a type key, with no
        // URL extra.
        Intent applies = new Intent(RuntimeEnvironment.getApplication(), ApplyListActivity.class)
                .putExtra("typeStr", "请假申请").putExtra("typeUrl", "oa_leave");
        Activity applyList = Robolectric.buildActivity(ApplyListActivity.class, applies).setup().get();
        assertTrue(AppStart.clickText(applyList.getWindow().getDecorView(), "发起"));
        Activity form = AppStart.open(AppStart.nextScreen());
        // The leave type is chosen in a dialog: 事假 is clicked once the dialog shows, then 确定
        // closes it.
        AppStart.tap(form.findViewById(R.id.tvLeaveType));
        assertTrue(AppStart.idleUntil(() -> AppStart.clickInDialog("事假")));
        AppStart.clickInDialog("确定");
        ((TextView) form.findViewById(R.id.tvBeginTime)).setText("2027-01-04 09:00");
        ((TextView) form.findViewById(R.id.tvEndTime)).setText("2027-01-05 18:00");
        ((EditText) form.findViewById(R.id.etLeaveDay)).setText("2");
        ((EditText) form.findViewById(R.id.etOther)).setText("家中有事");
        // Waits just over a second of real time before tapping submit. The same pause comes before
        // the later repeat click on 去审批.
        Thread.sleep(1100);
        AppStart.tap(form.findViewById(R.id.tvSubmit));
        // The form finishing is taken as the sign that the submit went through. Only then are the
        // leave and its open task read from the store.
        assertTrue(AppStart.idleUntil(form::isFinishing));
        leave = server.store().all("oa/leave").get(0);
        task = server.store().tasks("oa/leave", RecordStore.str(leave, "id"), true).get(0);
        // The approver logs in last, so every test begins as the approver.
        AppStart.logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens 消息 → 待处理 and taps the leave's to-do; the detail shows what 李经纪 typed and who applied from where. */
    private Activity openDetail() throws Exception {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // Taps the third item of the bottom bar by zero-based index 2. Reordering the bar's items
        // would send this tap elsewhere.
        AppStart.tap(((ViewGroup) main.findViewById(R.id.llBottomBarContent)).getChildAt(2));
        // Lets the tab's content show before tvWaitHandle is looked up in it.
        ShadowLooper.idleMainLooper();
        AppStart.tap(main.findViewById(R.id.tvWaitHandle));
        todo = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(todo, "李经纪的请假申请"));
        assertTrue(AppStart.clickRow(todo.getWindow().getDecorView(), "去审批"));
        // Every path to the detail goes through shown, so the layout checks run on each opening.
        Activity detail = shown(AppStart.open(AppStart.nextScreen()));
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("李经纪", "二手房部", "2027-01-04 09:00", "2027-01-05 18:00")));
        return detail;
    }

    private void showOnly(String filter) {
        AppStart.tap(todo.findViewById(R.id.searchType));
        // searchType opens a PopupWindow. The filter text is looked for in the content of the
        // latest popup the application showed.
        assertTrue(AppStart.clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), filter));
    }

    private Activity shown(Activity detail) throws Exception {
        TextView type = detail.findViewById(R.id.name);
        // The type fills in after the detail loads, so the check waits until the name view reads
        // 事假.
        assertTrue(AppStart.idleUntil(() -> "事假".equals(type.getText().toString())));
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).contains("家中有事"));
        // Its rows are read only: no input line or tick box beside their values.
        assertFalse(detail.findViewById(R.id.bili).isShown() || detail.findViewById(R.id.xuanz).isShown());
        // The leave's type and status come first, and 驳回 / 指派 / 同意 stand on the first screen.
        assertTrue(AppStart.above(type, detail.findViewById(R.id.content)));
        for (int button : new int[]{R.id.jujue, R.id.zhipai, R.id.tongyi}) {
            assertTrue(AppStart.onFirstScreen(detail.findViewById(button)));
        }
        return detail;
    }

    private void confirmWithRemark(String remark) {
        // Works on the latest dialog, so it must be called right after the tap that opens the
        // remark dialog.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.etInput)).setText(remark);
        AppStart.tap(input.findViewById(R.id.tvConfirm));
    }

    @Test
    public void agreeingClosesTheTaskWithTheRemark() throws Exception {
        Activity detail = openDetail();
        AppStart.tap(detail.findViewById(R.id.tongyi));
        confirmWithRemark("同意休假");
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(RecordStore.PASSED, RecordStore.str(server.store().get("oa/leave", RecordStore.str(leave, "id")), "status"));
        // The remark given in the dialog is expected on the task as its comment.
        assertEquals("同意休假", RecordStore.str(task, "comment"));
        // Its to-do has moved from 未审批 to 已审批, where it opens nothing more.
        showOnly("未审批");
        // The 未审批 filter is retried until the decided to-do has left it.
        assertTrue(AppStart.idleUntil(() -> !AppStart.texts(todo.getWindow().getDecorView()).contains("李经纪的请假申请")));
        showOnly("已审批");
        assertTrue(AppStart.shows(todo, "李经纪的请假申请"));
        Thread.sleep(1100);
        assertTrue(AppStart.clickRow(todo.getWindow().getDecorView(), "去审批"));
        // A to-do that has been decided does not open the detail again. Clicking 去审批 gives the
        // toast 该任务已被审批.
        assertEquals("该任务已被审批", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRequestRejectedFromTheListMovesToTheHistory() throws Exception {
        Activity list = AppStart.fromWaitApproval("请假审批");
        assertTrue(AppStart.shows(list, "李经纪"));
        // The waiting row gives the leave's type, its days and when it was applied for, each after its caption.
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).containsAll(Arrays.asList("事假", "请假天数:", "2天", "申请时间:", RecordStore.str(task, "createDate"))));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "李经纪"));
        Intent request = AppStart.nextScreen();
        Activity detail = shown(AppStart.open(request));
        AppStart.approve(detail, "驳回", "人手不足");
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals(RecordStore.REJECTED, RecordStore.str(server.store().get("oa/leave", RecordStore.str(leave, "id")), "status"));
        // The list reloads to 0 only after the detail's result is handed back to it.
        shadowOf(list).receiveResult(request, shadowOf(detail).getResultCode(), null);
        assertTrue(AppStart.shows(list, "共计0条记录"));
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "审批历史"));
        assertTrue(AppStart.shows(list, "李经纪"));
    }

    @Test
    public void aRequestIsAssignedToAColleague() throws Exception {
        Activity detail = openDetail();
        AppStart.tap(detail.findViewById(R.id.zhipai));
        NewSearchDeptUserActivity picker = (NewSearchDeptUserActivity) AppStart.open(AppStart.nextScreen());
        EditText name = picker.findViewById(R.id.et);
        name.setText("陈助理");
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(picker.findViewById(R.id.recyclerView), "陈助理")));
        // Confirms the assignment in the dialog that follows picking the colleague.
        assertTrue(AppStart.clickInDialog("确定"));
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // 陈助理's id; the leave's to-do is now theirs too.
        assertEquals("9e107d9d372bb6826bd81d3542a419d6", RecordStore.str(task, "assignee"));
        // The first stored message is expected to be the to-do sent to the new assignee. Its user
        // id and title are checked.
        JsonObject theirs = server.store().all("oa/message").get(0);
        assertEquals("9e107d9d372bb6826bd81d3542a419d6", RecordStore.str(theirs, "userId"));
        assertEquals("李经纪的请假申请", RecordStore.str(theirs, "title"));
    }
}
