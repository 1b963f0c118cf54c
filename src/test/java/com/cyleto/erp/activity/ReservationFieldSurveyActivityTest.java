/*
 * Tests the house detail's photo tab: booking a site survey from the list footer, saving the six
 * required photos, reporting them once, and handing them to another owner. savePhotos is public
 * and static so other tests can reuse it to leave the seeded house with saved photos owned by the
 * logged-in user. photoTab, footer and addPhoto scroll the RecyclerView before looking up views,
 * because it only holds views for positions it has laid out. Each test starts a fresh backend and
 * logs in as 13800000001.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.cyleto.erp.fragment.HousePicInfoFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J14: the house's photos saved, reported and given another owner from its photo tab, and a site survey (预约实勘) booked there. */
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
        // Takes the photo fragment's view from the attached fragments; if none matches, root stays
        // null and the next line throws.
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof HousePicInfoFragment) {
                root = f.getView();
            }
        }
        RecyclerView photos = root.findViewById(R.id.recyclerView);
        // Scrolls 100 pixels per try until the footer's booking button has been bound into the
        // list.
        assertTrue(AppStart.idleUntil(() -> {
            photos.scrollBy(0, 100);
            return photos.findViewById(R.id.tvReservationFieldSurvey) != null;
        }));
        View book = photos.findViewById(R.id.tvReservationFieldSurvey);
        AppStart.tap(book);
        Intent next = AppStart.nextScreen();
        assertEquals(ReservationFieldSurveyActivity.class.getName(), next.getComponent().getClassName());
        ReservationFieldSurveyActivity screen = (ReservationFieldSurveyActivity) AppStart.open(next);
        // The house's surveyor and the user booking, each after its caption.
        assertEquals("李经纪", AppStart.after(screen.getWindow().getDecorView(), "实勘人"));
        assertEquals("王经理", AppStart.after(screen.getWindow().getDecorView(), "预约人"));
        // Picks a time slot from the slot tab layout by its text.
        assertTrue(AppStart.clickText(screen.findViewById(R.id.stl), "10:00-11:00"));
        ShadowLooper.idleMainLooper();
        AppStart.tap(screen.findViewById(R.id.tvSubmit));
        assertTrue(AppStart.idleUntil(screen::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The booking is stored with the chosen slot, the house id and the surveyor's id.
        JsonObject booked = server.store().all("oa/SiteSurveyAppointment").get(0);
        assertEquals("10:00-11:00", booked.get("makeAppointmentTime").getAsString());
        assertEquals(HouseDetailActivityTest.HOUSE, booked.getAsJsonObject("shHouse").get("id").getAsString());
        assertEquals("7d793037a0760186574b0282f2f435e7", booked.getAsJsonObject("fieldSurveyUser").get("id").getAsString());
    }

    /** The photo list of the house's photo tab, scrolled to its footer. */
    private static RecyclerView photoTab(HouseDetailActivity detail) throws Exception {
        View tab = HouseDetailActivityTest.tab(detail, "房源照片", HousePicInfoFragment.class);
        RecyclerView photos = tab.findViewById(R.id.recyclerView);
        // The last adapter position is the footer, which holds the save button.
        photos.scrollToPosition(photos.getAdapter().getItemCount() - 1);
        // The footer is bound only after layout, so the test waits for its button.
        assertTrue(AppStart.idleUntil(() -> photos.findViewById(R.id.tvEditPic) != null));
        return photos;
    }

    /** A button of the photo list's footer, scrolled to. */
    private static View footer(RecyclerView photos, int id) throws Exception {
        photos.scrollToPosition(photos.getAdapter().getItemCount() - 1);
        // Also requires the button to be shown, not just present in the tree.
        assertTrue(AppStart.idleUntil(() -> photos.findViewById(id) != null && photos.findViewById(id).isShown()));
        return photos.findViewById(id);
    }

    /** Adds a photo to the given slot of the list, scrolled to it; the slots before it hold theirs. */
    private static void addPhoto(HouseDetailActivity detail, RecyclerView photos, int slot) throws Exception {
        // Scrolls to the slot and lays out a frame so the slot's view exists before the picture is
        // added.
        photos.scrollToPosition(slot);
        AppStart.frame(detail);
        AppStart.addPicture(detail, 0);
    }

    /** The logged-in user adds the six required photos of the seed's house in its photo tab and saves them, becoming their owner. */
    public static void savePhotos() throws Exception {
        HouseDetailActivity detail = HouseDetailActivityTest.openDetail("0");
        RecyclerView photos = photoTab(detail);
        // Fills slots 0 through 5, the six the save requires.
        for (int slot = 0; slot < 6; slot++) {
            addPhoto(detail, photos, slot);
        }
        AppStart.tap(footer(photos, R.id.tvEditPic));
        // Success is confirmed by the toast after the backend saves.
        assertTrue(AppStart.idleUntil(() -> "提交房源照片成功".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void photosNeedTheSixRequiredSlotsThenAreSavedAndCanBeReportedOnce() throws Exception {
        HouseDetailActivity detail = HouseDetailActivityTest.openDetail("0");
        RecyclerView photos = photoTab(detail);
        // Only five of the six required slots are filled, so the save below must be refused.
        for (int slot = 0; slot < 5; slot++) {
            addPhoto(detail, photos, slot);
        }
        AppStart.tap(footer(photos, R.id.tvEditPic));
        // The refusal is immediate, with no request sent.
        assertEquals("需要上传全部必传图片才可以保存", ShadowToast.getTextOfLatestToast());
        addPhoto(detail, photos, 5);
        AppStart.tap(footer(photos, R.id.tvEditPic));
        assertTrue(AppStart.idleUntil(() -> "提交房源照片成功".equals(ShadowToast.getTextOfLatestToast())));
        JsonObject house = server.store().get("oa/shHouse", HouseDetailActivityTest.HOUSE);
        // The house's photo field holds the paths joined by "|", so splitting it (the pipe escaped
        // for the regex) must give six parts.
        assertEquals(6, house.get("photo").getAsString().split("\\|").length);

        // The reloaded tab offers a report of the photos, which takes a reason, once.
        AppStart.tap(footer(photos, R.id.tvReport));
        // A one-element array lets the lambda below record the dialog it finds.
        Dialog[] reason = new Dialog[1];
        assertTrue(AppStart.idleUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Keeps the last shown dialog that has the reason field, skipping any other
                // dialogs.
                reason[0] = d.isShowing() && d.findViewById(R.id.ed_content) != null ? d : reason[0];
            }
            return reason[0] != null;
        }));
        AppStart.tap(reason[0].findViewById(R.id.tv_submit));
        // Submitting an empty reason is refused at once.
        assertEquals("请输入举报理由", ShadowToast.getTextOfLatestToast());
        ((EditText) reason[0].findViewById(R.id.ed_content)).setText("照片与房源不符");
        AppStart.tap(reason[0].findViewById(R.id.tv_submit));
        assertTrue(AppStart.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("照片与房源不符", server.store().all("om/shHouseReportPhoto").get(0).get("remarks").getAsString());
        ShadowLooper.idleMainLooper();
        // The footer is looked up again after the report, since the list may have rebound its
        // views.
        View report = footer(photos, R.id.tvReport);
        // A second report is refused; tap and toast are retried together until the refusal shows.
        assertTrue(AppStart.idleUntil(() -> AppStart.tap(report) && "您没有权限!".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void thePhotosAreGivenToAnotherOwner() throws Exception {
        // The photos must already be saved and owned by the logged-in user before ownership can be
        // handed on.
        savePhotos();
        HouseDetailActivity detail = HouseDetailActivityTest.openDetail("0");
        RecyclerView photos = photoTab(detail);
        // The owner's name loads asynchronously; tapping it opens the person picker.
        assertTrue(AppStart.idleUntil(() -> "王经理".equals(((TextView) photos.findViewById(R.id.tvUserName)).getText().toString())));
        AppStart.tap(photos.findViewById(R.id.tvUserName));
        NewSearchDeptUserActivity picker = (NewSearchDeptUserActivity) AppStart.open(AppStart.nextScreen());
        EditText name = picker.findViewById(R.id.et);
        name.setText("李经纪");
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final RecyclerView people = picker.findViewById(R.id.recyclerView);
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(people, "李经纪")));
        assertTrue(AppStart.idleUntil(() -> AppStart.clickInDialog("确定")));
        assertTrue(AppStart.idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));
        // The new owner's id is stored on the house as photoOwner.
        assertEquals("7d793037a0760186574b0282f2f435e7", server.store().get("oa/shHouse", HouseDetailActivityTest.HOUSE).get("photoOwner").getAsString());
    }
}
