/*
 * Tests of a manager deciding second-hand house requests from 我的审批, each against a backend started
 * fresh in setUp and stopped in tearDown. A test logs in as the applicant, raises the request
 * through another test class's helper, then logs in as the manager, opens the request's row in the
 * named entry, decides it, and checks the toast, the emptied pending list, and the stored record
 * or the house's detail. decide holds the shared path for the status, key-holder and re-listing
 * requests; the focus and assignment tests walk it inline because they check more along the way.
 */
package com.cyleto.erp.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.cyleto.erp.activity.cactivity.New_ApplyChange_ActivityTest;
import com.cyleto.erp.fragment.HouseMsgInfoFragment;
import com.cyleto.erp.fragment.HouseSaleEntrustInfoFragmentTest;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J78: approving house requests from 我的审批's second-hand entries. */
@RunWith(RobolectricTestRunner.class)
public class ShBusinessCommApprovalListActivityTest {
    /**
     * Replaced by setUp before each test and stopped after it, so no record made in one test is
     * seen by the next.
     */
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
        // The broker's focus request; its id later finds the same record in the store to check its
        // status.
        JsonObject focus = com.cyleto.erp.activity.Housing.ApplyFocusActivityTest.apply(server, "业主急售，价格有优势");
        // The manager must be logged in before the list opens, since the decision is made as the
        // manager.
        AppStart.logIn("13800000001", "123456");

        Activity list = AppStart.fromWaitApproval("房源聚焦");
        assertTrue(AppStart.shows(list, "阳光花园3栋1单元101"));
        // The row names the broker, 李经纪, as its applicant.
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains("李经纪"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "阳光花园3栋1单元101"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "业主急售，价格有优势"));
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).contains("SH0001"));
        // After 同意 with its opinion the detail closes itself; the stored request then reads
        // PASSED.
        AppStart.approve(detail, "同意", "同意聚焦");
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("审批成功", ShadowToast.getTextOfLatestToast());
        assertEquals(RecordStore.PASSED, RecordStore.str(server.store().get("oa/shHouseFocusApply", RecordStore.str(focus, "id")), "status"));
        // Once decided, the request leaves the pending tab, which then counts none, and shows
        // under 审批历史 as 已同意.
        assertTrue(AppStart.shows(list, "共计0条记录"));
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "审批历史"));
        assertTrue(AppStart.shows(list, "已同意"));
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains("李经纪"));
        // The house is focused.
        assertEquals(android.view.View.VISIBLE, HouseDetailActivityTest.openDetail("0").findViewById(R.id.tag5).getVisibility());
    }

    @Test
    public void historyEndingOnTheDecisionDayListsIt() throws Exception {
        AppStart.logIn("13800000002", "123456");
        com.cyleto.erp.activity.Housing.ApplyFocusActivityTest.apply(server, "业主急售，价格有优势");
        AppStart.logIn("13800000001", "123456");
        Activity list = AppStart.fromWaitApproval("房源聚焦");
        assertTrue(AppStart.shows(list, "阳光花园3栋1单元101"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "阳光花园3栋1单元101"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "业主急售，价格有优势"));
        AppStart.approve(detail, "同意", "同意聚焦");
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "审批历史"));
        assertTrue(AppStart.shows(list, "已同意"));
        // 审批时间 up to today, the day it was decided, still lists the decision.
        View filter = AppStart.openFilter(list.getWindow().getDecorView());
        // Confirming the date dialog without changing it keeps the date it opens on as 审批时间's end;
        // the filter's own 确定 then applies it.
        AppStart.tap(filter.findViewById(R.id.tvApprovalEndTime));
        assertTrue(AppStart.clickInDialog("确定"));
        assertTrue(AppStart.clickText(filter, "确定"));
        assertTrue(AppStart.shows(list, "已同意"));
    }

    /** The applicant's request about the house, decided by the manager from its 我的审批 entry with the button, once its detail shows the texts given. */
    private void decide(String entry, String button, String applicant, String... shown) throws Exception {
        // decide logs in as the manager itself, so a caller logs in only as the applicant before
        // raising the request.
        AppStart.logIn("13800000001", "123456");
        Activity list = AppStart.fromWaitApproval(entry);
        assertTrue(AppStart.shows(list, "阳光花园3栋1单元101"));
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains(applicant));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "阳光花园3栋1单元101"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        // Each detail must show SH0001 first; when no texts are passed, as in the key-holder
        // rejection, containsAll is true and only SH0001 is required.
        assertTrue(AppStart.shows(detail, "SH0001"));
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList(shown)));
        AppStart.approve(detail, button, "已核实");
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("审批成功", ShadowToast.getTextOfLatestToast());
        // The pending list is then empty, which holds because the request was the entry's only
        // one.
        assertTrue(AppStart.shows(list, "共计0条记录"));
    }

    @Test
    public void agreedStatusChangeMakesTheHouseValid() throws Exception {
        // Here the manager both raises and decides the request, so 王经理 is the applicant decide
        // looks for.
        AppStart.logIn("13800000001", "123456");
        // The owner withdrew the house, which the back office marked invalid; the manager asks to make it valid again.
        New_ApplyChange_ActivityTest.askValid(server, "业主重新委托出售");
        decide("房态修改", "同意", "王经理", "业主重新委托出售", "无效", "有效");
        TextView status = HouseDetailActivityTest.openDetail("0").findViewById(R.id.tag2);
        // The test waits until tag2 reads 有效 rather than reading it at once.
        assertTrue(AppStart.idleUntil(() -> "有效".equals(status.getText().toString())));
    }

    @Test
    public void rejectedKeyOwnerChangeMakesNobodyTheKeyHolder() throws Exception {
        AppStart.logIn("13800000002", "123456");
        JsonObject change = HouseSaleEntrustInfoFragmentTest.askKeyEntrust(server);
        decide("钥匙归属", "驳回", "李经纪");
        assertEquals(RecordStore.REJECTED, RecordStore.str(change, "status"));
        // Rejection leaves the house's keyUser object in the store with no members at all.
        assertEquals(0, server.store().get("oa/shHouse", "2c3d4e5f60718293a4b5c6d7e8f90123").getAsJsonObject("keyUser").size());
    }

    @Test
    public void agreedReListingMakesTheApplicantTheHouseOwner() throws Exception {
        AppStart.logIn("13800000001", "123456");
        New_ApplyChange_ActivityTest.askChange(server, "业主委托我司独家代理");
        // It names what the form sent and the house's owner, whom the change replaces.
        decide("二手改盘", "同意", "王经理", "业主委托我司独家代理", "孙业主（先生）", "13912340101");
        // The house's overview names the manager as its owner and opener in place of 李经纪.
        HouseDetailActivity house = HouseDetailActivityTest.openDetail("0");
        // The 李经纪 check is held to this tab's view, while 王经理 is looked for on the whole screen.
        View overview = HouseDetailActivityTest.tab(house, "房源概况", HouseMsgInfoFragment.class);
        assertTrue(AppStart.shows(house, "王经理"));
        assertFalse(AppStart.texts(overview).contains("李经纪"));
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
        // tvDesignate replaces approve: the request is handed to a colleague rather than decided.
        AppStart.tap(detail.findViewById(R.id.tvDesignate));
        AppStart.assignTo("陈助理");
        // Assigning also closes the detail, with the 指派成功 toast.
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("指派成功", ShadowToast.getTextOfLatestToast());
        // 陈助理's id.
        assertEquals("9e107d9d372bb6826bd81d3542a419d6", RecordStore.str(server.store().tasks("oa/shHouseKeyuserChange", RecordStore.str(change, "id"), true).get(0), "assignee"));
    }
}
