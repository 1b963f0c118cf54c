package com.cyleto.erp.activity.fyActivity;

import android.content.Intent;
import android.widget.EditText;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J16: publishing a house to the external platform. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseHouseActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        // Runs the re-enable that a bound view's click posts, which a dropped looper would lose.
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    @Test
    public void publishesTheHouseWithItsTitle() throws Exception {
        // The extras the house list row's 发布 sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReleaseHouseActivity.class);
        intent.putExtra("houseId", "2c3d4e5f60718293a4b5c6d7e8f90123");
        intent.putExtra("houseName", "阳光花园3栋1单元101");
        intent.putExtra("saleType", "1");
        ReleaseHouseActivity screen = Robolectric.buildActivity(ReleaseHouseActivity.class, intent).setup().get();
        assertTrue(AppStart.texts(screen.getWindow().getDecorView()).contains("阳光花园3栋1单元101"));
        ((EditText) screen.findViewById(R.id.biaoti)).setText("南北通透三房");
        screen.findViewById(R.id.commit).performClick();
        assertTrue(AppStart.idleUntil(screen::isFinishing));
        assertEquals("发布房源成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1000, shadowOf(screen).getResultCode());
        JsonObject sent = server.store().all("oa/sendHouseToHqw").get(0);
        assertEquals("2c3d4e5f60718293a4b5c6d7e8f90123", sent.get("houseId").getAsString());
        assertEquals("南北通透三房", sent.get("title").getAsString());
    }
}
