package com.cyleto.erp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.cyleto.erp.activity.distribution.BrandDistributionGiveActivity;
import com.cyleto.erp.activity.distribution.DistributionManagementListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J34: the distributor lists, a distributor's detail tabs and the way to it, and handing distributors to an owner. */
@RunWith(RobolectricTestRunner.class)
public class DistributionManagementListActivityTest {
    private static final String AGENT = "7d793037a0760186574b0282f2f435e7";
    private BackendServer server;
    private String id;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
        // Its address is the place the map finds for 北京饭店.
        id = AppStart.addDistributor(server, "示范分销公司", "北京饭店");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Work tab → 分销管理, once its first tab, the page shown, lists the distributor (the newest comes first). */
    private Activity openList(String distributor) throws Exception {
        Intent next = AppStart.fromWork("分销管理");
        assertEquals(DistributionManagementListActivity.class.getName(), next.getComponent().getClassName());
        Activity list = AppStart.open(next);
        // The tabs come with the window's next layout after the offices answer, which the device's frames give.
        assertTrue(AppStart.idleUntil(() -> {
            list.getWindow().getDecorView().requestLayout();
            AppStart.frame(list);
            View page = AppStart.currentPage(list.findViewById(R.id.viewPager));
            return page != null && AppStart.texts(page).contains(distributor);
        }));
        return list;
    }

    @Test
    public void aDistributorIsOpenedWithItsFollowUpsAndTheWayToIt() throws Exception {
        Activity list = openList("示范分销公司");
        // Its row names what each value is.
        assertEquals("王经理", AppStart.after(AppStart.currentPage(list.findViewById(R.id.viewPager)), "分销归属人："));
        // Its maintenance is recorded from its detail first.
        assertTrue(AppStart.clickRow(AppStart.currentPage(list.findViewById(R.id.viewPager)), "示范分销公司"));
        Activity first = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(first, "维护"));
        assertTrue(AppStart.clickText(first.getWindow().getDecorView(), "维护"));
        Activity follow = AppStart.open(AppStart.nextScreen());
        ((EditText) follow.findViewById(R.id.etOther)).setText("约了下周签约");
        AppStart.tap(follow.findViewById(R.id.tvSubmit));
        assertTrue(AppStart.idleUntil(follow::isFinishing));
        Thread.sleep(1100);
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(AppStart.currentPage(list.findViewById(R.id.viewPager)), "示范分销公司")));
        Intent next = AppStart.nextScreen();
        assertEquals(DistributorDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = AppStart.open(next);
        assertTrue(AppStart.shows(detail, "北京市东城区东长安街33号"));
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("分销信息", "维护记录", "历史信息")));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "北京市东城区东长安街33号"));
        next = AppStart.nextScreen();
        // No map app is installed here, so the way opens as a web map marking the address.
        assertEquals("api.map.baidu.com", next.getData().getHost());
        assertEquals("北京市东城区东长安街33号", next.getData().getQueryParameter("content"));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "维护记录"));
        assertTrue(AppStart.shows(detail, "约了下周签约"));
        // 未维护天数 → 3天以上 leaves out the distributor maintained today.
        View mine = AppStart.currentPage(list.findViewById(R.id.viewPager));
        assertTrue(AppStart.clickText(mine, "未维护天数"));
        assertTrue(AppStart.idleUntil(() -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        assertTrue(AppStart.clickText(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "3天以上"));
        assertTrue(AppStart.idleUntil(() -> AppStart.findText(mine, "示范分销公司") == null && AppStart.findText(mine, "共 0 个分销商") != null));
        // 筛选's drawer holds 重置 / 确定 side by side at its foot.
        assertTrue(AppStart.atFoot(AppStart.openFilter(list.getWindow().getDecorView()), "重置", "确定"));
    }

    @Test
    public void theDepartmentsDistributorsAreHandedToAnotherOwner() throws Exception {
        String other = AppStart.addDistributor(server, "第二分销公司", null);
        Activity list = openList("第二分销公司");
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "部门分销"));
        ViewGroup pager = list.findViewById(R.id.viewPager);
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.frame(list);
            return list.findViewById(R.id.ivBatchShare).isShown() && pager.getScrollX() == pager.getWidth();
        }));
        AppStart.tap(list.findViewById(R.id.ivBatchShare));
        Intent next = AppStart.nextScreen();
        assertEquals(BrandDistributionGiveActivity.class.getName(), next.getComponent().getClassName());
        Activity give = AppStart.open(next);
        assertTrue(AppStart.shows(give, "第二分销公司"));
        // Back, 批量分配 and 分配 stand in one bar.
        assertTrue(AppStart.sideBySide(give.findViewById(R.id.back1), give.findViewById(R.id.title)) && AppStart.sideBySide(give.findViewById(R.id.title), give.findViewById(R.id.allot)));
        // Each row's mark is a 20dp dot, not a screen-wide line.
        assertEquals(Math.round(20 * give.getResources().getDisplayMetrics().density), give.findViewById(R.id.xuanzhong).getWidth());
        AppStart.tap(give.findViewById(R.id.quanxuan));
        // The count of those picked stands after its caption.
        assertEquals("2", AppStart.after(give.getWindow().getDecorView(), "已选择"));
        AppStart.tap(give.findViewById(R.id.allot));
        next = AppStart.nextScreen();
        assertEquals(NewSearchDeptUserActivity.class.getName(), next.getComponent().getClassName());
        Activity picker = AppStart.open(next);
        EditText name = picker.findViewById(R.id.et);
        name.setText("李经纪");
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(picker.findViewById(R.id.recyclerView), "李经纪")));
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("是否指派给李经纪")));
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        assertTrue(AppStart.idleUntil(give::isFinishing));
        for (String distributor : new String[]{id, other}) {
            assertEquals(AGENT, RecordStore.str(server.store().get(DistributorDetailActivityTest.DISTRIBUTORS, distributor), "distributorOwner"));
            assertEquals("李经纪", RecordStore.str(server.store().get(DistributorDetailActivityTest.DISTRIBUTORS, distributor), "distributorOwnerName"));
        }
        // 王经理 adds one of his own: his 我的分销 lists that one alone, not those handed to 李经纪.
        AppStart.addDistributor(server, "第三分销公司", null);
        assertTrue(AppStart.shows(openList("第三分销公司"), "共 1 个分销商"));
        // 部门分销's drawer names its pickers by what they ask for.
        View filter = AppStart.openFilter(list.getWindow().getDecorView());
        assertEquals("请选择归属区域 请选择来源公司", ((android.widget.TextView) filter.findViewById(R.id.owerSource)).getHint() + " " + ((android.widget.TextView) filter.findViewById(R.id.distributionCompny)).getHint());
        // The back office enters another group company, 东海置业, and a distributor it gave.
        String east = RecordStore.str(AppStart.seed(server, "sys/office", "{parentId:'0', name:'东海置业', type:'company'}"), "id");
        AppStart.seed(server, DistributorDetailActivityTest.DISTRIBUTORS, "{distributorName:'东海分销公司', sourceCompany:'" + east + "', sourceCompanyName:'东海置业'}");
        // 来源公司 offers the companies alone, not their offices or people.
        for (String[] company : new String[][]{{"东海置业", "共 1 个分销商", "东海分销公司"}, {"示范地产", "共 3 个分销商", "第三分销公司"}}) {
            AppStart.tap(filter.findViewById(R.id.distributionCompny));
            Activity companies = AppStart.open(AppStart.nextScreen());
            assertTrue(AppStart.shows(companies, "示范地产"));
            assertTrue(!AppStart.texts(companies.getWindow().getDecorView()).contains("总部") && !AppStart.texts(companies.getWindow().getDecorView()).contains("王经理"));
            // Its search row stands in one line: the box, the clear icon once a word is typed, 取消.
            AppStart.openSearch(companies);
            EditText box = companies.findViewById(R.id.etSearch);
            assertTrue(AppStart.typedInOneLine(box, company[0].substring(0, 2)));
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // Picked, it lists the distributors it gave alone: 示范地产 the three made in the app.
            assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(companies.getWindow().getDecorView(), company[0])));
            AppStart.tap(filter.findViewById(R.id.tvCommit));
            AppStart.still(pager);
            View brand = AppStart.currentPage(pager);
            assertTrue(AppStart.idleUntil(() -> AppStart.texts(brand).containsAll(java.util.Arrays.asList(company[1], company[2]))));
            AppStart.openFilter(list.getWindow().getDecorView());
        }
    }
}
