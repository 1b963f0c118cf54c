/*
 * Base for a row of a BaseRecyclerAdapter. Its constructor inflates the subclass's layout, binds
 * views with ButterKnife and registers itself for click and attach events, and init later gives it
 * the adapter, the shared data list and its view type. The adapter binds it through
 * BaseRecyclerViewHolder, which records the position before calling bindData. It also implements
 * ApiCallBack so a row can make requests, showing the activity's loading overlay on start and
 * hiding it on success or failure unless that is turned off.
 */
package com.cyleto.erp.base;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.dao.ApiCallBack;

import java.util.List;

public abstract class BaseRecyclerViewWrapper<T> implements View.OnClickListener, View.OnAttachStateChangeListener, ApiCallBack {
    //界面
    protected View root;
    protected List<T> mData;
    protected BaseRecyclerAdapter adapter;
    protected SubBaseActivity _activity;
    /**
     * Stays -1 until the holder is first bound.
     */
    protected int position=-1;
    protected int viewType;
    /**
     * Lets a row's requests run without the loading overlay; toggle it before the request starts.
     */
    private boolean hasShowLoadDialog=true;
    /**
     * 获取对应的ViewHolder
     */
    public BaseRecyclerViewHolder getViewHolder(){
        // Each call creates a new holder around the same root view.
        return new BaseRecyclerViewHolder(root);
    }
    public BaseRecyclerViewWrapper(SubBaseActivity activity) {
        this(activity,null);
    }
    public BaseRecyclerViewWrapper(SubBaseActivity activity, ViewGroup parent) {
        this._activity=activity;
        // Runs before inflation and, because the constructor calls it, before the subclass's own
        // field initializers, so overrides must not rely on subclass fields.
        this.onLayoutBefore();
        hasShowLoadDialog=true;
        // attachToRoot is false; with a null parent the inflated root has no layout params, so
        // getLayoutParams supplies full width and wrap-content height.
        root= LayoutInflater.from(activity).inflate(onItemLayoutId(),parent,false);
        root.setLayoutParams(getLayoutParams());
        ButterKnife.bind(this,root);
        // The adapter replaces this listener on the root when it has an item click listener.
        root.setOnClickListener(this);
        root.addOnAttachStateChangeListener(this);
    }
    public void init(BaseRecyclerAdapter adapter,List<T> mData,int viewType){
        this.adapter=adapter;
        this.mData=mData;
        this.viewType=viewType;
        // Runs after the adapter and data are set, so overrides may use them.
        this.onLayoutAfter();
    }
    @Override
    public void onClick(View v) {

    }
    protected T getItem(int position){
        // Reads the adapter's shared list, which is null for wrappers inited with null data such
        // as the extra rows.
        return mData.get(position);
    }
    public List<T> getData(){
        return mData;
    }
    @Override
    public void onViewAttachedToWindow(View v) {

    }
    @Override
    @CallSuper
    public void onViewDetachedFromWindow(View v) {

    }
    protected void onLayoutBefore() {
        //子类重写方法
    }
    public ViewGroup.LayoutParams getLayoutParams() {
        if(root.getLayoutParams()==null){
            return new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }else {
            return root.getLayoutParams();
        }
    }
    protected void onLayoutAfter() {
        //子类重写方法
    }

    protected void toggleHasShowLoadDialog(boolean hasShowLoadDialog) {
        this.hasShowLoadDialog = hasShowLoadDialog;
    }

    @Override
    @CallSuper
    public void onApiStart(String url) {
        //统一显示遮罩
        if(hasShowLoadDialog)
            _activity.showLoading(false);
    }

    @Override
    @CallSuper
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        //统一隐藏遮罩
        if(hasShowLoadDialog)
            _activity.hideLoading();
        // A non-empty tip is shown as a toast after the overlay is hidden.
        if(!TextUtils.isEmpty(tip)){
            ToastUtil.showToast(tip);
        }
    }
    @CallSuper
    @Override
    public void onApiSuccess(String url, String data) {
        //统一隐藏遮罩
        if(hasShowLoadDialog)
            _activity.hideLoading();
    }

    /**
     * 子类需要实现的方法
     */
    protected abstract int onItemLayoutId();
    public abstract void bindData(int position);
    public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder{
        public BaseRecyclerViewHolder(View itemView) {
            super(itemView);
        }
        public void bindData(int position){
            // The position is stored first so that bindData and click handling can read it.
            BaseRecyclerViewWrapper.this.position=position;
            BaseRecyclerViewWrapper.this.bindData(position);
        }
    }
}
