/*
 * Shows a developer settings screen with three toggles, each mirroring a boolean preference stored
 * through SpUtil under SpHelper's default store. On layout each toggle is set from its stored
 * value, and only then is a listener attached. Every toggle change writes the new value straight
 * back and tells the user. The defaults differ when nothing is stored yet: false for login
 * recording, AppConst's value for user permission, and true for API info collection.
 */
package com.cyleto.erp.activity;

import android.view.View;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.AppConst;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.ToggleButton;

public class AppDevelopSettingActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tbHasOpenRecordLogin)
    ToggleButton tbHasOpenRecordLogin;
    @BindView(R.id.tbHasOpenUserPermission)
    ToggleButton tbHasOpenUserPermission;
    @BindView(R.id.tbHasCollectApiInfo)
    ToggleButton tbHasCollectApiInfo;

    @Override
    protected int onLayoutId() {
        return R.layout.activity_app_develop_setting;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("App开发设置", true, false);

        boolean isOpenRecordLogin = SpUtil.getProperty(SpHelper.getDefault(),
                "isOpenRecordLogin",
                false);
        // The listener is attached only after this initial state is set, so restoring the saved
        // value does not reach it and cannot write or show a toast.
        if (isOpenRecordLogin) {
            tbHasOpenRecordLogin.toggleOn();
        } else {
            tbHasOpenRecordLogin.toggleOff();
        }
        tbHasOpenRecordLogin.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean isOpen) {
                SpUtil.setProperty(SpHelper.getDefault(),
                        "isOpenRecordLogin",
                        isOpen);
                if (isOpen) {
                    // The preference is written before the message, so the new value is already
                    // stored when the user is told to log in.
                    ToastUtil.showToast("已开启登录统计功能，请登录");
                } else {
                    ToastUtil.showToast("已关闭登录统计功能");
                }
            }
        });

        boolean isOpenUserPermission = SpUtil.getProperty(SpHelper.getDefault(),
                "isOpenUserPermission",
                AppConst.isOpenUserPermissionDefaultValue);
        if (isOpenUserPermission) {
            tbHasOpenUserPermission.toggleOn();
        } else {
            tbHasOpenUserPermission.toggleOff();
        }
        tbHasOpenUserPermission.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean isOpen) {
                SpUtil.setProperty(SpHelper.getDefault(),
                        "isOpenUserPermission",
                        isOpen);
                if (isOpen) {
                    ToastUtil.showToast("已开启权限控制，请登录");
                } else {
                    ToastUtil.showToast("已关闭权限控制功能");
                }
            }
        });

        // With no stored value this defaults to true, so collection is on until turned off here.
        boolean isCollectApiInfo = SpUtil.getProperty(SpHelper.getDefault(),
                "isCollectApiInfo",
                true);
        if (isCollectApiInfo) {
            tbHasCollectApiInfo.toggleOn();
        } else {
            tbHasCollectApiInfo.toggleOff();
        }
        tbHasCollectApiInfo.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean isOpen) {
                SpUtil.setProperty(SpHelper.getDefault(),
                        "isCollectApiInfo",
                        isOpen);
                if (isOpen) {
                    // Enabling shows a confirm dialog instead of a toast, so the longer
                    // instructions stay visible. Its click handler adds no action beyond what the
                    // dialog does itself.
                    new ConfirmDialog(_activity)
                            .render("已开启接口统计，长按首页-我的或者标题头进入接口统计页面",
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    }
                            ).show();
                } else {
                    ToastUtil.showToast("已关闭接口统计");
                }
            }
        });
    }
}
