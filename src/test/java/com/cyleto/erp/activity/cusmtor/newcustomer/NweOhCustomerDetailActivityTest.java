/*
 * Robolectric tests that drive the new-house customer detail screen against a local backend
 * started for each test. setUp seeds one sale customer with an agent, logs in and opens the detail
 * with the extras the recommended list passes. Each test then acts on that detail, or changes the
 * seeded customer object and reopens the detail with the same intent. Results are checked in the
 * backend's record store, in toasts and in the intent of the next screen. tearDown drains the main
 * looper before it stops the server.
 */
package com.cyleto.erp.activity.cusmtor.newcustomer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.activity.SubmitFollowActivityTest;
import com.cyleto.erp.view.CallBusinessPhoneDialog;
import com.cyleto.erp.view.SelectLabelDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J22: a recommended new-house customer's detail: return it to the pool, or convert it to second-hand. */
@RunWith(RobolectricTestRunner.class)
public class NweOhCustomerDetailActivityTest {
    /**
     * Started fresh in setUp and stopped in tearDown; tests read its record store to see what the
     * screens saved.
     */
    private BackendServer server;
    /**
     * The seeded sale customer as the seed call returns it; its id opens the detail and finds the
     * record again after each action.
     */
    private JsonObject customer;
    /**
     * The detail opened in setUp; tests tap on it or reuse its intent to open a fresh copy.
     */
    private Activity detail;

    @Before
    public void setUp() throws Exception {
        // Started first, because the seed and the login below both go through it.
        server = AppStart.startBackend();
        // The agent's id here is the id later asserted as the converted customer's owner and as
        // the claimed customer's agent.
        customer = AppStart.seed(server, "oa/saleCustomer", "{name:'蒋女士',sex:'2',phone:'13955556666',customerStatus:'2',mainTypeLabel:'符合',saleUnit:{name:'阳光花园'},distributor:{},"
                + "officeId:'11223344556677889900aabbccddeeff',agent:{id:'5d41402abc4b2a76b9719d911017c592',name:'王经理',status:'1'}}");
        AppStart.logIn("13800000001", "123456");
        // Opened as the recommended customers' list opens a row.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NweOhCustomerDetailActivity.class);
        // The id comes from the seeded record, so the detail loads this customer and no other.
        intent.putExtra("id", RecordStore.str(customer, "id"));
        intent.putExtra("type", 3);
        intent.putExtra("customertype", "2");
        intent.putExtra("tag", "kehu");
        intent.putExtra("booleanKey", true);
        // setup() takes the activity through create, start and resume to a visible state, so its
        // first load has already been requested.
        detail = Robolectric.buildActivity(NweOhCustomerDetailActivity.class, intent).setup().get();
        // Confirms the customer's name has loaded before any test acts on the screen.
        assertTrue(AppStart.shows(detail, "蒋女士"));
    }

    @After
    public void tearDown() {
        // Runs work still queued by the test while the backend can answer it, and only then stops
        // the server.
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    @Test
    public void theDetailsTabsListTheCustomersOwnFollowUpsViewingsAndVisits() throws Exception {
        AppStart.addProject("江景一号", "100");
        AppStart.addDistributor(server, "宏达分销", null);
        // The viewing and the visit are recorded from this customer's detail, so both belong to
        // it.
        SubmitFollowActivityTest.recordViewing(detail, "江景一号");
        SubmitFollowActivityTest.registerVisit(detail, "江景一号", "宏达分销");
        // A follow-up written on a different customer; the counts below must leave it out.
        SubmitFollowActivityTest.writeFollowUp(SubmitFollowActivityTest.newHouseDetail(server, "韩女士", "13955557777"), "另一位客户的维护", null);
        // The detail opened again, now that the customer has them.
        Activity again = Robolectric.buildActivity(NweOhCustomerDetailActivity.class, detail.getIntent()).setup().get();
        assertTrue(AppStart.shows(again, "共计2条维护记录"));
        // Each tab is switched by clicking its row label, and each shows its own count line.
        assertTrue(AppStart.clickRow(again.getWindow().getDecorView(), "带看记录"));
        assertTrue(AppStart.shows(again, "共计1条带看记录"));
        assertTrue(AppStart.shows(again, "江景一号"));
        assertTrue(AppStart.clickRow(again.getWindow().getDecorView(), "来访记录"));
        assertTrue(AppStart.shows(again, "共计1条数据"));
        // The visit row names both the distributor picked at registration and the customer's
        // agent.
        assertTrue(AppStart.texts(again.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("宏达分销", "王经理")));
    }

    @Test
    public void callingDialsTheCustomersNumber() throws Exception {
        // The call label must be readable on screen, not only present, before the button is
        // tapped.
        assertTrue(AppStart.readable(AppStart.findText(detail.getWindow().getDecorView(), "拨打电话")));
        AppStart.tap(detail.findViewById(R.id.bddh));
        // idleUntil retries until the dialog lists the customer's number and the click on it
        // succeeds.
        assertTrue(AppStart.idleUntil(() -> AppStart.clickInDialog("13955556666")));
        Intent dial = AppStart.nextScreen();
        // Picking the number opens the dialer with a tel: URI instead of placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13955556666", dial.getDataString());
    }

    @Test
    public void aProtectedCustomerIsCalledThroughTheBusinessNumberBoundToItsPhone() throws Exception {
        AppStart.seed(server, "sys/office", "{id:'a1b2c3d4e5f60718293a4b5c6d7e8f90',isEnableBusinessNumber:'1'}");
        // Set on the customer object before the detail is reopened, so the new instance loads the
        // customer with this value.
        customer.addProperty("propertyValue", "1");
        Activity again = Robolectric.buildActivity(NweOhCustomerDetailActivity.class, detail.getIntent()).setup().get();
        assertTrue(AppStart.shows(again, "蒋女士"));
        AppStart.tap(again.findViewById(R.id.bddh));
        // With business numbers enabled, the tap shows CallBusinessPhoneDialog instead of the
        // plain number list.
        assertTrue(AppStart.idleUntil(() -> CallBusinessPhoneDialog.getInstance(again).isShowing()));
        // The binding the tap created: linkman holds the customer's own phone, virtualMobile the
        // number that is offered and dialled.
        JsonObject binding = server.store().all("om/callBindRecord").get(0);
        assertEquals("13955556666", RecordStore.str(binding, "linkman"));
        String masked = RecordStore.str(binding, "virtualMobile");
        assertTrue(AppStart.clickInDialog(masked));
        assertEquals("tel:" + masked, AppStart.nextScreen().getDataString());
    }

    @Test
    public void convertingMakesItASecondHandCustomer() throws Exception {
        // The conversion button carries the 转二手 label.
        assertEquals("转二手", ((TextView) detail.findViewById(R.id.flChange)).getText().toString());
        assertTrue(AppStart.tap(detail.findViewById(R.id.flChange)));
        assertTrue(AppStart.clickInDialog("确定"));
        // The detail closes itself once the conversion is submitted.
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The sale record is removed and a second-hand record takes its place under the agent as
        // owner.
        assertNull(server.store().get("oa/saleCustomer", RecordStore.str(customer, "id")));
        JsonObject sh = server.store().all("oa/shCustomer").get(0);
        assertEquals("蒋女士", RecordStore.str(sh, "name"));
        assertEquals("5d41402abc4b2a76b9719d911017c592", RecordStore.str(sh.getAsJsonObject("owner"), "id"));
        // The converted customer's second-hand detail offers its number to call.
        UIHelper.startShCustomerDetail(detail, RecordStore.str(sh, "id"), 3, "蒋女士", false);
        Activity shDetail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(shDetail, "蒋女士"));
        AppStart.tap(shDetail.findViewById(R.id.bddh));
        assertTrue(AppStart.idleUntil(() -> AppStart.clickInDialog("13955556666")));
        assertEquals("tel:13955556666", AppStart.nextScreen().getDataString());
    }

    @Test
    public void claimingAPoolCustomerOfTheNewHouseListMakesItMine() throws Exception {
        // Sent back to the pool (退回) from its detail.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.flReturn).getVisibility());
        // Returning the customer opens a dialog with a reason field and a confirm button.
        assertTrue(AppStart.tap(detail.findViewById(R.id.flReturn)));
        ShadowLooper.idleMainLooper();
        android.app.Dialog returning = ShadowDialog.getLatestDialog();
        ((EditText) returning.findViewById(R.id.etInput)).setText("客户已另购");
        AppStart.tap(returning.findViewById(R.id.tvConfirm));
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The reason typed in the dialog is stored as the record's remarks.
        assertEquals("客户已另购", RecordStore.str(server.store().get("oa/saleCustomer", RecordStore.str(customer, "id")), "remarks"));
        CustomerListActivity list = Robolectric.buildActivity(CustomerListActivity.class).setup().get();
        // The status filter is switched to 一手客户 first, then the 公共 tab lists the pool.
        AppStart.tap(list.findViewById(R.id.zhuangtaiLi));
        ShadowLooper.idleMainLooper();
        ListView kinds = list.findViewById(R.id.tiaojianlist);
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(kinds, "一手客户")));
        ListView rows = list.findViewById(R.id.XListView);
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "公共"));
        // Waits until the returned customer appears among the pool rows.
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(rows).contains("蒋女士")));
        assertTrue(AppStart.clickRow(rows, "蒋女士"));
        Activity pooledDetail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(pooledDetail, "蒋女士"));
        // Tapping qiangzhan asks for a class through a SelectLabelDialog before the claim is sent.
        AppStart.tap(pooledDetail.findViewById(R.id.qiangzhan));
        assertTrue(AppStart.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof SelectLabelDialog));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        View types = dialog.getWindow().getDecorView();
        // Class A is picked; idleUntil retries until the class labels have loaded.
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(types, "A")));
        // Class D (其他) is not offered.
        assertTrue(!AppStart.texts(types).contains("其他"));
        ShadowLooper.idleMainLooper();
        AppStart.tap(dialog.findViewById(R.id.tvConfirm));
        assertTrue(AppStart.idleUntil(() -> ShadowToast.showedToast("抢占客户成功")));
        JsonObject claimed = server.store().get("oa/saleCustomer", RecordStore.str(customer, "id"));
        // After the claim, the record's agent is the logged-in user again and its customerType is
        // "1".
        assertEquals("5d41402abc4b2a76b9719d911017c592", RecordStore.str(claimed.getAsJsonObject("agent"), "id"));
        assertEquals("1", RecordStore.str(claimed, "customerType"));
    }

    @Test
    public void aGroupCustomersMemberCanBeConvertedButNotReturned() throws Exception {
        // groupCustomer is added to the customer object, and the detail is reopened so that it
        // reads the new value.
        customer.add("groupCustomer", new JsonParser().parse("{id:'0a1b2c3d4e5f60718293a4b5c6d7e8f9'}"));
        Activity again = Robolectric.buildActivity(NweOhCustomerDetailActivity.class, detail.getIntent()).setup().get();
        assertTrue(AppStart.shows(again, "蒋女士"));
        assertEquals(View.VISIBLE, again.findViewById(R.id.flChange).getVisibility());
        // For a group customer's member, conversion stays available and return is hidden.
        assertEquals(View.GONE, again.findViewById(R.id.flReturn).getVisibility());
    }
}
