/*
 * Shows one row of a recycler list of project approval entries not flagged as history, and opens
 * the approval detail screen for that entry on tap. onLayoutAfter runs once per row view, setting
 * up svL with two labelled lines and the click listener. bindData then stores the entry in item
 * and fills the title, the state text and both values. Here the state text is the pending task
 * name, and this class never changes its colour.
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
import com.cyleto.erp.bean.ResultSaleUnitInfoApprovalListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.inter.CommApprovalType;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

public class CommWaitApprovalProjectListWrapper extends BaseRecyclerViewWrapper<ResultSaleUnitInfoApprovalListBean.ListBean> {
    @BindView(R.id.tvName)
    CustomTextView tvName;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.llHeaderContent)
    LinearLayout llHeaderContent;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.tvShowDetail)
    TextView tvShowDetail;
    /**
     * Holds the entry set by bindData. The click listener reads it when tapped, so the row must be
     * bound first.
     */
    private ResultSaleUnitInfoApprovalListBean.ListBean item;

    public CommWaitApprovalProjectListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public CommWaitApprovalProjectListWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_comm_wait_approval_project_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // The last character is drawn white so the label lines up with the wider ones
        String applicant = "申请人：面";

        // There are only two names, so bindData must pass exactly two values in this order:
        // creator, then process start time.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(7))
                        .setPaddingTop(TDevice.dpToPixel(7))
                        .setItemNameSize(14)
                        .setItemNameColor(0xFF899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(14)
                        .setItemValueColor(0xFF253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.LEFT)
                        .create())
                .addItemNames(
                        UIUtils.getSpannableString(applicant, 0xFFFFFFFF, applicant.length() - 1, applicant.length()),
                        "申请时间："
                ).create();

        // The bundle carries the task id and the item status along with the ids, and it is flagged
        // as not history. Act-derived fields become empty strings when act is null.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showCommWaitApprovalDetail(
                        _activity,
                        new ViewCommWaitApprovalBundleBean()
                                .setType(CommApprovalType.project)
                                .setViewId(item.getId())
                                .setSaleUnitId(item.getSaleUnitId())
                                .setProcessInstanceId(item.getAct() == null ? "" : item.getAct().getProcInsId())
                                .setActTaskId(item.getAct() == null ? "" : item.getAct().getTaskId())
                                .setWaitApprovalStatus(item.getStatus())
                                .setHistory(false)
                );
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);

        // handleEmptyData is given 项目申请 as the fallback for the sale unit name.
        tvName.setText(StrOperateUtils.handleEmptyData(item.getSaleUnitName(), "项目申请"));

        // The state text stays empty when act is missing or its task name is null or empty, so
        // tvState never receives null from this path.
        String waitApprovalState = "";
        if (item.getAct() != null && !TextUtils.isEmpty(item.getAct().getTaskName())) {
            waitApprovalState = item.getAct().getTaskName();
        }
        tvState.setText(waitApprovalState);

        // The creator stays empty unless both act and its start user are present.
        String creator = "";
        if (item.getAct() != null && item.getAct().getStartUser() != null) {
            creator = item.getAct().getStartUser().getName();
        }

        // This order must match the two labels added in onLayoutAfter.
        svL.setItemValues(
                creator,
                item.getAct() == null ? "" : item.getAct().getProcInsStartTime()
        );
    }
}
