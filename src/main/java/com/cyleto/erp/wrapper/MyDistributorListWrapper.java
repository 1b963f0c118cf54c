/*
 * Fills one row of item_my_distributor_list from a DistributorListResultBean.ListBean. bindData
 * takes the item at the given adapter position and copies its name, approval status label, area,
 * ratepaying type label, status label and update date into the bound TextViews.
 * MyDistributorListWrapper_ViewBinding assigns these fields and attaches the tvShow listener. It
 * has to do that before bindData runs, or bindData hits null views.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.DistributorListResultBean;

/**
 * The type parameter fixes what getItem returns, so bindData reads ListBean getters without a
 * cast.
 */
public class MyDistributorListWrapper extends BaseRecyclerViewWrapper<DistributorListResultBean.ListBean> {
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

    public MyDistributorListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public MyDistributorListWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_my_distributor_list;
    }

    @Override
    public void bindData(int position) {
        // The item is used with no null check, so position must refer to a non-null entry; a null
        // item throws NullPointerException on the next line.
        DistributorListResultBean.ListBean item = getItem(position);
        tvDistributorName.setText(item.getDistributorName());
        tvStatus.setText(item.getApprovalStatusLabel());
        tvArea.setText(item.getAscriptionArea());
        tvTax.setText(item.getRatepayingTypeLabeL());
        tvDistributorStatus.setText(item.getStatusLabel());
        tvUpdateTime.setText(item.getUpdateDate());
    }

    /**
     * Butter Knife's binding class forwards tvShow clicks here through a debouncing listener; no
     * other view is wired to this method.
     */
    @Override
    @OnClick({R.id.tvShow})
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.tvShow:
                break;
        }
    }
}
