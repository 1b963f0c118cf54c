/*
 * Tests two house actions against a fresh local backend, logged in as one account. The first opens
 * the publish form from a house-list row's 发布, switches between 租房 and 二手房, submits a title and
 * reads the sent record from the store. It then refreshes the list and withdraws the house through
 * 取消发布. The second saves photos, gives the house's estate a photo, opens the house detail and
 * drives the ShareHouseDialog until its QR image is set, then reads the share history record.
 */
package com.cyleto.erp.activity.fyActivity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.cyleto.erp.activity.HouseDetailActivity;
import com.cyleto.erp.activity.HouseDetailActivityTest;
import com.cyleto.erp.activity.Housing.HousingListActivity;
import com.cyleto.erp.view.ShareHouseDialog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J16: publishing a house to the external platform from its list row and withdrawing it, and sharing its poster from the house detail. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseHouseActivityTest {
    /**
     * Started in setUp and stopped in tearDown, giving each test its own store.
     */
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
    public void aHouseIsPublishedFromItsListRowAndWithdrawnThere() throws Exception {
        // Opened with a bare intent, so the list starts without any extras.
        HousingListActivity houses = (HousingListActivity) AppStart.open(new Intent(RuntimeEnvironment.getApplication(), HousingListActivity.class));
        View list = houses.findViewById(R.id.houseList);
        // The first 发布 found in the list is tapped; the address on the next screen and the houseId
        // sent confirm which row it was.
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(list, "发布")));
        ReleaseHouseActivity screen = (ReleaseHouseActivity) AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.texts(screen.getWindow().getDecorView()).contains("翠湖苑8栋2单元1202"));
        // A rental has no 卖点 or 业主心态: the two fields go with 租房 and come back with 二手房.
        AppStart.tap(screen.findViewById(R.id.zufang));
        assertFalse(screen.findViewById(R.id.maidian).isShown() || screen.findViewById(R.id.xintai).isShown());
        AppStart.tap(screen.findViewById(R.id.ershoufang));
        assertTrue(screen.findViewById(R.id.maidian).isShown() && screen.findViewById(R.id.xintai).isShown());
        ((EditText) screen.findViewById(R.id.biaoti)).setText("湖景三房");
        AppStart.tap(screen.findViewById(R.id.commit));
        // The form finishes on success, so the toast is read only after that.
        assertTrue(AppStart.idleUntil(screen::isFinishing));
        assertEquals("发布房源成功", ShadowToast.getTextOfLatestToast());
        // The first record under that path is taken as the one this publish wrote.
        JsonObject sent = server.store().all("oa/sendHouseToHqw").get(0);
        assertEquals("3d4e5f60718293a4b5c6d7e8f9012345", sent.get("houseId").getAsString());
        assertEquals("湖景三房", sent.get("title").getAsString());
        // Pulled down, the list offers to withdraw it.
        houses.onRefresh(0);
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(list, "取消发布")));
        // The success toast and the row losing its 取消发布 are polled in turn, as both follow the
        // withdraw response.
        assertTrue(AppStart.idleUntil(() -> "取消发布成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(AppStart.idleUntil(() -> AppStart.findText(list, "取消发布") == null));
        assertEquals("", server.store().get("oa/shHouse", "3d4e5f60718293a4b5c6d7e8f9012345").get("isSend").getAsString());
    }

    @Test
    public void posterShareDrawsTheHousesCodeFromItsDetail() throws Exception {
        // The poster is offered for a valid house with its own photos, saved in its photo tab, and its estate's photo (the estate dictionary's).
        com.cyleto.erp.activity.ReservationFieldSurveyActivityTest.savePhotos();
        JsonObject house = server.store().get("oa/shHouse", "2c3d4e5f60718293a4b5c6d7e8f90123");
        // The estate is looked up through the house's estateId, and the photo path is added to
        // that record in the store.
        server.store().get("om/reEstate", house.get("estateId").getAsString()).addProperty("photo", "/userfiles/shHouse/estate.png");
        HouseDetailActivity detail = HouseDetailActivityTest.openDetail("0");
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "海报分享"));
        ShadowLooper.idleMainLooper();
        Dialog poster = null;
        // Keeps the last ShareHouseDialog among all dialogs shown; other dialogs leave poster as
        // it was, and it stays null if none was shown.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            poster = shown instanceof ShareHouseDialog ? shown : poster;
        }
        // The poster dialog must cover the detail screen's full width and height.
        assertTrue(AppStart.spansScreen(detail, ShareHouseDialog.class));
        // Confirming with the fields still empty is refused with the name prompt first.
        AppStart.tap(poster.findViewById(R.id.tvConfirm));
        assertEquals("请输入房源名称", ShadowToast.getTextOfLatestToast());
        ((EditText) poster.findViewById(R.id.etTitle)).setText("阳光花园南北三房");
        ((EditText) poster.findViewById(R.id.etDec)).setText("满五唯一，近地铁");
        ShadowLooper.idleMainLooper();
        AppStart.tap(poster.findViewById(R.id.tvConfirm));
        ImageView code = poster.findViewById(R.id.ivQrCode);
        // The code counts as drawn once the image view holds a BitmapDrawable, and it is polled
        // rather than checked once.
        assertTrue(AppStart.idleUntil(() -> code.getDrawable() instanceof BitmapDrawable));
        // The first share history record is taken as the one this confirm wrote.
        JsonObject share = server.store().all("oa/houseShareHistory").get(0);
        assertEquals("2c3d4e5f60718293a4b5c6d7e8f90123", share.get("houseId").getAsString());
        assertEquals("阳光花园南北三房", share.get("houseName").getAsString());
    }
}
