package com.cyleto.erp.activity.Housing;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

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

import java.util.List;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J12: applying to focus (聚焦) a house, with the reason the application carries; applying to change its price, and withdrawing that (J18). */
@RunWith(RobolectricTestRunner.class)
public class ApplyFocusActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
    }

    /**
     * The focus form as the house detail's 聚焦 opens it for 李经纪, who may only apply for focus, on 阳光花园3栋1单元101: 王经理 first
     * makes it a class-A house through its form and has its sale entrust agreed, as focus asks.
     */
    static ApplyFocusActivity openForm(BackendServer server) throws Exception {
        AppStart.logIn("13800000001", "123456");
        com.cyleto.erp.activity.fyActivity.AddHouseInfoActivityTest.classify("A");
        com.cyleto.erp.fragment.HouseSaleEntrustInfoFragmentTest.entrustForSale(server);
        AppStart.logIn("13800000002", "123456");
        AppStart.tap(HouseDetailActivityTest.openDetail("0").findViewById(R.id.flFocus));
        return (ApplyFocusActivity) AppStart.open(AppStart.nextScreen());
    }

    /** 李经纪 applies through the form for the focus of the house, for the reason given, and stays logged in; the application made. */
    public static JsonObject apply(BackendServer server, String reason) throws Exception {
        ApplyFocusActivity form = openForm(server);
        ((EditText) form.findViewById(R.id.remark)).setText(reason);
        AppStart.tap(form.findViewById(R.id.submit));
        assertTrue(AppStart.idleUntil(form::isFinishing));
        return server.store().all("oa/shHouseFocusApply").get(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void submitsTheFocusApplicationForTheHouse() throws Exception {
        ApplyFocusActivity screen = openForm(server);
        assertTrue(AppStart.texts(screen.getWindow().getDecorView()).contains("编号：SH0001"));
        // Back and title stand in one bar; the house above the reason, its count under it, and 提交 at the foot.
        assertTrue(AppStart.sideBySide(screen.findViewById(R.id.back), screen.findViewById(R.id.title)));
        assertTrue(AppStart.above(screen.findViewById(R.id.housekeyName), screen.findViewById(R.id.remark)));
        assertTrue(AppStart.above(screen.findViewById(R.id.zishu), screen.findViewById(R.id.submit)));
        ((EditText) screen.findViewById(R.id.remark)).setText("业主急售，价格有优势");
        AppStart.tap(screen.findViewById(R.id.submit));
        assertTrue(AppStart.idleUntil(screen::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> held = server.store().all("oa/shHouseFocusApply");
        assertEquals(1, held.size());
        assertEquals("业主急售，价格有优势", held.get(0).get("remarks").getAsString());
        assertEquals("2c3d4e5f60718293a4b5c6d7e8f90123", held.get(0).getAsJsonObject("house").get("id").getAsString());
    }

    @Test
    public void aReasonIsRequired() throws Exception {
        ApplyFocusActivity screen = openForm(server);
        AppStart.tap(screen.findViewById(R.id.submit));
        assertEquals("请填写申请理由", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(0, server.store().all("oa/shHouseFocusApply").size());
    }

    /** The logged-in user changes the price of a colleague's house through its form (owner tab) to 330万 (3.71万/㎡); the change made. */
    public static JsonObject askPriceChange(BackendServer server) throws Exception {
        // A house of a colleague, with a sale price of 320万 (3.6万/㎡); the company allows changes of 10%.
        HouseDetailActivity detail = HouseDetailActivityTest.openDetail("0");
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "业主信息"));
        View tab = detail.getSupportFragmentManager().getFragments().get(1).getView();
        assertTrue(AppStart.idleUntil(() -> tab.findViewById(R.id.llApplyChangeHousePrice).getVisibility() == View.VISIBLE));
        AppStart.tap(tab.findViewById(R.id.llApplyChangeHousePrice));
        Activity form = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(form, "阳光花园"));

        ((EditText) form.findViewById(R.id.etSaleTotalPrice)).setText("400");
        ((EditText) form.findViewById(R.id.etSaleUnitPrice)).setText("4.49");
        AppStart.tap(form.findViewById(R.id.tvSubmit));
        assertEquals("发起失败!房价变更申请不在差值范围内!", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.etSaleTotalPrice)).setText("330");
        ((EditText) form.findViewById(R.id.etSaleUnitPrice)).setText("3.71");
        ((EditText) form.findViewById(R.id.etOther)).setText("业主急售");
        assertEquals("业主急售", AppStart.after(form.getWindow().getDecorView(), "备注"));
        assertEquals("330", AppStart.after(form.getWindow().getDecorView(), "出售总价（修改后）"));
        ShadowLooper.idleMainLooper();
        AppStart.tap(form.findViewById(R.id.tvSubmit));
        assertTrue(AppStart.idleUntil(form::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        return server.store().all("oa/housePriceChange").get(0);
    }

    @Test
    public void aPriceChangeWithinTheAllowedRatioGoesIntoApproval() throws Exception {
        JsonObject change = askPriceChange(server);
        assertEquals("330", change.get("totlePrice").getAsString());
        assertEquals("业主急售", change.get("remarks").getAsString());
        assertEquals("320", change.get("originalTotlePrice").getAsString());
        assertEquals(RecordStore.AUDITING, change.get("status").getAsString());

        // J18: in 业务记录 it names its house, and is withdrawn while being approved.
        Activity applied = AppStart.open(com.cyleto.erp.activity.NewBusinessRecordActivityTest.openApplication("房价变更申请", "审批中"));
        assertTrue(AppStart.shows(applied, "阳光花园3栋1单元101"));
        assertTrue(AppStart.texts(applied.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("SH0001", "330万元/套")));
        assertTrue(AppStart.clickText(applied.getWindow().getDecorView(), "撤销"));
        assertTrue(AppStart.clickInDialog("确定"));
        assertTrue(AppStart.idleUntil(applied::isFinishing));
        assertEquals(RecordStore.CANCELLED, change.get("status").getAsString());
    }
}
