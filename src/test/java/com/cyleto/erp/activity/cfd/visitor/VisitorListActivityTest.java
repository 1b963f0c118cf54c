package com.cyleto.erp.activity.cfd.visitor;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.cyleto.erp.activity.cusmtor.newcustomer.NweOhCustomerDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import backend.RecordStore;
import java.text.SimpleDateFormat;
import java.util.Date;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J38: the visitor screen's tabs show their visits as rows, and its search, customer-label and visit-time filters narrow them. */
@RunWith(RobolectricTestRunner.class)
public class VisitorListActivityTest {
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

    /** Switches the visitor screen to one of its tabs; gives that tab's page. */
    private static View tab(Activity list, String title, Class<? extends Fragment> kind) {
        assertTrue(AppStart.clickText(list.findViewById(R.id.magicIndicator), title));
        View page = null;
        for (Fragment f : ((AppCompatActivity) list).getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) {
                page = f.getView();
            }
        }
        return page;
    }

    /** Opens the visitor screen from the Work tab and switches to its 来访登记 tab; gives that tab's page. */
    private View openRegistrations(Activity[] screen) throws Exception {
        screen[0] = AppStart.open(AppStart.fromWork("来访客户"));
        return tab(screen[0], "来访登记", ProjectVisitorFragment.class);
    }

    /**
     * Registers, from the visitor list's add button, the visit of the user's customer picked by the row "name (phone)", brought by
     * the distributor when one is named and shown round by 张三, made today or this day a year ago.
     */
    private static void visit(String customer, String distributor, boolean aYearAgo) throws Exception {
        Activity list = org.robolectric.Robolectric.buildActivity(VisitorListActivity.class).setup().get();
        // The add button shows on the 来访登记 tab only.
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "来访登记"));
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.frame(list);
            return list.findViewById(R.id.ivAdd).isShown();
        }));
        // The + stands in the title bar, across from the back.
        assertTrue(AppStart.sideBySide(((com.cyleto.erp.view.TitleView) list.findViewById(R.id.titleView)).getIvLeft(), list.findViewById(R.id.ivAdd)));
        AppStart.tap(list.findViewById(R.id.ivAdd));
        Activity add = AppStart.open(AppStart.nextScreen());
        AppStart.tap(add.findViewById(R.id.chose));
        Activity customers = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(customers, customer));
        assertTrue(AppStart.clickRow(customers.getWindow().getDecorView(), customer));
        assertTrue(AppStart.idleUntil(customers::isFinishing));
        if (distributor != null) {
            AppStart.tap(add.findViewById(R.id.distorLiner));
            Activity distributors = AppStart.open(AppStart.nextScreen());
            assertTrue(AppStart.shows(distributors, distributor));
            assertTrue(AppStart.clickRow(distributors.getWindow().getDecorView(), distributor));
            assertTrue(AppStart.idleUntil(() -> distributor.equals(((TextView) add.findViewById(R.id.distorName)).getText().toString())));
        }
        ShadowLooper.idleMainLooper();
        AppStart.tap(add.findViewById(R.id.timeLinear));
        ShadowLooper.idleMainLooper();
        android.app.Dialog time = ShadowDialog.getLatestDialog();
        if (aYearAgo) {
            android.widget.NumberPicker year = (android.widget.NumberPicker) ((ViewGroup) AppStart.findText(time.getWindow().getDecorView(), "年").getParent()).getChildAt(0);
            java.lang.reflect.Method turn = android.widget.NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            turn.setAccessible(true);
            turn.invoke(year, year.getValue() - 1, true);
        }
        assertTrue(AppStart.clickText(time.getWindow().getDecorView(), "确定"));
        ((EditText) add.findViewById(R.id.viewManName)).setText("张三");
        ShadowLooper.idleMainLooper();
        AppStart.tap(add.findViewById(R.id.commit));
        assertTrue(AppStart.idleUntil(add::isFinishing));
    }

    @Test
    public void eachTabShowsItsVisitsAsRowsThatOpenTheirDetail() throws Exception {
        AppStart.addSaleCustomer("李客户", "13900000003");
        visit("李客户 (13900000003)", null, false);
        AppStart.addSaleCustomer("王客户", "13900000001");
        visit("王客户 (13900000001)", null, false);
        String id = server.store().all("oa/visitRegistration").get(0).get("id").getAsString();
        Activity[] screen = new Activity[1];
        View page = openRegistrations(screen);
        assertTrue(AppStart.shows(screen[0], "王客户"));
        assertTrue(AppStart.texts(page).contains("张三"));
        assertTrue(AppStart.texts(page).contains("共 2 条来访记录"));
        // The condition bar's 筛选 reads on its cell.
        assertTrue(AppStart.readable(AppStart.findText(page, "筛选")));
        View office = tab(screen[0], "部门来访", BrandVisitorFragment.class);
        assertTrue(AppStart.shows(screen[0], "王客户"));
        assertTrue(AppStart.texts(office).contains("李客户"));
        View company = tab(screen[0], "来访数据", VisitorDataFragment.class);
        assertTrue(AppStart.shows(screen[0], "李客户"));
        assertTrue(AppStart.texts(company).contains("共 2 条来访记录"));

        tab(screen[0], "来访登记", ProjectVisitorFragment.class);
        assertTrue(AppStart.clickRow(page.findViewById(R.id.xlistview), "王客户"));
        Intent next = AppStart.nextScreen();
        assertEquals(VisitorDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("id"));
    }

    @Test
    public void theSearchLabelAndVisitTimeFiltersNarrowTheVisits() throws Exception {
        // 周女士 has bought a house: her deal report was passed.
        AppStart.addProject("阳光花园", "100");
        AppStart.reportDeal("阳光花园");
        AppStart.decide("新房成交", "阳光花园1栋101", "同意", "同意成交");
        AppStart.addSaleCustomer("今天客户", "13900000001");
        AppStart.addSaleCustomer("旧客户", "13900000002");
        visit("今天客户 (13900000001)", null, false);
        visit("旧客户 (13900000002)", null, true);
        visit("周女士 (13911110004)", null, false);
        Activity[] screen = new Activity[1];
        View page = openRegistrations(screen);
        assertTrue(AppStart.shows(screen[0], "周女士"));

        // The title's search icon opens the search bar: a name keeps its customer's visits, clearing it all of them.
        AppStart.tap(((ViewGroup) ((ViewGroup) screen[0].findViewById(R.id.titleView)).getChildAt(2)).getChildAt(1));
        EditText search = screen[0].findViewById(R.id.search);
        assertTrue(search.isShown());
        search.setText("旧");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(page).contains("共 1 条来访记录")));
        // The search hides the bar; its clear icon shows again with the bar.
        AppStart.tap(((ViewGroup) ((ViewGroup) screen[0].findViewById(R.id.titleView)).getChildAt(2)).getChildAt(1));
        AppStart.tap(screen[0].findViewById(R.id.clear));
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(page).contains("共 3 条来访记录")));

        // 客户标签 潜在客户: the customers without a deal.
        View panel = popupOf(page, "客户标签");
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(panel, "潜在客户")));
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(page).contains("共 2 条来访记录")));
        assertTrue(AppStart.shows(screen[0], "旧客户"));
        assertFalse(AppStart.texts(page).contains("周女士"));

        // 来访时间 from today to today: both days are the picker's first date.
        View times = popupOf(page, "来访时间");
        AppStart.tap(times.findViewById(R.id.kssj));
        assertTrue(AppStart.clickInDialog("确定"));
        AppStart.tap(times.findViewById(R.id.jssj));
        assertTrue(AppStart.clickInDialog("确定"));
        AppStart.tap(times.findViewById(R.id.commit));
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(page).contains("共 1 条来访记录")));
        assertTrue(AppStart.shows(screen[0], "今天客户"));
        assertFalse(AppStart.texts(page).contains("旧客户"));
    }

    @Test
    public void theFilterDrawerNarrowsTheRegistrationsByDistributorAndCustomerPhone() throws Exception {
        AppStart.addDistributor(server, "宏达分销", null);
        AppStart.addSaleCustomer("分销客户甲", "13900000001");
        AppStart.addSaleCustomer("分销客户乙", "13900000002");
        AppStart.addSaleCustomer("自然客户", "13900000003");
        visit("分销客户甲 (13900000001)", "宏达分销", false);
        visit("分销客户乙 (13900000002)", "宏达分销", false);
        visit("自然客户 (13900000003)", null, false);
        Activity[] screen = new Activity[1];
        View page = openRegistrations(screen);
        assertTrue(AppStart.shows(screen[0], "自然客户"));

        // 筛选 opens the drawer: a distributor picked there keeps the visits it brought.
        AppStart.openFilter(page.findViewById(R.id.titleLinear));
        View drawer = screen[0].findViewById(R.id.flFilterRightContent);
        assertTrue(AppStart.atFoot(drawer, "重置", "确定"));
        AppStart.tap(drawer.findViewById(R.id.tvdistributionName));
        Activity picker = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(picker, "宏达分销"));
        assertTrue(AppStart.clickRow(picker.getWindow().getDecorView(), "宏达分销"));
        assertTrue(AppStart.idleUntil(() -> "宏达分销".equals(((TextView) drawer.findViewById(R.id.tvdistributionName)).getText().toString())));
        AppStart.tap(drawer.findViewById(R.id.tvCommit));
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(page).contains("共 2 条来访记录")));
        assertTrue(AppStart.shows(screen[0], "分销客户乙"));
        assertFalse(AppStart.texts(page).contains("自然客户"));

        // Reopened once it has slid shut, it keeps the distributor, and a customer phone narrows further.
        shut(screen[0]);
        AppStart.openFilter(page.findViewById(R.id.titleLinear));
        assertEquals("宏达分销", ((TextView) drawer.findViewById(R.id.tvdistributionName)).getText().toString());
        ((EditText) drawer.findViewById(R.id.customerTel)).setText("13900000001");
        AppStart.tap(drawer.findViewById(R.id.tvCommit));
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(page).contains("共 1 条来访记录")));
        assertTrue(AppStart.shows(screen[0], "分销客户甲"));
    }

    @Test
    public void theVisitCustomersTabShowsEachCustomerOnceAndItsDrawerKeepsThePickedAgentsCustomers() throws Exception {
        // 李经纪's customer, whom 王经理 entered, registered a visit of and handed him through 批量分配.
        AppStart.addSaleCustomer("钱客户", "13900000002");
        visit("钱客户 (13900000002)", null, false);
        com.cyleto.erp.activity.fyActivity.CustomerAllotListActivityTest.allotSaleCustomers("钱客户", "李经纪");
        AppStart.addSaleCustomer("赵客户", "13900000001");
        String zhao = server.store().all("oa/saleCustomer").get(0).get("id").getAsString();
        visit("赵客户 (13900000001)", null, true);
        visit("赵客户 (13900000001)", null, false);
        String zhou = RecordStore.str(AppStart.subCompany(server), "id");
        Activity screen = AppStart.open(AppStart.fromWork("来访客户"));
        View page = tab(screen, "来访客户", MyVisitorFragment.class);
        // Three visits of two customers: each customer once.
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(page).contains("共 2 条数据")));
        // The title's search icon opens the search bar, its clear icon hidden while the box is empty; 取消 closes it.
        AppStart.tap(((ViewGroup) ((ViewGroup) screen.findViewById(R.id.titleView)).getChildAt(2)).getChildAt(1));
        assertTrue(screen.findViewById(R.id.search).isShown() && !screen.findViewById(R.id.clear).isShown());
        AppStart.tap(screen.findViewById(R.id.quxiao));

        // The drawer's 所属 picks 王经理 among the company's people: 王经理's customer stays, with its two visits, the latest today.
        AppStart.openFilter(page.findViewById(R.id.titleLinear));
        View drawer = screen.findViewById(R.id.flFilterRightContent);
        // With a company below the user's (示范地产南区, as the back office enters it), the drawer offers the group's choice and 其他公司, each captioned.
        assertTrue(drawer.findViewById(R.id.jituanshaixuan).isShown() && drawer.findViewById(R.id.otherview).isShown());
        assertTrue(AppStart.texts(drawer).containsAll(java.util.Arrays.asList("集团客户", "其他公司")));
        // 其他公司 lists the group's companies: 示范地产南区 keeps its colleague 周南区's visitor alone; 暂不选择 lets go of it.
        AppStart.seed(server, "oa/visitRegistration", "{cusName:'孙客户', visitDate:'" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "', createById:'" + zhou + "'}");
        for (String company : new String[]{"示范地产南区", "暂不选择"}) {
            AppStart.tap(drawer.findViewById(R.id.othercompany));
            Activity companies = AppStart.open(AppStart.nextScreen());
            assertTrue(AppStart.shows(companies, "示范地产南区") && AppStart.shows(companies, "示范地产"));
            assertTrue(AppStart.clickRow(companies.getWindow().getDecorView(), company));
            assertTrue(AppStart.idleUntil(companies::isFinishing));
            AppStart.tap(drawer.findViewById(R.id.tvCommit));
            shut(screen);
            AppStart.openFilter(page.findViewById(R.id.titleLinear));
            if (!company.equals("暂不选择")) {
                assertTrue(AppStart.idleUntil(() -> AppStart.texts(page).contains("共 1 条数据")));
                assertTrue(AppStart.shows(screen, "孙客户"));
                assertFalse(AppStart.texts(page).contains("赵客户"));
            }
        }
        AppStart.tap(drawer.findViewById(R.id.llApplyStatus));
        Activity picker = AppStart.open(AppStart.nextScreen());
        EditText who = picker.findViewById(R.id.et);
        // Its clear icon shows once the box holds text, the two in one line.
        assertFalse(picker.findViewById(R.id.ivClear).isShown());
        assertTrue(AppStart.typedInOneLine(who, "王经理"));
        who.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(picker.findViewById(R.id.recyclerView), "王经理")));
        assertTrue(AppStart.idleUntil(() -> "王经理".equals(((TextView) drawer.findViewById(R.id.projectname)).getText().toString())));
        AppStart.tap(drawer.findViewById(R.id.tvCommit));
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(page).contains("共 1 条数据")));
        assertTrue(AppStart.shows(screen, "赵客户"));
        assertTrue(AppStart.texts(page).contains("2"));
        assertTrue(AppStart.texts(page).contains(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        assertFalse(AppStart.texts(page).contains("钱客户"));
        // The customer's name and (先生)/(女士) stand in one row.
        View name = AppStart.findText(page, "赵客户");
        assertTrue(AppStart.sideBySide(name, ((View) name.getParent()).findViewById(R.id.sex)));
        // Its row opens the customer once the drawer has slid shut.
        shut(screen);
        assertTrue(AppStart.clickRow(page.findViewById(R.id.xlistview), "赵客户"));
        Intent next = AppStart.nextScreen();
        assertEquals(NweOhCustomerDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(zhao, next.getStringExtra("id"));
    }

    @Test
    public void theDataTabsDrawerKeepsTheVisitsOfThePickedRegistrant() throws Exception {
        AppStart.addSaleCustomer("王客户", "13900000001");
        visit("王客户 (13900000001)", null, false);
        AppStart.addSaleCustomer("李客户", "13900000003");
        visit("李客户 (13900000003)", null, false);
        Activity screen = AppStart.open(AppStart.fromWork("来访客户"));
        View page = tab(screen, "来访数据", VisitorDataFragment.class);
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(page).contains("共 2 条来访记录")));

        // 王经理 registered both: 李经纪 none.
        for (String[] registrant : new String[][]{{"李经纪", "共 0 条来访记录"}, {"王经理", "共 2 条来访记录"}}) {
            AppStart.openFilter(page.findViewById(R.id.titleLinear));
            View drawer = screen.findViewById(R.id.flFilterRightContent);
            AppStart.tap(drawer.findViewById(R.id.dengjirenview));
            Activity picker = AppStart.open(AppStart.nextScreen());
            EditText who = picker.findViewById(R.id.et);
            who.setText(registrant[0]);
            who.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(picker.findViewById(R.id.recyclerView), registrant[0])));
            assertTrue(AppStart.idleUntil(() -> registrant[0].equals(((TextView) drawer.findViewById(R.id.dengjiren)).getText().toString())));
            AppStart.tap(drawer.findViewById(R.id.tvCommit));
            assertTrue(AppStart.idleUntil(() -> AppStart.texts(page).contains(registrant[1])));
            shut(screen);
        }
    }

    /** Waits until the screen's filter drawer has wholly slid shut, as a user does before tapping what it covered. */
    private static void shut(Activity screen) throws Exception {
        android.support.v4.widget.DrawerLayout drawers = screen.findViewById(R.id.drawer);
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.frame(screen);
            return !drawers.isDrawerVisible(android.view.Gravity.END);
        }));
    }

    /** Taps a tab of the page's filter row and gives the panel it drops down. */
    private static View popupOf(View page, String tab) throws Exception {
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(AppStart.clickRow(page.findViewById(R.id.titleLinear), tab));
        assertTrue(AppStart.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before));
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }
}
