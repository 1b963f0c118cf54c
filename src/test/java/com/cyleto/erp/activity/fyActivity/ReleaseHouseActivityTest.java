package com.cyleto.erp.activity.fyActivity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.cyleto.erp.activity.HouseDetailActivity;
import com.cyleto.erp.activity.HouseDetailActivityTest;
import com.cyleto.erp.view.ShareHouseDialog;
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

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J16: publishing a house to the external platform, and sharing its poster from the house detail. */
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

    @Test
    public void posterShareDrawsTheHousesCodeFromItsDetail() throws Exception {
        // The poster is offered for a valid house with its own and its estate's photo.
        JsonObject house = server.store().get("oa/shHouse", "2c3d4e5f60718293a4b5c6d7e8f90123");
        house.addProperty("photo", "/userfiles/shHouse/front.png");
        server.store().get("om/reEstate", house.get("estateId").getAsString()).addProperty("photo", "/userfiles/shHouse/estate.png");
        HouseDetailActivity detail = HouseDetailActivityTest.openDetail("0");
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "海报分享"));
        ShadowLooper.idleMainLooper();
        Dialog poster = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            poster = shown instanceof ShareHouseDialog ? shown : poster;
        }
        poster.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请输入房源名称", ShadowToast.getTextOfLatestToast());
        ((EditText) poster.findViewById(R.id.etTitle)).setText("阳光花园南北三房");
        ((EditText) poster.findViewById(R.id.etDec)).setText("满五唯一，近地铁");
        ShadowLooper.idleMainLooper();
        poster.findViewById(R.id.tvConfirm).performClick();
        ImageView code = poster.findViewById(R.id.ivQrCode);
        assertTrue(AppStart.idleUntil(() -> code.getDrawable() instanceof BitmapDrawable));
        JsonObject share = server.store().all("oa/houseShareHistory").get(0);
        assertEquals("2c3d4e5f60718293a4b5c6d7e8f90123", share.get("houseId").getAsString());
        assertEquals("阳光花园南北三房", share.get("houseName").getAsString());
    }
}
