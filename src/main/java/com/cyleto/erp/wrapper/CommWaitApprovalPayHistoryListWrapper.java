/*
 * Renders one row of the finished payment-application approval list, where all approval data sits
 * in an optional act object, and opens the history detail screen when tapped. onLayoutAfter builds
 * four labelled rows, with the applicant label already styled, and installs the click listener.
 * bindData stores each row in item, colours the state text and fills the values. Every read of act
 * is guarded against null, so a row without act shows empty text instead of failing.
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
import com.cyleto.erp.bean.ResultPayApplyApprovalHistoryListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.inter.CommApprovalType;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

public class CommWaitApprovalPayHistoryListWrapper extends BaseRecyclerViewWrapper<ResultPayApplyApprovalHistoryListBean.ListBean> {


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
     * Holds the row last passed to bindData and is read by the click listener at tap time.
     */
    private ResultPayApplyApprovalHistoryListBean.ListBean item;

    public CommWaitApprovalPayHistoryListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public CommWaitApprovalPayHistoryListWrapper(SubBaseActivity activity, ViewGroup rootParent) {
        super(activity, rootParent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_comm_wait_approval_pay_history_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        String applicant = "申请人：面";
        // Unlike the out-for-work wrappers, the label is coloured with getSpannableString before
        // it is added, so no later lookup of item name 0 is needed. For the 5-character label the
        // span is 4 to 5, so only the last character turns white.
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
                .addItemNames(UIUtils.getSpannableString(applicant, 0xffffffff, applicant.length() - 1, applicant.length()),
                        "审批环节：",
                        "申请时间：",
                        "审批时间：")
                .create();
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the row's id as the view id. The state label and comment come from act, and
                // each is empty when act is null.
                UIHelper.showCommWaitApprovalDetail(_activity, new ViewCommWaitApprovalBundleBean()
                        .setType(CommApprovalType.payApply)
                        .setHistory(true)
                        .setViewId(item.getId())
                        .setProcessInstanceId(item.getProcessInstanceId())
                        .setApprovalStateLabel(item.getAct() == null ? "" : item.getAct().getOtherParameter())
                        .setApprovalHistoryOther(item.getAct() == null ? "" : item.getAct().getComment()));
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        // A null act yields an empty string before handleEmptyData runs, so the contains test
        // below works on its result.
        String handleEmptyData = StrOperateUtils.handleEmptyData(item.getAct() == null ? "" : item.getAct().getOtherParameter(), "");
        tvState.setText(handleEmptyData);
        // Any state containing 驳回 (rejected) is shown in 0xfffe5b29; every other state is shown in
        // 0xffc78f20.
        tvState.setTextColor(handleEmptyData.contains("驳回") ? 0xfffe5b29 : 0xffc78f20);
        // The applicant stays empty unless both act and its start user exist. The name comes from
        // getName here, not getUserName as in the out-for-work history wrapper.
        String userName = "";
        if (item.getAct() != null && item.getAct().getStartUser() != null) {
            userName = item.getAct().getStartUser().getName();
        }
        // The apply time comes from the row itself, while the task name and end date come from act
        // and are empty without it.
        svL.setItemValues(
                userName,
                item.getAct() == null ? "" : item.getAct().getTaskName(),
                item.getAppliDate(),
                item.getAct() == null ? "" : item.getAct().getEndDate()
        );
    }
}
