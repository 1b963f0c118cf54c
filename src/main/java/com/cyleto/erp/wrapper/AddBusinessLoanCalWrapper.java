/*
 * Binds one commercial-loan row of an ownership plan list. The row has a loan amount, a term in
 * years, a rate, a repayment-type selector and a down-payment percentage. Text watchers and the
 * repayment listener write each edit back into the item's ViewCalculationBean and clear its
 * calculated flag. The calculate button validates the inputs, computes a result through Func,
 * shows it in a CalculationResultHolder and marks the item calculated. Down-payment picks go
 * through SelectLabelDialog and come back as SelectDictTypeEvent, which is received only while the
 * row is attached and matched by position. Delete removes rows and may append a view-type-3 entry.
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

//所有权列表页中的商业贷款信息--计算按钮模块
public class AddBusinessLoanCalWrapper extends BaseRecyclerViewWrapper<ViewAddOwnershipPlanItemBean> {
    /**
     * The loan amount is entered in units of 10,000 (万). onClick multiplies it by 10000 before
     * calculating.
     */
    @BindView(R.id.etLoanAmount)
    EditText etLoanAmount;
    @BindView(R.id.etMortgageYear)
    EditText etMortgageYear;
    /**
     * The rate is entered as a percent. onClick accepts only 0.0001 to 100 and divides it by 100.
     */
    @BindView(R.id.etTaxRatio)
    EditText etTaxRatio;
    @BindView(R.id.tvCalculation)
    TextView tvCalculation;
    @BindView(R.id.flCalculationResultContent)
    FrameLayout flCalculationResultContent;
    /**
     * The holder is created in onLayoutAfter and used by both bindData and onClick to render a
     * ViewCalculationBean into flCalculationResultContent.
     */
    private CalculationResultHolder holder;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.stlRepayment)
    SelectTypeLayout stlRepayment;
    /**
     * Set on every bindData call. The watchers, the listener, the click handler and the event
     * handler all read and write through it, so they act on whichever item was bound last.
     */
    private ViewAddOwnershipPlanItemBean item;
    @BindView(R.id.tvFirstPayment)
    CustomTextView tvFirstPayment;
    @BindView(R.id.llFirstPaymentPercent)
    LinearLayout llFirstPaymentPercent;
    @BindView(R.id.tvFirstPaymentPercent)
    TextView tvFirstPaymentPercent;
    /**
     * Created lazily on the first calculation and kept for the 10000 amount scale and the 100
     * percent divisor.
     */
    private BigDecimal tenThousand;
    private BigDecimal hundred;

    public AddBusinessLoanCalWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public AddBusinessLoanCalWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_add_business_loan_cal;
    }

    /**
     * The row subscribes to the event bus only while attached and unsubscribes on detach, so
     * off-screen rows ignore down-payment events.
     */
    @Override
    public void onViewAttachedToWindow(View holder) {
        super.onViewAttachedToWindow(holder);
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View holder) {
        super.onViewDetachedFromWindow(holder);
        EventBusUtil.unregister(this);
    }

    /**
     * The watchers are added once per view, not per bind. Each one lazily creates the item's
     * business bean, stores the trimmed text and sets isCalculation to false, so an earlier result
     * counts as stale.
     */
    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        holder = new CalculationResultHolder(_activity, flCalculationResultContent);
        etLoanAmount.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String loanAmount = etLoanAmount.getText().toString().trim();
                ViewCalculationBean calculationBean = item.getItemBean().getBusinessCalculationBean();
                // Stored values and text are compared first, so when bindData calls setText with
                // the bean's own values nothing changes and the calculated flag stays set. Only a
                // real edit clears it.
                if (calculationBean == null || !loanAmount.equals(calculationBean.getLoanCountWithTenThousand())) {
                    if (calculationBean == null) {
                        item.getItemBean().setBusinessCalculationBean(new ViewCalculationBean());
                    }
                    item.getItemBean().getBusinessCalculationBean().setLoanCountWithTenThousand(loanAmount);
                    item.getItemBean().setIsCalculation(false);
                }
            }
        });
        etMortgageYear.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String mortgageYear = etMortgageYear.getText().toString().trim();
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
        etTaxRatio.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String taxRatio = etTaxRatio.getText().toString().trim();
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

    /**
     * Copies the item's bean back into the inputs. The result panel is shown only when a stored
     * result has interest. The down-payment amount is recomputed and a repayment type is
     * defaulted. A missing bean empties every input and hides the panel.
     */
    @Override
    public void bindData(final int position) {
        item = getItem(position);
        ArrayList<Label> repaymemt = item.getItemBean().getRepayment().getData();
        stlRepayment.setData(repaymemt);
        ViewCalculationBean calculationBean = item.getItemBean().getBusinessCalculationBean();
        if (calculationBean != null) {
            String loanAmount = calculationBean.getLoanCountWithTenThousand();
            etLoanAmount.setText(loanAmount);
            String mortgageYear = calculationBean.getMortgageYears();
            etMortgageYear.setText(mortgageYear);
            String taxRatio = calculationBean.getLoanRate();
            etTaxRatio.setText(taxRatio);
            // An empty interest value means no calculation has been stored, so the result area
            // stays hidden.
            if (!TextUtils.isEmpty(calculationBean.getInterestWithTenThousand())) {
                holder.bindData(calculationBean, item.getItemBean().getPayType());
                UIUtils.setVisibility(View.VISIBLE, flCalculationResultContent);
            } else {
                UIUtils.setVisibility(View.GONE, flCalculationResultContent);
            }
        } else {
            etLoanAmount.setText("");
            etMortgageYear.setText("");
            etTaxRatio.setText("");
            UIUtils.setVisibility(View.GONE, flCalculationResultContent);
        }
        /**
         * 首付
         */
        if (item.getItemBean().getSelectFirstPayment() != null) {
            // The down-payment amount is recomputed from the current contract price, so a changed
            // price shows up on rebind.
            tvFirstPaymentPercent.setText(item.getItemBean().getSelectFirstPayment().getTypeName());
            calculationFirstPaymentAndSetValue(item.getItemBean().getSelectFirstPayment());
        } else {
            tvFirstPaymentPercent.setText("");
        }
        // With no choice yet, the first repayment option becomes the selection and is stored in
        // the item. This keeps onClick's "choose a repayment type" check from firing on a fresh
        // row.
        if (item.getItemBean().getSelectRepayment() == null && repaymemt != null && repaymemt.size() != 0) {
            item.getItemBean().setSelectRepayment(repaymemt.get(0));
        }
        stlRepayment.setSelectData(item.getItemBean().getSelectRepayment(), false);
        tvFirstPayment.setConcatText(StrOperateUtils.handleEmptyData(item.getItemBean().getFirstPayment(), "0").concat("万元"));
        // A new repayment type invalidates the shown result. The cast to Label holds because the
        // options are the Labels passed to setData.
        stlRepayment.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener() {
            @Override
            public void onSingleSelect(SelectTypeBean selectBean) {
                super.onSingleSelect(selectBean);
                item.getItemBean().setIsCalculation(false);
                item.getItemBean().setSelectRepayment((Label) selectBean);
            }
        });
    }

    /**
     * The percent text is divided by 100 and then multiplied by the contract price. toPlainString
     * keeps the result free of exponent notation for display and storage.
     */
    private String calculationFirstPayment(String contractDealPrice, String value) {
        String percent = Func.calculationDivide(value, "100").toPlainString();//除以100
        return Func.calculationMultiply(contractDealPrice, percent).toPlainString();//乘以
    }

    /**
     * The calculate branch checks its inputs in a fixed order and stops at the first failure with
     * a toast. The order is repayment type, then amount, term (at most 99), and rate (0.0001 to
     * 100). An empty field's hint is used as the message.
     */
    @OnClick({R.id.tvCalculation, R.id.tvDelete, R.id.llFirstPaymentPercent, R.id.tvFirstPaymentPercent})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCalculation:
                if (stlRepayment.getSelectData().size() == 0) {
                    ToastUtil.showToast("请选择还款方式");
                    return;
                }
                String loanAmount = etLoanAmount.getText().toString().trim();
                if (TextUtils.isEmpty(loanAmount)) {
                    ToastUtil.showToast(etLoanAmount.getHint().toString());
                    return;
                }
                String mortgageYear = etMortgageYear.getText().toString().trim();
                if (TextUtils.isEmpty(mortgageYear)) {
                    ToastUtil.showToast(etMortgageYear.getHint().toString());
                    return;
                }
                if (Func.toDouble(mortgageYear) > 99) {
                    ToastUtil.showToast("按揭年限不能大于99年");
                    return;
                }
                String taxRatio = etTaxRatio.getText().toString().trim();
                if (TextUtils.isEmpty(taxRatio)) {
                    ToastUtil.showToast(etTaxRatio.getHint().toString());
                    return;
                }
                if (Func.toDouble(taxRatio) > 100) {
                    ToastUtil.showToast("贷款利率不能大于100");
                    return;
                }
                if (Func.toDouble(taxRatio) < 0.0001) {
                    ToastUtil.showToast("贷款利率不能小于0.0001");
                    return;
                }
                Label lable = (Label) stlRepayment.getSelectData().get(0);
                ViewCalculationBean calculationBean;
                if (tenThousand == null) {
                    tenThousand = new BigDecimal(10000);
                }
                if (hundred == null) {
                    hundred = new BigDecimal(100);
                }
                // A label whose value is "0" or whose text is 等额本息 selects
                // calculationAverageCapitalPlusInterest.
                if ("0".equals(lable.value) || "等额本息".equals(lable.label)) {
                    // The amount is scaled from units of 10,000 (50 → 500000), and the percent
                    // rate becomes a fraction (4.9 → 0.049000000), rounded half up at scale 9. new
                    // BigDecimal throws on non-numeric text.
                    calculationBean = Func.calculationAverageCapitalPlusInterest(new BigDecimal(loanAmount).multiply(tenThousand), new BigDecimal(taxRatio).divide(hundred, 9, BigDecimal.ROUND_HALF_UP), mortgageYear);
                } else {
                    // Every other repayment choice uses calculationAverageCapital, with the same
                    // scaled amount and fractional rate.
                    calculationBean = Func.calculationAverageCapital(new BigDecimal(loanAmount).multiply(tenThousand), new BigDecimal(taxRatio).divide(hundred, 9, BigDecimal.ROUND_HALF_UP), mortgageYear);
                }
                // The rate is stored as the percent text the user typed, not the fraction.
                // Rebinding then puts identical text back in etTaxRatio, and its watcher sees no
                // change.
                calculationBean.setLoanRate(taxRatio);
                holder.bindData(calculationBean, item.getItemBean().getPayType());
                UIUtils.setVisibility(View.VISIBLE, flCalculationResultContent);
                // The result is saved in the item and the calculated flag is set. A later bindData
                // then reshows the panel, because the bean now carries interest.
                item.getItemBean().setBusinessCalculationBean(calculationBean);
                item.getItemBean().setIsCalculation(true);
                break;
            case R.id.llFirstPaymentPercent:
            case R.id.tvFirstPaymentPercent:
                // The first-payment options from the item are cached in the shared dialog under
                // the key "首付1" only when that key holds nothing. Later rows reuse the cached
                // list.
                ArrayList<Label> labels = SelectLabelDialog.getInstance(_activity).getLabels("首付1");
                if (labels == null || labels.size() == 0) {
                    ArrayList<Label> data = item.getItemBean().getFirstPaymentData().getData();
                    if (data != null && data.size() != 0) {
                        SelectLabelDialog.getInstance(_activity).putLabels("首付1", data);
                    }
                }
                // Passing the row position as the tag lets onEventMainThread pick out the reply
                // meant for this row.
                SelectLabelDialog.getInstance(_activity).setCurrentLabelType("首付1", "首付", String.valueOf(position)).show();
                break;
            case R.id.tvDelete:
                // The bound item is removed first, and then the entry at index position - 1 in the
                // same list.
                getData().remove(item);
                getData().remove(position - 1);
                ViewAddOwnershipPlanItemBean viewAddOwnershipPlanItemBean = (ViewAddOwnershipPlanItemBean) adapter.getData().get(adapter.getData().size() - 1);
                // A view-type-3 entry is appended only when the last entry is not of type 3 and
                // fewer than three type-3 entries remain. For example, two remaining type-3
                // entries get a third, while three or more get none.
                if (viewAddOwnershipPlanItemBean.getViewType() != 3) {//末尾不是类型3的条目时，类型3条目少于3个则补一个
                    int titleCount = 0;
                    for (ViewAddOwnershipPlanItemBean titleBean : getData()) {
                        if (titleBean.getViewType() == 3) {
                            titleCount++;
                        }
                    }
                    if (titleCount < 3) {
                        ViewAddOwnershipPlanItemBean itemBean = ViewAddOwnershipPlanItemBean.create();
                        itemBean.setViewType(3);
                        adapter.getData().add(itemBean);
                    }
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    //根据选中的首付比例计算首付金额并显示
    private void calculationFirstPaymentAndSetValue(Label bean) {
        // The "%" is stripped from the label to leave a plain number. For example, "30%" becomes
        // "30", and an empty label becomes "0".
        String percent = StrOperateUtils.handleEmptyData(bean.label, "0");
        if (percent.contains("%")) {
            percent = percent.replace("%", "");
        }//根据label去除%，计算数字
        tvFirstPaymentPercent.setText(bean.label);
        // The selection is stored even with no contract price. In that case the shown amount and
        // the stored amount and percent keep their previous values.
        item.getItemBean().setSelectFirstPayment(bean);
        if (!TextUtils.isEmpty(item.getItemBean().getContractDealPrice())) {
            String firstPayment = calculationFirstPayment(item.getItemBean().getContractDealPrice(), percent);
            tvFirstPayment.setConcatText(firstPayment.concat("万元"));
            item.getItemBean().setFirstPayment(firstPayment);
            item.getItemBean().setFirstPaymentPercent(percent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        // A reply is accepted only when its title is "首付" and its tag equals this row's position,
        // matching what onClick passed to setCurrentLabelType. Only the first label in the event
        // is used.
        if (event.getTitle().equals("首付") && event.getTag().equals(String.valueOf(position))) {
            if (event.getLabels().size() > 0) {
                Label bean = event.getLabels().get(0);
                calculationFirstPaymentAndSetValue(bean);
            }
        }
    }
}
