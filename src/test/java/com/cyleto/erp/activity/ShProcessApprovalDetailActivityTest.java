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
import static org.junit.Assert.assertTrue;

/** J42, J52: a deal's dissolution, asked for from the signing's detail (解约合同, 法务解约), its contract's photo taken and decided in 我的审批. */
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
        JsonObject deposit = contractMadeOnThePc();
        // The signing's detail offers its dissolution: 解约合同 takes its photo in the step's detail.
        Activity detail = signingsDetail();
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "解约合同"));
        Activity upload = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(upload, "提交"));
        AppStart.addPicture(upload, 0);
        assertTrue(AppStart.clickText(upload.getWindow().getDecorView(), "提交"));
        assertTrue(AppStart.idleUntil(() -> "sh_status_contract_audit_dissolution".equals(AppStart.dealStep(server))));
        // Refused in 我的审批, it is asked for again (我的签约's 解约合同).
        decide("驳回", "解约合同不清晰");
        assertEquals("sh_status_uploade_dissolution_contract", AppStart.dealStep(server));
        AppStart.dealTo(server, "sh_status_contract_audit_dissolution");
        decide("同意", "同意");
        deposit = server.store().get("oa/shEarnest", RecordStore.str(deposit, "id"));
        assertEquals("sh_status_owner_refund_form", RecordStore.str(deposit, "status"));
        assertFalse(RecordStore.str(deposit, "dissolutionContractPhoto").isEmpty());
        // The signing's detail shows the dissolution contract.
        View all = SignManagerActivityTest.openTab("签约数据", 1);
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(all, "阳光花园3栋1单元101")));
        Activity shown = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(shown, "解约合同"));
    }

    @Test
    public void aLegalDissolutionAskedForFromTheSigningsDetailLeavesTheDealToThePc() throws Exception {
        JsonObject deposit = contractMadeOnThePc();
        Activity detail = signingsDetail();
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "法务解约"));
        assertTrue(AppStart.clickInDialog("确定"));
        assertTrue(AppStart.idleUntil(() -> "解约成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(detail.isFinishing());
        assertEquals("done", AppStart.dealStep(server));
        assertEquals("sh_status_break_contract_form", RecordStore.str(server.store().get("oa/shEarnest", RecordStore.str(deposit, "id")), "status"));
    }

    /**
     * Takes a deal in the app through its deposit, lent by finance; then the PC makes its three-party contract: it closes the
     * step the deal waits on and opens the contract's. Gives the deposit.
     */
    private JsonObject contractMadeOnThePc() throws Exception {
        AppStart.dealTo(server, "sh_status_upload_earnest_receipt");
        JsonObject deposit = server.store().all("oa/shEarnest").get(0);
        server.store().all(RecordStore.TASKS).get(0).addProperty("status", "done");
        AppStart.seed(server, RecordStore.TASKS, "{startUserId:'5d41402abc4b2a76b9719d911017c592', status:'open', varStatus:'third_contract_form',"
                + " statusLabel:'发起合同申请', businessType:'3', resource:'oa/shEarnest', businessId:'" + RecordStore.str(deposit, "id") + "',"
                + " procInsId:'" + RecordStore.procInsId(deposit) + "', sourceName:'阳光花园3栋1单元101'}");
        return deposit;
    }

    /** Opens my signing's detail (查看详情) from 签约管理; it offers the contract's signing and dissolutions. */
    private Activity signingsDetail() throws Exception {
        Activity manager = AppStart.open(AppStart.fromWork("签约管理"));
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(manager.getWindow().getDecorView(), "查看详情")));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "法务解约"));
        return detail;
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
