/*
 * Binds a heading row of the work grid by showing the item's text in its only TextView.
 */
package com.cyleto.erp.wrapper;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.WorkAdapterDataHelper;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;

public class MainWorkTitleWrapper extends BaseRecyclerViewWrapper<WorkAdapterDataHelper.MainWorkData> {
    @BindView(R.id.tv)
    TextView tv;

    public MainWorkTitleWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public MainWorkTitleWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_main_work_title;
    }


    /**
     * Reads only getTxt; the icon, permission and child entries of a heading item play no part in
     * this row.
     */
    @Override
    public void bindData(int position) {
        WorkAdapterDataHelper.MainWorkData item = getItem(position);
        tv.setText(item.getTxt());
    }

}
