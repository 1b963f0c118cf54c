/*
 * Drives the personal tab, the bottom bar's fourth child, against a local backend that each test
 * starts and then stops. setUp logs in a seeded account and shows the tab. openFromTab idles the
 * looper, taps a view of the tab and opens the screen it starts. Tests check the views, the
 * backend's store or the saved user preferences afterwards. seedUser and publishNewerVersion add
 * records before a test acts, and updateDialog finds the update offer among shown dialogs by its
 * text.
 */
package com.cyleto.erp.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.NewMainActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.FileUtils;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.activity.AboutUsActivity;
import com.cyleto.erp.activity.CustomerRecommendQrCodeActivity;
import com.cyleto.erp.activity.PersonInfoActivity;
import com.cyleto.erp.activity.SubLoginActivity;
import com.cyleto.erp.view.SelectAccountDialog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J3-J6: the personal tab (我的): profile and avatar; switching to a linked account, unbinding, logout and cancelling the account; the recommendation code, saved and shared; the update check and feedback. */
@RunWith(RobolectricTestRunner.class)
public class PersonalFragmentTest {
    private BackendServer server;
    private NewMainActivity main;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
        main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ViewGroup bar = main.findViewById(R.id.llBottomBarContent);
        // The fourth child of the bottom bar is the personal tab.
        AppStart.tap(bar.getChildAt(3));
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Idles first so work pending from the tab has run before the tap, then opens the next started
     * intent as an activity and returns it.
     */
    private Activity openFromTab(int id) throws Exception {
        ShadowLooper.idleMainLooper();
        AppStart.tap(main.findViewById(id));
        return AppStart.open(AppStart.nextScreen());
    }

    @Test
    public void headerOpensTheProfileOfTheLoggedInUser() throws Exception {
        assertEquals("王经理", ((TextView) main.findViewById(R.id.name)).getText().toString());
        // The band shows company and office in parentheses, taken from the logged-in user's
        // record.
        assertEquals("(示范地产/新房销售部)", ((TextView) main.findViewById(R.id.band)).getText().toString());
        // The profile heads the tab, and 退出登录 comes after the settings.
        assertTrue(AppStart.above(main.findViewById(R.id.personinfo), AppStart.findText(main.getWindow().getDecorView(), "修改密码")));
        assertTrue(AppStart.above(main.findViewById(R.id.tvCustomerRecommendQrCode), main.findViewById(R.id.logingout)));
        Activity profile = openFromTab(R.id.personinfo);
        assertEquals(PersonInfoActivity.class, profile.getClass());
        // Back and title stand in one bar.
        assertTrue(AppStart.sideBySide(profile.findViewById(R.id.back), profile.findViewById(R.id.title)));
        // Each value stands under its caption.
        assertEquals("1001", AppStart.after(profile.getWindow().getDecorView(), "工号"));
        assertEquals("新房销售部", AppStart.after(profile.getWindow().getDecorView(), "部门"));
        assertEquals("经理", ((TextView) profile.findViewById(R.id.duty)).getText().toString());
    }

    @Test
    public void anAvatarPickedInTheGalleryBecomesTheUsersPhoto() throws Exception {
        Activity profile = openFromTab(R.id.personinfo);
        // The camera permission is granted before the tap so the picker opens instead of a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(com.cyleto.erp.Util.PermissionsUtils.camera);
        AppStart.tap(profile.findViewById(R.id.head_img));
        // The started-for-result intent is kept so the picker's result can be delivered back to
        // it.
        Intent picker = shadowOf(profile).getNextStartedActivityForResult().intent;
        java.io.File photo = java.io.File.createTempFile("avatar", ".png");
        // The first four bytes of the PNG signature, enough as a file for the upload.
        java.nio.file.Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        java.util.ArrayList<String> picked = new java.util.ArrayList<>(java.util.Collections.singletonList(photo.getPath()));
        // The picked paths travel under the select_result extra, as a list of one.
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        // The toast's text is read from its view's texts.
        assertTrue(AppStart.idleUntil(() -> ShadowToast.getLatestToast() != null && AppStart.texts(ShadowToast.getLatestToast().getView()).contains("头像上传成功")));
        String stored = server.store().get("sys/user", "5d41402abc4b2a76b9719d911017c592").get("photo").getAsString();
        // The backend stores the uploaded photo under /userfiles/photo/, and the same path is
        // saved in the user's preferences.
        assertTrue(stored.startsWith("/userfiles/photo/"));
        assertEquals(stored, SpUtil.getProperty(SpHelper.getUser(), "photo", ""));
    }

    @Test
    public void feedbackOpensTheCompanysComplaintFormInTheBrowser() throws Exception {
        AppStart.tap(main.findViewById(R.id.tvOpinionFeedback));
        Intent web = AppStart.nextScreen();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // The expected office.id is the same company id that seedUser gives its users.
        assertEquals(server.baseUrl() + "/a/om/feedbackComplaint/complain/form?office.id=a1b2c3d4e5f60718293a4b5c6d7e8f90", web.getDataString());
    }

    @Test
    public void logoutClearsTheSessionAndOpensTheLoginScreen() throws Exception {
        AppStart.tap(main.findViewById(R.id.logingout));
        Intent next = AppStart.nextScreen();
        assertEquals(SubLoginActivity.class.getName(), next.getComponent().getClassName());
        // After logout the stored token reads as the empty default.
        assertEquals("", SpUtil.getProperty(SpHelper.getUser(), "token", ""));
    }

    @Test
    public void switchingWithoutALinkedAccountSaysSo() throws Exception {
        AppStart.tap(main.findViewById(R.id.tvChangeAccount));
        assertTrue(AppStart.idleUntil(() -> "未绑定关联账号".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** A user of the company with the given mobile, job number and name, who logs in with 123456. */
    private void seedUser(String mobile, String no, String name) {
        // The record is written in a lenient JSON form with single quotes; each seeded user gets
        // the same company, an office of its own, and an empty user_menu.
        AppStart.seed(server, "sys/user", "{loginId:'" + no + "',mobile:'" + mobile + "',password:'e14fcd72fc01736928c70c08a0328de5',userNo:'" + no
                + "',name:'" + name + "',userName:'" + name + "',companyId:'a1b2c3d4e5f60718293a4b5c6d7e8f90',companyName:'示范地产',"
                + "officeId:'ffeeddccbbaa00998877665544332211',officeName:'二手房部',officeFullName:'示范地产/二手房部',user_menu:[]}");
    }

    @Test
    public void switchingToALinkedAccountShowsThatUser() throws Exception {
        // Seeded with the same mobile as the logged-in account, which this test relies on for it
        // to be offered as a linked account.
        seedUser("13800000001", "2001", "王店长");
        // Kept to show the switch brings a different token.
        String token = SpUtil.getProperty(SpHelper.getUser(), "token", "");
        AppStart.tap(main.findViewById(R.id.tvChangeAccount));
        // An array of one so the lambda can hand the found row back to the test.
        View[] row = new View[1];
        assertTrue(AppStart.idleUntil(() -> {
            // Polls the shown dialogs for a visible SelectAccountDialog and clicks the row there;
            // returns false until the dialog shows.
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown instanceof SelectAccountDialog && shown.isShowing()) {
                    row[0] = AppStart.findText(shown.getWindow().getDecorView(), "王店长（2001）");
                    return AppStart.clickRow(shown.getWindow().getDecorView(), "王店长（2001）");
                }
            }
            return false;
        }));
        // The picker spans the screen less its margins, so the account's row is not squeezed to the close icon's width.
        assertTrue(row[0].getWidth() > main.getWindow().getDecorView().getWidth() / 2);
        assertTrue(AppStart.idleUntil(() -> "切换成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("王店长", ((TextView) main.findViewById(R.id.name)).getText().toString());
        assertEquals("(示范地产/二手房部)", ((TextView) main.findViewById(R.id.band)).getText().toString());
        // The switch also rewrites the stored userNo and token.
        assertEquals("2001", SpUtil.getProperty(SpHelper.getUser(), "userNo", ""));
        assertTrue(!token.equals(SpUtil.getProperty(SpHelper.getUser(), "token", "")));
    }

    @Test
    public void cancellingTheAccountEndsOnTheLoginScreen() throws Exception {
        seedUser("13000000001", "3001", "体验号");
        // Logs in the seeded account and builds a new main activity so the tab shows that account.
        AppStart.logIn("13000000001", "123456");
        main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        AppStart.tap(((ViewGroup) main.findViewById(R.id.llBottomBarContent)).getChildAt(3));
        ShadowLooper.idleMainLooper();
        // The cancel entry, tvDelete, is visible for this account.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvDelete).getVisibility());
        AppStart.tap(main.findViewById(R.id.tvDelete));
        assertTrue(AppStart.clickInDialog("确定"));
        assertTrue(AppStart.idleUntil(() -> "注销成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(SubLoginActivity.class.getName(), AppStart.nextScreen().getComponent().getClassName());
        // The first record of sys/user is marked cancelled "1".
        assertEquals("1", server.store().all("sys/user").get(0).get("cancelled").getAsString());
        // The login screen now refuses the number as soon as it is typed.
        SubLoginActivity login = Robolectric.buildActivity(SubLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etPhone)).setText("13000000001");
        // Typing the number alone, with no login tap, brings the toast.
        assertTrue(AppStart.idleUntil(() -> "该账号已注销！".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void unbindingFreesTheDeviceOnTheServer() throws Exception {
        AppStart.tap(main.findViewById(R.id.tvUnBind));
        ShadowLooper.idleMainLooper();
        // The confirmation, not a request's loading dialog that may have shown after it.
        Dialog confirm = ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.tvConfirm) != null).reduce((a, b) -> b).get();
        AppStart.tap(confirm.findViewById(R.id.tvConfirm));
        assertTrue(AppStart.idleUntil(() -> "解绑成功".equals(ShadowToast.getTextOfLatestToast())));
        // The stored deviceCode is emptied on the server.
        assertEquals("", server.store().get("sys/user", "5d41402abc4b2a76b9719d911017c592").get("deviceCode").getAsString());
        assertEquals(SubLoginActivity.class.getName(), AppStart.nextScreen().getComponent().getClassName());
    }

    @Test
    public void recommendationCodeShowsTheUsersPicture() throws Exception {
        Activity screen = openFromTab(R.id.tvCustomerRecommendQrCode);
        assertEquals(CustomerRecommendQrCodeActivity.class, screen.getClass());
        final TextView save = screen.findViewById(R.id.tvSave);
        // tvSave is awaited until enabled, the sign that the code has loaded.
        assertTrue(AppStart.idleUntil(save::isEnabled));
        assertEquals("王经理", ((TextView) screen.findViewById(R.id.tvName)).getText().toString());
        assertTrue(((ImageView) screen.findViewById(R.id.ivQrCode)).getDrawable() instanceof BitmapDrawable);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(com.cyleto.erp.Util.PermissionsUtils.readAndWrite);
        AppStart.tap(save);
        java.io.File png = new java.io.File(com.cyleto.erp.Util.FileUtils.getImagePublicCacheDir(), "客户推荐.png");
        // Saving the picture asks for confirmation before the file is checked.
        assertTrue(AppStart.idleUntil(() -> AppStart.clickInDialog("确定")));
        assertTrue(png.length() > 0);
        // Sharing goes to WeChat, which this device lacks.
        ShadowLooper.idleMainLooper();
        AppStart.tap(screen.findViewById(R.id.tvShare));
        // spansScreen checks that the share dialog is as wide as the screen.
        assertTrue(AppStart.spansScreen(screen, com.cyleto.erp.view.ShareDialog.class));
        assertEquals("取消", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel)).getText().toString());
        // Choosing to share with a friend brings a toast asking to install the sharing app first.
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvFriend));
        assertTrue(AppStart.idleUntil(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aboutCheckSaysTheAppIsUpToDate() throws Exception {
        Activity about = openFromTab(R.id.tvAboutUs);
        assertEquals(AboutUsActivity.class, about.getClass());
        // Back and title stand in one bar.
        assertTrue(AppStart.sideBySide(about.findViewById(R.id.back), about.findViewById(R.id.title)));
        AppStart.tap(about.findViewById(R.id.checkversion));
        assertTrue(AppStart.idleUntil(() -> "已经是最新版本了".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aboutOpensTheAgreementFromTheBackend() throws Exception {
        Activity about = openFromTab(R.id.tvAboutUs);
        AppStart.tap(about.findViewById(R.id.agree));
        Activity page = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(page, "隐私政策和用户协议"));
        // The WebView is found by position: the second child of the content view's first child.
        WebView web = (WebView) ((ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        // The last URL the WebView loaded is the agreement text served by the backend.
        assertEquals(server.baseUrl() + "/hwAgreement.txt", shadowOf(web).getLastLoadedUrl());
    }

    /** Publishes version 99.0.0 (updateFlag 0 offers it, 2 forces it) and lets the app write the storage it downloads to. */
    private void publishNewerVersion(String updateFlag) {
        JsonObject version = new JsonObject();
        // A record of type "1" whose number and name are 99.0.0, with the package at
        // /userfiles/app/app.apk; the remarks text 新版本 is what updateDialog looks for.
        version.addProperty("type", "1");
        version.addProperty("num", "99.0.0");
        version.addProperty("updateFlag", updateFlag);
        version.addProperty("name", "99.0.0");
        version.addProperty("remarks", "新版本");
        version.addProperty("filePath", "/userfiles/app/app.apk");
        server.store().save("sys/appVersion", version, null);
        // Both storage permissions are granted so the download is not stopped by a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The update dialog when it shows, else null. */
    private static Dialog updateDialog() {
        // Returns the first visible dialog whose views contain 新版本.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && AppStart.texts(dialog.getWindow().getDecorView()).contains("新版本")) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void theMainScreenForcesANewerVersionOnItsStartWithoutAClose() throws Exception {
        publishNewerVersion("2");
        // Another main activity is built; its start is what checks for the newer version.
        Robolectric.buildActivity(NewMainActivity.class).setup();
        assertTrue(AppStart.idleUntil(() -> updateDialog() != null));
        Dialog offer = updateDialog();
        // A forced update leaves no cancel button.
        assertEquals(View.GONE, offer.findViewById(R.id.tvCancel).getVisibility());
        // The app keeps the dialog's state for the process; it learns of a dismissal once the looper runs.
        offer.dismiss();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aboutCheckOffersANewerVersionThatDownloadsAndOpensTheInstaller() throws Exception {
        publishNewerVersion("0");
        Activity about = openFromTab(R.id.tvAboutUs);
        AppStart.tap(about.findViewById(R.id.checkversion));
        assertTrue(AppStart.idleUntil(() -> updateDialog() != null));

        AppStart.bindDownloadService();
        // The download service is bound first so tapping 更新 can run the download within the test.
        assertTrue(AppStart.clickInDialog("更新"));
        assertTrue(AppStart.idleUntil(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast())));
        // The downloaded package is named erp plus the version number, erp99.0.0.apk, in the
        // public apk folder.
        File apk = new File(FileUtils.getPublicDownloadApkDir(), "erp99.0.0.apk");
        assertTrue(apk.length() > 0);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The installer is opened with ACTION_VIEW and the Android package MIME type.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
