/*
 * Tests the house error-report screen against a local backend. Before each test, setUp starts the
 * server, logs in, and opens house "0"'s detail, then taps through to the report screen and checks
 * that it names SH0001. One test picks an error type from a dialog, types a reason, commits, and
 * reads the stored record from the server. The other test checks the two validation toasts.
 */
package com.cyleto.erp.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J15: reporting wrong house information (纠错) from the house's detail, with an error type and a reason. */
@RunWith(RobolectricTestRunner.class)
public class HouseErrorRecoveryActivityTest {
    private BackendServer server;
    private HouseErrorRecoveryActivity screen;

    @Before
    public void setUp() throws Exception {
        // A fresh backend per test keeps the report store empty at the start of each test.
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
        // From the 纠错 button of the house's detail.
        HouseDetailActivity detail = HouseDetailActivityTest.openDetail("0");
        ShadowLooper.idleMainLooper();
        AppStart.tap(detail.findViewById(R.id.flFindBug));
        screen = (HouseErrorRecoveryActivity) AppStart.open(AppStart.nextScreen());
        assertEquals("编号：SH0001", ((TextView) screen.findViewById(R.id.houseNo)).getText().toString());
    }

    @After
    public void tearDown() {
        // Runs the re-enable that a bound view's click posts, which a dropped looper would lose.
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    @Test
    public void postsTheErrorTypeAndReasonAndCloses() throws Exception {
        // Back and title stand in one bar.
        assertTrue(AppStart.sideBySide(screen.findViewById(R.id.back), screen.findViewById(R.id.title)));
        AppStart.tap(screen.findViewById(R.id.fixtype));
        // The click sits inside the polled condition, so it is retried until the dialog exists and
        // lists the option.
        assertTrue(AppStart.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && AppStart.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "户型错误")));
        assertEquals("户型错误", ((TextView) screen.findViewById(R.id.fixtype)).getText().toString());
        ((EditText) screen.findViewById(R.id.fixresult)).setText("实际为两室一厅");
        AppStart.tap(screen.findViewById(R.id.commit));
        assertTrue(AppStart.idleUntil(screen::isFinishing));
        // get(0) holds only because the fresh store has no other report.
        JsonObject report = server.store().all("oa/shHouseErrorRecord").get(0);
        // The chosen label is stored as the code "2", not as its text.
        assertEquals("2", report.get("type").getAsString());
        assertEquals("实际为两室一厅", report.get("remarks").getAsString());
        // The report links the house by its id under shHouse, not by its SH0001 number.
        assertEquals("2c3d4e5f60718293a4b5c6d7e8f90123", report.getAsJsonObject("shHouse").get("id").getAsString());
    }

    @Test
    public void aReasonIsRequired() throws Exception {
        // With both fields empty, the reason is checked first, so its toast shows before the
        // type's.
        AppStart.tap(screen.findViewById(R.id.commit));
        assertEquals("请输入纠错备注", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // So is its error type.
        ((EditText) screen.findViewById(R.id.fixresult)).setText("实际为两室一厅");
        // Once the reason is filled, the missing type is what blocks the commit.
        AppStart.tap(screen.findViewById(R.id.commit));
        assertEquals("请选择纠错类型", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
