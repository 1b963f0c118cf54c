/*
 * Renders one row of the finished out-for-work approval list and opens the history detail screen
 * when the row is tapped. The base wrapper inflates the layout named by onItemLayoutId.
 * onLayoutAfter then builds the four labelled rows of svL once and installs the click listener.
 * bindData runs for each position: it stores the row in item, colours the state text and fills the
 * values. The listener reads item at tap time, so it acts on the row that was bound last.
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
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.TodoTaskHistoryListBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.inter.CommApprovalType;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

public class CommWaitApprovalOutForWorkHistoryListWrapper extends BaseRecyclerViewWrapper<TodoTaskHistoryListBean.DataBean> {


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
     * Holds the row last passed to bindData and is shared with the click listener from
     * onLayoutAfter. It stays null until the first bind.
     */
    private TodoTaskHistoryListBean.DataBean item;

    public CommWaitApprovalOutForWorkHistoryListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public CommWaitApprovalOutForWorkHistoryListWrapper(SubBaseActivity activity, ViewGroup rootParent) {
        super(activity, rootParent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_comm_wait_approval_out_for_work_history_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The trailing 面 is part of the label text. The span set after the rows are built
        // recolours only that final character.
        String applicant = "申请人：面";
        String approNode = "审批环节：";
        // The order of the labels here fixes the order of the values in bindData: applicant,
        // approval step, apply time, approval time.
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
                .addItemNames(applicant,
                        approNode,
                        "申请时间：",
                        "审批时间：")
                .create();
        // Index 0 is the applicant label, the first one added. The label has 5 characters, so the
        // span runs from 4 to 5 and paints only its last character opaque white (0xffffffff).
        TextView itemName = svL.getItemName(0);
        UIUtils.setSpannableStringColor(itemName, applicant, 0xffffffff, applicant.length() - 1, applicant.length());
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail with history set to true and passes the row's state label and
                // comment. Unlike the pending wrapper, it sends no act task id.
                UIHelper.showCommWaitApprovalDetail(_activity, new ViewCommWaitApprovalBundleBean()
                        .setType(CommApprovalType.outForWork)
                        .setViewId(item.getDataId())
                        .setProcessInstanceId(item.getProcessInstanceId())
                        .setHistory(true)
                        .setApprovalStateLabel(item.getOtherParameter())//审核状态
                        .setApprovalHistoryOther(item.getComment()));
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        // The state text is the row's otherParameter, passed through handleEmptyData with an empty
        // fallback.
        String handleEmptyData = StrOperateUtils.handleEmptyData(item.getOtherParameter(), "");
        tvState.setText(handleEmptyData);
        // State text that contains 驳回 (rejected) is shown in 0xfffe5b29; every other state text is
        // shown in 0xffc78f20.
        tvState.setTextColor(handleEmptyData.contains("驳回") ? 0xfffe5b29 : 0xffc78f20);
        // Four values in the same order as the four labels; endDate fills the approval-time row.
        svL.setItemValues(
                item.getUserName(),
                item.getTaskName(),
                item.getCreateTime(),
                item.getEndDate()
        );
    }
}
