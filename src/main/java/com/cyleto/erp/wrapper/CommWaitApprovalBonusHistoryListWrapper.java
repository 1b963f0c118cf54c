/*
 * Builds one row in the list of bonus requests that have already been approved. The row shows the
 * request's state label and four label/value lines. onLayoutAfter styles the SameViewsLayout once
 * and registers a click listener for the row. bindData then fills the views for each position and
 * keeps the bound bean in item, which the listener reads only when the row is tapped. bindData
 * must therefore have run before a tap can open the read-only detail screen.
 */
package com.cyleto.erp.wrapper;

import android.graphics.Color;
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
import com.cyleto.erp.bean.ResultAchivementRewardApplyApprovalListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.inter.CommApprovalType;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

/**
 * description  激励申请已审批列表
 */
public class CommWaitApprovalBonusHistoryListWrapper extends BaseRecyclerViewWrapper<ResultAchivementRewardApplyApprovalListBean.ListBean> {

    /**
     * Bean most recently passed to bindData. The click listener reads it at tap time, so the
     * detail screen matches what the row currently shows.
     */
    private ResultAchivementRewardApplyApprovalListBean.ListBean item;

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

    public CommWaitApprovalBonusHistoryListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public CommWaitApprovalBonusHistoryListWrapper(SubBaseActivity activity, ViewGroup root) {
        super(activity, root);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_comm_wait_approval_bonus_history_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // This label is five characters, one more than "申请人：", so it matches the width of the
        // five-character labels such as "审批环节：". The span from index 4 to 5 paints only that extra
        // last character white.
        String endString = "申请人：面";

        // The label order (applicant, approval step, application time, approval time) fixes the
        // order in which bindData has to pass its four values.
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
                        .setItemValueGravity(Gravity.LEFT).create())
                .addItemNames(UIUtils.getSpannableString(endString, Color.WHITE, endString.length() - 1, endString.length())
                        , "审批环节：", "申请时间：", "审批时间：").create();

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the detail screen in history mode. A null act gives empty strings for the
                // state label and the comment instead of a dereference.
                UIHelper.showCommWaitApprovalDetail(_activity
                        , new ViewCommWaitApprovalBundleBean()
                                .setType(CommApprovalType.bonus)
                                .setHistory(true)
                                .setViewId(item.getId())
                                .setProcessInstanceId(item.getProcInsId())
                                .setApprovalStateLabel(item.getAct() == null ? "" : item.getAct().getOtherParameter())
                                .setApprovalHistoryOther(item.getAct() == null ? "" : item.getAct().getComment()));
} });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        String name = "";
        // The state text comes from the act's otherParameter, falling back to "" when act is null.
        // That value is also the fallback handed to handleEmptyData.
        String otherParameter = StrOperateUtils.handleEmptyData(item.getAct() == null ? "" : item.getAct().getOtherParameter(), "");
        tvState.setText(otherParameter);
        // A label containing "驳回" (rejected) is drawn orange-red (0xfffe5b29). Any other label, an
        // empty one included, is drawn amber (0xffc78f20).
        tvState.setTextColor(otherParameter.contains("驳回") ? 0xfffe5b29 : 0xffc78f20);
        // name stays "" unless both act and its startUser are present.
        if (item.getAct() != null && item.getAct().getStartUser() != null) {
            name = item.getAct().getStartUser().getName();
        }
        // Values follow the label order set in onLayoutAfter. Each one falls back to "" when act
        // is null.
        svL.setItemValues(name
                , item.getAct() == null ? "" : item.getAct().getTaskName()
                , item.getAct() == null ? "" : item.getAct().getProcInsStartTime()
                , item.getAct() == null ? "" : item.getAct().getEndDate());
    }
}
