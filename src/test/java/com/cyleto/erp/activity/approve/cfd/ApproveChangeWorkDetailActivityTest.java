package com.cyleto.erp.activity.approve.cfd;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J73: approving a colleague's shift change from its to-do message. */
@RunWith(RobolectricTestRunner.class)
public class ApproveChangeWorkDetailActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void agreeingClosesTheShiftChangeTask() throws Exception {
        RecordStore store = server.store();
        JsonObject applicant = store.all("sys/user").get(1);
        JsonObject change = new JsonObject();
        change.addProperty("reason", "家里有事换早班");
        JsonArray rows = new JsonArray();
        JsonObject row = new JsonObject();
        row.addProperty("toneTime", "2027-01-04");
        row.addProperty("oldWork", "晚班");
        row.addProperty("workLabel", "早班");
        rows.add(row);
        change.add("transferClassesList", rows);
        change = store.save("oa/transferClasses", change, RecordStore.str(applicant, "id"));
        JsonObject task = store.openTask("oa/transferClasses", change, applicant);
        AppStart.logIn("13800000001", "123456");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApproveChangeWorkDetailActivity.class)
                .putExtra("procInsId", RecordStore.str(task, "procInsId")).putExtra("taskId", RecordStore.str(task, "id"))
                .putExtra("id", RecordStore.str(change, "id")).putExtra("detailtype", "changework");
        Activity detail = Robolectric.buildActivity(ApproveChangeWorkDetailActivity.class, intent).setup().get();
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(detail.getWindow().getDecorView()).contains("家里有事换早班")));
        detail.findViewById(R.id.tongyi).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.etInput)).setText("同意");
        input.findViewById(R.id.tvConfirm).performClick();
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(RecordStore.PASSED, RecordStore.str(store.get("oa/transferClasses", RecordStore.str(change, "id")), "status"));
        assertEquals("同意", RecordStore.str(task, "comment"));
    }
}
