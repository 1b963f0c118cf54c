/*
 * Robolectric tests of the seal-use (用印) and resignation (离职) approvals. openSeal makes a seal-use
 * request under the applicant's login, switches to the approver, and opens the 用印审批 list and then
 * the detail. It stores the seal, its task, the list and the request intent in fields that the
 * seal tests read afterwards, so it must be called first in each of them. The tests agree the seal
 * use, assign it to a colleague found by search, or, for a resignation, fill in the last working
 * day, the commission heir, the share and the rule before the agreement can pass.
 */
package com.cyleto.erp.activity.approve.cfd;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.cyleto.erp.activity.NewSearchDeptUserActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J73: approving a colleague's seal use, or assigning it to a colleague, and resignation from 我的审批's 用印审批 and 离职审批 lists. */
@RunWith(RobolectricTestRunner.class)
public class ApproveClericalDetailTest {
    private BackendServer server;
    private JsonObject applicant;
    private JsonObject seal;
    /**
     * Held so that the assignee can be checked on it after assigning.
     */
    private JsonObject task;
    /**
     * Set by openSeal. The resignation test declares a local list of its own that hides this
     * field.
     */
    private Activity list;
    /**
     * Kept so receiveResult can hand the detail's result back against the intent the list started
     * it with.
     */
    private Intent request;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        applicant = server.store().get("sys/user", "7d793037a0760186574b0282f2f435e7");
        AppStart.logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens a colleague's seal use, applied for through its form (J65), from 用印审批's list. */
    private Activity openSeal() throws Exception {
        // The request is made under the applicant's login, and the approver's login only comes
        // back once the seal and task are read from the store.
        AppStart.logIn("13800000002", "123456");
        AppStart.applyForSeal();
        seal = server.store().all("oa/stamp").get(0);
        task = server.store().tasks("oa/stamp", RecordStore.str(seal, "id"), true).get(0);
        AppStart.logIn("13800000001", "123456");
        list = AppStart.fromWaitApproval("用印审批");
        assertTrue(AppStart.shows(list, "李经纪"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "李经纪"));
        request = AppStart.nextScreen();
        Activity detail = AppStart.open(request);
        // 租赁合同 is awaited as the sign that the detail has loaded before the buttons are measured.
        assertTrue(AppStart.shows(detail, "租赁合同"));
        // 驳回 / 指派 / 同意 stand on the first screen.
        for (int button : new int[]{R.id.jujue, R.id.zhipai, R.id.tongyi}) {
            // onFirstScreen is asserted for each of the three decision buttons separately, so the
            // failure names the one pushed off the screen.
            assertTrue(AppStart.onFirstScreen(detail.findViewById(button)));
        }
        return detail;
    }

    @Test
    public void aSealUseIsAgreedFromItsList() throws Exception {
        Activity detail = openSeal();
        // The applicant, their department, the use and the original they chose.
        for (String shown : new String[]{"合同章", "李经纪", "二手房部", "合同签订", "营业执照原件"}) {
            assertTrue(shown, AppStart.texts(detail.getWindow().getDecorView()).contains(shown));
        }
        AppStart.approve(detail, "同意", "同意用印");
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // The status is read again from the store by the seal's id to see the stored result.
        assertEquals(RecordStore.PASSED, RecordStore.str(server.store().get("oa/stamp", RecordStore.str(seal, "id")), "status"));
        shadowOf(list).receiveResult(request, shadowOf(detail).getResultCode(), null);
        assertTrue(AppStart.shows(list, "共计0条记录"));
    }

    @Test
    public void aSealUseIsAssignedToAColleague() throws Exception {
        Activity detail = openSeal();
        // 指派 opens the person picker, and the search is fired through the editor's search action.
        AppStart.tap(detail.findViewById(R.id.zhipai));
        NewSearchDeptUserActivity picker = (NewSearchDeptUserActivity) AppStart.open(AppStart.nextScreen());
        EditText name = picker.findViewById(R.id.et);
        name.setText("陈助理");
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Search results arrive after the search, so clicking the matching row is retried until it
        // succeeds. The confirm dialog is awaited the same way.
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(picker.findViewById(R.id.recyclerView), "陈助理")));
        assertTrue(AppStart.idleUntil(() -> AppStart.clickInDialog("确定")));
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // 陈助理's id.
        assertEquals("9e107d9d372bb6826bd81d3542a419d6", RecordStore.str(task, "assignee"));
    }

    @Test
    public void theLeaderSetsTheLastDayAndWhoTakesOverTheCommission() throws Exception {
        // 李经纪 resigns through 我的申请's form (J64).
        AppStart.logIn("13800000002", "123456");
        AppStart.applyToResign();
        // The first stored resignation record is kept so it can be read again by id once the
        // approval has passed.
        JsonObject desert = server.store().all("oa/desert").get(0);
        AppStart.logIn("13800000001", "123456");
        Activity list = AppStart.fromWaitApproval("离职审批");
        assertTrue(AppStart.shows(list, "李经纪"));
        // The row's caption stands beside its applicant.
        assertEquals(AppStart.findText(list.getWindow().getDecorView(), "离职申请:").getParent(), AppStart.findText(list.getWindow().getDecorView(), "李经纪").getParent());
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "李经纪"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "回老家发展"));
        // The detail is expected to show the applicant, the department and two further values from
        // the resignation form.
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("李经纪", "二手房部", "1002", "经纪人")));
        AppStart.approve(detail, "同意", "同意离职");
        // The first agreement, sent without a last working day, is refused with the toast
        // 最后工作日不能为空！. The detail stays open so the form can be completed.
        assertTrue(AppStart.idleUntil(() -> "最后工作日不能为空！".equals(ShadowToast.getTextOfLatestToast())));
        // The date picker writes the chosen day into the row.
        ApproveUtils.laskWorkDate.setText("2027-01-30");
        // The heir is picked through the same person picker used for assigning, opened from the
        // 请选择人员 row.
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "请选择人员"));
        NewSearchDeptUserActivity picker = (NewSearchDeptUserActivity) AppStart.open(AppStart.nextScreen());
        EditText name = picker.findViewById(R.id.et);
        name.setText("陈助理");
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(picker.findViewById(R.id.recyclerView), "陈助理")));
        // Lets the main looper run so the picked name has reached desertvalue before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("陈助理", ApproveUtils.desertvalue.getText().toString());
        // This share is stored unchanged: 50 is later expected as commissionProportion 50.
        ApproveUtils.numtxt.setText("50");
        AppStart.tap(ApproveUtils.guzetxt);
        android.app.Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(rules.getWindow().getDecorView(), "平均分配")));
        // Confirms only if the rules dialog is still open after 平均分配 is picked, so both a dialog
        // that closes on the pick and one that waits for 确定 are covered.
        if (rules.isShowing()) {
            AppStart.tap(rules.findViewById(R.id.tvConfirm));
        }
        ShadowLooper.idleMainLooper();
        AppStart.approve(detail, "同意", "同意离职");
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        // The date typed as 2027-01-30 is expected to be saved as 2027-01-30 00:00:00. The rule
        // 平均分配 is expected to be saved as 1.
        JsonObject saved = server.store().get("oa/desert", RecordStore.str(desert, "id"));
        assertEquals(RecordStore.PASSED, RecordStore.str(saved, "status"));
        assertEquals("2027-01-30 00:00:00", RecordStore.str(saved, "lastWorkDate"));
        assertEquals("9e107d9d372bb6826bd81d3542a419d6", RecordStore.str(saved, "commissionWinnerId"));
        assertEquals("50", RecordStore.str(saved, "commissionProportion"));
        assertEquals("1", RecordStore.str(saved, "commissionAllocationRule"));
        // Its history detail names who takes the commission over and the rule.
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "审批历史"));
        // The history rows are searched inside ApproveHistoryFragment's view, so rows on the
        // waiting page cannot match.
        android.view.View history = AppStart.page(list, com.cyleto.erp.activity.approve.ApproveHistoryFragment.class);
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(history, "李经纪")));
        android.view.View decided = AppStart.open(AppStart.nextScreen()).getWindow().getDecorView();
        // Both values are read from the text after their captions and compared as one list, so a
        // swap of heir and rule also fails.
        assertEquals(java.util.Arrays.asList("陈助理", "平均分配"), java.util.Arrays.asList(AppStart.after(decided, "佣金分配"), AppStart.after(decided, "分配规则")));
    }
}
