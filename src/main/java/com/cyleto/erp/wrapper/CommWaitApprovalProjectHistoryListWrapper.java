/*
 * Shows one row of a recycler list of project approval entries flagged as history, and opens the
 * approval detail screen when the row is tapped. onLayoutAfter runs once per row view: it styles
 * svL with four labelled lines and installs the click listener. bindData runs for each position:
 * it stores the entry in item, sets and colours the state label, and fills svL's four values in
 * the same order as the labels. The click listener reads item at tap time, so it describes the
 * entry most recently bound to this row.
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
import com.cyleto.erp.bean.ResultSaleUnitInfoApprovalListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.inter.CommApprovalType;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

public class CommWaitApprovalProjectHistoryListWrapper extends BaseRecyclerViewWrapper<ResultSaleUnitInfoApprovalListBean.ListBean> {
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
     * Holds the entry last passed to bindData. The click listener reads it later, so it must be
     * set before the row can be tapped.
     */
    private ResultSaleUnitInfoApprovalListBean.ListBean item;

    public CommWaitApprovalProjectHistoryListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public CommWaitApprovalProjectHistoryListWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_comm_wait_approval_project_history_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // The last character is drawn white so the label lines up with the wider ones
        String applicant = "申请人：面";

        // Labels and values pair up by position, so these four names must match the four values
        // passed by bindData, in the same order.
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

        // Every value is read from item at the moment of the tap. A null act yields empty strings
        // for the process instance id, the state label and the comment instead of a dereference of
        // null.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showCommWaitApprovalDetail(
                        _activity,
                        new ViewCommWaitApprovalBundleBean()
                                .setType(CommApprovalType.project)
                                .setHistory(true)
                                .setViewId(item.getId())
                                .setSaleUnitId(item.getSaleUnitId())
                                .setProcessInstanceId(item.getAct() == null ? "" : item.getAct().getProcInsId())
                                .setApprovalStateLabel(item.getAct() == null ? "" : item.getAct().getOtherParameter())
                                .setApprovalHistoryOther(item.getAct() == null ? "" : item.getAct().getComment())
                );
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);

        // The label comes from act's otherParameter, or from an empty string when act is null.
        String approvalStateLabel = StrOperateUtils.handleEmptyData(item.getAct() == null ? "" : item.getAct().getOtherParameter(), "");
        tvState.setText(approvalStateLabel);
        // A label containing 驳回 is drawn in 0xFFFE5B29. Any other label, including an empty one,
        // is drawn in 0xFFC78F20.
        tvState.setTextColor(approvalStateLabel.contains("驳回") ? 0xFFFE5B29 : 0xFFC78F20);

        // The creator stays empty when either act or its start user is missing.
        String creator = "";
        if (item.getAct() != null && item.getAct().getStartUser() != null) {
            creator = item.getAct().getStartUser().getName();
        }

        // handleEmptyData is given 项目申请 as the fallback for the sale unit name.
        tvName.setText(StrOperateUtils.handleEmptyData(item.getSaleUnitName(), "项目申请"));

        // The values follow the label order: creator, task name, process start time, end date.
        // Each act-based value becomes an empty string when act is null.
        svL.setItemValues(
                creator,
                item.getAct() == null ? "" : item.getAct().getTaskName(),
                item.getAct() == null ? "" : item.getAct().getProcInsStartTime(),
                item.getAct() == null ? "" : item.getAct().getEndDate()
        );
    }
}
