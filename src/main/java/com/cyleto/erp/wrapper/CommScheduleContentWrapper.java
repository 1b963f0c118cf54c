/*
 * Shows one progress entry of a schedule from a ViewTaskBean: the assignee name, finish time and
 * comments. Each of the three is hidden when its text is empty. bindData fetches the bean at
 * position with getItem. It compares the position with getData().size() to show the divider line
 * under every entry but the last.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewTaskBean;
import com.cyleto.erp.view.CustomTextView;

/**
 * 接口依赖 ViewTaskBean
 */
public class CommScheduleContentWrapper extends BaseRecyclerViewWrapper<ViewTaskBean> {
    @BindView(R.id.tvUserName)
    CustomTextView tvUserName;
    @BindView(R.id.tvApplyDate)
    CustomTextView tvApplyDate;
    @BindView(R.id.tvOther)
    CustomTextView tvOther;
    @BindView(R.id.line)
    View line;

    public CommScheduleContentWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public CommScheduleContentWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_comm_schedule_content;
    }

    @Override
    public void bindData(int position) {
        ViewTaskBean bean = getItem(position);
        // INVISIBLE keeps the line's space on the last entry. For example, with 3 items, position
        // 2 hides the line and positions 0 and 1 show it.
        UIUtils.setVisibility(position == getData().size() - 1 ? View.INVISIBLE : View.VISIBLE, line);

        // getTaskBean() is used without a null check, so every bean must carry a task bean. Empty
        // or null text sets GONE, so the visible fields close up.
        UIUtils.setVisibility(TextUtils.isEmpty(bean.getTaskBean().getTaskAssigneeName()) ? View.GONE : View.VISIBLE, tvUserName);
        UIUtils.setVisibility(TextUtils.isEmpty(bean.getTaskBean().getFinishTime()) ? View.GONE : View.VISIBLE, tvApplyDate);
        UIUtils.setVisibility(TextUtils.isEmpty(bean.getTaskBean().getComments()) ? View.GONE : View.VISIBLE, tvOther);

        // Text is written even to views hidden above, so each view always holds this position's
        // value.
        tvUserName.setConcatText(bean.getTaskBean().getTaskAssigneeName());
        tvApplyDate.setConcatText(bean.getTaskBean().getFinishTime());
        tvOther.setConcatText(bean.getTaskBean().getComments());
    }
}
