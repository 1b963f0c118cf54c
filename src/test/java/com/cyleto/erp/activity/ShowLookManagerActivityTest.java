package com.cyleto.erp.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.NewMainActivity;
import com.cyleto.erp.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J31: the user's new-house viewings from the new-house channel's 带看管理, and one opening its detail. */
@RunWith(RobolectricTestRunner.class)
public class ShowLookManagerActivityTest {
    private static final String AGENT = "7d793037a0760186574b0282f2f435e7";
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

    /** The new-house channel's 带看管理: the work tab is swiped up until the next section shows, and that channel's entry is the last of that name shown. */
    static Activity viewings() throws Exception {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        android.support.v7.widget.RecyclerView work = main.findViewById(R.id.recyclerView);
        assertTrue(AppStart.idleUntil(() -> {
            work.scrollBy(0, 100);
            return AppStart.findText(work, "新房成交") != null;
        }));
        List<TextView> entries = new ArrayList<>();
        collect(work, "带看管理", entries);
        AppStart.tap(entries.get(entries.size() - 1));
        Activity list = AppStart.open(AppStart.nextScreen());
        assertEquals(ShowLookManagerActivity.class, list.getClass());
        return list;
    }

    private static void collect(android.view.View view, String text, List<TextView> into) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            into.add((TextView) view);
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            collect(((android.view.ViewGroup) view).getChildAt(i), text, into);
        }
    }

    @Test
    public void newViewingIsAddedThroughThePickersListedAndOpensItsDetail() throws Exception {
        AppStart.addProject("江景一号", "100");
        String project = RecordStore.str(server.store().all("om/saleUnit").get(0), "id");
        AppStart.addSaleCustomer("钱看房", "13911115555");
        String customer = RecordStore.str(server.store().all("oa/saleCustomer").get(0), "id");
        // A colleague's viewing (no seeded colleague may record one) is not the user's.
        server.store().save("oa/saleCustomerLook", new com.google.gson.JsonParser().parse("{cusName:'韩同事',unitName:'江景一号'}").getAsJsonObject(), AGENT);
        Activity list = viewings();
        AppStart.tap(list.findViewById(R.id.ivAdd));
        Activity add = AppStart.open(AppStart.nextScreen());
        assertEquals("请选择带看客户", ((TextView) add.findViewById(R.id.tvCustomerName)).getHint().toString());
        assertEquals("请选择带看日期", ((TextView) add.findViewById(R.id.tvDate)).getHint().toString());
        // The project row says what to pick, and its delete carries its word.
        assertEquals("请选择带看项目", String.valueOf(((TextView) add.findViewById(R.id.tvProject)).getHint()));
        assertEquals("删除", ((TextView) add.findViewById(R.id.tvDelete)).getText().toString());
        // With one project row, 添加 is live and 删除 is not, and they look it.
        assertNotEquals(((TextView) add.findViewById(R.id.tvAdd)).getCurrentTextColor(), ((TextView) add.findViewById(R.id.tvDelete)).getCurrentTextColor());
        AppStart.tap(add.findViewById(R.id.tvCustomerName));
        Intent next = AppStart.nextScreen();
        assertEquals(SelectOhCustomerActivity.class.getName(), next.getComponent().getClassName());
        Activity customers = AppStart.open(next);
        assertTrue(AppStart.shows(customers, "钱看房 (13911115555)"));
        assertTrue(AppStart.typedInOneLine(customers.findViewById(R.id.etSearch), "钱"));
        assertTrue(AppStart.clickRow(customers.getWindow().getDecorView(), "钱看房 (13911115555)"));
        assertTrue(AppStart.idleUntil(customers::isFinishing));
        ShadowLooper.idleMainLooper();
        AppStart.tap(add.findViewById(R.id.tvDate));
        assertTrue(AppStart.clickInDialog("确定"));
        ((android.widget.EditText) add.findViewById(R.id.etOther)).setText("客户看了样板间");
        AppStart.tap(add.findViewById(R.id.tvProject));
        next = AppStart.nextScreen();
        assertEquals(SelectProjectActivity.class.getName(), next.getComponent().getClassName());
        Activity projects = AppStart.open(next);
        assertTrue(AppStart.shows(projects, "江景一号"));
        // Each of its two search rows stands in one line: the box, the clear icon once a word is typed (and 取消).
        ((TextView) projects.findViewById(R.id.etSearch2)).setText("江景");
        ((TextView) projects.findViewById(R.id.etSearch)).setText("江景");
        assertTrue(AppStart.seen(projects.findViewById(R.id.ivClear2)) && AppStart.sideBySide(projects.findViewById(R.id.etSearch2), projects.findViewById(R.id.ivClear2))
                && AppStart.sideBySide(projects.findViewById(R.id.etSearch), projects.findViewById(R.id.ivClear)) && AppStart.sideBySide(projects.findViewById(R.id.ivClear), projects.findViewById(R.id.tvCancel)));
        assertTrue(AppStart.clickRow(projects.getWindow().getDecorView(), "江景一号"));
        assertTrue(AppStart.idleUntil(projects::isFinishing));
        ShadowLooper.idleMainLooper();
        AppStart.tap(add.findViewById(R.id.tvConfirm));
        assertEquals("请选择带看确认单", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        AppStart.addPicture(add, 0);
        AppStart.tap(add.findViewById(R.id.tvConfirm));
        assertTrue(AppStart.idleUntil(add::isFinishing));
        assertEquals("添加成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        JsonObject look = server.store().all("oa/saleCustomerLook").get(0);
        assertEquals(customer, RecordStore.str(look, "customerId"));
        assertEquals(project, RecordStore.str(look, "unitId"));
        assertFalse(RecordStore.str(look, "confirmBill").isEmpty());
        assertTrue(AppStart.shows(list, "钱看房"));
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains("江景一号"));
        assertFalse(AppStart.texts(list.getWindow().getDecorView()).contains("韩同事"));
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).stream().anyMatch(t -> t.matches("带看时间：\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}")));

        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "钱看房"));
        next = AppStart.nextScreen();
        assertEquals(ShowLookDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = AppStart.open(next);
        assertTrue(AppStart.shows(detail, "13911115555"));
        // The detail rows take their values when drawn, as on a device.
        AppStart.frame(detail);
        List<String> shown = AppStart.texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("江景一号") && shown.contains("钱看房"));
        // Opened from 部门带看, the detail names the recorder's department (带看部门).
        assertTrue(AppStart.clickText(list.findViewById(R.id.magicIndicator), "部门带看"));
        android.view.ViewGroup pager = list.findViewById(R.id.viewPager);
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.frame(list);
            android.view.View page = AppStart.currentPage(pager);
            return page != null && page.getLeft() > 0 && AppStart.texts(page).contains("钱看房");
        }));
        assertTrue(AppStart.clickRow(AppStart.currentPage(pager), "钱看房"));
        Activity deptDetail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(deptDetail, "新房销售部"));
        // The back office enters 东海置业, a project of it and a viewing its user 赵东海 recorded: 带看数据 lists the viewings of the company picked alone.
        JsonObject east = AppStart.secondCompany(server);
        AppStart.seed(server, "oa/saleCustomerLook", "{cusName:'孙东客', unitName:'东海花园', createById:'" + RecordStore.str(east, "id") + "'}");
        AppStart.seed(server, "om/saleUnit", "{name:'东海花园', companyId:'" + RecordStore.str(east, "companyId") + "'}");
        assertTrue(AppStart.clickText(list.findViewById(R.id.magicIndicator), "带看数据"));
        for (String[] company : new String[][]{{"东海置业", "孙东客", "钱看房"}, {"示范地产", "钱看房", "孙东客"}}) {
            assertTrue(company[0], AppStart.listsOfCompany(list, AppStart.openFilter(list.getWindow().getDecorView()), company[0], company[1], company[2]));
        }
        // Its 项目 picker lists the projects of the company picked: under 示范地产, 江景一号 and not 东海置业's 东海花园.
        android.view.View filter = AppStart.openFilter(list.getWindow().getDecorView());
        AppStart.tap(((android.view.View) AppStart.findText(filter, "项目").getParent()).findViewById(R.id.tvProject));
        Activity companyProjects = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(companyProjects, "江景一号"));
        assertFalse(AppStart.texts(companyProjects.getWindow().getDecorView()).contains("东海花园"));
        // Its 人员 search keeps the people of the company picked and those below it: under 示范地产, 王经理 and 周南区 of
        // 示范地产南区 are found, and 赵东海 of 东海置业 is not.
        AppStart.subCompany(server);
        AppStart.tap(((android.view.View) AppStart.findText(filter, "人员").getParent()).findViewById(R.id.tvUser));
        Activity people = AppStart.open(AppStart.nextScreen());
        android.widget.EditText who = people.findViewById(R.id.et);
        for (String[] search : new String[][]{{"东海", "赵东海", "false"}, {"周南", "周南区", "true"}, {"王", "王经理", "true"}}) {
            who.setText(search[0]);
            who.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
            assertTrue(AppStart.idleUntil(() -> String.valueOf(AppStart.texts(people.findViewById(R.id.recyclerView)).contains(search[1])).equals(search[2])));
        }
    }

    @Test
    public void newViewingWithoutACustomerIsNotSent() throws Exception {
        Activity list = viewings();
        AppStart.tap(list.findViewById(R.id.ivAdd));
        Activity add = AppStart.open(AppStart.nextScreen());
        assertEquals(AddShowLookActivity.class, add.getClass());
        AppStart.tap(add.findViewById(R.id.tvConfirm));
        assertEquals("请选择带看客户", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        assertTrue(server.store().all("oa/saleCustomerLook").isEmpty());
        // 带看数据's filter names its 是 / 否 (是否包含子公司), and shows the company row only while 是 is chosen.
        assertTrue(AppStart.clickText(list.findViewById(R.id.magicIndicator), "带看数据"));
        android.view.View filter = AppStart.openFilter(list.getWindow().getDecorView());
        assertEquals("是", AppStart.after(filter, "是否包含子公司"));
        assertTrue(AppStart.clickRow(filter, "否"));
        assertFalse(AppStart.texts(filter).contains("公司"));
        assertTrue(AppStart.clickRow(filter, "是"));
        assertTrue(AppStart.texts(filter).contains("公司"));
    }
}
