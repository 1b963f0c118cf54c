/*
 * Tests two seal-application paths: ApplyUseSealActivity, submitted through AppStart.applyForSeal,
 * and AddUseSealApplyActivity, reached from CommApplyListActivity. Each test starts a fresh
 * backend and logs in the first account. The checks cover the stored fields, the approval task
 * that a submission opens, the list rows, reopening the form for editing, and withdrawal and
 * deletion from the detail.
 */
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

    @Test
    public void submitsASealApplicationWithAPhoto() throws Exception {
        // applyForSeal fills and submits the seal form and returns the list, which then shows the
        // new application.
        Activity applyList = AppStart.applyForSeal();
        List<JsonObject> saved = server.store().all("oa/stamp");
        assertEquals(1, saved.size());
        // Each form field is stored as a string; the store keeps stampType as a code and the
        // chosen use as its name.
        assertEquals("1", RecordStore.str(saved.get(0), "stampType"));
        assertEquals("租赁合同", RecordStore.str(saved.get(0), "name"));
        assertEquals("合同章", RecordStore.str(saved.get(0), "listName"));
        assertEquals("2027-01-04 00:00:00", RecordStore.str(saved.get(0), "stampTime"));
        assertEquals("2", RecordStore.str(saved.get(0), "times"));
        assertEquals("市房管局", RecordStore.str(saved.get(0), "useCompany"));
        assertEquals("3", RecordStore.str(saved.get(0), "pageTimes"));
        // The attached photo is uploaded, and its stored path is kept in enclosure.
        assertTrue(RecordStore.str(saved.get(0), "enclosure").startsWith("/userfiles/"));
        // A submission opens at least one approval task for the record.
        assertFalse(server.store().tasks("oa/stamp", RecordStore.str(saved.get(0), "id"), true).isEmpty());
        assertTrue(AppStart.shows(applyList, "盖章申请"));
        assertTrue(AppStart.shows(applyList, "2027-01-04"));
        // The edit form, opened with the record's id as the detail's 编辑 puts it, shows them again.
        Activity edit = AppStart.open(new Intent(RuntimeEnvironment.getApplication(), ApplyUseSealActivity.class)
                .putExtra("businessId", RecordStore.str(saved.get(0), "id")).putExtra("id", RecordStore.procInsId(saved.get(0))));
        // The form loads the record after it opens, so the test waits for one field before
        // checking the others.
        assertTrue(AppStart.idleUntil(() -> "市房管局".equals(AppStart.after(edit.getWindow().getDecorView(), "主送单位"))));
        assertEquals("3", AppStart.after(edit.getWindow().getDecorView(), "每份页数"));
        assertEquals("2027-01-04", AppStart.after(edit.getWindow().getDecorView(), "用印时间"));
    }

    @Test
    public void aSealApplicationIsFollowedWithdrawnAndDeletedFromMyApplications() throws Exception {
        Activity applyList = AppStart.applyForSeal();
        JsonObject seal = server.store().all("oa/stamp").get(0);
        assertTrue(AppStart.shows(applyList, "盖章申请"));
        assertTrue(AppStart.clickRow(applyList.getWindow().getDecorView(), "盖章申请"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "租赁合同"));
        assertTrue(AppStart.shows(detail, "审批中"));
        // The use chosen, by its name.
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).contains("合同签订"));
        // right_tv is the 进度 action, and its dialog fills in later, which the poll waits for.
        AppStart.tap(detail.findViewById(R.id.right_tv));
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(progress.getWindow().getDecorView()).contains("审批")));
        // The progress dialog is closed so that the withdrawal confirmation becomes the latest
        // dialog.
        progress.dismiss();

        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "撤销"));
        assertTrue(AppStart.clickInDialog("撤销"));
        // Withdrawing closes the detail, sets the record to cancelled and leaves it with no open
        // task.
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("撤销成功", ShadowToast.getTextOfLatestToast());
        assertEquals(RecordStore.CANCELLED, RecordStore.str(seal, "status"));
        assertTrue(server.store().tasks("oa/stamp", RecordStore.str(seal, "id"), true).isEmpty());

        // Withdrawn, it may be deleted.
        // The row ignores a tap within a second of the last one (isDoubleClick reads the wall clock).
        Thread.sleep(1100);
        assertTrue(AppStart.clickRow(applyList.getWindow().getDecorView(), "盖章申请"));
        Activity withdrawn = AppStart.open(AppStart.nextScreen());
        // Opened again, the withdrawn record reads 已撤销 and offers 删除.
        assertTrue(AppStart.shows(withdrawn, "已撤销"));
        assertTrue(AppStart.clickText(withdrawn.getWindow().getDecorView(), "删除"));
        assertTrue(AppStart.clickInDialog("删除"));
        assertTrue(AppStart.idleUntil(withdrawn::isFinishing));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Deleting removes the record from the store.
        assertTrue(server.store().all("oa/stamp").isEmpty());
    }

    @Test
    public void aSealUseIsSubmittedFromTheSealApplications() throws Exception {
        // What 我的申请's 用印 entry of the general applications puts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommApplyListActivity.class).putExtra("intExtra", 1);
        // The extra set to 1 opens the general application list on its seal-use kind, whose 发起
        // must start AddUseSealApplyActivity.
        Activity list = Robolectric.buildActivity(CommApplyListActivity.class, intent).setup().get();
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "发起"));
        Intent request = AppStart.nextScreen();
        assertEquals(AddUseSealApplyActivity.class.getName(), request.getComponent().getClassName());
        Activity form = AppStart.open(request);
        // Submitting the empty form checks first that a seal type has been chosen.
        AppStart.tap(form.findViewById(R.id.tvSubmit));
        assertEquals("请选择用章类型", ShadowToast.getTextOfLatestToast());
        assertTrue(AppStart.clickText(form.findViewById(R.id.stlUseSealType), "合同章"));
        // Idling after the seal type is chosen lets the form react before the info-type field is
        // tapped.
        ShadowLooper.idleMainLooper();
        AppStart.tap(form.findViewById(R.id.tvUseSealInfoType));
        // The test waits until the latest dialog is the label picker, so the pick goes to that
        // dialog.
        assertTrue(AppStart.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof SelectLabelDialog));
        AppStart.pickInLatestDialog("公章");
        assertEquals("公章", ((TextView) form.findViewById(R.id.tvUseSealInfoType)).getText().toString());
        ((EditText) form.findViewById(R.id.etReason)).setText("签约用");
        ((EditText) form.findViewById(R.id.etUseSealNum)).setText("2");
        assertEquals("2", AppStart.after(form.getWindow().getDecorView(), "用印份数"));
        ShadowLooper.idleMainLooper();
        AppStart.tap(form.findViewById(R.id.tvSubmit));
        // The submission reaches the store asynchronously, so the test polls until a record
        // appears.
        assertTrue(AppStart.idleUntil(() -> !server.store().all("oa/stamp").isEmpty()));
        JsonObject saved = server.store().all("oa/stamp").get(0);
        // The info-type choice is stored as a JSON array of its code and compared through its
        // serialized form.
        assertEquals("[\"2\"]", saved.get("stampTypeList").toString());
        assertEquals("签约用", RecordStore.str(saved, "remarks"));
        // The list, opened again, shows the application.
        Activity again = Robolectric.buildActivity(CommApplyListActivity.class, intent).setup().get();
        assertTrue(AppStart.shows(again, "用印时间："));
    }
}
