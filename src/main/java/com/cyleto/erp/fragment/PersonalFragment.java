/*
 * Shows the signed-in user's avatar, name, company and office path on the personal tab, reading
 * them from the user preferences store, and drives switching to a linked account. Tapping the
 * switch label fetches the linked-account list and opens a picker. A SelectAccountEvent sends a
 * login request; its success fetches the user profile, saves it with saveUserInfo and posts
 * LoginEvent, which this fragment also receives to redraw the header. A login rejected with code 9
 * starts an update check, and the later CheckUpdateEvent shows the download prompt once storage
 * permission is available, while LogoutEvent clears the cached switch state.
 */
package com.cyleto.erp.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.ImageLoadUtil;
import com.cyleto.erp.Util.PermissionsUtils;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UserLocationHelper;
import com.cyleto.erp.activity.PersonInfoActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.RefreshHeaderDataAdapter;
import com.cyleto.erp.appupdate.CheckUpdateUtil;
import com.cyleto.erp.base.HeaderAndFooterWrapper;
import com.cyleto.erp.bean.LoginInfoBean;
import com.cyleto.erp.bean.PersonInfoBean;
import com.cyleto.erp.bean.RequestLoginBean;
import com.cyleto.erp.bean.ResultGetMultiUserListBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.event.CheckUpdateEvent;
import com.cyleto.erp.event.LoginEvent;
import com.cyleto.erp.event.LogoutEvent;
import com.cyleto.erp.event.MessageEvent;
import com.cyleto.erp.event.SelectAccountEvent;
import com.cyleto.erp.holder.PersonalFragmentHeaderHolder;
import com.cyleto.erp.inter.OnRequestDataListener;
import com.cyleto.erp.service.MyPushMessageReceiver;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.SelectAccountDialog;
import com.cyleto.erp.view.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives every BusinessDao result through BusinessResponse, and each callback branches on the
 * request path.
 */
public class PersonalFragment extends MainBaseFragment implements BusinessResponse {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.company)
    TextView company;
    @BindView(R.id.band)
    TextView band;
    @BindView(R.id.head_img)
    ImageView headImg;
    @BindView(R.id.tvChangeAccount)
    TextView tvChangeAccount;
    @BindView(R.id.personinfo)
    LinearLayout personinfo;
    @BindView(R.id.view)
    View view;

    /**
     * Holds the view added to the list as its header row.
     */
    private PersonalFragmentHeaderHolder headerHolder;
    /**
     * Created in onLayoutBefore with this fragment as its callback, so it exists before the click
     * handlers set up in onLayoutAfter can use it.
     */
    private BusinessDao dao;
    /**
     * Created lazily on the first SelectAccountEvent and kept, so the authorization prompt for
     * error code 8 can reuse its company and user name.
     */
    private RequestLoginBean requestLoginBean;
    /**
     * Login response of the last switch; saveUserInfo reads its token, tenant attribute, user id
     * and menu, so it must be set before the profile response arrives.
     */
    private LoginInfoBean infoBean;

    private List<ResultGetMultiUserListBean.DataBean> dataBeanList;//切换账号列表
    private PersonInfoBean personInfoBean;//切换账号后，用户信息
    private String longitude;//经度
    private String latitude;//纬度
    private boolean isForceUpdate;//点击了切换账号，发现版本过低，导致需要强制更新
    /**
     * Copy of the last CheckUpdateEvent's force flag, read again in onRequestPermissionsResult
     * after the permission dialog returns.
     */
    private boolean isForceUpdates;//是否强制更新


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, longer than the bound views, and must
        // stay paired with the unregister in onDestroy so the bus drops its reference to this
        // fragment.
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.personalfragment;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        headerHolder = new PersonalFragmentHeaderHolder(_activity);

        // The adapter gets no rows of its own here; it only hosts the header through the wrapper,
        // and its empty view is turned off so nothing shows beneath the header.
        RefreshHeaderDataAdapter adapter = new RefreshHeaderDataAdapter((SubBaseActivity) _activity);

        adapter.setHasEmptyView(false);

        HeaderAndFooterWrapper wrapper = new HeaderAndFooterWrapper(adapter);
        wrapper.addHeaderView(headerHolder.getRoot());
        recyclerView.setAdapter(wrapper);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        // Paging and pull-to-refresh are both off, so the listener below has empty bodies.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {

            }
        });

        personinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(_activity,PersonInfoActivity.class);
                _activity.startActivity(i);

            }
        });

        // Gender "1" selects the boy avatar, and any other value, including a missing one, selects
        // the girl avatar; the id is passed twice as the default images.
        int defDrawableId = "1".equals(SpUtil.getProperty(SpHelper.getUser(), "gender", ""))
                ? R.drawable.img_default_boy_avatar
                : R.drawable.img_default_gril_avatar;
        ImageLoadUtil.load(_activity, headImg, StrOperateUtils.
                handleUrl(SpUtil.getProperty(SpHelper.getUser(), "photo", "")),
                defDrawableId, defDrawableId);


        String xName;
        xName = SpUtil.getProperty(SpHelper.getUser(), "userName", "");
        // Names longer than five characters are cut: a seven-character name keeps its first five
        // and gains an ellipsis. substring counts UTF-16 units, not visible glyphs.
        if (xName.length() > 5)
            xName = xName.substring(0, 5).concat("…");
        name.setText(xName);

        company.setText(SpUtil.getProperty(SpHelper.getUser(), "companyName", ""));

        String dessText = SpUtil.getProperty(SpHelper.getUser(), "officeFullName", "");
        // Keeps only the last two non-empty segments of the office path. For "A/B/C" the loop
        // takes C, then B, builds "B/C", sees a slash and stops, giving "(B/C)". For "A//B" the
        // empty segment is skipped, giving "(A/B)". An empty path leaves an empty label.
        String[] arr = dessText.split("/");
        String resultDes = "";
        for (int i = arr.length; i > 0; i--) {
            String s = arr[i - 1];
            if (!TextUtils.isEmpty(s)) {
                if (resultDes.length() > 0) {
                    resultDes = "/".concat(resultDes);
                }
                resultDes = s.concat(resultDes);
            }
            if (resultDes.contains("/")) {
                break;
            }
        }
        if (!TextUtils.isEmpty(resultDes)) {
            band.setText("(".concat(resultDes).concat(")"));
        } else {
            band.setText("");
        }

        this.view.setVisibility(View.VISIBLE);
        personinfo.setVisibility(View.VISIBLE);
        tvChangeAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no cached list the request is sent, and onApiSuccess opens the dialog from
                // the getMultiUserList response.
                if (dataBeanList == null) {
                    dao.multiUserBindGetMultiUserList();
                } else {
                    showChangeAccountDialog(dataBeanList);
                }
            }
        });

        // Location is requested once per layout; longitude and latitude stay null until this
        // callback fires.
        UserLocationHelper.getInstance().requestUserLocation(new OnRequestDataListener() {
            @Override
            public void onRequestData() {
                longitude = UserLocationHelper.getInstance().getLon();
                latitude = UserLocationHelper.getInstance().getLat();
            }
        });
    }

    /**
     * A list with zero or one entry is treated as having no linked account; otherwise a copy is
     * handed to the shared picker dialog.
     */
    private void showChangeAccountDialog(List<ResultGetMultiUserListBean.DataBean> dataBeanList) {
        if (dataBeanList.size() <= 1) {
            ToastUtil.showToast("未绑定关联账号");
        } else {
            ArrayList<ResultGetMultiUserListBean.DataBean> beans
                    = new ArrayList<>(dataBeanList);
            SelectAccountDialog.getInstance(_activity).render(beans).show();
        }

    }

    @Override
    public String getTitle() {
        return "我的";
    }

    @Override
    public int getDrawable() {
        return R.drawable.drawable_main_user_selector;
    }

    /**
     * Only the switch login is handled here. Error code 9 shows a one-button dialog and returns
     * without calling the base handler; any other login failure shows a toast and then falls
     * through to it.
     */
    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        if ("/m/pLogin".equals(url)) {
            if ("9".equals(errorCode)) {
                new ConfirmDialog(_activity)
                        .render(tip, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Set before the check starts, so the CheckUpdateEvent and
                                // permission callbacks force the update prompt whatever flag the
                                // event carries.
                                isForceUpdate = true;
                                CheckUpdateUtil.getInstance().startCheckUpdate(_activity);

                            }
                        })
                        .setSingleBtn()
                        .show();
                return;
            } else {
                ToastUtil.showToast("切换失败");
            }
        }
        super.onApiFailure(url, errorCode, tip, e);
    }

    /**
     * Every response first resets the list's loading state. A parsed login result either raises
     * the authorization prompt for code 8 or fetches the profile with the new token; the profile
     * response then persists the session and announces the switch.
     */
    @Override
    public void onApiSuccess(String url, String data) {

        if (recyclerView != null) {
            recyclerView.reset();
        }
        if ("/m/pLogin".equals(url)) {
            // Kept in the field because saveUserInfo needs it when the later profile response
            // arrives.
            infoBean = GsonUtil.toBean(data, LoginInfoBean.class);
            if (infoBean != null) {
                if ("8".equals(infoBean.getError_code())) {
                    ((SubBaseActivity) _activity).hideLoading();
                    ConfirmDialog.getInstance(_activity)
                            .render("该用户未授权，是否申请授权？", "去申请", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Sends an authorization request of type 4 for the account
                                    // from the last SelectAccountEvent, identifying this device by
                                    // model, Android ID and IP address.
                                    dao.apply("4", "", null,
                                            requestLoginBean.getCompanyName(), requestLoginBean.getUserName(), null, Build.MODEL, Settings.System.getString(_activity.getContentResolver(), Settings.System.ANDROID_ID),
                                            TDevice.getIPAddress(_activity));
                                }
                            })
                            .show();
                } else {
                    dao.userGetUserInfo2(infoBean.getToken());
                }
            } else {
                super.onApiSuccess(url, data);
                ToastUtil.showToast("切换失败");
            }
        } else {
            // Non-login responses go through the base handler first and then branch on the path.
            super.onApiSuccess(url, data);
            if ("/m/om/multiUserBind/getMultiUserList".equals(url)) {
                ResultGetMultiUserListBean bean = GsonUtil.toBean(data, ResultGetMultiUserListBean.class);
                if (bean != null && bean.getData() != null) {
                    showChangeAccountDialog(bean.getData());
                } else {
                    ToastUtil.showToast("获取不到关联账号，请稍后重试");
                }
            } else if ("/m/apply".equals(url)) {
                ToastUtil.showToast("申请成功");
            } else if ("/m/oa/user/getUserInfo".equals(url)) {
                personInfoBean = GsonUtil.toBean(data, PersonInfoBean.class);
                if (personInfoBean != null && personInfoBean.getData() != null) {
                    // Persisted before LoginEvent is sent, because the LoginEvent subscriber
                    // redraws the header from the stored values.
                    saveUserInfo();
                    LoginEvent.getInstance().send();//发送登录成功广播
                    Intent intent = new Intent("resumeLoginSuccess");//更新通知状态和工作内容
                    _activity.sendBroadcast(intent);
                    ToastUtil.showToast("切换成功");
                } else {
                    ToastUtil.showToast("切换失败");
                }
            }
        }
    }

    /**
     * Needs infoBean and personInfoBean with data both non-null. The only caller checks
     * personInfoBean, and infoBean was set by the preceding login response.
     */
    private void saveUserInfo() {
        String token = infoBean.getToken(); //token
        String curreantUserId = infoBean.getUser_id();
        String attribute =infoBean.getAttribute();


        SpUtil.setProperty(SpHelper.getUser(), "token", token);//SP 保存token
        SpUtil.setProperty(SpHelper.getUser(), "attribute", attribute);//SP 保存租户ID
        SpUtil.setProperty(SpHelper.getUser(), "user_id", curreantUserId);//SP 保存当前登录用户id
        // This id is overwritten below with the profile's userId, so the profile value is the one
        // that remains.
        SpUtil.setProperty(SpHelper.getUnClearData(), "userId", curreantUserId);
        //SP 是否是同一用户登录
        String lastUserId = SpUtil.getProperty(SpHelper.getSameUser(), "userID", "");
        // lastUserId was read before userID is overwritten, so lastUserID ends up holding the
        // account that was active before this switch; swapping these two writes would make both
        // keys equal.
        SpUtil.setProperty(SpHelper.getSameUser(), "lastUserID", lastUserId);
        SpUtil.setProperty(SpHelper.getSameUser(), "userID", curreantUserId);

        // The menu list is stored as a JSON string under the permission key.
        SpUtil.setProperty(SpHelper.getUser(), "permission", GsonUtil.toGsonString(infoBean.getUser_menu()));

        SpUtil.setProperty(SpHelper.getUnClearData(), "userId", personInfoBean.getData().getUserId());
        // Profile fields are written to the user store in one batch; userName, photo, companyName,
        // officeFullName and gender are the keys the header code reads back.
        ArrayMap<String, Object> objectArrayMap = new ArrayMap<String, Object>();
        objectArrayMap.put("user_id", personInfoBean.getData().getUserId());
        objectArrayMap.put("loginId", personInfoBean.getData().getLoginId());
        objectArrayMap.put("userName", personInfoBean.getData().getUserName());
        objectArrayMap.put("userNo", personInfoBean.getData().getUserNo());
        objectArrayMap.put("companyName", personInfoBean.getData().getCompanyName());
        objectArrayMap.put("companyId", personInfoBean.getData().getCompanyId());
        objectArrayMap.put("photo", personInfoBean.getData().getPhoto());
        objectArrayMap.put("officeFullName", personInfoBean.getData().getOfficeFullName());
        objectArrayMap.put("gender", personInfoBean.getData().getGender());
        objectArrayMap.put("email", personInfoBean.getData().getEmail());
        objectArrayMap.put("officeName", personInfoBean.getData().getOfficeName());
        objectArrayMap.put("officeId", personInfoBean.getData().getOfficeId());
        objectArrayMap.put("positionName", personInfoBean.getData().getPositionName());
        objectArrayMap.put("mobile", personInfoBean.getData().getMobile());
        objectArrayMap.put("status", personInfoBean.getData().getStatus());
        objectArrayMap.put("idCard", personInfoBean.getData().getIdCard());
        objectArrayMap.put("payCheck", personInfoBean.getData().getPayCheck());
        objectArrayMap.put("payOpeningBranch", personInfoBean.getData().getPayOpeningBranch());
        objectArrayMap.put("hireDate", personInfoBean.getData().getHireDate());
        objectArrayMap.put("groupNo", personInfoBean.getData().getGroupNo());
        objectArrayMap.put("isMasterOffices", personInfoBean.getData().isMasterOffices());
        SpUtil.setProperty(SpHelper.getUser(), objectArrayMap);
    }



    /**
     * Repeats the header rendering from onLayoutAfter using the values saveUserInfo just stored,
     * with the same five-character name cut and last-two-segment office path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent loginEvent) {
        //登录成功，刷新用户名和头像
        int defDrawableId = "1".equals(SpUtil.getProperty(SpHelper.getUser(), "gender", ""))
                ? R.drawable.img_default_boy_avatar
                : R.drawable.img_default_gril_avatar;
        ImageLoadUtil.load(_activity, headImg, StrOperateUtils.
                        handleUrl(SpUtil.getProperty(SpHelper.getUser(), "photo", "")),
                defDrawableId, defDrawableId);

        String xName;
        xName = SpUtil.getProperty(SpHelper.getUser(), "userName", "");
        if (xName.length() > 5)
            xName = xName.substring(0, 5).concat("…");
        name.setText(xName);



        company.setText(SpUtil.getProperty(SpHelper.getUser(), "companyName", ""));

        String dessText = SpUtil.getProperty(SpHelper.getUser(), "officeFullName", "");
        String[] arr = dessText.split("/");
        String resultDes = "";
        for (int i = arr.length; i > 0; i--) {
            String s = arr[i - 1];
            if (!TextUtils.isEmpty(s)) {
                if (resultDes.length() > 0) {
                    resultDes = "/".concat(resultDes);
                }
                resultDes = s.concat(resultDes);
            }
            if (resultDes.contains("/")) {
                break;
            }
        }
        if (!TextUtils.isEmpty(resultDes)) {
            band.setText("(".concat(resultDes).concat(")"));
        } else {
            band.setText("");
        }


        view.setVisibility(View.VISIBLE);
        personinfo.setVisibility(View.VISIBLE);
    }

    /**
     * Drops the cached switch state, so the next session starts without a forced-update flag or
     * stale login and profile data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutEvent logoutEvent) {
        isForceUpdate = false;
        dataBeanList = null;
        infoBean = null;
        personInfoBean = null;

    }

    /**
     * Only the message text "更新头像" triggers a reload, and it redraws just the avatar with the same
     * gender-based default.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        if ("更新头像".equals(event.getMessage())) {
            int defDrawableId = "1".equals(SpUtil.getProperty(SpHelper.getUser(), "gender", ""))
                    ? R.drawable.img_default_boy_avatar
                    : R.drawable.img_default_gril_avatar;
            ImageLoadUtil.load(_activity, headImg, StrOperateUtils.
                            handleUrl(SpUtil.getProperty(SpHelper.getUser(), "photo", "")),
                    defDrawableId, defDrawableId);
        }
    }

    /**
     * Builds the switch login from the chosen account: login type 4, the item's company, its No as
     * user name, device details, push channel, a "lon,lat" string and the app version.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectAccountEvent event) {
        ResultGetMultiUserListBean.DataBean item = event.getItem();
        if (item != null) {
            // Reused across switches; every field used by the login is set again below.
            if (requestLoginBean == null) {
                requestLoginBean = RequestLoginBean.create();
            }
            requestLoginBean.setLoginType("4");
            requestLoginBean.setCompanyName(item.getCompanyName());
            requestLoginBean.setUserName(item.getNo());
            requestLoginBean.setDeviceName(Build.MODEL);
            requestLoginBean.setDeviceCode(Settings.System.getString(_activity.getContentResolver(), Settings.System.ANDROID_ID));
            requestLoginBean.setUserIp(TDevice.getIPAddress(_activity));
            requestLoginBean.setDeviceType("3");
            requestLoginBean.setChannelId(MyPushMessageReceiver.channelId);
            // Each coordinate goes through handleEmptyData with an empty default, which covers the
            // case where the location callback has not yet fired.
            requestLoginBean.setLngLat(StrOperateUtils.handleEmptyData(longitude, "") + "," + StrOperateUtils.handleEmptyData(latitude, ""));
            requestLoginBean.setVersion(String.valueOf(TDevice.getVersionName()));
            dao.pLogin(requestLoginBean);
        }
    }


    /**
     * Stores the event's force flag first so onRequestPermissionsResult can reuse it. Events for
     * another activity, or without a new version, are ignored; otherwise the current tip is hidden
     * and either storage permission is requested with code 100 or the prompt is shown at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CheckUpdateEvent event) {
        isForceUpdates=event.isForceUpdate();
        if (event.isHasNew() && event.getActivityName().equals(_activity.getClass().getName())) {
            CheckUpdateUtil.getInstance().hideDownloadTip();
            // Permission is requested only when neither storage permission is granted and the
            // device runs Android 6.0 or later; otherwise the prompt is shown directly.
            if (ContextCompat.checkSelfPermission(_activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(_activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                _activity.requestPermissions(PermissionsUtils.readAndWrite, 100);
            } else {
                // A forced update raised by the switch login's code 9 overrides the event's own
                // flag.
                if (isForceUpdate) {
                    CheckUpdateUtil.getInstance().showDownloadTip((SubBaseActivity) _activity, true, true);
                } else {
                    CheckUpdateUtil.getInstance().showDownloadTip((SubBaseActivity) _activity, event.isForceUpdate(), true);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * requestCode is not checked. Whenever both storage permissions are now granted, the prompt is
     * shown, forced when isForceUpdate is set and otherwise using the flag saved from the last
     * CheckUpdateEvent.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (ContextCompat.checkSelfPermission(_activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(_activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            if (isForceUpdate) {
                CheckUpdateUtil.getInstance().showDownloadTip((SubBaseActivity) _activity, true, true);
            } else {
                CheckUpdateUtil.getInstance().showDownloadTip((SubBaseActivity) _activity, isForceUpdates, true);
            }
        }
    }
}
