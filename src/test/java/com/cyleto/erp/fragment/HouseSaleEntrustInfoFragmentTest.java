package com.cyleto.erp.fragment;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.cyleto.erp.activity.HouseDetailActivity;
import com.cyleto.erp.activity.HouseDetailActivityTest;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J13: the entrust tab of a house detail asks for the key entrust and the sale entrust, each with its photos. */
@RunWith(RobolectricTestRunner.class)
public class HouseSaleEntrustInfoFragmentTest {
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

    private View entrustTab() throws Exception {
        HouseDetailActivity detail = HouseDetailActivityTest.openDetail("0");
        View tab = HouseDetailActivityTest.tab(detail, "委托信息", HouseSaleEntrustInfoFragment.class);
        assertTrue(AppStart.idleUntil(() -> tab.findViewById(R.id.tvApprovalKeyUser).isShown()));
        return tab;
    }

    @Test
    public void aKeyEntrustNeedsItsReceiptThenGoesIntoApprovalAndIsNotAskedTwice() throws Exception {
        View tab = entrustTab();
        tab.findViewById(R.id.tvApprovalKeyUser).performClick();
        Activity form = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(form, "普通钥匙"));
        assertTrue(AppStart.clickRow(form.getWindow().getDecorView(), "普通钥匙"));
        form.findViewById(R.id.tvSelectKeyAddress).performClick();
        Activity picker = AppStart.open(AppStart.nextScreen());
        final RecyclerView places = picker.findViewById(R.id.recyclerView);
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(places, "中关村门店钥匙柜")));
        ShadowLooper.idleMainLooper();
        form.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请选择钥匙收据", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().all("oa/shHouseKeyuserChange").isEmpty());

        ShadowLooper.idleMainLooper();
        AppStart.addPicture(form, 0);
        form.findViewById(R.id.tvSubmit).performClick();
        assertTrue(AppStart.idleUntil(form::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject apply = server.store().all("oa/shHouseKeyuserChange").get(0);
        assertEquals("6b5a4c3d2e1f00112233445566778899", RecordStore.str(apply, "keyManagerId"));
        assertEquals("1", RecordStore.str(apply, "keyType"));
        assertTrue(RecordStore.str(apply, "changeKeyReceipt").startsWith("/userfiles/"));
        assertEquals(RecordStore.AUDITING, RecordStore.str(apply, "status"));

        // The detail reloads the house; once it is back, a second application is refused.
        assertTrue(AppStart.idleUntil(() -> tab.findViewById(R.id.tvApprovalKeyUser).performClick()
                && "该房源已存在申请钥匙委托,不能重复申请".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aSaleEntrustNeedsItsIdDeedAndLetterPhotosThenStartsItsProcess() throws Exception {
        // The head of the user's office approves it.
        AppStart.seed(server, "sys/user", "{id:'5d41402abc4b2a76b9719d911017c592',masterOffices:'true'}");
        View tab = entrustTab();
        tab.findViewById(R.id.tvApprovalSaleEntrust).performClick();
        Activity form = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(form, "编号：SH0001"));
        // The deed and the entrust letter, without the ID card.
        AppStart.addPicture(form, 2);
        AppStart.addPicture(form, 1);
        // As the date picker writes the entrust's end.
        ((TextView) form.findViewById(R.id.tvCommissionEndTime)).setText("2027-12-31 18:00");
        form.findViewById(R.id.tijiao).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(server.store().all("om/HouseEntrust").isEmpty());

        AppStart.addPicture(form, 0);
        // A second tap within a second (of the wall clock) counts as a double tap.
        Thread.sleep(1000);
        form.findViewById(R.id.tijiao).performClick();
        assertTrue(AppStart.idleUntil(form::isFinishing));
        JsonObject entrust = server.store().all("om/HouseEntrust").get(0);
        assertEquals("2", RecordStore.str(entrust, "sellEntrustType"));
        assertEquals("2027-12-31 18:00:00", RecordStore.str(entrust, "commissionDueDate"));
        assertTrue(RecordStore.str(entrust, "proxyPhoto").startsWith("/userfiles/"));
        assertEquals(RecordStore.AUDITING, RecordStore.str(entrust, "status"));
    }
}
