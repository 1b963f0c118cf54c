/*
 * Recycler adapter for the shared type picker: every row is a CommSelectTypeWrapper over a
 * SelectTypeBean, and the adapter stores selection settings that are exposed through getters.
 */
package com.cyleto.erp.adapter;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.wrapper.CommSelectTypeWrapper;

/**
 * 通用类型选择列表，记录单选或多选、选择的类型key和发起选择的页面标记
 */
public class CommSelectTypeAdapter extends BaseRecyclerAdapter<SelectTypeBean> {
    /**
     * Defaults to false, meaning single choice, until setMulti is called; key and fromTag stay
     * null until set.
     */
    private boolean multi;
    private String key;
    private String fromTag;

    public CommSelectTypeAdapter(SubBaseActivity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewWrapper<SelectTypeBean> createViewWrapper(SubBaseActivity activity, ViewGroup parent, int type) {
        // The view type is ignored; all rows use the same wrapper.
        return new CommSelectTypeWrapper(activity, parent);
    }

    public boolean isMulti() {
        return multi;
    }

    public void setMulti(boolean multi) {
        this.multi = multi;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getFromTag() {
        return fromTag;
    }

    public void setFromTag(String fromTag) {
        this.fromTag = fromTag;
    }
}
