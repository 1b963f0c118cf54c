/*
 * Renders one pending offset-account approval as a list row and opens its approval detail when
 * tapped. onLayoutAfter sets four labels and the click listener. bindData stores the row's bean in
 * item and fills a truncated status label plus applicant, total payment amount, offset amount and
 * apply date. The listener reads item at click time and passes the full, untruncated status label.
 */
package com.cyleto.erp.wrapper;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultOffsetAccountApplyApprovalListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.inter.CommApprovalType;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

/**
 * 公共流程 待审批的冲账列表wrapper
 */
public class CommWaitApprovalOffsetAccountListWrapper extends BaseRecyclerViewWrapper<ResultOffsetAccountApplyApprovalListBean.ListBean> {

    /**
     * Written by bindData and read by the click listener, so a row must be bound before it can be
     * clicked.
     */
    private ResultOffsetAccountApplyApprovalListBean.ListBean item;

    @BindView(R.id.tvName) CustomTextView tvName;
    @BindView(R.id.tvState) TextView tvState;
    @BindView(R.id.llHeaderContent) LinearLayout llHeaderContent;
    @BindView(R.id.svL) SameViewsLayout svL;
    @BindView(R.id.tvShowDetail) TextView tvShowDetail;

    public CommWaitApprovalOffsetAccountListWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public CommWaitApprovalOffsetAccountListWrapper(SubBaseActivity _activity, ViewGroup root) {
        super(_activity, root);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_comm_wait_approval_offset_account_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // 末尾的占位字符设为白色，用于与其他标题对齐
        String applicantLabel = "申请人：面面";
        String reverseAmountLabel = "冲账金额：额";
        String applyTimeLabel = "申请时间：额";
        // Whitened padding brings every label to six characters: "申请人：" has 4 and gets two more,
        // while "冲账金额：" and "申请时间：" have 5 and get one, matching the unpadded six-character
        // "付款总金额：". Hence the applicant span is [4,6) and the other two spans are [5,6).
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
                .addItemNames(UIUtils.getSpannableString(applicantLabel, Color.WHITE, applicantLabel.length() - 2, applicantLabel.length()),
                        "付款总金额：",
                        UIUtils.getSpannableString(reverseAmountLabel, Color.WHITE, reverseAmountLabel.length() - 1, reverseAmountLabel.length()),
                        UIUtils.getSpannableString(applyTimeLabel, Color.WHITE, applyTimeLabel.length() - 1, applyTimeLabel.length()))
                .create();

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends a non-history offsetAccount request with the act's task id, or "" when act
                // is null, and the status and status label taken directly from the bean.
                UIHelper.showCommWaitApprovalDetail(_activity, new ViewCommWaitApprovalBundleBean()
                        .setType(CommApprovalType.offsetAccount)
                        .setViewId(item.getId())
                        .setProcessInstanceId(item.getProcInsId())
                        .setActTaskId(item.getAct() == null ? "" : item.getAct().getTaskId())
                        .setWaitApprovalStatus(item.getStatus())
                        .setApprovalStateLabel(item.getStatusLabel())
                        .setHistory(false));
            }
        });
    }

    @Override
    public void bindData(int position) {
        this.item = getItem(position);

        String statusLabel = StrOperateUtils.handleEmptyData(item.getStatusLabel(), "");
        // Labels over 10 characters become the first 10 plus "…", so a 14-character label shows as
        // 11 characters; the bean keeps the full label for the click.
        if (statusLabel.length() > 10)
            statusLabel = statusLabel.substring(0, 10).concat("…");
        tvState.setText(statusLabel);

        // Values follow the label order: creator name or "", getReverseTotleAmount and
        // getReverseAmount each as returned by numberStrHandle with "元" appended, then the apply
        // date.
        svL.setItemValues(item.getCreateBy() == null ? "" : item.getCreateBy().getName(),
                TvUtils.numberStrHandle(item.getReverseTotleAmount(), "-", true).concat("元"),
                TvUtils.numberStrHandle(item.getReverseAmount(), "-", true).concat("元"),
                item.getApplyDate());
    }
}
