package com.cyleto.erp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J18: my house applications (业务记录), opening one, withdrawing it and deleting it once withdrawn. */
@RunWith(RobolectricTestRunner.class)
public class NewBusinessRecordActivityTest {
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

    /** Opens my application of the given state from the list of 业务记录. */
    private Intent openApplication(String state) throws Exception {
        return openApplication("房源聚焦申请", state);
    }

    /** Opens my application of the given kind and state from the list of 业务记录. */
    public static Intent openApplication(String kind, String state) throws Exception {
        NewBusinessRecordActivity screen = Robolectric.buildActivity(NewBusinessRecordActivity.class).setup().get();
        final RecyclerView rows = screen.findViewById(R.id.recyclerView);
        assertTrue(AppStart.idleUntil(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (AppStart.texts(rows.getChildAt(i)).containsAll(java.util.Arrays.asList(kind, state))) {
                    return AppStart.tap(rows.getChildAt(i));
                }
            }
            return false;
        }));
        return AppStart.nextScreen();
    }

    @Test
    public void listsMyApplicationWithdrawsAndDeletesIt() throws Exception {
        // A focus application of 李经纪, waiting in the approval flow.
        String focus = RecordStore.str(com.cyleto.erp.activity.Housing.ApplyFocusActivityTest.apply(server, "业主急售"), "id");
        Intent next = openApplication("审批中");
        assertEquals(HousingSourceFocusApplicationActivity.class.getName(), next.getComponent().getClassName());
        HousingSourceFocusApplicationActivity detail = (HousingSourceFocusApplicationActivity) AppStart.open(next);
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(detail.getWindow().getDecorView()).contains("业主急售")));
        assertEquals("业主急售", AppStart.after(detail.getWindow().getDecorView(), "备注"));
        // Its 进度 lists the step it waits on (the details reading tasks, as 改盘 and 房态修改 do).
        AppStart.progress(detail, "审批");
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "撤销"));
        ShadowLooper.idleMainLooper();
        Dialog ask = ShadowDialog.getLatestDialog();
        AppStart.tap(ask.findViewById(R.id.tvConfirm));
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("撤销成功", ShadowToast.getTextOfLatestToast());
        assertEquals(RecordStore.CANCELLED, server.store().get("oa/shHouseFocusApply", focus).get("status").getAsString());

        // Withdrawn, it can be deleted.
        HousingSourceFocusApplicationActivity withdrawn = (HousingSourceFocusApplicationActivity) AppStart.open(openApplication("已撤回"));
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(withdrawn.getWindow().getDecorView(), "删除")));
        ShadowLooper.idleMainLooper();
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        assertTrue(AppStart.idleUntil(withdrawn::isFinishing));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(server.store().get("oa/shHouseFocusApply", focus));
    }
    @Test
    public void theTypeFilterNarrowsToAKindWhoseRowOpensItsOwnDetail() throws Exception {
        // A price change asked for from the house's owner tab, and a key entrust asked for from its entrust tab.
        com.cyleto.erp.activity.Housing.ApplyFocusActivityTest.askPriceChange(server);
        com.cyleto.erp.fragment.HouseSaleEntrustInfoFragmentTest.askKeyEntrust(server);
        NewBusinessRecordActivity screen = Robolectric.buildActivity(NewBusinessRecordActivity.class).setup().get();
        final RecyclerView rows = screen.findViewById(R.id.recyclerView);
        assertTrue(AppStart.shows(screen, "共2条申请记录"));
        // The search bar's 取消 carries its word.
        assertEquals("取消", ((android.widget.TextView) screen.findViewById(R.id.tvCancel)).getText().toString());
        // Its clear icon, hidden while the box is empty and a finger's size once it holds text, empties the box.
        android.widget.EditText box = AppStart.openSearch(screen).findViewById(R.id.etSearch);
        assertTrue(!screen.findViewById(R.id.ivClear).isShown());
        box.setText("阳光");
        AppStart.tap(screen.findViewById(R.id.ivClear));
        assertEquals("", box.getText().toString());
        AppStart.tap(screen.findViewById(R.id.tvCancel));
        assertTrue(AppStart.clickRow(screen.getWindow().getDecorView(), "业务类型"));
        assertTrue(AppStart.clickText(screen.getWindow().getDecorView(), "钥匙归属"));
        assertTrue(AppStart.shows(screen, "共1条申请记录"));
        assertTrue(AppStart.texts(rows).containsAll(java.util.Arrays.asList("钥匙归属申请", "阳光花园3栋1单元101")));
        Intent key = openApplication("钥匙归属申请", "审批中");
        assertEquals(KeyOwnershipApplicationActivity.class.getName(), key.getComponent().getClassName());
        android.app.Activity detail = AppStart.open(key);
        assertTrue(AppStart.shows(detail, "撤销"));
        assertEquals(java.util.Arrays.asList("撤销"), shownAtTheFoot(detail));
        // The applicant's office stands beside his name.
        assertEquals("新房销售部", AppStart.after(detail.getWindow().getDecorView(), "部门"));
        // Its 进度, read through its bean's tasks, lists the step it waits on.
        AppStart.progress(detail, "审批");
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals("进度", ((android.widget.TextView) detail.findViewById(R.id.right_text)).getText().toString());
        // Back, title and 进度 stand in one bar; its back closes it.
        assertTrue(AppStart.sideBySide(detail.findViewById(R.id.back), detail.findViewById(R.id.title)) && AppStart.sideBySide(detail.findViewById(R.id.title), detail.findViewById(R.id.right_text)));
        AppStart.tap(detail.findViewById(R.id.back));
        assertTrue(detail.isFinishing());
    }

    /** What the detail's foot bar shows, strip by strip, empty ones included. */
    private static java.util.List<String> shownAtTheFoot(android.app.Activity detail) {
        android.view.ViewGroup bar = detail.findViewById(R.id.llBottom);
        java.util.List<String> shown = new java.util.ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i).isShown()) {
                shown.add(((android.widget.TextView) bar.getChildAt(i)).getText().toString());
            }
        }
        return shown;
    }
    @Test
    public void aRoomStatusChangeShowsBothStatusesAndIsWithdrawnThenDeleted() throws Exception {
        // The user asks to make the invalid house valid again through the house's 改盘 form.
        com.google.gson.JsonObject applied = com.cyleto.erp.activity.cactivity.New_ApplyChange_ActivityTest.askValid(server, "业主重新委托出售");
        RoomStatusModificationApplicationActivity detail = (RoomStatusModificationApplicationActivity) AppStart.open(openApplication("房态修改申请", "审批中"));
        assertTrue(AppStart.shows(detail, "业主重新委托出售"));
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("SH0001", "无效", "有效", "王经理")));
        assertEquals("无效", AppStart.after(detail.getWindow().getDecorView(), "修改前状态"));
        assertEquals("有效", AppStart.after(detail.getWindow().getDecorView(), "修改为"));
        // Its title bar names its 进度.
        assertEquals("进度", ((android.widget.TextView) detail.findViewById(R.id.right_text)).getText().toString());
        assertEquals(java.util.Arrays.asList("撤销"), shownAtTheFoot(detail));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "撤销"));
        assertTrue(AppStart.clickInDialog("确定"));
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("撤销成功", ShadowToast.getTextOfLatestToast());
        assertEquals(RecordStore.CANCELLED, RecordStore.str(server.store().get("oa/shHouseChangeStatus", RecordStore.str(applied, "id")), "status"));

        RoomStatusModificationApplicationActivity withdrawn = (RoomStatusModificationApplicationActivity) AppStart.open(openApplication("房态修改申请", "已撤回"));
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(withdrawn.getWindow().getDecorView(), "删除")));
        assertTrue(AppStart.clickInDialog("确定"));
        assertTrue(AppStart.idleUntil(withdrawn::isFinishing));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(server.store().get("oa/shHouseChangeStatus", RecordStore.str(applied, "id")));
    }
    @Test
    public void aReListingApplicationShowsItsHouseApplicantAndReason() throws Exception {
        com.cyleto.erp.activity.cactivity.New_ApplyChange_ActivityTest.askChange(server, "业主委托我司独家代理");
        android.app.Activity detail = AppStart.open(openApplication("房源改盘申请", "审批中"));
        assertEquals(ApplicationForHousingSourceChangeActivity.class, detail.getClass());
        assertTrue(AppStart.shows(detail, "业主委托我司独家代理"));
        // The house's owner, 孙业主, is its old owner, named 男士 once.
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("SH0001", "王经理", "撤销", "(男士)")));
    }
    @Test
    public void aSaleEntrustAskedFromTheHouseShowsItsAgentOfficeAndDueDateAndIsWithdrawn() throws Exception {
        // The user asks for the sale entrust from the house's entrust tab (J13); the head of their office approves it.
        android.app.Activity form = com.cyleto.erp.fragment.HouseSaleEntrustInfoFragmentTest.saleEntrustForm(server);
        for (int photo = 0; photo < 3; photo++) {
            AppStart.addPicture(form, photo);
        }
        AppStart.tap(form.findViewById(R.id.tijiao));
        assertTrue(AppStart.idleUntil(form::isFinishing));

        android.app.Activity detail = AppStart.open(openApplication("出售委托申请", "审批中"));
        assertEquals(ApplicationForSaleCommissionActivity.class, detail.getClass());
        assertTrue(AppStart.shows(detail, "2027-12-31 18:00:00"));
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("SH0001", "阳光花园3栋1单元101", "王经理", "新房销售部")));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "撤销"));
        assertTrue(AppStart.clickInDialog("确定"));
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("撤销成功", ShadowToast.getTextOfLatestToast());
        assertEquals(RecordStore.CANCELLED, RecordStore.str(server.store().all("om/HouseEntrust").get(0), "status"));
    }
}
