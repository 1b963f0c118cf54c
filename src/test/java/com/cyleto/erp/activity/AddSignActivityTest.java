package com.cyleto.erp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J43: starting an intention signing from the sign manager, with its show-look and house pickers. */
@RunWith(RobolectricTestRunner.class)
public class AddSignActivityTest {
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

    /** Clicks a view of the screen and opens the screen it asks for. */
    private static Activity follow(Activity screen, int id) throws Exception {
        AppStart.tap(screen.findViewById(id));
        ShadowLooper.idleMainLooper();
        return AppStart.open(AppStart.nextScreen());
    }

    /** Presses submit; the bound click handler takes the next press only once the main looper has run. */
    private static void submit(Activity form) {
        AppStart.tap(form.findViewById(R.id.tvSubmit));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void intentionSigningIsSavedWithThePickedShowLookAndHouse() throws Exception {
        // 赵先生's viewing, made and confirmed in the viewing screens, and 孙先生's.
        AppStart.viewWithIntention(server);
        NewSendDaikanActivityTest.startViewingOfSun();
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // The menu grid lies below the dashboard header: the user scrolls down to it.
        assertTrue(AppStart.shows(main, "年终表彰通知"));
        assertTrue(AppStart.clickWorkEntry(main, "签约管理"));
        Activity manager = AppStart.open(AppStart.nextScreen());
        assertEquals(SignManagerActivity.class, manager.getClass());
        Activity form = follow(manager, R.id.ivAddSignData);
        assertEquals(AddSignActivity.class, form.getClass());
        assertTrue(AppStart.shows(form, "买卖"));
        View root = form.getWindow().getDecorView();
        assertTrue(AppStart.clickText(root, "买卖"));

        // Each empty picker names what it asks for under its caption.
        int[] pickers = {R.id.tvSelectShowLook, R.id.tvSelectHouse, R.id.tvPayType, R.id.tvTaxPayType, R.id.tvStartTime, R.id.tvEndTime, R.id.tvDesireBusinessDate};
        String[] hints = {"请选择带看单", "请选择房源", "请选择付款方式", "请选择税费缴交", "请选择委托期限开始时间", "请选择委托期限结束时间", "请选择期望交易日期"};
        for (int i = 0; i < pickers.length; i++) {
            assertEquals(hints[i], String.valueOf(((TextView) form.findViewById(pickers[i])).getHint()));
        }
        Activity looks = follow(form, R.id.tvSelectShowLook);
        assertTrue(AppStart.shows(looks, "孙先生(DK0002)"));
        // The customer's name searched keeps his viewing alone.
        AppStart.search(looks, "赵先生");
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(looks.getWindow().getDecorView()).contains("共1条带看数据")));
        assertFalse(AppStart.texts(looks.getWindow().getDecorView()).contains("孙先生(DK0002)"));
        assertTrue(AppStart.shows(looks, "有意向"));
        assertTrue(AppStart.clickRow(looks.getWindow().getDecorView(), "有意向"));
        assertTrue(AppStart.idleUntil(looks::isFinishing));
        // The viewing is named by its number, its customer by name and phone.
        assertEquals("DK0001", ((TextView) form.findViewById(R.id.tvSelectShowLook)).getText().toString());
        assertEquals("赵先生", ((TextView) form.findViewById(R.id.tvCustomerName)).getText().toString());
        assertEquals("13911110001", ((TextView) form.findViewById(R.id.tvCustomerPhone)).getText().toString());
        ((EditText) form.findViewById(R.id.etDocument)).setText("110101199001011237");

        Activity houses = follow(form, R.id.tvSelectHouse);
        assertTrue(AppStart.shows(houses, "阳光花园3栋1单元101"));
        assertTrue(AppStart.clickRow(houses.getWindow().getDecorView(), "阳光花园3栋1单元101"));
        ShadowLooper.idleMainLooper();
        assertEquals("阳光花园3栋1单元101", ((TextView) form.findViewById(R.id.tvSelectHouse)).getText().toString());
        // One harmless mistake: no price yet, so nothing is sent.
        submit(form);
        assertEquals("请输入期望价格", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.etDesirePrice)).setText("3200000");
        AppStart.pick(form, R.id.tvPayType, "银行转账");
        AppStart.pick(form, R.id.tvTaxPayType, "各付各税");
        ((EditText) form.findViewById(R.id.etIntentionGold)).setText("50000");
        for (int id : new int[]{R.id.tvStartTime, R.id.tvEndTime, R.id.tvDesireBusinessDate}) {
            AppStart.tap(form.findViewById(id));
            assertTrue(AppStart.clickInDialog("确定"));
        }
        assertTrue(server.store().all("oa/shIntention").isEmpty());
        submit(form);
        assertTrue(AppStart.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(form.isFinishing());
        List<JsonObject> saved = server.store().all("oa/shIntention");
        assertEquals(1, saved.size());
        JsonObject intention = saved.get(0);
        assertEquals("3200000", intention.get("expPrice").getAsString());
        assertEquals("50000", intention.get("deposit").getAsString());
        assertEquals("2c3d4e5f60718293a4b5c6d7e8f90123", intention.get("houseId").getAsString());
        assertEquals("110101199001011237", intention.get("idNumber").getAsString());
        // The new signing is in my signings, and its detail shows the intention money.
        assertTrue(AppStart.shows(manager, "阳光花园3栋1单元101"));
        assertTrue(AppStart.clickRow(manager.getWindow().getDecorView(), "阳光花园3栋1单元101"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertEquals(SignDetailActivity.class, detail.getClass());
        assertTrue(AppStart.shows(detail, "50,000"));
    }

    @Test
    public void signingInfoOfAnApprovedIntentionIsCompletedWithContractAndReceiptAndGoesToItsApproval() throws Exception {
        // The signing started here and passed its review (签约审核) in the app.
        AppStart.dealTo(server, "sign_contract_agree_yes");
        String id = server.store().all("oa/shIntention").get(0).get("id").getAsString();
        Activity manager = AppStart.open(AppStart.fromWork("签约管理"));
        assertTrue(AppStart.shows(manager, "完成签约信息"));
        assertTrue(AppStart.clickText(manager.getWindow().getDecorView(), "完成签约信息"));
        Activity form = AppStart.open(AppStart.nextScreen());
        assertEquals(AddSignWithConfirmIntentionActivity.class, form.getClass());
        // The first page scrolls down to the signing's rows after 客户电话.
        assertTrue(AppStart.shows(form, "意向保证金 (元)"));
        assertTrue(AppStart.seen(AppStart.findText(form.getWindow().getDecorView(), "期望交易日期")));
        AppStart.tap(form.findViewById(R.id.tvNext));
        ShadowLooper.idleMainLooper();
        assertEquals("请选择承购(租)合同照片", ShadowToast.getTextOfLatestToast());
        AppStart.addPicture(form, 0);
        AppStart.tap(form.findViewById(R.id.tvNext));
        ShadowLooper.idleMainLooper();
        assertEquals("保存并提交", ((TextView) form.findViewById(R.id.tvNext)).getText().toString());
        AppStart.fillReceipt(form);
        // The receipt group is the second page's, after the contract group of the first.
        AppStart.addPicture(form, 1);
        AppStart.tap(form.findViewById(R.id.tvNext));
        assertTrue(AppStart.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        JsonObject intention = server.store().get("oa/shIntention", id);
        assertEquals(1, server.store().all("oa/shIntention").size());
        assertEquals("50000", intention.get("receiptPayMoney").getAsString());
        assertEquals("3200000", intention.get("expPrice").getAsString());
        assertTrue(intention.get("contractPhoto").getAsString().startsWith("/userfiles/"));
        assertTrue(intention.get("receiptPhoto").getAsString().startsWith("/userfiles/"));
        // The intention money now waits on its approval, in 我的审批's 意向收款 with its amount.
        assertEquals("sh_status_contract_audit_intention", AppStart.dealStep(server));
        Activity approvals = AppStart.fromWaitApproval("意向收款");
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(approvals.getWindow().getDecorView()).containsAll(
                java.util.Arrays.asList("阳光花园3栋1单元101", "待区域总审核意向", "50,000元", "共计1条记录"))));
    }

    @Test
    public void threePartySigningInfoIsSavedWithItsContractNumberAndPhotoAndLeavesTheContractToThePc() throws Exception {
        // A three-party signing started in the app (发起签三方) and agreed in its review.
        AppStart.thirdPartyTo(server, "sign_contract_agree_yes");
        JsonObject report = server.store().all("oa/shDealReport").get(0);
        Activity manager = AppStart.open(AppStart.fromWork("签约管理"));
        assertTrue(AppStart.shows(manager, "完成签约信息"));
        assertTrue(AppStart.clickText(manager.getWindow().getDecorView(), "完成签约信息"));
        Activity form = AppStart.open(AppStart.nextScreen());
        assertEquals(AddSignWithAddPerformanceSplitActivity.class, form.getClass());
        // A contract number under seven characters is refused.
        ((EditText) form.findViewById(R.id.etContractNum)).setText("HT505");
        AppStart.tap(form.findViewById(R.id.tvNext));
        ShadowLooper.idleMainLooper();
        assertEquals("请输入至少7位合同编号", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.etContractNum)).setText("HT505505");
        AppStart.frame(form);
        AppStart.addPicture(form, 0);
        AppStart.tap(form.findViewById(R.id.tvNext));
        assertTrue(AppStart.idleUntil(() -> report.has("contractPhoto")));
        assertTrue(AppStart.idleUntil(() -> AppStart.clickInDialog("确定")));
        assertTrue(form.isFinishing());
        assertEquals("HT505505", report.get("contractSn").getAsString());
        assertTrue(report.get("contractPhoto").getAsString().startsWith("/userfiles/"));
        assertEquals("王业主", report.get("laName").getAsString());
        // The three-party contract is then signed on the PC: its button in my signings says so.
        assertEquals("third_contract_form", AppStart.dealStep(server));
        Activity signings = AppStart.open(AppStart.fromWork("签约管理"));
        assertTrue(AppStart.shows(signings, "签署合同"));
        assertTrue(AppStart.clickText(signings.getWindow().getDecorView(), "签署合同"));
        assertEquals("请在PC端上操作", ShadowToast.getTextOfLatestToast());
        assertEquals(null, AppStart.nextScreen());
    }
}
