package com.cyleto.erp.activity.approve.cfd.businessapprove.baoxiao;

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

/** J74: rejecting a colleague's reimbursement claim from its to-do message. */
@RunWith(RobolectricTestRunner.class)
public class ApproveReimburseDetailActivityTest {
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
    public void rejectingClosesTheClaimWithTheRemark() throws Exception {
        RecordStore store = server.store();
        JsonObject applicant = store.all("sys/user").get(1);
        JsonObject claim = new JsonObject();
        claim.addProperty("number", "BX20270104001");
        claim.addProperty("totalAmount", "356.5");
        claim.addProperty("status", "oa_status_audit");
        claim.add("costList", new JsonArray());
        claim = store.save("oa/oaReimburse", claim, RecordStore.str(applicant, "id"));
        JsonObject task = store.openTask("oa/oaReimburse", claim, applicant);
        AppStart.logIn("13800000001", "123456");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApproveReimburseDetailActivity.class)
                .putExtra("procInsId", RecordStore.str(task, "procInsId")).putExtra("taskId", RecordStore.str(task, "id"))
                .putExtra("id", RecordStore.str(claim, "id"));
        Activity detail = Robolectric.buildActivity(ApproveReimburseDetailActivity.class, intent).setup().get();
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(detail.getWindow().getDecorView()).contains("BX20270104001")));
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).contains("356.5"));
        detail.findViewById(R.id.jujue).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.etInput)).setText("发票不全");
        input.findViewById(R.id.tvConfirm).performClick();
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(RecordStore.REJECTED, RecordStore.str(store.get("oa/oaReimburse", RecordStore.str(claim, "id")), "status"));
        assertEquals("发票不全", RecordStore.str(task, "comment"));
    }
}
