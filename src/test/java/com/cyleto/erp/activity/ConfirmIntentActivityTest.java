package com.cyleto.erp.activity;

import android.app.Activity;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J46: confirming the intention money of a signing, with the bank picker and the receipt photos. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmIntentActivityTest {
    private BackendServer server;
    private String intentionId;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
    }

    /** An intention signing of mine at the given step, as its process put it in my signings. */
    private void signing(String status) {
        intentionId = AppStart.seed(server, "oa/shIntention", "{procInsId:'p2', houseName:'阳光花园3栋1单元101', deposit:'50000',"
                + " status:'" + status + "'}").get("id").getAsString();
        AppStart.seed(server, RecordStore.TASKS, "{startUserId:'5d41402abc4b2a76b9719d911017c592', resource:'oa/shIntention',"
                + " businessId:'" + intentionId + "', house:{sourceName:'阳光花园3栋1单元101', sn:'SH0001'}, dealTypeLabel:'买卖', businessType:'2',"
                + " status:'" + status + "', procInsId:'p2'}");
    }

    /** Opens the sign manager and the screen the row's button leads to. */
    private static Activity openFromMySignings(String button) throws Exception {
        Activity manager = Robolectric.buildActivity(SignManagerActivity.class).setup().get();
        assertTrue(AppStart.shows(manager, button));
        assertTrue(AppStart.clickText(manager.getWindow().getDecorView(), button));
        return AppStart.open(AppStart.nextScreen());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void submit(Activity screen) {
        screen.findViewById(R.id.tvSubmit).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void intentionMoneyIsConfirmedWithBankAndReceiptPhotos() throws Exception {
        signing("sh_status_upload_contract_receipt");
        Activity confirm = openFromMySignings("重新签署");
        assertEquals(ConfirmIntentActivity.class, confirm.getClass());
        assertTrue(AppStart.shows(confirm, "确认意向金"));
        AppStart.fillReceipt(confirm);
        // The contract photo is missing: nothing is sent.
        submit(confirm);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请选择"));
        assertFalse(server.store().get("oa/shIntention", intentionId).has("history"));

        AppStart.addPicture(confirm, 0);
        AppStart.addPicture(confirm, 1);
        submit(confirm);
        assertTrue(AppStart.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(confirm.isFinishing());
        JsonObject intention = server.store().get("oa/shIntention", intentionId);
        assertEquals(RecordStore.PASSED, intention.get("status").getAsString());
        assertEquals("50000", intention.get("receiptPayMoney").getAsString());
        assertEquals("招商银行", intention.get("receiptBeneficiaryBank").getAsString());
        assertEquals("2", intention.get("receiptPayMethod").getAsString());
        assertTrue(intention.get("contractPhoto").getAsString().startsWith("/userfiles/"));
        assertTrue(intention.get("receiptPhoto").getAsString().startsWith("/userfiles/"));
    }

    @Test
    public void addedIntentionMoneyIsSentAsTheAddedReceipt() throws Exception {
        signing("sh_status_write_add_brokerage_again");
        Activity add = openFromMySignings("重新填写");
        assertEquals(NewAddIntentActivity.class, add.getClass());
        assertTrue(AppStart.shows(add, "追加意向金"));
        AppStart.fillReceipt(add);
        AppStart.addPicture(add, 0);
        AppStart.addPicture(add, 1);
        submit(add);
        assertTrue(AppStart.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        JsonObject intention = server.store().get("oa/shIntention", intentionId);
        assertEquals("50000", intention.get("addReceiptPayMoney").getAsString());
        assertEquals("招商银行", intention.get("addReceiptBeneficiaryBank").getAsString());
        assertTrue(intention.get("addReceiptPhoto").getAsString().startsWith("/userfiles/"));
    }
}
