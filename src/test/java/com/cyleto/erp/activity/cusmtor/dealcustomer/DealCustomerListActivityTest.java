package com.cyleto.erp.activity.cusmtor.dealcustomer;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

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

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J19: the dealt customers' list, its public pool and its new-house kind. */
@RunWith(RobolectricTestRunner.class)
public class DealCustomerListActivityTest {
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

    /** Seeds a customer of the user's whose deal was closed earlier (label 1), one in the pool, and a new-house one of the user's. */
    private void seedDealtCustomers() {
        AppStart.seed(server, "oa/shCustomer", "{name:'卫先生',sex:'1',label:'1',accordConditionLabels:'',officeId:'11223344556677889900aabbccddeeff',"
                + "owner:{id:'5d41402abc4b2a76b9719d911017c592',name:'王经理'}}");
        AppStart.seed(server, "oa/shCustomer", "{name:'褚先生',sex:'1',label:'1',accordConditionLabels:'',officeId:'11223344556677889900aabbccddeeff'}");
        AppStart.seed(server, "oa/saleCustomer", "{name:'沈女士',sex:'2',label:'1',mainTypeLabel:'符合',officeId:'11223344556677889900aabbccddeeff',"
                + "agent:{id:'5d41402abc4b2a76b9719d911017c592',name:'王经理',status:'1'}}");
    }

    @Test
    public void workTabListsMyDealtCustomersOnly() throws Exception {
        seedDealtCustomers();
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        assertTrue(AppStart.clickWorkEntry(main, "成交客户"));
        Activity screen = AppStart.open(AppStart.nextScreen());
        assertEquals(DealCustomerListActivity.class, screen.getClass());
        ListView list = screen.findViewById(R.id.XListView);
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(list).contains("卫先生")));
        // The row reads the customer's label as its word.
        assertTrue(AppStart.texts(list).contains("成交"));
        assertTrue(AppStart.readable(AppStart.findText(screen.findViewById(R.id.magicIndicator), "客户信息")));
        // The row's 购房资格 badge reads on its tile.
        assertTrue(AppStart.readable(AppStart.findText(list, "不符合购房")));
        // My customer without a deal, and the dealt one in the pool, are not listed.
        assertFalse(AppStart.texts(list).contains("赵先生"));
        assertFalse(AppStart.texts(list).contains("褚先生"));
        // The filter's rows name the lists they turn to; 公开客户 lists the pool's dealt customer.
        View filter = AppStart.openFilter(screen.getWindow().getDecorView());
        assertTrue(AppStart.texts(filter).containsAll(java.util.Arrays.asList("我的客户", "部门客户", "公开客户")));
        // The field 主播 stands under its caption.
        assertTrue(AppStart.above(AppStart.findText(filter, "主播"), screen.findViewById(R.id.etAnchorName)));
        // The second-hand drawer holds no first-hand source; a 购房资格 picked hides the conditions and their caption.
        assertFalse(AppStart.texts(filter).contains("一手客户来源"));
        assertTrue(AppStart.texts(filter).contains("符合条件"));
        assertTrue(AppStart.clickText(screen.findViewById(R.id.zhutileixing), "不符合"));
        assertFalse(AppStart.texts(filter).contains("符合条件"));
        // The pool's row 归属人 is hidden until 公开客户 is chosen.
        assertFalse(AppStart.texts(filter).contains("归属人"));
        assertTrue(AppStart.clickText(filter, "公开客户"));
        assertTrue(AppStart.texts(filter).contains("归属人"));
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(list).contains("褚先生")));
    }

    @Test
    public void theNewHouseKindNarrowsTheDealtCustomers() throws Exception {
        seedDealtCustomers();
        DealCustomerListActivity screen = Robolectric.buildActivity(DealCustomerListActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.XListView);
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(list).contains("卫先生")));
        // The kind drop-down's 一手客户.
        AppStart.tap(screen.findViewById(R.id.zhuangtaiLi));
        ShadowLooper.idleMainLooper();
        ListView kinds = screen.findViewById(R.id.tiaojianlist);
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(kinds, "一手客户")));
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(list).contains("沈女士")));
        assertTrue(AppStart.readable(AppStart.findText(list, "符合购房")));
        assertFalse(AppStart.texts(list).contains("卫先生"));
        assertFalse(AppStart.texts(list).contains("周女士"));
        // Its 未维护天数 drop-down lists the days as the second-hand one does.
        AppStart.tap(screen.findViewById(R.id.yixiangLi));
        ShadowLooper.idleMainLooper();
        assertTrue(AppStart.texts(kinds).contains("3天以上"));
        AppStart.tap(screen.findViewById(R.id.close));
        // The drawer names the new-house sources; under 未转介 it shows no other sources, nor their 客户来源.
        View filter = AppStart.openFilter(screen.getWindow().getDecorView());
        assertEquals("全部", AppStart.after(filter, "一手客户来源"));
        assertFalse(AppStart.texts(filter).contains("客户来源"));
        // It shows the new-house boxes, not the second-hand ones, and 购房资格 once.
        assertTrue(screen.findViewById(R.id.ysxiangmu_mingcheng).isShown());
        assertFalse(screen.findViewById(R.id.khxx).isShown());
        assertFalse(screen.findViewById(R.id.yskhxx).isShown());
        assertEquals(1, java.util.Collections.frequency(AppStart.texts(filter), "购房资格"));
        // 重置 / 确定 stand side by side at the drawer's foot.
        View rest = screen.findViewById(R.id.rest);
        assertTrue(AppStart.sideBySide(rest, screen.findViewById(R.id.commit)) && AppStart.stacked(rest));
    }
}
