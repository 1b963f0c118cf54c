/*
 * Shows one repayment record of a loan-apply detail list as a single seven-row name/value block.
 * onLayoutAfter styles the block once: a common grey/dark style, then a bold style for row 1 and
 * an orange style for row 0, and adds the row names. bindData fills the values per position. It
 * also decides whether row 0, a deduction note with an empty name and value, is shown and what
 * text its name carries.
 */
package com.cyleto.erp.wrapper;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultBackMoneyGetItemsBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.view.SameViewsLayout;

public class LoanApplyDetailWrapper extends BaseRecyclerViewWrapper<ResultBackMoneyGetItemsBean.ListBean> {
    @BindView(R.id.svL)
    SameViewsLayout svL;

    public LoanApplyDetailWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public LoanApplyDetailWrapper(SubBaseActivity activity, ViewGroup container) {
        super(activity, container);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_loan_apply_detail;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // Row 0 has an empty name and value until bindData fills its name for deduction records.
        // Rows 1 to 6 are amount, date, card number, bank, operator and operation time, in that
        // order.
        svL.setDefaultValue("-")
                .setCommonStyle(
                        new SameViewsStyleBean.Builder()
                                .setPaddingBottom(TDevice.dpToPixel(12))
                                .setPaddingTop(TDevice.dpToPixel(12))
                                .setItemNameSize(15)
                                .setItemNameColor(0xff899097)
                                .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                                .setItemNamePaddingRight(TDevice.dpToPixel(30))
                                .setItemNameGravity(Gravity.LEFT)
                                .setItemValueSize(15)
                                .setItemValueColor(0xff253747)
                                .setItemValueWeight(1)
                                .setItemValueGravity(Gravity.RIGHT)
                                .create()
                )
                .setSpecialStyle(1,
                        new SameViewsStyleBean.Builder()
                                .setPaddingBottom(TDevice.dpToPixel(12))
                                .setPaddingTop(TDevice.dpToPixel(12))
                                .setItemNameSize(15)
                                .setItemNameColor(0xff253747)
                                .setItemNameIsBOLD(true)
                                .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                                .setItemNamePaddingRight(TDevice.dpToPixel(30))
                                .setItemNameGravity(Gravity.LEFT)
                                .setItemValueSize(15)
                                .setItemValueColor(0xff253747)
                                .setItemValueIsBOLD(true)
                                .setItemValueWeight(1)
                                .setItemValueGravity(Gravity.RIGHT)
                                .create()
                )
                .setSpecialStyle(0,
                        new SameViewsStyleBean.Builder()
                                .setPaddingBottom(TDevice.dpToPixel(12))
                                .setPaddingTop(TDevice.dpToPixel(12))
                                .setItemNameSize(15)
                                .setItemNameColor(0xfffe5b29)
                                .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                                .setItemNamePaddingRight(TDevice.dpToPixel(30))
                                .setItemNameGravity(Gravity.LEFT)
                                .setItemValueSize(15)
                                .setItemValueColor(0xfffe5b29)
                                .setItemValueWeight(1)
                                .setItemValueGravity(Gravity.RIGHT)
                                .create()
                )
                .addItemNames(
                        "",
                        "还款金额(元)",
                        "还款时间",
                        "收款卡号",
                        "收款银行",
                        "操作人",
                        "操作时间"
                )
                .create();
    }

    @Override
    public void bindData(int position) {
        ResultBackMoneyGetItemsBean.ListBean item = getItem(position);

        // Values are passed in the same order as the names, with an empty string for row 0. A
        // missing creator yields "" rather than a null dereference.
        svL.setItemValues(
                "",
                item.getRepaymentAmount(),
                item.getRepaymentDate(),
                item.getBankNumber(),
                item.getBank(),
                item.getCreateBy() == null ? "" : item.getCreateBy().getName(),
                item.getCreateDate());
        // Only records with isDeduction exactly "1" show row 0, with its name rewritten. Every
        // other value, including null, hides it.
        if ("1".equals(item.getIsDeduction())) {
            svL.setVisibility(View.VISIBLE, 0);
            // When oaReimburse is null, both the number and the status fall back to two spaces,
            // giving "报销申请结算自动抵充(报销单号：  -    )".
            svL.getItemName(0).setText("报销申请结算自动抵充(报销单号：".concat(item.getOaReimburse() == null ? "  " : item.getOaReimburse().getNumber())
                    .concat("-").concat(item.getOaReimburse() == null ? "  " : item.getOaReimburse().getStatusLabel()).concat(")"));
        } else {
            svL.setVisibility(View.GONE, 0);
        }
    }
}
