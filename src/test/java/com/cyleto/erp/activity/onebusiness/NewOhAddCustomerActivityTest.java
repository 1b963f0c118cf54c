/*
 * Tests the new-house customer form, reached from the customer list's add button once the list is
 * switched to 一手客户, against a fresh backend. setUp builds the switched list and opens the form,
 * storing both in fields, so each test starts on an empty form. fill types a name, picks 女,
 * chooses 来电 in the source dialog, marks 不符合, types a phone and taps confirm. The tests then read
 * the toast and look up the saved customer by name in the store. The cases cover a plain save, an
 * office setting that adds project and visit date, and a phone number another customer already
 * holds.
 */
package com.cyleto.erp.activity.onebusiness;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.cyleto.erp.activity.cusmtor.newcustomer.CustomerListActivity;
import com.cyleto.erp.view.SelectLabelDialog;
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
import static org.junit.Assert.assertTrue;

/** J21: adding a new-house customer from the customer list's new-house kind. */
@RunWith(RobolectricTestRunner.class)
public class NewOhAddCustomerActivityTest {
    private BackendServer server;
    /**
     * Set by openForm; a second openForm replaces it with a new form.
     */
    private Activity form;
    private CustomerListActivity list;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
        // The form is opened from this list, so the list must be built first.
        list = newHouseList();
        openForm();
    }

    /** The customer list switched by its kind drop-down to the new-house customers. */
    private static CustomerListActivity newHouseList() throws Exception {
        CustomerListActivity list = Robolectric.buildActivity(CustomerListActivity.class).setup().get();
        AppStart.tap(list.findViewById(R.id.zhuangtaiLi));
        ShadowLooper.idleMainLooper();
        ListView kinds = list.findViewById(R.id.tiaojianlist);
        // The kind options may not be laid out yet, so the tap on 一手客户 is retried.
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(kinds, "一手客户")));
        ShadowLooper.idleMainLooper();
        return list;
    }

    /** The add button of the list, now for new-house customers. */
    private void openForm() throws Exception {
        // fenzu opens the add form here; the next intent's target is checked before it is opened.
        AppStart.tap(list.findViewById(R.id.fenzu));
        Intent next = AppStart.nextScreen();
        assertEquals(NewOhAddCustomerActivity.class.getName(), next.getComponent().getClassName());
        form = AppStart.open(next);
    }

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    private void fill(String name, String phone) throws Exception {
        // Waits until the 不符合 option is laid out, which shows the form's options have loaded.
        assertTrue(AppStart.idleUntil(() -> AppStart.findText(form.findViewById(R.id.stlHasTally), "不符合") != null));
        ((EditText) form.findViewById(R.id.etCustomerName)).setText(name);
        AppStart.tap(form.findViewById(R.id.tvGirl));
        // 男 and 女 stand in one row, the picked one in its own colour.
        assertTrue(AppStart.sideBySide(form.findViewById(R.id.tvBoy), form.findViewById(R.id.tvGirl)));
        // The picked option's text colour must differ from the other's.
        org.junit.Assert.assertNotEquals(((android.widget.TextView) form.findViewById(R.id.tvBoy)).getCurrentTextColor(), ((android.widget.TextView) form.findViewById(R.id.tvGirl)).getCurrentTextColor());
        ShadowLooper.idleMainLooper();
        AppStart.tap(form.findViewById(R.id.tvCustomerFrom));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SelectLabelDialog);
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(dialog.getWindow().getDecorView(), "来电")));
        ShadowLooper.idleMainLooper();
        // Picking 来电 may close the dialog itself; its confirm is tapped only if it is still
        // showing.
        if (dialog.isShowing()) {
            AppStart.tap(dialog.findViewById(R.id.tvConfirm));
            ShadowLooper.idleMainLooper();
        }
        assertTrue(AppStart.clickText(form.findViewById(R.id.stlHasTally), "不符合"));
        ((EditText) form.findViewById(R.id.etPhone)).setText(phone);
        ShadowLooper.idleMainLooper();
        // Confirm is tapped without waiting for any result; callers check the outcome.
        AppStart.tap(form.findViewById(R.id.tvConfirm));
    }

    /**
     * Scans all saved customers and returns the first one with the name, or null if none matches,
     * which the duplicate test relies on.
     */
    private JsonObject saved(String name) {
        for (JsonObject c : server.store().all("oa/saleCustomer")) {
            if (name.equals(RecordStore.str(c, "name"))) {
                return c;
            }
        }
        return null;
    }

    @Test
    public void savedCustomerIsTheUsersWithItsPhone() throws Exception {
        // Class B is chosen before fill, and the row and detail later show it as B类.
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(form.findViewById(R.id.stlCustomerType), "B")));
        fill("冯女士", "13933334444");
        assertTrue(AppStart.idleUntil(form::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject customer = saved("冯女士");
        // The stored sex and source are codes, not the labels picked on the form.
        assertEquals("2", RecordStore.str(customer, "sex"));
        assertEquals("2", RecordStore.str(customer, "source"));
        assertEquals("13933334444", RecordStore.str(customer, "phone"));
        // The agent is set by the app rather than the form, and the detail later shows 王经理 for it.
        assertEquals("5d41402abc4b2a76b9719d911017c592", RecordStore.str(customer.getAsJsonObject("agent"), "id"));
        // The list opened again holds the customer, and its row opens the detail with what was typed.
        CustomerListActivity again = newHouseList();
        ListView rows = again.findViewById(R.id.XListView);
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(rows, "冯女士")));
        // Its row and its detail show the class picked.
        assertTrue(AppStart.texts(rows).contains("B类"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "(女士)"));
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("来电", "王经理", "B类")));
    }

    @Test
    public void aCompanyThatAsksForTheVisitGetsTheProjectAndVisitDateWithTheCustomer() throws Exception {
        // The seeded office turns on saleCustomerIsContainProVisitInfo, which adds the project and
        // visit date to the form.
        AppStart.seed(server, "sys/office", "{id:'a1b2c3d4e5f60718293a4b5c6d7e8f90',saleCustomerIsContainProVisitInfo:'1'}");
        // The project, added from 新房项目.
        AppStart.addProject("江景一号", "0.5");
        // The first saleUnit record is taken as the project just added.
        String project = RecordStore.str(server.store().all("om/saleUnit").get(0), "id");
        Thread.sleep(1100);
        // The form is opened again so it reads the office setting, which was seeded after setUp
        // opened the first form.
        openForm();
        View projectName = form.findViewById(R.id.tvProjectName);
        assertTrue(AppStart.idleUntil(projectName::isShown));
        // Without the project the customer is not sent.
        fill("冯女士", "13933334444");
        // While no project is chosen, the confirm inside fill is refused with this prompt.
        assertEquals("请选择项目名称", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        AppStart.tap(projectName);
        Activity projects = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(projects, "江景一号"));
        assertTrue(AppStart.clickRow(projects.getWindow().getDecorView(), "江景一号"));
        assertTrue(AppStart.idleUntil(projects::isFinishing));
        ShadowLooper.idleMainLooper();
        AppStart.tap(form.findViewById(R.id.tvAccessDate));
        ShadowLooper.idleMainLooper();
        // The date dialog's select button takes the date it offers; the stored date is then looked
        // for on the detail.
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select));
        ShadowLooper.idleMainLooper();
        AppStart.tap(form.findViewById(R.id.tvConfirm));
        assertTrue(AppStart.idleUntil(form::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject customer = saved("冯女士");
        // The customer's nested saleUnit must carry the picked project's id.
        assertEquals(project, RecordStore.str(customer.getAsJsonObject("saleUnit"), "id"));
        String visited = RecordStore.str(customer, "visitDate");
        assertTrue(!visited.isEmpty());
        // Its detail, opened from the list, shows the project and the visit date.
        ListView rows = newHouseList().findViewById(R.id.XListView);
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(rows, "冯女士")));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "江景一号"));
        assertTrue(AppStart.shows(detail, visited));
    }

    @Test
    public void aNumberAnotherCustomerHoldsIsRefused() throws Exception {
        fill("冯女士", "13911110004");
        // The refusal toast is polled because it follows the server's answer, and no customer with
        // the name may be saved.
        assertTrue(AppStart.idleUntil(() -> "13911110004已是客户，不能重复录入".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(null, saved("冯女士"));
    }
}
