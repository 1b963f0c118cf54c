/*
 * Robolectric tests of registering a site visit and editing it, each run against a backend stub
 * that setUp starts and logs into and tearDown stops. openAddFromList opens the visitor list and
 * follows its add button to the form, keeping the list in a field for a later check. register()
 * creates a project, a customer and a distributor through their own forms, picks each in the add
 * form, types the viewer fields and commits. The tests then read the saved record straight from
 * the server's store under VISITS, and check what the list, the detail and the edit form show.
 */
package com.cyleto.erp.activity.cfd.visitor;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J38: registering a site visit from the visitor list, and editing one from its detail. */
@RunWith(RobolectricTestRunner.class)
public class AddVisitorActivityTest {
    /**
     * Store collection the tests read back; register() leaves one record here, which is why the
     * tests can index get(0).
     */
    private static final String VISITS = "oa/visitRegistration";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Set only by openAddFromList and null before it runs; kept so the first test can check that
     * the same list screen shows the visit once the form has finished.
     */
    private VisitorListActivity list;

    private Activity openAddFromList() throws Exception {
        list = Robolectric.buildActivity(VisitorListActivity.class).setup().get();
        // The add button shows on the 来访登记 tab only.
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "来访登记"));
        // The tab switch may not show the button at once, so this polls, drawing a frame of the
        // list each time so that isShown reflects the laid-out views.
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.frame(list);
            return list.findViewById(R.id.ivAdd).isShown();
        }));
        AppStart.tap(list.findViewById(R.id.ivAdd));
        Intent next = AppStart.nextScreen();
        // The target is checked before the screen is opened, so a wrong destination fails here
        // rather than later on a missing view.
        assertEquals(AddVisitorActivity.class.getName(), next.getComponent().getClassName());
        return AppStart.open(next);
    }

    /**
     * Sets the text directly, with no keyboard involved; the cast throws if the id names a view
     * that is not an EditText.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Registers, from the visitor list's add button, the visit of 赵客户 to 阳光花园 brought by 宏达分销's 李带看, each made
     * through its own form first.
     */
    private void register() throws Exception {
        AppStart.addProject("阳光花园", "100");
        AppStart.addSaleCustomer("赵客户", "13900000001");
        AppStart.addDistributor(server, "宏达分销", null);
        Activity add = openAddFromList();
        // Each picker follows the same steps: tap the row, open the next screen, check the entry
        // is listed, click it, then wait until the form's field reads the picked name.
        AppStart.tap(add.findViewById(R.id.projectLiner));
        Activity projects = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(projects, "阳光花园"));
        assertTrue(AppStart.clickRow(projects.getWindow().getDecorView(), "阳光花园"));
        assertTrue(AppStart.idleUntil(() -> "阳光花园".equals(((TextView) add.findViewById(R.id.projectName)).getText().toString())));
        AppStart.tap(add.findViewById(R.id.chose));
        Activity customers = AppStart.open(AppStart.nextScreen());
        // Customer rows read "name (phone)", while the form's field then holds the name alone.
        assertTrue(AppStart.shows(customers, "赵客户 (13900000001)"));
        assertTrue(AppStart.clickRow(customers.getWindow().getDecorView(), "赵客户 (13900000001)"));
        assertTrue(AppStart.idleUntil(() -> "赵客户".equals(((TextView) add.findViewById(R.id.customerName)).getText().toString())));
        AppStart.tap(add.findViewById(R.id.distorLiner));
        Activity distributors = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(distributors, "宏达分销"));
        assertTrue(AppStart.clickRow(distributors.getWindow().getDecorView(), "宏达分销"));
        assertTrue(AppStart.idleUntil(() -> "宏达分销".equals(((TextView) add.findViewById(R.id.distorName)).getText().toString())));
        // No blank band between the customer's 选择 and the distributor's row.
        AppStart.frame(add);
        // Equal edges mean no gap at all between the two views; a margin or a hidden spacer would
        // make them differ.
        assertEquals(add.findViewById(R.id.chose).getBottom(), add.findViewById(R.id.distorLiner).getTop());
        type(add, R.id.viewManName, "李带看");
        type(add, R.id.viewManBrand, "链家");
        type(add, R.id.viewManTel, "13900001111");
        type(add, R.id.remakes, "周末来访");
        // The phone typed has 11 digits, so it passes the length check; the form finishing is the
        // sign that the visit was saved.
        AppStart.tap(add.findViewById(R.id.commit));
        assertTrue(AppStart.idleUntil(add::isFinishing));
    }

    @Test
    public void registeringAVisitSavesItWithTheTypedValuesAndShowsItInTheListAndItsDetail() throws Exception {
        register();
        List<JsonObject> visits = server.store().all(VISITS);
        assertEquals(1, visits.size());
        assertEquals("李带看", RecordStore.str(visits.get(0), "lookName"));
        assertEquals("链家", RecordStore.str(visits.get(0), "lookGroup"));
        assertEquals("13900001111", RecordStore.str(visits.get(0), "lookPhone"));
        assertEquals("周末来访", RecordStore.str(visits.get(0), "remarks"));
        // The list the form came from shows the visit under 来访登记 with its customer and project.
        assertTrue(AppStart.clickText(list.findViewById(R.id.magicIndicator), "来访登记"));
        assertTrue(AppStart.shows(list, "阳光花园"));
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains("赵客户"));
        // Its detail names the distributor picked, and the customer's 来自区域 the form took from her number.
        assertTrue(AppStart.clickRow(list.projectVisitorFragment.getView(), "赵客户"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        // The detail puts a leading space before the distributor's name, so the comparison
        // includes it.
        assertTrue(AppStart.idleUntil(() -> " 宏达分销".equals(((TextView) detail.findViewById(R.id.company)).getText().toString())));
        assertEquals("杭州", ((TextView) detail.findViewById(R.id.laiziquyu)).getText().toString());
    }

    @Test
    public void aPhoneWithoutElevenDigitsIsRefused() throws Exception {
        Activity add = openAddFromList();
        type(add, R.id.viewManName, "李带看");
        // Ten digits, one short: a toast appears, nothing is stored, and the form stays open.
        type(add, R.id.viewManTel, "1390000111");
        AppStart.tap(add.findViewById(R.id.commit));
        assertEquals("请输入11位电话号码", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().all(VISITS).isEmpty());
        assertFalse(add.isFinishing());
    }

    @Test
    public void editingFromTheDetailUpdatesTheSameRecord() throws Exception {
        // The project dictionary (the administrator's) places 阳光花园 in 朝阳区, which the project form takes.
        AppStart.seed(server, "om/saleUnitDict", "{name:'阳光花园',ascriptionArea:'朝阳区'}");
        register();
        // Id of the only record; it opens the detail in update mode and later fetches the same
        // record to check the edit.
        String id = RecordStore.str(server.store().all(VISITS).get(0), "id");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VisitorDetailActivity.class);
        intent.putExtra("id", id);
        // The update flag is passed as the string "true", not as a boolean extra.
        intent.putExtra("isupdate", "true");
        Activity detail = AppStart.open(intent);
        final TextView man = detail.findViewById(R.id.viewman);
        assertTrue(AppStart.idleUntil(() -> man.getText().toString().contains("李带看")));
        // after gives the text that follows a label, with its leading space.
        assertEquals(" 赵客户", AppStart.after(detail.getWindow().getDecorView(), "客户姓名："));
        assertEquals(" 李带看", AppStart.after(detail.getWindow().getDecorView(), "带看人："));
        // register() never picks a date, so the detail is expected to show today's date in the
        // yyyy-MM-dd form that LocalDate prints.
        assertEquals(" " + java.time.LocalDate.now(), AppStart.after(detail.getWindow().getDecorView(), "来访日期："));
        // No blank band between the distributor's row and the viewer's.
        AppStart.frame(detail);
        // The row containers are compared rather than the text views, because the gap would lie
        // between the rows.
        assertEquals(((android.view.View) detail.findViewById(R.id.company).getParent()).getBottom(), ((android.view.View) man.getParent()).getTop());
        // Nor above 编辑: it stands right under the remark's row.
        assertEquals(((android.view.View) detail.findViewById(R.id.remake).getParent()).getBottom(), detail.findViewById(R.id.update).getTop());

        AppStart.tap(detail.findViewById(R.id.update));
        Intent next = AppStart.nextScreen();
        assertEquals(AddVisitorActivity.class.getName(), next.getComponent().getClassName());
        Activity edit = AppStart.open(next);
        assertEquals("李带看", ((EditText) edit.findViewById(R.id.viewManName)).getText().toString());
        // The area comes from the seeded dictionary entry for the project, carried into the edit
        // form.
        assertEquals("朝阳区", ((TextView) edit.findViewById(R.id.projectArea)).getText().toString());
        type(edit, R.id.remakes, "二次来访");
        AppStart.tap(edit.findViewById(R.id.commit));
        assertTrue(AppStart.idleUntil(edit::isFinishing));
        // The count stays at one, so committing the edit updated the existing record instead of
        // adding a new one.
        assertEquals(1, server.store().all(VISITS).size());
        assertEquals("二次来访", RecordStore.str(server.store().get(VISITS, id), "remarks"));
        assertEquals("李带看", RecordStore.str(server.store().get(VISITS, id), "lookName"));
    }
}
