/*
 * Binds one internet customer in a multi-select list, with the same click toggle on the adapter's
 * checkData as the other batch rows. The adapter's otherData may also hold a List of customer ids
 * whose allocation failed. A row whose id is in that list shows 分配失败 in its own colour instead of
 * the customer status.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewBatchAllocationCustomerListBundleBean;

import java.util.List;

/**
 * 批量分配网络客户的一行：点击选中或取消；分配失败的客户（adapter的otherData里的id）显示分配失败
 */
public class BatchInternetCustomerWrapper extends BaseRecyclerViewWrapper<ViewBatchAllocationCustomerListBundleBean> {
    private ImageView iv;
    private TextView tvName;
    private TextView tvSex;
    private TextView tvState;
    private TextView tvType1;
    private TextView tvDate;
    /**
     * Set on each bind and read by the click listener.
     */
    private ViewBatchAllocationCustomerListBundleBean item;

    public BatchInternetCustomerWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public BatchInternetCustomerWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_batch_internet_customer;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        iv = (ImageView) root.findViewById(R.id.iv);
        tvName = (TextView) root.findViewById(R.id.tvName);
        tvSex = (TextView) root.findViewById(R.id.tvSex);
        tvState = (TextView) root.findViewById(R.id.tvState);
        tvType1 = (TextView) root.findViewById(R.id.tvType1);
        tvDate = (TextView) root.findViewById(R.id.tvDate);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        tvName.setText(StrOperateUtils.handleEmptyData(item.getName(), ""));
        // Any sex label other than exactly 男, including an empty one, shows 女士.
        tvSex.setText("男".equals(item.getSexLabel()) ? "(先生)" : "(女士)");
        // Type label A becomes "A类"; an empty or null label shows nothing.
        tvType1.setText(TextUtils.isEmpty(item.getCustomerTypeLabel()) ? "" : item.getCustomerTypeLabel().concat("类"));
        tvDate.setText(StrOperateUtils.handleEmptyData(item.getCreateDate(), "-"));
        Object failIds = adapter.getOtherData();
        // The instanceof test treats a null or non-List otherData as no failures. contains
        // compares with equals, so the list must hold values of the same type as getCustomerId.
        boolean failed = failIds instanceof List && ((List) failIds).contains(item.getCustomerId());
        tvState.setText(failed ? "分配失败" : StrOperateUtils.handleEmptyData(item.getCustomerStatusLabel(), ""));
        // The colour is set on both branches because a recycled row may still carry the failure
        // colour from another customer.
        tvState.setTextColor(failed ? 0xfffe5b29 : 0xffc78f20);
        iv.setImageResource(adapter.getCheckData().contains(item) ? R.drawable.img_check : R.drawable.img_un_check);
    }
}
