package com.cyleto.erp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyleto.erp.Util.AppManager;
import com.cyleto.erp.Util.CommonUtils;
import com.cyleto.erp.Util.StatusBarUtil;
import com.cyleto.erp.Util.TDevice;

/**
 * Root of the app's screens. It keeps the activity stack in AppManager, colours the status bar,
 * finds the common title bar views (back, title, right_tv) of the layout it is given, hides the
 * soft keyboard on a touch outside the focused input, and calls resumeLogin after a re-login
 * broadcast ("resumeLoginSuccess").
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected ImageView back;
    protected TextView title;
    protected TextView right_tv;
    private boolean hasAutoHideSoftInput = true;
    private boolean isCommActivity;
    private long preClickTime;

    protected BroadcastReceiver loginSuccess = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            resumeLogin();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        registerReceiver(loginSuccess, new IntentFilter("resumeLoginSuccess"));
        setStatusBar(R.color.blue);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        View v = findViewById(R.id.back);
        if (v instanceof ImageView) back = (ImageView) v;
        // The title bar's back goes back as the device's back key does (a wizard steps back or asks first), unless the screen gives it a click of its own.
        if (v != null && !v.hasOnClickListeners()) v.setOnClickListener(view -> {
            dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        });
        v = findViewById(R.id.title);
        if (v instanceof TextView) title = (TextView) v;
        v = findViewById(R.id.right_tv);
        if (v instanceof TextView) right_tv = (TextView) v;
    }

    /**
     * Called after the user logged in again; screens reload what needs the new session.
     */
    protected void resumeLogin() {
    }

    /**
     * Colours the status bar with the given colour resource.
     */
    public void setStatusBar(int color) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, color), 0);
    }

    /**
     * A white status bar with dark icons.
     */
    public void white() {
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Lays the content under a status bar of the given colour and alpha (0 keeps it transparent),
     * and the navigation bar too when applyNav is set.
     */
    public void setTransparentBar(int statusColor, int statusAlpha, boolean applyNav, int navColor, int navAlpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        Window window = getWindow();
        int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        window.setStatusBarColor(statusColor == 0 ? 0 : StatusBarUtil.calculateStatusColor(statusColor, 255 - statusAlpha));
        if (applyNav) {
            option |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            window.setNavigationBarColor(navColor == 0 ? 0 : StatusBarUtil.calculateStatusColor(navColor, 255 - navAlpha));
        }
        window.getDecorView().setSystemUiVisibility(option);
    }

    /**
     * True when the previous call came less than a second ago.
     */
    public boolean isDoubleClick() {
        long now = System.currentTimeMillis();
        boolean isDouble = now - preClickTime < 1000;
        preClickTime = now;
        return isDouble;
    }

    public void setHasAutoHideSoftInput(boolean hasAutoHideSoftInput) {
        this.hasAutoHideSoftInput = hasAutoHideSoftInput;
    }

    /**
     * Marks a screen that several flows share.
     */
    public void setCommActivity(boolean commActivity) {
        isCommActivity = commActivity;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (hasAutoHideSoftInput && ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (CommonUtils.isShouldHideInput(v, ev)) {
                TDevice.hideSoftKeyboard(v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(loginSuccess);
        AppManager.getAppManager().removeActivity(this);
    }
}
