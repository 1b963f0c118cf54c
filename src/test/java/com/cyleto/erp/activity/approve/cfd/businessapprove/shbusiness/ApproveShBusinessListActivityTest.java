package com.cyleto.erp.activity.approve.cfd.businessapprove.shbusiness;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.cyleto.erp.activity.FinanceDeptLoanApprovalActivity;
import com.cyleto.erp.activity.ShProcessApprovalDetailActivity;
import com.cyleto.erp.activity.fyActivity.ErShouSPDetailsActivity;
import com.cyleto.erp.bean.ViewShProcessApprovalDetailBundleBean;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J52: approving a second-hand process step: the intention-receipt approval list opens a step. */
@RunWith(RobolectricTestRunner.class)
public class ApproveShBusinessListActivityTest {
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
    public void intentionReceiptApprovalsListTheOpenStepsAndOpenOne() throws Exception {
        // A signing made in the app whose signing info was completed: its intention money waits on its approval.
        AppStart.dealTo(server, "sh_status_contract_audit_intention");
        String process = server.store().all("oa/shIntention").get(0).get("procInsId").getAsString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApproveShBusinessListActivity.class).putExtra("pageType", "1");
        Activity screen = Robolectric.buildActivity(ApproveShBusinessListActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(root).contains("待区域总审核意向")));
        assertTrue(AppStart.texts(root).containsAll(java.util.Arrays.asList("50,000元", "共计1条记录", "阳光花园3栋1单元101")));
        assertTrue(AppStart.clickRow(root, "待区域总审核意向"));
        Intent next = AppStart.nextScreen();
        assertEquals(ShProcessApprovalDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(process, ((ViewShProcessApprovalDetailBundleBean) next.getSerializableExtra("serializableExtra")).getActProcInsId());
        Activity detail = AppStart.open(next);
        assertTrue(AppStart.shows(detail, "同意"));
        // The approver's 进度 lists the deal's steps, the one waiting first.
        java.util.List<String> steps = AppStart.progress(detail, "待区域总审核意向");
        assertTrue(steps.indexOf("待区域总审核意向") < steps.indexOf("待稽核审核"));
        // Decided a second after it was applied for, its 审批时间 and 申请时间 differ.
        Thread.sleep(1100);
        AppStart.approve(detail, "同意", "收据无误");
        // Passed, it goes on to finance.
        assertTrue(AppStart.idleUntil(() -> "sh_status_fin_audit_intention".equals(AppStart.dealStep(server))));
        // Its history lists that decision alone: the signing's review and its info are no approvals of this list.
        assertTrue(AppStart.clickText(root, "审批历史"));
        View history = AppStart.page(screen, com.cyleto.erp.activity.approve.ApproveHistoryFragment.class);
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(history).contains("待区域总审核意向")));
        assertEquals(1, java.util.Collections.frequency(AppStart.texts(history), "阳光花园3栋1单元101"));
        // Its 审批时间 is when the step was decided.
        java.util.List<String> row = AppStart.texts(history);
        assertEquals(server.store().all(RecordStore.TASKS).stream().filter(t -> "待区域总审核意向".equals(RecordStore.str(t, "taskName"))).findFirst().get().get("endDate").getAsString(),
                row.get(row.indexOf("审批时间:") + 1));
        assertEquals("收据无误", server.store().all("oa/shIntention").get(0).getAsJsonArray("history").get(1).getAsJsonObject().get("comment").getAsString());
    }

    @Test
    public void aDepositPayoutStepIsApprovedWithARemark() throws Exception {
        // A deal taken in the app to its deposit, saved through 编辑定金.
        AppStart.dealTo(server, "sh_status_contract_audit_earnest");
        String earnest = server.store().all("oa/shEarnest").get(0).get("id").getAsString();
        // 我的签约's row keeps the house's number once the deposit holds the deal.
        Activity signings = AppStart.open(AppStart.fromWork("签约管理"));
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(signings.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("阳光花园3栋1单元101", "SH0001"))));
        Activity list = AppStart.fromWaitApproval("定金放款");
        View root = list.getWindow().getDecorView();
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(root, "待区域总审核定金签约")));
        Activity detail = AppStart.open(AppStart.nextScreen());
        // The step opens on the process's tabs, the deposit payout among them.
        assertTrue(AppStart.shows(detail, "定金付款"));
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("待区域总审核定金签约", "意向金详情")));
        // Its 意向金详情 shows the intention money's receipt, confirmed by finance.
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "意向金详情"));
        assertTrue(AppStart.shows(detail, "已确认"));
        AppStart.approve(detail, "同意", "定金合同无误");
        assertTrue(AppStart.idleUntil(() -> "提交成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        assertTrue(detail.isFinishing());
        JsonObject approved = server.store().get("oa/shEarnest", earnest);
        assertEquals("定金合同无误", approved.getAsJsonArray("history").get(0).getAsJsonObject().get("comment").getAsString());
        assertEquals("sh_status_fin_audit_earnest", AppStart.dealStep(server));
    }

    @Test
    public void financeSetsTheLoanBankAndDateOfADepositPayout() throws Exception {
        // A deal taken in the app to its deposit, whose contract step passed.
        AppStart.dealTo(server, "sh_status_fin_audit_earnest");
        String earnest = server.store().all("oa/shEarnest").get(0).get("id").getAsString();
        Activity list = AppStart.fromWaitApproval("定金放款");
        View root = list.getWindow().getDecorView();
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(root, "待财务审核定金签约")));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "定金付款"));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "同意"));
        Activity loan = AppStart.open(AppStart.nextScreen());
        assertEquals(FinanceDeptLoanApprovalActivity.class, loan.getClass());
        AppStart.tap(loan.findViewById(R.id.tvSubmit));
        assertEquals("请选择放款时间", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        AppStart.tap(loan.findViewById(R.id.tvDate));
        assertTrue(AppStart.clickInDialog("确定"));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        AppStart.tap(loan.findViewById(R.id.tvBankName));
        Activity banks = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(banks, "银行：面"));
        // Its search row: the box, its clear icon and 取消 in one line.
        assertTrue(AppStart.typedInOneLine(AppStart.openSearch(banks).findViewById(R.id.etSearch), "面"));
        AppStart.tap(banks.findViewById(R.id.tvCancel));
        assertTrue(AppStart.clickRow(banks.getWindow().getDecorView(), "银行：面"));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        ((android.widget.EditText) loan.findViewById(R.id.etOther)).setText("已放款");
        AppStart.tap(loan.findViewById(R.id.tvSubmit));
        assertTrue(AppStart.idleUntil(() -> "提交成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        JsonObject lent = server.store().get("oa/shEarnest", earnest);
        assertEquals(java.time.LocalDate.now() + " 00:00:00", RecordStore.str(lent, "lendingTime"));
        assertEquals("已放款", lent.getAsJsonArray("history").get(1).getAsJsonObject().get("comment").getAsString());
        // Lent, the deposit's receipt is asked of its agent.
        assertEquals("sh_status_upload_earnest_receipt", AppStart.dealStep(server));
    }

    @Test
    public void theIntentionRefundListShowsARefundStepWhichIsApprovedWithARemark() throws Exception {
        // A signing made in the app whose negotiation failed, its refund form sent.
        AppStart.dealTo(server, "sh_status_contract_audit_intention_refund");
        Activity list = AppStart.fromWaitApproval("意向退款");
        View root = list.getWindow().getDecorView();
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(root).contains("待区域总审核退意向单")));
        assertTrue(AppStart.texts(root).contains("共计1条记录"));
        assertTrue(AppStart.clickRow(root, "待区域总审核退意向单"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "待区域总审核退意向单"));
        AppStart.approve(detail, "同意", "退款资料齐全");
        assertTrue(AppStart.idleUntil(() -> "提交成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        assertEquals("sh_status_fin_audit_intention_refund", AppStart.dealStep(server));
        JsonObject approved = server.store().all("oa/shIntention").get(0);
        com.google.gson.JsonArray history = approved.getAsJsonArray("history");
        assertEquals("退款资料齐全", history.get(history.size() - 1).getAsJsonObject().get("comment").getAsString());
    }

    @Test
    public void financeConfirmsACommissionReceived() throws Exception {
        // A three-party signing made in the app whose commission was filled: 15000 from the seller.
        AppStart.thirdPartyTo(server, "sh_status_wait_fins_commission_audit");
        String report = server.store().all("oa/shDealReport").get(0).get("id").getAsString();
        // The step counts on the badge of 我的审批's 佣金收款, the list that offers it.
        Activity approvals = Robolectric.buildActivity(com.cyleto.erp.activity.WaitApprovalActivity.class).setup().get();
        android.support.v7.widget.RecyclerView entries = approvals.findViewById(R.id.recyclerView);
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.frame(approvals);
            android.widget.TextView entry = AppStart.findText(entries, "佣金收款");
            entries.scrollBy(0, entry == null ? 100 : 0);
            return entry != null && AppStart.texts((View) entry.getParent()).contains("1");
        }));
        // 二手流程, whose badge leaves it out, does not list it.
        assertTrue(AppStart.shows(AppStart.fromWaitApproval("二手流程"), "共计0条记录"));
        Activity list = AppStart.fromWaitApproval("佣金收款");
        View root = list.getWindow().getDecorView();
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(root).contains("15,000元")));
        assertTrue(AppStart.clickRow(root, "佣金收款确认"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "未收到"));
        AppStart.approve(detail, "已收到", "佣金已到账");
        assertTrue(AppStart.idleUntil(() -> "提交成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        JsonObject received = server.store().get("oa/shDealReport", report);
        com.google.gson.JsonArray history = received.getAsJsonArray("history");
        assertEquals("佣金已到账", history.get(history.size() - 1).getAsJsonObject().get("comment").getAsString());
        // Received, the deal asks its agent for the warrant type.
        assertEquals("sh_status_warrent_form", AppStart.dealStep(server));
    }

    @Test
    public void theNegotiationOfAConfirmedIntentionIsReportedSuccessfulFromMySigningsDetail() throws Exception {
        // A signing made in the app whose intention money finance confirmed.
        AppStart.dealTo(server, "sh_status_fin_confirm_success");
        String intention = server.store().all("oa/shIntention").get(0).get("id").getAsString();
        // The negotiation is its agent's step, no approver's: the intention receipts' approvals offer none.
        Activity approvals = AppStart.fromWaitApproval("意向收款");
        assertTrue(AppStart.shows(approvals, "共计0条记录"));
        Activity manager = AppStart.open(AppStart.fromWork("签约管理"));
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(manager.getWindow().getDecorView(), "阳光花园3栋1单元101")));
        Activity signing = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(signing, "谈判结果"));
        assertTrue(AppStart.clickText(signing.getWindow().getDecorView(), "谈判结果"));
        Activity negotiation = AppStart.open(AppStart.nextScreen());
        assertEquals(ErShouSPDetailsActivity.class, negotiation.getClass());
        assertTrue(AppStart.shows(negotiation, "YX0001"));
        assertTrue(AppStart.texts(negotiation.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("阳光花园3栋1单元101", "赵先生", "110101199001011237", "谈判失败")));
        // Its intention money's receipt reads as finance confirmed it, and names 王经理, who decided finance's step.
        assertTrue(AppStart.texts(negotiation.getWindow().getDecorView()).contains("已确认"));
        assertTrue(AppStart.texts((View) AppStart.findText(negotiation.getWindow().getDecorView(), "审核人员：").getParent()).contains("王经理"));
        // 不同意 asks for an attachment, whose add tile the screen scrolls to; it also asks for a remark, which this screen hides, so it sends nothing.
        assertTrue(AppStart.clickText(negotiation.getWindow().getDecorView(), "不同意"));
        AppStart.addPicture(negotiation, 0);
        assertTrue(AppStart.clickText(negotiation.getWindow().getDecorView(), "不同意"));
        assertTrue(AppStart.texts(org.robolectric.shadows.ShadowToast.getLatestToast().getView()).contains("审批备注不能为空"));
        // The negotiation result needs no remark.
        assertTrue(AppStart.clickText(negotiation.getWindow().getDecorView(), "谈判成功"));
        assertTrue(AppStart.idleUntil(negotiation::isFinishing));
        JsonObject negotiated = server.store().get("oa/shIntention", intention);
        // Successful, the deal goes on to its deposit.
        assertEquals("sh_status_earnest_sign", RecordStore.str(negotiated, "status"));
        assertEquals("0", RecordStore.str(negotiated, "changeHouseOrAddBrokerage"));
    }
}
