/*
 * Renders one row of the pending out-for-work approval list and, when tapped, opens the detail
 * screen for acting on that task. onLayoutAfter sets up three labelled rows in svL and installs
 * the click listener, once per inflated layout. bindData then stores each row in item and fills
 * the task name and the values. The listener reads item at tap time, so it uses the row that was
 * bound last.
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
import com.cyleto.erp.bean.TodoTaskListBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.inter.CommApprovalType;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;
import com.quick.core.util.common.DateUtil;

public class CommWaitApprovalOutForWorkListWrapper extends BaseRecyclerViewWrapper<TodoTaskListBean.DataBean> {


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
     * Holds the row last passed to bindData and is read by the click listener. It is null until
     * the first bind.
     */
    private TodoTaskListBean.DataBean item;

    public CommWaitApprovalOutForWorkListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public CommWaitApprovalOutForWorkListWrapper(SubBaseActivity activity, ViewGroup rootParent) {
        super(activity, rootParent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_comm_wait_approval_out_for_work_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        String applicant = "申请人：面";
        // Three labels, in the order bindData supplies values: applicant, going-out time, apply
        // time.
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
                        "外出时间：",
                        "申请时间：")
                .create();
        // Recolours only the last character of the 5-character applicant label (span 4 to 5) to
        // opaque white.
        TextView itemName = svL.getItemName(0);
        UIUtils.setSpannableStringColor(itemName, applicant, 0xffffffff, applicant.length() - 1, applicant.length());
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing history=false together with the act task id marks this as an open task.
                // The history wrapper sends a state label and a comment instead.
                UIHelper.showCommWaitApprovalDetail(_activity, new ViewCommWaitApprovalBundleBean()
                        .setType(CommApprovalType.outForWork)
                        .setViewId(item.getDataId())
                        .setProcessInstanceId(item.getProcessInstanceId())
                        .setActTaskId(item.getTaskId())
                        .setHistory(false));
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        // The state slot shows the current task name rather than an approval result, and no colour
        // is set for it here.
        tvState.setText(item.getTaskName());
        // A null start user gives an empty applicant instead of failing. The going-out value is
        // the date formatted with DateUtil.yyyyMMdd, then two spaces, then the time in
        // parentheses: a date text D and time text T give "D  (T)", with T passed through
        // handleEmptyData with an empty fallback.
        svL.setItemValues(
                item.getStartUser() == null ? "" : item.getStartUser().getUserName(),
                DateUtil.convertDate(item.getGoingOutDay(), DateUtil.yyyyMMdd).concat("  (").concat(
                        StrOperateUtils.handleEmptyData(item.getGoingOutTime(), "")).concat(")"),
                item.getCreateTime()
        );
    }
}
