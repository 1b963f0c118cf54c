package com.cyleto.erp.activity;

import android.app.Activity;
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
import org.robolectric.shadows.ShadowDialog;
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
        intentionId = AppStart.seed(server, "oa/shIntention", "{procInsId:'p2', houseName:'阳光花园3栋1单元101', deposit:'50000',"
                + " status:'sh_status_upload_contract_receipt'}").get("id").getAsString();
        AppStart.seed(server, RecordStore.TASKS, "{startUserId:'5d41402abc4b2a76b9719d911017c592', resource:'oa/shIntention',"
                + " businessId:'" + intentionId + "', house:{sourceName:'阳光花园3栋1单元101', sn:'SH0001'}, dealTypeLabel:'买卖', businessType:'2',"
                + " status:'sh_status_upload_contract_receipt', statusLabel:'请上传合同回执单', processInstanceId:'p2', procInsId:'p2'}");
        AppStart.seed(server, "sys/beneficiaryBank", "{name:'示范银行', branch:'示范支行', accountName:'示范地产', card:'6222000011112222'}");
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
        Activity manager = Robolectric.buildActivity(SignManagerActivity.class).setup().get();
        assertTrue(AppStart.shows(manager, "重新签署"));
        assertTrue(AppStart.clickText(manager.getWindow().getDecorView(), "重新签署"));
        Activity confirm = AppStart.open(AppStart.nextScreen());
        assertEquals(ConfirmIntentActivity.class, confirm.getClass());
        assertTrue(AppStart.shows(confirm, "确认意向金"));

        confirm.findViewById(R.id.tvBankName).performClick();
        Activity banks = AppStart.open(AppStart.nextScreen());
        // The row's values are drawn into it; its labels are there at once.
        assertTrue(AppStart.shows(banks, "银行：面"));
        assertTrue(AppStart.clickRow(banks.getWindow().getDecorView(), "银行：面"));
        ShadowLooper.idleMainLooper();
        assertEquals("6222000011112222", ((TextView) confirm.findViewById(R.id.tvBankNum)).getText().toString());
        ((EditText) confirm.findViewById(R.id.etPayAccount)).setText("50000");
        confirm.findViewById(R.id.tvPayType).performClick();
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "银行转账")));
        ShadowLooper.idleMainLooper();
        confirm.findViewById(R.id.tvPayDate).performClick();
        assertTrue(AppStart.clickInDialog("确定"));
        ((EditText) confirm.findViewById(R.id.etPayUser)).setText("李四");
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
        assertEquals("示范银行", intention.get("receiptBeneficiaryBank").getAsString());
        assertEquals("2", intention.get("receiptPayMethod").getAsString());
        assertTrue(intention.get("contractPhoto").getAsString().startsWith("/userfiles/"));
        assertTrue(intention.get("receiptPhoto").getAsString().startsWith("/userfiles/"));
    }
}
