/*
 * Binds one approval history row into a SameViewsLayout of four labeled values plus a colored
 * state label, and opens a read-only approval detail when the row is tapped. onLayoutAfter builds
 * the labels and the click forwarding once per view. bindData stores the bean and fills the values
 * for each position, and onClick builds the detail bundle from that stored bean.
 */
package com.cyleto.erp.wrapper;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultHouseAuthApprovalHistoryListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewShBusinessCommApprovalBundleBean;
import com.cyleto.erp.inter.ShBusinessApprovalType;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

public class ShHouseAuthApprovalHistoryListWrapper extends BaseRecyclerViewWrapper<ResultHouseAuthApprovalHistoryListBean.ListBean> {
    /**
     * Bean from the latest bindData; onClick takes the ids and act fields for its bundle from it.
     */
    private ResultHouseAuthApprovalHistoryListBean.ListBean item;
    @BindView(R.id.llHeaderContent)
    LinearLayout llHeaderContent;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.tvShowDetail)
    TextView tvShowDetail;
    @BindView(R.id.tvUserName)
    CustomTextView tvUserName;
    @BindView(R.id.tvState)
    TextView tvState;

    public ShHouseAuthApprovalHistoryListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public ShHouseAuthApprovalHistoryListWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_sh_house_auth_approval_history_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        String applicantStr = "申请人：面";
        String audit = "审批环节：";
        // The four names set the order bindData must follow in setItemValues: applicant, approval
        // step, application time, approval time.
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
                .addItemNames(applicantStr, audit, "申请时间：", "审批时间：")
                .create();
        TextView tvItemName = svL.getItemName(0);
        // The trailing placeholder character is painted white so the labels line up
        UIUtils.setSpannableStringColor(tvItemName, applicantStr, Color.WHITE, applicantStr.length() - 1, applicantStr.length());
        // A tap anywhere on the row is forwarded as a click on tvShowDetail, so the whole row
        // opens the detail just like the link.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShHouseAuthApprovalHistoryListWrapper.this.onClick(tvShowDetail);
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        // A null act gives an empty state; otherwise the other parameter goes through
        // handleEmptyData with "" as the fallback.
        String otherParameter = item.getAct() == null ? "" : StrOperateUtils.handleEmptyData(item.getAct().getOtherParameter(), "");
        tvState.setText(otherParameter);
        // Text containing 驳回 (rejected) is drawn in 0xFFFE5B29; any other text, empty included, is
        // drawn in 0xFFC78F20.
        tvState.setTextColor(otherParameter.contains("驳回") ? 0xFFFE5B29 : 0xFFC78F20);

        // The applicant is "" when act or its start user is null, and the step and end date are ""
        // when act is null; the create date is passed as is.
        svL.setItemValues((item.getAct() != null && item.getAct().getStartUser() != null) ? item.getAct().getStartUser().getName() : "",
                item.getAct() == null ? "" : item.getAct().getTaskName(),
                item.getCreateDate(),
                item.getAct() == null ? "" : item.getAct().getEndDate());
    }

    @Override
    @OnClick({R.id.tvShowDetail})
    public void onClick(View v) {
        switch (v.getId()) {
            // The bundle is marked as history and detail-only, and each act-derived field falls
            // back to "" when act is null.
            case R.id.tvShowDetail:
                //查看详情
                UIHelper.showShBusinessCommApproval(_activity,
                        new ViewShBusinessCommApprovalBundleBean()
                                .setType(ShBusinessApprovalType.houseAuth)
                                .setItemId(item.getId())
                                .setActProcInsId(item.getAct() == null ? "" : item.getAct().getProcInsId())
                                .setActTaskId(item.getAct() == null ? "" : item.getAct().getTaskId())
                                .setActOtherParameter(item.getAct() == null ? "" : StrOperateUtils.handleEmptyData(item.getAct().getOtherParameter(), ""))
                                .setActComment(item.getAct() == null ? "" : item.getAct().getComment())
                                .setHistory(true)
                                .setOnlyShowDetail(true));
                break;
        }
    }
}
