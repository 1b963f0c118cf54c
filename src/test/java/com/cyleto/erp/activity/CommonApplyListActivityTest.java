/*
 * Walks one custom-form application through its life as seen by its applicant: it is filed through
 * CommonApplyActivityTest's goods form, opened from its list, withdrawn, and then deleted. After
 * each step the test checks the screen's toast and the record in the backend's store. The list
 * screen comes from that filing helper as an ActivityController and is kept for the whole test, so
 * it can be paused and resumed to show each new status.
 */
package com.cyleto.erp.activity;

import android.app.Activity;

import com.cyleto.erp.AppStart;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J71: tracking my custom-form application from its list, withdrawing and deleting it. */
@RunWith(RobolectricTestRunner.class)
public class CommonApplyListActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh backend, so the store's first sys/stateMachineData record below
        // can only be the application this test files.
        server = AppStart.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void withdrawnApplicationShowsWithdrawn() throws Exception {
        AppStart.logIn("13800000001", "123456");
        ActivityController<CommonApplyListActivity> listScreen = CommonApplyActivityTest.applyForGoods("打印纸");
        // The record is read now for its id and sn; later status checks fetch it again from the
        // store rather than trusting this copy.
        JsonObject apply = server.store().all("sys/stateMachineData").get(0);
        // Pausing and resuming brings the list back to the foreground, as after returning from the
        // form, before it is expected to show the new application as 审批中.
        listScreen.pause().resume();
        Activity list = listScreen.get();
        assertTrue(AppStart.shows(list, "审批中"));
        // The user taps the row's status: the row's middle holds its nested list of fields, whose rows take the touch.
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "审批中"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, RecordStore.str(apply, "sn")));
        assertTrue(AppStart.shows(detail, "打印纸"));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "撤销"));
        assertTrue(AppStart.clickInDialog("撤销"));
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("撤销成功!", ShadowToast.getTextOfLatestToast());
        // Withdrawal is confirmed on the server side too, not only by the toast: the stored status
        // must be RecordStore.CANCELLED.
        assertEquals(RecordStore.CANCELLED, RecordStore.str(server.store().get("sys/stateMachineData", RecordStore.str(apply, "id")), "status"));

        // The same pause/resume cycle as after filing, so the list shows the withdrawn status 已撤销.
        listScreen.pause().resume();
        assertTrue(AppStart.shows(list, "已撤销"));

        // Withdrawn, the applicant may delete it.
        Thread.sleep(1100);
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "已撤销"));
        Activity withdrawn = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(withdrawn, "删除"));
        assertTrue(AppStart.clickText(withdrawn.getWindow().getDecorView(), "删除"));
        assertTrue(AppStart.clickInDialog("删除"));
        assertTrue(AppStart.idleUntil(withdrawn::isFinishing));
        assertEquals("删除成功!", ShadowToast.getTextOfLatestToast());
        // Deleting the only application leaves the collection empty, which shows the record was
        // removed and not just marked.
        assertTrue(server.store().all("sys/stateMachineData").isEmpty());
    }
}
