/*
 * Binds ViewMakeOutInvoiceBean items to a RecyclerView, with BaseRecyclerAdapter asking
 * createViewWrapper for each row's MakeOutInvoiceWrapper.
 */
package com.cyleto.erp.adapter;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewMakeOutInvoiceBean;
import com.cyleto.erp.wrapper.MakeOutInvoiceWrapper;

public class MakeOutInvoiceAdapter extends BaseRecyclerAdapter<ViewMakeOutInvoiceBean> {

    public MakeOutInvoiceAdapter(SubBaseActivity activity) {
        super(activity);
    }

    /**
     * The type argument is not used, so all rows share one wrapper class.
     */
    @Override
    protected BaseRecyclerViewWrapper<ViewMakeOutInvoiceBean> createViewWrapper(SubBaseActivity _activity, ViewGroup parent, int type) {
        return new MakeOutInvoiceWrapper(_activity, parent);
    }
}
