/*
 * Robolectric tests that drive custom-process applications end to end against a backend started
 * for each test, then read back what the backend stored. applyForGoods walks 我的申请 → 物品领用 → 发起,
 * checks the empty-field toast, fills the goods field and submits; it returns the list's
 * controller so a caller can drive that screen's lifecycle afterwards. The other tests seed their
 * own process definitions into sys/stateMachine, open them the same way and check the values saved
 * in sys/stateMachineData. field and choose find a form field by its label and pick an option from
 * the dialog it opens.
 */
package com.cyleto.erp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J70: applying on a custom form, from my applications' custom processes. */
@RunWith(RobolectricTestRunner.class)
public class CommonApplyActivityTest {
    /**
     * Set in setUp and stopped in tearDown, so each test talks to its own server.
     */
    private BackendServer server;

    /**
     * No login happens here; each test logs in itself before applyForGoods, which assumes an
     * already logged-in user.
     */
    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Applies through 我的申请 → 物品领用 → 发起 for the goods (the goods asked for first); gives the list, empty before it was
     * applied from.
     */
    public static ActivityController<CommonApplyListActivity> applyForGoods(String goods) throws Exception {
        // setup() runs create, start and resume, so the list of kinds starts loading at once.
        Activity myApply = Robolectric.buildActivity(MyApplyActivity.class).setup().get();
        // The custom processes sit at the foot of the list of kinds.
        RecyclerView kinds = myApply.findViewById(R.id.recyclerView);
        // Each poll scrolls 200 px further before trying the row, because the custom processes sit
        // below the first screenful; idleUntil keeps polling until clickRow reports a hit.
        assertTrue(AppStart.idleUntil(() -> {
            kinds.scrollBy(0, 200);
            return AppStart.clickRow(kinds, "物品领用");
        }));
        Intent next = AppStart.nextScreen();
        assertEquals(CommonApplyListActivity.class.getName(), next.getComponent().getClassName());
        // Built as a controller rather than through AppStart.open so that the caller can later
        // pause and resume this same list.
        ActivityController<CommonApplyListActivity> listScreen = Robolectric.buildActivity(CommonApplyListActivity.class, next).setup();
        Activity list = listScreen.get();
        // Nothing has been applied for yet, so the count must be 0 before 发起.
        assertTrue(AppStart.shows(list, "共找到0条数据"));
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "发起"));
        Activity form = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(form, "物品"));
        // A form with no attachment field offers no attachments.
        assertFalse(AppStart.texts(form.getWindow().getDecorView()).contains("添加附件") || AppStart.texts(form.getWindow().getDecorView()).contains("添加图片"));

        // A first submit with the field empty must be refused with the required-field toast and
        // leave the form open.
        AppStart.tap(form.findViewById(R.id.submit));
        assertEquals("物品不能为空!", ShadowToast.getTextOfLatestToast());

        // The label's parent is the field's row, which also holds its R.id.edit box.
        EditText goodsField = (EditText) ((View) AppStart.findText(form.getWindow().getDecorView(), "物品").getParent()).findViewById(R.id.edit);
        goodsField.requestFocus();
        goodsField.setText(goods);
        AppStart.tap(form.findViewById(R.id.submit));
        // The form finishing is the sign that the submission went through; only then is the list
        // controller handed back.
        assertTrue(AppStart.idleUntil(form::isFinishing));
        return listScreen;
    }

    @Test
    public void submittedFormShowsInItsList() throws Exception {
        AppStart.logIn("13800000001", "123456");
        ActivityController<CommonApplyListActivity> listScreen = applyForGoods("打印纸");
        Activity list = listScreen.get();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Exactly one record is stored, and the first entry of its list holds the typed goods.
        List<JsonObject> saved = server.store().all("sys/stateMachineData");
        assertEquals(1, saved.size());
        assertEquals("打印纸", RecordStore.str(saved.get(0).getAsJsonArray("list").get(0).getAsJsonObject(), "value"));

        // Back on the list, which reloads as it shows again.
        listScreen.pause().resume();
        assertTrue(AppStart.shows(list, "共找到1条数据"));
        assertTrue(AppStart.shows(list, "打印纸"));
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains("审批中"));
    }

    @Test
    public void aFormNamesOneOfMyDocuments() throws Exception {
        AppStart.logIn("13800000001", "123456");
        applyForGoods("打印纸");
        // The earlier application's sn is what the document picker must offer later.
        String sn = RecordStore.str(server.store().all("sys/stateMachineData").get(0), "sn");
        // This process has a single required field that points to a kind of document; its id is
        // checked below as the saved record's commonProId.
        AppStart.seed(server, "sys/stateMachine", "{\"id\": \"c0ffee00c0ffee00c0ffee00c0ffee02\", \"name\": \"物品归还\", \"resource\": "
                + "\"sys/stateMachineData\", \"detailsList\": [{\"key\": \"receipt\", \"content\": \"领用单\", \"mode\": \"9\", "
                + "\"documentsType\": \"c0ffee00c0ffee00c0ffee00c0ffee01\", \"isRequired\": \"1\", \"sort\": \"1\"}]}");
        Activity myApply = Robolectric.buildActivity(MyApplyActivity.class).setup().get();
        RecyclerView kinds = myApply.findViewById(R.id.recyclerView);
        assertTrue(AppStart.idleUntil(() -> {
            kinds.scrollBy(0, 200);
            return AppStart.clickRow(kinds, "物品归还");
        }));
        // Opened with AppStart.open, since this test never drives the list's lifecycle.
        Activity list = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(list, "共找到0条数据"));
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "发起"));
        Activity form = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(form, "请选择单据"));
        assertTrue(AppStart.clickText(form.getWindow().getDecorView(), "请选择单据"));
        Activity documents = AppStart.open(AppStart.nextScreen());
        // The picker lists the application submitted above, found by its sn.
        assertTrue(AppStart.shows(documents, sn));
        // A search with the box empty asks for words and keeps the list, laid out again as the keyboard goes down.
        ((EditText) documents.findViewById(R.id.edit)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入单据", ShadowToast.getTextOfLatestToast());
        // The relayout stands in for the keyboard going down; the sn must still be listed
        // afterwards.
        documents.findViewById(R.id.recycler).requestLayout();
        assertTrue(AppStart.shows(documents, sn));
        // Its clear icon shows once the box holds text, the two in one line.
        assertFalse(documents.findViewById(R.id.ivClear).isShown());
        // Typing only the first character of the sn keeps the record matching while the clear icon
        // appears in line with the box.
        assertTrue(AppStart.typedInOneLine(documents.findViewById(R.id.edit), sn.substring(0, 1)));
        assertTrue(AppStart.clickText(documents.getWindow().getDecorView(), sn));
        // Picking the row hands its sn back to the form.
        assertTrue(AppStart.shows(form, sn));

        AppStart.tap(form.findViewById(R.id.submit));
        assertTrue(AppStart.idleUntil(form::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // get(0) is the first record stored, the earlier 物品领用 application.
        JsonObject saved = server.store().all("sys/stateMachineData").get(0);
        assertEquals("c0ffee00c0ffee00c0ffee00c0ffee02", RecordStore.str(saved, "commonProId"));
        // The chosen document is stored by its sn as the field's value.
        assertEquals(sn, RecordStore.str(saved.getAsJsonArray("list").get(0).getAsJsonObject(), "value"));
    }

    @Test
    public void aFormOfPickedFieldsSavesWhatWasPicked() throws Exception {
        AppStart.logIn("13800000001", "123456");
        // Five fields sorted 1 to 5; only 附件 is not required, so the form can be submitted without
        // an attachment.
        AppStart.seed(server, "sys/stateMachine", "{\"id\": \"c0ffee00c0ffee00c0ffee00c0ffee03\", \"name\": \"劳保领用\", \"resource\": "
                + "\"sys/stateMachineData\", \"detailsList\": [{\"key\": \"kind\", \"content\": \"类别\", \"mode\": \"3\", \"select\": \"办公用品,劳保用品\", "
                + "\"isRequired\": \"1\", \"sort\": \"1\"}, {\"key\": \"day\", \"content\": \"领用日期\", \"mode\": \"2\", \"isRequired\": \"1\", \"sort\": \"2\"}, "
                + "{\"key\": \"back\", \"content\": \"是否归还\", \"mode\": \"5\", \"isRequired\": \"1\", \"sort\": \"3\"}, "
                + "{\"key\": \"file\", \"content\": \"附件\", \"mode\": \"11\", \"isRequired\": \"0\", \"sort\": \"4\"}, "
                + "{\"key\": \"dept\", \"content\": \"领用部门\", \"mode\": \"7\", \"isRequired\": \"1\", \"sort\": \"5\"}]}");
        Activity myApply = Robolectric.buildActivity(MyApplyActivity.class).setup().get();
        RecyclerView kinds = myApply.findViewById(R.id.recyclerView);
        assertTrue(AppStart.idleUntil(() -> {
            kinds.scrollBy(0, 200);
            return AppStart.clickRow(kinds, "劳保领用");
        }));
        Activity list = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "发起"));
        Activity form = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(form, "是否归还"));
        // The attachment field holds its 添加附件, above the form's 提交.
        assertTrue(AppStart.shows(form, "添加附件"));
        assertTrue(AppStart.above(AppStart.findText(form.getWindow().getDecorView(), "添加附件"), form.findViewById(R.id.submit)));
        choose(form, "类别", "劳保用品");
        // The date dialog is confirmed with whatever date it shows; idling lets the picked value
        // reach the field.
        AppStart.tap(field(form, "领用日期"));
        assertTrue(AppStart.clickInDialog("确定"));
        ShadowLooper.idleMainLooper();
        choose(form, "是否归还", "是");
        // The department field opens a separate screen instead of a dialog.
        AppStart.tap(field(form, "领用部门"));
        Activity departments = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(departments, "二手房部"));
        assertTrue(AppStart.clickRow(departments.findViewById(R.id.recyclerView), "二手房部"));
        assertTrue(AppStart.shows(form, "二手房部"));

        AppStart.tap(form.findViewById(R.id.submit));
        assertTrue(AppStart.idleUntil(form::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Checked on the serialised list, so only the presence of each value is tested, not its
        // position.
        String values = server.store().all("sys/stateMachineData").get(0).getAsJsonArray("list").toString();
        assertTrue(values.contains("\"劳保用品\""));
        assertTrue(values.contains("\"是\""));
        // The date is matched by its yyyy-MM-dd shape because it depends on the day the test runs.
        assertTrue(values.matches(".*\"\\d{4}-\\d{2}-\\d{2}\".*"));
        // The department goes with its id.
        assertTrue(values.contains("\"ffeeddccbbaa00998877665544332211\""));
    }

    /** The value view of the form's field with the given name. */
    private static View field(Activity form, String name) {
        // Returns the R.id.value view in the row that holds the label; the label must be on screen
        // or findText has nothing to return.
        return ((View) AppStart.findText(form.getWindow().getDecorView(), name).getParent()).findViewById(R.id.value);
    }

    private static void choose(Activity form, String name, String label) throws Exception {
        AppStart.tap(field(form, name));
        // Idling first lets the dialog that the tap opens actually show before it is fetched.
        ShadowLooper.idleMainLooper();
        // The latest dialog is the one just opened by the tap.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Retried until the option's label has been drawn and clicked.
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(dialog.getWindow().getDecorView(), label)));
        // Some choice dialogs close on their own when an option is clicked; others stay open and
        // need 确定 (tvConfirm).
        if (dialog.isShowing()) {
            AppStart.tap(dialog.findViewById(R.id.tvConfirm));
        }
        // Idling again lets the chosen value reach the form before the next step reads it.
        ShadowLooper.idleMainLooper();
    }
}
