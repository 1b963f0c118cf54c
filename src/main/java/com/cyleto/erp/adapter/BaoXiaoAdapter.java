/*
 * Lists BaoxiaoBean.CostDetail entries in a RecyclerView, showing each with a PhotoWrapper. It
 * also holds an AddImageHolder upload-success listener, which the caller registers and rows can
 * fetch through the getter.
 */
package com.cyleto.erp.adapter;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.BaoxiaoBean;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.wrapper.PhotoWrapper;

public class BaoXiaoAdapter extends BaseRecyclerAdapter<BaoxiaoBean.CostDetail> {
    /**
     * Null until setUpLoadImageSuccessListener is called, so the getter may return null.
     */
    private AddImageHolder.UpLoadImageSuccessListener upLoadImageSuccessListener;


    public BaoXiaoAdapter(SubBaseActivity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewWrapper<BaoxiaoBean.CostDetail> createViewWrapper(SubBaseActivity _activity, ViewGroup parent, int type) {
        return new PhotoWrapper(_activity,parent);
    }

    public void setUpLoadImageSuccessListener(AddImageHolder.UpLoadImageSuccessListener l){
        this.upLoadImageSuccessListener = l;
    }

    public AddImageHolder.UpLoadImageSuccessListener getUpLoadImageSuccessListener(){
        return this.upLoadImageSuccessListener;
    }
}
