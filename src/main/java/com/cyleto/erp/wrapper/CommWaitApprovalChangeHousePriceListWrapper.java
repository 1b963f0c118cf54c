/*
 * Shows one row of the pending house price change approvals and opens its detail screen on tap so
 * the approval can be handled. onLayoutAfter() gives svL its style, a "-" default and three
 * labels, and installs a row click handler. bindData() keeps the row's bean in item, puts the
 * act's task name in tvState and fills the three values. The handler reads item at tap time, so it
 * sends the bean last bound to this row view.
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
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultChangeHousePriceApplyApprovalListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.inter.CommApprovalType;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

/**
 * 审批项目：待审批-调价申请 显示列表Wrapper
 */
public class CommWaitApprovalChangeHousePriceListWrapper extends BaseRecyclerViewWrapper<ResultChangeHousePriceApplyApprovalListBean.DataBean> {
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
     * Bean from the latest bindData() call, shared with the click handler; it is null before the
     * first bind.
     */
    private ResultChangeHousePriceApplyApprovalListBean.DataBean item;

    public CommWaitApprovalChangeHousePriceListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public CommWaitApprovalChangeHousePriceListWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_comm_wait_approval_change_house_price_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // With the range length() - 1 to length(), which is 4 to 5 here, the Color.WHITE argument
        // covers only the label's last character.
        String applicantLabel = "申请人：面";
        // Three labels are set here, so bindData() passes exactly three values in the same order:
        // creator name, house source name, create date.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(7))
                        .setPaddingTop(TDevice.dpToPixel(7))

                        .setItemNameSize(14)
                        .setItemNameColor(0xFF899097)
                        .setItemNameWidth(-2)
                        .setItemNameGravity(Gravity.LEFT)

                        .setItemValueSize(14)
                        .setItemValueColor(0xFF253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.LEFT)
                        .create())
                .addItemNames(UIUtils.getSpannableString(applicantLabel, Color.WHITE, applicantLabel.length() - 1, applicantLabel.length()), "房源名称：", "申请时间：")
                .create();

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pending rows pass what acting on the approval needs beyond the ids: the act's
                // task id, the bean's status, the task name as state label and history set to
                // false; each act lookup gives "" when act is null.
                UIHelper.showCommWaitApprovalDetail(_activity, new ViewCommWaitApprovalBundleBean()
                        .setType(CommApprovalType.changeHousePrice)
                        .setViewId(item.getId())
                        .setProcessInstanceId(item.getProcInsId())
                        .setActTaskId(item.getAct() == null ? "" : item.getAct().getTaskId())
                        .setWaitApprovalStatus(item.getStatus())
                        .setApprovalStateLabel(item.getAct() == null ? "" : item.getAct().getTaskName())

                        .setHistory(false)
                );
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        // Here the state shows the current task name and its text color is not set, unlike the
        // history rows.
        tvState.setText(item.getAct() == null ? "" : item.getAct().getTaskName());

        // Creator and house are null-checked separately, so a bean missing either one still binds,
        // with "" in that slot.
        svL.setItemValues(item.getCreateBy() == null ? "" : item.getCreateBy().getName()
                , item.getShHouse() == null ? "" : item.getShHouse().getSourceName(), item.getCreateDate());
    }
}
