package com.cyleto.erp.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J42: browsing my signing records, the department's and all of them, and opening one; batch-assigning them. */
@RunWith(RobolectricTestRunner.class)
public class SignManagerActivityTest {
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
    public void mySigningsListShowsMyProcessesAndOpensOne() throws Exception {
        AppStart.dealTo(server, "sign_contract_audit");
        String intention = server.store().all("oa/shIntention").get(0).get("id").getAsString();
        Activity screen = Robolectric.buildActivity(SignManagerActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(root).contains("阳光花园3栋1单元101")));
        assertTrue(AppStart.texts(root).contains("SH0001"));
        assertTrue(AppStart.texts(root).contains("待稽核审核"));
        // The title, the tabs of mine / the department's / all and the list's condition bar head the list.
        assertTrue(AppStart.barsAboveList(screen, R.id.recyclerView));
        // 筛选 stands whole in its cell beside its filter mark: its mark leaves the width of its two characters.
        android.widget.TextView filter = AppStart.findText(root, "筛选");
        assertTrue(filter.length() * filter.getTextSize() <= filter.getWidth() - filter.getCompoundPaddingLeft() - filter.getCompoundPaddingRight());
        assertTrue(AppStart.readable(filter));
        // Its action icon stands in the title bar, across from the back; under the title the tabs and the list to the foot, with no band between them.
        assertTrue(AppStart.sideBySide(((com.cyleto.erp.view.TitleView) screen.findViewById(R.id.titleView)).getIvLeft(), screen.findViewById(R.id.llActionContent)));
        assertTrue(AppStart.stacked(screen.findViewById(R.id.titleView), screen.findViewById(R.id.hvp2),
                screen.findViewById(R.id.magicIndicator), screen.findViewById(R.id.viewPager)));
        assertTrue(AppStart.clickRow(root, "阳光花园3栋1单元101"));
        Intent next = AppStart.nextScreen();
        assertEquals(SignDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(intention, ((com.cyleto.erp.bean.ViewSignDetailBundleBean) next.getSerializableExtra("serializableExtra")).getItemId());
        AppStart.open(next);
        // An intention's buyer is its customer: 买方 赵先生 typed in the drawer keeps it in 我的签约.
        narrowMine(openTab("我的签约", 0), R.id.etBuyUser, "赵先生", "共计1条记录");
        // At its deposit, which keeps the owner as its customer, 买方 finds the signing by its buyer, not by its owner.
        AppStart.dealTo(server, "sh_status_contract_audit_earnest");
        View deposited = openTab("我的签约", 0);
        narrowMine(deposited, R.id.etBuyUser, "王业主", "共计0条记录");
        narrowMine(deposited, R.id.etBuyUser, "赵先生", "共计1条记录");
    }

    @Test
    public void aSignedSalesDetailHeadsEachPartyWithItsSide() throws Exception {
        // A three-party signing of a sale made in the app, its contract waiting on its review.
        AppStart.thirdPartyTo(server, "third_contract_audit");
        Activity detail = AppStart.fromMySigning("查看详情");
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(detail.findViewById(R.id.magicIndicator), "卖方/买方")));
        assertTrue(AppStart.shows(detail, "买方信息"));
        java.util.List<String> shown = AppStart.texts(AppStart.page(detail, com.cyleto.erp.fragment.SignDetailSaleAndBuyInfoFrag.class));
        assertEquals(java.util.Arrays.asList("卖方信息", "姓名", "王业主"), shown.subList(0, 3));
        assertEquals("姓名", shown.get(shown.indexOf("买方信息") + 1));
        // An owner's name its contract does not hold leaves the signing out of 我的签约; its own keeps it.
        View mine = openTab("我的签约", 0);
        narrowMine(mine, R.id.etSaleUser, "李业主", "共计0条记录");
        narrowMine(mine, R.id.etSaleUser, "王业主", "共计1条记录");
    }

    /** Types the words in a field of 我的签约's 筛选 drawer, confirms, and waits for the count of the signings kept. */
    private static void narrowMine(View mine, int field, String words, String count) throws Exception {
        View drawer = ((android.view.ViewGroup) AppStart.openFilter(mine)).getChildAt(0);
        ((android.widget.EditText) drawer.findViewById(field)).setText(words);
        AppStart.tap(drawer.findViewById(R.id.tvCommit));
        AppStart.still(mine);
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(mine).contains(count)));
    }

    /** Opens 签约管理 from the Work tab and its tab of the given title, at the given position; gives that tab's page. */
    static View openTab(String title, int position) throws Exception {
        Activity screen = AppStart.open(AppStart.fromWork("签约管理"));
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(screen.findViewById(R.id.magicIndicator), title)));
        ViewPager pager = screen.findViewById(R.id.viewPager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    @Test
    public void theDrawersApprovalStatusPickedFromItsDictionaryNarrowsMySignings() throws Exception {
        AppStart.dealTo(server, "sh_status_earnest_sign");
        View mine = openTab("我的签约", 0);
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(mine).contains("共计1条记录")));
        View drawer = ((android.view.ViewGroup) AppStart.openFilter(mine)).getChildAt(0);
        AppStart.tap(drawer.findViewById(R.id.tvApplyStatus));
        assertEquals("请选择业务类型", ShadowToast.getTextOfLatestToast());
        ((Activity) mine.getContext()).onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        AppStart.still(mine);
        // The row names its business type and its agent.
        assertTrue(AppStart.texts(mine).contains("(意向金)"));
        assertEquals("王经理", ((android.widget.TextView) mine.findViewById(R.id.tvDealUser)).getText().toString());
        // A house name its house does not hold leaves the signing out; its own keeps it.
        narrowMine(mine, R.id.etHouseName, "诸葛花园", "共计0条记录");
        narrowMine(mine, R.id.etHouseName, "阳光花园", "共计1条记录");
        // The deal waits on a step of its intention (business type 2, 意向金).
        assertTrue(AppStart.clickRow(mine, "业务类型"));
        assertTrue(AppStart.clickText(mine, "意向金"));
        for (String status : new String[]{"意向签约", "定金签约"}) {
            AppStart.openFilter(mine);
            AppStart.tap(drawer.findViewById(R.id.tvApplyStatus));
            Activity statuses = AppStart.open(AppStart.nextScreen());
            assertTrue(AppStart.shows(statuses, status));
            assertTrue(AppStart.clickRow(statuses.getWindow().getDecorView(), status));
            assertTrue(AppStart.idleUntil(statuses::isFinishing));
            ShadowLooper.idleMainLooper();
            AppStart.tap(drawer.findViewById(R.id.tvCommit));
            AppStart.still(mine);
            // The deal waits on its deposit's signing.
            String count = "定金签约".equals(status) ? "共计1条记录" : "共计0条记录";
            assertTrue(AppStart.idleUntil(() -> AppStart.texts(mine).contains(count)));
            assertEquals("定金签约".equals(status), AppStart.texts(mine).contains("阳光花园3栋1单元101"));
        }
    }

    @Test
    public void theDepartmentsUnfinishedSigningsOfALeaverAreBatchAssigned() throws Exception {
        JsonObject me = server.store().get("sys/user", "5d41402abc4b2a76b9719d911017c592");
        // 李经纪 has left (status 3) from my office; 陈助理 works in another one. Neither holds 签约管理 (work:signing), so
        // their signings come from the backend's own processes.
        JsonObject leaver = server.store().get("sys/user", "7d793037a0760186574b0282f2f435e7");
        leaver.addProperty("officeId", RecordStore.str(me, "officeId"));
        leaver.addProperty("status", "3");
        AppStart.seed(server, "act/task", "{startUserId:'7d793037a0760186574b0282f2f435e7', house:{sourceName:'阳光花园6-606', sn:'S6'},"
                + " dealTypeLabel:'买卖', businessType:'1', statusLabel:'审批中', processInstanceId:'p6'}");
        AppStart.seed(server, "act/task", "{startUserId:'9e107d9d372bb6826bd81d3542a419d6', house:{sourceName:'阳光花园7-707', sn:'S7'},"
                + " dealTypeLabel:'买卖', businessType:'1', statusLabel:'审批中', processInstanceId:'p7'}");
        View dept = openTab("部门签约", 1);
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(dept).contains("阳光花园6-606")));
        assertFalse(AppStart.texts(dept).contains("阳光花园7-707"));
        // The row names its values.
        assertEquals("S6", AppStart.after(dept, "房源编号："));
        // Its two action icons stand in one row.
        assertTrue(AppStart.sideBySide(((Activity) dept.getContext()).findViewById(R.id.ivBatchShare), ((Activity) dept.getContext()).findViewById(R.id.ivAddSignData)));
        AppStart.tap(((Activity) dept.getContext()).findViewById(R.id.ivBatchShare));
        Activity batch = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.texts(batch.getWindow().getDecorView()).contains("阳光花园6-606"));
        assertTrue(AppStart.clickText(batch.getWindow().getDecorView(), "指派"));
        assertEquals("请选择指派的签约数据", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        AppStart.tap(batch.findViewById(R.id.tvSelectAll));
        ShadowLooper.idleMainLooper();
        // 全选, the count and 指派 stand in one row at the foot.
        assertTrue(AppStart.sideBySide(batch.findViewById(R.id.tvSelectAll), batch.findViewById(R.id.tvSelectNum)) && AppStart.sideBySide(batch.findViewById(R.id.tvSelectNum), batch.findViewById(R.id.tvChange)));
        AppStart.tap(batch.findViewById(R.id.tvChange));
        Activity picker = AppStart.open(AppStart.nextScreen());
        EditText name = picker.findViewById(R.id.et);
        name.setText("王经理");
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView people = picker.findViewById(R.id.recyclerView);
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(people, "王经理")));
        assertTrue(AppStart.idleUntil(() -> AppStart.clickInDialog("确定")));
        assertTrue(AppStart.idleUntil(() -> "指派成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(batch.isFinishing());
        for (JsonObject t : server.store().all("act/task")) {
            assertEquals("p6".equals(RecordStore.str(t, "processInstanceId")) ? "5d41402abc4b2a76b9719d911017c592" : "", RecordStore.str(t, "assignee"));
        }
    }

    @Test
    public void theDataTabListsEverySigningNarrowedByBusinessTypeAndReportStatusAndOpensTheReviewOfOneAwaitingIt() throws Exception {
        AppStart.dealTo(server, "sign_contract_audit");
        // 陈助理's deal reports: she holds no 签约管理 (work:signing) to make them in the app.
        String report = AppStart.seed(server, "oa/shDealReport", "{houseName:'阳光花园8-808', status:'1'}").get("id").getAsString();
        AppStart.seed(server, "act/task", "{startUserId:'9e107d9d372bb6826bd81d3542a419d6', house:{sourceName:'阳光花园8-808', sn:'S8'},"
                + " businessType:'4', businessTypeLabel:'成交报告', status:'sign_contract_audit', statusLabel:'待审核',"
                + " resource:'oa/shDealReport', businessId:'" + report + "', processInstanceId:'p8'}");
        String audited = AppStart.seed(server, "oa/shDealReport", "{houseName:'阳光花园9-909', status:'2'}").get("id").getAsString();
        AppStart.seed(server, "act/task", "{startUserId:'9e107d9d372bb6826bd81d3542a419d6', house:{sourceName:'阳光花园9-909', sn:'S9'},"
                + " businessType:'4', businessTypeLabel:'成交报告', status:'sign_contract_agree_no', statusLabel:'审核通过',"
                + " resource:'oa/shDealReport', businessId:'" + audited + "', processInstanceId:'p9'}");
        View all = openTab("签约数据", 2);
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(all).contains("共计3条记录")));
        assertTrue(AppStart.clickRow(all, "业务类型"));
        assertTrue(AppStart.clickText(all, "成交报告"));
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(all).contains("共计2条记录")));
        assertFalse(AppStart.texts(all).contains("阳光花园3栋1单元101"));
        // A deal report's approval status is the report's own.
        AppStart.openFilter(all);
        View drawer = ((android.view.ViewGroup) ((Activity) all.getContext()).findViewById(R.id.flFilterRightContent)).getChildAt(2);
        AppStart.tap(drawer.findViewById(R.id.tvApplyStatus));
        Activity statuses = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(statuses, "待审核"));
        assertTrue(AppStart.clickRow(statuses.getWindow().getDecorView(), "待审核"));
        assertTrue(AppStart.idleUntil(statuses::isFinishing));
        ShadowLooper.idleMainLooper();
        AppStart.tap(drawer.findViewById(R.id.tvCommit));
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(all).contains("共计1条记录")));
        assertTrue(AppStart.texts(all).contains("阳光花园8-808"));
        assertEquals("待审核", AppStart.after(all, "审批状态："));
        AppStart.still(all);
        assertTrue(AppStart.clickText(all, "签约审核"));
        Intent review = AppStart.nextScreen();
        assertEquals(SignApplyActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(report, review.getStringExtra("itemId"));
    }

    @Test
    public void aSigningRefusedInItsReviewIsDeletedFromItsDetail() throws Exception {
        AppStart.dealTo(server, "sign_contract_audit");
        String intention = server.store().all("oa/shIntention").get(0).get("id").getAsString();
        View all = openTab("签约数据", 2);
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(all, "签约审核")));
        Activity review = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.clickText(review.getWindow().getDecorView(), "驳回"));
        ((EditText) review.findViewById(R.id.etApplyOther)).setText("合同缺页");
        AppStart.tap(review.findViewById(R.id.tvSubmit));
        assertTrue(AppStart.idleUntil(review::isFinishing));
        View again = openTab("签约数据", 2);
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(again, "阳光花园3栋1单元101")));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "删除"));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "删除"));
        assertTrue(AppStart.clickInDialog("确定"));
        assertTrue(AppStart.idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(null, server.store().get("oa/shIntention", intention));
    }
}
