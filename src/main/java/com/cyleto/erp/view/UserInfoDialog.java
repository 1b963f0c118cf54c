/*
 * Shows a centered popup with a user's name, number, phone and department, loading each user's
 * details once and caching them. Callers get the shared instance from getInstance, set the id with
 * putUserId and optionally call setShowCall, then call show. show either renders a cached
 * UserOfficeInfoBean at once or hides the content and asks the BusinessDao. The dao reports back
 * through onApiStart, onApiSuccess and onApiFailure, because getInstance registers this dialog as
 * its ApiCallBack. The dialog, dao and context are static, so one instance serves a context and is
 * rebuilt when a different context asks for it.
 */
package com.cyleto.erp.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.SinglePicker;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.IntentUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.LifecycleCallbacksAdapter;
import com.cyleto.erp.bean.UserOfficeInfoBean;
import com.cyleto.erp.dao.ApiCallBack;
import com.cyleto.erp.dao.BusinessDao;

import java.util.Arrays;

/**
 * 用户信息对话框
 */
public class UserInfoDialog extends Dialog implements ApiCallBack {
    /**
     * Holds fetched info keyed by the id in each response. Entries last as long as this instance,
     * and show reuses them without a new request.
     */
    private ArrayMap<String, UserOfficeInfoBean> userInfoMap = new ArrayMap<>();
    /**
     * Context the current instance was built for. getInstance compares it to decide on reuse, and
     * it is cast to Activity or SubBaseActivity for the picker and the loading indicator.
     */
    private static Context _context;
    private String currentId;
    private boolean isShowCall;
    private static UserInfoDialog dialog;
    /**
     * Dao created next to the dialog, with the dialog registered as its only callback target here.
     */
    private static BusinessDao dao;


    public UserInfoDialog(@NonNull Context context) {
        super(context, R.style.ConfirmDialog);
        init(context);
    }

    /**
     * Reuses the instance only when it was built for an equal context. Otherwise it builds a new
     * dialog and dao, wires the callback and schedules cleanup for that context. _context is
     * assigned after the branch, so the identity check in the cleanup sees the newest owner.
     */
    public static UserInfoDialog getInstance(Context context) {
        if (dialog == null || _context == null || !_context.equals(context)) {
            dialog = new UserInfoDialog(context);
            dao = new BusinessDao(context);
            dao.addApiCallBack(dialog);
            releaseOnDestroy(context);
        }
        _context = context;
        return dialog;
    }

    /**
     * The closed dialog is only hidden, so it is dismissed and dropped with its dao once its
     * activity is destroyed.
     */
    private static void releaseOnDestroy(final Context context) {
        LifecycleCallbacksAdapter.runOnDestroy(context, new Runnable() {
            @Override
            public void run() {
                // Clears the statics only if this context still owns them. When a later
                // getInstance call has switched to another context, the older activity's destroy
                // leaves the newer dialog alone.
                if (_context == context) {
                    dialog.dismiss();
                    dialog = null;
                    dao = null;
                    _context = null;
                }
            }
        });
    }

    /**
     * Sets the user the next show displays and returns this, so the call can be chained with show.
     */
    public UserInfoDialog putUserId(String userId) {
        currentId = userId;
        return this;
    }

    /**
     * Read on every show, so it must be called before show to take effect for that display.
     */
    public void setShowCall(boolean _isShowCall) {
        isShowCall = _isShowCall;
    }

    @Override
    public void show() {
        // With an empty id nothing is loaded, and the dialog shows whatever was rendered last.
        if (!TextUtils.isEmpty(currentId)) {
            // A lookup hits only when the id returned by the server equals the id passed to
            // putUserId, since onApiSuccess caches under the response id.
            UserOfficeInfoBean infoBean = userInfoMap.get(currentId);
            if (infoBean == null) {
                // INVISIBLE keeps the content's space while the request runs. For an uncached id
                // such as "u1", onApiSuccess later fills in the views and reveals them.
                UIUtils.setVisibility(View.INVISIBLE, llUserContent);
                dao.getUserOfficeInfo(currentId, "");
            } else {
                render(infoBean.getData().getUserName()
                        , infoBean.getData().getNo()
                        , infoBean.getData().getMobile()
                        , infoBean.getData().getOfficeFullName()
                );
                UIUtils.setVisibility(View.VISIBLE, llUserContent);
            }
        }
        UIUtils.setVisibility(isShowCall ? View.VISIBLE : View.GONE, tvCall);
        super.show();
    }

    /**
     * Sets up the window: centered, wrap-content size and the dialog animation. The content then
     * gets 80% of the screen width and an 8% margin on every side; on a 1080 px wide screen that
     * is a width of 864 px and margins of 86 px.
     */
    private void init(Context context) {
        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        w.setWindowAnimations(R.style.DialogAnimation);
        lp.gravity = Gravity.CENTER;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        w.setAttributes(lp);
        View contentView = View.inflate(context, R.layout.dialog_user_info, null);
        setContentView(contentView);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        params.width = (int) (TDevice.getScreenWidth() * 0.8f);
        params.leftMargin = (int) (TDevice.getScreenWidth() * 0.08f);
        params.rightMargin = (int) (TDevice.getScreenWidth() * 0.08f);
        params.topMargin = (int) (TDevice.getScreenWidth() * 0.08f);
        params.bottomMargin = (int) (TDevice.getScreenWidth() * 0.08f);
        contentView.setLayoutParams(params);
        // Binds the annotated view fields below to views inside contentView. Until this runs they
        // are null, so render and onClick must not be reached earlier.
        ButterKnife.bind(this, contentView);
    }

    @BindView(R.id.tvUserName)
    CustomTextView tvUserName;
    @BindView(R.id.tvUserNum)
    CustomTextView tvUserNum;
    @BindView(R.id.tvUserPhone)
    CustomTextView tvUserPhone;
    @BindView(R.id.tvDeptName)
    CustomTextView tvDeptName;
    @BindView(R.id.llUserContent)
    LinearLayout llUserContent;
    @BindView(R.id.tvCall)
    TextView tvCall;

    @OnClick({R.id.ivClose, R.id.tvCall})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                // Hiding keeps the window and its bound views ready for the next show of the same
                // instance.
                hide();
                break;
            case R.id.tvCall:
                // Reads the raw phone string that render stores as the tag, not the displayed
                // text.
                String phone = (String) tvUserPhone.getTag();
                if (!TextUtils.isEmpty(phone)) {
                    // Turns full-width commas into ASCII ones so both separators split. For
                    // example, "a，b" becomes "a,b", which gives ["a", "b"].
                    if (phone.contains(",") || phone.contains("，")) {
                        phone = phone.replace("，", ",");
                    }
                    String[] phones = phone.split(",");
                    // The picker needs an Activity, so this relies on _context being one.
                    SinglePicker<String> picker = new SinglePicker<>((Activity) _context, Arrays.asList(phones));
                    picker.setSelectedIndex(1);
                    picker.setCycleDisable(true);
                    picker.setTextColor(Color.DKGRAY);
                    picker.setCancelable(false);
                    picker.setTextSize(12);
                    picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
                        @Override
                        public void onItemPicked(int i, String companyId) {
                            IntentUtil.callPhoneNumber(_context, companyId);
                        }
                    });
                    picker.show();
                }
                break;
        }
    }

    /**
     * Fills the four labels and gives the phone a fixed ARGB color. It also keeps the phone string
     * as a tag for the call button, and returns this for chaining.
     */
    public UserInfoDialog render(String userName, String userNum, String userPhone, String deptName) {
        tvUserName.setConcatText(userName);
        tvUserNum.setConcatText(userNum);
        tvUserPhone.setConcatText(userPhone, 0xFF3093FE);
        tvUserPhone.setTag(userPhone);
        tvDeptName.setConcatText(deptName);
        return this;
    }

    @Override
    public void onApiStart(String url) {
        // Shows the loading indicator only for a SubBaseActivity host and only when it is not
        // already showing, so indicators are not stacked.
        if (_context instanceof SubBaseActivity) {
            if (!((SubBaseActivity) _context).isShowLoading()) {
                ((SubBaseActivity) _context).showLoading(false);
            }
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        // Loading is hidden for every finished request, before the URL is checked.
        if (_context instanceof SubBaseActivity) {
            ((SubBaseActivity)_context).hideLoading();
        }
        // Responses for other URLs are ignored. A null bean or null data also changes nothing, so
        // the content stays invisible.
        if ("/m/oa/user/userOfficeInfo".equals(url)) {
            UserOfficeInfoBean bean = GsonUtil.toBean(data, UserOfficeInfoBean.class);
            if (bean != null && bean.getData() != null) {
                userInfoMap.put(bean.getData().getId(), bean);
                render(bean.getData().getUserName()
                        , bean.getData().getNo()
                        , bean.getData().getMobile()
                        , bean.getData().getOfficeFullName()
                );
                UIUtils.setVisibility(View.VISIBLE, llUserContent);
            }
        }
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        // Everything here happens only for a SubBaseActivity host: the loading indicator is
        // hidden, a failure toast is shown and the dialog is hidden.
        if (_context instanceof SubBaseActivity) {
            ((SubBaseActivity)_context).hideLoading();
            ToastUtil.showToast("获取用户信息失败");
            hide();
        }
    }
}
