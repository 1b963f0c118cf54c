package com.cyleto.erp.activity;

import android.app.Activity;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.cyleto.erp.fragment.HouseSaleEntrustInfoFragmentTest;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J78: approving house requests from 我的审批's second-hand entries. */
@RunWith(RobolectricTestRunner.class)
public class ShBusinessCommApprovalListActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void agreedFocusApplicationMovesToTheHistory() throws Exception {
        // The broker, who may only apply for focus, applies for the house's.
        AppStart.logIn("13800000002", "123456");
        JsonObject focus = com.cyleto.erp.activity.Housing.ApplyFocusActivityTest.apply(server, "业主急售，价格有优势");
        AppStart.logIn("13800000001", "123456");

        Activity list = AppStart.fromWaitApproval("房源聚焦");
        assertTrue(AppStart.shows(list, "阳光花园3栋1单元101"));
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains("李经纪"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "阳光花园3栋1单元101"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "业主急售，价格有优势"));
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).contains("SH0001"));
        AppStart.approve(detail, "同意", "同意聚焦");
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("审批成功", ShadowToast.getTextOfLatestToast());
        assertEquals(RecordStore.PASSED, RecordStore.str(server.store().get("oa/shHouseFocusApply", RecordStore.str(focus, "id")), "status"));
        assertTrue(AppStart.shows(list, "共计0条记录"));
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "审批历史"));
        assertTrue(AppStart.shows(list, "已同意"));
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains("李经纪"));
        // The house is focused.
        assertEquals(android.view.View.VISIBLE, HouseDetailActivityTest.openDetail("0").findViewById(R.id.tag5).getVisibility());
    }

    /**
     * A colleague's request about the house (阳光花园3栋1单元101), as its form on the house sends it, decided from its
     * 我的审批 entry with the button: the detail shows the house, the code's message shows and the list empties.
     */
    private JsonObject decide(String resource, String entry, String json, String button) throws Exception {
        JsonObject applicant = server.store().get("sys/user", "7d793037a0760186574b0282f2f435e7");
        JsonObject request = server.store().save(resource, new JsonParser().parse(json).getAsJsonObject(), RecordStore.str(applicant, "id"));
        server.store().openTask(resource, request, applicant);
        decide(entry, button);
        return server.store().get(resource, RecordStore.str(request, "id"));
    }

    /** 李经纪's request about the house, decided by the manager from its 我的审批 entry with the button. */
    private void decide(String entry, String button) throws Exception {
        AppStart.logIn("13800000001", "123456");
        Activity list = AppStart.fromWaitApproval(entry);
        assertTrue(AppStart.shows(list, "阳光花园3栋1单元101"));
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains("李经纪"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "阳光花园3栋1单元101"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "SH0001"));
        AppStart.approve(detail, button, "已核实");
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("审批成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AppStart.shows(list, "共计0条记录"));
    }

    @Test
    public void agreedStatusChange() throws Exception {
        JsonObject change = decide("oa/shHouseChangeStatus", "房态修改", "{shHouse:{id:'2c3d4e5f60718293a4b5c6d7e8f90123'},remarks:'业主暂不出售'}", "同意");
        assertEquals(RecordStore.PASSED, RecordStore.str(change, "status"));
    }

    @Test
    public void rejectedKeyOwnerChangeMakesNobodyTheKeyHolder() throws Exception {
        AppStart.logIn("13800000002", "123456");
        JsonObject change = HouseSaleEntrustInfoFragmentTest.askKeyEntrust(server);
        decide("钥匙归属", "驳回");
        assertEquals(RecordStore.REJECTED, RecordStore.str(change, "status"));
        assertEquals(0, server.store().get("oa/shHouse", "2c3d4e5f60718293a4b5c6d7e8f90123").getAsJsonObject("keyUser").size());
    }

    @Test
    public void agreedReListing() throws Exception {
        JsonObject relist = decide("oa/changeHouseEntry", "二手改盘", "{shHouse:{id:'2c3d4e5f60718293a4b5c6d7e8f90123'},remarks:'重新挂牌'}", "同意");
        assertEquals(RecordStore.PASSED, RecordStore.str(relist, "status"));
    }

    @Test
    public void agreedVerification() throws Exception {
        JsonObject verify = decide("om/shHouseVerify", "房源验真", "{shHouse:{id:'2c3d4e5f60718293a4b5c6d7e8f90123'},remarks:'产证一致'}", "同意");
        assertEquals(RecordStore.PASSED, RecordStore.str(verify, "status"));
    }

    @Test
    public void keyOwnerChangeIsAssignedToAColleague() throws Exception {
        AppStart.logIn("13800000002", "123456");
        JsonObject change = HouseSaleEntrustInfoFragmentTest.askKeyEntrust(server);
        AppStart.logIn("13800000001", "123456");
        Activity list = AppStart.fromWaitApproval("钥匙归属");
        assertTrue(AppStart.shows(list, "阳光花园3栋1单元101"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "阳光花园3栋1单元101"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "SH0001"));
        detail.findViewById(R.id.tvDesignate).performClick();
        AppStart.assignTo("陈助理");
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("指派成功", ShadowToast.getTextOfLatestToast());
        // 陈助理's id.
        assertEquals("9e107d9d372bb6826bd81d3542a419d6", RecordStore.str(server.store().tasks("oa/shHouseKeyuserChange", RecordStore.str(change, "id"), true).get(0), "assignee"));
    }
}
