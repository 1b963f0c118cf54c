package com.cyleto.erp.holder;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import butterknife.ButterKnife;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.dao.ApiCallBack;
import com.cyleto.erp.dao.BusinessResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the view holders: a piece of layout with its own views, bound by ButterKnife, on a
 * screen (the context must be a BaseActivity). Built with a parent, the root is added to it;
 * built without one, the caller places getRoot() itself. onHolderVisibleChange reports each
 * change of the root's shown state while it is attached; a page of a ViewPager is shown only while
 * it is the pager's current page.
 */
public abstract class BaseHolder implements BusinessResponse, ApiCallBack, View.OnAttachStateChangeListener {
    protected BaseActivity _activity;
    protected View root;
    private boolean hasShowLoadDialog = true;
    private boolean isShown;
    private final ViewTreeObserver.OnGlobalLayoutListener visibleListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            checkVisible();
        }
    };
    private final ViewTreeObserver.OnScrollChangedListener pageListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            checkVisible();
        }
    };

    public BaseHolder(Context context) {
        this(context, null);
    }

    public BaseHolder(Context context, ViewGroup parentView) {
        this._activity = (BaseActivity) context;
        onLayoutBefore();
        root = LayoutInflater.from(context).inflate(onLayoutId(), parentView, false);
        ViewGroup.LayoutParams params = onGetLayoutParams();
        if (params != null) {
            root.setLayoutParams(params);
        }
        ButterKnife.bind(this, root);
        root.addOnAttachStateChangeListener(this);
        if (parentView != null) {
            parentView.addView(root);
        }
        onLayoutAfter();
    }

    protected abstract @LayoutRes int onLayoutId();

    protected void onLayoutBefore() {
    }

    protected void onLayoutAfter() {
    }

    /**
     * Layout params for the root; null keeps those the inflater gave it.
     */
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        return null;
    }

    public View getRoot() {
        return root;
    }

    @CallSuper
    @Override
    public void onViewAttachedToWindow(View v) {
        v.getViewTreeObserver().addOnGlobalLayoutListener(visibleListener);
        v.getViewTreeObserver().addOnScrollChangedListener(pageListener);
        checkVisible();
    }

    @CallSuper
    @Override
    public void onViewDetachedFromWindow(View v) {
        v.getViewTreeObserver().removeOnGlobalLayoutListener(visibleListener);
        v.getViewTreeObserver().removeOnScrollChangedListener(pageListener);
        if (isShown) {
            isShown = false;
            onHolderVisibleChange(false);
        }
    }

    /** A page of a pager counts as shown only while the pager scrolls to it. */
    public void checkVisible() {
        boolean shown = root.isShown();
        View page = root;
        for (ViewParent parent = root.getParent(); shown && parent instanceof View; page = (View) parent, parent = parent.getParent()) {
            shown = !(parent instanceof ViewPager) || page.getWidth() > 0
                    && page.getLeft() - ((View) parent).getPaddingLeft() == ((View) parent).getScrollX();
        }
        if (shown != isShown) {
            isShown = shown;
            onHolderVisibleChange(shown);
        }
    }

    public void onHolderVisibleChange(boolean isVisible) {
    }

    /*API*/
    protected void toggleHasShowLoadDialog(boolean hasShowLoadDialog) {
        this.hasShowLoadDialog = hasShowLoadDialog;
    }

    public void showLoading(boolean cancelable) {
        if (_activity instanceof SubBaseActivity) {
            ((SubBaseActivity) _activity).showLoading(cancelable);
        }
    }

    public void hideLoading() {
        if (_activity instanceof SubBaseActivity) {
            ((SubBaseActivity) _activity).hideLoading();
        }
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
    }

    @CallSuper
    @Override
    public void onApiStart(String url) {
        if (hasShowLoadDialog) {
            showLoading(false);
        }
    }

    @CallSuper
    @Override
    public void onApiSuccess(String url, String data) {
        if (hasShowLoadDialog) {
            hideLoading();
        }
    }

    @CallSuper
    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        if (hasShowLoadDialog) {
            hideLoading();
        }
        if (!TextUtils.isEmpty(tip)) {
            ToastUtil.showToast(tip);
        }
    }
}
