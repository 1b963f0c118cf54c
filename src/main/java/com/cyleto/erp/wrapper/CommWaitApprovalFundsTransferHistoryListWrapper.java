/*
 * Shows one row of the funds-transfer approval history list and opens that record's detail screen
 * when the row is tapped. onLayoutAfter styles svL with four labelled lines and attaches a click
 * listener to root. bindData is then called per position: it stores the bean in item, sets the
 * state text and its colour, and fills the four values in label order. The listener reads item
 * when the click happens, so it acts on the bean that was bound most recently, and item must be
 * set before any click.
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
import com.cyleto.erp.bean.ResultFundsTransferApplyApprovalListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.inter.CommApprovalType;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

public class CommWaitApprovalFundsTransferHistoryListWrapper extends BaseRecyclerViewWrapper<ResultFundsTransferApplyApprovalListBean.ListBean> {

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

    public CommWaitApprovalFundsTransferHistoryListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public CommWaitApprovalFundsTransferHistoryListWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    /**
     * The bean from the latest bindData call. bindData and the click listener both use it.
     */
    private ResultFundsTransferApplyApprovalListBean.ListBean item;

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_comm_wait_approval_funds_transfer_history_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // getSpannableString is given the range from s.length()-1 to s.length(), which covers only
        // the final character (index 4 to 5 of this five-character string), and the colour
        // 0xffffffff, which is opaque white.
        String s = "申请人：面";
        // The four names set here pair by position with the four values passed to setItemValues in
        // bindData: applicant, approval step, apply time and approval time.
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
                // Opens the detail screen in history mode. The state label comes from
                // otherParameter and the history remark comes from comment. When act is null, both
                // fall back to "", so a record without act still opens. Unlike the pending list,
                // no task id or wait status is passed.
                UIHelper.showCommWaitApprovalDetail(_activity, new ViewCommWaitApprovalBundleBean()
                        .setType(CommApprovalType.fundsTransfer)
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

        // When act is null the state is "". Otherwise otherParameter goes through handleEmptyData,
        // with "" as its fallback argument.
        String state = StrOperateUtils.handleEmptyData(item.getAct() == null ? "" : item.getAct().getOtherParameter(),"");
        tvState.setText(state);
        // A state containing "驳回" (rejected), such as "已驳回", is coloured 0xfffe5b29. Every other
        // state, the empty one included, is coloured 0xffc78f20.
        tvState.setTextColor(state.contains("驳回") ? 0xfffe5b29 : 0xffc78f20);
        String name = "";

        // The applicant name stays "" unless both act and its start user are present.
        if (item.getAct() != null && item.getAct().getStartUser() != null)
            name = item.getAct().getStartUser().getName();

        // The applicant, task name, apply time and end date follow the label order set in
        // onLayoutAfter. The act-derived values become "" when act is null.
        svL.setItemValues(name,
                item.getAct() == null ? "" : item.getAct().getTaskName(),
                item.getApplyTime(),
                item.getAct() == null ? "" : item.getAct().getEndDate());
    }
}
