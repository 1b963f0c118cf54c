/*
 * Shows one entry of the house-status-change approval history: the other-parameter as a state
 * coloured by whether it contains 驳回, and a four-row block of applicant, approval step, apply time
 * and approval time. onLayoutAfter builds the labels once per view. bindData fills the values and
 * stores item, and onClick reads item to open the shared approval screen. The row and tvShowDetail
 * both lead to that screen, typed as a house status change and opened as history, detail only.
 */
package com.cyleto.erp.wrapper;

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
import com.cyleto.erp.bean.ResultHouseStatusChangeApprovalHistoryListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewShBusinessCommApprovalBundleBean;
import com.cyleto.erp.inter.ShBusinessApprovalType;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

public class ShChangeHouseStatusApprovalHistoryListWrapper extends BaseRecyclerViewWrapper<ResultHouseStatusChangeApprovalHistoryListBean.ListBean> {

    @BindView(R.id.tvUserName)
    CustomTextView tvUserName;
    @BindView(R.id.llHeaderContent)
    LinearLayout llHeaderContent;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.tvShowDetail)
    TextView tvShowDetail;

    /**
     * Record from the latest bindData call; onClick reads it, so it must be bound before any
     * click.
     */
    private ResultHouseStatusChangeApprovalHistoryListBean.ListBean item;

    public ShChangeHouseStatusApprovalHistoryListWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public ShChangeHouseStatusApprovalHistoryListWrapper(SubBaseActivity _activity, ViewGroup viewParent) {
        super(_activity, viewParent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_sh_change_house_status_approval_history_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        String sRequestName = "申请人：面";
        String sLink = "审批环节：";
        // The four labels fix the argument order of setItemValues in bindData. The layout's
        // default value is "-".
        svL
                .setDefaultValue("-")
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
                .addItemNames(sRequestName, sLink, "申请时间：", "审批时间：")
                .create();
        // Index 0 is the applicant label, the first name added above.
        TextView name = svL.getItemName(0);
        // Paint the trailing placeholder character white so it only pads the label
        UIUtils.setSpannableStringColor(name, sRequestName, 0xFFFFFFFF, sRequestName.length() - 1, sRequestName.length());

        // Every tap on the row goes to the detail handler, whatever the visibility of
        // tvShowDetail.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShChangeHouseStatusApprovalHistoryListWrapper.this.onClick(tvShowDetail);
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);

        // A missing act or other-parameter becomes "", never null, so the contains check below
        // runs on any record.
        String otherParameter = item.getAct() == null ? "" : StrOperateUtils.handleEmptyData(item.getAct().getOtherParameter(), "");
        tvState.setText(otherParameter);
        // Text containing 驳回 is red-orange. Any other text, blank included, is amber.
        tvState.setTextColor(otherParameter.contains("驳回") ? 0xFFFE5B29 : 0xFFC78F20);

        // Values in label order. The guards make a null act give empty step and approval time, and
        // a null start user give an empty applicant.
        svL.setItemValues(item.getAct() == null || item.getAct().getStartUser() == null ? "" : item.getAct().getStartUser().getName(),
                item.getAct() == null ? "" : item.getAct().getTaskName(),
                item.getCreateDate(),
                item.getAct() == null ? "" : item.getAct().getEndDate());
    }

    @OnClick({R.id.tvShowDetail
    })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvShowDetail:
                // Same bundle as the change-house history, except the type is houseStatusChange,
                // so the shared screen is told which business the item id belongs to.
                UIHelper.showShBusinessCommApproval(_activity, new ViewShBusinessCommApprovalBundleBean()
                        .setType(ShBusinessApprovalType.houseStatusChange)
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
