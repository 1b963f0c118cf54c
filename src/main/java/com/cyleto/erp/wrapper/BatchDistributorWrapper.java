/*
 * Binds one distributor in a multi-select list, showing name, approval status, area and update
 * time with a check icon. The selection is the adapter's checkData. Clicking the row toggles the
 * bound bean in it and refreshes the whole list, and binding reads it back to choose the icon.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.DistributorListResultBean;

/**
 * 批量分配分销商的一行：分销商名称、审批状态、区域和更新时间，点击选中或取消
 */
public class BatchDistributorWrapper extends BaseRecyclerViewWrapper<DistributorListResultBean.ListBean> {
    private ImageView iv;
    private TextView tvDistributorName;
    private TextView tvStatus;
    private TextView tvArea;
    private TextView tvUpdateTime;
    /**
     * Set on each bind and read by the row's click listener.
     */
    private DistributorListResultBean.ListBean item;

    public BatchDistributorWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public BatchDistributorWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_batch_distributor;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        iv = (ImageView) root.findViewById(R.id.iv);
        tvDistributorName = (TextView) root.findViewById(R.id.tvDistributorName);
        tvStatus = (TextView) root.findViewById(R.id.tvStatus);
        tvArea = (TextView) root.findViewById(R.id.tvArea);
        tvUpdateTime = (TextView) root.findViewById(R.id.tvUpdateTime);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Present means remove and absent means add, as judged by the collection's
                // contains.
                if (adapter.getCheckData().contains(item)) {
                    adapter.getCheckData().remove(item);
                } else {
                    adapter.getCheckData().add(item);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        tvDistributorName.setText(StrOperateUtils.handleEmptyData(item.getDistributorName(), "-"));
        // An empty status shows nothing, while the other texts fall back to "-".
        tvStatus.setText(StrOperateUtils.handleEmptyData(item.getApprovalStatusLabel(), ""));
        tvArea.setText(StrOperateUtils.handleEmptyData(item.getAscriptionArea(), "-"));
        tvUpdateTime.setText(StrOperateUtils.handleEmptyData(item.getUpdateDate(), "-"));
        // Recomputed on every bind from checkData, so recycled rows show their own state.
        iv.setImageResource(adapter.getCheckData().contains(item) ? R.drawable.img_check : R.drawable.img_un_check);
    }
}
