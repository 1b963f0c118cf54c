package com.cyleto.erp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J40: the new-house deal and deal report lists, their details, and the status actions on a report. */
@RunWith(RobolectricTestRunner.class)
public class NewOhDealListActivityTest {
    private static final String REPORTS = "oa/saleDealReport";
    private BackendServer server;

    private String id;

    /** 王经理 hands in a report of a house of a project, both made through their forms. */
    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
        AppStart.addProject("阳光花园", "100");
        AppStart.reportDeal("阳光花园");
        id = RecordStore.str(server.store().all(REPORTS).get(0), "id");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The report's approver agrees to it from 我的审批 → 新房成交. */
    private static void approve() throws Exception {
        Activity approvals = AppStart.fromWaitApproval("新房成交");
        assertTrue(AppStart.shows(approvals, "阳光花园1栋101"));
        assertTrue(AppStart.clickRow(approvals.getWindow().getDecorView(), "阳光花园1栋101"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "同意"));
        AppStart.approve(detail, "同意", "同意成交");
        assertTrue(AppStart.idleUntil(detail::isFinishing));
    }

    /** Opens the deal list, waits for the report row and opens its detail. */
    private Activity openReport() throws Exception {
        Activity list = Robolectric.buildActivity(NewOhDealListActivity.class).setup().get();
        assertTrue(AppStart.shows(list, "阳光花园1栋101"));
        // The list totals the contract prices of its reports.
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains(",合同总价：2,000,000 元"));
        // The total follows the count on its line.
        android.view.View total = AppStart.findText(list.getWindow().getDecorView(), ",合同总价：2,000,000 元");
        assertTrue(AppStart.sideBySide(((android.view.View) total.getParent()).findViewById(R.id.tvSize), total));
        // The title, then the tabs and the condition bar head the list, with no stray word among them.
        assertTrue(AppStart.barsAboveList(list, R.id.recyclerView));
        assertTrue(AppStart.above(list.findViewById(R.id.titleView), list.findViewById(R.id.magicIndicator)));
        assertFalse(AppStart.texts(list.getWindow().getDecorView()).contains("search"));
        // Its + stands in the title bar, across from the back.
        assertTrue(AppStart.sideBySide(((com.cyleto.erp.view.TitleView) list.findViewById(R.id.titleView)).getIvLeft(), list.findViewById(R.id.ivAdd)));
        // The search panel stays shut until the title's search icon opens it, under the title, above the tabs.
        assertFalse(list.findViewById(R.id.llSearchContent).isShown());
        android.view.View search = AppStart.openSearch(list);
        assertTrue(AppStart.above(list.findViewById(R.id.titleView), search) && AppStart.above(search, list.findViewById(R.id.magicIndicator)));
        // The box, its clear icon and 取消 stand in one line.
        assertTrue(AppStart.typedInOneLine(search.findViewById(R.id.etSearch), "阳光"));
        // Its dim layer lies over the list.
        assertTrue(AppStart.dimOverList(list));
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "取消"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "阳光花园1栋101"));
        Intent next = AppStart.nextScreen();
        assertEquals(NewOhDealReportDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = AppStart.open(next);
        assertTrue(AppStart.shows(detail, "成交信息"));
        // The report shows the number it was given and the reporter's department.
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList(
                RecordStore.str(server.store().get(REPORTS, id), "sn"), "示范地产/新房销售部")));
        return detail;
    }

    /** The shown dialog that asks for a typed reason. */
    private static Dialog inputDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.etInput) != null) {
                return dialog;
            }
        }
        return null;
    }

    private static void confirm() {
        // The button that opened the dialog holds ButterKnife's clicks off until the looper runs.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        AppStart.tap(dialog.findViewById(R.id.tvConfirm));
    }

    @Test
    public void aReportIsWithdrawnToDraftAndHandedInAgain() throws Exception {
        Activity detail = openReport();
        // Its 业绩分成 tab gives the split reported: the whole to 王经理 as 置业顾问.
        assertTrue(AppStart.clickText(detail.findViewById(R.id.magicIndicator), "业绩分成"));
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.frame(detail);
            return AppStart.texts(AppStart.page(detail, com.cyleto.erp.fragment.OhPerformanceSplitInfoFrag.class))
                    .containsAll(java.util.Arrays.asList("置业顾问", "(占比: 100%)"));
        }));
        // Its actions stand at the foot, under the report's pages.
        assertTrue(AppStart.stacked(detail.findViewById(R.id.viewPager), detail.findViewById(R.id.llBottom)));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "撤回"));
        confirm();
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("1", RecordStore.str(server.store().get(REPORTS, id), "status"));
        assertTrue(server.store().tasks(REPORTS, id, true).isEmpty());
        Thread.sleep(1100);
        Activity draft = openReport();
        assertTrue(AppStart.shows(draft, "待提交"));
        assertTrue(AppStart.clickText(draft.getWindow().getDecorView(), "提交"));
        confirm();
        assertTrue(AppStart.idleUntil(draft::isFinishing));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", RecordStore.str(server.store().get(REPORTS, id), "status"));
        // Handed in again, it waits for its approver, and still names its reporter.
        Activity approvals = AppStart.fromWaitApproval("新房成交");
        assertTrue(AppStart.shows(approvals, "阳光花园1栋101"));
        Thread.sleep(1100);
        Activity handedIn = openReport();
        android.view.View rows = handedIn.findViewById(R.id.recyclerView);
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.frame(handedIn);
            rows.scrollBy(0, 300);
            java.util.List<String> shown = AppStart.texts(rows);
            return shown.contains("录入人员") && "王经理".equals(shown.get(shown.indexOf("录入人员") + 1));
        }));
    }

    @Test
    public void aWithdrawnReportIsDeleted() throws Exception {
        Activity detail = openReport();
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "撤回"));
        confirm();
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        Thread.sleep(1100);
        Activity draft = openReport();
        assertTrue(AppStart.clickText(draft.getWindow().getDecorView(), "删除"));
        confirm();
        assertTrue(AppStart.idleUntil(draft::isFinishing));
        assertNull(server.store().get(REPORTS, id));
    }

    @Test
    public void anApprovedReportIsReturnedWithItsReasonAndTheReturnCancelled() throws Exception {
        approve();
        Activity detail = openReport();
        assertTrue(AppStart.shows(detail, "审核通过"));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "退回"));
        assertTrue(AppStart.idleUntil(() -> inputDialog() != null));
        ((EditText) inputDialog().findViewById(R.id.etInput)).setText("客户退房");
        AppStart.tap(inputDialog().findViewById(R.id.tvConfirm));
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals("5", RecordStore.str(server.store().get(REPORTS, id), "status"));
        assertEquals("客户退房", RecordStore.str(server.store().get(REPORTS, id), "returnNote"));
        // Its deal waits to be returned too, with the report's reason.
        Activity deal = openDeal("待退回");
        assertTrue(AppStart.shows(deal, "客户退房"));
        Thread.sleep(1100);
        Activity returned = openReport();
        assertTrue(AppStart.texts(returned.getWindow().getDecorView()).contains("待退回"));
        assertTrue(AppStart.clickText(returned.getWindow().getDecorView(), "取消退回"));
        confirm();
        assertTrue(AppStart.idleUntil(returned::isFinishing));
        assertEquals("3", RecordStore.str(server.store().get(REPORTS, id), "status"));
    }

    @Test
    public void aReportWhoseHouseHasAnInvoiceInApprovalIsNotReturned() throws Exception {
        approve();
        // The back office keeps the house's commission, on which an invoice is then asked for.
        String unit = RecordStore.str(server.store().all("om/saleUnit").get(0), "id");
        AppStart.seed(server, "om/saleCommission", "{unitId:'" + unit + "',houseNo:'1栋101',shoutReceiveMoney:'60000',deal:{dealDate:'2026-12-01'}}");
        AppStart.requestInvoice("阳光花园", "1栋101");
        Activity detail = openReport();
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "退回"));
        assertTrue(AppStart.idleUntil(() -> "存在未处理的单据".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(inputDialog());
        assertEquals("3", RecordStore.str(server.store().get(REPORTS, id), "status"));
    }

    @Test
    public void anAgreedReportMakesItsDealListedAndOpenedWithTheReport() throws Exception {
        approve();
        Activity deal = openDeal("已核实");
        assertTrue(AppStart.shows(deal, "自然成交成交报告"));
        assertTrue(AppStart.texts(deal.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("成交记录", "阳光花园", "1栋101")));
        // Its tab shows the report itself, with the reporter's department.
        assertTrue(AppStart.clickText(deal.getWindow().getDecorView(), "自然成交成交报告"));
        assertTrue(AppStart.shows(deal, "示范地产/新房销售部"));
    }

    /** Opens 我的成交, waits for the report's deal in the given state and opens it. */
    private static Activity openDeal(String state) throws Exception {
        Activity list = Robolectric.buildActivity(NewOhDealListActivity.class).setup().get();
        // The tabs come once the list knows whether the user heads a department.
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(list.getWindow().getDecorView(), "我的成交")));
        assertTrue(AppStart.shows(list, "共 1 条成交数据"));
        // A search keeps the deals whose project, customer or house number holds the words.
        AppStart.search(list, "诸葛");
        assertTrue(AppStart.shows(list, "共 0 条成交数据"));
        AppStart.search(list, "周女士");
        assertTrue(AppStart.shows(list, "共 1 条成交数据"));
        android.view.View deals = AppStart.page(list, com.cyleto.erp.fragment.NewOhDealDealListFragment.class);
        // Its header totals the contract prices of the deals it lists.
        assertTrue(AppStart.texts(deals).containsAll(java.util.Arrays.asList("周女士", ",合同总价：2,000,000 元")));
        assertTrue(AppStart.clickRow(deals, state));
        Intent next = AppStart.nextScreen();
        assertEquals(OhDealDetailActivity.class.getName(), next.getComponent().getClassName());
        return AppStart.open(next);
    }
}
