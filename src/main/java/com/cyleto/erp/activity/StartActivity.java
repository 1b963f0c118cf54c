/*
 * Splash entry screen. It copies the stored user_id from the "usertoken" preferences into the
 * "sameUser" preferences as "userId", resets the "id" entry in "hous", and hides the bars. It then
 * fades llContent in over 2.5 seconds. When the fade ends or is cancelled, it opens either the
 * main screen or GuideActivity, based on a first-launch flag stored per app version, and finishes
 * itself.
 */
package com.cyleto.erp.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.widget.LinearLayout;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIHelper;

import org.zackratos.ultimatebar.UltimateBar;

/**
 * 类描述：应用入口 .
 *
 */
public class StartActivity extends BaseActivity {

    /**
     * Preferences file that holds the per-version first-launch flags.
     */
    private static final String SHAREDPREFERENCES_NAME = "first_pref";
    /**
     * Set in start before the animation begins, then read by both animation callbacks.
     */
    boolean isFirstIn = false;
    private LinearLayout llContent;
    private SharedPreferences sharedPreferences;
    private ArrayMap<String, Boolean> permissionMap = new ArrayMap<>();

    private SharedPreferences hous;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        llContent = (LinearLayout) findViewById(R.id.llContent);
        sharedPreferences = getSharedPreferences("sameUser", android.content.Context.MODE_PRIVATE);
        // This local shadows the field: the field points at "sameUser", while this local reads
        // "usertoken".
        SharedPreferences sharedPreferences = getSharedPreferences("usertoken", android.content.Context.MODE_PRIVATE);
        // Defaults to an empty string when no user_id is stored, and that value is copied as is.
        String userName = sharedPreferences.getString("user_id", "");
        // commit writes synchronously before startup continues.
        this.sharedPreferences.edit().putString("userId", userName).commit();
        hous = getSharedPreferences("hous", android.content.Context.MODE_PRIVATE);
        hous.edit().putString("id", "").commit();
        UltimateBar bar = new UltimateBar(this);

        bar.setHideBar();

        start();
    }

    private void start() {

        SharedPreferences preferences = getSharedPreferences(SHAREDPREFERENCES_NAME, MODE_PRIVATE);
        // The key includes the version name, so a flag stored under one version is not read by
        // another. With no stored value the default is true, which leads to the guide screen.
        isFirstIn = preferences.getBoolean("isFirstIn".concat(TDevice.getVersionName()), true);
        opendrawble();
    }

    /**
     * 第一次打开则加载引导页
     */

    private void opendrawble() {
        // Fades llContent to fully opaque over 2500 ms. Both the cancel and end callbacks run the
        // same routing, so the splash moves on either way.
        llContent.animate().setDuration(2500).alpha(1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                // A flag that is not set to first launch goes to the main screen; otherwise the
                // guide opens. The splash finishes in both cases so back does not return to it.
                if (!isFirstIn) {

                    UIHelper.showNewMain(StartActivity.this);
                    finish();
                } else {
                    Intent intent = new Intent(StartActivity.this, GuideActivity.class);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!isFirstIn) {
                    UIHelper.showNewMain(StartActivity.this);
                    finish();
                } else {
                    Intent intent = new Intent(StartActivity.this, GuideActivity.class);
                    startActivity(intent);
                    finish();
                }

            }
        }).start();
    }


}
