package com.cyleto.erp.activity.business;

import android.app.Activity;
import android.widget.TextView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.cyleto.erp.activity.SignManagerActivity;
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

/** J45: the agency signing of an intention, opened from its row in my signings. */
@RunWith(RobolectricTestRunner.class)
public class AgentSigningActivityTest {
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

    /** Opens my signing's detail from its row and taps its button; gives the screen it opens. */
    private static Activity fromDetail(String button) throws Exception {
        Activity manager = Robolectric.buildActivity(SignManagerActivity.class).setup().get();
        assertTrue(AppStart.shows(manager, "阳光花园3栋1单元101"));
        assertTrue(AppStart.clickRow(manager.getWindow().getDecorView(), "阳光花园3栋1单元101"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, button));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), button));
        return AppStart.open(AppStart.nextScreen());
    }

    /** Whether the signing's detail, opened from 签约数据, reads its receipt's state so in 意向金详情. */
    private static boolean receiptReads(String state) throws Exception {
        Activity manager = AppStart.open(AppStart.fromWork("签约管理"));
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(manager.findViewById(R.id.magicIndicator), "签约数据")));
        android.support.v4.view.ViewPager pager = manager.findViewById(R.id.viewPager);
        android.view.View data = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(data, "阳光花园3栋1单元101")));
        return receiptReads(AppStart.open(AppStart.nextScreen()), state);
    }

    /** Whether the signing's detail reads its receipt's state so in 意向金详情. */
    private static boolean receiptReads(Activity detail, String state) throws Exception {
        assertTrue(AppStart.shows(detail, "意向金详情"));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "意向金详情"));
        return AppStart.shows(detail, state);
    }

    private static void submit(Activity screen) {
        AppStart.tap(screen.findViewById(R.id.tv_submit));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void agencyNotSignedIsSubmittedFromMySigningsRowAndSignedAgainFromTheDetail() throws Exception {
        // A lease signed by its agent in the app, whose intention money info it generated.
        AppStart.dealTo(server, "sh_status_intention_sign_seccess");
        String intentionId = server.store().all("oa/shIntention").get(0).get("id").getAsString();
        Activity manager = Robolectric.buildActivity(SignManagerActivity.class).setup().get();
        assertTrue(AppStart.shows(manager, "填写意向金信息"));
        assertTrue(AppStart.clickText(manager.getWindow().getDecorView(), "填写意向金信息"));
        Activity signing = AppStart.open(AppStart.nextScreen());
        assertEquals(AgentSigningActivity.class, signing.getClass());
        // The payment method defaults to the first of the dictionary.
        TextView payMethod = signing.findViewById(R.id.tv_fkfs);
        assertTrue(AppStart.idleUntil(() -> payMethod.getText().length() > 0));
        assertEquals("代理签署", ((TextView) signing.findViewById(R.id.title)).getText().toString());
        // Its 查看详情 opens the signing's detail, where the receipt 签署 recorded waits on finance.
        AppStart.tap(signing.findViewById(R.id.right_tv));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "签约详情"));
        // Read only, it offers no decision.
        org.junit.Assert.assertFalse(AppStart.texts(detail.getWindow().getDecorView()).contains("同意"));
        assertTrue(receiptReads(detail, "待确认"));
        // Signed: the contract photo is required first, and nothing is sent.
        assertTrue(AppStart.clickText(signing.getWindow().getDecorView(), "是"));
        submit(signing);
        assertEquals("请选择上传合同图片", ShadowToast.getTextOfLatestToast());
        assertEquals("sh_status_intention_sign_seccess", AppStart.dealStep(server));
        // Not signed: sent without photos, and the signing is to be signed again.
        assertTrue(AppStart.clickText(signing.getWindow().getDecorView(), "否"));
        submit(signing);
        assertTrue(AppStart.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(signing.isFinishing());
        assertTrue(AppStart.idleUntil(() -> "sh_status_intention_again".equals(AppStart.dealStep(server))));
        assertTrue(server.store().get("oa/shIntention", intentionId).getAsJsonArray("history").toString().contains("\"flag\":\"0\""));
        assertTrue(receiptReads("待确认"));
        // Its detail signs it again.
        Activity again = fromDetail("重新签署");
        assertEquals(AgentSigningActivity.class, again.getClass());
        // The form comes back as signed, on the bank given when the lease was signed.
        assertTrue(AppStart.idleUntil(() -> "招商银行".equals(((TextView) again.findViewById(R.id.tv_skyh)).getText().toString())));
        assertTrue(((android.widget.RadioButton) again.findViewById(R.id.radiobutton1)).isChecked());
        assertEquals("招商银行", AppStart.after(again.getWindow().getDecorView(), "收款银行"));
        // With the contract and the receipt pictured, 提交 stands readable (4.5 to 1) on its live background.
        AppStart.addPicture(again, 0);
        AppStart.addPicture(again, 1);
        TextView submit = again.findViewById(R.id.tv_submit);
        android.graphics.Bitmap live = ((android.graphics.drawable.BitmapDrawable) submit.getBackground()).getBitmap();
        assertTrue(android.support.v4.graphics.ColorUtils.calculateContrast(submit.getCurrentTextColor(), live.getPixel(live.getWidth() / 2, live.getHeight() / 2)) >= 4.5);
    }

    @Test
    public void intentionInfoSentBackIsFilledAgainAndSaved() throws Exception {
        // A signing made in the app, turned down in its review, which the customer had signed.
        AppStart.dealTo(server, "sh_status_all_intention_again");
        String id = server.store().all("oa/shIntention").get(0).get("id").getAsString();
        Activity manager = Robolectric.buildActivity(SignManagerActivity.class).setup().get();
        assertTrue(AppStart.shows(manager, "重新填写意向信息"));
        assertTrue(AppStart.clickText(manager.getWindow().getDecorView(), "重新填写意向信息"));
        Activity form = AppStart.open(AppStart.nextScreen());
        assertEquals(com.cyleto.erp.activity.AddIntentionInfoActivity.class, form.getClass());
        android.widget.EditText gold = form.findViewById(R.id.etIntentionGold);
        assertTrue(AppStart.idleUntil(() -> "50000".equals(gold.getText().toString())));
        // The step tabs head the form; 下一步 follows it.
        assertTrue(AppStart.above(form.findViewById(R.id.tvOne), form.findViewById(R.id.viewPager)));
        assertTrue(AppStart.above(form.findViewById(R.id.viewPager), form.findViewById(R.id.tvNext)));
        // A lease has no tax row; the sale, paid again as before, has it.
        assertTrue(AppStart.clickText(form.findViewById(R.id.stlBusinessType), "租赁"));
        org.junit.Assert.assertFalse(form.findViewById(R.id.tvTaxPayType).isShown());
        assertTrue(AppStart.clickText(form.findViewById(R.id.stlBusinessType), "买卖"));
        AppStart.pick(form, R.id.tvPayType, "银行转账");
        assertTrue(form.findViewById(R.id.tvTaxPayType).isShown());
        gold.setText("");
        AppStart.tap(form.findViewById(R.id.tvNext));
        ShadowLooper.idleMainLooper();
        assertEquals("请输入意向保证金", ShadowToast.getTextOfLatestToast());
        gold.setText("60000");
        AppStart.tap(form.findViewById(R.id.tvNext));
        ShadowLooper.idleMainLooper();
        // The signing's page: the contract and the receipt of the intention money.
        AppStart.fillReceipt(((android.support.v4.view.ViewPager) form.findViewById(R.id.viewPager)).getChildAt(1));
        AppStart.addPicture(form, 2);
        AppStart.addPicture(form, 3);
        AppStart.tap(form.findViewById(R.id.tvNext));
        assertTrue(AppStart.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        JsonObject intention = server.store().get("oa/shIntention", id);
        assertEquals("60000", intention.get("deposit").getAsString());
        assertEquals("50000", intention.get("receiptPayMoney").getAsString());
        assertEquals("yes", intention.get("isCreate").getAsString());
        // Filled again, its intention money goes to its approval.
        assertTrue(AppStart.idleUntil(() -> "sh_status_contract_audit_intention".equals(AppStart.dealStep(server))));
    }

    @Test
    public void agencyIsEditedFromTheSigningsDetail() throws Exception {
        // A lease made in the app, passed in its review: its agent is to sign it.
        AppStart.dealTo(server, "sh_status_intention_sign");
        String id = server.store().all("oa/shIntention").get(0).get("id").getAsString();
        Activity edit = fromDetail("修改");
        assertEquals(UpdateBusinessActivity.class, edit.getClass());
        assertTrue(AppStart.shows(edit, "阳光花园3栋1单元101"));
        // The entrust letter's first line, (暂无), stands whole under the house row.
        AppStart.frame(edit);
        assertTrue(AppStart.above(edit.findViewById(R.id.house), AppStart.findText(edit.findViewById(R.id.flPicContent1), "(暂无)")));
        // Its caption 委托书 comes before it.
        assertTrue(AppStart.above(AppStart.findText(edit.findViewById(R.id.flPicContent1), "委托书"), AppStart.findText(edit.findViewById(R.id.flPicContent1), "(暂无)")));
        android.widget.EditText deposit = edit.findViewById(R.id.deposit);
        deposit.setText("");
        AppStart.tap(edit.findViewById(R.id.commit));
        ShadowLooper.idleMainLooper();
        assertEquals("请输入意向保证金额", ShadowToast.getTextOfLatestToast());
        deposit.setText("80000");
        // The screen takes a second press only a second later by the clock.
        Thread.sleep(1100);
        AppStart.tap(edit.findViewById(R.id.commit));
        assertTrue(AppStart.idleUntil(edit::isFinishing));
        assertEquals("80000", server.store().get("oa/shIntention", id).get("deposit").getAsString());
    }

    @Test
    public void intentionHouseIsChangedFromTheSigningsDetail() throws Exception {
        // A signing made in the app whose intention money finance confirmed.
        AppStart.dealTo(server, "sh_status_fin_confirm_success");
        String id = server.store().all("oa/shIntention").get(0).get("id").getAsString();
        Activity change = fromDetail("更换房源");
        assertEquals(com.cyleto.erp.activity.ChangeIntentActivity.class, change.getClass());
        assertTrue(AppStart.shows(change, "赵先生"));
        // The new house is searched among all houses.
        AppStart.tap(change.findViewById(R.id.tvSelectHouse));
        Activity search = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(search, "翠湖苑8栋2单元1202"));
        assertTrue(AppStart.clickRow(search.getWindow().getDecorView(), "翠湖苑8栋2单元1202"));
        assertTrue(AppStart.idleUntil(search::isFinishing));
        assertEquals("翠湖苑8栋2单元1202", ((TextView) change.findViewById(R.id.tvSelectHouse)).getText().toString());
        AppStart.tap(change.findViewById(R.id.tvSubmit));
        assertTrue(AppStart.idleUntil(change::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject intention = server.store().get("oa/shIntention", id);
        assertEquals("3d4e5f60718293a4b5c6d7e8f9012345", intention.get("houseId").getAsString());
        assertEquals("翠湖苑8栋2单元1202", intention.get("houseName").getAsString());
        assertEquals("50000", intention.get("deposit").getAsString());
    }
}
