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
        closeScreens();
        // A bound click turns clicks off until the looper runs again; a test that ends right after
        // one leaves them off for the next test, as a new process would not.
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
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
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return open(nextScreen());
    }

    /** Types each text into the field of the screen its id's name names. */
    private static void type(Activity screen, String[][] fields) {
        for (String[] field : fields) {
            ((EditText) screen.findViewById(screen.getResources().getIdentifier(field[0], "id", screen.getPackageName()))).setText(field[1]);
        }
    }

    /** Opens 签约管理 and taps the button of my signing's row; gives the screen it opens. */
    private static Activity fromMySigning(String button) throws Exception {
        Activity manager = open(fromWork("签约管理"));
        assertTrue(idleUntil(() -> clickText(manager.getWindow().getDecorView(), button)));
        return open(nextScreen());
    }

    /**
     * Takes a second-hand deal through the app's screens, as its agent and approvers (王经理 is both) do, until it waits on
     * the step given: 发起签约 on a viewing of 李四 (seeded, as the viewings job makes it), each form filled and each
     * approval passed; the negotiation succeeds unless the step given is the intention money's refund form.
     */
    public static void dealTo(BackendServer server, String target) throws Exception {
        for (String step = dealStep(server); !step.equals(target); step = dealStep(server)) {
            closeScreens();
            if (step.isEmpty()) {
                seed(server, "oa/houseLook", "{sn:'DK001', shCustomerName:'李四', customerPhone:'13900000009', lookStatus:'2', lookStatusLabel:'已带看',"
                        + " lookDate:'2026-12-01', shCustomer:{id:'c1', name:'李四', idNumber:'110101199001011237'},"
                        + " intentionList:[{house:{id:'2c3d4e5f60718293a4b5c6d7e8f90123', sourceName:'阳光花园3栋1单元101', sn:'SH0001', acreage:'89'}}]}");
                Activity form = follow(open(fromWork("签约管理")), R.id.ivAddSignData);
                assertTrue(clickText(form.getWindow().getDecorView(), "买卖"));
                Activity looks = follow(form, R.id.tvSelectShowLook);
                assertTrue(idleUntil(() -> clickRow(looks.getWindow().getDecorView(), "已带看")));
                assertTrue(idleUntil(looks::isFinishing));
                Activity houses = follow(form, R.id.tvSelectHouse);
                assertTrue(idleUntil(() -> clickRow(houses.getWindow().getDecorView(), "阳光花园3栋1单元101")));
                ShadowLooper.idleMainLooper();
                ((EditText) form.findViewById(R.id.etDesirePrice)).setText("3200000");
                pick(form, R.id.tvPayType, "银行转账");
                pick(form, R.id.tvTaxPayType, "各付各税");
                ((EditText) form.findViewById(R.id.etIntentionGold)).setText("50000");
                for (int id : new int[]{R.id.tvStartTime, R.id.tvEndTime, R.id.tvDesireBusinessDate}) {
                    form.findViewById(id).performClick();
                    assertTrue(clickInDialog("确定"));
                }
                form.findViewById(R.id.tvSubmit).performClick();
            } else if (step.equals("sign_contract_audit")) {
                Activity manager = open(fromWork("签约管理"));
                assertTrue(idleUntil(() -> clickText(manager.findViewById(R.id.magicIndicator), "签约数据")));
                assertTrue(idleUntil(() -> clickText(manager.getWindow().getDecorView(), "签约审核")));
                Activity review = open(nextScreen());
                assertTrue(clickText(review.getWindow().getDecorView(), "同意"));
                ((EditText) review.findViewById(R.id.etApplyOther)).setText("合同无误");
                review.findViewById(R.id.tvSubmit).performClick();
            } else if (step.equals("sign_contract_agree_yes")) {
                Activity form = fromMySigning("完成签约信息");
                addPicture(form, 0);
                form.findViewById(R.id.tvNext).performClick();
                ShadowLooper.idleMainLooper();
                fillReceipt(form);
                addPicture(form, 1);
                form.findViewById(R.id.tvNext).performClick();
            } else if (step.contains("_audit_")) {
                String[][] lists = {{"_earnest_refund", "定金退款"}, {"_earnest", "定金放款"}, {"_refund", "意向退款"}, {"", "意向收款"}};
                String list = lists[0][1];
                for (int i = lists.length - 1; i >= 0; i--) {
                    list = step.contains(lists[i][0]) ? lists[i][1] : list;
                }
                Activity approvals = fromWaitApproval(list);
                assertTrue(idleUntil(() -> clickRow(approvals.getWindow().getDecorView(), "阳光花园3栋1单元101")));
                Activity detail = open(nextScreen());
                assertTrue(shows(detail, "同意"));
                if (!step.startsWith("sh_status_fin_audit_earnest")) {
                    approve(detail, "同意", "同意");
                } else {
                    // Finance lends the deposit: the day and the bank it is paid from.
                    assertTrue(clickText(detail.getWindow().getDecorView(), "同意"));
                    Activity loan = open(nextScreen());
                    loan.findViewById(R.id.tvDate).performClick();
                    assertTrue(clickInDialog("确定"));
                    Activity banks = follow(loan, R.id.tvBankName);
                    assertTrue(shows(banks, "银行：面"));
                    assertTrue(clickRow(banks.getWindow().getDecorView(), "银行：面"));
                    ShadowLooper.idleMainLooper();
                    ((EditText) loan.findViewById(R.id.etOther)).setText("已放款");
                    loan.findViewById(R.id.tvSubmit).performClick();
                }
            } else if (step.equals("sh_status_upload_earnest_receipt")) {
                Activity form = fromMySigning("上传定金收据");
                pickImage(form, form.getWindow().getDecorView());
                form.findViewById(R.id.tvSubmit).performClick();
            } else if (step.equals("sh_status_fin_confirm_success")) {
                Activity detail = fromMySigning("查看详情");
                assertTrue(shows(detail, "谈判结果"));
                assertTrue(clickText(detail.getWindow().getDecorView(), "谈判结果"));
                Activity negotiation = open(nextScreen());
                // A deal headed for the intention money's refund fails its negotiation.
                String result = target.contains("intention_money") ? "谈判失败" : "谈判成功";
                assertTrue(shows(negotiation, result));
                assertTrue(clickText(negotiation.getWindow().getDecorView(), result));
            } else if (step.equals("sh_status_earnest_sign")) {
                Activity form = fromMySigning("编辑定金");
                String[][] owner = {{"etOwner", "王业主"}, {"etPhone", "13900000001"}, {"etDocument", "110101199003071233"}, {"etSellPrice", "3200000"},
                        {"etFrontMoney", "20000"}};
                type(form, owner);
                pick(form, R.id.tvReceiptType, "银行转账");
                pick(form, R.id.tvTaxType, "各付各税");
                for (int day : new int[]{R.id.tvDesireTransactionData, R.id.tvStartTime, R.id.tvEndTime}) {
                    form.findViewById(day).performClick();
                    assertTrue(clickInDialog("确定"));
                }
                frame(form);
                for (int group = 4; group >= 0; group--) {
                    addPicture(form, group);
                }
                form.findViewById(R.id.tvNext).performClick();
                assertTrue(idleUntil(() -> "保存并提交".equals(((TextView) form.findViewById(R.id.tvNext)).getText().toString())));
                String[][] payout = {{"etBalance", "0"}, {"etLoanOther", "定金放款"}, {"etLoanAccount", "20000"}, {"etReceiptUserName", "王业主"},
                        {"etReceiptBank", "工商银行"}, {"etReceiptBankNum", "6222000011113333"}};
                type(form, payout);
                form.findViewById(R.id.tvLoanDate).performClick();
                assertTrue(clickInDialog("确定"));
                pick(form, R.id.tvLoanType, "一次性放款");
                form.findViewById(R.id.tvNext).performClick();
            } else {
                throw new AssertionError("no screen takes the deal on from " + step);
            }
            String left = step;
            assertTrue(idleUntil(() -> !left.equals(dealStep(server))));
            ShadowLooper.idleMainLooper();
        }
        closeScreens();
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
