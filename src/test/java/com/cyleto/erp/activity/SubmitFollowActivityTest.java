/*
 * Checks SubmitFollowActivity, the follow-up (维护) form, as opened from several detail screens,
 * under Robolectric against a backend started for each test. setUp logs in, adds an internet
 * customer through 网络运营, opens its detail and taps its follow button, leaving the form in screen
 * and the detail in internetDetail. tearDown idles the main looper before stopping the server.
 * Static helpers drive the form for the other cases, and for other test classes: swipeTo scrolls
 * the form until a view exists, and the write, register and record helpers fill and submit it.
 * Each test checks the record the backend stored, in oa/csFollowHistory or om/demandFollow.
 */
package com.cyleto.erp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J23: writing a follow-up (维护) from an internet customer's detail, a house's, a new-house, a second-hand and a referred customer's. */
@RunWith(RobolectricTestRunner.class)
public class SubmitFollowActivityTest {
    private BackendServer server;
    /**
     * Id of the customer added in setUp, compared with the customerId on the saved follow-up.
     */
    private String customerId;
    private Activity screen;
    /**
     * Kept so tests can check the detail after submitting and open a new form from it.
     */
    private Activity internetDetail;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
        Activity list = AppStart.open(AppStart.fromWork("网络运营"));
        AppStart.addInternetCustomer(list, "周网客");
        // Takes the first csCustomer record as the customer just added, for comparison after
        // submitting.
        customerId = RecordStore.str(server.store().all("oa/csCustomer").get(0), "id");
        assertTrue(AppStart.shows(list, "周网客"));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "周网客"));
        final Activity detail = AppStart.open(AppStart.nextScreen());
        internetDetail = detail;
        // Waits for the bottom bar to show before tapping the follow button inside it.
        assertTrue(AppStart.idleUntil(() -> detail.findViewById(R.id.llBottomContent).isShown()));
        AppStart.tap(detail.findViewById(R.id.flFollow));
        Intent next = AppStart.nextScreen();
        assertEquals(SubmitFollowActivity.class.getName(), next.getComponent().getClassName());
        screen = AppStart.open(next);
        // Waits until both the content box and the submit button exist before any test touches
        // them.
        assertTrue(AppStart.idleUntil(() -> screen.findViewById(R.id.etOther) != null && screen.findViewById(R.id.tvSubmit) != null));
    }

    @After
    public void tearDown() {
        // Runs queued main-thread work before the server stops.
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    @Test
    public void followUpIsSavedForTheCustomer() throws Exception {
        // The form's title bar heads it.
        assertTrue(AppStart.barsAboveList(screen, R.id.recyclerView));
        // Its one box is named above it.
        assertTrue(AppStart.above(AppStart.findText(screen.getWindow().getDecorView(), "维护内容"), screen.findViewById(R.id.etOther)));
        ((EditText) screen.findViewById(R.id.etOther)).setText("电话沟通，周末看房");
        AppStart.tap(screen.findViewById(R.id.tvSubmit));
        assertTrue(AppStart.idleUntil(() -> "添加维护成功".equals(ShadowToast.getTextOfLatestToast())));
        // Exactly one record must be stored, holding the typed text as details and tied to setUp's
        // customer.
        List<JsonObject> saved = server.store().all("oa/csFollowHistory");
        assertEquals(1, saved.size());
        assertEquals("电话沟通，周末看房", RecordStore.str(saved.get(0), "details"));
        assertEquals(customerId, RecordStore.str(saved.get(0), "customerId"));
        assertTrue(screen.isFinishing());
        // The customer's detail lists it with who wrote it.
        assertTrue(AppStart.shows(internetDetail, "维护人：王经理"));
        // Its row in 网络运营 shows when it was last followed up.
        Activity list = AppStart.open(AppStart.fromWork("网络运营"));
        assertTrue(AppStart.shows(list, "周网客"));
        // The list row shows the first 16 characters of the saved createDate, after the 最新维护：
        // label.
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains("最新维护：" + RecordStore.str(saved.get(0), "createDate").substring(0, 16)));
    }

    @Test
    public void emptyContentIsRefused() throws Exception {
        AppStart.tap(screen.findViewById(R.id.tvSubmit));
        // The empty box is refused before anything is stored, and the form stays open.
        assertEquals("请输入维护内容", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().all("oa/csFollowHistory").isEmpty());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void theCompanysContentTemplateAsksItsQuestionsAndJoinsTheAnswers() throws Exception {
        // The internet customers' template (content type 5): a choice that must be made, then a free answer.
        AppStart.seed(server, "sys/maintenanceContent", "{type:'5',enable:'1',detailsList:[{content:'是否有购房意向：',mode:'0'},{content:'预算：',mode:'1'}]}");
        // Lets the seeding settle before a new form is opened; the form from setUp was opened
        // before the template existed.
        ShadowLooper.idleMainLooper();
        AppStart.tap(internetDetail.findViewById(R.id.flFollow));
        Activity follow = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(follow, "是否有购房意向："));
        AppStart.tap(swipeTo(follow, R.id.tvSubmit));
        // The prompt is 请选择 followed by the question's own text.
        assertEquals("请选择是否有购房意向：", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().all("oa/csFollowHistory").isEmpty());
        assertTrue(AppStart.clickText(follow.findViewById(R.id.stl), "是"));
        ((EditText) swipeTo(follow, R.id.etOther)).setText("300万");
        AppStart.tap(swipeTo(follow, R.id.tvSubmit));
        assertTrue(AppStart.idleUntil(() -> "添加维护成功".equals(ShadowToast.getTextOfLatestToast())));
        // Each answer follows its question text, and the pairs are joined by a full-width
        // semicolon: 是否有购房意向： with 是, then 预算： with 300万.
        assertEquals("是否有购房意向：是；预算：300万", RecordStore.str(server.store().all("oa/csFollowHistory").get(0), "details"));
    }

    /** Swipes the follow-up form down until the view with the id shows. */
    static View swipeTo(Activity follow, int id) throws Exception {
        // The view is looked up in the whole activity, so an id outside the list is found at once,
        // with no scrolling.
        android.support.v7.widget.RecyclerView form = follow.findViewById(R.id.recyclerView);
        assertTrue(AppStart.idleUntil(() -> {
            if (follow.findViewById(id) != null) {
                return true;
            }
            // Scrolls 100 pixels per try, until the row that holds the view is laid out.
            form.scrollBy(0, 100);
            return false;
        }));
        // Returns the view that was found; the assertion above fails the test if it never appears.
        return follow.findViewById(id);
    }

    @Test
    public void aHousesFollowUpIsSavedFromItsDetailOnceItsOwnerWasSeen() throws Exception {
        writeHouseFollowUp("业主同意降价十万");
        JsonObject saved = server.store().all("om/demandFollow").get(0);
        assertEquals("业主同意降价十万", RecordStore.str(saved, "details"));
        assertEquals(HouseDetailActivityTest.HOUSE, RecordStore.str(saved.getAsJsonObject("house"), "id"));
        // The flag is "0" for a house's follow-up; the customer tests below expect "1" and "2".
        assertEquals("0", RecordStore.str(saved, "flag"));
        assertEquals("电话", RecordStore.str(saved, "followType"));
    }

    /** Writes a phone follow-up of the seed's house 阳光花园 from its detail, once its owner was seen. */
    static void writeHouseFollowUp(String text) throws Exception {
        HouseDetailActivity detail = HouseDetailActivityTest.openDetail("0");
        View owner = HouseDetailActivityTest.tab(detail, "业主信息", com.cyleto.erp.fragment.HouseOwnerInfoFragment.class);
        // Tapping tvShow reveals the owner and then hides the button; the follow button is tapped
        // only after that.
        AppStart.tap(owner.findViewById(R.id.tvShow));
        assertTrue(AppStart.idleUntil(() -> !owner.findViewById(R.id.tvShow).isShown()));
        AppStart.tap(detail.findViewById(R.id.flFollow));
        Activity follow = AppStart.open(AppStart.nextScreen());
        // The kinds of follow-up the company keeps for houses.
        AppStart.tap(swipeTo(follow, R.id.tvFollowType));
        assertTrue(AppStart.idleUntil(() -> AppStart.clickInDialog("电话")));
        // Closes the follow-type picker with its 确定 button.
        AppStart.clickInDialog("确定");
        // On a house's form the content box's hint asks for a result, 维护结果.
        assertEquals("请输入维护结果", ((EditText) swipeTo(follow, R.id.etOther)).getHint().toString());
        ((EditText) swipeTo(follow, R.id.etOther)).setText(text);
        // The text that follows the 维护结果* label must be the typed text, so the label and its box
        // stay together.
        assertEquals(text, AppStart.after(follow.getWindow().getDecorView(), "维护结果*"));
        AppStart.tap(swipeTo(follow, R.id.tvSubmit));
        // The latest toast is the assertion's message, so a server error shows in the failure
        // report.
        assertTrue(ShadowToast.getTextOfLatestToast(), AppStart.idleUntil(() -> "添加维护成功".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Writes a follow-up from the customer's detail through its 维护 button and saves it, classifying the customer when the form asks. */
    public static void writeFollowUp(Activity detail, String text, String classification) throws Exception {
        AppStart.tap(detail.findViewById(R.id.weihu));
        Activity follow = AppStart.open(AppStart.nextScreen());
        assertEquals(SubmitFollowActivity.class, follow.getClass());
        // Only forms that offer stlCustomerType get a classification; pass null to skip that step.
        if (classification != null) {
            View kinds = swipeTo(follow, R.id.stlCustomerType);
            assertTrue(AppStart.idleUntil(() -> AppStart.clickText(kinds, classification)));
        }
        ((EditText) swipeTo(follow, R.id.etOther)).setText(text);
        // 维护类型, where the form asks for it, stands before the content box.
        View kind = follow.findViewById(R.id.llFollowType);
        // Passes when llFollowType is missing or hidden; otherwise it must sit above the content
        // box.
        assertTrue(kind == null || !kind.isShown() || AppStart.above(kind, follow.findViewById(R.id.etOther)));
        AppStart.tap(swipeTo(follow, R.id.tvSubmit));
        assertTrue(ShadowToast.getTextOfLatestToast(), AppStart.idleUntil(() -> "添加维护成功".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** The detail of a new-house customer of the name and phone, made through the customer list's form. */
    public static Activity newHouseDetail(BackendServer server, String name, String phone) throws Exception {
        AppStart.addSaleCustomer(name, phone);
        // Looks up the saved customer by name to get the id the detail intent needs.
        JsonObject customer = RecordStore.filter(server.store().all("oa/saleCustomer"), new com.google.gson.JsonParser().parse("{name:'" + name + "'}").getAsJsonObject(), true).get(0);
        Activity detail = AppStart.open(new Intent(RuntimeEnvironment.getApplication(), com.cyleto.erp.activity.cusmtor.newcustomer.NweOhCustomerDetailActivity.class)
                .putExtra("id", RecordStore.str(customer, "id")).putExtra("type", 3).putExtra("customertype", "2"));
        assertTrue(AppStart.shows(detail, name));
        return detail;
    }

    @Test
    public void aNewHouseCustomersFollowUpShowsInItsDetail() throws Exception {
        Activity detail = newHouseDetail(server, "蒋女士", "13900000066");
        writeFollowUp(detail, "客户想看样板间", null);
        JsonObject saved = server.store().all("om/demandFollow").get(0);
        assertEquals("1", RecordStore.str(saved, "flag"));
        assertEquals(detail.getIntent().getStringExtra("id"), RecordStore.str(saved, "saleCustomerId"));
        // Reopens the detail from its own intent, so the count shown comes from a new load.
        assertTrue(AppStart.shows(AppStart.open(detail.getIntent()), "共计1条维护记录"));
    }

    /** The follow-up form from the new-house customer's detail, with its text and the kind of follow-up picked. */
    private static Activity newHouseFollowUp(Activity detail, String text, String kind) throws Exception {
        AppStart.tap(detail.findViewById(R.id.weihu));
        Activity follow = AppStart.open(AppStart.nextScreen());
        ((EditText) swipeTo(follow, R.id.etOther)).setText(text);
        AppStart.tap(swipeTo(follow, R.id.tvFollowType));
        assertTrue(AppStart.idleUntil(() -> AppStart.clickInDialog(kind)));
        AppStart.clickInDialog("确定");
        // Idles after the type is picked, before the caller goes on with the form.
        ShadowLooper.idleMainLooper();
        return follow;
    }

    /** Taps the form's field and picks the row from the picker screen it opens. */
    private static void pickFrom(Activity follow, int field, String row) throws Exception {
        AppStart.tap(swipeTo(follow, field));
        Activity picker = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(picker, row));
        assertTrue(AppStart.clickRow(picker.getWindow().getDecorView(), row));
        // The picker finishes itself once a row is clicked; idling then lets the form take in the
        // pick.
        assertTrue(AppStart.idleUntil(picker::isFinishing));
        ShadowLooper.idleMainLooper();
    }

    /** Registers, from the new-house customer's detail, its visit (来访登记) to the project through the distributor; the form asks for its date first. */
    public static void registerVisit(Activity detail, String project, String distributor) throws Exception {
        Activity follow = newHouseFollowUp(detail, "客户到售楼处来访", "来访登记");
        AppStart.tap(swipeTo(follow, R.id.tvSubmit));
        // Submitting before a visit date is chosen is refused first, and the helper checks that
        // before it fills the rest.
        assertEquals("请选择来访日期", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        AppStart.tap(swipeTo(follow, R.id.tvVisitDate));
        // Accepts whatever date the date picker offers.
        assertTrue(AppStart.clickInDialog("确定"));
        pickFrom(follow, R.id.tvVisitProject, project);
        pickFrom(follow, R.id.tvVisitDistributor, distributor);
        AppStart.tap(swipeTo(follow, R.id.tvSubmit));
        assertTrue(ShadowToast.getTextOfLatestToast(), AppStart.idleUntil(() -> "添加维护成功".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Records, from the new-house customer's detail, its viewing (带看) of the project; the form takes it only with its confirmation sheet. */
    public static void recordViewing(Activity detail, String project) throws Exception {
        Activity follow = newHouseFollowUp(detail, "带客户看了样板间", "带看");
        pickFrom(follow, R.id.tvProject, project);
        AppStart.tap(swipeTo(follow, R.id.tvDate));
        assertTrue(AppStart.clickInDialog("确定"));
        ((EditText) swipeTo(follow, R.id.etShowLookOther)).setText("客户对户型满意");
        ShadowLooper.idleMainLooper();
        AppStart.tap(swipeTo(follow, R.id.tvSubmit));
        // Without a confirmation picture the form refuses with this toast; the caller's test then
        // checks that nothing was stored for that try.
        assertEquals("请选择带看确认单", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        // Brings the picture area into the view tree before addPicture adds to it at index 0.
        swipeTo(follow, R.id.flPicContent);
        AppStart.addPicture(follow, 0);
        AppStart.tap(swipeTo(follow, R.id.tvSubmit));
        assertTrue(ShadowToast.getTextOfLatestToast(), AppStart.idleUntil(() -> "添加维护成功".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aNewHouseVisitIsRegisteredWithItsProjectAndDistributor() throws Exception {
        AppStart.addProject("江景一号", "100");
        String project = RecordStore.str(server.store().all("om/saleUnit").get(0), "id");
        // addDistributor returns the new distributor's id, compared with the stored visit below.
        String distributor = AppStart.addDistributor(server, "宏达分销", null);
        registerVisit(newHouseDetail(server, "蒋女士", "13900000066"), "江景一号", "宏达分销");
        // The visit is nested in the follow-up as visitRegistration, with the project and the
        // distributor as objects carrying their ids.
        JsonObject visit = server.store().all("om/demandFollow").get(0).getAsJsonObject("visitRegistration");
        assertEquals(project, RecordStore.str(visit.getAsJsonObject("saleUnit"), "id"));
        assertEquals(distributor, RecordStore.str(visit.getAsJsonObject("distributor"), "id"));
        assertFalse(RecordStore.str(visit, "visitDate").isEmpty());
    }

    @Test
    public void aNewHouseViewingIsRecordedOnlyWithItsConfirmationSheet() throws Exception {
        AppStart.addProject("江景一号", "100");
        String project = RecordStore.str(server.store().all("om/saleUnit").get(0), "id");
        recordViewing(newHouseDetail(server, "蒋女士", "13900000066"), "江景一号");
        // The refused one was not kept.
        assertEquals(1, server.store().all("om/demandFollow").size());
        JsonObject look = server.store().all("om/demandFollow").get(0).getAsJsonObject("saleCustomerLook");
        assertEquals(project, RecordStore.str(look, "unitId"));
        assertEquals("客户对户型满意", RecordStore.str(look, "remarks"));
        // confirmBill must hold a single /userfiles/ path with no | in it.
        assertTrue(RecordStore.str(look, "confirmBill").matches("/userfiles/[^|]+"));
    }

    @Test
    public void aSecondHandCustomersFollowUpShowsInItsDetail() throws Exception {
        Activity list = AppStart.open(new Intent(RuntimeEnvironment.getApplication(),
                com.cyleto.erp.activity.cusmtor.newcustomer.CustomerListActivity.class));
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(list.findViewById(R.id.XListView), "赵先生")));
        // The detail's intent is kept unopened while a house follow-up is written, then opened so
        // that the detail loads after it.
        Intent intent = AppStart.nextScreen();
        // A house's follow-up is not the customer's.
        writeHouseFollowUp("业主同意降价十万");
        Activity detail = AppStart.open(intent);
        assertTrue(AppStart.shows(detail, "赵先生"));
        // The form's header gives the customer's number under its caption.
        AppStart.tap(detail.findViewById(R.id.weihu));
        Activity form = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.idleUntil(() -> {
            // frame(form) runs on each retry before the text after 客户编号： is read.
            AppStart.frame(form);
            return "KY0001".equals(AppStart.after(form.getWindow().getDecorView(), "客户编号："));
        }));
        // writeFollowUp taps 维护 again on the same detail, which opens a second form.
        writeFollowUp(detail, "客户想看学区房", null);
        JsonObject saved = server.store().all("om/demandFollow").get(0);
        assertEquals("2", RecordStore.str(saved, "flag"));
        assertEquals("6a7b8c9d0e1f20314253647586970a1b", RecordStore.str(saved.getAsJsonObject("customer"), "id"));
        // The count reads 1, so the house follow-up written earlier is not counted for this
        // customer.
        assertTrue(AppStart.shows(AppStart.open(intent), "共计1条维护记录"));
    }

    @Test
    public void aReferredCustomersFollowUpKeepsItsReferral() throws Exception {
        JsonObject customer = server.store().get("oa/shCustomer", "7b8c9d0e1f20314253647586970a1b2c");
        // Seeds a referral of the stored customer between two users, with the customer's record
        // embedded as JSON.
        JsonObject referral = AppStart.seed(server, "oa/customerTransfer", "{customerId:'7b8c9d0e1f20314253647586970a1b2c',customer:" + customer
                + ",fromUser:'7d793037a0760186574b0282f2f435e7',fromUserName:'李经纪',toUser:'5d41402abc4b2a76b9719d911017c592',toUserName:'王经理',status:'2'}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.cyleto.erp.activity.cusmtor.newcustomer.detail.NewZJCustomerDetailActivity.class)
                .putExtra("id", "7b8c9d0e1f20314253647586970a1b2c").putExtra("type", 3).putExtra("customertype", "2")
                .putExtra("customerTransferId", RecordStore.str(referral, "id"));
        Activity detail = AppStart.open(intent);
        assertTrue(AppStart.shows(detail, "钱女士"));
        writeFollowUp(detail, "转介客户已回电", "A");
        JsonObject saved = server.store().all("om/demandFollow").get(0);
        assertEquals("1", RecordStore.str(saved, "followReferral"));
        assertEquals(RecordStore.str(referral, "id"), RecordStore.str(saved, "transferId"));
        assertEquals("7b8c9d0e1f20314253647586970a1b2c", RecordStore.str(saved.getAsJsonObject("customer"), "id"));
        // Picking classification A in the form is saved as intentionLevel "1".
        assertEquals("1", RecordStore.str(saved, "intentionLevel"));
    }
}
