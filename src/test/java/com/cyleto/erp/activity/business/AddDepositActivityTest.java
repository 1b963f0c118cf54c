/*
 * Drives the deposit steps of a second-hand deal through the app's screens against a local
 * backend. Each test first moves a deal to a named step with AppStart.dealTo, then opens the
 * screen that 签约管理 or an approval list offers for that step. It fills or corrects the form,
 * submits it, and checks three things: the toast, the stored oa/shEarnest record and the deal's
 * next step. setUp and tearDown give every test its own backend, so no state carries from one test
 * to the next.
 */
package com.cyleto.erp.activity.business;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.cyleto.erp.activity.AddReturnDepositActivity;
import com.cyleto.erp.activity.SignManagerActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J48: recording a deposit payout or refund and uploading the deposit receipt from the signing to-dos. */
@RunWith(RobolectricTestRunner.class)
public class AddDepositActivityTest {
    /**
     * Backend for the running test only; it is assigned in setUp and stopped in tearDown.
     */
    private BackendServer server;

    /**
     * Runs before every test: it starts the backend, then logs in as the fixed account that every
     * step here acts as.
     */
    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
    }

    /**
     * Stops this test's backend, so the next test's setUp starts from a fresh server.
     */
    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void receiptToDoUploadsTheReceiptAndSubmitsTheDeposit() throws Exception {
        // A deal taken in the app through its deposit, which finance lent.
        AppStart.dealTo(server, "sh_status_upload_earnest_receipt");
        // The record is fetched before the upload and read again after it without a new fetch, so
        // the later assertions need this same object to be changed by the submit.
        JsonObject earnest = server.store().all("oa/shEarnest").get(0);
        Activity manager = Robolectric.buildActivity(SignManagerActivity.class).setup().get();
        assertTrue(AppStart.shows(manager, "上传定金收据"));
        assertTrue(AppStart.clickText(manager.getWindow().getDecorView(), "上传定金收据"));
        Activity screen = AppStart.open(AppStart.nextScreen());
        assertEquals(UpLoadDepositReceiptActivity.class, screen.getClass());
        View root = screen.getWindow().getDecorView();
        assertTrue(AppStart.shows(screen, "开户银行名称：工商银行"));
        // The payout's way of lending reads by its label, after its caption.
        assertTrue(AppStart.texts(root).contains("放款方式：一次性放款"));
        // The first submit carries no photo, so it must be refused with the photo toast before a
        // picture is added.
        AppStart.tap(screen.findViewById(R.id.tvSubmit));
        assertEquals("请选择定金收据照片", ShadowToast.getTextOfLatestToast());
        AppStart.addPicture(screen, 0);
        AppStart.tap(screen.findViewById(R.id.tvSubmit));
        // The screen closes itself only after a successful submit; the toast is read once it is
        // finishing.
        assertTrue(AppStart.idleUntil(screen::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(earnest.get("earnestReturnPhoto").getAsString().startsWith("/userfiles/"));
        // The upload is the last deposit step, so the deal is expected to reach "done".
        assertEquals("done", AppStart.dealStep(server));
        // 查看详情 is clicked on the closed screen's view tree; its intent is checked by class name,
        // then the detail is built directly from that intent.
        assertTrue(AppStart.clickText(root, "查看详情"));
        Intent next = AppStart.nextScreen();
        assertEquals(ShEarnestDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(ShEarnestDetailActivity.class, next).setup().get();
        // The deposit's detail now holds the receipt section, after the owner's will.
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(detail.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("定金收据"))));
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).contains("业主:  王业主"));
        // The entrust days picked in 编辑定金 read as dates.
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).stream().anyMatch(t -> t.matches("委托期限:  \\d{4}-\\d\\d-\\d\\d-\\d{4}-\\d\\d-\\d\\d")));
    }

    @Test
    public void firstPayoutAsksForTheOwnerThenIsSavedFromBothPages() throws Exception {
        // A lease made in the app whose negotiation succeeded: its deposit is to be filled.
        AppStart.dealTo(server, "sh_status_earnest_sign");
        Activity manager = Robolectric.buildActivity(SignManagerActivity.class).setup().get();
        assertTrue(AppStart.shows(manager, "编辑定金"));
        assertTrue(AppStart.clickText(manager.getWindow().getDecorView(), "编辑定金"));
        Activity screen = AppStart.open(AppStart.nextScreen());
        assertEquals(AddDepositActivity.class, screen.getClass());
        assertTrue(AppStart.shows(screen, "月租金额 (元)*"));
        // The owner's page is empty here, so 下一步 must stop at the owner-name check and leave the
        // button on its first-page label.
        AppStart.tap(screen.findViewById(R.id.tvNext));
        assertEquals("请输入业主名称", ShadowToast.getTextOfLatestToast());
        assertEquals("下一步", ((android.widget.TextView) screen.findViewById(R.id.tvNext)).getText().toString());
        // The owner's page: who, the rent and deposit, how it is paid, the days, and the lease's three required photos.
        type(screen, R.id.etOwner, "王业主");
        type(screen, R.id.etPhone, "13900000001");
        type(screen, R.id.etDocument, "110101199003071233");
        type(screen, R.id.etSellPrice, "5000");
        type(screen, R.id.etFrontMoney, "10000");
        AppStart.pick(screen, R.id.tvReceiptType, "押一付三");
        // Each of the three date fields opens a date dialog that is accepted with 确定.
        for (int day : new int[]{R.id.tvDesireTransactionData, R.id.tvStartTime, R.id.tvEndTime}) {
            AppStart.tap(screen.findViewById(day));
            assertTrue(AppStart.clickInDialog("确定"));
        }
        AppStart.frame(screen);
        for (int group = 3; group >= 1; group--) {
            AppStart.addPicture(screen, group);
        }
        AppStart.tap(screen.findViewById(R.id.tvNext));
        // The same button moves to the second page and later saves; its label turning to 保存并提交
        // shows that the first page passed.
        assertTrue(AppStart.idleUntil(() -> "保存并提交".equals(((android.widget.TextView) screen.findViewById(R.id.tvNext)).getText().toString())));
        // The payout's page.
        type(screen, R.id.etBalance, "0");
        type(screen, R.id.etLoanOther, "定金放款");
        type(screen, R.id.etLoanAccount, "10000");
        AppStart.tap(screen.findViewById(R.id.tvLoanDate));
        assertTrue(AppStart.clickInDialog("确定"));
        AppStart.pick(screen, R.id.tvLoanType, "一次性放款");
        type(screen, R.id.etReceiptUserName, "王业主");
        type(screen, R.id.etReceiptBank, "工商银行");
        type(screen, R.id.etReceiptBankNum, "6222000011113333");
        AppStart.tap(screen.findViewById(R.id.tvNext));
        assertTrue(AppStart.idleUntil(screen::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject earnest = server.store().all("oa/shEarnest").get(0);
        assertEquals("王业主", earnest.get("customerName").getAsString());
        assertEquals("10000", earnest.get("earnest").getAsString());
        // This is the house id of the deal that dealTo set up; the deposit must be tied to it.
        assertEquals("2c3d4e5f60718293a4b5c6d7e8f90123", earnest.getAsJsonObject("house").get("id").getAsString());
        assertEquals("sh_status_contract_audit_earnest", AppStart.dealStep(server));
        assertTrue(earnest.get("customerIdentityPhoto").getAsString().startsWith("/userfiles/"));
        assertEquals("工商银行", earnest.getAsJsonObject("payEarnest").get("beneficalBank").getAsString());
        // Finance's deposit list now holds the payout.
        Activity payouts = Robolectric.buildActivity(com.cyleto.erp.activity.DepositListActivity.class).setup().get();
        assertTrue(AppStart.shows(payouts, "阳光花园3栋1单元101"));
    }

    /**
     * Fills a field by calling setText, so no key events are sent; the id must belong to an
     * EditText, or the cast fails.
     */
    private static void type(Activity screen, int id, String text) {
        ((android.widget.EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void theDepositSentBackToTheCompanyIsRecordedOnItsRefundForm() throws Exception {
        // A deal taken in the app to its dissolution: the deposit lent to the owner is to be sent back.
        AppStart.dealTo(server, "sh_status_owner_refund_form");
        JsonObject earnest = server.store().all("oa/shEarnest").get(0);
        Activity manager = Robolectric.buildActivity(SignManagerActivity.class).setup().get();
        assertTrue(AppStart.shows(manager, "退定金"));
        assertTrue(AppStart.clickText(manager.getWindow().getDecorView(), "退定金"));
        Activity choice = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(choice, "退给客户"));
        // 退给公司 is the choice under test; the confirm dialog must be accepted before anything is
        // sent.
        assertTrue(AppStart.clickText(choice.getWindow().getDecorView(), "退给公司"));
        assertTrue(AppStart.clickInDialog("确定"));
        assertTrue(AppStart.idleUntil(() -> "sh_status_earnest_refund_form".equals(AppStart.dealStep(server))));
        // The chosen direction is stored as the comment of the record's latest history entry.
        assertEquals("退给公司", earnest.getAsJsonArray("history").get(earnest.getAsJsonArray("history").size() - 1).getAsJsonObject().get("comment").getAsString());
        Activity list = Robolectric.buildActivity(SignManagerActivity.class).setup().get();
        assertTrue(AppStart.shows(list, "填写退回收款单"));
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "填写退回收款单"));
        Activity screen = AppStart.open(AppStart.nextScreen());
        assertEquals(AddReturnDepositActivity.class, screen.getClass());
        // With no bank chosen, the submit must be refused and must leave the record without a
        // backEarnest section.
        AppStart.tap(screen.findViewById(R.id.tvSubmit));
        assertEquals("请选择收款银行", ShadowToast.getTextOfLatestToast());
        assertTrue(earnest.get("backEarnest") == null);
        // Flushes the main looper so that the refused submit settles before the form is filled.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // No tap follows here, and the screen is expected to finish next, so this call both fills
        // and submits the refund form.
        AppStart.fillReturnedDeposit(screen);
        assertTrue(AppStart.idleUntil(screen::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // 20000 is the returned amount; it is expected in payMoney of the new backEarnest section.
        assertEquals("20000", earnest.getAsJsonObject("backEarnest").get("payMoney").getAsString());
        assertEquals("招商银行", earnest.getAsJsonObject("backEarnest").get("beneficiaryBank").getAsString());
        assertTrue(earnest.getAsJsonObject("backEarnest").get("photo").getAsString().startsWith("/userfiles/"));
        // Sent, the refund waits on its approval.
        assertEquals("sh_status_contract_audit_earnest_refund", AppStart.dealStep(server));
    }

    @Test
    public void depositSentBackIsCorrectedAndSubmitted() throws Exception {
        // A deal taken in the app to its deposit, which 区域总 turns down.
        AppStart.dealTo(server, "sh_status_contract_audit_earnest");
        JsonObject earnest = server.store().all("oa/shEarnest").get(0);
        // The entrust start date is kept from the first submission so it can be compared after the
        // resubmission.
        String sent = earnest.get("beginEntrustDate").getAsString();
        String house = earnest.getAsJsonObject("house").get("id").getAsString();
        // Refuses the 区域总 step in the 定金放款 list with a remark, then waits for the deal to come
        // back to sh_status_earnest_sign_again.
        AppStart.refuse(server, "定金放款", "待区域总审核定金签约", "定金有误", "sh_status_earnest_sign_again");
        Activity screen = AppStart.fromMySigning("编辑定金");
        assertEquals(AddDepositActivity.class, screen.getClass());
        View root = screen.getWindow().getDecorView();
        // Both pages come back filled with what was sent, the entrust days and the payout included.
        assertTrue(AppStart.shows(screen, "王业主"));
        assertEquals(sent, ((android.widget.TextView) screen.findViewById(R.id.tvStartTime)).getText().toString());
        assertTrue(AppStart.texts(root).containsAll(java.util.Arrays.asList("银行转账", "各付各税", "定金放款", "6222000011113333")));
        ((android.widget.EditText) screen.findViewById(R.id.etFrontMoney)).setText("25000");
        // The first tap moves to the payout page and the second saves; the looper is idled before
        // each tap so the page change settles.
        for (int page = 1; page <= 2; page++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            AppStart.tap(screen.findViewById(R.id.tvNext));
        }
        assertTrue(AppStart.idleUntil(screen::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("25000", earnest.get("earnest").getAsString());
        // The entrust date must survive the round trip unchanged, together with the payout bank
        // from the first submission.
        assertEquals(sent, earnest.get("beginEntrustDate").getAsString());
        assertEquals("工商银行", earnest.getAsJsonObject("payEarnest").get("beneficalBank").getAsString());
        // Sent again, it goes back to 区域总, its house kept: 我的签约's row names it by its number.
        assertEquals("sh_status_contract_audit_earnest", AppStart.dealStep(server));
        // A resubmission must keep the original house id rather than attach a new house.
        assertEquals(house, earnest.getAsJsonObject("house").get("id").getAsString());
        Activity signings = AppStart.open(AppStart.fromWork("签约管理"));
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(signings.getWindow().getDecorView()).contains("SH0001")));
    }

    @Test
    public void aRefundRefusedInItsApprovalIsCorrectedAndSentAgain() throws Exception {
        // A deal taken in the app to its deposit's refund, its refund form sent.
        AppStart.dealTo(server, "sh_status_contract_audit_earnest_refund");
        JsonObject earnest = server.store().all("oa/shEarnest").get(0);
        Activity approvals = AppStart.fromWaitApproval("定金退款");
        View rows = approvals.getWindow().getDecorView();
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(rows).contains("待区域总审核定金退款")));
        assertTrue(AppStart.texts(rows).containsAll(java.util.Arrays.asList("20,000元", "阳光花园3栋1单元101")));
        assertTrue(AppStart.clickRow(rows, "待区域总审核定金退款"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        // The step opens on the refund's tab among the deal's.
        assertTrue(AppStart.shows(detail, "定金退回"));
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("待区域总审核定金退款", "驳回")));
        // 驳回 is the refusing decision; its remark is required like the approving one, and it sends
        // the deal back to the refund form.
        AppStart.approve(detail, "驳回", "金额有误");
        assertTrue(AppStart.idleUntil(() -> "sh_status_earnest_refund_form_again".equals(AppStart.dealStep(server))));
        Activity manager = Robolectric.buildActivity(SignManagerActivity.class).setup().get();
        assertTrue(AppStart.shows(manager, "填写退回收款单"));
        assertTrue(AppStart.clickText(manager.getWindow().getDecorView(), "填写退回收款单"));
        Activity screen = AppStart.open(AppStart.nextScreen());
        assertEquals(AddReturnDepositActivity.class, screen.getClass());
        // The form comes back filled with what was sent.
        assertTrue(AppStart.shows(screen, "6225880100007654321"));
        assertTrue(AppStart.texts(screen.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("王业主", "20000")));
        ((android.widget.EditText) screen.findViewById(R.id.etPayAccount)).setText("18000");
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        AppStart.tap(screen.findViewById(R.id.tvSubmit));
        assertTrue(AppStart.idleUntil(screen::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("18000", earnest.getAsJsonObject("backEarnest").get("payMoney").getAsString());
        // Sent again, the refund goes back to the same approval step it was refused at.
        assertEquals("sh_status_contract_audit_earnest_refund", AppStart.dealStep(server));
    }
}
