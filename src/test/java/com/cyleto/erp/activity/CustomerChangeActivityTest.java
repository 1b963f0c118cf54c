/*
 * Drives the second-hand customer referral (转介) flows through the app against a fresh backend,
 * logged in as 王经理 by default. Referrals are sent from 赵先生's customer detail, either to one person
 * found by name or to someone in a picked company. They are then checked in the work tab's 转介记录
 * list and its detail, and from the receiver's side after granting permissions. Incoming referrals
 * are seeded straight into the store by incoming() and opened with receivingTab(); the three tests
 * using them cover accepting one, one already taken, and one returned because the user already has
 * that customer.
 */
package com.cyleto.erp.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.NewMainActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.activity.cusmtor.newcustomer.NewShCustomerDetailActivity;
import com.cyleto.erp.activity.cusmtor.newcustomer.NewZhuanijeActivity;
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
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J24: referring a second-hand customer to a colleague, and the referral lists with their accept and return actions. */
@RunWith(RobolectricTestRunner.class)
public class CustomerChangeActivityTest {
    /**
     * AGENT is the user id the store gives 李经纪: sent referrals must name it as toUser, and seeded
     * ones name it as sender. ME is the id a seeded referral is addressed to and that becomes the
     * customer's owner on accept.
     */
    private static final String ME = "5d41402abc4b2a76b9719d911017c592", AGENT = "7d793037a0760186574b0282f2f435e7";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // A new backend per test keeps store-wide reads such as all("oa/customerTransfer") limited
        // to this test's own records.
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        // Runs whatever is still queued on the main looper while the backend is up, before
        // stopping it.
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    /** The seed's customer 钱女士, 李经纪's. */
    private static final String QIAN = "7b8c9d0e1f20314253647586970a1b2c";

    /** Opens the work tab's 转介记录 entry. */
    private Activity referralRecords() throws Exception {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // Lets the main screen finish its posted work so the work tab's entries exist before one
        // is clicked.
        ShadowLooper.idleMainLooper();
        assertTrue(AppStart.clickWorkEntry(main, "转介记录"));
        Intent next = AppStart.nextScreen();
        // Checks where the entry leads before starting the screen, so a wrong target fails here
        // rather than in a later lookup.
        assertEquals(CustomerChangeActivity.class.getName(), next.getComponent().getClassName());
        Activity records = AppStart.open(next);
        // Its title, tabs and condition bar head the list.
        assertTrue(AppStart.idleUntil(() -> AppStart.barsAboveList(records, R.id.recyclerView)));
        // The title bar, the tabs and the list stand one under another to the foot, with no band between them.
        assertTrue(AppStart.stacked(records.findViewById(R.id.titleView), records.findViewById(R.id.magicIndicator), records.findViewById(R.id.viewPager), records.findViewById(R.id.hvp2)));
        // Returned after the layout checks, so every caller starts from a list whose bars and tabs
        // are in place.
        return records;
    }

    /** Opens 赵先生's 转介 from his detail, reached through the customer list. */
    private Activity referZhao() throws Exception {
        Activity customers = AppStart.open(AppStart.fromWork("客户列表"));
        // The list loads from the backend, so the click is retried until 赵先生's row has arrived.
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(customers.findViewById(R.id.XListView), "赵先生")));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertEquals(NewShCustomerDetailActivity.class, detail.getClass());
        assertTrue(AppStart.shows(detail, "赵先生"));
        // The detail's zhuanjie button starts the referral form; the intent is checked to target
        // NewZhuanijeActivity before it is opened.
        AppStart.tap(detail.findViewById(R.id.zhuanjie));
        Intent next = AppStart.nextScreen();
        assertEquals(NewZhuanijeActivity.class.getName(), next.getComponent().getClassName());
        Activity refer = AppStart.open(next);
        // The form's heading carries the customer number KY0001, tying it to 赵先生 rather than just
        // any referral form.
        assertTrue(AppStart.shows(refer, "编号：KY0001"));
        return refer;
    }

    @Test
    public void referredCustomerIsListedAsSentAndShowsItsSender() throws Exception {
        Activity refer = referZhao();
        // Back and title stand in one bar.
        assertTrue(AppStart.titleBar(refer, R.id.title));

        // Before a receiver is picked, the field shows only its hint.
        assertEquals("请选择接收人", ((android.widget.TextView) refer.findViewById(R.id.jsr)).getHint().toString());
        // The ld option is tapped before the receiver picker is opened; the group test taps tj
        // instead and then picks a company.
        AppStart.tap(refer.findViewById(R.id.ld));
        AppStart.tap(refer.findViewById(R.id.jsr));
        NewSearchDeptUserActivity picker = (NewSearchDeptUserActivity) AppStart.open(AppStart.nextScreen());
        EditText name = picker.findViewById(R.id.et);
        name.setText("李经纪");
        // The search runs on the keyboard's search action, as the user would send it, not through
        // a button.
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final RecyclerView people = picker.findViewById(R.id.recyclerView);
        // The people search answers asynchronously, so the click on 李经纪's row is retried until the
        // row exists.
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(people, "李经纪")));
        assertTrue(AppStart.shows(refer, "李经纪"));
        assertEquals("李经纪", AppStart.after(refer.getWindow().getDecorView(), "接收人"));
        AppStart.tap(refer.findViewById(R.id.qd));
        assertTrue(AppStart.idleUntil(() -> "添加客户转介成功".equals(ShadowToast.getTextOfLatestToast())));
        List<JsonObject> sent = server.store().all("oa/customerTransfer");
        // Exactly one referral is stored, so a second submission would fail here.
        assertEquals(1, sent.size());
        assertEquals(AGENT, RecordStore.str(sent.get(0), "toUser"));

        Activity records = referralRecords();
        assertTrue(AppStart.shows(records, "赵先生"));
        // A newly sent referral is listed as 待接收 until its receiver acts on it.
        assertTrue(AppStart.texts(records.getWindow().getDecorView()).contains("待接收"));
        // Its detail names the customer, who sent it and to whom.
        AppStart.tap(records.findViewById(R.id.tvShowDetail));
        Activity shown = AppStart.open(AppStart.nextScreen());
        assertEquals(CustomerChangeDetailActivity.class, shown.getClass());
        // The sender shown is the logged-in 王经理, not the customer's owner.
        assertEquals("王经理", ((android.widget.TextView) shown.findViewById(R.id.tvShareUser)).getText().toString());
        assertTrue(AppStart.texts(shown.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("赵先生", "李经纪")));
        assertEquals("赵先生", AppStart.after(shown.getWindow().getDecorView(), "客户姓名"));
        // 筛选's drawer holds 重置 / 确定 side by side at its foot.
        assertTrue(AppStart.atFoot(AppStart.openFilter(records.getWindow().getDecorView()), "重置", "确定"));
    }

    @Test
    public void groupReferralIsListedAsSentAndToItsReceiver() throws Exception {
        Activity refer = referZhao();
        // 集团转介: with a company picked, 接收人's 选择人员 keeps the company's people whose name holds the words typed, each over their office.
        AppStart.tap(refer.findViewById(R.id.tj));
        AppStart.tap(refer.findViewById(R.id.gs));
        assertTrue(AppStart.clickInDialog("确定"));
        assertTrue(AppStart.shows(refer, "示范地产"));
        assertEquals("示范地产", AppStart.after(refer.getWindow().getDecorView(), "公司"));
        AppStart.tap(refer.findViewById(R.id.jsr));
        android.app.Dialog persons = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.ListView found = persons.findViewById(R.id.search_list);
        // The user types once the company's people are listed.
        assertTrue(AppStart.idleUntil(() -> found.getChildCount() > 1));
        ((EditText) persons.findViewById(R.id.ed_search)).setText("李");
        // With "李" typed, one row must remain, and the text after 李经纪 in it is the office, 二手房部.
        assertTrue(AppStart.idleUntil(() -> found.getChildCount() == 1 && "二手房部".equals(AppStart.after(found, "李经纪"))));
        assertTrue(AppStart.clickText(found, "李经纪") && AppStart.shows(refer, "李经纪"));
        AppStart.tap(refer.findViewById(R.id.qd));
        assertTrue(AppStart.idleUntil(() -> "添加客户转介成功".equals(ShadowToast.getTextOfLatestToast())));
        // 我已发起 lists it with its receiver; the receiver finds it under 我要接收.
        Activity records = referralRecords();
        assertTrue(AppStart.shows(records, "赵先生"));
        assertEquals("李经纪", AppStart.after(records.getWindow().getDecorView(), "接收人："));
        // Closes 王经理's list before the store and the login change to the receiver.
        records.finish();
        // The admin lets 李经纪 see 转介记录 and its 我要接收.
        for (String granted : new String[]{"work:transfer", "work:transfer:receive"}) {
            // Each permission is appended to AGENT's user_menu as single-quoted JSON, which Gson's
            // JsonParser accepts; without both, 李经纪 would not reach 转介记录 or its 我要接收 tab.
            server.store().get("sys/user", AGENT).getAsJsonArray("user_menu").add(new com.google.gson.JsonParser().parse("{permission:'" + granted + "'}"));
        }
        // The next referralRecords() call now opens the list as 李经纪, the referral's receiver.
        AppStart.logIn("13800000002", "123456");
        records = referralRecords();
        // The receiving tab must hold exactly the one referral sent above, with 王经理 named as its
        // sender.
        assertTrue(AppStart.clickText(records.getWindow().getDecorView(), "我要接收") && AppStart.shows(records, "共计1条记录"));
        assertEquals("王经理", AppStart.after(records.getWindow().getDecorView(), "转介人："));
    }

    /**
     * A referral of 钱女士 from 李经纪 to the user, waiting to be accepted: a colleague's record (no seeded colleague may
     * refer a customer), as the stand-in keeps one sent.
     */
    private JsonObject incoming() {
        // The whole stored customer is embedded in the seeded referral, alongside its id.
        JsonObject customer = server.store().get("oa/shCustomer", QIAN);
        // Status '1' is the waiting state; the tests below expect '2' after an accept and '3'
        // after a return.
        return AppStart.seed(server, "oa/customerTransfer", "{customerId:'" + QIAN + "',customer:" + customer
                + ",fromUser:'" + AGENT + "',fromUserName:'李经纪',createBy:{id:'" + AGENT + "',userName:'李经纪'},toUser:'" + ME + "',status:'1',statusText:'待接收'}");
    }

    /**
     * Opens 转介记录 on its 我要接收 tab and waits until the seeded referral's sender, 李经纪, is shown.
     */
    private Activity receivingTab() throws Exception {
        Activity records = referralRecords();
        assertTrue(AppStart.shows(records, "我要接收"));
        assertTrue(AppStart.clickText(records.getWindow().getDecorView(), "我要接收"));
        assertTrue(AppStart.shows(records, "李经纪"));
        return records;
    }

    @Test
    public void acceptedReferralMakesTheUserItsOwner() throws Exception {
        JsonObject referral = incoming();
        Activity records = receivingTab();
        AppStart.tap(records.findViewById(R.id.tvAccept));
        assertTrue(AppStart.clickInDialog("接收"));
        assertTrue(AppStart.idleUntil(() -> "接收成功".equals(ShadowToast.getTextOfLatestToast())));
        // Accepting moves the stored referral from status '1' to '2'.
        assertEquals("2", RecordStore.str(server.store().get("oa/customerTransfer", RecordStore.str(referral, "id")), "status"));
        JsonObject customer = server.store().get("oa/shCustomer", RecordStore.str(referral, "customerId"));
        // The customer's owner becomes ME, replacing 李经纪.
        assertEquals(ME, RecordStore.str(customer.getAsJsonObject("owner"), "id"));
        // Its department follows its new owner, as 客户列表 → 部门 picks customers by it.
        assertEquals(RecordStore.str(server.store().get("sys/user", ME), "officeId"), RecordStore.str(customer, "officeId"));
        assertTrue(AppStart.shows(records, "钱女士"));
    }

    @Test
    public void referralTakenMeanwhileIsNotAcceptedAgain() throws Exception {
        JsonObject referral = incoming();
        Activity records = receivingTab();
        // The stored referral is set to accepted after the list has loaded, so the screen still
        // offers the accept button while the server already holds status '2'.
        server.store().get("oa/customerTransfer", RecordStore.str(referral, "id")).addProperty("status", "2");
        AppStart.tap(records.findViewById(R.id.tvAccept));
        assertTrue(AppStart.clickInDialog("接收"));
        assertTrue(AppStart.idleUntil(() -> "该客户已经被接收".equals(ShadowToast.getTextOfLatestToast())));
        JsonObject customer = server.store().get("oa/shCustomer", RecordStore.str(referral, "customerId"));
        // Refused with 该客户已经被接收, the accept changes nothing: the customer's owner stays 李经纪.
        assertEquals(AGENT, RecordStore.str(customer.getAsJsonObject("owner"), "id"));
    }

    @Test
    public void referralOfACustomerTheUserHasIsReturned() throws Exception {
        JsonObject referral = incoming();
        // The user enters a customer of 钱女士's number in the second-hand customer list.
        Activity customers = AppStart.open(AppStart.fromWork("客户列表"));
        // The fenzu button on the customer list opens the form for a new customer.
        AppStart.tap(customers.findViewById(R.id.fenzu));
        Activity form = AppStart.open(AppStart.nextScreen());
        ((EditText) form.findViewById(R.id.lianxidianhua1)).setText("13911110002");
        ((EditText) form.findViewById(R.id.name)).setText("吕已有");
        AppStart.tap(form.findViewById(R.id.tvBoy));
        int[] fields = {R.id.llCustomerFrom, R.id.llZuBuy};
        String[] labels = {"门店", "求购"};
        // Walks both pickers in turn: f = 0 taps llCustomerFrom and picks 门店, f = 1 taps llZuBuy
        // and picks 求购. Each choice is followed by a 确定 click whose result is not asserted.
        for (int f = 0; f < fields.length; f++) {
            ShadowLooper.idleMainLooper();
            AppStart.tap(form.findViewById(fields[f]));
            // The label is copied into a per-iteration local, because the lambda below can only
            // capture an effectively final variable, not one read through the changing f.
            String label = labels[f];
            assertTrue(AppStart.idleUntil(() -> AppStart.clickInDialog(label)));
            AppStart.clickInDialog("确定");
        }
        AppStart.tap(form.findViewById(R.id.tvBuy));
        AppStart.tap(form.findViewById(R.id.tvbufuhe));
        // Submits the customer; the form finishing is the sign that it was saved before the
        // referral is opened.
        AppStart.tap(form.findViewById(R.id.done));
        assertTrue(AppStart.idleUntil(form::isFinishing));
        Activity records = receivingTab();
        AppStart.tap(records.findViewById(R.id.tvAccept));
        assertTrue(AppStart.clickInDialog("接收"));
        // No dialog may exist yet, so the null check keeps the poll from failing until the
        // duplicate prompt appears.
        assertTrue(AppStart.idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && AppStart.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("该客户已存在，是否退回")));
        assertTrue(AppStart.clickInDialog("立即退回"));
        assertTrue(AppStart.idleUntil(() -> "退回成功".equals(ShadowToast.getTextOfLatestToast())));
        // Returning stores status '3' on the referral, leaving the customer with its owner.
        assertEquals("3", RecordStore.str(server.store().get("oa/customerTransfer", RecordStore.str(referral, "id")), "status"));
    }
}
