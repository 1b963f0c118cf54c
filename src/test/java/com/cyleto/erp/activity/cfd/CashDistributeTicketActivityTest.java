/*
 * Exercises the cashier's distributor invoice and distributor loan screens against a backend that
 * each test starts and stops. The invoice tests seed oa/distributorBillsRegister records, then
 * check the list rows, the extras handed to the detail, approval and the list's status and date
 * filters. The loan tests seed om/distributorBills or pay them out through payOut from 我的审批. They
 * then check the list's tabs through tab, the totals dialog and the payout detail.
 * pageFillsTheScreen is shared by both detail screens to check that their visible parts stack down
 * to the screen's foot.
 */
package com.cyleto.erp.activity.cfd;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.cyleto.erp.activity.cfd.fenxiaofangkuan.CashFkDetailActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Arrays;
import java.util.List;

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

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** J60: reviewing distributor invoices (list, detail, approval) and distributor loans (list, totals, detail). */
@RunWith(RobolectricTestRunner.class)
public class CashDistributeTicketActivityTest {
    /**
     * Started in setUp and stopped in tearDown; all seeding and assertions go through its store.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        // Every test runs logged in as the same user.
        AppStart.logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void invoiceListShowsTheInvoicesAndOpensOne() throws Exception {
        // Status "1" labelled 待审批; the bill's id b7 is what the list must pass on as billsId.
        JsonObject ticket = new JsonParser().parse("{statusLabel:'待审批', status:'1', totalAmount:'1000',"
                + " bills:{id:'b7', distributorName:'远景分销', preMoney:'800', act:{startUser:{name:'王经理'}},"
                + " distributorBillsRegister:{createBy:{userName:'王经理'}}}, createBy:{name:'王经理'}}").getAsJsonObject();
        // save returns the stored record, whose generated id is the one the list must hand to the
        // detail.
        String id = server.store().save("oa/distributorBillsRegister", ticket, "").get("id").getAsString();
        // The list is built directly here, while the other tests reach it from the work menu.
        Activity screen = Robolectric.buildActivity(CashDistributeTicketActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(root).contains("远景分销")));
        // The row's two amounts stand after their captions, in the words of the bill's detail.
        assertEquals(Arrays.asList("800元", "1,000元"), Arrays.asList(AppStart.after(root, "通知金额"), AppStart.after(root, "发票总额")));
        assertTrue(AppStart.clickRow(root, "远景分销"));
        Intent next = AppStart.nextScreen();
        assertEquals(CashDistributeTicketDetailActivity.class.getName(), next.getComponent().getClassName());
        // The row passes two ids: the register's own id and the bill's id.
        assertEquals(id, next.getStringExtra("id"));
        assertEquals("b7", next.getStringExtra("billsId"));
        Activity detail = AppStart.open(next);
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(detail.getWindow().getDecorView()).contains("远景分销")));
        assertTrue(pageFillsTheScreen(detail));
    }

    @Test
    public void approvingAnInvoicePassesIt() throws Exception {
        // The bill is given the company of the store's first user.
        String companyId = server.store().all("sys/user").get(0).get("companyId").getAsString();
        // An auditing invoice is one awaiting approval, so the detail must offer its action bar.
        JsonObject ticket = new JsonParser().parse("{status:'auditing', statusLabel:'审批中', totalAmount:'1000', bills:{id:'b8',"
                + " distributorName:'远景分销', act:{startUser:{name:'李经纪'}}, distributorBillsRegister:{createBy:{userName:'李经纪'}}, companyId:'" + companyId + "'}, createBy:{name:'李经纪'}}").getAsJsonObject();
        String id = server.store().save("oa/distributorBillsRegister", ticket, "").get("id").getAsString();
        Activity list = AppStart.open(AppStart.fromWork("分销发票"));
        View root = list.getWindow().getDecorView();
        // idleUntil retries the click until the row has loaded.
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(root, "远景分销")));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(detail.getWindow().getDecorView()).contains("远景分销")));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.action).getVisibility());
        AppStart.approve(detail, "同意", "发票无误");
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("审批成功", ShadowToast.getTextOfLatestToast());
        // Agreeing moves the invoice from auditing to registered.
        assertEquals("registered", server.store().get("oa/distributorBillsRegister", id).get("status").getAsString());
        // Listed again, it shows the decision.
        Activity again = AppStart.open(AppStart.fromWork("分销发票"));
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(again.getWindow().getDecorView()).contains("已通过")));
        // The sort bar's 状态 narrows the list to the status picked; its 时间 opens the date range.
        assertTrue(AppStart.clickText(again.getWindow().getDecorView(), "状态"));
        // Picking 审批中 leaves zero rows, since the only invoice is now registered.
        assertTrue(AppStart.clickRow(again.findViewById(R.id.tiaojianlist), "审批中"));
        assertTrue(AppStart.shows(again, "共 0 条数据"));
        assertFalse(AppStart.texts(again.getWindow().getDecorView()).contains("远景分销"));
        // Its 全部 gives the whole list again.
        AppStart.tap(again.findViewById(R.id.leixingTv));
        assertTrue(AppStart.clickRow(again.findViewById(R.id.tiaojianlist), "全部"));
        assertTrue(AppStart.shows(again, "远景分销"));
        assertTrue(AppStart.clickText(again.getWindow().getDecorView(), "时间"));
        assertTrue(again.findViewById(R.id.kssj).isShown() && again.findViewById(R.id.jssj).isShown());
        AppStart.tap(again.findViewById(R.id.kssj));
        // Confirming the date dialog without changing it keeps today's date.
        assertTrue(AppStart.clickInDialog("确定"));
        // LocalDate.toString gives the ISO form, for example 2024-05-01, which is how the start
        // date is shown.
        assertEquals(java.time.LocalDate.now().toString(), AppStart.after(again.findViewById(R.id.loucengshow), "开始时间"));
    }

    @Test
    public void billsPaidOutInTheAppShowUnderTheirTabWithWhatWasPaidAndTheirPayouts() throws Exception {
        // A second bill of the PC's, still in approval.
        server.store().openTask("om/distributorBills", AppStart.seed(server, "om/distributorBills", "{distributorName:'华创分销', putOutMoney:'8000',"
                + " distributorBillsRegister:{totalAmount:'8000'}}"), server.store().get("sys/user", "7d793037a0760186574b0282f2f435e7"));
        // Seeds 远景分销's agreed bill of 10000, which payOut finds in 我的审批.
        AppStart.agreedBill(server, "10000");
        // A first, partial payout of 2500.
        payOut("部分放款", "2500");
        Activity list = AppStart.open(AppStart.fromWork("分销放款"));
        View root = list.getWindow().getDecorView();
        assertTrue(AppStart.shows(list, "远景分销"));
        // 2,500 of 10,000 shows as (25%), next to the bill's total and the agent's name.
        assertTrue(AppStart.texts(root).containsAll(Arrays.asList("部分放款", "10,000元", "2,500元", "(25%)", "李经纪")));
        // No bill is fully paid yet, so the 全部放款 tab is empty.
        tab(list, "全部放款");
        assertTrue(AppStart.shows(list, "共 0 条数据"));
        // The 8000 bill still in approval shows only under 待审批, and the partly paid bill only
        // under 部分放款.
        tab(list, "待审批");
        assertTrue(AppStart.shows(list, "华创分销"));
        assertFalse(AppStart.texts(root).contains("远景分销"));
        tab(list, "部分放款");
        assertTrue(AppStart.shows(list, "远景分销"));
        assertFalse(AppStart.texts(root).contains("华创分销"));
        assertTrue(AppStart.clickText(root, "总计"));
        ShadowLooper.idleMainLooper();
        // The totals rows take their values when drawn.
        View box = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Math.max(1, …) keeps the bitmap at least 1×1, since Bitmap.createBitmap rejects a zero
        // width or height, which a dialog not yet laid out can have.
        box.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(Math.max(1, box.getWidth()), Math.max(1, box.getHeight()),
                android.graphics.Bitmap.Config.ARGB_8888)));
        List<String> totals = AppStart.texts(box);
        // The message lists every text found, to show what the dialog held if the check fails.
        assertTrue(totals.toString(), totals.contains("分销放款总计") && totals.contains("7500元"));
        ShadowDialog.getLatestDialog().dismiss();

        // 全部放款 types no amount, so the form's own amount is used; the detail later shows it as
        // 7,500, the 10,000 less the 2,500 already paid.
        payOut("全部放款", null);
        Activity paid = AppStart.open(AppStart.fromWork("分销放款"));
        tab(paid, "全部放款");
        // Fully paid, the bill shows (100%) under 全部放款.
        assertTrue(AppStart.shows(paid, "(100%)"));
        assertTrue(AppStart.clickRow(paid.getWindow().getDecorView(), "远景分销"));
        Intent next = AppStart.nextScreen();
        assertEquals(CashFkDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = AppStart.open(next);
        // The two payouts, 2,500 and 7,500, are listed as (共2笔).
        assertTrue(AppStart.shows(detail, "(共2笔)"));
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("李经纪", "2,500", "7,500", "10,000", "招商银行")));
        // Each payout's values stand after their captions.
        assertEquals("2,500", AppStart.after(detail.getWindow().getDecorView(), "放款金额(元)："));
        assertEquals("招商银行", AppStart.after(detail.getWindow().getDecorView(), "放款银行："));
        // The payout date is the day the test runs.
        assertEquals(java.time.LocalDate.now().toString(), AppStart.after(detail.getWindow().getDecorView(), "放款时间："));
        // The same layout check as for the invoice detail.
        assertTrue(pageFillsTheScreen(detail));
    }

    @Test
    public void anInvoiceWhoseDealNamesNoProjectOpensItsDetail() throws Exception {
        JsonObject ticket = new JsonParser().parse("{status:'auditing', statusLabel:'审批中', totalAmount:'1000', bills:{id:'b9', distributorName:'远景分销',"
                + " act:{startUser:{name:'王经理'}}, distributorBillsRegister:{createBy:{userName:'王经理'}}}, billsItem:[{fullName:'A栋101', customerName:'钱客户'}], createBy:{name:'王经理'}}").getAsJsonObject();
        // Opens the detail directly with only the id and status extras, bypassing the list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CashDistributeTicketDetailActivity.class);
        intent.putExtra("id", server.store().save("oa/distributorBillsRegister", ticket, "").get("id").getAsString());
        intent.putExtra("status", "auditing");
        Activity detail = AppStart.open(intent);
        // The customer comes from billsItem, since the bill names no project.
        assertTrue(AppStart.shows(detail, "钱客户"));
    }

    @Test
    public void aLoanBillWithoutARegisteredInvoiceOpensItsDetail() throws Exception {
        // The bill is seeded without any distributorBillsRegister.
        JsonObject bill = AppStart.seed(server, "om/distributorBills", "{distributorName:'华创分销', putOutMoney:'8000', payeeName:'华创收款'}");
        // The loan detail is opened directly with the id, status and label that the list would
        // otherwise pass.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CashFkDetailActivity.class);
        intent.putExtra("id", bill.get("id").getAsString());
        intent.putExtra("status", "1");
        intent.putExtra("statusLabel", "部分放款");
        Activity detail = AppStart.open(intent);
        assertTrue(AppStart.shows(detail, "华创收款"));
    }

    /** Whether the detail's page reaches down to the bars under it, and they to the screen's foot. */
    private static boolean pageFillsTheScreen(Activity detail) {
        // Takes the page, the two status bars and the action bar in top-to-bottom order, drops the
        // hidden ones (which vary by status), and passes the rest to stacked.
        return AppStart.stacked(java.util.stream.IntStream.of(R.id.viewPager, R.id.statusview, R.id.jujueview, R.id.action)
                .<View>mapToObj(detail::findViewById).filter(View::isShown).toArray(View[]::new));
    }

    /** As the bill's cashier, pays out 远景分销's bill from 我的审批: 部分放款 of the money, or 全部放款 (money null). */
    private static void payOut(String button, String money) throws Exception {
        // Opens the 远景分销 row from the 分销放款 list in 我的审批.
        Activity detail = AppStart.openRow(AppStart.fromWaitApproval("分销放款"), "远景分销");
        // The bill's 10,000 shows that its detail has loaded.
        assertTrue(AppStart.shows(detail, "10,000"));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), button));
        // Keeps the form's controller so that finished can check that the form closes after
        // commit.
        org.robolectric.android.controller.ActivityController<? extends Activity> form = AppStart.openForm(AppStart.nextScreen());
        // For 全部放款 the amount field is left as the form fills it.
        if (money != null) {
            ((EditText) form.get().findViewById(R.id.price)).setText(money);
        }
        // fillPayout fills the remaining payout fields before commit.
        AppStart.fillPayout(form.get());
        AppStart.tap(form.get().findViewById(R.id.commit));
        AppStart.finished(form);
    }

    /** Picks the status tab of the cashier's list. */
    private static void tab(Activity list, String word) throws Exception {
        AppStart.tap(list.findViewById(R.id.leixingTv));
        // Lets the picker lay out before one of its rows is clicked.
        AppStart.frame(list);
        assertTrue(AppStart.clickRow(list.findViewById(R.id.tiaojianlist), word));
        // Lets the list reload for the picked status before the caller checks it.
        ShadowLooper.idleMainLooper();
    }
}
