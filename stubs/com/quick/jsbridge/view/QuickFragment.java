// Stand-in for QuickFragment of the hybrid framework com.quick.jsbridge, a local module that no
// registry serves. Written from the app's callers.
package com.quick.jsbridge.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.quick.core.baseapp.baseactivity.FrmBaseFragment;
import com.quick.jsbridge.bean.QuickBean;
import com.quick.jsbridge.view.webview.QuickWebView;

/**
 * Hosts a QuickWebView that loads the page of the QuickBean in its arguments under "bean". The
 * navigation bar shows the page title, and is hidden when the bean's isShowTitle is false.
 */
public class QuickFragment extends FrmBaseFragment implements IQuickFragment {
    private QuickBean bean;
    private QuickWebView quickWebView;
    private final WebloaderControl webloaderControl = new WebloaderControl();

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup root, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            bean = (QuickBean) getArguments().getSerializable("bean");
        }
        quickWebView = new QuickWebView(getActivity());
        quickWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                pageControl.getNbBar().setTitle(title);
            }
        });
        if (bean != null && !bean.isShowTitle) {
            pageControl.getNbBar().hide();
        }
        webloaderControl.loadPage();
        return quickWebView;
    }

    public QuickWebView getQuickWebView() {
        return quickWebView;
    }

    public WebloaderControl getWebloaderControl() {
        return webloaderControl;
    }

    /**
     * Loads, or reloads, the bean's page.
     */
    public class WebloaderControl {
        public void loadPage() {
            if (quickWebView != null && bean != null && bean.pageUrl != null) {
                quickWebView.loadUrl(bean.pageUrl);
            }
        }
    }
}
