package com.cyleto.erp.activity.business;

import android.app.Activity;
import android.view.View;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.cyleto.erp.activity.AddShProcessCommissionActivity;
import com.cyleto.erp.activity.SignManagerActivity;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J51: filling the warrant type and the commission collection of a deal from the signing to-dos. */
@RunWith(RobolectricTestRunner.class)
public class SelectWarrantTypeActivityTest {
    private BackendServer server;
    private JsonObject report;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
        AppStart.seed(server, "oa/shEarnest", "{processInstanceId:'p4', procInsId:'p4'}");
        report = AppStart.seed(server, "oa/shDealReport", "{processInstanceId:'p4', procInsId:'p4', houseName:'阳光花园4-404', contractSn:'HT404',"
                + " dealUser:{name:'李经纪'}, house:{id:'h4'}, buName:'赵买方', laName:'钱卖方'}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Seeds a deal-report to-do of mine and opens the screen its button leads to. */
    private Activity openToDo(String status, String button) throws Exception {
        AppStart.seed(server, "act/task", "{startUserId:'5d41402abc4b2a76b9719d911017c592', house:{sourceName:'阳光花园4-404', sn:'S4'},"
                + " businessType:'4', status:'" + status + "', statusLabel:'待办', processInstanceId:'p4', taskId:'t4'}");
        Activity list = Robolectric.buildActivity(SignManagerActivity.class).setup().get();
        assertTrue(AppStart.shows(list, button));
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), button));
        return AppStart.open(AppStart.nextScreen());
    }

    @Test
    public void warrantToDoSubmitsTheChosenWarrantType() throws Exception {
        Activity screen = openToDo("sh_status_warrent_form", "选择权证类型");
        assertEquals(SelectWarrantTypeActivity.class, screen.getClass());
        View root = screen.getWindow().getDecorView();
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(root).toString().contains("HT404")));
        screen.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请选择付款方式", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.llWarrantType).performClick();
        Activity picker = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(picker, "过户"));
        assertTrue(AppStart.clickRow(picker.getWindow().getDecorView(), "过户"));
        ShadowLooper.idleMainLooper();
        // A transfer asks about redemption and the mortgage, whose type is then required.
        assertTrue(AppStart.texts(root).containsAll(java.util.Arrays.asList("是否赎楼", "是否按揭", "按揭类型")));
        screen.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请选择按揭类型", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        assertTrue(AppStart.clickText(root, "组合按揭"));
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.tvSubmit).performClick();
        assertTrue(AppStart.idleUntil(screen::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject warrants = report.getAsJsonObject("warrants");
        assertEquals("transferLandlord", warrants.get("type").getAsString());
        assertEquals("1", warrants.get("isMortgage").getAsString());
        assertEquals("3", warrants.get("mortgageType").getAsString());
        assertEquals("赵买方", warrants.get("buyerName").getAsString());
    }

    @Test
    public void firstCommissionAsksForTheCollectionStatusThenIsSubmitted() throws Exception {
        Activity screen = openToDo("oa_status_wait_receipt_form", "编辑收佣");
        assertEquals(AddShProcessCommissionActivity.class, screen.getClass());
        View root = screen.getWindow().getDecorView();
        assertTrue(AppStart.shows(screen, "全部收佣"));
        screen.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请选择收佣状态", ShadowToast.getTextOfLatestToast());
        assertTrue(!report.has("laReceipt"));
        ShadowLooper.idleMainLooper();
        assertTrue(AppStart.clickText(root, "全部收佣"));
        // The seller's receipt: payer, pay type, amount, date, the bank from its picker and the receipt photo.
        ((android.widget.EditText) screen.findViewById(R.id.etUserName)).setText("钱卖方");
        AppStart.pick(screen, R.id.tvPayType, "银行转账");
        ((android.widget.EditText) screen.findViewById(R.id.etPayAccount)).setText("15000");
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.tvPayDate).performClick();
        assertTrue(AppStart.clickInDialog("确定"));
        screen.findViewById(R.id.tvBankName).performClick();
        Activity banks = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(banks, "银行：面"));
        assertTrue(AppStart.clickRow(banks.getWindow().getDecorView(), "银行：面"));
        AppStart.frame(screen);
        AppStart.addPicture(screen, 0);
        screen.findViewById(R.id.tvSubmit).performClick();
        assertTrue(AppStart.idleUntil(screen::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject receipt = report.getAsJsonObject("laReceipt");
        assertEquals("15000", receipt.get("payMoney").getAsString());
        assertEquals("2", receipt.get("payMethod").getAsString());
        assertEquals("招商银行", receipt.get("beneficiaryBank").getAsString());
        assertTrue(receipt.get("photo").getAsString().startsWith("/userfiles/"));
        assertEquals("1", report.get("receiptStatus").getAsString());
    }

    @Test
    public void commissionToDoSubmitsTheCorrectedReceipt() throws Exception {
        AppStart.seed(server, "common/dict", "{type:'sh_report_receipt_status', value:'1', label:'全部收佣'}");
        report.addProperty("receiptStatus", "1");
        report.addProperty("receiptStatusLabel", "全部收佣");
        report.add("laReceipt", new com.google.gson.JsonParser().parse("{payer:'钱卖方', payMethod:'1', payMethodLabel:'转账', payMoney:'15000',"
                + " payDate:'2026-12-02 00:00:00', beneficiaryBank:'工商银行', card:'6222000011112222', accountName:'公司', photo:'/userfiles/photo/r.png'}"));
        Activity screen = openToDo("oa_status_receipt_resubmit", "编辑收佣");
        assertTrue(AppStart.shows(screen, "工商银行"));
        ((android.widget.EditText) screen.findViewById(R.id.etPayAccount)).setText("18000");
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.tvSubmit).performClick();
        assertTrue(AppStart.idleUntil(screen::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("18000", report.getAsJsonObject("laReceipt").get("payMoney").getAsString());
        assertEquals("1", report.get("receiptStatus").getAsString());
    }
}
