package com.cyleto.erp.fragment;

import android.app.Activity;
import android.widget.TextView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.NewMainActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.PermissionsUtils;
import com.cyleto.erp.activity.WorkRecordActivity;
import com.cyleto.erp.activity.WorkRecordRuleActivity;
import com.google.gson.JsonObject;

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

import java.util.List;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J7, J8: the work tab's header (approval counts, standard quantification and its drill-in) and the attendance screen it opens, where the user punches in. */
@RunWith(RobolectricTestRunner.class)
public class WorkFragmentTest {
    private static final String OTHER_USER = "7d793037a0760186574b0282f2f435e7";
    private static final String ME = "5d41402abc4b2a76b9719d911017c592";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void headerCountsTheTasksWaitingForApproval() throws Exception {
        AppStart.colleagueAppliesForSealAndGoingOut();
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        final TextView waiting = main.findViewById(R.id.tvWaitApprovalCount);
        assertTrue(AppStart.idleUntil(() -> "2".equals(waiting.getText().toString()) && waiting.isShown()));
        // Assigned (指派) to 陈助理, the seal use waits on them alone and leaves the count (J73).
        Activity seals = AppStart.fromWaitApproval("用印审批");
        assertTrue(AppStart.shows(seals, "李经纪"));
        assertTrue(AppStart.clickRow(seals.getWindow().getDecorView(), "李经纪"));
        Activity seal = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(seal, "租赁合同"));
        AppStart.tap(seal.findViewById(R.id.zhipai));
        AppStart.assignTo("陈助理");
        assertTrue(AppStart.idleUntil(seal::isFinishing));
        TextView left = Robolectric.buildActivity(NewMainActivity.class).setup().get().findViewById(R.id.tvWaitApprovalCount);
        assertTrue(AppStart.idleUntil(() -> "1".equals(left.getText().toString())));
    }

    @Test
    public void headerShowsTheNewsAndMyApplicationsAndOpensMyPerformanceAndDailyReports() throws Exception {
        // A going-out of mine waiting for approval, through its form (J62).
        AppStart.applyToGoOut("拜访业主");
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        final TextView applied = main.findViewById(R.id.tvMyApprovalCount);
        assertTrue(AppStart.idleUntil(() -> "1".equals(applied.getText().toString()) && applied.isShown()));
        assertTrue(AppStart.shows(main, "年终表彰通知"));
        // The ticker gives the notice a line of its own.
        assertTrue(AppStart.seen(AppStart.findText(main.findViewById(R.id.rotateMsgView), "年终表彰通知")));
        // My performance and my applications stand after their captions.
        assertEquals(((TextView) main.findViewById(R.id.tvAchievement)).getText().toString(), AppStart.after(main.getWindow().getDecorView(), "个人业绩>"));
        assertEquals("1", AppStart.after(main.getWindow().getDecorView(), "我的申请"));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppStart.tap(main.findViewById(R.id.tvAchievement));
        android.content.Intent performance = AppStart.nextScreen();
        assertEquals(com.cyleto.erp.activity.QuickWebLoader.class.getName(), performance.getComponent().getClassName());
        assertTrue(((com.quick.jsbridge.bean.QuickBean) performance.getSerializableExtra("bean")).pageUrl.endsWith("/m/ds/performance/index?currentUserId=" + ME));
        ShadowLooper.idleMainLooper();
        AppStart.tap(main.findViewById(R.id.tvDaily));
        android.content.Intent daily = AppStart.nextScreen();
        assertTrue(((com.quick.jsbridge.bean.QuickBean) daily.getSerializableExtra("bean")).pageUrl.endsWith("/m/oa/dailyPaper/list?currentUserId=" + ME + "&type=0"));
    }

    @Test
    public void teamQuantificationDrillsIntoTheDepartmentsAndTheirStaff() throws Exception {
        // Today 李经纪 keeps up two customers and two houses and adds a customer: the day's standard (2, 1, 2) is met.
        for (String flag : new String[]{"2", "2", "0", "0"}) {
            JsonObject follow = new JsonObject();
            follow.addProperty("flag", flag);
            server.store().save("om/demandFollow", follow, OTHER_USER);
        }
        JsonObject customer = new JsonObject();
        customer.addProperty("name", "赵先生");
        server.store().save("oa/shCustomer", customer, OTHER_USER);
        // The administrator's records hold a broker of 二手房部 since let go: the figures leave him out.
        AppStart.seed(server, "sys/user", "{name:'周经纪',status:'0',companyId:'a1b2c3d4e5f60718293a4b5c6d7e8f90',officeId:'ffeeddccbbaa00998877665544332211'}");
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        assertTrue(AppStart.idleUntil(() -> AppStart.findText(main.getWindow().getDecorView(), "客源维护>") != null));
        android.view.View team = (android.view.View) AppStart.findText(main.getWindow().getDecorView(), "客源维护>").getParent().getParent();
        // The quantification's tabs head its pager.
        android.view.View header = (android.view.View) main.findViewById(R.id.srlAchievement).getParent();
        assertTrue(AppStart.above(header.findViewById(R.id.magicIndicator), header.findViewById(R.id.viewPager)));
        // Of the company's three staff under the standard, one kept up the customers today; nobody added a key this month.
        assertEquals("1/3", ((TextView) team.findViewById(R.id.tvCustomerFollow)).getText().toString());
        assertEquals("0/3", ((TextView) team.findViewById(R.id.tvNewKey)).getText().toString());
        // Each figure stands on its caption's line, above the bar under it.
        assertTrue(AppStart.above(team.findViewById(R.id.tvNewKey), team.findViewById(R.id.prsBarNewKey)));
        assertEquals("未完成", ((TextView) team.findViewById(R.id.tvStatus1)).getText().toString());
        AppStart.tap(team.findViewById(R.id.rlTodayContent));
        Activity offices = AppStart.open(AppStart.nextScreen());
        assertEquals(com.cyleto.erp.activity.StandardQuantificationTeamDetailActivity.class, offices.getClass());
        // Each department with staff: how many met the day's standard of how many are under it.
        assertTrue(AppStart.shows(offices, "二手房部"));
        assertTrue(AppStart.texts(offices.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("新房销售部", "部门人数：1人", "0/1", "部门人数：2人", "1/2")));
        // The column caption heads the list.
        android.view.View days = AppStart.page(offices, com.cyleto.erp.fragment.StandardQuantificationTeamDetailFragment.class);
        assertTrue(AppStart.above(days.findViewById(R.id.tv), days.findViewById(R.id.recyclerView)));
        assertTrue(AppStart.clickRow(offices.getWindow().getDecorView(), "二手房部"));
        Activity staff = AppStart.open(AppStart.nextScreen());
        assertEquals(com.cyleto.erp.activity.StandardQuantificationDeptDetailActivity.class, staff.getClass());
        assertTrue(AppStart.shows(staff, "李经纪"));
        java.util.List<String> rows = AppStart.texts(staff.getWindow().getDecorView());
        assertEquals("已达标>", rows.get(rows.indexOf("李经纪") + 2));
        assertEquals("未达标>", rows.get(rows.indexOf("陈助理") + 2));
        // The search panel stays shut until the title's search icon opens it, under the title.
        assertFalse(staff.findViewById(R.id.llSearchContent).isShown());
        assertTrue(AppStart.above(staff.findViewById(R.id.titleView), AppStart.openSearch(staff)));
        // Its box, the clear icon once a name is typed, and 取消 stand in one line.
        assertTrue(AppStart.typedInOneLine(staff.findViewById(R.id.etSearch), "李"));
        assertTrue(AppStart.clickText(staff.getWindow().getDecorView(), "取消"));
        // 李 in the search lists 李经纪 alone.
        AppStart.search(staff, "李");
        assertTrue(AppStart.idleUntil(() -> !AppStart.texts(staff.getWindow().getDecorView()).contains("陈助理")));
        assertTrue(AppStart.shows(staff, "李经纪"));
        // A row opens the staff member's standard beside what was done.
        assertTrue(AppStart.clickRow(staff.getWindow().getDecorView(), "李经纪"));
        assertTrue(AppStart.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("（李经纪）")));
        // The dialog spans the screen, the colleague's name above the figures, each figure's caption and parts in one row.
        android.view.View shown = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(staff.getWindow().getDecorView().getWidth(), shown.getWidth());
        assertTrue(AppStart.above(shown.findViewById(R.id.tvUserName), shown.findViewById(R.id.llContent1)));
        assertTrue(figureInOneRow(shown));
    }

    @Test
    public void monthIsUnfinishedWhileTheNewHouseViewingsFallShort() throws Exception {
        // The administrator's standard asks no new key this month, but still a new-house viewing.
        server.store().get("om/shQuantification", "c0ffee00000000000000000000000001").addProperty("keyAdd", "0");
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        assertTrue(AppStart.idleUntil(() -> AppStart.findText(main.getWindow().getDecorView(), "客源维护>") != null));
        android.view.View team = (android.view.View) AppStart.findText(main.getWindow().getDecorView(), "客源维护>").getParent().getParent();
        assertTrue(team.findViewById(R.id.tvNewKey).isSelected());
        assertFalse(team.findViewById(R.id.tvOhShowLook).isSelected());
        assertEquals("未完成", ((TextView) team.findViewById(R.id.tvStatus3)).getText().toString());
    }

    @Test
    public void newHouseTeamQuantificationOpensTheMonthOfEachDepartment() throws Exception {
        // 王经理 took a customer on a trip this month, which meets the month's standard of one trip.
        com.cyleto.erp.activity.CustomerStrokeListActivityTest.planTrip();
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        assertTrue(AppStart.idleUntil(() -> AppStart.findText(main.getWindow().getDecorView(), "切换新房量化") != null));
        AppStart.tap(main.findViewById(R.id.flChange));
        assertTrue(AppStart.idleUntil(() -> AppStart.findText(main.getWindow().getDecorView(), "客户行程>") != null));
        android.view.View team = (android.view.View) AppStart.findText(main.getWindow().getDecorView(), "客户行程>").getParent().getParent();
        assertEquals("1/3", ((TextView) team.findViewById(R.id.tvCustomerRoute)).getText().toString());
        // The month block ends with that bar, no empty caption and bar after it.
        assertFalse(team.findViewById(R.id.prsOhShowLook).isShown());
        AppStart.tap(team.findViewById(R.id.rlMonthContent));
        Activity offices = AppStart.open(AppStart.nextScreen());
        assertEquals(com.cyleto.erp.activity.OhStandardQuantificationTeamDetailActivity.class, offices.getClass());
        assertTrue(AppStart.shows(offices, "新房销售部"));
        assertTrue(AppStart.texts(offices.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("1/1", "0/2")));
        assertTrue(AppStart.clickRow(offices.getWindow().getDecorView(), "新房销售部"));
        Activity staff = AppStart.open(AppStart.nextScreen());
        assertEquals(com.cyleto.erp.activity.OhStandardQuantificationDeptDetailActivity.class, staff.getClass());
        assertTrue(AppStart.shows(staff, "王经理"));
        java.util.List<String> rows = AppStart.texts(staff.getWindow().getDecorView());
        assertEquals("已达标>", rows.get(rows.indexOf("王经理") + 2));
        // Its search row: the box, its clear icon and 取消 in one line.
        assertTrue(AppStart.typedInOneLine(AppStart.openSearch(staff).findViewById(R.id.etSearch3), "王"));
        AppStart.tap(staff.findViewById(R.id.tvCancel));
        // His row opens his standard in a dialog that spans the screen, its figure's caption and parts in one row.
        assertTrue(AppStart.clickRow(staff.getWindow().getDecorView(), "王经理"));
        assertTrue(AppStart.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("（王经理）")));
        android.view.View shown = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(staff.getWindow().getDecorView().getWidth(), shown.getWidth());
        assertTrue(figureInOneRow(shown));
    }

    @Test
    public void attendanceShowsTodaysPunchesAndOpensTheRules() throws Exception {
        for (int i = 0; i < 2; i++) {
            JsonObject punch = new JsonObject();
            punch.addProperty("addr", "示范路1号");
            punch.addProperty("type", "1");
            server.store().save("oa/playCard", punch, "5d41402abc4b2a76b9719d911017c592");
        }
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionsUtils.location);
        AppStart.tap(main.findViewById(R.id.tvWordRecord));
        Activity record = AppStart.open(AppStart.nextScreen());
        assertEquals(WorkRecordActivity.class, record.getClass());
        final TextView count = record.findViewById(R.id.tvRecordNum);
        assertTrue(AppStart.idleUntil(() -> count.getText().toString().equals("今日已打卡 2 次")));
        assertEquals("必须在公司范围300m以内，才能打卡成功", ((TextView) record.findViewById(R.id.tvTip)).getText().toString());
        AppStart.tap(record.findViewById(R.id.tvRule));
        Activity rules = AppStart.open(AppStart.nextScreen());
        assertEquals(WorkRecordRuleActivity.class, rules.getClass());
        // The company's rule from the seed, with its hours.
        assertTrue(AppStart.shows(rules, "示范地产考勤规则（固定班制）"));
        assertTrue(AppStart.shows(rules, "09:00  至  18:00"));
    }

    @Test
    public void aPunchWithinTheCompanysRangeIsRecordedButNotWithAMockLocation() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionsUtils.location);
        shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE))
                .setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        AppStart.tap(main.findViewById(R.id.tvWordRecord));
        Activity record = AppStart.open(AppStart.nextScreen());
        final TextView count = record.findViewById(R.id.tvRecordNum);
        assertTrue(AppStart.idleUntil(() -> count.getText().toString().equals("今日已打卡 0 次")));
        // The punch button shows its word and the clock on it.
        List<String> button = AppStart.texts(record.findViewById(R.id.srlRecord));
        assertTrue(button.toString(), button.size() == 2 && button.get(0).equals("打卡") && button.get(1).matches("\\d\\d:\\d\\d:\\d\\d"));

        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), android.provider.Settings.Secure.ALLOW_MOCK_LOCATION, "1");
        AppStart.tap(record.findViewById(R.id.srlRecord));
        assertEquals("请关闭虚拟定位打卡", ShadowToast.getTextOfLatestToast());
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), android.provider.Settings.Secure.ALLOW_MOCK_LOCATION, "0");
        ShadowLooper.idleMainLooper();
        AppStart.tap(record.findViewById(R.id.srlRecord));
        // The result shows in a dialog of its own, before the reload's loading dialog.
        assertTrue(AppStart.idleUntil(() -> {
            for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown.isShowing() && AppStart.texts(shown.getWindow().getDecorView()).contains("打卡成功")) {
                    // It spans the screen.
                    return shown.getWindow().getDecorView().getWidth() == record.getWindow().getDecorView().getWidth();
                }
            }
            return false;
        }));
        assertTrue(AppStart.idleUntil(() -> count.getText().toString().equals("今日已打卡 1 次")));
        // Its row shows when it was made.
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.frame(record);
            return AppStart.texts(record.getWindow().getDecorView()).stream().anyMatch(t -> t.matches("打卡时间：\\d\\d:\\d\\d:\\d\\d"));
        }));
        // The street of the position, with the place the map search finds nearest to it.
        assertEquals("北京市东城区东长安街(天安门附近)", RecordStore.str(server.store().all("oa/playCard").get(0), "addr"));
    }

    @Test
    public void attendanceWithoutARuleRefusesToPunch() throws Exception {
        // A company whose office set no punch rule.
        server.store().table("oa/playCardRule").clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionsUtils.location);
        Activity record = Robolectric.buildActivity(WorkRecordActivity.class).setup().get();
        assertTrue(AppStart.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("管理员未设置定位打卡规则!")));
        // The message's dialog spans the screen.
        assertEquals(record.getWindow().getDecorView().getWidth(), ShadowDialog.getLatestDialog().getWindow().getDecorView().getWidth());
        assertEquals("今日已打卡 0 次", ((TextView) record.findViewById(R.id.tvRecordNum)).getText().toString());
        assertTrue(record.findViewById(R.id.srlUnRecord).isShown());
        assertTrue(!record.findViewById(R.id.srlRecord).isShown());
    }

    /** Whether the staff dialog's first figure stands in one row: its caption, then its current count and total. */
    private static boolean figureInOneRow(android.view.View shown) {
        return AppStart.sideBySide(shown.findViewById(R.id.tvTitle1), shown.findViewById(R.id.tvCurrentNum1)) && AppStart.sideBySide(shown.findViewById(R.id.tvCurrentNum1), shown.findViewById(R.id.tvTotal1));
    }
}
