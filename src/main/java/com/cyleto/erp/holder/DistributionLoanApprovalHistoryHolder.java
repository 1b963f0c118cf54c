/*
 * Shows one distribution loan approval record, filled from a
 * DistributionLoanCommDetailBean.DataBean. The record appears as three label/value lists, an
 * invoice total, remarks and seven image sections. onLayoutAfter must run before bindData, because
 * it gives the lists their labels and creates the image holders that bindData writes into.
 * bindData also keeps the receipt list and the item list. onClick later hands these to
 * UIHelper.showDistributionLoanCommList when the invoice-detail or show-more link is tapped. The
 * item list is converted to ViewDealDetailListBean objects on the first show-more tap and cached
 * until bindData stores new items.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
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
import com.cyleto.erp.bean.DistributionLoanCommDetailBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewDealDetailListBean;
import com.cyleto.erp.view.SameViewsLayout;

import java.util.ArrayList;

public class DistributionLoanApprovalHistoryHolder extends BaseHolder {

    @BindView(R.id.svL1)
    SameViewsLayout svL1;
    @BindView(R.id.tvTotalInvoice)
    TextView tvTotalInvoice;
    @BindView(R.id.tvShowInvoiceDetail)
    TextView tvShowInvoiceDetail;
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;
    @BindView(R.id.tvOther)
    TextView tvOther;
    @BindView(R.id.svL2)
    SameViewsLayout svL2;
    @BindView(R.id.svL3)
    SameViewsLayout svL3;
    @BindView(R.id.tvShowMore)
    TextView tvShowMore;

    /**
     * Seven image sections, all created on llPicContent in onLayoutAfter and filled by bindData
     * with a title and a path.
     */
    private RecyclerViewShowImgHolder invoicePic, dealReportPic, dealConfirmPic, licensePic, loanPic, filingPic, otherPic;
    /**
     * Set by bindData only when the register holds at least one receipt. A later bindData without
     * receipts hides the link but leaves the old list in place.
     */
    private ArrayList<DistributionLoanCommDetailBean.ReceiptDetailListBean> receiptDetailList;
    /**
     * Set by bindData only when the bill has at least one item. It stays null until then, so
     * show-more taps do nothing.
     */
    private ArrayList<DistributionLoanCommDetailBean.ItemsBean> itemsBeans;
    /**
     * Built from itemsBeans on the first tvShowMore click and reused after that. bindData resets it
     * whenever it stores new items.
     */
    private ArrayList<ViewDealDetailListBean> listBeans;

    public DistributionLoanApprovalHistoryHolder(Context context) {
        super(context);
    }

    public DistributionLoanApprovalHistoryHolder(Context context, ViewGroup itemParent) {
        super(context, itemParent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_distribution_loan_approval_history;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Each list's labels follow the order of the values bindData passes to setItemValues, so
        // adding or reordering a label must be matched there. "-" is set as each list's default
        // value.
        svL1.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(5)
                        .setItemNameSize(15)
                        .setItemNameColor(Color.DKGRAY)
                        .setItemValueSize(15)
                        .setItemValueColor(Color.DKGRAY)
                        .setGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("通知金额（元）：", "提交人：", "分销商：")
                .create();
        svL2.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(5)
                        .setItemNameSize(15)
                        .setItemNameColor(Color.DKGRAY)
                        .setItemValueSize(15)
                        .setItemValueColor(Color.DKGRAY)
                        .setGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("放款金额（元）：", "收款人：", "收款卡号：", "收款银行：", "支行名称：")
                .create();
        svL3.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(5)
                        .setItemNameSize(15)
                        .setItemNameColor(Color.DKGRAY)
                        .setItemValueSize(15)
                        .setItemValueColor(Color.DKGRAY)
                        .setGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("项目名称：", "房号：", "客户姓名：", "通知金额（元）：", "登记金额（元）：", "放款金额（元）：")
                .create();
        // The seven image holders share llPicContent as their parent.
        invoicePic = new RecyclerViewShowImgHolder(_activity, llPicContent);
        loanPic = new RecyclerViewShowImgHolder(_activity, llPicContent);
        dealReportPic = new RecyclerViewShowImgHolder(_activity, llPicContent);
        dealConfirmPic = new RecyclerViewShowImgHolder(_activity, llPicContent);
        filingPic = new RecyclerViewShowImgHolder(_activity, llPicContent);
        licensePic = new RecyclerViewShowImgHolder(_activity, llPicContent);
        otherPic = new RecyclerViewShowImgHolder(_activity, llPicContent);
        invoicePic.setTextSize(15);
        loanPic.setTextSize(15);
        dealReportPic.setTextSize(15);
        dealConfirmPic.setTextSize(15);
        filingPic.setTextSize(15);
        licensePic.setTextSize(15);
        otherPic.setTextSize(15);
        // Converted once from 5dp to pixels and used as the bottom padding under every section
        // title.
        int padding = TDevice.dpToPixel(5);
        invoicePic.setTitlePadding(0, 0, 0, padding);
        loanPic.setTitlePadding(0, 0, 0, padding);
        dealReportPic.setTitlePadding(0, 0, 0, padding);
        dealConfirmPic.setTitlePadding(0, 0, 0, padding);
        filingPic.setTitlePadding(0, 0, 0, padding);
        licensePic.setTitlePadding(0, 0, 0, padding);
        otherPic.setTitlePadding(0, 0, 0, padding);
    }

    @OnClick({R.id.tvShowInvoiceDetail, R.id.tvShowMore})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvShowInvoiceDetail:
                // The link is visible only when receipts exist. The null check also covers a tap
                // that comes before bindData has stored any list.
                if (null != receiptDetailList)
                    UIHelper.showDistributionLoanCommList(_activity, receiptDetailList, null, tvTotalInvoice.getText().toString().trim());
                break;
            case R.id.tvShowMore:
                if (null != itemsBeans) {
                    // Built once per item list. For example, with three items the first tap
                    // creates three beans, and later taps reuse them until bindData stores new
                    // items and resets listBeans to null.
                    if (null == listBeans) {
                        listBeans = new ArrayList<>();
                        for (DistributionLoanCommDetailBean.ItemsBean itemsBean : itemsBeans) {
                            ViewDealDetailListBean bean = new ViewDealDetailListBean();
                            // A missing sale unit becomes "-", matching what bindData shows for
                            // the first item in svL3.
                            bean.setSaleUnitName(null == itemsBean.getSaleUnit() ? "-" : itemsBean.getSaleUnit().getName());
                            bean.setFullName(itemsBean.getFullName());
                            bean.setCustomerName(itemsBean.getCustomerName());
                            bean.setPreMoney(itemsBean.getPreMoney());
                            bean.setHasRegisterMoney(itemsBean.getHasRegisterMoney());
                            bean.setPutOutMoney(itemsBean.getPutOutMoney());
                            listBeans.add(bean);
                        }
                    }
                    // The argument shape is the reverse of the invoice case: no receipts, the
                    // converted items, and no total.
                    UIHelper.showDistributionLoanCommList(_activity, null, listBeans, null);
                }
                break;
        }
    }

    public void bindData(DistributionLoanCommDetailBean.DataBean dataBean) {
        // Without distributor bills, svL1 and svL2 are not updated and keep any values from an
        // earlier bindData.
        if (null != dataBean.getDistributorBills()) {
            svL1.setItemValues(
                    dataBean.getDistributorBills().getPreMoney(),
                    null != dataBean.getDistributorBills().getAct() &&
                            null != dataBean.getDistributorBills().getAct().getStartUser() &&
                            !TextUtils.isEmpty(dataBean.getDistributorBills().getAct().getStartUser().getName())
                    ? dataBean.getDistributorBills().getAct().getStartUser().getName() : "-",
                    dataBean.getDistributorBills().getPayeeName()
            );
            svL2.setItemValues(
                    dataBean.getDistributorBills().getPutOutMoney(),
                    dataBean.getDistributorBills().getPayeeName(),
                    dataBean.getDistributorBills().getBankNum(),
                    dataBean.getDistributorBills().getBank(),
                    dataBean.getDistributorBills().getBankBranch()
            );
        }

        // Each step of the chain is checked for null and the list must be non-empty; otherwise the
        // invoice-detail link is hidden.
        if (null != dataBean.getDistributorBills() &&
                null != dataBean.getDistributorBills().getDistributorBillsRegister() &&
                null != dataBean.getDistributorBills().getDistributorBillsRegister().getReceiptDetailList() &&
                dataBean.getDistributorBills().getDistributorBillsRegister().getReceiptDetailList().size() > 0) {
            receiptDetailList = dataBean.getDistributorBills().getDistributorBillsRegister().getReceiptDetailList();
            UIUtils.setVisibility(View.VISIBLE, tvShowInvoiceDetail);
        } else {
            UIUtils.setVisibility(View.GONE, tvShowInvoiceDetail);
        }

        if (null != dataBean.getDistributorBills() &&
                null != dataBean.getDistributorBills().getItems() &&
                dataBean.getDistributorBills().getItems().size() > 0) {

            // Only the first item is shown inline. The rest are reached through tvShowMore, which
            // is visible only when there are two or more items.
            DistributionLoanCommDetailBean.ItemsBean itemsBean = dataBean.getDistributorBills().getItems().get(0);

            svL3.setItemValues(
                    null == itemsBean.getSaleUnit() ? "-" : itemsBean.getSaleUnit().getName(),
                    itemsBean.getFullName(),
                    itemsBean.getCustomerName(),
                    itemsBean.getPreMoney(),
                    itemsBean.getHasRegisterMoney(),
                    itemsBean.getPutOutMoney()
            );
            itemsBeans = dataBean.getDistributorBills().getItems();
            // Clears the cached conversion so the next show-more tap rebuilds it from these items.
            listBeans = null;
            UIUtils.setVisibility(itemsBeans.size() > 1 ? View.VISIBLE : View.GONE, tvShowMore);
        } else {
            UIUtils.setVisibility(View.GONE, tvShowMore);
        }


        // Without a register, every image section gets an empty path, and both the total and the
        // remarks show "-".
        if (null != dataBean.getDistributorBills() &&
                null != dataBean.getDistributorBills().getDistributorBillsRegister()) {
            tvTotalInvoice.setText(StrOperateUtils.handleEmptyData(dataBean.getDistributorBills().getDistributorBillsRegister().getTotalAmount(), "-"));
            invoicePic.showImage("分销商发票：", dataBean.getDistributorBills().getDistributorBillsRegister().getAttachedPath(), true);
            loanPic.showImage("放款申请单：", dataBean.getDistributorBills().getDistributorBillsRegister().getApplyPath(), true);
            dealReportPic.showImage("成交报告：", dataBean.getDistributorBills().getDistributorBillsRegister().getReportPath(), true);
            dealConfirmPic.showImage("成交确认单：", dataBean.getDistributorBills().getDistributorBillsRegister().getDealConfirmPath(), true);
            filingPic.showImage("房地产经纪备案证书：", dataBean.getDistributorBills().getDistributorBillsRegister().getCredentials(), true);
            licensePic.showImage("开发许可证：", dataBean.getDistributorBills().getDistributorBillsRegister().getPermitPath(), true);
            otherPic.showImage("情况说明：", dataBean.getDistributorBills().getDistributorBillsRegister().getDetailsPath(), true);
            tvOther.setText(StrOperateUtils.handleEmptyData(dataBean.getDistributorBills().getDistributorBillsRegister().getRemarks(), "-"));
        } else {
            invoicePic.showImage("分销商发票：", "", true);
            loanPic.showImage("放款申请单：", "", true);
            dealReportPic.showImage("成交报告：", "", true);
            dealConfirmPic.showImage("成交确认单：", "", true);
            filingPic.showImage("房地产经纪备案证书：", "", true);
            licensePic.showImage("开发许可证：", "", true);
            otherPic.showImage("情况说明：", "", true);
            tvTotalInvoice.setText("-");
            tvOther.setText("-");
        }
    }
}
