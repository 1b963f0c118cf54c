/*
 * Shows one row of a distributor list. onItemLayoutId supplies item_dept_distributor_list, and
 * bindData copies six labels from the DistributorListResultBean.ListBean at the given position
 * into the bound TextViews. The @BindView fields are filled by
 * DeptDistributorListWrapper_ViewBinding. tvFollowData, tvShow and the three tvAction views are
 * bound but never written here, so they show whatever the layout gives them.
 */
package com.cyleto.erp.wrapper;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.DistributorListResultBean;

public class DeptDistributorListWrapper extends BaseRecyclerViewWrapper<DistributorListResultBean.ListBean> {

    @BindView(R.id.tvDistributorName)
    TextView tvDistributorName;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.tvTax)
    TextView tvTax;
    @BindView(R.id.tvDistributorStatus)
    TextView tvDistributorStatus;
    @BindView(R.id.tvFollowData)
    TextView tvFollowData;
    @BindView(R.id.tvUpdateTime)
    TextView tvUpdateTime;
    @BindView(R.id.tvShow)
    TextView tvShow;
    @BindView(R.id.tvAction1)
    TextView tvAction1;
    @BindView(R.id.tvAction2)
    TextView tvAction2;
    @BindView(R.id.tvAction3)
    TextView tvAction3;

    public DeptDistributorListWrapper(SubBaseActivity activity) {
        super(activity);
    }
    public DeptDistributorListWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity,parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_dept_distributor_list;
    }

    /**
     * getItem(position) must not return null, because every getter below is called on it directly.
     * Values go to setText unchanged, with no "-" fallback for empty data.
     */
    @Override
    public void bindData(int position) {
        DistributorListResultBean.ListBean item=getItem(position);
        tvDistributorName.setText(item.getDistributorName());
        tvStatus.setText(item.getApprovalStatusLabel());
        tvArea.setText(item.getAscriptionArea());
        // The tax type text comes from getRatepayingTypeLabeL, whose spelling ends in a capital L.
        tvTax.setText(item.getRatepayingTypeLabeL());
        tvDistributorStatus.setText(item.getStatusLabel());
        tvUpdateTime.setText(item.getUpdateDate());
    }

}
