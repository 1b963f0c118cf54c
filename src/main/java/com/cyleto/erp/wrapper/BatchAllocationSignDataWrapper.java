/*
 * Binds one signing record in a multi-select list, showing house name, status, deal type with
 * business type and completion status, house number, and handler with creation date, plus a check
 * icon. Selection lives in the adapter's shared checkData collection, not in the row. A click adds
 * or removes the bound bean there and redraws the list, and each bind reads the collection back to
 * pick the icon.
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
import com.cyleto.erp.bean.ViewBatchAllocationSignDataBundleBean;

/**
 * 批量分配签约数据的一行：房源、成交类型、申请状态和经办人，点击选中或取消
 */
public class BatchAllocationSignDataWrapper extends BaseRecyclerViewWrapper<ViewBatchAllocationSignDataBundleBean> {
    private ImageView iv;
    private TextView tvHouseName;
    private TextView tvApplyStatus;
    private TextView tvType;
    private TextView tvHouseNum;
    private TextView tvDealUser;
    /**
     * Set on each bind; the click listener, attached once in onLayoutAfter, reads this field and
     * so acts on the bean bound last.
     */
    private ViewBatchAllocationSignDataBundleBean item;

    public BatchAllocationSignDataWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public BatchAllocationSignDataWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_batch_allocation_sign_data;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        iv = (ImageView) root.findViewById(R.id.iv);
        tvHouseName = (TextView) root.findViewById(R.id.tvHouseName);
        tvApplyStatus = (TextView) root.findViewById(R.id.tvApplyStatus);
        tvType = (TextView) root.findViewById(R.id.tvType);
        tvHouseNum = (TextView) root.findViewById(R.id.tvHouseNum);
        tvDealUser = (TextView) root.findViewById(R.id.tvDealUser);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // contains decides the toggle, so sameness follows the bean's equals; a second
                // click removes what the first added.
                if (adapter.getCheckData().contains(item)) {
                    adapter.getCheckData().remove(item);
                } else {
                    adapter.getCheckData().add(item);
                }
                // A full refresh rebinds every row, and each bindData recomputes its icon from
                // checkData.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        tvHouseName.setText(StrOperateUtils.handleEmptyData(item.getHouseName(), "-"));
        tvApplyStatus.setText(StrOperateUtils.handleEmptyData(item.getStatusLabel(), ""));
        // Example: deal type 出售, an empty business type and status 已完成 give "出售（-）  已完成".
        tvType.setText(StrOperateUtils.handleEmptyData(item.getDealTypeLabel(), "-")
                .concat("（").concat(StrOperateUtils.handleEmptyData(item.getBusinessTypeLabel(), "-")).concat("）  ")
                .concat(StrOperateUtils.handleEmptyData(item.getCompleteStatusLabel(), "-")));
        tvHouseNum.setText("房源编号：".concat(StrOperateUtils.handleEmptyData(item.getHouseNum(), "-")));
        // A missing creation date falls back to an empty string, leaving two trailing spaces after
        // the name.
        tvDealUser.setText("经办人：".concat(StrOperateUtils.handleEmptyData(item.getDealUserName(), "-"))
                .concat("  ").concat(StrOperateUtils.handleEmptyData(item.getCreateDate(), "")));
        // The icon is set on every bind, so a recycled row never keeps another record's check
        // state.
        iv.setImageResource(adapter.getCheckData().contains(item) ? R.drawable.img_check : R.drawable.img_un_check);
    }
}
