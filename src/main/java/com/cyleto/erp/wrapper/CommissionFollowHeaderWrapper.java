/*
 * Binds a header row of the commission follow list, which shows only the project name taken from
 * its bean.
 */
package com.cyleto.erp.wrapper;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewCommissionFollowHeaderBean;

/**
 * tvProjectName is filled by CommissionFollowHeaderWrapper_ViewBinding, which looks it up by id in
 * the inflated item layout.
 */
public class CommissionFollowHeaderWrapper extends BaseRecyclerViewWrapper<ViewCommissionFollowHeaderBean> {

    @BindView(R.id.tvProjectName)
    TextView tvProjectName;

    public CommissionFollowHeaderWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public CommissionFollowHeaderWrapper(SubBaseActivity _activity, ViewGroup _parent) {
        super(_activity, _parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_commission_follow_header;
    }

    @Override
    public void bindData(int index) {

        // This row reads no neighbours, unlike the content rows, so its look does not depend on
        // its position in the list.
        ViewCommissionFollowHeaderBean item = getItem(index);
        tvProjectName.setText(item.getProjectName());

    }

}
