/*
 * One Robolectric test that seeds a transfer of a stored second-hand customer to the logged-in
 * user and then follows the path a user takes to reach it. The test switches the customer list to
 * 一手客户, applies the shizhuanjie filter and finds the referred customer's row. It then opens that
 * row's detail and dials the customer's number from the call dialog. A backend is started for each
 * test and stopped after the main looper is drained.
 */
package com.cyleto.erp.activity.cusmtor.newcustomer.detail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.cyleto.erp.activity.cusmtor.newcustomer.CustomerListActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J22: a second-hand customer referred to the user, opened from the new-house customers' referral filter, and called. */
@RunWith(RobolectricTestRunner.class)
public class NewZJCustomerDetailActivityTest {
    /**
     * Started in setUp and stopped in tearDown; the test reads its store for the customer and its
     * seeded transfer.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        // Logs in after the backend is up, because the login goes through it.
        AppStart.logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        // Runs queued work while the backend is still up, and only then stops it.
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    @Test
    public void aCustomerReferredToMeOpensFromTheReferralFilterAndIsCalled() throws Exception {
        // Reads a customer already present in the backend's store; the transfer embeds it whole as
        // JSON.
        JsonObject customer = server.store().get("oa/shCustomer", "7b8c9d0e1f20314253647586970a1b2c");
        // A transfer from 李经纪 to 王经理 with statusText 已接收, so that the referral filter can list it.
        JsonObject referral = AppStart.seed(server, "oa/customerTransfer", "{customerId:'7b8c9d0e1f20314253647586970a1b2c',customer:" + customer
                + ",fromUser:'7d793037a0760186574b0282f2f435e7',fromUserName:'李经纪',toUser:'5d41402abc4b2a76b9719d911017c592',toUserName:'王经理',status:'2',statusText:'已接收'}");
        CustomerListActivity list = Robolectric.buildActivity(CustomerListActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.XListView);
        // Waits for the list's first load before the kind changes, so later row texts come from
        // the new query.
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(rows).contains("赵先生")));
        AppStart.tap(list.findViewById(R.id.zhuangtaiLi));
        ShadowLooper.idleMainLooper();
        ListView kinds = list.findViewById(R.id.tiaojianlist);
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(kinds, "一手客户")));
        // 周女士 showing marks the switch to 一手客户 as loaded.
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(rows).contains("周女士")));
        AppStart.tap(list.findViewById(R.id.shaixuan));
        // The filter slides in from the right as the screen is drawn.
        assertTrue(AppStart.idleUntil(() -> {
            // Each retry draws a frame so the filter's slide-in animation moves on until
            // shizhuanjie is shown.
            AppStart.frame(list);
            return list.findViewById(R.id.shizhuanjie).isShown();
        }));
        AppStart.tap(list.findViewById(R.id.shizhuanjie));
        AppStart.tap(list.findViewById(R.id.commit));
        AppStart.still(rows);
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(rows).contains("钱女士")));
        // The referrer's name stands right after the 转介人： caption in the row.
        assertEquals("李经纪", AppStart.after(rows, "转介人："));
        assertTrue(AppStart.clickRow(rows, "钱女士"));
        Intent next = AppStart.nextScreen();
        assertEquals(NewZJCustomerDetailActivity.class.getName(), next.getComponent().getClassName());
        // The row opens NewZJCustomerDetailActivity and carries the transfer's id as
        // customerTransferId.
        assertEquals(RecordStore.str(referral, "id"), next.getStringExtra("customerTransferId"));
        Activity detail = AppStart.open(next);
        assertTrue(AppStart.shows(detail, "钱女士"));
        // The detail shows the customer's class label in the bq view.
        assertEquals("B类", ((android.widget.TextView) detail.findViewById(R.id.bq)).getText().toString());
        AppStart.tap(detail.findViewById(R.id.bddh));
        // Waits until the CallPhoneDialog covers the whole screen before its layout is checked.
        assertTrue(AppStart.idleUntil(() -> AppStart.spansScreen(detail, com.cyleto.erp.view.CallPhoneDialog.class)));
        // The number to dial is read from the stored customer, not typed into the test.
        String phone = RecordStore.str(customer, "phone");
        // Each number's caption stands above it, and 取消 under the numbers.
        View call = com.cyleto.erp.view.CallPhoneDialog.getInstance(detail).getWindow().getDecorView();
        assertTrue(AppStart.above(AppStart.findText(call, "联系号码1:"), AppStart.findText(call, phone)));
        assertTrue(AppStart.above(AppStart.findText(call, phone), AppStart.findText(call, "取消")));
        // Clicking the number opens the dialer with a tel: URI for it, as the next lines check.
        assertTrue(AppStart.idleUntil(() -> AppStart.clickInDialog(phone)));
        Intent dial = AppStart.nextScreen();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone, dial.getDataString());
    }
}
