package com.cyleto.erp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.NewMainActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.PermissionsUtils;
import com.cyleto.erp.activity.Housing.HouseDataMapActivity;
import com.cyleto.erp.activity.Housing.HousingListActivity;
import com.cyleto.erp.activity.fyActivity.AddHouseInfoActivityTest;
import com.cyleto.erp.fragment.HouseSaleEntrustInfoFragmentTest;
import com.cyleto.erp.fragment.HouseStatisticsCompanyFrag;
import com.cyleto.erp.fragment.HouseStatisticsUserFrag;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J83: the house statistics count the houses added, viewed and followed up, the user's and the company's, under their captions; the filter offers the companies, and the distribution map leads to the houses of an estate. */
@RunWith(RobolectricTestRunner.class)
public class HouseStatisticsActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionsUtils.location);
    }

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    /** The view of the statistics' page a fragment of the given class shows. */
    private static View page(Activity statistics, Class<?> fragment) {
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) statistics).getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    /** The statistics' 房源 page, opened from the main screen's statistics tab. */
    private static Activity openStatistics() throws Exception {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        AppStart.tap(((ViewGroup) main.findViewById(R.id.llBottomBarContent)).getChildAt(1));
        ShadowLooper.idleMainLooper();
        assertTrue(AppStart.clickText(main.findViewById(R.id.flFragContent), "房源"));
        Activity statistics = AppStart.open(AppStart.nextScreen());
        assertEquals(HouseStatisticsActivity.class, statistics.getClass());
        return statistics;
    }

    @Test
    public void statisticsCountTheHousesUnderTheirCaptionsAndTheMapOpensAnEstatesHouses() throws Exception {
        // The seed's house gets its key and sale entrusts, agreed, and its six photos.
        HouseSaleEntrustInfoFragmentTest.askKeyEntrust(server);
        HouseSaleEntrustInfoFragmentTest.entrustForSale(server);
        HouseSaleEntrustInfoFragmentTest.agree("钥匙归属", "中关村门店钥匙柜");
        ReservationFieldSurveyActivityTest.savePhotos();
        // Two houses added and shown in one viewing, and a follow-up of the seed's house in 阳光花园.
        NewSendDaikanActivityTest.startViewing();
        SubmitFollowActivityTest.writeHouseFollowUp("业主同意降价十万");
        Activity statistics = openStatistics();
        assertTrue(AppStart.shows(statistics, "(有效：2；资料盘：0)"));
        // The user's page: the houses added, and shown in one viewing, each figure under its caption; the company's ninth figure is not shown.
        View mine = page(statistics, HouseStatisticsUserFrag.class);
        assertTrue(AppStart.texts(mine).containsAll(Arrays.asList("归属房源(套)\n2", "有效房源(套)\n2", "出售房源(套)\n2", "新增房源(套)\n2", "带看房源(套)\n2")));
        assertFalse(mine.findViewById(R.id.tv33).isShown());

        // The company's page counts the company's four houses, in estates of 206 households, the one with photos, key and sale entrust,
        // the viewing and the three houses kept up (the two added and the one followed up) this week; its pie names their classes.
        assertTrue(AppStart.clickText(statistics.findViewById(R.id.magicIndicator), "公司"));
        View company = page(statistics, HouseStatisticsCompanyFrag.class);
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(company).containsAll(Arrays.asList("小区总数(套)\n2", "房源总数(套)\n206", "公司房源(套)\n4", "有效房源(套)\n4",
                "照片房源(套)\n1", "钥匙房源(套)\n1", "出售委托(套)\n1", "带看次数(次)\n1", "房源跟进(次)\n3", "（近七日有 1 套房源未维护）"))));
        // Its ninth figure, 出售委托, stands with the others, above the seven days' data.
        assertTrue(AppStart.above(company.findViewById(R.id.tv33), company.findViewById(R.id.tvTitle)));
        PieData pie = ((PieChart) AddHouseInfoActivityTest.find(company, PieChart.class)).getData();
        assertEquals("B", pie.getDataSet().getValues().get(0).getLabel());
        assertEquals("C", pie.getDataSet().getValues().get(1).getLabel());
        // The company's page, once the pager has settled on it, offers the filter (筛选), which picks a company from the company's list.
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.frame(statistics);
            return AppStart.findText(statistics.getWindow().getDecorView(), "筛选") != null;
        }));
        // The back office enters a second company, 东海置业, whose 赵东海 adds a house in 翠湖苑.
        JsonObject east = AppStart.secondCompany(server);
        AppStart.seed(server, "oa/shHouse", "{sourceName:'翠湖苑9栋1单元301', estateId:'1b2c3d4e5f60718293a4b5c6d7e8f901', estateName:'翠湖苑', ownerStatus:'1', companyId:{id:'"
                + RecordStore.str(east, "companyId") + "'}, createById:'" + RecordStore.str(east, "id") + "', ownerUserId:'" + RecordStore.str(east, "id") + "'}");
        // Each company picked counts its own houses alone: 东海置业 its one, 示范地产 its four.
        for (String[] picked : new String[][]{{"东海置业", "公司房源(套)\n1"}, {"示范地产", "公司房源(套)\n4"}}) {
            View filter = AppStart.openFilter(statistics.getWindow().getDecorView());
            // The company choice names its field before its 是 / 否.
            assertEquals("是", AppStart.after(filter, "是否包含子公司"));
            AppStart.tap(filter.findViewById(R.id.tvSelectCompany));
            Activity companies = AppStart.open(AppStart.nextScreen());
            assertTrue(AppStart.shows(companies, "示范地产"));
            // Its search row: the box, its clear icon and 取消 in one line.
            EditText box = AppStart.openSearch(companies).findViewById(R.id.etSearch);
            assertTrue(AppStart.typedInOneLine(box, picked[0].substring(0, 2)));
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(companies.getWindow().getDecorView(), picked[0])));
            // 确定 closes the filter.
            AppStart.tap(statistics.findViewById(R.id.tvCommit));
            AppStart.still(statistics.getWindow().getDecorView());
            assertTrue(AppStart.idleUntil(() -> AppStart.texts(company).contains(picked[1])));
        }
        // The user turns back to his own page (个人), whose 房源分布 opens the map.
        assertTrue(AppStart.clickText(statistics.findViewById(R.id.magicIndicator), "个人"));

        ShadowLooper.idleMainLooper();
        AppStart.tap(mine.findViewById(R.id.tvShowHouseDistributed));
        Activity map = AppStart.open(AppStart.nextScreen());
        assertEquals(HouseDataMapActivity.class, map.getClass());
        assertTrue(AppStart.idleUntil(() -> "2".equals(AppStart.after(map.getWindow().getDecorView(), "房源数："))));
        // The estate lies at the map's centre, where the user taps its marker.
        View mapView = map.findViewById(R.id.bmapView);
        long now = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, mapView.getWidth() / 2f, mapView.getHeight() / 2f, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, mapView.getWidth() / 2f, mapView.getHeight() / 2f, 0));
        Intent next = AppStart.nextScreen();
        assertEquals(HousingListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("阳光花园", next.getStringExtra("loupan_name"));
        Activity houses = AppStart.open(next);
        // The list opens on the user's own houses of the estate: the user's, not the seed's.
        assertTrue(AppStart.shows(houses, "共计2套房源"));
    }

    @Test
    public void theCompanysDealRateCountsTheDealReportOfTheWeeksViewing() throws Exception {
        // A three-party signing on the viewing of the seed's house: one deal report of the one viewing this week.
        AppStart.thirdPartyTo(server, "sign_contract_audit");
        Activity statistics = openStatistics();
        assertTrue(AppStart.clickText(statistics.findViewById(R.id.magicIndicator), "公司"));
        View company = page(statistics, HouseStatisticsCompanyFrag.class);
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(company).containsAll(Arrays.asList("带看次数(次)\n1", "(成交率：100.00%)"))));
    }
}
