/*
 * Checks the login screen, SubLoginActivity, under Robolectric against a backend started for each
 * test. The tests cover password and SMS-code logins, a wrong password, a cancelled number, a
 * phone with two accounts, a forced update, an unauthorised device, the position sent with a login
 * and a session the server no longer knows. setUp starts the backend and opens the login for a
 * seeded phone, asserting that the company field is already filled; tearDown stops the server. A
 * test counts as passing by the next screen's intent, the token and user name kept through SpUtil,
 * and whether the login screen finishes.
 */
package com.cyleto.erp.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.NewMainActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J1: logging in with a phone number, the company it is bound to and a password or an SMS code; an unauthorised device asks for authorization. */
@RunWith(RobolectricTestRunner.class)
public class SubLoginActivityTest {
    private BackendServer server;
    /**
     * Login opened in setUp for the first seeded phone; some tests open further login screens of
     * their own.
     */
    private SubLoginActivity screen;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        screen = AppStart.openLogin("13800000001");
        // The company field is filled from the phone number alone, as the company name followed by
        // the account's number in brackets.
        assertEquals("示范地产(1001)", ((TextView) screen.findViewById(R.id.tvSelectCompany)).getText().toString());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void passwordLogsInAndOpensTheMainScreen() throws Exception {
        // 忘记密码 and the count of bound accounts stand on lines of their own.
        assertTrue(AppStart.above(screen.findViewById(R.id.tvForget), screen.findViewById(R.id.tvBindAccountNum1)));
        AppStart.submitLogin(screen, "123456");
        Intent next = AppStart.nextScreen();
        assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());
        // A non-empty token in the stored user preferences marks a completed login; the refusing
        // tests check that it stays empty.
        assertFalse(((String) SpUtil.getProperty(SpHelper.getUser(), "token", "")).isEmpty());
        assertEquals("王经理", SpUtil.getProperty(SpHelper.getUser(), "userName", ""));
        assertTrue(screen.isFinishing());

        Activity main = AppStart.open(next);
        // Four children in the bottom bar, one for each tab label asserted below.
        assertEquals(4, ((ViewGroup) main.findViewById(R.id.llBottomBarContent)).getChildCount());
        // The Work tab's menu grid below its header, for a user whose permissions hold every entry.
        RecyclerView work = main.findViewById(R.id.recyclerView);
        assertTrue(AppStart.idleUntil(() -> {
            if (AppStart.texts(main.getWindow().getDecorView()).contains("房源列表")) {
                return true;
            }
            // As a user swipes the header up.
            work.scrollBy(0, 100);
            return false;
        }));
        assertTrue(AppStart.texts(main.getWindow().getDecorView()).containsAll(Arrays.asList("工作台", "统计", "消息", "我的")));
        // A second account logs in on the device; back at the login, each bound account gives its company and 工号, whole on one line.
        AppStart.logIn("13800000002", "123456");
        SubLoginActivity again = AppStart.openLogin("13800000001");
        assertTrue(AppStart.idleUntil(() -> "您共绑定2个账号".equals(((TextView) again.findViewById(R.id.tvBindAccountNum1)).getText().toString())));
        AppStart.tap(again.findViewById(R.id.tvBindAccountNum1));
        // The accounts list sits inside the dialog the tap opened, taken as the latest dialog
        // Robolectric recorded.
        ViewGroup accounts = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(accounts).containsAll(Arrays.asList("示范地产", "(工号：1001)", "(工号：1002)"))));
        for (int i = 0; i < accounts.getChildCount(); i++) {
            for (int id : new int[]{R.id.tvCompany, R.id.tvJobNum}) {
                TextView shown = accounts.getChildAt(i).findViewById(id);
                // A width of one em a character holds the line, whatever the font.
                assertTrue(shown == null || shown.isShown() && shown.getText().length() * shown.getTextSize() <= shown.getWidth() - shown.getTotalPaddingLeft() - shown.getTotalPaddingRight()
                        && accounts.getHeight() >= shown.getBottom() + ((View) shown.getParent()).getTop());
            }
        }
    }

    @Test
    public void theLoginSendsWhereTheDeviceIs() throws Exception {
        // Allowed to locate, with no position kept from before, the screen waits for the first fix.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(com.cyleto.erp.Util.PermissionsUtils.location);
        SubLoginActivity located = AppStart.openLogin("13800000001");
        AppStart.submitLogin(located, "123456");
        // The login is waited on through isFinishing rather than read from the next screen at
        // once, since it waits for the first fix.
        assertTrue(AppStart.idleUntil(located::isFinishing));
        // The user's server record keeps the position sent as two numbers joined by a comma, in
        // loginLngLat.
        assertEquals("116.403963,39.915119", backend.RecordStore.str(server.store().get("sys/user", "5d41402abc4b2a76b9719d911017c592"), "loginLngLat"));
    }

    @Test
    public void wrongPasswordStaysOnTheLoginScreen() throws Exception {
        AppStart.submitLogin(screen, "654321");
        // The server's error comes back as a toast; no token is stored and the login screen stays
        // open.
        assertTrue(AppStart.idleUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("", SpUtil.getProperty(SpHelper.getUser(), "token", ""));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aCancelledNumberTypedFirstDoesNotHoldBackTheLogin() throws Exception {
        // Seeds an account flagged as cancelled, so typing its number brings up the 该账号已注销！ toast
        // without submitting anything.
        AppStart.seed(server, "sys/user", "{loginId:'2009',mobile:'13800000009',userNo:'2009',name:'赵离职',companyName:'示范地产',cancelled:'1'}");
        android.widget.EditText phone = screen.findViewById(R.id.etPhone);
        phone.setText("13800000009");
        assertTrue(AppStart.idleUntil(() -> "该账号已注销！".equals(ShadowToast.getTextOfLatestToast())));
        // Going back to a live number must still let the login through, so the earlier cancelled
        // check leaves nothing that blocks it.
        phone.setText("13800000001");
        AppStart.submitLogin(screen, "123456");
        assertEquals(NewMainActivity.class.getName(), AppStart.nextScreen().getComponent().getClassName());
    }

    @Test
    public void smsCodeLogsIn() throws Exception {
        AppStart.tap(screen.findViewById(R.id.tvChangeLoginType));
        // Lets the switch to the SMS-code layout finish before the send-code button is tapped.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        AppStart.tap(screen.findViewById(R.id.tvAuthCode));
        assertTrue(AppStart.idleUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast())));
        ((android.widget.EditText) screen.findViewById(R.id.etAuthCode)).setText(server.smsCode("13800000001"));
        AppStart.tap(screen.findViewById(R.id.tvLogin));
        Intent next = AppStart.nextScreen();
        assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("王经理", SpUtil.getProperty(SpHelper.getUser(), "userName", ""));
    }

    @Test
    public void anUnauthorisedDeviceAsksForAuthorization() throws Exception {
        // The third seeded phone's account is not authorised on this device, so submitting offers
        // 去申请 instead of logging in.
        SubLoginActivity login = AppStart.openLogin("13800000003");
        AppStart.submitLogin(login, "123456");
        assertTrue(AppStart.idleUntil(() -> AppStart.clickInDialog("去申请")));
        assertTrue(AppStart.idleUntil(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("", SpUtil.getProperty(SpHelper.getUser(), "token", ""));
        com.google.gson.JsonObject apply = server.store().all("sys/userApply").get(0);
        // The stored application carries the device code the test environment reports.
        assertEquals("host-device", backend.RecordStore.str(apply, "deviceCode"));
    }

    @Test
    public void aPhoneOfTwoAccountsPicksTheCompanyToLogInWith() throws Exception {
        // Seeds a second account on the same phone under the same company, so the two picker rows
        // differ only in the number in brackets.
        AppStart.seed(server, "sys/user", "{loginId:'2001',mobile:'13800000002',password:'e14fcd72fc01736928c70c08a0328de5',userNo:'2001',name:'李店长',"
                + "userName:'李店长',companyId:'a1b2c3d4e5f60718293a4b5c6d7e8f90',companyName:'示范地产',user_menu:[]}");
        ((android.widget.EditText) screen.findViewById(R.id.etPhone)).setText("13800000002");
        // Two accounts share the number: the company field opens a picker with both.
        AppStart.idleUntil(() -> true);
        AppStart.tap(screen.findViewById(R.id.tvSelectCompany));
        // The picker must be a CommSelectDialog that spans the screen.
        assertTrue(AppStart.idleUntil(() -> AppStart.spansScreen(screen, com.cyleto.erp.view.CommSelectDialog.class)));
        assertTrue(AppStart.idleUntil(() -> AppStart.clickInDialog("示范地产(2001)")));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("示范地产(2001)", ((TextView) screen.findViewById(R.id.tvSelectCompany)).getText().toString());
        AppStart.submitLogin(screen, "123456");
        assertEquals(NewMainActivity.class.getName(), AppStart.nextScreen().getComponent().getClassName());
        assertEquals("李店长", SpUtil.getProperty(SpHelper.getUser(), "userName", ""));
    }

    @Test
    public void anOutdatedVersionMustBeUpdatedBeforeLoggingIn() throws Exception {
        // Seeds a version record for 99.0.0, which the login checks before it logs in; here it
        // refuses with the dialog below.
        AppStart.seed(server, "sys/appVersion", "{type:'1',num:'99.0.0',updateFlag:'2',name:'99.0.0',remarks:'必须更新',filePath:'/userfiles/app/app.apk'}");
        AppStart.submitLogin(screen, "123456");
        assertTrue(AppStart.idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && AppStart.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("当前版本过低，请更新后再登录")));
        assertEquals("", SpUtil.getProperty(SpHelper.getUser(), "token", ""));
        assertFalse(screen.isFinishing());
        // Its only button starts the update, which offers the new version.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(com.cyleto.erp.Util.PermissionsUtils.readAndWrite);
        assertTrue(AppStart.clickInDialog("确定"));
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("必须更新")));
    }

    @Test
    public void aSessionTheServerNoLongerKnowsReturnsToTheLoginScreen() throws Exception {
        AppStart.logIn("13800000001", "123456");
        // The server restarts and forgets its sessions.
        server.stop();
        // A new server replaces the stopped one without the old sessions, and its base URL becomes
        // the app's server address, so the next requests reach it.
        server = BackendServer.start(0);
        com.cyleto.erp.Util.Utils.SERVER_PRODUCTION = server.baseUrl();
        // Opening a screen that calls the server with the old token should lead back to the login
        // and clear the stored token.
        Robolectric.buildActivity(com.cyleto.erp.activity.Housing.HousingListActivity.class, new Intent()).setup();
        assertEquals(SubLoginActivity.class.getName(), AppStart.nextScreen().getComponent().getClassName());
        assertEquals("", SpUtil.getProperty(SpHelper.getUser(), "token", ""));
    }
}
