/*
 * Shows the commission-collection tab of a signed-deal detail. It has a status badge, two payment
 * sections (one per party) and an optional company-deduction block. Each payment section has a row
 * table plus picture and file holders. onLayoutBefore reads the deduction flag from the arguments,
 * and onLayoutAfter uses it to build the row labels and create the holders. bindData and
 * onFragmentVisibleChange together hold rendering back until the fragment is visible. renderData
 * runs its body at most once per instance, so data bound after the first render is ignored.
 */
package com.cyleto.erp.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.ResultReceiptBean;
import com.cyleto.erp.bean.ResultShDealReportBean;
import com.cyleto.erp.bean.ResultSignDetailBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.holder.ShowFileHolder;
import com.cyleto.erp.holder.ShowPicHolder;
import com.cyleto.erp.view.HeaderScrollHelper;
import com.cyleto.erp.view.SameViewsLayout;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;

/**
 * 签单明细-收佣信息
 */
public class SignDetailCommissionInfoFrag extends BaseWithTitleFragment<ResultSignDetailBean> implements HeaderScrollHelper.ScrollableContainer {
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;
    @BindView(R.id.tvCommissionStatus)
    TextView tvCommissionStatus;
    @BindView(R.id.svL2)
    SameViewsLayout svL2;
    @BindView(R.id.llPicContent2)
    LinearLayout llPicContent2;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tvTitle1)
    TextView tvTitle1;
    @BindView(R.id.tvTitle2)
    TextView tvTitle2;
    /**
     * Wraps the company deduction table svL3; onLayoutAfter shows it only when isShowDeductionInfo
     * is true and removes it from layout otherwise.
     */
    @BindView(R.id.llDeductionInfo)
    LinearLayout llDeductionInfo;
    @BindView(R.id.svL3)
    SameViewsLayout svL3;
    /**
     * Holds the first party's payment section; renderData hides it when no first-party receipt is
     * found.
     */
    @BindView(R.id.llContent1)
    LinearLayout llContent1;
    /**
     * Holds the second party's payment section; renderData hides it when no second-party receipt
     * is found.
     */
    @BindView(R.id.llContent2)
    LinearLayout llContent2;
    @BindView(R.id.llPicContent3)
    LinearLayout llPicContent3;
    @BindView(R.id.llPicContent4)
    LinearLayout llPicContent4;
    Unbinder unbinder;

    @Override
    public String getTitle() {
        return "收佣信息";
    }

    /**
     * holder1 to holder3 and fileHolder1 are built on llPicContent for the first party. For the
     * second party, holder4 uses llPicContent2, holder5 and fileHolder use llPicContent3, and
     * holder6 uses llPicContent4. All are created in onLayoutAfter and filled only by renderData.
     */
    private ShowPicHolder holder1, holder2, holder3, holder4, holder5, holder6;
    private ShowFileHolder fileHolder, fileHolder1;
    /**
     * Read from the "booleanKey" argument; when true, labels use the collection wording, the
     * deduction block is shown and svL3 is filled. Stays false when no arguments bundle was
     * supplied.
     */
    private boolean isShowDeductionInfo;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        Bundle bundle = getArguments();
        if (null != bundle) {
            // Has to be set before onLayoutAfter runs, since the row labels there and the titles
            // in renderData branch on it.
            isShowDeductionInfo = bundle.getBoolean("booleanKey");
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_sign_detail_commission_info;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // All three tables share one style: grey left-aligned names, dark right-aligned values
        // taking the remaining width, 12dp vertical padding, and "-" as the default value. The
        // eight names are matched by position against the eight values passed to setItemValues in
        // renderData, so adding or reordering a label needs the same change there.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12)).setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15)
                        .setItemNameColor(0xFF899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xFF253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("付款人", "付款方式", "付款金额（元）", "付款日期", "收款银行", (isShowDeductionInfo ? "银行卡号" : "卡号"),
                        (isShowDeductionInfo ? "银行开户名" : "收款银行开户名"), "备注")
                .create();
        // Same eight labels for the second party, filled from b2 in renderData.
        svL2.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12)).setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15)
                        .setItemNameColor(0xFF899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xFF253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("付款人", "付款方式", "付款金额（元）", "付款日期", "收款银行", (isShowDeductionInfo ? "银行卡号" : "卡号"),
                        (isShowDeductionInfo ? "银行开户名" : "收款银行开户名"), "备注")
                .create();
        // Two rows, filled only when the deduction flag is set and a deal report exists.
        svL3.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12)).setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15)
                        .setItemNameColor(0xFF899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xFF253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("公司扣款（元）", "备注")
                .create();

        UIUtils.setVisibility(isShowDeductionInfo ? View.VISIBLE : View.GONE, llDeductionInfo);

        // The holders are created once here, before any data arrives; renderData calls them
        // without null checks, so it must not run before this method.
        holder1 = new ShowPicHolder(_activity, llPicContent)
                .setTitle("收据")
                .setHasShowTipWithEmptyData(true);
        holder2 = new ShowPicHolder(_activity, llPicContent)
                .setTitle("佣金折扣单")
                .setHasShowTipWithEmptyData(true);
        // Built without header content and with 2dp top padding. It receives the file part of the
        // discount-sheet field, while holder2 receives the picture part.
        fileHolder1 = new ShowFileHolder(_activity, llPicContent)
                .hideHeaderContent()
                .setRootPadding(0, TDevice.dpToPixel(2), 0, 0);
        holder3 = new ShowPicHolder(_activity, llPicContent)
                .setTitle("代收定金收据")
                .setHasShowTipWithEmptyData(true);
        holder4 = new ShowPicHolder(_activity, llPicContent2)
                .setTitle("收据")
                .setHasShowTipWithEmptyData(true);
        holder5 = new ShowPicHolder(_activity, llPicContent3)
                .setTitle("佣金折扣单")
                .setHasShowTipWithEmptyData(true);
        fileHolder = new ShowFileHolder(_activity, llPicContent3)
                .hideHeaderContent()
                .setRootPadding(0, TDevice.dpToPixel(2), 0, 0);
        holder6 = new ShowPicHolder(_activity, llPicContent4)
                .setTitle("代收定金收据")
                .setHasShowTipWithEmptyData(true);

    }

    /**
     * isVisible mirrors the latest visibility callback, isInit makes renderData run once, and
     * initData keeps data that arrived while hidden.
     */
    private boolean isVisible;
    private boolean isInit;
    private ResultSignDetailBean initData;

    /**
     * When the fragment becomes visible, renders any data parked by bindData. initData is never
     * cleared, but because renderData runs once, later visibility changes redraw nothing.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {//可见时渲染暂存的数据
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        if (isVisible && null != initData) {
            renderData(initData);
        }
    }

    /**
     * Renders at once when visible, otherwise parks the data for onFragmentVisibleChange. A second
     * call while hidden replaces the parked object; after the first render any call has no visible
     * effect.
     */
    @Override
    public void bindData(ResultSignDetailBean data) {//不可见时先暂存数据
        super.bindData(data);
        if (isVisible) {
            renderData(data);
        } else {
            initData = data;
        }
    }

    /**
     * Fills every view from data on the first call only and expects data.getData() to be non-null.
     * A null deal report gives a "-" status, seller/buyer titles and an unfilled deduction table.
     */
    private void renderData(ResultSignDetailBean data) {
        if (!isInit) {
            isInit = true;

            ResultShDealReportBean shDealReportBean = data.getData().getShDealReport();
            //状态值处理
            if (null != shDealReportBean) {
                tvCommissionStatus.setText(shDealReportBean.getReceiptStatusLabel());
                // The badge is selected for every status other than the string "1", including
                // null: "1" gives unselected, while "0" or null give selected.
                tvCommissionStatus.setSelected(!"1".equals(shDealReportBean.getReceiptStatus()));
            } else {
                tvCommissionStatus.setText("-");
                tvCommissionStatus.setSelected(false);
            }

            // Deal type "2" switches the titles to landlord/tenant wording; any other type or a
            // missing report uses seller/buyer. The flag picks the "collection" or the "info"
            // variant of each title.
            if (null != shDealReportBean && "2".equals(shDealReportBean.getDealType())) {
                tvTitle1.setText(isShowDeductionInfo ? "房东收佣" : "房东信息");
                tvTitle2.setText(isShowDeductionInfo ? "租方收佣" : "租方信息");
            } else {
                tvTitle1.setText(isShowDeductionInfo ? "卖方收佣" : "卖方信息");
                tvTitle2.setText(isShowDeductionInfo ? "买方收佣" : "买方信息");
            }

            ResultReceiptBean b1 = data.getData().getLaReceipt();
            ResultReceiptBean b2 = data.getData().getBuReceipt();
            // Falls back to the deal report's receipts only when both top-level receipts are null.
            // Example: a first-party receipt present with a null second one keeps that pair, so
            // the second section is hidden even if the report has a second receipt.
            if (null == b1 && null == b2 && null != shDealReportBean && (null != shDealReportBean.getLaReceipt() || null != shDealReportBean.getBuReceipt())) {
                b1 = shDealReportBean.getLaReceipt();
                b2 = shDealReportBean.getBuReceipt();
            }

            if (null != b1) {
                UIUtils.setVisibility(View.VISIBLE, llContent1);
                // Values follow svL's label order. The pay date goes through handleEmptyData and
                // is converted with the yyyyMMdd pattern. Only the text before the first space is
                // kept, so anything after a space is dropped.
                svL.setItemValues(b1.getPayer(), b1.getPayMethodLabel(),
                        TvUtils.numberStrHandle(b1.getPayMoney(), "-", true),
                        DateUtil.convertDate(StrOperateUtils.handleEmptyData(b1.getPayDate(), ""), DateUtil.yyyyMMdd).split(" ")[0],
                        b1.getBeneficiaryBank(), b1.getCard(), b1.getAccountName(), b1.getRemarks());

                holder1.setPic(b1.getPhoto());

                // When the discount field is empty, holder2 and fileHolder1 get no value and no
                // tip. Otherwise the field is split into a picture list and a file list. Each list
                // is joined with "|" and handed to the picture holder and the file holder
                // respectively.
                if (!TextUtils.isEmpty(b1.getBrokerageDiscountPhoto())) {
                    ArrayList<ArrayList<String>> list = StrOperateUtils.splitPicAndFile(b1.getBrokerageDiscountPhoto());
                    String picUrl = TextUtils.join("|", list.get(0));
                    String fileUrl = TextUtils.join("|", list.get(1));
                    holder2.setPic(picUrl);
                    fileHolder1.setFile(fileUrl);
                    // The tip reads "暂无" only when both joined strings are empty, for example when
                    // splitting yields two empty lists; otherwise it is set to an empty string.
                    if (TextUtils.isEmpty(picUrl) && TextUtils.isEmpty(fileUrl)) {
                        holder2.setRightTip(0xFF253747, "暂无");
                    } else {
                        holder2.setRightTip(0xFF253747, "");
                    }
                }
                holder3.setPic(b1.getCollectEarnestPhoto());
            } else {
                UIUtils.setVisibility(View.GONE, llContent1);
            }

            if (null != b2) {
                UIUtils.setVisibility(View.VISIBLE, llContent2);
                // Mirrors the first-party block using b2, svL2, holder4 to holder6 and fileHolder,
                // with the same date trimming and discount split.
                svL2.setItemValues(b2.getPayer(), b2.getPayMethodLabel(),
                        TvUtils.numberStrHandle(b2.getPayMoney(), "-", true),
                        DateUtil.convertDate(StrOperateUtils.handleEmptyData(b2.getPayDate(), ""), DateUtil.yyyyMMdd).split(" ")[0],
                        b2.getBeneficiaryBank(), b2.getCard(), b2.getAccountName(), b2.getRemarks());

                holder4.setPic(b2.getPhoto());

                if (!TextUtils.isEmpty(b2.getBrokerageDiscountPhoto())) {
                    ArrayList<ArrayList<String>> list = StrOperateUtils.splitPicAndFile(b2.getBrokerageDiscountPhoto());
                    String picUrl = TextUtils.join("|", list.get(0));
                    String fileUrl = TextUtils.join("|", list.get(1));
                    holder5.setPic(picUrl);
                    fileHolder.setFile(fileUrl);

                    if (TextUtils.isEmpty(picUrl) && TextUtils.isEmpty(fileUrl)) {
                        holder5.setRightTip(0xFF253747, "暂无");
                    } else {
                        holder5.setRightTip(0xFF253747, "");
                    }
                }
                holder6.setPic(b2.getCollectEarnestPhoto());
            } else {
                UIUtils.setVisibility(View.GONE, llContent2);
            }

            //公司扣款
            if (isShowDeductionInfo && null != shDealReportBean) {
                // Filled only when the flag is on and a deal report exists; when the flag is off
                // the block is already hidden by onLayoutAfter.
                svL3.setItemValues(TvUtils.numberStrHandle(shDealReportBean.getCutPayBrokerage(), "-", true), shDealReportBean.getCutPayBrokerageRemarks());
            }
        }
    }

    @Override
    public View getScrollableView() {
        // Hands the ScrollView to the HeaderScrollHelper.ScrollableContainer contract.
        return scrollView;
    }


}
