/*
 * Builds one row in the list of cash-flow records waiting for approval. The row shows the current
 * task name, applicant, flow type, one amount line and application time. onLayoutAfter registers
 * five labels and a click listener once. bindData then fills the values and hides one of the two
 * amount lines depending on the record's type, so only the inflow or the outflow amount is shown.
 * A tap reads item and opens the approval detail in non-history mode with the task id and status.
 */
package com.cyleto.erp.wrapper;

import android.graphics.Color;
import android.text.TextUtils;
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
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultCashFlowRecordApprovalListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.inter.CommApprovalType;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

/**
 * description  流水记录待审批列表
 */
public class CommWaitApprovalCashFlowListWrapper extends BaseRecyclerViewWrapper<ResultCashFlowRecordApprovalListBean.ListBean> {

    /**
     * Bean from the latest bindData call. The click listener reads it at tap time, so binding must
     * come first.
     */
    private ResultCashFlowRecordApprovalListBean.ListBean item;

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

    public CommWaitApprovalCashFlowListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public CommWaitApprovalCashFlowListWrapper(SubBaseActivity activity, ViewGroup root) {
        super(activity, root);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_comm_wait_approval_cash_flow_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // The white last character pads the four-character "申请人：" to the five-character width of
        // the other labels.
        String endString = "申请人：面";

        // Label slots count from 0 in this order: 0 applicant, 1 flow type, 2 inflow amount, 3
        // outflow amount, 4 application time. The visibility calls in bindData use these indices.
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
                        .setItemValueGravity(Gravity.LEFT).create())
                .addItemNames(UIUtils.getSpannableString(endString, Color.WHITE, endString.length() - 1, endString.length())
                        , "流水类型：", "流入金额：", "流出金额：", "申请时间：").create();

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the task id, status and task name needed by the pending detail screen.
                // Each act field becomes "" when act is null.
                UIHelper.showCommWaitApprovalDetail(_activity
                        , new ViewCommWaitApprovalBundleBean()
                                .setType(CommApprovalType.cashFlow)
                                .setViewId(item.getId())
                                .setProcessInstanceId(item.getProcInsId())
                                .setActTaskId(item.getAct() == null ? "" : item.getAct().getTaskId())
                                .setWaitApprovalStatus(item.getStatus())
                                .setApprovalStateLabel(item.getAct() == null ? "" : item.getAct().getTaskName())
                                .setHistory(false));

} }); }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        String name = "";
        // The state label is the current task name, or "" without an act, and keeps the layout's
        // text colour.
        tvState.setText(item.getAct() == null ? "" : item.getAct().getTaskName());
        if (item.getAct() != null && item.getAct().getStartUser() != null) {
            name = item.getAct().getStartUser().getName();
        }
        // 1流入，其他为流出
        String money = item.getMoney();
        // For type "1", slot 3 (outflow) is hidden and slot 2 (inflow) shown. Any other type, null
        // included, does the reverse.
        if ("1".equals(item.getType())) {
            // Both branches set both slots, so a wrapper bound again for a different item never
            // keeps the previous item's visibility.
            svL.setVisibility(View.GONE, 3);
            svL.setVisibility(View.VISIBLE, 2);
            // Only a non-empty money string is passed through numberStrHandle. null or "" is left
            // unchanged.
            if (!TextUtils.isEmpty(money)) {
                money = TvUtils.numberStrHandle(money);
            }
        } else {
            svL.setVisibility(View.GONE, 2);
            svL.setVisibility(View.VISIBLE, 3);
            if (!TextUtils.isEmpty(money)) {
                money = TvUtils.numberStrHandle(money);
            }
        }
        // The same money string fills both amount slots and only the visible one is seen. A null
        // money gives "", while an empty string becomes "元".
        svL.setItemValues(name
                , "1".equals(item.getType()) ? "流入" : "流出"
                , money == null ? "" : money.concat("元")
                , money == null ? "" : money.concat("元")
                , item.getAct() == null ? "" : item.getAct().getProcInsStartTime());
    }
}
