package com.cyleto.erp.activity;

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

/** J81: approving a configurable-form application from its to-do message. */
@RunWith(RobolectricTestRunner.class)
public class CommonApplyDetailActivityTest {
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
    public void agreeingClosesTheApplicationTask() throws Exception {
        RecordStore store = server.store();
        JsonObject applicant = store.all("sys/user").get(1);
        JsonObject form = new JsonObject();
        form.addProperty("sn", "TY20270104001");
        JsonObject updateBy = new JsonObject();
        updateBy.addProperty("name", RecordStore.str(applicant, "name"));
        form.add("updateBy", updateBy);
        JsonArray fields = new JsonArray();
        JsonObject field = new JsonObject();
        field.addProperty("content", "事由");
        field.addProperty("value", "采购办公用品");
        field.addProperty("type", "0");
        fields.add(field);
        form.add("list", fields);
        form = store.save("sys/stateMachineData", form, RecordStore.str(applicant, "id"));
        JsonObject task = store.openTask("sys/stateMachineData", form, applicant);
        AppStart.logIn("13800000001", "123456");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonApplyDetailActivity.class)
                .putExtra("procInsId", RecordStore.str(task, "procInsId")).putExtra("taskId", RecordStore.str(task, "id"))
                .putExtra("id", RecordStore.str(form, "id")).putExtra("title", "通用申请").putExtra("type", "2");
        Activity detail = Robolectric.buildActivity(CommonApplyDetailActivity.class, intent).setup().get();
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(detail.getWindow().getDecorView()).contains("TY20270104001")));
        detail.findViewById(R.id.agree).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.etInput)).setText("同意采购");
        input.findViewById(R.id.tvConfirm).performClick();
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("审批成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(RecordStore.PASSED, RecordStore.str(store.get("sys/stateMachineData", RecordStore.str(form, "id")), "status"));
        assertEquals("同意采购", RecordStore.str(task, "comment"));
    }
}
