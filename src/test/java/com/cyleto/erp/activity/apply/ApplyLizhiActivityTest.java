/*
 * Tests the resignation form, reached as the app reaches it: an ApplyListActivity opened for the
 * resignation kind, whose 发起 starts the form. setUp runs before each test with a fresh backend and
 * the first account logged in, and leaves the empty form open. One test fills and submits the
 * form, then checks the stored record and the list after it is told the result. The other submits
 * the form empty and checks that it is refused.
 */
package com.cyleto.erp.activity.apply;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;
import com.google.gson.JsonObject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J64: applying to resign from 我的申请 → 离职申请 → 发起; the request then shows in the list. */
@RunWith(RobolectricTestRunner.class)
public class ApplyLizhiActivityTest {
    private BackendServer server;
    private Activity applyList;
    private Intent request;
    private Activity form;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
        // typeStr and typeUrl choose which kind of application the list shows and loads.
        Intent list = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ApplyListActivity.class)
                .putExtra("typeStr", "离职申请").putExtra("typeUrl", "oa_desert");
        applyList = Robolectric.buildActivity(ApplyListActivity.class, list).setup().get();
        assertTrue(AppStart.clickText(applyList.getWindow().getDecorView(), "发起"));
        request = AppStart.nextScreen();
        // The check confirms that 发起 on this kind starts the resignation form.
        assertEquals(ApplyLizhiActivity.class.getName(), request.getComponent().getClassName());
        form = AppStart.open(request);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void submitsTheResignationDateAndReason() throws Exception {
        // The applicant's name is already filled in from the logged-in account.
        assertEquals("王经理", ((TextView) form.findViewById(R.id.tv_name)).getText().toString());
        // Back and title stand in one bar.
        assertTrue(AppStart.sideBySide(form.findViewById(R.id.back), form.findViewById(R.id.title)));
        // The date picker writes the chosen day into the field.
        ((TextView) form.findViewById(R.id.tv_xuanze_date)).setText("2027-01-31");
        ((EditText) form.findViewById(R.id.ed_yuanyin)).setText("回老家发展");
        assertEquals("回老家发展", AppStart.after(form.getWindow().getDecorView(), "离职原因"));
        AppStart.tap(form.findViewById(R.id.tijiao));
        assertTrue(AppStart.idleUntil(form::isFinishing));
        List<JsonObject> saved = server.store().all("oa/desert");
        assertEquals(1, saved.size());
        // The chosen day is stored with a midnight time added after it.
        assertEquals("2027-01-31 00:00:00", saved.get(0).get("planDate").getAsString());
        assertEquals("回老家发展", saved.get(0).get("reason").getAsString());
        // Handing the form's result to the list triggers the reload that the count below waits
        // for.
        shadowOf(applyList).receiveResult(request, shadowOf(form).getResultCode(), null);
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(applyList.getWindow().getDecorView()).contains("共1条申请记录")));
    }

    @Test
    public void refusesWithoutADate() throws Exception {
        AppStart.tap(form.findViewById(R.id.tijiao));
        // Without a date the form shows a toast, stays open and stores nothing.
        assertEquals("请选择离职时间", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertTrue(server.store().all("oa/desert").isEmpty());
    }
}
