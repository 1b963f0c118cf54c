/*
 * Drives the signing to-do screens reached from 我的签约 against a backend that each test starts and
 * stops. Each test moves a three-party signing to a status and opens the screen behind the named
 * button. It checks that submit is refused with a toast until the required choices are made, then
 * submits. Finally it reads what the screen sent from the deal report that openToDo captured.
 */
package com.cyleto.erp.activity.business;

import android.app.Activity;
import android.view.View;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.cyleto.erp.activity.AddShProcessCommissionActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J51: filling the warrant type and the commission collection of a deal from the signing to-dos. */
@RunWith(RobolectricTestRunner.class)
public class SelectWarrantTypeActivityTest {
    /**
     * The backend for this test, started in setUp; openToDo moves its signing and reads its store.
     */
    private BackendServer server;
    /**
     * Captured once by openToDo before the screen opens; the tests read it after submitting
     * without fetching it again.
     */
    private JsonObject report;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Takes a three-party signing made in the app to the step and opens the screen its button in 我的签约 leads to. */
    private Activity openToDo(String status, String button) throws Exception {
        // The status must be set first so that the to-do and its button exist when 我的签约 is opened.
        AppStart.thirdPartyTo(server, status);
        // get(0) relies on the signing made just above being the first report in the store.
        report = server.store().all("oa/shDealReport").get(0);
        return AppStart.fromMySigning(button);
    }

    @Test
    public void warrantToDoSubmitsTheChosenWarrantType() throws Exception {
        Activity screen = openToDo("sh_status_warrent_form", "选择权证类型");
        assertEquals(SelectWarrantTypeActivity.class, screen.getClass());
        View root = screen.getWindow().getDecorView();
        // Waits until the deal number HT0000101 is drawn, meaning the screen's data has loaded
        // before any tap.
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(root).toString().contains("HT0000101")));
        AppStart.tap(screen.findViewById(R.id.tvSubmit));
        // With nothing chosen, submit stops at the payment method and the screen stays open.
        assertEquals("请选择付款方式", ShadowToast.getTextOfLatestToast());
        // Lets the toast and pending main-thread work finish before the next tap.
        ShadowLooper.idleMainLooper();
        AppStart.tap(screen.findViewById(R.id.llWarrantType));
        // The warrant type row opens a separate picker screen; choosing a row returns its value to
        // the form.
        Activity picker = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(picker, "过户"));
        assertTrue(AppStart.clickRow(picker.getWindow().getDecorView(), "过户"));
        ShadowLooper.idleMainLooper();
        // A transfer asks about redemption and the mortgage, whose type is then required.
        assertTrue(AppStart.texts(root).containsAll(java.util.Arrays.asList("是否赎楼", "是否按揭", "按揭类型")));
        AppStart.tap(screen.findViewById(R.id.tvSubmit));
        // The refusal now names the mortgage type, so the other required choices already pass.
        assertEquals("请选择按揭类型", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        assertTrue(AppStart.clickText(root, "组合按揭"));
        ShadowLooper.idleMainLooper();
        AppStart.tap(screen.findViewById(R.id.tvSubmit));
        // Submission completes asynchronously, so the test waits for the screen to finish.
        assertTrue(AppStart.idleUntil(screen::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject warrants = report.getAsJsonObject("warrants");
        // The 过户 choice is stored as transferLandlord, and 组合按揭 as mortgageType "3" with
        // isMortgage "1".
        assertEquals("transferLandlord", warrants.get("type").getAsString());
        assertEquals("1", warrants.get("isMortgage").getAsString());
        assertEquals("3", warrants.get("mortgageType").getAsString());
        // The buyer's name comes from the signing, not from this form.
        assertEquals("赵先生", warrants.get("buyerName").getAsString());
    }

    @Test
    public void firstCommissionAsksForTheCollectionStatusThenIsSubmitted() throws Exception {
        Activity screen = openToDo("oa_status_wait_receipt_form", "编辑收佣");
        assertEquals(AddShProcessCommissionActivity.class, screen.getClass());
        assertTrue(AppStart.shows(screen, "全部收佣"));
        AppStart.tap(screen.findViewById(R.id.tvSubmit));
        assertEquals("请选择收佣状态", ShadowToast.getTextOfLatestToast());
        // The refused submit writes nothing, so the report still has no receipt.
        assertTrue(!report.has("laReceipt"));
        ShadowLooper.idleMainLooper();
        // The seller's receipt: payer, pay type, amount, date, the bank from its picker and the receipt photo.
        AppStart.fillCommission(screen);
        assertEquals("钱卖方", AppStart.after(screen.getWindow().getDecorView(), "付款人"));
        AppStart.tap(screen.findViewById(R.id.tvSubmit));
        assertTrue(AppStart.idleUntil(screen::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject receipt = report.getAsJsonObject("laReceipt");
        // The amount, pay type, bank and photo come from fillCommission; a photo path under
        // /userfiles/ shows it was uploaded.
        assertEquals("15000", receipt.get("payMoney").getAsString());
        assertEquals("2", receipt.get("payMethod").getAsString());
        assertEquals("招商银行", receipt.get("beneficiaryBank").getAsString());
        assertTrue(receipt.get("photo").getAsString().startsWith("/userfiles/"));
        // A submitted receipt sets the report's collection status to "1".
        assertEquals("1", report.get("receiptStatus").getAsString());
    }

    @Test
    public void commissionToDoSubmitsTheCorrectedReceipt() throws Exception {
        // Finance found the 15000 filled not received: the commission comes back to its agent with the receipt sent.
        Activity screen = openToDo("oa_status_receipt_resubmit", "编辑收佣");
        // The screen opens with the earlier receipt already filled, its bank included.
        assertTrue(AppStart.shows(screen, "招商银行"));
        ((android.widget.EditText) screen.findViewById(R.id.etPayAccount)).setText("18000");
        ShadowLooper.idleMainLooper();
        AppStart.tap(screen.findViewById(R.id.tvSubmit));
        assertTrue(AppStart.idleUntil(screen::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The corrected amount replaces 15000, and the status returns to "1".
        assertEquals("18000", report.getAsJsonObject("laReceipt").get("payMoney").getAsString());
        assertEquals("1", report.get("receiptStatus").getAsString());
    }
}
