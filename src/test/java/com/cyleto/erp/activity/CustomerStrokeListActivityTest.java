/*
 * Drives the 客户行程 list and its add form under Robolectric against a backend started for each test,
 * checking both what the screens show and what the backend stores. Every test starts with the list
 * opened from the work tab and the add form already open, both kept in fields that the private
 * helpers fill in. The static planTrip methods run the whole flow again from a newly opened list,
 * so other test classes can plan a trip without this class's fields.
 */
package com.cyleto.erp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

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

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J26: adding a customer trip, which the trip list then shows pending and confirms; a trip without destination is refused. */
@RunWith(RobolectricTestRunner.class)
public class CustomerStrokeListActivityTest {
    private BackendServer server;
    /**
     * Kept so the same list instance can be checked after the form closes, for the new row and its
     * confirmation.
     */
    private CustomerStrokeListActivity list;
    private Activity form;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
        // The cast holds only if the work tab's 客户行程 entry opens CustomerStrokeListActivity;
        // otherwise setup fails with a ClassCastException.
        list = (CustomerStrokeListActivity) AppStart.open(AppStart.fromWork("客户行程"));
        // Runs the main-thread work still queued so the list is in place before its add icon is
        // tapped.
        ShadowLooper.idleMainLooper();
        AppStart.tap(list.findViewById(R.id.ivAdd));
        form = AppStart.open(AppStart.nextScreen());
    }

    @After
    public void tearDown() {
        // Runs what is still queued on the main looper while the backend is still up.
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    /** Picks a label in the label dialog a field opens. */
    private void choose(int field, String label) throws Exception {
        ShadowLooper.idleMainLooper();
        AppStart.tap(form.findViewById(field));
        Dialog dialog = null;
        // Keeps the last SelectLabelDialog that the shown-dialog list holds, so a dialog from an
        // earlier pick is passed over; with none at all, labels stays null and the next line
        // fails.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            dialog = shown instanceof SelectLabelDialog ? shown : dialog;
        }
        // A final copy, because the lambda below can only capture an effectively final variable.
        final Dialog labels = dialog;
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(labels.getWindow().getDecorView(), label)));
        // Confirm is tapped only when the dialog is still open after the click; a dialog that
        // closes on a pick needs no confirm.
        if (labels.isShowing()) {
            AppStart.tap(labels.findViewById(R.id.tvConfirm));
        }
        assertEquals(label, ((TextView) form.findViewById(field)).getText().toString());
    }

    /** Chooses the seed's new-house customer 周女士 in the customer picker. */
    private void chooseCustomer() throws Exception {
        choose(R.id.tvCustomerType, "新房");
        ShadowLooper.idleMainLooper();
        AppStart.tap(form.findViewById(R.id.tvCustomerName));
        final Activity picker = AppStart.open(AppStart.nextScreen());
        // Its clear icon shows once the box holds text, the two in one line.
        assertFalse(picker.findViewById(R.id.ivClear).isShown());
        assertTrue(AppStart.typedInOneLine(picker.findViewById(R.id.etSearch), "周"));
        // Retried until the search results arrive; a row reads as the name followed by the phone
        // in brackets, but the form keeps only the name.
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(picker.getWindow().getDecorView(), "周女士 (13911110004)")));
        assertTrue(AppStart.idleUntil(() -> "周女士".equals(((TextView) form.findViewById(R.id.tvCustomerName)).getText().toString())));
    }

    @Test
    public void addedTripIsListedPendingAndConfirmed() throws Exception {
        chooseCustomer();
        ((EditText) form.findViewById(R.id.etEndAddress)).setText("东站");
        choose(R.id.tvTrafficType, "自驾");
        // 提醒时间, empty, still tells the user to pick it.
        assertEquals("请选择提醒时间", ((TextView) form.findViewById(R.id.tvRemindTime)).getHint().toString());
        ShadowLooper.idleMainLooper();
        AppStart.tap(form.findViewById(R.id.tvArriveTime));
        // Accepts the date dialog's preset value as the arrival time.
        assertTrue(AppStart.clickInDialog("确定"));
        ShadowLooper.idleMainLooper();
        AppStart.tap(form.findViewById(R.id.tvConfirm));
        assertTrue(AppStart.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(form.isFinishing());

        assertTrue(AppStart.shows(list, "周女士"));
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains("待确认"));
        // The test expects the first record under oa/memo to be the trip just saved.
        JsonObject trip = server.store().all("oa/memo").get(0);
        assertEquals("东站", RecordStore.str(trip, "destination"));
        AppStart.tap(list.findViewById(R.id.tvConfirm));
        assertTrue(AppStart.clickInDialog("已接到"));
        assertTrue(AppStart.idleUntil(() -> "确认成功".equals(ShadowToast.getTextOfLatestToast())));
        // trip was fetched before the confirmation, so this expects that same stored record to now
        // hold status "1".
        assertEquals("1", RecordStore.str(trip, "schedulStatus"));
        assertTrue(AppStart.shows(list, "已接到"));
        // The confirmation time shown must match the stored sureTime string exactly.
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains("确认时间：" + RecordStore.str(trip, "sureTime")));
    }

    /** Plans, through 客户行程's form, a trip of the seed's new-house customer 周女士 to 东站 by car; returns once it is saved. */
    public static void planTrip() throws Exception {
        planTrip("周女士 (13911110004)");
    }

    /** Plans a trip of the new-house customer of the picker's row (name and phone) to 东站 by car. */
    static void planTrip(String customer) throws Exception {
        // Opens its own list, so it needs neither setUp nor this class's fields.
        Activity trips = AppStart.open(AppStart.fromWork("客户行程"));
        ShadowLooper.idleMainLooper();
        AppStart.tap(trips.findViewById(R.id.ivAdd));
        Activity trip = AppStart.open(AppStart.nextScreen());
        // Uses AppStart.pickLabel rather than choose, which needs the form field.
        AppStart.pickLabel(trip, R.id.tvCustomerType, "新房");
        AppStart.tap(trip.findViewById(R.id.tvCustomerName));
        Activity picker = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(picker.getWindow().getDecorView(), customer)));
        ((EditText) trip.findViewById(R.id.etEndAddress)).setText("东站");
        AppStart.pickLabel(trip, R.id.tvTrafficType, "自驾");
        AppStart.tap(trip.findViewById(R.id.tvArriveTime));
        assertTrue(AppStart.clickInDialog("确定"));
        ShadowLooper.idleMainLooper();
        AppStart.tap(trip.findViewById(R.id.tvConfirm));
        // Returns as soon as the success toast shows, without waiting for the form to finish.
        assertTrue(AppStart.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void tripWithoutDestinationIsRefused() throws Exception {
        chooseCustomer();
        ShadowLooper.idleMainLooper();
        AppStart.tap(form.findViewById(R.id.tvConfirm));
        // The toast is read without idling, so the refusal is expected at once on the tap.
        assertEquals("请输入目的地", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // No record is stored under om/demandFollow, the collection where
        // CustomerStatisticsActivityTest finds a planned trip's arrivalTime.
        assertTrue(server.store().all("om/demandFollow").isEmpty());
    }
}
