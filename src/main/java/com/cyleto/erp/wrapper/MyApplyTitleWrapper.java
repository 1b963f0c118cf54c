/*
 * Shows a section title row in the "my application" list by putting the bound bean's title text
 * into its single TextView.
 */
package com.cyleto.erp.wrapper;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewTitleBean;

public class MyApplyTitleWrapper extends BaseRecyclerViewWrapper<ViewTitleBean> {

    @BindView(R.id.tv)
    TextView tv;

    public MyApplyTitleWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public MyApplyTitleWrapper(SubBaseActivity activity, ViewGroup parentView) {
        super(activity, parentView);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_my_apply_title;
    }

    @Override
    public void bindData(int position) {
        // The title is set on every bind, replacing whatever a recycled view showed before.
        ViewTitleBean item = getItem(position);
        tv.setText(item.getTitle());
    }
}
