/*
 * Tests the house detail screen against a backend that is started fresh for each test: the header
 * and prices, the view count, and the owner, follow-up, viewing, history, overview and estate
 * tabs. openDetail builds the screen for one house and returns only once the header has loaded.
 * tab taps a tab title and looks up that page's fragment view by class, and other test classes
 * reuse both static helpers. Tests seed backend records, or write them through other screens'
 * helpers, before opening the detail. They check what the pages show and what the store holds
 * afterwards.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.AudioPlayUtils;
import com.cyleto.erp.Util.FileUtils;
import com.cyleto.erp.fragment.HouseFloorInfoFragment;
import com.cyleto.erp.fragment.HouseHistoryInfoFragment;
import com.cyleto.erp.fragment.HouseMsgInfoFragment;
import com.cyleto.erp.fragment.HouseOwnerInfoFragment;
import com.cyleto.erp.fragment.HouseShowLookRecordFragment;
import com.cyleto.erp.view.CallBusinessPhoneDialog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J10: a house in detail and its owner (called through a masked number), follow-up (with its recording), viewing and history tabs; its purchase plan tab is AddHouseInfoActivityTest's. */
@RunWith(RobolectricTestRunner.class)
public class HouseDetailActivityTest {
    /**
     * The house the backend holds from the start; openDetail always opens this id.
     */
    public static final String HOUSE = "2c3d4e5f60718293a4b5c6d7e8f90123";
    /**
     * Sent as the detail's company extra; the business-number test seeds an office record with the
     * same id.
     */
    static final String COMPANY = "a1b2c3d4e5f60718293a4b5c6d7e8f90";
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

    /** Opens the detail as a house list row does (UIHelper.showHouseDetail) and waits for the header. */
    public static HouseDetailActivity openDetail(String listType) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseDetailActivity.class);
        intent.putExtra("itemId", HOUSE);
        // Every test here passes "0".
        intent.putExtra("type", listType);
        intent.putExtra("strExtra2", COMPANY);
        HouseDetailActivity screen = Robolectric.buildActivity(HouseDetailActivity.class, intent).setup().get();
        final TextView name = screen.findViewById(R.id.tvHouseName);
        // The header fills in after a load, so waiting for the estate name makes later checks read
        // loaded data rather than placeholders.
        assertTrue(AppStart.idleUntil(() -> "阳光花园".equals(name.getText().toString())));
        return screen;
    }

    @Test
    public void showsTheHouseHeaderAndPrices() throws Exception {
        HouseDetailActivity screen = openDetail("0");
        assertEquals("3栋1单元101", ((TextView) screen.findViewById(R.id.tvHouseNum)).getText().toString());
        // Its floor of the building's two floors.
        assertEquals("1/2", ((TextView) screen.findViewById(R.id.tvHouseFloor)).getText().toString());
        // startsWith leaves whatever follows the price unchecked.
        assertTrue(((TextView) screen.findViewById(R.id.tvSalePrice)).getText().toString().startsWith("320万元"));
        // The house is for sale only: its sale card shows, the rent card with its price and rows does not.
        assertTrue(screen.findViewById(R.id.tvSalePrice).isShown());
        // The check fails if either the zero rent price is among the texts or the rent type row is
        // shown.
        assertFalse(AppStart.texts(screen.getWindow().getDecorView()).contains("0元/月") || screen.findViewById(R.id.tvRentType).isShown());
        assertTrue(AppStart.texts(screen.getWindow().getDecorView()).contains("房源概况"));
        // Each opening is a view of the house.
        assertEquals("浏览量：1", ((TextView) screen.findViewById(R.id.tvClickNum)).getText().toString());
        // The backend is fresh in each test, so the first opening counts 1 and the second counts
        // 2.
        assertEquals("浏览量：2", ((TextView) openDetail("0").findViewById(R.id.tvClickNum)).getText().toString());
    }

    @Test
    public void followUpTabListsTheHousesFollowUpsAndDeletesOne() throws Exception {
        SubmitFollowActivityTest.writeHouseFollowUp("业主下周可看房");
        // The only follow-up in the store; its id is kept to check the deletion.
        JsonObject follow = server.store().all("om/demandFollow").get(0);
        HouseDetailActivity screen = openDetail("0");
        assertTrue(AppStart.clickText(screen.getWindow().getDecorView(), "维护记录"));
        // Index 2 depends on the order the fragment manager lists its fragments, so a change in
        // the tab pages' order changes which page this reads.
        final View rows = screen.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.recyclerView);
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(rows).contains("业主下周可看房")));
        assertTrue(AppStart.texts(rows).contains("维护人：王经理"));

        ShadowLooper.idleMainLooper();
        AppStart.tap(rows.findViewById(R.id.tvDelete));
        // The delete asks for confirmation before anything is removed.
        assertTrue(AppStart.clickInDialog("确定"));
        assertTrue(AppStart.idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));
        // After the delete the store returns null for that id.
        assertNull(server.store().get("om/demandFollow", RecordStore.str(follow, "id")));
    }

    @Test
    public void followUpRecordingIsDownloadedAndPlayed() throws Exception {
        // detailses carries the recording's server path, which the playback check derives the
        // downloaded file from.
        AppStart.seed(server, "om/demandFollow", "{flag:'0',house:{id:'" + HOUSE + "'},followType:'通话录音',detailses:'/userfiles/voice/call1.mp3'}");
        // The device's decoder: each file plays for three seconds.
        final DataSource[] played = new DataSource[1];
        // Keeps the data source the player is given, so the test can tell which file was played.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played[0] = source;
            return new ShadowMediaPlayer.MediaInfo(3000, 0);
        });
        // Bound before the detail opens so the recording can be fetched when its row is played.
        AppStart.bindDownloadService();
        HouseDetailActivity screen = openDetail("0");
        assertTrue(AppStart.clickText(screen.getWindow().getDecorView(), "维护记录"));
        final View rows = screen.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.recyclerView);
        // The voice block may not exist until the rows bind, so the check guards against null
        // before asking whether it is shown.
        assertTrue(AppStart.idleUntil(() -> rows.findViewById(R.id.llVoiceContent) != null && rows.findViewById(R.id.llVoiceContent).isShown()));

        AppStart.tap(rows.findViewById(R.id.ivPlay));
        // The play icon is selected while the recording plays.
        assertTrue(AppStart.idleUntil(() -> rows.findViewById(R.id.ivPlay).isSelected()));
        assertTrue(AudioPlayUtils.getInstance().isPlaying());
        // The server path "/userfiles/voice/call1.mp3" maps to "voice/call1.mp3" under the public
        // download folder, so the player must be given the downloaded copy.
        assertEquals(DataSource.toDataSource(new File(FileUtils.getPublicDownloadFile(), "voice/call1.mp3").getAbsolutePath()), played[0]);
        // The player is the app's one for every screen: the next test starts with it stopped.
        AudioPlayUtils.getInstance().stop(false);
    }

    @Test
    public void ownerIsCalledThroughTheBusinessNumberBoundToTheOwnersPhone() throws Exception {
        // Turns business numbers on for the company that openDetail passes in.
        AppStart.seed(server, "sys/office", "{id:'" + COMPANY + "',isEnableBusinessNumber:'1'}");
        HouseDetailActivity screen = openDetail("0");
        View owner = tab(screen, "业主信息", HouseOwnerInfoFragment.class);
        AppStart.frame(screen);
        AppStart.tap(owner.findViewById(R.id.tvShow));
        assertTrue(AppStart.shows(screen, "孙业主(先生)"));
        // With business numbers on, even a revealed owner keeps the real number off the page,
        // unlike the masking test where it appears.
        assertFalse(AppStart.texts(owner).contains("13912340101"));

        AppStart.tap(owner.findViewById(R.id.tvUserNameSex));
        assertTrue(AppStart.idleUntil(() -> CallBusinessPhoneDialog.getInstance(screen).isShowing()));
        assertTrue(AppStart.spansScreen(screen, CallBusinessPhoneDialog.class));
        // Tapping the name stores one binding: the owner's phone as linkman, the logged-in user's
        // number as fm, and a virtualMobile that is the number actually dialled.
        JsonObject binding = server.store().all("om/callBindRecord").get(0);
        assertEquals("13912340101", RecordStore.str(binding, "linkman"));
        assertEquals("13800000001", RecordStore.str(binding, "fm"));
        String masked = RecordStore.str(binding, "virtualMobile");
        View call = CallBusinessPhoneDialog.getInstance(screen).getWindow().getDecorView();
        assertTrue(AppStart.above(AppStart.findText(call, "业主号码1:"), AppStart.findText(call, masked)));
        // The dialog names whom it calls, and its tip names the user's own number under it.
        assertEquals(java.util.Arrays.asList("联系业主(孙业主)", "13800000001"), java.util.Arrays.asList(AppStart.texts(call).get(0),
                AppStart.after(call, "请用主叫号码拨打业主号码，其他号码拨打无效")));
        assertTrue(AppStart.clickInDialog(masked));
        Intent dial = AppStart.nextScreen();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the masked number, never the owner's own.
        assertEquals("tel:" + masked, dial.getDataString());
    }

    @Test
    public void withoutBusinessNumbersEachOfTheOwnersNumbersIsDialledAsItIs() throws Exception {
        // A number with its extension, as the PC enters it (the app's form joins only numbers of 11 digits).
        AppStart.seed(server, "oa/shHouse", "{id:'" + HOUSE + "',ownerPhone:'13911112222/8021'}");
        // Without an office record for the company, no business number is used.
        HouseDetailActivity screen = openDetail("0");
        View owner = tab(screen, "业主信息", HouseOwnerInfoFragment.class);
        AppStart.frame(screen);
        AppStart.tap(owner.findViewById(R.id.tvShow));
        assertTrue(AppStart.shows(screen, "13911112222/8021"));
        assertTrue(AppStart.clickText(owner, "13911112222/8021"));
        // The extension after the slash is offered as its own choice and is dialled exactly as
        // written.
        assertTrue(AppStart.clickInDialog("8021"));
        assertEquals("tel:8021", AppStart.nextScreen().getDataString());
        // Dialling directly writes no binding record.
        assertTrue(server.store().all("om/callBindRecord").isEmpty());
    }

    /** Taps a tab of the detail and gives the view of its page. */
    public static View tab(HouseDetailActivity screen, String title, Class<? extends Fragment> page) {
        assertTrue(AppStart.clickText(screen.getWindow().getDecorView(), title));
        // Lets the tab's fragment attach its view before the lookup below.
        ShadowLooper.idleMainLooper();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView();
            }
        }
        // null when no fragment of that class is attached; callers would then fail on their first
        // findViewById.
        return null;
    }

    @Test
    public void ownerTabMasksTheOwnerUntilTheUserAsksToSeeIt() throws Exception {
        HouseDetailActivity screen = openDetail("0");
        View owner = tab(screen, "业主信息", HouseOwnerInfoFragment.class);
        AppStart.frame(screen);
        // Masked until tvShow is tapped; with business numbers off, the number then appears.
        assertFalse(AppStart.texts(owner).contains("13912340101"));
        AppStart.tap(owner.findViewById(R.id.tvShow));
        assertTrue(AppStart.shows(screen, "孙业主(先生)"));
        assertTrue(AppStart.texts(owner).contains("13912340101"));
    }

    @Test
    public void viewingsTabListsTheViewingsThatShowedTheHouse() throws Exception {
        // 王经理 shows 赵先生 the house and 翠湖苑, each to buy.
        NewSendDaikanActivityTest.startViewingOf("阳光花园3栋1单元101", "翠湖苑8栋2单元1202");
        HouseDetailActivity screen = openDetail("0");
        View looks = tab(screen, "带看记录", HouseShowLookRecordFragment.class);
        assertTrue(AppStart.shows(screen, "客户意向：求购"));
        assertTrue(AppStart.texts(looks).contains("王经理"));
        // No viewing shows a renting intent, so only the buying viewing of this house is listed.
        assertFalse(AppStart.texts(looks).contains("客户意向：求租"));
    }

    /** Taps the house's row in the house list, swiping down to it below 翠湖苑's, and gives the detail it opens. */
    private static HouseDetailActivity fromList(com.cyleto.erp.activity.Housing.HousingListActivity houses) throws Exception {
        android.widget.ListView rows = houses.findViewById(R.id.houseList);
        // The row may be below the visible part of the list: each idle round scrolls 100 pixels
        // and tries again until clickRow finds it or idleUntil gives up.
        assertTrue(AppStart.idleUntil(() -> {
            if (AppStart.clickRow(rows, "(阳光花园)")) {
                return true;
            }
            rows.scrollListBy(100);
            return false;
        }));
        return (HouseDetailActivity) AppStart.open(AppStart.nextScreen());
    }

    @Test
    public void historyTabListsTheHousesEdits() throws Exception {
        // The user opens the house from the house list and edits its sale price through its form; opened again, it lists the edit.
        com.cyleto.erp.activity.Housing.HousingListActivity houses = (com.cyleto.erp.activity.Housing.HousingListActivity) AppStart.open(
                new Intent(RuntimeEnvironment.getApplication(), com.cyleto.erp.activity.Housing.HousingListActivity.class));
        // The edit runs through the form opened from one detail; a second detail opened from the
        // list loads the history that includes the edit.
        com.cyleto.erp.activity.fyActivity.AddHouseInfoActivityTest.editSalePrice(fromList(houses), "335");
        HouseDetailActivity screen = fromList(houses);
        View history = tab(screen, "历史信息", HouseHistoryInfoFragment.class);
        // The history line gives the old and new price as old-->new, 320万 to 335万.
        assertTrue(AppStart.shows(screen, "售价:320万-->335万"));
        assertTrue(AppStart.texts(history).contains("操作人：王经理"));
        // The edit keeps the house's owner.
        assertEquals("李经纪", RecordStore.str(server.store().get("oa/shHouse", HOUSE).getAsJsonObject("owner"), "name"));
    }
    @Test
    public void overviewAndEstateTabsShowTheHouseAndItsEstate() throws Exception {
        // Adds water rate and surroundings for the house's estate so the estate tab has them to
        // show.
        AppStart.seed(server, "om/reEstate", "{id:'9a8b7c6d5e4f30211203f4e5d6c7b8a9',waterRate:'3.5',surrounding:'地铁站旁'}");
        HouseDetailActivity screen = openDetail("0");
        View overview = tab(screen, "房源概况", HouseMsgInfoFragment.class);
        assertTrue(AppStart.shows(screen, "SH0001"));
        assertTrue(AppStart.texts(overview).containsAll(java.util.Arrays.asList("朝阳路1号", "南北通透")));
        View estate = tab(screen, "楼盘信息", HouseFloorInfoFragment.class);
        assertTrue(AppStart.shows(screen, "地铁站旁"));
        assertTrue(AppStart.texts(estate).containsAll(java.util.Arrays.asList("朝阳区", "朝阳路", "3.5")));
    }

    @Test
    public void anEstateWithoutAPhotoSaysSoWhenItsPhotoIsAskedFor() throws Exception {
        HouseDetailActivity screen = openDetail("0");
        View estate = tab(screen, "楼盘信息", HouseFloorInfoFragment.class);
        AppStart.tap(estate.findViewById(R.id.tvHouseFloorPic));
        // The house's estate has no photo, so asking for one only raises a toast.
        assertEquals("没有照片", ShadowToast.getTextOfLatestToast());
    }
}
