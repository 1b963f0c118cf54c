/*
 * Base for the app's fragments. It ties a fragment to its BaseActivity host, inflates the layout
 * given by onLayoutId only once and reuses that view, binds the annotated view fields, and offers
 * onLayoutBefore (from onCreate) and onLayoutAfter (from onViewCreated) as hooks. It also serves
 * as the API callback: the host's loading dialog is shown when a request starts and hidden on
 * success or failure. Page-visibility changes are passed on to registered callbacks, and helpers
 * read arguments and intent extras.
 */
package com.cyleto.erp.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.Util.CollectionUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.activity.EmsApp;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.dao.ApiCallBack;
import com.cyleto.erp.dao.BusinessResponse;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseFragment<S> extends PagerVisibleFragment implements BusinessResponse, ApiCallBack {
    protected BaseActivity _activity;   //Activity
    protected Fragment _fragment;
    protected EmsApp ac;
    protected FragmentManager fm;
    protected Bundle _arguments;
    private Unbinder unbinder;
    /**
     * The set is backed by a HashMap, so registering the same callback twice keeps one entry. It
     * is cleared whenever the view is destroyed, so callbacks have to be added again with the new
     * view.
     */
    private Set<OnFragmentVisibleChangeCallback> visibleCallbacks =
            Collections.newSetFromMap(new HashMap<OnFragmentVisibleChangeCallback, Boolean>());
    public static <T extends BaseFragment> T newInstance(Class<T> clazz) {
        return newInstance(clazz,null);
    }

    /**
     * The fragment is created through Fragment.instantiate with the application context and the
     * given arguments; a null Bundle leaves it without arguments.
     */
    public static <T extends BaseFragment> T newInstance(Class<T> clazz, @Nullable Bundle args) {
        T fragment = clazz.cast(Fragment.instantiate(EmsApp.getInstance(), clazz.getName(), args));
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a BaseActivity and its application an EmsApp, otherwise these casts
        // throw ClassCastException on attach.
        this._activity = (BaseActivity) activity;
        this.ac = (EmsApp) _activity.getApplication();
        this.fm = this.getChildFragmentManager();
        this._fragment = this;
    }

    public static Bundle createArgs() {
        return new Bundle();
    }
    /**
     * Reads the fragment's arguments and yields "" when there are none, unlike getIntentStr, which
     * reads the host activity's intent.
     */
    public String intentStr(String s) {
        return _arguments != null ? _arguments.getString(s) : "";
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are cached before onLayoutBefore so the hook can read them through intentStr;
        // no view exists yet at this point.
        _arguments = getArguments();
        onLayoutBefore();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       View root;
        // An existing root view is reused and detached from its old parent first, because a view
        // can have only one parent. The view is bound again each time, as onDestroyView unbinds it.
        if (null != rootView) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (null != parent) {
                parent.removeView(rootView);
            }
            root = rootView;
        } else {
            root = inflater.inflate(onLayoutId(), null);
            setRootView(root);
        }
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // onLayoutAfter runs after onCreateView has bound the view fields, so subclasses can use
        // those fields there; it runs again each time the view is recreated.
        onLayoutAfter();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Visibility callbacks and view bindings are dropped together with the view, and the bound
        // fields are null after this.
        removeAllVisibleCallbacks();
        unbinder.unbind();
    }

    protected abstract int onLayoutId();
    public void onLayoutBefore(){}
    public void onLayoutAfter() {}
    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {}
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Callbacks are invoked after the superclass has handled the change, iterating the result
        // of CollectionUtil.getSnapshot rather than the set itself.
        for (OnFragmentVisibleChangeCallback callback : CollectionUtil.getSnapshot(visibleCallbacks)) {
            callback.onFragmentVisibleChange(isVisible);
        }
    }

    public void addVisibleChangeCallback(OnFragmentVisibleChangeCallback callback) {
        visibleCallbacks.add(callback);
    }
    public void removeVisibleChangeCallback(OnFragmentVisibleChangeCallback callback) {
        visibleCallbacks.remove(callback);
    }

    private void removeAllVisibleCallbacks() {
        visibleCallbacks.clear();
    }

    /**
     * Reads the host activity's intent, so the fragment must be attached; a missing key gives null
     * here, not "".
     */
    public String getIntentStr(String s) {
        return getActivity().getIntent().getStringExtra(s);
    }
    public boolean getIntentBoolean(String s,boolean b) {
        return getActivity().getIntent().getBooleanExtra(s,b);
    }
    public int getIntentInt(String s,int n) {
        return getActivity().getIntent().getIntExtra(s,n);
    }

    /*API*/
    private  boolean hasShowLoadDialog=true;
    /**
     * The flag decides whether onApiStart, onApiSuccess and onApiFailure touch the host's loading
     * dialog, and it defaults to true. If it changes while a request is running, the start and the
     * end of that request can disagree about the dialog.
     */
    protected void toggleHasShowLoadDialog(boolean hasShowLoadDialog) {
        this.hasShowLoadDialog = hasShowLoadDialog;
    }
    @CallSuper
    @Override
    public void onApiStart(String requestId) {
        // The dialog is used only for a SubBaseActivity host. Subclasses that override these API
        // callbacks must call super to keep showing and hiding paired.
        if (hasShowLoadDialog&&_activity instanceof SubBaseActivity) {
            ((SubBaseActivity)_activity).showLoading(false);
        }
    }
    public boolean isShowLoading() {
        if (hasShowLoadDialog&&_activity instanceof SubBaseActivity) {
           return ((SubBaseActivity)_activity).isShowLoading();
        }
        return false;
    }

    @CallSuper
    @Override
    public void onApiFailure(String requestId, String errorCode, String msg, Exception e) {
        if (hasShowLoadDialog&&_activity instanceof SubBaseActivity) {
            ((SubBaseActivity)_activity).hideLoading();
        }
        // The server message is shown as a toast only when it is non-empty, after the dialog has
        // been hidden.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }
    @CallSuper
    @Override
    public void onApiSuccess(String requestId, String data) {
        if (hasShowLoadDialog&&_activity instanceof SubBaseActivity) {
            ((SubBaseActivity)_activity).hideLoading();
        }
    }

    /** 类描述：若使用，必须传泛型*/
    public void bindData(S s){}
    public void resetData(){}
}
