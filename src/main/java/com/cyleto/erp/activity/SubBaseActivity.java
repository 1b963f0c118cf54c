/*
 * Base screen for the app's activities: onCreate runs the subclass hooks in a fixed order
 * (onLayoutBefore, content view, ButterKnife binding, onLayoutAfter), and each lifecycle step is
 * then replayed to the callbacks list. It implements the API callback interface, so a request
 * start shows a shared loading dialog and success or failure hides it, unless the subclass
 * switches that off with toggleHasShowLoadDialog. The one loadDialog instance is created lazily,
 * reused with new tip text, and closed in onDestroy, after which isDestroyed blocks further show
 * and hide calls. It also tints or makes transparent the status and navigation bars, with separate
 * paths for Lollipop and KitKat, and offers a one-second double-click check.
 */
package com.cyleto.erp.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.ColorInt;
import android.support.annotation.LayoutRes;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.Util.DialogUtils;
import com.cyleto.erp.Util.StatusBarUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.dao.ApiCallBack;
import com.cyleto.erp.dao.BusinessResponse;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 继承自BaseActivity, 统一处理自己的需求
 */
public abstract class SubBaseActivity extends BaseActivity implements BusinessResponse, ApiCallBack {
    /**
     * Set to this at the very start of onCreate, before super.onCreate, so helpers such as
     * showLoading and setStatusBar can use it from then on.
     */
    protected SubBaseActivity _activity;
    /**
     * Filled in onCreate right after super.onCreate, so it is usable from onLayoutBefore onward.
     */
    protected FragmentManager fm;
    /**
     * Gates the automatic loading dialog in onApiStart, onApiSuccess and onApiFailure; onCreate
     * sets it back to true.
     */
    private boolean hasShowLoadDialog = true;
    private Unbinder unbinder;
    /**
     * Return -1 to skip setContentView; the ButterKnife bind still runs on the window's decor
     * view.
     */
    protected abstract @LayoutRes
    int onLayoutId();

    /**
     * Runs before setContentView, which makes it the place to read intent extras and set up
     * objects that onLayoutAfter will use.
     */
    protected void onLayoutBefore(){

    }

    /**
     * Each callback receives this activity's lifecycle events in the same order as the matching
     * overridden methods below.
     */
    private ArrayList<Application.ActivityLifecycleCallbacks> callbacks = new ArrayList<>();
    /**
     * Called once from onCreate with the callbacks field, before the layout is set; an override
     * adds entries to the passed list to have them receive every later lifecycle event, including
     * onActivityCreated.
     */
    public void addActivityCallBacks(ArrayList<Application.ActivityLifecycleCallbacks> callbacks){

    }

    protected void onLayoutAfter(){

    }

    /**
     * Overrides must call super, because the layout, the binding and unbinder are all created here
     * and onDestroy relies on unbinder.
     */
    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        _activity=this;
        super.onCreate(savedInstanceState);
        fm = getSupportFragmentManager();
        onLayoutBefore();
        hasShowLoadDialog = true;
        addActivityCallBacks(callbacks);
        // onLayoutId is called twice, once for the check and once for the value, so it should
        // return the same id each time.
        if (onLayoutId() != -1)
            setContentView(onLayoutId());
        unbinder = ButterKnife.bind(this);
        onLayoutAfter();
        for (Application.ActivityLifecycleCallbacks callback:callbacks) {
            callback.onActivityCreated(this, savedInstanceState);
        }
    }

    @Override
    public void setStatusBar(int color) {
        // Switches to light status-bar mode through StatusBarUtil on _activity.
        StatusBarUtil.setLightMode(_activity);
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (Application.ActivityLifecycleCallbacks callback:callbacks) {
            callback.onActivityStarted(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (Application.ActivityLifecycleCallbacks callback:callbacks) {
            callback.onActivityResumed(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (Application.ActivityLifecycleCallbacks callback:callbacks) {
            callback.onActivityPaused(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (Application.ActivityLifecycleCallbacks callback:callbacks) {
            callback.onActivityStopped(this);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        for (Application.ActivityLifecycleCallbacks callback:callbacks) {
            callback.onActivitySaveInstanceState(this,outState);
        }
    }

    @CallSuper
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing the dialog here keeps it from outliving the window; hideLoading does nothing
        // once isDestroyed is set below.
        if (loadDialog != null)
            DialogUtils.closeDialog(loadDialog);
        // unbind may run only once; a second call on a ButterKnife Unbinder throws
        // IllegalStateException.
        unbinder.unbind();
        isDestroyed=true;
        for (Application.ActivityLifecycleCallbacks callback:callbacks) {
            callback.onActivityDestroyed(this);
        }
    }

    @Override
    public void onClick(View v) {

    }

    public String getIntentStr(String bundleKey) {
        // Returns null if the extra is missing.
        return getIntent().getStringExtra(bundleKey);
    }

    public int getIntentInt(String bundleKey) {
        // A missing extra reads as -1, which cannot be told apart from a stored -1.
        return getIntent().getIntExtra(bundleKey, -1);
    }

    public boolean getIntentBoolean(String bundleKey) {
        return getIntent().getBooleanExtra(bundleKey, false);
    }


    /**
     * Pass false before requests whose progress the subclass shows itself; the three API callbacks
     * then leave the dialog alone.
     */
    protected void toggleHasShowLoadDialog(boolean hasShowLoadDialog) {
        this.hasShowLoadDialog = hasShowLoadDialog;
    }

    public void showLoading(final boolean cancelable) {
        showLoading(cancelable, "加载中...");
    }

    public boolean isShowLoading() {
        // False when no request has shown the dialog yet.
        return loadDialog != null ? loadDialog.isShowing() : false;
    }

    /**
     * The dialog is never cancelable by the system; Back is always consumed, and it closes the
     * dialog only when cancelable is true. For example, onApiStart passes false, so Back does
     * nothing while a request runs.
     */
    public void showLoading(final boolean cancelable, String tip) {
        if(_activity.isFinishing() || isDestroyed)
            return;
            // One dialog per activity: the first call builds it with tip, and later calls only
            // change its text.
            if (loadDialog == null) {
                loadDialog = DialogUtils.createLoadingDialog(_activity, tip);
            } else
                DialogUtils.setTip(loadDialog, tip);
            // The listener is attached only when the dialog is hidden, so a call made while it is
            // already showing keeps the earlier cancelable choice.
            if (!loadDialog.isShowing()) {
                loadDialog.setCancelable(false);
                loadDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            if (cancelable) {
                                dialog.dismiss();
                            }
                            return true;
                        }
                        return false;
                    }
                });
                loadDialog.show();
            }
    }

    /**
     * No-op until showLoading has created the dialog.
     */
    public void changeLoadingTip(String tip){
        if (loadDialog!=null){
            DialogUtils.setTip(loadDialog, tip);
        }
    }

    private Dialog loadDialog;
    public void hideLoading() {
        // Skipped while finishing; onDestroy closes any dialog that is still open.
        if(_activity.isFinishing() || isDestroyed)
            return;
        DialogUtils.closeDialog(loadDialog);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {

    }

    @Override
    public void onApiStart(String url) {
        // Non-cancelable, so Back cannot close the dialog during a request.
        if (hasShowLoadDialog)
            showLoading(false);
    }

    @Override
    public void onApiSuccess(String url, String data) {
        if (hasShowLoadDialog)
            hideLoading();

    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        if (hasShowLoadDialog)
            hideLoading();
        // The error text is shown only when the server or caller supplied a non-empty tip;
        // errorCode and e are not used here.
        if (!TextUtils.isEmpty(tip))
            ToastUtil.showToast(tip);
    }



    /**
     * A statusColor or navColor of 0 gives a fully transparent bar and the matching alpha is
     * ignored. Otherwise the alpha replaces the color's own: for example, statusColor 0xFF2196F3
     * with statusAlpha 128 becomes 0x802196F3.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void setTransparentBar(@ColorInt int statusColor, int statusAlpha, boolean applyNav, @ColorInt int navColor, int navAlpha) {

        //Android 5.X Lollipop
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            View decorView = window.getDecorView();

            // These flags make content draw under the status bar; LAYOUT_HIDE_NAVIGATION is added
            // below only when the navigation bar is styled too.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

             int finalStatusColor = (statusColor==0) ? 0 : Color.argb(
                    limitDepthOrAlpha(statusAlpha), Color.red(statusColor), Color.green(statusColor), Color.blue(statusColor));

             window.setStatusBarColor(finalStatusColor);

             if (applyNav) {
                option |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
                int finalNavColor = (navColor==0) ? 0 : Color.argb(
                        limitDepthOrAlpha(navAlpha), Color.red(navColor), Color.green(navColor), Color.blue(navColor));
                window.setNavigationBarColor(finalNavColor);
            }

            // a white status bar only gets dark status bar icons, the layout flags are not applied
            if (statusColor == Color.WHITE) {
                // Adds the flag to the current flags instead of replacing them, so dark icons stay
                // readable on white.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decorView.setSystemUiVisibility(option);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            // Before Lollipop the bar color cannot be set directly, so the bar is made translucent
            // and a colored view of status-bar height is placed over its area.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup decorView = (ViewGroup) window.getDecorView();
            int finalStatusColor = (statusColor==0) ? 0 : Color.argb(
                    limitDepthOrAlpha(statusAlpha), Color.red(statusColor), Color.green(statusColor), Color.blue(statusColor));
            decorView.addView(createStatusBarView(this, finalStatusColor));
            // The fake navigation view is added only on devices whose real screen is larger than
            // the app area; see navigationBarExist.
            if (applyNav && navigationBarExist(this)) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                int finalNavColor = (navColor==0) ? 0 : Color.argb(
                        limitDepthOrAlpha(navAlpha), Color.red(navColor), Color.green(navColor), Color.blue(navColor));
                decorView.addView(createNavBarView(this, finalNavColor));
            }
        }
    }
    /**
     * Guarantee depth and Alpha channels between 0-255
     */
    private int limitDepthOrAlpha(int depthOrAlpha){
        // Clamps to 0..255: -5 gives 0, 300 gives 255, 128 stays 128.
        return depthOrAlpha<0 ? 0 : (depthOrAlpha>255 ? 255 : depthOrAlpha);
    }

    /**
     * setup customize status bar
     */
    private View createStatusBarView(Context context, @ColorInt int color) {
        View statusBarView = new View(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(context));
        // Top gravity within the decor FrameLayout places the view exactly over the translucent
        // status bar.
        params.gravity = Gravity.TOP;
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(color);
        return statusBarView;
    }

    private int getStatusBarHeight(Context context){
        Resources resources = context.getResources();
        // Reads the platform dimen by name; getIdentifier returns 0 when no such resource exists.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * navigation bar exists or not
     */
    private boolean navigationBarExist(Activity activity){
        WindowManager windowManager = activity.getWindowManager();
        Display d = windowManager.getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        // getRealMetrics exists only from API 17; below that the real metrics stay 0 and the
        // method returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            d.getRealMetrics(realDisplayMetrics);
        }
        int realHeight = realDisplayMetrics.heightPixels;
        int realWidth = realDisplayMetrics.widthPixels;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        d.getMetrics(displayMetrics);
        int displayHeight = displayMetrics.heightPixels;
        int displayWidth = displayMetrics.widthPixels;
        // The difference is the space taken by system bars; for example, real 1080x1920 against
        // 1080x1776 leaves 144 px, so it returns true.
        return (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0;
    }

    /**
     * setup customize navigation bar
     */
    private View createNavBarView(Context context, @ColorInt int color) {
        View navBarView = new View(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, getNavigationHeight(context));
        // Bottom gravity places the view over the translucent navigation bar area.
        params.gravity = Gravity.BOTTOM;
        navBarView.setLayoutParams(params);
        navBarView.setBackgroundColor(color);
        return navBarView;
    }
    /**
     * navigation bar height
     */
    private int getNavigationHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /*-----double click-----*/
    private long preTime ;
    /**
     * preTime starts at 0, so the first call returns false. It is updated on every call: calls at
     * 5000, 5600 and 6700 ms return false, true (600 < 1000), and false (1100).
     */
    private  int delaySecond = 1000;
    @Override
    public boolean isDoubleClick(){
        long lastTime = System.currentTimeMillis();
        boolean isDouble = (lastTime - preTime <delaySecond);
        preTime = lastTime;
        return isDouble;
    }
    /**
     * Set in onDestroy, after super.onDestroy; showLoading and hideLoading check it alongside
     * isFinishing.
     */
    private boolean isDestroyed;

}
