/*
 * Shows a web page inside the QuickWebLoader fragment and gives the page native hooks it can call.
 * When the fragment's view is created, the navigation bar is hidden unless isShowTitle is true.
 * When its activity is created, the QuickWebView is configured and gets a JavaScriptInterface
 * under the name "quick.ui". Between onCreate and onDestroy the activity is registered on the
 * event bus, and it reloads the page for a RefreshAdapterEvent tagged with its own simple class
 * name. Both the back key and the page's webviewGoBack step back through web history first and
 * close the activity when no history is left.
 */
package com.cyleto.erp.activity.fyActivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.cyleto.erp.Util.AppManager;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.PermissionsUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.activity.Housing.HouseDataMapActivity;
import com.cyleto.erp.activity.QuickWebLoader;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.inter.CustomerTag;
import com.quick.core.baseapp.baseactivity.FrmBaseFragment;
import com.quick.jsbridge.bean.QuickBean;
import com.quick.jsbridge.bridge.Callback;
import com.quick.jsbridge.bridge.IBridgeImpl;
import com.quick.jsbridge.view.IQuickFragment;
import com.quick.jsbridge.view.webview.QuickWebView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class TongJiWebViewActivity extends QuickWebLoader implements IBridgeImpl {
    public QuickBean bean;
    /**
     * Defaults to false, so the title bar is hidden unless this is set before the fragment creates
     * its view.
     */
    public boolean isShowTitle;
    /**
     * Assigned only in initView, so it stays null until the fragment reports that its activity was
     * created.
     */
    QuickWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy.
        EventBusUtil.register(this);
        // The page control and the web view exist only once the fragment reaches these lifecycle
        // stages, so setup waits for these callbacks.
        fragment.setOnFrmBaseFragmentCreateViewListener(new FrmBaseFragment.OnFrmBaseFragmentLifeCallBackListener() {
            @Override
            public void onFrmBaseFragmentCreateView() {
                // Both the page control and its bar are null-checked, so if either is absent the
                // title is left as it is.
                if (null != fragment.getPageControl()) {
                    if (!isShowTitle) {
                        if (fragment.getPageControl().getNbBar() != null) {
                            fragment.getPageControl().getNbBar().hide();
                        }

                    }
                }
            }

            @Override
            public void onFrmBaseFragmentActivityCreated() {
                if (null != fragment.getQuickWebView()) {
                    initView(fragment.getQuickWebView());
                }
            }

        });
    }


    @SuppressLint("JavascriptInterface")
    protected void initView(QuickWebView web) {
        this.webView = web;
        // 设置缓存模式
        web.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // 开启JavaScript支持
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setDomStorageEnabled(true);
        // 设置可以支持缩放
        web.getSettings().setSupportZoom(true);
        // 启用内置缩放装置
        web.getSettings().setBuiltInZoomControls(true);
        // 隐藏原生的缩放控件
        web.getSettings().setDisplayZoomControls(false);
        // 设置网页加载支持适应
        web.getSettings().setUseWideViewPort(true);

        //支持内容重新布局，正常缩放不产生横向滚动条
        web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        web.getSettings().setLoadWithOverviewMode(true);
        //Https页面可加载http图片等资源，不加载http脚本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        web.setHorizontalScrollBarEnabled(false);
        web.setVerticalScrollBarEnabled(false);
        // Page scripts reach the methods of JavaScriptInterface through the object named
        // "quick.ui". Only methods marked @JavascriptInterface are callable.
        web.addJavascriptInterface(new JavaScriptInterface(), "quick.ui");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)    //刷新列表
    public void onEventMainThread(RefreshAdapterEvent event) {
        // The tag must equal the simple class name. For example, "TongJiWebViewActivity" matches,
        // while an event tagged for another screen is ignored.
        if (this.getClass().getSimpleName().equals(event.getTag())) {
            fragment.getWebloaderControl().loadPage();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//返回键
        // When history exists, the key is consumed. When it doesn't, finish is called and the
        // event still goes on to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();// 返回前一个页面
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    final class JavaScriptInterface {
        @JavascriptInterface
        public void webviewGoBack() {
            ToastUtil.showToast("返回");
            // JavaScript calls arrive on a thread other than the main thread, but WebView
            // navigation and finish must run on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (webView.canGoBack()) {
                        webView.goBack(); // 后退
                    } else {
                        finish();
                    }
                }
            });
        }

        @JavascriptInterface
        public void houseDistribution(IQuickFragment loader, WebView webView, JSONObject param, Callback callback) {
            // The permission request runs against AppManager's current activity, not necessarily
            // this one. The map screen is started from the listener passed together with
            // PermissionsUtils.location.
            PermissionsUtils.request(AppManager.getAppManager().currentActivity(), "该功能需定位权限来用户位置", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(TongJiWebViewActivity.this, HouseDataMapActivity.class);
                    startActivity(intent);
                }
            }, PermissionsUtils.location);
        }


        /**
         * 循环转介老客户跳转
         */
        @JavascriptInterface
        public void loopReferralCustomers(String id) {
            /**
             * 跳转类型 1-手机通讯录;2-列表进入;3-客户详情
             */
            UIHelper.startShCustomerDetail(TongJiWebViewActivity.this, id, CustomerTag.TYPE_MY, "", false);
        }


    }


}
