/*
 * Shows one funds-transfer application in a list. bindData keeps the item at the position in a
 * field, shows its status label, colors that label from the applyState code, and fills in the
 * transfer amount with a 元 suffix and the application time. The root click listener set up in
 * onLayoutAfter opens the transfer detail screen for the id of the last bound item.
 */
package com.cyleto.erp.wrapper;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultFundsTransferApplyListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

public class CommApplyListFundsTransferWrapper extends BaseRecyclerViewWrapper<ResultFundsTransferApplyListBean.ListBean> {
    @BindView(R.id.tvName)
    CustomTextView tvName;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.llHeaderContent)
    LinearLayout llHeaderContent;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.tvShowDetail)
    TextView tvShowDetail;
    /**
     * Set by bindData and read by the click listener; it is null before the first bind.
     */
    private ResultFundsTransferApplyListBean.ListBean item;

    public CommApplyListFundsTransferWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public CommApplyListFundsTransferWrapper(SubBaseActivity activity, ViewGroup root) {
        super(activity, root);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_comm_apply_list_funds_transfer;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(7))
                        .setPaddingTop(TDevice.dpToPixel(7))
                        .setItemNameSize(14)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(14)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.LEFT)
                        .create())
                .addItemNames("调拨金额：", "申请时间：")
                .create();

        // Installed once per row view, but it reads the item field at tap time, so rebinding the
        // row to another position changes which id is opened.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showFundsTransferApplyDetail(_activity, item.getId());
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);

        tvState.setText(item.getStatusLabel());

        // The color follows the status code, not the shown label: "oa_status_pass" gives
        // 0xffc78f20, "oa_status_refuse" gives 0xfffe5b29, and any other code, including null,
        // gives 0xff253747.
        if("oa_status_pass".equals(item.getApplyState())){
            tvState.setTextColor(0xffc78f20);
        }else if("oa_status_refuse".equals(item.getApplyState())){
            tvState.setTextColor(0xfffe5b29);
        }else {
            tvState.setTextColor(0xff253747);
        }

        // TvUtils.numberStrHandle formats the amount before 元 is appended. The values are passed
        // in the same order as the labels "调拨金额：" and "申请时间：".
        svL.setItemValues(TvUtils.numberStrHandle(item.getAllotMoney()).concat("元"), item.getApplyTime());
    }
}
