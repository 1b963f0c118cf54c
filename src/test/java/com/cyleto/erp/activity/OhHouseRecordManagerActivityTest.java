package com.cyleto.erp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;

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
import static org.junit.Assert.assertTrue;

/** J37: filing (报备) a customer with a project, and processing the filings: receive, pass, reject. */
@RunWith(RobolectricTestRunner.class)
public class OhHouseRecordManagerActivityTest {
    private static final String FILINGS = "oa/saleCustomerFiling";
    private BackendServer server;
    private String filingId;

    /**
     * 王经理 adds the project 阳光花园 and the customer 钱客户 (a lady) through their forms, then files her with the
     * project from the project list's 报备 (a visit a year ahead); it waits to be received.
     */
    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
        AppStart.addProject("阳光花园", "100");
        AppStart.addSaleCustomer("钱客户", "13900000002");
        Intent next = AppStart.fromWork("新房项目");
        Activity projects = AppStart.open(next);
        assertTrue(AppStart.shows(projects, "报备"));
        assertTrue(AppStart.clickText(projects.getWindow().getDecorView(), "报备"));
        next = AppStart.nextScreen();
        assertEquals(AddOhHouseReportActivity.class.getName(), next.getComponent().getClassName());
        Activity form = AppStart.open(next);
        AppStart.tap(form.findViewById(R.id.tvName));
        next = AppStart.nextScreen();
        assertEquals(SelectOhCustomerActivity.class.getName(), next.getComponent().getClassName());
        Activity picker = AppStart.open(next);
        assertTrue(AppStart.shows(picker, "钱客户 (13900000002)"));
        assertTrue(AppStart.clickRow(picker.getWindow().getDecorView(), "钱客户 (13900000002)"));
        assertTrue(AppStart.idleUntil(picker::isFinishing));
        assertEquals("13900000002", ((EditText) form.findViewById(R.id.etPhone)).getText().toString());
        // Her 女 stands beside 男, in the colour of the picked one.
        assertTrue(AppStart.sideBySide(form.findViewById(R.id.tvBoy), form.findViewById(R.id.tvGirl)));
        org.junit.Assert.assertNotEquals(((android.widget.TextView) form.findViewById(R.id.tvBoy)).getCurrentTextColor(), ((android.widget.TextView) form.findViewById(R.id.tvGirl)).getCurrentTextColor());
        // The visit is set a year ahead: the time picker starts at now, its year wheel one on.
        ShadowLooper.idleMainLooper();
        AppStart.tap(form.findViewById(R.id.tvTime));
        ShadowLooper.idleMainLooper();
        android.app.Dialog time = ShadowDialog.getLatestDialog();
        android.widget.NumberPicker year = (android.widget.NumberPicker) ((ViewGroup) AppStart.findText(time.getWindow().getDecorView(), "年").getParent()).getChildAt(0);
        java.lang.reflect.Method turn = android.widget.NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        turn.invoke(year, year.getValue() + 1, true);
        assertTrue(AppStart.clickText(time.getWindow().getDecorView(), "确定"));
        ShadowLooper.idleMainLooper();
        AppStart.tap(form.findViewById(R.id.tvSubmit));
        assertTrue(AppStart.idleUntil(form::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        filingId = RecordStore.str(server.store().all(FILINGS).get(0), "id");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The page a pager shows now. */
    private static View currentPage(ViewGroup pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    /** Work tab → 报备管理 → 待我处理 → the filing's detail, once it offers the action. */
    private Activity openUndoneFiling(String action) throws Exception {
        Intent next = AppStart.fromWork("报备管理");
        assertEquals(OhHouseRecordManagerActivity.class.getName(), next.getComponent().getClassName());
        Activity list = AppStart.open(next);
        assertTrue(AppStart.shows(list, "待我处理"));
        assertTrue(AppStart.idleUntil(() -> AppStart.barsAboveList(list, R.id.recyclerView)));
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "待我处理"));
        ViewGroup pager = list.findViewById(R.id.viewPager);
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.frame(list);
            return currentPage(pager) != null && AppStart.findText(currentPage(pager), "阳光花园") != null;
        }));
        assertTrue(AppStart.clickRow(currentPage(pager), "阳光花园"));
        next = AppStart.nextScreen();
        assertEquals(OhHouseRecordDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = AppStart.open(next);
        assertTrue(AppStart.shows(detail, action));
        return detail;
    }

    /** Work tab → 报备管理 → the filing's row in its first list: gives its detail. */
    private Activity openFiling() throws Exception {
        Activity list = AppStart.open(AppStart.fromWork("报备管理"));
        // Its + stands in the title bar, across from the back.
        assertTrue(AppStart.sideBySide(((com.cyleto.erp.view.TitleView) list.findViewById(R.id.titleView)).getIvLeft(), list.findViewById(R.id.ivAdd)));
        // The search panel stays shut until the title's search icon opens it, under the title.
        assertFalse(list.findViewById(R.id.llSearchContent).isShown());
        assertTrue(AppStart.above(list.findViewById(R.id.titleView), AppStart.openSearch(list)));
        // The box, its clear icon (once a word is typed) and 取消 stand in one line.
        assertFalse(list.findViewById(R.id.ivClear).isShown());
        assertTrue(AppStart.typedInOneLine(list.findViewById(R.id.etSearch), "钱"));
        // Its dim layer lies over the list.
        assertTrue(AppStart.dimOverList(list));
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "取消"));
        ViewGroup pager = list.findViewById(R.id.viewPager);
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.frame(list);
            return currentPage(pager) != null && AppStart.findText(currentPage(pager), "阳光花园") != null;
        }));
        // A search keeps the filings whose customer, phone, project or number holds the words.
        AppStart.search(list, "诸葛");
        assertTrue(AppStart.idleUntil(() -> AppStart.findText(currentPage(pager), "阳光花园") == null));
        AppStart.search(list, "钱客户");
        assertTrue(AppStart.idleUntil(() -> AppStart.findText(currentPage(pager), "阳光花园") != null));
        // Its count reads as one line: 共 1 个报备，待审核 0 个.
        assertTrue(AppStart.sideBySide(currentPage(pager).findViewById(R.id.tvSize), currentPage(pager).findViewById(R.id.tvSecondSize)));
        assertTrue(AppStart.clickRow(currentPage(pager), "阳光花园"));
        return AppStart.open(AppStart.nextScreen());
    }

    /** Taps the action, types the remark and confirms it. */
    private static void act(Activity detail, String action, String remark) {
        AppStart.approve(detail, action, remark);
    }

    @Test
    public void aCustomerIsFiledWithAProjectFromTheProjectList() throws Exception {
        com.google.gson.JsonObject filing = server.store().get(FILINGS, filingId);
        assertEquals(RecordStore.str(server.store().all("om/saleUnit").get(0), "id"), RecordStore.str(filing, "unitId"));
        assertEquals(RecordStore.str(server.store().all("oa/saleCustomer").get(0), "id"), RecordStore.str(filing, "customerId"));
        assertEquals("13900000002", RecordStore.str(filing, "customerTel"));
        assertEquals("pending", RecordStore.str(filing, "status"));
        // Its detail shows the number and date it was filed with, who filed it and the customer's gender.
        Activity detail = openUndoneFiling("接收");
        java.util.List<String> shown = AppStart.texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList(RecordStore.str(filing, "sn"), "王经理", "女", "钱客户")));
        assertTrue(shown.contains(RecordStore.str(filing, "filingDate").substring(0, 16)));
        assertEquals("13900000002", AppStart.after(detail.getWindow().getDecorView(), "手机号码"));
    }

    @Test
    public void aPendingFilingIsReceivedThenPassed() throws Exception {
        Activity detail = openUndoneFiling("接收");
        act(detail, "接收", "客户已到访");
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("接收成功", ShadowToast.getTextOfLatestToast());
        assertEquals("received", RecordStore.str(server.store().get(FILINGS, filingId), "status"));
        assertEquals("客户已到访", RecordStore.str(server.store().get(FILINGS, filingId), "receivRemarks"));
        // Received, it waits to be passed or rejected: the list's count row says so.
        assertTrue(AppStart.shows(AppStart.open(AppStart.fromWork("报备管理")), "，待审核  1 个"));
        detail = openUndoneFiling("同意");
        act(detail, "同意", "");
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("valid", RecordStore.str(server.store().get(FILINGS, filingId), "status"));
        // The detail names who received and who passed it, and when.
        Activity passed = openFiling();
        assertTrue(AppStart.shows(passed, "通过"));
        java.util.List<String> shown = AppStart.texts(passed.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("王经理", "客户已到访",
                RecordStore.str(server.store().get(FILINGS, filingId), "receivDate"), RecordStore.str(server.store().get(FILINGS, filingId), "auditorDate"))));
    }

    @Test
    public void aRejectedFilingBecomesInvalidWithItsReason() throws Exception {
        Activity detail = openUndoneFiling("驳回");
        act(detail, "驳回", "客户信息不全");
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("驳回成功", ShadowToast.getTextOfLatestToast());
        assertEquals("invalid", RecordStore.str(server.store().get(FILINGS, filingId), "status"));
        assertEquals("客户信息不全", RecordStore.str(server.store().get(FILINGS, filingId), "auditorRemarks"));
    }

    @Test
    public void aViewingOfAValidFilingIsMadeWithItsConfirmationSheet() throws Exception {
        // Received and passed, the filing is valid.
        Activity pending = openUndoneFiling("接收");
        act(pending, "接收", "客户已到访");
        assertTrue(AppStart.idleUntil(pending::isFinishing));
        Activity received = openUndoneFiling("同意");
        act(received, "同意", "");
        assertTrue(AppStart.idleUntil(received::isFinishing));
        Activity detail = openFiling();
        assertTrue(AppStart.shows(detail, "发起带看"));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "发起带看"));
        Intent next = AppStart.nextScreen();
        assertEquals(AddOhHouseRecordShowLookActivity.class.getName(), next.getComponent().getClassName());
        Activity form = AppStart.open(next);
        assertTrue(AppStart.shows(form, "13900000002"));
        AppStart.tap(form.findViewById(R.id.tvTime));
        assertTrue(AppStart.clickInDialog("确定"));
        ((EditText) form.findViewById(R.id.etOther)).setText("客户满意");
        ShadowLooper.idleMainLooper();
        AppStart.tap(form.findViewById(R.id.tvSubmit));
        assertEquals("请上传带看确认单", ShadowToast.getTextOfLatestToast());
        AppStart.frame(form);
        AppStart.addPicture(form, 0);
        AppStart.tap(form.findViewById(R.id.tvSubmit));
        assertTrue(AppStart.idleUntil(form::isFinishing));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        com.google.gson.JsonObject look = server.store().get(FILINGS, filingId).getAsJsonObject("customerLook");
        assertEquals("客户满意", RecordStore.str(look, "lookRemarks"));
        assertTrue(RecordStore.str(look, "lookConfirmBill").startsWith("/userfiles/"));
        // The detail closed with the save; opened again, it shows the viewing in its own tab.
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        Thread.sleep(1100);
        Activity again = openFiling();
        assertTrue(AppStart.shows(again, "带看详情"));
        assertTrue(AppStart.clickText(again.getWindow().getDecorView(), "带看详情"));
        assertTrue(AppStart.shows(again, "客户满意"));
        // The viewing, after the filing, names the filed customer's gender.
        java.util.List<String> shown = AppStart.texts(again.getWindow().getDecorView());
        assertEquals("女", shown.get(shown.lastIndexOf("客户性别") + 1));
        // 带看管理's 带看数据 lists it, and its detail names who made it and their company.
        Activity looks = ShowLookManagerActivityTest.viewings();
        assertTrue(AppStart.clickText(looks.findViewById(R.id.magicIndicator), "带看数据"));
        ViewGroup pager = looks.findViewById(R.id.viewPager);
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.frame(looks);
            View page = AppStart.currentPage(pager);
            return page != null && AppStart.texts(page).contains("钱客户");
        }));
        assertTrue(AppStart.clickRow(AppStart.currentPage(pager), "钱客户"));
        Activity lookDetail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(lookDetail, "客户满意"));
        AppStart.frame(lookDetail);
        assertEquals("示范地产", AppStart.after(lookDetail.getWindow().getDecorView(), "带看公司"));
        assertEquals("王经理", AppStart.after(lookDetail.getWindow().getDecorView(), "带看人"));
    }

    @Test
    public void anotherCustomerPickedBringsOnlyHerNumbers() throws Exception {
        AppStart.addSaleCustomer("孙客户", "13900000003");
        Activity form = Robolectric.buildActivity(AddOhHouseReportActivity.class).setup().get();
        for (String customer : new String[]{"钱客户 (13900000002)", "孙客户 (13900000003)"}) {
            AppStart.tap(form.findViewById(R.id.tvName));
            Activity picker = AppStart.open(AppStart.nextScreen());
            assertTrue(AppStart.shows(picker, customer));
            assertTrue(AppStart.clickRow(picker.getWindow().getDecorView(), customer));
            assertTrue(AppStart.idleUntil(picker::isFinishing));
        }
        assertEquals("13900000003", ((EditText) form.findViewById(R.id.etPhone)).getText().toString());
        assertEquals("", ((EditText) form.findViewById(R.id.etPhone1)).getText().toString());
    }

    @Test
    public void aFilingWithoutAProjectIsRefused() throws Exception {
        Activity form = Robolectric.buildActivity(AddOhHouseReportActivity.class).setup().get();
        AppStart.tap(form.findViewById(R.id.tvSubmit));
        assertEquals("请选择项目", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals(1, server.store().all(FILINGS).size());
    }
}
