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
        // A three-party signing made in the app, whose contract the PC made and 签约部 turned down in its review.
        AppStart.thirdPartyTo(server, "third_contract_form_again");
        JsonObject report = server.store().all("oa/shDealReport").get(0);
        Activity list = AppStart.open(AppStart.fromWork("签约管理"));
        assertTrue(AppStart.shows(list, "重新签署"));
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "重新签署"));
        assertTrue(AppStart.clickInDialog("确定"));
        Activity screen = AppStart.open(AppStart.nextScreen());
        assertEquals(NewSignThirdContractActivity.class, screen.getClass());
        View root = screen.getWindow().getDecorView();
        assertTrue(AppStart.shows(screen, "HT0000101"));
        assertTrue(AppStart.texts(root).containsAll(java.util.Arrays.asList("阳光花园3栋1单元101", "王经理", "赵先生", "王业主")));
        // The house and the agent, fixed by the report, stay readable though they can't be picked again.
        android.widget.TextView house = screen.findViewById(R.id.tvSelectHouse);
        assertTrue(!house.isEnabled() && android.graphics.Color.alpha(house.getCurrentTextColor()) == 0xff);
        assertEquals("退回后再次申请", AppStart.after(root, "当前状态"));
        // Its progress shows the review that sent it back, with its remark, below the step it waits on.
        java.util.List<String> steps = AppStart.progress(screen, "退回后再次申请");
        assertTrue(steps.indexOf("退回后再次申请") < steps.indexOf("签约部审核三方合同"));
        assertTrue(steps.contains("审批意见：【驳回】合同无误"));
        ShadowLooper.idleMainLooper();
        // The sign date shows as the day it was picked, without the time the report keeps it with.
        String signed = ((android.widget.TextView) screen.findViewById(R.id.tvContractSignDate)).getText().toString();
        assertEquals(report.get("dealDate").getAsString(), signed + " 00:00:00");
        // An emptied deed number stops the save before anything is sent.
        android.widget.EditText deed = screen.findViewById(R.id.etHouseDocumentNum);
        deed.setText("");
        ShadowLooper.idleMainLooper();
        AppStart.tap(screen.findViewById(R.id.tvAgree));
        assertEquals("请输入房产证号", ShadowToast.getTextOfLatestToast());
        deed.setText("FC0101");
        ((android.widget.EditText) screen.findViewById(R.id.etDealPrice)).setText("1200000");
        ShadowLooper.idleMainLooper();
        AppStart.tap(screen.findViewById(R.id.tvAgree));
        assertTrue(AppStart.clickInDialog("是"));
        assertTrue(AppStart.idleUntil(screen::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1200000", report.get("dealPrice").getAsString());
        assertEquals(signed + " 00:00:00", report.get("dealDate").getAsString());
        assertEquals("110101199001011237", report.get("buIdNumber").getAsString());
        // Saved again, the contract goes back to its review, which passes it: the sign date keeps its form.
        assertEquals("third_contract_audit", AppStart.dealStep(server));
        AppStart.thirdPartyTo(server, "third_allocation_audit");
        assertEquals(signed + " 00:00:00", report.get("dealDate").getAsString());
    }

    @Test
    public void leaseSignedThroughTheThreePartyFormPassesItsContractReviewAndShowsItsPeriod() throws Exception {
        // 发起签三方 → 租赁: the review of its contract (which asks for the lease's period) agrees, and the split's review waits.
        AppStart.thirdPartyTo(server, "third_allocation_audit", true);
        JsonObject report = server.store().all("oa/shDealReport").get(0);
        assertEquals("2", report.get("dealType").getAsString());
        Activity signing = AppStart.fromMySigning("查看详情");
        assertTrue(AppStart.shows(signing, "租赁周期"));
        assertEquals("一年", AppStart.after(AppStart.page(signing, com.cyleto.erp.fragment.SignDetailMsgFrag.class), "租赁周期"));
        assertEquals(report.get("statusLabel").getAsString(), AppStart.after(AppStart.page(signing, com.cyleto.erp.fragment.SignDetailMsgFrag.class), "当前状态："));
    }

    @Test
    public void dealInfoShowsTheReportAndItsProgressNewestFirst() throws Exception {
        // A three-party signing made in the app, whose contract the PC made, waits on 签约部's review.
        AppStart.thirdPartyTo(server, "third_contract_audit");
        JsonObject report = server.store().all("oa/shDealReport").get(0);
        // The deal info opens as each of its callers opens it, by the report and its process.
        com.cyleto.erp.Util.UIHelper.showDealInfo(Robolectric.buildActivity(SignManagerActivity.class).setup().get(), report.get("id").getAsString(),
                backend.RecordStore.procInsId(report));
        Activity info = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(info, "合同编号:  " + report.get("contractSn").getAsString()));
        assertTrue(AppStart.clickText(info.getWindow().getDecorView(), "查看进度"));
        Activity progress = AppStart.open(AppStart.nextScreen());
        assertEquals(com.cyleto.erp.activity.business.Businesshistory.class, progress.getClass());
        assertTrue(AppStart.shows(progress, "签约部审核三方合同"));
        java.util.List<String> texts = AppStart.texts(progress.getWindow().getDecorView());
        // The review waiting comes before the contract the PC sent, each with its approver.
        assertTrue(texts.indexOf("签约部审核三方合同") < texts.indexOf("发起合同申请"));
        assertTrue(texts.contains("审批人：王经理"));
    }
}
