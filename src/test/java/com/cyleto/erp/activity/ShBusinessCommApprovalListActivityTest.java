package com.cyleto.erp.activity;

import android.app.Activity;

import com.cyleto.erp.AppStart;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J78: approving house requests from 我的审批's second-hand entries. */
@RunWith(RobolectricTestRunner.class)
public class ShBusinessCommApprovalListActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void agreedFocusApplicationMovesToTheHistory() throws Exception {
        // A colleague's focus application for a house, as the house's 聚焦 form submits it.
        JsonObject applicant = server.store().get("sys/user", "7d793037a0760186574b0282f2f435e7");
        JsonObject focus = server.store().save("oa/shHouseFocusApply", new JsonParser().parse("{remarks:'业主急售，价格有优势',"
                + "house:{id:'2c3d4e5f60718293a4b5c6d7e8f90123'}}").getAsJsonObject(), RecordStore.str(applicant, "id"));
        server.store().openTask("oa/shHouseFocusApply", focus, applicant);
        AppStart.logIn("13800000001", "123456");

        Activity list = AppStart.fromWaitApproval("房源聚焦");
        assertTrue(AppStart.shows(list, "阳光花园3栋1单元101"));
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains("李经纪"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "阳光花园3栋1单元101"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "业主急售，价格有优势"));
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).contains("SH0001"));
        AppStart.approve(detail, "同意", "同意聚焦");
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("审批成功", ShadowToast.getTextOfLatestToast());
        assertEquals(RecordStore.PASSED, RecordStore.str(server.store().get("oa/shHouseFocusApply", RecordStore.str(focus, "id")), "status"));
        assertTrue(AppStart.shows(list, "共计0条记录"));
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "审批历史"));
        assertTrue(AppStart.shows(list, "已同意"));
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains("李经纪"));
    }
}
