package com.cyleto.erp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cyleto.erp.AppStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J55: tracking intention-money receipts and refunds (J47, J52: the refund of what a deposit left, approved) and opening one, with its receipt. */
@RunWith(RobolectricTestRunner.class)
public class IntentListActivityTest {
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
    public void receiptListShowsTheReceiptsAndOpensOne() throws Exception {
        // A signing made in the app whose receipt was filled in as its signing info was completed.
        AppStart.dealTo(server, "sh_status_contract_audit_intention");
        String id = server.store().all("oa/shIntention").get(0).get("id").getAsString();
        Activity screen = AppStart.open(AppStart.fromWork("意向金"));
        View root = screen.getWindow().getDecorView();
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(root).contains("阳光花园3栋1单元101")));
        assertTrue(AppStart.texts(root).containsAll(java.util.Arrays.asList("共 1 条数据", ",共计收款 50,000 元")));
        assertTrue(AppStart.shows(screen, "50000元"));
        // The row names who made it, and when.
        assertTrue(AppStart.texts(root).stream().anyMatch(t -> t.startsWith("王经理 (")));
        // The row shows the receipt waits on finance's confirmation: 收款状态's 已收款 leaves it out, 待收款 keeps it.
        assertTrue(AppStart.texts(root).contains("待确认"));
        assertTrue(AppStart.clickRow(root, "收款状态"));
        assertTrue(AppStart.clickRow(root, "已收款"));
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(root).contains(",共计收款 0 元")));
        assertTrue(AppStart.clickRow(root, "已收款"));
        assertTrue(AppStart.clickRow(root, "待收款"));
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(root).contains(",共计收款 50,000 元")));
        assertTrue(AppStart.clickRow(root, "阳光花园3栋1单元101"));
        Intent next = AppStart.nextScreen();
        assertEquals(IntentDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("itemId"));
        Activity detail = AppStart.open(next);
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).contains("意向金收款详情"));
        // The intention tab shows the receipt: who paid, how much, into which bank.
        assertTrue(AppStart.shows(detail, "招商银行"));
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("李四", "50,000")));
        // Its progress lists the deal's steps, the one it waits on first, each taken by whom and with what remark.
        java.util.List<String> steps = AppStart.progress(detail, "待区域总审核意向");
        assertTrue(steps.indexOf("待区域总审核意向") < steps.indexOf("稽核上传审核通过"));
        assertTrue(steps.containsAll(java.util.Arrays.asList("待稽核审核", "审批人：王经理", "审批意见：【同意】合同无误")));
    }

    @Test
    public void refundTabListsTheRefundsWithTheirTotalAndOpensOne() throws Exception {
        // A signing made in the app whose deposit left 30000 of its intention money held: its refund waits on finance.
        AppStart.dealTo(server, "sh_status_fin_audit_intention_money_refund");
        String process = server.store().all("oa/shEarnest").get(0).get("processInstanceId").getAsString();
        Activity approvals = AppStart.fromWaitApproval("意向退款");
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(approvals.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("财务待审核退意向金", "30,000元"))));
        // Finance pays it back, and the refund is done.
        AppStart.dealTo(server, "done");
        assertEquals("sh_status_money_refund_pass", server.store().all("oa/shEarnest").get(0).get("status").getAsString());
        Activity screen = AppStart.open(AppStart.fromWork("意向金"));
        View root = screen.getWindow().getDecorView();
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(root, "意向金退款")));
        assertTrue(AppStart.shows(screen, "阳光花园3栋1单元101"));
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(root).contains(",共计退款 30,000 元")));
        assertTrue(AppStart.texts(AppStart.page(screen, com.cyleto.erp.fragment.IntentRefundListFragment.class)).stream().anyMatch(t -> t.startsWith("王经理 (")));
        // The deal's intention is a row of both tabs: the refund's is opened.
        assertTrue(AppStart.clickRow(AppStart.page(screen, com.cyleto.erp.fragment.IntentRefundListFragment.class), "阳光花园3栋1单元101"));
        Intent next = AppStart.nextScreen();
        assertEquals(process, next.getStringExtra("id"));
        Activity detail = AppStart.open(next);
        assertTrue(AppStart.shows(detail, "意向金退款详情"));
        // The refund tab comes first, before the intention and its agency.
        assertTrue(AppStart.shows(detail, "6222000033334444"));
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("退还意向金", "意向金退款", "意向金", "意向代理")));
        // The agency tab shows the intention of the refunded deal.
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "意向代理"));
        assertTrue(AppStart.shows(detail, "YX0001"));
        // It names the viewing it was signed on, and who pays the taxes.
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("赵先生", "DK0001", "各付各税")));
    }
}
