package com.cyleto.erp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cyleto.erp.AppStart;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J56: tracking deposit payouts and refunds and opening one, with its payout. */
@RunWith(RobolectricTestRunner.class)
public class DepositListActivityTest {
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
    public void payoutListShowsThePayoutsAndOpensOne() throws Exception {
        // A deal taken in the app through its deposit, lent by finance and its receipt uploaded.
        AppStart.dealTo(server, "done");
        String process = server.store().all("oa/shEarnest").get(0).get("processInstanceId").getAsString();
        Activity screen = AppStart.open(AppStart.fromWork("定金"));
        View root = screen.getWindow().getDecorView();
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(root).contains("阳光花园3栋1单元101")));
        assertTrue(AppStart.texts(root).contains(",共计放款 20,000 元"));
        assertTrue(AppStart.shows(screen, "20,000元"));
        // The row names who made it, and when.
        assertTrue(AppStart.texts(root).stream().anyMatch(t -> t.startsWith("王经理 (")));
        // Finance approved its signing: it is lent, on its row and its detail's status row.
        assertTrue(AppStart.texts(root).contains("已放款"));
        // 放款时间's panel names its two boxes beside the month's dates, and keeps the names when 重置 empties the boxes.
        assertTrue(AppStart.clickRow(root, "放款时间"));
        View dates = AppStart.page(screen, com.cyleto.erp.fragment.DepositLoanListFragment.class).findViewById(com.cyleto.erp.R.id.flSpecialSelectContent);
        android.widget.TextView start = dates.findViewById(com.cyleto.erp.R.id.tvStartTime);
        android.widget.TextView end = dates.findViewById(com.cyleto.erp.R.id.tvEndTime);
        java.time.LocalDate today = java.time.LocalDate.now();
        assertTrue(AppStart.sideBySide(AppStart.findText(dates, "开始时间"), start) && AppStart.sideBySide(AppStart.findText(dates, "结束时间"), end));
        assertEquals(today.withDayOfMonth(1) + " " + today.withDayOfMonth(today.lengthOfMonth()), start.getText() + " " + end.getText());
        AppStart.tap(dates.findViewById(com.cyleto.erp.R.id.tvRest));
        assertTrue(AppStart.texts(dates).containsAll(java.util.Arrays.asList("开始时间", "结束时间")));
        assertEquals("请选择时间 请选择时间", start.getText() + start.getHint().toString() + " " + end.getText() + end.getHint());
        // The list's 放款状态 narrows it to the deposits of the status picked: none 未放款, this one 已放款.
        assertTrue(AppStart.clickRow(root, "放款状态"));
        // Its choices open alone, without the dates' panel.
        assertTrue(!AppStart.page(screen, com.cyleto.erp.fragment.DepositLoanListFragment.class).findViewById(com.cyleto.erp.R.id.flSpecialSelectContent).isShown());
        assertTrue(AppStart.clickRow(root, "未放款"));
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(root).contains(",共计放款 0 元")));
        assertTrue(!AppStart.texts(root).contains("阳光花园3栋1单元101"));
        assertTrue(AppStart.clickRow(root, "未放款"));
        assertTrue(AppStart.clickRow(root, "已放款"));
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(root).contains("阳光花园3栋1单元101")));
        assertTrue(AppStart.clickRow(root, "阳光花园3栋1单元101"));
        Intent next = AppStart.nextScreen();
        assertEquals(DepositDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(process, next.getStringExtra("id"));
        Activity detail = AppStart.open(next);
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).contains("定金放款详情"));
        // The deposit tab shows the payout: how much, what for, into which bank.
        assertTrue(AppStart.shows(detail, "工商银行"));
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("20,000", "定金放款")));
        android.widget.TextView status = detail.findViewById(com.cyleto.erp.R.id.tvStatus2);
        assertTrue(status.isShown());
        assertEquals("已放款", status.getText().toString());
        // The agency tabs show the deposit's owner and the intention of the same deal.
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "定金代理"));
        assertTrue(AppStart.shows(detail, "王业主"));
        // The deposit is numbered, and named by the step its deal ended at.
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("DJ0001", "签三方合同")));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "意向代理"));
        assertTrue(AppStart.shows(detail, "赵先生"));
        // Its progress lists the deal's steps, newest first, down to its signing's review.
        java.util.List<String> steps = AppStart.progress(detail, "待区域上传定金收据");
        assertTrue(steps.indexOf("待财务审核定金签约") < steps.indexOf("待区域总审核定金签约"));
        assertTrue(steps.containsAll(java.util.Arrays.asList("审批意见：【同意】已放款", "待稽核审核", "审批人：王经理")));
    }

    @Test
    public void refundTabListsThisMonthsConfirmedRefundsWithTheirTotalAndOpensOne() throws Exception {
        // A deal taken in the app to its dissolution, the deposit sent back to the company and its refund approved by contract.
        AppStart.dealTo(server, "sh_status_fin_audit_earnest_refund");
        JsonObject deposit = server.store().all("oa/shEarnest").get(0);
        String process = deposit.get("processInstanceId").getAsString();
        // Finance confirms the deposit came back, which ends the deal as dissolved.
        Activity approvals = AppStart.fromWaitApproval("定金退款");
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(approvals.getWindow().getDecorView(), "待财务审核定金退款")));
        Activity approval = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(approval, "同意"));
        AppStart.approve(approval, "同意", "定金已收回");
        assertTrue(AppStart.idleUntil(() -> "done".equals(AppStart.dealStep(server))));
        assertEquals("sh_status_break_contract", deposit.get("status").getAsString());
        // A refund of last year, seeded (a test can't turn the form's date wheel back): it stays out of this month's list.
        AppStart.seed(server, "oa/shEarnest", "{houseFullName:'阳光花园5-505', payMoney:'8000', payDate:'2020-01-05', mainFlowInstId:'p5'}");
        Activity screen = AppStart.open(AppStart.fromWork("定金"));
        View root = screen.getWindow().getDecorView();
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(root, "定金退回")));
        assertTrue(AppStart.shows(screen, "阳光花园3栋1单元101"));
        // The refund month defaults to the current one: last year's refund stays out of the list and its total.
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(root).containsAll(java.util.Arrays.asList(",共计放款 20,000 元", ",共计退回 20,000 元"))));
        assertTrue(!AppStart.texts(root).contains("阳光花园5-505"));
        // Finance has confirmed it.
        assertTrue(AppStart.texts(root).contains("已确认"));
        assertTrue(AppStart.texts(AppStart.page(screen, com.cyleto.erp.fragment.DepositRefundListFragment.class)).stream().anyMatch(t -> t.startsWith("王经理 (")));
        // The deal's deposit is a row of both tabs: the refund's is opened.
        assertTrue(AppStart.clickRow(AppStart.page(screen, com.cyleto.erp.fragment.DepositRefundListFragment.class), "阳光花园3栋1单元101"));
        Intent next = AppStart.nextScreen();
        assertEquals(process, next.getStringExtra("id"));
        Activity detail = AppStart.open(next);
        assertTrue(AppStart.shows(detail, "定金退款详情"));
        // The deposit tab shows the refund, beside the deposit agency, the intention and its agency.
        assertTrue(AppStart.shows(detail, "招商银行"));
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("定金", "定金代理", "意向金", "意向代理", "王业主", "20,000", "银行转账", "已确认")));
        // The agency tabs show the refunded deposit and the intention of the same deal.
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "定金代理"));
        assertTrue(AppStart.shows(detail, "110101199003071233"));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "意向代理"));
        assertTrue(AppStart.shows(detail, "赵先生"));
        // Its progress shows the agent's 退给公司 as a way chosen, not a refusal.
        java.util.List<String> steps = AppStart.progress(detail, "待退定金");
        assertTrue(steps.contains("审批意见：退给公司"));
    }
}
