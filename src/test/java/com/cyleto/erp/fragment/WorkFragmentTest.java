package com.cyleto.erp.fragment;

import android.app.Activity;
import android.widget.TextView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.NewMainActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.PermissionsUtils;
import com.cyleto.erp.activity.WorkRecordActivity;
import com.cyleto.erp.activity.WorkRecordRuleActivity;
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
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J7, J8: the work tab's header (approval counts) and the attendance screen it opens, where the user punches in. */
@RunWith(RobolectricTestRunner.class)
public class WorkFragmentTest {
    private static final String OTHER_USER = "7d793037a0760186574b0282f2f435e7";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void openTask(String resource) {
        JsonObject task = new JsonObject();
        task.addProperty("resource", resource);
        task.addProperty("status", "open");
        task.addProperty("startUserId", OTHER_USER);
        server.store().save(RecordStore.TASKS, task, OTHER_USER);
    }

    @Test
    public void headerCountsTheTasksWaitingForApproval() throws Exception {
        openTask("oa/leave");
        openTask("oa/stamp");
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        final TextView waiting = main.findViewById(R.id.tvWaitApprovalCount);
        assertTrue(AppStart.idleUntil(() -> "2".equals(waiting.getText().toString()) && waiting.isShown()));
    }

    @Test
    public void attendanceShowsTodaysPunchesAndOpensTheRules() throws Exception {
        for (int i = 0; i < 2; i++) {
            JsonObject punch = new JsonObject();
            punch.addProperty("addr", "示范路1号");
            punch.addProperty("type", "1");
            server.store().save("oa/playCard", punch, "5d41402abc4b2a76b9719d911017c592");
        }
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionsUtils.location);
        main.findViewById(R.id.tvWordRecord).performClick();
        Activity record = AppStart.open(AppStart.nextScreen());
        assertEquals(WorkRecordActivity.class, record.getClass());
        final TextView count = record.findViewById(R.id.tvRecordNum);
        assertTrue(AppStart.idleUntil(() -> count.getText().toString().equals("今日已打卡 2 次")));
        assertEquals("必须在公司范围300m以内，才能打卡成功", ((TextView) record.findViewById(R.id.tvTip)).getText().toString());
        record.findViewById(R.id.tvRule).performClick();
        Activity rules = AppStart.open(AppStart.nextScreen());
        assertEquals(WorkRecordRuleActivity.class, rules.getClass());
        // The company's rule from the seed, with its hours.
        assertTrue(AppStart.shows(rules, "示范地产考勤规则（固定班制）"));
        assertTrue(AppStart.shows(rules, "09:00  至  18:00"));
    }

    @Test
    public void aPunchWithinTheCompanysRangeIsRecordedButNotWithAMockLocation() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionsUtils.location);
        shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE))
                .setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.tvWordRecord).performClick();
        Activity record = AppStart.open(AppStart.nextScreen());
        final TextView count = record.findViewById(R.id.tvRecordNum);
        assertTrue(AppStart.idleUntil(() -> count.getText().toString().equals("今日已打卡 0 次")));

        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), android.provider.Settings.Secure.ALLOW_MOCK_LOCATION, "1");
        record.findViewById(R.id.srlRecord).performClick();
        assertEquals("请关闭虚拟定位打卡", ShadowToast.getTextOfLatestToast());
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), android.provider.Settings.Secure.ALLOW_MOCK_LOCATION, "0");
        ShadowLooper.idleMainLooper();
        record.findViewById(R.id.srlRecord).performClick();
        // The result shows in a dialog of its own, before the reload's loading dialog.
        assertTrue(AppStart.idleUntil(() -> {
            for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown.isShowing() && AppStart.texts(shown.getWindow().getDecorView()).contains("打卡成功")) {
                    return true;
                }
            }
            return false;
        }));
        assertTrue(AppStart.idleUntil(() -> count.getText().toString().equals("今日已打卡 1 次")));
        assertEquals("北京市东城区东长安街", RecordStore.str(server.store().all("oa/playCard").get(0), "addr"));
    }

    @Test
    public void attendanceWithoutARuleRefusesToPunch() throws Exception {
        // A company whose office set no punch rule.
        server.store().table("oa/playCardRule").clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionsUtils.location);
        Activity record = Robolectric.buildActivity(WorkRecordActivity.class).setup().get();
        assertTrue(AppStart.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("管理员未设置定位打卡规则!")));
        assertEquals("今日已打卡 0 次", ((TextView) record.findViewById(R.id.tvRecordNum)).getText().toString());
        assertTrue(record.findViewById(R.id.srlUnRecord).isShown());
        assertTrue(!record.findViewById(R.id.srlRecord).isShown());
    }
}
