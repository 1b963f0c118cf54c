package com.cyleto.erp.activity.approve.cfd.businessapprove.baoxiao;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.cyleto.erp.activity.AddReimburseActivityTest;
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

/** J74: approving a colleague's reimbursement claim from 我的审批's 报销审批 list, or assigning it to a colleague, and the cashier's payout. */
@RunWith(RobolectricTestRunner.class)
public class ApproveReimburseDetailActivityTest {
    private BackendServer server;
    private JsonObject claim;
    private JsonObject task;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        // 李经纪 claims through 我的申请's form (J66); 王经理 decides it.
        AppStart.logIn("13800000002", "123456");
        AddReimburseActivityTest.claim();
        claim = server.store().all("oa/oaReimburse").get(0);
        task = server.store().tasks("oa/oaReimburse", RecordStore.str(claim, "id"), true).get(0);
        AppStart.logIn("13800000001", "123456");
    }

    /** Opens the claim from 我的审批's 报销审批 list; its detail shows its number, applicant, department, payment and payee. */
    private Activity openDetail(Activity list, Intent[] request) throws Exception {
        assertTrue(AppStart.shows(list, "李经纪"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "李经纪"));
        request[0] = AppStart.nextScreen();
        Activity detail = AppStart.open(request[0]);
        assertTrue(AppStart.shows(detail, RecordStore.str(claim, "number")));
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("300", "李经纪", "二手房部", "银行转账", "张三", "6222000011112222")));
        return detail;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void rejectingFromTheListClosesTheClaimWithTheRemark() throws Exception {
        Activity list = AppStart.fromWaitApproval("报销审批");
        Intent[] request = new Intent[1];
        Activity detail = openDetail(list, request);
        // The cashier's payout pickers wait for the cashier's step.
        assertFalse(AppStart.texts(detail.getWindow().getDecorView()).contains("选择时间"));
        assertFalse(AppStart.texts(detail.getWindow().getDecorView()).contains("选择银行"));
        AppStart.approve(detail, "驳回", "发票不全");
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(RecordStore.REJECTED, RecordStore.str(server.store().get("oa/oaReimburse", RecordStore.str(claim, "id")), "status"));
        assertEquals("发票不全", RecordStore.str(task, "comment"));
        shadowOf(list).receiveResult(request[0], shadowOf(detail).getResultCode(), null);
        assertTrue(AppStart.shows(list, "共计0条记录"));
        // 李经纪's 进度 draws the step as refused: the unpassed mark and an orange title.
        AppStart.progress(myClaim(), "审批");
        TextView step = AppStart.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "审批");
        assertEquals(0xFFFE5B29, step.getCurrentTextColor());
        assertEquals(R.drawable.weishenpi, shadowOf(((ImageView) ((View) step.getParent()).findViewById(R.id.img)).getDrawable()).getCreatedFromResId());
    }

    /** 李经纪 opens the claim from 我的申请's 报销申请 list. */
    private static Activity myClaim() throws Exception {
        AppStart.logIn("13800000002", "123456");
        Activity mine = Robolectric.buildActivity(ApplyListActivity.class, new Intent(RuntimeEnvironment.getApplication(), ApplyListActivity.class)
                .putExtra("typeStr", "报销申请").putExtra("typeUrl", "oa_reimburse").putExtra("URL", "/m/oa/oaReimburse/list")).setup().get();
        assertTrue(AppStart.shows(mine, "300.00元"));
        assertTrue(AppStart.clickRow(mine.getWindow().getDecorView(), "300.00元"));
        return AppStart.open(AppStart.nextScreen());
    }

    @Test
    public void theAgreedClaimIsPaidOutByTheCashierAndItsApplicantSeesThePayout() throws Exception {
        // 王经理 agrees, and as the cashier (he holds the finance approvals) pays the claim out at the step it goes on to.
        AppStart.decide("报销审批", "李经纪", "同意", "同意报销");
        assertEquals("oa_status_cashier", RecordStore.str(claim, "status"));
        // The list opened anew holds the cashier's task; the decided task's row offers no buttons.
        Activity detail = openDetail(AppStart.fromWaitApproval("报销审批"), new Intent[1]);
        AppStart.tap(detail.findViewById(R.id.tongyi));
        Intent payoutRequest = AppStart.nextScreen();
        Activity payout = AppStart.open(payoutRequest);
        AppStart.tap(payout.findViewById(R.id.commit));
        assertEquals("请选择放款凭证", ShadowToast.getTextOfLatestToast());
        AppStart.addPicture(payout, 0);
        AppStart.tap(payout.findViewById(R.id.bank));
        Activity banks = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(banks, "招商银行"));
        assertTrue(AppStart.clickRow(banks.getWindow().getDecorView(), "招商银行"));
        ShadowLooper.idleMainLooper();
        // The date picker writes the chosen day into the field.
        ((TextView) payout.findViewById(R.id.outtime)).setText("2027-01-06");
        ((EditText) payout.findViewById(R.id.etApplyOther)).setText("已转账");
        // The picked bank, its card and the day stand after their captions.
        View form = payout.getWindow().getDecorView();
        assertEquals(Arrays.asList("招商银行", "2027-01-06", "6225880100007654321"),
                Arrays.asList(AppStart.after(form, "放款银行"), AppStart.after(form, "放款时间"), AppStart.after(form, "银行卡号")));
        AppStart.tap(payout.findViewById(R.id.commit));
        assertTrue(AppStart.idleUntil(payout::isFinishing));
        JsonObject saved = server.store().get("oa/oaReimburse", RecordStore.str(claim, "id"));
        assertEquals(RecordStore.PASSED, RecordStore.str(saved, "status"));
        assertFalse(RecordStore.str(saved, "certificate").isEmpty());
        shadowOf(detail).receiveResult(payoutRequest, shadowOf(payout).getResultCode(), null);
        assertTrue(detail.isFinishing());
        // Paid, it opens from 审批历史 with no 驳回 / 指派 / 同意 left.
        Activity history = AppStart.fromWaitApproval("报销审批");
        assertTrue(AppStart.clickText(history.getWindow().getDecorView(), "审批历史"));
        Activity decided = openDetail(history, new Intent[1]);
        for (int button : new int[]{R.id.jujue, R.id.zhipai, R.id.tongyi}) {
            assertFalse(decided.findViewById(button).isShown());
        }
        // Its payout shows each value beside its caption.
        for (String[] row : new String[][]{{"放款时间：", "2027-01-06"}, {"放款银行：", "招商银行"}, {"银行卡号：", "6225880100007654321"}}) {
            assertTrue(AppStart.texts((View) AppStart.findText(decided.getWindow().getDecorView(), row[0]).getParent()).contains(row[1]));
        }

        // 李经纪 finds the payout in the claim's detail.
        Activity paid = myClaim();
        assertTrue(AppStart.shows(paid, "2027-01-06"));
        assertTrue(AppStart.texts(paid.getWindow().getDecorView()).containsAll(Arrays.asList("招商银行", "6225880100007654321")));
    }

    @Test
    public void agreeingToAClaimWithdrawnBeforeItOpensKeepsTheScreen() throws Exception {
        Activity list = AppStart.fromWaitApproval("报销审批");
        assertTrue(AppStart.shows(list, "李经纪"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "李经纪"));
        Intent request = AppStart.nextScreen();
        // 李经纪 withdraws it meanwhile, so its detail no longer loads.
        server.store().delete("oa/oaReimburse", RecordStore.str(claim, "id"));
        Activity detail = AppStart.open(request);
        AppStart.tap(detail.findViewById(R.id.tongyi));
        assertFalse(detail.isFinishing());
    }

    @Test
    public void aClaimIsAssignedToAColleague() throws Exception {
        Activity detail = openDetail(AppStart.fromWaitApproval("报销审批"), new Intent[1]);
        AppStart.tap(detail.findViewById(R.id.zhipai));
        NewSearchDeptUserActivity picker = (NewSearchDeptUserActivity) AppStart.open(AppStart.nextScreen());
        EditText name = picker.findViewById(R.id.et);
        name.setText("陈助理");
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(picker.findViewById(R.id.recyclerView), "陈助理")));
        assertTrue(AppStart.idleUntil(() -> AppStart.clickInDialog("确定")));
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // 陈助理's id.
        assertEquals("9e107d9d372bb6826bd81d3542a419d6", RecordStore.str(task, "assignee"));
    }
}
