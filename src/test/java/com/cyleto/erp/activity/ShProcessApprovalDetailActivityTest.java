package com.cyleto.erp.activity;

import android.app.Activity;
import android.view.View;

import com.cyleto.erp.AppStart;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * J42, J52: a deal's dissolution, asked for from the signing's detail (解约合同, 法务解约), its contract's photo taken in the
 * step's detail and decided in 我的审批; the customer's receipt (上传收据) then decided there too.
 */
@RunWith(RobolectricTestRunner.class)
public class ShProcessApprovalDetailActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aDealDissolvedIsRefusedItsContractOnceThenPassedAndTheDepositSentBackToTheCustomerEndsItWithTheReceiptAudited() throws Exception {
        // A deal taken in the app through its deposit to the contract the PC makes; 解约合同 in its detail sends the dissolution.
        AppStart.dealTo(server, "sh_status_contract_audit_dissolution");
        // The dissolution's audit, as the customer's receipt's below, lists the deposit's amount.
        Activity dissolutions = AppStart.fromWaitApproval("意向收款");
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(dissolutions.getWindow().getDecorView()).contains("20,000元")));
        AppStart.refuse(server, "意向收款", "阳光花园3栋1单元101", "解约合同不清晰", "sh_status_uploade_dissolution_contract");
        // 我的签约's 解约合同 sends it again and it passes; the deposit goes back to the customer, whose receipt (上传收据) is audited.
        AppStart.dealTo(server, "sh_status_upload_receipt");
        String depositReceipt = RecordStore.str(server.store().all("oa/shEarnest").get(0), "receiptPhoto");
        AppStart.dealTo(server, "sh_status_contract_audit_receipt");
        Activity receipts = AppStart.fromWaitApproval("佣金收款");
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(receipts.getWindow().getDecorView()).contains("20,000元")));
        AppStart.dealTo(server, "done");
        JsonObject deposit = server.store().all("oa/shEarnest").get(0);
        // The deal ends dissolved, kept on its intention as the end of a process is.
        assertEquals("sh_status_break_contract", RecordStore.str(server.store().all("oa/shIntention").get(0), "status"));
        assertFalse(RecordStore.str(deposit, "dissolutionContractPhoto").isEmpty());
        assertNotEquals(depositReceipt, RecordStore.str(deposit, "receiptPhoto"));
        // The signings show it ended dissolved; its detail shows the dissolution contract and the receipt.
        View all = SignManagerActivityTest.openTab("签约数据", 2);
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(all).containsAll(java.util.Arrays.asList("已解约", "已完成"))));
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(all, "阳光花园3栋1单元101")));
        Activity shown = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(shown, "解约合同"));
        assertTrue(AppStart.texts(shown.getWindow().getDecorView()).contains("收据"));
        // Its 进度 lists the deal's steps, the refused dissolution with its remark among them.
        java.util.List<String> steps = AppStart.progress(shown, "待财务审核收据");
        assertTrue(steps.indexOf("待财务审核收据") < steps.indexOf("待项目-区域总审核解约单"));
        assertTrue(steps.contains("审批意见：【驳回】解约合同不清晰"));
    }

    @Test
    public void aLegalDissolutionAskedForFromTheSigningsDetailLeavesTheDealToThePc() throws Exception {
        AppStart.dealTo(server, "third_contract_form");
        Activity detail = AppStart.fromMySigning("查看详情");
        assertTrue(AppStart.shows(detail, "法务解约"));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "法务解约"));
        assertTrue(AppStart.clickInDialog("确定"));
        assertTrue(AppStart.idleUntil(() -> "解约成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(detail.isFinishing());
        assertEquals("done", AppStart.dealStep(server));
        assertEquals("sh_status_break_contract_form", RecordStore.str(server.store().all("oa/shIntention").get(0), "status"));
    }
}
