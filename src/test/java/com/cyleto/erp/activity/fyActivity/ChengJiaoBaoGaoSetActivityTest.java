package com.cyleto.erp.activity.fyActivity;

import android.app.Activity;
import android.view.View;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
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
import static org.junit.Assert.assertTrue;

/** J50: entering a second-hand deal report again after it was refused. */
@RunWith(RobolectricTestRunner.class)
public class ChengJiaoBaoGaoSetActivityTest {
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
    public void refusedReportIsFilledAgainAndHandedIn() throws Exception {
        // A three-party signing made in the app, its contract (with its split) made on the PC and waiting on its review.
        AppStart.thirdPartyTo(server, "third_contract_audit");
        JsonObject report = server.store().all("oa/shDealReport").get(0);
        // The PC turns the deal report down (oa_status_deal_refused): the review closes and the report waits on its agent.
        JsonObject review = server.store().all(RecordStore.TASKS).get(0);
        review.addProperty("status", "done");
        review.addProperty("flag", "0");
        report.addProperty("status", "oa_status_deal_refused");
        AppStart.seed(server, RecordStore.TASKS, "{startUserId:'5d41402abc4b2a76b9719d911017c592', status:'open', varStatus:'oa_status_deal_refused',"
                + " statusLabel:'成交报告已驳回', taskName:'成交报告已驳回', businessType:'4', resource:'oa/shDealReport', businessId:'" + RecordStore.str(report, "id") + "',"
                + " procInsId:'" + RecordStore.procInsId(report) + "', sourceName:'阳光花园3栋1单元101'}");
        // 我的签约's 编辑 opens the report's five pages filled from it.
        Activity screen = AppStart.fromMySigning("编辑");
        assertEquals(ChengJiaoBaoGaoSetActivity.class, screen.getClass());
        View root = screen.getWindow().getDecorView();
        assertTrue(AppStart.shows(screen, "HT0000101"));
        // The title bar's back asks before it leaves the report, as the device's back key does.
        AppStart.tap(screen.findViewById(R.id.back));
        assertTrue(AppStart.clickInDialog("取消") && !screen.isFinishing());
        // An emptied contract number stops the first page.
        android.widget.EditText contractSn = screen.findViewById(R.id.hetongbianhao);
        contractSn.setText("");
        AppStart.tap(screen.findViewById(R.id.next));
        assertTrue(AppStart.texts(ShadowToast.getLatestToast().getView()).contains("合同编号不能为空"));
        contractSn.setText("HT0000102");
        ((android.widget.EditText) screen.findViewById(R.id.chengjiaojine)).setText("3100000");
        // 选择房源 picks the house again: its people (its 维护人 李经纪) and their offices' heads fill the split's rows.
        AppStart.tap(screen.findViewById(R.id.xuanzefangyuan));
        android.content.Intent request = AppStart.nextScreen();
        Activity houses = AppStart.open(request);
        assertTrue(AppStart.clickRow(houses.getWindow().getDecorView(), "阳光花园3栋1单元101"));
        org.robolectric.Shadows.shadowOf(screen).receiveResult(request, org.robolectric.Shadows.shadowOf(houses).getResultCode(),
                org.robolectric.Shadows.shadowOf(houses).getResultIntent());
        // Once the house's people are in, 成交人员 is picked anew: 李经纪 in place of 王经理, under his office.
        assertTrue(AppStart.idleUntil(() -> AppStart.tap(screen.findViewById(R.id.chengjiaorenyuan))));
        request = AppStart.nextScreen();
        Activity people = AppStart.open(request);
        // Before any search the office tree reaches from the search box to the foot, with no blank list beside it.
        assertTrue(AppStart.stacked(people.findViewById(R.id.lay_search), people.findViewById(R.id.sample_activity_list)));
        // No group indicator is drawn over the offices' names, which start at the row's left edge.
        assertTrue(noGroupIndicator(people.findViewById(R.id.sample_activity_list)));
        assertTrue(AppStart.shows(people, "二手房部") && AppStart.clickText(people.getWindow().getDecorView(), "二手房部"));
        assertTrue(AppStart.shows(people, "李经纪"));
        // Each person is listed once, under their own office.
        assertEquals(1, java.util.Collections.frequency(AppStart.texts(people.getWindow().getDecorView()), "李经纪"));
        assertTrue(AppStart.clickText(people.getWindow().getDecorView(), "李经纪"));
        org.robolectric.Shadows.shadowOf(screen).receiveResult(request, org.robolectric.Shadows.shadowOf(people).getResultCode(),
                org.robolectric.Shadows.shadowOf(people).getResultIntent());
        // The lease's period and end, which the signing had not asked for.
        AppStart.tap(screen.findViewById(R.id.zulinzhouqi));
        request = AppStart.nextScreen();
        Activity periods = AppStart.open(request);
        assertTrue(AppStart.shows(periods, "一年"));
        android.widget.ListView entries = periods.findViewById(R.id.xlistview);
        // Its title stands above the periods, and it offers no search box, as it searches nothing.
        assertTrue(AppStart.above(AppStart.findText(periods.getWindow().getDecorView(), "租赁周期"), entries) && !periods.findViewById(R.id.lay_search).isShown());
        View entry = AppStart.findText(entries, "一年");
        while (entry.getParent() != entries) {
            entry = (View) entry.getParent();
        }
        entries.performItemClick(entry, entries.getPositionForView(entry), 0);
        org.robolectric.Shadows.shadowOf(screen).receiveResult(request, org.robolectric.Shadows.shadowOf(periods).getResultCode(),
                org.robolectric.Shadows.shadowOf(periods).getResultIntent());
        AppStart.tap(screen.findViewById(R.id.daoqiri));
        assertTrue(AppStart.clickInDialog("确定"));
        // The five pages pass, one at a time, and the last one hands the report in.
        java.util.List<String> pages = new java.util.ArrayList<>();
        for (int page = 1; page <= 5; page++) {
            AppStart.frame(screen);
            pages.addAll(AppStart.texts(root));
            // The landlord's and the tenant's commissions (its second and third pages), which the signing had not asked for.
            for (android.support.v4.app.Fragment shown : ((android.support.v4.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
                android.widget.EditText commission = shown.isHidden() || shown.getView() == null ? null : shown.getView().findViewById(R.id.yongjin);
                if (commission != null) {
                    commission.setText("32000");
                }
            }
            // The last page asks for each role's share in its rows, with no 业绩占比 box of its own that nothing reads.
            android.view.ViewGroup last = (android.view.ViewGroup) AppStart.page(screen, com.cyleto.erp.fragment.fyFragment.ChengJiaoBaoGaoLastFragment.class);
            for (int i = 0; page == 5 && i < last.getChildCount(); i++) {
                assertTrue(!(last.getChildAt(i) instanceof android.widget.EditText) || !last.getChildAt(i).isShown());
            }
            // There the roles' names read whole, with no group indicator over them; the picked house's 维护人, 李经纪, takes 30 and the deal's 成交人 70.
            assertTrue(page < 5 || "李经纪".equals(AppStart.after(last, "维护人")) && noGroupIndicator(last.findViewById(R.id.sample_activity_list)));
            // Its 维护人 is picked anew, then another in their place: the row reads the last one picked, under their own office.
            for (String[] person : page == 5 ? new String[][]{{"新房销售部", "王经理"}, {"二手房部", "陈助理"}} : new String[0][]) {
                pickPerson(screen, ((View) AppStart.findText(last, "维护人").getParent()).findViewById(R.id.titleName), person[0], person[1]);
                assertTrue(AppStart.idleUntil(() -> {
                    AppStart.frame(screen);
                    return person[1].equals(AppStart.after(last, "维护人")) && person[0].equals(AppStart.after(last, person[1]));
                }));
            }
            // A pick on the 店长's 维护人 row, where the climb put 二手房部's head, keeps that person under their own office.
            android.widget.ExpandableListView split = last.findViewById(R.id.sample_activity_list);
            if (page == 5) {
                assertTrue(AppStart.idleUntil(() -> "李经纪".equals(AppStart.after(splitRow(screen, split, 1, 1), "维护人"))));
                pickPerson(screen, splitRow(screen, split, 1, 1).findViewById(R.id.titleName), "二手房部", "陈助理");
                assertTrue(AppStart.idleUntil(() -> "陈助理".equals(AppStart.after(splitRow(screen, split, 1, 1), "维护人"))
                        && "二手房部".equals(AppStart.after(splitRow(screen, split, 1, 1), "陈助理"))));
            }
            for (String[] share : page == 5 ? new String[][]{{"1", "维护人", "30"}, {"5", "成交人", "70"}} : new String[0][]) {
                split.setSelectedChild(0, Integer.parseInt(share[0]), true);
                AppStart.frame(screen);
                ((android.widget.EditText) ((View) AppStart.findText(last, share[1]).getParent()).findViewById(R.id.bili)).setText(share[2]);
            }
            AppStart.tap(screen.findViewById(R.id.next));
        }
        assertTrue(AppStart.idleUntil(screen::isFinishing));
        assertTrue(AppStart.texts(ShadowToast.getLatestToast().getView()).contains("提交成功"));
        assertTrue(pages.containsAll(java.util.Arrays.asList("阳光花园3栋1单元101", "王业主", "赵先生", "王经理")));
        // The filled pages keep their fields' captions: the owner's and the buyer's ID type and address.
        assertTrue(pages.containsAll(java.util.Arrays.asList("证件类型", "身份证地址", "备注")));
        // The stored split: two shares for each of the three roles, 经纪人's 维护人 the one picked last, under their own office.
        JsonObject keeper = report.getAsJsonArray("allocationList").get(0).getAsJsonObject();
        assertEquals(6, report.getAsJsonArray("allocationList").size());
        assertEquals(java.util.Arrays.asList("1", "陈助理", "ffeeddccbbaa00998877665544332211"),
                java.util.Arrays.asList(RecordStore.str(keeper, "type"), RecordStore.str(keeper.getAsJsonObject("user"), "name"), RecordStore.str(keeper, "officeId")));
        assertEquals("HT0000102", report.get("contractSn").getAsString());
        assertEquals("3100000", report.get("dealPrice").getAsString());
        assertEquals("2", report.get("leasingPeriod").getAsString());
        assertEquals("32000", report.get("laBrokerage").getAsString());
        // Handed in again, it goes back to the contract's review.
        assertEquals("third_contract_audit", AppStart.dealStep(server));
        // 我的签约's row names the report's 成交人员, not 王经理 who started it.
        View mine = AppStart.open(AppStart.fromWork("签约管理")).getWindow().getDecorView();
        assertTrue(AppStart.idleUntil(() -> "李经纪".equals(AppStart.after(mine, "成交人："))));
        // The split it handed in shows on the signing's detail: each share under its kind, with its person and office (维护人 and 成交人 the ones picked).
        Activity signing = AppStart.fromMySigning("查看详情");
        assertTrue(AppStart.clickText(signing.getWindow().getDecorView(), "业绩分成"));
        assertTrue(AppStart.shows(signing, "经纪人"));
        assertEquals(java.util.Arrays.asList("维护人", "(占比：30%)", "陈助理-二手房部", "成交人", "(占比：70%)", "李经纪-二手房部"),
                AppStart.texts(AppStart.page(signing, com.cyleto.erp.fragment.SignDetailPerformanceSplitInfoFrag.class)).subList(1, 7));
        // The report, stored as a lease, passes the contract's review with the period and the 成交人 it was given, which its detail shows.
        AppStart.thirdPartyTo(server, "third_allocation_audit");
        Activity reviewed = AppStart.fromMySigning("查看详情");
        assertTrue(AppStart.shows(reviewed, "租赁周期"));
        assertEquals("一年", AppStart.after(AppStart.page(reviewed, com.cyleto.erp.fragment.SignDetailMsgFrag.class), "租赁周期"));
        assertEquals("李经纪", AppStart.after(AppStart.page(reviewed, com.cyleto.erp.fragment.SignDetailMsgFrag.class), "成交人"));
    }

    @Test
    public void aHouseUnderAnOfficeWithNoHeadCanBePicked() throws Exception {
        AppStart.thirdPartyTo(server, "third_contract_audit");
        JsonObject report = server.store().all("oa/shDealReport").get(0);
        JsonObject review = server.store().all(RecordStore.TASKS).get(0);
        review.addProperty("status", "done");
        review.addProperty("flag", "0");
        report.addProperty("status", "oa_status_deal_refused");
        AppStart.seed(server, RecordStore.TASKS, "{startUserId:'5d41402abc4b2a76b9719d911017c592', status:'open', varStatus:'oa_status_deal_refused',"
                + " statusLabel:'成交报告已驳回', taskName:'成交报告已驳回', businessType:'4', resource:'oa/shDealReport', businessId:'" + RecordStore.str(report, "id") + "',"
                + " procInsId:'" + RecordStore.procInsId(report) + "', sourceName:'阳光花园3栋1单元101'}");
        // 总部, above the house's 维护人's office, has no head set.
        server.store().get("sys/office", "0f1e2d3c4b5a69788796a5b4c3d2e1f0").remove("primaryPerson");
        Activity screen = AppStart.fromMySigning("编辑");
        assertTrue(AppStart.shows(screen, "HT0000101"));
        // 选择房源 climbs from the house's people's offices to their heads, past 总部's missing one.
        AppStart.tap(screen.findViewById(R.id.xuanzefangyuan));
        android.content.Intent request = AppStart.nextScreen();
        Activity houses = AppStart.open(request);
        assertTrue(AppStart.clickRow(houses.getWindow().getDecorView(), "阳光花园3栋1单元101"));
        org.robolectric.Shadows.shadowOf(screen).receiveResult(request, org.robolectric.Shadows.shadowOf(houses).getResultCode(),
                org.robolectric.Shadows.shadowOf(houses).getResultIntent());
        assertTrue(AppStart.idleUntil(() -> AppStart.tap(screen.findViewById(R.id.chengjiaorenyuan))));
        assertTrue(AppStart.nextScreen() != null && !screen.isFinishing());
    }

    /** Taps the field and picks the person under their office in the 选择人员 tree it opens, which hands them back to the screen. */
    private static void pickPerson(Activity screen, View field, String office, String person) throws Exception {
        AppStart.tap(field);
        android.content.Intent request = AppStart.nextScreen();
        Activity people = AppStart.open(request);
        assertTrue(AppStart.shows(people, office) && AppStart.clickText(people.getWindow().getDecorView(), office));
        assertTrue(AppStart.shows(people, person) && AppStart.clickText(people.getWindow().getDecorView(), person));
        org.robolectric.Shadows.shadowOf(screen).receiveResult(request, org.robolectric.Shadows.shadowOf(people).getResultCode(),
                org.robolectric.Shadows.shadowOf(people).getResultIntent());
    }

    /** The split list's row of the role's group and the kind's index, swiped into view. */
    private static View splitRow(Activity screen, android.widget.ExpandableListView split, int role, int kind) {
        split.setSelectedChild(role, kind, true);
        AppStart.frame(screen);
        return split.getChildAt(split.getFlatListPosition(android.widget.ExpandableListView.getPackedPositionForChild(role, kind)) - split.getFirstVisiblePosition());
    }

    /** Whether the expandable list draws no group indicator; ExpandableListView keeps it in mGroupIndicator, with no getter. */
    private static boolean noGroupIndicator(View list) throws Exception {
        java.lang.reflect.Field indicator = android.widget.ExpandableListView.class.getDeclaredField("mGroupIndicator");
        indicator.setAccessible(true);
        return indicator.get(list) == null;
    }
}
