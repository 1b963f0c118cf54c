/*
 * Shows one repayment scheme of a commercial-loan calculation as a list row. bindData reads the
 * bean at a position and writes each amount with its unit. Empty values show as "-", except the
 * down payment, which falls back to "0".
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ShHouseSchemesBean;

public class BusinessLoanCalWrapper extends BaseRecyclerViewWrapper<ShHouseSchemesBean.ShHouseItemRefundBean> {

    @BindView(R.id.tvFirstPayment) TextView tvFirstPayment;
    @BindView(R.id.tvInterest) TextView tvInterest;
    @BindView(R.id.tvRepayForMon) TextView tvRepayForMon;
    @BindView(R.id.tvLoanRate) TextView tvLoanRate;
    @BindView(R.id.tvMortgageYear) TextView tvMortgageYear;

    public BusinessLoanCalWrapper(SubBaseActivity mContext) {
        super(mContext);
    }

    public BusinessLoanCalWrapper(SubBaseActivity mContext, ViewGroup parent) {
        super(mContext, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_business_loan_cal;
    }

    @Override
    public void bindData(int position) {
        // Each text comes straight from the bean's strings; nothing is computed, so the shown
        // values are exactly the stored ones plus a unit.
        ShHouseSchemesBean.ShHouseItemRefundBean bean = getItem(position);
        // A missing down payment shows "0万元" rather than "-".
        tvFirstPayment.setText(StrOperateUtils.handleEmptyData(bean.getDownPrice(), "0").concat("万元"));
        tvInterest.setText(TextUtils.isEmpty(bean.getInteres()) ? "-" : bean.getInteres().concat("万元"));
        tvRepayForMon.setText(TextUtils.isEmpty(bean.getMonthBot()) ? "-" : bean.getMonthBot().concat("元"));
        tvLoanRate.setText(TextUtils.isEmpty(bean.getOneInterestRate()) ? "-" : bean.getOneInterestRate().concat("%"));
        if (TextUtils.isEmpty(bean.getMortgageTerm())) {
            tvMortgageYear.setText("-");
        } else {
            // The term gets the suffix "年(商业)", and its last four characters "(商业)" are drawn
            // lighter and at 12sp. For "30" the text is "30年(商业)", 7 characters, so the styled
            // range is 3..7.
            String term = bean.getMortgageTerm().concat("年(商业)");
            UIUtils.setSpannableStringColor(tvMortgageYear, term, 0xffc4c9cc, TDevice.spToPixel(12)
                    , term.length() - 4, term.length());
        }
    }

}
