package com.cyleto.erp.activity;

import android.app.Activity;
import android.content.Intent;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.NewMainActivity;
import com.cyleto.erp.R;
import com.google.gson.JsonObject;
import com.quick.core.util.common.DateUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J25: today's customers to maintain, and a due customer opening its detail. */
@RunWith(RobolectricTestRunner.class)
public class WaitFollowCustomerListActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    /** Sets when the customer is next due for upkeep, as the backend's nightly schedule does. */
    private static JsonObject due(JsonObject customer, long dueInDays) {
        customer.addProperty("needFollowDate", DateUtil.convertDate(System.currentTimeMillis() + dueInDays * 86400000L, DateUtil.yyyyMMdd) + " 09:00:00");
        return customer;
    }

    /** A second-hand customer of the user's, made through the customer form, due in the days given. */
    private JsonObject customer(String name, String phone, long dueInDays) throws Exception {
        AppStart.addShCustomer(name, phone, "门店");
        return due(server.store().all("oa/shCustomer").get(0), dueInDays);
    }

    /** A second-hand customer of the user's, made through the customer form in its default class D (其他), due today. */
    private JsonObject customerOfTheDefaultClass(String name, String phone) throws Exception {
        Activity list = Robolectric.buildActivity(com.cyleto.erp.activity.cusmtor.newcustomer.CustomerListActivity.class).setup().get();
        AppStart.tap(list.findViewById(R.id.fenzu));
        Activity form = AppStart.open(AppStart.nextScreen());
        AppStart.fillShCustomer(form, name, phone, "门店");
        AppStart.tap(form.findViewById(R.id.tvD));
        AppStart.tap(form.findViewById(R.id.done));
        assertTrue(AppStart.idleUntil(form::isFinishing));
        return due(server.store().all("oa/shCustomer").get(0), 0);
    }

    /** Work tab → 今日待维护. */
    private static Activity dueList() throws Exception {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        assertTrue(AppStart.clickWorkEntry(main, "今日待维护"));
        Activity list = AppStart.open(AppStart.nextScreen());
        assertEquals(WaitFollowCustomerListActivity.class, list.getClass());
        // Its title, tabs and condition bar head the list.
        assertTrue(AppStart.idleUntil(() -> AppStart.barsAboveList(list, R.id.recyclerView)));
        return list;
    }

    /** The due customer's detail, opened from its row in 今日待维护. */
    private static Activity dueDetail(String name) throws Exception {
        Activity list = dueList();
        assertTrue(AppStart.shows(list, name));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), name));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.idleUntil(() -> String.join("|", AppStart.texts(detail.getWindow().getDecorView())).contains(name)));
        return detail;
    }

    @Test
    public void dueCustomerIsListedAndOpensItsDetail() throws Exception {
        JsonObject due = customerOfTheDefaultClass("褚今天", "13911115551");
        customer("卫明天", "13911115552", 1);
        // 李经纪's customer 钱女士, and the user's own 赵先生.
        due(server.store().get("oa/shCustomer", "7b8c9d0e1f20314253647586970a1b2c"), 0);
        due(server.store().get("oa/shCustomer", "6a7b8c9d0e1f20314253647586970a1b"), 0);
        Activity list = dueList();
        assertTrue(AppStart.shows(list, "褚今天"));
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains("最新维护：" + RecordStore.str(due, "needFollowDate")));
        // Its row names its demand (求购), its detail its class.
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains("求购"));
        assertFalse(AppStart.texts(list.getWindow().getDecorView()).contains("租购"));
        assertFalse(AppStart.texts(list.getWindow().getDecorView()).contains("卫明天"));
        assertFalse(AppStart.texts(list.getWindow().getDecorView()).contains("钱女士"));
        // The search row stands under the title, above the rows; its box, sent the keyboard's search, narrows the two due to 褚今天.
        android.view.View rows = list.findViewById(R.id.recyclerView);
        assertTrue(AppStart.above(list.findViewById(R.id.llSearchContent), rows));
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains("共计2个客户"));
        android.widget.EditText box = list.findViewById(R.id.etSearch);
        AppStart.tap(box);
        box.setText("褚今天");
        // The box, its clear icon and 取消 stand in one line.
        AppStart.frame(list);
        assertTrue(AppStart.sideBySide(box, list.findViewById(R.id.ivClear)) && AppStart.sideBySide(list.findViewById(R.id.ivClear), list.findViewById(R.id.tvCancel)));
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(list.getWindow().getDecorView()).contains("共计1个客户") && AppStart.texts(rows).contains("褚今天")));
        // 客户等级 A leaves the class-D customer out; 全部 brings it back.
        for (String[] pick : new String[][]{{"客户等级", "A"}, {"A", "全部"}}) {
            assertTrue(AppStart.clickText(list.getWindow().getDecorView(), pick[0]));
            assertTrue(AppStart.idleUntil(() -> AppStart.clickText(list.getWindow().getDecorView(), pick[1])));
            assertTrue(AppStart.idleUntil(() -> AppStart.texts(list.findViewById(R.id.recyclerView)).contains("褚今天") == "全部".equals(pick[1])));
        }

        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "褚今天"));
        Intent next = AppStart.nextScreen();
        assertEquals(CustomerDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(RecordStore.str(due, "id"), next.getStringExtra("itemId"));
        Activity detail = AppStart.open(next);
        assertTrue(AppStart.idleUntil(() -> String.join("|", AppStart.texts(detail.getWindow().getDecorView())).contains("褚今天")));
        // Who entered it (录入人).
        assertEquals("王经理", ((android.widget.TextView) detail.findViewById(R.id.tvCreate)).getText().toString());
        assertEquals("D类", ((android.widget.TextView) detail.findViewById(R.id.tvType1)).getText().toString());
    }

    @Test
    public void aNewHouseCustomerDueIsListed() throws Exception {
        AppStart.addSaleCustomer("蒋一手", "13911115556");
        due(server.store().all("oa/saleCustomer").get(0), 0);
        Activity list = dueList();
        assertTrue(AppStart.shows(list, "蒋一手"));
        // Its owner is the agent who added it.
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains("王经理"));
        // 客户类型 二手客户 leaves it out; 一手客户, picked under the title that now names 二手客户, keeps it.
        android.view.View rows = list.findViewById(R.id.recyclerView);
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "客户类型"));
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(list.getWindow().getDecorView(), "二手客户")));
        assertTrue(AppStart.idleUntil(() -> !AppStart.texts(rows).contains("蒋一手")));
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "二手客户"));
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(list.getWindow().getDecorView(), "一手客户")));
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(rows).contains("蒋一手")));
        // 筛选 by another name leaves it out; by no name, it is back.
        android.view.View drawer = AppStart.openFilter(list.getWindow().getDecorView());
        ((android.widget.EditText) drawer.findViewById(R.id.etName)).setText("卫明天");
        AppStart.tap(drawer.findViewById(R.id.tvCommit));
        assertTrue(AppStart.idleUntil(() -> !AppStart.texts(rows).contains("蒋一手")));
        AppStart.openFilter(list.getWindow().getDecorView());
        ((android.widget.EditText) drawer.findViewById(R.id.etName)).setText("");
        AppStart.tap(drawer.findViewById(R.id.tvCommit));
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(rows).contains("蒋一手")));
        // Given no class, its detail shows none.
        Activity detail = dueDetail("蒋一手");
        assertEquals(android.view.View.GONE, detail.findViewById(R.id.tvType1).getVisibility());
    }

    @Test
    public void dueCustomerIsClaimedWithAType() throws Exception {
        JsonObject due = customer("杨抢占", "13911115553", 0);
        Activity detail = dueDetail("杨抢占");
        AppStart.tap(detail.findViewById(R.id.flSeize));
        assertTrue(AppStart.idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.cyleto.erp.view.SelectLabelDialog));
        android.app.Dialog types = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(types.getWindow().getDecorView(), "B")));
        // Class D (其他) is not offered.
        assertFalse(AppStart.texts(types.getWindow().getDecorView()).contains("其他"));
        ShadowLooper.idleMainLooper();
        AppStart.tap(types.findViewById(R.id.tvConfirm));
        Intent next = AppStart.nextScreen();
        assertEquals(com.cyleto.erp.activity.cusmtor.newcustomer.NewShCustomerDetailActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(detail.isFinishing());
        assertEquals("抢占客户成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("2", RecordStore.str(server.store().get("oa/shCustomer", RecordStore.str(due, "id")), "customerType"));
    }

    @Test
    public void aFollowUpIsWrittenForTheDueCustomer() throws Exception {
        JsonObject due = customer("韦跟进", "13911115554", 0);
        Activity detail = dueDetail("韦跟进");
        AppStart.tap(detail.findViewById(R.id.flFollow));
        Intent next = AppStart.nextScreen();
        assertEquals(SubmitFollowActivity.class.getName(), next.getComponent().getClassName());
        Activity follow = AppStart.open(next);
        // The note and the submit button lie below the form's choices: the user swipes down to them.
        android.support.v7.widget.RecyclerView form = follow.findViewById(R.id.recyclerView);
        assertTrue(AppStart.idleUntil(() -> {
            if (follow.findViewById(R.id.etOther) != null) {
                return true;
            }
            form.scrollBy(0, 100);
            return false;
        }));
        ((android.widget.EditText) follow.findViewById(R.id.etOther)).setText("约了周六看房");
        assertTrue(AppStart.idleUntil(() -> {
            if (follow.findViewById(R.id.tvSubmit) != null) {
                return true;
            }
            form.scrollBy(0, 100);
            return false;
        }));
        AppStart.tap(follow.findViewById(R.id.tvSubmit));
        assertTrue(AppStart.idleUntil(() -> "添加维护成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        assertTrue(follow.isFinishing());
        JsonObject saved = server.store().all("om/demandFollow").get(0);
        assertEquals("约了周六看房", RecordStore.str(saved, "details"));
        assertTrue(AppStart.shows(detail, "约了周六看房"));
        // Maintained today, it is listed under 是否已维护 已维护, its row naming its class (C类), not under 未维护.
        Activity list = dueList();
        for (String[] pick : new String[][]{{"未维护", "已维护"}, {"已维护", "未维护"}}) {
            assertTrue(AppStart.clickText(list.getWindow().getDecorView(), pick[0]));
            assertTrue(AppStart.idleUntil(() -> AppStart.clickText(list.getWindow().getDecorView(), pick[1])));
            assertTrue(AppStart.idleUntil(() -> AppStart.texts(list.findViewById(R.id.recyclerView)).containsAll(java.util.Arrays.asList("韦跟进", "C类")) == "已维护".equals(pick[1])));
        }
    }
}
