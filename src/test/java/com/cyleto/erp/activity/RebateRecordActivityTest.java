/*
 * Tests the return-commission record list for new and second-hand houses and its two detail
 * screens, with a fresh backend and the 13800000001 login for each test. Data is put into the
 * backend's store before a screen opens, either directly, through AppStart.seed, or through
 * OpenTicketListActivityTest's helpers, so the screen loads it on its first request. Assertions
 * read shown texts and follow the intent a tapped row starts. Amounts are checked with thousands
 * separators and the 元 suffix, e.g. 5000 shows as "5,000元".
 */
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

/** J57: reviewing return-commission records and opening one. */
@RunWith(RobolectricTestRunner.class)
public class RebateRecordActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        // Every test here runs logged in; the screens ask the backend as this user.
        AppStart.logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void newHouseRebateListShowsTheRecordsAndOpensOne() throws Exception {
        // The house's commission gets an invoice of 5000 registered through 开票记录; the finance office records 2000 received on it.
        OpenTicketListActivityTest.passedRequest(server);
        // Registers an invoice of 5000 against the request passed on the line above.
        OpenTicketListActivityTest.register(OpenTicketListActivityTest.openRequest(), "5000");
        // Gives the first stored invoice one received payment of 2000; the detail's 回款金额 is
        // expected to show it.
        server.store().all("om/saleCommissionTicket").get(0).add("backList", new JsonParser().parse("[{money:'2000'}]"));
        JsonObject commission = server.store().all("om/saleCommission").get(0);
        // The record points at the commission by id; the detail screen later receives that id.
        JsonObject rebate = new JsonParser().parse("{commissionId:'" + commission.get("id").getAsString() + "', dataType:'sale', typeLabel:'回佣', deal:{fullName:'城南新苑4-404'}}").getAsJsonObject();
        server.store().save("oa/SaleTicketBack", rebate, "");
        Activity screen = Robolectric.buildActivity(RebateRecordActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        // The list loads asynchronously, so the test waits until the record's house name is among
        // the shown texts.
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(root).contains("城南新苑4-404")));
        // Layout check that the screen's bars stand above the list rather than overlapping it.
        assertTrue(AppStart.barsAboveList(screen, com.cyleto.erp.R.id.recyclerView));
        assertTrue(AppStart.clickRow(root, "城南新苑4-404"));
        Intent next = AppStart.nextScreen();
        assertEquals(OhRebateRecordDetailActivity.class.getName(), next.getComponent().getClassName());
        // The row passes the commission's id, not the record's own, as the "id" extra.
        assertEquals(commission.get("id").getAsString(), next.getStringExtra("id"));
        Activity detail = AppStart.open(next);
        // 开票回佣 gives what the commission's invoices come to and what was received on them after their captions.
        assertTrue(AppStart.idleUntil(() -> "2,000元".equals(AppStart.after(detail.getWindow().getDecorView(), "回款金额："))));
        assertEquals("5,000元", AppStart.after(detail.getWindow().getDecorView(), "开票金额："));
        // The deal tab shows the project's commission the record names.
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(detail.getWindow().getDecorView(), "成交信息")));
        // The deal tab's content is checked only after the tab click has succeeded.
        assertTrue(AppStart.shows(detail, "3-301"));
        // Its receivable stands after its caption.
        assertEquals("60,000元", AppStart.after(detail.getWindow().getDecorView(), "应收佣金："));
        // What the finance office records as received on the commission itself (已回佣) heads it too.
        commission.addProperty("receiveMoney", "10000");
        // Opening the same intent again builds a new detail screen that loads afresh. With
        // receiveMoney set, 回款金额 shows 10,000 in place of the 2,000 received on the invoice.
        Activity again = AppStart.open(next);
        assertTrue(AppStart.idleUntil(() -> "10,000元".equals(AppStart.after(again.getWindow().getDecorView(), "回款金额："))));
    }

    @Test
    public void secondHandTabListsItsRecordsAndOpensOne() throws Exception {
        // Two records: one new-house record naming a commission, and one second-hand record whose
        // buyer and seller receipts paid 3000 and 2000.
        AppStart.seed(server, "oa/SaleTicketBack", "{commissionId:'c5', dataType:'sale', deal:{fullName:'城南新苑5-505'}}");
        AppStart.seed(server, "oa/SaleTicketBack", "{houseName:'阳光花园6-606', dealType:'1', dealTypeLabel:'买卖', buName:'郑七',"
                + " receiptStatusLabel:'未收齐', buReceipt:{payMoney:'3000'}, laReceipt:{payMoney:'2000'},"
                + " shDealReport:{houseName:'阳光花园6-606'}}");
        // Opens the screen the way the work tab's 回佣记录 entry does.
        Activity screen = AppStart.open(AppStart.fromWork("回佣记录"));
        View root = screen.getWindow().getDecorView();
        // The tab may not exist until the screen has loaded, so the click is retried.
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(root, "二手房")));
        assertTrue(AppStart.shows(screen, "阳光花园6-606"));
        // The tab must not count both records, so only the second-hand one is listed there.
        assertTrue(!AppStart.texts(root).contains("共计2条记录"));
        // The list's total is what its record's two sides paid.
        assertTrue(AppStart.texts(root).contains(",共计回佣 5,000 元"));
        assertTrue(AppStart.clickRow(root, "阳光花园6-606"));
        Intent next = AppStart.nextScreen();
        assertEquals(ShRebateRecordDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = AppStart.open(next);
        assertTrue(AppStart.shows(detail, "二手回佣记录详情"));
        // The commission tab shows what each side paid.
        assertTrue(AppStart.shows(detail, "3,000"));
        // Both sides' payment and the tab captions appear on the detail.
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("2,000", "卖方/买方", "成交信息")));
    }

    @Test
    public void aProjectPickedInTheFilterKeepsTheRecordsOfItsCommissions() throws Exception {
        // Adds a project that the filter's picker can find.
        AppStart.addProject("雾溪湾", "100");
        // The commission is tied to the first stored sale unit by its id; the first record below
        // names this commission.
        JsonObject commission = AppStart.seed(server, "om/saleCommission", "{unitId:'" + backend.RecordStore.str(server.store().all("om/saleUnit").get(0), "id") + "',houseNo:'2-202'}");
        AppStart.seed(server, "oa/SaleTicketBack", "{commissionId:'" + commission.get("id").getAsString() + "', dataType:'sale', deal:{fullName:'雾溪湾2-202'}}");
        // A record for a different commission, which the project filter must leave out.
        AppStart.seed(server, "oa/SaleTicketBack", "{commissionId:'c5', dataType:'sale', deal:{fullName:'城南新苑5-505'}}");
        Activity screen = AppStart.open(AppStart.fromWork("回佣记录"));
        View filter = AppStart.openFilter(screen.getWindow().getDecorView());
        AppStart.tap(filter.findViewById(com.cyleto.erp.R.id.tvProjectName));
        Activity picker = AppStart.open(AppStart.nextScreen());
        // Checks that the picker's search box is single-line while typing the search text into it.
        assertTrue(AppStart.typedInOneLine(picker.findViewById(com.cyleto.erp.R.id.etSearch), "雾溪"));
        // Search results arrive asynchronously, so the row click is retried until the project
        // appears.
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(picker.getWindow().getDecorView(), "雾溪湾")));
        AppStart.tap(filter.findViewById(com.cyleto.erp.R.id.tvCommit));
        // After committing the filter, the count line names exactly one record.
        assertTrue(AppStart.shows(screen, "共 1 条数据"));
        assertTrue(AppStart.texts(screen.getWindow().getDecorView()).contains("雾溪湾2-202") && !AppStart.texts(screen.getWindow().getDecorView()).contains("城南新苑5-505"));
    }
}
