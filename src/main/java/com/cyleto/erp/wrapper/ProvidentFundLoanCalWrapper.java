/*
 * Formats one repayment scheme of a provident fund loan calculation into five labels, adding a
 * unit text to each value. Interest, monthly payment, rate and term are shown as "-" when empty.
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

public class ProvidentFundLoanCalWrapper extends BaseRecyclerViewWrapper<ShHouseSchemesBean.ShHouseItemRefundBean> {
    @BindView(R.id.tvFirstPayment)
    TextView tvFirstPayment;
    @BindView(R.id.tvInterest)
    TextView tvInterest;
    @BindView(R.id.tvRepayForMon)
    TextView tvRepayForMon;
    @BindView(R.id.tvLoanRate)
    TextView tvLoanRate;
    @BindView(R.id.tvMortgageYear)
    TextView tvMortgageYear;

    public ProvidentFundLoanCalWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public ProvidentFundLoanCalWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_provident_fund_loan_cal;
    }

    @Override
    public void bindData(int position) {
        ShHouseSchemesBean.ShHouseItemRefundBean item = getItem(position);
        tvFirstPayment.setText(StrOperateUtils.handleEmptyData(item.getDownPrice(), "0").concat("万元"));
        tvInterest.setText(TextUtils.isEmpty(item.getInteres()) ? "-" : item.getInteres().concat("万元"));
        tvRepayForMon.setText(TextUtils.isEmpty(item.getMonthBot()) ? "-" : item.getMonthBot().concat("元"));
        tvLoanRate.setText(TextUtils.isEmpty(item.getOneInterestRate()) ? "-" : item.getOneInterestRate().concat("%"));
        if (TextUtils.isEmpty(item.getMortgageTerm())) {
            tvMortgageYear.setText("-");
        } else {
            String s = item.getMortgageTerm().concat("年(公积金)");
            // The range s.length() - 5 to s.length() covers the five-character bracketed suffix,
            // drawn in grey at 12sp. For a term of "30" the text is 8 characters long and the
            // range is 3 to 8, so the number and the year unit stay unstyled.
            UIUtils.setSpannableStringColor(tvMortgageYear, s, 0XFFC4C9CC, TDevice.spToPixel(12), s.length() - 5, s.length());
        }
    }
}
