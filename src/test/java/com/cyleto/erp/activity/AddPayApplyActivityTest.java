package com.cyleto.erp.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J68: applying for a payment from the payments list of my applications. */
@RunWith(RobolectricTestRunner.class)
public class AddPayApplyActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void paymentByAlipayIsSubmitted() throws Exception {
        AppStart.logIn("13800000001", "123456");
        Activity myApply = Robolectric.buildActivity(MyApplyActivity.class).setup().get();
        RecyclerView kinds = myApply.findViewById(R.id.recyclerView);
        assertTrue(AppStart.idleUntil(() -> {
            kinds.scrollBy(0, 200);
            return AppStart.clickRow(kinds, "付款申请");
        }));
        Activity list = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "发起"));
        Activity form = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.idleUntil(() -> form.findViewById(R.id.tvPayType) != null));

        form.findViewById(R.id.tvSubmit).performClick();
        assertTrue(AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请选择付款类型"));
        ShadowLooper.idleMainLooper();
        form.findViewById(R.id.tvPayType).performClick();
        Activity types = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(types, "办公费用"));
        assertTrue(AppStart.clickRow(types.getWindow().getDecorView(), "办公费用"));
        ShadowLooper.idleMainLooper();
        ((EditText) form.findViewById(R.id.etPayAmount)).setText("300");
        ((EditText) form.findViewById(R.id.etOther)).setText("购买文具");
        form.findViewById(R.id.tvReceiptType).performClick();
        assertTrue(AppStart.clickInDialog("支付宝"));
        ShadowLooper.idleMainLooper();
        assertTrue(AppStart.clickRow(form.getWindow().getDecorView(), "公账转账"));
        ((EditText) form.findViewById(R.id.etUnitName)).setText("文具店");
        ((EditText) form.findViewById(R.id.etAliPayNo)).setText("13800000001");
        ShadowLooper.idleMainLooper();
        form.findViewById(R.id.tvSubmit).performClick();
        assertTrue(AppStart.idleUntil(form::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> saved = server.store().all("oa/paymentApply");
        assertEquals(1, saved.size());
        assertEquals("300", RecordStore.str(saved.get(0), "totleAmount"));
        assertTrue(AppStart.shows(list, "300元"));
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains("共 1 条申请记录"));
    }

    @Test
    public void aPaymentIsFollowedAndWithdrawnFromThePaymentsList() throws Exception {
        AppStart.logIn("13800000001", "123456");
        JsonObject payment = AppStart.seed(server, "oa/paymentApply", "{\"totleAmount\": \"300\", \"remarks\": \"购买文具\"}");
        server.store().openTask("oa/paymentApply", payment, server.store().get("sys/user", "5d41402abc4b2a76b9719d911017c592"));
        // What 我的申请's 付款申请 entry puts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommApplyListActivity.class).putExtra("intExtra", 2);
        Activity list = Robolectric.buildActivity(CommApplyListActivity.class, intent).setup().get();
        assertTrue(AppStart.shows(list, "300元"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "300元"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "撤回"));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "撤回"));
        assertTrue(AppStart.clickInDialog("确定"));
        assertTrue(AppStart.idleUntil(() -> "撤回成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(RecordStore.CANCELLED, RecordStore.str(payment, "status"));
        assertTrue(server.store().tasks("oa/paymentApply", RecordStore.str(payment, "id"), true).isEmpty());
    }
}
