/*
 * Renders one row of the house sale-delegate approval history and opens a read-only approval
 * detail for it. onLayoutAfter configures a SameViewsLayout with four labelled lines once for each
 * inflated row and makes the whole row behave like the detail button. bindData fills the row from
 * the bean at a position and keeps that bean in item. The state text comes from the act's other
 * parameter, and it is colored differently when it contains "驳回" (rejected). onClick builds a
 * saleDelegate bundle from item, flagged as history and detail-only, that also carries the act's
 * other parameter and comment.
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
import com.cyleto.erp.bean.ResultHouseSaleDelegateApprovalHistoryListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewShBusinessCommApprovalBundleBean;
import com.cyleto.erp.inter.ShBusinessApprovalType;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

public class ShHouseSaleDelegateApprovalHistoryListWrapper extends BaseRecyclerViewWrapper<ResultHouseSaleDelegateApprovalHistoryListBean.ListBean> {

    @BindView(R.id.tvUserName)
    CustomTextView tvUserName;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.tvShowDetail)
    TextView tvShowDetail;
    @BindView(R.id.llHeaderContent)
    LinearLayout llHeaderContent;

    /**
     * Bean from the latest bindData call. onClick reads it, so the bundle always reflects the row
     * bound most recently.
     */
    private ResultHouseSaleDelegateApprovalHistoryListBean.ListBean item;

    public ShHouseSaleDelegateApprovalHistoryListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public ShHouseSaleDelegateApprovalHistoryListWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_sh_house_sale_delegate_approval_history_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        String approvalPerson = "申请人：面";
        String approvalStep = "审批环节：";
        String applicationTime = "申请时间：";
        String auditTime = "审批时间：";
        // The four names added here line up with the four values bindData passes: applicant,
        // approval step, application time, approval time.
        svL
                .setDefaultValue("-")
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
                        .create()
                )
                .addItemNames(
                        approvalPerson, approvalStep,
                        applicationTime, auditTime
                )
                .create();

        TextView name = svL.getItemName(0);
        // For the five-character label the span covers indices 4 to 5. Only the padding character
        // gets the color 0xffffffff.
        UIUtils.setSpannableStringColor(name, approvalPerson, 0xffffffff, approvalPerson.length() - 1, approvalPerson.length());

        // Row taps are forwarded to onClick with tvShowDetail, so the whole row opens the same
        // read-only detail.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShHouseSaleDelegateApprovalHistoryListWrapper.this.onClick(tvShowDetail);
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);

        String approvalState = item.getAct() == null ? "" : StrOperateUtils.handleEmptyData(item.getAct().getOtherParameter(), "");
        tvState.setText(approvalState);
        // Example: "已驳回" contains "驳回" and is shown in 0xfffe5b29. Any other text, or an empty
        // state, is shown in 0xffc78f20.
        tvState.setTextColor(approvalState.contains("驳回") ? 0xfffe5b29 : 0xffc78f20);

        // The approval step comes from the act's task name and the approval time from its end
        // date. Both are empty strings when the act is missing.
        svL
                .setItemValues(
                        item.getAct() != null && item.getAct().getStartUser() != null ? item.getAct().getStartUser().getName() : "",
                        item.getAct() == null ? "" : item.getAct().getTaskName(),
                        item.getCreateDate(), item.getAct() == null ? "" : item.getAct().getEndDate()
                );
    }

    @OnClick({
            R.id.tvShowDetail
    })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvShowDetail:
                // Besides the ids, this bundle passes the act's other parameter and comment and
                // sets history and only-show-detail to true. Act-derived fields fall back to empty
                // strings when act is null.
                UIHelper.showShBusinessCommApproval(
                        _activity,
                        new ViewShBusinessCommApprovalBundleBean()
                                .setType(ShBusinessApprovalType.saleDelegate)
                                .setItemId(item.getId())
                                .setActProcInsId(item.getAct() == null ? "" : item.getAct().getProcInsId())
                                .setActTaskId(item.getAct() == null ? "" : item.getAct().getTaskId())
                                .setActOtherParameter(item.getAct() == null ? "" : StrOperateUtils.handleEmptyData(item.getAct().getOtherParameter(), ""))
                                .setActComment(item.getAct() == null ? "" : item.getAct().getComment())
                                .setHistory(true)
                                .setOnlyShowDetail(true)
                );
                break;
        }
    }

}
