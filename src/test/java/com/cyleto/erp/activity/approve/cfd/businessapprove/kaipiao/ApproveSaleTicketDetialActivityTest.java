package com.cyleto.erp.activity.approve.cfd.businessapprove.kaipiao;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.cyleto.erp.activity.NewSearchDeptUserActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J76: approving an invoice application made through its form from 我的审批's 开票审批 list, after a look at its houses' commission, or assigning it to a colleague. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ApproveSaleTicketDetialActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Requests, through the invoice request form, an invoice for a house of a project made through its form, whose commission the back office keeps. */
    private JsonObject requestInvoice() throws Exception {
        AppStart.logIn("13800000001", "123456");
        AppStart.addProject("滨江花园", "100");
        String unit = RecordStore.str(server.store().all("om/saleUnit").get(0), "id");
        AppStart.seed(server, "om/saleCommission", "{unitId:'" + unit + "',houseNo:'3-1201',shoutReceiveMoney:'24000',statusStr:'未结清',"
                + "deal:{weakFullName:'3-1201',dealDate:'2026-11-20'},basicPoint:'2',basicMoney:'24000',totalPrice:'1200000'}");
        AppStart.requestInvoice("滨江花园", "3-1201");
        JsonObject ticket = server.store().all("oa/saleTicketApply").get(0);
        return server.store().tasks("oa/saleTicketApply", RecordStore.str(ticket, "id"), true).get(0);
    }

    @Test
    public void agreeingClosesTheInvoiceApplication() throws Exception {
        RecordStore store = server.store();
        JsonObject task = requestInvoice();

        Activity list = AppStart.fromWaitApproval("开票审批");
        assertTrue(AppStart.shows(list, "王经理"));
        // The row gives when the application was started.
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains(RecordStore.str(task, "createDate")));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "王经理"));
        Intent request = AppStart.nextScreen();
        Activity detail = AppStart.open(request);
        assertTrue(AppStart.shows(detail, "滨江花园"));
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).contains("3-1201"));
        // 驳回 / 指派 / 同意 stand on the first screen.
        for (int button : new int[]{R.id.jujue, R.id.zhipai, R.id.tongyi}) {
            assertTrue(AppStart.onFirstScreen(detail.findViewById(button)));
        }
        // The house number shows its commission in a dialog as wide as the screen, as it does in the list of houses.
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "3-1201"));
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("(3-1201)回佣信息")));
        assertEquals(detail.getWindow().getDecorView().getWidth(), ShadowDialog.getLatestDialog().getWindow().getDecorView().getWidth());
        // 查看更多 lists the houses; a house number shows its commission.
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "查看更多"));
        Activity houses = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(houses, "3-1201"));
        // The house's row shows the commission the request asks on it, each figure after its caption.
        assertEquals("5,000", AppStart.after(houses.getWindow().getDecorView(), "佣金(元)："));
        assertEquals("1,200,000", AppStart.after(houses.getWindow().getDecorView(), "合同总价(元)："));
        assertTrue(AppStart.clickText(houses.getWindow().getDecorView(), "3-1201"));
        assertTrue(AppStart.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("(3-1201)回佣信息")));
        // It spans the screen, each figure after its caption.
        android.view.View info = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("2%", AppStart.after(info, "基础点位："));
        assertEquals(detail.getWindow().getDecorView().getWidth(), info.getWidth());
        AppStart.tap(detail.findViewById(R.id.tongyi));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.etInput)).setText("同意开票");
        AppStart.tap(input.findViewById(R.id.tvConfirm));
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(RecordStore.PASSED, RecordStore.str(store.all("oa/saleTicketApply").get(0), "status"));
        // Passed, it waits for its invoices.
        assertEquals("待开票", RecordStore.str(store.all("oa/saleTicketApply").get(0), "statusLabel"));
        assertEquals("同意开票", RecordStore.str(task, "comment"));
        shadowOf(list).receiveResult(request, shadowOf(detail).getResultCode(), null);
        assertTrue(AppStart.shows(list, "共计0条记录"));
    }

    @Test
    public void anApplicationIsAssignedToAColleague() throws Exception {
        JsonObject task = requestInvoice();
        Activity list = AppStart.fromWaitApproval("开票审批");
        assertTrue(AppStart.shows(list, "王经理"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "王经理"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "滨江花园"));
        AppStart.tap(detail.findViewById(R.id.zhipai));
        NewSearchDeptUserActivity picker = (NewSearchDeptUserActivity) AppStart.open(AppStart.nextScreen());
        EditText name = picker.findViewById(R.id.et);
        name.setText("陈助理");
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(picker.findViewById(R.id.recyclerView), "陈助理")));
        assertTrue(AppStart.idleUntil(() -> AppStart.clickInDialog("确定")));
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // 陈助理's id.
        assertEquals("9e107d9d372bb6826bd81d3542a419d6", RecordStore.str(task, "assignee"));
    }
}
