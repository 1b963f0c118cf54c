package com.cyleto.erp.activity.fyActivity;

import android.app.Activity;
import android.view.View;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.cyleto.erp.activity.SignManagerActivity;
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

/** J50: entering a second-hand deal report again after it was refused. */
@RunWith(RobolectricTestRunner.class)
public class ChengJiaoBaoGaoSetActivityTest {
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
    public void refusedReportOpensFilledFromTheStoredReport() throws Exception {
        JsonObject report = AppStart.seed(server, "oa/shDealReport", "{processInstanceId:'p5', procInsId:'p5', houseName:'阳光花园5-505', contractSn:'HT505',"
                + " houseIdNumber:'FC505', dealDate:'2026-12-01 10:00:00', dealPrice:'1000000', area:'90', rentExpireDate:'2027-12-01', address:'阳光路5号',"
                + " leasingPeriodLabel:'一年', payTypeLabel:'一次性', dealUser:{id:'5d41402abc4b2a76b9719d911017c592', name:'李经纪'}, signUser:{name:'周确认'},"
                + " dealType:'1', dealTypeLabel:'买卖', laName:'钱卖方', laPhone:'13900000001', laDocumentType:'2', laDocumentTypeLabel:'身份证', laIdNumber:'110101199003071233', laIdAddress:'北京东城', laBrokerage:'10000',"
                + " buName:'赵买方', buPhone:'13900000002', buDocumentType:'2', buDocumentTypeLabel:'身份证', buIdNumber:'110101198505124564', buIdAddress:'北京西城', buBrokerage:'20000',"
                + " allocationList:[{role:{id:'d4c3b2a1f0e9d8c7b6a5948372615001'}, type:'5', ratio:'100', user:{id:'5d41402abc4b2a76b9719d911017c592', name:'李经纪'}, officeId:'o1', office:{name:'一店'}},"
                + " {role:{id:'d4c3b2a1f0e9d8c7b6a5948372615002'}, type:'5', ratio:'100', user:{id:'5d41402abc4b2a76b9719d911017c592', name:'李经纪'}, officeId:'o1', office:{name:'一店'}},"
                + " {role:{id:'d4c3b2a1f0e9d8c7b6a5948372615003'}, type:'5', ratio:'100', user:{id:'5d41402abc4b2a76b9719d911017c592', name:'李经纪'}, officeId:'o1', office:{name:'一店'}}]}");
        AppStart.seed(server, "act/task", "{startUserId:'5d41402abc4b2a76b9719d911017c592', house:{sourceName:'阳光花园5-505', sn:'S5'},"
                + " businessType:'4', status:'oa_status_deal_refused', statusLabel:'已驳回', processInstanceId:'p5', taskId:'t5'}");
        Activity list = Robolectric.buildActivity(SignManagerActivity.class).setup().get();
        assertTrue(AppStart.shows(list, "编辑"));
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "编辑"));
        Activity screen = AppStart.open(AppStart.nextScreen());
        assertEquals(ChengJiaoBaoGaoSetActivity.class, screen.getClass());
        View root = screen.getWindow().getDecorView();
        assertTrue(AppStart.shows(screen, "HT505"));
        assertTrue(AppStart.texts(root).containsAll(java.util.Arrays.asList("阳光花园5-505", "钱卖方", "赵买方", "李经纪")));
        // An emptied contract number stops the first page.
        android.widget.EditText contractSn = screen.findViewById(R.id.hetongbianhao);
        contractSn.setText("");
        screen.findViewById(R.id.next).performClick();
        assertTrue(AppStart.texts(ShadowToast.getLatestToast().getView()).contains("合同编号不能为空"));
        contractSn.setText("HT505A");
        // The five pages pass with what was stored, and the last one hands the report in.
        for (int page = 1; page <= 5; page++) {
            ShadowLooper.idleMainLooper();
            screen.findViewById(R.id.next).performClick();
        }
        assertTrue(AppStart.idleUntil(screen::isFinishing));
        assertTrue(AppStart.texts(ShadowToast.getLatestToast().getView()).contains("提交成功"));
        assertEquals("HT505A", report.get("contractSn").getAsString());
        assertEquals("true", report.get("apply").getAsString());
        assertEquals("100", report.getAsJsonArray("allocationList").get(0).getAsJsonObject().get("ratio").getAsString());
    }
}
