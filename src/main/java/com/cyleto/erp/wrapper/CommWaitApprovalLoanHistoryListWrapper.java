/*
 * Shows one row of the loan-apply approval history list and opens the record's detail screen on
 * tap. onLayoutAfter styles svL with four labels and attaches the click listener to root. bindData
 * stores the bean in item, then picks a title, sets the coloured state and fills the four values
 * in label order. The listener uses whichever bean was bound last, so item must be set before a
 * click arrives.
 */
package com.cyleto.erp.wrapper;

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
import com.cyleto.erp.bean.ResultLoanApplyApprovalHistoryListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.inter.CommApprovalType;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

public class CommWaitApprovalLoanHistoryListWrapper extends BaseRecyclerViewWrapper<ResultLoanApplyApprovalHistoryListBean.ListBean> {
    @BindView(R.id.llHeaderContent)
    LinearLayout llHeaderContent;

    @BindView(R.id.tvName)
    CustomTextView tvName;

    @BindView(R.id.tvState)
    TextView tvState;

    @BindView(R.id.svL)
    SameViewsLayout svL;

    @BindView(R.id.tvShowDetail)
    TextView tvShowDetail;

    public CommWaitApprovalLoanHistoryListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public CommWaitApprovalLoanHistoryListWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    /**
     * The most recent bean from bindData. The click listener shares it.
     */
    private ResultLoanApplyApprovalHistoryListBean.ListBean item;

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_comm_wait_approval_loan_history_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // The span covers only the last of the five characters, index 4 to 5, and colours it
        // 0xffffffff, opaque white.
        String s = "申请人：面";
        // The four labels pair by position with bindData's values: applicant, approval step,
        // created time and approval time.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(7))
                        .setPaddingTop(TDevice.dpToPixel(7))
                        .setItemNameSize(14)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(-2)
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(14)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.LEFT)
                        .create())
                .addItemNames(UIUtils.getSpannableString(s, 0xffffffff, s.length() - 1, s.length()), "审批环节：", "申请时间：", "审批时间：")
                .create();

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens detail in history mode with type loanApply. The state label comes from
                // otherParameter and the remark from comment, and both fall back to "" when act is
                // null.
                UIHelper.showCommWaitApprovalDetail(_activity, new ViewCommWaitApprovalBundleBean()
                        .setType(CommApprovalType.loanApply)
                        .setHistory(true)
                        .setViewId(item.getId())
                        .setProcessInstanceId(item.getProcInsId())
                        .setApprovalStateLabel(item.getAct()==null?"":item.getAct().getOtherParameter())
                        .setApprovalHistoryOther(item.getAct()==null?"":item.getAct().getComment()));
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        // Without braces, the first else belongs to the inner if and the last else to the outer
        // one. If objTypeLabel is empty or "-", the title is the sale unit's name when that is
        // present, and "借款申请" otherwise. Any other label X gives the title X followed by "借款".
        if (TextUtils.isEmpty(item.getObjTypeLabel()) || "-".equals(item.getObjTypeLabel()))
            if (item.getSaleUnit() != null && !TextUtils.isEmpty(item.getSaleUnit().getName()))
                tvName.setText(item.getSaleUnit().getName());
            else
                tvName.setText("借款申请");
        else
            tvName.setText(item.getObjTypeLabel().concat("借款"));

        // The state is "" when act is null. Otherwise otherParameter is passed through
        // handleEmptyData with "" as its fallback argument.
        String state = StrOperateUtils.handleEmptyData(item.getAct()==null?"":item.getAct().getOtherParameter(),"");
        tvState.setText(state);
        // States containing "驳回" are shown in 0xfffe5b29, and all others in 0xffc78f20.
        tvState.setTextColor(state.contains("驳回") ? 0xfffe5b29 : 0xffc78f20);


        // The name remains "" unless act and its start user both exist.
        String name = "";
        if (item.getAct() != null && item.getAct().getStartUser()!=null)
            name = item.getAct().getStartUser().getName();
        // The third value is the record's createDate, where the funds-transfer history row uses
        // applyTime. The task name and end date are "" when act is null.
        svL.setItemValues(name, item.getAct()==null?"":item.getAct().getTaskName(), item.getCreateDate(), item.getAct()==null?"":item.getAct().getEndDate());
    }
}
