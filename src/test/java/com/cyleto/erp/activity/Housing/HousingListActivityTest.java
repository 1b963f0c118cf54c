package com.cyleto.erp.activity.Housing;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.cyleto.erp.activity.HouseDetailActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J9: browsing the second-hand houses, filtering them, their tabs and favouriting one. */
@RunWith(RobolectricTestRunner.class)
public class HousingListActivityTest {
    private BackendServer server;
    private HousingListActivity screen;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
        screen = Robolectric.buildActivity(HousingListActivity.class, new Intent()).setup().get();
        list = screen.findViewById(R.id.houseList);
        final TextView total = screen.findViewById(R.id.total);
        assertTrue(AppStart.idleUntil(() -> "共计2套房源".equals(total.getText().toString()) && row(0) != null));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The visible row at a position of the list (headers aside), or null. */
    private View row(int position) {
        int index = position + list.getHeaderViewsCount() - list.getFirstVisiblePosition();
        return index < list.getChildCount() ? list.getChildAt(index) : null;
    }

    /** Taps the row of the house, swiping the list up as a user does until it shows. */
    private boolean rowOf(String estate) {
        if (AppStart.clickRow(list, estate)) {
            return true;
        }
        list.scrollListBy(100);
        return false;
    }

    /** Opens the 筛选 drawer, as a user does before reaching its fields, unless it is open. */
    private void filter() throws Exception {
        // 确定 slides the drawer shut; the user opens it again once it has.
        AppStart.still(screen.getWindow().getDecorView());
        if (!screen.findViewById(R.id.commit).isShown()) {
            AppStart.openFilter(screen.getWindow().getDecorView());
        }
    }

    @Test
    public void listsTheHousesAndOpensOneInDetail() throws Exception {
        List<String> texts = AppStart.texts(row(0));
        assertTrue(texts.toString(), texts.contains("3栋 1单元101") || texts.contains("(阳光花园)") || texts.contains("(翠湖苑)"));
        AppStart.tap(row(0));
        Intent next = AppStart.nextScreen();
        assertEquals(HouseDetailActivity.class.getName(), next.getComponent().getClassName());
        // A house of the user's company offers its actions: 改盘 and 纠错 among them.
        HouseDetailActivity detail = (HouseDetailActivity) AppStart.open(next);
        assertTrue(AppStart.idleUntil(() -> detail.findViewById(R.id.flChange).isShown() && detail.findViewById(R.id.flFindBug).isShown()));
    }

    @Test
    public void aHouseHeartedIsInTheFavouritesTabWhereItsHeartRemovesIt() throws Exception {
        AppStart.tap(row(0).findViewById(R.id.shoucang));
        assertTrue(AppStart.idleUntil(() -> "房源收藏成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, server.store().all("oa/houseCollect").size());
        final TextView total = screen.findViewById(R.id.total);
        AppStart.tap(screen.findViewById(R.id.radioGroup).findViewById(R.id.shoucang));
        assertTrue(AppStart.idleUntil(() -> "共计1套房源".equals(total.getText().toString()) && row(0) != null));
        assertTrue(AppStart.texts(row(0)).contains("(翠湖苑)"));
        AppStart.tap(row(0).findViewById(R.id.shoucang));
        assertTrue(AppStart.idleUntil(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("共计0套房源", total.getText().toString());
        assertEquals(0, server.store().all("oa/houseCollect").size());
    }

    @Test
    public void theDrawerPriceAndFloorRangesNarrowTheList() throws Exception {
        final TextView total = screen.findViewById(R.id.total);
        ((EditText) screen.findViewById(R.id.chushouzuidijia)).setText("500");
        ((EditText) screen.findViewById(R.id.chushouzuigaojia)).setText("600");
        filter();
        AppStart.tap(screen.findViewById(R.id.commit));
        assertTrue(AppStart.idleUntil(() -> "共计1套房源".equals(total.getText().toString()) && row(0) != null));
        assertTrue(AppStart.texts(row(0)).contains("(翠湖苑)"));
        ((EditText) screen.findViewById(R.id.chushouzuidijia)).setText("");
        ((EditText) screen.findViewById(R.id.chushouzuigaojia)).setText("");
        // The 0 to 5 floors' preset.
        filter();
        AppStart.tap(screen.findViewById(R.id.mianjilable1));
        // It stands under the floor boxes it fills, under their caption; 重置 / 确定 stand at the drawer's foot.
        View rest = screen.findViewById(R.id.rest);
        List<String> drawer = AppStart.texts((View) rest.getParent().getParent());
        assertEquals(java.util.Arrays.asList("楼层", "0", "5", "0-5"), drawer.subList(drawer.indexOf("楼层"), drawer.indexOf("楼层") + 4));
        assertTrue(AppStart.sideBySide(rest, screen.findViewById(R.id.commit)) && AppStart.stacked(rest));
        filter();
        AppStart.tap(screen.findViewById(R.id.commit));
        assertTrue(AppStart.idleUntil(() -> "共计1套房源".equals(total.getText().toString()) && AppStart.texts(row(0)).contains("(阳光花园)")));
        // Neither house is let.
        ((EditText) screen.findViewById(R.id.chuzuzuidijia)).setText("1000");
        filter();
        AppStart.tap(screen.findViewById(R.id.commit));
        assertTrue(AppStart.idleUntil(() -> "共计0套房源".equals(total.getText().toString())));
    }

    @Test
    public void aPublicHouseClaimedFromItsDetailMovesToMyTab() throws Exception {
        final TextView total = screen.findViewById(R.id.total);
        AppStart.tap(screen.findViewById(R.id.gongkai));
        assertTrue(AppStart.idleUntil(() -> "共计2套房源".equals(total.getText().toString()) && rowOf("(阳光花园)")));
        HouseDetailActivity detail = (HouseDetailActivity) AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.idleUntil(() -> detail.findViewById(R.id.flSeize).isShown()));
        AppStart.tap(detail.findViewById(R.id.flSeize));
        assertTrue(AppStart.idleUntil(() -> AppStart.clickInDialog("确定")));
        assertTrue(AppStart.idleUntil(() -> "抢占成功".equals(ShadowToast.getTextOfLatestToast())));
        // Both houses were a colleague's; the claimed one is the user's now.
        AppStart.tap(screen.findViewById(R.id.wode));
        assertTrue(AppStart.idleUntil(() -> "共计1套房源".equals(total.getText().toString()) && row(0) != null));
        assertTrue(AppStart.texts(row(0)).contains("(阳光花园)"));
    }

    /** Taps a word of the sort bar and, once its list is drawn under it, the choice. */
    private void sortBy(int word, String choice) throws Exception {
        AppStart.tap(screen.findViewById(word));
        View panel = screen.findViewById(R.id.show);
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.frame(screen);
            return AppStart.findText(panel, choice) != null;
        }));
        assertTrue(AppStart.clickText(panel, choice));
        // The list's row takes the tap once its press has shown, and shuts the panel.
        assertTrue(AppStart.idleUntil(() -> !panel.isShown()));
    }

    @Test
    public void theSortBarsWordsOrderAndNarrowTheList() throws Exception {
        final TextView total = screen.findViewById(R.id.total);
        // 价格 orders the houses by their sale price, 560 before 320 and back.
        sortBy(R.id.jiage, "售价从高到低");
        assertTrue(AppStart.idleUntil(() -> row(0) != null && AppStart.texts(row(0)).contains("(翠湖苑)")));
        sortBy(R.id.jiage, "售价从低到高");
        assertTrue(AppStart.idleUntil(() -> row(0) != null && AppStart.texts(row(0)).contains("(阳光花园)")));
        // Both houses are for sale, of 89 and 120 m².
        sortBy(R.id.jiaoyi_leixing, "出租");
        assertTrue(AppStart.idleUntil(() -> "共计0套房源".equals(total.getText().toString())));
        sortBy(R.id.jiaoyi_leixing, "出售");
        assertTrue(AppStart.idleUntil(() -> "共计2套房源".equals(total.getText().toString())));
        sortBy(R.id.mianji, "121-200㎡");
        assertTrue(AppStart.idleUntil(() -> "共计0套房源".equals(total.getText().toString())));
        sortBy(R.id.mianji, "81-120㎡");
        assertTrue(AppStart.idleUntil(() -> "共计2套房源".equals(total.getText().toString())));
    }

    @Test
    public void aSalePriceRangeUpsideDownIsRefused() throws Exception {
        ((EditText) screen.findViewById(R.id.chushouzuidijia)).setText("300");
        ((EditText) screen.findViewById(R.id.chushouzuigaojia)).setText("200");
        filter();
        AppStart.tap(screen.findViewById(R.id.commit));
        // The range check shows a toast with its own view.
        assertTrue(AppStart.texts(ShadowToast.getLatestToast().getView()).contains("出售最低价不能大于最高价"));
    }

    @Test
    public void searchingByNameNarrowsTheList() throws Exception {
        AppStart.tap(screen.findViewById(R.id.right_img));
        EditText search = screen.findViewById(R.id.search);
        // The box takes a finger's tap, 取消 at its right.
        AppStart.tap(search);
        assertTrue(AppStart.sideBySide(search, screen.findViewById(R.id.cancel)));
        search.setText("翠湖");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final TextView total = screen.findViewById(R.id.total);
        assertTrue(AppStart.idleUntil(() -> "共计1套房源".equals(total.getText().toString())));
        assertTrue(AppStart.texts(row(0)).contains("(翠湖苑)"));
    }

    @Test
    public void theDepartmentTabOpensItsHousesButNotAConfidentialOne() throws Exception {
        // Both houses move to the user's department; 阳光花园 is confidential and a colleague's.
        AppStart.seed(server, "oa/shHouse", "{id:'2c3d4e5f60718293a4b5c6d7e8f90123',officeId:'11223344556677889900aabbccddeeff',protectLevel:'1'}");
        AppStart.seed(server, "oa/shHouse", "{id:'3d4e5f60718293a4b5c6d7e8f9012345',officeId:'11223344556677889900aabbccddeeff'}");
        final TextView total = screen.findViewById(R.id.total);
        ((RadioGroup) screen.findViewById(R.id.radioGroup)).check(R.id.bumen);
        assertTrue(AppStart.idleUntil(() -> "共计2套房源".equals(total.getText().toString()) && rowOf("(阳光花园)")));
        assertTrue(AppStart.idleUntil(() -> "该房源为保密房源，不可查看!".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(AppStart.idleUntil(() -> rowOf("(翠湖苑)")));
        Intent next = AppStart.nextScreen();
        assertEquals(HouseDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3d4e5f60718293a4b5c6d7e8f9012345", next.getStringExtra("itemId"));
    }
    @Test
    public void aHouseWithoutAreaShowsADashInItsRow() throws Exception {
        // The back office left 阳光花园's area empty; the list shows a dash for it.
        AppStart.seed(server, "oa/shHouse", "{id:'2c3d4e5f60718293a4b5c6d7e8f90123',acreage:''}");
        screen = Robolectric.buildActivity(HousingListActivity.class, new Intent()).setup().get();
        list = screen.findViewById(R.id.houseList);
        assertTrue(AppStart.idleUntil(() -> row(0) != null && row(1) != null));
        View house = AppStart.texts(row(0)).contains("(阳光花园)") ? row(0) : row(1);
        assertEquals("-", ((TextView) house.findViewById(R.id.mianji)).getText().toString());
    }
    @Test
    public void anEstatePickedInTheFilterNarrowsTheList() throws Exception {
        filter();
        AppStart.tap(screen.findViewById(R.id.xiaoqu));
        android.app.Activity picker = AppStart.open(AppStart.nextScreen());
        EditText name = picker.findViewById(R.id.ed_search);
        // The picker reads its title at the top, over the box it searches with, which takes a finger's tap.
        assertTrue(AppStart.above(AppStart.findText(picker.getWindow().getDecorView(), "选择小区"), name));
        AppStart.tap(name);
        name.setText("翠湖");
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final ListView estates = picker.findViewById(R.id.xlistview);
        assertTrue(AppStart.idleUntil(() -> estates.getAdapter().getCount() > estates.getHeaderViewsCount()));
        // Its row reads the estate's name alone.
        AppStart.frame(picker);
        assertEquals(java.util.Arrays.asList("翠湖苑"), AppStart.texts(estates.getChildAt(estates.getHeaderViewsCount())));
        estates.performItemClick(null, 1, 0);
        org.robolectric.Shadows.shadowOf(screen).receiveResult(org.robolectric.Shadows.shadowOf(screen).getNextStartedActivityForResult().intent,
                org.robolectric.Shadows.shadowOf(picker).getResultCode(), org.robolectric.Shadows.shadowOf(picker).getResultIntent());
        assertEquals("翠湖苑", ((TextView) screen.findViewById(R.id.xiaoqu)).getText().toString());
        filter();
        AppStart.tap(screen.findViewById(R.id.commit));
        final TextView total = screen.findViewById(R.id.total);
        assertTrue(AppStart.idleUntil(() -> "共计1套房源".equals(total.getText().toString()) && row(0) != null));
        assertTrue(AppStart.texts(row(0)).contains("(翠湖苑)"));
    }

    /** Opens the drawer's picker of the field, searches the word (its clear icon beside the box) and, once it lists the row kept and not the one left out, picks the first. */
    private void pick(int field, String word, String kept, String out) throws Exception {
        filter();
        AppStart.tap(screen.findViewById(field));
        android.app.Activity picker = AppStart.open(AppStart.nextScreen());
        EditText box = picker.findViewById(R.id.ed_search);
        AppStart.tap(box);
        // Once a word is typed, its clear icon stands beside the box.
        box.setText(word);
        AppStart.frame(picker);
        assertTrue(AppStart.sideBySide(box, picker.findViewById(R.id.clear)));
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView found = picker.findViewById(R.id.xlistview);
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.frame(picker);
            return AppStart.texts(found).contains(kept) && !AppStart.texts(found).contains(out);
        }));
        found.performItemClick(null, 1, 0);
        org.robolectric.Shadows.shadowOf(screen).receiveResult(org.robolectric.Shadows.shadowOf(screen).getNextStartedActivityForResult().intent,
                org.robolectric.Shadows.shadowOf(picker).getResultCode(), org.robolectric.Shadows.shadowOf(picker).getResultIntent());
    }

    @Test
    public void theBuildingUnitAndRoomPickersKeepWhatIsTyped() throws Exception {
        // The admin's estate dictionary holds a 5栋 beside 阳光花园's 3栋, and a 2单元 in 3栋.
        com.google.gson.JsonArray buildings = server.store().get("om/reEstate", "9a8b7c6d5e4f30211203f4e5d6c7b8a9").getAsJsonArray("buildings");
        buildings.add(new com.google.gson.JsonParser().parse("{name:'5栋',units:[],rooms:[]}"));
        buildings.get(0).getAsJsonObject().getAsJsonArray("units").add(new com.google.gson.JsonParser().parse("{name:'2单元'}"));
        pick(R.id.xiaoqu, "阳光", "阳光花园", "翠湖苑");
        pick(R.id.dongzuo, "3", "3栋", "5栋");
        pick(R.id.danyuan, "1", "1单元", "2单元");
        pick(R.id.fanghao, "20", "201", "101");
    }
}
