package com.cyleto.erp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.NewMainActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.PermissionsUtils;
import com.cyleto.erp.activity.Housing.HouseDataMapActivity;
import com.cyleto.erp.activity.Housing.HousingListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J83: the house statistics count the user's houses, and the distribution map leads to the houses of an estate. */
@RunWith(RobolectricTestRunner.class)
public class HouseStatisticsActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        AppStart.seed(server, "oa/shHouse", "{sourceName:'阳光花园3栋2单元202',estateId:'9a8b7c6d5e4f30211203f4e5d6c7b8a9',estateName:'阳光花园',"
                + "ownerStatus:'1',status:'1',ownerUserId:'5d41402abc4b2a76b9719d911017c592',building:{name:'3栋'},officeId:'11223344556677889900aabbccddeeff',houseCommission:{saleType:'1'}}");
        AppStart.logIn("13800000001", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionsUtils.location);
    }

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    @Test
    public void statisticsCountTheHousesAndTheMapOpensAnEstatesHouses() throws Exception {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.llBottomBarContent)).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(AppStart.clickText(main.findViewById(R.id.flFragContent), "房源"));
        Activity statistics = AppStart.open(AppStart.nextScreen());
        assertEquals(HouseStatisticsActivity.class, statistics.getClass());
        assertTrue(AppStart.shows(statistics, "(有效：1；资料盘：0)"));

        statistics.findViewById(R.id.tvShowHouseDistributed).performClick();
        Activity map = AppStart.open(AppStart.nextScreen());
        assertEquals(HouseDataMapActivity.class, map.getClass());
        assertTrue(AppStart.idleUntil(() -> "1".equals(((android.widget.TextView) map.findViewById(R.id.tv_4)).getText().toString())));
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
        assertTrue(AppStart.shows(houses, "共计1套房源"));
    }
}
