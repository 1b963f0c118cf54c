/*
 * Shows one finished process-approval task as a RecyclerView row and opens its read-only approval
 * detail when tapped. onLayoutAfter adds four labelled rows to svL (applicant, approval step,
 * application time, approval time), repaints the applicant label and forwards taps on the whole
 * row to onClick with tvShowDetail. bindData stores the bound task in item and fills the status
 * and values straight from its fields. onClick reads that stored item to build the detail request,
 * so a tap uses the task most recently bound to this row.
 */
package com.cyleto.erp.wrapper;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.TodoTaskHistoryListBean;
import com.cyleto.erp.bean.ViewShProcessApprovalDetailBundleBean;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

public class ShProcessApprovalHistoryListWrapper extends BaseRecyclerViewWrapper<TodoTaskHistoryListBean.DataBean> {

    @BindView(R.id.tvUserName)
    CustomTextView tvUserName;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.llHeaderContent)
    LinearLayout llHeaderContent;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.tvShowDetail)
    TextView tvShowDetail;
    /**
     * Assigned in bindData and read in onClick, so it always matches the task currently shown by
     * this row view.
     */
    private TodoTaskHistoryListBean.DataBean item;

    public ShProcessApprovalHistoryListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public ShProcessApprovalHistoryListWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_sh_process_approval_history_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // The span painted below is computed from this label's length, so the two must change
        // together.
        final String applicantLabel = "申请人：面";
        final String approvalStepLabel = "审批环节：";
        // The four names are matched by position with the four values bindData passes to
        // setItemValues.
        svL
                .setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(7))//7dp
                        .setPaddingTop(TDevice.dpToPixel(7))//7dp
                        .setItemNameSize(14)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(14)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.LEFT)
                        .create())
                .addItemNames(
                        applicantLabel,
                        approvalStepLabel,
                        "申请时间：",
                        "审批时间："
                )
                .create();
        TextView name = svL.getItemName(0);
        // Paints only the final character of the five-character label opaque white, from index 4
        // to 5.
        UIUtils.setSpannableStringColor(name, applicantLabel, 0xffffffff, applicantLabel.length() - 1, applicantLabel.length());
        // A tap anywhere on the row runs the same onClick path as the detail link.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShProcessApprovalHistoryListWrapper.this.onClick(tvShowDetail);
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        // The status is otherParameter, with an empty string as the handleEmptyData fallback, and
        // onClick sends the same string to the detail screen.
        String approvalStateLabel = StrOperateUtils.handleEmptyData(item.getOtherParameter(),"");
        tvState.setText(approvalStateLabel);
        // Text containing 驳回 (rejected) gets 0xfffe5b29, anything else 0xffc78f20. A color is set
        // on every bind, so a recycled row does not keep the previous task's color.
        tvState.setTextColor(approvalStateLabel.contains("驳回") ? 0xfffe5b29 : 0xffc78f20);

        // The values are passed as the task holds them, with no fallbacks, in name order: user
        // name, task name, creation time, end date.
        svL.setItemValues(
                item.getUserName(),
                item.getTaskName(),
                item.getCreateTime(),
                item.getEndDate()
        );
    }

    @Override
    @OnClick({ R.id.tvShowDetail})
    public void onClick(View view) {
        // Only tvShowDetail is handled; other ids are ignored.
        switch (view.getId()) {
            case R.id.tvShowDetail:
                //跳转流程审批
                UIHelper.showShProcessApprovalDetail(_activity,
                        new ViewShProcessApprovalDetailBundleBean()
                                .setHasShowAction(false)//不显示底部审批区
                                .setHasHideStatusLabel(true)//不显示顶部状态颜色
                                .setActProcInsId(item.getProcessInstanceId())
                                .setOtherParameter(StrOperateUtils.handleEmptyData(item.getOtherParameter(),""))
                                .setFormUrl(item.getFormUrl())
                                .setTaskName(item.getTaskName())
                                .setHasShowUserPhone(true)//始终显示手机
                                .setIsHistory(true)//已审批历史进入
                                .setFromTag("")
                );
                break;
        }
    }
}
