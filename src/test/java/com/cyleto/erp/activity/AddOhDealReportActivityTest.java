package com.cyleto.erp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.cyleto.erp.view.SelectLabelDialog;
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
import static org.junit.Assert.assertTrue;

/** J41: a new-house deal report filled page by page, with its performance split, and saved. */
@RunWith(RobolectricTestRunner.class)
public class AddOhDealReportActivityTest {
    private static final String REPORTS = "oa/saleDealReport";
    private BackendServer server;
    private String projectId;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
        projectId = RecordStore.str(AppStart.seed(server, "om/saleUnit", "{name:'阳光花园',initiateStatus:'1',"
                + "bindRoleAndPointList:[{roleId:'e5d4c3b2a1f0e9d8c7b6a59483726101',pointLimit:'100'}]}"), "id");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The deal list's add button opens the report form; given once its first page is ready. */
    private Activity openForm() throws Exception {
        Activity list = Robolectric.buildActivity(NewOhDealListActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        list.findViewById(R.id.ivAdd).performClick();
        Intent next = AppStart.nextScreen();
        assertEquals(AddOhDealReportActivity.class.getName(), next.getComponent().getClassName());
        Activity form = AppStart.open(next);
        assertTrue(AppStart.shows(form, "是"));
        return form;
    }

    /** Taps the view and picks the label in the select dialog it opens. */
    private static void pick(Activity form, int view, String label) throws Exception {
        ShadowLooper.idleMainLooper();
        form.findViewById(view).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SelectLabelDialog && dialog.isShowing());
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(dialog.getWindow().getDecorView(), label)));
        if (dialog.isShowing()) {
            dialog.findViewById(R.id.tvConfirm).performClick();
        }
        ShadowLooper.idleMainLooper();
    }

    private static void type(Activity form, int view, String text) {
        ((EditText) form.findViewById(view)).setText(text);
    }

    /** Fills the deal page of a natural deal (自然成交) of 阳光花园 1栋101 without a deal order. */
    private void fillTheDeal(Activity form) throws Exception {
        pick(form, R.id.llReportType, "自然成交");
        form.findViewById(R.id.llProjectName).performClick();
        Intent next = AppStart.nextScreen();
        assertEquals(SelectProjectActivity.class.getName(), next.getComponent().getClassName());
        Activity projects = AppStart.open(next);
        assertTrue(AppStart.shows(projects, "阳光花园"));
        assertTrue(AppStart.clickRow(projects.getWindow().getDecorView(), "阳光花园"));
        assertTrue(AppStart.idleUntil(() -> "阳光花园".equals(((TextView) form.findViewById(R.id.tvProjectName)).getText().toString())));
        type(form, R.id.etHouseNum, "1栋101");
        type(form, R.id.etHouseSize, "100");
        ShadowLooper.idleMainLooper();
        form.findViewById(R.id.llDealDate).performClick();
        assertTrue(AppStart.clickInDialog("确定"));
        type(form, R.id.etContractUnitPrice, "20000");
        type(form, R.id.etContractTotalPrice, "2000000");
        pick(form, R.id.llPayType, "一次性付款");
        type(form, R.id.etExpectedDiscountCommission, "0");
        pick(form, R.id.llCustomerType, "首次置业");
        type(form, R.id.etDealReward, "0");
        type(form, R.id.etExpectedDiscountDealReward, "0");
        type(form, R.id.etExpectedReturnCommission, "0");
        assertTrue(AppStart.clickText(form.findViewById(R.id.stlHasDealOrder), "否"));
        type(form, R.id.etDealConfirmInfoOther, "已签认购书");
        type(form, R.id.etOther, "无");
    }

    /** Fills the customer page with a stored customer, picked, who is also the buyer. */
    private void fillTheCustomer(Activity form) throws Exception {
        AppStart.seed(server, "oa/saleCustomer", "{name:'赵客户',row1:'赵客户',phoneLists:['13900000001'],sex:'1',"
                + "idNumber:'11010519491231002X',city:'北京',source:'2',sourceLabel:'来电'}");
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.frame(form);
            return form.findViewById(R.id.tvSelectOrClearCustomer) != null;
        }));
        form.findViewById(R.id.tvSelectOrClearCustomer).performClick();
        Intent next = AppStart.nextScreen();
        assertEquals(SelectOhCustomerActivity.class.getName(), next.getComponent().getClassName());
        Activity picker = AppStart.open(next);
        assertTrue(AppStart.shows(picker, "赵客户 (13900000001)"));
        assertTrue(AppStart.clickRow(picker.getWindow().getDecorView(), "赵客户 (13900000001)"));
        assertTrue(AppStart.idleUntil(picker::isFinishing));
        assertEquals("13900000001", ((TextView) form.findViewById(R.id.etPhone)).getText().toString());
        // The buyer's fields are under the customers: the page is swiped up to them.
        android.view.View row = form.findViewById(R.id.tvSelectOrClearCustomer);
        while (!(row instanceof android.support.v7.widget.RecyclerView)) {
            row = (android.view.View) row.getParent();
        }
        android.support.v7.widget.RecyclerView customers = (android.support.v7.widget.RecyclerView) row;
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.frame(form);
            customers.scrollBy(0, 100);
            return form.findViewById(R.id.etRealName) != null;
        }));
        android.view.View foot = (android.view.View) form.findViewById(R.id.etRealName).getParent();
        ((EditText) form.findViewById(R.id.etRealName)).setText("赵客户");
        ((EditText) foot.findViewById(R.id.etPhone)).setText("13900000001");
    }

    /** The first visible text under root that starts with the given words. */
    private static TextView startingWith(android.view.View root, String words) {
        if (root.getVisibility() != android.view.View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(words)) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            TextView found = startingWith(((android.view.ViewGroup) root).getChildAt(i), words);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Gives the role's whole split to the user: in the role (they start open) picks the user (whose department follows), the rule and the share. */
    private void split(Activity form, String role, String user, String share) throws Exception {
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.frame(form);
            return startingWith(form.findViewById(R.id.viewPager), role) != null;
        }));
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.frame(form);
            return form.findViewById(R.id.llUser) != null && form.findViewById(R.id.llUser).isShown();
        }));
        form.findViewById(R.id.llUser).performClick();
        Intent next = AppStart.nextScreen();
        assertEquals(NewSearchDeptUserActivity.class.getName(), next.getComponent().getClassName());
        Activity picker = AppStart.open(next);
        EditText name = picker.findViewById(R.id.et);
        name.setText(user);
        name.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        android.view.View people = picker.findViewById(R.id.recyclerView);
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(people, user)));
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.frame(form);
            return ((TextView) form.findViewById(R.id.tvDepartment)).getText().length() > 0;
        }));
        pick(form, R.id.llRule, "按比例");
        type(form, R.id.etCommissionRatio, share);
    }

    /** Deletes the last role's row, which leaves that role out of the split. */
    private static void leaveTheLastRoleOut(Activity form) throws Exception {
        android.view.View list = form.findViewById(R.id.llUser);
        while (!(list instanceof android.support.v7.widget.RecyclerView)) {
            list = (android.view.View) list.getParent();
        }
        android.support.v7.widget.RecyclerView roles = (android.support.v7.widget.RecyclerView) list;
        AppStart.frame(form);
        roles.getChildAt(roles.getChildCount() - 1).findViewById(R.id.tvDelete).performClick();
        assertTrue(AppStart.clickInDialog("确定"));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aNaturalDealIsReportedWithItsSplitAndListed() throws Exception {
        Activity form = openForm();
        fillTheDeal(form);
        ShadowLooper.idleMainLooper();
        form.findViewById(R.id.tvNext).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, ((android.support.v4.view.ViewPager) form.findViewById(R.id.viewPager)).getCurrentItem());
        fillTheCustomer(form);
        ShadowLooper.idleMainLooper();
        form.findViewById(R.id.tvNext).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(3, ((android.support.v4.view.ViewPager) form.findViewById(R.id.viewPager)).getCurrentItem());
        split(form, "置业顾问", "王经理", "100");
        leaveTheLastRoleOut(form);
        AppStart.frame(form);
        form.findViewById(R.id.tvNext).performClick();
        assertTrue(AppStart.idleUntil(form::isFinishing));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject report = server.store().all(REPORTS).get(0);
        assertEquals("10", RecordStore.str(report, "type"));
        assertEquals(projectId, RecordStore.str(report.getAsJsonObject("unit"), "id"));
        assertEquals("1栋101", RecordStore.str(report, "houseNo"));
        assertEquals("赵客户", RecordStore.str(report.getAsJsonArray("saleDealCustomerList").get(0).getAsJsonObject(), "customerName"));
        JsonObject share = report.getAsJsonArray("allocationList").get(0).getAsJsonObject();
        assertEquals("5d41402abc4b2a76b9719d911017c592", RecordStore.str(share.getAsJsonObject("user"), "id"));
        assertEquals("100", RecordStore.str(share, "proportion"));
        assertEquals(1, report.getAsJsonArray("allocationList").size());
        Activity list = Robolectric.buildActivity(NewOhDealListActivity.class).setup().get();
        assertTrue(AppStart.shows(list, "阳光花园1栋101"));
    }

    @Test
    public void aDistributedDealTakesItsDistributorFromThePickerWithItsCommissionAndIsSaved() throws Exception {
        String distributor = RecordStore.str(AppStart.seed(server, "oa/distributor", "{distributorName:'宏达分销',distributorCode:'FX001'}"), "id");
        AppStart.seed(server, "om/saleRole", "{id:'e5d4c3b2a1f0e9d8c7b6a59483726103',isShow:'1',ssFieldFlag:'0',ssField:'0',ssPoint:'100'}");
        Activity form = openForm();
        fillTheDeal(form);
        pick(form, R.id.llReportType, "分销成交");
        ShadowLooper.idleMainLooper();
        form.findViewById(R.id.tvNext).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(ShadowToast.getTextOfLatestToast(), 1, ((android.support.v4.view.ViewPager) form.findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.frame(form);
            return form.findViewById(R.id.tvDistributorName) != null && form.findViewById(R.id.tvDistributorName).isShown();
        }));
        form.findViewById(R.id.tvDistributorName).performClick();
        Intent next = AppStart.nextScreen();
        assertEquals(SelectDistributorActivity.class.getName(), next.getComponent().getClassName());
        Activity picker = AppStart.open(next);
        assertTrue(AppStart.shows(picker, "宏达分销"));
        assertTrue(AppStart.clickRow(picker.getWindow().getDecorView(), "宏达分销"));
        assertTrue(AppStart.idleUntil(picker::isFinishing));
        assertEquals("FX001", ((TextView) form.findViewById(R.id.tvDistributorCode)).getText().toString());
        form.findViewById(R.id.tvNext).performClick();
        assertEquals("请输入分销商结佣点位", ShadowToast.getTextOfLatestToast());
        type(form, R.id.etDistributorCommissionPoint, "1.5");
        type(form, R.id.etDistributorCommissionCount, "30000");
        ShadowLooper.idleMainLooper();
        form.findViewById(R.id.tvNext).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(ShadowToast.getTextOfLatestToast(), 2, ((android.support.v4.view.ViewPager) form.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals("宏达分销", ((TextView) form.findViewById(R.id.tvDistributorName)).getText().toString());
        assertEquals(distributor, form.findViewById(R.id.tvDistributorName).getTag());
        fillTheCustomer(form);
        ShadowLooper.idleMainLooper();
        form.findViewById(R.id.tvNext).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(ShadowToast.getTextOfLatestToast(), 3, ((android.support.v4.view.ViewPager) form.findViewById(R.id.viewPager)).getCurrentItem());
        // The channel role is one the reporting user fills, with its whole share, once the type is picked.
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.frame(form);
            return form.findViewById(R.id.tvUser) != null && "王经理".equals(((TextView) form.findViewById(R.id.tvUser)).getText().toString());
        }));
        assertEquals("新房销售部", ((TextView) form.findViewById(R.id.tvDepartment)).getText().toString());
        pick(form, R.id.llRule, "按比例");
        AppStart.frame(form);
        form.findViewById(R.id.tvNext).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast(), AppStart.idleUntil(form::isFinishing));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject report = server.store().all(REPORTS).get(0);
        assertEquals("1", RecordStore.str(report, "type"));
        JsonObject sale = report.getAsJsonArray("saleDealDistributorList").get(0).getAsJsonObject();
        assertEquals(distributor, RecordStore.str(sale, "distributorId"));
        assertEquals("30000", RecordStore.str(sale, "distributorPayMoney"));
        JsonObject share = report.getAsJsonArray("allocationList").get(0).getAsJsonObject();
        assertEquals("5d41402abc4b2a76b9719d911017c592", RecordStore.str(share.getAsJsonObject("user"), "id"));
    }

    @Test
    public void aWithdrawnReportIsEditedFromItsDetailAndHandedInAgain() throws Exception {
        String customer = RecordStore.str(AppStart.seed(server, "oa/saleCustomer", "{name:'赵客户',phoneLists:['13900000001']}"), "id");
        String id = RecordStore.str(AppStart.seed(server, REPORTS, "{status:'1',statusLabel:'待提交',fullName:'阳光花园1栋101',type:'10',typeLabel:'自然成交',"
                + "office:{id:'11223344556677889900aabbccddeeff',name:'新房销售部'},unit:{id:'" + projectId + "',name:'阳光花园'},houseNo:'1栋101',area:'100',dealDate:'2026-12-01',unitPrice:'20000',totalPrice:'2000000',"
                + "payType:'1',payTypeLabel:'一次性付款',discountMoney:'0',customerType:'1',customerTypeLabel:'首次置业',dealPremium:'0',preDealPremium:'0',"
                + "preDealBack:'0',isDealBill:'0',dealBillDetail:'已签认购书',remarks:'无',buyerName:'赵客户',buyerPhone:'13900000001',customerName:'赵客户',"
                + "saleDealCustomerList:[{customerId:'" + customer + "',customerName:'赵客户',customerMobile:'13900000001',customerSex:'1',"
                + "customerIdNumber:'11010519491231002X',customerCity:'北京',customerSource:'2'}],company:'a1b2c3d4e5f60718293a4b5c6d7e8f90'}"), "id");
        Activity list = Robolectric.buildActivity(NewOhDealListActivity.class).setup().get();
        assertTrue(AppStart.shows(list, "阳光花园1栋101"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "阳光花园1栋101"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "编辑"));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "编辑"));
        Intent next = AppStart.nextScreen();
        assertEquals(AddOhDealReportActivity.class.getName(), next.getComponent().getClassName());
        Activity form = AppStart.open(next);
        assertTrue(AppStart.idleUntil(() -> "1栋101".equals(((TextView) form.findViewById(R.id.etHouseNum)).getText().toString())));
        assertEquals("阳光花园", ((TextView) form.findViewById(R.id.tvProjectName)).getText().toString());
        type(form, R.id.etHouseSize, "120");
        ShadowLooper.idleMainLooper();
        form.findViewById(R.id.tvNext).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(ShadowToast.getTextOfLatestToast(), 2, ((android.support.v4.view.ViewPager) form.findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(AppStart.shows(form, "赵客户"));
        form.findViewById(R.id.tvNext).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(ShadowToast.getTextOfLatestToast(), 3, ((android.support.v4.view.ViewPager) form.findViewById(R.id.viewPager)).getCurrentItem());
        split(form, "置业顾问", "王经理", "100");
        leaveTheLastRoleOut(form);
        AppStart.frame(form);
        form.findViewById(R.id.tvNext).performClick();
        assertTrue(AppStart.idleUntil(form::isFinishing));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.store().all(REPORTS).size());
        JsonObject report = server.store().get(REPORTS, id);
        assertEquals("120", RecordStore.str(report, "area"));
        assertEquals("2", RecordStore.str(report, "status"));
        assertEquals("赵客户", RecordStore.str(report.getAsJsonArray("saleDealCustomerList").get(0).getAsJsonObject(), "customerName"));
    }

    @Test
    public void aDealWithoutItsTypeOrWithAnAreaOfThreeDecimalsIsRefused() throws Exception {
        Activity form = openForm();
        android.support.v4.view.ViewPager pages = form.findViewById(R.id.viewPager);
        form.findViewById(R.id.tvNext).performClick();
        assertEquals("请选择报告类型", ShadowToast.getTextOfLatestToast());
        fillTheDeal(form);
        type(form, R.id.etHouseSize, "100.125");
        ShadowLooper.idleMainLooper();
        form.findViewById(R.id.tvNext).performClick();
        assertEquals("请输入正确的面积且仅能保留两位小数", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        assertEquals(0, pages.getCurrentItem());
        assertTrue(server.store().all(REPORTS).isEmpty());
    }
}
