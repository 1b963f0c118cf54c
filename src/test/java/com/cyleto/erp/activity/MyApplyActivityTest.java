/*
 * Robolectric tests drive the 我的申请 screen against a backend that each test starts and logs into in
 * setUp. They read the pending counts it shows per application type, follow its entries into the
 * application lists, and create, withdraw and delete applications through those screens. Each test
 * checks both what the screens show and what the backend's record store holds afterwards. The
 * countOf helper finds an entry by its visible text and reads the count view that sits in the same
 * parent row.
 */
package com.cyleto.erp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.activity.apply.ApplyListActivity;
import com.google.gson.JsonObject;

import android.app.Dialog;
import com.cyleto.erp.R;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J61: 我的申请 counts the user's pending applications by type and lists those of a type (ApplyListActivity, CommApplyListActivity). */
@RunWith(RobolectricTestRunner.class)
public class MyApplyActivityTest {
    /**
     * Tests seed and read this server's record store directly to check what the screens saved.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Each test starts its own backend here before logging in, and stops it in tearDown.
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        // JUnit runs @After whether the test passed or failed, so the server is stopped either
        // way.
        server.stop();
    }

    /** The count 我的申请 shows by its entry, which the screen shows once its counts have come. */
    private static String countOf(Activity screen, String entry) throws Exception {
        // Checks that the entry is on screen first, so a missing entry fails as an assertion
        // instead of as a null from findText below.
        assertTrue(AppStart.shows(screen, entry));
        // The count is looked up within the entry label's parent, so it belongs to this entry's
        // row and not to another row that also has a tvCount view.
        TextView count = ((View) AppStart.findText(screen.getWindow().getDecorView(), entry).getParent()).findViewById(R.id.tvCount);
        // A hidden count is returned as "", which is how the first test sees an entry with nothing
        // pending.
        return count.isShown() ? count.getText().toString() : "";
    }

    @Test
    public void countsMyPendingResignationAndListsIt() throws Exception {
        // The Work tab's header entry that reads 我的申请.
        Activity main = Robolectric.buildActivity(com.cyleto.erp.NewMainActivity.class).setup().get();
        // The header entry opens 我的申请; nextScreen yields the Intent it started, and open launches
        // that Intent as an activity.
        assertTrue(AppStart.clickText(main.getWindow().getDecorView(), "我的申请"));
        Activity screen = AppStart.open(AppStart.nextScreen());
        assertEquals(MyApplyActivity.class, screen.getClass());
        // No resignation exists yet, so this entry shows no count.
        assertEquals("", countOf(screen, "离职申请"));
        assertTrue(AppStart.clickText(screen.getWindow().getDecorView(), "离职申请"));
        Intent next = AppStart.nextScreen();
        assertEquals(ApplyListActivity.class.getName(), next.getComponent().getClassName());
        // The list screen learns which application type to show from the typeUrl extra.
        assertEquals("oa_desert", next.getStringExtra("typeUrl"));
        Activity list = AppStart.open(next);
        // A resignation through its form (J64).
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "发起"));
        Activity form = AppStart.open(AppStart.nextScreen());
        // The date picker writes the chosen day into the field.
        ((TextView) form.findViewById(R.id.tv_xuanze_date)).setText("2027-01-31");
        ((EditText) form.findViewById(R.id.ed_yuanyin)).setText("回老家发展");
        AppStart.tap(form.findViewById(R.id.tijiao));
        // Submitting finishes the form, and waiting for that makes sure the resignation is sent
        // before the counts are read again.
        assertTrue(AppStart.idleUntil(form::isFinishing));
        // A fresh 我的申请 fetches its counts anew, and the check is retried until the count reads 1.
        Activity again = Robolectric.buildActivity(MyApplyActivity.class).setup().get();
        assertTrue(AppStart.idleUntil(() -> "1".equals(countOf(again, "离职申请"))));
    }

    @Test
    public void countsMyPendingGoingOut() throws Exception {
        // Seeds one pending going-out application before the screen loads its counts.
        AppStart.applyToGoOut("拜访业主");
        Activity screen = Robolectric.buildActivity(MyApplyActivity.class).setup().get();
        android.support.v7.widget.RecyclerView entries = screen.findViewById(com.cyleto.erp.R.id.recyclerView);
        // 外出申请 may sit below the visible rows, so each try lays out a frame and looks for it; if
        // it is not found, the list scrolls down 100 pixels and the loop tries again.
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.frame(screen);
            if (AppStart.findText(screen.getWindow().getDecorView(), "外出申请") != null) {
                return true;
            }
            entries.scrollBy(0, 100);
            return false;
        }));
        assertEquals("1", countOf(screen, "外出申请"));
    }

    @Test
    public void anAssetScrappingIsFollowedWithdrawnAndDeletedFromMyAssetApplications() throws Exception {
        // 王经理's scrapping, made and sent for approval on the PC: no screen makes one (资产申请 offers no 发起).
        JsonObject scrap = AppStart.seed(server, "oa/assetsReturn", "{\"type\": \"1\", \"typeLabel\": \"报废\", \"assetsName\": \"笔记本电脑\", "
                + "\"remarks\": \"屏幕损坏\", \"user\": {\"name\": \"王经理\"}, \"assets\": {\"sn\": \"ZC0001\", \"typeName\": \"电子设备\", "
                + "\"store\": {\"name\": \"总部仓库\"}}}");
        // Opens an approval task for the seeded record under the given user, so it is pending and
        // its detail offers 撤销.
        server.store().openTask("oa/assetsReturn", scrap, server.store().get("sys/user", "5d41402abc4b2a76b9719d911017c592"));
        // What 我的申请's 资产申请 entry puts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommApplyListActivity.class).putExtra("intExtra", 10);
        Activity list = Robolectric.buildActivity(CommApplyListActivity.class, intent).setup().get();
        assertTrue(AppStart.shows(list, "报废申请"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "报废申请"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "ZC0001"));
        assertTrue(AppStart.shows(detail, "撤销"));
        // The title bar's right button opens the progress dialog; its approval step must be listed
        // before the dialog is dismissed.
        AppStart.tap(detail.findViewById(R.id.right_tv));
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(progress.getWindow().getDecorView()).contains("审批")));
        progress.dismiss();

        // Withdrawing asks for confirmation in a dialog; afterwards the detail closes, a toast
        // reports success and the record's status becomes CANCELLED.
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "撤销"));
        assertTrue(AppStart.clickInDialog("撤销"));
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("撤销成功", ShadowToast.getTextOfLatestToast());
        assertEquals(RecordStore.CANCELLED, RecordStore.str(scrap, "status"));

        // Withdrawn, it may be deleted.
        Thread.sleep(1100);
        // Reopened from the same list, the withdrawn record's detail offers 删除.
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "报废申请"));
        Activity withdrawn = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(withdrawn, "删除"));
        assertTrue(AppStart.clickText(withdrawn.getWindow().getDecorView(), "删除"));
        assertTrue(AppStart.clickInDialog("删除"));
        assertTrue(AppStart.idleUntil(withdrawn::isFinishing));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Deleting removes the only asset-return record, so none are left in the store.
        assertTrue(server.store().all("oa/assetsReturn").isEmpty());
    }
}
