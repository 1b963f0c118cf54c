/*
 * Drives the messages tab of the main screen against a local backend that each test starts and
 * then stops, so no record outlives a test. setUp saves three unread records through the backend's
 * store: two of notifyType 2 and one of notifyType 1. It then logs in, builds the main activity
 * and taps the bottom bar's third child to show the tab. Each test may add records of its own,
 * then follows taps into list, detail, web or file screens. It checks what the views show and what
 * the store holds afterwards.
 */
package com.cyleto.erp.fragment;

import android.app.Activity;
import android.view.ViewGroup;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.NewMainActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.activity.QuickWebLoader;
import com.cyleto.erp.activity.message.BusinessDetialActivity;
import com.cyleto.erp.activity.message.BusinessMessageActivity;
import com.google.gson.JsonObject;
import com.quick.jsbridge.bean.QuickBean;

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

/** J87: the messages tab counts unread messages per category, lists a category page by page, opens a message, its attachment, a daily report or a second-hand deal to-do and marks them all read. */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {
    /**
     * The userId every seeded message carries; the daily-report test expects this same value as
     * currentUserId in the page address it loads.
     */
    private static final String USER = "5d41402abc4b2a76b9719d911017c592";
    private BackendServer server;
    private NewMainActivity main;
    /**
     * The notifyType 1 record saved in setUp, kept so a test can look its stored readFlag up again
     * by the id it was saved under.
     */
    private JsonObject reminder;

    @Before
    public void setUp() throws Exception {
        // Started first because message() writes through server.store().
        server = AppStart.startBackend();
        message("2", "系统维护通知");
        message("2", "新版本上线");
        // The returned object carries the id read later through reminder.get("id").
        reminder = message("1", "房源到期提醒");
        // Logging in after seeding and before the activity is built means the tab's first load
        // already sees the three records.
        AppStart.logIn("13800000001", "123456");
        main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // The third child of the bottom bar is the messages tab; idling the main looper lets the
        // switch and the work it posts run.
        AppStart.tap(((ViewGroup) main.findViewById(R.id.llBottomBarContent)).getChildAt(2));
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds an unread record (readFlag "0") owned by USER, whose title doubles as its content.
     * notifyType picks the category: these tests use 2 for system messages, 1 for business
     * reminders and 3 for to-dos. Some tests add fields such as detailTyple or files to the
     * returned object after it is saved, and still expect the app to act on them.
     */
    private JsonObject message(String notifyType, String title) {
        JsonObject m = new JsonObject();
        m.addProperty("userId", USER);
        m.addProperty("notifyType", notifyType);
        m.addProperty("readFlag", "0");
        m.addProperty("title", title);
        m.addProperty("content", title);
        return server.store().save("oa/message", m, null);
    }

    @Test
    public void systemMessagesAreCountedListedAndMarkedRead() throws Exception {
        final TextView systemCount = main.findViewById(R.id.tvSystemCount);
        // idleUntil polls until the badge reads "2", the two notifyType 2 records from setUp, and
        // is on screen; the business badge's "1" is the single notifyType 1 record.
        assertTrue(AppStart.idleUntil(() -> "2".equals(systemCount.getText().toString()) && systemCount.isShown()));
        assertEquals("1", ((TextView) main.findViewById(R.id.tvBusinessTipCount)).getText().toString());

        // Idled again so work left from loading the counts has run before the tap.
        ShadowLooper.idleMainLooper();
        AppStart.tap(main.findViewById(R.id.tvSystem));
        Activity list = AppStart.open(AppStart.nextScreen());
        assertEquals(BusinessMessageActivity.class, list.getClass());
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(list.getWindow().getDecorView()).contains("系统维护通知")));
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains("新版本上线"));
        // The list holds one category only, so the notifyType 1 reminder must be absent.
        assertTrue(!AppStart.texts(list.getWindow().getDecorView()).contains("房源到期提醒"));

        AppStart.tap(list.findViewById(R.id.clean));
        assertTrue(AppStart.idleUntil(() -> "清除成功".equals(ShadowToast.getTextOfLatestToast())));
        // Every stored message is checked: only those of notifyType 2 end with readFlag "1", so
        // clearing touches the shown category alone. The title serves as the failure message to
        // name the record.
        for (JsonObject m : server.store().all("oa/message")) {
            assertEquals(m.get("title").getAsString(), "2".equals(m.get("notifyType").getAsString()) ? "1" : "0", m.get("readFlag").getAsString());
        }
        // The search row the title opens stands in one line: the box, the clear icon once a word is typed, 取消; the icon empties the box, and a search narrows the list.
        AppStart.tap(list.findViewById(R.id.right_img2));
        android.widget.EditText box = list.findViewById(R.id.search);
        // Before anything is typed, the clear icon is hidden while 取消 already shows.
        assertTrue(!list.findViewById(R.id.clear).isShown() && list.findViewById(R.id.quxiao).isShown());
        box.setText("维护");
        assertTrue(AppStart.seen(list.findViewById(R.id.clear)) && AppStart.sideBySide(box, list.findViewById(R.id.clear)) && AppStart.sideBySide(list.findViewById(R.id.clear), list.findViewById(R.id.quxiao)));
        AppStart.tap(list.findViewById(R.id.clear));
        // The clear icon leaves the box empty, not merely its icon hidden.
        assertEquals("", box.getText().toString());
        box.setText("维护");
        // Calling onEditorAction with IME_ACTION_SEARCH stands for pressing the keyboard's search
        // key; the list then keeps only titles that contain the word.
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppStart.idleUntil(() -> !AppStart.texts(list.getWindow().getDecorView()).contains("新版本上线")));
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains("系统维护通知"));
    }

    @Test
    public void aBusinessReminderOpensItsDetailAndIsRead() throws Exception {
        final TextView count = main.findViewById(R.id.tvBusinessTipCount);
        // The badge's "1" is the reminder from setUp; idleUntil waits for both the value and its
        // visibility.
        assertTrue(AppStart.idleUntil(() -> "1".equals(count.getText().toString()) && count.isShown()));
        AppStart.tap(main.findViewById(R.id.tvBusinessTip));
        Activity list = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(list, "房源到期提醒"));
        // The business list leaves out system messages.
        assertTrue(!AppStart.texts(list.getWindow().getDecorView()).contains("系统维护通知"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "房源到期提醒"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertEquals(BusinessDetialActivity.class, detail.getClass());
        assertTrue(AppStart.shows(detail, "业务提醒详情"));
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).contains("房源到期提醒"));
        // Opening the detail has written readFlag "1" to the stored reminder, looked up again by
        // its id rather than read from the local object.
        assertEquals("1", server.store().get("oa/message", reminder.get("id").getAsString()).get("readFlag").getAsString());
        // A download finished for another screen opens nothing here.
        com.cyleto.erp.event.DownloadCompleteEvent.send("other.pdf", "/tmp/other.pdf");
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity returning null after idling means the event started no activity.
        assertEquals(null, org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aDailyReportMessageOpensItsReportPage() throws Exception {
        JsonObject daily = message("1", "日报点评");
        // detailTyple "18" sends the row to a web page instead of the detail activity.
        daily.addProperty("detailTyple", "18");
        final TextView count = main.findViewById(R.id.tvBusinessTipCount);
        // Only visibility is awaited, since the badge now also counts the record just added.
        assertTrue(AppStart.idleUntil(count::isShown));
        AppStart.tap(main.findViewById(R.id.tvBusinessTip));
        Activity list = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(list, "日报点评"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "日报点评"));
        Intent next = AppStart.nextScreen();
        assertEquals(QuickWebLoader.class.getName(), next.getComponent().getClassName());
        // For example, for a record saved with id X the page address is the server's base URL plus
        // /m/oa/dailyPaper/view?associateNotifyId=X&pageNo=1&pageSize=10&type=1&currentUserId= and
        // USER.
        assertEquals(server.baseUrl() + "/m/oa/dailyPaper/view?associateNotifyId=" + daily.get("id").getAsString()
                + "&pageNo=1&pageSize=10&type=1&currentUserId=" + USER, ((QuickBean) next.getSerializableExtra("bean")).pageUrl);
        // Read from the object returned at save, not from a fresh store lookup.
        assertEquals("1", daily.get("readFlag").getAsString());
    }

    @Test
    public void aLongCategoryLoadsItsNextPageAsItIsSwipedUp() throws Exception {
        // Ten more system messages make twelve in the category: ten new ones plus the two from
        // setUp.
        for (int i = 1; i <= 10; i++) {
            message("2", "公告" + i);
        }
        final TextView count = main.findViewById(R.id.tvSystemCount);
        assertTrue(AppStart.idleUntil(count::isShown));
        ShadowLooper.idleMainLooper();
        AppStart.tap(main.findViewById(R.id.tvSystem));
        Activity list = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(list, "公告10"));
        final RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The newest ten come first; the two oldest only once the list is swiped to its end.
        assertEquals(10, rows.getAdapter().getItemCount());
        assertTrue(AppStart.idleUntil(() -> {
            // Each poll scrolls 3000 pixels and draws a frame, so reaching the end can trigger the
            // next page's load.
            rows.smoothScrollBy(0, 3000);
            AppStart.frame(list);
            return AppStart.texts(list.getWindow().getDecorView()).contains("系统维护通知");
        }));
        // Twelve rows equals the first page of ten plus the two oldest.
        assertEquals(12, rows.getAdapter().getItemCount());
    }

    @Test
    public void theUnreadListLoadsItsNextPageAsItIsSwipedUp() throws Exception {
        AppStart.idleUntil(() -> true);
        // Ten more reminders make thirteen unread records in all: eleven reminders and two system
        // messages.
        for (int i = 1; i <= 10; i++) {
            message("1", "提醒" + i);
        }
        ViewGroup bar = main.findViewById(R.id.llBottomBarContent);
        // Switching to the first tab and back makes the messages tab load again, so it sees the
        // records just saved.
        AppStart.tap(bar.getChildAt(0));
        ShadowLooper.idleMainLooper();
        AppStart.tap(bar.getChildAt(2));
        // AppStart.page returns the view of the MessageFragment inside the main activity.
        final android.view.View tab = AppStart.page(main, MessageFragment.class);
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(tab).contains("提醒10")));
        // The system messages, being the oldest, are not on the first page.
        assertTrue(!AppStart.texts(tab).contains("系统维护通知"));
        final RecyclerView rows = tab.findViewById(R.id.recyclerView);
        // The ten newest unread come first; the three oldest once the list is swiped to its end.
        assertTrue(AppStart.idleUntil(() -> {
            rows.smoothScrollBy(0, 3000);
            AppStart.frame(main);
            return AppStart.texts(tab).contains("系统维护通知");
        }));
    }

    @Test
    public void aSecondHandDealToDoOpensItsDetail() throws Exception {
        // notifyType 3 with detailTyple "6" and a procDefName is reached through the to-do entry,
        // tvWaitHandle.
        JsonObject todo = message("3", "二手成交待办");
        todo.addProperty("detailTyple", "6");
        todo.addProperty("procDefName", "二手成交报告");
        final TextView count = main.findViewById(R.id.tvSystemCount);
        // The system badge showing serves as the sign that the tab has loaded.
        assertTrue(AppStart.idleUntil(count::isShown));
        ShadowLooper.idleMainLooper();
        AppStart.tap(main.findViewById(R.id.tvWaitHandle));
        Activity list = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(list, "二手成交待办"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "二手成交待办"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertEquals(BusinessDetialActivity.class, detail.getClass());
        assertTrue(AppStart.shows(detail, "二手成交待办"));
    }

    @Test
    public void aNoticesAttachmentIsDownloadedAndOpened() throws Exception {
        // The files path on the record is what the detail shows as the attachment's name.
        message("2", "放假通知").addProperty("files", "/userfiles/files/holiday.png");
        // The download service is bound before the click so the download can run within the test.
        AppStart.bindDownloadService();
        final TextView count = main.findViewById(R.id.tvSystemCount);
        assertTrue(AppStart.idleUntil(count::isShown));
        ShadowLooper.idleMainLooper();
        AppStart.tap(main.findViewById(R.id.tvSystem));
        Activity list = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(list, "放假通知"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "放假通知"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "holiday.png"));
        // Read and write storage are granted before the click, so the download goes ahead without
        // a permission prompt.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(com.cyleto.erp.Util.PermissionsUtils.readAndWrite);
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "holiday.png"));
        Intent shown = AppStart.nextScreen();
        // The attachment first opens FileDisplayActivity2; opening that screen starts the viewer
        // intent checked next.
        assertEquals(com.cyleto.erp.activity.FileDisplayActivity2.class.getName(), shown.getComponent().getClassName());
        AppStart.open(shown);
        // The attachment arrives whole in the download folder, and the message opens it from there by its type.
        Intent opened = AppStart.nextScreen();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("image/png", opened.getType());
        assertTrue(opened.getData().toString().endsWith("/Download/File/holiday.png"));
        // The saved file is compared byte for byte with what the backend serves at the same path.
        java.io.File saved = new java.io.File(com.cyleto.erp.Util.FileUtils.getPublicDownloadFile(), "holiday.png");
        try (java.io.InputStream served = new java.net.URL(server.baseUrl() + "/userfiles/files/holiday.png").openStream()) {
            org.junit.Assert.assertArrayEquals(served.readAllBytes(), java.nio.file.Files.readAllBytes(saved.toPath()));
        }
    }
}
