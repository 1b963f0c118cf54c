package com.cyleto.erp;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyleto.erp.Util.AppManager;
import com.cyleto.erp.Util.Utils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.cyleto.erp.activity.GuideActivity;
import com.cyleto.erp.activity.StartActivity;
import com.cyleto.erp.activity.SubLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start, as its host runs it: the backend stand-in on loopback, the app pointed at
 * it, then the manifest's launcher activity under Robolectric, following every screen it opens.
 * Prints the screen it reached and the texts on it. Run it with
 * {@code mvn -q test -Dtest=AppStart}. The job tests use its helpers.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /**
     * Starts the backend stand-in and points the app's server addresses at it. The host device
     * gets the id a phone has, which the login sends. Robolectric keeps static state from one test
     * to the next, so the screens of the last test are closed, as a new process has none.
     */
    public static BackendServer startBackend() throws Exception {
        AppManager.getAppManager().exitCloseActivity();
        // A bound click turns clicks off until the looper runs again; a test that ends right after
        // one leaves them off for the next test, as a new process would not.
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        // Nor does a new process hold the subscribers of the last test's screens.
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // Nor the online-time loop of the last test's main screen, which a new one starts anew.
        NewMainActivity.isStopRecordLoginDuration = true;
        // Nor the storage roots FileProvider read in the last test, whose folders were its own.
        java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.System.ANDROID_ID, "host-device");
        BackendServer server = BackendServer.start(0);
        Utils.SERVER_PRODUCTION = server.baseUrl();
        Utils.UP_APP = server.baseUrl();
        return server;
    }

    /**
     * Runs the main looper (answers from the backend arrive there) until the condition holds once
     * no request is open and the looper has run what the answers posted, as a user sees the screen.
     */
    public static boolean idleUntil(Callable<Boolean> condition) throws Exception {
        java.lang.reflect.Method client = com.zhy.http.okhttp.request.RequestCall.class.getDeclaredMethod("sharedClient");
        client.setAccessible(true);
        okhttp3.Dispatcher requests = ((okhttp3.OkHttpClient) client.invoke(null)).dispatcher();
        for (int i = 0; i < 1000; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            if (requests.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle() && condition.call()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }

    /** The next screen the app asked to open, or null when none comes within a few seconds. */
    public static Intent nextScreen() throws Exception {
        final Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Waits until the screen shows the text, letting the clock move on a frame at a time so that
     * lists filled by an answer are laid out.
     */
    public static boolean shows(Activity screen, String text) throws Exception {
        return idleUntil(() -> {
            frame(screen);
            return texts(screen.getWindow().getDecorView()).contains(text);
        });
    }

    /**
     * Moves the clock on a frame and draws the screen, as the device does: pagers scroll and views
     * that fill their texts while drawn (SameViewsLayout) show them only then.
     */
    public static void frame(Activity screen) {
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        View decor = screen.getWindow().getDecorView();
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
            decor.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        }
    }

    /** Opens the screen an intent names, as the system would. */
    public static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> clz = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(clz, intent).setup().get();
        // The requests the screen makes as it opens are answered before a user acts on it.
        idleUntil(() -> true);
        return screen;
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Clicks the first visible view under root whose text is the given one. */
    public static boolean clickText(View root, String text) {
        TextView view = findText(root, text);
        return view != null && view.performClick();
    }

    /** Puts a record (given as JSON) into the backend stand-in's store, as an earlier save would have. */
    public static JsonObject seed(BackendServer server, String resource, String json) {
        return server.store().save(resource, new JsonParser().parse(json).getAsJsonObject(), "5d41402abc4b2a76b9719d911017c592");
    }

    /** Clicks the view with the given text in the dialog shown last. */
    public static boolean clickInDialog(String text) {
        ShadowLooper.idleMainLooper();
        for (android.app.Dialog dialog : shownDialogs()) {
            if (clickText(dialog.getWindow().getDecorView(), text)) {
                return true;
            }
        }
        return false;
    }

    /** The dialogs on screen, newest first: the loading dialog of a request may have been shown after the one a test looks for. */
    private static List<android.app.Dialog> shownDialogs() {
        List<android.app.Dialog> out = new ArrayList<>();
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                out.add(0, dialog);
            }
        }
        return out;
    }

    /** Clicks the entry of the Work tab's menu grid, swiping the tab up as a user does until the entry shows. */
    public static boolean clickWorkEntry(Activity main, String text) throws Exception {
        RecyclerView work = main.findViewById(R.id.recyclerView);
        return idleUntil(() -> {
            if (clickText(work, text)) {
                return true;
            }
            work.scrollBy(0, 100);
            return false;
        });
    }

    /** Clicks the nearest view that listens for clicks around the first visible text that is the given one, such as a list row. */
    public static boolean clickRow(View root, String text) {
        View view = findText(root, text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view != null && view.performClick();
    }

    /** The first visible TextView under root whose text is the given one, or null. */
    public static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Adds a picture through the add tile (flAdd) of the screen's n-th photo group: the tile opens
     * the picker on the device's Pictures folder, where a camera would have put a photo, a photo is
     * picked there and the picker's result goes back to the screen.
     */
    public static void addPicture(Activity screen, int group) throws Exception {
        java.io.File dir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        java.nio.file.Files.write(new java.io.File(dir, "photo.png").toPath(), java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(com.cyleto.erp.Util.PermissionsUtils.camera);
        List<View> tiles = new ArrayList<>();
        for (View v : all(screen.getWindow().getDecorView())) {
            if (v.getId() == R.id.flAdd && v.isShown()) {
                tiles.add(v);
            }
        }
        tiles.get(group).performClick();
        Intent request = nextScreen();
        Activity picker = open(request);
        for (View v : all(picker.getWindow().getDecorView())) {
            if (v instanceof android.widget.ListView) {
                ((android.widget.ListView) v).performItemClick(null, 0, 0);
            }
        }
        clickText(picker.getWindow().getDecorView(), "确定");
        shadowOf(screen).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    private static List<View> all(View view) {
        List<View> out = new ArrayList<>();
        out.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(all(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** Opens the login screen, agrees to the terms and types a phone number, which fills in its company. */
    public static SubLoginActivity openLogin(String phone) throws Exception {
        SubLoginActivity login = Robolectric.buildActivity(SubLoginActivity.class).setup().get();
        login.findViewById(R.id.agree).performClick();
        ((EditText) login.findViewById(R.id.etPhone)).setText(phone);
        final TextView company = login.findViewById(R.id.tvSelectCompany);
        idleUntil(() -> company.getText().length() > 0);
        return login;
    }

    /** Types the password and presses the login button. */
    public static void submitLogin(SubLoginActivity login, String password) {
        ((EditText) login.findViewById(R.id.etPwd)).setText(password);
        login.findViewById(R.id.tvLogin).performClick();
    }

    /**
     * Taps the add-picture cell under root and answers the image picker it opens, as the gallery
     * would, with one small picture file.
     */
    public static void pickImage(Activity screen, View root) throws Exception {
        assertTrue(clickRow(root, "添加附件"));
        final org.robolectric.shadows.ShadowActivity.IntentForResult[] picker = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
        idleUntil(() -> (picker[0] = shadowOf(screen).getNextStartedActivityForResult()) != null);
        java.io.File file = java.io.File.createTempFile("receipt", ".png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        com.lzy.imagepicker.bean.ImageItem image = new com.lzy.imagepicker.bean.ImageItem();
        image.path = file.getPath();
        ArrayList<com.lzy.imagepicker.bean.ImageItem> images = new ArrayList<>();
        images.add(image);
        shadowOf(screen).receiveResult(picker[0].intent, 1004, new Intent().putExtra("extra_result_items", images));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Binds FileDownloader's service as the system binds the one the manifest declares (Robolectric
     * binds none of itself).
     */
    public static void bindDownloadService() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(app, com.liulishuo.filedownloader.services.FileDownloadService.SeparateProcessService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(bind.getComponent(), Robolectric
                .buildService(com.liulishuo.filedownloader.services.FileDownloadService.SeparateProcessService.class, bind).create().get().onBind(bind));
        // Here in the app's process, the service takes over the flow its messages go out by; it is
        // handed back to the app's tasks, as the library does only on the process's first download.
        com.liulishuo.filedownloader.message.MessageSnapshotFlow.getImpl().setReceiver(new com.liulishuo.filedownloader.MessageSnapshotGate());
    }

    /** Fills a receipt form (AddSignWithConfirmIntentionHolder): the bank from its picker, amount, pay type, date and payer. */
    public static void fillReceipt(Activity form) throws Exception {
        form.findViewById(R.id.tvBankName).performClick();
        Activity banks = AppStart.open(AppStart.nextScreen());
        // The row's values are drawn into it; its labels are there at once.
        assertTrue(AppStart.shows(banks, "银行：面"));
        assertTrue(AppStart.clickRow(banks.getWindow().getDecorView(), "银行：面"));
        ShadowLooper.idleMainLooper();
        assertEquals("6225880100007654321", ((TextView) form.findViewById(R.id.tvBankNum)).getText().toString());
        ((EditText) form.findViewById(R.id.etPayAccount)).setText("50000");
        pick(form, R.id.tvPayType, "银行转账");
        form.findViewById(R.id.tvPayDate).performClick();
        assertTrue(AppStart.clickInDialog("确定"));
        ((EditText) form.findViewById(R.id.etPayUser)).setText("李四");
    }

    /** Opens a dictionary picker of the form and picks the entry. */
    public static void pick(Activity form, int id, String label) throws Exception {
        ShadowLooper.idleMainLooper();
        form.findViewById(id).performClick();
        assertTrue(idleUntil(() -> clickRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label)));
        ShadowLooper.idleMainLooper();
        assertEquals(label, ((TextView) form.findViewById(id)).getText().toString());
    }

    /** Logs a seeded user in through the login screen, as a user does. */
    public static void logIn(String phone, String password) throws Exception {
        SubLoginActivity login = openLogin(phone);
        submitLogin(login, password);
        assertTrue(idleUntil(login::isFinishing));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Opens the main screen of the logged-in user and taps an entry of its Work tab; gives the screen it asks for. */
    public static Intent fromWork(String entry) throws Exception {
        Activity main = Robolectric.buildActivity(com.cyleto.erp.NewMainActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertTrue(clickWorkEntry(main, entry));
        return nextScreen();
    }

    /** Opens 我的审批 from the work tab's header and taps one of its entries, swiping down to it; gives the screen it opens. */
    public static Activity fromWaitApproval(String entry) throws Exception {
        Activity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.findViewById(R.id.tvWaitApproval).performClick();
        Activity approvals = open(nextScreen());
        RecyclerView entries = approvals.findViewById(R.id.recyclerView);
        assertTrue(idleUntil(() -> {
            frame(approvals);
            if (clickRow(entries, entry)) {
                return true;
            }
            entries.scrollBy(0, 100);
            return false;
        }));
        return open(nextScreen());
    }

    /** Taps an approval screen's button, types the remark into the remark dialog it opens and confirms it. */
    public static void approve(Activity screen, String button, String remark) {
        assertTrue(clickText(screen.getWindow().getDecorView(), button));
        // The button and the dialog's confirm are both bound clicks.
        ShadowLooper.idleMainLooper();
        android.app.Dialog input = null;
        for (android.app.Dialog dialog : shownDialogs()) {
            if (input == null && dialog.findViewById(R.id.etInput) != null) {
                input = dialog;
            }
        }
        ((EditText) input.findViewById(R.id.etInput)).setText(remark);
        input.findViewById(R.id.tvConfirm).performClick();
    }

    /** Searches the colleague by name in the user picker an assign button opened, picks them and confirms the assignment. */
    public static void assignTo(String name) throws Exception {
        Activity picker = open(nextScreen());
        EditText search = picker.findViewById(R.id.et);
        search.setText(name);
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue(idleUntil(() -> clickRow(picker.findViewById(R.id.recyclerView), name)));
        assertTrue(clickInDialog("确定"));
    }

    /** Adds a new-house customer of the given name and phone through the customer list's form (a lady, come by phone), as the user does. */
    public static void addSaleCustomer(String name, String phone) throws Exception {
        Activity list = Robolectric.buildActivity(com.cyleto.erp.activity.cusmtor.newcustomer.CustomerListActivity.class).setup().get();
        list.findViewById(R.id.zhuangtaiLi).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(idleUntil(() -> clickText(list.findViewById(R.id.tiaojianlist), "一手客户")));
        ShadowLooper.idleMainLooper();
        list.findViewById(R.id.fenzu).performClick();
        Activity form = open(nextScreen());
        assertTrue(idleUntil(() -> findText(form.findViewById(R.id.stlHasTally), "不符合") != null));
        ((EditText) form.findViewById(R.id.etCustomerName)).setText(name);
        form.findViewById(R.id.tvGirl).performClick();
        ShadowLooper.idleMainLooper();
        form.findViewById(R.id.tvCustomerFrom).performClick();
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() instanceof com.cyleto.erp.view.SelectLabelDialog));
        android.app.Dialog sources = ShadowDialog.getLatestDialog();
        assertTrue(idleUntil(() -> clickText(sources.getWindow().getDecorView(), "来电")));
        ShadowLooper.idleMainLooper();
        if (sources.isShowing()) {
            sources.findViewById(R.id.tvConfirm).performClick();
        }
        assertTrue(clickText(form.findViewById(R.id.stlHasTally), "不符合"));
        ((EditText) form.findViewById(R.id.etPhone)).setText(phone);
        form.findViewById(R.id.tvConfirm).performClick();
        assertTrue(idleUntil(form::isFinishing));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @Test
    public void start() throws Exception {
        BackendServer server = startBackend();
        try {
            Activity screen = Robolectric.buildActivity(StartActivity.class).setup().get();
            // The splash fades in for 2.5 s before it moves on.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            for (int step = 0; step < 5; step++) {
                Intent next = nextScreen();
                if (next == null && screen instanceof GuideActivity) {
                    // A fresh install shows the guide; its last page leads on.
                    android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager)
                            ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
                    pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
                    shadowOf(Looper.getMainLooper()).idle();
                    assertTrue(clickText(pager, "立即体验"));
                    next = nextScreen();
                }
                if (next == null) {
                    break;
                }
                screen = open(next);
            }
            System.out.println("Screen: " + screen.getClass().getName());
            for (String text : texts(screen.getWindow().getDecorView())) {
                System.out.println("  " + text);
            }
            assertEquals(SubLoginActivity.class, screen.getClass());
        } finally {
            server.stop();
        }
    }
}
