package com.cyleto.erp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J33: my terms (channel type, contract, points) added to a project from 我的 of the project list. */
@RunWith(RobolectricTestRunner.class)
public class AddOhMyProjectActivityTest {
    private static final String TERMS = "om/saleUnitInfo";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
        AppStart.addProject("阳光花园", "100");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Work tab → 新房项目 → 我的 → add; gives the form once its rows are laid out. */
    private Activity openForm() throws Exception {
        Activity list = AppStart.open(AppStart.fromWork("新房项目"));
        assertTrue(AppStart.shows(list, "我的"));
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "我的"));
        ShadowLooper.idleMainLooper();
        AppStart.tap(list.findViewById(R.id.ivAdd));
        Intent next = AppStart.nextScreen();
        assertEquals(AddOhMyProjectActivity.class.getName(), next.getComponent().getClassName());
        Activity form = AppStart.open(next);
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.frame(form);
            return form.findViewById(R.id.tvType) != null;
        }));
        return form;
    }

    /** The rows below are under the first ones: the form's list is swiped up until the view shows. */
    static View swipeTo(Activity form, int id) throws Exception {
        android.support.v7.widget.RecyclerView rows = (android.support.v7.widget.RecyclerView) withId(form.findViewById(R.id.viewPager), R.id.recyclerView).get(0);
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.frame(form);
            rows.scrollBy(0, 100);
            return form.findViewById(id) != null;
        }));
        return form.findViewById(id);
    }

    /**
     * Lets the pager scroll to the points page, drawing each frame as the device does: once a view
     * has scrolled, the window tells its scroll listeners (the pages' holders see which is shown).
     */
    static void toThePoints(Activity form) throws Exception {
        View pager = form.findViewById(R.id.viewPager);
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.frame(form);
            org.robolectric.util.ReflectionHelpers.callInstanceMethod(pager.getViewTreeObserver(), "dispatchOnScrollChanged");
            return pager.getScrollX() == pager.getWidth() && AppStart.texts(form.getWindow().getDecorView()).contains("保存并提交");
        }));
    }

    /** Swipes the points page from its top to its end, typing the text into each empty field of the id shown; gives how many. */
    static int typeEachShown(Activity form, int id, String text) throws Exception {
        View pager = form.findViewById(R.id.viewPager);
        android.support.v7.widget.RecyclerView rows = null;
        for (View v : withId(pager, R.id.recyclerView)) {
            View page = (View) v.getParent();
            rows = page.getParent() == pager && page.getLeft() == pager.getScrollX() ? (android.support.v7.widget.RecyclerView) v : rows;
        }
        rows.scrollToPosition(0);
        int typed = 0;
        do {
            rows.scrollBy(0, 100);
            AppStart.frame(form);
            for (View field : withId(rows, id)) {
                if (field.isShown() && ((EditText) field).getText().length() == 0) {
                    ((EditText) field).setText(text);
                    typed++;
                }
            }
        } while (rows.canScrollVertically(1));
        return typed;
    }

    private static List<View> withId(View view, int id) {
        List<View> out = new ArrayList<>();
        if (view.getId() == id) {
            out.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(withId(((ViewGroup) view).getChildAt(i), id));
        }
        return out;
    }

    /** Taps a date field and takes the picker's date (today). */
    private static void pickDate(View field) throws Exception {
        ShadowLooper.idleMainLooper();
        AppStart.tap(field);
        assertTrue(AppStart.clickInDialog("确定"));
        ShadowLooper.idleMainLooper();
    }

    /** Taps the project in the picker the project name opens; gives the picker. */
    private static Activity tapProject(Activity form) throws Exception {
        AppStart.tap(form.findViewById(R.id.tvProjectName));
        Intent next = AppStart.nextScreen();
        assertEquals(SelectProjectForAddOhMyProjectActivity.class.getName(), next.getComponent().getClassName());
        Activity picker = AppStart.open(next);
        assertTrue(AppStart.shows(picker, "阳光花园"));
        ((EditText) picker.findViewById(R.id.etSearch2)).setText("阳光");
        assertTrue(AppStart.seen(picker.findViewById(R.id.ivClear2)) && AppStart.sideBySide(picker.findViewById(R.id.etSearch2), picker.findViewById(R.id.ivClear2)));
        assertTrue(AppStart.clickRow(picker.findViewById(R.id.recyclerView), "阳光花园"));
        return picker;
    }

    /** Picks the project in the picker the project name opens. */
    private static void pickProject(Activity form) throws Exception {
        Activity picker = tapProject(form);
        assertTrue(AppStart.idleUntil(picker::isFinishing));
        assertTrue(AppStart.shows(form, "阳光花园"));
    }

    /** Fills the first page: the channel type and its period, the contract and its two attachments. */
    static void fillTerms(Activity form) throws Exception {
        AppStart.pick(form, R.id.tvType, "独家渠道");
        View typeRow = (View) form.findViewById(R.id.tvType).getParent();
        pickDate(typeRow.findViewById(R.id.tvStartTime));
        pickDate(typeRow.findViewById(R.id.tvEndTime));
        View contract = (View) swipeTo(form, R.id.tvContractSignDate).getParent();
        // The contract's person in charge (the user, who may not pick another) stands after its caption.
        assertEquals("王经理", AppStart.after(contract, "项目负责人"));
        assertEquals("请选择拓展类型", String.valueOf(((android.widget.TextView) contract.findViewById(R.id.tvProjectExpandType)).getHint()));
        assertEquals("请输入返点周期/请输入其他内容", ((EditText) contract.findViewById(R.id.etReturnCycle)).getHint() + "/" + ((EditText) contract.findViewById(R.id.etOther)).getHint());
        // Once typed, the return cycle and the other terms stand after their captions.
        ((EditText) contract.findViewById(R.id.etReturnCycle)).setText("3");
        ((EditText) contract.findViewById(R.id.etOther)).setText("按季度结算");
        assertEquals("3/按季度结算", AppStart.after(contract, "返点周期") + "/" + AppStart.after(contract, "其他内容"));
        pickDate(contract.findViewById(R.id.tvContractSignDate));
        ((EditText) contract.findViewById(R.id.etDeveloperContactPhone)).setText("13900000009");
        pickDate(contract.findViewById(R.id.tvStartTime));
        pickDate(contract.findViewById(R.id.tvEndTime));
        AppStart.pick(form, R.id.tvProjectExpandType, "自拓");
        AppStart.addPicture(form, 0);
        AppStart.addPicture(form, 1);
    }

    @Test
    public void myTermsAreSavedWithTheirPointsAndShownInTheProjectsDetail() throws Exception {
        Activity form = openForm();
        // The steps head the pages, and 下一步 stands at their foot.
        assertTrue(AppStart.above(form.findViewById(R.id.tvOne), form.findViewById(R.id.viewPager)));
        assertTrue(AppStart.above(form.findViewById(R.id.viewPager), form.findViewById(R.id.tvNext)));
        assertEquals("请选择项目名称", String.valueOf(((android.widget.TextView) form.findViewById(R.id.tvProjectName)).getHint()));
        pickProject(form);
        assertEquals("阳光花园", AppStart.after(form.findViewById(R.id.viewPager), "项目名称："));
        fillTerms(form);
        AppStart.tap(form.findViewById(R.id.tvNext));
        toThePoints(form);
        // The points' period names what it asks for when it is empty.
        assertEquals("请选择点位使用开始时间", String.valueOf(((android.widget.TextView) withId(form.findViewById(R.id.viewPager), R.id.llTimeContent).get(0).findViewById(R.id.tvStartTime)).getHint()));
        assertEquals(3, typeEachShown(form, R.id.et4, "1.5"));
        ShadowLooper.idleMainLooper();
        AppStart.tap(form.findViewById(R.id.tvNext));
        assertEquals("请输入服务点位", ShadowToast.getTextOfLatestToast());
        assertEquals(1, typeEachShown(form, R.id.et1, "0.5"));
        Thread.sleep(1100);
        AppStart.tap(form.findViewById(R.id.tvNext));
        assertTrue(AppStart.idleUntil(form::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = server.store().all(TERMS).get(0);
        assertEquals("阳光花园", RecordStore.str(saved, "saleUnitName"));
        assertEquals("2", RecordStore.str(saved, "type"));
        assertEquals("1", RecordStore.str(saved.getAsJsonArray("bindSaleUnitTypeList").get(0).getAsJsonObject(), "type"));
        JsonObject basic = saved.getAsJsonArray("basicPointList").get(0).getAsJsonObject();
        assertEquals("1.5", RecordStore.str(basic.getAsJsonArray("hopsList").get(0).getAsJsonObject(), "point"));
        JsonObject service = saved.getAsJsonArray("servicePointList").get(0).getAsJsonObject();
        assertEquals("0.5", RecordStore.str(service.getAsJsonArray("hopsList").get(0).getAsJsonObject(), "point"));

        Activity list = AppStart.open(AppStart.fromWork("新房项目"));
        assertTrue(AppStart.shows(list, "我的"));
        assertTrue(AppStart.clickText(list.getWindow().getDecorView(), "我的"));
        ViewGroup pager = list.findViewById(R.id.viewPager);
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.frame(list);
            return currentPage(pager) != null && AppStart.texts(currentPage(pager)).contains("阳光花园");
        }));
        // The row shows the project's status with the terms' channel and expand types.
        assertTrue(AppStart.texts(currentPage(pager)).toString(), AppStart.texts(currentPage(pager)).contains("在售（独家渠道    自拓）"));
        assertTrue(AppStart.clickRow(currentPage(pager), "阳光花园"));
        Intent next = AppStart.nextScreen();
        assertEquals(OhProjectDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = AppStart.open(next);
        assertTrue(AppStart.shows(detail, "项目信息"));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "项目信息"));
        assertTrue(AppStart.idleUntil(() -> {
            AppStart.frame(detail);
            List<String> shown = AppStart.texts(detail.getWindow().getDecorView());
            return shown.containsAll(java.util.Arrays.asList("渠道信息", "独家渠道", "自拓", "13900000009", "王经理"));
        }));
        // The project now holds channel terms: picking it again for channel terms is refused with a tip, the picker staying.
        Activity picker = tapProject(openForm());
        assertTrue(AppStart.idleUntil(() -> "该项目已有此类型的信息，请勿重复添加".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(picker.isFinishing());
    }

    /** The page a pager shows now (the others are laid out beside it, off the screen). */
    private static View currentPage(ViewGroup pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void termsWithoutAProjectOrAContractDateAreRefused() throws Exception {
        Activity form = openForm();
        AppStart.tap(form.findViewById(R.id.tvNext));
        assertEquals("请选择项目名称", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        pickProject(form);
        AppStart.pick(form, R.id.tvType, "独家渠道");
        View typeRow = (View) form.findViewById(R.id.tvType).getParent();
        pickDate(typeRow.findViewById(R.id.tvStartTime));
        pickDate(typeRow.findViewById(R.id.tvEndTime));
        Thread.sleep(1100);
        AppStart.tap(form.findViewById(R.id.tvNext));
        assertEquals("请选择合同签署日期", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((android.support.v4.view.ViewPager) form.findViewById(R.id.viewPager)).getCurrentItem());
        assertFalse(form.isFinishing());
        assertTrue(server.store().all(TERMS).isEmpty());
    }
}
