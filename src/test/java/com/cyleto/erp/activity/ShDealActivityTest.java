package com.cyleto.erp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cyleto.erp.AppStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J53: browsing second-hand deals and opening one, with its detail's tabs. */
@RunWith(RobolectricTestRunner.class)
public class ShDealActivityTest {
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
    public void myDealsListShowsTheDealsAndOpensOneWithItsProgress() throws Exception {
        // A three-party signing made in the app, its contract and split passed: the deal is made.
        AppStart.thirdPartyTo(server, "oa_status_wait_receipt_form");
        String report = server.store().all("oa/shDealReport").get(0).get("id").getAsString();
        Activity screen = AppStart.open(AppStart.fromWork("二手成交"));
        View root = screen.getWindow().getDecorView();
        assertTrue(AppStart.shows(screen, "阳光花园3栋1单元101"));
        // 筛选 by a contract number no deal has lists none; by the deal's, the deal.
        View mine = AppStart.page(screen, com.cyleto.erp.fragment.ShMyDealFragment.class);
        View filter = ((android.view.ViewGroup) root.findViewById(com.cyleto.erp.R.id.flFilterRightContent)).getChildAt(0);
        for (String contract : new String[]{"HT9999999", "HT0000101"}) {
            AppStart.openFilter(root);
            ((android.widget.EditText) filter.findViewById(com.cyleto.erp.R.id.etContractNum)).setText(contract);
            AppStart.tap(filter.findViewById(com.cyleto.erp.R.id.tvCommit));
            boolean listed = "HT0000101".equals(contract);
            assertTrue(AppStart.idleUntil(() -> {
                AppStart.frame(screen);
                return AppStart.texts(mine).contains("阳光花园3栋1单元101") == listed;
            }));
        }
        // 筛选's pickers: the estate's building and unit, whose 房号 lists the rooms of every floor; the room picked keeps the deal.
        AppStart.openFilter(root);
        Object[][] picks = {{com.cyleto.erp.R.id.tvCommunity, "阳光花园"}, {com.cyleto.erp.R.id.tvFloor, "3栋"}, {com.cyleto.erp.R.id.tvUnit, "1单元"},
                {com.cyleto.erp.R.id.tvHouseNum, "101"}};
        for (Object[] pick : picks) {
            AppStart.tap(filter.findViewById((Integer) pick[0]));
            Activity picker = AppStart.open(AppStart.nextScreen());
            assertTrue(AppStart.shows(picker, (String) pick[1]));
            if (pick[1].equals("101")) {
                assertTrue(AppStart.texts(picker.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("102", "201")));
            }
            assertTrue(AppStart.clickRow(picker.getWindow().getDecorView(), (String) pick[1]));
            assertTrue(AppStart.idleUntil(picker::isFinishing));
        }
        AppStart.tap(filter.findViewById(com.cyleto.erp.R.id.tvCommit));
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.still(root);
            return AppStart.clickRow(mine, "阳光花园3栋1单元101");
        }));
        Intent next = AppStart.nextScreen();
        assertEquals(ShDealDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(report, next.getStringExtra("id"));
        Activity detail = AppStart.open(next);
        assertTrue(AppStart.shows(detail, "HT0000101"));
        // Its progress shows the deal's steps, the commission's notice it waits on first.
        java.util.List<String> steps = AppStart.progress(detail, "请填写收佣通知");
        assertTrue(steps.indexOf("请填写收佣通知") < steps.indexOf("部门经理审核分成信息"));
        assertTrue(steps.containsAll(java.util.Arrays.asList("签约部审核三方合同", "审批人：王经理", "审批意见：【同意】合同无误")));
    }

    @Test
    public void aDealsDetailShowsItsTermsPartiesSplitAndCommission() throws Exception {
        // A three-party signing made in the app (a sale paid at once, each party paying its taxes): its split shows by its roles
        // on the commission's approval and on the signing's detail, then its commission is received.
        AppStart.thirdPartyTo(server, "sh_status_wait_fins_commission_audit");
        Activity approvals = AppStart.fromWaitApproval("佣金收款");
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(approvals.getWindow().getDecorView(), "佣金收款确认")));
        showsSplit(AppStart.open(AppStart.nextScreen()));
        showsSplit(AppStart.fromMySigning("查看详情"));
        AppStart.dealTo(server, "sh_status_warrent_form");
        Activity list = AppStart.open(AppStart.fromWork("二手成交"));
        assertTrue(AppStart.shows(list, "阳光花园3栋1单元101"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "阳光花园3栋1单元101"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "HT0000101"));
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("买卖", "一次性付款", "各付各税", "SH0001",
                new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()))));
        // 成交信息 scrolls down to its rows after 详细地址.
        assertTrue(AppStart.seen(AppStart.findText(AppStart.page(detail, com.cyleto.erp.fragment.ShDealDetailFragment.class), "录入时间")));
        // Each tab shows its part of the deal: the parties, each with the rows of an ID card and its number, the commission received.
        String[][] tabs = {{"卖方/买方", "王业主"}, {"收佣信息", "全部收佣"}};
        for (String[] tab : tabs) {
            assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), tab[0]));
            assertTrue(AppStart.shows(detail, tab[1]));
        }
        View parties = AppStart.page(detail, com.cyleto.erp.fragment.ShOwnerOrUserFragment.class);
        assertTrue(AppStart.texts(parties.findViewById(com.cyleto.erp.R.id.svL1)).containsAll(java.util.Arrays.asList("110101199003071233", "北京东城")));
        java.util.List<String> buyer = AppStart.texts(parties.findViewById(com.cyleto.erp.R.id.svL2));
        assertTrue(buyer.containsAll(java.util.Arrays.asList("身份证", "110101199001011237", "身份证地址", "北京西城")));
        assertFalse(buyer.contains("护照"));
        showsSplit(detail);
    }

    /** The screen's 业绩分成 tab lists the split the deal's contract made: 王经理 (of 新房销售部) 成交人 for each of the three roles (经纪人, 店长, 区域经理), a row under each. */
    private static void showsSplit(Activity screen) throws Exception {
        assertTrue(AppStart.clickText(screen.getWindow().getDecorView(), "业绩分成"));
        assertTrue(AppStart.shows(screen, "经纪人"));
        View split = AppStart.page(screen, com.cyleto.erp.fragment.SignDetailPerformanceSplitInfoFrag.class);
        assertTrue(AppStart.texts(split).containsAll(java.util.Arrays.asList("店长", "成交人", "王经理-新房销售部")));
        assertEquals(6, ((android.support.v7.widget.RecyclerView) split.findViewById(com.cyleto.erp.R.id.recyclerView)).getAdapter().getItemCount());
    }
}
