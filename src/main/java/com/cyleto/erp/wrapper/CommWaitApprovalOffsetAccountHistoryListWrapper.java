/*
 * Renders one completed offset-account approval as a history row and opens its detail in history
 * mode when tapped. onLayoutAfter adds four labels and the click listener. bindData derives a
 * state label, colors it, and fills applicant, approval step, apply time and approval time.
 * bindData may overwrite the act's otherParameter with a label cut from the comment, and the
 * listener reads that field later, so the detail screen receives the derived label.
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
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultOffsetAccountApplyApprovalHistoryListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.inter.CommApprovalType;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

/**
 * 公共流程已审批的冲账历史列表wrapper
 */
public class CommWaitApprovalOffsetAccountHistoryListWrapper extends BaseRecyclerViewWrapper<ResultOffsetAccountApplyApprovalHistoryListBean.ListBean> {

    /**
     * The last bound bean: bindData writes it and may change its act, and the click listener reads
     * both at tap time.
     */
    private ResultOffsetAccountApplyApprovalHistoryListBean.ListBean item;

    @BindView(R.id.tvName) CustomTextView tvName;
    @BindView(R.id.tvState) TextView tvState;
    @BindView(R.id.llHeaderContent) LinearLayout llHeaderContent;
    @BindView(R.id.svL) SameViewsLayout svL;
    @BindView(R.id.tvShowDetail) TextView tvShowDetail;

    public CommWaitApprovalOffsetAccountHistoryListWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public CommWaitApprovalOffsetAccountHistoryListWrapper(SubBaseActivity _activity, ViewGroup root) {
        super(_activity, root);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_comm_wait_approval_offset_account_history_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // 末尾的占位字符设为白色，用于与其他标题对齐
        String applicantLabel = "申请人：面";
        // The five-character "申请人：面" is whitened over [4,5), matching the other three
        // five-character labels. bindData supplies values in the order applicant, approval step,
        // apply time, approval time.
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
                .addItemNames(UIUtils.getSpannableString(applicantLabel, Color.WHITE, applicantLabel.length() - 1, applicantLabel.length()), "审批环节：", "申请时间：", "审批时间：")
                .create();

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // History mode sends no task id or status; the state label and the extra history
                // text are "" when act is null.
                UIHelper.showCommWaitApprovalDetail(_activity, new ViewCommWaitApprovalBundleBean()
                        .setType(CommApprovalType.offsetAccount)
                        .setHistory(true)
                        .setViewId(item.getId())
                        .setProcessInstanceId(item.getProcInsId())
                        .setApprovalStateLabel(item.getAct() == null ? "" : item.getAct().getOtherParameter())
                        .setApprovalHistoryOther(item.getAct() == null ? "" : item.getAct().getComment()));
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);

        String approvalStateLabel = StrOperateUtils.handleEmptyData(item.getAct() == null ? "" : item.getAct().getOtherParameter(), "");

        String remark = item.getAct() == null ? "" : item.getAct().getComment();
        // The first "【" and the first "】" decide the override: "ab【Passed】cd" yields "Passed",
        // while "】x【y】" fails endIndex > startIndex and keeps the otherParameter label.
        if (!TextUtils.isEmpty(remark) && remark.contains("【") && remark.contains("】")) {
            int startIndex = remark.indexOf("【");
            int endIndex = remark.indexOf("】");
            if (endIndex > startIndex) {
                approvalStateLabel = remark.substring(startIndex + 1, endIndex);
                if (item.getAct() != null)
                    item.getAct().setOtherParameter(approvalStateLabel);
            }
        }

        // Truncation comes after the write-back, so the act keeps the full text; a 12-character
        // label shows as its first 10 characters plus "…".
        if (approvalStateLabel.length() > 10)
            approvalStateLabel = approvalStateLabel.substring(0, 10).concat("…");

        tvState.setText(approvalStateLabel);
        // The check runs on the truncated text, so unless "驳回" lies wholly within the first 10
        // characters the color stays 0xffc78f20.
        tvState.setTextColor(approvalStateLabel.contains("驳回") ? 0xfffe5b29 : 0xffc78f20);

        svL.setItemValues(item.getCreateBy() == null ? "" : item.getCreateBy().getName(),
                item.getAct() == null ? "" : item.getAct().getTaskName(),
                item.getApplyDate(),
                item.getAct() == null ? "" : item.getAct().getEndDate());
    }
}
