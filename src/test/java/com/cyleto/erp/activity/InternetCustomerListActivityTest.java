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
        // Its title, tabs and condition bar head the list.
        assertTrue(AppStart.idleUntil(() -> AppStart.barsAboveList(list, R.id.recyclerView)));
        // Its pages reach the screen's foot, and its search panel stays shut until the title's search icon opens it.
        assertTrue(AppStart.stacked(list.findViewById(R.id.magicIndicator), list.findViewById(R.id.hvp2), list.findViewById(R.id.viewPager)));
        assertFalse(list.findViewById(R.id.llSearchContent).isShown());
        return list;
    }

    /** Opens the listed customer's detail as its row does, and waits for its bottom bar. */
    private static Activity openDetail(Activity list, String name) throws Exception {
        assertTrue(AppStart.shows(list, name));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), name));
        final Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.idleUntil(() -> detail.findViewById(R.id.llBottomContent).getVisibility() == View.VISIBLE));
        // Its controls stand in one row.
        assertTrue(AppStart.sideBySide(detail.findViewById(R.id.flCall), detail.findViewById(R.id.flFollow)));
        return detail;
    }

    @Test
    public void deletingFromTheDetailRemovesTheCustomer() throws Exception {
        Activity list = fromWork();
        AppStart.addInternetCustomer(list, "周网客");
        Activity detail = openDetail(list, "周网客");
        AppStart.tap(detail.findViewById(R.id.flDelete));
        assertTrue(AppStart.clickInDialog("确定"));
        assertTrue(AppStart.idleUntil(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(stored("周网客"));
        assertTrue(detail.isFinishing());
        // The 公司 page's filter names its 是 / 否 (是否包含子公司); 否 hides the company row, and 购房资格's conditions show once 符合 is picked.
        View filter = companyFilter(list);
        assertEquals("是", AppStart.after(filter, "是否包含子公司"));
        assertTrue(AppStart.texts(filter).contains("公司"));
        assertTrue(AppStart.clickRow(filter, "否"));
        assertFalse(AppStart.texts(filter).contains("公司"));
        assertFalse(AppStart.texts(filter).contains("本地户籍"));
        assertTrue(AppStart.clickRow(filter, "符合"));
        assertEquals("本地户籍", AppStart.after(filter, "待标识"));
    }

    /** Turns to the 公司 page, once the pager has settled on it, and opens its filter. */
    private static View companyFilter(Activity list) throws Exception {
        assertTrue(AppStart.clickText(list.findViewById(R.id.magicIndicator), "公司"));
        android.support.v4.view.ViewPager pages = list.findViewById(R.id.viewPager);
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.frame(list);
            return pages.getCurrentItem() > 0 && pages.getScrollX() == pages.getCurrentItem() * pages.getWidth();
        }));
        return AppStart.openFilter(AppStart.currentPage(pages));
    }

    /** Opens 批量分配 with the list's waiting customers, all selected, and asks to assign them to the kind of receiver given. */
    private static Activity batch(Activity list, String name, String receiver) throws Exception {
        AppStart.tap(list.findViewById(R.id.ivBatchShare));
        Activity batch = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(batch, name));
        AppStart.tap(batch.findViewById(R.id.tvSelectAll));
        ShadowLooper.idleMainLooper();
        // 分配 carries its word.
        assertTrue(AppStart.clickText(batch.getWindow().getDecorView(), "分配"));
        ShadowLooper.idleMainLooper();
        assertTrue(AppStart.clickRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), receiver));
        ShadowLooper.idleMainLooper();
        return batch;
    }

    /** The assignment's answer, which leaves the batch screen without the customer. */
    private static void assigned(Activity batch, String name) throws Exception {
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("分配成功")));
        assertFalse(AppStart.texts(batch.getWindow().getDecorView()).contains(name));
    }

    @Test
    public void waitingCustomersAreBatchAssignedToAColleague() throws Exception {
        Activity list = fromWork();
        AppStart.addInternetCustomer(list, "周网客");
        assertEquals("2", RecordStore.str(stored("周网客"), "status"));
        Activity batch = batch(list, "周网客", "二手人员");
        NewSearchDeptUserActivity picker = (NewSearchDeptUserActivity) AppStart.open(AppStart.nextScreen());
        EditText search = picker.findViewById(R.id.et);
        search.setText("李经纪");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final View people = picker.findViewById(R.id.recyclerView);
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(people, "李经纪")));
        assertTrue(AppStart.idleUntil(() -> AppStart.clickInDialog("确定")));
        assigned(batch, "周网客");
        JsonObject customer = stored("周网客");
        assertEquals("1", RecordStore.str(customer, "status"));
        assertEquals("7d793037a0760186574b0282f2f435e7", RecordStore.str(customer.getAsJsonObject("owner"), "id"));
    }

    @Test
    public void aCustomerAssignedToADepartmentIsWithdrawnFromItsDetail() throws Exception {
        Activity list = fromWork();
        AppStart.addInternetCustomer(list, "周网客");
        Activity batch = batch(list, "周网客", "二手部门");
        Activity picker = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(picker, "二手房部"));
        // A single department is picked by its row alone (the picker offers no 确定 then).
        assertTrue(AppStart.clickRow(picker.findViewById(R.id.recyclerView), "二手房部"));
        ShadowLooper.idleMainLooper();
        assigned(batch, "周网客");
        JsonObject customer = stored("周网客");
        assertEquals("1", RecordStore.str(customer, "status"));

        // The list shows the assigned customers once its 分配状态 is set to 已分配; the row opens the detail, which offers 撤回.
        Activity again = fromWork();
        assertTrue(AppStart.shows(again, "待分配"));
        assertTrue(AppStart.clickRow(again.getWindow().getDecorView(), "待分配"));
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(again.getWindow().getDecorView(), "已分配")));
        Activity detail = openDetail(again, "周网客");
        assertEquals(View.GONE, detail.findViewById(R.id.flDelete).getVisibility());
        assertTrue(detail.findViewById(R.id.flCancel).isShown());
        AppStart.tap(detail.findViewById(R.id.flCancel));
        assertTrue(AppStart.clickInDialog("确定"));
        assertTrue(AppStart.idleUntil(() -> "撤回成功！".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(RecordStore.CANCELLED, RecordStore.str(customer, "status"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aRentDemandsTitleTakesTheThemeColour() throws Exception {
        Activity list = fromWork();
        AppStart.addInternetCustomer(list, "冯租客", "求租");
        Activity detail = openDetail(list, "冯租客");
        assertTrue(AppStart.shows(detail, "求租（住宅）"));
        android.text.Spanned title = (android.text.Spanned) AppStart.findText(detail.getWindow().getDecorView(), "求租（住宅）").getText();
        android.text.TextPaint paint = new android.text.TextPaint();
        title.getSpans(0, title.length(), android.text.style.ClickableSpan.class)[0].updateDrawState(paint);
        assertEquals(detail.getResources().getColor(R.color.theme_color), paint.getColor());
    }

    @Test
    public void aNewCustomerIsSavedWithItsDemandListedWaitingAndOpensItsDetail() throws Exception {
        Activity list = fromWork();
        AppStart.addInternetCustomer(list, "吴新客");
        assertTrue(AppStart.shows(list, "吴新客"));
        // The title's search icon opens one line: the box, its clear icon (once a word is typed) and 取消; the icon empties the box.
        EditText box = AppStart.openSearch(list).findViewById(R.id.etSearch);
        assertTrue(AppStart.typedInOneLine(box, "吴"));
        AppStart.tap(list.findViewById(R.id.ivClear));
        assertEquals("", box.getText().toString());
        AppStart.tap(list.findViewById(R.id.tvCancel));
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("待分配", "(先生)", "最新维护：-")));
        // Its row opens its detail, whose demand tab names what was picked.
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "吴新客"));
        Intent next = AppStart.nextScreen();
        JsonObject saved = stored("吴新客");
        assertEquals(RecordStore.str(saved, "id"), next.getStringExtra("itemId"));
        Activity detail = AppStart.open(next);
        assertTrue(AppStart.shows(detail, "求购（住宅）"));
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).contains("A类"));
        assertEquals("CS0001", AppStart.after(detail.getWindow().getDecorView(), "客户编号："));
        // Who entered it (录入).
        assertEquals("王经理", ((android.widget.TextView) detail.findViewById(R.id.tvCreate)).getText().toString());
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).containsAll(
                java.util.Arrays.asList("城东", "两室", "50-90㎡", "自住", "三个月内", "200-500万", "按揭贷款")));
        // Nor a choice left open (期望朝向, 期望装修) is shown as one of its labels.
        assertFalse(AppStart.texts(detail.getWindow().getDecorView()).contains("西"));
        assertFalse(AppStart.texts(detail.getWindow().getDecorView()).contains("精装"));
        assertEquals("13900000077", saved.getAsJsonArray("phoneList").get(0).getAsString());
        assertEquals("2", RecordStore.str(saved.getAsJsonArray("demandList").get(0).getAsJsonObject(), "room"));
        // The back office enters 东海置业 and an internet customer its user 赵东海 entered: the 公司 page lists the customers of the company picked alone.
        AppStart.seed(server, "oa/csCustomer", "{name:'郑东客', status:'2', statusLabel:'待分配', createById:'" + RecordStore.str(AppStart.secondCompany(server), "id") + "'}");
        View filter = companyFilter(list);
        for (String[] company : new String[][]{{"东海置业", "郑东客", "吴新客"}, {"示范地产", "吴新客", "郑东客"}}) {
            assertTrue(company[0], AppStart.listsOfCompany(list, filter, company[0], company[1], company[2]));
            filter = AppStart.openFilter(AppStart.currentPage(list.findViewById(R.id.viewPager)));
        }
    }
}
