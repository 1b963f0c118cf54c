/*
 * Robolectric tests that drive the funds-transfer screens against a backend started before each
 * test and stopped after it. They check both what the screens show and what lands in the backend's
 * record store under sys/allotMoneyApply. Each test logs in, reaches the transfer list either
 * through the my-applications screen or by building the list activity from an intent, then opens
 * the form with 发起 and fills in or picks its fields. Screens are chained by taking the next
 * started intent and opening it, so each open follows the click that starts that screen.
 */
package com.cyleto.erp.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.google.gson.JsonObject;

import android.content.Intent;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J69: applying for a funds transfer from the transfers list of my applications. */
@RunWith(RobolectricTestRunner.class)
public class AddFundsTransferActivityTest {
    /**
     * Each test gets its own backend, and the assertions read its store directly.
     */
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
    public void transferBetweenAccountsIsSubmitted() throws Exception {
        AppStart.logIn("13800000001", "123456");
        Activity myApply = Robolectric.buildActivity(MyApplyActivity.class).setup().get();
        RecyclerView kinds = myApply.findViewById(R.id.recyclerView);
        // Each attempt scrolls the kinds list down 200 pixels and tries to click the 资金调拨 row,
        // repeating until the click succeeds; the assertion requires that it does.
        assertTrue(AppStart.idleUntil(() -> {
            kinds.scrollBy(0, 200);
            return AppStart.clickRow(kinds, "资金调拨");
        }));
        Activity list = AppStart.open(AppStart.nextScreen());
        // 发起 on the list starts the new-transfer form, which the next line opens.
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "发起"));
        Activity form = AppStart.open(AppStart.nextScreen());
        // The new application loads (empty) before it is filled in.
        AppStart.idleUntil(() -> false);

        // Submitting with nothing filled in is refused, and the complaint shown is the missing
        // amount.
        AppStart.tap(form.findViewById(R.id.tvSubmit));
        assertEquals("请输入调拨金额", ShadowToast.getTextOfLatestToast());
        // Runs pending main-looper work before the fields are filled in.
        ShadowLooper.idleMainLooper();
        // The arguments are amount, payee, bank, card and branch; the bank given here is the one
        // the incoming-account check below expects.
        AppStart.fillTransfer(form, "50000", "李四", "中国银行", "6217000011112222", "海淀支行");
        // The picked account and its card, and the receiving account, stand after their captions.
        android.view.View page = form.getWindow().getDecorView();
        // The last entry is the bank passed to fillTransfer above.
        assertEquals(java.util.Arrays.asList("中国工商银行", "6222020200001234567", "中国银行"), java.util.Arrays.asList(AppStart.after(page, "流出银行账户"),
                AppStart.after(page, "流出银行卡号"), AppStart.after(page, "流入银行账户")));
        AppStart.tap(form.findViewById(R.id.tvSubmit));
        // A successful submit finishes the form, so idleUntil must see isFinishing turn true.
        assertTrue(AppStart.idleUntil(form::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The backend holds exactly one transfer, and its amount and incoming card are the values
        // typed above.
        List<JsonObject> saved = server.store().all("sys/allotMoneyApply");
        assertEquals(1, saved.size());
        assertEquals("50000", RecordStore.str(saved.get(0), "allotMoney"));
        assertEquals("6217000011112222", RecordStore.str(saved.get(0), "intoBankCard"));
        // The list, still alive behind the form, now shows the new row with its amount plus 元, and
        // a count line for one record.
        assertTrue(AppStart.shows(list, "50000元"));
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains("共 1 条申请记录"));
        // The day and time it was applied for, in the applicant's list and the approver's.
        String applied = RecordStore.str(saved.get(0), "applyTime");
        // applyTime must begin with today's date as DateUtil formats it with the yyyyMMdd pattern.
        // The full stored string must appear both in the applicant's list and in the approver's
        // waiting list for 资金调拨.
        assertTrue(applied.startsWith(com.quick.core.util.common.DateUtil.convertDate(System.currentTimeMillis(), com.quick.core.util.common.DateUtil.yyyyMMdd)));
        assertTrue(AppStart.shows(list, applied));
        assertTrue(AppStart.shows(AppStart.fromWaitApproval("资金调拨"), applied));
    }

    @Test
    public void aTypedCardOfACompanyAccountIsFilledInFromItBeforeTheTransferIsSent() throws Exception {
        AppStart.logIn("13800000001", "123456");
        // The transfer list is built straight from an intent whose intExtra is 6, skipping the
        // my-applications screen; the last test launches it the same way.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommApplyListActivity.class).putExtra("intExtra", 6);
        Activity list = Robolectric.buildActivity(CommApplyListActivity.class, intent).setup().get();
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "发起"));
        Activity form = AppStart.open(AppStart.nextScreen());
        // Short bank and branch names are typed, together with a card that, going by the test
        // name, belongs to a company account.
        AppStart.fillTransfer(form, "20000", "示范", "招商", "6225880100007654321", "中关村");
        AppStart.tap(form.findViewById(R.id.tvSubmit));
        // The first submit sends nothing. It shows a dialog whose 确定 replaces the short names with
        // the account's full bank and branch names, and the store stays empty until a second
        // submit.
        assertTrue(AppStart.idleUntil(() -> AppStart.clickInDialog("确定")));
        ShadowLooper.idleMainLooper();
        assertEquals("招商银行", ((EditText) form.findViewById(R.id.etInBank)).getText().toString());
        assertEquals("北京中关村支行", ((EditText) form.findViewById(R.id.etInBankAddress)).getText().toString());
        assertTrue(server.store().all("sys/allotMoneyApply").isEmpty());
        Thread.sleep(1100);
        AppStart.tap(form.findViewById(R.id.tvSubmit));
        assertTrue(AppStart.idleUntil(form::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The sent record nests the payee bank as intoBeneficiaryBank. Its name is the account's
        // full bank name, not the short one typed, and its card is the typed card.
        JsonObject sent = server.store().all("sys/allotMoneyApply").get(0);
        assertEquals("招商银行", RecordStore.str(sent.getAsJsonObject("intoBeneficiaryBank"), "name"));
        assertEquals("6225880100007654321", RecordStore.str(sent.getAsJsonObject("intoBeneficiaryBank"), "card"));
    }

    @Test
    public void aTransferIsFollowedWithdrawnAndDeletedFromMyTransfers() throws Exception {
        AppStart.logIn("13800000001", "123456");
        // applyForTransfer submits a 50000 transfer to the given bank and returns the list it was
        // made from; the stored record is read back here.
        Activity list = AppStart.applyForTransfer("50000", "中国银行");
        JsonObject transfer = server.store().all("sys/allotMoneyApply").get(0);
        assertTrue(AppStart.shows(list, "50000元"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "50000元"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        // A pending transfer's detail offers 撤回. 进度 opens a dialog that must come to mention 审批,
        // and it is closed before going on.
        assertTrue(AppStart.shows(detail, "撤回"));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "进度"));
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("审批")));
        ShadowDialog.getLatestDialog().dismiss();

        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "撤回"));
        assertTrue(AppStart.clickInDialog("确定"));
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("撤回申请成功", ShadowToast.getTextOfLatestToast());
        // After withdrawing, the record's status must read RecordStore.CANCELLED.
        assertEquals(RecordStore.CANCELLED, RecordStore.str(transfer, "status"));

        // Withdrawn, it may be deleted.
        Thread.sleep(1100);
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "50000元"));
        Activity withdrawn = AppStart.open(AppStart.nextScreen());
        // Once withdrawn, the same row opens a detail that offers 删除 instead, and confirming it
        // removes the record from the store.
        assertTrue(AppStart.shows(withdrawn, "删除"));
        assertTrue(AppStart.clickText(withdrawn.getWindow().getDecorView(), "删除"));
        assertTrue(AppStart.clickInDialog("确定"));
        assertTrue(AppStart.idleUntil(withdrawn::isFinishing));
        assertEquals("删除申请成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().all("sys/allotMoneyApply").isEmpty());
    }

    @Test
    public void aPickedAccountStaysWhenItsPayeeWasTypedInBefore() throws Exception {
        AppStart.logIn("13800000001", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommApplyListActivity.class).putExtra("intExtra", 6);
        Activity list = Robolectric.buildActivity(CommApplyListActivity.class, intent).setup().get();
        // A transfer to 示范地产 typed in by hand, which the form keeps as a payee.
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "发起"));
        Activity first = AppStart.open(AppStart.nextScreen());
        AppStart.fillTransfer(first, "20000", "示范地产", "中国银行", "6217000011112222", "海淀支行");
        AppStart.tap(first.findViewById(R.id.tvSubmit));
        // Waiting for the first form to finish means the next 发起 starts a fresh form from the same
        // list.
        assertTrue(AppStart.idleUntil(first::isFinishing));
        // The next picks the company's 招商银行 account, whose payee is the same.
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "发起"));
        Activity form = AppStart.open(AppStart.nextScreen());
        // tvSelect opens the account chooser. Clicking its 招商银行 row finishes the chooser and must
        // put that account's bank and card into the form, not the bank typed earlier for the same
        // payee.
        AppStart.tap(form.findViewById(R.id.tvSelect));
        Activity banks = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(banks, "招商银行"));
        assertTrue(AppStart.clickRow(banks.getWindow().getDecorView(), "招商银行"));
        assertTrue(AppStart.idleUntil(banks::isFinishing));
        assertEquals("招商银行", ((EditText) form.findViewById(R.id.etInBank)).getText().toString());
        assertEquals("6225880100007654321", ((EditText) form.findViewById(R.id.etInBankNum)).getText().toString());
    }
}
