package com.cyleto.erp.activity.apply;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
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

import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J63: applying for a shift change from 我的申请 → 调班申请 → 发起. */
@RunWith(RobolectricTestRunner.class)
public class ApplyChangeWorkActivityTest {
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

    @Test
    public void submitsAShiftChangeForTheScheduledShift() throws Exception {
        // What 我的申请's 调班申请 entry puts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyListActivity.class).putExtra("typeStr", "调班申请")
                .putExtra("typeUrl", "oa_transferClasses").putExtra("URL", "/m/oa/transferClasses/list");
        Activity applyList = Robolectric.buildActivity(ApplyListActivity.class, intent).setup().get();
        assertTrue(AppStart.clickText(applyList.getWindow().getDecorView(), "发起"));
        Intent request = AppStart.nextScreen();
        assertEquals(ApplyChangeWorkActivity.class.getName(), request.getComponent().getClassName());
        Activity form = AppStart.open(request);
        // The date picker writes the chosen day into the row; the day's scheduled shift comes back.
        form.findViewById(R.id.checkTime).performClick();
        ((TextView) form.findViewById(R.id.checkTime)).setText("2027-01-04");
        assertTrue(AppStart.idleUntil(() -> "早班".equals(((TextView) form.findViewById(R.id.oldWork)).getText().toString())));
        form.findViewById(R.id.work).performClick();
        Dialog shifts = ShadowDialog.getLatestDialog();
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(shifts.getWindow().getDecorView(), "中班")));
        if (shifts.isShowing()) {
            shifts.findViewById(R.id.tvConfirm).performClick();
        }
        ((EditText) form.findViewById(R.id.reason)).setText("家中有事");
        Thread.sleep(1100);
        ShadowLooper.idleMainLooper();
        form.findViewById(R.id.submit).performClick();
        assertTrue(AppStart.idleUntil(form::isFinishing));
        List<JsonObject> saved = server.store().all("oa/transferClasses");
        assertEquals(1, saved.size());
        JsonObject row = saved.get(0).getAsJsonArray("transferClassesList").get(0).getAsJsonObject();
        assertEquals("2027-01-04", row.get("toneTime").getAsString());
        assertEquals("早班", row.get("oldWork").getAsString());
        assertEquals("2", row.get("work").getAsString());
        assertEquals("家中有事", saved.get(0).get("reason").getAsString());
        assertEquals(1, server.store().tasks("oa/transferClasses", saved.get(0).get("id").getAsString(), true).size());
        shadowOf(applyList).receiveResult(request, shadowOf(form).getResultCode(), null);
        assertTrue(AppStart.shows(applyList, "2027-01-04调班申请"));
    }
}
