/*
 * Shows one finished invoice approval step with its decision, task name and four label/value rows.
 * onLayoutAfter sets the row labels, the styles and a click on the whole item. bindData stores the
 * current item, fills any missing nested beans with empty ones and then sets the values. A tap
 * converts the stored item into a business bean and opens the approval history detail.
 */
package com.cyleto.erp.wrapper;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.MakeOutInvoiceApprovalHistoryListBean;
import com.cyleto.erp.bean.SaleTicketApplyBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.view.SameViewsLayout;

public class MakeOutInvoiceApprovalHistoryListWrapper extends BaseRecyclerViewWrapper<MakeOutInvoiceApprovalHistoryListBean.ListBean> {
    @BindView(R.id.tvApprovalComments)
    TextView tvApprovalComments;
    @BindView(R.id.tvApprovalName)
    TextView tvApprovalName;
    @BindView(R.id.svl)
    SameViewsLayout svl;
    @BindView(R.id.tvShow)
    TextView tvShow;

    public MakeOutInvoiceApprovalHistoryListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public MakeOutInvoiceApprovalHistoryListWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_make_out_invoice_approval_history;
    }

    /**
     * The last bound item. The root click listener reads this field at tap time, so it acts on
     * whatever the view currently shows.
     */
    private MakeOutInvoiceApprovalHistoryListBean.ListBean item;

    @Override
    public void bindData(int position) {
        item = getItem(position);
        // Missing nested beans are created on the item itself, so the getter chains below never
        // meet a null TempMap or SaleTicketApply.
        if (item.getTempMap() == null) {
            item.setTempMap(new MakeOutInvoiceApprovalHistoryListBean.TempMapBean());
        }
        if (item.getTempMap().getSaleTicketApply() == null) {
            item.getTempMap().setSaleTicketApply(new SaleTicketApplyBean());
        }
        // Only a flag of "1" shows agree; any other value, null included, shows disagree.
        tvApprovalComments.setText("1".equals(item.getFlag()) ? "同意" : "不同意");
        tvApprovalName.setText(item.getTaskName());
        // Values must follow the order of the labels added in onLayoutAfter; a missing sale unit
        // or start user becomes an empty string.
        svl.setItemValues(
                //项目名称
                item.getTempMap().getSaleTicketApply().getSaleUnit() == null ? "" : item.getTempMap().getSaleTicketApply().getSaleUnit().getName(),
                //申请人
                item.getStartUser() == null ? "" : item.getStartUser().getName(),
                //开票金额（元）
                item.getTempMap().getSaleTicketApply().getTotalMoney(),
                //审批时间
                item.getEndDate()
        );
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The first row gets its own style, identical to the common one except for a one-line
        // limit on the value.
        svl.setDefaultValue("-")
                //第一个参数 标题和内容之间间隔  第二个参数 标题文本大小 第三个 标题和内容颜色 第四个 内容大小 第五个 内容颜色
                .setCommonStyle(new SameViewsStyleBean.Builder().setPaddingTop(TDevice.dpToPixel(5)).setItemNameSize(15).setItemNameColor(0xFF445B72).setItemValueSize(15).setItemValueColor(0xFF445B72).setGravity(Gravity.LEFT).create())
                //项目名称
                .setSpecialStyle(0, new SameViewsStyleBean.Builder().setPaddingTop(TDevice.dpToPixel(5)).setItemNameSize(15).setItemNameColor(0xFF445B72).setItemValueSize(15).setItemValueColor(0xFF445B72).setItemValueMaxLine(1).setGravity(Gravity.LEFT).create())
                .addItemNames(
                        //项目名称
                        "项目名称：",
                        //申请人
                        "申请人：",
                        //开票金额（元）
                        "开票金额（元）：",
                        //审批时间
                        "审批时间：")
                .create();
        // Set once per view rather than per bind; the item used is the one held in the field at
        // tap time.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showMakeOutInvoiceCommApprovalHistory(_activity, item.convertToBusinessBean());
            }
        });
    }
}
