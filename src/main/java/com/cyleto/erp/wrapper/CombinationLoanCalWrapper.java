/*
 * Shows one repayment scheme for a combined provident-fund and commercial loan as a list row.
 * bindData reads the item at the given position and writes the down payment, interest, monthly
 * payment, both rates and both terms into the seven bound TextViews, adding a unit to each value.
 * Empty values other than the down payment show a bare "-" with no unit. Each term gets a trailing
 * tag that is passed to UIUtils as a separate character range.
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

public class CombinationLoanCalWrapper extends BaseRecyclerViewWrapper<ShHouseSchemesBean.ShHouseItemRefundBean> {
    @BindView(R.id.tvFirstPayment)
    TextView tvFirstPayment;
    @BindView(R.id.tvInterest)
    TextView tvInterest;
    @BindView(R.id.tvRepayForMon)
    TextView tvRepayForMon;
    /**
     * Filled from getOneInterestRate, while tvBusinessLoanRate below is filled from
     * getCombinationInterestRate.
     */
    @BindView(R.id.tvProvidentFundLoanRate)
    TextView tvProvidentFundLoanRate;
    @BindView(R.id.tvProvidentFundLoanMortgageYear)
    TextView tvProvidentFundLoanMortgageYear;
    @BindView(R.id.tvBusinessLoanRate)
    TextView tvBusinessLoanRate;
    @BindView(R.id.tvBusinessLoanMortgageYear)
    TextView tvBusinessLoanMortgageYear;

    public CombinationLoanCalWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public CombinationLoanCalWrapper(SubBaseActivity activity, ViewGroup root) {
        super(activity, root);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_combination_loan_cal;
    }

    @Override
    public void bindData(int position) {
        ShHouseSchemesBean.ShHouseItemRefundBean item = getItem(position);
        // Unlike the other fields, the down payment goes through handleEmptyData with "0" as the
        // fallback argument and then gets the 万元 unit, so it never takes the "-" placeholder.
        tvFirstPayment.setText(StrOperateUtils.handleEmptyData(item.getDownPrice(), "0").concat("万元"));
        tvInterest.setText(TextUtils.isEmpty(item.getInteres())?"-":item.getInteres().concat("万元"));
        tvRepayForMon.setText(TextUtils.isEmpty(item.getMonthBot())?"-":item.getMonthBot().concat("元"));

        tvProvidentFundLoanRate.setText(TextUtils.isEmpty(item.getOneInterestRate())?"-":item.getOneInterestRate().concat("%"));
        tvBusinessLoanRate.setText(TextUtils.isEmpty(item.getCombinationInterestRate())?"-":item.getCombinationInterestRate().concat("%"));

        if(TextUtils.isEmpty(item.getMortgageTerm())){
            tvProvidentFundLoanMortgageYear.setText("-");
        }else{
            // The start index length-5 selects the last five characters, "(公积金)". For a term of
            // "30", temp is "30年(公积金)" (8 characters) and the range is 3 to 8, which leaves "30年"
            // outside the color and 12sp size passed to UIUtils.
            String temp = item.getMortgageTerm().concat("年(公积金)");
            UIUtils.setSpannableStringColor(tvProvidentFundLoanMortgageYear, temp, 0xffc4c9cc, TDevice.spToPixel(12),temp.length()-5, temp.length());
        }
        if(TextUtils.isEmpty(item.getCombinationMortgageTerm())){
            tvBusinessLoanMortgageYear.setText("-");
        }else{
            // Same scheme with length-4, because "(商业)" is four characters: "20年(商业)" has 7
            // characters and the range is 3 to 7.
            String temp = item.getCombinationMortgageTerm().concat("年(商业)");
            UIUtils.setSpannableStringColor(tvBusinessLoanMortgageYear, temp, 0xffc4c9cc, TDevice.spToPixel(12), temp.length()-4, temp.length());
        }
    }
}
