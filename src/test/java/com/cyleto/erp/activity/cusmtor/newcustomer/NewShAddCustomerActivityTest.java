/*
 * Drives the second-hand customer form end to end under Robolectric against a backend started
 * fresh for each test. setUp logs in, opens the customer list from the Work tab and taps its add
 * button, so every test starts with both the list and the form open. Tests fill the form through
 * AppStart and tap done, then read the saved record straight from the backend's store. Under
 * Robolectric a started screen's result reaches its caller only through receiveResult, so the
 * tests hand each form's or picker's result back by hand wherever the list, the form or the detail
 * should react to it. tearDown drains the main looper before stopping the server, so work queued
 * by the last steps still runs against a live backend.
 */
package com.cyleto.erp.activity.cusmtor.newcustomer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.cyleto.erp.view.SelectLabelDialog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J20: adding and editing a second-hand customer from the Work tab's customer list. */
@RunWith(RobolectricTestRunner.class)
public class NewShAddCustomerActivityTest {
    /**
     * Started fresh by setUp; its store is read directly to check what the app sent.
     */
    private BackendServer server;
    /**
     * The customer list opened in setUp; tests deliver the form's result to it so it reloads.
     */
    private CustomerListActivity list;
    /**
     * Kept so the form's result can be handed to the list under the same intent that launched the
     * form.
     */
    private Intent formIntent;
    /**
     * The add form launched from the list's add button; most tests act on it directly.
     */
    private Activity form;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
        // The list is reached as the Work tab's 客户列表 entry would open it, not built on its own.
        list = (CustomerListActivity) AppStart.open(AppStart.fromWork("客户列表"));
        // The add button of the second-hand list.
        AppStart.tap(list.findViewById(R.id.fenzu));
        // nextScreen yields the intent the list just started, and open turns it into a live
        // activity.
        formIntent = AppStart.nextScreen();
        form = AppStart.open(formIntent);
    }

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    /**
     * Every test's customer shares one phone number and the 门店 source, so only the name varies; an
     * empty name exercises the required-name check.
     */
    private void fill(String name) throws Exception {
        AppStart.fillShCustomer(form, name, "13922223333", "门店");
    }

    @Test
    public void savedCustomerIsMineAndShowsInTheList() throws Exception {
        fill("郑先生");
        // Each box names its field, each choice its caption.
        assertEquals("请输入姓名", ((EditText) form.findViewById(R.id.name)).getHint().toString());
        assertEquals("男", AppStart.after(form.getWindow().getDecorView(), "性别"));
        assertEquals("不符合", AppStart.after(form.getWindow().getDecorView(), "购房资格"));
        // The number's area fills 归属地 and is saved as the customer's city.
        assertTrue(AppStart.idleUntil(() -> "上海".equals(((android.widget.TextView) form.findViewById(R.id.tvFromCity)).getText().toString())));
        // The form finishes only once the save is answered, so waiting on isFinishing waits for
        // the round trip before the toast and store are checked.
        AppStart.tap(form.findViewById(R.id.done));
        assertTrue(AppStart.idleUntil(form::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Scans every stored customer and keeps the last one named 郑先生; if none was saved, saved
        // stays null and the checks below fail on it.
        JsonObject saved = null;
        for (JsonObject c : server.store().all("oa/shCustomer")) {
            saved = "郑先生".equals(RecordStore.str(c, "name")) ? c : saved;
        }
        assertEquals("13922223333", RecordStore.str(saved, "phone"));
        // The 门店 source picked by fill is stored as the code "1", not as its caption.
        assertEquals("1", RecordStore.str(saved, "source"));
        assertEquals("上海", RecordStore.str(saved, "city"));
        // The owner's id is the logged-in user's, which is what makes the customer one of mine.
        assertEquals("5d41402abc4b2a76b9719d911017c592", RecordStore.str(saved.getAsJsonObject("owner"), "id"));

        // The list reloads when the form comes back, and the new customer is among mine.
        shadowOf(list).receiveResult(formIntent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        ListView rows = list.findViewById(R.id.XListView);
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(rows).contains("郑先生")));
        assertTrue(AppStart.clickRow(rows, "郑先生"));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "郑先生"));
        // Edited without a change, the customer stays 求购 (class C).
        for (int edit = 0; edit < 2; edit++) {
            AppStart.tap(detail.findViewById(R.id.bj));
            Activity again = AppStart.open(AppStart.nextScreen());
            // The edit form fills its boxes after loading, so the test waits until the name box
            // holds 郑先生 before reading tvBuy.
            assertTrue(AppStart.idleUntil(() -> "郑先生".equals(((EditText) again.findViewById(R.id.name)).getText().toString())));
            assertTrue(again.findViewById(R.id.tvBuy).isSelected());
            AppStart.tap(again.findViewById(R.id.done));
            assertTrue(AppStart.idleUntil(again::isFinishing));
        }
        assertEquals("3", RecordStore.str(server.store().all("oa/shCustomer").get(0), "customerType"));
        // A new customer is valid: its detail starts a viewing, whose form names the customer by its number.
        AppStart.tap(detail.findViewById(R.id.faqidaikan));
        Intent viewingIntent = AppStart.nextScreen();
        assertEquals(NewSendDaikanActivity.class.getName(), viewingIntent.getComponent().getClassName());
        assertTrue(AppStart.shows(AppStart.open(viewingIntent), "编号：KY0004"));
    }

    @Test
    public void aCustomerWithoutANameIsNotSent() throws Exception {
        fill("");
        // Counting stored customers first lets the last check prove the refused form added none.
        int before = server.store().all("oa/shCustomer").size();
        AppStart.tap(form.findViewById(R.id.done));
        ShadowLooper.idleMainLooper();
        // The toast text matches the name box's hint, and it is raised before anything is sent.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store().all("oa/shCustomer").size());
    }

    @Test
    public void aNewDemandShowsItsRowInTheForm() throws Exception {
        // Rows below the visible area are not laid out by a ListView, so each try scrolls to the
        // last row and draws a frame before reading the row texts.
        AppStart.tap(form.findViewById(R.id.addxuqiu));
        ListView rows = form.findViewById(R.id.list);
        // The user scrolls down past the form to the demand rows.
        assertTrue(AppStart.idleUntil(() -> {
            rows.setSelection(rows.getCount() - 1);
            AppStart.frame(form);
            return AppStart.texts(rows).contains("客户需求1");
        }));
    }

    @Test
    public void theSameNumberTwiceIsRefused() throws Exception {
        fill("郑先生");
        ((EditText) form.findViewById(R.id.lianxidianhua2)).setText("13922223333");
        AppStart.tap(form.findViewById(R.id.done));
        ShadowLooper.idleMainLooper();
        assertEquals("不能添加重复手机号码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDemandWithoutItsTypeIsNotHandedBack() throws Exception {
        // llAddquxiu opens the separate demand list screen rather than adding a row in place.
        AppStart.tap(form.findViewById(R.id.llAddquxiu));
        Intent demands = AppStart.nextScreen();
        assertEquals(CustomerDemandListActivity.class.getName(), demands.getComponent().getClassName());
        Activity list = AppStart.open(demands);
        // The form's back and title stand in one bar; the demand list, whose back the code never answers, shows its title alone.
        assertTrue(AppStart.sideBySide(form.findViewById(R.id.back2), form.findViewById(R.id.title)) && AppStart.onFirstScreen(form.findViewById(R.id.back2)) && AppStart.onFirstScreen(list.findViewById(R.id.title)));
        // A demand's choices come from the company's dictionaries, asked for as the screen opens: the user waits for them.
        long loaded = System.currentTimeMillis() + 2000;
        // The condition is only the clock, so idleUntil keeps pumping the looper for two seconds
        // and any answers arriving meanwhile are handled; its result is ignored.
        AppStart.idleUntil(() -> System.currentTimeMillis() > loaded);
        AppStart.tap(list.findViewById(R.id.itemadd));
        ShadowLooper.idleMainLooper();
        // Done with a row whose type is unset raises a toast, and the screen stays open, so no
        // result goes back.
        AppStart.tap(list.findViewById(R.id.done));
        assertEquals("请选择需求类型", ShadowToast.getTextOfLatestToast());
        assertTrue(!list.isFinishing());
    }

    /** Taps a field of the demand row and picks its label from the dialog it opens, confirming a dialog that stays. */
    private static void choose(View row, int field, String label) throws Exception {
        // Waits real time before each tap, so successive taps are spaced more than a second apart.
        Thread.sleep(1100);
        ShadowLooper.idleMainLooper();
        AppStart.tap(row.findViewById(field));
        // The dialog is awaited by type and showing state, because its labels may arrive only
        // after the tap.
        assertTrue(AppStart.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof SelectLabelDialog && ShadowDialog.getLatestDialog().isShowing()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(dialog.getWindow().getDecorView(), label)));
        ShadowLooper.idleMainLooper();
        if (dialog.isShowing()) {
            AppStart.tap(dialog.findViewById(R.id.tvConfirm));
        }
        ShadowLooper.idleMainLooper();
    }

    /** The intent as another screen gets it: the system hands screens copies of their extras, not the sender's lists. */
    private static Intent parceled(Intent intent) {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinds to the start so createFromParcel reads the data just written rather than from
        // its end.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        // The copy no longer needs the parcel, so it is returned to the pool.
        parcel.recycle();
        return copy;
    }

    @Test
    public void aDemandFilledInFullIsSavedWithTheCustomer() throws Exception {
        AppStart.tap(form.findViewById(R.id.llAddquxiu));
        Intent demandsIntent = AppStart.nextScreen();
        // Opening the demand list from a copy means it cannot see or change objects the form still
        // holds, as on a device.
        Activity demands = AppStart.open(parceled(demandsIntent));
        long loaded = System.currentTimeMillis() + 2000;
        AppStart.idleUntil(() -> System.currentTimeMillis() > loaded);
        AppStart.tap(demands.findViewById(R.id.itemadd));
        ShadowLooper.idleMainLooper();
        View rows = demands.findViewById(R.id.list);
        AppStart.tap(rows.findViewById(R.id.qiugou));
        choose(rows, R.id.fukuanfangshigou, "按揭贷款");
        choose(rows, R.id.buyprice, "200-500万");
        choose(rows, R.id.wuyeleixing, "住宅");
        choose(rows, R.id.yixiangquyut, "城东");
        choose(rows, R.id.qiwanghuxing, "两室");
        choose(rows, R.id.qiwangmianji, "50-90㎡");
        choose(rows, R.id.qiwangyongtu, "自住");
        // Checks the first pick still shows in the row after all seven dialogs have closed.
        assertTrue(AppStart.texts(rows).contains("按揭贷款"));
        AppStart.tap(rows.findViewById(R.id.yiban));
        AppStart.tap(demands.findViewById(R.id.done));
        // Unlike the untyped demand, a filled row lets done finish the screen at once.
        assertTrue(demands.isFinishing());
        // The result is parceled too, so the form works on its own copy of the demand.
        shadowOf(form).receiveResult(demandsIntent, shadowOf(demands).getResultCode(), parceled(shadowOf(demands).getResultIntent()));

        // The form is filled only after the demand comes back, so the save shows the demand
        // survives filling the rest of the form.
        fill("吴先生");
        AppStart.tap(form.findViewById(R.id.done));
        assertTrue(AppStart.idleUntil(form::isFinishing));
        JsonObject saved = null;
        for (JsonObject c : server.store().all("oa/shCustomer")) {
            saved = "吴先生".equals(RecordStore.str(c, "name")) ? c : saved;
        }
        // Picks with a code are stored as that code (按揭贷款 as buyPayType "2", 自住 as purpose "1"),
        // while the price is kept as its label text in priceLabel.
        JsonObject demand = saved.getAsJsonArray("demandList").get(0).getAsJsonObject();
        assertEquals("2", RecordStore.str(demand, "buyPayType"));
        assertEquals("200-500万", RecordStore.str(demand, "priceLabel"));
        assertEquals("1", RecordStore.str(demand, "purpose"));

        // The customer's detail shows the demand as it was filled in.
        shadowOf(list).receiveResult(formIntent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        ListView customers = list.findViewById(R.id.XListView);
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(customers, "吴先生")));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "吴先生"));
        // The demand shows only after the detail's 需求信息 tab is opened.
        assertTrue(AppStart.clickRow(detail.getWindow().getDecorView(), "需求信息"));
        assertTrue(AppStart.shows(detail, "城东"));
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).contains("200-500万"));
    }

    @Test
    public void anEditedCustomerKeepsWhatWasTypedAndItsDetailShowsIt() throws Exception {
        ListView rows = list.findViewById(R.id.XListView);
        // 赵先生 is a customer already in the backend; the list loads it asynchronously, so clickRow
        // is retried until the row exists.
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(rows, "赵先生")));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "赵先生"));
        AppStart.tap(detail.findViewById(R.id.bj));
        Intent editIntent = AppStart.nextScreen();
        Activity edit = AppStart.open(editIntent);
        EditText name = edit.findViewById(R.id.name);
        assertTrue(AppStart.idleUntil(() -> "赵先生".equals(name.getText().toString())));
        assertEquals("13911110001", ((EditText) edit.findViewById(R.id.lianxidianhua1)).getText().toString());
        // 北京 comes from the stored number's area, filled in after loading, so it is awaited too.
        assertTrue(AppStart.idleUntil(() -> "北京".equals(((android.widget.TextView) edit.findViewById(R.id.tvFromCity)).getText().toString())));
        name.setText("赵总");
        AppStart.tap(edit.findViewById(R.id.done));
        assertTrue(AppStart.idleUntil(edit::isFinishing));
        // Reading the record by its id proves the rename reached the backend, not just the screen.
        assertEquals("赵总", RecordStore.str(server.store().get("oa/shCustomer", "6a7b8c9d0e1f20314253647586970a1b"), "name"));
        // Delivering the edit's result to the detail makes it reload and show the new name.
        shadowOf(detail).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertTrue(AppStart.shows(detail, "赵总"));
    }

    @Test
    public void theCustomerClassIsPickedFromItsLabels() throws Exception {
        AppStart.tap(form.findViewById(R.id.kehufenlei));
        Intent picker = AppStart.nextScreen();
        // kehufenlei opens a separate picker screen rather than a dialog.
        assertEquals(PickLabelActivity.class.getName(), picker.getComponent().getClassName());
        Activity labels = AppStart.open(picker);
        assertTrue(AppStart.shows(labels, "B"));
        // Class 4 is named as the lists name it.
        assertTrue(AppStart.texts(labels.getWindow().getDecorView()).contains("D"));
        assertTrue(AppStart.clickRow(labels.getWindow().getDecorView(), "B"));
        // A click on a label finishes the picker at once, with no confirm step.
        assertTrue(labels.isFinishing());
        shadowOf(form).receiveResult(picker, shadowOf(labels).getResultCode(), shadowOf(labels).getResultIntent());
        // The picker's result, handed to the form, sets the box's text to the label picked.
        assertEquals("B", ((android.widget.TextView) form.findViewById(R.id.kehufenlei)).getText().toString());
    }
}
