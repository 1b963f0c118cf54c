/*
 * Exercises a second-hand customer's detail screen: dialing its numbers directly or through a
 * bound business number, its follow-up and viewing tabs, claiming a customer from the public pool
 * and returning a recommended one to it. Each test prepares the backend with AppStart.seed or by
 * driving other screens through their tests' helpers, reaches the detail by clicking a list row,
 * and checks both what the screen shows and what the backend's store holds. Dialing is checked on
 * the ACTION_DIAL intent taken from nextScreen. claim is public and static, so other test classes
 * can take a pool customer before their own steps.
 */
package com.cyleto.erp.activity.cusmtor.newcustomer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.NewMainActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.activity.NewSendDaikanActivityTest;
import com.cyleto.erp.activity.SubmitFollowActivityTest;
import com.cyleto.erp.view.CallBusinessPhoneDialog;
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

/** J22: a second-hand customer's detail, claiming one from the public pool, and returning a recommended one to it. */
@RunWith(RobolectricTestRunner.class)
public class NewShCustomerDetailActivityTest {
    /**
     * Id of the pool customer 孙先生, used to read the record back after it is claimed.
     */
    private static final String POOL_CUSTOMER = "8c9d0e1f20314253647586970a1b2c3d";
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

    @Test
    public void callingMyCustomerDialsTheNumberPickedFromItsNumbers() throws Exception {
        // Built directly, the list opens on the user's own customers, where 赵先生 is listed.
        CustomerListActivity list = Robolectric.buildActivity(CustomerListActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.XListView);
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(rows, "赵先生")));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "赵先生"));
        // A second-hand customer shows no new-house visit block and no 转二手.
        assertTrue(!AppStart.texts(detail.getWindow().getDecorView()).contains("项目名称："));
        assertTrue(!detail.findViewById(R.id.flChange).isShown());
        AppStart.tap(detail.findViewById(R.id.bddh));
        // The phone button offers the customer's numbers; the one clicked goes into an ACTION_DIAL
        // intent, which opens the dialer with that number.
        assertTrue(AppStart.idleUntil(() -> AppStart.clickInDialog("13911110001")));
        Intent dial = AppStart.nextScreen();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13911110001", dial.getDataString());
    }

    @Test
    public void myProtectedCustomerIsCalledThroughTheBusinessNumberBoundToItsPhone() throws Exception {
        // With business numbers enabled for the company and 赵先生 marked personal, the call goes
        // through a bound number instead of a direct dial.
        AppStart.seed(server, "sys/office", "{id:'a1b2c3d4e5f60718293a4b5c6d7e8f90',isEnableBusinessNumber:'1'}");
        AppStart.seed(server, "oa/shCustomer", "{id:'6a7b8c9d0e1f20314253647586970a1b',personal:'1'}");
        CustomerListActivity list = Robolectric.buildActivity(CustomerListActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.XListView);
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(rows, "赵先生")));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "赵先生"));
        AppStart.tap(detail.findViewById(R.id.bddh));
        assertTrue(AppStart.idleUntil(() -> CallBusinessPhoneDialog.getInstance(detail).isShowing()));
        // The binding is created once the dialog opens; its linkman is the customer's real number
        // and its virtualMobile is what gets dialed.
        JsonObject binding = server.store().all("om/callBindRecord").get(0);
        assertEquals("13911110001", RecordStore.str(binding, "linkman"));
        String masked = RecordStore.str(binding, "virtualMobile");
        // The dialog lists the virtual number, and the dial intent carries it instead of the
        // customer's own number.
        assertTrue(AppStart.clickInDialog(masked));
        Intent dial = AppStart.nextScreen();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + masked, dial.getDataString());
    }

    @Test
    public void theDetailsTabsListTheCustomersOwnFollowUpsAndViewings() throws Exception {
        // A follow-up for another customer is written first, so 共计1条维护记录 on 赵先生's detail shows
        // other customers' records are left out.
        Activity other = AppStart.addShCustomer("褚客户", "13911115551", "门店");
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(other.findViewById(R.id.XListView), "褚客户")));
        SubmitFollowActivityTest.writeFollowUp(AppStart.open(AppStart.nextScreen()), "另一位客户的维护", null);
        NewSendDaikanActivityTest.startViewingOf("阳光花园3栋1单元101", "翠湖苑8栋2单元1202");
        CustomerListActivity list = Robolectric.buildActivity(CustomerListActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.XListView);
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(rows, "赵先生")));
        Intent zhao = AppStart.nextScreen();
        SubmitFollowActivityTest.writeFollowUp(AppStart.open(zhao), "客户想看学区房", null);
        // The same intent opens a fresh detail, which loads with the follow-up just written.
        Activity detail = AppStart.open(zhao);
        assertTrue(AppStart.shows(detail, "共计1条维护记录"));
        assertTrue(AppStart.shows(detail, "维护人: 王经理"));
        assertTrue(AppStart.clickRow(detail.getWindow().getDecorView(), "带看记录"));
        assertTrue(AppStart.shows(detail, "共计1条带看记录"));
    }

    @Test
    public void claimingAPoolCustomerMakesItMine() throws Exception {
        claim("孙先生");
        JsonObject claimed = server.store().get("oa/shCustomer", POOL_CUSTOMER);
        assertEquals("5d41402abc4b2a76b9719d911017c592", RecordStore.str(claimed.getAsJsonObject("owner"), "id"));
        // Picking A in claim stores customerType "1", and the owner becomes the logged-in user.
        assertEquals("1", RecordStore.str(claimed, "customerType"));
    }

    /** Claims (抢占) the customer of the customer list's 公开客户 from its detail, as an A customer; returns once it is claimed. */
    public static void claim(String name) throws Exception {
        CustomerListActivity list = Robolectric.buildActivity(CustomerListActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.XListView);
        // Waits for the first load of own customers before switching to 公共, so that load cannot
        // overwrite the pool's rows.
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(rows).contains("赵先生")));
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "公共"));
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(rows, name)));
        Intent next = AppStart.nextScreen();
        // Pool rows open the detail with customerType 2; the default 0 would show the extra was
        // missing.
        assertEquals(2, next.getIntExtra("customerType", 0));
        Activity detail = AppStart.open(next);
        assertTrue(AppStart.shows(detail, name));
        // Its greyed 拨打电话 stays readable on its tile.
        assertTrue(AppStart.readable(AppStart.findText(detail.getWindow().getDecorView(), "拨打电话")));
        AppStart.tap(detail.findViewById(R.id.qiangzhan));
        // The type choices come from the dictionary the click asks for.
        assertTrue(AppStart.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof SelectLabelDialog));
        Dialog dialog = ShadowDialog.getLatestDialog();
        View types = dialog.getWindow().getDecorView();
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(types, "A")));
        // Class D (其他) is not offered.
        assertTrue(!AppStart.texts(types).contains("其他"));
        ShadowLooper.idleMainLooper();
        AppStart.tap(dialog.findViewById(R.id.tvConfirm));
        // The success toast is checked through the texts of its view, and the wait lasts until
        // that toast appears.
        assertTrue(AppStart.idleUntil(() -> ShadowToast.getLatestToast() != null
                && AppStart.texts(ShadowToast.getLatestToast().getView()).contains("抢占客户成功")));
    }

    @Test
    public void returningMyRecommendedCustomerPutsItBackInThePool() throws Exception {
        // seed returns the stored record, whose id is used below to read it back after the return.
        JsonObject customer = AppStart.seed(server, "oa/shCustomer", "{name:'钱推荐',sex:'1',phone:'13911116662',source:'13',customerStatus:'2',"
                + "officeId:'11223344556677889900aabbccddeeff',owner:{id:'5d41402abc4b2a76b9719d911017c592',name:'王经理',status:'1'}}");
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        assertTrue(AppStart.clickWorkEntry(main, "推荐客户"));
        Activity list = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(list, "钱推荐"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "钱推荐"));
        Intent next = AppStart.nextScreen();
        // Opened from the recommend list, the detail gets isRecommend, and only then is flReturn
        // checked as visible.
        assertTrue(next.getBooleanExtra("isRecommend", false));
        Activity detail = AppStart.open(next);
        assertTrue(AppStart.shows(detail, "钱推荐"));
        View back = detail.findViewById(R.id.flReturn);
        assertEquals(View.VISIBLE, back.getVisibility());
        AppStart.tap(back);
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etInput)).setText("客户不再找房");
        AppStart.tap(dialog.findViewById(R.id.tvConfirm));
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject returned = server.store().get("oa/shCustomer", RecordStore.str(customer, "id"));
        // Back in the pool, the record has no owner field at all.
        assertTrue(!returned.has("owner"));
        assertEquals("客户不再找房", RecordStore.str(returned, "remarks"));
    }
}
