package com.cyleto.erp.activity.fyActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.cyleto.erp.activity.HouseDetailActivity;
import com.cyleto.erp.activity.HouseDetailActivityTest;
import com.cyleto.erp.activity.Housing.HousingListActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J11: adding a house from the house list; J12: asking through the same form that a house be made valid (申请有效). */
@RunWith(RobolectricTestRunner.class)
public class AddHouseInfoActivityTest {
    private BackendServer server;
    private HousingListActivity houses;
    private Intent formIntent;
    private static Activity form;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
        houses = (HousingListActivity) AppStart.open(new Intent(RuntimeEnvironment.getApplication(), HousingListActivity.class));
        AppStart.tap(houses.findViewById(R.id.add_house));
        formIntent = AppStart.nextScreen();
        assertEquals(AddHouseInfoActivity.class.getName(), formIntent.getComponent().getClassName());
        form = AppStart.open(formIntent);
    }

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    @Test
    public void formOpensAtItsFirstStepAndAHouseWithoutAnEstateGoesNoFurther() throws Exception {
        assertTrue(AppStart.shows(form, "第一步\n填写房源信息"));
        // The steps stand right under the title bar, with no empty band between them.
        assertEquals(((View) form.findViewById(R.id.title).getParent()).getBottom(), ((View) form.findViewById(R.id.tv_1).getParent()).getTop());
        int houses = server.store().all("oa/shHouse").size();
        AppStart.tap(form.findViewById(R.id.next));
        ShadowLooper.idleMainLooper();
        assertEquals("楼盘不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(houses, server.store().all("oa/shHouse").size());
    }

    @Test
    public void backAsksFirstAndTheFormStaysWhenTheUserDeclines() throws Exception {
        form.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        form.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(AppStart.clickInDialog("点错了"));
        ShadowLooper.idleMainLooper();
        assertFalse(form.isFinishing());
    }

    /** Taps a field of the form a second after the last tap, as the form ignores quicker ones (by the wall clock). */
    private static void tap(int id) throws Exception {
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper();
        AppStart.tap(form.findViewById(id));
    }

    /** Turns the wheel of the picker that shows to the item and confirms it. */
    private static void wheel(String item) throws Exception {
        NumberPicker[] shown = new NumberPicker[1];
        Dialog[] dialog = new Dialog[1];
        assertTrue(AppStart.idleUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                View v = d.isShowing() ? find(d.getWindow().getDecorView(), NumberPicker.class) : null;
                if (v != null) {
                    shown[0] = (NumberPicker) v;
                    dialog[0] = d;
                }
            }
            return shown[0] != null;
        }));
        shown[0].setValue(Arrays.asList(shown[0].getDisplayedValues()).indexOf(item));
        assertTrue(AppStart.clickText(dialog[0].getWindow().getDecorView(), "确定"));
        ShadowLooper.idleMainLooper();
    }

    public static View find(View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View found = find(((android.view.ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Opens a dictionary field of the form and picks one of its labels. */
    private static void label(int id, String text) throws Exception {
        tap(id);
        assertTrue(AppStart.idleUntil(() -> AppStart.clickInDialog(text)));
        // A single choice closes the list itself; a list of several is confirmed.
        AppStart.clickInDialog("确定");
        ShadowLooper.idleMainLooper();
    }

    /** The first step: the estate from the estate search, then building, unit and floor from the estate's lists. */
    private static void fillHouse(String floor) throws Exception {
        tap(R.id.loupan);
        Activity search = AppStart.open(AppStart.nextScreen());
        EditText query = search.findViewById(R.id.etSearch);
        assertTrue(AppStart.typedInOneLine(query, "阳光"));
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(search.findViewById(R.id.recyclerView), "阳光花园")));
        ShadowLooper.idleMainLooper();
        assertEquals("阳光花园", ((TextView) form.findViewById(R.id.loupan)).getText().toString());
        tap(R.id.xzdz);
        wheel("3栋");
        tap(R.id.xzdy);
        wheel("1单元");
        tap(R.id.xzlc);
        wheel(floor);
    }

    /** The view of the form's step that a fragment of the given class shows. */
    private static View step(Class<?> fragment) {
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) form).getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    /** Taps a dictionary field of a step and picks its labels, confirming a list of several. */
    private static void choose(View step, int id, String... labels) throws Exception {
        AppStart.tap(step.findViewById(id));
        for (String text : labels) {
            assertTrue(AppStart.idleUntil(() -> AppStart.clickInDialog(text)));
        }
        AppStart.clickInDialog("确定");
        ShadowLooper.idleMainLooper();
    }

    /** Whether the condition holds on the list; if not, the list is swiped up a little. */
    private static boolean swipedTo(Activity screen, android.support.v7.widget.RecyclerView rows, java.util.concurrent.Callable<Boolean> condition) throws Exception {
        AppStart.frame(screen);
        if (condition.call()) {
            return true;
        }
        rows.scrollBy(0, 200);
        return false;
    }

    private static void type(View step, int id, String text) {
        ((TextView) step.findViewById(id)).setText(text);
    }

    /** Goes on from the step a fragment shows: the form hides it once the step's checks pass. */
    private static void next(Class<?> current) throws Exception {
        AppStart.tap(form.findViewById(R.id.next));
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowToast.getTextOfLatestToast(), AppStart.idleUntil(() -> !step(current).isShown()));
    }

    /** The rent-or-sale step: how the house is lived in and seen, and its deed. */
    private static void fillRentSale() throws Exception {
        View rentSale = step(com.cyleto.erp.fragment.fyFragment.ZuShouFragment.class);
        choose(rentSale, R.id.juzhu_zhuangkuang, "业主自住");
        choose(rentSale, R.id.louti, "一梯两户");
        choose(rentSale, R.id.kanfangshijian, "随时看房");
        choose(rentSale, R.id.maifangyiyuan, "强烈");
        AppStart.tap(rentSale.findViewById(R.id.shi));
        choose(rentSale, R.id.chanquan_qingkong, "商品房");
        choose(rentSale, R.id.chanzhengqingkuang, "已满五年");
        type(rentSale, R.id.yuanshigoumaijia, "200");
        type(rentSale, R.id.diyaqingkuang, "无抵押");
        type(rentSale, R.id.hexinmaidian, "南北通透");
    }

    @Test
    public void aHouseFilledInFourStepsIsSavedAndListedAsMine() throws Exception {
        addHouse(form);
        assertTrue(AppStart.texts(ShadowToast.getLatestToast().getView()).contains("添加成功"));
        // The room's layout and area came from the estate's dictionary.
        assertEquals("2房 1厅 1卫 1台 1厨", ((TextView) form.findViewById(R.id.huxing)).getText().toString());
        assertEquals("89", ((TextView) form.findViewById(R.id.mianji)).getText().toString());

        JsonObject saved = null;
        for (JsonObject h : server.store().all("oa/shHouse")) {
            saved = "201".equals(RecordStore.str(h, "houseNo")) ? h : saved;
        }
        assertEquals("阳光花园", RecordStore.str(saved, "estateName"));
        assertEquals("2", RecordStore.str(saved, "floor"));
        assertEquals("320", RecordStore.str(saved.getAsJsonObject("houseCommission"), "salePrice"));
        assertEquals("13912345678", RecordStore.str(saved, "ownerPhone"));

        // Back on the list, its own tab shows the house.
        shadowOf(houses).receiveResult(formIntent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        TextView total = houses.findViewById(R.id.total);
        assertTrue(AppStart.idleUntil(() -> "共计1套房源".equals(total.getText().toString())));
        assertTrue(AppStart.shows(houses, "(阳光花园)"));
        // Its row shows the sale price alone, its class and its decoration, direction and usage by their labels.
        View row = (View) AppStart.findText(houses.findViewById(R.id.houseList), "(阳光花园)").getParent();
        assertEquals("320", ((TextView) row.findViewById(R.id.jiage)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.lay_zujia).getVisibility());
        assertTrue(AppStart.texts(row).contains("B类"));
        assertTrue(AppStart.texts(row).contains("简装  朝南北  住宅  "));

        // Its detail shows its number and what the form chose, each under its label.
        assertTrue(AppStart.clickRow(houses.findViewById(R.id.houseList), "(阳光花园)"));
        HouseDetailActivity detail = (HouseDetailActivity) AppStart.open(AppStart.nextScreen());
        View overview = HouseDetailActivityTest.tab(detail, "房源概况", com.cyleto.erp.fragment.HouseMsgInfoFragment.class);
        assertTrue(AppStart.shows(detail, "SH0003"));
        assertEquals("SH0003", RecordStore.str(saved, "sn"));
        assertTrue(AppStart.texts(overview).containsAll(Arrays.asList("住宅", "业主自住", "随时看房", "强烈", "商品房", "已满五年", "不保密")));
        View entrusted = HouseDetailActivityTest.tab(detail, "委托信息", com.cyleto.erp.fragment.HouseSaleEntrustInfoFragment.class);
        AppStart.frame(detail);
        assertTrue(AppStart.texts(entrusted).containsAll(Arrays.asList("独家委托", "三个月内")));
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("简装", "南北", "一次性付款")));
    }

    /** Fills the four steps of the add form the screen shows, a valid class-B house of 阳光花园 for sale at 320 (room 201), and saves it. */
    public static void addHouse(Activity screen) throws Exception {
        addHouse(screen, "2", "201");
    }

    /** Fills the four steps of the add form the screen shows, a valid class-B house of 阳光花园 for sale at 320 on the floor and room given, and saves it. */
    public static void addHouse(Activity screen, String floor, String room) throws Exception {
        form = screen;
        fillHouse(floor);
        tap(R.id.xzfh);
        wheel(room);
        TextView layout = form.findViewById(R.id.huxing);
        assertTrue(AppStart.idleUntil(() -> layout.getText().length() > 0));
        label(R.id.fangyuan_zhuangtai, "有效");
        label(R.id.fangyuan_fenlei, "B");
        next(com.cyleto.erp.fragment.fyFragment.HouseInfoFragment.class);

        View entrust = step(com.cyleto.erp.fragment.fyFragment.EntrustInfoFragment.class);
        choose(entrust, R.id.jiaoyi_leixing, "出售");
        saveSale(entrust);
    }

    /** The entrust step's sale terms, then the rest of the form, saved. */
    private static void saveSale(View entrust) throws Exception {
        choose(entrust, R.id.weituo_leixing, "独家委托");
        type(entrust, R.id.chushou_jiage, "320");
        choose(entrust, R.id.fukuanfangshi, "一次性付款");
        choose(entrust, R.id.jiaoyi_zhouqi, "三个月内");
        // Each picked term, and the key entrust's 是/否, stands after its caption.
        assertEquals("一次性付款", AppStart.after(entrust, "付款方式"));
        assertEquals("三个月内", AppStart.after(entrust, "交易期限"));
        assertEquals("是", AppStart.after(entrust, "钥匙委托"));
        saveFromEntrust();
    }

    /** Goes on from the entrust step through the rent-or-sale step and the owner, and saves the house. */
    private static void saveFromEntrust() throws Exception {
        next(com.cyleto.erp.fragment.fyFragment.EntrustInfoFragment.class);
        fillRentSale();
        next(com.cyleto.erp.fragment.fyFragment.ZuShouFragment.class);
        View owner = step(com.cyleto.erp.fragment.fyFragment.LandlordInfoFragment.class);
        type(owner, R.id.name, "赵先生");
        type(owner, R.id.phone1, "13912345678");
        choose(owner, R.id.yuyezhuguanxi, "本人");
        assertEquals("完成", ((TextView) form.findViewById(R.id.next)).getText().toString());
        tap(R.id.next);
        assertTrue(AppStart.idleUntil(form::isFinishing));
    }

    /** Adds the purchase plan (置业计划书) of the sale from the entrust step: its basics, a down payment of 100万 and the balance worked out. */
    private static void addPlan(View entrust) throws Exception {
        AppStart.tap(entrust.findViewById(R.id.add_zhiyeshu));
        Activity plan = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(plan, "基本信息"));
        android.support.v7.widget.RecyclerView rows = plan.findViewById(R.id.recyclerView);
        type(rows, R.id.etChangeFromUser, "赵先生");
        type(rows, R.id.etLandArea, "30");
        type(rows, R.id.etHousesArea, "89");
        type(rows, R.id.etNetPrice, "300");
        type(rows, R.id.etTaxCalculationPrice, "300");
        type(rows, R.id.etContractDealPrice, "320");
        // The loan part lies further down, where the user swipes to.
        assertTrue(AppStart.idleUntil(() -> swipedTo(plan, rows, () -> AppStart.clickText(rows, "全款"))));
        assertTrue(AppStart.idleUntil(() -> swipedTo(plan, rows, () -> rows.findViewById(R.id.etFirstPayment) != null)));
        // The balance is the deal price less the down payment.
        type(rows, R.id.etFirstPayment, "100");
        assertTrue(AppStart.shows(plan, "尾款：220万元"));
        AppStart.tap(plan.findViewById(R.id.tvSave));
        assertTrue(plan.isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the house form from the 修改 of the detail given, and waits for it to show the stored house of 阳光花园; gives the form's intent. */
    private static Intent openEdit(Activity detail) throws Exception {
        AppStart.tap(detail.findViewById(R.id.flChange));
        Intent edit = AppStart.nextScreen();
        form = AppStart.open(edit);
        assertTrue(AppStart.idleUntil(() -> "阳光花园".equals(((TextView) form.findViewById(R.id.loupan)).getText().toString())));
        return edit;
    }

    /** The logged-in user edits the seed's house 阳光花园3栋1单元101 from its detail into the class given, with the photos its photo tab saved first, and saves it. */
    public static void classify(String houseClass) throws Exception {
        com.cyleto.erp.activity.ReservationFieldSurveyActivityTest.savePhotos();
        openEdit(HouseDetailActivityTest.openDetail("0"));
        label(R.id.fangyuan_fenlei, houseClass);
        next(com.cyleto.erp.fragment.fyFragment.HouseInfoFragment.class);
        addPlan(step(com.cyleto.erp.fragment.fyFragment.EntrustInfoFragment.class));
        next(com.cyleto.erp.fragment.fyFragment.EntrustInfoFragment.class);
        next(com.cyleto.erp.fragment.fyFragment.ZuShouFragment.class);
        tap(R.id.next);
        assertTrue(AppStart.idleUntil(form::isFinishing));
    }

    /**
     * Edits the sale price of the seed's house 阳光花园3栋1单元101 from the detail that shows it: its form opens on the stored house,
     * its entrust and owner, and is saved; the detail reloads with the new price.
     */
    public static void editSalePrice(HouseDetailActivity detail, String price) throws Exception {
        Intent edit = openEdit(detail);
        assertTrue(AppStart.shows(form, "修改房源"));
        next(com.cyleto.erp.fragment.fyFragment.HouseInfoFragment.class);
        View entrust = step(com.cyleto.erp.fragment.fyFragment.EntrustInfoFragment.class);
        assertEquals("独家委托", AppStart.after(entrust, "委托类型"));
        type(entrust, R.id.chushou_jiage, price);
        next(com.cyleto.erp.fragment.fyFragment.EntrustInfoFragment.class);
        next(com.cyleto.erp.fragment.fyFragment.ZuShouFragment.class);
        View owner = step(com.cyleto.erp.fragment.fyFragment.LandlordInfoFragment.class);
        // The filled owner page names each value it shows.
        assertEquals("孙业主", AppStart.after(owner, "业主姓名"));
        assertEquals("本人", AppStart.after(owner, "与业主关系"));
        tap(R.id.next);
        assertTrue(AppStart.idleUntil(form::isFinishing));
        assertTrue(AppStart.texts(ShadowToast.getLatestToast().getView()).contains("修改成功"));
        shadowOf(detail).receiveResult(edit, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        TextView shown = detail.findViewById(R.id.tvSalePrice);
        assertTrue(AppStart.idleUntil(() -> shown.getText().toString().startsWith(price + "万元")));
    }

    @Test
    public void aHouseForRentShowsItsRentalModeAndTheUserWhoOpenedIt() throws Exception {
        View entrust = room201("出租");
        // A rent asks for its 租赁周期 and no 付款方式.
        assertFalse(entrust.findViewById(R.id.fukuanfangshi).isShown());
        choose(entrust, R.id.weituo_leixing, "独家委托");
        type(entrust, R.id.chuzu_jiage, "3500");
        choose(entrust, R.id.zulin_zhouqi, "一年");
        choose(entrust, R.id.zufufangshi, "季付");
        choose(entrust, R.id.jiaoyi_zhouqi, "三个月内");
        next(com.cyleto.erp.fragment.fyFragment.EntrustInfoFragment.class);
        View rentSale = step(com.cyleto.erp.fragment.fyFragment.ZuShouFragment.class);
        AppStart.tap(rentSale.findViewById(R.id.zhengzu));
        choose(rentSale, R.id.ruzuteshuyaoqiu, "不养宠物");
        choose(rentSale, R.id.jiadiansheshi, "空调");
        choose(rentSale, R.id.jiaju, "床");
        choose(rentSale, R.id.juzhu_zhuangkuang, "业主自住");
        choose(rentSale, R.id.louti, "一梯两户");
        choose(rentSale, R.id.kanfangshijian, "随时看房");
        type(rentSale, R.id.diyaqingkuang, "无抵押");
        type(rentSale, R.id.hexinmaidian, "拎包入住");
        next(com.cyleto.erp.fragment.fyFragment.ZuShouFragment.class);
        View owner = step(com.cyleto.erp.fragment.fyFragment.LandlordInfoFragment.class);
        type(owner, R.id.name, "赵先生");
        type(owner, R.id.phone1, "13912345678");
        choose(owner, R.id.yuyezhuguanxi, "本人");
        tap(R.id.next);
        assertTrue(AppStart.idleUntil(form::isFinishing));

        // Its detail, opened from the list, shows it let whole (整租), opened by the user who entered it.
        shadowOf(houses).receiveResult(formIntent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(houses.findViewById(R.id.houseList), "(阳光花园)")));
        HouseDetailActivity detail = (HouseDetailActivity) AppStart.open(AppStart.nextScreen());
        TextView rentType = detail.findViewById(R.id.tvRentType);
        assertTrue(AppStart.idleUntil(() -> "整租".equals(rentType.getText().toString())));
        View overview = HouseDetailActivityTest.tab(detail, "房源概况", com.cyleto.erp.fragment.HouseMsgInfoFragment.class);
        assertTrue(AppStart.shows(detail, "开盘人"));
        java.util.List<String> shown = AppStart.texts(overview);
        assertEquals("王经理", shown.get(shown.indexOf("开盘人") + 1));
        assertEquals("整租", shown.get(shown.indexOf("出租方式") + 1));
    }

    @Test
    public void aChangedOwnerPhoneIsVerifiedAndTheAgreedVerificationMarksTheHouse() throws Exception {
        // The company has a house verified (验真) when its owner's phone changes.
        AppStart.seed(server, "sys/office", "{id:'a1b2c3d4e5f60718293a4b5c6d7e8f90',isOpenHouseVerifyTruth:'1'}");
        openEdit(HouseDetailActivityTest.openDetail("0"));
        next(com.cyleto.erp.fragment.fyFragment.HouseInfoFragment.class);
        next(com.cyleto.erp.fragment.fyFragment.EntrustInfoFragment.class);
        next(com.cyleto.erp.fragment.fyFragment.ZuShouFragment.class);
        type(step(com.cyleto.erp.fragment.fyFragment.LandlordInfoFragment.class), R.id.phone1, "13912340202");
        tap(R.id.next);
        assertTrue(AppStart.idleUntil(form::isFinishing));
        assertEquals("房源已提交验真", ShadowToast.getTextOfLatestToast());
        // The back office verifies it by a call to the owner (checkWay 1, which no screen of the app sets): its detail scrolls to that recording's block alone, whole.
        AppStart.seed(server, "om/shHouseVerify", "{id:'" + RecordStore.str(server.store().all("om/shHouseVerify").get(0), "id") + "',checkWay:'1'}");
        Activity verified = AppStart.open(com.cyleto.erp.activity.NewBusinessRecordActivityTest.openApplication("房源验真申请", "审批中"));
        assertEquals(com.cyleto.erp.activity.RealEstateApplicationActivity.class, verified.getClass());
        assertTrue(AppStart.idleUntil(() -> verified.findViewById(R.id.ivPlay).isShown()));
        assertTrue(AppStart.seen(verified.findViewById(R.id.tvMaxVoiceLength)) && !verified.findViewById(R.id.duanxin).isShown());
        // It names the owner's number the edit changed.
        assertTrue(AppStart.shows(verified, "修改业主手机号码") && AppStart.shows(verified, "13912340202"));
        // Its 进度, read from the form's taskList, lists the step it waits on.
        assertTrue(AppStart.shows(verified, "SH0001"));
        AppStart.progress(verified, "审批");

        // Agreed in 我的审批, the house's number carries the verified mark.
        Activity list = AppStart.fromWaitApproval("房源验真");
        assertTrue(AppStart.shows(list, "阳光花园3栋1单元101"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "阳光花园3栋1单元101"));
        Activity approval = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(approval, "SH0001"));
        AppStart.approve(approval, "同意", "已核实");
        assertTrue(AppStart.idleUntil(approval::isFinishing));
        TextView number = HouseDetailActivityTest.openDetail("0").findViewById(R.id.tvHouseNum);
        assertTrue(AppStart.idleUntil(() -> number.getCompoundDrawables()[2] != null));
    }

    @Test
    public void anAClassHouseIsAddedWithItsPhotosFromTheForm() throws Exception {
        fillHouse("2");
        tap(R.id.xzfh);
        wheel("201");
        label(R.id.fangyuan_zhuangtai, "有效");
        label(R.id.fangyuan_fenlei, "A");
        // Without its photos an A-class house goes no further; the company lets the form add them.
        tap(R.id.next);
        assertEquals("A类房源需要选择房源照片", ShadowToast.getTextOfLatestToast());
        tap(R.id.add_photo);
        for (int slot = 0; slot < 6; slot++) {
            AppStart.addPicture(form, 0);
        }
        tap(R.id.zhaopian_guishuren);
        pickColleague("李经纪");
        next(com.cyleto.erp.fragment.fyFragment.HouseInfoFragment.class);
        View entrust = step(com.cyleto.erp.fragment.fyFragment.EntrustInfoFragment.class);
        choose(entrust, R.id.jiaoyi_leixing, "出售");
        addPlan(entrust);
        saveSale(entrust);
        JsonObject saved = null;
        for (JsonObject h : server.store().all("oa/shHouse")) {
            saved = "201".equals(RecordStore.str(h, "houseNo")) ? h : saved;
        }
        assertEquals("1", RecordStore.str(saved, "classification"));
        assertEquals("李经纪", RecordStore.str(saved, "photoOwnerName"));
        assertEquals(6, RecordStore.str(saved, "photo").split("/userfiles/").length - 1);

        // Edited from its detail, it saves again with its six photos.
        shadowOf(houses).receiveResult(formIntent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(houses.findViewById(R.id.houseList), "(阳光花园)")));
        openEdit(AppStart.open(AppStart.nextScreen()));
        next(com.cyleto.erp.fragment.fyFragment.HouseInfoFragment.class);
        next(com.cyleto.erp.fragment.fyFragment.EntrustInfoFragment.class);
        next(com.cyleto.erp.fragment.fyFragment.ZuShouFragment.class);
        tap(R.id.next);
        assertTrue(AppStart.idleUntil(form::isFinishing));
        assertTrue(AppStart.texts(ShadowToast.getLatestToast().getView()).contains("修改成功"));
        assertEquals(6, RecordStore.str(server.store().get("oa/shHouse", RecordStore.str(saved, "id")), "photo").split("/userfiles/").length - 1);
    }

    /** Picks the colleague, searched for by name, in the people picker the last tap opened. */
    private static void pickColleague(String colleague) throws Exception {
        com.cyleto.erp.activity.NewSearchDeptUserActivity people = (com.cyleto.erp.activity.NewSearchDeptUserActivity) AppStart.open(AppStart.nextScreen());
        EditText name = people.findViewById(R.id.et);
        name.setText(colleague);
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppStart.idleUntil(() -> CustomerAllotListActivityTest.clickRow(people.findViewById(R.id.recyclerView), colleague)));
        ShadowLooper.idleMainLooper();
    }

    /** Fills the first step, a valid class-B house of 阳光花园 in room 201, and gives the entrust step, for the deal given. */
    private static View room201(String deal) throws Exception {
        fillHouse("2");
        tap(R.id.xzfh);
        wheel("201");
        label(R.id.fangyuan_zhuangtai, "有效");
        label(R.id.fangyuan_fenlei, "B");
        next(com.cyleto.erp.fragment.fyFragment.HouseInfoFragment.class);
        View entrust = step(com.cyleto.erp.fragment.fyFragment.EntrustInfoFragment.class);
        choose(entrust, R.id.jiaoyi_leixing, deal);
        return entrust;
    }

    @Test
    public void aHouseWithItsKeysEntrustedSavesTheKeyHolderPlaceAndReceipt() throws Exception {
        View entrust = room201("出售");
        choose(entrust, R.id.weituo_leixing, "独家委托");
        type(entrust, R.id.chushou_jiage, "320");
        choose(entrust, R.id.fukuanfangshi, "一次性付款");
        choose(entrust, R.id.jiaoyi_zhouqi, "三个月内");
        // A sale asks for no 租赁周期; under 钥匙委托 否 the key's place, type and remark wait.
        assertFalse(entrust.findViewById(R.id.zulin_zhouqi).isShown());
        for (int key : new int[]{R.id.tvKeyAddress, R.id.stlKeyType, R.id.etKeyOther}) {
            assertFalse(entrust.findViewById(key).isShown());
        }
        AppStart.tap(entrust.findViewById(R.id.isTrue));
        // The keys' holder is a colleague picked by name.
        AppStart.tap(entrust.findViewById(R.id.weituoren));
        pickColleague("李经纪");
        assertEquals("李经纪", ((TextView) entrust.findViewById(R.id.weituoren)).getText().toString());
        AppStart.tap(entrust.findViewById(R.id.tvKeyAddress));
        Activity places = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(places.findViewById(R.id.recyclerView), "中关村门店钥匙柜")));
        assertTrue(AppStart.clickText(entrust.findViewById(R.id.stlKeyType), "密码锁"));
        // Without the receipt's photo the step goes no further.
        AppStart.tap(form.findViewById(R.id.next));
        assertEquals("钥匙收据照片不能为空", ShadowToast.getTextOfLatestToast());
        AppStart.addPicture(form, 0);
        saveFromEntrust();

        JsonObject saved = null;
        for (JsonObject h : server.store().all("oa/shHouse")) {
            saved = "201".equals(RecordStore.str(h, "houseNo")) ? h : saved;
        }
        assertEquals("李经纪", RecordStore.str(saved.getAsJsonObject("keyUser"), "name"));
        assertEquals("中关村门店钥匙柜", RecordStore.str(saved, "keyManager"));
        assertEquals("2", RecordStore.str(saved, "keyType"));
        assertEquals("1", RecordStore.str(saved.getAsJsonObject("houseCommission"), "keyEntrust"));
        assertTrue(!RecordStore.str(saved, "keyReceipt").isEmpty());
    }

    @Test
    public void aRoomIsCheckedAgainstTheListedHouses() throws Exception {
        fillHouse("1");
        // Room 101 of the building is listed already.
        tap(R.id.xzfh);
        wheel("101");
        assertTrue(AppStart.idleUntil(() -> "该房号已有房源".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("", ((TextView) form.findViewById(R.id.huxing)).getText().toString());

        // A room typed in is checked when the field is left.
        tap(R.id.addHouseNo);
        EditText typed = form.findViewById(R.id.ed_fanghao);
        assertTrue(typed.isShown());
        typed.requestFocus();
        typed.setText("105");
        form.findViewById(R.id.mianji).requestFocus();
        assertTrue(AppStart.idleUntil(() -> "房号校验通过".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aHouseSoldElsewhereIsAskedToBeMadeValidFromItsDetail() throws Exception {
        // The agency holds the house's key: its key entrust was asked and agreed.
        com.cyleto.erp.fragment.HouseSaleEntrustInfoFragmentTest.askKeyEntrust(server);
        com.cyleto.erp.fragment.HouseSaleEntrustInfoFragmentTest.agree("钥匙归属", "中关村门店钥匙柜");
        AppStart.seed(server, "oa/shHouse", "{id:'" + HouseDetailActivityTest.HOUSE + "',ownerStatus:'4',ownerStatusLabel:'他售',address:'朝阳路1号'}");
        HouseDetailActivity detail = HouseDetailActivityTest.openDetail("1");
        AppStart.tap(detail.findViewById(R.id.flApplyValid));
        formIntent = AppStart.nextScreen();
        form = AppStart.open(formIntent);
        assertEquals(ApplyHouseValidActivity.class, form.getClass());
        assertTrue(AppStart.shows(form, "3栋"));
        assertEquals("2房 1厅 1卫 1台 1厨", ((TextView) form.findViewById(R.id.huxing)).getText().toString());
        next(com.cyleto.erp.fragment.fyFragment.HouseInfoFragment.class);
        // The owner entrusts the house anew, on a step that shows only the entrust page.
        View entrust = step(com.cyleto.erp.fragment.fyFragment.EntrustInfoFragment.class);
        assertTrue(entrust.isShown() && !step(com.cyleto.erp.fragment.fyFragment.ZuShouFragment.class).isShown());
        choose(entrust, R.id.weituo_leixing, "独家委托");
        choose(entrust, R.id.jiaoyi_leixing, "出售");
        type(entrust, R.id.chushou_jiage, "300");
        choose(entrust, R.id.fukuanfangshi, "一次性付款");
        choose(entrust, R.id.jiaoyi_zhouqi, "三个月内");
        next(com.cyleto.erp.fragment.fyFragment.EntrustInfoFragment.class);
        fillRentSale();
        // The application needs its reason.
        tap(R.id.next);
        assertEquals("请输入申请理由", ShadowToast.getTextOfLatestToast());
        type(step(com.cyleto.erp.fragment.fyFragment.ZuShouFragment.class), R.id.shenqing_liyou, "他售已失效，业主重新委托");
        tap(R.id.next);
        assertTrue(AppStart.idleUntil(form::isFinishing));
        assertEquals("提交申请成功", ShadowToast.getTextOfLatestToast());
        JsonObject apply = server.store().all("om/shHouseApply").get(0);
        assertEquals(HouseDetailActivityTest.HOUSE, RecordStore.str(apply, "houseId"));
        assertEquals("他售已失效，业主重新委托", RecordStore.str(apply, "reason"));
        assertEquals("300", RecordStore.str(apply.getAsJsonObject("houseCommissionApply"), "salePrice"));
        assertEquals("1", RecordStore.str(apply, "keyType"));
        // While it is being approved, the detail asks for none again.
        AppStart.tap(HouseDetailActivityTest.openDetail("1").findViewById(R.id.flApplyValid));
        assertEquals("该房源已存在申请有效审批流程", ShadowToast.getTextOfLatestToast());

        // It waits in 业务记录, and is agreed in 我的审批, whose detail opens the house: the house is valid again.
        Activity waiting = AppStart.open(com.cyleto.erp.activity.NewBusinessRecordActivityTest.openApplication("房源有效申请", "审批中"));
        assertEquals(com.cyleto.erp.activity.AvailabilityApplicationActivity.class, waiting.getClass());
        // Its 进度, read from taskList (as 验真's is), lists the step it waits on.
        assertTrue(AppStart.shows(waiting, "他售已失效，业主重新委托"));
        AppStart.progress(waiting, "审批");
        Activity list = AppStart.fromWaitApproval("房源有效");
        assertTrue(AppStart.shows(list, "阳光花园3栋1单元101"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "阳光花园3栋1单元101"));
        Activity approval = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(approval, "他售已失效，业主重新委托"));
        assertTrue(AppStart.texts(approval.getWindow().getDecorView()).containsAll(Arrays.asList("SH0001", "王经理")));
        assertTrue(AppStart.clickText(approval.getWindow().getDecorView(), "阳光花园3栋1单元101"));
        Intent applied = AppStart.nextScreen();
        assertEquals(HouseDetailActivityTest.HOUSE, applied.getStringExtra("itemId"));
        // The house it opens shows the terms applied for by their labels.
        HouseDetailActivity appliedHouse = (HouseDetailActivity) AppStart.open(applied);
        assertTrue(AppStart.shows(appliedHouse, "阳光花园"));
        // Its floor of its building's floors, as the house's own detail reads it.
        assertEquals("1/2", ((TextView) appliedHouse.findViewById(R.id.tvHouseFloor)).getText().toString());
        View appliedOverview = HouseDetailActivityTest.tab(appliedHouse, "房源概况", com.cyleto.erp.fragment.HouseMsgInfoFragment.class);
        assertTrue(AppStart.texts(appliedOverview).containsAll(Arrays.asList("住宅", "业主自住", "随时看房", "强烈", "商品房", "已满五年")));
        View appliedEntrust = HouseDetailActivityTest.tab(appliedHouse, "委托信息", com.cyleto.erp.fragment.HouseSaleEntrustInfoFragment.class);
        AppStart.frame(appliedHouse);
        assertTrue(AppStart.texts(appliedEntrust).containsAll(Arrays.asList("独家委托", "三个月内")));
        AppStart.approve(approval, "同意", "业主已确认");
        assertTrue(AppStart.idleUntil(approval::isFinishing));
        // The agreed house is valid again, on the terms applied for.
        HouseDetailActivity agreed = HouseDetailActivityTest.openDetail("0");
        assertEquals("有效", ((TextView) agreed.findViewById(R.id.tag2)).getText().toString());
        assertTrue(((TextView) agreed.findViewById(R.id.tvSalePrice)).getText().toString().startsWith("300万元"));
        // The agency still holds its key.
        View agreedEntrust = HouseDetailActivityTest.tab(agreed, "委托信息", com.cyleto.erp.fragment.HouseSaleEntrustInfoFragment.class);
        AppStart.frame(agreed);
        assertEquals("是", AppStart.after(agreedEntrust, "钥匙委托"));
    }

    @Test
    public void anOwnerWhoseIdNumberEndsInACapitalXIsSaved() throws Exception {
        openEdit(HouseDetailActivityTest.openDetail("0"));
        next(com.cyleto.erp.fragment.fyFragment.HouseInfoFragment.class);
        next(com.cyleto.erp.fragment.fyFragment.EntrustInfoFragment.class);
        next(com.cyleto.erp.fragment.fyFragment.ZuShouFragment.class);
        // The check character of an 18-digit ID number may be a capital X.
        type(step(com.cyleto.erp.fragment.fyFragment.LandlordInfoFragment.class), R.id.pId, "11010519491231002X");
        tap(R.id.next);
        assertTrue(ShadowToast.getTextOfLatestToast(), AppStart.idleUntil(form::isFinishing));
        assertEquals("11010519491231002X", RecordStore.str(server.store().get("oa/shHouse", HouseDetailActivityTest.HOUSE), "ownerIdNumber"));
    }

    @Test
    public void aSaleTakesAPurchasePlanWithItsPaymentWorkedOut() throws Exception {
        View entrust = room201("出售");

        addPlan(entrust);

        // The form holds the plan now and opens it for viewing.
        ShadowLooper.idleMainLooper();
        TextView planButton = entrust.findViewById(R.id.add_zhiyeshu);
        assertEquals("查看置业计划书", planButton.getText().toString());
        AppStart.tap(planButton);
        Activity view = AppStart.open(AppStart.nextScreen());
        assertEquals(com.cyleto.erp.activity.OwnershipPlanActivity.class, view.getClass());
        assertTrue(AppStart.shows(view, "320"));
        // Its taxes, 5.6% VAT, 2% income tax, 3% deed tax of the taxed price, the card fee and 0.2% for the valuation.
        assertTrue(AppStart.shows(view, "324080.0元"));

        // Saved with the house, the plan is its detail's 置业计划书.
        saveSale(entrust);
        shadowOf(houses).receiveResult(formIntent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        TextView total = houses.findViewById(R.id.total);
        assertTrue(AppStart.idleUntil(() -> "共计1套房源".equals(total.getText().toString()) && AppStart.clickRow(houses.findViewById(R.id.houseList), "(阳光花园)")));
        HouseDetailActivity detail = (HouseDetailActivity) AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.idleUntil(() -> AppStart.findText(detail.getWindow().getDecorView(), "置业计划书") != null));
        View planTab = HouseDetailActivityTest.tab(detail, "置业计划书", com.cyleto.erp.fragment.HouseOwnershipPlanFragment.class);
        assertTrue(AppStart.shows(detail, "324080.0元"));
        assertTrue(AppStart.texts(planTab).contains("100万元"));
        // Edited, the house's form holds its plan.
        formIntent = openEdit(detail);
        assertTrue(AppStart.shows(form, "修改房源"));
        next(com.cyleto.erp.fragment.fyFragment.HouseInfoFragment.class);
        assertEquals("查看置业计划书", ((TextView) step(com.cyleto.erp.fragment.fyFragment.EntrustInfoFragment.class).findViewById(R.id.add_zhiyeshu)).getText().toString());
    }
}
