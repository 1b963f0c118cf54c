/*
 * Builds one row in the list of bonus requests still waiting for approval. The row shows the
 * current task name as its state, plus applicant, requested amount and application time.
 * onLayoutAfter sets the styles and the click listener once, and bindData refills the views for
 * each position and stores the bean in item. A tap opens the approval detail in non-history mode.
 * It carries the task id and status the detail screen receives, read from item at that moment.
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
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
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
 * description  激励申请待审批列表
 */
public class CommWaitApprovalBonusListWrapper extends BaseRecyclerViewWrapper<ResultAchivementRewardApplyApprovalListBean.ListBean> {

    /**
     * Last bean passed to bindData, read by the click listener when the row is tapped, so bindData
     * has to run before the first click.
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

    public CommWaitApprovalBonusListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public CommWaitApprovalBonusListWrapper(SubBaseActivity activity, ViewGroup root) {
        super(activity, root);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_comm_wait_approval_bonus_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // The fifth character pads "申请人：" to the five-character width of the other labels; the
        // span (indices 4 to 5) turns only that character white.
        String endString = "申请人：面";

        // Three labels here, so bindData supplies exactly three values in this order: applicant,
        // amount, application time.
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
                        , "申请金额：", "申请时间：").create();

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the approved list, this passes the act's taskId, the item's status and
                // the task name as the state label, with history set to false. A null act gives ""
                // for the act fields.
                UIHelper.showCommWaitApprovalDetail(_activity
                        , new ViewCommWaitApprovalBundleBean()
                                .setType(CommApprovalType.bonus)
                                .setViewId(item.getId())
                                .setProcessInstanceId(item.getProcInsId())
                                .setActTaskId(item.getAct() == null ? "" : item.getAct().getTaskId())
                                .setWaitApprovalStatus(item.getStatus())
                                .setApprovalStateLabel(item.getAct() == null ? "" : item.getAct().getTaskName())
                                .setHistory(false));

} }); }

    @Override
    public void bindData(int position) {
        // The bean is stored before any view is filled, so a later tap uses this position's data.
        item = getItem(position);
        String name = "";
        // No text colour is set, so the state keeps whatever colour the layout gives it.
        tvState.setText(item.getAct() == null ? "" : item.getAct().getTaskName());
        if (item.getAct() != null && item.getAct().getStartUser() != null) {
            name = item.getAct().getStartUser().getName();
        }
        // For the amount, a totalNumber of "2500" goes through numberStrHandle and then gets "元"
        // appended. A null totalNumber gives "".
        svL.setItemValues(name
                , item.getTotalNumber() == null ? "" : TvUtils.numberStrHandle(item.getTotalNumber()).concat("元")
                , item.getAct() == null ? "" : item.getAct().getProcInsStartTime());
    }
}
