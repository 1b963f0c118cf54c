/*
 * Runs the login screen, which has three modes: account plus password, account plus SMS code, and
 * company plus job number plus password. renderUIWithLoginType switches which fields show, and
 * checkCondition validates only the visible ones before a pLogin request is built from the current
 * mode. All server replies come back through onApiStart, onApiFailure and onApiSuccess, routed by
 * request path. A successful login stores the token and then requests the user profile. Only the
 * profile reply saves the remembered-user list and closes the screen. EventBus events carry the
 * chosen company and update-check results.
 */
package com.cyleto.erp.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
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
import com.cyleto.erp.Util.RegexUtils;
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
import com.cyleto.erp.bean.GetLoginCompanyBean;
import com.cyleto.erp.bean.LoginInfoBean;
import com.cyleto.erp.bean.PersonInfoBean;
import com.cyleto.erp.bean.RequestAuthCode;
import com.cyleto.erp.bean.RequestLoginBean;
import com.cyleto.erp.bean.StringDataBean;
import com.cyleto.erp.bean.ViewLoginUserBean;
import com.cyleto.erp.bean.ViewSaveLoginUserData;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.dao.BusinessResponse;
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

//登录页面
public class LoginActivity extends SubBaseActivity implements BusinessResponse {

    @BindView(R.id.etAccount)
    AutoCompleteTextView etAccount;  //账号登录账号
    /**
     * In job-number mode its text is the company name sent in the login request. Its tag holds the
     * id of the company picked in the selection dialog.
     */
    @BindView(R.id.tvSelectCompany)
    TextView tvSelectCompany;  //选择公司  工号登录
    @BindView(R.id.etJobNum)
    AutoCompleteTextView etJobNum;  //选择工号  工号登录
    /**
     * Stays null until the location callback in onLayoutAfter fires. A login sent earlier gets
     * empty parts in its longitude,latitude string.
     */
    private String longitude;
    private String latitude;
    @BindView(R.id.llPwd)
    LinearLayout llPwd;
    //密码登录密码区域
    @BindView(R.id.etPwd)
    EditText etPwd;  //密码
    @BindView(R.id.iv)
    ImageView iv;  //密码显示或查看
    @BindView(R.id.llAuthCodeContent)
    LinearLayout llAuthCodeContent; // 验证码登录区域
    @BindView(R.id.etAuthCode)
    EditText etAuthCode;  //验证码
    @BindView(R.id.tvAuthCode)
    TextView tvAuthCode;  //获取验证码
    @BindView(R.id.tvLogin)
    TextView tvLogin;  //登录按钮
    @BindView(R.id.tvForget)
    TextView tvForget;  //忘记密码
    @BindView(R.id.tvChangeLogin)
    TextView tvChangeLogin;  //验证码登录或密码登录切换
    @BindView(R.id.tvRegister)
    TextView tvRegister;  //注册
    @BindView(R.id.tvChangeLoginType)
    TextView tvChangeLoginType;  //快捷登录方式
    /**
     * Shows which mode is active; the text is the same for the account and SMS-code modes.
     */
    @BindView(R.id.tvLoginType)
    TextView tvLoginType;  //登录方式
    /**
     * Its tag remembers the last quick mode, account password or SMS code. The job-number branch
     * of renderUIWithLoginType never overwrites the tag once it is set, so switching back from
     * job-number mode restores that mode.
     */
    @BindView(R.id.tvLoginTip)
    TextView tvLoginTip;  //快捷登录方式提示
    /**
     * Its tag, shared with tvBindAccountNum2, holds the list of job numbers bound to this device
     * from the getNoByMac reply. It is null until that reply arrives.
     */
    @BindView(R.id.tvBindAccountNum1)
    TextView tvBindAccountNum1;
    @BindView(R.id.tvBindAccountNum2)
    TextView tvBindAccountNum2;
    @BindView(R.id.tvRememberPwd)
    TextView tvRememberPwd;
    @BindView(R.id.agree)
    TextView agree;
    @BindView(R.id.webview)
    TextView webview;
    private String extra;
    /**
     * Starts at -1 so the first renderUIWithLoginType call always differs from it and lays out the
     * views.
     */
    private int loginType = -1; //1 工号密码   2 账号密码  3验证码登录
    protected BusinessDao dao;
    /**
     * Created lazily on the first code request and reused afterwards. Its running state is what
     * blocks a second code request during the countdown.
     */
    private ValueAnimator countAnimator; //验证码倒计时动画
    /**
     * Holds the parsed pLogin reply; the unauthorised-user branch and the success branch both read
     * it.
     */
    private LoginInfoBean infoBean;
    /**
     * True for 3 seconds after the first back press; a second back press in that window exits the
     * app.
     */
    private boolean isExit;
    /**
     * Maps each saved login id, and each saved group number, to its remembered user. The etAccount
     * watcher uses it to refill the password when the typed text matches a key exactly.
     */
    private ArrayMap<String, ViewLoginUserBean> accountMap = new ArrayMap<>();
    /**
     * Maps each saved job number to its remembered user, so a match fills both the company and the
     * password.
     */
    private ArrayMap<String, ViewLoginUserBean> jobNumMap = new ArrayMap<>();

    @Override
    protected void onLayoutBefore() {
        // Creates the DAO and registers this activity as its callback before the layout is built.
        // onLayoutAfter already sends requests through dao, so the order matters.
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        extra = getIntentStr("login");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with the unregister in onDestroy; both subscriber methods
        // below only receive events between the two calls.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled here; every other key returns false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isExit) {
                isExit = true;
                ToastUtil.showToast("再按一次退出APP");
                // Posts a reset of isExit after 3000 ms. A second press inside that window closes
                // all tracked activities and ends the process.
                EmsApp.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isExit = false;
                    }
                }, 3000);
                return true;
            } else {
                AppManager.getAppManager().exitCloseActivity();
                System.exit(0);
            }
        }

        return false;
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Underlines the SMS/password switch link, and antialiasing keeps the underlined text
        // smooth.
        tvChangeLogin.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvChangeLogin.getPaint().setAntiAlias(true);//抗锯齿
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles consent and saves it in the unclear-data prefs. Giving consent also
                // calls EmsApp.appInit, and the login button refuses to submit until agree is
                // selected.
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
                // Opens WebActivity on the agreement text resolved through handleUrl. isExtUrl is
                // set to 1 and passed along with the titles.
                String webUrl = StrOperateUtils.handleUrl("/hwAgreement.txt");
                Intent intent = new Intent(_activity, WebActivity.class);
                intent.putExtra("weburl", webUrl);
                intent.putExtra("webtitle", "隐私政策和用户协议");
                intent.putExtra("title", "隐私政策和用户协议");
                intent.putExtra("description", "欢迎您了解隐私政策和用户协议");
                intent.putExtra("isExtUrl", 1);
                startActivity(intent);
            }
        });
        // Rebuilds the autocomplete suggestions from the saved user list. An empty or unparsable
        // JSON string leaves both adapters unset.
        String saveUserListStr = SpUtil.getProperty(SpHelper.getLoginUserAccount(), "saveUserList", "");
        ViewSaveLoginUserData loginUserData = GsonUtil.toBean(saveUserListStr, ViewSaveLoginUserData.class);
        if (loginUserData != null && loginUserData.getUserBeans() != null && loginUserData.getUserBeans().size() > 0) {
            //适配器
            ArrayList<String> accountList = new ArrayList<>();
            ArrayList<String> jobNumList = new ArrayList<>();
            for (ViewLoginUserBean userBean : loginUserData.getUserBeans()) {
                accountList.add(userBean.getUserAccount());
                accountMap.put(userBean.getUserAccount(), userBean);
                // A user saved with a group number is listed twice in the account suggestions,
                // once under the login id and once under the group number, and both keys map to
                // the same user.
                if (!TextUtils.isEmpty(userBean.getGroupNo())) {
                    accountList.add(userBean.getGroupNo());
                    accountMap.put(userBean.getGroupNo(), userBean);
                }
                jobNumList.add(userBean.getUserJobNum());
                jobNumMap.put(userBean.getUserJobNum(), userBean);
            }
            ArrayAdapter<String> accountAdapter = new ArrayAdapter<String>(_activity, R.layout.item_login_account, R.id.tv, accountList);
            ArrayAdapter<String> jobNumAdapter = new ArrayAdapter<String>(_activity, R.layout.item_login_account, R.id.tv, jobNumList);
            etAccount.setAdapter(accountAdapter);
            etJobNum.setAdapter(jobNumAdapter);
        }
        etAccount.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Clearing the account also clears the password. A non-matching, non-empty text
                // leaves the current password as it is.
                if (TextUtils.isEmpty(s)) {
                    etPwd.setText("");
                } else {
                    ViewLoginUserBean userBean = accountMap.get(s.toString());
                    if (userBean != null) {
                        etPwd.setText(userBean.getUserPwd());
                    }
                }
            }
        });
        etJobNum.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (TextUtils.isEmpty(s)) {
                    etPwd.setText("");
                } else {
                    ViewLoginUserBean userBean = jobNumMap.get(s.toString());
                    if (userBean != null) {
                        // A job-number match restores the saved company as well, so job-number
                        // login needs no new company pick.
                        tvSelectCompany.setText(userBean.getUserCompany());
                        etPwd.setText(userBean.getUserPwd());
                    }
                }
            }
        });
        // Resets both bound-account counters to zero with a null tag. The getNoByMac success
        // handler later replaces the text and stores the list in the tags.
        String str = "您共绑定0个账号";
        tvBindAccountNum1.setText(str);
        tvBindAccountNum2.setText(str);
        tvBindAccountNum1.setTag(null);
        tvBindAccountNum2.setTag(null);
        // A saved type of -1, which is written when remember-password was off, falls back to
        // account-password mode.
        int type = SpUtil.getProperty(SpHelper.getLoginUserAccount(), "loginType", -1);
        if (type == -1) {
            type = LoginType.pwdLogin; //设置为账号登录
        }
        renderUIWithLoginType(type);
        // The saved current user is restored only in the two password modes, and only if
        // remember-password was on at the last successful login.
        if (loginType == LoginType.pwdLogin || loginType == LoginType.jobNumLogin) {
            boolean isRememberPwd = SpUtil.getProperty(SpHelper.getLoginUserAccount(), "isRememberPwd", false);
            tvRememberPwd.setSelected(isRememberPwd);
            if (isRememberPwd) {
                String s = SpUtil.getProperty(SpHelper.getLoginUserAccount(), "saveCurrentUser", "");
                ViewLoginUserBean userBean = GsonUtil.toBean(s, ViewLoginUserBean.class);
                if (userBean != null) {
                    etAccount.setText(userBean.getInputLoginAccount());
                    tvSelectCompany.setText(userBean.getUserCompany());
                    etJobNum.setText(userBean.getUserJobNum());
                    etPwd.setText(userBean.getUserPwd());
                }
            }
        }
        //定位
        UserLocationHelper.getInstance().requestUserLocation(new OnRequestDataListener() {
            @Override
            public void onRequestData() {
                longitude = UserLocationHelper.getInstance().getLon();
                latitude = UserLocationHelper.getInstance().getLat();
            }
        });
        // Asks the server which job numbers are bound to this device's ANDROID_ID. Both the
        // success and failure paths also clear the previous user's push channel id.
        dao.getNoByMac(Settings.System.getString(getContentResolver(), Settings.System.ANDROID_ID));
        // Clears any forced-update flag left from a rejected login before a fresh update check
        // starts.
        isForceUpdate = false;
        CheckUpdateUtil.getInstance().startCheckUpdate(_activity);
    }

    private void renderUIWithLoginType(int loginType) {
        // Does nothing when the requested mode is already shown, so repeated clicks on the same
        // mode leave the views and tags as they are.
        if (this.loginType!=loginType) {
            this.loginType = loginType;
            //切换为账号登录
            if (loginType == LoginType.pwdLogin) {
                tvLoginType.setText("账号登录");
                tvLoginTip.setText("不想要账号登录?");
                // Storing the current mode in both tags lets onViewClicked work out the next mode
                // from the tags alone, without reading loginType.
                tvLoginTip.setTag(loginType);
                tvChangeLoginType.setText("切换工号登录");
                tvChangeLoginType.setTag(loginType);
                tvChangeLogin.setText("使用验证码登录");
                tvChangeLogin.setTag(loginType);
                UIUtils.setVisibility(View.VISIBLE, etAccount, llPwd, tvRememberPwd, tvForget,
                        tvChangeLogin, tvBindAccountNum1);
                UIUtils.setVisibility(View.GONE, tvSelectCompany, etJobNum, llAuthCodeContent, tvBindAccountNum2);
            } else if (loginType == LoginType.authCodeLogin) { //切换为验证码登录
                tvLoginType.setText("账号登录");
                tvLoginTip.setText("不想要账号登录?");
                tvLoginTip.setTag(loginType);
                tvChangeLoginType.setText("切换工号登录");
                tvChangeLoginType.setTag(loginType);
                // In SMS mode the switch link offers password login again; the password area,
                // remember box and forget link are hidden.
                tvChangeLogin.setText("使用密码登录");
                tvChangeLogin.setTag(loginType);
                UIUtils.setVisibility(View.VISIBLE, etAccount, llAuthCodeContent, tvChangeLogin, tvBindAccountNum1);
                UIUtils.setVisibility(View.GONE, tvSelectCompany, etJobNum, llPwd, tvBindAccountNum2, tvRememberPwd, tvForget);
            } else {
                //切换为工号登录
                tvLoginType.setText("工号登录");
                tvLoginTip.setText("想要快捷登录方式?");
                // If the screen opens straight into job-number mode, tvLoginTip has no tag yet.
                // Defaulting it to account-password keeps the int casts in onViewClicked from
                // failing on null.
                if (tvLoginTip.getTag() == null) {
                    tvLoginTip.setTag(LoginType.pwdLogin);
                }
                tvChangeLoginType.setText("切换账号登录");
                // The tag is set to job-number mode, which the first test in the tvChangeLoginType
                // click case does not match, so the next switch reads tvLoginTip's remembered
                // quick mode.
                tvChangeLoginType.setTag(loginType);
                UIUtils.setVisibility(View.VISIBLE, tvSelectCompany, etJobNum, llPwd, tvRememberPwd, tvForget, tvBindAccountNum2);
                UIUtils.setVisibility(View.GONE, etAccount, llAuthCodeContent, tvChangeLogin, tvBindAccountNum1);
            }
        }
    }

    @OnClick({R.id.iv, R.id.tvLogin, R.id.tvChangeLoginType, R.id.tvChangeLogin, R.id.tvAuthCode, R.id.tvForget,
            R.id.tvSelectCompany, R.id.tvBindAccountNum2, R.id.tvRememberPwd, R.id.tvBindAccountNum1, R.id.tvRegister})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvRememberPwd:
                tvRememberPwd.setSelected(!tvRememberPwd.isSelected());
                break;
            case R.id.iv:
                renderEt(etPwd, iv);
                break;
            case R.id.tvAuthCode:
                getAuthCode();
                break;
            case R.id.tvBindAccountNum1:
            case R.id.tvBindAccountNum2:
                // The tag is the list set by the getNoByMac reply. A null or empty list shows a
                // no-bound-account toast instead of the dialog.
                if (view.getTag() == null) {
                    ToastUtil.showToast("还没有绑定的账号");
                } else {
                    List<String> list = (List<String>) view.getTag();
                    if (list == null || list.size() == 0) {
                        ToastUtil.showToast("还没有绑定的账号");
                    } else {
                        ShowBindAccountDialog.getInstance(_activity).setData(list).show();
                    }
                }
                break;
            case R.id.tvLogin: //提交登录
                // Consent is checked before field validation, so an unticked agreement blocks
                // login even when every field is filled.
                if (!agree.isSelected()) {
                    ToastUtil.showToast("请勾选下方的隐私政策与用户协议");
                    return;
                }
                if (checkCondition()) {
                    RequestLoginBean requestLoginBean = RequestLoginBean.create();
                    if (loginType == LoginType.pwdLogin) {
                        requestLoginBean.setLoginType("2");
                        requestLoginBean.setLoginId(etAccount.getText().toString().trim());
                        String pwd = "";
                        // If encryption throws, the error is logged and the request carries an
                        // empty password string.
                        try {
                            pwd = EncryptUtil.encrypt(etPwd.getText().toString().trim());
                        } catch (Exception e) {
                            Log.e("ems", e.getMessage(), e);
                        }
                        requestLoginBean.setPassword(pwd);
                    } else if (loginType == LoginType.authCodeLogin) {
                        requestLoginBean.setLoginType("3");
                        requestLoginBean.setLoginId(etAccount.getText().toString().trim());
                        requestLoginBean.setSmsCode(etAuthCode.getText().toString().trim());
                    } else {
                        String pwd = "";
                        try {
                            pwd = EncryptUtil.encrypt(etPwd.getText().toString().trim());
                        } catch (Exception e) {
                            Log.e("ems", e.getMessage(), e);
                        }
                        requestLoginBean.setCompanyName(tvSelectCompany.getText().toString().trim());
                        requestLoginBean.setUserName(etJobNum.getText().toString().trim());
                        requestLoginBean.setPassword(pwd);
                    }
                    // The device fields, push channel id, location and app version are added the
                    // same way in every mode after the mode-specific fields.
                    requestLoginBean.setDeviceName(android.os.Build.MODEL);
                    requestLoginBean.setDeviceCode(Settings.System.getString(getContentResolver(), Settings.System.ANDROID_ID));
                    requestLoginBean.setUserIp(TDevice.getIPAddress(_activity));
                    requestLoginBean.setDeviceType("3");
                    requestLoginBean.setChannelId(MyPushMessageReceiver.channelId);
                    requestLoginBean.setLngLat(StrOperateUtils.handleEmptyData(longitude, "")
                            + "," + StrOperateUtils.handleEmptyData(latitude, ""));
                    requestLoginBean.setVersion(String.valueOf(TDevice.getVersionName()));
                    dao.pLogin(requestLoginBean);
                }
                break;
            case R.id.tvChangeLogin: //切换验证码登录或密码登录
                // tvLoginTip's tag is the current quick mode, so account-password switches to SMS
                // code and SMS code switches back to account-password.
                if (LoginType.pwdLogin == (int) tvLoginTip.getTag()) {
                    renderUIWithLoginType(LoginType.authCodeLogin);
                } else {
                    renderUIWithLoginType(LoginType.pwdLogin);
                }
                break;
            case R.id.tvChangeLoginType: //切换快捷登录方式
                // From either quick mode this goes to job-number mode. From job-number mode it
                // returns to whichever quick mode tvLoginTip remembers. For example, SMS, then job
                // number, then back gives SMS again.
                if (LoginType.pwdLogin == (int) tvChangeLoginType.getTag() || LoginType.authCodeLogin == (int) tvChangeLoginType.getTag()) {
                    renderUIWithLoginType(LoginType.jobNumLogin);
                } else if (LoginType.authCodeLogin == (int) tvLoginTip.getTag()) {
                    renderUIWithLoginType(LoginType.authCodeLogin);
                } else {
                    renderUIWithLoginType(LoginType.pwdLogin);
                }
                break;
            case R.id.tvForget:
                // Job-number users reset their password in ResetPasswordActivity; the other modes
                // use UIHelper.showForgetPwd.
                if (loginType == LoginType.jobNumLogin) {
                    Intent i = new Intent(_activity, ResetPasswordActivity.class);
                    startActivity(i);
                } else {
                    UIHelper.showForgetPwd(_activity);
                }
                break;
            case R.id.tvSelectCompany:
                // Company options are cached in CommSelectDialog under the request path. The first
                // click fetches them through getLogonCompany, and the success handler fills the
                // cache and shows the dialog.
                List<? extends SelectTypeBean> types = CommSelectDialog.getInstance(_activity).getTypes("/m/sys/office/getLogonCompany");
                if (types == null || types.size() == 0) {
                    dao.getLogonCompany();
                } else {
                    CommSelectDialog.getInstance(_activity)
                            .setSetting(false, getClass().getSimpleName(), "/m/sys/office/getLogonCompany")
                            .show();
                }
        }

    }

    /**
     * 获取验证码
     */
    private void getAuthCode() {
        // A running countdown blocks another request, so only one code can be requested per
        // 60-second window.
        if (countAnimator != null && countAnimator.isRunning())
            return;
        String account = etAccount.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtil.showToast(etAccount.getHint().toString());
            return;
        }
        if (countAnimator == null) {
            // Counts down from 59 to 0 over 60 seconds with linear timing, so the label drops by
            // about one each second. The animator is started only after the code request succeeds.
            countAnimator = ValueAnimator.ofInt(59, 0);
            countAnimator.setDuration(60 * 1000);
            countAnimator.setInterpolator(new LinearInterpolator());
            countAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Each listener checks tvAuthCode for null because the countdown can outlive
                    // the screen's views.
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
                        tvAuthCode.setText(cVal + "s后重发");
                    }
                }
            });
        }

        if (!countAnimator.isRunning()) {
            RequestAuthCode requestBean = RequestAuthCode.create();
            requestBean.setType("customerLogin");
            requestBean.setLoginId(account);
            // The code request sends only the account string; requestBean is built here but never
            // passed to the DAO.
            dao.loginCodeGetLoginSmsCode(account);
        }
    }

    /**
     * Checks only the fields that renderUIWithLoginType made visible, in screen order. The first
     * empty one shows its hint as a toast and stops the check, so only one message appears per
     * attempt.
     */
    private boolean checkCondition() {
        String account;
        String selectCompany;
        String jobNum;
        String pwd;
        String authCode;
        if (etAccount.getVisibility() == View.VISIBLE) {
            account = etAccount.getText().toString().trim();
            if (TextUtils.isEmpty(account)) {
                ToastUtil.showToast(etAccount.getHint().toString());
                return false;
            }
        }
        if (tvSelectCompany.getVisibility() == View.VISIBLE) {
            selectCompany = tvSelectCompany.getText().toString().trim();
            if (TextUtils.isEmpty(selectCompany)) {
                ToastUtil.showToast(tvSelectCompany.getHint().toString());
                return false;
            }
        }
        if (etJobNum.getVisibility() == View.VISIBLE) {
            jobNum = etJobNum.getText().toString().trim();
            if (TextUtils.isEmpty(jobNum)) {
                ToastUtil.showToast(etJobNum.getHint().toString());
                return false;
            }
        }
        if (llPwd.getVisibility() == View.VISIBLE) { //密码区域可以看到
            pwd = etPwd.getText().toString().trim();
            if (TextUtils.isEmpty(pwd)) {
                ToastUtil.showToast(etPwd.getHint().toString());
                return false;
            }
        }
        if (llAuthCodeContent.getVisibility() == View.VISIBLE) {
            authCode = etAuthCode.getText().toString().trim();
            if (TextUtils.isEmpty(authCode)) {
                ToastUtil.showToast(etAuthCode.getHint().toString());
                return false;
            }
        }
        return true;
    }

    private void renderEt(EditText et, ImageView iv) {
        // The eye icon's selected state decides whether the password shows as plain text or stays
        // masked.
        iv.setSelected(!iv.isSelected());
        if (iv.isSelected()) {
            et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Changing the input type can move the cursor, so it is put back at the end of the text.
        et.setSelection(et.length());
    }

    @Override
    public void onApiStart(String url) {
        // The background push-id cleanup never shows the loading indicator, and no request adds a
        // second indicator while one is already showing.
        if (!"/m/clearUserChanelId".equals(url) && !_activity.isShowLoading()) {
            super.onApiStart(url);
        }
    }

    private boolean isForceUpdate;

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        // A pLogin failure with error code "9" shows the server's message in a one-button dialog
        // instead of the default handling. Its button sets isForceUpdate and reruns the update
        // check, so the resulting download prompt is forced.
        if ("/m/pLogin".equals(url) && "9".equals(errorCode)) {
            new ConfirmDialog(_activity).render(tip, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isForceUpdate = true;
                    CheckUpdateUtil.getInstance().startCheckUpdate(_activity);
                }
            })
                    .setSingleBtn().show();
        } else {
            super.onApiFailure(url, errorCode, tip, e);
            if (!"/m/clearUserChanelId".equals(url)) {
                // A failed getNoByMac still clears the previous user's push channel id, just as
                // the success path does.
                if ("/m/getNoByMac".equals(url)) {
                    //清除之前的用户唯一标识
                    dao.clearUserChanelId(MyPushMessageReceiver.channelId, SpUtil.getProperty(SpHelper.getUnClearData(), "userId", ""));
                }
            }
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        if ("/m/clearUserChanelId".equals(url)) { // 清除用户推送标识成功
            super.onApiSuccess(url, data);
        } else if ("/m/pLogin".equals(url)) { //登录成功数据返回
            // A null parse shows a login-failed toast. Error code "8" offers an authorisation
            // request instead of logging in.
            infoBean = GsonUtil.toBean(data, LoginInfoBean.class);
            if (infoBean != null) {
                if ("8".equals(infoBean.getError_code())) {
                    hideLoading();
                    //用户未授权
                    ConfirmDialog.getInstance(_activity).render("该用户未授权，是否申请授权？", "去申请", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String noPwd = null;
                            String pwd = "";
                            try {
                                pwd = EncryptUtil.encrypt(etPwd.getText().toString().trim());
                            } catch (Exception e) {
                                Log.e("ems", e.getMessage(), e);
                            }
                            // The apply request mirrors the login fields of the current mode: the
                            // account for the two quick modes, the SMS code only in SMS mode, and
                            // company and job number only in job-number mode. The encrypted
                            // password is sent in the two password modes and null in SMS mode.
                            dao.apply(String.valueOf(loginType),
                                    loginType != LoginType.jobNumLogin ? etAccount.getText().toString().trim() : null,
                                    loginType == LoginType.authCodeLogin ? etAuthCode.getText().toString().trim() : null,
                                    loginType == LoginType.jobNumLogin ? tvSelectCompany.getText().toString().trim() : null,
                                    loginType == LoginType.jobNumLogin ? etJobNum.getText().toString().trim() : null,
                                    loginType != LoginType.authCodeLogin ? pwd : noPwd,
                                    android.os.Build.MODEL,
                                    Settings.System.getString(getContentResolver(), Settings.System.ANDROID_ID),
                                    TDevice.getIPAddress(_activity));
                        }
                    }).show();
                } else {
                    //登录成功
                    String token = infoBean.getToken();
                    String curreantUserId = infoBean.getUser_id();
                    String attribute = infoBean.getAttribute();
                    SpUtil.setProperty(SpHelper.getUser(), "token", token);
                    SpUtil.setProperty(SpHelper.getUser(), "attribute", attribute);
                    SpUtil.setProperty(SpHelper.getUser(), "user_id", curreantUserId);
                    //存入用户标识
                    SpUtil.setProperty(SpHelper.getUnClearData(), "userId", curreantUserId);
                    //判断是否是相同账户登录
                    String lastUserId = SpUtil.getProperty(SpHelper.getSameUser(), "userID", "");
                    SpUtil.setProperty(SpHelper.getSameUser(), "lastUserID", lastUserId);
                    SpUtil.setProperty(SpHelper.getSameUser(), "userID", curreantUserId);
                    SpUtil.setProperty(SpHelper.getUser(), "permission", GsonUtil.toGsonString(infoBean.getUser_menu()));
                    // Only the token and permissions are stored here. The profile and
                    // remembered-user handling wait for the getUserInfo reply.
                    AppManager.getAppManager().closeActivity(NewMainActivity.class, LoginActivity.class);
                    dao.userGetUserInfo();
                }
            } else {
                super.onApiSuccess(url, data);
                ToastUtil.showToast("登录失败");
            }
        } else {
            super.onApiSuccess(url, data);
            if ("/m/oa/user/getUserInfo".equals(url)) {
                // The profile reply can arrive after the screen starts finishing, and the rest of
                // the branch saves state and calls finish, so the whole branch is skipped then.
                if (_activity.isDestroyed() || _activity.isFinishing()) {
                    return;
                }
                PersonInfoBean bean = GsonUtil.toBean(data, PersonInfoBean.class);
                if (bean != null && bean.getData() != null) {
                    //保存用户信息
                    SpUtil.setProperty(SpHelper.getUnClearData(), "userId", bean.getData().getUserId());
                    ArrayMap<String, Object> map = new ArrayMap<>();
                    map.put("user_id", bean.getData().getUserId());
                    map.put("loginId", bean.getData().getLoginId());
                    map.put("userName", bean.getData().getUserName());
                    map.put("userNo", bean.getData().getUserNo());
                    map.put("companyName", bean.getData().getCompanyName());
                    map.put("companyId", bean.getData().getCompanyId());
                    map.put("photo", bean.getData().getPhoto());
                    map.put("gender", bean.getData().getGender());
                    map.put("email", bean.getData().getEmail());
                    map.put("officeFullName", bean.getData().getOfficeFullName());
                    map.put("officeName", bean.getData().getOfficeName());
                    map.put("officeId", bean.getData().getOfficeId());
                    map.put("positionName", bean.getData().getPositionName());
                    map.put("mobile", bean.getData().getMobile());
                    map.put("status", bean.getData().getStatus());
                    map.put("idCard", bean.getData().getIdCard());
                    map.put("payCheck", bean.getData().getPayCheck());
                    map.put("payOpeningBranch", bean.getData().getPayOpeningBranch());
                    map.put("hireDate", bean.getData().getHireDate());
                    map.put("groupNo", bean.getData().getGroupNo());
                    // The typed password is also stored in the user prefs alongside the profile.
                    map.put("pwd", etPwd.getText().toString().trim());
                    map.put("isMasterOffices", bean.getData().isMasterOffices());
                    SpUtil.setProperty(SpHelper.getUser(), map);
                    // Remembered-user handling runs only in the two password modes, where the
                    // remember box is visible. SMS-code login skips it and saves loginType -1.
                    if (tvRememberPwd.getVisibility() == View.VISIBLE) { //处理本地记住密码
                        String saveUserStr = SpUtil.getProperty(SpHelper.getLoginUserAccount(), "saveUserList", "");
                        ViewSaveLoginUserData loginUserBeans = GsonUtil.toBean(saveUserStr, ViewSaveLoginUserData.class);
                        if (loginUserBeans == null) {
                            loginUserBeans = ViewSaveLoginUserData.create();
                        }
                        ViewLoginUserBean loginUserBean = ViewLoginUserBean.create();
                        loginUserBean.setUserAccount(bean.getData().getLoginId());
                        loginUserBean.setUserJobNum(bean.getData().getUserNo());
                        loginUserBean.setUserCompany(bean.getData().getCompanyName());
                        loginUserBean.setUserPwd(etPwd.getText().toString().trim());
                        //loginType  1 工号密码   2 账号密码  3验证码登录
                        if (loginType == LoginType.pwdLogin) {
                            String account = etAccount.getText().toString().trim();
                            // In account mode, a typed account that differs from the server login
                            // id, or a non-empty server group number, records a group number. It
                            // uses the server's value with the typed account as fallback, which
                            // gives onLayoutAfter a second suggestion key for this user.
                            if ((!TextUtils.isEmpty(account) && !account.equals(bean.getData().getLoginId()))
                                    || !TextUtils.isEmpty(bean.getData().getGroupNo())) {
                                loginUserBean.setGroupNo(StrOperateUtils.handleEmptyData(bean.getData().getGroupNo(), account));
                            }
                        }
                        // Removes any equal entry first, so a user who logs in again is stored
                        // once and ends up last in the list. With remember-password off, the user
                        // is only removed.
                        if (loginUserBeans.getUserBeans().contains(loginUserBean)) { //存在，则从列表中移除
                            int index = loginUserBeans.getUserBeans().indexOf(loginUserBean);
                            loginUserBeans.getUserBeans().remove(index);
                        }
                        if (tvRememberPwd.isSelected()) { //记住密码
                            loginUserBeans.getUserBeans().add(loginUserBean);
                            SpUtil.setProperty(SpHelper.getLoginUserAccount(), "saveUserList", GsonUtil.toGsonString(loginUserBeans));
                        } else { //清除密码保存
                            SpUtil.setProperty(SpHelper.getLoginUserAccount(), "saveUserList", GsonUtil.toGsonString(loginUserBeans));
                        }
                        // The account shown next time defaults to the server login id but keeps
                        // what the user typed when it differed, for example a group number.
                        loginUserBean.setInputLoginAccount(loginUserBean.getUserAccount());
                        if (loginType == LoginType.pwdLogin) {
                            String account = etAccount.getText().toString().trim();
                            if (!TextUtils.isEmpty(account) && !account.equals(bean.getData().getLoginId())) {
                                loginUserBean.setInputLoginAccount(account);
                            }
                        }
                        SpUtil.setProperty(SpHelper.getLoginUserAccount(), "saveCurrentUser", GsonUtil.toGsonString(loginUserBean));
                        SpUtil.setProperty(SpHelper.getLoginUserAccount(), "isRememberPwd", tvRememberPwd.isSelected());
                        // With remember-password on, the mode is saved for the next launch, with
                        // SMS-code logins saved as job-number mode. With it off, -1 makes the next
                        // launch open in account-password mode.
                        SpUtil.setProperty(SpHelper.getLoginUserAccount(), "loginType", tvRememberPwd.isSelected() ? (loginType == LoginType.authCodeLogin ? LoginType.jobNumLogin : loginType) : -1);
                    } else {
                        SpUtil.setProperty(SpHelper.getLoginUserAccount(), "loginType", -1);
                    }

                    LoginEvent.getInstance().send();
                    Intent intent = new Intent("resumeLoginSuccess");
                    sendBroadcast(intent);
                    // Opens the main screen only when this login screen is the sole activity left
                    // and the current one is a SubLoginActivity; otherwise finishing returns to
                    // whatever is underneath.
                    if (AppManager.getAppManager().getActivityStack().size() == 1 &&
                            AppManager.getAppManager().currentActivity() instanceof SubLoginActivity) {
                        UIHelper.showNewMain(this);
                    }
                    finish();
                } else {
                    ToastUtil.showToast("登录失败");
                }
            } else if ("/m/sys/office/getLogonCompany".equals(url)) { //获取公司数据成功
                GetLoginCompanyBean bean = GsonUtil.toBean(data, GetLoginCompanyBean.class);
                // Fills the company cache that the tvSelectCompany click checks and shows the
                // picker at once. An empty list shows nothing.
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    CommSelectDialog.getInstance(_activity).putTypes("/m/sys/office/getLogonCompany", bean.getData())
                            .setSetting(false, getClass().getSimpleName(), "/m/sys/office/getLogonCompany")
                            .show();
                }
            } else if ("/m/getNoByMac".equals(url)) {
                //清除之前的用户唯一标识
                dao.clearUserChanelId(MyPushMessageReceiver.channelId, SpUtil.getProperty(SpHelper.getUnClearData(), "userId", ""));
                StringDataBean bean = GsonUtil.toBean(data, StringDataBean.class);
                if (bean != null && !TextUtils.isEmpty(bean.getData())) {
                    // Strips the bound-job-number prefix and turns full-width commas into ASCII
                    // commas before splitting. For example, a prefix followed by "a，b" becomes
                    // "a,b" and gives a two-item list and a count of 2.
                    String str = bean.getData().replace("已绑工号：", "");
                    if (!TextUtils.isEmpty(str)) {
                        str = str.replace("，", ",");
                        String[] split = str.split(",");
                        if (split.length > 0) {
                            List<String> list = Arrays.asList(split);
                            String s = "您共绑定".concat(String.valueOf(list.size())).concat("个账号");
                            tvBindAccountNum1.setText(s);
                            tvBindAccountNum2.setText(s);
                            tvBindAccountNum1.setTag(list);
                            tvBindAccountNum2.setTag(list);
                        }
                    }
                }
            } else if ("/m/om/logincode/getLoginSmsCode".equals(url)) {
                StringDataBean dataBean = GsonUtil.toBean(data, StringDataBean.class);
                // The countdown starts only on a successful SMS reply, so a failed request leaves
                // the button ready for another try.
                countAnimator.start();
                if (dataBean != null && !TextUtils.isEmpty(dataBean.getData())) {
                    // Pulls the digits out of the reply and masks them as a phone number. When
                    // both steps give text, a dialog shows the masked number and the return skips
                    // the plain success toast.
                    String num = RegexUtils.getNum(dataBean.getData());
                    if (!TextUtils.isEmpty(num)) {
                        String phone = StrOperateUtils.replacePhoneToStar(num);
                        if (!TextUtils.isEmpty(phone)) {
                            new ConfirmDialog(_activity)
                                    .render("验证码将发送到以下手机号码上\n请注意查收！", "我知道了", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    })
                                    .setSecondTip(0xFFFE5B29, phone)
                                    .setSingleBtn()
                                    .show();
                            return;
                        }
                    }
                }
                ToastUtil.showToast("发送成功");
            } else if ("/m/apply".equals(url)) {
                ToastUtil.showToast("申请成功");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommSelectTypeEvent event) {
        // The picker is shared, so only selections tagged with this class's simple name and the
        // company-list path are applied.
        if (getClass().getSimpleName().equals(event.getFromTag()) &&
                "/m/sys/office/getLogonCompany".equals(event.getKey())) {
            GetLoginCompanyBean.DataBean selectItem = (GetLoginCompanyBean.DataBean) event.getSelectItem();
            tvSelectCompany.setText(selectItem.getName());
            tvSelectCompany.setTag(selectItem.getId());
        }
    }

    private boolean isForceUpdates;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CheckUpdateEvent event) {
        // Saves the event's forced flag for onRequestPermissionsResult, which may run after this
        // event has been handled.
        isForceUpdates = event.isForceUpdate();
        if (event.isHasNew() && event.getActivityName().equals(_activity.getClass().getName())) {
            CheckUpdateUtil.getInstance().hideDownloadTip();
            // Before the download prompt, read and write storage permissions are requested with
            // code 100 on API M and above when either is missing. The prompt then waits for the
            // permission result.
            if ((ContextCompat.checkSelfPermission(_activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(_activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //动态申请
                _activity.requestPermissions(PermissionsUtils.readAndWrite, 100);
            } else {
                // A login rejected with code "9" forces the prompt whatever the event's flag says.
                if (isForceUpdate) {
                    CheckUpdateUtil.getInstance().showDownloadTip(_activity, true, true);
                } else {
                    CheckUpdateUtil.getInstance().showDownloadTip(_activity, event.isForceUpdate(), true);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Ignores the request code and shows the prompt only when both storage permissions are now
        // granted. Its forced flag is isForceUpdate or, failing that, the flag saved from the last
        // update event.
        if (ContextCompat.checkSelfPermission(_activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(_activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (isForceUpdate) {
                CheckUpdateUtil.getInstance().showDownloadTip(_activity, true, true);
            } else {
                CheckUpdateUtil.getInstance().showDownloadTip(_activity, isForceUpdates, true);
            }
        }
    }
}
