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

/** J49: signing the three-party contract from the signing to-dos. */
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
    public void contractToDoSavesTheContractFilledFromTheDealReport() throws Exception {
        AppStart.seed(server, "oa/shEarnest", "{processInstanceId:'p9', procInsId:'p9'}");
        JsonObject report = AppStart.seed(server, "oa/shDealReport", "{processInstanceId:'p9', procInsId:'p9', houseName:'阳光花园9-909', contractSn:'HT909',"
                + " dealType:'1', dealUser:{id:'u1', name:'李经纪'}, signUser:{id:'u2', name:'周确认'}, house:{id:'h9'}, view:{id:'v9', sn:'DK9'}, houseIdNumber:'FC909',"
                + " dealPrice:'1000000', dealDate:'2026-12-01', area:'90', payType:'1', payTypeLabel:'一次性', adjustTaxes:'1', adjustTaxesLabel:'各付',"
                + " isMortgage:'0', isNotarization:'0', shoutBrokerage:'30000', expectBrokerage:'30000', address:'阳光路9号',"
                + " laName:'钱卖方', laPhone:'13900000001', laDocumentType:'2', laDocumentTypeLabel:'身份证', laIdNumber:'110101199003071233', laIdAddress:'北京东城', laAddress:'北京东城',"
                + " buName:'赵买方', buPhone:'13900000002', buDocumentType:'2', buDocumentTypeLabel:'身份证', buIdNumber:'110101198505124564', buIdAddress:'北京西城', buAddress:'北京西城',"
                + " contractPhoto:'/userfiles/photo/c.png', propertyPhoto:'/userfiles/photo/p.png', buIdentityPhoto:'/userfiles/photo/b.png', laIdentityPhoto:'/userfiles/photo/l.png'}");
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
        // An emptied deed number stops the save before anything is sent.
        android.widget.EditText deed = screen.findViewById(R.id.etHouseDocumentNum);
        deed.setText("");
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.tvAgree).performClick();
        assertEquals("请输入房产证号", ShadowToast.getTextOfLatestToast());
        deed.setText("FC909");
        ((android.widget.EditText) screen.findViewById(R.id.etDealPrice)).setText("1200000");
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.tvAgree).performClick();
        assertTrue(AppStart.clickInDialog("是"));
        assertTrue(AppStart.idleUntil(screen::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1200000", report.get("dealPrice").getAsString());
        assertEquals("2026-12-01", report.get("dealDate").getAsString().substring(0, 10));
        assertEquals("110101198505124564", report.get("buIdNumber").getAsString());
    }

    @Test
    public void dealInfoShowsTheReportAndItsProgressNewestFirst() throws Exception {
        JsonObject report = AppStart.seed(server, "oa/shDealReport", "{processInstanceId:'p9', procInsId:'p9', houseName:'阳光花园9-909', contractSn:'HT909'}");
        AppStart.seed(server, "act/task", "{processInstanceId:'p9', taskName:'签署合同', status:'done', endDate:'2026-12-01 10:00', comment:'已提交'}");
        AppStart.seed(server, "act/task", "{processInstanceId:'p9', taskName:'签约审核', status:'open', assignee:'7d793037a0760186574b0282f2f435e7'}");
        AppStart.seed(server, "act/task", "{processInstanceId:'p8', taskName:'别的流程', status:'open'}");
        // The deal info opens as each of its callers opens it, by the report and its process.
        com.cyleto.erp.Util.UIHelper.showDealInfo(Robolectric.buildActivity(SignManagerActivity.class).setup().get(), report.get("id").getAsString(), "p9");
        Activity info = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(info, "合同编号:  HT909"));
        assertTrue(AppStart.clickText(info.getWindow().getDecorView(), "查看进度"));
        Activity progress = AppStart.open(AppStart.nextScreen());
        assertEquals(com.cyleto.erp.activity.business.Businesshistory.class, progress.getClass());
        assertTrue(AppStart.shows(progress, "签约审核"));
        java.util.List<String> texts = AppStart.texts(progress.getWindow().getDecorView());
        assertTrue(texts.indexOf("签约审核") < texts.indexOf("签署合同"));
        assertTrue(texts.containsAll(java.util.Arrays.asList("审批人：李经纪", "时间：2026-12-01 10:00", "备注：已提交")));
        assertTrue(!texts.contains("别的流程"));
    }
}
