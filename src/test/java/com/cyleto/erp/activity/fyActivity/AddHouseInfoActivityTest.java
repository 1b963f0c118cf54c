package com.cyleto.erp.activity.fyActivity;

import android.app.Activity;
import android.content.Intent;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.cyleto.erp.activity.Housing.HousingListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J11: adding a house from the house list. */
@RunWith(RobolectricTestRunner.class)
public class AddHouseInfoActivityTest {
    private BackendServer server;
    private Activity form;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
        HousingListActivity list = Robolectric.buildActivity(HousingListActivity.class, new Intent()).setup().get();
        ShadowLooper.idleMainLooper();
        list.findViewById(R.id.add_house).performClick();
        Intent next = AppStart.nextScreen();
        assertEquals(AddHouseInfoActivity.class.getName(), next.getComponent().getClassName());
        form = AppStart.open(next);
    }

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    @Test
    public void formOpensAtItsFirstStepAndAHouseWithoutAnEstateGoesNoFurther() throws Exception {
        assertTrue(AppStart.shows(form, "第一步\n填写房源信息"));
        int houses = server.store().all("oa/shHouse").size();
        form.findViewById(R.id.next).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("楼盘不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(houses, server.store().all("oa/shHouse").size());
    }
}
