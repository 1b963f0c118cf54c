/*
 * Robolectric tests of the invoice request form reached from 追佣管理 → 开票申请, run with native graphics
 * so text is laid out and line counts can be checked. setUp logs in, adds one project and seeds an
 * unsettled commission for its house, keeping that commission's id. Each test fills the form
 * through an AppStart helper and follows the request: saved with its items and approval task,
 * refused for a house already asked for or an amount that differs from the houses, and finally
 * withdrawn and deleted from the 我的申请 list. Results are read from the backend's invoice store and
 * its task lookup.
 */
package com.cyleto.erp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.cyleto.erp.activity.apply.ApplyListActivity;
import com.cyleto.erp.view.SelectLabelDialog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J59: requesting an invoice for a project's houses from 追佣管理 → 开票申请. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddOpenTicketApplyActivityTest {
    private BackendServer server;
    /**
     * Id of the seeded commission, which a saved invoice's first item must point to.
     */
    private String commissionId;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
        AppStart.addProject("阳光花园一期", "100");
        JsonObject unit = server.store().all("om/saleUnit").get(0);
        // The commission is bound to the added project through its unitId and to the house number
        // the form picks; the deal date seeded here is what the invoice rows screen shows later.
        commissionId = RecordStore.str(AppStart.seed(server, "om/saleCommission", "{\"unitId\": \"" + RecordStore.str(unit, "id")
                + "\", \"houseNo\": \"1栋101\", \"shoutReceiveMoney\": \"8000\", \"statusStr\": \"未结清\", \"deal\": {\"dealDate\": \"2026-11-20\"}}"), "id");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Fills the invoice request form for the project's house 1栋101. */
    private Activity fillForm() throws Exception {
        // Every test that needs a filled form uses the same project and house as the seeded
        // commission.
        return AppStart.fillInvoiceRequest("阳光花园一期", "1栋101");
    }

    private static boolean dialogShows(String text) {
        // Every dialog shown so far is scanned, but only one still showing counts, so a dismissed
        // dialog with the same words cannot match.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && AppStart.texts(dialog.getWindow().getDecorView()).contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void anInvoiceForAHouseCommissionIsSaved() throws Exception {
        Activity form = fillForm();
        // Each value the form fills stands after its caption, as the request's detail names it.
        RecyclerView rows = form.findViewById(R.id.recyclerView);
        // Scrolling to the top and drawing a frame binds the first rows before their captions are
        // read.
        rows.scrollToPosition(0);
        AppStart.frame(form);
        android.view.View page = form.getWindow().getDecorView();
        // Each value is the text AppStart.after finds for its caption; the commission is expected
        // as 5000, not the seeded receivable of 8000.
        assertEquals(java.util.Arrays.asList("阳光花园一期", "佣金", "1栋101", "未结清", "5000"), java.util.Arrays.asList(AppStart.after(page, "项目名称"),
                AppStart.after(page, "开票类型"), AppStart.after(page, "房号"), AppStart.after(page, "收佣状态"), AppStart.after(page, "佣金（元）")));
        // The house row names its two actions.
        assertTrue(AppStart.texts((android.view.View) form.findViewById(R.id.tvNum).getParent().getParent()).containsAll(java.util.Arrays.asList("删除", "添加")));
        // The ticket's part names its two choices and its content box above them, and shows no box the form never sends.
        assertEquals(java.util.Arrays.asList("增值税专用发票", "是", "阳光地产有限公司"), java.util.Arrays.asList(AppStart.after(page, "发票类型"), AppStart.after(page, "是否有补充金额"),
                AppStart.after(page, "发票抬头")));
        // The optional content box must sit above its input, and the bank number field is not
        // shown.
        assertTrue(AppStart.above(AppStart.findText(page, "开票内容 (选填)"), form.findViewById(R.id.etOpenTicketOther)) && !form.findViewById(R.id.etBankNum).isShown());
        // Each invoice type's tile shows its words whole, on one line.
        for (android.widget.TextView tile : ((com.cyleto.erp.view.comm.SelectTypeLayout) form.findViewById(R.id.stlTicketType)).getChilds()) {
            // A line count of 1 per tile relies on the native graphics mode laying the text out.
            assertEquals(1, tile.getLineCount());
        }
        AppStart.tap(form.findViewById(R.id.tvSubmit));
        // The form finishing marks a successful save.
        assertTrue(AppStart.idleUntil(form::isFinishing));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> saved = server.store().all("oa/saleTicketApply");
        // Only this one request is stored.
        assertEquals(1, saved.size());
        assertEquals("2", RecordStore.str(saved.get(0), "type"));
        assertEquals("1", RecordStore.str(saved.get(0), "saleTicketType"));
        // The invoice's commission is the houses' sum.
        assertEquals("5000", RecordStore.str(saved.get(0), "commissionMoney"));
        assertEquals("阳光地产有限公司", RecordStore.str(saved.get(0), "ticketTitle"));
        JsonObject item = saved.get(0).getAsJsonArray("items").get(0).getAsJsonObject();
        // The item links back to the seeded commission by id.
        assertEquals(commissionId, RecordStore.str(item, "commissionId"));
        assertEquals("1栋101", RecordStore.str(item, "houseNo"));
        // Saving also opens an approval task for the request.
        assertFalse(server.store().tasks("oa/saleTicketApply", RecordStore.str(saved.get(0), "id"), true).isEmpty());
        // What 我的申请's 开票申请 entry puts.
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), ApplyListActivity.class).putExtra("typeStr", "开票申请")
                .putExtra("typeUrl", "attendance_complaints").putExtra("URL", "/m/oa/saleTicketApply/list");
        Activity list = Robolectric.buildActivity(ApplyListActivity.class, mine).setup().get();
        assertTrue(AppStart.shows(list, "增值税普通发票申请"));
        assertTrue(AppStart.shows(list, "阳光花园一期"));
    }

    @Test
    public void aHouseAlreadyAskedForAndAnAmountOtherThanTheHousesAreRefused() throws Exception {
        Activity form = fillForm();
        // Meanwhile the same house's invoice is asked for through another form.
        AppStart.requestInvoice("阳光花园一期", "1栋101");
        AppStart.tap(form.findViewById(R.id.tvSubmit));
        // The refusal comes back from the server, so the test waits for the dialog to appear.
        assertTrue(AppStart.idleUntil(() -> dialogShows("房号为1栋101已存在未处理或正在处理的单据，请选择其他房号！")));
        ((EditText) form.findViewById(R.id.etOpenTicketCommission)).setText("4000");
        ShadowLooper.idleMainLooper();
        // With the amount changed to 4000, the total no longer matches the houses, and the dialog
        // is expected right after the tap.
        AppStart.tap(form.findViewById(R.id.tvSubmit));
        assertTrue(dialogShows("佣金开票金额与成交数据的佣金总和不一致"));
        // Neither refused submit added a record; the one stored came from the other request.
        assertEquals(1, server.store().all("oa/saleTicketApply").size());
        // Nor does the house picker give the house again.
        RecyclerView rows = form.findViewById(R.id.recyclerView);
        assertTrue(AppStart.idleUntil(() -> {
            // The list is scrolled 200 px up on each try until the house count row is bound and
            // shown.
            rows.scrollBy(0, -200);
            return form.findViewById(R.id.tvNum) != null && form.findViewById(R.id.tvNum).isShown();
        }));
        AppStart.tap(form.findViewById(R.id.tvNum));
        Activity houses = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(houses, "1栋101"));
        assertTrue(AppStart.clickRow(houses.getWindow().getDecorView(), "1栋101"));
        assertTrue(AppStart.idleUntil(() -> "已存在未处理或正在处理的单据，请选择其他房号！".equals(ShadowToast.getTextOfLatestToast())));
        // Picking the house again in the picker only shows a toast, and the picker stays open.
        assertFalse(houses.isFinishing());
        // Its search row stands in one line: the box, the clear icon once a word is typed, 取消.
        AppStart.openSearch(houses);
        // The search box is checked with a typed word so the clear icon shows beside it.
        assertTrue(AppStart.typedInOneLine(houses.findViewById(R.id.etSearch), "1栋"));
    }

    @Test
    public void anInvoiceApplicationIsFollowedWithdrawnAndDeletedFromMyApplications() throws Exception {
        AppStart.requestInvoice("阳光花园一期", "1栋101");
        JsonObject ticket = server.store().all("oa/saleTicketApply").get(0);
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), ApplyListActivity.class).putExtra("typeStr", "开票申请")
                .putExtra("typeUrl", "attendance_complaints").putExtra("URL", "/m/oa/saleTicketApply/list");
        Activity list = Robolectric.buildActivity(ApplyListActivity.class, mine).setup().get();
        assertTrue(AppStart.shows(list, "增值税普通发票申请"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "增值税普通发票申请"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "(增值税普通发票)佣金"));
        assertTrue(AppStart.shows(detail, "阳光地产有限公司"));
        // Its invoice rows open with the house's deal.
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "查看更多"));
        // The invoice rows screen lists the house's deal with the date seeded in setUp.
        Activity rows = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(rows, "2026-11-20"));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "撤销"));
        assertTrue(AppStart.clickInDialog("确定"));
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("撤销申请成功", ShadowToast.getTextOfLatestToast());
        // ticket was read from the store before the withdrawal, and the test expects it to show
        // status 4 afterwards.
        assertEquals("4", RecordStore.str(ticket, "status"));
        // Withdrawing clears the request's pending tasks.
        assertTrue(server.store().tasks("oa/saleTicketApply", RecordStore.str(ticket, "id"), true).isEmpty());

        // Withdrawn, it is deleted from its detail.
        Thread.sleep(1100);
        // The list may take time to show the withdrawn request, so the click on the row is retried
        // until it succeeds.
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(list.getWindow().getDecorView(), "增值税普通发票申请")));
        Activity withdrawn = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(withdrawn, "删除"));
        assertTrue(AppStart.clickText(withdrawn.getWindow().getDecorView(), "删除"));
        assertTrue(AppStart.clickInDialog("确定"));
        assertTrue(AppStart.idleUntil(withdrawn::isFinishing));
        assertEquals("删除申请成功", ShadowToast.getTextOfLatestToast());
        // After the delete the invoice store holds no record.
        assertTrue(server.store().all("oa/saleTicketApply").isEmpty());
    }
}
