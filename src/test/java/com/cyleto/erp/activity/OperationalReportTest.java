package com.cyleto.erp.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.NewMainActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.activity.message.BusinessDetialActivity;
import com.cyleto.erp.activity.message.BusinessMessageActivity;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J89: an operational-report message opens the day or period report, whose figures, each under its caption, count the records made, and the four screens it leads to.
 * J90: the report of a day's distribution of public customers, with who is done and which customers were maintained or seized.
 */
@RunWith(RobolectricTestRunner.class)
public class OperationalReportTest {
    private BackendServer server;
    private final String today = RecordStore.now().substring(0, 10);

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

    /** Opens the report the operational-report message of the given period links to. */
    private Activity report(String title, String common) throws Exception {
        AppStart.seed(server, "oa/message", "{userId:'5d41402abc4b2a76b9719d911017c592',notifyType:'4',detailTyple:'28',readFlag:'0',title:'" + title
                + "',content:'" + title + "',common:'" + common + "'}");
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        AppStart.tap(((ViewGroup) main.findViewById(R.id.llBottomBarContent)).getChildAt(2));
        ShadowLooper.idleMainLooper();
        AppStart.tap(main.findViewById(R.id.tvOperationalReport));
        Activity messages = AppStart.open(AppStart.nextScreen());
        assertEquals(BusinessMessageActivity.class, messages.getClass());
        assertTrue(AppStart.shows(messages, title));
        assertTrue(AppStart.clickRow(messages.getWindow().getDecorView(), title));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertEquals(BusinessDetialActivity.class, detail.getClass());
        assertTrue(AppStart.shows(detail, "运营报表详情"));
        ShadowLooper.idleMainLooper();
        assertTrue(AppStart.clickText(detail.findViewById(R.id.urlList), title));
        return AppStart.open(AppStart.nextScreen());
    }

    /** Writes a follow-up of the seed's second-hand customer 赵先生 from his detail, opened from the customer list. */
    public static void followUpZhao() throws Exception {
        Activity list = AppStart.open(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.cyleto.erp.activity.cusmtor.newcustomer.CustomerListActivity.class));
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(list.findViewById(R.id.XListView), "赵先生")));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "赵先生"));
        SubmitFollowActivityTest.writeFollowUp(detail, "客户想看学区房", null);
    }

    /** Saves, unchanged, the second-hand customer of the name from its detail's 编辑 form, opened from the customer list (mine). */
    public static void editShCustomer(String name) throws Exception {
        Activity list = AppStart.open(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.cyleto.erp.activity.cusmtor.newcustomer.CustomerListActivity.class));
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(list.findViewById(R.id.XListView), name)));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, name));
        AppStart.tap(detail.findViewById(R.id.bj));
        Activity edit = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.idleUntil(() -> name.equals(((android.widget.EditText) edit.findViewById(R.id.name)).getText().toString())));
        AppStart.tap(edit.findViewById(R.id.done));
        assertTrue(AppStart.idleUntil(edit::isFinishing));
    }

    @Test
    public void theDayReportCountsTheDaysNewCustomersFollowUpsAndTripsUnderTheirCaptions() throws Exception {
        AppStart.addSaleCustomer("新客户甲", "13955556666");
        followUpZhao();
        CustomerStrokeListActivityTest.planTrip();
        // 孙先生, claimed and then edited, is never followed up.
        com.cyleto.erp.activity.cusmtor.newcustomer.NewShCustomerDetailActivityTest.claim("孙先生");
        editShCustomer("孙先生");
        // A second-hand deal of today as 发起签三方 stores it: its 预计双方佣金 is the day's 佣金业绩.
        AppStart.seed(server, "oa/shDealReport", "{house:{id:'2c3d4e5f60718293a4b5c6d7e8f90123'},dealPrice:'3200000',shoutBrokerage:'95200',expectBrokerage:'88600'}");
        Activity day = report("今日运营日报", "timeSlot:1|startDate:" + today + "|endDateSs:" + today);
        assertEquals(OperationalReportDetailDayActivity.class, day.getClass());
        assertTrue(AppStart.idleUntil(() -> "1".equals(((TextView) day.findViewById(R.id.tvNew)).getText().toString())));
        assertEquals("0", ((TextView) day.findViewById(R.id.tvShowLook)).getText().toString());
        // The follow-up keeps one customer up, an edit none; the trip alone is a trip.
        assertEquals("1", ((TextView) day.findViewById(R.id.tvReturn)).getText().toString());
        assertEquals("1", ((TextView) day.findViewById(R.id.tvFlight)).getText().toString());
        assertEquals("88600", ((TextView) day.findViewById(R.id.tvPerformance)).getText().toString());
        java.util.List<String> shown = AppStart.texts(day.getWindow().getDecorView());
        assertEquals(java.util.Arrays.asList("新增客户", "1"), shown.subList(shown.indexOf("新增客户"), shown.indexOf("新增客户") + 2));
        assertTrue(shown.get(shown.indexOf("新增客户") + 2).startsWith("本月累计："));
    }

    @Test
    public void thePeriodReportLeadsToTheOfficeAveragesNewCustomersAndIdleStaff() throws Exception {
        AppStart.addSaleCustomer("新客户乙", "13955556666");
        // 赵先生's viewing, and one of 孙先生, claimed, from his detail's 发起带看: two customers viewed.
        NewSendDaikanActivityTest.startViewingOf("阳光花园3栋1单元101", "翠湖苑8栋2单元1202");
        NewSendDaikanActivityTest.startViewingOfSun();
        Activity period = report("本周运营周报", "timeSlot:3|startDate:" + today + "|endDateSs:" + today);
        assertEquals(OperationalReportDetailActivity.class, period.getClass());
        assertTrue(AppStart.shows(period, "新增客户"));
        ViewGroup newCustomers = (ViewGroup) AppStart.findText(period.getWindow().getDecorView(), "新增客户").getParent();
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(newCustomers).contains("1")));
        assertTrue(AppStart.clickRow(newCustomers, "1"));
        Activity bySource = AppStart.open(AppStart.nextScreen());
        assertEquals(OperationalReportNewCustomerActivity.class, bySource.getClass());
        assertTrue(AppStart.shows(bySource, "来电"));
        assertTrue(AppStart.texts(period.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("成交套数(套)\n0", "无业绩员工(人)\n3",
                "占比最多的职位\n助理", "(占比：33.33 %)")));
        assertEquals("2", AppStart.after(period.getWindow().getDecorView(), "带看客户"));
        // The idle staff, one of each position, joined in 2020: their years of service.
        assertTrue(AppStart.texts(period.getWindow().getDecorView()).stream().anyMatch(t -> t.matches("平均工龄\n[1-9][0-9]*\\.?[0-9]?")));

        AppStart.tap(period.findViewById(R.id.llAverageQuantify));
        Activity averages = AppStart.open(AppStart.nextScreen());
        assertEquals(OperationalReportAverageQuantifyActivity.class, averages.getClass());
        assertTrue(AppStart.shows(averages, "新房销售部"));
        // Each office's figures stand level with its name, in columns side by side under heads that read on their colour.
        android.support.v7.widget.RecyclerView names = averages.findViewById(R.id.recyclerView), figures = averages.findViewById(R.id.recyclerView2);
        View nameRow = (View) AppStart.findText(names, "新房销售部").getParent();
        View figureRow = figures.getChildAt(names.indexOfChild(nameRow));
        assertEquals(nameRow.getTop(), figureRow.getTop());
        assertEquals(7, AppStart.texts(figureRow).size());
        int[] first = new int[2], second = new int[2];
        AppStart.findText(figures, "量化人数").getLocationInWindow(first);
        AppStart.findText(figures, "新增客户").getLocationInWindow(second);
        assertTrue(first[1] == second[1] && first[0] < second[0] && nameRow.getRight() <= first[0]);
        assertTrue(AppStart.readable(AppStart.findText(figures, "量化人数")) && AppStart.seen(AppStart.findText(figures, "转介接收")));

        ShadowLooper.idleMainLooper();
        AppStart.tap(period.findViewById(R.id.rlStopUserData));
        Activity idle = AppStart.open(AppStart.nextScreen());
        assertEquals(OperationalReportStopUserDataActivity.class, idle.getClass());
        assertTrue(AppStart.shows(idle, "李经纪"));
    }

    @Test
    public void thePeriodReportChartsEachDaysViewingsAndDeals() throws Exception {
        NewSendDaikanActivityTest.startViewing();
        AppStart.addProject("阳光花园", "100");
        AppStart.reportDeal("阳光花园");
        Activity period = report("本月运营月报", "timeSlot:3|startDate:" + today.substring(0, 8) + "01|endDateSs:" + today);
        // A bar a day of the month; today's, tapped, gives the two houses the viewing showed, the viewing and the house sold.
        View chart = period.findViewById(R.id.llDealCustomerShowLook);
        android.support.v7.widget.RecyclerView days = chart.findViewById(R.id.recyclerView);
        int day = Integer.parseInt(today.substring(8));
        assertTrue(AppStart.idleUntil(() -> days.getAdapter() != null && days.getAdapter().getItemCount() == day));
        days.scrollToPosition(day - 1);
        AppStart.frame(period);
        AppStart.tap(days.findViewHolderForAdapterPosition(day - 1).itemView);
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(chart.findViewById(R.id.flContent))
                .containsAll(java.util.Arrays.asList(today.substring(5), "带看项目：2", "带看次数：1", "成交套数：1"))));
        // The marker reads them once, on the side it shows.
        assertEquals(1, java.util.Collections.frequency(AppStart.texts(chart.findViewById(R.id.flContent)), "带看次数：1"));
        // The viewings of each estate or project: 阳光花园's one.
        assertTrue(AppStart.texts(period.findViewById(R.id.llShowLookNum)).contains("阳光花园"));
    }

    @Test
    public void theStaffAnalysisCountsTheStaffOnTheJobAndTheLeaversByTheirYearsOfService() throws Exception {
        // 李经纪 resigns through the app, his last working day yesterday, and 周经纪, hired two years ago, was let go.
        AppStart.staffLeave(server);
        Activity period = report("本周运营周报", "timeSlot:3|startDate:" + today + "|endDateSs:" + today);
        ShadowLooper.idleMainLooper();
        // Only the staff on the job count: 王经理 and 陈助理, neither with a deal, are the idle staff, and one in each office is quantified.
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(period.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("无业绩员工(人)\n2", "(占比：50 %)"))));
        assertEquals("2", AppStart.after(period.getWindow().getDecorView(), "量化人数"));
        AppStart.tap(period.findViewById(R.id.llAverageQuantify));
        Activity averages = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(averages, "二手房部"));
        java.util.List<String> offices = AppStart.texts(averages.getWindow().getDecorView());
        assertEquals(java.util.Arrays.asList("1", "1"), java.util.Arrays.asList(offices.get(offices.indexOf("转介接收") + 1), offices.get(offices.indexOf("转介接收") + 8)));
        ShadowLooper.idleMainLooper();
        AppStart.tap(period.findViewById(R.id.rlStopUserData));
        Activity idle = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(idle, "陈助理"));
        assertFalse(AppStart.texts(idle.getWindow().getDecorView()).contains("李经纪") || AppStart.texts(idle.getWindow().getDecorView()).contains("周经纪"));
        ShadowLooper.idleMainLooper();
        AppStart.tap(period.findViewById(R.id.llUserAnalysis));
        Activity staff = AppStart.open(AppStart.nextScreen());
        assertEquals(OperationalReportUserAnalysisActivity.class, staff.getClass());
        assertTrue(AppStart.idleUntil(() -> "2".equals(((TextView) staff.findViewById(R.id.tvJobNum)).getText().toString())));
        java.util.List<String> shown = AppStart.texts(staff.getWindow().getDecorView());
        assertEquals(java.util.Arrays.asList("在职人数(人)", "2", "新入职人数(人)", "0", "离职人数(人)", "2", "离职率：50%", "主动离职人数(人)", "1", "主动离职率：25%",
                "淘汰人数(人)", "1"), shown.subList(shown.indexOf("在职人数(人)"), shown.indexOf("淘汰人数(人)") + 2));
        // The pies count 王经理 and 陈助理, born in 1990 (their id numbers) and hired in 2020, with their education.
        assertEquals(java.util.Arrays.asList("人员结构", "助理", "1人", "经理", "1人", "学历信息", "大专", "1人", "本科", "1人", "年龄占比", "35-40岁", "2人",
                "工龄占比", "5年以上", "2人"), shown.subList(shown.indexOf("人员结构"), shown.indexOf("离职员工工龄分布")));
        // The leavers' bars by years of service: 李经纪 hired in 2020, 周经纪 two years ago.
        com.github.mikephil.charting.charts.BarChart bars = staff.findViewById(R.id.llResignAge).findViewById(R.id.barChart);
        java.util.List<String> leavers = new java.util.ArrayList<>();
        for (com.github.mikephil.charting.data.Entry bar : bars.getData().getSet(0).getValues()) {
            leavers.add(bars.getXAxis().getValueFormatter().getFormattedValue(bar.getX(), bars.getXAxis()) + " " + (int) bar.getY());
        }
        java.util.Collections.sort(leavers);
        assertEquals(java.util.Arrays.asList("1-3年 1", "5年以上 1"), leavers);
    }

    @Test
    public void theDistributionReportCountsWhoIsDoneAndTheCustomersMaintainedOrSeized() throws Exception {
        // The nightly distribution pushed the seed's 赵先生 to 李经纪, 钱女士 and 孙先生 to 陈助理.
        String kept = "6a7b8c9d0e1f20314253647586970a1b", left = "7b8c9d0e1f20314253647586970a1b2c", seized = "8c9d0e1f20314253647586970a1b2c3d";
        String run = AppStart.seed(server, "ds/autoCustomerMessage", "{ruleId:'r1',createDate:'2026-01-02 08:00:00',pushList:["
                + "{userId:'7d793037a0760186574b0282f2f435e7',customerIds:'" + kept + "'},{userId:'9e107d9d372bb6826bd81d3542a419d6',customerIds:'"
                + left + "," + seized + "'}]}").get("id").getAsString();
        // Since then 赵先生 was followed up, and 孙先生 claimed from the public customers.
        followUpZhao();
        com.cyleto.erp.activity.cusmtor.newcustomer.NewShCustomerDetailActivityTest.claim("孙先生");
        editShCustomer("孙先生");
        Activity analysis = report("每日公客分配分析", run);
        assertEquals(ShareCustomerAnalyzeActivity.class, analysis.getClass());
        assertTrue(AppStart.shows(analysis, "人均分配：1.5"));
        assertTrue(AppStart.shows(analysis, "陈助理"));
        // The class pie: 赵先生 and 孙先生 (made A when claimed) of class A, 钱女士 of class B.
        java.util.List<String> shown = AppStart.texts(analysis.getWindow().getDecorView());
        assertEquals(java.util.Arrays.asList("A类", "2人", "B类", "1人"), shown.subList(shown.indexOf("A类"), shown.indexOf("A类") + 4));
        // Its legend gives each class its count on one line, so the card holds the classes after D类; the staff table's head reads on its colour.
        assertEquals("0人", AppStart.after(analysis.findViewById(R.id.llCustomerSort), "E类"));
        assertTrue(AppStart.seen(AppStart.findText(analysis.findViewById(R.id.llCustomerSort), "E类")));
        assertTrue(AppStart.readable(AppStart.findText(analysis.findViewById(R.id.llForm), "推送公客量")));
        // The staff count stands after the name of the list it counts.
        assertTrue(AppStart.after(analysis.getWindow().getDecorView(), "未完成人员名单").matches("（\\d+人）"));

        AppStart.tap(analysis.findViewById(R.id.tvFinish2));
        Activity done = AppStart.open(AppStart.nextScreen());
        assertEquals(ShareCustomerAnalyzeListActivity.class, done.getClass());
        assertTrue(AppStart.shows(done, "李经纪"));
        // Its search narrows the list; its row stands in one line, and its clear icon, a finger's size, empties the box and brings the list back.
        AppStart.search(done, "陈");
        assertTrue(AppStart.idleUntil(() -> !AppStart.texts(done.getWindow().getDecorView()).contains("李经纪")));
        AppStart.openSearch(done);
        assertTrue(AppStart.seen(done.findViewById(R.id.ivClear)) && AppStart.sideBySide(done.findViewById(R.id.etSearch), done.findViewById(R.id.ivClear)) && AppStart.sideBySide(done.findViewById(R.id.ivClear), done.findViewById(R.id.tvCancel)));
        AppStart.tap(done.findViewById(R.id.ivClear));
        assertTrue(((TextView) done.findViewById(R.id.etSearch)).getText().length() == 0 && AppStart.shows(done, "李经纪"));

        // The customer followed up since is maintained; the one left is not.
        ShadowLooper.idleMainLooper();
        AppStart.tap(analysis.findViewById(R.id.tvFollow2));
        Activity maintained = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(maintained, "赵先生"));
        // Its row gives its class and who followed it up, not the one it was pushed to.
        assertTrue(AppStart.texts(maintained.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("A类", "维护人：王经理")));
        assertFalse(AppStart.texts(maintained.getWindow().getDecorView()).contains("钱女士") || AppStart.texts(maintained.getWindow().getDecorView()).contains("孙先生"));

        ShadowLooper.idleMainLooper();
        AppStart.tap(analysis.findViewById(R.id.tvSeize2));
        Activity claimed = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(claimed, "孙先生"));
        java.util.List<String> claimedRows = AppStart.texts(claimed.getWindow().getDecorView());
        assertEquals("抢占人：王经理", claimedRows.get(claimedRows.indexOf("孙先生") + 2));

        ShadowLooper.idleMainLooper();
        AppStart.tap(analysis.findViewById(R.id.tvShowAll));
        Activity all = AppStart.open(AppStart.nextScreen());
        assertEquals(ShareCustomerAnalyzeFormActivity.class, all.getClass());
        assertTrue(AppStart.shows(all, "陈助理"));
        // Its search row (the box, its clear icon, 取消 in one line) stands above the table it searches; its clear icon, shown once the box holds text and a finger's size, empties the box.
        assertTrue(AppStart.above(AppStart.openSearch(all), all.findViewById(R.id.llContent)));
        android.widget.EditText box = all.findViewById(R.id.etSearch);
        assertFalse(all.findViewById(R.id.ivClear).isShown());
        assertTrue(AppStart.typedInOneLine(box, "陈"));
        AppStart.tap(all.findViewById(R.id.ivClear));
        assertEquals("", box.getText().toString());
    }
}
