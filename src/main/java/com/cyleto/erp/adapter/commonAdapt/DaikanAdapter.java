/*
 * Recycler adapter for PkbBaobeiBean rows that builds a DaikanWapper for every view type. It
 * shares its bean type and item layout with BaobeiAdapter but shows a different time field.
 */
package com.cyleto.erp.adapter.commonAdapt;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.PkbBaobeiBean;

public class DaikanAdapter extends BaseRecyclerAdapter<PkbBaobeiBean> {

    public DaikanAdapter(SubBaseActivity _activity) {
        super(_activity);
    }

    @Override
    protected BaseRecyclerViewWrapper<PkbBaobeiBean> createViewWrapper(SubBaseActivity _activity, ViewGroup _parent, int _viewType) {
        return new DaikanWapper(_activity,_parent);
    }
}
