/*
 * Shows one house-validation approval history entry as a RecyclerView row and opens its approval
 * detail when tapped. onLayoutAfter sets up the row view: it adds four labelled rows to svL,
 * repaints the applicant label and sends taps on the whole row to the same handler as
 * tvShowDetail. bindData stores the bound entry in item and fills the status text and the four
 * values. onClick reads that stored item, so a tap opens the entry most recently bound to this row
 * as a read-only history view.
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
import com.cyleto.erp.bean.ResultHouseValidApprovalHistoryListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewShBusinessCommApprovalBundleBean;
import com.cyleto.erp.inter.ShBusinessApprovalType;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

public class ShHouseValidApprovalHistoryListWrapper extends BaseRecyclerViewWrapper<ResultHouseValidApprovalHistoryListBean.ListBean> {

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
     * Set by bindData and read by onClick when it builds the detail request, so it always refers
     * to the entry last bound to this row view.
     */
    private ResultHouseValidApprovalHistoryListBean.ListBean item;

    public ShHouseValidApprovalHistoryListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public ShHouseValidApprovalHistoryListWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_sh_house_valid_approval_history_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // The last character of this label is recolored further down, so the string and the span
        // bounds taken from its length must change together.
        final String applicantLabel = "申请人：面";
        final String approvalStepLabel = "审批环节：";
        // The names are added in row order, and bindData passes its four values to setItemValues
        // in the same order: applicant, approval step, application time, approval time.
        svL
                .setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(7))//7dp
                        .setPaddingTop(TDevice.dpToPixel(7))//7dp
                        .setItemNameSize(14)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(14)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.LEFT)
                        .create())
                .addItemNames(
                        applicantLabel,
                        approvalStepLabel,
                        "申请时间：",
                        "审批时间："
                )
                .create();
        TextView name = svL.getItemName(0);
        // Recolors only the final character to opaque white; for this five-character label the
        // span runs from index 4 to 5.
        UIUtils.setSpannableStringColor(name, applicantLabel, 0xffffffff, applicantLabel.length() - 1, applicantLabel.length());
        // A tap anywhere on the row is forwarded to onClick with tvShowDetail, so it takes the
        // same path as tapping the detail link itself.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShHouseValidApprovalHistoryListWrapper.this.onClick(tvShowDetail);
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        // The status text is the act's otherParameter, with an empty string as the fallback given
        // to handleEmptyData; a null act also gives an empty string, so the contains check below
        // always gets a string.
        String approvalStateLabel = item.getAct() == null ? "" : StrOperateUtils.handleEmptyData(item.getAct().getOtherParameter(),"");
        tvState.setText(approvalStateLabel);
        // Text containing 驳回 (rejected) gets 0xfffe5b29, and every other status, including an
        // empty one, gets 0xffc78f20. Both branches set a color, so a recycled row never keeps the
        // previous entry's color.
        tvState.setTextColor(approvalStateLabel.contains("驳回") ? 0xfffe5b29 : 0xffc78f20);

        // Each act-derived value falls back to an empty string when act, or for the applicant its
        // start user, is null; createDate is read from the entry itself.
        svL.setItemValues(
                item.getAct() == null || item.getAct().getStartUser() == null ? "" : item.getAct().getStartUser().getName(),
                item.getAct() == null ? "" : item.getAct().getTaskName(),
                item.getCreateDate(),
                item.getAct() == null ? "" : item.getAct().getEndDate()
        );
    }

    @Override
    @OnClick({ R.id.tvShowDetail})
    public void onClick(View view) {
        // Only tvShowDetail is handled; any other view id falls through the switch and does
        // nothing.
        switch (view.getId()) {
            case R.id.tvShowDetail:
                // Builds a houseValid detail request from the stored item, flagged as history and
                // detail-only. Each act field becomes an empty string when act is null.
                UIHelper.showShBusinessCommApproval(_activity,
                        new ViewShBusinessCommApprovalBundleBean()
                                .setType(ShBusinessApprovalType.houseValid)
                                .setItemId(item.getId())
                                .setActProcInsId(item.getAct() == null ? "" : item.getAct().getProcInsId())
                                .setActTaskId(item.getAct() == null ? "" : item.getAct().getTaskId())
                                .setActOtherParameter(item.getAct() == null ? "" : StrOperateUtils.handleEmptyData(item.getAct().getOtherParameter(),""))
                                .setActComment(item.getAct() == null ? "" : item.getAct().getComment())
                                .setHistory(true)
                                .setOnlyShowDetail(true)//始终显示详情
                );
                break;
        }
    }
}
