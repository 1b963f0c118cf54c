package com.cyleto.erp.activity;

import android.app.Activity;
import android.content.Intent;

import com.cyleto.erp.AppStart;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
        server = AppStart.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void withdrawnApplicationShowsWithdrawn() throws Exception {
        AppStart.logIn("13800000001", "123456");
        JsonObject applicant = server.store().get("sys/user", "5d41402abc4b2a76b9719d911017c592");
        JsonObject apply = AppStart.seed(server, "sys/stateMachineData", "{commonProId:'c0ffee00c0ffee00c0ffee00c0ffee01',sn:'TY20261215001',"
                + "updateBy:{name:'" + RecordStore.str(applicant, "name") + "'},list:[{content:'物品',value:'打印纸',type:'0'}],mobileViewJson:'物品：打印纸'}");
        server.store().openTask("sys/stateMachineData", apply, applicant);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonApplyListActivity.class)
                .putExtra("commonProId", "c0ffee00c0ffee00c0ffee00c0ffee01").putExtra("title", "物品领用");
        ActivityController<CommonApplyListActivity> listScreen = Robolectric.buildActivity(CommonApplyListActivity.class, intent).setup();
        Activity list = listScreen.get();
        assertTrue(AppStart.shows(list, "审批中"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "审批中"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "TY20261215001"));
        assertTrue(AppStart.shows(detail, "打印纸"));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "撤销"));
        assertTrue(AppStart.clickInDialog("撤销"));
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("撤销成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(RecordStore.CANCELLED, RecordStore.str(server.store().get("sys/stateMachineData", RecordStore.str(apply, "id")), "status"));

        listScreen.pause().resume();
        assertTrue(AppStart.shows(list, "已撤销"));

        // Withdrawn, the applicant may delete it.
        Thread.sleep(1100);
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "已撤销"));
        Activity withdrawn = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(withdrawn, "删除"));
        assertTrue(AppStart.clickText(withdrawn.getWindow().getDecorView(), "删除"));
        assertTrue(AppStart.clickInDialog("删除"));
        assertTrue(AppStart.idleUntil(withdrawn::isFinishing));
        assertEquals("删除成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().all("sys/stateMachineData").isEmpty());
    }
}
