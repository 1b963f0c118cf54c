/*
 * Hosts the main screen, where a bottom bar of tabs, each pairing a label with a hidden badge,
 * switches between fragments that are all added once and then shown or hidden. The screen also
 * keeps a repeating online-time report going: a posted runnable calls the dao, and each reply for
 * the recordTime path schedules the next call a minute later until a stop is requested. EventBus
 * events for login, logout, moving to background or foreground, and the activity's destruction
 * start or stop that loop. Update-check events lead to a download prompt, which first requests
 * storage permissions when both are missing.
 */
package com.cyleto.erp;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.android.pushservice.PushManager;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.PermissionsUtils;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.activity.EmsApp;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.appupdate.CheckUpdateUtil;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.AppTurnBackEvent;
import com.cyleto.erp.event.AppTurnFrontEvent;
import com.cyleto.erp.event.CheckUpdateEvent;
import com.cyleto.erp.event.LoginEvent;
import com.cyleto.erp.event.LogoutEvent;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.MainBaseFragment;
import com.cyleto.erp.fragment.MessageFragment;
import com.cyleto.erp.fragment.PersonalFragment;
import com.cyleto.erp.fragment.StatisticsFragment;
import com.cyleto.erp.fragment.WorkFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewMainActivity extends SubBaseActivity {
    @BindView(R.id.llBottomBarContent)
    LinearLayout llBottomBarContent;
    @BindView(R.id.flFragContent)
    FrameLayout flFragContent;
    /**
     * List order is tab order; index 0 is the default tab and the one onResume selects after a
     * login.
     */
    private ArrayList<Class<? extends MainBaseFragment>> fragClzList = new ArrayList<>();
    /**
     * Links each tab frame to its fragment so renderBottomBar can find the fragment for each bar
     * child.
     */
    private ArrayMap<FrameLayout, MainBaseFragment> map = new ArrayMap<>();
    /**
     * Maps each tab label to its badge view.
     */
    private ArrayMap<TextView, TextView> tvMapNum = new ArrayMap<>();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long thisTime = System.currentTimeMillis();
            // A back press more than 2000 ms after the last one only shows a toast asking for a
            // second press and consumes the key, while one within 2000 ms finishes the activity;
            // e.g. presses at 10000 and 11500 ms exit, but at 10000 and 12500 ms the second shows
            // the toast again.
            if (thisTime - lastTime > 2000) {
                lastTime = thisTime;
                ToastUtil.showToast("再按一次将退出程序");
                return true;
            } else {
                finish();
            }
        }
        // Other keys, and the finishing back press, return false without calling super.
        return false;
    }

    /**
     * Static, so the flag is shared beyond this instance; it starts true so the first
     * startRecordLoginDuration call actually posts the runnable.
     */
    public static boolean isStopRecordLoginDuration = true;
    private long lastTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy; the @Subscribe methods below receive events only
        // in between.
        EventBusUtil.register(this);
    }

    private boolean isChangeToWork;

    @Override
    protected void onResume() {
        super.onResume();
        // Set by the login event, so the switch back to the first tab waits until the activity is
        // resumed.
        if (isChangeToWork) {
            renderBottomBar(llBottomBarContent.getChildAt(0));
            isChangeToWork = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        // Setting the stop flag here keeps any reply that arrives later from scheduling another
        // report.
        stopRecordLoginDuration();
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        fragClzList.add(WorkFragment.class);


        fragClzList.add(StatisticsFragment.class);


        fragClzList.add(MessageFragment.class);
        fragClzList.add(PersonalFragment.class);
        // The dao reports API results back to this activity through onApiStart, onApiSuccess and
        // onApiFailure.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_new_main;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        PushManager.startWork(getApplicationContext(), 0, "YOUR_BAIDU_PUSH_API_KEY");
        // All fragments are added in one transaction with their titles as tags, and
        // renderBottomBar then commits a second one that shows the first tab and hides the rest.
        FragmentTransaction trans = fm.beginTransaction();
        for (int i = 0; i < fragClzList.size(); i++) {
            Class<? extends MainBaseFragment> clz = fragClzList.get(i);
            MainBaseFragment frag = BaseFragment.newInstance(clz);
            trans.add(R.id.flFragContent, frag, frag.getTitle());
            FrameLayout fl = createFl(frag);
            // The tag records the fragment class on its frame.
            fl.setTag(clz);
            map.put(fl, frag);
            llBottomBarContent.addView(fl);
        }
        trans.commit();
        renderBottomBar(llBottomBarContent.getChildAt(0));
        startRecordLoginDuration();
        CheckUpdateUtil.getInstance().startCheckUpdate(_activity);
    }

    private FrameLayout.LayoutParams tvParams;
    private LinearLayout.LayoutParams flParams;

    private FrameLayout createFl(MainBaseFragment frag) {
        FrameLayout fl = new FrameLayout(_activity);
        if (flParams == null) {
            // Zero width with weight 1 splits the bar evenly, so four tabs each take a quarter;
            // one params object is shared by every frame.
            flParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        }
        fl.setLayoutParams(flParams);
        TextView tv = createTv(frag);
        TextView tvNum = createTvNum();
        fl.addView(tv);
        fl.addView(tvNum);
        // The label is the frame's first child, which renderBottomBar relies on when it toggles
        // selection.
        tvMapNum.put(tv, tvNum);
        fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                renderBottomBar(v);
            }
        });
        return fl;
    }

    private FrameLayout.LayoutParams tvNumParams;

    private TextView createTvNum() {
        TextView tvNum = new TextView(_activity);
        if (tvNumParams == null) {
            tvNumParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tvNumParams.gravity = Gravity.CENTER_HORIZONTAL;
            // Offsets the badge 15 dp right of center and 6 dp from the top; the params object is
            // built once and shared by every badge.
            tvNumParams.setMargins(TDevice.dpToPixel(15), TDevice.dpToPixel(6), 0, 0);
        }
        tvNum.setLayoutParams(tvNumParams);
        tvNum.setBackgroundResource(R.drawable.drawable_shape_num_fe5b29);
        tvNum.setGravity(Gravity.CENTER_HORIZONTAL);
        // Zero means not yet computed, so the pixel paddings are worked out for the first badge
        // and reused afterwards.
        if (dp6 == 0) dp6 = TDevice.dpToPixel(6);
        if (dp1 == 0) dp1 = TDevice.dpToPixel(1);
        tvNum.setPadding(dp6, dp1, dp6, dp1);
        tvNum.setTextColor(Color.WHITE);
        tvNum.setTextSize(8);
        // The badge starts with text 9 and is GONE, taking no space until it is made visible.
        tvNum.setText("9");
        tvNum.setVisibility(View.GONE);
        return tvNum;
    }

    private TextView createTv(MainBaseFragment frag) {
        TextView tv = new TextView(_activity);
        if (tvParams == null) {
            tvParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tvParams.gravity = Gravity.CENTER;
        }
        tv.setLayoutParams(tvParams);
        // The icon sits above the text, and the color selector follows the selected state set in
        // renderBottomBar.
        tv.setCompoundDrawablesWithIntrinsicBounds(0, frag.getDrawable(), 0, 0);
        tv.setText(frag.getTitle());
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        tv.setTextColor(getResources().getColorStateList(R.color.color_txt_main_seletor));
        tv.setTextSize(10);
        tv.setCompoundDrawablePadding(TDevice.dpToPixel(4));

        return tv;
    }

    private int dp6;
    private int dp1;

    private void renderBottomBar(View v) {
        // The bar's tag holds the selected frame, so tapping the current tab again builds no
        // transaction.
        if (!v.equals(llBottomBarContent.getTag())) {
            llBottomBarContent.setTag(v);
            FragmentTransaction trans = fm.beginTransaction();

            for (int i = 0; i < llBottomBarContent.getChildCount(); i++) {
                View child = llBottomBarContent.getChildAt(i);
                MainBaseFragment frag = map.get(child);
                // Only the clicked frame's fragment is shown and its label selected; every other
                // fragment is hidden and its label deselected.
                if (child.equals(v)) {
                    trans.show(frag);
                    ((ViewGroup)child).getChildAt(0).setSelected(true);
                } else {
                    trans.hide(frag);
                    ((ViewGroup)child).getChildAt(0).setSelected(false);
                }
            }
            trans.commit();
        }
    }

    private BusinessDao dao;

    @Override
    public void onApiStart(String url) {
        // recordTime calls skip the base handling, and every other url gets the superclass
        // behavior.
        if (!"/m/ds/OnlineTime/recordTime".equals(url)) {
            super.onApiStart(url);
        }
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        // A failed report still schedules the next one 60000 ms later, so one error does not end
        // the loop unless a stop was requested meanwhile.
        if (!"/m/ds/OnlineTime/recordTime".equals(url)) {
            super.onApiFailure(url, errorCode, tip, e);
        } else {
            if (!isStopRecordLoginDuration) {
                EmsApp.getInstance().postDelayed(runnable, 60 * 1000);
            }
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        if (!"/m/ds/OnlineTime/recordTime".equals(url)) {
            super.onApiSuccess(url, data);
        } else {
            // Each reply schedules one follow-up after 60000 ms: a start at time t posts at once,
            // and each later report follows about a minute after the previous reply.
            if (!isStopRecordLoginDuration) {
                EmsApp.getInstance().postDelayed(runnable, 60 * 1000);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        // Makes onResume return to the first tab.
        isChangeToWork = true;
        startRecordLoginDuration();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutEvent event) {
        stopRecordLoginDuration();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppTurnBackEvent event) {
        stopRecordLoginDuration();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppTurnFrontEvent event) {
        // Restarts only when the stored user token is non-empty.
        if (!TextUtils.isEmpty(SpUtil.getProperty(SpHelper.getUser(), "token", ""))) {
            startRecordLoginDuration();
        }
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each run sends one report, and the reply handlers decide whether another is
            // scheduled.
            dao.onlineTimeRecordTime();
        }
    };

    private void stopRecordLoginDuration() {
        isStopRecordLoginDuration = true;
        // A reply already in flight still arrives, but the flag set above keeps it from scheduling
        // another report.
        EmsApp.getInstance().removeRunnable(runnable);
    }

    private void startRecordLoginDuration() {
        // The guard stops a second start during a running loop from posting a parallel one.
        if (isStopRecordLoginDuration) {
            isStopRecordLoginDuration = false;
            EmsApp.getInstance().post(runnable);
        }
    }

    private boolean isForceUpdate;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CheckUpdateEvent event) {
        // Stored for onRequestPermissionsResult, which has no event to read it from.
        isForceUpdate = event.isForceUpdate();
        // Only events naming this activity's class are handled.
        if (event.isHasNew() && event.getActivityName().equals(_activity.getClass().getName())) {
            // Permissions are requested only when both read and write are missing on API 23 or
            // later; any other case goes straight to the prompt.
            if (ContextCompat.checkSelfPermission(_activity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED &&
                    (ContextCompat.checkSelfPermission(_activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
                _activity.requestPermissions(PermissionsUtils.readAndWrite, 100);
            } else {
                CheckUpdateUtil.getInstance().showDownloadTip(_activity, event.isForceUpdate(), true);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // requestCode is not checked; the prompt shows whenever both permissions are now granted.
        if (ContextCompat.checkSelfPermission(_activity, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(_activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            CheckUpdateUtil.getInstance().showDownloadTip(_activity, isForceUpdate, true);
        }
    }
}
