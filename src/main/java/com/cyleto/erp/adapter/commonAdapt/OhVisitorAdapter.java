/*
 * Lists visitor registration records, creating one OhvisitorWapper per row; the parent and view
 * type are not used, so every row shares one layout and binding.
 */
package com.cyleto.erp.adapter.commonAdapt;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.cfd.visitor.VisitorBrandDataBean;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;

public class OhVisitorAdapter extends BaseRecyclerAdapter<VisitorBrandDataBean.DataBean> {

    public OhVisitorAdapter(SubBaseActivity _Activity) {
        super(_Activity);
    }

    @Override
    protected BaseRecyclerViewWrapper<VisitorBrandDataBean.DataBean> createViewWrapper(SubBaseActivity _activity, ViewGroup parent, int type) {
        return new OhvisitorWapper(_activity);
    }
}
