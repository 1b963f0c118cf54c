package com.cyleto.erp.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.cyleto.erp.fragment.HousePicInfoFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J14: booking a site survey (预约实勘) from the house's photo tab. */
@RunWith(RobolectricTestRunner.class)
public class ReservationFieldSurveyActivityTest {
    private BackendServer server;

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

    @Test
    public void booksASlotWithTheHousesSurveyor() throws Exception {
        HouseDetailActivity detail = HouseDetailActivityTest.openDetail("0");
        ((ViewPager) detail.findViewById(R.id.viewPager)).setCurrentItem(4, false);
        ShadowLooper.idleMainLooper();
        // The photo list holds the button in its footer.
        View root = null;
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof HousePicInfoFragment) {
                root = f.getView();
            }
        }
        RecyclerView photos = root.findViewById(R.id.recyclerView);
        assertTrue(AppStart.idleUntil(() -> {
            photos.scrollBy(0, 100);
            return photos.findViewById(R.id.tvReservationFieldSurvey) != null;
        }));
        View book = photos.findViewById(R.id.tvReservationFieldSurvey);
        book.performClick();
        Intent next = AppStart.nextScreen();
        assertEquals(ReservationFieldSurveyActivity.class.getName(), next.getComponent().getClassName());
        ReservationFieldSurveyActivity screen = (ReservationFieldSurveyActivity) AppStart.open(next);
        assertTrue(AppStart.texts(screen.getWindow().getDecorView()).contains("李经纪"));
        assertTrue(AppStart.clickText(screen.findViewById(R.id.stl), "10:00-11:00"));
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.tvSubmit).performClick();
        assertTrue(AppStart.idleUntil(screen::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject booked = server.store().all("oa/SiteSurveyAppointment").get(0);
        assertEquals("10:00-11:00", booked.get("makeAppointmentTime").getAsString());
        assertEquals(HouseDetailActivityTest.HOUSE, booked.getAsJsonObject("shHouse").get("id").getAsString());
        assertEquals("7d793037a0760186574b0282f2f435e7", booked.getAsJsonObject("fieldSurveyUser").get("id").getAsString());
    }
}
