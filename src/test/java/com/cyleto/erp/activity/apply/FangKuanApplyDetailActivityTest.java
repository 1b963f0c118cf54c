/*
 * Robolectric tests that follow a distributor loan from the 分销放款 application list into its detail
 * screen. Each test gets its own backend. It logs in, seeds loan records, opens the list through
 * myDistributorLoans, and then moves through the screens by matching the text they show. The tests
 * check the detail's three tabs and its progress dialog, a loan with no invoice register or deals,
 * and search narrowing the list to one record.
 */
package com.cyleto.erp.activity.apply;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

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

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J71: a distributor loan followed from 我的申请 → 分销放款, with its three tabs and its progress. */
@RunWith(RobolectricTestRunner.class)
public class FangKuanApplyDetailActivityTest {
    /**
     * Kept in a field so tearDown can stop the same instance that setUp started. Every test runs
     * against a new one.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        // The login is done once here, so each test reaches the list as the same user.
        AppStart.logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens 我的申请's 分销放款 list, as its entry puts it. */
    public static Activity myDistributorLoans() {
        // Gives the list the same extras its menu entry gives it: a caption, a type key and a
        // request path.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyListActivity.class).putExtra("typeStr", "分销放款")
                .putExtra("typeUrl", "oa_stamp").putExtra("URL", "/m/om/distributorBills/applyRecords");
        // setup() runs the activity through create, start and resume. The returned screen is
        // already laid out and can be searched for text at once.
        return Robolectric.buildActivity(ApplyListActivity.class, intent).setup().get();
    }

    @Test
    public void aDistributorLoanShowsItsLoanDealsAndInvoices() throws Exception {
        // The nested distributorBillsRegister feeds the 发票详情 tab and items feeds the 相关成交 tab. For
        // example, unitName 阳光花园一期 and fullName 1栋101 are expected to show joined as 阳光花园一期/1栋101,
        // and remarks 首期放款 is expected under 发票详情.
        JsonObject loan = AppStart.seed(server, "om/distributorBills", "{\"distributorName\": \"宏达分销\", \"unitName\": \"阳光花园一期\", "
                + "\"putOutMoney\": \"20000\", \"applyDate\": \"2026-12-01\", \"payeeName\": \"宏达分销\", \"bank\": \"示范银行\", "
                + "\"distributorBillsRegister\": {\"totalAmount\": \"20000\", \"remarks\": \"首期放款\"}, "
                + "\"items\": [{\"unitName\": \"阳光花园一期\", \"fullName\": \"1栋101\", \"customerName\": \"张先生\", \"putOutMoney\": \"20000\"}]}");
        // Opening an approval task gives the loan the under-approval state (审批中) the detail is
        // checked for. It also gives the 进度 dialog a step to list.
        server.store().openTask("om/distributorBills", loan, server.store().get("sys/user", "5d41402abc4b2a76b9719d911017c592"));
        Activity list = myDistributorLoans();
        assertTrue(AppStart.shows(list, "宏达分销"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "宏达分销"));
        // Checks the target class before opening the intent, so a row that leads to the wrong
        // screen fails here and not in a later text check.
        Intent request = AppStart.nextScreen();
        assertEquals(FangKuanApplyDetailActivity.class.getName(), request.getComponent().getClassName());
        Activity detail = AppStart.open(request);
        assertTrue(AppStart.shows(detail, "审批中"));
        assertTrue(AppStart.shows(detail, "示范银行"));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "相关成交"));
        assertTrue(AppStart.shows(detail, "阳光花园一期/1栋101"));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "发票详情"));
        assertTrue(AppStart.shows(detail, "首期放款"));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "进度"));
        // The progress opens in a dialog, not in the activity. The check is retried through
        // idleUntil until the latest dialog's texts include 审批.
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("审批")));
    }

    @Test
    public void aLoanWhoseInvoicesAreNotRegisteredYetStillOpens() throws Exception {
        // Only the name, amount and bank are seeded, with no distributorBillsRegister and no
        // items. The detail must still open and show the bank.
        JsonObject loan = AppStart.seed(server, "om/distributorBills", "{\"distributorName\": \"宏达分销\", \"putOutMoney\": \"20000\", \"bank\": \"示范银行\"}");
        server.store().openTask("om/distributorBills", loan, server.store().get("sys/user", "5d41402abc4b2a76b9719d911017c592"));
        Activity list = myDistributorLoans();
        assertTrue(AppStart.shows(list, "宏达分销"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "宏达分销"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "示范银行"));
    }

    @Test
    public void myDistributorLoansNarrowToAProjectHouseOrDistributorSearchedFor() throws Exception {
        // The two records differ in distributor, project and house, so a search for any one of
        // them can keep only one row. No task is opened for either, and the list still counts
        // both.
        AppStart.seed(server, "om/distributorBills", "{\"distributorName\": \"宏达分销\", \"unitName\": \"阳光花园一期\", \"putOutMoney\": \"20000\", "
                + "\"items\": [{\"fullName\": \"1栋101\"}]}");
        AppStart.seed(server, "om/distributorBills", "{\"distributorName\": \"恒信分销\", \"unitName\": \"滨江壹号\", \"putOutMoney\": \"30000\", "
                + "\"items\": [{\"fullName\": \"2栋202\"}]}");
        Activity list = myDistributorLoans();
        assertTrue(AppStart.shows(list, "共2条申请记录"));
        EditText search = list.findViewById(R.id.search);
        search.setText("2栋202");
        // Setting the text alone is not relied on to filter. The search is fired through the
        // editor's search action, as the keyboard key would fire it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppStart.shows(list, "共1条申请记录"));
        assertTrue(AppStart.shows(list, "恒信分销"));
        // Beyond the count dropping from 2 to 1, this checks that the row left out is the one that
        // does not match.
        assertFalse(AppStart.texts(list.getWindow().getDecorView()).contains("宏达分销"));
    }
}
