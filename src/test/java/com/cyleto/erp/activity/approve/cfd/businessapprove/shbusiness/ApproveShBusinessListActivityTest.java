package com.cyleto.erp.activity.approve.cfd.businessapprove.shbusiness;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.activity.ShProcessApprovalDetailActivity;
import com.cyleto.erp.bean.ViewShProcessApprovalDetailBundleBean;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J52: approving a second-hand process step: the intention-receipt approval list opens a step. */
@RunWith(RobolectricTestRunner.class)
public class ApproveShBusinessListActivityTest {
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
    public void intentionReceiptApprovalsListTheOpenStepsAndOpenOne() throws Exception {
        JsonObject task = new JsonParser().parse("{status:'open', taskName:'意向金收款审批', startUserName:'李经纪', sourceName:'阳光花园10-1010',"
                + " moeny:'3000', taskId:'t10', processInstanceId:'p10', varStatus:'sh_status_intention_money_confirm'}").getAsJsonObject();
        server.store().save("act/task", task, "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApproveShBusinessListActivity.class).putExtra("pageType", "1");
        Activity screen = Robolectric.buildActivity(ApproveShBusinessListActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(root).contains("意向金收款审批")));
        assertTrue(AppStart.texts(root).contains("3,000元"));
        assertTrue(AppStart.texts(root).contains("共计1条记录"));
        assertTrue(AppStart.clickRow(root, "意向金收款审批"));
        Intent next = AppStart.nextScreen();
        assertEquals(ShProcessApprovalDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p10", ((ViewShProcessApprovalDetailBundleBean) next.getSerializableExtra("serializableExtra")).getActProcInsId());
        AppStart.open(next);
    }
}
