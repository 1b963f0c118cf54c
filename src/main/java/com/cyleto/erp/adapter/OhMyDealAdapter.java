/*
 * Builds an OhMyDealWrapper for each row of a BaseRecyclerAdapter that is used with its raw type.
 */
package com.cyleto.erp.adapter;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.wrapper.OhMyDealWrapper;

/**
 * @deprecated
 * 原流程管理-我的成交适配器
 */
@Deprecated
public class OhMyDealAdapter extends BaseRecyclerAdapter {

    public OhMyDealAdapter(SubBaseActivity activity) {
        super(activity);
    }

    /**
     * The raw types mean the compiler does not check which item type the wrapper receives. Every
     * view type gets the same wrapper.
     */
    @Override
    protected BaseRecyclerViewWrapper createViewWrapper(SubBaseActivity _activity, ViewGroup parent, int type) {
        return new OhMyDealWrapper(_activity,parent);
    }
}
