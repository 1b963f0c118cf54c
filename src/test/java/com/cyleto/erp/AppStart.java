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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import backend.RecordStore;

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
        closeScreens();
        // A bound click turns clicks off until the looper runs again; a test that ends right after
        // one leaves them off for the next test, as a new process would not.
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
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

    /** Closes the screens left open; none of them still hears the app's events, as closed screens do not. */
    private static void closeScreens() throws Exception {
        AppManager.getAppManager().exitCloseActivity();
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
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
            // Past okhttp's five calls a host, a call waits in its queue; one ending leaves the running ones before the next is
            // promoted, so the queue is read first.
            if (requests.queuedCallsCount() == 0 && requests.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle() && condition.call()) {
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
        frame(screen.getWindow().getDecorView());
    }

    /** Moves the clock on a frame and draws the window whose root view is given (a screen's or a dialog's). */
    private static void frame(View window) {
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        if (window.getWidth() > 0 && window.getHeight() > 0) {
            window.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        }
    }

    /** Opens the screen an intent names, as the system would. */
    public static Activity open(Intent intent) throws Exception {
        return openForm(intent).get();
    }

    /** Opens the screen as open() does, keeping its controller for finished(). */
    public static org.robolectric.android.controller.ActivityController<? extends Activity> openForm(Intent intent) throws Exception {
        Class<? extends Activity> clz = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        org.robolectric.android.controller.ActivityController<? extends Activity> opened = Robolectric.buildActivity(clz, intent).setup();
        // The requests the screen makes as it opens are answered before a user acts on it.
        idleUntil(() -> true);
        return opened;
    }

    /** Waits until the form finishes; the system then destroys it, which stops it listening for uploads. */
    public static void finished(org.robolectric.android.controller.ActivityController<? extends Activity> opened) throws Exception {
        assertTrue(idleUntil(opened.get()::isFinishing));
        opened.pause().stop().destroy();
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

    /** The text shown right after the caption under a view (the value a row gives under it), or null. */
    public static String after(View view, String caption) {
        List<String> shown = texts(view);
        int at = shown.indexOf(caption);
        return at < 0 || at + 1 >= shown.size() ? null : shown.get(at + 1);
    }

    /** Whether the first view stands wholly above the second in their window, as a bar above its list. */
    public static boolean above(View upper, View lower) {
        int[] top = new int[2];
        int[] below = new int[2];
        upper.getLocationInWindow(top);
        lower.getLocationInWindow(below);
        return upper.isShown() && top[1] + upper.getHeight() <= below[1];
    }

    /** Whether the search panel's dim layer, beside the tabs and list in their frame, lies over the whole list. */
    public static boolean dimOverList(Activity screen) {
        View list = screen.findViewById(R.id.viewPager);
        View dim = ((ViewGroup) list.getParent().getParent()).getChildAt(1);
        android.graphics.Rect dimmed = new android.graphics.Rect(), listed = new android.graphics.Rect();
        return dim != null && dim.getId() == R.id.dim && dim.getGlobalVisibleRect(dimmed) && list.getGlobalVisibleRect(listed) && dimmed.contains(listed);
    }

    /** Whether the screen shows the list of that id with its title bar, tab row, condition bar and search panel, those it shows, above it. */
    public static boolean barsAboveList(Activity screen, int list) {
        View shown = firstShown(screen.getWindow().getDecorView(), list);
        for (int bar : new int[]{R.id.titleView, R.id.magicIndicator, R.id.flHeaderSearchContent, R.id.llSearchContent}) {
            View head = firstShown(screen.getWindow().getDecorView(), bar);
            if (shown == null || head != null && !above(head, shown)) {
                return false;
            }
        }
        return shown != null;
    }

    /** The first view of that id under root that is shown with a height, or null. */
    private static View firstShown(View root, int id) {
        if (root.getId() == id && root.isShown() && root.getHeight() > 0) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = firstShown(((ViewGroup) root).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the first visible view under root whose text is the given one. */
    public static boolean clickText(View root, String text) {
        TextView view = findText(root, text);
        return view != null && tap(view);
    }

    /**
     * Taps the view as a finger does: the screen is laid out, the view is scrolled into view by its
     * scrolling parents, and a down and an up touch go through its window at the view's centre. The
     * tap fails unless the view is shown with a width and a height, its centre lies on the screen and
     * the touch reaches it (no view above it or in it takes the touch first).
     */
    public static boolean tap(View view) {
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        assertTrue("not shown with a size: " + name, view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        View window = view.getRootView();
        int[] at = new int[2];
        // A user waits until the screen stands still (a page scrolling in, a drawer sliding open) before tapping.
        int[] last = {Integer.MIN_VALUE, 0};
        for (int frames = 0; ; frames++) {
            view.getLocationInWindow(at);
            float x = at[0] + view.getWidth() / 2f;
            float y = at[1] + view.getHeight() / 2f;
            if (frames == 60 || java.util.Arrays.equals(at, last) && x >= 0 && y >= 0 && x < window.getWidth() && y < window.getHeight()) {
                break;
            }
            last = at.clone();
            frame(window);
        }
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        assertTrue("off the screen: " + name + " at " + x + "," + y + " of " + window.getWidth() + "x" + window.getHeight(),
                x >= 0 && y >= 0 && x < window.getWidth() && y < window.getHeight());
        View.OnTouchListener before = touchListener(view);
        boolean[] reached = new boolean[1];
        view.setOnTouchListener((v, event) -> {
            reached[0] = true;
            return before != null && before.onTouch(v, event);
        });
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        boolean taken = window.dispatchTouchEvent(down);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0);
        window.dispatchTouchEvent(up);
        view.setOnTouchListener(before);
        down.recycle();
        up.recycle();
        assertTrue("the touch at " + x + "," + y + " does not reach " + name + " but " + under(window, x, y), reached[0]);
        // The click the touch posts runs before the test looks at what it did.
        ShadowLooper.idleMainLooper();
        return taken;
    }

    /** The views under a point of the window, outermost first, as a failed tap names them. */
    private static String under(View view, float x, float y) {
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.getClass().getSimpleName();
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View child = ((ViewGroup) view).getChildAt(i);
            float cx = x + view.getScrollX() - child.getLeft();
            float cy = y + view.getScrollY() - child.getTop();
            if (child.getVisibility() == View.VISIBLE && cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()) {
                return name + " > " + under(child, cx, cy);
            }
        }
        return name;
    }

    /** The touch listener the app set on the view, if any. */
    private static View.OnTouchListener touchListener(View view) {
        try {
            java.lang.reflect.Field info = View.class.getDeclaredField("mListenerInfo");
            info.setAccessible(true);
            Object listeners = info.get(view);
            if (listeners == null) {
                return null;
            }
            java.lang.reflect.Field touch = listeners.getClass().getDeclaredField("mOnTouchListener");
            touch.setAccessible(true);
            return (View.OnTouchListener) touch.get(listeners);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Puts a record (given as JSON) into the backend stand-in's store, as an earlier save would have. */
    public static JsonObject seed(BackendServer server, String resource, String json) {
        return server.store().save(resource, new JsonParser().parse(json).getAsJsonObject(), "5d41402abc4b2a76b9719d911017c592");
    }

    /** The back office enters a second group company, 东海置业, with an office, 东海一部, and one user of it, 赵东海, who is returned. */
    public static JsonObject secondCompany(BackendServer server) {
        String east = RecordStore.str(seed(server, "sys/office", "{parentId:'0', name:'东海置业', type:'company'}"), "id");
        String office = RecordStore.str(seed(server, "sys/office", "{parentId:'" + east + "', name:'东海一部', type:'office'}"), "id");
        return seed(server, "sys/user", "{name:'赵东海', userName:'赵东海', companyId:'" + east + "', companyName:'东海置业', officeId:'" + office
                + "', officeName:'东海一部', officeFullName:'东海置业/东海一部', status:'1', hireDate:'2020-03-01 09:00:00'}");
    }

    /** The back office enters a company below 示范地产, 示范地产南区, and one user of it, 周南区, who is returned. */
    public static JsonObject subCompany(BackendServer server) {
        String south = RecordStore.str(seed(server, "sys/office", "{parentId:'a1b2c3d4e5f60718293a4b5c6d7e8f90', name:'示范地产南区', type:'company'}"), "id");
        return seed(server, "sys/user", "{name:'周南区', companyId:'" + south + "', companyName:'示范地产南区', status:'1'}");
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

    /** Taps the screen's 进度 and gives the texts of the progress dialog it shows, as its window lays it out and its list is swiped through, once they list the step given; the dialog spans the screen, but for DialogListView's, 80% of it. */
    public static List<String> progress(Activity screen, String step) throws Exception {
        assertTrue(clickText(screen.getWindow().getDecorView(), "进度"));
        List<String> shown = new ArrayList<>();
        assertTrue(idleUntil(() -> {
            shown.clear();
            for (android.app.Dialog dialog : shownDialogs()) {
                View window = dialog.getWindow().getDecorView();
                RecyclerView list = window.findViewById(R.id.recyclerView);
                // Its list swiped to the top, then down, a list's height at a time till it moves no more, each row read once as it comes.
                for (int at = -1; list != null && at != list.computeVerticalScrollOffset(); ) {
                    at = list.computeVerticalScrollOffset();
                    list.scrollBy(0, -list.getHeight());
                }
                List<String> read = texts(window);
                for (int last = list == null || list.getChildCount() == 0 ? -1 : list.getChildAdapterPosition(list.getChildAt(list.getChildCount() - 1)), at = -1; list != null && at != list.computeVerticalScrollOffset(); ) {
                    at = list.computeVerticalScrollOffset();
                    list.scrollBy(0, list.getHeight());
                    for (int i = 0; i < list.getChildCount(); i++) {
                        if (list.getChildAdapterPosition(list.getChildAt(i)) > last) {
                            last = list.getChildAdapterPosition(list.getChildAt(i));
                            read.addAll(texts(list.getChildAt(i)));
                        }
                    }
                }
                if (read.contains(step) && !(dialog instanceof com.cyleto.erp.view.fyView.DialogListView)) {
                    assertEquals(screen.getWindow().getDecorView().getWidth(), window.getWidth());
                }
                shown.addAll(read);
            }
            return shown.contains(step);
        }));
        return shown;
    }

    /** Whether a dialog of the type is on screen as wide as the screen, as its window lays it out. */
    public static boolean spansScreen(Activity screen, Class<? extends android.app.Dialog> type) {
        ShadowLooper.idleMainLooper();
        for (android.app.Dialog dialog : shownDialogs()) {
            if (type.isInstance(dialog) && dialog.getWindow().getDecorView().getWidth() == screen.getWindow().getDecorView().getWidth()) {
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

    /** Waits as a user does until the drawers of root's window stand still (one sliding shut after its 确定 or back): draws frames until none moves. */
    public static void still(View root) {
        View window = root.getRootView();
        String before = null;
        for (int frames = 0; frames < 60 && !drawers(window).equals(before); frames++) {
            before = drawers(window);
            frame(window);
        }
    }

    /** Where the panels of the drawers under view stand. */
    private static String drawers(View view) {
        StringBuilder at = new StringBuilder();
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View child = ((ViewGroup) view).getChildAt(i);
            at.append(view instanceof android.support.v4.widget.DrawerLayout ? child.getLeft() + "," : "").append(drawers(child));
        }
        return at.toString();
    }

    /** Taps the list's 筛选 under root as a user does and lets the filter drawer around it slide open; gives the drawer's end panel. */
    public static View openFilter(View root) throws Exception {
        still(root);
        View view = findText(root, "筛选");
        while (!(view instanceof android.support.v4.widget.DrawerLayout)) {
            view = (View) view.getParent();
        }
        android.support.v4.widget.DrawerLayout drawer = (android.support.v4.widget.DrawerLayout) view;
        assertTrue(clickRow(root, "筛选"));
        assertTrue(idleUntil(() -> {
            frame((Activity) drawer.getContext());
            return drawer.isDrawerOpen(android.view.Gravity.END);
        }));
        for (int i = 0; ; i++) {
            if (((android.support.v4.widget.DrawerLayout.LayoutParams) drawer.getChildAt(i).getLayoutParams()).gravity != android.view.Gravity.NO_GRAVITY) {
                return drawer.getChildAt(i);
            }
        }
    }

    /** Clicks the nearest view that listens for clicks around the first visible text that is the given one, such as a list row. */
    public static boolean clickRow(View root, String text) {
        View view = findText(root, text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view != null && tap(view);
    }

    /** The view of the screen's page (a tab of a paged list) that a fragment of the class shows, or null. */
    public static View page(Activity screen, Class<?> fragment) {
        for (android.support.v4.app.Fragment shown : ((android.support.v4.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(shown)) {
                return shown.getView();
            }
        }
        return null;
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
        // Once pictures are shown, the add tile is the grid's last item, which takes the tap itself.
        View tile = tiles.get(group);
        tap(tile.hasOnClickListeners() ? tile : (View) tile.getParent());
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
        tap(login.findViewById(R.id.agree));
        ((EditText) login.findViewById(R.id.etPhone)).setText(phone);
        final TextView company = login.findViewById(R.id.tvSelectCompany);
        idleUntil(() -> company.getText().length() > 0);
        return login;
    }

    /** Types the password and presses the login button. */
    public static void submitLogin(SubLoginActivity login, String password) {
        ((EditText) login.findViewById(R.id.etPwd)).setText(password);
        tap(login.findViewById(R.id.tvLogin));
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
        fillReceipt(form.getWindow().getDecorView());
    }

    /** Fills the receipt within a part of a form (the page of one whose pages share their views' ids). */
    public static void fillReceipt(View form) throws Exception {
        tap(form.findViewById(R.id.tvBankName));
        Activity banks = AppStart.open(AppStart.nextScreen());
        // The row's values are drawn into it; its labels are there at once.
        assertTrue(AppStart.shows(banks, "银行：面"));
        assertTrue(AppStart.clickRow(banks.getWindow().getDecorView(), "银行：面"));
        ShadowLooper.idleMainLooper();
        assertEquals("6225880100007654321", ((TextView) form.findViewById(R.id.tvBankNum)).getText().toString());
        ((EditText) form.findViewById(R.id.etPayAccount)).setText("50000");
        pick(form, R.id.tvPayType, "银行转账");
        tap(form.findViewById(R.id.tvPayDate));
        assertTrue(AppStart.clickInDialog("确定"));
        ((EditText) form.findViewById(R.id.etPayUser)).setText("李四");
    }

    /** Opens a dictionary picker of the form and picks the entry. */
    public static void pick(Activity form, int id, String label) throws Exception {
        pick(form.getWindow().getDecorView(), id, label);
    }

    /** Opens a dictionary picker within a part of a form and picks the entry. */
    public static void pick(View form, int id, String label) throws Exception {
        ShadowLooper.idleMainLooper();
        tap(form.findViewById(id));
        assertTrue(idleUntil(() -> clickRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label)));
        ShadowLooper.idleMainLooper();
        assertEquals(label, ((TextView) form.findViewById(id)).getText().toString());
    }

    /** Work tab → 新房项目 → 数据 → add: gives the company project form (AddOhCompanyProjectActivity) once its header row is laid out. */
    public static Activity openProjectForm() throws Exception {
        Activity list = open(fromWork("新房项目"));
        assertTrue(shows(list, "数据"));
        assertTrue(clickText(list.getWindow().getDecorView(), "数据"));
        ShadowLooper.idleMainLooper();
        tap(list.findViewById(R.id.ivAdd));
        Intent next = nextScreen();
        assertEquals(com.cyleto.erp.activity.AddOhCompanyProjectActivity.class.getName(), next.getComponent().getClassName());
        Activity form = open(next);
        assertTrue(idleUntil(() -> {
            frame(form);
            return form.findViewById(R.id.etProject) != null;
        }));
        return form;
    }

    /** Taps the view and picks the label in the select dialog (SelectLabelDialog) it opens, confirming it when it stays open. */
    public static void pickLabel(Activity form, int view, String label) throws Exception {
        ShadowLooper.idleMainLooper();
        tap(form.findViewById(view));
        ShadowLooper.idleMainLooper();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof com.cyleto.erp.view.SelectLabelDialog && dialog.isShowing());
        assertTrue(spansScreen(form, com.cyleto.erp.view.SelectLabelDialog.class));
        assertTrue(idleUntil(() -> clickText(dialog.getWindow().getDecorView(), label)));
        if (dialog.isShowing()) {
            tap(dialog.findViewById(R.id.tvConfirm));
        }
        ShadowLooper.idleMainLooper();
    }

    /** The page a pager shows now (the others are laid out beside it, off the screen). */
    public static View currentPage(ViewGroup pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    /** Picks the company through the open filter's 公司 and 确定, as a user does; whether the list's page then shows the row and not the other. */
    public static boolean listsOfCompany(Activity list, View filter, String company, String row, String other) throws Exception {
        tap(((View) findText(filter, "公司").getParent()).findViewById(R.id.tvSelectCompany));
        Activity companies = open(nextScreen());
        assertTrue(idleUntil(() -> clickRow(companies.getWindow().getDecorView(), company)));
        assertTrue(clickText(filter, "确定"));
        ViewGroup pager = list.findViewById(R.id.viewPager);
        return idleUntil(() -> {
            frame(list);
            List<String> rows = texts(currentPage(pager));
            return rows.contains(row) && !rows.contains(other);
        });
    }

    /** Adds a project through its form, 在售, binding the role 置业顾问 with the split limit given; returns once it is saved. */
    public static void addProject(String name, String limit) throws Exception {
        Activity form = openProjectForm();
        ((EditText) form.findViewById(R.id.etProject)).setText(name);
        pickLabel(form, R.id.tvProjectStatus, "在售");
        // The role rows are below the project's fields: the list is swiped up to them.
        RecyclerView rows = form.findViewById(R.id.recyclerView);
        assertTrue(idleUntil(() -> {
            frame(form);
            rows.scrollBy(0, 100);
            return form.findViewById(R.id.tvUser) != null;
        }));
        pickLabel(form, R.id.tvUser, "置业顾问");
        ((EditText) form.findViewById(R.id.etPoint)).setText(limit);
        tap(form.findViewById(R.id.tvSubmit));
        assertTrue(idleUntil(form::isFinishing));
    }

    /** The new-house deal list's add button opens the deal report form (AddOhDealReportActivity); given once its first page is ready. */
    public static Activity openDealReportForm() throws Exception {
        Activity list = Robolectric.buildActivity(com.cyleto.erp.activity.NewOhDealListActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        tap(list.findViewById(R.id.ivAdd));
        Intent next = nextScreen();
        assertEquals(com.cyleto.erp.activity.AddOhDealReportActivity.class.getName(), next.getComponent().getClassName());
        Activity form = open(next);
        assertTrue(shows(form, "是"));
        return form;
    }

    /** Fills the deal page of a natural deal (自然成交) of the project's house 1栋101, a first home (首次置业), without a deal order. */
    public static void fillTheDeal(Activity form, String project) throws Exception {
        pickLabel(form, R.id.llReportType, "自然成交");
        tap(form.findViewById(R.id.llProjectName));
        Activity projects = open(nextScreen());
        assertTrue(shows(projects, project));
        assertTrue(clickRow(projects.getWindow().getDecorView(), project));
        assertTrue(idleUntil(() -> project.equals(((TextView) form.findViewById(R.id.tvProjectName)).getText().toString())));
        ((EditText) form.findViewById(R.id.etHouseNum)).setText("1栋101");
        ((EditText) form.findViewById(R.id.etHouseSize)).setText("100");
        ShadowLooper.idleMainLooper();
        tap(form.findViewById(R.id.llDealDate));
        assertTrue(clickInDialog("确定"));
        ((EditText) form.findViewById(R.id.etContractUnitPrice)).setText("20000");
        ((EditText) form.findViewById(R.id.etContractTotalPrice)).setText("2000000");
        pickLabel(form, R.id.llPayType, "一次性付款");
        ((EditText) form.findViewById(R.id.etExpectedDiscountCommission)).setText("0");
        pickLabel(form, R.id.llCustomerType, "首次置业");
        ((EditText) form.findViewById(R.id.etDealReward)).setText("0");
        ((EditText) form.findViewById(R.id.etExpectedDiscountDealReward)).setText("0");
        ((EditText) form.findViewById(R.id.etExpectedReturnCommission)).setText("0");
        assertTrue(clickText(form.findViewById(R.id.stlHasDealOrder), "否"));
        ((EditText) form.findViewById(R.id.etDealConfirmInfoOther)).setText("已签认购书");
        ((EditText) form.findViewById(R.id.etOther)).setText("无");
    }

    /** The nearest list (RecyclerView) that holds the view. */
    private static RecyclerView listOf(View view) {
        while (!(view instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return (RecyclerView) view;
    }

    /** Fills the customer page with a stored customer, picked by the row "name (phone)", who is also the buyer. */
    public static void fillTheCustomer(Activity form, String name, String phone) throws Exception {
        assertTrue(idleUntil(() -> {
            frame(form);
            return form.findViewById(R.id.tvSelectOrClearCustomer) != null;
        }));
        tap(form.findViewById(R.id.tvSelectOrClearCustomer));
        Intent next = nextScreen();
        assertEquals(com.cyleto.erp.activity.SelectOhCustomerActivity.class.getName(), next.getComponent().getClassName());
        Activity picker = open(next);
        String row = name + " (" + phone + ")";
        assertTrue(shows(picker, row));
        assertTrue(clickRow(picker.getWindow().getDecorView(), row));
        assertTrue(idleUntil(picker::isFinishing));
        assertEquals(phone, ((TextView) form.findViewById(R.id.etPhone)).getText().toString());
        // What the report needs and the customer's record lacks is typed or picked on her row.
        if (((TextView) form.findViewById(R.id.etDocument)).getText().length() == 0) {
            ((EditText) form.findViewById(R.id.etDocument)).setText("11010519491231002X");
        }
        if (((TextView) form.findViewById(R.id.tvFromArea)).getText().length() == 0) {
            tap(form.findViewById(R.id.tvFromArea));
            Intent request = nextScreen();
            Activity areas = open(request);
            assertTrue(shows(areas, "海淀区"));
            assertTrue(clickRow(areas.getWindow().getDecorView(), "海淀区"));
            shadowOf(form).receiveResult(request, shadowOf(areas).getResultCode(), shadowOf(areas).getResultIntent());
        }
        if (form.findViewById(R.id.tvCustomerFromDetail).isShown() && ((TextView) form.findViewById(R.id.tvCustomerFromDetail)).getText().length() == 0) {
            pickLabel(form, R.id.tvCustomerFromDetail, "58同城");
        }
        // The buyer's fields are under the customers: the page is swiped up to them.
        RecyclerView customers = listOf(form.findViewById(R.id.tvSelectOrClearCustomer));
        assertTrue(idleUntil(() -> {
            frame(form);
            customers.scrollBy(0, 100);
            return form.findViewById(R.id.etRealName) != null;
        }));
        View foot = (View) form.findViewById(R.id.etRealName).getParent().getParent();
        ((EditText) form.findViewById(R.id.etRealName)).setText(name);
        ((EditText) foot.findViewById(R.id.etPhone)).setText(phone);
    }

    /** The first visible text under root that starts with the given words. */
    private static TextView startingWith(View root, String words) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(words)) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = startingWith(((ViewGroup) root).getChildAt(i), words);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Gives the role's whole split to the user: in the role (they start open) picks the user (whose department follows), the rule and the share. */
    public static void split(Activity form, String role, String user, String share) throws Exception {
        assertTrue(idleUntil(() -> {
            frame(form);
            return startingWith(form.findViewById(R.id.viewPager), role) != null;
        }));
        assertTrue(idleUntil(() -> {
            frame(form);
            return form.findViewById(R.id.llUser) != null && form.findViewById(R.id.llUser).isShown();
        }));
        tap(form.findViewById(R.id.llUser));
        Intent next = nextScreen();
        assertEquals(com.cyleto.erp.activity.NewSearchDeptUserActivity.class.getName(), next.getComponent().getClassName());
        Activity picker = open(next);
        EditText search = picker.findViewById(R.id.et);
        search.setText(user);
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        View people = picker.findViewById(R.id.recyclerView);
        assertTrue(idleUntil(() -> clickRow(people, user)));
        assertTrue(idleUntil(() -> {
            frame(form);
            return ((TextView) form.findViewById(R.id.tvDepartment)).getText().length() > 0;
        }));
        pickLabel(form, R.id.llRule, "按比例");
        ((EditText) form.findViewById(R.id.etCommissionRatio)).setText(share);
    }

    /** Deletes the last role's row, which leaves that role out of the split. */
    public static void leaveTheLastRoleOut(Activity form) throws Exception {
        RecyclerView roles = listOf(form.findViewById(R.id.llUser));
        frame(form);
        tap(roles.getChildAt(roles.getChildCount() - 1).findViewById(R.id.tvDelete));
        assertTrue(clickInDialog("确定"));
        ShadowLooper.idleMainLooper();
    }

    /** Moves the report form on a page with its next button. */
    public static void nextPage(Activity form, int page) throws Exception {
        ShadowLooper.idleMainLooper();
        tap(form.findViewById(R.id.tvNext));
        ShadowLooper.idleMainLooper();
        assertEquals(ShadowToast.getTextOfLatestToast(), page, ((android.support.v4.view.ViewPager) form.findViewById(R.id.viewPager)).getCurrentItem());
    }

    /**
     * Reports, through the deal report form, a natural deal of the project's house 1栋101 bought by the seeded customer
     * 周女士, its split whole to 王经理 as 置业顾问; returns once it is saved.
     */
    public static void reportDeal(String project) throws Exception {
        Activity form = openDealReportForm();
        fillTheDeal(form, project);
        reportDeal(form);
    }

    /** Hands in the deal report form, its first page filled, as reportDeal(project) does from its second page on. */
    public static void reportDeal(Activity form) throws Exception {
        nextPage(form, 2);
        fillTheCustomer(form, "周女士", "13911110004");
        nextPage(form, 3);
        split(form, "置业顾问", "王经理", "100");
        leaveTheLastRoleOut(form);
        frame(form);
        tap(form.findViewById(R.id.tvNext));
        assertTrue(idleUntil(form::isFinishing));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * 追佣管理 → 开票申请: fills the invoice request form (AddOpenTicketApplyActivity) for the project's house with a commission,
     * asking 5000 of 佣金 on a 增值税普通发票 to 阳光地产有限公司; gives the form.
     */
    public static Activity fillInvoiceRequest(String project, String house) throws Exception {
        Activity manager = open(fromWork("追佣管理"));
        tap(manager.findViewById(R.id.ivOpenTicketApply));
        Activity form = open(nextScreen());
        tap(form.findViewById(R.id.tvSubmit));
        assertEquals("请选择项目", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        tap(form.findViewById(R.id.tvProject));
        Activity projects = open(nextScreen());
        assertTrue(shows(projects, project));
        ((EditText) projects.findViewById(R.id.etSearch2)).setText(project.substring(0, 2));
        assertTrue(seen(projects.findViewById(R.id.ivClear2)) && sideBySide(projects.findViewById(R.id.etSearch2), projects.findViewById(R.id.ivClear2)));
        assertTrue(clickRow(projects.getWindow().getDecorView(), project));
        assertTrue(idleUntil(() -> form.findViewById(R.id.tvNum) != null));
        tap(form.findViewById(R.id.tvType));
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() instanceof com.cyleto.erp.view.SelectLabelDialog));
        android.app.Dialog types = ShadowDialog.getLatestDialog();
        assertTrue(idleUntil(() -> clickRow(types.getWindow().getDecorView(), "佣金")));
        ShadowLooper.idleMainLooper();
        tap(types.findViewById(R.id.tvConfirm));
        ShadowLooper.idleMainLooper();
        tap(form.findViewById(R.id.tvNum));
        Activity houses = open(nextScreen());
        assertTrue(shows(houses, house));
        assertTrue(clickRow(houses.getWindow().getDecorView(), house));
        assertTrue(idleUntil(houses::isFinishing));
        ((EditText) form.findViewById(R.id.etCommission)).setText("5000");
        // The invoice's part comes below the house, as the user swipes up.
        RecyclerView rows = form.findViewById(R.id.recyclerView);
        assertTrue(idleUntil(() -> {
            rows.scrollBy(0, 200);
            return findText(rows, "增值税普通发票") != null;
        }));
        clickText(form.findViewById(R.id.stlTicketType), "增值税普通发票");
        clickText(form.findViewById(R.id.stlHasOtherMoney), "否");
        ((EditText) form.findViewById(R.id.etTicketTitle)).setText("阳光地产有限公司");
        ((EditText) form.findViewById(R.id.etTaxpayerIdentificationNumber)).setText("91330100MA2AB1234X");
        ShadowLooper.idleMainLooper();
        return form;
    }

    /** Requests an invoice for the project's house through its form (fillInvoiceRequest); returns once it is saved. */
    public static void requestInvoice(String project, String house) throws Exception {
        Activity form = fillInvoiceRequest(project, house);
        tap(form.findViewById(R.id.tvSubmit));
        assertTrue(idleUntil(form::isFinishing));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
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
        assertTrue(clickText(main.getWindow().getDecorView(), "我的审批"));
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
        assertTrue(spansScreen(screen, com.cyleto.erp.view.InputDialog.class));
        // 取消 and the decision stand in one row under the remark box.
        assertEquals("取消", ((TextView) input.findViewById(R.id.tvCancel)).getText().toString());
        assertTrue(above(input.findViewById(R.id.etInput), input.findViewById(R.id.tvCancel)));
        assertTrue(sideBySide(input.findViewById(R.id.tvCancel), input.findViewById(R.id.tvConfirm)));
        ((EditText) input.findViewById(R.id.etInput)).setText(remark);
        tap(input.findViewById(R.id.tvConfirm));
    }

    /** Refuses, with the remark, the step of the row in the 我的审批 list; returns once the deal has gone back to the step given. */
    public static void refuse(BackendServer server, String list, String row, String remark, String backTo) throws Exception {
        decide(list, row, "驳回", remark);
        assertTrue(idleUntil(() -> backTo.equals(dealStep(server))));
    }

    /** The step the second-hand deal waits on (its latest task's), "done" once it has ended, or "" before it starts. */
    public static String dealStep(BackendServer server) {
        for (JsonObject t : server.store().all(backend.RecordStore.TASKS)) {
            if (t.has("varStatus")) {
                return "open".equals(backend.RecordStore.str(t, "status")) ? backend.RecordStore.str(t, "varStatus") : "done";
            }
        }
        return "";
    }

    /** Taps a view of the screen; gives the screen it opens. */
    private static Activity follow(Activity screen, int id) throws Exception {
        tap(screen.findViewById(id));
        ShadowLooper.idleMainLooper();
        return open(nextScreen());
    }

    /** Types each text into the field of the screen its id's name names. */
    private static void type(Activity screen, String[][] fields) {
        type(screen.getWindow().getDecorView(), fields);
    }

    /** Types each text into the field under the view that its id's name names. */
    private static void type(View screen, String[][] fields) {
        for (String[] field : fields) {
            ((EditText) screen.findViewById(screen.getResources().getIdentifier(field[0], "id", screen.getContext().getPackageName()))).setText(field[1]);
        }
    }

    /** Opens 签约管理 and taps the button of my signing's row; gives the screen it opens. */
    public static Activity fromMySigning(String button) throws Exception {
        Activity manager = open(fromWork("签约管理"));
        assertTrue(idleUntil(() -> clickText(manager.getWindow().getDecorView(), button)));
        return open(nextScreen());
    }

    /**
     * Starts 赵先生's viewing of 阳光花园3栋1单元101 and 翠湖苑8栋2单元1202 in the viewing form, confirms it with the code sent to his
     * phone and marks his intention (the viewings jobs).
     */
    public static void viewWithIntention(BackendServer server) throws Exception {
        com.cyleto.erp.activity.NewSendDaikanActivityTest.startViewingOf("阳光花园3栋1单元101", "翠湖苑8栋2单元1202");
        for (String[] step : new String[][]{{"准备带看", "提交成功"}, {"带看完成", "设置完成"}}) {
            Activity viewings = open(fromWork("带看管理"));
            assertTrue(idleUntil(() -> clickRow(viewings.getWindow().getDecorView(), step[0])));
            Activity viewing = open(nextScreen());
            assertTrue(shows(viewing, step[0]));
            if (step[1].equals("提交成功")) {
                Activity send = follow(viewing, R.id.getcode);
                ((EditText) findText(send.getWindow().getDecorView(), "")).setText("13911110001");
                assertTrue(clickText(send.getWindow().getDecorView(), "发送"));
                assertTrue(idleUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast())));
                // The code reaches the customer's phone, read here from what the stand-in sent.
                ((EditText) viewing.findViewById(R.id.checkcode)).setText(backend.RecordStore.str(server.store().all("oa/houseLook").get(0), "sentConfircode"));
            } else {
                tap(viewing.findViewById(R.id.yes));
                ShadowLooper.idleMainLooper();
            }
            tap(viewing.findViewById(R.id.queding));
            assertTrue(idleUntil(() -> step[1].equals(ShadowToast.getTextOfLatestToast())));
        }
    }

    /** Opens 发起签约's form on the viewing viewWithIntention makes. */
    private static Activity signingForm(BackendServer server) throws Exception {
        viewWithIntention(server);
        return follow(open(fromWork("签约管理")), R.id.ivAddSignData);
    }

    /**
     * Takes a second-hand deal through the app's screens, as its agent and approvers (王经理 is both) do, until it waits on
     * the step given: 发起签约 on the viewing of 赵先生 that signingForm makes, each form filled and each
     * approval passed; the negotiation succeeds unless the step given is on the intention money's refund (its form, approvals or receipt),
     * and the deposit's payout leaves 30000 of the intention money held when the step is on refunding that (money_refund).
     * A three-party signing thirdPartyTo started goes on here too.
     */
    public static void dealTo(BackendServer server, String target) throws Exception {
        for (String step = dealStep(server); !step.equals(target); step = dealStep(server)) {
            closeScreens();
            if (step.isEmpty()) {
                Activity form = signingForm(server);
                // A deal headed for a step of the lease's signing, or for its deposit, leases the house.
                boolean lease = target.matches("sh_status_intention_(sign|sign_seccess|again)|sh_status_earnest_sign");
                assertTrue(clickText(form.getWindow().getDecorView(), lease ? "租赁" : "买卖"));
                Activity looks = follow(form, R.id.tvSelectShowLook);
                assertTrue(idleUntil(() -> clickRow(looks.getWindow().getDecorView(), "有意向")));
                assertTrue(idleUntil(looks::isFinishing));
                ((EditText) form.findViewById(R.id.etDocument)).setText("110101199001011237");
                Activity houses = follow(form, R.id.tvSelectHouse);
                assertTrue(idleUntil(() -> clickRow(houses.getWindow().getDecorView(), "阳光花园3栋1单元101")));
                ShadowLooper.idleMainLooper();
                ((EditText) form.findViewById(R.id.etDesirePrice)).setText("3200000");
                pick(form, R.id.tvPayType, lease ? "押一付三" : "银行转账");
                if (!lease) {
                    pick(form, R.id.tvTaxPayType, "各付各税");
                }
                ((EditText) form.findViewById(R.id.etIntentionGold)).setText("50000");
                for (int id : new int[]{R.id.tvStartTime, R.id.tvEndTime, R.id.tvDesireBusinessDate}) {
                    tap(form.findViewById(id));
                    assertTrue(clickInDialog("确定"));
                }
                tap(form.findViewById(R.id.tvSubmit));
            } else if (step.equals("sign_contract_audit") && !server.store().all("oa/shIntention").isEmpty()) {
                Activity manager = open(fromWork("签约管理"));
                assertTrue(idleUntil(() -> clickText(manager.findViewById(R.id.magicIndicator), "签约数据")));
                assertTrue(idleUntil(() -> clickText(manager.getWindow().getDecorView(), "签约审核")));
                Activity review = open(nextScreen());
                // The review turns down a deal headed for what follows its refusal.
                assertTrue(clickText(review.getWindow().getDecorView(), target.matches("sign_contract_agree_no|sh_status_all_intention_again") ? "驳回" : "同意"));
                ((EditText) review.findViewById(R.id.etApplyOther)).setText("合同无误");
                tap(review.findViewById(R.id.tvSubmit));
            } else if (step.equals("sign_contract_agree_yes") && !server.store().all("oa/shIntention").isEmpty()) {
                Activity form = fromMySigning("完成签约信息");
                addPicture(form, 0);
                tap(form.findViewById(R.id.tvNext));
                ShadowLooper.idleMainLooper();
                fillReceipt(form);
                addPicture(form, 1);
                tap(form.findViewById(R.id.tvNext));
            } else if (step.equals("sign_contract_agree_no")) {
                // The signing turned down is set as signed by the customer, from its detail in 签约数据.
                Activity manager = open(fromWork("签约管理"));
                assertTrue(idleUntil(() -> clickText(manager.findViewById(R.id.magicIndicator), "签约数据")));
                android.support.v4.view.ViewPager pager = manager.findViewById(R.id.viewPager);
                View data = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
                assertTrue(idleUntil(() -> clickRow(data, "阳光花园3栋1单元101")));
                Activity detail = open(nextScreen());
                assertTrue(shows(detail, "设置签约"));
                assertTrue(clickText(detail.getWindow().getDecorView(), "设置签约"));
                Activity set = open(nextScreen());
                assertTrue(shows(set, "已签约"));
                assertTrue(clickText(set.findViewById(R.id.stlSignStatus), "已签约"));
                tap(set.findViewById(R.id.tvSubmit));
            } else if (step.matches("sh_status_intention_sign(_seccess)?")) {
                // The lease's agent signs (签署, from the detail) and then fills the intention money it generated: signed, with the
                // contract and the receipt.
                Activity form = fromMySigning(step.endsWith("seccess") ? "填写意向金信息" : "查看详情");
                if (!step.endsWith("seccess")) {
                    assertTrue(shows(form, "签署"));
                    assertTrue(clickText(form.getWindow().getDecorView(), "签署"));
                    form = open(nextScreen());
                }
                TextView payMethod = form.findViewById(R.id.tv_fkfs);
                assertTrue(idleUntil(() -> payMethod.getText().length() > 0));
                assertTrue(clickText(form.getWindow().getDecorView(), "是"));
                addPicture(form, 0);
                addPicture(form, 1);
                tap(form.findViewById(R.id.tv_skyh));
                Activity banks = open(nextScreen());
                assertTrue(shows(banks, "银行：面"));
                assertTrue(clickRow(banks.getWindow().getDecorView(), "银行：面"));
                ShadowLooper.idleMainLooper();
                String[][] receipt = {{"ed_fkje", "50000"}, {"ed_fkr", "李四"}};
                type(form, receipt);
                tap(form.findViewById(R.id.tv_date));
                assertTrue(clickInDialog("确定"));
                tap(form.findViewById(R.id.tv_submit));
            } else if (step.contains("_audit_")) {
                String[][] lists = {{"_receipt", "佣金收款"}, {"_earnest_refund", "定金退款"}, {"_earnest", "定金放款"}, {"_refund", "意向退款"}, {"_brokerage", "佣金收款"}, {"", "意向收款"}};
                String list = lists[0][1];
                for (int i = lists.length - 1; i >= 0; i--) {
                    list = step.contains(lists[i][0]) ? lists[i][1] : list;
                }
                Activity approvals = fromWaitApproval(list);
                assertTrue(idleUntil(() -> clickRow(approvals.getWindow().getDecorView(), "阳光花园3栋1单元101")));
                Activity detail = open(nextScreen());
                assertTrue(shows(detail, "同意"));
                if (!step.matches("sh_status_fin_audit_(earnest|intention_refund|intention_money_refund)")) {
                    approve(detail, "同意", "同意");
                } else {
                    // Finance lends the deposit or pays the refund back: the day and the bank it is paid from.
                    assertTrue(clickText(detail.getWindow().getDecorView(), "同意"));
                    Activity loan = open(nextScreen());
                    tap(loan.findViewById(R.id.tvDate));
                    assertTrue(clickInDialog("确定"));
                    Activity banks = follow(loan, R.id.tvBankName);
                    assertTrue(shows(banks, "银行：面"));
                    assertTrue(clickRow(banks.getWindow().getDecorView(), "银行：面"));
                    ShadowLooper.idleMainLooper();
                    ((EditText) loan.findViewById(R.id.etOther)).setText("已放款");
                    tap(loan.findViewById(R.id.tvSubmit));
                }
            } else if (step.equals("sh_status_intention_money_form")) {
                Activity form = fromMySigning("填写意向退款单");
                fillRefund(form);
                addPicture(form, 0);
                tap(form.findViewById(R.id.tvSubmit));
            } else if (step.equals("sh_status_intention_money_refund_form")) {
                // What the deposit left of the intention money goes back to 李四.
                Activity form = fromMySigning("填写意向金退款单");
                fillRefund(form);
                type(form, new String[][]{{"etBalance", "30000"}, {"etLoanAccount", "30000"}});
                addPicture(form, 0);
                tap(form.findViewById(R.id.tvSubmit));
            } else if (step.equals("sh_status_upload_earnest_receipt")) {
                Activity form = fromMySigning("上传定金收据");
                addPicture(form, 0);
                tap(form.findViewById(R.id.tvSubmit));
            } else if (step.equals("sh_status_owner_refund_form")) {
                // The deposit goes back to the customer on the way to the customer's receipt, else to the company.
                Activity refund = fromMySigning("退定金");
                String to = target.contains("_receipt") ? "退给客户" : "退给公司";
                assertTrue(shows(refund, to));
                assertTrue(clickText(refund.getWindow().getDecorView(), to));
                assertTrue(clickInDialog("确定"));
            } else if (step.equals("sh_status_earnest_refund_form")) {
                fillReturnedDeposit(fromMySigning("填写退回收款单"));
            } else if (step.equals("sh_status_fin_confirm_success")) {
                Activity detail = fromMySigning("查看详情");
                assertTrue(shows(detail, "谈判结果"));
                assertTrue(clickText(detail.getWindow().getDecorView(), "谈判结果"));
                Activity negotiation = open(nextScreen());
                // A deal headed for the intention money's refund fails its negotiation; one headed for the refund of what the deposit left, succeeds.
                String result = target.contains("intention_") && !target.contains("money_refund") ? "谈判失败" : "谈判成功";
                assertTrue(shows(negotiation, result));
                assertTrue(clickText(negotiation.getWindow().getDecorView(), result));
            } else if (step.matches("sh_status_(upload_receipt|uploade_dissolution_contract)")) {
                // 上传收据 and 解约合同 open the step's detail, whose header takes the photo its 提交 sends.
                Activity detail = fromMySigning(step.contains("dissolution") ? "解约合同" : "上传收据");
                assertTrue(shows(detail, "提交"));
                addPicture(detail, 0);
                assertTrue(clickText(detail.getWindow().getDecorView(), "提交"));
            } else if (step.equals("done")) {
                // A deal at 签三方合同 has its three-party contract made on the PC, which opens the contract's step on the deposit.
                JsonObject deposit = server.store().all("oa/shEarnest").get(0);
                assertEquals("sh_status_deal_contract_form", backend.RecordStore.str(server.store().all("oa/shIntention").get(0), "status"));
                seed(server, backend.RecordStore.TASKS, "{startUserId:'5d41402abc4b2a76b9719d911017c592', status:'open', varStatus:'third_contract_form',"
                        + " statusLabel:'发起合同申请', businessType:'3', resource:'oa/shEarnest', businessId:'" + backend.RecordStore.str(deposit, "id") + "',"
                        + " procInsId:'" + backend.RecordStore.procInsId(deposit) + "', sourceName:'阳光花园3栋1单元101'}");
            } else if (step.equals("third_contract_form") && !server.store().all("oa/shIntention").isEmpty()) {
                // The signing's detail offers the contract's dissolution: 解约合同 takes its photo in the step's detail.
                Activity detail = fromMySigning("查看详情");
                assertTrue(shows(detail, "解约合同"));
                assertTrue(clickText(detail.getWindow().getDecorView(), "解约合同"));
                Activity upload = open(nextScreen());
                assertTrue(shows(upload, "提交"));
                addPicture(upload, 0);
                assertTrue(clickText(upload.getWindow().getDecorView(), "提交"));
            } else if (step.equals("sh_status_earnest_sign")) {
                Activity form = fromMySigning("编辑定金");
                String[][] owner = {{"etOwner", "王业主"}, {"etPhone", "13900000001"}, {"etDocument", "110101199003071233"}, {"etSellPrice", "3200000"},
                        {"etFrontMoney", "20000"}};
                type(form, owner);
                pick(form, R.id.tvReceiptType, "银行转账");
                pick(form, R.id.tvTaxType, "各付各税");
                for (int day : new int[]{R.id.tvDesireTransactionData, R.id.tvStartTime, R.id.tvEndTime}) {
                    tap(form.findViewById(day));
                    assertTrue(clickInDialog("确定"));
                }
                frame(form);
                for (int group = 4; group >= 0; group--) {
                    addPicture(form, group);
                }
                tap(form.findViewById(R.id.tvNext));
                assertTrue(idleUntil(() -> "保存并提交".equals(((TextView) form.findViewById(R.id.tvNext)).getText().toString())));
                String[][] payout = {{"etBalance", target.contains("money_refund") ? "30000" : "0"}, {"etLoanOther", "定金放款"}, {"etLoanAccount", "20000"}, {"etReceiptUserName", "王业主"},
                        {"etReceiptBank", "工商银行"}, {"etReceiptBankNum", "6222000011113333"}};
                type(form, payout);
                tap(form.findViewById(R.id.tvLoanDate));
                assertTrue(clickInDialog("确定"));
                pick(form, R.id.tvLoanType, "一次性放款");
                tap(form.findViewById(R.id.tvNext));
            } else if (step.equals("third_contract_form")) {
                // The PC makes the three-party contract (请在PC端上操作): its saveThird, on the signing's task, sends it to its review,
                // with its split: 王经理 closed the deal (成交人, type 5) for each of the three roles.
                JsonObject task = server.store().all(backend.RecordStore.TASKS).get(0);
                StringBuilder split = new StringBuilder();
                for (String role : new String[]{"5001", "5002", "5003"}) {
                    split.append(split.length() == 0 ? "" : ",").append("{\"role\":{\"id\":\"d4c3b2a1f0e9d8c7b6a594837261").append(role).append("\"}, \"type\":\"5\", \"ratio\":\"100\",")
                            .append(" \"user\":{\"id\":\"5d41402abc4b2a76b9719d911017c592\", \"name\":\"王经理\"}, \"officeId\":\"11223344556677889900aabbccddeeff\",")
                            .append(" \"office\":{\"id\":\"11223344556677889900aabbccddeeff\", \"name\":\"新房销售部\"}}");
                }
                java.net.HttpURLConnection pc = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "/m/oa/shDealReport/saveThird").openConnection();
                pc.setRequestProperty("Authorization", server.issueToken("13800000001"));
                pc.setRequestProperty("Content-Type", "application/json");
                pc.setDoOutput(true);
                pc.getOutputStream().write(("{\"id\":\"" + backend.RecordStore.str(task, "businessId") + "\", \"act\":{\"taskId\":\"" + backend.RecordStore.str(task, "id")
                        + "\", \"procInsId\":\"" + backend.RecordStore.procInsId(task) + "\", \"flag\":\"1\"}, \"allocationList\":[" + split + "]}").getBytes(java.nio.charset.StandardCharsets.UTF_8));
                assertEquals(200, pc.getResponseCode());
            } else if (step.matches("third_(contract|allocation)_audit")) {
                // The contract's and the split's reviews open from the deal's chain in 我的审批 (二手流程); a deal headed back to its form is turned down.
                Activity chain = fromWaitApproval("二手流程");
                String row = step.contains("contract") ? "签约部审核三方合同" : "部门经理审核分成信息";
                assertTrue(idleUntil(() -> clickRow(chain.getWindow().getDecorView(), row)));
                if (step.contains("allocation")) {
                    assertTrue(clickInDialog("确定"));
                }
                Activity review = open(nextScreen());
                assertTrue(shows(review, "同意"));
                approve(review, target.equals("third_contract_form_again") ? "驳回" : "同意", "合同无误");
            } else if (step.equals("oa_status_wait_receipt_form")) {
                Activity form = fromMySigning("编辑收佣");
                assertTrue(shows(form, "全部收佣"));
                fillCommission(form);
                tap(form.findViewById(R.id.tvSubmit));
            } else if (step.equals("sh_status_wait_fins_commission_audit")) {
                // Finance confirms the commission received, or not on the way to the receipt's correction.
                Activity approvals = fromWaitApproval("佣金收款");
                assertTrue(idleUntil(() -> clickRow(approvals.getWindow().getDecorView(), "佣金收款确认")));
                Activity detail = open(nextScreen());
                assertTrue(shows(detail, "未收到"));
                approve(detail, target.equals("oa_status_receipt_resubmit") ? "未收到" : "已收到", "佣金已到账");
            } else if (step.equals("sh_status_warrent_form")) {
                // The agent chooses the deal's warrant: a transfer, on a combined mortgage.
                Activity form = fromMySigning("选择权证类型");
                assertTrue(shows(form, "合同编号：HT0000101"));
                Activity types = follow(form, R.id.llWarrantType);
                assertTrue(shows(types, "过户"));
                assertTrue(clickRow(types.getWindow().getDecorView(), "过户"));
                ShadowLooper.idleMainLooper();
                assertTrue(clickText(form.getWindow().getDecorView(), "组合按揭"));
                ShadowLooper.idleMainLooper();
                tap(form.findViewById(R.id.tvSubmit));
            } else if (step.equals("sign_contract_audit")) {
                // A three-party signing's review (签约审核 签三方) sets whether the customer signed.
                Activity manager = open(fromWork("签约管理"));
                assertTrue(idleUntil(() -> clickText(manager.findViewById(R.id.magicIndicator), "签约数据")));
                assertTrue(idleUntil(() -> clickText(manager.getWindow().getDecorView(), "签约审核")));
                Activity review = open(nextScreen());
                assertTrue(clickText(review.findViewById(R.id.stlApplyResult), "同意"));
                assertTrue(clickText(review.findViewById(R.id.stlSignStatus), "已签约"));
                ((EditText) review.findViewById(R.id.etApplyOther)).setText("三方资料齐全");
                tap(review.findViewById(R.id.tvConfirm));
            } else if (step.equals("sign_contract_agree_yes")) {
                Activity form = fromMySigning("完成签约信息");
                ((EditText) form.findViewById(R.id.etContractNum)).setText("HT0000101");
                frame(form);
                addPicture(form, 0);
                tap(form.findViewById(R.id.tvNext));
                assertTrue(idleUntil(() -> clickInDialog("确定")));
            } else {
                throw new AssertionError("no screen takes the deal on from " + step);
            }
            String left = step;
            assertTrue(idleUntil(() -> !left.equals(dealStep(server))));
            ShadowLooper.idleMainLooper();
        }
        closeScreens();
    }

    /** Fills and sends 填写定金退回收款单 (AddReturnDepositActivity): the owner's 20000 came back to the company's bank. */
    public static void fillReturnedDeposit(Activity form) throws Exception {
        fillReceipt(form);
        ((EditText) form.findViewById(R.id.etPayAccount)).setText("20000");
        ((EditText) form.findViewById(R.id.etPayUser)).setText("王业主");
        addPicture(form, 0);
        tap(form.findViewById(R.id.tvSubmit));
    }

    /**
     * Takes a three-party signing (发起签三方, AddSignActivity's second form) through the app's screens as dealTo takes a deal,
     * until it waits on the step given (done: its warrant chosen): 王业主 sells 阳光花园3栋1单元101 to 赵先生, on the viewing signingForm makes as for dealTo;
     * the review agrees; the contract the PC makes (请在PC端上操作) is sent as the PC sends it.
     */
    public static void thirdPartyTo(BackendServer server, String target) throws Exception {
        thirdPartyTo(server, target, false);
    }

    /** As thirdPartyTo, the house leased (租赁) instead of sold: for a year, at 8000 a month, paid 押一付三. */
    public static void thirdPartyTo(BackendServer server, String target, boolean lease) throws Exception {
        if (dealStep(server).isEmpty()) {
            Activity form = signingForm(server);
            assertTrue(clickText(form.findViewById(R.id.stlBusinessType), "发起签三方"));
            // The form opens as the pager has scrolled to it.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            frame(form);
            View third = (View) form.findViewById(R.id.tvNext).getParent().getParent();
            ViewGroup pages = third.findViewById(R.id.viewPager);
            View info = pages.getChildAt(0);
            assertTrue(clickText(info.findViewById(R.id.stlBusinessType), lease ? "租赁" : "买卖"));
            // The empty pickers name what they ask for under their captions.
            assertEquals("请选择带看单", String.valueOf(((TextView) info.findViewById(R.id.tvSelectShowLook)).getHint()));
            assertEquals("请选择签约确认人", String.valueOf(((TextView) info.findViewById(R.id.tvSignConfirmUser)).getHint()));
            tap(info.findViewById(R.id.tvSelectShowLook));
            Activity looks = open(nextScreen());
            assertTrue(idleUntil(() -> shows(looks, "有意向")));
            // The viewing's row names its houses, their areas, the customer's intention and the day of the viewing.
            String day = backend.RecordStore.str(server.store().all("oa/houseLook").get(0), "lookDate");
            assertTrue(texts(looks.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("阳光花园3栋1单元101\n翠湖苑8栋2单元1202", "89㎡\n120㎡", "求购\n求购", day)));
            assertTrue(idleUntil(() -> clickRow(looks.getWindow().getDecorView(), "有意向")));
            assertTrue(idleUntil(looks::isFinishing));
            tap(info.findViewById(R.id.tvSelectHouse));
            Activity houses = open(nextScreen());
            // The viewing's houses are named by their address.
            assertTrue(idleUntil(() -> clickRow(houses.getWindow().getDecorView(), "朝阳路1号")));
            assertTrue(idleUntil(houses::isFinishing));
            String[][] deal = {{"etHouseDocumentNum", "FC0101"}, {lease ? "etRentPrice" : "etDealPrice", lease ? "8000" : "3200000"}, {"etHouseSize", "89"},
                    {"etCommission", "64000"}, {"etDesireCommission", "64000"}};
            type(info, deal);
            tap(info.findViewById(R.id.tvContractSignDate));
            assertTrue(clickInDialog("确定"));
            if (lease) {
                pick(info, R.id.tvPayType, "押一付三");
                pick(info, R.id.tvLeaseCycle, "一年");
                tap(info.findViewById(R.id.tvLeaseEndDate));
                assertTrue(clickInDialog("确定"));
            } else {
                pick(info, R.id.tvPayType, "一次性付款");
                pick(info, R.id.tvTaxPayType, "各付各税");
                assertTrue(clickText(info.findViewById(R.id.stlStaging), "否"));
                assertTrue(clickText(info.findViewById(R.id.stlRedemption), "否"));
            }
            tap(info.findViewById(R.id.tvSignConfirmUser));
            Activity users = open(nextScreen());
            EditText search = users.findViewById(R.id.et);
            search.setText("王经理");
            search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
            assertTrue(idleUntil(() -> clickRow(users.findViewById(R.id.recyclerView), "王经理")));
            ShadowLooper.idleMainLooper();
            tap(third.findViewById(R.id.tvNext));
            ShadowLooper.idleMainLooper();
            View parties = pages.getChildAt(1);
            String[][] owner = {{"etUserName", "王业主"}, {"etUserPhone", "13900000001"}, {"etDocumentNum", "110101199003071233"},
                    {"etIDCardAddress", "北京东城"}, {"etBuyDocumentNum", "110101199001011237"}, {"etBuyIDCardAddress", "北京西城"}, {"etOther", "三方已到场"}};
            type(parties, owner);
            // The photos it asks for (the deed, the customer's and the owner's ID) are the parties' first groups, after the intention form's.
            int offset = 0;
            for (View tile : all(form.getWindow().getDecorView())) {
                offset += tile.getId() == R.id.flAdd && tile.isShown() && !all(parties).contains(tile) ? 1 : 0;
            }
            for (int group = offset + 2; group >= offset; group--) {
                addPicture(form, group);
            }
            tap(third.findViewById(R.id.tvNext));
            assertTrue(idleUntil(() -> !dealStep(server).isEmpty()));
        }
        dealTo(server, target);
    }

    /** Fills 编辑收佣 (AddShProcessCommissionActivity): all collected, the seller's 15000 paid by bank transfer to the company's bank, with its receipt. */
    public static void fillCommission(Activity form) throws Exception {
        assertTrue(clickText(form.getWindow().getDecorView(), "全部收佣"));
        ((EditText) form.findViewById(R.id.etUserName)).setText("钱卖方");
        pick(form, R.id.tvPayType, "银行转账");
        ((EditText) form.findViewById(R.id.etPayAccount)).setText("15000");
        ShadowLooper.idleMainLooper();
        tap(form.findViewById(R.id.tvPayDate));
        assertTrue(clickInDialog("确定"));
        Activity banks = follow(form, R.id.tvBankName);
        assertTrue(shows(banks, "银行：面"));
        assertTrue(clickRow(banks.getWindow().getDecorView(), "银行：面"));
        frame(form);
        addPicture(form, 0);
    }

    /** Fills 填写意向退款单 (AddReturnIntentActivity) but its attachment: the intention money of 50000 goes back to 李四's card. */
    public static void fillRefund(Activity form) throws Exception {
        String[][] refund = {{"etBalance", "50000"}, {"etLoanOther", "退还意向金"}, {"etLoanAccount", "50000"}, {"etLoanType", "银行转账"},
                {"etReceiptUserName", "李四"}, {"etReceiptBankUserName", "李四"}, {"etReceiptBank", "示范银行"}, {"etReceiptBankNum", "6222000033334444"}};
        type(form, refund);
        tap(form.findViewById(R.id.tvLoanDate));
        assertTrue(clickInDialog("确定"));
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

    /** 李经纪 applies for a seal use and to go out through their forms (J65, J62), both waiting for approval; then 王经理 logs in. */
    public static void colleagueAppliesForSealAndGoingOut() throws Exception {
        logIn("13800000002", "123456");
        applyForSeal();
        applyToGoOut("拜访业主");
        logIn("13800000001", "123456");
    }

    /** Applies to go out this morning for the reason typed, with a photo and a file, through 我的申请's 外出申请 list (J62) and its form; gives the list. */
    public static Activity applyToGoOut(String reason) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.cyleto.erp.activity.CommApplyListActivity.class).putExtra("intExtra", 0);
        Activity list = Robolectric.buildActivity(com.cyleto.erp.activity.CommApplyListActivity.class, intent).setup().get();
        assertTrue(clickText(list.getWindow().getDecorView(), "发起"));
        org.robolectric.android.controller.ActivityController<? extends Activity> opened = openForm(nextScreen());
        Activity form = opened.get();
        // The period picker opens once the periods have come.
        assertTrue(idleUntil(() -> {
            tap(form.findViewById(R.id.tvOutForWorkTime));
            return ShadowDialog.getLatestDialog() instanceof com.cyleto.erp.view.SelectLabelDialog && ShadowDialog.getLatestDialog().isShowing();
        }));
        android.app.Dialog periods = ShadowDialog.getLatestDialog();
        assertTrue(idleUntil(() -> clickText(periods.getWindow().getDecorView(), "上午")));
        if (periods.isShowing()) {
            tap(periods.findViewById(R.id.tvConfirm));
        }
        ((EditText) form.findViewById(R.id.etReason)).setText(reason);
        // The period, its start and end stand after their captions, and the reason's count under its box.
        View page = form.getWindow().getDecorView();
        assertEquals(java.util.Arrays.asList("上午", "09:00", "12:00", reason.length() + "/100"),
                java.util.Arrays.asList(after(page, "外出时段"), after(page, "开始时间"), after(page, "结束时间"), after(page, reason)));
        ShadowLooper.idleMainLooper();
        addPicture(form, 0);
        // A file on the phone's storage, through 添加文件 and the file picker's row.
        java.io.File storage = android.os.Environment.getExternalStorageDirectory();
        storage.mkdirs();
        java.nio.file.Files.write(new java.io.File(storage, "拜访记录.txt").toPath(), reason.getBytes("UTF-8"));
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(com.cyleto.erp.Util.PermissionsUtils.readAndWrite);
        assertTrue(clickText(form.getWindow().getDecorView(), "添加文件"));
        Activity files = open(nextScreen());
        assertTrue(shows(files, "拜访记录.txt"));
        assertTrue(clickRow(files.getWindow().getDecorView(), "拜访记录.txt"));
        assertTrue(idleUntil(files::isFinishing));
        tap(form.findViewById(R.id.tvSubmit));
        finished(opened);
        return list;
    }

    /** Applies to resign on 2027-01-31 to go home (回老家发展), through 我的申请's 离职申请 list (J64) and its form. */
    public static void applyToResign() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.cyleto.erp.activity.apply.ApplyListActivity.class).putExtra("typeStr", "离职申请")
                .putExtra("typeUrl", "oa_desert");
        Activity list = Robolectric.buildActivity(com.cyleto.erp.activity.apply.ApplyListActivity.class, intent).setup().get();
        assertTrue(clickText(list.getWindow().getDecorView(), "发起"));
        Activity form = open(nextScreen());
        ((TextView) form.findViewById(R.id.tv_xuanze_date)).setText("2027-01-31");
        ((EditText) form.findViewById(R.id.ed_yuanyin)).setText("回老家发展");
        tap(form.findViewById(R.id.tijiao));
        assertTrue(idleUntil(form::isFinishing));
    }

    /**
     * Two staff leave: 李经纪 resigns through the app and 王经理 agrees, his last working day yesterday; the administrator's records
     * hold a broker hired two years ago, since let go (周经纪). 王经理 is logged in again.
     */
    public static void staffLeave(BackendServer server) throws Exception {
        logIn("13800000002", "123456");
        applyToResign();
        logIn("13800000001", "123456");
        Activity resignation = openRow(fromWaitApproval("离职审批"), "李经纪");
        assertTrue(shows(resignation, "回老家发展"));
        java.time.LocalDate day = java.time.LocalDate.parse(backend.RecordStore.now().substring(0, 10));
        com.cyleto.erp.activity.approve.cfd.ApproveUtils.laskWorkDate.setText(day.minusDays(1).toString());
        approve(resignation, "同意", "同意离职");
        assertTrue(idleUntil(resignation::isFinishing));
        seed(server, "sys/user", "{name:'周经纪',positionName:'经纪人',education:'高中',status:'0',idCard:'110101199801011004',hireDate:'"
                + day.minusYears(2) + " 09:00:00'}");
    }

    /**
     * Applies to stamp a lease contract twice with the contract seal (盖章, 合同签订, 2027-01-04) and a photo (it is refused
     * without one), through 我的申请's 用印申请 list (J65) and its form; gives the list, which the form's result refreshes.
     */
    public static Activity applyForSeal() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.cyleto.erp.activity.apply.ApplyListActivity.class).putExtra("typeStr", "用印申请")
                .putExtra("typeUrl", "oa_stamp").putExtra("URL", "/m/oa/stamp/list");
        Activity list = Robolectric.buildActivity(com.cyleto.erp.activity.apply.ApplyListActivity.class, intent).setup().get();
        assertTrue(clickText(list.getWindow().getDecorView(), "发起"));
        Intent request = nextScreen();
        org.robolectric.android.controller.ActivityController<? extends Activity> opened = openForm(request);
        Activity form = opened.get();
        tap(form.findViewById(R.id.yongzhangusetype));
        pickInLatestDialog("盖章");
        ((EditText) form.findViewById(R.id.apply_textR)).setText("租赁合同");
        tap(form.findViewById(R.id.xuanzyongzhang));
        pickInLatestDialog("合同章");
        tap(form.findViewById(R.id.waidaiwenjian));
        pickInLatestDialog("营业执照原件");
        tap(form.findViewById(R.id.tvUseTo));
        Activity uses = open(nextScreen());
        assertTrue(idleUntil(() -> {
            frame(uses);
            return clickRow(uses.getWindow().getDecorView(), "合同签订");
        }));
        clickText(uses.getWindow().getDecorView(), "确定");
        // The date picker writes the chosen day into the field.
        ((TextView) form.findViewById(R.id.checkTime)).setText("2027-01-04");
        ((EditText) form.findViewById(R.id.yyys)).setText("2");
        ((EditText) form.findViewById(R.id.zsdw)).setText("市房管局");
        ((EditText) form.findViewById(R.id.myys)).setText("3");
        ((EditText) form.findViewById(R.id.mark)).setText("签约用");
        // Each filled value stands after its caption, in the seal detail's words.
        assertEquals(java.util.Arrays.asList("盖章", "合同章", "合同签订", "2027-01-04", "租赁合同", "2", "签约用"), java.util.Arrays.asList(after(form.getWindow().getDecorView(), "用章类型"),
                after(form.getWindow().getDecorView(), "选择用章"), after(form.getWindow().getDecorView(), "用途"), after(form.getWindow().getDecorView(), "用印时间"),
                after(form.getWindow().getDecorView(), "用印文件名称"), after(form.getWindow().getDecorView(), "文件份数"), after(form.getWindow().getDecorView(), "备注")));
        tap(form.findViewById(R.id.submit));
        assertEquals("请添加照片或文件", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        addPicture(form, 0);
        // 提交 follows the photos it asks for.
        assertTrue(above(form.findViewById(R.id.llPicContent), form.findViewById(R.id.submit)));
        Thread.sleep(1100);
        ShadowLooper.idleMainLooper();
        tap(form.findViewById(R.id.submit));
        finished(opened);
        shadowOf(list).receiveResult(request, shadowOf(form).getResultCode(), null);
        return list;
    }

    /**
     * Applies for a personal travel loan of 5000 by bank transfer with a photo (it is refused without one), through
     * 我的申请's 借款申请 list (J67) and its form; gives the list.
     */
    public static Activity applyForLoan() throws Exception {
        return applyForLoan(null);
    }

    /** Applies for the loan applyForLoan() does, for the project named (a 项目 loan) where one is. */
    public static Activity applyForLoan(String project) throws Exception {
        Activity list = myLoans();
        assertTrue(clickText(list.getWindow().getDecorView(), "发起"));
        org.robolectric.android.controller.ActivityController<? extends Activity> opened = openForm(nextScreen());
        Activity form = opened.get();
        // 个人 and 银行转账 come chosen; a personal loan takes a loan type.
        ShadowLooper.idleMainLooper();
        assertEquals("个人", after(form.getWindow().getDecorView(), "借款对象"));
        assertEquals("银行转账", after(form.getWindow().getDecorView(), "借款方式"));
        tap(form.findViewById(R.id.tvLoanType));
        Activity types = open(nextScreen());
        ((EditText) types.findViewById(R.id.etSearch2)).setText("差旅");
        assertTrue(seen(types.findViewById(R.id.ivClear2)) && sideBySide(types.findViewById(R.id.etSearch2), types.findViewById(R.id.ivClear2)));
        assertTrue(idleUntil(() -> {
            frame(types);
            return clickRow(types.getWindow().getDecorView(), "差旅借款");
        }));
        if (project != null) {
            tap(form.findViewById(R.id.tvLoanObj));
            pickInLatestDialog("项目");
            tap(form.findViewById(R.id.tvProject));
            Activity projects = open(nextScreen());
            ((EditText) projects.findViewById(R.id.etSearch2)).setText(project.substring(0, 2));
            assertTrue(seen(projects.findViewById(R.id.ivClear2)) && sideBySide(projects.findViewById(R.id.etSearch2), projects.findViewById(R.id.ivClear2)));
            assertTrue(idleUntil(() -> clickRow(projects.getWindow().getDecorView(), project)));
        }
        ((EditText) form.findViewById(R.id.etMoney)).setText("5000");
        // The date pickers write the chosen days into the fields.
        ((TextView) form.findViewById(R.id.tvTime)).setText("2027-01-04");
        ((TextView) form.findViewById(R.id.tvReturnTime)).setText("2027-02-04");
        ((EditText) form.findViewById(R.id.etReceiptUser)).setText("张三");
        ((EditText) form.findViewById(R.id.etReceiptCard)).setText("6222000011112222");
        ((EditText) form.findViewById(R.id.etReceiptBank)).setText("示范银行");
        ((EditText) form.findViewById(R.id.etOther)).setText("出差杭州");
        ShadowLooper.idleMainLooper();
        tap(form.findViewById(R.id.tvSubmit));
        assertEquals("请上传照片/文件", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        addPicture(form, 0);
        ShadowLooper.idleMainLooper();
        tap(form.findViewById(R.id.tvSubmit));
        finished(opened);
        return list;
    }

    /** Opens 我的申请's 借款申请 list (J67). */
    public static Activity myLoans() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.cyleto.erp.activity.CommApplyListActivity.class).putExtra("intExtra", 4);
        return Robolectric.buildActivity(com.cyleto.erp.activity.CommApplyListActivity.class, intent).setup().get();
    }

    /** Taps the row the list shows; gives the screen it opens. */
    public static Activity openRow(Activity list, String row) throws Exception {
        assertTrue(shows(list, row));
        assertTrue(clickRow(list.getWindow().getDecorView(), row));
        return open(nextScreen());
    }

    /** Opens the entry of 我的审批, taps the row waiting there and decides it with the button and remark; gives the list. */
    public static Activity decide(String entry, String row, String button, String remark) throws Exception {
        Activity list = fromWaitApproval(entry);
        Activity detail = openRow(list, row);
        approve(detail, button, remark);
        assertTrue(idleUntil(detail::isFinishing));
        return list;
    }

    /**
     * Agrees the personal loan waiting in 借款审批 and, as its cashier (the approver, who holds the finance approvals), pays it out
     * at the step it goes on to: the day, a voucher and 招商银行's account; gives the list.
     */
    public static Activity payOutLoan() throws Exception {
        Activity list = decide("借款审批", "个人借款", "同意", "同意借款");
        assertTrue(clickRow(list.getWindow().getDecorView(), "个人借款"));
        Activity detail = open(nextScreen());
        assertTrue(shows(detail, "5000"));
        tap(detail.findViewById(R.id.tvAgree));
        Activity payout = open(nextScreen());
        tap(payout.findViewById(R.id.tvLoanTime));
        assertTrue(clickInDialog("确定"));
        ShadowLooper.idleMainLooper();
        addPicture(payout, 0);
        tap(payout.findViewById(R.id.tvLoanBank));
        Activity banks = open(nextScreen());
        assertTrue(shows(banks, "招商银行"));
        assertTrue(clickRow(banks.getWindow().getDecorView(), "招商银行"));
        ShadowLooper.idleMainLooper();
        assertEquals("招商银行", after(payout.getWindow().getDecorView(), "放款银行："));
        ((EditText) payout.findViewById(R.id.etOther)).setText("已放款");
        tap(payout.findViewById(R.id.tvSubmit));
        assertTrue(idleUntil(payout::isFinishing));
        return list;
    }

    /**
     * A colleague's (李经纪's) payout bill for 远景分销 of the money, made on the PC with its invoices of that total, agreed by 王经理 in
     * 我的审批, which sends it on to the cashier's step; gives the list where he (holding the finance approvals) then finds it as its cashier.
     */
    public static Activity agreedBill(BackendServer server, String money) throws Exception {
        JsonObject applicant = server.store().get("sys/user", "7d793037a0760186574b0282f2f435e7");
        JsonObject bill = server.store().save("om/distributorBills", new JsonParser().parse("{distributorName:'远景分销',putOutMoney:'" + money + "',"
                + "distributorBillsRegister:{totalAmount:'" + money + "',receiptDetailList:[]},applyDate:'2026-12-12 09:00:00'}").getAsJsonObject(), "7d793037a0760186574b0282f2f435e7");
        server.store().openTask("om/distributorBills", bill, applicant);
        logIn("13800000001", "123456");
        decide("分销放款", "远景分销", "同意", "同意放款");
        assertEquals("oa_cashier_approver", backend.RecordStore.str(bill, "status"));
        Activity list = fromWaitApproval("分销放款");
        assertTrue(shows(list, "远景分销"));
        return list;
    }

    /** Fills a distributor bill's payout form (ApproveCashPayMoneyActivity): 招商银行's account, the day and a voucher. */
    public static void fillPayout(Activity payout) throws Exception {
        tap(payout.findViewById(R.id.bank));
        Activity banks = open(nextScreen());
        assertTrue(shows(banks, "招商银行"));
        assertTrue(clickRow(banks.getWindow().getDecorView(), "招商银行"));
        ShadowLooper.idleMainLooper();
        tap(payout.findViewById(R.id.outtime));
        assertTrue(clickInDialog("确定"));
        ShadowLooper.idleMainLooper();
        addPicture(payout, 0);
    }

    /** Applies to transfer the money from the company's ICBC account to 李四's card at the bank, through 我的申请's 资金调拨 list (J69) and its form; gives the list. */
    public static Activity applyForTransfer(String money, String bank) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.cyleto.erp.activity.CommApplyListActivity.class).putExtra("intExtra", 6);
        Activity list = Robolectric.buildActivity(com.cyleto.erp.activity.CommApplyListActivity.class, intent).setup().get();
        assertTrue(clickText(list.getWindow().getDecorView(), "发起"));
        org.robolectric.android.controller.ActivityController<? extends Activity> opened = openForm(nextScreen());
        Activity form = opened.get();
        fillTransfer(form, money, "李四", bank, "6217000011112222", "海淀支行");
        tap(form.findViewById(R.id.tvSubmit));
        finished(opened);
        return list;
    }

    /** Types the transfer's amount, picks the company's ICBC account to pay from and types the receiving account. */
    public static void fillTransfer(Activity form, String money, String user, String bank, String card, String branch) throws Exception {
        ((EditText) form.findViewById(R.id.etMoney)).setText(money);
        tap(form.findViewById(R.id.tvOutBank));
        Activity banks = open(nextScreen());
        assertTrue(shows(banks, "中国工商银行"));
        assertTrue(clickRow(banks.getWindow().getDecorView(), "中国工商银行"));
        assertTrue(idleUntil(banks::isFinishing));
        ((EditText) form.findViewById(R.id.etInBankUser)).setText(user);
        ((EditText) form.findViewById(R.id.etInBank)).setText(bank);
        ((EditText) form.findViewById(R.id.etInBankNum)).setText(card);
        ((EditText) form.findViewById(R.id.etInBankAddress)).setText(branch);
    }

    /** Picks the label in the list dialog shown last and confirms it where the dialog asks to. */
    public static void pickInLatestDialog(String label) throws Exception {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(idleUntil(() -> clickRow(dialog.getWindow().getDecorView(), label)));
        if (dialog.isShowing() && dialog.findViewById(R.id.tvConfirm) != null) {
            tap(dialog.findViewById(R.id.tvConfirm));
        }
    }

    /** Adds a new-house customer of the given name and phone through the customer list's form (a lady, come by phone), as the user does. */
    public static void addSaleCustomer(String name, String phone) throws Exception {
        addSaleCustomer(name, phone, null);
    }

    /** Adds the customer as addSaleCustomer(name, phone) does; with a project, she visited it today (where the company asks for the visit). */
    public static void addSaleCustomer(String name, String phone, String project) throws Exception {
        Activity list = Robolectric.buildActivity(com.cyleto.erp.activity.cusmtor.newcustomer.CustomerListActivity.class).setup().get();
        tap(list.findViewById(R.id.zhuangtaiLi));
        ShadowLooper.idleMainLooper();
        assertTrue(idleUntil(() -> clickText(list.findViewById(R.id.tiaojianlist), "一手客户")));
        ShadowLooper.idleMainLooper();
        tap(list.findViewById(R.id.fenzu));
        Activity form = open(nextScreen());
        assertTrue(idleUntil(() -> findText(form.findViewById(R.id.stlHasTally), "不符合") != null));
        ((EditText) form.findViewById(R.id.etCustomerName)).setText(name);
        tap(form.findViewById(R.id.tvGirl));
        ShadowLooper.idleMainLooper();
        tap(form.findViewById(R.id.tvCustomerFrom));
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() instanceof com.cyleto.erp.view.SelectLabelDialog));
        android.app.Dialog sources = ShadowDialog.getLatestDialog();
        assertTrue(idleUntil(() -> clickText(sources.getWindow().getDecorView(), "来电")));
        ShadowLooper.idleMainLooper();
        if (sources.isShowing()) {
            tap(sources.findViewById(R.id.tvConfirm));
        }
        assertTrue(clickText(form.findViewById(R.id.stlHasTally), "不符合"));
        ((EditText) form.findViewById(R.id.etPhone)).setText(phone);
        // The number's city, where it has one, fills 来自城市 before 确定, as the user sees it: the lookup is answered first.
        idleUntil(() -> true);
        if (project != null) {
            tap(form.findViewById(R.id.tvProjectName));
            Activity projects = open(nextScreen());
            assertTrue(shows(projects, project));
            assertTrue(clickRow(projects.getWindow().getDecorView(), project));
            assertTrue(idleUntil(projects::isFinishing));
            ShadowLooper.idleMainLooper();
            tap(form.findViewById(R.id.tvAccessDate));
            ShadowLooper.idleMainLooper();
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select));
            ShadowLooper.idleMainLooper();
        }
        tap(form.findViewById(R.id.tvConfirm));
        assertTrue(idleUntil(form::isFinishing));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /**
     * Adds a second-hand customer of the given name, phone and source (门店, 网络) through the customer list's form (a man, 求购,
     * not qualified to buy), as the user does; gives the list, once the form is back.
     */
    public static Activity addShCustomer(String name, String phone, String source) throws Exception {
        Activity list = Robolectric.buildActivity(com.cyleto.erp.activity.cusmtor.newcustomer.CustomerListActivity.class).setup().get();
        tap(list.findViewById(R.id.fenzu));
        Intent request = nextScreen();
        Activity form = open(request);
        fillShCustomer(form, name, phone, source);
        tap(form.findViewById(R.id.done));
        assertTrue(idleUntil(form::isFinishing));
        shadowOf(list).receiveResult(request, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return list;
    }

    /** Fills the second-hand customer form with the name, phone and source (门店, 网络) of a man who asks to buy (求购), not qualified to buy. */
    public static void fillShCustomer(Activity form, String name, String phone, String source) throws Exception {
        ((EditText) form.findViewById(R.id.lianxidianhua1)).setText(phone);
        ((EditText) form.findViewById(R.id.name)).setText(name);
        tap(form.findViewById(R.id.tvBoy));
        for (String[] choice : new String[][]{{source, "llCustomerFrom"}, {"求购", "llZuBuy"}}) {
            tap(form.findViewById(form.getResources().getIdentifier(choice[1], "id", form.getPackageName())));
            assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() instanceof com.cyleto.erp.view.SelectLabelDialog && ShadowDialog.getLatestDialog().isShowing()));
            android.app.Dialog labels = ShadowDialog.getLatestDialog();
            assertTrue(idleUntil(() -> clickText(labels.getWindow().getDecorView(), choice[0])));
            ShadowLooper.idleMainLooper();
            if (labels.isShowing()) {
                tap(labels.findViewById(R.id.tvConfirm));
            }
            ShadowLooper.idleMainLooper();
        }
        tap(form.findViewById(R.id.tvBuy));
        tap(form.findViewById(R.id.tvbufuhe));
    }

    /** Taps a field and picks the label in the label dialog it opens, confirming a dialog that takes several. */
    private static void pickIn(View field, String label) throws Exception {
        ShadowLooper.idleMainLooper();
        tap(field);
        assertTrue(idleUntil(() -> clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label)));
        ShadowLooper.idleMainLooper();
        if (ShadowDialog.getLatestDialog().isShowing()) {
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        }
        assertTrue(label + ((android.widget.TextView) field).getText(), idleUntil(() -> ((android.widget.TextView) field).getText().toString().contains(label)));
    }

    /** Adds an internet customer of the name (a man) with a 求购 demand through the 网络运营 list's 添加 form. */
    public static void addInternetCustomer(Activity list, String name) throws Exception {
        addInternetCustomer(list, name, "求购");
    }

    /** The same, its need and demand of the kind given: 求购 or 求租. */
    public static void addInternetCustomer(Activity list, String name, String kind) throws Exception {
        tap(list.findViewById(R.id.ivAdd));
        Activity form = open(nextScreen());
        assertTrue(idleUntil(() -> clickText(form.findViewById(R.id.stlNeedType), kind)));
        ((EditText) form.findViewById(R.id.etCustomerName)).setText(name);
        ((EditText) form.findViewById(R.id.etPhone)).setText("13900000077");
        tap(form.findViewById(R.id.tvBoy));
        // 男 and 女 stand in one row, the picked one in its own colour.
        assertTrue(sideBySide(form.findViewById(R.id.tvBoy), form.findViewById(R.id.tvGirl)));
        org.junit.Assert.assertNotEquals(((TextView) form.findViewById(R.id.tvBoy)).getCurrentTextColor(), ((TextView) form.findViewById(R.id.tvGirl)).getCurrentTextColor());
        pickIn(form.findViewById(R.id.tvCustomerFrom), "网络运营");
        assertTrue(clickText(form.findViewById(R.id.stlHasTally), "不符合"));
        assertTrue(clickText(form.findViewById(R.id.stlCustomerType), "A"));
        ShadowLooper.idleMainLooper();
        tap(form.findViewById(R.id.tvConfirm));
        assertEquals("至少添加一条需求", ShadowToast.getTextOfLatestToast());

        ShadowLooper.idleMainLooper();
        tap(form.findViewById(R.id.tvAddCustomerNeed));
        Activity demands = open(nextScreen());
        assertTrue(idleUntil(() -> clickText(demands.findViewById(R.id.stlBusinessType), kind)));
        assertTrue(clickText(demands.findViewById(R.id.stlBusinessLimit), "三个月内"));
        // The first five fields, then the buying two or the renting three.
        int[] fields = {R.id.tvHouseType, R.id.tvDesireArea, R.id.tvDesireHouseNum, R.id.tvDesireHouseSize, R.id.tvUserTo, R.id.tvBuyPrice, R.id.tvPayType,
                R.id.tvRentPrice, R.id.tvRentType, R.id.tvLeaseCycle};
        String[] labels = {"住宅", "城东", "两室", "50-90㎡", "自住", "200-500万", "按揭贷款", "3000元以下", "押一付一", "一年"};
        for (int f = 0; f < fields.length; f++) {
            if (f < 5 || f >= 7 == "求租".equals(kind)) {
                pickIn(demands.findViewById(fields[f]), labels[f]);
            }
        }
        ShadowLooper.idleMainLooper();
        tap(demands.findViewById(R.id.tvConfirm));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        tap(form.findViewById(R.id.tvConfirm));
        assertTrue(idleUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(form.isFinishing());
    }

    /**
     * Adds a distributor of the name through 分销管理 → 新增 (合作中, 未签约) as the user's draft, its address the first place
     * the map finds for the words given (none when null); gives its id.
     */
    public static String addDistributor(BackendServer server, String name, String place) throws Exception {
        Activity add = com.cyleto.erp.activity.NewAddDistributorActivityTest.openAdd(new Activity[1]);
        com.cyleto.erp.activity.NewAddDistributorActivityTest.fill(add, name);
        if (place != null) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(com.cyleto.erp.Util.PermissionsUtils.location);
            shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE))
                    .setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
            ShadowLooper.idleMainLooper();
            tap(add.findViewById(R.id.tvDistributorCompanyAddress));
            Activity map = open(nextScreen());
            EditText search = map.findViewById(R.id.etSearch);
            search.setText(place);
            search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
            assertTrue(idleUntil(() -> clickRow(map.findViewById(R.id.recyclerView), place)));
        }
        ShadowLooper.idleMainLooper();
        tap(add.findViewById(R.id.tv2));
        assertTrue(idleUntil(add::isFinishing));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return backend.RecordStore.str(server.store().all("oa/distributor").get(0), "id");
    }

    /**
     * Whether a user sees the view: shown with a width and a height, scrolled into view by its scrolling
     * parents, and its centre in the part of the screen that its parents leave uncovered.
     */
    public static boolean seen(View view) {
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        return onFirstScreen(view);
    }

    /** Whether a user sees the view as the screen opens, before any scrolling: shown with a size, its centre on the screen and uncovered. */
    public static boolean onFirstScreen(View view) {
        frame(view.getRootView());
        android.graphics.Rect shown = new android.graphics.Rect();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(shown)
                && shown.contains(at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
    }

    /** Taps the search icon at the right of the screen's title bar, as a user opens its search panel; gives the panel. */
    public static View openSearch(Activity screen) {
        com.cyleto.erp.view.TitleView title = screen.findViewById(R.id.titleView);
        View icon = null;
        for (View view : all(title)) {
            if (view instanceof android.widget.ImageView && view != title.getIvLeft() && view.isShown() && view.hasOnClickListeners()) {
                icon = view;
            }
        }
        tap(icon);
        return screen.findViewById(R.id.llSearchContent);
    }

    /** Opens the screen's search panel from its title, types the words and runs the keyboard's search. */
    public static void search(Activity screen, String words) {
        openSearch(screen);
        EditText box = screen.findViewById(R.id.etSearch);
        box.setText(words);
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
    }

    /** Whether the views stand each right under the one before, with no band between them, and the last reaches the screen's foot. */
    public static boolean stacked(View... views) {
        frame(views[0].getRootView());
        int[] at = new int[2];
        int bottom = -1;
        for (View view : views) {
            view.getLocationInWindow(at);
            if (!view.isShown() || bottom >= 0 && at[1] != bottom) {
                return false;
            }
            bottom = at[1] + view.getHeight();
        }
        android.graphics.Rect content = new android.graphics.Rect();
        views[0].getRootView().findViewById(android.R.id.content).getGlobalVisibleRect(content);
        return bottom == content.bottom;
    }

    /** Whether the screen's back, with a size a finger can tap, and the other views of its title bar stand side by side in one row on the first screen. */
    public static boolean titleBar(Activity screen, int... ids) {
        boolean bar = onFirstScreen(screen.findViewById(R.id.back));
        for (int i = 0; i < ids.length; i++) {
            bar &= sideBySide(screen.findViewById(i == 0 ? R.id.back : ids[i - 1]), screen.findViewById(ids[i]));
        }
        return bar;
    }

    /** Types the words into a search box and tells whether the box, its clear icon and 取消 (where its row has one) then stand side by side in one line. */
    public static boolean typedInOneLine(EditText box, String words) {
        box.setText(words);
        frame(box.getRootView());
        View row = (View) box.getParent();
        View cancel = row.findViewById(R.id.tvCancel);
        return sideBySide(box, row.findViewById(R.id.ivClear)) && (cancel == null || sideBySide(row.findViewById(R.id.ivClear), cancel));
    }

    /** Whether the two views stand side by side in one row, the first on the left, as the controls of a bar. */
    public static boolean sideBySide(View left, View right) {
        int[] a = new int[2];
        int[] b = new int[2];
        left.getLocationInWindow(a);
        right.getLocationInWindow(b);
        return left.isShown() && right.isShown() && a[0] + left.getWidth() <= b[0]
                && a[1] < b[1] + right.getHeight() && b[1] < a[1] + left.getHeight();
    }

    /** Whether the two words under a filter drawer's panel stand side by side, the first on the left, in a row at the screen's foot. */
    public static boolean atFoot(View panel, String left, String right) {
        return sideBySide(findText(panel, left), findText(panel, right)) && stacked(findText(panel, left));
    }

    /**
     * Whether the words of the text view stand out from the colour behind them by 3 to 1 at least: its
     * text colour and the colours its spans give, against the first background colour (a picture's middle
     * pixel) of the view or a parent (the window's white where none paints one).
     */
    public static boolean readable(TextView view) {
        int behind = android.graphics.Color.WHITE;
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getBackground() instanceof android.graphics.drawable.ColorDrawable
                    && android.graphics.Color.alpha(((android.graphics.drawable.ColorDrawable) v.getBackground()).getColor()) > 0) {
                behind = ((android.graphics.drawable.ColorDrawable) v.getBackground()).getColor();
                break;
            }
            if (v.getBackground() instanceof android.graphics.drawable.BitmapDrawable) {
                android.graphics.Bitmap tile = ((android.graphics.drawable.BitmapDrawable) v.getBackground()).getBitmap();
                behind = android.support.v4.graphics.ColorUtils.compositeColors(tile.getPixel(tile.getWidth() / 2, tile.getHeight() / 2), behind);
                break;
            }
        }
        List<Integer> colours = new ArrayList<>();
        colours.add(view.getCurrentTextColor());
        if (view.getText() instanceof android.text.Spanned) {
            android.text.Spanned text = (android.text.Spanned) view.getText();
            for (android.text.style.ForegroundColorSpan span : text.getSpans(0, text.length(), android.text.style.ForegroundColorSpan.class)) {
                colours.add(span.getForegroundColor());
            }
        }
        for (int colour : colours) {
            double a = luminance(colour), b = luminance(behind);
            if ((Math.max(a, b) + 0.05) / (Math.min(a, b) + 0.05) < 3) {
                return false;
            }
        }
        return true;
    }

    private static double luminance(int colour) {
        double[] rgb = {android.graphics.Color.red(colour), android.graphics.Color.green(colour), android.graphics.Color.blue(colour)};
        for (int i = 0; i < 3; i++) {
            rgb[i] /= 255;
            rgb[i] = rgb[i] <= 0.03928 ? rgb[i] / 12.92 : Math.pow((rgb[i] + 0.055) / 1.055, 2.4);
        }
        return 0.2126 * rgb[0] + 0.7152 * rgb[1] + 0.0722 * rgb[2];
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
