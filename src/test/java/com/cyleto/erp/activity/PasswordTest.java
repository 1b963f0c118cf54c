/*
 * Robolectric tests that drive the forgot-password, reset-password and change-password screens
 * against a backend started before every test and stopped after it. Each test types into fields by
 * view id and clicks through `click`. It waits for asynchronous replies with AppStart.idleUntil,
 * then checks both the latest toast and the password held in the backend's sys/user record. Stored
 * passwords are compared with EncryptUtil.encrypt of the plain text, so the checks follow whatever
 * that function produces. A refusal is shown by the stored value still matching the encrypted
 * "123456" that the seeded account starts with.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EncryptUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J2: resetting a forgotten password by SMS code, and changing the password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    /**
     * Key of the sys/user record whose password every assertion reads. The change-password tests
     * log in as 13800000001 and see their change here, so this is that account's record.
     */
    private static final String USER = "5d41402abc4b2a76b9719d911017c592";
    /**
     * Replaced in every setUp; the helpers below read this live instance.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // A new backend for each test, so a password changed by one test is not what the next test
        // starts from.
        server = AppStart.startBackend();
    }

    @After
    public void tearDown() {
        // Stopping the backend here keeps the next test's startBackend from meeting a running
        // instance.
        server.stop();
    }

    private String storedPassword() {
        // Reads the saved value straight from the backend store rather than through the app, so
        // the assertions see what was actually persisted. A record without a password field fails
        // here with a NullPointerException.
        return server.store().get("sys/user", USER).get("password").getAsString();
    }

    /**
     * Sets the text directly, with no key events. Only listeners that react to text changes see
     * it.
     */
    private static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Clicks a view once the click before it has been let go (the bound clicks ignore a second one until the looper runs). */
    private static void click(android.app.Activity screen, int id) {
        ShadowLooper.idleMainLooper();
        AppStart.tap(screen.findViewById(id));
    }

    @Test
    public void smsCodeLeadsToTheResetScreenWhichSavesTheNewPassword() throws Exception {
        // setup() takes the activity through create, start and resume, so its views and listeners
        // exist before typing.
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(forget, R.id.etAccount, "13800000001");
        final TextView company = forget.findViewById(R.id.tvSelectCompany);
        // The company field is filled asynchronously once the account is typed. The code request
        // waits for it, so a sent code belongs to a resolved company.
        assertTrue(AppStart.idleUntil(() -> company.getText().length() > 0));
        // Layout check that the code field and its send button share a row.
        assertTrue(AppStart.sideBySide(forget.findViewById(R.id.etAuthCode), forget.findViewById(R.id.tvAuthCode)));
        click(forget, R.id.tvAuthCode);
        // The first argument puts the actual latest toast into the failure message when "发送成功"
        // never appears.
        assertTrue(ShadowToast.getTextOfLatestToast(), AppStart.idleUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast())));
        // Uses the code the backend issued for that number, so the test never has to know how
        // codes are made.
        type(forget, R.id.etAuthCode, server.smsCode("13800000001"));
        click(forget, R.id.tvNext);
        // The next screen is checked through the intent the forget screen started, before any
        // activity is built from it.
        Intent next = AppStart.nextScreen();
        assertEquals(ResetPwdActivity.class.getName(), next.getComponent().getClassName());

        // Opening from that intent gives the reset screen whatever extras the forget screen put on
        // it.
        ResetPwdActivity reset = (ResetPwdActivity) AppStart.open(next);
        assertTrue(AppStart.sideBySide(reset.findViewById(R.id.etPwd1), reset.findViewById(R.id.iv1)));
        type(reset, R.id.etPwd1, "abcdef");
        type(reset, R.id.etPwd2, "abcdef");
        click(reset, R.id.tvConfirm);
        // Success is seen as the screen finishing; only then are the toast and the stored password
        // checked.
        assertTrue(AppStart.idleUntil(reset::isFinishing));
        assertEquals("重置密码成功", ShadowToast.getTextOfLatestToast());
        assertEquals(EncryptUtil.encrypt("abcdef"), storedPassword());
    }

    @Test
    public void wrongSmsCodeStaysOnTheForgetScreen() throws Exception {
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(forget, R.id.etAccount, "13800000001");
        final TextView company = forget.findViewById(R.id.tvSelectCompany);
        assertTrue(AppStart.idleUntil(() -> company.getText().length() > 0));
        click(forget, R.id.tvAuthCode);
        assertTrue(AppStart.idleUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast())));
        // Types a code that differs from the real one for sure: "111111" when the issued code is
        // "000000", otherwise "000000".
        type(forget, R.id.etAuthCode, "000000".equals(server.smsCode("13800000001")) ? "111111" : "000000");
        click(forget, R.id.tvNext);
        assertTrue(AppStart.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        // getNextStartedActivity returns null when no activity was started, so the wrong code
        // never reached the reset screen.
        assertEquals(null, org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void resetScreenRefusesShortOrUnequalPasswords() throws Exception {
        // The reset screen is opened directly with the two extras set by hand, skipping the SMS
        // step.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ResetPwdActivity.class)
                .putExtra("strExtra", "示范地产").putExtra("strExtra2", "1001");
        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class, intent).setup().get();
        // The first tap is made with both fields empty and finds the button by its caption. The
        // refusals then come in this order: empty, shorter than six ("abc12" has five characters),
        // and unequal.
        assertTrue(AppStart.clickText(reset.getWindow().getDecorView(), "确认修改"));
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.etPwd1, "abc12");
        type(reset, R.id.etPwd2, "abc12");
        click(reset, R.id.tvConfirm);
        // Toasts are asserted without waiting, so these checks run on the device before any
        // request is sent.
        assertEquals("密码长度不能小于6位", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.etPwd1, "abcdef");
        type(reset, R.id.etPwd2, "abcdeg");
        click(reset, R.id.tvConfirm);
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        // None of the three refusals closes the screen or changes the stored password.
        assertFalse(reset.isFinishing());
        assertEquals(EncryptUtil.encrypt("123456"), storedPassword());
    }

    @Test
    public void changePasswordSavesTheNewPassword() throws Exception {
        // Logs in first so the change-password screen has a current user whose old password the
        // backend can check.
        AppStart.logIn("13800000001", "123456");
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // The old password's eye and the others' clear buttons stand each beside its own field.
        assertTrue(AppStart.sideBySide(screen.findViewById(R.id.edit1), screen.findViewById(R.id.iv)));
        assertTrue(AppStart.sideBySide(screen.findViewById(R.id.edit2), screen.findViewById(R.id.img2)));
        assertTrue(AppStart.sideBySide(screen.findViewById(R.id.edit3), screen.findViewById(R.id.img3)));
        type(screen, R.id.edit1, "123456");
        type(screen, R.id.edit2, "654321");
        type(screen, R.id.edit3, "654321");
        click(screen, R.id.submit);
        // Waits for the screen to close before reading the toast and the store.
        assertTrue(AppStart.idleUntil(screen::isFinishing));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(EncryptUtil.encrypt("654321"), storedPassword());
    }

    @Test
    public void changePasswordWithAWrongOldPasswordKeepsTheOldOne() throws Exception {
        AppStart.logIn("13800000001", "123456");
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        type(screen, R.id.edit1, "000000");
        type(screen, R.id.edit2, "654321");
        // The new passwords differ by one character, so the first submit is refused at once on the
        // device before the old password is ever sent.
        type(screen, R.id.edit3, "654322");
        click(screen, R.id.submit);
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.edit3, "654321");
        click(screen, R.id.submit);
        // The wrong old password only shows after the round trip to the backend, so this toast is
        // waited for.
        assertTrue(AppStart.idleUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(screen.isFinishing());
        assertEquals(EncryptUtil.encrypt("123456"), storedPassword());
    }
}
