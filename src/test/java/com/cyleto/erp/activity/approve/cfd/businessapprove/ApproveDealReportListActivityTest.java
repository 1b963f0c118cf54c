package com.cyleto.erp.activity.approve.cfd.businessapprove;

import android.app.Activity;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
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

/** J75: approving, from 我的审批, a new-house deal report handed in through the deal report form. */
@RunWith(RobolectricTestRunner.class)
public class ApproveDealReportListActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject report;
    private Activity list;

    /** Hands in a deal report of a project's house, then opens it from 我的审批, where it waits for approval. */
    private Activity openDetail() throws Exception {
        AppStart.logIn("13800000001", "123456");
        AppStart.addProject("滨江花园", "100");
        AppStart.reportDeal("滨江花园");
        report = server.store().all("oa/saleDealReport").get(0);

        list = AppStart.fromWaitApproval("新房成交");
        assertTrue(AppStart.shows(list, "滨江花园1栋101"));
        // The list's pull tip (下拉刷新) stays out of sight until the list is pulled.
        assertEquals(0, ((android.widget.ListView) list.findViewById(R.id.XListView)).getChildAt(0).getHeight());
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains("2,000,000元"));
        // The house and its reporter stand apart, not as one word.
        assertTrue(AppStart.findText(list.getWindow().getDecorView(), "王经理").getLeft() - AppStart.findText(list.getWindow().getDecorView(), "滨江花园1栋101").getRight() >= 4);
        // Its row gives, beside each caption, the price and the day it was handed in.
        assertEquals(java.util.Arrays.asList("合同总价:", "2,000,000元"), AppStart.texts((android.view.View) AppStart.findText(list.getWindow().getDecorView(), "合同总价:").getParent()));
        String today = com.quick.core.util.common.DateUtil.convertDate(System.currentTimeMillis(), com.quick.core.util.common.DateUtil.yyyyMMdd);
        assertTrue(AppStart.texts((android.view.View) AppStart.findText(list.getWindow().getDecorView(), "申请时间:").getParent()).get(1).startsWith(today));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "滨江花园1栋101"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).toString(), AppStart.shows(detail, "周女士"));
        // Its deal names the number it was given, the house and the reporter's department.
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList(RecordStore.str(report, "sn"), "1栋101", "新房销售部")));
        assertEquals(RecordStore.str(report, "sn"), AppStart.after(detail.getWindow().getDecorView(), "档案编号："));
        return detail;
    }

    private JsonObject task() {
        return server.store().tasks("oa/saleDealReport", RecordStore.str(report, "id"), null).get(0);
    }

    @Test
    public void agreedDealReportShowsAgreedInTheHistoryAndInTheDealList() throws Exception {
        Activity detail = openDetail();
        // Not raised: its raise date and money are hidden with their rows.
        assertFalse(detail.findViewById(R.id.tvRaiseMoney).isShown());
        // 客户信息 names the buyer's source; 业绩分成 each row's person, office and rule under its role.
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "客户信息"));
        assertTrue(AppStart.shows(detail, "网络"));
        assertEquals("网络", AppStart.after(detail.getWindow().getDecorView(), "客户来源："));
        assertEquals("周女士", AppStart.after(detail.getWindow().getDecorView(), "客户姓名："));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "业绩分成"));
        assertTrue(AppStart.shows(detail, "王经理(新房销售部)"));
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("本公司分成", "置业顾问", "按比例")));
        AppStart.approve(detail, "同意", "同意成交");
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals("3", RecordStore.str(report, "status"));
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "审批历史"));
        assertTrue(AppStart.shows(list, "已同意"));
        Activity deals = org.robolectric.Robolectric.buildActivity(com.cyleto.erp.activity.NewOhDealListActivity.class).setup().get();
        assertTrue(AppStart.shows(deals, "审核通过"));
    }

    @Test
    public void rejectedDealReportKeepsItsRemarkAndShowsRejectedInTheHistory() throws Exception {
        Activity detail = openDetail();
        AppStart.approve(detail, "驳回", "面积有误");
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals("4", RecordStore.str(report, "status"));
        assertEquals("已驳回", RecordStore.str(report, "statusLabel"));
        assertEquals("面积有误", RecordStore.str(task(), "comment"));
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "审批历史"));
        assertTrue(AppStart.shows(list, "已驳回"));
        // The reporter's deal list reads it turned down, with the reason.
        Activity deals = org.robolectric.Robolectric.buildActivity(com.cyleto.erp.activity.NewOhDealListActivity.class).setup().get();
        assertTrue(AppStart.shows(deals, "滨江花园1栋101"));
        assertTrue(AppStart.clickRow(deals.getWindow().getDecorView(), "滨江花园1栋101"));
        Activity refused = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(refused, "面积有误"));
        assertTrue(AppStart.texts(refused.getWindow().getDecorView()).contains("已驳回"));
        // Its 进度 draws the approver's step as refused, in orange.
        AppStart.progress(refused, "审批意见：【驳回】面积有误");
        assertEquals(0xFFFE5B29, AppStart.findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "审批").getCurrentTextColor());
    }

    @Test
    public void dealReportIsAssignedToAColleague() throws Exception {
        Activity detail = openDetail();
        AppStart.tap(detail.findViewById(R.id.zhipai));
        AppStart.assignTo("陈助理");
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // 陈助理's id.
        assertEquals("9e107d9d372bb6826bd81d3542a419d6", RecordStore.str(task(), "assignee"));
    }
}
