package com.cyleto.erp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J27: the internet-sourced customers: the list, a row opening the customer's detail, deleting and withdrawing there, batch-assigning the waiting ones, adding one with its demand, shown in its detail. */
@RunWith(RobolectricTestRunner.class)
public class InternetCustomerListActivityTest {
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

    /** The stored internet customer of the name. */
    private JsonObject stored(String name) {
        JsonObject found = null;
        for (JsonObject c : server.store().all("oa/csCustomer")) {
            found = name.equals(RecordStore.str(c, "name")) ? c : found;
        }
        return found;
    }

    /** Opens 网络运营 from the Work tab. */
    private static Activity fromWork() throws Exception {
        Activity list = AppStart.open(AppStart.fromWork("网络运营"));
        assertEquals(InternetCustomerListActivity.class, list.getClass());
        return list;
    }

    /** Opens the listed customer's detail as its row does, and waits for its bottom bar. */
    private static Activity openDetail(Activity list, String name) throws Exception {
        assertTrue(AppStart.shows(list, name));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), name));
        final Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.idleUntil(() -> detail.findViewById(R.id.llBottomContent).getVisibility() == View.VISIBLE));
        return detail;
    }

    @Test
    public void deletingFromTheDetailRemovesTheCustomer() throws Exception {
        Activity list = fromWork();
        add(list, "周网客");
        Activity detail = openDetail(list, "周网客");
        detail.findViewById(R.id.flDelete).performClick();
        assertTrue(AppStart.clickInDialog("确定"));
        assertTrue(AppStart.idleUntil(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(stored("周网客"));
        assertTrue(detail.isFinishing());
    }

    /** Assigns the waiting customers of the list to 李经纪 through 批量分配. */
    private static void batchAssign(Activity list, String name) throws Exception {
        list.findViewById(R.id.ivBatchShare).performClick();
        Activity batch = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(batch, name));
        batch.findViewById(R.id.tvSelectAll).performClick();
        ShadowLooper.idleMainLooper();
        batch.findViewById(R.id.tvChange).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(AppStart.clickRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "二手人员"));
        ShadowLooper.idleMainLooper();
        NewSearchDeptUserActivity picker = (NewSearchDeptUserActivity) AppStart.open(AppStart.nextScreen());
        EditText search = picker.findViewById(R.id.et);
        search.setText("李经纪");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final View people = picker.findViewById(R.id.recyclerView);
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(people, "李经纪")));
        assertTrue(AppStart.idleUntil(() -> AppStart.clickInDialog("确定")));
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("分配成功")));
        assertFalse(AppStart.texts(batch.getWindow().getDecorView()).contains(name));
    }

    @Test
    public void waitingCustomersAreBatchAssignedToAColleagueAndWithdrawn() throws Exception {
        Activity list = fromWork();
        add(list, "周网客");
        assertEquals("2", RecordStore.str(stored("周网客"), "status"));
        batchAssign(list, "周网客");
        JsonObject customer = stored("周网客");
        assertEquals("1", RecordStore.str(customer, "status"));
        assertEquals("7d793037a0760186574b0282f2f435e7", RecordStore.str(customer.getAsJsonObject("owner"), "id"));

        // The assigned customer (分配状态 已分配) opened from the 我的 tab, as its row does, is withdrawn there.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InternetCustomerDetailActivity.class)
                .putExtra("itemId", RecordStore.str(customer, "id")).putExtra("type", "3").putExtra("status", "1");
        final Activity detail = AppStart.open(intent);
        assertTrue(AppStart.idleUntil(() -> detail.findViewById(R.id.llBottomContent).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, detail.findViewById(R.id.flDelete).getVisibility());
        detail.findViewById(R.id.flCancel).performClick();
        assertTrue(AppStart.clickInDialog("确定"));
        assertTrue(AppStart.idleUntil(() -> "撤回成功！".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(RecordStore.CANCELLED, RecordStore.str(customer, "status"));
        assertTrue(detail.isFinishing());
    }

    /** Taps a field and picks the label in the label dialog it opens, confirming a dialog that takes several. */
    private static void pickLabel(View field, String label) throws Exception {
        ShadowLooper.idleMainLooper();
        field.performClick();
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label)));
        ShadowLooper.idleMainLooper();
        if (ShadowDialog.getLatestDialog().isShowing()) {
            ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        }
        assertTrue(label + ((android.widget.TextView) field).getText(), AppStart.idleUntil(() -> ((android.widget.TextView) field).getText().toString().contains(label)));
    }

    /** Adds an internet customer of the name with a 求购 demand through the list's 添加 form. */
    private static void add(Activity list, String name) throws Exception {
        list.findViewById(R.id.ivAdd).performClick();
        Activity form = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(form.findViewById(R.id.stlNeedType), "求购")));
        ((EditText) form.findViewById(R.id.etCustomerName)).setText(name);
        ((EditText) form.findViewById(R.id.etPhone)).setText("13900000077");
        form.findViewById(R.id.tvBoy).performClick();
        pickLabel(form.findViewById(R.id.tvCustomerFrom), "网络运营");
        assertTrue(AppStart.clickText(form.findViewById(R.id.stlHasTally), "不符合"));
        assertTrue(AppStart.clickText(form.findViewById(R.id.stlCustomerType), "A"));
        ShadowLooper.idleMainLooper();
        form.findViewById(R.id.tvConfirm).performClick();
        assertEquals("至少添加一条需求", ShadowToast.getTextOfLatestToast());

        ShadowLooper.idleMainLooper();
        form.findViewById(R.id.tvAddCustomerNeed).performClick();
        Activity demands = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(demands.findViewById(R.id.stlBusinessType), "求购")));
        assertTrue(AppStart.clickText(demands.findViewById(R.id.stlBusinessLimit), "三个月内"));
        int[] fields = {R.id.tvHouseType, R.id.tvDesireArea, R.id.tvDesireHouseNum, R.id.tvDesireHouseSize, R.id.tvUserTo, R.id.tvBuyPrice, R.id.tvPayType};
        String[] labels = {"住宅", "城东", "两室", "50-90㎡", "自住", "200-500万", "按揭贷款"};
        for (int f = 0; f < fields.length; f++) {
            pickLabel(demands.findViewById(fields[f]), labels[f]);
        }
        ShadowLooper.idleMainLooper();
        demands.findViewById(R.id.tvConfirm).performClick();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        form.findViewById(R.id.tvConfirm).performClick();
        assertTrue(AppStart.idleUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(form.isFinishing());
    }

    @Test
    public void aNewCustomerIsSavedWithItsDemandListedWaitingAndOpensItsDetail() throws Exception {
        Activity list = fromWork();
        add(list, "吴新客");
        assertTrue(AppStart.shows(list, "吴新客"));
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains("待分配"));
        // Its row opens its detail, whose demand tab names what was picked.
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "吴新客"));
        Intent next = AppStart.nextScreen();
        JsonObject saved = stored("吴新客");
        assertEquals(RecordStore.str(saved, "id"), next.getStringExtra("itemId"));
        Activity detail = AppStart.open(next);
        assertTrue(AppStart.shows(detail, "求购（住宅）"));
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).containsAll(
                java.util.Arrays.asList("城东", "两室", "50-90㎡", "自住", "三个月内", "200-500万", "按揭贷款")));
        assertEquals("13900000077", saved.getAsJsonArray("phoneList").get(0).getAsString());
        assertEquals("2", RecordStore.str(saved.getAsJsonArray("demandList").get(0).getAsJsonObject(), "room"));
    }
}
