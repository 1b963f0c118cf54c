package com.cyleto.erp.activity.sharewarrant;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J54: following the warrant process: the list opens a warrant. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "h4000dp")
public class ShareWarrantListActivityTest {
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
    public void warrantListShowsTheWarrantsAndOpensOne() throws Exception {
        JsonObject warrant = new JsonParser().parse("{houseName:'阳光花园6-606', typeLabel:'过户', buyerName:'赵六', seelerName:'钱七',"
                + " warrants:{houseName:'阳光花园6-606', typeLabel:'过户', buyerName:'赵六', seelerName:'钱七'}}").getAsJsonObject();
        String id = server.store().save("om/warrants", warrant, "").get("id").getAsString();
        Activity screen = Robolectric.buildActivity(ShareWarrantListActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(root).contains("阳光花园6-606")));
        assertTrue(AppStart.texts(root).contains("赵六"));
        assertTrue(AppStart.clickRow(root, "阳光花园6-606"));
        Intent next = AppStart.nextScreen();
        assertEquals(ShareWarrantDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("id"));
        Activity detail = AppStart.open(next);
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(detail.getWindow().getDecorView()).contains("阳光花园6-606")));
    }

    @Test
    public void aProgressStepIsSavedWithItsStatusAndRemark() throws Exception {
        String id = AppStart.seed(server, "om/warrants", "{houseName:'阳光花园7-707',typeLabel:'抵押',statusLabel:'待受理',isSimple:'1',"
                + "buyerName:'孙八',seelerName:'周九'}").get("id").getAsString();
        Activity list = AppStart.open(AppStart.fromWork("权证流程"));
        View root = list.getWindow().getDecorView();
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(root, "阳光花园7-707")));
        Activity detail = AppStart.open(AppStart.nextScreen());
        View screen = detail.getWindow().getDecorView();
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(screen).contains("保存")));
        ((android.widget.EditText) screen.findViewById(R.id.remarks)).setText("资料已递交");
        AppStart.clickText(screen, "保存");
        assertEquals("请选择权证状态", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.quanzhengzhuangtai).performClick();
        android.app.Dialog statuses = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(statuses.getWindow().getDecorView(), "办理中")));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        AppStart.clickText(screen, "保存");
        assertTrue(AppStart.shows(detail, "备注：资料已递交"));
        assertTrue(AppStart.texts(screen).contains("办理中"));
        assertEquals("办理中", RecordStore.str(server.store().get("om/warrants", id), "statusLabel"));
    }

    @Test
    public void aWarrantIsAssignedToAColleague() throws Exception {
        String id = AppStart.seed(server, "om/warrants", "{houseName:'阳光花园8-808',typeLabel:'抵押',statusLabel:'办理中',isSimple:'1'}").get("id").getAsString();
        Activity list = AppStart.open(AppStart.fromWork("权证流程"));
        View root = list.getWindow().getDecorView();
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(root, "阳光花园8-808")));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.idleUntil(() -> detail.findViewById(R.id.zhipai).isShown()));
        detail.findViewById(R.id.zhipai).performClick();
        com.cyleto.erp.activity.NewSearchDeptUserActivity picker = (com.cyleto.erp.activity.NewSearchDeptUserActivity) AppStart.open(AppStart.nextScreen());
        android.widget.EditText name = picker.findViewById(R.id.et);
        name.setText("李经纪");
        name.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        View people = picker.findViewById(R.id.recyclerView);
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(people, "李经纪")));
        assertTrue(AppStart.clickInDialog("确定"));
        assertTrue(AppStart.idleUntil(() -> "指派成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(detail.isFinishing());
        JsonObject stored = server.store().get("om/warrants", id);
        assertEquals("李经纪", RecordStore.str(stored.getAsJsonObject("warrantsStaff"), "name"));
    }

    @Test
    public void aWarrantWaitingForItsTypeTakesOneAndGoesOnToItsProgress() throws Exception {
        String id = AppStart.seed(server, "om/warrants", "{houseName:'阳光花园9-909',statusLabel:'待选择权证类型',isSimple:'1'}").get("id").getAsString();
        Activity list = AppStart.open(AppStart.fromWork("权证流程"));
        View root = list.getWindow().getDecorView();
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(root, "阳光花园9-909")));
        Activity detail = AppStart.open(AppStart.nextScreen());
        View screen = detail.getWindow().getDecorView();
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(screen).contains("选择权证类型")));
        AppStart.clickText(screen, "确定");
        assertEquals("请先选择权证类型", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.quanzhengleixing).performClick();
        android.app.Dialog types = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(types.getWindow().getDecorView(), "公证")));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        types.findViewById(R.id.tvConfirm).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        AppStart.clickText(screen, "确定");
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(screen).contains("保存")));
        JsonObject stored = server.store().get("om/warrants", id);
        assertEquals("公证", RecordStore.str(stored, "typeLabel"));
        assertEquals("待填写权证进度", RecordStore.str(stored, "statusLabel"));
    }
}
