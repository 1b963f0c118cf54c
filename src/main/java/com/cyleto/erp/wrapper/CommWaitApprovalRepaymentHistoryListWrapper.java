/*
 * Shows one row of a recycler list of repayment approval entries flagged as history, and opens the
 * approval detail screen when the row is tapped. onLayoutAfter runs once per row view, giving svL
 * four labelled lines and installing the click listener. bindData stores the entry in item, sets
 * and colours the state label, and supplies svL's four values in label order. The click listener
 * reads item when tapped, so it reflects the entry most recently bound to this row.
 */
package com.cyleto.erp.wrapper;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultBackMoneyApplyApprovalListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.inter.CommApprovalType;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

public class CommWaitApprovalRepaymentHistoryListWrapper extends BaseRecyclerViewWrapper<ResultBackMoneyApplyApprovalListBean.ListBean> {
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
     * Holds the entry last passed to bindData, which the click listener reads at tap time.
     */
    private ResultBackMoneyApplyApprovalListBean.ListBean item;

    public CommWaitApprovalRepaymentHistoryListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public CommWaitApprovalRepaymentHistoryListWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_comm_wait_approval_repayment_history_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // The last character is drawn white so the label lines up with the wider ones
        String applicant = "申请人：面";

        // The four names pair by position with the four values given in bindData, so adding or
        // reordering one side needs the same change on the other.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(7))
                        .setPaddingTop(TDevice.dpToPixel(7))
                        .setItemNameSize(14)
                        .setItemNameColor(0xFF899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(14)
                        .setItemValueColor(0xFF253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.LEFT)
                        .create())
                .addItemNames(
                        UIUtils.getSpannableString(applicant, 0xFFFFFFFF, applicant.length() - 1, applicant.length()),
                        "审批环节：",
                        "申请时间：",
                        "审批时间："
                ).create();

        // Unlike the project rows, the process instance id is read directly from item rather than
        // from act, the item status is passed on, and no sale unit id is set. The state label and
        // comment become empty strings when act is null.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showCommWaitApprovalDetail(
                        _activity,
                        new ViewCommWaitApprovalBundleBean()
                                .setType(CommApprovalType.repayment)
                                .setHistory(true)
                                .setViewId(item.getId())
                                .setWaitApprovalStatus(item.getStatus())
                                .setProcessInstanceId(item.getProcInsId())
                                .setApprovalStateLabel(item.getAct() == null ? "" : item.getAct().getOtherParameter())
                                .setApprovalHistoryOther(item.getAct() == null ? "" : item.getAct().getComment())
                );
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);

        // The label is act's otherParameter, or an empty string when act is null.
        String approvalStateLabel = StrOperateUtils.handleEmptyData(item.getAct() == null ? "" : item.getAct().getOtherParameter(), "");
        tvState.setText(approvalStateLabel);
        // A label containing 驳回 gets 0xFFFE5B29. Every other label, including an empty one, gets
        // 0xFFC78F20.
        tvState.setTextColor(approvalStateLabel.contains("驳回") ? 0xFFFE5B29 : 0xFFC78F20);

        // The creator remains empty when act or its start user is null.
        String creator = "";
        if (item.getAct() != null && item.getAct().getStartUser() != null) {
            creator = item.getAct().getStartUser().getName();
        }

        // The values follow the label order: creator, task name, process start time, end date.
        // Each falls back to an empty string when act is null.
        svL.setItemValues(
                creator,
                item.getAct() == null ? "" : item.getAct().getTaskName(),
                item.getAct() == null ? "" : item.getAct().getProcInsStartTime(),
                item.getAct() == null ? "" : item.getAct().getEndDate()
        );
    }
}
