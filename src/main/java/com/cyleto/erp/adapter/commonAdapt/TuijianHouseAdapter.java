/*
 * Feeds Housing records to a RecyclerView, with each row built as a TuijianHouseWrapper attached
 * to the given parent; the view type is not used, so all rows look alike.
 */
package com.cyleto.erp.adapter.commonAdapt;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.Housing;

public class TuijianHouseAdapter extends BaseRecyclerAdapter<Housing> {

    public TuijianHouseAdapter(SubBaseActivity _Activity) {
        super(_Activity);
    }

    @Override
    protected BaseRecyclerViewWrapper<Housing> createViewWrapper(SubBaseActivity _activity, ViewGroup parent, int type) {
        return new TuijianHouseWrapper(_activity, parent);
    }
}
