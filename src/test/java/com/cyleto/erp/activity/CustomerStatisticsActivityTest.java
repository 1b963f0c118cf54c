package com.cyleto.erp.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.NewMainActivity;
import com.cyleto.erp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J82: the customer statistics count the customers, follow-ups, trips and viewings the user made, each figure under its caption, and a figure opens the records behind it. */
@RunWith(RobolectricTestRunner.class)
public class CustomerStatisticsActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
        AppStart.addSaleCustomer("钱新客", "13955556666");
    }

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    /** The statistics tab's 客户 tile: the customer statistics. */
    private static Activity openStatistics() throws Exception {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        AppStart.tap(((ViewGroup) main.findViewById(R.id.llBottomBarContent)).getChildAt(1));
        ShadowLooper.idleMainLooper();
        assertTrue(AppStart.clickText(main.findViewById(R.id.flFragContent), "客户"));
        Activity statistics = AppStart.open(AppStart.nextScreen());
        assertEquals(CustomerStatisticsActivity.class, statistics.getClass());
        return statistics;
    }

    @Test
    public void statisticsCountTheCustomersAndOpenTheReceivedAndDealtOnes() throws Exception {
        AppStart.thirdPartyTo(server, "sign_contract_audit");
        CustomerStrokeListActivityTest.planTrip("钱新客 (13955556666)");
        Activity statistics = openStatistics();
        assertTrue(AppStart.shows(statistics, "(新房：1 人；二手：0 人)"));
        // The title bar, the tabs and the figures stand one under another to the foot, with no band between them.
        assertTrue(AppStart.stacked(statistics.findViewById(R.id.titleView), statistics.findViewById(R.id.magicIndicator), statistics.findViewById(R.id.viewPager)));
        // Each figure under its caption: the customer added this week, and 赵先生's deal.
        assertTrue(AppStart.texts(statistics.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("客户总数(人)\n1", "新增客户(人)\n1", "成交客户(人)\n1")));
        // The total, painted white, reads on its colour.
        assertTrue(AppStart.readable((android.widget.TextView) statistics.findViewById(R.id.tvCustomerNum)));

        AppStart.tap(statistics.findViewById(R.id.tvReceiveNum));
        Activity received = AppStart.open(AppStart.nextScreen());
        assertEquals(CustomerStatisticsListActivity.class, received.getClass());
        assertTrue(AppStart.shows(received, "钱新客"));
        // Its row gives where and when its trip arrives.
        assertTrue(AppStart.texts(received.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("一手", "东站",
                server.store().all("om/demandFollow").get(0).get("arrivalTime").getAsString())));

        // The dealt customer's row names him and counts his deal, of its kind.
        ShadowLooper.idleMainLooper();
        AppStart.tap(statistics.findViewById(R.id.tvDealCustomerNum));
        Activity dealt = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(dealt, "赵先生"));
        assertTrue(AppStart.texts(dealt.getWindow().getDecorView()).contains("1次（买卖）"));
        // Its 客户来源 keeps the customers of the source picked: 赵先生 came by 来电, not by 网络.
        assertTrue(AppStart.clickRow(dealt.getWindow().getDecorView(), "客户来源"));
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(dealt.getWindow().getDecorView(), "网络")));
        assertTrue(AppStart.shows(dealt, "共 0 位客户"));
        assertFalse(AppStart.texts(dealt.getWindow().getDecorView()).contains("赵先生"));
    }

    @Test
    public void aFollowUpATripAndAViewingEachCountOnceAndTheirListsNameTheirCustomers() throws Exception {
        NewSendDaikanActivityTest.startViewing();
        Activity customers = Robolectric.buildActivity(com.cyleto.erp.activity.cusmtor.newcustomer.CustomerListActivity.class).setup().get();
        AppStart.tap(customers.findViewById(R.id.zhuangtaiLi));
        ShadowLooper.idleMainLooper();
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(customers.findViewById(R.id.tiaojianlist), "一手客户")));
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(customers.getWindow().getDecorView(), "钱新客")));
        SubmitFollowActivityTest.writeFollowUp(AppStart.open(AppStart.nextScreen()), "约周末看样板间", null);
        // 周女士, entered before the week, is followed up today too.
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(customers.getWindow().getDecorView(), "周女士")));
        SubmitFollowActivityTest.writeFollowUp(AppStart.open(AppStart.nextScreen()), "周女士已看过样板间", null);
        // Then a trip of 钱新客, and 赵先生, never followed up, edited.
        CustomerStrokeListActivityTest.planTrip("钱新客 (13955556666)");
        OperationalReportTest.editShCustomer("赵先生");

        // Opening a referred second-hand customer's detail (钱女士) is no follow-up of it.
        assertTrue(AppStart.shows(AppStart.open(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.cyleto.erp.activity.cusmtor.newcustomer.detail.NewZJCustomerDetailActivity.class).putExtra("id", "7b8c9d0e1f20314253647586970a1b2c")), "钱女士"));

        Activity statistics = openStatistics();
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(statistics.getWindow().getDecorView())
                .containsAll(java.util.Arrays.asList("维护客户(次)\n1", "客户行程(次)\n1", "带看客户(次)\n1"))));
        AppStart.tap(statistics.findViewById(R.id.tvShowLookUser));
        Activity lookers = AppStart.open(AppStart.nextScreen());
        assertEquals(CustomerStatisticsListActivity.class, lookers.getClass());
        // A row per customer: 赵先生, viewed once, two houses shown.
        assertTrue(AppStart.shows(lookers, "赵先生"));
        assertTrue(AppStart.texts(lookers.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("1次", "2个")));

        // The kept-up customer's row gives its latest follow-up, not the later trip, and when it was written.
        ShadowLooper.idleMainLooper();
        AppStart.tap(statistics.findViewById(R.id.tvFollowCount));
        Activity kept = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(kept, "约周末看样板间"));
        String day = backend.RecordStore.now().substring(0, 10);
        assertTrue(AppStart.texts(kept.getWindow().getDecorView()).stream().anyMatch(t -> t.matches("维护时间：" + day + " \\d\\d:\\d\\d:\\d\\d")));

        // The trip's row names its customer.
        ShadowLooper.idleMainLooper();
        AppStart.tap(statistics.findViewById(R.id.tvCustomerStrokeNum));
        Activity trips = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(trips, "钱新客"));

        // The company's page, of its five customers, counts as kept up only 钱新客 and 周女士, followed up, not 赵先生, only edited, nor the others.
        ShadowLooper.idleMainLooper();
        assertTrue(AppStart.clickText(statistics.findViewById(R.id.magicIndicator), "公司"));
        assertTrue(AppStart.shows(statistics, "(新房：2 人；二手：3 人)"));
        java.util.List<String> shown = AppStart.texts(statistics.getWindow().getDecorView());
        int company = shown.indexOf("(新房：2 人；二手：3 人)");
        int week = company + shown.subList(company, shown.size()).indexOf("近七日数据");
        assertTrue(shown.subList(company, week).contains("维护客户(次)\n2"));
        // So does the week's figure, whenever they were entered.
        assertTrue(shown.subList(week, week + 7).contains("维护客户(次)\n2"));
        // Its 符合购房客户 are the customers qualified to buy, 赵先生 and 孙先生; 来电 keeps 孙先生 alone, 赵先生's edit having read his source anew (门店).
        assertTrue(shown.subList(company, week).contains("符合购房客户(人)\n2"));
        assertTrue(AppStart.clickText(statistics.findViewById(R.id.viewPager), "符合购房客户(人)\n2"));
        Activity qualified = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(qualified, "赵先生"));
        assertTrue(AppStart.texts(qualified.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("孙先生", "来电")));
        assertTrue(AppStart.clickRow(qualified.getWindow().getDecorView(), "客户来源"));
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(qualified.getWindow().getDecorView(), "来电")));
        assertTrue(AppStart.shows(qualified, "共 1 位客户"));
        assertFalse(AppStart.texts(qualified.getWindow().getDecorView()).contains("赵先生"));
        ShadowLooper.idleMainLooper();
        // Its filter names the company choice before its 是 / 否, and the start date it fills in, three months back, after its caption.
        View filter = AppStart.openFilter(statistics.getWindow().getDecorView());
        assertTrue(AppStart.atFoot(filter, "重置", "确定"));
        assertEquals("是", AppStart.after(filter, "是否包含子公司"));
        assertEquals(java.time.LocalDate.now().minusMonths(3).toString(), AppStart.after(filter, "录入时间"));

        // The back office enters a second company, 东海置业, whose user 赵东海 has a new-house and a second-hand customer;
        // picked under 公司, each company counts its own customers alone.
        String zhao = backend.RecordStore.str(AppStart.secondCompany(server), "id");
        AppStart.seed(server, "oa/saleCustomer", "{name:'吴东客', createById:'" + zhao + "'}");
        AppStart.seed(server, "oa/shCustomer", "{name:'郑东客', createById:'" + zhao + "'}");
        // It also enters a sub-company below 示范地产, 示范地产南区, whose user has a customer: with 是否包含子公司 是, 示范地产 counts it too.
        String zhou = backend.RecordStore.str(AppStart.subCompany(server), "id");
        AppStart.seed(server, "oa/shCustomer", "{name:'冯南客', createById:'" + zhou + "'}");
        for (String[] picked : new String[][]{{"东海置业", "客户总数(人)\n2"}, {"示范地产", "客户总数(人)\n6"}}) {
            // The company page's own panel, among those the drawer holds.
            View panel = (View) AppStart.findText(filter, "确定").getParent().getParent();
            AppStart.tap(panel.findViewById(R.id.tvSelectCompany));
            Activity companies = AppStart.open(AppStart.nextScreen());
            assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(companies.getWindow().getDecorView(), picked[0])));
            AppStart.tap(panel.findViewById(R.id.tvCommit));
            AppStart.still(statistics.getWindow().getDecorView());
            assertTrue(AppStart.idleUntil(() -> AppStart.texts(AppStart.currentPage(statistics.findViewById(R.id.viewPager))).contains(picked[1])));
            AppStart.openFilter(statistics.getWindow().getDecorView());
        }
    }
}
