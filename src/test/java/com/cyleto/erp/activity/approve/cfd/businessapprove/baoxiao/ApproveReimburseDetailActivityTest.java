package com.cyleto.erp.activity.approve.cfd.businessapprove.baoxiao;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.cyleto.erp.activity.NewSearchDeptUserActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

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
        RecordStore store = server.store();
        JsonObject applicant = store.all("sys/user").get(1);
        claim = new JsonObject();
        claim.addProperty("number", "BX20270104001");
        claim.addProperty("totalAmount", "356.5");
        claim.add("costList", new JsonArray());
        claim = store.save("oa/oaReimburse", claim, RecordStore.str(applicant, "id"));
        task = store.openTask("oa/oaReimburse", claim, applicant);
        AppStart.logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void rejectingFromTheListClosesTheClaimWithTheRemark() throws Exception {
        claim.addProperty("status", "oa_status_audit");
        Activity list = AppStart.fromWaitApproval("报销审批");
        assertTrue(AppStart.shows(list, "李经纪"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "李经纪"));
        Intent request = AppStart.nextScreen();
        Activity detail = AppStart.open(request);
        assertTrue(AppStart.shows(detail, "BX20270104001"));
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).contains("356.5"));
        AppStart.approve(detail, "驳回", "发票不全");
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(RecordStore.REJECTED, RecordStore.str(server.store().get("oa/oaReimburse", RecordStore.str(claim, "id")), "status"));
        assertEquals("发票不全", RecordStore.str(task, "comment"));
        shadowOf(list).receiveResult(request, shadowOf(detail).getResultCode(), null);
        assertTrue(AppStart.shows(list, "共计0条记录"));
    }

    @Test
    public void theCashierPaysOutWithBankDateAndVoucher() throws Exception {
        // The claim waits at the cashier's step.
        claim.addProperty("status", "oa_status_cashier");
        Activity list = AppStart.fromWaitApproval("报销审批");
        assertTrue(AppStart.shows(list, "李经纪"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "李经纪"));
        Intent request = AppStart.nextScreen();
        Activity detail = AppStart.open(request);
        assertTrue(AppStart.shows(detail, "BX20270104001"));
        detail.findViewById(R.id.tongyi).performClick();
        Intent payoutRequest = AppStart.nextScreen();
        Activity payout = AppStart.open(payoutRequest);
        payout.findViewById(R.id.commit).performClick();
        assertEquals("请选择放款凭证", ShadowToast.getTextOfLatestToast());
        AppStart.addPicture(payout, 0);
        payout.findViewById(R.id.bank).performClick();
        Activity banks = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(banks, "招商银行"));
        assertTrue(AppStart.clickRow(banks.getWindow().getDecorView(), "招商银行"));
        ShadowLooper.idleMainLooper();
        // The date picker writes the chosen day into the field.
        ((TextView) payout.findViewById(R.id.outtime)).setText("2027-01-06");
        ((EditText) payout.findViewById(R.id.etApplyOther)).setText("已转账");
        payout.findViewById(R.id.commit).performClick();
        assertTrue(AppStart.idleUntil(payout::isFinishing));
        JsonObject saved = server.store().get("oa/oaReimburse", RecordStore.str(claim, "id"));
        assertEquals(RecordStore.PASSED, RecordStore.str(saved, "status"));
        assertEquals("2027-01-06", RecordStore.str(saved, "loanDate"));
        assertEquals("6225880100007654321", RecordStore.str(saved.getAsJsonObject("loanBank"), "card"));
        assertFalse(RecordStore.str(saved, "certificate").isEmpty());
        shadowOf(detail).receiveResult(payoutRequest, shadowOf(payout).getResultCode(), null);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aClaimIsAssignedToAColleague() throws Exception {
        claim.addProperty("status", "oa_status_audit");
        Activity list = AppStart.fromWaitApproval("报销审批");
        assertTrue(AppStart.shows(list, "李经纪"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "李经纪"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "BX20270104001"));
        detail.findViewById(R.id.zhipai).performClick();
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
