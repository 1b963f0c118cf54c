package com.cyleto.erp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J32: the new-house projects, a project's detail tabs, and assigning projects to a department. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OhProjectListActivity2Test {
    private static final String PROJECTS = "om/saleUnit";
    private BackendServer server;
    private String projectId;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
        projectId = addProject("阳光花园");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A project added through its form: the one the store holds last. */
    private String addProject(String name) throws Exception {
        AppStart.addProject(name, "100");
        return RecordStore.str(server.store().all(PROJECTS).get(0), "id");
    }

    /** Work tab → 新房项目, then its 数据 tab once it lists the project. */
    private Activity openDataTab() throws Exception {
        Intent next = AppStart.fromWork("新房项目");
        assertEquals(OhProjectListActivity2.class.getName(), next.getComponent().getClassName());
        Activity list = AppStart.open(next);
        assertTrue(AppStart.shows(list, "阳光花园"));
        assertTrue(AppStart.barsAboveList(list, R.id.recyclerView));
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "数据"));
        ViewGroup pager = list.findViewById(R.id.viewPager);
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.frame(list);
            return AppStart.currentPage(pager) != null && AppStart.texts(AppStart.currentPage(pager)).contains("项目状态：");
        }));
        return list;
    }

    /** The picker's strip of chosen items, once its two chosen stand side by side there, each name whole, and the first is taken off by its mark. */
    private static ViewGroup takeOffTheFirstOfTwoChosen(Activity picker) {
        ViewGroup chosen = picker.findViewById(R.id.recyclerViewSelect);
        assertTrue(chosen.getChildCount() == 2 && AppStart.seen(chosen.getChildAt(1)) && AppStart.sideBySide(chosen.getChildAt(0), chosen.getChildAt(1)));
        // Each chip shows its whole name on one line.
        for (int i = 0; i < 2; i++) {
            assertEquals(1, ((android.widget.TextView) chosen.getChildAt(i).findViewById(R.id.tv)).getLineCount());
        }
        // A gap of 4 dp at least parts the first name from the second, so the two do not read as one.
        View first = chosen.getChildAt(0).findViewById(R.id.tv);
        int[] a = new int[2];
        int[] b = new int[2];
        first.getLocationInWindow(a);
        chosen.getChildAt(1).findViewById(R.id.tv).getLocationInWindow(b);
        assertTrue(b[0] - a[0] - first.getWidth() >= 4 * picker.getResources().getDisplayMetrics().density);
        AppStart.tap(chosen.getChildAt(0).findViewById(R.id.ivRemove));
        ShadowLooper.idleMainLooper();
        return chosen;
    }

    /** Picks 新房销售部 in the department picker the screen opened, and agrees to assign to it. */
    private static void assignToTheNewHouseDepartment() throws Exception {
        Intent next = AppStart.nextScreen();
        assertEquals(NewSearchDeptActivity.class.getName(), next.getComponent().getClassName());
        Activity picker = AppStart.open(next);
        assertTrue(AppStart.shows(picker, "新房销售部"));
        assertTrue(AppStart.clickRow(picker.findViewById(R.id.recyclerView), "二手房部"));
        assertTrue(AppStart.clickRow(picker.findViewById(R.id.recyclerView), "新房销售部"));
        ShadowLooper.idleMainLooper();
        // Two chosen departments stand side by side in the strip; the first is taken off by its mark.
        ViewGroup chosen = takeOffTheFirstOfTwoChosen(picker);
        // The chosen department shows in a strip as high as its one row, above the list, which keeps the rest of the screen.
        assertTrue(AppStart.seen(chosen) && chosen.getHeight() == chosen.getChildAt(0).getHeight() && AppStart.stacked(chosen, picker.findViewById(R.id.recyclerView), picker.findViewById(R.id.tvConfirm)));
        AppStart.tap(picker.findViewById(R.id.tvConfirm));
        ShadowLooper.idleMainLooper();
        assertTrue(AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("是否分配给新房销售部"));
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
    }

    @Test
    public void aProjectIsOpenedFromTheListAndAssignedToADepartment() throws Exception {
        Activity list = openDataTab();
        assertTrue(AppStart.clickRow(AppStart.currentPage((ViewGroup) list.findViewById(R.id.viewPager)), "阳光花园"));
        Intent next = AppStart.nextScreen();
        assertEquals(OhProjectDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = AppStart.open(next);
        // The project is the user's company's: the detail offers its actions, and shows its status.
        assertTrue(AppStart.shows(detail, "在售"));
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("基本信息", "项目信息", "历史信息", "编辑", "分配")));
        // It names who entered it and who saved it last, with when.
        com.google.gson.JsonObject saved = server.store().get(PROJECTS, projectId);
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList(
                "（" + RecordStore.str(saved, "createDate") + "）王经理", "（" + RecordStore.str(saved, "updateDate") + "）王经理")));
        // 添加信息 offers the project's other terms in a dialog as wide as the screen, each opening its own form.
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "添加信息"));
        assertTrue(AppStart.spansScreen(detail, com.cyleto.erp.view.SelectAddProjectInfoTypeDialog.class));
        assertTrue(AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).containsAll(java.util.Arrays.asList("添加渠道", "添加分销", "添加代理")));
        assertTrue(AppStart.clickInDialog("添加渠道"));
        // 添加渠道 opens the project's info form as a channel's (type 2).
        Intent form = AppStart.nextScreen();
        assertEquals(AddOhMyProjectActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(2, ((com.cyleto.erp.bean.ViewAddOhMyProjectBundleBean) form.getSerializableExtra("serializableExtra")).getAddViewType());
        // 添加分销's form names the detail's project by the detail's captions, and its 项目负责人 by caption and hint.
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "添加信息"));
        assertTrue(AppStart.clickInDialog("添加分销"));
        Activity distribution = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(distribution.getWindow().getDecorView()).contains("项目负责人")));
        assertEquals("在售", AppStart.after(distribution.getWindow().getDecorView(), "项目状态："));
        assertEquals("请选择项目负责人", String.valueOf(((android.widget.TextView) distribution.findViewById(R.id.tvProjectManager)).getHint()));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "分配"));
        assertTrue(AppStart.clickInDialog("责任部门"));
        assignToTheNewHouseDepartment();
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("分配成功", ShadowToast.getTextOfLatestToast());
        assertEquals("新房销售部", RecordStore.str(server.store().get(PROJECTS, projectId), "officeNames"));
        assertEquals("11223344556677889900aabbccddeeff", RecordStore.str(server.store().get(PROJECTS, projectId), "officeIds"));
        // Opened again, the project shows the assignment in its history.
        Thread.sleep(1100);
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.frame(list);
            return AppStart.clickRow(AppStart.currentPage((ViewGroup) list.findViewById(R.id.viewPager)), "阳光花园");
        }));
        Activity again = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(again, "历史信息"));
        assertTrue(AppStart.clickText(again.getWindow().getDecorView(), "历史信息"));
        assertTrue(AppStart.shows(again, "修改【责任部门】： > 新房销售部"));
        // A channel's terms saved through 添加渠道 show on 项目信息's 渠道 page when the project is opened again.
        assertTrue(AppStart.clickText(again.getWindow().getDecorView(), "添加信息"));
        assertTrue(AppStart.clickInDialog("添加渠道"));
        Activity channel = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.idleUntil(() -> channel.findViewById(R.id.tvType) != null));
        // Its 项目负责人 is picked, as the detail names none.
        AppStart.tap(AddOhMyProjectActivityTest.swipeTo(channel, R.id.tvProjectManager));
        Activity people = AppStart.open(AppStart.nextScreen());
        android.widget.EditText name = people.findViewById(R.id.et);
        name.setText("王经理");
        name.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(people.findViewById(R.id.recyclerView), "王经理")));
        assertTrue(AppStart.idleUntil(people::isFinishing));
        AddOhMyProjectActivityTest.fillTerms(channel);
        AppStart.tap(channel.findViewById(R.id.tvNext));
        AddOhMyProjectActivityTest.toThePoints(channel);
        AddOhMyProjectActivityTest.typeEachShown(channel, R.id.et4, "1.5");
        AddOhMyProjectActivityTest.typeEachShown(channel, R.id.et1, "0.5");
        Thread.sleep(1100);
        AppStart.tap(channel.findViewById(R.id.tvNext));
        assertTrue(AppStart.idleUntil(again::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(AppStart.currentPage((ViewGroup) list.findViewById(R.id.viewPager)), "阳光花园")));
        Activity third = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(third, "项目信息"));
        assertTrue(AppStart.clickText(third.getWindow().getDecorView(), "项目信息"));
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.frame(third);
            return AppStart.texts(third.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("渠道信息", "独家渠道", "13900000009"));
        }));
        // The open 渠道 tab reads in another colour than 代理 and 分销.
        int open = ((android.widget.TextView) third.findViewById(R.id.tvChannel)).getCurrentTextColor();
        assertTrue(open != ((android.widget.TextView) third.findViewById(R.id.tvProxy)).getCurrentTextColor()
                && open != ((android.widget.TextView) third.findViewById(R.id.tvDistribution)).getCurrentTextColor());
    }

    @Test
    public void twoChosenColleaguesStandSideBySide() throws Exception {
        Activity list = openDataTab();
        assertTrue(AppStart.clickRow(AppStart.currentPage((ViewGroup) list.findViewById(R.id.viewPager)), "阳光花园"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "分配"));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "分配"));
        assertTrue(AppStart.clickInDialog("责任人员"));
        Activity picker = AppStart.open(AppStart.nextScreen());
        android.widget.EditText search = picker.findViewById(R.id.et);
        search.setText("经");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        View people = picker.findViewById(R.id.recyclerView);
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(people, "李经纪")));
        assertTrue(AppStart.clickRow(people, "王经理"));
        ShadowLooper.idleMainLooper();
        // The colleague picker's strip shows both chosen side by side; the first is taken off by its mark.
        ViewGroup chosen = takeOffTheFirstOfTwoChosen(picker);
        assertEquals(1, chosen.getChildCount());
    }

    @Test
    public void theListedProjectsAreAssignedTogether() throws Exception {
        String other = addProject("阳光花园二期");
        Activity list = openDataTab();
        AppStart.tap(list.findViewById(R.id.ivBatchShare));
        Intent next = AppStart.nextScreen();
        assertEquals(BatchOhProjectDataListActivity.class.getName(), next.getComponent().getClassName());
        Activity batch = AppStart.open(next);
        assertTrue(AppStart.shows(batch, "阳光花园二期"));
        AppStart.tap(batch.findViewById(R.id.tvSelectAll));
        ShadowLooper.idleMainLooper();
        AppStart.tap(batch.findViewById(R.id.tvChange));
        assertTrue(AppStart.clickInDialog("责任部门"));
        assignToTheNewHouseDepartment();
        assertTrue(AppStart.idleUntil(batch::isFinishing));
        assertEquals("分配成功", ShadowToast.getTextOfLatestToast());
        assertEquals("新房销售部", RecordStore.str(server.store().get(PROJECTS, projectId), "officeNames"));
        assertEquals("新房销售部", RecordStore.str(server.store().get(PROJECTS, other), "officeNames"));
        assertEquals(2, server.store().all(PROJECTS).size());
    }

    @Test
    public void assigningNothingIsRefused() throws Exception {
        Activity list = openDataTab();
        AppStart.tap(list.findViewById(R.id.ivBatchShare));
        Activity batch = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(batch, "阳光花园"));
        AppStart.tap(batch.findViewById(R.id.tvChange));
        assertEquals("请选择指派的签约数据", ShadowToast.getTextOfLatestToast());
        assertFalse(batch.isFinishing());
        assertEquals("", RecordStore.str(server.store().get(PROJECTS, projectId), "officeNames"));
    }
}
