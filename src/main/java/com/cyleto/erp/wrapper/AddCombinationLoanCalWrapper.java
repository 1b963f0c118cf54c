/*
 * Edits one combined loan row (a provident-fund loan plus a commercial loan) inside a plan list
 * and computes its repayment figures. Six text watchers copy each edit into the row's
 * provident-fund or business ViewCalculationBean and clear the row's isCalculation flag, so any
 * stored result counts as stale after an input changes. bindData restores the fields, the down
 * payment and the repayment choice from the row's bean. onClick validates the input, runs
 * Func.calculationAverageCapitalPlusInterest or Func.calculationAverageCapital for each loan by
 * repayment type, merges the two results and saves all three on the bean. Down-payment percentages
 * are picked in a shared SelectLabelDialog and come back as a SelectDictTypeEvent, which reaches
 * the row only while its view is attached and registered on EventBus.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.SimpleOnSelectTypeItemListener;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.ViewAddOwnershipPlanItemBean;
import com.cyleto.erp.bean.ViewCalculationBean;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.holder.CalculationResultHolder;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SelectLabelDialog;
import com.cyleto.erp.view.comm.SelectTypeLayout;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新建方案里使用的组合贷款计算器
 */
public class AddCombinationLoanCalWrapper extends BaseRecyclerViewWrapper<ViewAddOwnershipPlanItemBean> {

    public AddCombinationLoanCalWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public AddCombinationLoanCalWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @BindView(R.id.tvFirstPayment)
    CustomTextView tvFirstPayment;
    @BindView(R.id.llFirstPaymentPercent)
    LinearLayout llFirstPaymentPercent;
    @BindView(R.id.tvFirstPaymentPercent)
    TextView tvFirstPaymentPercent;
    @BindView(R.id.stlRepayment)
    SelectTypeLayout stlRepayment;
    /**
     * Provident-fund inputs. The amount is entered in units of ten thousand and multiplied by
     * 10000 before calculating. The term is in years, at most 99. The rate is a percent between
     * 0.0001 and 100.
     */
    @BindView(R.id.etLoanAmount)
    EditText etLoanAmount;
    @BindView(R.id.etMortgageYear)
    EditText etMortgageYear;
    @BindView(R.id.etTaxRatio)
    EditText etTaxRatio;
    /**
     * Commercial-loan inputs, with the same units and limits as the provident-fund fields above.
     */
    @BindView(R.id.etBusinessLoanAmount)
    EditText etBusinessLoanAmount;
    @BindView(R.id.etBusinessMortgageYear)
    EditText etBusinessMortgageYear;
    @BindView(R.id.etBusinessTaxRatio)
    EditText etBusinessTaxRatio;
    @BindView(R.id.tvCalculation)
    TextView tvCalculation;
    @BindView(R.id.flCalculationResultContent)
    FrameLayout flCalculationResultContent;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    /**
     * Renders a combined result into flCalculationResultContent; it is created once in
     * onLayoutAfter and reused on every bind.
     */
    private CalculationResultHolder holder;
    /**
     * The row currently bound. Every watcher, click and event handler reads and writes this bean,
     * so bindData must set it before any field text changes.
     */
    private ViewAddOwnershipPlanItemBean item;

    @Override
    public void onViewAttachedToWindow(View view) {
        super.onViewAttachedToWindow(view);
        // Registration follows attachment, so only rows that are on screen receive
        // SelectDictTypeEvent; a selection posted while this row is detached does not reach it.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        super.onViewDetachedFromWindow(view);
        EventBusUtil.unregister(this);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_add_combination_loan_cal;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        holder = new CalculationResultHolder(_activity, flCalculationResultContent);
        // Each watcher follows one pattern. It reads the trimmed text and creates the target bean
        // if it is missing. Only when the text differs from the stored value does it write the
        // text and set isCalculation false. Because of that equality check, bindData putting the
        // bean's own values back into the fields leaves the flag unchanged.
        etLoanAmount.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String loanAmount = etLoanAmount.getText().toString().trim();
                ViewCalculationBean calculationBean = item.getItemBean().getProvidentFundCalculationBean();
                if (calculationBean == null || !loanAmount.equals(calculationBean.getLoanCountWithTenThousand())) {
                    if (calculationBean == null) {
                        item.getItemBean().setProvidentFundCalculationBean(new ViewCalculationBean());
                    }
                    item.getItemBean().getProvidentFundCalculationBean().setLoanCountWithTenThousand(loanAmount);
                    item.getItemBean().setIsCalculation(false);
                }
            }
        });
        etMortgageYear.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String mortgageYear = etMortgageYear.getText().toString().trim();
                ViewCalculationBean calculationBean = item.getItemBean().getProvidentFundCalculationBean();
                if (calculationBean == null || !mortgageYear.equals(calculationBean.getMortgageYears())) {
                    if (calculationBean == null) {
                        item.getItemBean().setProvidentFundCalculationBean(new ViewCalculationBean());
                    }
                    item.getItemBean().getProvidentFundCalculationBean().setMortgageYears(mortgageYear);
                    item.getItemBean().setIsCalculation(false);
                }
            }
        });
        etTaxRatio.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String taxRatio = etTaxRatio.getText().toString().trim();
                ViewCalculationBean calculationBean = item.getItemBean().getProvidentFundCalculationBean();
                if (calculationBean == null || !taxRatio.equals(calculationBean.getLoanRate())) {
                    if (calculationBean == null) {
                        item.getItemBean().setProvidentFundCalculationBean(new ViewCalculationBean());
                    }
                    item.getItemBean().getProvidentFundCalculationBean().setLoanRate(taxRatio);
                    item.getItemBean().setIsCalculation(false);
                }
            }
        });
        // The three business watchers mirror the provident-fund ones above but write into the
        // business bean, so the two loans keep separate inputs.
        etBusinessLoanAmount.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String loanAmount = etBusinessLoanAmount.getText().toString().trim();
                ViewCalculationBean calculationBean = item.getItemBean().getBusinessCalculationBean();
                if (calculationBean == null || !loanAmount.equals(calculationBean.getLoanCountWithTenThousand())) {
                    if (calculationBean == null) {
                        item.getItemBean().setBusinessCalculationBean(new ViewCalculationBean());
                    }
                    item.getItemBean().getBusinessCalculationBean().setLoanCountWithTenThousand(loanAmount);
                    item.getItemBean().setIsCalculation(false);
                }
            }
        });
        etBusinessMortgageYear.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String mortgageYear = etBusinessMortgageYear.getText().toString().trim();
                ViewCalculationBean calculationBean = item.getItemBean().getBusinessCalculationBean();
                if (calculationBean == null || !mortgageYear.equals(calculationBean.getMortgageYears())) {
                    if (calculationBean == null) {
                        item.getItemBean().setBusinessCalculationBean(new ViewCalculationBean());
                    }
                    item.getItemBean().getBusinessCalculationBean().setMortgageYears(mortgageYear);
                    item.getItemBean().setIsCalculation(false);
                }
            }
        });
        etBusinessTaxRatio.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String taxRatio = etBusinessTaxRatio.getText().toString().trim();
                ViewCalculationBean calculationBean = item.getItemBean().getBusinessCalculationBean();
                if (calculationBean == null || !taxRatio.equals(calculationBean.getLoanRate())) {
                    if (calculationBean == null) {
                        item.getItemBean().setBusinessCalculationBean(new ViewCalculationBean());
                    }
                    item.getItemBean().getBusinessCalculationBean().setLoanRate(taxRatio);
                    item.getItemBean().setIsCalculation(false);
                }
            }
        });
    }

    @Override
    public void bindData(int position) {
        // Assigned before any setText below, so the watchers compare against this row's beans and
        // not against the row bound previously.
        this.item = getItem(position);

        ArrayList<Label> repaymemt = item.getItemBean().getRepayment().getData();
        stlRepayment.setData(repaymemt);

        ViewCalculationBean providentFundCalculationBean = item.getItemBean().getProvidentFundCalculationBean();
        ViewCalculationBean businessCalculationBean = item.getItemBean().getBusinessCalculationBean();
        ViewCalculationBean combinationCalculationBean = item.getItemBean().getCombinationCalculationBean();
        // Fields are restored only when all three beans exist. If any is missing, all six fields
        // are cleared and the result panel is hidden, so inputs typed without a completed
        // calculation are not restored here.
        if (businessCalculationBean == null || providentFundCalculationBean == null ||
        combinationCalculationBean == null) {
            etLoanAmount.setText("");
            etMortgageYear.setText("");
            etTaxRatio.setText("");
            etBusinessLoanAmount.setText("");
            etBusinessMortgageYear.setText("");
            etBusinessTaxRatio.setText("");
            UIUtils.setVisibility(View.GONE, flCalculationResultContent);
        } else {
            etLoanAmount.setText(providentFundCalculationBean.getLoanCountWithTenThousand());
            etMortgageYear.setText(providentFundCalculationBean.getMortgageYears());
            etTaxRatio.setText(providentFundCalculationBean.getLoanRate());
            etBusinessLoanAmount.setText(businessCalculationBean.getLoanCountWithTenThousand());
            etBusinessMortgageYear.setText(businessCalculationBean.getMortgageYears());
            etBusinessTaxRatio.setText(businessCalculationBean.getLoanRate());
            // The result panel is shown only when the combination bean has
            // interestWithTenThousand, which combinationCalculationBean sets on every run.
            if (TextUtils.isEmpty(combinationCalculationBean.getInterestWithTenThousand())) {
                UIUtils.setVisibility(View.GONE, flCalculationResultContent);
            } else {
                holder.bindData(combinationCalculationBean, item.getItemBean().getPayType());
                UIUtils.setVisibility(View.VISIBLE, flCalculationResultContent);
            }

        }

        // A stored down-payment choice is re-applied through calculationFirstPaymentAndSetValue,
        // which recomputes the amount from the current contract deal price instead of reusing the
        // saved figure.
        if (item.getItemBean().getSelectFirstPayment() != null) {
            tvFirstPaymentPercent.setText(item.getItemBean().getSelectFirstPayment().getTypeName());
            calculationFirstPaymentAndSetValue(item.getItemBean().getSelectFirstPayment());
        } else {
            tvFirstPaymentPercent.setText("");
        }

        // When no repayment choice is stored and the list is non-empty, the first label becomes
        // the default; with a null or empty list the selection stays null.
        if (item.getItemBean().getSelectRepayment() == null && repaymemt != null && repaymemt.size() != 0) {
            item.getItemBean().setSelectRepayment(repaymemt.get(0));
        }

        stlRepayment.setSelectData(item.getItemBean().getSelectRepayment(), false);

        // This runs after the recomputation above, so it shows the freshly computed firstPayment,
        // or "0" when none is stored, followed by 万元.
        tvFirstPayment.setConcatText(StrOperateUtils.handleEmptyData(
                item.getItemBean().getFirstPayment(), "0").concat("万元"));

        //设置选中任意单项触发的事件
        stlRepayment.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener() {
            @Override
            public void onSingleSelect(SelectTypeBean selectBean) {
                super.onSingleSelect(selectBean);
                // Changing the repayment type invalidates the stored result in the same way an
                // input edit does.
                item.getItemBean().setIsCalculation(false);
                item.getItemBean().setSelectRepayment((Label) selectBean);
            }
        });
    }

    /**
     * 根据传进来的首付比例计算首付金额，并显示首付及首付比例
     * 首付的计算规则 首付 = 成交价 * 首付比例
     */
    private void calculationFirstPaymentAndSetValue(Label bean) {
        // A missing label falls back to "0", and the percent sign is stripped, so a label of "30%"
        // yields percent "30".
        String percent = StrOperateUtils.handleEmptyData(bean.label, "0");
        if (percent.contains("%")) {
            percent = percent.replace("%", "");
        }
        tvFirstPaymentPercent.setText(bean.label);
        item.getItemBean().setSelectFirstPayment(bean);
        // Without a contract deal price, only the label and the selection are updated; the stored
        // firstPayment and firstPaymentPercent keep their previous values.
        if (!TextUtils.isEmpty(item.getItemBean().getContractDealPrice())) {
            String firstPayment = calculationFirstPayment(item.getItemBean().getContractDealPrice(), percent);
            tvFirstPayment.setConcatText(firstPayment.concat("万元"));
            item.getItemBean().setFirstPayment(firstPayment);
            item.getItemBean().setFirstPaymentPercent(percent);
        }
    }

    /**
     * The percent is divided by "100" first, and that fraction is multiplied by the price,
     * following the rule in the comment above. With price "200" and percent "30", the multiplier
     * is 0.3 and the first payment is 60, shown as 60万元.
     */
    private String calculationFirstPayment(String contractDealPrice, String percent) {
        return Func.calculationMultiply(contractDealPrice,
                Func.calculationDivide(percent, "100").toPlainString()).toPlainString();
    }

    @Override
    @OnClick({R.id.llFirstPaymentPercent, R.id.tvFirstPaymentPercent,
            R.id.tvCalculation, R.id.tvDelete})
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.llFirstPaymentPercent:// 首付比例
            case R.id.tvFirstPaymentPercent:
                // The dialog caches label lists by key. The key "首付2" is filled from this row's
                // firstPaymentData only when nothing is cached under it yet, so later rows reuse
                // the list already stored.
                ArrayList<Label> labels = SelectLabelDialog.getInstance(_activity).getLabels("首付2");
                if (labels == null || labels.size() == 0) {
                    ArrayList<Label> data = item.getItemBean().getFirstPaymentData().getData();
                    if (data != null && data.size() != 0) {
                        SelectLabelDialog.getInstance(_activity).putLabels("首付2", data);
                    }
                }
                // The dialog is opened with "首付" and this row's position. onEventMainThread later
                // matches these as the event title and tag, so only the row that opened the dialog
                // applies the answer.
                SelectLabelDialog.getInstance(_activity).setCurrentLabelType(
                        "首付2", "首付", String.valueOf(position)).show();
                break;
            case R.id.tvCalculation:

                // Checks run in screen order and stop at the first failure with a toast. The order
                // is the repayment type, then the provident-fund amount, term and rate, then the
                // same three for the commercial loan.
                if (stlRepayment.getSelectData().size() == 0) {
                    ToastUtil.showToast("请选择还款方式");
                    break;
                }

                String loanAmount = etLoanAmount.getText().toString().trim();
                if (TextUtils.isEmpty(loanAmount)) {
                    ToastUtil.showToast("请输入公积金贷款金额");
                    break;
                }

                String mortgageYear = etMortgageYear.getText().toString().trim();
                if (TextUtils.isEmpty(mortgageYear)) {
                    ToastUtil.showToast("请输入公积金贷款按揭年限");
                    break;
                }

                // A term above 99 years is rejected. The empty case was already caught, and only
                // this upper bound is checked.
                if (Func.toDouble(mortgageYear) > 99) {
                    ToastUtil.showToast("公积金按揭年限不能大于99年");
                    break;
                }

                String taxRatio = etTaxRatio.getText().toString().trim();
                if (TextUtils.isEmpty(taxRatio)) {
                    ToastUtil.showToast("请输入公积金贷款利率");
                    break;
                }

                // Together with the next check, the rate must lie within [0.0001, 100] percent, so
                // "0" is rejected while "4.9" passes.
                if (Func.toDouble(taxRatio) > 100) {
                    ToastUtil.showToast("公积金贷款利率不能大于100");
                    break;
                }

                if (Func.toDouble(taxRatio) < 0.0001) {
                    ToastUtil.showToast("公积金贷款利率不能小于0.0001");
                    break;
                }

                String businessLoanAmount = etBusinessLoanAmount.getText().toString().trim();
                if (TextUtils.isEmpty(businessLoanAmount)) {
                    ToastUtil.showToast("请输入商业贷款金额");
                    break;
                }

                String businessMortgageYear = etBusinessMortgageYear.getText().toString().trim();
                if (TextUtils.isEmpty(businessMortgageYear)) {
                    ToastUtil.showToast("请输入商业贷款按揭年限");
                    break;
                }

                if (Func.toDouble(businessMortgageYear) > 99) {
                    ToastUtil.showToast("商业按揭年限不能大于99年");
                    break;
                }

                String businessTaxRatio = etBusinessTaxRatio.getText().toString().trim();
                if (TextUtils.isEmpty(businessTaxRatio)) {
                    ToastUtil.showToast("请输入商业贷款利率");
                    break;
                }

                if (Func.toDouble(businessTaxRatio) > 100) {
                    ToastUtil.showToast("商业贷款利率不能大于100");
                    break;
                }

                if (Func.toDouble(businessTaxRatio) < 0.0001) {
                    ToastUtil.showToast("商业贷款利率不能小于0.0001");
                    break;
                }

                // Only the first selected repayment label is used; the check at the top guarantees
                // one exists.
                Label lable = (Label) stlRepayment.getSelectData().get(0);

                if (tenThousand == null) {
                    tenThousand = new BigDecimal(10000);
                }

                if (hundred == null) {
                    hundred = new BigDecimal(100);
                }

                ViewCalculationBean calculationBean;
                ViewCalculationBean businessCalculationBean;
                // Either the value "0" or the label 等额本息 selects the
                // Func.calculationAverageCapitalPlusInterest branch; any other label goes to
                // Func.calculationAverageCapital. Amounts are scaled from ten thousands to units,
                // and rates from percent to a fraction with 9 decimals rounded half-up. For
                // example, "100" becomes 1000000 and "4.9" becomes 0.049000000. new BigDecimal
                // throws NumberFormatException on text it cannot parse.
                if ("0".equals(lable.value) || "等额本息".equals(lable.label)) {//value为0代表等额本息
                    /*公积金贷款计算*/
                    calculationBean = Func.calculationAverageCapitalPlusInterest(// 等额本息计算结果
                            new BigDecimal(loanAmount).multiply(tenThousand),
                            new BigDecimal(taxRatio).divide(hundred, 9, BigDecimal.ROUND_HALF_UP),
                            mortgageYear);
                    /*商业贷款计算*/
                    businessCalculationBean = Func.calculationAverageCapitalPlusInterest(// 等额本息计算结果
                            new BigDecimal(businessLoanAmount).multiply(tenThousand),
                            new BigDecimal(businessTaxRatio).divide(hundred, 9, BigDecimal.ROUND_HALF_UP),
                            businessMortgageYear);
                } else {//贷款类型为等额本金
                    calculationBean = Func.calculationAverageCapital(
                            new BigDecimal(loanAmount).multiply(tenThousand),
                            new BigDecimal(taxRatio).divide(hundred, 9, BigDecimal.ROUND_HALF_UP),
                            mortgageYear);
                    businessCalculationBean = Func.calculationAverageCapital(
                            new BigDecimal(businessLoanAmount).multiply(tenThousand),
                            new BigDecimal(businessTaxRatio).divide(hundred, 9, BigDecimal.ROUND_HALF_UP),
                            businessMortgageYear);
                }

                // The raw percent text is written back onto each result. This lets bindData refill
                // the rate fields and lets the merge copy both rates into the combination bean.
                calculationBean.setLoanRate(taxRatio);
                businessCalculationBean.setLoanRate(businessTaxRatio);

                // The merge reads the loan count, interest, term and rate of both results, so it
                // has to run after the rates are set above.
                ViewCalculationBean bean = combinationCalculationBean(calculationBean, businessCalculationBean);

                holder.bindData(bean, item.getItemBean().getPayType());
                UIUtils.setVisibility(View.VISIBLE, flCalculationResultContent);

                // Saving the results replaces the input beans, so later watcher comparisons and
                // bindData work from the calculated beans. isCalculation stays true until an edit
                // or a repayment change clears it.
                item.getItemBean().setProvidentFundCalculationBean(calculationBean);
                item.getItemBean().setBusinessCalculationBean(businessCalculationBean);
                item.getItemBean().setCombinationCalculationBean(bean);
                item.getItemBean().setIsCalculation(true);
                break;
            case R.id.tvDelete:
                // This removes this row, then the entry now at position - 1, which is the one that
                // preceded it in the list.
                getData().remove(item);
                getData().remove(position - 1);

                // If the list's last entry is not of view type 3, one entry of view type 3 is
                // appended, but only while fewer than three such entries remain in the list.
                ViewAddOwnershipPlanItemBean lastIteam
                        = (ViewAddOwnershipPlanItemBean) adapter.getData().get(adapter.getData().size() - 1);
                boolean lastIsEmpty = lastIteam.getViewType() != 3;
                if (lastIsEmpty) {
                    int numTitle = 0;
                    for (ViewAddOwnershipPlanItemBean titleBean : getData()) {
                        if (titleBean.getViewType() == 3) {
                            numTitle ++;
                        }
                    }
                    if (numTitle < 3) {
                        ViewAddOwnershipPlanItemBean itemBean = ViewAddOwnershipPlanItemBean
                                .create();
                        itemBean.setViewType(3);
                        adapter.getData().add(itemBean);
                    }
                }
                // The whole list is redrawn because the removals and a possible append all shift
                // positions.
                adapter.notifyDataSetChanged();
                    break;
            default:break;
        }
    }

    /**
     * Scale factors for converting ten-thousand amounts and percent rates. They stay null until
     * the first calculation click creates them, and that click's instances are then reused.
     */
    private BigDecimal tenThousand;
    private BigDecimal hundred;

    /**
     * Merges the two loan results. Loan counts and interests are summed, with empty values treated
     * as "0", and each sum is also stored divided by 10000 for display in ten thousands.
     */
    private ViewCalculationBean combinationCalculationBean(ViewCalculationBean providentFundBean,
                                                           ViewCalculationBean businessBean) {
        ViewCalculationBean calculationBean = ViewCalculationBean.create();
        calculationBean.setLoanCount(
                Func.calculationAdd(
                        StrOperateUtils.handleEmptyData(providentFundBean.getLoanCount(), "0"),
                        StrOperateUtils.handleEmptyData(businessBean.getLoanCount(), "0"))
                        .toPlainString()
        );
        calculationBean.setInterest(
                Func.calculationAdd(
                        StrOperateUtils.handleEmptyData(providentFundBean.getInterest(), "0"),
                        StrOperateUtils.handleEmptyData(businessBean.getInterest(), "0"))
                        .toPlainString()
        );
        calculationBean.setLoanCountWithTenThousand(
                Func.calculationDivide(calculationBean.getLoanCount(), "10000").toPlainString());
        calculationBean.setInterestWithTenThousand(
                Func.calculationDivide(calculationBean.getInterest(), "10000").toPlainString());
        // The monthly figure spreads the total over the longer of the two terms, counted in
        // months; when the terms are equal, the business term is used. For example, terms of 20
        // and 30 years give 360 months, and a total of 2,400,000 in principal plus interest gives
        // 6666.67 after rounding half-up to 2 places. A zero month count makes BigDecimal.divide
        // throw ArithmeticException.
        BigDecimal mothod;
        if (Func.toDouble(providentFundBean.getMortgageYears()) >
                Func.toDouble(businessBean.getMortgageYears())) {
            mothod = Func.calculationMultiply(providentFundBean.getMortgageYears(), "12");
        } else {
            mothod = Func.calculationMultiply(businessBean.getMortgageYears(), "12");
        }
        BigDecimal repayForMon = Func.calculationAdd(
                calculationBean.getLoanCount(), calculationBean.getInterest()
        ).divide(mothod, 2, BigDecimal.ROUND_HALF_UP);
        calculationBean.setRepayForMon(repayForMon.toPlainString());
        // Both rates are copied over, so the combined result carries the percent text entered for
        // each loan.
        calculationBean.setProvidentFundLoanRate(providentFundBean.getLoanRate());
        calculationBean.setBusinessLoanRate(businessBean.getLoanRate());
        return calculationBean;
    }

    /**
     * 选择字典的回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        // The event must have the title "首付", this row's position as its tag, and at least one
        // label; the first label is then applied as the new down-payment percentage.
        // ThreadMode.MAIN delivers the event on the UI thread, so the views can be updated
        // directly.
        if (event.getTitle().equals("首付") && event.getTag()
                .equals(String.valueOf(position)) && event.getLabels().size() > 0) {
            Label bean = event.getLabels().get(0);
            calculationFirstPaymentAndSetValue(bean);
        }
    }
}
