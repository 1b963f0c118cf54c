package com.cyleto.erp.activity.cusmtor.newcustomer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.NewMainActivity;
import com.cyleto.erp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J19: the customer list, its public pool, its department tab, its search and its new-house kind. */
@RunWith(RobolectricTestRunner.class)
public class CustomerListActivityTest {
    private BackendServer server;
    private CustomerListActivity screen;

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

    /** The texts of the list's rows on screen. */
    private List<String> rows() {
        ListView list = screen.findViewById(R.id.XListView);
        return AppStart.texts(list);
    }

    private void open() throws Exception {
        screen = Robolectric.buildActivity(CustomerListActivity.class).setup().get();
        assertTrue(AppStart.idleUntil(() -> rows().contains("赵先生")));
    }

    @Test
    public void workTabOpensMyCustomersAndTheRowOpensTheDetail() throws Exception {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        assertTrue(AppStart.clickWorkEntry(main, "客户列表"));
        Intent next = AppStart.nextScreen();
        screen = (CustomerListActivity) AppStart.open(next);
        assertTrue(AppStart.idleUntil(() -> rows().contains("赵先生")));
        assertFalse(rows().contains("钱女士"));
        assertFalse(rows().contains("孙先生"));
        assertEquals("1", ((TextView) screen.findViewById(R.id.total)).getText().toString());
        // The count stands in its words.
        assertEquals("1", AppStart.after(screen.findViewById(R.id.size), "共计"));
        // The 客户信息 tab stands out from its bar.
        assertTrue(AppStart.readable(AppStart.findText(screen.findViewById(R.id.magicIndicator), "客户信息")));
        // The row's 符合购房 badge reads on its tile.
        assertTrue(AppStart.readable(AppStart.findText(screen.findViewById(R.id.XListView), "符合购房")));
        // The row names its owner under its caption; not referred, it shows no 接收人.
        assertEquals("王经理", AppStart.after(screen.findViewById(R.id.XListView), "归属人："));
        assertFalse(rows().contains("接收人："));

        AppStart.clickRow(screen.findViewById(R.id.XListView), "赵先生");
        next = AppStart.nextScreen();
        assertEquals(NewShCustomerDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("6a7b8c9d0e1f20314253647586970a1b", next.getStringExtra("customerId"));
    }

    @Test
    public void publicPoolHoldsTheCustomersWithNoOwner() throws Exception {
        open();
        // The menu (公开客户, 部门客户 …) starts shut, past the screen's right edge; the tab 公共 lists the pool.
        int[] at = new int[2];
        screen.findViewById(R.id.tv1).getLocationInWindow(at);
        assertTrue(at[0] >= screen.getWindow().getDecorView().getWidth());
        assertTrue(AppStart.tap(screen.findViewById(R.id.txt3)));
        assertTrue(AppStart.idleUntil(() -> rows().contains("孙先生")));
        assertFalse(rows().contains("赵先生"));
        // The count of the pool's customers.
        assertEquals("1", ((TextView) screen.findViewById(R.id.total)).getText().toString());
    }

    @Test
    public void aDepartmentHeadsDepartmentTabHoldsTheOfficesCustomers() throws Exception {
        // A colleague the administrator moved into the user's office, and let enter customers, enters one there.
        com.google.gson.JsonObject colleague = server.store().get("sys/user", "7d793037a0760186574b0282f2f435e7");
        colleague.addProperty("officeId", "11223344556677889900aabbccddeeff");
        colleague.getAsJsonArray("user_menu").add(new com.google.gson.JsonParser().parse("{permission:'work:customer:shCustomer'}"));
        AppStart.logIn("13800000002", "123456");
        AppStart.addShCustomer("吴先生", "13922224444", "门店");
        AppStart.logIn("13800000001", "123456");
        open();
        assertFalse(rows().contains("吴先生"));
        // The tab 部门.
        assertTrue(AppStart.tap(screen.findViewById(R.id.txt2)));
        assertTrue(AppStart.idleUntil(() -> rows().contains("吴先生")));
        assertTrue(rows().contains("赵先生"));
        assertFalse(rows().contains("钱女士"));
        assertFalse(rows().contains("孙先生"));
        // 筛选's 部门员工 picks two departments; the list holds the customers of those, the seed's 钱女士 of 二手房部.
        AppStart.openFilter(screen.getWindow().getDecorView());
        assertTrue(AppStart.tap(screen.findViewById(R.id.bumen_yuangongshow)));
        Activity picker = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(picker, "二手房部"));
        assertTrue(AppStart.clickRow(picker.findViewById(R.id.recyclerView), "总部"));
        assertTrue(AppStart.clickRow(picker.findViewById(R.id.recyclerView), "二手房部"));
        AppStart.tap(picker.findViewById(R.id.tvConfirm));
        ShadowLooper.idleMainLooper();
        assertEquals("总部,二手房部", ((TextView) screen.findViewById(R.id.bumen_yuangong)).getText().toString());
        AppStart.tap(screen.findViewById(R.id.commit));
        assertTrue(AppStart.idleUntil(() -> rows().contains("钱女士")));
        assertFalse(rows().contains("赵先生"));
        assertFalse(rows().contains("吴先生"));
    }

    @Test
    public void searchingByNameNarrowsMyCustomers() throws Exception {
        AppStart.addShCustomer("吴先生", "13922224444", "门店");
        open();
        assertTrue(rows().contains("吴先生"));
        // The title's search icon opens the search bar; the keyboard's search key submits it.
        AppStart.tap(screen.findViewById(R.id.right_img2));
        ((EditText) screen.findViewById(R.id.search)).setText("吴");
        ((EditText) screen.findViewById(R.id.search)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppStart.idleUntil(() -> !rows().contains("赵先生")));
        assertTrue(rows().contains("吴先生"));
    }

    @Test
    public void theFilterDrawerNarrowsMyCustomersToTheSourcePicked() throws Exception {
        AppStart.addShCustomer("吴先生", "13922224444", "网络");
        open();
        assertTrue(rows().contains("吴先生"));
        AppStart.tap(screen.findViewById(R.id.shaixuan));
        View sources = screen.findViewById(R.id.kehulaiyuan);
        // The filter slides in from the right as the screen is drawn.
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.frame(screen);
            return sources.isShown();
        }));
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(sources, "网络")));
        AppStart.tap(screen.findViewById(R.id.commit));
        assertTrue(AppStart.idleUntil(() -> !rows().contains("赵先生")));
        assertTrue(rows().contains("吴先生"));
    }

    @Test
    public void anAreaPickedAfterOpeningACustomerKeepsTheCustomerListed() throws Exception {
        open();
        assertTrue(AppStart.clickRow(screen.findViewById(R.id.XListView), "赵先生"));
        AppStart.nextScreen();
        // Back from the detail unchanged, the user picks an area in the filter.
        AppStart.openFilter(screen.getWindow().getDecorView());
        AppStart.tap(screen.findViewById(R.id.laiziquyu));
        Intent areas = AppStart.nextScreen();
        shadowOf(screen).receiveResult(areas, 100, new Intent().putExtra("quyu", "(上海)浦东").putExtra("id", "1"));
        assertEquals("(上海)浦东", ((TextView) screen.findViewById(R.id.laiziquyu)).getText().toString());
        assertTrue(rows().contains("赵先生"));
        assertEquals("1", ((TextView) screen.findViewById(R.id.total)).getText().toString());
    }

    @Test
    public void classDropDownNarrowsMyCustomersToTheClassPicked() throws Exception {
        // 求购 makes the customer class C.
        AppStart.addShCustomer("吴先生", "13922224444", "门店");
        open();
        assertTrue(rows().contains("吴先生"));
        AppStart.tap(screen.findViewById(R.id.shijianLi));
        ShadowLooper.idleMainLooper();
        ListView classes = screen.findViewById(R.id.tiaojianlist);
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(classes, "C类")));
        assertTrue(AppStart.idleUntil(() -> !rows().contains("赵先生")));
        assertTrue(rows().contains("吴先生"));
    }

    @Test
    public void aCustomerFollowedUpShowsItsLastFollowUpInItsRow() throws Exception {
        AppStart.addShCustomer("吴先生", "13922224444", "门店");
        open();
        assertTrue(AppStart.clickRow(screen.findViewById(R.id.XListView), "吴先生"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "吴先生"));
        com.cyleto.erp.activity.SubmitFollowActivityTest.writeFollowUp(detail, "客户想看学区房", null);
        String today = RecordStore.now().substring(0, 10);
        open();
        assertTrue(AppStart.idleUntil(() -> String.join("|", rows()).contains("最新维护：" + today)));
        assertTrue(rows().contains("(未维护0天)"));
        assertFalse(String.join("|", rows()).contains("null"));
    }

    @Test
    public void kindDropDownSwitchesToNewHouseCustomers() throws Exception {
        // The company asks for a new-house customer's visit; a customer visited the project added from 新房项目.
        AppStart.seed(server, "sys/office", "{id:'a1b2c3d4e5f60718293a4b5c6d7e8f90',saleCustomerIsContainProVisitInfo:'1'}");
        AppStart.addProject("江景一号", "0.5");
        AppStart.addSaleCustomer("冯女士", "13933334444", "江景一号");
        open();
        AppStart.tap(screen.findViewById(R.id.zhuangtaiLi));
        ShadowLooper.idleMainLooper();
        ListView kinds = screen.findViewById(R.id.tiaojianlist);
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(kinds, "一手客户")));
        assertTrue(AppStart.idleUntil(() -> rows().contains("周女士")));
        assertFalse(rows().contains("赵先生"));
        // The drawer shows the new-house sources under their caption; under 未转介 it shows no other sources, nor their 客户来源.
        View filter = AppStart.openFilter(screen.getWindow().getDecorView());
        assertEquals("全部", AppStart.after(filter, "一手客户来源"));
        assertFalse(AppStart.texts(filter).contains("客户来源"));
        // It shows the new-house boxes, not the second-hand ones nor a name or phone box its request never reads (the title's search gives those), and 购房资格 and 符合条件 once.
        for (int box : new int[]{R.id.ysxiangmu_mingcheng, R.id.yslaifang_kaishishijian, R.id.ysfenxiaoshang, R.id.ysluru_kaishishijian}) {
            assertTrue(screen.findViewById(box).isShown());
        }
        for (int box : new int[]{R.id.khxx, R.id.sjhm, R.id.bianhao, R.id.luru_kaishishijian, R.id.laiziquyu, R.id.yskhxx, R.id.ysyssjhm}) {
            assertFalse(screen.findViewById(box).isShown());
        }
        assertEquals(1, java.util.Collections.frequency(AppStart.texts(filter), "购房资格"));
        assertEquals(1, java.util.Collections.frequency(AppStart.texts(filter), "符合条件"));
        // 重置 / 确定 stand side by side at the drawer's foot.
        View rest = screen.findViewById(R.id.rest);
        assertTrue(AppStart.sideBySide(rest, screen.findViewById(R.id.commit)) && AppStart.stacked(rest));
        // Its 项目名称 narrows the list to the project's customer.
        assertTrue(rows().contains("冯女士"));
        ((EditText) screen.findViewById(R.id.ysxiangmu_mingcheng)).setText("江景");
        AppStart.tap(screen.findViewById(R.id.commit));
        assertTrue(AppStart.idleUntil(() -> !rows().contains("周女士")));
        assertTrue(rows().contains("冯女士"));
    }
}
