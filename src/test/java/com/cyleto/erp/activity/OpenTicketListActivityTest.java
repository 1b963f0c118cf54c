package com.cyleto.erp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J58: processing invoicing records: the waiting list opens a passed invoice request, totals its requests and has issued invoices registered. */
@RunWith(RobolectricTestRunner.class)
public class OpenTicketListActivityTest {
    private BackendServer server;

    private String id;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
        passedRequest(server);
        id = RecordStore.str(server.store().all("oa/saleTicketApply").get(0), "id");
    }

    /**
     * 王经理 requests, through the invoice request form, an invoice of 5000 for a house of a project made through its form
     * (the back office keeps the house's commission), and passes it in 我的审批 → 开票审批.
     */
    static void passedRequest(BackendServer server) throws Exception {
        AppStart.addProject("城南新苑", "100");
        String unit = RecordStore.str(server.store().all("om/saleUnit").get(0), "id");
        AppStart.seed(server, "om/saleCommission", "{unitId:'" + unit + "',houseNo:'3-301',shoutReceiveMoney:'60000',statusStr:'未结清',"
                + "deal:{weakFullName:'3-301',dealDate:'2026-11-20'}}");
        AppStart.requestInvoice("城南新苑", "3-301");
        Activity approvals = AppStart.fromWaitApproval("开票审批");
        assertTrue(AppStart.shows(approvals, "王经理"));
        assertTrue(AppStart.clickRow(approvals.getWindow().getDecorView(), "王经理"));
        Activity approval = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(approval, "城南新苑"));
        AppStart.approve(approval, "同意", "同意开票");
        assertTrue(AppStart.idleUntil(approval::isFinishing));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Work tab → 开票记录 → the request's row: gives its detail. */
    static Activity openRequest() throws Exception {
        Activity list = AppStart.open(AppStart.fromWork("开票记录"));
        View root = list.getWindow().getDecorView();
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(root).contains("阳光地产有限公司")));
        assertTrue(AppStart.barsAboveList(list, R.id.recyclerView));
        assertTrue(AppStart.clickRow(root, "阳光地产有限公司"));
        Intent next = AppStart.nextScreen();
        assertEquals(OpenTicketDetailActivity.class.getName(), next.getComponent().getClassName());
        return AppStart.open(next);
    }

    /** 登记发票 on the request's detail: an issued invoice NO.002 of the amount, with its photo, allocated over the request's houses. */
    static void register(Activity detail, String amount) throws Exception {
        AppStart.tap(detail.findViewById(R.id.tvAddOpenTicket));
        Activity form = AppStart.open(AppStart.nextScreen());
        View page = form.getWindow().getDecorView();
        assertTrue(AppStart.shows(form, "剩余开票金额"));
        // The request's whole amount, above what is invoiced and what is left, is named.
        assertEquals("5000元", AppStart.after(page, "申请金额"));
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.frame(form);
            return AppStart.findText(page, "扫描") != null;
        }));
        AppStart.tap(form.findViewById(R.id.tvNext));
        assertEquals("请选择第1条新增票单的是否开票", ShadowToast.getTextOfLatestToast());
        View row = (View) AppStart.findText(page, "扫描").getParent();
        // The row names its choice, and its add and delete buttons say what they do.
        assertEquals("是", AppStart.after(row, "是否开票"));
        assertTrue(AppStart.findText(row, "添加") != null && AppStart.findText(row, "删除") != null);
        AppStart.clickText(row, "是");
        ((android.widget.EditText) row.findViewById(R.id.etTicketNum)).setText("NO.002");
        ((android.widget.EditText) row.findViewById(R.id.etAmount)).setText(amount);
        assertEquals(amount, AppStart.after(row, "发票金额"));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        AppStart.tap(row.findViewById(R.id.tvOpenTicketTime));
        assertTrue(AppStart.clickInDialog("确定"));
        AppStart.frame(form);
        AppStart.addPicture(form, 0);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        AppStart.tap(form.findViewById(R.id.tvNext));
        // The second step allocates the new invoice over the request's houses.
        assertTrue(AppStart.shows(form, "3-301"));
        AppStart.tap(form.findViewById(R.id.tvAutoAllocation));
        assertTrue(AppStart.clickInDialog("分配"));
        assertTrue(AppStart.idleUntil(() -> "分配完成".equals(ShadowToast.getTextOfLatestToast())));
        AppStart.tap(form.findViewById(R.id.tvNext));
        assertTrue(AppStart.idleUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(form.isFinishing());
    }

    @Test
    public void aPassedRequestWaitsForItsInvoicesWithItsAmount() throws Exception {
        Activity screen = Robolectric.buildActivity(OpenTicketListActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(root).contains("阳光地产有限公司")));
        assertTrue(AppStart.texts(root).containsAll(java.util.Arrays.asList("城南新苑", "待开票", "5,000元", "王经理")));
        assertTrue(AppStart.clickRow(root, "阳光地产有限公司"));
        Intent next = AppStart.nextScreen();
        assertEquals(OpenTicketDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("itemId"));
        // The filter asks for a company only once 是否包含子公司 is 是, under its caption 公司.
        View filter = AppStart.openFilter(root);
        assertTrue(AppStart.atFoot(filter, "确定", "重置"));
        assertTrue(!filter.findViewById(R.id.tvSelectCompany).isShown());
        assertTrue(AppStart.clickText(filter.findViewById(R.id.stlHasCompany), "是"));
        assertTrue(filter.findViewById(R.id.tvSelectCompany).isShown());
        AppStart.frame(screen);
        assertTrue(AppStart.above(AppStart.findText(filter, "公司"), filter.findViewById(R.id.tvSelectCompany)));
        // The back office enters 示范地产南区 below 示范地产; its user's request, as the form stores it, is of that company.
        JsonObject zhou = AppStart.subCompany(server);
        JsonObject southern = server.store().get("oa/saleTicketApply", id).deepCopy();
        southern.remove("id");
        southern.addProperty("companyId", RecordStore.str(zhou, "companyId"));
        southern.addProperty("ticketTitle", "南区置业有限公司");
        server.store().save("oa/saleTicketApply", southern, RecordStore.str(zhou, "id"));
        // 示范地产 picked with 是 lists it beside 示范地产's own.
        AppStart.tap(filter.findViewById(R.id.tvSelectCompany));
        Activity companies = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(companies.getWindow().getDecorView(), "示范地产")));
        assertTrue(AppStart.clickText(filter, "确定"));
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(root).containsAll(java.util.Arrays.asList("南区置业有限公司", "阳光地产有限公司"))));
    }

    @Test
    public void issuedInvoicesAreRegisteredAndAllocatedToTheRequestsHouses() throws Exception {
        Activity detail = openRequest();
        // The request shows what it asks for.
        assertTrue(AppStart.shows(detail, "91330100MA2AB1234X"));
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("城南新苑", "增值税普通发票", "5000")));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tvAddOpenTicket).getVisibility());
        register(detail, "5000");
        JsonObject allocated = server.store().get("oa/saleTicketApply", id).getAsJsonArray("tickets").get(0).getAsJsonObject();
        assertEquals("NO.002", allocated.get("num").getAsString());
        assertEquals("5000", allocated.get("money").getAsString());
        // Wholly invoiced, the request shows the registered invoice and offers no more.
        Thread.sleep(1100);
        Activity invoiced = openRequest();
        assertTrue(AppStart.shows(invoiced, "票单详情"));
        assertTrue(AppStart.clickText(invoiced.getWindow().getDecorView(), "票单详情"));
        assertTrue(AppStart.shows(invoiced, "NO.002"));
        // One invoice, of what was registered: the allocation to the house is not another.
        assertTrue(AppStart.texts(invoiced.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("开票金额：5000元", "1张")));
        assertEquals(View.GONE, invoiced.findViewById(R.id.tvAddOpenTicket).getVisibility());
        // 分配详情 lists the house, which opens with the invoice allocated to it.
        assertTrue(AppStart.clickText(invoiced.getWindow().getDecorView(), "分配详情"));
        View shares = AppStart.page(invoiced, com.cyleto.erp.fragment.ShareTicketDetailFragment.class);
        assertTrue(AppStart.shows(invoiced, "城南新苑/3-301"));
        assertTrue(AppStart.clickText(shares, "城南新苑/3-301"));
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.frame(invoiced);
            return AppStart.texts(shares).contains("票单号：NO.002");
        }));
    }

    @Test
    public void aPartlyInvoicedRequestIsListedWithItsShareAndTotalled() throws Exception {
        register(openRequest(), "2000");
        Thread.sleep(1100);
        Activity list = AppStart.open(AppStart.fromWork("开票记录"));
        assertTrue(AppStart.shows(list, "部分开票 40%"));
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "总计"));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        View totals = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog's values are filled as it is drawn.
        totals.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(totals.getWidth(), totals.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        // Asked 5,000, issued 2,000 of it, none of that paid back yet.
        assertEquals(java.util.Arrays.asList("开票总计", "申请开票总额", "5000元", "已开票", "2000元", "未开票", "3000元", "开票已回", "0元", "开票未回", "2000元"),
                AppStart.texts(totals));
    }
}
