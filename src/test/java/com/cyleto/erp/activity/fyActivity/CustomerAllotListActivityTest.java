/*
 * Drives the batch-allot screen through Robolectric against a local backend that each test starts
 * fresh and logs into as one account. Each path opens a list screen, taps its batch button, takes
 * the next started intent as the allot screen, checks rows, taps 分配 and then works the colleague
 * picker opened from it. In the picker, a search by name and a tap on the matching row close the
 * allot screen. The outcome is read back from the backend's store by record path and id. The
 * helpers are static and non-private, so they can be called from outside this class without an
 * instance.
 */
package com.cyleto.erp.activity.fyActivity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.cyleto.erp.activity.Housing.HousingListActivity;
import com.cyleto.erp.activity.NewSearchDeptUserActivity;
import com.cyleto.erp.activity.cusmtor.newcustomer.CustomerListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J17: batch-assigning the department's houses, and the customers of the customer list, to a colleague. */
@RunWith(RobolectricTestRunner.class)
public class CustomerAllotListActivityTest {
    /**
     * The user id each test expects the store to hold as the new owner once 李经纪 is picked in the
     * colleague picker.
     */
    static final String AGENT = "7d793037a0760186574b0282f2f435e7";
    /**
     * Started in setUp and stopped in tearDown, so no test sees records another test wrote.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // The backend is up before the login runs, so every test begins as the same account.
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        // Pending main-looper tasks run while the backend still answers, before it is stopped.
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    /** Clicks the row of a list showing the text. */
    static boolean clickRow(RecyclerView rows, String text) {
        // Only the children the RecyclerView currently has laid out are scanned, so a row not yet
        // bound is not found and false comes back; callers wrap this in idleUntil to retry.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppStart.texts(rows.getChildAt(i)).contains(text)) {
                // The first row whose texts contain the text decides the result; later matches are
                // never tried, and whatever tap reports is returned.
                return AppStart.tap(rows.getChildAt(i));
            }
        }
        return false;
    }

    /** Checks the person of that name in the colleague picker the allot screen opened, and waits for the screen to close. */
    static void pick(android.app.Activity allot, String person) throws Exception {
        // The cast assumes the last started intent is the picker; any other screen fails here with
        // a ClassCastException.
        NewSearchDeptUserActivity picker = (NewSearchDeptUserActivity) AppStart.open(AppStart.nextScreen());
        EditText name = picker.findViewById(R.id.et);
        name.setText(person);
        // The search is submitted through the IME search action, as the keyboard's search key
        // would send it.
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final RecyclerView people = picker.findViewById(R.id.recyclerView);
        // Polled while the looper idles, because the matching row appears only once the search
        // results are in the list.
        assertTrue(AppStart.idleUntil(() -> clickRow(people, person)));
        // Callers read the store only after this returns, so the allot screen must have finished
        // first.
        assertTrue(AppStart.idleUntil(allot::isFinishing));
    }

    /** The head of an office hands all its new-house customers, the one named among them, to the colleague named: 客户列表 → 一手客户 → 部门 → 批量分配. */
    public static void allotSaleCustomers(String customer, String person) throws Exception {
        // setup() runs the activity through create, start and resume, so its first load begins at
        // once.
        CustomerListActivity list = Robolectric.buildActivity(CustomerListActivity.class).setup().get();
        AppStart.tap(list.findViewById(R.id.zhuangtaiLi));
        ShadowLooper.idleMainLooper();
        // The kind options may not be laid out yet, so the tap on 一手客户 is retried until it lands.
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(list.findViewById(R.id.tiaojianlist), "一手客户")));
        ShadowLooper.idleMainLooper();
        AppStart.tap(list.findViewById(R.id.txt2));
        // Waits for both the fenpei button and the named customer's row, so the allot screen opens
        // with that customer among its rows.
        assertTrue(AppStart.idleUntil(() -> list.findViewById(R.id.fenpei).isShown() && AppStart.texts(list.findViewById(R.id.XListView)).contains(customer)));
        AppStart.tap(list.findViewById(R.id.fenpei));
        CustomerAllotListActivity allot = (CustomerAllotListActivity) AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(allot, customer));
        // quanxuan checks every row; idling lets the check state apply before 分配 is tapped.
        AppStart.tap(allot.findViewById(R.id.quanxuan));
        ShadowLooper.idleMainLooper();
        AppStart.tap(allot.findViewById(R.id.allot));
        pick(allot, person);
    }

    @Test
    public void assignsTheCheckedHousesToTheChosenColleague() throws Exception {
        // The department tab of the house list, as the house map opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HousingListActivity.class);
        intent.putExtra("type", 4);
        intent.putExtra("officeId", "ffeeddccbbaa00998877665544332211");
        HousingListActivity list = Robolectric.buildActivity(HousingListActivity.class, intent).setup().get();
        final View batch = list.findViewById(R.id.piliang_fenpei);
        // The batch button is polled because it becomes visible only after the list's data
        // arrives.
        assertTrue(AppStart.idleUntil(() -> batch.getVisibility() == View.VISIBLE));
        AppStart.tap(batch);
        CustomerAllotListActivity allot = (CustomerAllotListActivity) AppStart.open(AppStart.nextScreen());
        // Its title bar heads the houses to assign.
        assertTrue(AppStart.barsAboveList(allot, R.id.list));
        // No blank band stands under the title bar, nor a stray image between the list and 分配.
        assertTrue(!allot.findViewById(R.id.title).isShown());
        assertTrue(!allot.findViewById(R.id.right_img).isShown());
        // 全选 is found by its text anywhere in the window rather than by id.
        assertTrue(AppStart.clickText(allot.getWindow().getDecorView(), "全选"));
        ShadowLooper.idleMainLooper();
        // The count of the checked houses stands after its caption.
        assertEquals("2", AppStart.after(allot.getWindow().getDecorView(), "已选择"));
        AppStart.tap(allot.findViewById(R.id.allot));
        // Unlike pick, this path first checks that the next intent targets the picker class and
        // only then opens it.
        Intent pick = AppStart.nextScreen();
        assertEquals(NewSearchDeptUserActivity.class.getName(), pick.getComponent().getClassName());
        NewSearchDeptUserActivity picker = (NewSearchDeptUserActivity) AppStart.open(pick);
        EditText name = picker.findViewById(R.id.et);
        name.setText("李经纪");
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final RecyclerView people = picker.findViewById(R.id.recyclerView);
        assertTrue(AppStart.idleUntil(() -> clickRow(people, "李经纪")));
        assertTrue(AppStart.idleUntil(allot::isFinishing));
        boolean told = false;
        // Every toast shown is searched, and only through its view's texts, so a toast without a
        // view never sets told.
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            told |= toast.getView() != null && AppStart.texts(toast.getView()).contains("分配房源成功");
        }
        assertTrue(told);
        // The result code the allot screen set before finishing is asserted as 500.
        assertEquals(500, shadowOf(allot).getResultCode());
        // Each house record's flat ownerUserId field must now equal AGENT.
        assertEquals(AGENT, server.store().get("oa/shHouse", "2c3d4e5f60718293a4b5c6d7e8f90123").get("ownerUserId").getAsString());
        assertEquals(AGENT, server.store().get("oa/shHouse", "3d4e5f60718293a4b5c6d7e8f9012345").get("ownerUserId").getAsString());
    }

    @Test
    public void assignsTheCheckedCustomersOfTheCustomerListToTheChosenColleague() throws Exception {
        // 王经理 heads his office; the department tab refuses anyone else.
        CustomerListActivity list = Robolectric.buildActivity(CustomerListActivity.class).setup().get();
        final ListView rows = list.findViewById(R.id.XListView);
        // The list counts as loaded once 赵先生 appears among its rows.
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(rows).contains("赵先生")));
        // 分配 is offered on the department tab.
        AppStart.tap(list.findViewById(R.id.txt2));
        assertTrue(AppStart.idleUntil(() -> list.findViewById(R.id.fenpei).isShown()));
        AppStart.tap(list.findViewById(R.id.fenpei));
        CustomerAllotListActivity allot = (CustomerAllotListActivity) AppStart.open(AppStart.nextScreen());
        // Tapping 分配 with nothing checked only shows a toast and opens no picker.
        AppStart.tap(allot.findViewById(R.id.allot));
        assertEquals("请选中要分配的客户", ShadowToast.getTextOfLatestToast());

        AppStart.tap(allot.findViewById(R.id.quanxuan));
        ShadowLooper.idleMainLooper();
        AppStart.tap(allot.findViewById(R.id.allot));
        pick(allot, "李经纪");
        assertEquals("分配成功", ShadowToast.getTextOfLatestToast());
        // Here the owner is a nested object whose id is compared, unlike the house's flat
        // ownerUserId.
        assertEquals(AGENT, server.store().get("oa/shCustomer", "6a7b8c9d0e1f20314253647586970a1b").getAsJsonObject("owner").get("id").getAsString());
    }
}
