package com.cyleto.erp.activity.cactivity;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.cyleto.erp.activity.HouseDetailActivity;
import com.cyleto.erp.activity.HouseDetailActivityTest;
import com.cyleto.erp.fragment.HouseOwnerInfoFragment;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J12: the change application (改盘) of a colleague's house, asked for from the owner tab of its detail. */
@RunWith(RobolectricTestRunner.class)
public class New_ApplyChange_ActivityTest {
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

    /** Shows the owner of the house in its detail and taps the change row's 申请; gives the change form. */
    public static Activity changeForm(BackendServer server) throws Exception {
        HouseDetailActivity detail = HouseDetailActivityTest.openDetail("0");
        View owner = HouseDetailActivityTest.tab(detail, "业主信息", HouseOwnerInfoFragment.class);
        AppStart.tap(owner.findViewById(R.id.tvShow));
        final TextView apply = owner.findViewById(R.id.tvApplyChangeHouse);
        assertTrue(AppStart.idleUntil(() -> "申请".equals(apply.getText().toString()) && owner.findViewById(R.id.llApplyChangeHouse).isShown()));
        ShadowLooper.idleMainLooper();
        AppStart.tap(apply);
        Activity form = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(form, "编号：SH0001"));
        return form;
    }

    @Test
    public void aChangeNeedsARemarkAndThenGoesIntoApproval() throws Exception {
        Activity form = changeForm(server);
        // Back and title stand in one bar.
        assertTrue(AppStart.sideBySide(form.findViewById(R.id.back), form.findViewById(R.id.title)));
        AppStart.tap(form.findViewById(R.id.tijiao));
        ShadowLooper.idleMainLooper();
        assertTrue(server.store().all("oa/changeHouseEntry").isEmpty());

        ((EditText) form.findViewById(R.id.ed_remark)).setText("业主委托我司独家代理");
        // A second tap within a second (of the wall clock) counts as a double tap.
        Thread.sleep(1000);
        AppStart.tap(form.findViewById(R.id.tijiao));
        assertTrue(AppStart.idleUntil(form::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.store().all("oa/changeHouseEntry").size());
        JsonObject change = server.store().all("oa/changeHouseEntry").get(0);
        assertEquals(HouseDetailActivityTest.HOUSE, RecordStore.str(change, "houseId"));
        assertEquals("业主委托我司独家代理", RecordStore.str(change, "changeHouseRemarks"));
        assertEquals(RecordStore.AUDITING, RecordStore.str(change, "status"));

        // While it is being approved, the house offers no second change.
        ShadowLooper.idleMainLooper();
        HouseDetailActivity detail = HouseDetailActivityTest.openDetail("0");
        View owner = HouseDetailActivityTest.tab(detail, "业主信息", HouseOwnerInfoFragment.class);
        AppStart.tap(owner.findViewById(R.id.tvShow));
        assertTrue(AppStart.idleUntil(() -> !owner.findViewById(R.id.llApplyChangeHouse).isShown()));
    }

    /** The logged-in user asks, through the change form's status tab, to make the house (marked invalid) valid again; the application made. */
    public static JsonObject askValid(BackendServer server, String reason) throws Exception {
        AppStart.seed(server, "oa/shHouse", "{id:'" + HouseDetailActivityTest.HOUSE + "',ownerStatus:'7',ownerStatusLabel:'无效'}");
        Activity form = changeForm(server);
        assertTrue(AppStart.clickText(form.getWindow().getDecorView(), "更改为有效房源"));
        assertTrue(AppStart.shows(form, "无效"));
        ((EditText) form.findViewById(R.id.remark)).setText(reason);
        ShadowLooper.idleMainLooper();
        AppStart.tap(form.findViewById(R.id.commit));
        assertTrue(AppStart.idleUntil(form::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        return server.store().all("oa/shHouseChangeStatus").get(0);
    }

    /** The logged-in user asks through the change form for the change (改盘) of the house, for the reason given. */
    public static void askChange(BackendServer server, String reason) throws Exception {
        Activity form = changeForm(server);
        ((EditText) form.findViewById(R.id.ed_remark)).setText(reason);
        AppStart.tap(form.findViewById(R.id.tijiao));
        assertTrue(AppStart.idleUntil(form::isFinishing));
    }

    @Test
    public void anInvalidHouseIsAskedToBeMadeValid() throws Exception {
        JsonObject change = askValid(server, "业主重新委托出售");
        assertEquals("1", RecordStore.str(change, "houseStatus"));
        assertEquals("7", RecordStore.str(change, "oldHouseStatus"));
        assertEquals(RecordStore.AUDITING, RecordStore.str(change, "status"));
        assertFalse(server.store().all(RecordStore.TASKS).isEmpty());
    }
}
