/*
 * Robolectric tests of the new-house deal report, a multi-page form that is filled, checked at
 * each 下一步, and saved to an in-process backend. Before each test the user logs in and adds one
 * project, whose id is kept so reports can be matched to it. The AppStart helpers fill whole
 * pages, while each test steps into the one it checks: the distributor picker, the prefilled
 * channel role, editing a withdrawn report, or the first page's checks. After each run the test
 * reads the report store and, where it applies, the approval tasks held for a report.
 */
package com.cyleto.erp.activity;

import android.app.Activity;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J41: a new-house deal report filled page by page, with its performance split, and saved. */
@RunWith(RobolectricTestRunner.class)
public class AddOhDealReportActivityTest {
    /**
     * Store path of saved deal reports; each test looks at the first or only record under it.
     */
    private static final String REPORTS = "oa/saleDealReport";
    private BackendServer server;
    /**
     * Id of the project added in setUp, compared with the report's unit.id.
     */
    private String projectId;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
        AppStart.addProject("阳光花园", "100");
        // The project is read back from the store so its id comes from the server.
        projectId = RecordStore.str(server.store().all("om/saleUnit").get(0), "id");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void type(Activity form, int view, String text) {
        ((EditText) form.findViewById(view)).setText(text);
    }

    /** Opens the report from the deal list; gives its detail. */
    private static Activity openReport() throws Exception {
        // The list is built directly with Robolectric, and setup() takes it through create, start
        // and resume so its rows load.
        Activity list = Robolectric.buildActivity(NewOhDealListActivity.class).setup().get();
        // Waiting for the row text means the list has received its data before a row is clicked.
        assertTrue(AppStart.shows(list, "阳光花园1栋101"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "阳光花园1栋101"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "成交信息"));
        return detail;
    }

    @Test
    public void aNaturalDealIsReportedWithItsSplitAndListed() throws Exception {
        AppStart.reportDeal("阳光花园");
        JsonObject report = server.store().all(REPORTS).get(0);
        // A natural deal is stored with type 10, while the distributed one below is stored with
        // type 1.
        assertEquals("10", RecordStore.str(report, "type"));
        assertEquals(projectId, RecordStore.str(report.getAsJsonObject("unit"), "id"));
        assertEquals("1栋101", RecordStore.str(report, "houseNo"));
        assertEquals("周女士", RecordStore.str(report.getAsJsonArray("saleDealCustomerList").get(0).getAsJsonObject(), "customerName"));
        JsonObject share = report.getAsJsonArray("allocationList").get(0).getAsJsonObject();
        assertEquals("5d41402abc4b2a76b9719d911017c592", RecordStore.str(share.getAsJsonObject("user"), "id"));
        assertEquals("100", RecordStore.str(share, "proportion"));
        // Only one share is saved, holding the whole 100.
        assertEquals(1, report.getAsJsonArray("allocationList").size());
        // Listed, it waits for its audit; its detail names its report and customer types.
        Activity detail = openReport();
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("待审核", "自然成交", "首次置业")));
    }

    @Test
    public void aDistributedDealTakesItsDistributorFromThePickerWithItsCommissionAndIsSaved() throws Exception {
        String distributor = AppStart.addDistributor(server, "宏达分销", null);
        // Seeds one more sale role, with the fields given, before the form is opened, so the role
        // pages can offer it.
        AppStart.seed(server, "om/saleRole", "{id:'e5d4c3b2a1f0e9d8c7b6a59483726103',isShow:'1',ssFieldFlag:'0',ssField:'0',ssPoint:'100'}");
        Activity form = AppStart.openDealReportForm();
        AppStart.fillTheDeal(form, "阳光花园");
        AppStart.pickLabel(form, R.id.llReportType, "分销成交");
        AppStart.nextPage(form, 1);
        // The distributor row is built only after page 1 is laid out for the distribution type, so
        // the test waits for it to exist and be shown.
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.frame(form);
            return form.findViewById(R.id.tvDistributorName) != null && form.findViewById(R.id.tvDistributorName).isShown();
        }));
        AppStart.tap(form.findViewById(R.id.tvDistributorName));
        Intent next = AppStart.nextScreen();
        // The target class is checked before the picker is opened, so a tap that leads elsewhere
        // fails here.
        assertEquals(SelectDistributorActivity.class.getName(), next.getComponent().getClassName());
        Activity picker = AppStart.open(next);
        assertTrue(AppStart.shows(picker, "宏达分销"));
        assertTrue(AppStart.clickRow(picker.getWindow().getDecorView(), "宏达分销"));
        // The picker closes once a distributor is picked, and the form gets that choice.
        assertTrue(AppStart.idleUntil(picker::isFinishing));
        // The number the distributor was given.
        assertEquals(RecordStore.str(server.store().get("oa/distributor", distributor), "distributorCode"), ((TextView) form.findViewById(R.id.tvDistributorCode)).getText().toString());
        assertTrue(((TextView) form.findViewById(R.id.tvDistributorCode)).getText().toString().startsWith("FX"));
        AppStart.tap(form.findViewById(R.id.tvNext));
        // Without the commission point the form stays on page 1 and shows the tip.
        assertEquals("请输入分销商结佣点位", ShadowToast.getTextOfLatestToast());
        type(form, R.id.etDistributorCommissionPoint, "1.5");
        type(form, R.id.etDistributorCommissionCount, "30000");
        AppStart.nextPage(form, 2);
        assertEquals("宏达分销", ((TextView) form.findViewById(R.id.tvDistributorName)).getText().toString());
        // The view's tag holds the distributor's id, and that id is what the saved report carries
        // as distributorId.
        assertEquals(distributor, form.findViewById(R.id.tvDistributorName).getTag());
        // The buyer's phone is named, and her pickers say what they ask for.
        assertTrue(AppStart.idleUntil(() -> form.findViewById(R.id.tvFromArea) != null));
        assertTrue(((TextView) form.findViewById(R.id.tvPhoneTitle)).getText().toString().startsWith("客户电话"));
        assertEquals("请选择来自区域", String.valueOf(((TextView) form.findViewById(R.id.tvFromArea)).getHint()));
        assertEquals("请选择客户来源", String.valueOf(((TextView) form.findViewById(R.id.tvCustomerFrom)).getHint()));
        AppStart.fillTheCustomer(form, "周女士", "13911110004");
        // Her 女 stands beside 男, in the colour of the picked one.
        assertTrue(AppStart.sideBySide(form.findViewById(R.id.tvBoy), form.findViewById(R.id.tvGirl)));
        // The picked option and the other one differ in colour.
        org.junit.Assert.assertNotEquals(((TextView) form.findViewById(R.id.tvBoy)).getCurrentTextColor(), ((TextView) form.findViewById(R.id.tvGirl)).getCurrentTextColor());
        AppStart.nextPage(form, 3);
        // The channel role is one the reporting user fills, with its whole share, once the type is picked.
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.frame(form);
            return form.findViewById(R.id.tvUser) != null && "王经理".equals(((TextView) form.findViewById(R.id.tvUser)).getText().toString());
        }));
        assertEquals("新房销售部", ((TextView) form.findViewById(R.id.tvDepartment)).getText().toString());
        AppStart.pickLabel(form, R.id.llRule, "按比例");
        AppStart.frame(form);
        AppStart.tap(form.findViewById(R.id.tvNext));
        // If the form never finishes, the latest toast becomes the failure message.
        assertTrue(ShadowToast.getTextOfLatestToast(), AppStart.idleUntil(form::isFinishing));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject report = server.store().all(REPORTS).get(0);
        assertEquals("1", RecordStore.str(report, "type"));
        JsonObject sale = report.getAsJsonArray("saleDealDistributorList").get(0).getAsJsonObject();
        assertEquals(distributor, RecordStore.str(sale, "distributorId"));
        // The commission typed on page 1, 30000, is saved as the distributor's pay money.
        assertEquals("30000", RecordStore.str(sale, "distributorPayMoney"));
        JsonObject share = report.getAsJsonArray("allocationList").get(0).getAsJsonObject();
        assertEquals("5d41402abc4b2a76b9719d911017c592", RecordStore.str(share.getAsJsonObject("user"), "id"));
    }

    @Test
    public void aWithdrawnReportIsEditedFromItsDetailAndHandedInAgain() throws Exception {
        AppStart.reportDeal("阳光花园");
        String id = RecordStore.str(server.store().all(REPORTS).get(0), "id");
        Activity submitted = openReport();
        // Withdrawing asks for confirmation in a dialog first; the detail closes once it is done.
        assertTrue(AppStart.clickText(submitted.getWindow().getDecorView(), "撤回"));
        assertTrue(AppStart.clickInDialog("是"));
        assertTrue(AppStart.idleUntil(submitted::isFinishing));
        Thread.sleep(1100);
        Activity detail = openReport();
        assertTrue(AppStart.shows(detail, "编辑"));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "编辑"));
        Intent next = AppStart.nextScreen();
        // Editing from the detail opens the same form class that creates reports.
        assertEquals(AddOhDealReportActivity.class.getName(), next.getComponent().getClassName());
        Activity form = AppStart.open(next);
        // The saved values come back only after the form has loaded them, so the test waits for
        // the house number before checking the other fields.
        assertTrue(AppStart.idleUntil(() -> "1栋101".equals(((TextView) form.findViewById(R.id.etHouseNum)).getText().toString())));
        // The form brings back what was saved, with its types.
        assertEquals("阳光花园", ((TextView) form.findViewById(R.id.tvProjectName)).getText().toString());
        assertEquals("自然成交", ((TextView) form.findViewById(R.id.tvReportType)).getText().toString());
        assertEquals("首次置业", ((TextView) form.findViewById(R.id.tvCustomerType)).getText().toString());
        type(form, R.id.etHouseSize, "120");
        AppStart.nextPage(form, 2);
        assertTrue(AppStart.shows(form, "周女士"));
        AppStart.nextPage(form, 3);
        AppStart.split(form, "置业顾问", "王经理", "100");
        // Of the roles on the split page, only the first is kept, with the whole share.
        AppStart.leaveTheLastRoleOut(form);
        AppStart.frame(form);
        AppStart.tap(form.findViewById(R.id.tvNext));
        assertTrue(AppStart.idleUntil(form::isFinishing));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Saving an edit changes the existing report and adds no second record.
        assertEquals(1, server.store().all(REPORTS).size());
        JsonObject report = server.store().get(REPORTS, id);
        assertEquals("120", RecordStore.str(report, "area"));
        assertEquals("2", RecordStore.str(report, "status"));
        // Handed in again, it waits for its approval.
        assertEquals(1, server.store().tasks(REPORTS, id, true).size());
    }

    @Test
    public void aDealWithoutItsTypeOrWithAnAreaOfThreeDecimalsIsRefused() throws Exception {
        Activity form = AppStart.openDealReportForm();
        // The pager is kept so the test can check the form never left its first page.
        android.support.v4.view.ViewPager pages = form.findViewById(R.id.viewPager);
        AppStart.tap(form.findViewById(R.id.tvNext));
        // The report type is checked first on a blank form.
        assertEquals("请选择报告类型", ShadowToast.getTextOfLatestToast());
        AppStart.fillTheDeal(form, "阳光花园");
        type(form, R.id.etHouseSize, "100.125");
        // Pending work from the typed area runs before the tap, so the check sees the new value.
        ShadowLooper.idleMainLooper();
        AppStart.tap(form.findViewById(R.id.tvNext));
        // An area with three decimals, 100.125, is refused, since only two are allowed.
        assertEquals("请输入正确的面积且仅能保留两位小数", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        assertEquals(0, pages.getCurrentItem());
        // A refused page sends nothing, so the store stays empty.
        assertTrue(server.store().all(REPORTS).isEmpty());
    }
}
