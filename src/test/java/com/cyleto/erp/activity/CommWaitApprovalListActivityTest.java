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

/** J79, J80: approving workflow items from 我的审批's lists. */
@RunWith(RobolectricTestRunner.class)
public class CommWaitApprovalListActivityTest {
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
    public void agreedPaymentMovesToTheHistory() throws Exception {
        // A colleague's payment as its form (J68) submits it.
        JsonObject applicant = server.store().get("sys/user", "7d793037a0760186574b0282f2f435e7");
        JsonObject payment = server.store().save("oa/paymentApply", new JsonParser().parse("{totleAmount:'300',accountType:'1',type:'2',"
                + "payeeName:'文具店',accountInformation:'13800000001',reason:'购买文具',appliDate:'2026-12-14 10:00:00'}").getAsJsonObject(), RecordStore.str(applicant, "id"));
        server.store().openTask("oa/paymentApply", payment, applicant);
        AppStart.logIn("13800000001", "123456");

        Activity list = AppStart.fromWaitApproval("付款审批");
        assertTrue(AppStart.shows(list, "300元(公账转账)"));
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains("李经纪"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "300元(公账转账)"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "文具店"));
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).contains("购买文具"));
        AppStart.approve(detail, "同意", "同意付款");
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(RecordStore.PASSED, RecordStore.str(server.store().get("oa/paymentApply", RecordStore.str(payment, "id")), "status"));
        assertTrue(AppStart.shows(list, "共计0条记录"));
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "审批历史"));
        assertTrue(AppStart.shows(list, "已同意"));
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains("李经纪"));
    }

    @Test
    public void rejectedPriceChangeShowsRejectedInTheHistory() throws Exception {
        // A colleague's price change of a house, as the house's price change form saves it.
        JsonObject applicant = server.store().get("sys/user", "7d793037a0760186574b0282f2f435e7");
        JsonObject change = server.store().save("oa/housePriceChange", new JsonParser().parse("{shHouse:{id:'2c3d4e5f60718293a4b5c6d7e8f90123',"
                + "sn:'SH0001',sourceName:'阳光花园3栋1单元101'},originalTotlePrice:'320',originalUnitPrice:'3.6',totlePrice:'330',unitPrice:'3.71'}")
                .getAsJsonObject(), RecordStore.str(applicant, "id"));
        server.store().openTask("oa/housePriceChange", change, applicant);
        AppStart.logIn("13800000001", "123456");

        Activity list = AppStart.fromWaitApproval("房价变更");
        assertTrue(AppStart.shows(list, "阳光花园3栋1单元101"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "阳光花园3栋1单元101"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "330万元/套"));
        AppStart.approve(detail, "驳回", "价格偏高");
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(RecordStore.REJECTED, RecordStore.str(server.store().get("oa/housePriceChange", RecordStore.str(change, "id")), "status"));
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "审批历史"));
        assertTrue(AppStart.shows(list, "已驳回"));
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains("李经纪"));
    }
}
