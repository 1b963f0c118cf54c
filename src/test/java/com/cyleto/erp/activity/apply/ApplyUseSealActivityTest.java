package com.cyleto.erp.activity.apply;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.cyleto.erp.activity.AddUseSealApplyActivity;
import com.cyleto.erp.activity.CommApplyListActivity;
import com.cyleto.erp.activity.business.DictTypeActivity;
import com.cyleto.erp.view.SelectLabelDialog;
import com.google.gson.JsonObject;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J65: applying to use a company seal from 我的申请 → 用印申请 → 发起. */
@RunWith(RobolectricTestRunner.class)
public class ApplyUseSealActivityTest {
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

    private static void pickInLatestDialog(String label) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(dialog.getWindow().getDecorView(), label)));
        if (dialog.isShowing() && dialog.findViewById(R.id.tvConfirm) != null) {
            dialog.findViewById(R.id.tvConfirm).performClick();
        }
    }

    @Test
    public void submitsASealApplicationWithAPhoto() throws Exception {
        // What 我的申请's 用印申请 entry puts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyListActivity.class).putExtra("typeStr", "用印申请")
                .putExtra("typeUrl", "oa_stamp").putExtra("URL", "/m/oa/stamp/list");
        Activity applyList = Robolectric.buildActivity(ApplyListActivity.class, intent).setup().get();
        assertTrue(AppStart.clickText(applyList.getWindow().getDecorView(), "发起"));
        Intent request = AppStart.nextScreen();
        assertEquals(ApplyUseSealActivity.class.getName(), request.getComponent().getClassName());
        Activity form = AppStart.open(request);

        form.findViewById(R.id.yongzhangusetype).performClick();
        pickInLatestDialog("盖章");
        ((EditText) form.findViewById(R.id.apply_textR)).setText("租赁合同");
        form.findViewById(R.id.xuanzyongzhang).performClick();
        pickInLatestDialog("合同章");
        form.findViewById(R.id.tvUseTo).performClick();
        Intent dictRequest = AppStart.nextScreen();
        assertEquals(DictTypeActivity.class.getName(), dictRequest.getComponent().getClassName());
        Activity uses = AppStart.open(dictRequest);
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.frame(uses);
            return AppStart.clickRow(uses.getWindow().getDecorView(), "合同签订");
        }));
        AppStart.clickText(uses.getWindow().getDecorView(), "确定");
        assertEquals("合同签订", ((TextView) form.findViewById(R.id.tvUseTo)).getText().toString());
        // The date picker writes the chosen day into the field.
        ((TextView) form.findViewById(R.id.checkTime)).setText("2027-01-04");
        ((EditText) form.findViewById(R.id.yyys)).setText("2");
        ((EditText) form.findViewById(R.id.mark)).setText("签约用");

        form.findViewById(R.id.submit).performClick();
        assertEquals("请添加照片或文件", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        AppStart.addPicture(form, 0);
        Thread.sleep(1100);
        ShadowLooper.idleMainLooper();
        form.findViewById(R.id.submit).performClick();
        assertTrue(AppStart.idleUntil(form::isFinishing));
        List<JsonObject> saved = server.store().all("oa/stamp");
        assertEquals(1, saved.size());
        assertEquals("1", RecordStore.str(saved.get(0), "stampType"));
        assertEquals("租赁合同", RecordStore.str(saved.get(0), "name"));
        assertEquals("合同章", RecordStore.str(saved.get(0), "listName"));
        assertEquals("2027-01-04 00:00:00", RecordStore.str(saved.get(0), "stampTime"));
        assertEquals("2", RecordStore.str(saved.get(0), "times"));
        assertTrue(RecordStore.str(saved.get(0), "enclosure").startsWith("/userfiles/"));
        assertFalse(server.store().tasks("oa/stamp", RecordStore.str(saved.get(0), "id"), true).isEmpty());
        shadowOf(applyList).receiveResult(request, shadowOf(form).getResultCode(), null);
        assertTrue(AppStart.shows(applyList, "盖章申请"));
        assertTrue(AppStart.shows(applyList, "2027-01-04"));
    }

    @Test
    public void aSealApplicationIsFollowedWithdrawnAndDeletedFromMyApplications() throws Exception {
        JsonObject seal = AppStart.seed(server, "oa/stamp", "{\"stampType\": \"1\", \"stampTypeLabel\": \"盖章\", \"name\": \"租赁合同\", "
                + "\"listName\": \"合同章\", \"times\": \"2\", \"stampTimeFormate\": \"2027-01-04\"}");
        server.store().openTask("oa/stamp", seal, server.store().get("sys/user", "5d41402abc4b2a76b9719d911017c592"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyListActivity.class).putExtra("typeStr", "用印申请")
                .putExtra("typeUrl", "oa_stamp").putExtra("URL", "/m/oa/stamp/list");
        Activity applyList = Robolectric.buildActivity(ApplyListActivity.class, intent).setup().get();
        assertTrue(AppStart.shows(applyList, "盖章申请"));
        assertTrue(AppStart.clickRow(applyList.getWindow().getDecorView(), "盖章申请"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "租赁合同"));
        assertTrue(AppStart.shows(detail, "审批中"));
        detail.findViewById(R.id.right_tv).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(progress.getWindow().getDecorView()).contains("审批")));
        progress.dismiss();

        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "撤销"));
        assertTrue(AppStart.clickInDialog("撤销"));
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("撤销成功", ShadowToast.getTextOfLatestToast());
        assertEquals(RecordStore.CANCELLED, RecordStore.str(seal, "status"));
        assertTrue(server.store().tasks("oa/stamp", RecordStore.str(seal, "id"), true).isEmpty());

        // Withdrawn, it may be deleted.
        assertTrue(AppStart.clickRow(applyList.getWindow().getDecorView(), "盖章申请"));
        Activity withdrawn = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(withdrawn, "已撤销"));
        assertTrue(AppStart.clickText(withdrawn.getWindow().getDecorView(), "删除"));
        assertTrue(AppStart.clickInDialog("删除"));
        assertTrue(AppStart.idleUntil(withdrawn::isFinishing));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().all("oa/stamp").isEmpty());
    }

    @Test
    public void aSealUseIsSubmittedFromTheSealApplications() throws Exception {
        // What 我的申请's 用印 entry of the general applications puts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommApplyListActivity.class).putExtra("intExtra", 1);
        Activity list = Robolectric.buildActivity(CommApplyListActivity.class, intent).setup().get();
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "发起"));
        Intent request = AppStart.nextScreen();
        assertEquals(AddUseSealApplyActivity.class.getName(), request.getComponent().getClassName());
        Activity form = AppStart.open(request);
        form.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请选择用章类型", ShadowToast.getTextOfLatestToast());
        assertTrue(AppStart.clickText(form.findViewById(R.id.stlUseSealType), "合同章"));
        ShadowLooper.idleMainLooper();
        form.findViewById(R.id.tvUseSealInfoType).performClick();
        assertTrue(AppStart.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof SelectLabelDialog));
        pickInLatestDialog("公章");
        assertEquals("公章", ((TextView) form.findViewById(R.id.tvUseSealInfoType)).getText().toString());
        ((EditText) form.findViewById(R.id.etReason)).setText("签约用");
        ShadowLooper.idleMainLooper();
        form.findViewById(R.id.tvSubmit).performClick();
        assertTrue(AppStart.idleUntil(() -> !server.store().all("oa/stamp").isEmpty()));
        JsonObject saved = server.store().all("oa/stamp").get(0);
        assertEquals("[\"2\"]", saved.get("stampTypeList").toString());
        assertEquals("签约用", RecordStore.str(saved, "remarks"));
    }
}
