/*
 * Renders one row of the distribution loan approval list and turns taps on its two buttons into
 * navigation. onLayoutAfter sets up the label/value block once per inflated row, bindData fills it
 * for a position and remembers that row's bean, and onViewClicked reads that remembered bean. The
 * approve button hands the bean, converted to a business bean, to DistributionLoanRouteHelper. The
 * assign button opens AppointActivity for a result, but only when the bean carries a task id.
 */
package com.cyleto.erp.wrapper;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.DistributionLoanRouteHelper;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.fyActivity.AppointActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.DistributionLoanApprovalListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.view.SameViewsLayout;
import com.quick.core.util.common.DateUtil;

public class DistributionLoanApprovalListWrapper extends BaseRecyclerViewWrapper<DistributionLoanApprovalListBean.ListBean> {

    @BindView(R.id.tvApproval)
    TextView tvApproval;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.svl)
    SameViewsLayout svl;
    @BindView(R.id.tvDesignate)
    TextView tvDesignate;

    public DistributionLoanApprovalListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public DistributionLoanApprovalListWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_distribution_loan_approval;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Runs once per inflated row, not per bind: the four names fixed here are matched by
        // position to the four values passed in bindData, so adding or reordering a name needs the
        // same change there; the "-" default set here is what stands in for a missing value.
        svl.setDefaultValue("-")
                .setCommonStyle(
                        new SameViewsStyleBean.Builder()
                                .setPaddingTop(TDevice.dpToPixel(5))
                                .setItemNameSize(15)
                                .setItemNameColor(0xff445b72)
                                .setItemValueSize(15)
                                .setItemValueColor(0xff445b72)
                                .setGravity(Gravity.LEFT)
                                .create()
                )
                .addItemNames("分销商：", "放款金额（元）：", "申请人：", "申请时间：")
                .create();
    }

    /**
     * Overwritten on every bind, so the click handler always acts on the bean this row shows now;
     * a tap on a row that was never bound would find it null.
     */
    private DistributionLoanApprovalListBean.ListBean item;
    @Override
    public void bindData(int position) {
        item = getItem(position);
        tvName.setText(item.getUnitName());
        // The four values go in the name order: distributor, loan amount, applicant, apply time.
        // The applicant is guarded at two levels because the act and its start user can each be
        // null.
        svl.setItemValues(
                StrOperateUtils.handleEmptyData(item.getDistributorName(), "-"),
                StrOperateUtils.handleEmptyData(item.getPutOutMoney(), "-"),
                item.getAct() != null && item.getAct().getStartUser() != null ? item.getAct().getStartUser().getName() : "-",
                DateUtil.millisToString(item.getAct() == null ? "-" : item.getApplyDate(), "yyyy-MM-dd HH:mm:ss")
        );
    }

    @OnClick({R.id.tvApproval, R.id.tvDesignate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvApproval://审批
                // Routing to the approval screen is left to the helper, which receives the bean
                // converted by convertToBusinessBean.
                DistributionLoanRouteHelper.startActivity(_activity, item.convertToBusinessBean());
                break;
            case R.id.tvDesignate://指派
                // Without an act or a task id there is nothing to assign, so a toast is shown and
                // no screen is opened.
                if(item.getAct() == null || TextUtils.isEmpty(item.getAct().getTaskId())) {
                    ToastUtil.showToast("数据异常，请稍后重试");
                }else {
                    Intent intent = new Intent(_activity, AppointActivity.class);
                    intent.putExtra("taskId", item.getAct().getTaskId());
                    intent.putExtra("isSearch", true);
                    intent.putExtra("ZhiPai", true);
                    intent.putExtra("title", "指派人员");
                    // Request code 500 is what the hosting activity sees in its result callback
                    // when the assign screen returns.
                    _activity.startActivityForResult(intent, 500);
                }
                break;
        }
    }
}
