/*
 * Shows one row of the pending funds-transfer approval list and opens the approval detail screen
 * for it when tapped. onLayoutAfter sets svL's style and its three labels and registers a click
 * listener on root. bindData stores the position's bean in item and fills the state text and three
 * values. The listener reads item at click time, so it follows the most recently bound bean, and
 * item must already be set when a click arrives.
 */
package com.cyleto.erp.wrapper;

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
import com.cyleto.erp.bean.ResultFundsTransferApplyApprovalListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.inter.CommApprovalType;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

public class CommWaitApprovalFundsTransferListWrapper extends BaseRecyclerViewWrapper<ResultFundsTransferApplyApprovalListBean.ListBean> {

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

    public CommWaitApprovalFundsTransferListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public CommWaitApprovalFundsTransferListWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    /**
     * The latest bean passed through bindData. The click listener reads it when the row is tapped.
     */
    private ResultFundsTransferApplyApprovalListBean.ListBean item;

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_comm_wait_approval_funds_transfer_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // Only the last character of this label is spanned. The range s.length()-1 to s.length()
        // is 4 to 5 here, and that character is given opaque white, 0xffffffff.
        String s = "申请人：面";
        // The three names here match the three values in bindData by position: applicant, transfer
        // amount and apply time.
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
                .addItemNames(UIUtils.getSpannableString(s, 0xffffffff, s.length() - 1, s.length()), "调拨金额：", "申请时间：")
                .create();

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen in pending mode, with history set to false. It passes
                // the act task id and the record's apply state, and it uses the task name as the
                // state label. When act is null, the task id and the label become "".
                UIHelper.showCommWaitApprovalDetail(_activity, new ViewCommWaitApprovalBundleBean()
                        .setType(CommApprovalType.fundsTransfer)
                        .setViewId(item.getId())
                        .setProcessInstanceId(item.getProcInsId())
                        .setActTaskId(item.getAct() == null ? "" : item.getAct().getTaskId())
                        .setWaitApprovalStatus(item.getApplyState())
                        .setApprovalStateLabel(item.getAct() == null ? "" : item.getAct().getTaskName())
                        .setHistory(false));
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);

        // The state shows the current task name, or "" when act is null. Unlike the history lists,
        // this method sets no text colour.
        tvState.setText(item.getAct() == null ? "" : item.getAct().getTaskName());
        // The applicant comes from createBy, not from act's start user, and is "" when createBy is
        // null. "元" is appended to whatever numberStrHandle returns for the amount, with "-" and
        // true as its other arguments.
        svL.setItemValues(item.getCreateBy() == null ? "" : item.getCreateBy().getName(),
                TvUtils.numberStrHandle(item.getAllotMoney(),"-",true).concat("元"),
                item.getApplyTime());

    }
}
