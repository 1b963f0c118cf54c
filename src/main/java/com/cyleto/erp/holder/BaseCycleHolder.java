/*
 * Base for the holders of a multi-step flow screen, typed by the data each one holds. The shared
 * behavior is an edit flag, a RequestServiceListener that subclasses can notify after loading or
 * submitting data, and a link to a preceding holder. Finding a sibling holder by class goes
 * through the hosting BaseCycleActivity. The validation, loading, submitting, reset and review
 * hooks do nothing here and checkCondition passes, so subclasses override only what they need.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyleto.erp.activity.BaseCycleActivity;

/**
 * 流程holder基类
 */
public abstract class BaseCycleHolder<T> extends BaseHolder{
    protected T holderData;
    protected RequestServiceListener listener;
    private boolean hasEdit; //是否可编辑
    private BaseCycleActivity cycleActivity;
    private BaseCycleHolder preHolder;
    public BaseCycleHolder(Context context) {
        super(context);
    }

    public BaseCycleHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    /**
     * Returns null when the host activity is not a BaseCycleActivity; otherwise it caches the cast
     * activity on first use and asks it for the holder of class clz. This method's T is its own
     * type parameter and hides the class's T.
     */
    public <T extends BaseCycleHolder> T getTargetCycleHolder(Class<T> clz){
        T holder = null;
        if (_activity instanceof BaseCycleActivity){
            if (cycleActivity == null){
                cycleActivity = (BaseCycleActivity) _activity;
            }
            holder = cycleActivity.getTargetCycleHolder(clz);
        }
        return holder;
    }


    @CallSuper
    @Override
    public void onLayoutBefore() {
        // Every layout pass resets the holder to editable before the base step runs, so a
        // setHasEdit(false) made earlier is lost.
        hasEdit = true;
        super.onLayoutBefore();
    }

    @CallSuper
    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
    }

    public RequestServiceListener getListener() {
        return listener;
    }

    public void setListener(RequestServiceListener listener) {
        this.listener = listener;
    }

    //检查输入内容
    public boolean checkCondition(){
        return true;
    }

    public boolean isHasEdit() {
        return hasEdit;
    }

    public void setHasEdit(boolean hasEdit) {
        this.hasEdit = hasEdit;
        // renderUI runs on every call, even when the value is unchanged.
        renderUI();
    }

    //编辑状态改变后刷新展示内容 比如对visibility的操作
    protected void renderUI(){};


    public void onResume(){};

    //提交数据到后台
    public void submitData2Service() {}
    //从后台获取数据
    public void requestDataForService() {}

    public T getHolderData() {
        return holderData;
    }

    public void setHolderData(T holderData) {
        this.holderData = holderData;
    }

    public void setReView(T holderData){};

    /**
     * Walks the view and all its descendants, setting the enabled state on each. Hints are cleared
     * whether enabling or disabling. A plain TextView also loses its compound drawables, but an
     * EditText matches its own branch first and keeps them.
     */
    protected void setViewGroupEnable(View vg, boolean hasEnable){
        vg.setEnabled(hasEnable);
        if (vg instanceof ViewGroup){
            ViewGroup vgRoot = (ViewGroup) vg;
            for (int i = 0; i < vgRoot.getChildCount(); i++){
                View view = vgRoot.getChildAt(i);
                setViewGroupEnable(view, hasEnable);
            }
        }else if (vg instanceof EditText){
            ((EditText)vg).setHint("");
        }else if(vg instanceof TextView){
            ((TextView) vg).setHint("");
            ((TextView) vg).setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        }
    }

    /**
     * Both callbacks receive the holder, so one listener can serve several holders and tell them
     * apart.
     */
    public interface RequestServiceListener {
        void onRequestDataForServiceSuccess(BaseCycleHolder holder);

        void onSubmitData2ServiceSuccess(BaseCycleHolder holder);
    }

    public void reset(){};

    public BaseCycleHolder getPreHolder() {
        return preHolder;
    }

    public void setPreHolder(BaseCycleHolder preHolder) {
        this.preHolder = preHolder;
    }
}
