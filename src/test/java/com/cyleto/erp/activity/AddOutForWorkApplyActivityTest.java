package com.cyleto.erp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.cyleto.erp.view.SelectLabelDialog;
import com.google.gson.JsonObject;
import com.quick.core.util.common.DateUtil;

import org.robolectric.shadows.ShadowToast;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J62: applying to go out (外出) for one of the periods the company set. */
@RunWith(RobolectricTestRunner.class)
public class AddOutForWorkApplyActivityTest {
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
    public void submitsAGoingOutForAPeriodTheCompanySet() throws Exception {
        // 我的申请's 外出申请 opens the going-out list; its 发起 opens the form.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommApplyListActivity.class).putExtra("intExtra", 0);
        Activity list = Robolectric.buildActivity(CommApplyListActivity.class, intent).setup().get();
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "发起"));
        Activity form = AppStart.open(AppStart.nextScreen());
        // The period picker opens once the periods have come.
        assertTrue(AppStart.idleUntil(() -> {
            form.findViewById(R.id.tvOutForWorkTime).performClick();
            return ShadowDialog.getLatestDialog() instanceof SelectLabelDialog && ShadowDialog.getLatestDialog().isShowing();
        }));
        Dialog periods = ShadowDialog.getLatestDialog();
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(periods.getWindow().getDecorView(), "上午")));
        if (periods.isShowing()) {
            periods.findViewById(R.id.tvConfirm).performClick();
        }
        assertEquals("09:00", ((TextView) form.findViewById(R.id.tvStartTime)).getText().toString());
        ((EditText) form.findViewById(R.id.etReason)).setText("拜访业主");
        ShadowLooper.idleMainLooper();
        form.findViewById(R.id.tvSubmit).performClick();
        assertTrue(AppStart.idleUntil(form::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> saved = server.store().all("oa/goingOut");
        assertEquals(1, saved.size());
        String today = DateUtil.convertDate(System.currentTimeMillis(), DateUtil.yyyyMMdd);
        assertEquals(today + " 09:00:00", RecordStore.str(saved.get(0), "statrDate"));
        assertEquals(today + " 12:00:00", RecordStore.str(saved.get(0), "endDate"));
        assertEquals("上午", RecordStore.str(saved.get(0), "timeLong"));
        assertTrue(AppStart.idleUntil(() -> String.join("", AppStart.texts(list.getWindow().getDecorView())).contains("共 1 条申请记录")));
    }

    @Test
    public void aGoingOutIsFollowedWithdrawnAndDeletedFromMyApplications() throws Exception {
        JsonObject goingOut = AppStart.seed(server, "oa/goingOut", "{\"reason\": \"拜访业主\", \"statrDate\": \"2027-01-04 09:00:00\", "
                + "\"endDate\": \"2027-01-04 11:00:00\", \"timeLong\": \"2小时\"}");
        server.store().openTask("oa/goingOut", goingOut, server.store().get("sys/user", "5d41402abc4b2a76b9719d911017c592"));
        // What 我的申请's 外出申请 entry puts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommApplyListActivity.class).putExtra("intExtra", 0);
        Activity list = Robolectric.buildActivity(CommApplyListActivity.class, intent).setup().get();
        assertTrue(AppStart.shows(list, "外出时间："));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "外出时间："));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "拜访业主"));
        assertTrue(AppStart.shows(detail, "撤销"));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "进度"));
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("审批")));
        ShadowDialog.getLatestDialog().dismiss();

        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "撤销"));
        assertTrue(AppStart.clickInDialog("确定"));
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("撤销成功", ShadowToast.getTextOfLatestToast());
        assertEquals(RecordStore.CANCELLED, RecordStore.str(goingOut, "status"));

        // Withdrawn, it may be deleted.
        Thread.sleep(1100);
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "外出时间："));
        Activity withdrawn = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(withdrawn, "删除"));
        assertTrue(AppStart.clickText(withdrawn.getWindow().getDecorView(), "删除"));
        assertTrue(AppStart.clickInDialog("确定"));
        assertTrue(AppStart.idleUntil(withdrawn::isFinishing));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().all("oa/goingOut").isEmpty());
    }
}
