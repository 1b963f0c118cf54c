/*
 * Renders one step of a loan approval timeline from a TaskBean. bindData picks one of three looks
 * by position: the first row is highlighted, the last row has its icon disabled, and the others
 * are plain. It then splits the finish time into date and time texts, and shows the assignee and
 * status views only when they have text.
 */
package com.cyleto.erp.wrapper;

import android.support.v4.widget.Space;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.TaskBean;
import com.cyleto.erp.view.CustomTextView;

public class DistributionLoanCommScheduleWrapper extends BaseRecyclerViewWrapper<TaskBean> {
    @BindView(R.id.view)
    View view;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvApprovalUser)
    CustomTextView tvApprovalUser;
    @BindView(R.id.tvApprovalResult)
    CustomTextView tvApprovalResult;
    @BindView(R.id.tvOtherTitle)
    TextView tvOtherTitle;
    @BindView(R.id.tvOther)
    TextView tvOther;
    @BindView(R.id.llTimeContent)
    RelativeLayout llTimeContent;
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;

    public DistributionLoanCommScheduleWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public DistributionLoanCommScheduleWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_distribution_loan_comm_schedule;
    }

    @Override
    public void bindData(int position) {
        TaskBean item = getItem(position);
        String time = item.getFinishTime();
        // The first row is the only one drawn selected. A single-item list also lands here, since
        // position 0 is tested before the last-row check, so its one row is highlighted rather
        // than disabled.
        if(position == 0) {
            iv.setEnabled(true);
            iv.setSelected(true);
            tvDate.setSelected(true);
            tvTime.setSelected(true);
            tvTitle.setSelected(true);
            tvApprovalUser.setSelected(true);
            tvApprovalResult.setSelected(true);
            tvOther.setSelected(true);
            tvOtherTitle.setSelected(true);
        }else if(position == getData().size()-1) {
            iv.setEnabled(false);
            iv.setSelected(false);
            tvDate.setSelected(false);
            tvTime.setSelected(false);
            tvTitle.setSelected(false);
            tvApprovalUser.setSelected(false);
            tvApprovalResult.setSelected(false);
            tvOther.setSelected(false);
            tvOtherTitle.setSelected(false);
        }else {
            iv.setEnabled(true);
            iv.setSelected(false);
            tvDate.setSelected(false);
            tvTime.setSelected(false);
            tvTitle.setSelected(false);
            tvApprovalUser.setSelected(false);
            tvApprovalResult.setSelected(false);
            tvOther.setSelected(false);
            tvOtherTitle.setSelected(false);
        }
        // The finish time is split on spaces. A value with one space puts the text before it in
        // tvDate and the text after it in tvTime; with no space the whole value goes to tvDate and
        // tvTime is cleared. An empty or null time clears both.
        if(!TextUtils.isEmpty(time)) {
            String[] split = time.split(" ");
            if(split.length >= 2) {
                tvDate.setText(split[0]);
                tvTime.setText(split[1]);
            }else {
                tvDate.setText(time);
                tvTime.setText("");
            }
        }else {
            tvDate.setText("");
            tvTime.setText("");
        }
        tvTitle.setText(item.getTaskName());
        // Each optional line is hidden when its value is empty, so no label is shown with nothing
        // after it.
        UIUtils.setVisibility(TextUtils.isEmpty(item.getTaskAssigneeName()) ? View.GONE : View.VISIBLE, tvApprovalUser);
        UIUtils.setVisibility(TextUtils.isEmpty(item.getStatus()) ? View.GONE : View.VISIBLE, tvApprovalResult);
        // Texts are set even when the views are hidden, so nothing stale is left behind if a later
        // bind makes them visible.
        tvApprovalUser.setConcatText(item.getTaskAssigneeName());
        tvApprovalResult.setConcatText(item.getStatus());
        tvOther.setText(StrOperateUtils.handleEmptyData(item.getComments(), "-"));
    }
}
