/*
 * Builds the header of the personal screen: it inflates its layout, wires the rows for password
 * change, about, device unbinding, logout, feedback, recommend QR code and account cancellation,
 * and handles the server replies. onLayoutBefore must run before onLayoutAfter, because the click
 * handlers and visibility checks use the dao, listToBytes and phones set up there. Unbinding and
 * cancellation go through BusinessDao, and its replies arrive in onApiSuccess, which wipes local
 * login data and opens the login screen. The holder is on the event bus only while attached to a
 * window, so a LoginEvent refreshes the two permission-dependent rows only then.
 */
package com.cyleto.erp.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.AppManager;
import com.cyleto.erp.Util.EncryptUtil;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.AboutUsActivity;
import com.cyleto.erp.activity.ChangePasswordActivity;
import com.cyleto.erp.activity.EmsApp;
import com.cyleto.erp.activity.SubLoginActivity;
import com.cyleto.erp.bean.ListToBytes;
import com.cyleto.erp.bean.LoginPersonInfo;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.LoginEvent;
import com.cyleto.erp.event.LogoutEvent;
import com.cyleto.erp.greendao.DaoOperate;
import com.cyleto.erp.view.ConfirmDialog;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalFragmentHeaderHolder extends BaseHolder {
    /**
     * Used only to delete the stored person list file on logout.
     */
    private ListToBytes<LoginPersonInfo> listToBytes;
    @BindView(R.id.logingout)
    LinearLayout logingout;
    @BindView(R.id.tvChangePwd)
    TextView tvChangePwd;
    @BindView(R.id.tvUnBind)
    TextView tvUnBind;
    @BindView(R.id.tvOpinionFeedback)
    TextView tvOpinionFeedback;
    @BindView(R.id.tvAboutUs)
    TextView tvAboutUs;
    @BindView(R.id.tvCustomerRecommendQrCode)
    TextView tvCustomerRecommendQrCode;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.line)
    View line;
    private BusinessDao dao;
    /**
     * Mobile numbers allowed to see the account-cancellation row, compared by exact string match
     * with the stored "mobile" value.
     */
    private List<String> phones;

    public PersonalFragmentHeaderHolder(Context context) {
        super(context);
    }

    public PersonalFragmentHeaderHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        // Paired with the unregister in onViewDetachedFromWindow, so events posted while the view
        // is detached are not delivered here.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        listToBytes = new ListToBytes<LoginPersonInfo>();
        dao = new BusinessDao(_activity);
        // Registering this holder as callback routes the dao's replies to onApiSuccess below.
        dao.addApiCallBack(this);
        // Arrays.asList gives a fixed-size list; only contains is called on it.
        phones = Arrays.asList("13000000001", "13000000002");

    }

    @Override
    public int onLayoutId() {
        return R.layout.view_personal_fragment_header;
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        // Full width, with height taken from the content.
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        final DisplayMetrics outMetrics = new DisplayMetrics();
        this._activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        tvChangePwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(_activity, ChangePasswordActivity.class);
                _activity.startActivity(i);
            }
        });
        tvAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(_activity, AboutUsActivity.class);
                _activity.startActivity(i);
            }
        });
        tvUnBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unbinding runs only after the user confirms. The request sends the company name,
                // the device ANDROID_ID, the user number and the encrypted stored password, and
                // each preference read falls back to "" when missing.
                new ConfirmDialog(_activity).render("是否解绑该设备", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String ANDROID_ID = Settings.System.getString(_activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                        String psd = SpUtil.getProperty(SpHelper.getUser(), "pwd", "");
                        // The stored password is encrypted before sending; an empty stored value
                        // is still passed to EncryptUtil.
                        psd = EncryptUtil.encrypt(psd);
                        dao.unbind(SpUtil.getProperty(SpHelper.getUser(), "companyName", ""), ANDROID_ID,
                                SpUtil.getProperty(SpHelper.getUser(), "userNo", ""), psd);
                    }
                }).show();
            }
        });
        logingout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logout stays on the device with no server call: it deletes the saved person list
                // file, clears the user, saved-data and same-user preference stores and the cached
                // API records, and broadcasts LogoutEvent before opening the login screen.
                listToBytes.removeListFile(_activity.getFilesDir().getAbsolutePath() + "/personInfo/list.txt");
                SpHelper.getUser().edit().clear().apply();
                SpHelper.getSaveData().edit().clear().apply();
                SpHelper.getSameUser().edit().clear().apply();
                DaoOperate.getInstance().removeAllDbApiBean();


                LogoutEvent.getInstance().send();
                UIHelper.showLogin(_activity);
            }
        });

        //意见反馈
        tvOpinionFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the feedback form in an external viewer. The URL is the production server
                // path with the company id as office.id, which is empty when no companyId is
                // stored.
                Uri uri = Uri.parse(Utils.SERVER_PRODUCTION + "/a/om/feedbackComplaint/complain/form?office.id=" + SpUtil.getProperty(SpHelper.getUser(), "companyId", ""));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                _activity.startActivity(intent);
            }
        });
        // Both visibilities are set here at layout time and again on each LoginEvent, so a later
        // login updates them without rebuilding the header. The delete row and its divider line
        // always share one visibility.
        UIUtils.setVisibility(UserPermissionUtils.getInstance().checkPermission("person:recommendCode") ? View.VISIBLE : View.GONE, tvCustomerRecommendQrCode);
        UIUtils.setVisibility(phones.contains(SpUtil.getProperty(SpHelper.getUser(), "mobile", "")) ? View.VISIBLE : View.GONE, tvDelete, line);
        tvCustomerRecommendQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showCustomerRecommendQrCode(_activity);
            }
        });
    }

    /**
     * Bound through the ButterKnife binding class rather than in onLayoutAfter; only tvDelete is
     * routed here.
     */
    @OnClick({R.id.tvDelete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvDelete:
                ConfirmDialog dialog = new ConfirmDialog(_activity);
                dialog.render("注销账户", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cancellation request is keyed only by the stored mobile number, and
                        // its reply is handled in onApiSuccess.
                        dao.iosVersionAuditCancellation(SpUtil.getProperty(SpHelper.getUser(), "mobile", ""));
                    }
                });
                // The colours are ARGB ints with full alpha; the main tip gets dark text at 18 sp.
                dialog.getTvTip().setTextColor(0xFF252A2E);
                dialog.getTvTip().setTextSize(18);
                dialog.setSecondTip(0xFF899097, 14, "注销后，该账户将不存在").show();
                break;
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // Replies are told apart by request path; any other path gets only the base handling.
        if ("/m/unbind".equals(url)) {
            ToastUtil.showToast("解绑成功");
            // These keys are blanked with commit, a synchronous write, instead of clearing the
            // whole "usertoken" and "sameUser" stores.
            SharedPreferences sp = EmsApp.getInstance().getSharedPreferences("usertoken", Context.MODE_PRIVATE);
            SharedPreferences sp2 = EmsApp.getInstance().getSharedPreferences("sameUser", Context.MODE_PRIVATE);
            sp.edit().putString("token", "").commit();
            sp.edit().putString("user_id", "").commit();
            sp2.edit().putString("lastUserID", "").commit();
            sp2.edit().putString("userID", "").commit();
            SpHelper.getUser().edit().clear().apply();
            SpHelper.getSaveData().edit().clear().apply();


            DaoOperate.getInstance().removeAllDbApiBean();


            LogoutEvent.getInstance().send();
            // The login screen opens from whichever activity AppManager reports as current, not
            // from _activity.
            UIHelper.showLogin(AppManager.getAppManager().currentActivity());
        } else if ("/m/sys/iosVersionAudit/cancellation".equals(url)) {
            ToastUtil.showToast("注销成功");

            // Preferences are cleared before the activity check, so they are wiped even when no
            // activity is current or the current one is SubLoginActivity. Clearing the database
            // records, the event and the navigation are skipped in those cases.
            SpHelper.getUser().edit().clear().apply();
            SpHelper.getSaveData().edit().clear().apply();

            final Activity activity = AppManager.getAppManager().currentActivity();
            if (activity == null || activity instanceof SubLoginActivity) return;
            DaoOperate.getInstance().removeAllDbApiBean();

            LogoutEvent.getInstance().send();
            // Navigation is posted to that activity's UI thread, unlike the unbind branch, which
            // calls showLogin directly.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UIHelper.showLogin(activity);
                }
            });
        }
    }

    /**
     * Delivered on the main thread, so the views can be changed here; it runs only while the
     * holder is attached and registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        UIUtils.setVisibility(UserPermissionUtils.getInstance().checkPermission("person:recommendCode") ? View.VISIBLE : View.GONE, tvCustomerRecommendQrCode);
        UIUtils.setVisibility(phones.contains(SpUtil.getProperty(SpHelper.getUser(), "mobile", "")) ? View.VISIBLE : View.GONE, tvDelete, line);
    }
}
