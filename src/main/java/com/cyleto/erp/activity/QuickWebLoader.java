/*
 * Hosts a QuickFragment in a plain frame container whose id is android.R.id.widget_frame. The
 * QuickBean extra goes into the fragment's arguments together with its pageStyle, and the
 * landscape request is made before any view is set. When the activity is recreated, the existing
 * fragment is found by container id rather than adding a second one. Back presses go to the
 * fragment's web view history first.
 */
package com.cyleto.erp.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;

import com.cyleto.erp.BaseActivity;
import com.quick.jsbridge.bean.QuickBean;
import com.quick.jsbridge.view.QuickFragment;
import com.quick.jsbridge.view.webview.QuickWebView;

/**
 * 用QuickFragment显示网页的页面，网页可以调用原生能力。
 * 启动参数：bean（QuickBean，网页地址和样式）、isHorizontalScreen（是否横屏）
 */
public class QuickWebLoader extends BaseActivity {
    /**
     * Public so subclasses can reach the fragment and its loader; it is set during onCreate.
     */
    public QuickFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("isHorizontalScreen", false)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        FrameLayout container = new FrameLayout(this);
        // A fixed id lets the fragment manager restore the fragment into the same container after
        // recreation, and lets findFragmentById locate it.
        container.setId(android.R.id.widget_frame);
        setContentView(container);

        QuickBean bean = (QuickBean) getIntent().getSerializableExtra("bean");
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        if (bean != null) {
            // pageStyle is only added when a bean exists; a null bean is still stored under
            // "bean".
            args.putInt("pageStyle", bean.pageStyle);
        }
        if (savedInstanceState != null) {
            fragment = (QuickFragment) getSupportFragmentManager().findFragmentById(container.getId());
        }
        if (fragment == null) {
            // 异步提交：子类在onCreate里设置的Fragment监听能收到Fragment创建View的回调
            fragment = (QuickFragment) Fragment.instantiate(this, QuickFragment.class.getName(), args);
            getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commit();
        }
    }

    /**
     * 网页能后退时先后退，否则关闭页面
     */
    @Override
    public void onBackPressed() {
        // A null fragment or a web view that is not created yet falls through to the default back
        // behavior.
        QuickWebView webView = fragment == null ? null : fragment.getQuickWebView();
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
