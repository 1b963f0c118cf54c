/*
 * Binds one task row of a sign schedule list, showing the assignee, finish time and comments of
 * the item's task bean. Each field is hidden when its value is empty, and the bottom divider is
 * suppressed on the final row.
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

public class SignScheduleContentWrapper extends BaseRecyclerViewWrapper<ViewTaskBean> {

    @BindView(R.id.tvUserName)
    CustomTextView tvUserName;
    @BindView(R.id.tvApplyDate)
    CustomTextView tvApplyDate;
    @BindView(R.id.tvOther)
    CustomTextView tvOther;
    @BindView(R.id.line)
    View line;


    public SignScheduleContentWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public SignScheduleContentWrapper(SubBaseActivity activity, ViewGroup viewGroup) {
        super(activity, viewGroup);

    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_sign_schedule_content;
    }

    @Override
    public void bindData(int position) {
        ViewTaskBean item = getItem(position);

        // INVISIBLE rather than GONE keeps the divider's height on the last row, so the row's size
        // stays the same as the others.
        UIUtils.setVisibility(position == getData().size() - 1 ? View.INVISIBLE : View.VISIBLE, line);
        // Each of the three fields collapses with GONE when its text is empty, so a row shows only
        // the values the task actually has.
        UIUtils.setVisibility(TextUtils.isEmpty(item.getTaskBean().getTaskAssigneeName()) ? View.GONE : View.VISIBLE, tvUserName);
        UIUtils.setVisibility(TextUtils.isEmpty(item.getTaskBean().getFinishTime()) ? View.GONE : View.VISIBLE, tvApplyDate);
        UIUtils.setVisibility(TextUtils.isEmpty(item.getTaskBean().getComments()) ? View.GONE : View.VISIBLE, tvOther);

        tvUserName.setConcatText(item.getTaskBean().getTaskAssigneeName());
        tvApplyDate.setConcatText(item.getTaskBean().getFinishTime());
        tvOther.setConcatText(item.getTaskBean().getComments());


    }


}
