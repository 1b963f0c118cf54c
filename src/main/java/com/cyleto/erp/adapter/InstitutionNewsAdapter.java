/*
 * Shows CompanyNewsBean items in a RecyclerView, with each row built by an InstitutionNewsWrapper
 * through the BaseRecyclerAdapter hook.
 */
package com.cyleto.erp.adapter;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.CompanyNewsBean;
import com.cyleto.erp.wrapper.InstitutionNewsWrapper;

public class InstitutionNewsAdapter extends BaseRecyclerAdapter<CompanyNewsBean> {
    public InstitutionNewsAdapter(SubBaseActivity activity) {
        super(activity);
    }

    /**
     * The view type is ignored, so every row uses the same wrapper.
     */
    @Override
    protected BaseRecyclerViewWrapper<CompanyNewsBean> createViewWrapper(SubBaseActivity _activity, ViewGroup parent, int type) {
        return new InstitutionNewsWrapper(_activity, parent);
    }
}
