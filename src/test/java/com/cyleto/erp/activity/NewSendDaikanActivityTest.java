/*
 * Drives, under Robolectric and against a backend started fresh for each test, the form that
 * starts a second-hand viewing. The form is opened either from 带看管理's + or from a customer
 * detail's 发起带看 button. It is filled by opening picker screens and handing their result back to
 * the form with receiveResult, then saved with 确认. Each test then reads oa/houseLook from the
 * server's store. The static helpers build on one another: startViewing adds two houses and calls
 * startViewingOf, and both startViewingOf and startViewingOfSun call house once per row, after
 * that row has been added.
 */
package com.cyleto.erp.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.cyleto.erp.activity.cusmtor.newcustomer.NewSendDaikanActivity;
import com.cyleto.erp.activity.cusmtor.newcustomer.NewShCustomerDetailActivity;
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

import java.util.List;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J29: starting a second-hand viewing of the seed's customer 赵先生, from 带看管理 and from the customer's detail. */
@RunWith(RobolectricTestRunner.class)
public class NewSendDaikanActivityTest {
    /**
     * The customer id handed to the detail screen as its extra, and expected back as the saved
     * viewing's shCustomer id.
     */
    static final String ZHAO = "6a7b8c9d0e1f20314253647586970a1b";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // A new backend per test keeps each test's store apart; the login follows because the
        // screens load their data as that user.
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        // Pending main-looper work runs here, while the server still answers, before it is
        // stopped.
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    /** The viewing form as the customer's 发起带看 button opens it. */
    private Activity viewingForm() throws Exception {
        // The detail screen is built directly from its extras rather than reached through the
        // customer list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewShCustomerDetailActivity.class);
        intent.putExtra("customerId", ZHAO);
        intent.putExtra("customerType", 3);
        intent.putExtra("name", "赵先生");
        Activity detail = Robolectric.buildActivity(NewShCustomerDetailActivity.class, intent).setup().get();
        assertTrue(AppStart.shows(detail, "赵先生"));
        AppStart.tap(detail.findViewById(R.id.faqidaikan));
        Intent next = AppStart.nextScreen();
        // The button's intent is checked for its target before it is opened, so a wrong screen
        // fails here instead of in a later lookup.
        assertEquals(NewSendDaikanActivity.class.getName(), next.getComponent().getClassName());
        Activity form = AppStart.open(next);
        assertTrue(AppStart.shows(form, "编号：KY0001"));
        // Back, title and 确认 stand in one bar.
        assertTrue(AppStart.titleBar(form, R.id.title, R.id.queren));
        assertEquals("确认", ((TextView) form.findViewById(R.id.queren)).getText().toString());
        return form;
    }

    /** Picks, for the form's row 房源n, the house the search finds, as a purchase at the price range. */
    static void house(Activity form, int row, String search, String name, String price) throws Exception {
        ListView houses = form.findViewById(R.id.fangyuan_list);
        // A ListView binds only the rows it shows, so the row is scrolled into view and the looper
        // idled before "房源" + row (e.g. 房源2 for row 2) can be found.
        houses.setSelection(row);
        ShadowLooper.idleMainLooper();
        AppStart.tap(((View) AppStart.findText(houses, "房源" + row).getParent()).findViewById(R.id.tvHouseName));
        Activity found = AppStart.open(AppStart.nextScreen());
        EditText key = found.findViewById(R.id.etSearch);
        key.setText(search);
        // The search box's editor action is fired as the keyboard's search key would fire it.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final RecyclerView rows = found.findViewById(R.id.recyclerView);
        // idleUntil keeps retrying the click until the search results hold the named house.
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(rows, name)));
        // The pick only counts once the form's own list shows the house name again.
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(houses).contains(name)));
        View item = (View) AppStart.findText(houses, "房源" + row).getParent();
        AppStart.tap(item.findViewById(R.id.tvB));
        ShadowLooper.idleMainLooper();
        // The row is looked up again because tapping tvB and idling can rebind the list, leaving
        // the earlier view stale.
        item = (View) AppStart.findText(houses, "房源" + row).getParent();
        ((TextView) item.findViewById(R.id.jiagequjian)).setText(price);
        // after reads the text next to the "(万元)" label, proving the typed range landed in this
        // row's price field.
        assertEquals(price, AppStart.after(item, "(万元)"));
    }

    /** From 带看管理's +, the customer picked in the form's customer search and two houses added in the app (rooms 102 and 201): the viewing, saved, waits in the list. */
    public static Activity startViewing() throws Exception {
        // Each pair goes to addHouse: {"1","102"} and then {"2","201"} become the houses named
        // 阳光花园3栋1单元102 and 阳光花园3栋1单元201 below.
        for (String[] room : new String[][]{{"1", "102"}, {"2", "201"}}) {
            Activity houses = AppStart.open(new Intent(RuntimeEnvironment.getApplication(), com.cyleto.erp.activity.Housing.HousingListActivity.class));
            AppStart.tap(houses.findViewById(R.id.add_house));
            com.cyleto.erp.activity.fyActivity.AddHouseInfoActivityTest.addHouse(AppStart.open(AppStart.nextScreen()), room[0], room[1]);
        }
        return startViewingOf("阳光花园3栋1单元102", "阳光花园3栋1单元201");
    }

    /** From 带看管理's +, the customer picked in the form's customer search and the two houses named, found by their estate: the viewing, saved, waits in the list. */
    public static Activity startViewingOf(String first, String second) throws Exception {
        // The list is returned so callers can look for the saved viewing in it.
        Activity list = AppStart.open(AppStart.fromWork("带看管理"));
        AppStart.tap(list.findViewById(R.id.addDaikan));
        Activity form = AppStart.open(AppStart.nextScreen());
        // Without a customer handed in, the form offers its customer picker (name1).
        AppStart.tap(form.findViewById(R.id.name1));
        // The intent is kept so the picker's result can be delivered to the form against this same
        // request.
        Intent search = AppStart.nextScreen();
        Activity customers = AppStart.open(search);
        assertTrue(AppStart.shows(customers, "赵先生 - 13911110001"));
        // The picker's back has a size a finger can tap and stands above the search box, which names what it takes.
        assertTrue(AppStart.seen(customers.findViewById(R.id.back)) && AppStart.above(customers.findViewById(R.id.back), customers.findViewById(R.id.sousuo)));
        assertEquals("请输入你要搜索的内容", String.valueOf(((EditText) customers.findViewById(R.id.sousuo)).getHint()));
        assertEquals("搜索", ((TextView) customers.findViewById(R.id.title)).getText().toString());
        // 赵 is sent by the keyboard's action key, the one the box's EditorInfo offers: the list keeps the one customer it finds.
        EditText key = customers.findViewById(R.id.sousuo);
        key.setText("赵");
        EditorInfo keyboard = new EditorInfo();
        // onCreateInputConnection fills the EditorInfo from the box's settings, and the mask keeps
        // only the action bits of imeOptions, so the action sent is whichever one the box
        // declares.
        key.onCreateInputConnection(keyboard);
        key.onEditorAction(keyboard.imeOptions & EditorInfo.IME_MASK_ACTION);
        // Only rows holding " - 139" count as customers, and the filtered list must equal exactly
        // this one customer.
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(customers.findViewById(R.id.list)).stream().filter(row -> row.contains(" - 139"))
                .collect(java.util.stream.Collectors.toList()).equals(java.util.Arrays.asList("赵先生 - 13911110001"))));
        assertTrue(AppStart.clickText(customers.getWindow().getDecorView(), "赵先生 - 13911110001"));
        // Robolectric does not pass a finished screen's result back by itself, so the picker's
        // result code and intent are fed to the form here.
        org.robolectric.Shadows.shadowOf(form).receiveResult(search, org.robolectric.Shadows.shadowOf(customers).getResultCode(),
                org.robolectric.Shadows.shadowOf(customers).getResultIntent());
        assertTrue(AppStart.shows(form, "KY0001"));
        // The search word is the name's first two characters, e.g. "阳光" from "阳光花园3栋1单元102"; this
        // row's range is 500-560.
        house(form, 1, first.substring(0, 2), first, "500-560");
        ListView houses = form.findViewById(R.id.fangyuan_list);
        // itemadd on row 1 adds row 2, and the looper is idled so that row exists before house
        // looks for 房源2.
        AppStart.tap(((View) AppStart.findText(houses, "房源1").getParent()).findViewById(R.id.itemadd));
        ShadowLooper.idleMainLooper();
        house(form, 2, second.substring(0, 2), second, "300-320");
        AppStart.tap(form.findViewById(R.id.queren));
        assertTrue(AppStart.idleUntil(() -> "添加带看成功".equals(ShadowToast.getTextOfLatestToast())));
        return list;
    }

    /** 孙先生, claimed, viewing 阳光花园3栋1单元101 from his detail's 发起带看: a second customer's viewing. */
    public static void startViewingOfSun() throws Exception {
        // The customer is claimed through the detail test's helper before the customer list is
        // opened and his row clicked.
        com.cyleto.erp.activity.cusmtor.newcustomer.NewShCustomerDetailActivityTest.claim("孙先生");
        Activity mine = AppStart.open(new Intent(RuntimeEnvironment.getApplication(), com.cyleto.erp.activity.cusmtor.newcustomer.CustomerListActivity.class));
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(mine.findViewById(R.id.XListView), "孙先生")));
        AppStart.tap(AppStart.open(AppStart.nextScreen()).findViewById(R.id.faqidaikan));
        Activity viewing = AppStart.open(AppStart.nextScreen());
        house(viewing, 1, "阳光", "阳光花园3栋1单元101", "500-560");
        AppStart.tap(viewing.findViewById(R.id.queren));
        assertTrue(AppStart.idleUntil(() -> "添加带看成功".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aViewingOfTwoHousesIsStartedFromTheWorkTab() throws Exception {
        startViewing();
        // Exactly one viewing is saved, for the customer picked, with its two houses in row order.
        List<JsonObject> looks = server.store().all("oa/houseLook");
        assertEquals(1, looks.size());
        assertEquals(ZHAO, RecordStore.str(looks.get(0).getAsJsonObject("shCustomer"), "id"));
        com.google.gson.JsonArray seen = looks.get(0).getAsJsonArray("intentionList");
        assertEquals(2, seen.size());
        // The range 500-560 typed on row 1 is stored with its lower bound as minSalePrice, written
        // "500.00".
        assertEquals("500.00", RecordStore.str(seen.get(0).getAsJsonObject(), "minSalePrice"));
        assertEquals("SH0003", RecordStore.str(seen.get(0).getAsJsonObject().getAsJsonObject("house"), "sn"));
        assertEquals("SH0004", RecordStore.str(seen.get(1).getAsJsonObject().getAsJsonObject("house"), "sn"));
    }

    /** Taps the first row's picker, searches it for the word and picks the row it lists, handing the pick back to the form. */
    private static void pick(Activity form, int picker, String word, String row) throws Exception {
        // pick always works on row 房源1, tapping whichever of that row's pickers is given.
        AppStart.tap(((View) AppStart.findText(form.findViewById(R.id.fangyuan_list), "房源1").getParent()).findViewById(picker));
        Intent asked = AppStart.nextScreen();
        Activity picks = AppStart.open(asked);
        EditText key = picks.findViewById(R.id.sousuo);
        key.setText(word);
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppStart.shows(picks, row));
        assertTrue(AppStart.clickText(picks.getWindow().getDecorView(), row));
        org.robolectric.Shadows.shadowOf(form).receiveResult(asked, org.robolectric.Shadows.shadowOf(picks).getResultCode(),
                org.robolectric.Shadows.shadowOf(picks).getResultIntent());
        // Idling lets the form show the returned pick before the next picker or check reads the
        // row.
        ShadowLooper.idleMainLooper();
    }

    /** The house picked by its estate, building, unit and room number (房号 lists the room with its house's sn), and the viewing saved. */
    @Test
    public void aHouseIsPickedByItsRoomNumber() throws Exception {
        Activity form = viewingForm();
        // The pickers are filled in order, estate then building, unit and room, each search
        // narrowed by the pick before it.
        pick(form, R.id.housename, "阳光", "阳光花园");
        pick(form, R.id.buildname, "3", "3栋");
        pick(form, R.id.unnitname, "1", "1单元");
        pick(form, R.id.roomNo, "101", "101-SH0001");
        View row = (View) AppStart.findText(form.findViewById(R.id.fangyuan_list), "房源1").getParent();
        // The picker lists the room as "101-SH0001", but the row's field shows only the room
        // number.
        assertEquals("101", ((TextView) row.findViewById(R.id.roomNo)).getText().toString());
        AppStart.tap(row.findViewById(R.id.tvB));
        ShadowLooper.idleMainLooper();
        ((TextView) ((View) AppStart.findText(form.findViewById(R.id.fangyuan_list), "房源1").getParent()).findViewById(R.id.jiagequjian)).setText("300-320");
        AppStart.tap(form.findViewById(R.id.queren));
        assertTrue(AppStart.idleUntil(() -> "添加带看成功".equals(ShadowToast.getTextOfLatestToast())));
        // The saved intention points at SH0001, the house behind the room picked.
        assertEquals("SH0001", RecordStore.str(server.store().all("oa/houseLook").get(0).getAsJsonArray("intentionList").get(0).getAsJsonObject().getAsJsonObject("house"), "sn"));
    }

    /** A room picked on the first row after the second row's house was found stays on the first row. */
    @Test
    public void aRoomPickedOnAnEarlierRowFillsThatRow() throws Exception {
        Activity form = viewingForm();
        pick(form, R.id.housename, "阳光", "阳光花园");
        pick(form, R.id.buildname, "3", "3栋");
        pick(form, R.id.unnitname, "1", "1单元");
        ListView houses = form.findViewById(R.id.fangyuan_list);
        AppStart.tap(((View) AppStart.findText(houses, "房源1").getParent()).findViewById(R.id.itemadd));
        ShadowLooper.idleMainLooper();
        // Row 2 is filled through the house search before row 1's room is picked, so the room pick
        // must not land on the row added last.
        house(form, 2, "翠湖", "翠湖苑8栋2单元1202", "300-320");
        // Scrolling back to the top brings row 1 into view for pick's lookup of 房源1.
        houses.setSelection(0);
        ShadowLooper.idleMainLooper();
        pick(form, R.id.roomNo, "101", "101-SH0001");
        View row = (View) AppStart.findText(houses, "房源1").getParent();
        AppStart.tap(row.findViewById(R.id.tvB));
        ShadowLooper.idleMainLooper();
        ((TextView) ((View) AppStart.findText(houses, "房源1").getParent()).findViewById(R.id.jiagequjian)).setText("500-560");
        AppStart.tap(form.findViewById(R.id.queren));
        assertTrue(AppStart.idleUntil(() -> "添加带看成功".equals(ShadowToast.getTextOfLatestToast())));
        com.google.gson.JsonArray seen = server.store().all("oa/houseLook").get(0).getAsJsonArray("intentionList");
        assertEquals("SH0001", RecordStore.str(seen.get(0).getAsJsonObject().getAsJsonObject("house"), "sn"));
        // Row order holds: SH0001 from the room pick first, then SH0002 from row 2's search.
        assertEquals("SH0002", RecordStore.str(seen.get(1).getAsJsonObject().getAsJsonObject("house"), "sn"));
    }

    @Test
    public void houseRowsStopAtFiveAndEachNeedsAHouse() throws Exception {
        Activity form = viewingForm();
        final ListView houses = form.findViewById(R.id.fangyuan_list);
        // An empty row names its pickers: the house search, then the estate, building, unit and room.
        View first = (View) AppStart.findText(houses, "房源1").getParent();
        // An empty row's five pickers give their hints in this order.
        assertEquals("[请选择房源, 请选择楼盘, 请选择栋座, 请选择单元, 请选择房号]", java.util.stream.IntStream.of(R.id.tvHouseName, R.id.housename, R.id.buildname, R.id.unnitname, R.id.roomNo)
                .mapToObj(id -> String.valueOf(((TextView) first.findViewById(id)).getHint())).collect(java.util.stream.Collectors.toList()).toString());
        // Each pass scrolls near the end so the newest row is bound, then taps its itemadd; rows 1
        // to 4 add rows 2 to 5.
        for (int rows = 1; rows < 5; rows++) {
            houses.setSelection(houses.getCount() - 2);
            ShadowLooper.idleMainLooper();
            TextView last = AppStart.findText(houses, "房源" + rows);
            AppStart.tap(((android.view.View) last.getParent()).findViewById(R.id.itemadd));
            ShadowLooper.idleMainLooper();
        }
        // Header and footer views are left out, so the count is of house rows only.
        assertEquals(5, houses.getCount() - houses.getHeaderViewsCount() - houses.getFooterViewsCount());
        assertFalse(AppStart.texts(houses).contains("action"));
        houses.setSelection(houses.getCount() - 2);
        ShadowLooper.idleMainLooper();
        TextView fifth = AppStart.findText(houses, "房源5");
        // The fifth row's add button is invisible, so no sixth row can be added.
        assertEquals(android.view.View.INVISIBLE, ((android.view.View) fifth.getParent()).findViewById(R.id.itemadd).getVisibility());
        // The last row's 删除 and an earlier row's greyed 添加房源 / 删除 stand out from their tiles.
        boolean last = AppStart.readable(((View) fifth.getParent()).findViewById(R.id.delete));
        // The header count plus 3 scrolls to the fourth house row, counted from 0.
        houses.setSelection(houses.getHeaderViewsCount() + 3);
        ShadowLooper.idleMainLooper();
        View fourth = (View) AppStart.findText(houses, "房源4").getParent();
        assertTrue(last && AppStart.readable(fourth.findViewById(R.id.itemadd)) && AppStart.readable(fourth.findViewById(R.id.delete)));
        AppStart.tap(form.findViewById(R.id.queren));
        assertEquals("请选择一个房源", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        assertTrue(server.store().all("oa/houseLook").isEmpty());
    }
}
