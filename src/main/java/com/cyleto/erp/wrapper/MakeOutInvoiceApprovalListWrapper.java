/*
 * Shows one pending invoice approval with the sale unit name as its title, four label/value rows
 * and two action buttons. onLayoutAfter sets the labels and style once per view, and bindData
 * stores the item and fills in the values. onViewClicked uses the stored item either to open the
 * approval flow through TicketLoanRouteHelper or to open AppointActivity so someone can be
 * assigned to the task.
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
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.TicketLoanRouteHelper;
import com.cyleto.erp.activity.fyActivity.AppointActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.MakeOutInvoiceApprovalListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.view.SameViewsLayout;
import com.quick.core.util.common.DateUtil;

public class MakeOutInvoiceApprovalListWrapper extends BaseRecyclerViewWrapper<MakeOutInvoiceApprovalListBean.ListBean> {
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.svl)
    SameViewsLayout svl;
    @BindView(R.id.tvApproval)
    TextView tvApproval;
    @BindView(R.id.tvDesignate)
    TextView tvDesignate;

    public MakeOutInvoiceApprovalListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public MakeOutInvoiceApprovalListWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_make_out_invoice_approval;
    }

    /**
     * Set on each bind and read by the button handler, so a tap acts on the item currently shown.
     */
    private MakeOutInvoiceApprovalListBean.ListBean item;

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        svl.setDefaultValue("-")
                //第一个参数 标题和内容之间间隔  第二个参数 标题文本大小 第三个 标题和内容颜色 第四个 内容大小 第五个 内容颜色
                .setCommonStyle(new SameViewsStyleBean.Builder().setPaddingTop(TDevice.dpToPixel(5)).setItemNameSize(15).setItemNameColor(0xFF445B72).setItemValueSize(15).setItemValueColor(0xFF445B72).setGravity(Gravity.LEFT).create())
                .addItemNames(
                        //发票抬头
                        "发票抬头：",
                        //开票金额（元）
                        "开票金额（元）：",
                        //申请人
                        "申请人：",
                        //申请时间
                        "申请时间：")
                .create();
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        tvName.setText(item.getSaleUnit() == null ? "" : item.getSaleUnit().getName());
        // Values follow the label order from onLayoutAfter: title, amount, applicant, then start
        // time formatted as yyyy-MM-dd HH:mm:ss. The applicant shows "-" when the process data or
        // its start user is absent.
        svl.setItemValues(
                item.getTicketTitle(),
                item.getTotalMoney(),
                item.getAct() == null || item.getAct().getStartUser() == null ? "-" : item.getAct().getStartUser().getName(),
                DateUtil.millisToString(item.getAct() == null ? "-" : item.getAct().getProcInsStartTime(), "yyyy-MM-dd HH:mm:ss")
        );
    }

    /**
     * One handler serves both buttons, told apart by view id.
     */
    @OnClick({R.id.tvApproval, R.id.tvDesignate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvApproval:
                TicketLoanRouteHelper.startActivity(_activity, item.convertToBusinessBean());
                break;
            case R.id.tvDesignate:
                // Assigning needs a task id; if the process data is missing or the id is empty, a
                // data-error toast is shown instead.
                if (item.getAct() == null || TextUtils.isEmpty(item.getAct().getTaskId())) {
                    ToastUtil.showToast("数据异常，请稍后重试");
                } else {
                    //指派人员
                    Intent intent = new Intent(_activity, AppointActivity.class);
                    // Besides the task id, two true flags and the screen title are passed as
                    // extras.
                    intent.putExtra("taskId", item.getAct().getTaskId());
                    intent.putExtra("isSearch", true);
                    intent.putExtra("ZhiPai", true);
                    intent.putExtra("title", "指派人员");
                    // Started for a result with request code 500, so the outcome comes back to
                    // _activity's onActivityResult under that code.
                    _activity.startActivityForResult(intent, 500);
                }
                break;
        }
    }
}
