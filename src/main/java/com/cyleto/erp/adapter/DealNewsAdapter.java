/*
 * Lists CompanyNewsBean items in a RecyclerView, with BaseRecyclerAdapter handling the list and
 * DealNewsWrapper rendering each entry.
 */
package com.cyleto.erp.adapter;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.CompanyNewsBean;
import com.cyleto.erp.wrapper.DealNewsWrapper;

public class DealNewsAdapter extends BaseRecyclerAdapter<CompanyNewsBean> {
    public DealNewsAdapter(SubBaseActivity activity) {
        super(activity);
    }

    /**
     * The type argument is ignored; each row is a DealNewsWrapper.
     */
    @Override
    protected BaseRecyclerViewWrapper<CompanyNewsBean> createViewWrapper(SubBaseActivity activity, ViewGroup parent, int type) {
        return new DealNewsWrapper(activity, parent);
    }
}
