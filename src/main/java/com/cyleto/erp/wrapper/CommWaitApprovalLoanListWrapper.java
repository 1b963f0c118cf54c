/*
 * Renders one pending loan-application approval as a list row and opens its approval detail when
 * tapped. onLayoutAfter styles the SameViewsLayout, adds three labels and registers the row click
 * listener. bindData stores the bean for a position in item, then fills the title, the state and
 * three values. The listener reads item only when tapped, so it opens whichever bean bindData
 * bound last.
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
import com.cyleto.erp.bean.ResultLoanApplyApprovalListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.inter.CommApprovalType;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

/**
 * 公共流程待审批的借款列表wrapper
 */
public class CommWaitApprovalLoanListWrapper extends BaseRecyclerViewWrapper<ResultLoanApplyApprovalListBean.ListBean> {

    /**
     * Written by bindData and dereferenced by the click listener, so a row must be bound before it
     * is clicked.
     */
    private ResultLoanApplyApprovalListBean.ListBean item;

    @BindView(R.id.tvName) CustomTextView tvName;
    @BindView(R.id.tvState) TextView tvState;
    @BindView(R.id.llHeaderContent) LinearLayout llHeaderContent;
    @BindView(R.id.svL) SameViewsLayout svL;
    @BindView(R.id.tvShowDetail) TextView tvShowDetail;

    public CommWaitApprovalLoanListWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public CommWaitApprovalLoanListWrapper(SubBaseActivity _activity, ViewGroup root) {
        super(_activity, root);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_comm_wait_approval_loan_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // 末尾的占位字符设为白色，用于与其他标题对齐
        String applicantLabel = "申请人：面";

        // Labels are added as applicant, loan amount, apply time, and bindData passes its values
        // in that order. The span [length()-1, length()) is [4,5) of the five-character applicant
        // label, so only the padding character is whitened and the label matches the width of the
        // other two five-character labels.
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
                .addItemNames(UIUtils.getSpannableString(applicantLabel, Color.WHITE, applicantLabel.length() - 1, applicantLabel.length()), "借款金额：", "申请时间：")
                .create();

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail as a non-history loanApply approval; when act is null the task
                // id and state label are sent as "" instead of reading from it.
                UIHelper.showCommWaitApprovalDetail(_activity, new ViewCommWaitApprovalBundleBean()
                        .setType(CommApprovalType.loanApply)
                        .setViewId(item.getId())
                        .setProcessInstanceId(item.getProcInsId())
                        .setActTaskId(item.getAct() == null ? "" : item.getAct().getTaskId())
                        .setWaitApprovalStatus(item.getStatus())
                        .setApprovalStateLabel(item.getAct() == null ? "" : item.getAct().getTaskName())
                        .setHistory(false));
            }
        });
    }

    @Override
    public void bindData(int position) {
        this.item = getItem(position);

        // The title is one of three cases: a real type label gets "借款" appended, so "X" shows
        // "X借款"; a missing or "-" label falls back to the sale unit's name; with no usable name
        // the fixed "借款申请" is shown.
        if (TextUtils.isEmpty(item.getObjTypeLabel()) || "-".equals(item.getObjTypeLabel())) {
            if (item.getSaleUnit() == null || TextUtils.isEmpty(item.getSaleUnit().getName())) {
                tvName.setText("借款申请");
            }
            else {
                tvName.setText(item.getSaleUnit().getName());
            }
        }
        else {
            tvName.setText(item.getObjTypeLabel().concat("借款"));
        }

        tvState.setText(item.getAct() == null ? "" : item.getAct().getTaskName());

        // Applicant is the starting user's name, or "" when act or its start user is null; the
        // amount is numberStrHandle's result with "元" appended.
        svL.setItemValues(item.getAct() != null && item.getAct().getStartUser() != null ? item.getAct().getStartUser().getName() : "",
                TvUtils.numberStrHandle(item.getTotalAmount(), "-", true).concat("元"),
                item.getCreateDate());
    }
}
