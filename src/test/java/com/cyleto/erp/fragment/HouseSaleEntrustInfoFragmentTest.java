package com.cyleto.erp.fragment;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.cyleto.erp.activity.HouseDetailActivity;
import com.cyleto.erp.activity.HouseDetailActivityTest;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J13: the entrust tab of a house detail asks for the key entrust and the sale entrust, each with its photos. */
@RunWith(RobolectricTestRunner.class)
public class HouseSaleEntrustInfoFragmentTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    private static View entrustTab() throws Exception {
        return entrustTab(R.id.tvApprovalKeyUser);
    }

    /** The house's entrust tab, once it shows the given view. */
    private static View entrustTab(int shown) throws Exception {
        HouseDetailActivity detail = HouseDetailActivityTest.openDetail("0");
        View tab = HouseDetailActivityTest.tab(detail, "委托信息", HouseSaleEntrustInfoFragment.class);
        assertTrue(AppStart.idleUntil(() -> tab.findViewById(shown).isShown()));
        return tab;
    }

    /** The wheels of a picker, in their order. */
    private static void wheelsIn(View view, java.util.List<android.widget.NumberPicker> wheels) {
        if (view instanceof android.widget.NumberPicker) {
            wheels.add((android.widget.NumberPicker) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                wheelsIn(((android.view.ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    /** The manager opens the application about the house from its 我的审批 entry, sees the texts on it and agrees. */
    public static void agree(String entry, String... shown) throws Exception {
        Activity list = AppStart.fromWaitApproval(entry);
        assertTrue(AppStart.shows(list, "阳光花园3栋1单元101"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "阳光花园3栋1单元101"));
        Activity approval = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(approval, shown[0]));
        assertTrue(AppStart.texts(approval.getWindow().getDecorView()).containsAll(java.util.Arrays.asList(shown)));
        AppStart.approve(approval, "同意", "已核实");
        assertTrue(AppStart.idleUntil(approval::isFinishing));
    }

    /**
     * The logged-in user asks, from the house's entrust tab, to hold its 普通钥匙 kept at 中关村门店钥匙柜: refused without the
     * key's receipt, submitted with it. The application made.
     */
    public static JsonObject askKeyEntrust(BackendServer server) throws Exception {
        AppStart.tap(entrustTab().findViewById(R.id.tvApprovalKeyUser));
        Activity form = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(form, "普通钥匙"));
        assertTrue(AppStart.clickRow(form.getWindow().getDecorView(), "普通钥匙"));
        AppStart.tap(form.findViewById(R.id.tvSelectKeyAddress));
        Activity picker = AppStart.open(AppStart.nextScreen());
        final RecyclerView places = picker.findViewById(R.id.recyclerView);
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(places, "中关村门店钥匙柜")));
        ShadowLooper.idleMainLooper();
        // The picked place stands after its caption.
        assertEquals("中关村门店钥匙柜", AppStart.after(form.getWindow().getDecorView(), "钥匙存放地"));
        AppStart.tap(form.findViewById(R.id.tvSubmit));
        assertEquals("请选择钥匙收据", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().all("oa/shHouseKeyuserChange").isEmpty());

        ShadowLooper.idleMainLooper();
        AppStart.addPicture(form, 0);
        // 提交 follows the receipt's photo it asks for.
        assertTrue(AppStart.above(form.findViewById(R.id.llPicContent), form.findViewById(R.id.tvSubmit)));
        AppStart.tap(form.findViewById(R.id.tvSubmit));
        assertTrue(AppStart.idleUntil(form::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        return server.store().all("oa/shHouseKeyuserChange").get(0);
    }

    @Test
    public void aKeyEntrustNeedsItsReceiptThenGoesIntoApprovalAndIsNotAskedTwice() throws Exception {
        JsonObject apply = askKeyEntrust(server);
        assertEquals("6b5a4c3d2e1f00112233445566778899", RecordStore.str(apply, "keyManagerId"));
        assertEquals("1", RecordStore.str(apply, "keyType"));
        assertTrue(RecordStore.str(apply, "changeKeyReceipt").startsWith("/userfiles/"));
        assertEquals(RecordStore.AUDITING, RecordStore.str(apply, "status"));

        // A second application is refused.
        View tab = entrustTab();
        assertTrue(AppStart.idleUntil(() -> AppStart.tap(tab.findViewById(R.id.tvApprovalKeyUser))
                && "该房源已存在申请钥匙委托,不能重复申请".equals(ShadowToast.getTextOfLatestToast())));

        // Agreed in 我的审批, the applicant holds the key: the tab names them and offers to move the key or clear its holder.
        agree("钥匙归属", "中关村门店钥匙柜", "阳光花园3栋1单元101", "SH0001", "王经理", "普通钥匙");
        View held = entrustTab(R.id.tvChangeKeyAddress);
        assertEquals("王经理", ((TextView) held.findViewById(R.id.tvKeyUser)).getText().toString());
        assertEquals("中关村门店钥匙柜", ((TextView) held.findViewById(R.id.tvKeyAddress)).getText().toString());
        // Its receipt stands after its caption, as the sale entrust's letter does.
        assertEquals("查看", AppStart.after(held, "钥匙收据"));
        assertEquals("-", AppStart.after(held, "委托书"));
        // Cleared, the house asks for a key entrust again.
        AppStart.tap(held.findViewById(R.id.tvClearKeyUser));
        assertTrue(AppStart.clickInDialog("确定"));
        assertTrue(AppStart.idleUntil(() -> held.findViewById(R.id.tvApprovalKeyUser).isShown()));
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, held.findViewById(R.id.tvClearKeyUser).getVisibility());
    }

    /**
     * The sale entrust form of the house, from its entrust tab, its end picked as a user does (the wheels turned to 2027-12-31
     * 18:00 and confirmed); the head of the user's office approves it.
     */
    public static Activity saleEntrustForm(BackendServer server) throws Exception {
        View tab = entrustTab();
        AppStart.tap(tab.findViewById(R.id.tvApprovalSaleEntrust));
        Activity form = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(form, "编号：SH0001"));
        // The office has its head, who approves it: 提交 is offered, the tip of a missing head hidden.
        assertTrue(AppStart.idleUntil(() -> form.findViewById(R.id.tijiao).isEnabled() && !form.findViewById(R.id.llTipContent).isShown()));
        // The entrust's end is picked: the wheels turned to 2027-12-31 18:00 and confirmed.
        AppStart.tap(form.findViewById(R.id.llCommissionEndTime));
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        java.util.List<android.widget.NumberPicker> wheels = new java.util.ArrayList<>();
        wheelsIn(picker.getWindow().getDecorView(), wheels);
        int[] picked = {2027, 12, 31, 18, 0};
        for (int i = 0; i < picked.length; i++) {
            wheels.get(i).setValue(picked[i]);
        }
        assertTrue(AppStart.clickText(picker.getWindow().getDecorView(), "确定"));
        assertEquals("2027-12-31 18:00", AppStart.after(form.getWindow().getDecorView(), "委托到期日"));
        return form;
    }

    /** The logged-in user, head of their office, asks for the house's sale entrust with its three photos and agrees to it. */
    public static void entrustForSale(BackendServer server) throws Exception {
        Activity form = saleEntrustForm(server);
        for (int photo = 0; photo < 3; photo++) {
            AppStart.addPicture(form, photo);
        }
        AppStart.tap(form.findViewById(R.id.tijiao));
        assertTrue(AppStart.idleUntil(form::isFinishing));
        agree("出售委托", "SH0001");
    }

    @Test
    public void aSaleEntrustNeedsItsIdDeedAndLetterPhotosThenStartsItsProcess() throws Exception {
        Activity form = saleEntrustForm(server);
        // The deed and the entrust letter, without the ID card.
        AppStart.addPicture(form, 2);
        AppStart.addPicture(form, 1);
        AppStart.tap(form.findViewById(R.id.tijiao));
        ShadowLooper.idleMainLooper();
        assertTrue(server.store().all("om/HouseEntrust").isEmpty());

        AppStart.addPicture(form, 0);
        // A second tap within a second (of the wall clock) counts as a double tap.
        Thread.sleep(1000);
        AppStart.tap(form.findViewById(R.id.tijiao));
        assertTrue(AppStart.idleUntil(form::isFinishing));
        JsonObject entrust = server.store().all("om/HouseEntrust").get(0);
        assertEquals("2", RecordStore.str(entrust, "sellEntrustType"));
        assertEquals("2027-12-31 18:00:00", RecordStore.str(entrust, "commissionDueDate"));
        assertTrue(RecordStore.str(entrust, "proxyPhoto").startsWith("/userfiles/"));
        assertEquals(RecordStore.AUDITING, RecordStore.str(entrust, "status"));

        // While it is being approved the house offers no second one; agreed, it names its agent, is exclusive and may be cleared.
        assertEquals(View.GONE, entrustTab(R.id.tvSaleEntrustStatus).findViewById(R.id.tvApprovalSaleEntrust).getVisibility());
        agree("出售委托", "SH0001", "王经理", "独家委托", "2027-12-31");
        View entrusted = entrustTab(R.id.tvClearSaleEntrust);
        assertEquals("王经理", ((TextView) entrusted.findViewById(R.id.tvSaleEntrustUser)).getText().toString());
        // The tab names the house's entrust, its term and the sale entrust by their labels.
        AppStart.frame((Activity) entrusted.getContext());
        assertTrue(AppStart.texts(entrusted).containsAll(java.util.Arrays.asList("独家委托", "三个月内", "2027-12-31")));
        assertTrue(AppStart.texts(entrusted.getRootView()).contains("独家"));
        // Cleared, the house asks for a sale entrust again.
        AppStart.tap(entrusted.findViewById(R.id.tvClearSaleEntrust));
        assertTrue(AppStart.clickInDialog("确定"));
        assertTrue(AppStart.idleUntil(() -> entrusted.findViewById(R.id.tvApprovalSaleEntrust).isShown()));
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedSaleEntrustLeavesTheTabAsBeforeItWasAsked() throws Exception {
        Activity form = saleEntrustForm(server);
        java.util.List<String> before = AppStart.texts(entrustTab(R.id.tvApprovalSaleEntrust));
        for (int photo = 0; photo < 3; photo++) {
            AppStart.addPicture(form, photo);
        }
        AppStart.tap(form.findViewById(R.id.tijiao));
        assertTrue(AppStart.idleUntil(form::isFinishing));
        AppStart.decide("出售委托", "阳光花园3栋1单元101", "驳回", "委托书不全");
        assertEquals(before, AppStart.texts(entrustTab(R.id.tvApprovalSaleEntrust)));
    }
}
