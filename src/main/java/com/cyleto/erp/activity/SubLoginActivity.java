/*
 * Drives the login screen, which offers a password login by job number or an SMS-code login,
 * starting in the mode saved after the last remembered login and in password mode when none is
 * saved. Typing an 11-digit phone number, or tapping the company field, resolves the bound
 * company: a list cached in CommSelectDialog is used when present, otherwise the cancellation
 * check runs and then the company lookup. A login tap builds requestLoginBean and also runs the
 * cancellation check first. isRequestCompany tells onApiSuccess whether that check's reply should
 * lead to the company lookup or to the login call. After a successful login the token and user
 * info are stored, the account list is updated, a broadcast and LoginEvent go out and the screen
 * closes. EventBus delivers picked companies and update-check results to the two subscriber
 * methods.
 */
package com.cyleto.erp.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.NewMainActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.AppManager;
import com.cyleto.erp.Util.EncryptUtil;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.PermissionsUtils;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserLocationHelper;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.appupdate.CheckUpdateUtil;
import com.cyleto.erp.bean.GetMobileCompanyBean;
import com.cyleto.erp.bean.LoginInfoBean;
import com.cyleto.erp.bean.PersonInfoBean;
import com.cyleto.erp.bean.RequestLoginBean;
import com.cyleto.erp.bean.StringDataBean;
import com.cyleto.erp.bean.ViewLoginUserBean;
import com.cyleto.erp.bean.ViewSaveLoginUserData;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.CheckUpdateEvent;
import com.cyleto.erp.event.CommSelectTypeEvent;
import com.cyleto.erp.event.LoginEvent;
import com.cyleto.erp.inter.LoginType;
import com.cyleto.erp.inter.OnRequestDataListener;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.service.MyPushMessageReceiver;
import com.cyleto.erp.view.CommSelectDialog;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.ShowBindAccountDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录界面
 *
 */

public class SubLoginActivity extends SubBaseActivity {
    @BindView(R.id.etPhone)
    AutoCompleteTextView etPhone;
    @BindView(R.id.tvSelectCompany)
    TextView tvSelectCompany;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.llPwd)
    LinearLayout llPwd;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.llAuthCodeContent)
    LinearLayout llAuthCodeContent;
    @BindView(R.id.tvAuthCode)
    TextView tvAuthCode;
    @BindView(R.id.etAuthCode)
    EditText etAuthCode;
    @BindView(R.id.tvRememberPwd)
    TextView tvRememberPwd;
    @BindView(R.id.tvBindAccountNum1)
    TextView tvBindAccountNum1;
    @BindView(R.id.tvForget)
    TextView tvForget;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.tvLoginTip)
    TextView tvLoginTip;
    @BindView(R.id.tvChangeLoginType)
    TextView tvChangeLoginType;
    @BindView(R.id.agree)
    TextView agree;
    @BindView(R.id.tvRegister)
    TextView tvRegister;
    @BindView(R.id.webview)
    TextView webview;
    @BindView(R.id.tvLoginType)
    TextView tvLoginType;

    /**
     * Created in onLayoutBefore with this activity as its callback, so every request reply comes
     * back through onApiSuccess or onApiFailure, told apart by URL.
     */
    private BusinessDao dao;
    private LoginInfoBean infoBean;
    /**
     * Current mode, written only by renderUIWithLoginType. The text watcher, the login request and
     * the authorization request read it to pick password or SMS-code behaviour.
     */
    private int loginType;
    private String extra;
    /**
     * Built from saved phone numbers in onLayoutAfter and stays null when none are saved. Attached
     * to etPhone only in password mode.
     */
    private ArrayAdapter<String> accountAdapter;
    /**
     * 用户账号成键值对
     */
    private ArrayMap<String, ViewLoginUserBean> phoneMap = new ArrayMap<>();
    private ValueAnimator countAnimator;//倒计时获取验证码
    /**
     * 是否需要弹出选择公司
     */
    private boolean isShowSelectCompany = true;
    /**
     * Set just before a cancellation check made for a company lookup. When the check passes, true
     * sends the flow to the company lookup and false sends it to the login request. Every failure
     * and the cancelled-account reply clear it.
     */
    private boolean isRequestCompany = false;
    /**
     * Set by the forced-update dialog shown for login error code 9. While true, the update tip is
     * always shown as forced, whatever the update event says.
     */
    private boolean isForceUpdate;
    /**
     * Forced flag of the last update event, kept so the permission callback can show the tip after
     * storage access is granted.
     */
    private boolean isForceUpdates;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for the two @Subscribe handlers below. The matching unregister in onDestroy
        // stops events reaching a destroyed screen.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    /**
     * Back-press guard. The first press shows a toast and arms it for 3000 ms, and a second press
     * inside that window closes all activities and ends the process.
     */
    private boolean isExit;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isExit) {
                isExit = true;
                ToastUtil.showToast("再按一次退出APP");
                EmsApp.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isExit = false;
                    }
                }, 3000);
            } else {
                AppManager.getAppManager().exitCloseActivity();
                System.exit(0);
                return false;
            }
            return true;
        }

        return false;
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // Gets the DAO ready before the layout is built, because onLayoutAfter already fires
        // requests through it.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        extra = getIntentStr("login");
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_login2;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // -1 means no mode was saved. Only a login with remember-password checked saves a real
        // mode, so other logins lead back to password mode on the next start.
        int type = SpUtil.getProperty(SpHelper.getLoginUserAccount(), "loginType", -1);

        // 首次启动APP，显示账号登录模式
        if (type == -1) {
            type = LoginType.jobNumLogin;
        }
        renderUIWithLoginType(type);

        // Consent toggle. Its state is stored in the store that is not cleared on logout, and the
        // app-wide initialisation runs only when consent is switched on. A login tap is refused
        // while consent is off.
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agree.setSelected(!agree.isSelected());
                SpUtil.setProperty(SpHelper.getUnClearData(), "isUserAppAgree", agree.isSelected());
                if (agree.isSelected()) {
                    EmsApp.getInstance().appInit();
                }
            }
        });

        webview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String webUrl = StrOperateUtils
                        .handleUrl("/hwAgreement.txt");

                Intent intent = new Intent(_activity, WebActivity.class);
                intent.putExtra("weburl", webUrl);
                intent.putExtra("webtitle", "隐私政策和用户协议");
                intent.putExtra("title", "隐私政策和用户协议");
                intent.putExtra("description", "欢迎您了解隐私政策和用户协议");
                intent.putExtra("isExtUrl", 1);
                startActivity(intent);
            }
        });

        // Restores saved accounts. Every entry with a phone number feeds the autocomplete list and
        // phoneMap, so picking a number can refill the company, job number and password.
        String saveUserListStr = SpUtil.getProperty(SpHelper.getLoginUserAccount(), "saveUserList", "");
        ViewSaveLoginUserData beans = GsonUtil.toBean(saveUserListStr, ViewSaveLoginUserData.class);
        if (beans != null && beans.getUserBeans() != null && beans.getUserBeans().size() > 0) {
            ArrayList<String> phones = new ArrayList<>();
            String phone;
            for (ViewLoginUserBean item : beans.getUserBeans()) {
                phone = item.getUserPhone();
                if (!TextUtils.isEmpty(phone)) {
                    phones.add(phone);
                    phoneMap.put(item.getUserPhone(), item);
                }
            }

            accountAdapter = new ArrayAdapter<>(_activity, R.layout.item_login_account, R.id.tv, phones);
            // Reattaches the adapter now that it exists, since renderUIWithLoginType ran while it
            // was still null. In SMS-code mode the field keeps no suggestions.
            if (loginType == LoginType.jobNumLogin) {
                etPhone.setAdapter(accountAdapter);
            }
        }

        // Listener on every edit of the phone field. A change always clears the company, password
        // and code first, and then restores them from phoneMap on an exact saved-number match in
        // password mode.
        etPhone.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String trim = etPhone.getText().toString().trim();

                if (!TextUtils.isEmpty(s.toString())) {
                    setCompany("", "");

                    if (loginType == LoginType.jobNumLogin) {
                        ViewLoginUserBean viewLoginUserBean = phoneMap.get(s.toString());
                        if (viewLoginUserBean != null) {
                            setCompany(viewLoginUserBean.getUserCompany(), viewLoginUserBean.getUserJobNum());
                            etPwd.setText(viewLoginUserBean.getUserPwd());
                        }
                    }
                } else {
                    setCompany("", "");
                    etPwd.setText("");
                }

                // Only a full 11-digit number starts a company lookup. Cached companies are
                // applied right away without opening the picker (last argument false), and
                // otherwise the cancellation check runs first with isRequestCompany set.
                if (trim.length() == 11) {
                    List<? extends SelectTypeBean> types1 = CommSelectDialog.getInstance(_activity).getTypes(trim);
                    if (types1 == null || types1.size() == 0) {
                        isRequestCompany = true;
                        dao.iosVersionAuditIsCancellation(etPhone.getText().toString().trim());
                    } else {
                        handleSelectCompany(trim, types1, false);
                    }
                }
            }
        });

        // Starts with a zero count and a null tag. Tapping the label shows a toast until a
        // device-number reply stores the bound job-number list as its tag.
        String str = "您共绑定0个账号";
        tvBindAccountNum1.setText(str);
        tvBindAccountNum1.setTag(null);

        if (loginType == LoginType.jobNumLogin) {

            boolean isRememberPwd = SpUtil.getProperty(SpHelper.getLoginUserAccount(), "isRememberPwd", false);
            tvRememberPwd.setSelected(isRememberPwd);
            if (isRememberPwd) {
                // Setting the phone text fires the text watcher, which clears the fields and may
                // start a company lookup. The saved company and password are written afterwards so
                // they win.
                String s = SpUtil.getProperty(SpHelper.getLoginUserAccount(), "saveCurrentUser", "");
                ViewLoginUserBean viewLoginUserBean = GsonUtil.toBean(s, ViewLoginUserBean.class);
                if (viewLoginUserBean != null && !TextUtils.isEmpty(viewLoginUserBean.getUserPhone())) {
                    etPhone.setText(viewLoginUserBean.getUserPhone());

                    setCompany(viewLoginUserBean.getUserCompany(), viewLoginUserBean.getUserJobNum());

                    etPwd.setText(viewLoginUserBean.getUserPwd());
                }

            }
        }

        // The location arrives asynchronously. Until it does, longitude and latitude stay null and
        // the login sends empty parts in its lng,lat pair.
        UserLocationHelper.getInstance().requestUserLocation(new OnRequestDataListener() {
            @Override
            public void onRequestData() {
                longitude = UserLocationHelper.getInstance().getLon();
                latitude = UserLocationHelper.getInstance().getLat();
            }
        });

        // Looks up job numbers bound to this device by its Android ID. The reply fills the
        // bound-account label, and both success and failure then clear the push channel id.
        dao.getNoByMac(Settings.System.getString(getContentResolver(), Settings.System.ANDROID_ID));
        // Normal update check. Its result comes back as a CheckUpdateEvent and is handled in
        // onEventMainThread below.
        isForceUpdate = false;
        // 检测更新
        CheckUpdateUtil.getInstance().startCheckUpdate(_activity);
    }

    /**
     * Either clears the company state, when either argument is empty, or sets it. The clear branch
     * also wipes the password and code fields. Tags carry the raw values used by the requests. For
     * example, company A with account 1001 shows "A(1001)", with tag A on tvSelectCompany and tag
     * 1001 on etPhone.
     */
    private void setCompany(String company, String account) {
        if (TextUtils.isEmpty(company) || TextUtils.isEmpty(account)) {
            etPhone.setTag("");
            tvSelectCompany.setText("");
            tvSelectCompany.setTag("");
            tvSelectCompany.setCompoundDrawablesWithIntrinsicBounds(0, 0
                    , R.drawable.img_login_down_arrow, 0);
            etPwd.setText("");
            etAuthCode.setText("");
        } else {
            tvSelectCompany.setText(company.concat("(").concat(account).concat(")"));
            tvSelectCompany.setTag(company);
            etPhone.setTag(account);
        }

    }

    /**
     * 界面变化
     */
    private void renderUIWithLoginType(int loginType) {
        // Acts only when the mode actually changes. tvLoginTip's tag records the mode, and the
        // mode-switch click reads it back with an int cast, so the tag has to be set first.
        if (this.loginType != loginType) {
            this.loginType = loginType;

            String changeLoginTypeText;
            if (loginType == LoginType.authCodeLogin) {
                tvLoginTip.setTag(loginType);
                changeLoginTypeText = "使用密码登录";
                // SMS-code mode drops the saved-account suggestions and hides the password,
                // remember and forgot controls. Because the remember control is then hidden,
                // logins in this mode never update the saved-account list.
                etPhone.setAdapter(null);
                UIUtils.setVisibility(View.VISIBLE, llAuthCodeContent);
                UIUtils.setVisibility(View.GONE, llPwd, tvRememberPwd, tvForget);
            } else {
                tvLoginTip.setTag(LoginType.jobNumLogin);
                changeLoginTypeText = "使用验证码登录";
                etPhone.setAdapter(accountAdapter);
                UIUtils.setVisibility(View.VISIBLE, llPwd, tvRememberPwd, tvForget);
                UIUtils.setVisibility(View.GONE, llAuthCodeContent);
            }
            tvChangeLoginType.setText(changeLoginTypeText);
        }
    }

    @Override
    @OnClick({R.id.iv, R.id.tvAuthCode, R.id.tvBindAccountNum1, R.id.tvForget,
            R.id.tvSelectCompany, R.id.tvRememberPwd, R.id.tvLogin, R.id.tvChangeLoginType})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv:
                renderEt(etPwd, iv);
                break;
            case R.id.tvAuthCode:
                getAuthCode();
                break;
            case R.id.tvBindAccountNum1:
                // The tag is the job-number list from the device lookup. It is null until that
                // lookup succeeds, and the dialog opens only for a non-empty list.
                if (v.getTag() == null) {
                    ToastUtil.showToast("还没有绑定的账号");
                } else {
                    List<String> list = (List<String>) v.getTag();
                    if (list == null || list.size() == 0) {
                        ToastUtil.showToast("还没有绑定的账号");
                    } else {
                        ShowBindAccountDialog.getInstance(_activity)
                                .setData(list)
                                .show();
                    }

                }
                break;
            // 切换登录方式
            case R.id.tvChangeLoginType:
                if (LoginType.authCodeLogin == (int) tvLoginTip.getTag()) {
                    renderUIWithLoginType(LoginType.jobNumLogin);
                } else {
                    renderUIWithLoginType(LoginType.authCodeLogin);
                }
                break;
            case R.id.tvForget:
                UIHelper.showForgetPwd(_activity);
                break;
            case R.id.tvLogin:
                // Checks run in order: consent, then field checks. tvLogin's selected state marks
                // a login in flight, which blocks repeated taps until a failure or a reply clears
                // it.
                if (!agree.isSelected()) {
                    ToastUtil.showToast("请勾选下方的隐私政策与用户协议");
                    return;
                }

                if (!checkCondition() || tvLogin.isSelected()) {
                    return;
                }

                tvLogin.setSelected(true);

                // Login type "3" sends the SMS code and "1" sends the encrypted password. If
                // encryption throws, the error is logged and an empty password is sent.
                requestLoginBean = RequestLoginBean.create();
                if (loginType == LoginType.authCodeLogin) {
                    requestLoginBean.setLoginType("3");
                    requestLoginBean.setSmsCode(etAuthCode.getText().toString().trim());
                } else {
                    requestLoginBean.setLoginType("1");
                    String pwd = "";
                    try {
                        pwd = EncryptUtil.encrypt(etPwd.getText().toString().trim());
                    } catch (Exception e) {
                        Log.e("ems", e.getMessage(), e);
                    }
                    requestLoginBean.setPassword(pwd);
                }

                // The tags come from setCompany. checkCondition has already required non-empty
                // company text, which setCompany only writes together with both tags.
                requestLoginBean.setCompanyName(tvSelectCompany.getTag().toString().trim());
                requestLoginBean.setUserName(etPhone.getTag().toString().trim());
                requestLoginBean.setMobile(etPhone.getText().toString().trim());
                requestLoginBean.setDeviceName(Build.MODEL);
                requestLoginBean.setDeviceCode(Settings.System.getString(getContentResolver(),
                        Settings.System.ANDROID_ID));
                requestLoginBean.setUserIp(TDevice.getIPAddress(_activity));
                requestLoginBean.setDeviceType("3");
                requestLoginBean.setChannelId(MyPushMessageReceiver.channelId);
                // Sent as "longitude,latitude", with each part empty when no location has arrived
                // yet.
                requestLoginBean.setLngLat(StrOperateUtils.handleEmptyData(longitude, "")
                        + "," + StrOperateUtils.handleEmptyData(latitude, ""));
                requestLoginBean.setVersion(String.valueOf(TDevice.getVersionName()));
                // The login request is not sent here. The cancellation check goes first, and its
                // reply calls requestLogin because isRequestCompany is false on this path.
                dao.iosVersionAuditIsCancellation(requestLoginBean.getMobile());

                break;
            case R.id.tvRememberPwd:
                tvRememberPwd.setSelected(!tvRememberPwd.isSelected());
                break;
            case R.id.tvSelectCompany:
                // Same 11-digit rule as the text watcher, but with true as the last argument, so
                // several cached companies open the picker dialog.
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showToast(etPhone.getHint().toString());
                } else if (phone.length() != 11) {
                    ToastUtil.showToast("请输入11位手机号码");
                } else {
                    List<? extends SelectTypeBean> types = CommSelectDialog.getInstance(_activity).getTypes(phone);
                    if (types == null || types.size() == 0) {
                        isRequestCompany = true;
                        dao.iosVersionAuditIsCancellation(phone);
                    } else {
                        handleSelectCompany(phone, types, true);
                    }
                }
                break;
        }
    }

    /**
     * Built on each login tap. After login it is read again on the user-info reply for the company
     * name saved with the account.
     */
    private RequestLoginBean requestLoginBean;
    private String longitude;
    private String latitude;

    /**
     * Sent only from the cancellation-check reply, once the account is confirmed not cancelled.
     */
    private void requestLogin() {
        dao.npLogin(requestLoginBean);
    }

    /**
     * 获取验证码
     */
    private void getAuthCode() {
        // A tap does nothing while the countdown runs, which stops repeated code requests during
        // the 60 seconds.
        if (countAnimator == null || (countAnimator != null && !countAnimator.isRunning())) {
            String phone = etPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showToast(etPhone.getHint().toString());
            } else if (phone.length() != 11) {
                ToastUtil.showToast("请输入11位手机号码");
            } else if (TextUtils.isEmpty(tvSelectCompany.getText().toString().trim())) {
                ToastUtil.showToast(tvSelectCompany.getHint().toString());
            } else {
                if (countAnimator == null) {
                    // One animator is built and reused for every countdown. It counts 59 down to 0
                    // linearly over 60000 ms, so halfway through (fraction 0.5) the int evaluator
                    // gives 59 + (int)(-29.5) = 30 and the label reads "30s后重发".
                    countAnimator = ValueAnimator.ofInt(59, 0);
                    countAnimator.setDuration(60000);
                    countAnimator.setInterpolator(new LinearInterpolator());
                    countAnimator.addListener(new AnimatorListenerAdapter() {

                        @Override
                        public void onAnimationStart(Animator animation) {
                            // The null checks guard against callbacks arriving after the bound
                            // views are gone. Both end and cancel turn the button back on.
                            if (tvAuthCode != null) {
                                tvAuthCode.setText("59s后重发");
                                tvAuthCode.setEnabled(false);
                            }
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (tvAuthCode != null) {
                                tvAuthCode.setText("重新获取");
                                tvAuthCode.setEnabled(true);
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            if (tvAuthCode != null) {
                                tvAuthCode.setText("重新获取");
                                tvAuthCode.setEnabled(true);
                            }
                        }
                    });
                    countAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            int cVal = (int) animation.getAnimatedValue();
                            if (tvAuthCode != null) {
                                tvAuthCode.setText(String.valueOf(cVal).concat("s后重发"));
                            }
                        }
                    });
                }
                // Only the code request is sent here. The countdown starts on the
                // /m/client/getCode success reply, so a failed send leaves the button usable.
                if (!countAnimator.isRunning()) {
                    dao.clientGetCode(phone);
                }
            }
        }
    }

    /**
     * A single company is applied directly and its drop-down arrow removed. Several companies open
     * the picker only when the flag allows it. Each element is cast to
     * GetMobileCompanyBean.DataBean, the type cached by the company-lookup reply. The field flag
     * is reset to true at the end, so a suppressed picker applies to one call only.
     */
    private void handleSelectCompany(String phone, List<? extends SelectTypeBean> types, boolean isShowSelectCompany) {
        if (types.size() == 1) {
            tvSelectCompany.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            GetMobileCompanyBean.DataBean dataBean = (GetMobileCompanyBean.DataBean) types.get(0);
            setCompany(dataBean.getCompanyName(), dataBean.getNo());
        } else {
            if (isShowSelectCompany) {
                tvSelectCompany.setCompoundDrawablesWithIntrinsicBounds(0, 0
                        , R.drawable.img_login_down_arrow, 0);
                CommSelectDialog.getInstance(_activity).setSetting(false, SubLoginActivity.this.getClass().getSimpleName(), phone)
                        .show();
            }
        }
        this.isShowSelectCompany = true;
    }

    /**
     * 检测各项条件
     */
    private boolean checkCondition() {
        // The first problem found is shown as a toast and false is returned. The password and code
        // checks depend on which section is visible, so only the active mode's field is required.
        boolean flag = false;
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(etPhone.getHint().toString());
        } else if (phone.length() != 11) {
            ToastUtil.showToast("请输入11位手机号码");
        } else {
            String str = tvSelectCompany.getText().toString().trim();
            if (TextUtils.isEmpty(str)) {
                ToastUtil.showToast(tvSelectCompany.getHint().toString());
            } else {
                if (llPwd.getVisibility() == View.VISIBLE) {
                    str = etPwd.getText().toString().trim();
                    if (TextUtils.isEmpty(str)) {
                        ToastUtil.showToast(etPwd.getHint().toString());
                        return flag;
                    }
                }

                if (llAuthCodeContent.getVisibility() == View.VISIBLE) {
                    str = etAuthCode.getText().toString().trim();
                    if (TextUtils.isEmpty(str)) {
                        ToastUtil.showToast(etAuthCode.getHint().toString());
                        return flag;
                    }
                }

                flag = true;
            }
        }
        return flag;
    }

    /**
     * 渲染EditText
     */
    private void renderEt(EditText et, ImageView iv) {
        // The icon's selected state is the reveal switch. Selected shows the password as plain
        // text, and unselected masks it again.
        iv.setSelected(!iv.isSelected());
        if (iv.isSelected()) {
            et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Puts the cursor back at the end of the text after the input type change.
        et.setSelection(et.length());
    }

    @Override
    public void onApiFailure(String url, String code, String msg, Exception e) {
        // Runs before the finishing check, so a failed lookup can never leave the next
        // cancellation check routed to the company lookup.
        isRequestCompany = false;
        if (_activity.isFinishing() || _activity.isDestroyed()) {
            return;
        }
        if (tvLogin != null) {
            tvLogin.setSelected(false);
        }
        // Login error code 9 shows a one-button dialog. Its button sets isForceUpdate and runs the
        // update check again, so the resulting tip is shown as forced.
        if ("/m/npLogin".equals(url) && "9".equals(code)) {
            new ConfirmDialog(_activity)
                    .render(msg, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isForceUpdate = true;
                            CheckUpdateUtil.getInstance().startCheckUpdate(_activity);
                        }
                    })
                    .setSingleBtn()
                    .show();
        } else {
            super.onApiFailure(url, code, msg, e);
            // Only a failed device-number lookup leads to clearing the push channel id for the
            // stored user id, as its success path also does.
            if (!"/m/clearUserChanelId".equals(url) && "/m/getNoByMac".equals(url)) {
                dao.clearUserChanelId(MyPushMessageReceiver.channelId,
                        SpUtil.getProperty(SpHelper.getUnClearData(), "userId", ""));
            }
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        // Every request reply is routed by URL. Branches that end a flow call the base class
        // handler, as the failure path does.
        if ("/m/clearUserChanelId".equals(url)) {
            super.onApiSuccess(url, data);
        } else if ("/m/sys/iosVersionAudit/isCancellation".equals(url)) {
            StringDataBean bean = GsonUtil.toBean(data, StringDataBean.class);
            if (bean != null) {
                // A data value of "1" marks the number as cancelled, which stops both the company
                // lookup and the login. Any other value lets the pending step run, chosen by
                // isRequestCompany.
                if ("1".equals(bean.getData())) {
                    isRequestCompany = false;
                    super.onApiSuccess(url, data);
                    ToastUtil.showToast("该账号已注销！");
                    tvLogin.setSelected(false);
                } else {
                    if (isRequestCompany) {
                        isRequestCompany = false;
                        // Stops the reply to this company lookup from opening the picker. With
                        // several companies the user taps the company field again, and the cached
                        // list then opens it.
                        isShowSelectCompany = false;
                        dao.clientGetMobile(etPhone.getText().toString().trim());
                    } else {
                        requestLogin();
                    }
                }
            } else {
                tvLogin.setSelected(false);
                ToastUtil.showToast("接口返回数据异常");
                super.onApiSuccess(url, data);
            }

        } else if ("/m/npLogin".equals(url)) {
            infoBean = GsonUtil.toBean(data, LoginInfoBean.class);
            if (infoBean != null) {
                // Error code "8" means the user is not authorised. The dialog's button sends an
                // application with the mode number, the SMS code only in code mode and the
                // encrypted password only in password mode, plus the company and account tags and
                // device details.
                if ("8".equals(infoBean.getError_code())) {
                    hideLoading();
                    tvLogin.setSelected(false);
                    ConfirmDialog.getInstance(_activity)
                            .render("该用户未授权，是否申请授权？", "去申请", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String pwd = "";
                                    try {
                                        pwd = EncryptUtil.encrypt(etPwd.getText().toString().trim());
                                    } catch (Exception e) {
                                        Log.e("ems", e.getMessage(), e);
                                    }
                                    dao.apply(String.valueOf(loginType), "",
                                            loginType == LoginType.jobNumLogin ? null : etAuthCode.getText().toString().trim(),
                                            tvSelectCompany.getTag().toString().trim(),
                                            etPhone.getTag().toString().trim(),
                                            loginType == LoginType.jobNumLogin ? pwd : null,
                                            Build.MODEL,
                                            Settings.System.getString(getContentResolver(), Settings.System.ANDROID_ID),
                                            TDevice.getIPAddress(_activity));

                                }
                            }).show();
                } else {
                    String token = infoBean.getToken();
                    String curreantUserId = infoBean.getUser_id();
                    String attribute = infoBean.getAttribute();
                    SpUtil.setProperty(SpHelper.getUser(), "token", token);
                    SpUtil.setProperty(SpHelper.getUser(), "attribute", attribute);
                    SpUtil.setProperty(SpHelper.getUser(), "user_id", curreantUserId);
                    SpUtil.setProperty(SpHelper.getUnClearData(), "userId", curreantUserId);

                    // The previous userID is copied to lastUserID before being overwritten, so
                    // this order keeps the last two user ids.
                    String lastUserId = SpUtil.getProperty(SpHelper.getSameUser(), "userID", "");
                    SpUtil.setProperty(SpHelper.getSameUser(), "lastUserID", lastUserId);
                    SpUtil.setProperty(SpHelper.getSameUser(), "userID", curreantUserId);
                    SpUtil.setProperty(SpHelper.getUser(), "permission", GsonUtil.toGsonString(infoBean.getUser_menu()));
                    AppManager.getAppManager().closeActivity(NewMainActivity.class, SubLoginActivity.class);
                    // 直接进入用户首页
                    dao.userGetUserInfo();

                }
            } else {
                tvLogin.setSelected(false);
                super.onApiSuccess(url, data);
                ToastUtil.showToast("登录失败");
            }
        } else if ("/m/oa/user/getUserInfo".equals(url)) {
            // The profile is stored as one map in the user store, together with the password typed
            // for this login.
            PersonInfoBean bean = GsonUtil.toBean(data, PersonInfoBean.class);
            if (bean != null && bean.getData() != null) {
                SpUtil.setProperty(SpHelper.getUnClearData(), "userId", bean.getData().getUserId());
                ArrayMap<String, Object> value = new ArrayMap<>();
                value.put("user_id", bean.getData().getUserId());
                value.put("loginId", bean.getData().getLoginId());
                value.put("userName", bean.getData().getUserName());
                value.put("userNo", bean.getData().getUserNo());
                value.put("companyName", bean.getData().getCompanyName());
                value.put("officeFullName", bean.getData().getOfficeFullName());
                value.put("companyId", bean.getData().getCompanyId());
                value.put("photo", bean.getData().getPhoto());
                value.put("gender", bean.getData().getGender());
                value.put("email", bean.getData().getEmail());
                value.put("officeName", bean.getData().getOfficeName());
                value.put("officeId", bean.getData().getOfficeId());
                value.put("positionName", bean.getData().getPositionName());
                value.put("mobile", bean.getData().getMobile());
                value.put("status", bean.getData().getStatus());
                value.put("idCard", bean.getData().getIdCard());
                value.put("payCheck", bean.getData().getPayCheck());
                value.put("payOpeningBranch", bean.getData().getPayOpeningBranch());
                value.put("hireDate", bean.getData().getHireDate());
                value.put("groupNo", bean.getData().getGroupNo());
                value.put("pwd", etPwd.getText().toString().trim());
                value.put("isMasterOffices", bean.getData().isMasterOffices());
                SpUtil.setProperty(SpHelper.getUser(), value);

                // 保存该账号密码
                if (tvRememberPwd.getVisibility() == View.VISIBLE) {
                    String saveUserStr = SpUtil.getProperty(SpHelper.getLoginUserAccount(),
                            "saveUserList", "");
                    ViewSaveLoginUserData loginUserBeans = GsonUtil.toBean(saveUserStr, ViewSaveLoginUserData.class);
                    if (loginUserBeans == null) {
                        loginUserBeans = ViewSaveLoginUserData.create();
                    }
                    ViewLoginUserBean saveUserItem = ViewLoginUserBean.create();
                    saveUserItem.setUserAccount(bean.getData().getLoginId());
                    saveUserItem.setUserJobNum(bean.getData().getUserNo());
                    saveUserItem.setUserCompany(requestLoginBean.getCompanyName());
                    saveUserItem.setUserPhone(etPhone.getText().toString().trim());
                    saveUserItem.setUserPwd(etPwd.getText().toString().trim());

                    // Any equal entry is dropped first, as judged by ViewLoginUserBean's equality.
                    // The account is then added again only when remember is checked, so unchecking
                    // it removes the account from the list. Both branches write the list back.
                    if (loginUserBeans.getUserBeans().contains(saveUserItem)) {
                        int indexOf = loginUserBeans.getUserBeans().indexOf(saveUserItem);
                        loginUserBeans.getUserBeans().remove(indexOf);
                    }

                    if (tvRememberPwd.isSelected()) {
                        loginUserBeans.getUserBeans().add(saveUserItem);
                        SpUtil.setProperty(SpHelper.getLoginUserAccount()
                                , "saveUserList", GsonUtil.toGsonString(loginUserBeans));
                    } else {
                        SpUtil.setProperty(SpHelper.getLoginUserAccount()
                                , "saveUserList", GsonUtil.toGsonString(loginUserBeans));
                    }

                    // The current-user record keeps the password only when remember is checked,
                    // and the next start refills the form from it only in that case.
                    if (!tvRememberPwd.isSelected()) {
                        saveUserItem.setUserPwd("");
                    }
                    saveUserItem.setInputLoginAccount(saveUserItem.getUserAccount());
                    SpUtil.setProperty(SpHelper.getLoginUserAccount()
                            , "saveCurrentUser", GsonUtil.toGsonString(saveUserItem));
                    SpUtil.setProperty(SpHelper.getLoginUserAccount(), "isRememberPwd",
                            tvRememberPwd.isSelected());
                    SpUtil.setProperty(SpHelper.getLoginUserAccount(), "loginType",
                            tvRememberPwd.isSelected() ? loginType : -1);
                } else {
                    SpUtil.setProperty(SpHelper.getLoginUserAccount(), "loginType", -1);
                }

                LoginEvent.getInstance().send();

                //发送广播，刷新界面
                Intent intent = new Intent("resumeLoginSuccess");
                sendBroadcast(intent);

                // When the login screen is the only activity left, the main screen is opened
                // before this one finishes, so the app does not close on login.
                if (AppManager.getAppManager().getActivityStack().size() == 1
                        && AppManager.getAppManager().currentActivity() instanceof SubLoginActivity) {
                    UIHelper.showNewMain(this);
                }

                finish();

            } else {
                ToastUtil.showToast("登录失败");
            }
            // Clears the in-flight mark whether or not the profile parsed.
            tvLogin.setSelected(false);
            super.onApiSuccess(url, data);
        } else {
            super.onApiSuccess(url, data);
            // A non-empty company list is cached in CommSelectDialog under the phone number, so
            // later lookups for that number skip the network. An empty reply shows a toast only
            // when the picker was allowed, and otherwise just resets the flag.
            if ("/m/client/getMobile".equals(url)) {
                GetMobileCompanyBean bean = GsonUtil.toBean(data, GetMobileCompanyBean.class);
                if (bean == null || bean.getData() == null || bean.getData().size() <= 0) {
                    if (isShowSelectCompany) {
                        ToastUtil.showToast("该手机号码未绑定公司");
                    } else {
                        isShowSelectCompany = true;
                    }
                } else {
                    CommSelectDialog.getInstance(_activity)
                            .putTypes(etPhone.getText().toString().trim(), bean.getData());

                    handleSelectCompany(etPhone.getText().toString().trim(),
                            bean.getData(), isShowSelectCompany);
                }
            } else if ("/m/getNoByMac".equals(url)) {
                dao.clearUserChanelId(MyPushMessageReceiver.channelId,
                        SpUtil.getProperty(SpHelper.getUnClearData(), "userId", ""));
                StringDataBean bean = GsonUtil.toBean(data, StringDataBean.class);
                if (bean != null && !TextUtils.isEmpty(bean.getData())) {
                    String temp = bean.getData().replace("已绑工号：", "");
                    if (!TextUtils.isEmpty(temp)) {
                        temp = temp.replace("，", ",");
                        String[] split = temp.split(",");
                        if (split.length > 0) {
                            List<String> list = Arrays.asList(split);
                            String str = "您共绑定".concat(String.valueOf(list.size())).concat("个账号");
                            tvBindAccountNum1.setText(str);
                            tvBindAccountNum1.setTag(list);
                        }
                    }
                }
            } else if ("/m/client/getCode".equals(url)) {
                // The only place the countdown starts: only after the code request succeeds.
                countAnimator.start();
                ToastUtil.showToast("发送成功");
            } else if ("/m/apply".equals(url)) {
                ToastUtil.showToast("申请成功");
            }
        }
    }

    /**
     * 更多账号登录，公司选择监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommSelectTypeEvent event) {
        if (this.getClass().getSimpleName().equals(event.getFromTag())) {
            GetMobileCompanyBean.DataBean item = (GetMobileCompanyBean.DataBean) event.getSelectItem();
            setCompany(item.getCompanyName(), item.getNo());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CheckUpdateEvent event) {
        // Stored before the filters so the permission callback can use it even when this event is
        // not for this screen.
        isForceUpdates = event.isForceUpdate();
        if (event.isHasNew() && event.getActivityName().equals(_activity.getClass().getName())) {
            CheckUpdateUtil.getInstance().hideDownloadTip();

            // On Android 6.0 and later, missing storage permission triggers a request with code
            // 100, and the tip is shown later in onRequestPermissionsResult. Otherwise the tip is
            // shown now.
            if ((ContextCompat.checkSelfPermission(_activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(_activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                _activity.requestPermissions(PermissionsUtils.readAndWrite, 100);
            } else {
                if (isForceUpdate) {
                    CheckUpdateUtil.getInstance().showDownloadTip(_activity, true, true);
                } else {
                    CheckUpdateUtil.getInstance().showDownloadTip(_activity, event.isForceUpdate(), true);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not checked. The tip appears whenever both storage permissions are
        // granted, forced when isForceUpdate is set and otherwise as the last update event asked.
        if (ContextCompat.checkSelfPermission(_activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(_activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (isForceUpdate) {
                CheckUpdateUtil.getInstance().showDownloadTip(_activity, true, true);
            } else {
                CheckUpdateUtil.getInstance().showDownloadTip(_activity, isForceUpdates, true);
            }
        }
    }
}
