/*
 * Checks that a business trip stored straight into the backend, with an approval task opened on
 * it, shows in the trip request list by its date range. The row then opens a detail with its
 * status, remarks and travel companion, and an approval-progress dialog. Each test starts a fresh
 * backend and logs in before any screen is built, then stops the backend, so no record outlives a
 * test.
 */
package com.cyleto.erp.activity;

import android.app.Activity;

import com.cyleto.erp.AppStart;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

import static org.junit.Assert.assertTrue;

/** J71: a business trip the office entered for me, followed from 我的申请 → 出差申请. */
@RunWith(RobolectricTestRunner.class)
public class BusinessTripRequestListActivityTest {
    /**
     * Started anew for each test; the test both seeds its store and reads it back.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        // The login comes before any screen is built, so every screen in the test opens under this
        // account.
        AppStart.logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aTripOpensWithItsRouteAndApprovalSteps() throws Exception {
        // The trip is seeded as JSON with one leg in tripList whose dates match the outer start
        // and end; the list row is later found by those two dates joined with 至.
        JsonObject trip = AppStart.seed(server, "oa/travel", "{\"destination\": \"杭州\", \"number\": 3, \"startTime\": \"2027-01-04\", "
                + "\"endTime\": \"2027-01-06\", \"totalAmount\": \"1500\", \"remarks\": \"拜访开发商\", \"createBy\": {\"name\": \"王经理\"}, "
                + "\"peers\": {\"name\": \"李经纪\"}, \"tripList\": [{\"destination\": \"杭州\", \"startTime\": \"2027-01-04\", \"endTime\": \"2027-01-06\", "
                + "\"goVehicleLabel\": \"高铁\", \"backVehicleLabel\": \"高铁\"}]}");
        // The 审批中 status and the progress steps asserted on the detail rest on this open approval
        // task for the given user.
        server.store().openTask("oa/travel", trip, server.store().get("sys/user", "5d41402abc4b2a76b9719d911017c592"));
        Activity list = Robolectric.buildActivity(BusinessTripRequestListActivity.class).setup().get();
        assertTrue(AppStart.shows(list, "2027-01-04至2027-01-06"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "2027-01-04至2027-01-06"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "审批中"));
        assertTrue(AppStart.shows(detail, "拜访开发商"));
        assertTrue(AppStart.shows(detail, "李经纪"));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "进度"));
        // The progress dialog is the latest dialog shown, and its text is polled until an approval
        // step appears in it.
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("审批")));
    }
}
