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

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J52: the steps of a deal that ShProcessApprovalDetailActivity takes a photo for (解约合同) and decides in 我的审批. */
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
    public void aDissolutionContractRefusedIsUploadedAgainAndOncePassedTheSigningShowsItAndGoesOnToTheDepositsRefund() throws Exception {
        // A deal taken in the app through its deposit, lent by finance.
        AppStart.dealTo(server, "sh_status_upload_earnest_receipt");
        JsonObject deposit = server.store().all("oa/shEarnest").get(0);
        // The PC dissolves the contract: it closes the step the deal waits on and opens the dissolution contract's upload.
        server.store().all(RecordStore.TASKS).get(0).addProperty("status", "done");
        AppStart.seed(server, RecordStore.TASKS, "{startUserId:'5d41402abc4b2a76b9719d911017c592', status:'open', varStatus:'sh_status_uploade_dissolution_contract',"
                + " statusLabel:'待上传解约合同', businessType:'3', resource:'oa/shEarnest', businessId:'" + RecordStore.str(deposit, "id") + "',"
                + " procInsId:'" + RecordStore.procInsId(deposit) + "', sourceName:'阳光花园3栋1单元101'}");
        // 解约合同 takes its photo; refused in 我的审批, it is asked for again.
        AppStart.dealTo(server, "sh_status_contract_audit_dissolution");
        decide("驳回", "解约合同不清晰");
        assertTrue(AppStart.idleUntil(() -> "sh_status_uploade_dissolution_contract".equals(AppStart.dealStep(server))));
        AppStart.dealTo(server, "sh_status_contract_audit_dissolution");
        decide("同意", "同意");
        deposit = server.store().get("oa/shEarnest", RecordStore.str(deposit, "id"));
        assertEquals("sh_status_owner_refund_form", RecordStore.str(deposit, "status"));
        assertFalse(RecordStore.str(deposit, "dissolutionContractPhoto").isEmpty());
        // The signing's detail shows the dissolution contract.
        View all = SignManagerActivityTest.openTab("签约数据", 1);
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(all, "阳光花园3栋1单元101")));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "解约合同"));
    }

    /** Decides the dissolution waiting in 我的审批 (意向收款) with the button and remark given; returns once it is sent. */
    private void decide(String button, String remark) throws Exception {
        String step = AppStart.dealStep(server);
        Activity approvals = AppStart.fromWaitApproval("意向收款");
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(approvals.getWindow().getDecorView(), "阳光花园3栋1单元101")));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "待项目-区域总审核解约单"));
        AppStart.approve(detail, button, remark);
        assertTrue(AppStart.idleUntil(() -> !step.equals(AppStart.dealStep(server))));
    }
}
