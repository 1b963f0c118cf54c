/*
 * Drives payment applications and the offsets (冲账) made against them, from the forms through
 * approval, withdrawal and deletion. The static helpers build on each other: applyForPayment
 * submits a payment from the payments list, and passedPayment adds an agreeing decision.
 * offsetForm opens the offset form from a passed payment's detail, and applyForOffset submits an
 * offset with an invoice picture and file. The tests combine these helpers with AppStart's screen
 * helpers, then check the backend store's oa/paymentApply and oa/reverseApply records and the
 * texts, toasts and dialogs shown. setUp only starts the backend, so each test logs in before
 * calling any helper.
 */
package com.cyleto.erp.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J68: applying for a payment from the payments list of my applications. */
@RunWith(RobolectricTestRunner.class)
public class AddPayApplyActivityTest {
    /**
     * Started fresh for each test and stopped in tearDown; unlike the other activity tests, setUp
     * does not log in here.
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

    /**
     * Applies through 我的申请 → 付款申请 → 发起 for 300 of 办公费用 to 文具店's company Alipay account (the type asked for first);
     * gives the list it was applied from.
     */
    public static Activity applyForPayment() throws Exception {
        // setup() takes the activity through create, start and resume, so its list of application
        // kinds is laid out before it is scrolled.
        Activity myApply = Robolectric.buildActivity(MyApplyActivity.class).setup().get();
        RecyclerView kinds = myApply.findViewById(R.id.recyclerView);
        // Each round scrolls the kinds list 200 pixels further and then tries the 付款申请 row, so a
        // row below the first screen is reached; idleUntil gets the result of the click.
        assertTrue(AppStart.idleUntil(() -> {
            kinds.scrollBy(0, 200);
            return AppStart.clickRow(kinds, "付款申请");
        }));
        // The screen the row started is opened and passed to the overload, which returns that same
        // payments list.
        return applyForPayment(AppStart.open(AppStart.nextScreen()));
    }

    /** Applies as applyForPayment does from the payments list's 发起; gives the list. */
    private static Activity applyForPayment(Activity list) throws Exception {
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "发起"));
        // openForm keeps the form's ActivityController rather than only the activity, because
        // AppStart.finished takes the controller after submission.
        org.robolectric.android.controller.ActivityController<? extends Activity> opened = AppStart.openForm(AppStart.nextScreen());
        Activity form = opened.get();
        assertTrue(AppStart.idleUntil(() -> form.findViewById(R.id.tvPayType) != null));

        // Submitting before anything is chosen must raise a dialog asking for the payment type,
        // which is the first field the form checks.
        AppStart.tap(form.findViewById(R.id.tvSubmit));
        assertTrue(AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请选择付款类型"));
        // The main looper is idled so the dialog's pending work runs before the type picker is
        // tapped.
        ShadowLooper.idleMainLooper();
        AppStart.tap(form.findViewById(R.id.tvPayType));
        Activity types = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(types, "办公费用"));
        assertTrue(AppStart.clickRow(types.getWindow().getDecorView(), "办公费用"));
        ShadowLooper.idleMainLooper();
        ((EditText) form.findViewById(R.id.etPayAmount)).setText("300");
        ((EditText) form.findViewById(R.id.etOther)).setText("购买文具");
        // The bank, Alipay and WeChat boxes wait for the 付款方式; no 是否是工资卡 stands over an empty row.
        for (int box : new int[]{R.id.etBankName, R.id.etAliPayNo, R.id.etWeChatNo}) {
            // Each of the three payee boxes stays hidden until a 付款方式 is chosen.
            assertFalse(form.findViewById(box).isShown());
        }
        assertFalse(AppStart.texts(form.getWindow().getDecorView()).contains("是否是工资卡"));
        AppStart.tap(form.findViewById(R.id.tvReceiptType));
        assertTrue(AppStart.clickInDialog("支付宝"));
        ShadowLooper.idleMainLooper();
        // Choosing 支付宝 shows the Alipay box alone, with the bank and WeChat boxes still hidden.
        assertTrue(form.findViewById(R.id.etAliPayNo).isShown());
        assertFalse(form.findViewById(R.id.etBankName).isShown() || form.findViewById(R.id.etWeChatNo).isShown());
        // The account kind is picked as a row on the form itself, after the method has been
        // chosen.
        assertTrue(AppStart.clickRow(form.getWindow().getDecorView(), "公账转账"));
        ((EditText) form.findViewById(R.id.etUnitName)).setText("文具店");
        ((EditText) form.findViewById(R.id.etAliPayNo)).setText("13800000001");
        ShadowLooper.idleMainLooper();
        AppStart.tap(form.findViewById(R.id.tvSubmit));
        // The list handed in is returned unchanged, so callers read the new record from the screen
        // it was applied from.
        AppStart.finished(opened);
        return list;
    }

    /** Applies for the payment of applyForPayment, which the approver agrees to in 我的审批; gives the payments list showing it. */
    private static Activity passedPayment() throws Exception {
        applyForPayment();
        // The waiting payment is found by its row text of amount and account kind, 300元(公账转账), and
        // is agreed with 同意.
        AppStart.decide("付款审批", "300元(公账转账)", "同意", "同意");
        // intExtra 2 makes CommApplyListActivity show payments, while the offsets list further
        // down is opened with 5.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommApplyListActivity.class).putExtra("intExtra", 2);
        Activity list = Robolectric.buildActivity(CommApplyListActivity.class, intent).setup().get();
        assertTrue(AppStart.shows(list, "300元"));
        return list;
    }

    /** Withdraws the submitted offset of the list's row from its detail. */
    private static void withdraw(Activity list, String row) throws Exception {
        // The row is found by its text; the detail it opens must offer 撤销.
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), row));
        Activity submitted = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(submitted, "撤销"));
        assertTrue(AppStart.clickText(submitted.getWindow().getDecorView(), "撤销"));
        assertTrue(AppStart.clickInDialog("确定"));
        // The detail finishing after 确定 is taken as the sign that the withdrawal went through.
        assertTrue(AppStart.idleUntil(submitted::isFinishing));
    }

    /** Taps the payment in the payments list and its detail's 冲账; gives the offset form, showing the payment's item. */
    private static Activity offsetForm(Activity list) throws Exception {
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "300元"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "冲账"));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "冲账"));
        Activity form = AppStart.open(AppStart.nextScreen());
        // The offset form must show the payment's item type, 办公费用, to show it belongs to that
        // payment.
        assertTrue(AppStart.shows(form, "办公费用"));
        return form;
    }

    /**
     * Offsets the whole of a passed payment with the stationery's invoice (it is refused without one), from the payment's
     * detail; gives the offsets list the form opens.
     */
    public static Activity applyForOffset() throws Exception {
        // Chains passedPayment and offsetForm, so the offset is made against a payment of 300 that
        // has already been agreed.
        Activity form = offsetForm(passedPayment());
        // More than was paid asks for the top-up's payee; the bank, Alipay and WeChat boxes wait for its 收款方式.
        assertFalse(form.findViewById(R.id.tvPayType).isShown());
        ((EditText) form.findViewById(R.id.etMoney)).setText("400");
        // Typing 400, which is more than the 300 paid, makes the payee-type picker appear.
        assertTrue(form.findViewById(R.id.tvPayType).isShown());
        for (int box : new int[]{R.id.etReceiptCard, R.id.etAliPayNo, R.id.etWeChatNo}) {
            assertFalse(form.findViewById(box).isShown());
        }
        AppStart.tap(form.findViewById(R.id.tvPayType));
        AppStart.pickInLatestDialog("银行转账");
        // The chosen method is shown after its 收款方式 caption.
        assertEquals("银行转账", AppStart.after(form.getWindow().getDecorView(), "收款方式"));
        ((EditText) form.findViewById(R.id.etMoney)).setText("300");
        // Set back to 300, the amount no longer exceeds the payment, so the picker hides again.
        assertFalse(form.findViewById(R.id.tvPayType).isShown());
        ((EditText) form.findViewById(R.id.etOther)).setText("文具发票已到");
        assertTrue(AppStart.clickText(form.getWindow().getDecorView(), "提交"));
        // Without an invoice picture the submit is refused with a toast, and the form stays open.
        assertEquals("请选择冲账发票", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        // A picture is added to the form's first picture group before the file is attached.
        AppStart.addPicture(form, 0);
        // The invoice group takes files too: its 添加附件 opens the file picker, whose file the form then lists.
        java.io.File storage = android.os.Environment.getExternalStorageDirectory();
        storage.mkdirs();
        java.nio.file.Files.write(new java.io.File(storage, "文具发票.txt").toPath(), "300".getBytes("UTF-8"));
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(com.cyleto.erp.Util.PermissionsUtils.readAndWrite);
        assertTrue(AppStart.clickText(form.getWindow().getDecorView(), "添加附件"));
        Activity files = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(files, "文具发票.txt"));
        // Its 搜索 opens the box, its clear icon (once the box holds text) and 取消 in one line.
        assertTrue(AppStart.clickText(files.getWindow().getDecorView(), "搜索"));
        // The clear icon stays hidden while the search box is still empty.
        assertFalse(files.findViewById(R.id.ivClear).isShown());
        assertTrue(AppStart.typedInOneLine(files.findViewById(R.id.etSearch), "文具"));
        // Picking the file returns to the form, which must then list it by its name.
        assertTrue(AppStart.clickRow(files.getWindow().getDecorView(), "文具发票.txt"));
        assertTrue(AppStart.shows(form, "文具发票.txt"));
        assertTrue(AppStart.clickText(form.getWindow().getDecorView(), "提交"));
        // idleUntil is used because the form finishes only after the submission's response.
        assertTrue(AppStart.idleUntil(form::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The screen the finished form started is opened and returned as the offsets list.
        return AppStart.open(AppStart.nextScreen());
    }

    @Test
    public void paymentByAlipayIsSubmitted() throws Exception {
        AppStart.logIn("13800000001", "123456");
        Activity list = applyForPayment();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> saved = server.store().all("oa/paymentApply");
        assertEquals(1, saved.size());
        // The amount is saved as the string 300 under the field name totleAmount, spelled as the
        // record spells it.
        assertEquals("300", RecordStore.str(saved.get(0), "totleAmount"));
        assertTrue(AppStart.shows(list, "300元"));
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains("共 1 条申请记录"));
    }

    /**
     * Opens 发起 in the payments list for a 客户返佣 of the amount, which is refused without its deal, and picks 张先生's at 阳光花园
     * in the deal picker; gives the form.
     */
    private static Activity rebateForm(String amount) throws Exception {
        // The payments list is built directly with intExtra 2 rather than reached through 我的申请.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommApplyListActivity.class).putExtra("intExtra", 2);
        Activity list = Robolectric.buildActivity(CommApplyListActivity.class, intent).setup().get();
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "发起"));
        Activity form = AppStart.open(AppStart.nextScreen());
        // The form's fields appear only after it loads, so the type field is awaited before it is
        // tapped.
        assertTrue(AppStart.idleUntil(() -> form.findViewById(R.id.tvPayType) != null));
        AppStart.tap(form.findViewById(R.id.tvPayType));
        Activity types = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(types, "客户返佣"));
        assertTrue(AppStart.clickRow(types.getWindow().getDecorView(), "客户返佣"));
        ShadowLooper.idleMainLooper();
        ((EditText) form.findViewById(R.id.etPayAmount)).setText(amount);
        AppStart.tap(form.findViewById(R.id.tvSubmit));
        // With a 客户返佣 type and an amount but no deal, submitting raises a dialog asking for the
        // project or room.
        assertTrue(AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请选择项目/房号"));
        ShadowLooper.idleMainLooper();
        AppStart.tap(form.findViewById(R.id.tvProject));
        Activity deals = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(deals, "阳光花园"));
        // Its box and, once a word is typed, its clear icon stand in one line.
        assertTrue(AppStart.typedInOneLine(deals.findViewById(R.id.etSearch), "张"));
        assertTrue(AppStart.clickRow(deals.getWindow().getDecorView(), "张先生"));
        // The picker finishes once a deal is picked, and the form it returns to carries that
        // deal's values.
        assertTrue(AppStart.idleUntil(deals::isFinishing));
        return form;
    }

    /** Applies for a 客户返佣 of the amount on 张先生's deal (rebateForm), to 赵女士's own account at 工商银行's 城西支行. */
    public static void applyForRebate(String amount, String reason) throws Exception {
        Activity form = rebateForm(amount);
        ((EditText) form.findViewById(R.id.etOther)).setText(reason);
        // Uses 个人账户 as the account kind, unlike the company-account payments elsewhere.
        payByBank(form, "个人账户", "赵女士", "工商银行", "6222020200001111", "城西支行");
        AppStart.tap(form.findViewById(R.id.tvSubmit));
        // Only the form's finishing is awaited; callers check any toast or store result
        // themselves.
        assertTrue(AppStart.idleUntil(form::isFinishing));
    }

    /** Has the form pay by bank transfer to the payee's account of the kind named, at the bank's branch, with the card typed. */
    private static void payByBank(Activity form, String account, String payee, String bank, String card, String branch) {
        // The method must be chosen before the account row and the boxes are filled, since the
        // bank boxes are not shown before that.
        AppStart.tap(form.findViewById(R.id.tvReceiptType));
        assertTrue(AppStart.clickInDialog("银行转账"));
        ShadowLooper.idleMainLooper();
        assertTrue(AppStart.clickRow(form.getWindow().getDecorView(), account));
        ((EditText) form.findViewById(R.id.etUnitName)).setText(payee);
        ((EditText) form.findViewById(R.id.etBankName)).setText(bank);
        ((EditText) form.findViewById(R.id.etBankNum)).setText(card);
        ((EditText) form.findViewById(R.id.etBankAddress)).setText(branch);
        // Idled so the typed values are settled before the caller submits.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aRebateIsPaidOnTheDealPickedForIt() throws Exception {
        AppStart.logIn("13800000001", "123456");
        // The deal picker lists the deals; the picked one brings its customer, estate and expected rebate.
        Activity form = rebateForm("5000");
        assertEquals("张先生", ((TextView) form.findViewById(R.id.tvCustomer)).getText().toString());
        assertEquals("阳光花园", ((TextView) form.findViewById(R.id.tvProject)).getText().toString());
        // The expected rebate must begin with 20000 followed by the part already paid.
        assertTrue(((TextView) form.findViewById(R.id.etExpectedReturnCommission)).getText().toString().startsWith("20000(已返佣"));
        // Each value the form fills stands after its caption, as the payment's detail names it.
        View page = form.getWindow().getDecorView();
        // Each value is read with AppStart.after from its caption. The total is compared with the
        // form's own total field, and 收款账户 already shows 公账转账 before any method is chosen.
        assertEquals(java.util.Arrays.asList("张先生", "阳光花园", ((TextView) form.findViewById(R.id.etTotalAmount)).getText().toString(), "公账转账"),
                java.util.Arrays.asList(AppStart.after(page, "客户姓名"), AppStart.after(page, "项目/房号"), AppStart.after(page, "付款总金额"), AppStart.after(page, "收款账户")));
        ((EditText) form.findViewById(R.id.etOther)).setText("张先生成交返佣");
        AppStart.tap(form.findViewById(R.id.tvReceiptType));
        assertTrue(AppStart.clickInDialog("支付宝"));
        ShadowLooper.idleMainLooper();
        // 公账转账 is clicked after 支付宝 is chosen, as in applyForPayment.
        assertTrue(AppStart.clickRow(form.getWindow().getDecorView(), "公账转账"));
        ((EditText) form.findViewById(R.id.etUnitName)).setText("阳光地产");
        ((EditText) form.findViewById(R.id.etAliPayNo)).setText("13800000009");
        ShadowLooper.idleMainLooper();
        AppStart.tap(form.findViewById(R.id.tvSubmit));
        assertTrue(AppStart.idleUntil(form::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The first item of the saved payment's paymentApplyItems must hold the picked deal, which
        // is matched by that deal's id in the store.
        JsonObject rebateItem = server.store().all("oa/paymentApply").get(0).getAsJsonArray("paymentApplyItems").get(0).getAsJsonObject();
        assertEquals("5f60718293a4b5c6d7e8f90123456789", RecordStore.str(rebateItem.getAsJsonObject("saleDeal"), "id"));
    }

    @Test
    public void paymentToABankCardAsksForItsNumberAndIsSubmitted() throws Exception {
        AppStart.logIn("13800000001", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommApplyListActivity.class).putExtra("intExtra", 2);
        Activity list = Robolectric.buildActivity(CommApplyListActivity.class, intent).setup().get();
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "发起"));
        Activity form = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.idleUntil(() -> form.findViewById(R.id.tvPayType) != null));
        AppStart.tap(form.findViewById(R.id.tvPayType));
        Activity types = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(types, "办公费用"));
        assertTrue(AppStart.clickRow(types.getWindow().getDecorView(), "办公费用"));
        ShadowLooper.idleMainLooper();
        ((EditText) form.findViewById(R.id.etPayAmount)).setText("800");
        ((EditText) form.findViewById(R.id.etOther)).setText("打印机维修");
        // The card number is passed as an empty string, so the submit below has a bank box left
        // blank.
        payByBank(form, "公账转账", "办公设备公司", "工商银行", "", "人民路支行");
        AppStart.tap(form.findViewById(R.id.tvSubmit));
        // The blank card number is refused by a toast, and nothing reaches oa/paymentApply.
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().all("oa/paymentApply").isEmpty());
        ((EditText) form.findViewById(R.id.etBankNum)).setText("6222020200001234567");
        // Each filled value stands after its caption, in the payment detail's words.
        View page = form.getWindow().getDecorView();
        // All seven values are compared at once, each read from after its caption on the form.
        assertEquals(java.util.Arrays.asList("办公费用", "800", "银行转账", "办公设备公司", "工商银行", "6222020200001234567", "人民路支行"),
                java.util.Arrays.asList(AppStart.after(page, "付款类型"), AppStart.after(page, "付款金额（元）"), AppStart.after(page, "付款方式"),
                        AppStart.after(page, "收款人/收款单位"), AppStart.after(page, "收款银行"), AppStart.after(page, "收款卡号"), AppStart.after(page, "开户支行")));
        // The test waits just over a second and idles the main looper before the second submit.
        Thread.sleep(1100);
        ShadowLooper.idleMainLooper();
        AppStart.tap(form.findViewById(R.id.tvSubmit));
        assertTrue(AppStart.idleUntil(form::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = server.store().all("oa/paymentApply").get(0);
        // The stored type and the bank, account and branch fields are compared as strings with the
        // values chosen on the form.
        assertEquals("5", RecordStore.str(saved, "type"));
        assertEquals("工商银行", RecordStore.str(saved, "bank"));
        assertEquals("6222020200001234567", RecordStore.str(saved, "accountInformation"));
        assertEquals("人民路支行", RecordStore.str(saved, "bankBranch"));
    }

    @Test
    public void aPaymentIsFollowedWithdrawnAndDeletedFromThePaymentsList() throws Exception {
        AppStart.logIn("13800000001", "123456");
        Activity list = applyForPayment();
        // The record is kept so that its status and tasks can be read after the withdrawal.
        JsonObject payment = server.store().all("oa/paymentApply").get(0);
        assertTrue(AppStart.shows(list, "300元"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "300元"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "撤回"));
        // Below the header, as the user scrolls, the payment's item with its type and amount.
        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        // Each round scrolls the detail 200 pixels, then lays it out and looks for the item's type
        // among the list's texts.
        assertTrue(AppStart.idleUntil(() -> {
            rows.scrollBy(0, 200);
            AppStart.frame(detail);
            return AppStart.texts(rows).contains("办公费用");
        }));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "撤回"));
        assertTrue(AppStart.clickInDialog("确定"));
        // The payment's withdrawal button and toast read 撤回, and the toast is awaited before the
        // store is checked.
        assertTrue(AppStart.idleUntil(() -> "撤回成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(RecordStore.CANCELLED, RecordStore.str(payment, "status"));
        // The withdrawn payment must have no tasks left for its id.
        assertTrue(server.store().tasks("oa/paymentApply", RecordStore.str(payment, "id"), true).isEmpty());

        // Withdrawn, it may be deleted.
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        Thread.sleep(1100);
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "300元"));
        Activity withdrawn = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(withdrawn, "删除"));
        assertTrue(AppStart.clickText(withdrawn.getWindow().getDecorView(), "删除"));
        assertTrue(AppStart.clickInDialog("确定"));
        assertTrue(AppStart.idleUntil(withdrawn::isFinishing));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Deleting a withdrawn payment removes it from the store, leaving the collection empty.
        assertTrue(server.store().all("oa/paymentApply").isEmpty());
    }

    @Test
    public void theStatusFiltersNarrowThePaymentsAndTheOffsets() throws Exception {
        AppStart.logIn("13800000001", "123456");
        // A passed payment offset in whole through the offset form, which 冲账审批 agrees to and the cashier confirms.
        applyForOffset();
        Activity approvals = AppStart.decide("冲账审批", "300元", "同意", "同意");
        Thread.sleep(1100);
        assertTrue(AppStart.shows(approvals, "300元"));
        assertTrue(AppStart.clickRow(approvals.getWindow().getDecorView(), "300元"));
        Activity atCashier = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(atCashier, "已收到票据"));
        assertTrue(AppStart.clickText(atCashier.getWindow().getDecorView(), "已收到票据"));
        ShadowLooper.idleMainLooper();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etInput)).setText("票据齐全");
        assertTrue(AppStart.clickInDialog("已收到"));
        assertTrue(AppStart.idleUntil(atCashier::isFinishing));
        // A second passed payment, offset by 200 in a saved draft, with 100 to pay back.
        Activity draft = offsetForm(passedPayment());
        ((EditText) draft.findViewById(R.id.etMoney)).setText("200");
        ShadowLooper.idleMainLooper();
        AppStart.tap(draft.findViewById(R.id.tvSave));
        assertTrue(AppStart.idleUntil(draft::isFinishing));
        // A third payment, turned down in 我的审批.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommApplyListActivity.class).putExtra("intExtra", 2);
        // The third payment is applied from a new payments list with the overload, so no 我的申请
        // screen is needed.
        applyForPayment(Robolectric.buildActivity(CommApplyListActivity.class, intent).setup().get());
        AppStart.decide("付款审批", "300元(公账转账)", "驳回", "暂不付款");
        // A fresh list is built so that all three payments are loaded.
        Activity payments = Robolectric.buildActivity(CommApplyListActivity.class, intent).setup().get();
        assertTrue(AppStart.shows(payments, "共 3 条申请记录"));
        assertTrue(AppStart.clickRow(payments.getWindow().getDecorView(), "全部状态"));
        assertTrue(AppStart.clickText(payments.getWindow().getDecorView(), "已驳回"));
        // The 全部状态 filter set to 已驳回 narrows the three payments to the one turned down.
        assertTrue(AppStart.shows(payments, "共 1 条申请记录"));

        // The offsets' statuses count passed ones with nothing to pay out apart from drafts.
        Intent offsetsIntent = new Intent(RuntimeEnvironment.getApplication(), CommApplyListActivity.class).putExtra("intExtra", 5);
        Activity offsets = Robolectric.buildActivity(CommApplyListActivity.class, offsetsIntent).setup().get();
        assertTrue(AppStart.shows(offsets, "共 2 条申请记录"));
        assertTrue(AppStart.clickRow(offsets.getWindow().getDecorView(), "全部状态"));
        assertTrue(AppStart.clickText(offsets.getWindow().getDecorView(), "已通过（无需放款）"));
        // 已通过（无需放款） keeps the equal offset alone; the draft with 100 to pay back, shown as
        // 冲账记录-需退回, is left out.
        assertTrue(AppStart.shows(offsets, "共 1 条申请记录"));
        assertTrue(AppStart.shows(offsets, "冲账记录-冲账等额"));
        assertFalse(AppStart.texts(offsets.getWindow().getDecorView()).contains("冲账记录-需退回"));
    }

    @Test
    public void anOffsetIsAppliedForAgainstAPassedPayment() throws Exception {
        AppStart.logIn("13800000001", "123456");
        Activity offsetList = applyForOffset();
        JsonObject payment = server.store().all("oa/paymentApply").get(0);
        List<JsonObject> offsets = server.store().all("oa/reverseApply");
        assertEquals(1, offsets.size());
        // The offset points at its payment through applyId, with a reverseAmount of 300 and an
        // invoice uploaded under /userfiles/.
        assertEquals(RecordStore.str(payment, "id"), RecordStore.str(offsets.get(0), "applyId"));
        assertEquals("300", RecordStore.str(offsets.get(0), "reverseAmount"));
        assertTrue(RecordStore.str(offsets.get(0), "reverseInvoice").startsWith("/userfiles/"));

        assertTrue(AppStart.shows(offsetList, "冲账记录-冲账等额"));
        assertTrue(AppStart.clickRow(offsetList.getWindow().getDecorView(), "冲账记录-冲账等额"));
        Activity offsetDetail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(offsetDetail, "撤销"));
        // In approval, it can be withdrawn but not deleted.
        assertFalse(AppStart.texts(offsetDetail.getWindow().getDecorView()).contains("删除"));
        assertTrue(AppStart.shows(offsetDetail, "王经理"));
        assertTrue(AppStart.shows(offsetDetail, "办公费用"));
    }

    @Test
    public void theItemsOfAPaymentWithTwoArePickedInTheOffsetDialog() throws Exception {
        AppStart.logIn("13800000001", "123456");
        // A payment of two 办公费用 items, 300 and 200, the second added with 添加; agreed in 我的审批.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommApplyListActivity.class).putExtra("intExtra", 2);
        Activity list = Robolectric.buildActivity(CommApplyListActivity.class, intent).setup().get();
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "发起"));
        Activity form = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.idleUntil(() -> form.findViewById(R.id.tvPayType) != null));
        RecyclerView items = form.findViewById(R.id.recyclerView);
        // Two rows are filled. On the first pass tvAdd adds a second item row, which getChildAt(1)
        // reaches on the second pass.
        for (int i = 0; i < 2; i++) {
            AppStart.tap(items.getChildAt(i).findViewById(R.id.tvPayType));
            Activity types = AppStart.open(AppStart.nextScreen());
            assertTrue(AppStart.shows(types, "办公费用"));
            assertTrue(AppStart.clickRow(types.getWindow().getDecorView(), "办公费用"));
            ShadowLooper.idleMainLooper();
            ((EditText) items.getChildAt(i).findViewById(R.id.etPayAmount)).setText(i == 0 ? "300" : "200");
            if (i == 0) {
                AppStart.tap(items.getChildAt(0).findViewById(R.id.tvAdd));
                ShadowLooper.idleMainLooper();
            }
        }
        ((EditText) form.findViewById(R.id.etOther)).setText("购买文具");
        AppStart.tap(form.findViewById(R.id.tvReceiptType));
        assertTrue(AppStart.clickInDialog("支付宝"));
        ShadowLooper.idleMainLooper();
        assertTrue(AppStart.clickRow(form.getWindow().getDecorView(), "公账转账"));
        ((EditText) form.findViewById(R.id.etUnitName)).setText("文具店");
        ((EditText) form.findViewById(R.id.etAliPayNo)).setText("13800000001");
        ShadowLooper.idleMainLooper();
        AppStart.tap(form.findViewById(R.id.tvSubmit));
        assertTrue(AppStart.idleUntil(form::isFinishing));
        // The two items add up to 300 + 200 = 500, so the payment waits in approvals as
        // 500元(公账转账).
        AppStart.decide("付款审批", "500元(公账转账)", "同意", "同意");

        // 冲账 lists both items in a dialog as wide as the screen; the one tapped is marked apart and 确定 takes it to the form.
        Activity payments = Robolectric.buildActivity(CommApplyListActivity.class, intent).setup().get();
        assertTrue(AppStart.shows(payments, "500元"));
        assertTrue(AppStart.clickRow(payments.getWindow().getDecorView(), "500元"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "冲账"));
        // spansScreen must find a SelectOffsetAccountDialog as wide as the screen before the item
        // rows in it are tapped.
        assertTrue(AppStart.idleUntil(() -> AppStart.spansScreen(detail, com.cyleto.erp.view.SelectOffsetAccountDialog.class)));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppStart.clickRow(dialog.getWindow().getDecorView(), "200元"));
        ShadowLooper.idleMainLooper();
        RecyclerView targets = dialog.findViewById(R.id.recyclerView);
        // The left drawables of the two type labels must differ in constant state after the 200
        // row is tapped, so the picked row is drawn apart from the other.
        assertFalse(((TextView) targets.getChildAt(0).findViewById(R.id.tvType)).getCompoundDrawables()[0].getCurrent().getConstantState()
                .equals(((TextView) targets.getChildAt(1).findViewById(R.id.tvType)).getCompoundDrawables()[0].getCurrent().getConstantState()));
        assertTrue(AppStart.clickText(dialog.getWindow().getDecorView(), "确定"));
        Activity offsetForm = AppStart.open(AppStart.nextScreen());
        // The offset form takes only the picked item, so its total is 200 and not the payment's
        // 500.
        assertTrue(AppStart.shows(offsetForm, "付款总金额：200元"));
    }

    @Test
    public void anOffsetIsFollowedWithdrawnAndSubmittedAgainFromMyOffsets() throws Exception {
        AppStart.logIn("13800000001", "123456");
        Activity list = applyForOffset();
        JsonObject offset = server.store().all("oa/reverseApply").get(0);
        assertTrue(AppStart.shows(list, "冲账记录-冲账等额"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "冲账记录-冲账等额"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "撤销"));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "进度"));
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("审批")));
        ShadowDialog.getLatestDialog().dismiss();

        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "撤销"));
        assertTrue(AppStart.clickInDialog("确定"));
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        // For an offset, the detail's button reads 撤销 while its toast reads 撤回成功.
        assertEquals("撤回成功", ShadowToast.getTextOfLatestToast());
        assertEquals(RecordStore.CANCELLED, RecordStore.str(offset, "status"));

        // Withdrawn, it may be submitted again.
        assertTrue(AppStart.shows(list, "已撤销"));
        Thread.sleep(1100);
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "冲账记录-冲账等额"));
        Activity withdrawn = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(withdrawn, "提交"));
        assertTrue(AppStart.clickText(withdrawn.getWindow().getDecorView(), "提交"));
        assertTrue(AppStart.idleUntil(withdrawn::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Submitting again puts the offset back into approval, so tasks exist once more for its
        // id.
        assertFalse(server.store().tasks("oa/reverseApply", RecordStore.str(offset, "id"), true).isEmpty());
    }

    @Test
    public void aWithdrawnOffsetPayingBackIsSubmittedAgainWithItsBank() throws Exception {
        AppStart.logIn("13800000001", "123456");
        Activity form = offsetForm(passedPayment());
        // 200 of the 300 paid: 100 goes back to 招商银行's account on the day picked, with its voucher.
        ((EditText) form.findViewById(R.id.etMoney)).setText("200");
        AppStart.tap(form.findViewById(R.id.tvBankName));
        Activity banks = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(banks, "招商银行"));
        assertTrue(AppStart.clickRow(banks.getWindow().getDecorView(), "招商银行"));
        ShadowLooper.idleMainLooper();
        AppStart.tap(form.findViewById(R.id.tvReturnDate));
        // The return date is set by confirming the date dialog as it opens.
        assertTrue(AppStart.clickInDialog("确定"));
        ((EditText) form.findViewById(R.id.etOther)).setText("多付的100元已退回");
        AppStart.addPicture(form, 0);
        AppStart.addPicture(form, 1);
        AppStart.tap(form.findViewById(R.id.tvSubmit));
        assertTrue(AppStart.idleUntil(form::isFinishing));
        JsonObject offset = server.store().all("oa/reverseApply").get(0);
        // The bank picked is stored as the id of lendingBeneficiaryBank, and it must not be empty.
        String bank = RecordStore.str(offset.getAsJsonObject("lendingBeneficiaryBank"), "id");
        assertFalse(bank.isEmpty());

        // Withdrawn and submitted again from its detail, it keeps the bank the money goes back to.
        Activity list = AppStart.open(AppStart.nextScreen());
        withdraw(list, "冲账记录-需退回");
        Thread.sleep(1100);
        // idleUntil keeps trying the row until the reloaded list shows it.
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(list.getWindow().getDecorView(), "冲账记录-需退回")));
        Activity withdrawn = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(withdrawn, "提交"));
        assertTrue(AppStart.clickText(withdrawn.getWindow().getDecorView(), "提交"));
        assertTrue(AppStart.idleUntil(withdrawn::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The same stored offset must still carry the bank id it had before the withdrawal.
        assertEquals(bank, RecordStore.str(offset.getAsJsonObject("lendingBeneficiaryBank"), "id"));
    }

    @Test
    public void aWithdrawnOffsetIsEditedFromItsDetailAndThenDeleted() throws Exception {
        AppStart.logIn("13800000001", "123456");
        Activity list = applyForOffset();
        withdraw(list, "冲账记录-冲账等额");
        Thread.sleep(1100);
        assertTrue(AppStart.shows(list, "冲账记录-冲账等额"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "冲账记录-冲账等额"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "编辑"));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "编辑"));
        Activity form = AppStart.open(AppStart.nextScreen());
        EditText amount = form.findViewById(R.id.etMoney);
        // The edit form fills its amount after loading, so the test waits until it shows the saved
        // 300.
        assertTrue(AppStart.idleUntil(() -> "300".equals(amount.getText().toString())));
        assertTrue(AppStart.shows(form, "办公费用"));
        amount.setText("200");
        ShadowLooper.idleMainLooper();
        AppStart.tap(form.findViewById(R.id.tvSave));
        assertTrue(AppStart.idleUntil(form::isFinishing));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.store().all("oa/reverseApply").size());
        assertEquals("200", RecordStore.str(server.store().all("oa/reverseApply").get(0), "reverseAmount"));
        // A reverseAmount of 200 against the 300 paid leaves a backAmount of 300 − 200 = 100.
        assertEquals("100", RecordStore.str(server.store().all("oa/reverseApply").get(0), "backAmount"));

        // Still unsubmitted, with 100 to pay back, it is deleted from its detail.
        Thread.sleep(1100);
        // With 100 to pay back, the row's label is now 冲账记录-需退回 rather than 冲账等额.
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(list.getWindow().getDecorView(), "冲账记录-需退回")));
        Activity saved = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(saved, "删除"));
        assertTrue(AppStart.clickText(saved.getWindow().getDecorView(), "删除"));
        assertTrue(AppStart.clickInDialog("确定"));
        // The toast is awaited in place of the detail finishing.
        assertTrue(AppStart.idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(server.store().all("oa/reverseApply").isEmpty());
    }

    @Test
    public void aSavedOffsetIsCoveredWhenTheSameItemsAreSubmitted() throws Exception {
        AppStart.logIn("13800000001", "123456");
        Activity list = passedPayment();
        // The same passed payment's list is used again below to open a second offset form.
        Activity draft = offsetForm(list);
        ((EditText) draft.findViewById(R.id.etMoney)).setText("300");
        AppStart.tap(draft.findViewById(R.id.tvSave));
        assertTrue(AppStart.idleUntil(draft::isFinishing));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.store().all("oa/reverseApply").size());
        // The screen started by the saved draft is taken off and not opened, so the next
        // offsetForm begins from the list.
        AppStart.nextScreen();

        // A draft does not hold the item: a new offset of it is submitted over the draft.
        Thread.sleep(1100);
        Activity form = offsetForm(list);
        ((EditText) form.findViewById(R.id.etMoney)).setText("300");
        ((EditText) form.findViewById(R.id.etOther)).setText("文具发票已到");
        AppStart.addPicture(form, 0);
        AppStart.tap(form.findViewById(R.id.tvSubmit));
        // Submitting the same item while a draft of it exists offers 覆盖并提交, which the test clicks
        // to replace the draft.
        assertTrue(AppStart.idleUntil(() -> AppStart.clickInDialog("覆盖并提交")));
        assertTrue(AppStart.idleUntil(form::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> offsets = server.store().all("oa/reverseApply");
        assertEquals(1, offsets.size());
        // Only one offset remains, and it is now RecordStore.AUDITING, so the draft was replaced
        // rather than joined by a second record.
        assertEquals(RecordStore.AUDITING, RecordStore.str(offsets.get(0), "status"));
    }
}
