package com.cyleto.erp.activity.approve.cfd.businessapprove.kaipiao;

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

/** J76: approving a colleague's invoice application from its to-do message. */
@RunWith(RobolectricTestRunner.class)
public class ApproveSaleTicketDetialActivityTest {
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
    public void agreeingClosesTheInvoiceApplication() throws Exception {
        RecordStore store = server.store();
        JsonObject applicant = store.all("sys/user").get(1);
        JsonObject ticket = new JsonObject();
        JsonObject unit = new JsonObject();
        unit.addProperty("name", "滨江花园");
        ticket.add("saleUnit", unit);
        ticket.addProperty("type", "2");
        JsonArray items = new JsonArray();
        JsonObject deal = new JsonObject();
        deal.addProperty("weakFullName", "3-1201");
        JsonObject commission = new JsonObject();
        commission.add("deal", deal);
        commission.addProperty("totalPrice", "1200000");
        JsonObject item = new JsonObject();
        item.add("commission", commission);
        items.add(item);
        ticket.add("items", items);
        ticket = store.save("oa/saleTicketApply", ticket, RecordStore.str(applicant, "id"));
        JsonObject task = store.openTask("oa/saleTicketApply", ticket, applicant);
        AppStart.logIn("13800000001", "123456");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApproveSaleTicketDetialActivity.class)
                .putExtra("procInsId", RecordStore.str(task, "procInsId")).putExtra("taskId", RecordStore.str(task, "id"))
                .putExtra("id", RecordStore.str(ticket, "id"));
        Activity detail = Robolectric.buildActivity(ApproveSaleTicketDetialActivity.class, intent).setup().get();
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(detail.getWindow().getDecorView()).contains("滨江花园")));
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).contains("3-1201"));
        detail.findViewById(R.id.tongyi).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.etInput)).setText("同意开票");
        input.findViewById(R.id.tvConfirm).performClick();
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(RecordStore.PASSED, RecordStore.str(store.get("oa/saleTicketApply", RecordStore.str(ticket, "id")), "status"));
        assertEquals("同意开票", RecordStore.str(task, "comment"));
    }
}
