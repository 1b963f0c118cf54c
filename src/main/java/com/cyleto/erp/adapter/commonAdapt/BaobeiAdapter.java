/*
 * Recycler adapter for PkbBaobeiBean rows: createViewWrapper ignores the view type and always
 * returns a BaobeiWapper, so every row uses the same item layout and binding.
 */
package com.cyleto.erp.adapter.commonAdapt;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.PkbBaobeiBean;

public class BaobeiAdapter extends BaseRecyclerAdapter<PkbBaobeiBean> {

    public BaobeiAdapter(SubBaseActivity _activity) {
        super(_activity);
    }

    @Override
    protected BaseRecyclerViewWrapper<PkbBaobeiBean> createViewWrapper(SubBaseActivity _activity, ViewGroup _parent, int _viewType) {
        return new BaobeiWapper(_activity,_parent);
    }
}
