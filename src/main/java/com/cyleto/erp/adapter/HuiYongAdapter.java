/*
 * Lists HuiYongFragmentTab1.HuiYongBean entries as HuiYongWrapper rows. It also keeps one
 * AddImageHolder.UpLoadImageSuccessListener that other code can fetch through
 * getUpLoadImageSuccessListener. The adapter stores that listener but never calls it itself.
 */
package com.cyleto.erp.adapter;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.fragment.fyFragment.HuiYongFragmentTab1;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.wrapper.HuiYongWrapper;

public class HuiYongAdapter extends BaseRecyclerAdapter<HuiYongFragmentTab1.HuiYongBean> {
    public HuiYongAdapter(SubBaseActivity activity) {
        super(activity);
    }

    /**
     * Null until setUpLoadImageSuccessListener is called, so it should be set before rows bind if
     * they read it.
     */
    private AddImageHolder.UpLoadImageSuccessListener upLoadImageSuccessListener;

    @Override
    protected BaseRecyclerViewWrapper<HuiYongFragmentTab1.HuiYongBean> createViewWrapper(SubBaseActivity _activity, ViewGroup parent, int type) {
        return new HuiYongWrapper(_activity, parent);
    }

    public void setUpLoadImageSuccessListener(AddImageHolder.UpLoadImageSuccessListener listener){
        this.upLoadImageSuccessListener = listener;
    }

    public AddImageHolder.UpLoadImageSuccessListener getUpLoadImageSuccessListener(){
        return upLoadImageSuccessListener;
    }
}
