/*
 * Robolectric tests of the company project form, each run against its own backend started in setUp
 * and stopped in tearDown, with a user logged in first. Each test drives the screens through the
 * AppStart helpers, then reads what reached the server from its record store under the project
 * path. The three cases cover a project saved with a bound role and then reopened for editing, a
 * dictionary name that fills and locks the form's fields, and a form that is refused and never
 * saved.
 */
package com.cyleto.erp.activity;

import android.app.Activity;
import android.widget.EditText;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J33: a company project (sale unit) added from the project list, with its bound roles. */
@RunWith(RobolectricTestRunner.class)
public class AddOhCompanyProjectActivityTest {
    /**
     * Store path the saved projects are read from; the tests take the first record under it with
     * get(0).
     */
    private static final String PROJECTS = "om/saleUnit";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // The backend comes up before the login, so every screen opened later in the test talks to
        // this server and its store.
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        // Stopping the server after each test lets the next setUp start a new one.
        server.stop();
    }

    /** Work tab → 新房项目 → 数据 → add; gives the form once its header row is laid out. */
    private Activity openForm() throws Exception {
        return AppStart.openProjectForm();
    }

    private static void pick(Activity form, int view, String label) throws Exception {
        AppStart.pickLabel(form, view, label);
    }

    /** The role rows are below the project's fields: the list is swiped up to them. */
    private static void swipeToTheRoles(Activity form) throws Exception {
        android.support.v7.widget.RecyclerView rows = form.findViewById(R.id.recyclerView);
        // A RecyclerView only creates views for rows it has scrolled into place, so findViewById
        // stays null until the role row is bound; each try draws a frame, scrolls 100 px down and
        // checks again, and the assert fails the test if the row never appears.
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.frame(form);
            rows.scrollBy(0, 100);
            return form.findViewById(R.id.tvUser) != null;
        }));
    }

    @Test
    public void aProjectIsAddedWithARoleAndListed() throws Exception {
        // The limit given here, 0.5, is expected back as the first bound role's pointLimit.
        AppStart.addProject("星河湾", "0.5");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = server.store().all(PROJECTS).get(0);
        assertEquals("星河湾", RecordStore.str(saved, "name"));
        // The status is compared as the stored text, not as a number.
        assertEquals("1", RecordStore.str(saved, "initiateStatus"));
        JsonObject role = saved.getAsJsonArray("bindRoleAndPointList").get(0).getAsJsonObject();
        assertEquals("e5d4c3b2a1f0e9d8c7b6a59483726101", RecordStore.str(role, "roleId"));
        assertEquals("0.5", RecordStore.str(role, "pointLimit"));
        // Listed under 数据 with its status; opened, it is the user's company's, to edit.
        Activity list = AppStart.open(AppStart.fromWork("新房项目"));
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "数据"));
        android.view.ViewGroup pager = list.findViewById(R.id.viewPager);
        // The pager may have no current page until it is laid out, so the null check comes before
        // the text lookup, and each try draws a frame first.
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.frame(list);
            return AppStart.currentPage(pager) != null && AppStart.texts(AppStart.currentPage(pager)).contains("在售");
        }));
        assertTrue(AppStart.clickRow(AppStart.currentPage(pager), "星河湾"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "编辑"));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "编辑"));
        Activity form = AppStart.open(AppStart.nextScreen());
        // The edit form fills its name field only after it has loaded the project, so the test
        // waits for that value before it reads the status field.
        assertTrue(AppStart.idleUntil(() -> "星河湾".equals(((EditText) form.findViewById(R.id.etProject)).getText().toString())));
        assertEquals("在售", ((android.widget.TextView) form.findViewById(R.id.tvProjectStatus)).getText().toString());
    }

    @Test
    public void aNameFromTheProjectDictionaryTakesItsFields() throws Exception {
        // The seeded dictionary entry's id is kept so the saved project's saleUnitDict link can be
        // compared with it.
        String dict = RecordStore.str(AppStart.seed(server, "om/saleUnitDict", "{name:'阳光花园',developer:'阳光地产',ascriptionArea:'朝阳区'}"), "id");
        Activity form = openForm();
        ((EditText) form.findViewById(R.id.etProject)).setText("阳光花园");
        // Typing a name that is in the dictionary fills the developer from it; the wait covers the
        // time the lookup needs.
        assertTrue(AppStart.idleUntil(() -> "阳光地产".equals(((EditText) form.findViewById(R.id.etDeveloper)).getText().toString())));
        assertEquals("朝阳区", ((android.widget.TextView) form.findViewById(R.id.tvArea)).getText().toString());
        // The developer field is locked once the dictionary supplies it.
        assertFalse(form.findViewById(R.id.etDeveloper).isEnabled());
        pick(form, R.id.tvProjectStatus, "在售");
        AppStart.tap(form.findViewById(R.id.tvSubmit));
        // A finishing form is taken as the sign that the submit went through.
        assertTrue(AppStart.idleUntil(form::isFinishing));
        JsonObject saved = server.store().all(PROJECTS).get(0);
        assertEquals(dict, RecordStore.str(saved.getAsJsonObject("saleUnitDict"), "id"));
        assertEquals("阳光地产", RecordStore.str(saved, "developer"));
    }

    @Test
    public void aProjectWithoutANameOrARoleWithoutItsLimitIsRefused() throws Exception {
        Activity form = openForm();
        // The name is checked first: a blank form is refused with the name tip before any other
        // field is looked at.
        AppStart.tap(form.findViewById(R.id.tvSubmit));
        assertEquals("请输入项目名称", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.etProject)).setText("星河湾");
        pick(form, R.id.tvProjectStatus, "在售");
        swipeToTheRoles(form);
        pick(form, R.id.tvUser, "置业顾问");
        AppStart.tap(form.findViewById(R.id.tvSubmit));
        // With a role picked but no limit set, the submit is refused with the limit tip.
        assertEquals("请选择分成上限", ShadowToast.getTextOfLatestToast());
        // Pending main-looper work runs first, so a finish posted by the tap would show up in the
        // check below.
        ShadowLooper.idleMainLooper();
        assertFalse(form.isFinishing());
        assertTrue(server.store().all(PROJECTS).isEmpty());
    }
}
