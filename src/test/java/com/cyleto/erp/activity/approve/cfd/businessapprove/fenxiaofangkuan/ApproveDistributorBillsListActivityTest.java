package com.cyleto.erp.activity.approve.cfd.businessapprove.fenxiaofangkuan;

import android.app.Activity;

import com.cyleto.erp.AppStart;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J77: approving a distributor payout bill from 我的审批. */
@RunWith(RobolectricTestRunner.class)
public class ApproveDistributorBillsListActivityTest {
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
    public void agreedBillShowsAgreedInTheHistory() throws Exception {
        // A colleague's payout bill for a distributor, with its invoice register, waiting for approval.
        JsonObject applicant = server.store().get("sys/user", "7d793037a0760186574b0282f2f435e7");
        JsonObject bill = server.store().save("om/distributorBills", new JsonParser().parse("{distributorName:'华创分销',putOutMoney:'50000',distributorBillsRegister:{receiptDetailList:[]},"
                + "applyDate:'2026-12-12 09:00:00'}").getAsJsonObject(), RecordStore.str(applicant, "id"));
        server.store().openTask("om/distributorBills", bill, applicant);
        AppStart.logIn("13800000001", "123456");

        Activity list = AppStart.fromWaitApproval("分销放款");
        assertTrue(AppStart.shows(list, "华创分销"));
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains("50,000元"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "华创分销"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "50,000"));
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).contains("李经纪"));
        AppStart.approve(detail, "同意", "同意放款");
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(RecordStore.PASSED, RecordStore.str(server.store().get("om/distributorBills", RecordStore.str(bill, "id")), "status"));
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "审批历史"));
        assertTrue(AppStart.shows(list, "已同意"));
    }
}
