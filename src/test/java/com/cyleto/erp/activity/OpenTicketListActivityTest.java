package com.cyleto.erp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J58: processing invoicing records: the waiting list opens an invoice request, totals its requests and has issued invoices registered. */
@RunWith(RobolectricTestRunner.class)
public class OpenTicketListActivityTest {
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
    public void waitingListShowsTheRequestsAndOpensOne() throws Exception {
        JsonObject apply = new JsonParser().parse("{ticketTitle:'示范地产开票', saleTicketType:'0', saleTicketTypeLabel:'普票',"
                + " ticketStatus:'1', statusLabel:'待开票', companyId:'c8', saleUnit:{name:'城南新苑'}}").getAsJsonObject();
        String id = server.store().save("oa/saleTicketApply", apply, "").get("id").getAsString();
        Activity screen = Robolectric.buildActivity(OpenTicketListActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(root).contains("示范地产开票")));
        assertTrue(AppStart.texts(root).contains("城南新苑"));
        assertTrue(AppStart.clickRow(root, "示范地产开票"));
        Intent next = AppStart.nextScreen();
        assertEquals(OpenTicketDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("itemId"));
        AppStart.open(next);
    }

    @Test
    public void issuedInvoicesAreRegisteredAndAllocatedToTheRequestsHouses() throws Exception {
        String id = AppStart.seed(server, "oa/saleTicketApply", "{ticketTitle:'城南置业开票', ticketIdentifier:'91440300MA5XXXX', saleTicketTypeLabel:'专票',"
                + " ticketStatus:'1', statusLabel:'待开票', commissionMoney:'60000', companyId:'a1b2c3d4e5f60718293a4b5c6d7e8f90',"
                + " saleUnit:{name:'城南新苑'}, tickets:[{num:'NO.001', money:'10000'}], items:[{id:'i1', houseNo:'3-301', commissionMoney:'60000'}]}")
                .get("id").getAsString();
        Activity list = AppStart.open(AppStart.fromWork("开票记录"));
        View root = list.getWindow().getDecorView();
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(root, "城南置业开票")));
        Activity detail = AppStart.open(AppStart.nextScreen());
        // The request shows what it asks for.
        assertTrue(AppStart.shows(detail, "91440300MA5XXXX"));
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("城南新苑", "专票", "60000")));
        detail.findViewById(R.id.tvAddOpenTicket).performClick();
        Activity form = AppStart.open(AppStart.nextScreen());
        View page = form.getWindow().getDecorView();
        assertTrue(AppStart.shows(form, "剩余开票金额"));
        // The new invoice's row (the one with the scan button) comes below the invoice already issued:
        // the list that shows that invoice is swiped up to it.
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.frame(form);
            return AppStart.findText(page, "NO.001") != null;
        }));
        View issued = AppStart.findText(page, "NO.001");
        while (!(issued instanceof android.support.v7.widget.RecyclerView)) {
            issued = (View) issued.getParent();
        }
        issued.scrollBy(0, issued.getHeight());
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.frame(form);
            return AppStart.findText(page, "扫描") != null;
        }));
        form.findViewById(R.id.tvNext).performClick();
        assertEquals("请选择第1条新增票单的是否开票", ShadowToast.getTextOfLatestToast());
        View row = (View) AppStart.findText(page, "扫描").getParent();
        AppStart.clickText(row, "是");
        ((android.widget.EditText) row.findViewById(R.id.etTicketNum)).setText("NO.002");
        ((android.widget.EditText) row.findViewById(R.id.etAmount)).setText("50000");
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        row.findViewById(R.id.tvOpenTicketTime).performClick();
        assertTrue(AppStart.clickInDialog("确定"));
        AppStart.frame(form);
        AppStart.addPicture(form, 0);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        form.findViewById(R.id.tvNext).performClick();
        // The second step allocates the new invoice over the request's houses.
        assertTrue(AppStart.shows(form, "3-301"));
        form.findViewById(R.id.tvAutoAllocation).performClick();
        assertTrue(AppStart.clickInDialog("分配"));
        assertTrue(AppStart.idleUntil(() -> "分配完成".equals(ShadowToast.getTextOfLatestToast())));
        form.findViewById(R.id.tvNext).performClick();
        assertTrue(AppStart.idleUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(form.isFinishing());
        JsonObject allocated = null;
        for (com.google.gson.JsonElement t : server.store().get("oa/saleTicketApply", id).getAsJsonArray("tickets")) {
            if ("i1".equals(t.getAsJsonObject().get("applyItemId").getAsString())) {
                allocated = t.getAsJsonObject();
            }
        }
        assertEquals("NO.002", allocated.get("num").getAsString());
        assertEquals("50000", allocated.get("money").getAsString());
    }

    @Test
    public void theTotalsSumTheListedRequests() throws Exception {
        AppStart.seed(server, "oa/saleTicketApply", "{ticketTitle:'甲开票', ticketStatus:'2', allMoney:'60000', openMoney:'10000', saleUnit:{name:'城南新苑'}}");
        AppStart.seed(server, "oa/saleTicketApply", "{ticketTitle:'乙开票', ticketStatus:'4', allMoney:'40000', openMoney:'40000', backMoney:'15000', saleUnit:{name:'城南新苑'}}");
        Activity list = AppStart.open(AppStart.fromWork("开票记录"));
        assertTrue(AppStart.shows(list, "乙开票"));
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "总计"));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        View totals = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog's values are filled as it is drawn.
        totals.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(totals.getWidth(), totals.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        // Asked 100,000, issued 50,000 of it, 15,000 of that paid back.
        assertEquals(java.util.Arrays.asList("开票总计", "申请开票总额", "10万元", "已开票", "5万元", "未开票", "5万元", "开票已回", "1.5万元", "开票未回", "3.5万元"),
                AppStart.texts(totals));
    }
}
