package com.cyleto.erp.activity;

import android.app.Activity;
import android.view.View;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J49: signing the three-party contract again from the signing to-dos. */
@RunWith(RobolectricTestRunner.class)
public class NewSignThirdContractActivityTest {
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

    @Test
    public void contractToDoOpensTheContractFilledFromTheDealReport() throws Exception {
        AppStart.seed(server, "oa/shEarnest", "{processInstanceId:'p9', procInsId:'p9'}");
        JsonObject report = AppStart.seed(server, "oa/shDealReport", "{processInstanceId:'p9', procInsId:'p9', houseName:'阳光花园9-909', contractSn:'HT909',"
                + " dealType:'1', dealUser:{name:'李经纪'}, house:{id:'h9'}, buName:'赵买方', laName:'钱卖方', laDocumentType:'2', laDocumentTypeLabel:'身份证', buDocumentType:'2', buDocumentTypeLabel:'身份证'}");
        AppStart.seed(server, "act/task", "{startUserId:'5d41402abc4b2a76b9719d911017c592', house:{sourceName:'阳光花园9-909', sn:'S9'},"
                + " businessType:'4', status:'third_contract_form_again', statusLabel:'待办', processInstanceId:'p9', taskId:'t9'}");
        Activity list = Robolectric.buildActivity(SignManagerActivity.class).setup().get();
        assertTrue(AppStart.shows(list, "重新签署"));
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "重新签署"));
        assertTrue(AppStart.clickInDialog("确定"));
        Activity screen = AppStart.open(AppStart.nextScreen());
        assertEquals(NewSignThirdContractActivity.class, screen.getClass());
        View root = screen.getWindow().getDecorView();
        assertTrue(AppStart.shows(screen, "HT909"));
        assertTrue(AppStart.texts(root).containsAll(java.util.Arrays.asList("阳光花园9-909", "李经纪", "赵买方", "钱卖方")));
        ShadowLooper.idleMainLooper();
        // The deed number is still empty, so the save stops at it and sends nothing.
        screen.findViewById(R.id.tvAgree).performClick();
        assertEquals("请输入房产证号", ShadowToast.getTextOfLatestToast());
        assertTrue(!screen.isFinishing() && !report.has("contractPhoto"));
    }

    @Test
    public void firstSigningIsLeftToTheDesktop() throws Exception {
        AppStart.seed(server, "act/task", "{startUserId:'5d41402abc4b2a76b9719d911017c592', house:{sourceName:'阳光花园9-909', sn:'S9'},"
                + " businessType:'4', status:'third_contract_form', statusLabel:'待办', processInstanceId:'p9', taskId:'t9'}");
        Activity list = Robolectric.buildActivity(SignManagerActivity.class).setup().get();
        assertTrue(AppStart.shows(list, "签署合同"));
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "签署合同"));
        assertEquals("请在PC端上操作", ShadowToast.getTextOfLatestToast());
        assertEquals(null, AppStart.nextScreen());
    }
}
