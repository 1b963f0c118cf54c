/*
 * Handles a login request from the web bridge by signing the user out. It clears the stored user
 * and saved-data preferences and the stored API beans in the database, sends a logout event, then
 * opens the login screen.
 */
package com.cyleto.erp.Util;

import android.app.Activity;

import com.cyleto.erp.event.LogoutEvent;
import com.cyleto.erp.greendao.DaoOperate;
import com.quick.jsbridge.bean.QuickBean;
import com.quick.jsbridge.bridge.Callback;
import com.quick.jsbridge.view.IQuickFragment;

public class LoginInterfaceImpl implements QuickBean.LoginInterface {
    private Activity activity;

    public LoginInterfaceImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void login(IQuickFragment loader, Callback cb) {
        Utils.getCallback(cb);

        // An exception while clearing stored data is logged; the logout event and the login
        // screen still follow.
        try {
            SpHelper.getUser().edit().clear().apply();
            /*清空缓存*/
            SpHelper.getSaveData().edit().clear().apply();
            DaoOperate.getInstance().removeAllDbApiBean();
        } catch (Exception e) {
            e.printStackTrace();
        }

        /*发送退出通知*/
        LogoutEvent.getInstance().send();

        // Opens it from the requesting page's context rather than the stored activity.
        UIHelper.showLogin(loader.getPageControl().getContext());
    }
}
