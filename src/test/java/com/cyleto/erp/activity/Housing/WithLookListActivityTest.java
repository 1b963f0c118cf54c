package com.cyleto.erp.activity.Housing;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.NewMainActivity;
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
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J30: a pending second-hand viewing of two houses, started in the viewing form, confirmed with the customer's code, then its house's intention set. */
@RunWith(RobolectricTestRunner.class)
public class WithLookListActivityTest {
    private BackendServer server;
    private JsonObject viewing;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
        // A viewing of 赵先生 started in the viewing form (J29), waiting (准备带看).
        com.cyleto.erp.activity.NewSendDaikanActivityTest.startViewing();
        viewing = server.store().all("oa/houseLook").get(0);
    }

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    private JsonObject stored() {
        return server.store().get("oa/houseLook", RecordStore.str(viewing, "id"));
    }

    /** From the work tab's 带看管理 to the viewing's detail. */
    private Activity detail() throws Exception {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(AppStart.clickWorkEntry(main, "带看管理"));
        Activity list = AppStart.open(AppStart.nextScreen());
        assertEquals(WithLookListActivity.class, list.getClass());
        assertTrue(AppStart.shows(list, "赵先生"));
        // Its title 带看记录 stands in the bar, between the back and the tabs 我的 / 部门.
        assertTrue(AppStart.titleBar(list, R.id.title, R.id.tv1, R.id.tv2));
        // 筛选's drawer holds 重置 / 确定 side by side at its foot; 确定 with nothing filled shuts it on the same list.
        assertTrue(AppStart.atFoot(AppStart.openFilter(list.getWindow().getDecorView()), "重置", "确定"));
        AppStart.tap(list.findViewById(R.id.commit));
        AppStart.still(list.getWindow().getDecorView());
        assertTrue(AppStart.shows(list, "赵先生"));
        // The row names who leads the viewing, the user who started it, under its caption.
        assertEquals(" 王经理", AppStart.after(list.getWindow().getDecorView(), "带看人："));
        // Each house it shows stands under its caption.
        assertEquals("阳光花园3栋1单元102", AppStart.after(list.getWindow().getDecorView(), "房源名称："));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "赵先生"));
        Intent next = AppStart.nextScreen();
        assertEquals(RecordStore.str(viewing, "id"), next.getStringExtra("id"));
        Activity detail = AppStart.open(next);
        assertEquals(NewWithLookDetailActivity.class, detail.getClass());
        return detail;
    }

    @Test
    public void viewingIsConfirmedWithTheSentCodeAndItsIntentionSet() throws Exception {
        Activity detail = detail();
        assertTrue(AppStart.shows(detail, "准备带看"));
        // Its house rows show no stray word where the fold toggle stands.
        assertFalse(AppStart.texts(detail.getWindow().getDecorView()).contains("up"));
        // Each house names its area and remark.
        assertEquals("96 无", AppStart.after(detail.getWindow().getDecorView(), "面积（平）") + " " + AppStart.after(detail.getWindow().getDecorView(), "备注"));
        AppStart.tap(detail.findViewById(R.id.getcode));
        Activity send = AppStart.open(AppStart.nextScreen());
        EditText phone = (EditText) AppStart.findText(send.getWindow().getDecorView(), "");
        phone.setText("13911110001");
        assertTrue(AppStart.clickText(send.getWindow().getDecorView(), "发送"));
        assertTrue(AppStart.idleUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast())));
        String code = RecordStore.str(stored(), "sentConfircode");

        ((EditText) detail.findViewById(R.id.checkcode)).setText("000000".equals(code) ? "111111" : "000000");
        AppStart.tap(detail.findViewById(R.id.queding));
        assertTrue(AppStart.idleUntil(() -> "确认码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("准备带看", RecordStore.str(stored(), "lookStatusLabel"));
        ((EditText) detail.findViewById(R.id.checkcode)).setText(code);
        AppStart.tap(detail.findViewById(R.id.queding));
        assertTrue(AppStart.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("带看完成", RecordStore.str(stored(), "lookStatusLabel"));
        assertEquals(code, RecordStore.str(stored(), "confircode"));

        Activity done = detail();
        assertTrue(AppStart.shows(done, "带看完成"));
        assertTrue(AppStart.shows(done, code));
        AppStart.tap(done.findViewById(R.id.queding));
        assertEquals("至少选择一个客户意向", ShadowToast.getTextOfLatestToast());
        AppStart.tap(done.findViewById(R.id.yes));
        ShadowLooper.idleMainLooper();
        AppStart.tap(done.findViewById(R.id.queding));
        assertTrue(AppStart.idleUntil(() -> "设置完成".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("有意向", RecordStore.str(stored(), "lookStatusLabel"));
        assertEquals("1", RecordStore.str(stored().getAsJsonArray("intentionList").get(0).getAsJsonObject(), "lookintentionStatus"));
        // The title bar's back, with a size a finger can tap, leaves the detail.
        AppStart.tap(done.findViewById(R.id.back));
        assertTrue(done.isFinishing());
    }

    @Test
    public void editedViewingKeepsItsCustomer() throws Exception {
        Activity detail = detail();
        assertTrue(AppStart.shows(detail, "编辑"));
        AppStart.tap(detail.findViewById(R.id.right_tv));
        Activity edit = AppStart.open(AppStart.nextScreen());
        assertEquals(NewUpdateDaikanInfoActivity.class, edit.getClass());
        assertTrue(AppStart.shows(edit, "500.00-560.00"));
        // Typed key by key; the keyboard's closing then lays the list out again.
        EditText price = edit.findViewById(R.id.jiagequjian);
        price.setText("");
        for (char key : "520-580".toCharArray()) {
            AppStart.frame(edit);
            price.append(String.valueOf(key));
        }
        edit.findViewById(R.id.fangyuan_list).requestLayout();
        AppStart.frame(edit);
        AppStart.tap(edit.findViewById(R.id.queren));
        assertTrue(AppStart.idleUntil(() -> "保存编辑成功".equals(ShadowToast.getTextOfLatestToast())));
        JsonObject house = stored().getAsJsonArray("intentionList").get(0).getAsJsonObject();
        assertEquals("520.00", RecordStore.str(house, "minSalePrice"));
        assertEquals("300.00", RecordStore.str(stored().getAsJsonArray("intentionList").get(1).getAsJsonObject(), "minSalePrice"));
        assertEquals("赵先生", RecordStore.str(stored(), "shCustomerName"));
        assertEquals("准备带看", RecordStore.str(stored(), "lookStatusLabel"));
    }

    @Test
    public void aSinglePriceTypedInTheEditReplacesTheWholeRange() throws Exception {
        Activity detail = detail();
        assertTrue(AppStart.shows(detail, "编辑"));
        AppStart.tap(detail.findViewById(R.id.right_tv));
        Activity edit = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(edit, "500.00-560.00"));
        ((EditText) edit.findViewById(R.id.jiagequjian)).setText("600");
        AppStart.frame(edit);
        AppStart.tap(edit.findViewById(R.id.queren));
        assertTrue(AppStart.idleUntil(() -> "保存编辑成功".equals(ShadowToast.getTextOfLatestToast())));
        JsonObject house = stored().getAsJsonArray("intentionList").get(0).getAsJsonObject();
        assertEquals("600.00", RecordStore.str(house, "minSalePrice"));
        assertEquals("", RecordStore.str(house, "maxSalePrice"));
    }
}
