/*
 * Drives one row of a loan-calculation list. In the row the user picks a first-payment percentage
 * and a repayment method, enters the loan amount, years and rate, and runs a calculation. Every
 * input is written straight back into the row's ViewAddOwnershipPlanItemBean: the text watchers
 * and the repayment listener store each change and mark the row as not calculated, and the
 * calculate button stores a fresh ViewCalculationBean and marks the row calculated. The percentage
 * is picked through the shared SelectLabelDialog, and the choice comes back as a
 * SelectDictTypeEvent over EventBus, matched to this row by its position. bindData must run before
 * any watcher, click or event handler fires, because each of them reads the item it sets.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public class AddProvidentFundLoanCalWrapper extends BaseRecyclerViewWrapper<ViewAddOwnershipPlanItemBean> {
    /**
     * Row data from the latest bindData, shared by the text watchers, the click handler and the
     * event handler.
     */
    private ViewAddOwnershipPlanItemBean item;
    /**
     * Created on the first calculation; it turns the loan amount, entered in ten-thousands, into
     * whole units.
     */
    private BigDecimal tenThousand;
    /**
     * Created on the first calculation; it turns the entered percentage rate into a fraction.
     */
    private BigDecimal hundred;
    /**
     * Draws the calculation result inside flCalculationResultContent; it is built once per layout.
     */
    private CalculationResultHolder holder;

    @BindView(R.id.tvFirstPaymentPercent)
    TextView tvFirstPaymentPercent;//付款%
    @BindView(R.id.tvFirstPayment)
    CustomTextView tvFirstPayment;//首付款万元
    @BindView(R.id.stlRepayment)
    SelectTypeLayout stlRepayment;//还款方式
    @BindView(R.id.etLoanAmount)
    EditText etLoanAmount;//贷款金额
    @BindView(R.id.etMortgageYear)
    EditText etMortgageYear;//按揭年限
    @BindView(R.id.etTaxRatio)
    EditText etTaxRatio;//贷款利率
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.tvCalculation)
    TextView tvCalculation;
    @BindView(R.id.flCalculationResultContent)
    FrameLayout flCalculationResultContent;

    public AddProvidentFundLoanCalWrapper(SubBaseActivity context) {
        super(context);
    }

    public AddProvidentFundLoanCalWrapper(SubBaseActivity context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_add_provident_fund_loan_cal;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        // Registered only while attached, so rows that are off screen receive no
        // percentage-selection events.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Built after the views are bound, because bindData and the calculate click both draw
        // results through it.
        holder = new CalculationResultHolder(_activity, flCalculationResultContent);
        etLoanAmount.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String loanAmount = etLoanAmount.getText().toString().trim();
                ViewCalculationBean calculationBean = item.getItemBean().getProvidentFundCalculationBean();
                // Only a real change is stored and marked stale, so the setText calls in bindData,
                // which write back the stored value, leave the calculated flag alone; a missing
                // bean is created first.
                if (calculationBean == null || !loanAmount.equals(calculationBean.getLoanCountWithTenThousand())){
                    if (calculationBean == null){
                        item.getItemBean().setProvidentFundCalculationBean(new ViewCalculationBean());
                    }
                    item.getItemBean().getProvidentFundCalculationBean().setLoanCountWithTenThousand(loanAmount);
                    item.getItemBean().setIsCalculation(false);
                }
            }
        });
        etMortgageYear.addTextChangedListener(new TextWatcherAdapter(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String mortgageYear = etMortgageYear.getText().toString().trim();
                ViewCalculationBean calculationBean = item.getItemBean().getProvidentFundCalculationBean();
                // Same pattern as the loan amount: store the changed years text and mark the
                // result stale.
                if (calculationBean == null || !mortgageYear.equals(calculationBean.getMortgageYears())){
                    if (calculationBean == null){
                        item.getItemBean().setProvidentFundCalculationBean(new ViewCalculationBean());
                    }
                    item.getItemBean().getProvidentFundCalculationBean().setMortgageYears(mortgageYear);
                    item.getItemBean().setIsCalculation(false);
                }
            }
        });
        etTaxRatio.addTextChangedListener(new TextWatcherAdapter(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String taxRatio = etTaxRatio.getText().toString().trim();
                ViewCalculationBean calculationBean = item.getItemBean().getProvidentFundCalculationBean();
                // Same pattern for the rate; the calculate click stores the raw rate text, so
                // rebinding a calculated row finds it equal here and keeps the flag.
                if (calculationBean == null || !taxRatio.equals(calculationBean.getLoanRate())){
                    if (calculationBean == null){
                        item.getItemBean().setProvidentFundCalculationBean(new ViewCalculationBean());
                    }
                    item.getItemBean().getProvidentFundCalculationBean().setLoanRate(taxRatio);
                    item.getItemBean().setIsCalculation(false);
                }
            }
        });
    }

    @Override
    public void bindData(int position) {
        // Rows are reused, so every view is refilled from this item, and the fields are cleared
        // when the item has no calculation bean.
        item = getItem(position);
        //绑定还款方式数据
        ArrayList<Label> repaymemt = item.getItemBean().getRepayment().getData();
        stlRepayment.setData(repaymemt);

        ViewCalculationBean calculationBean = item.getItemBean().getProvidentFundCalculationBean();
        if (calculationBean != null){
            etLoanAmount.setText(calculationBean.getLoanCountWithTenThousand());
            etMortgageYear.setText(calculationBean.getMortgageYears());
            etTaxRatio.setText(calculationBean.getLoanRate());
            // A non-empty interest value is taken as proof that the row was calculated; otherwise
            // the result area is hidden.
            if (!TextUtils.isEmpty(calculationBean.getInterestWithTenThousand())){
                //计算过
                holder.bindData(calculationBean, item.getItemBean().getPayType());
                UIUtils.setVisibility(View.VISIBLE, flCalculationResultContent);
            }else {
                UIUtils.setVisibility(View.GONE, flCalculationResultContent);
            }
        }else {
            etLoanAmount.setText("");
            etMortgageYear.setText("");
            etTaxRatio.setText("");
            UIUtils.setVisibility(View.GONE, flCalculationResultContent);
        }

        //绑定首付百分比和首付值
        if (item.getItemBean().getSelectFirstPayment() != null){
            tvFirstPaymentPercent.setText(item.getItemBean().getSelectFirstPayment().getTypeName());
            // Recomputes the first payment from the contract price on every bind, so it follows
            // the current price.
            calculationFirstPaymentAndSetValue(item.getItemBean().getSelectFirstPayment());
        }else {
            tvFirstPaymentPercent.setText("");
        }

        // With no selection yet, the first repayment option is stored as the default, and
        // setSelectData below shows it.
        if (item.getItemBean().getSelectRepayment() == null){
            //如果选中的项是空，且有数据
            if (repaymemt != null && repaymemt.size() != 0){
                //默认第一个选中
                item.getItemBean().setSelectRepayment(repaymemt.get(0));
            }
        }
        stlRepayment.setSelectData(item.getItemBean().getSelectRepayment(), false);

        // Runs after the percentage step, so it shows the value that step just stored, or "0" when
        // none is stored, with 万元 appended.
        tvFirstPayment.setConcatText(StrOperateUtils.handleEmptyData(item.getItemBean()
                .getFirstPayment(), "0")
                .concat("万元"));

        // Replaced on every bind so the listener writes into the current item; a new choice marks
        // the result stale.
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
     * Applies a chosen percentage label: "30%" becomes "30" for the arithmetic, while the label
     * keeps its sign for display. The amount and the stored percent change only when a contract
     * price exists; otherwise the old first payment stays.
     */
    private void calculationFirstPaymentAndSetValue(Label bean) {
        String percent = StrOperateUtils.handleEmptyData(bean.label, "0");
        if (percent.contains("%")){
            percent = percent.replace("%", "");
        }
        tvFirstPaymentPercent.setText(bean.label);
        item.getItemBean().setSelectFirstPayment(bean);
        //首付款/万元
        if (!TextUtils.isEmpty(item.getItemBean().getContractDealPrice())){
            String firstPayment = calculationFirstPayment(item.getItemBean().getContractDealPrice(), percent);
            tvFirstPayment.setConcatText(firstPayment.concat("万元"));
            item.getItemBean().setFirstPayment(firstPayment);
            item.getItemBean().setFirstPaymentPercent(percent);
        }
    }

    //首付=合同成交价格*首付百分比
    private String calculationFirstPayment(String contractDealPrice, String percent) {
        // Divides the percent by 100 and multiplies the price by it through the Func helpers,
        // returning plain notation; for example, price 200 and percent 30 give 60.
        BigDecimal bigDecimal = Func.calculationMultiply(contractDealPrice, Func.calculationDivide(percent, "100")
                .toPlainString());
        return bigDecimal.toPlainString();
    }

    @OnClick({R.id.tvFirstPaymentPercent, R.id.tvDelete, R.id.tvCalculation, R.id.llFirstPaymentPercent})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llFirstPaymentPercent:
            case R.id.tvFirstPaymentPercent:
                // Percentage labels are cached in the dialog under the key "首付0", and the cache is
                // filled from this row's data only when empty. The title "首付" and this row's
                // position go out with the request and come back in the event that
                // onEventMainThread filters.
                ArrayList<Label> labels = SelectLabelDialog.getInstance(_activity).getLabels("首付0");
                if (labels == null || labels.size() == 0){
                    ArrayList<Label> data = item.getItemBean().getFirstPaymentData().getData();
                    if (data != null && data.size() != 0){
                        SelectLabelDialog.getInstance(_activity).putLabels("首付0", data);
                    }
                }
                //加载首付百分比数据
                SelectLabelDialog.getInstance(_activity)
                        .setCurrentLabelType("首付0", "首付", String.valueOf(position))
                        .show();
                break;
            case R.id.tvCalculation:
                // Checks run in on-screen order and stop at the first failure; for an empty field,
                // the field's hint is shown as the message.
                if (stlRepayment.getSelectData().size() == 0){
                    ToastUtil.showToast("请选择还款方式");
                    break;
                }
                String loanAmount = etLoanAmount.getText().toString().trim();
                if (TextUtils.isEmpty(loanAmount)){
                    ToastUtil.showToast(etLoanAmount.getHint().toString());
                    break;
                }
                String mortgageYear = etMortgageYear.getText().toString().trim();
                if (TextUtils.isEmpty(mortgageYear)){
                    ToastUtil.showToast(etMortgageYear.getHint().toString());
                    break;
                }
                // Years above 99 are refused, and the rate must lie between 0.0001 and 100
                // inclusive.
                if (Func.toDouble(mortgageYear) > 99){
                    ToastUtil.showToast("按揭年限不能大于99年");
                    break;
                }

                String taxRatio = etTaxRatio.getText().toString().trim();
                if (TextUtils.isEmpty(taxRatio)){
                    ToastUtil.showToast(etTaxRatio.getHint().toString());
                    break;
                }
                if (Func.toDouble(taxRatio) > 100){
                    ToastUtil.showToast("贷款利率不能大于100");
                    break;
                }

                if (Func.toDouble(taxRatio) < 0.0001){
                    ToastUtil.showToast("贷款利率不能小于0.0001");
                    break;
                }

                // Only the first selected repayment option is used.
                Label lable = (Label) stlRepayment.getSelectData().get(0);
                if (tenThousand == null){
                    tenThousand = new BigDecimal(10000);
                }
                if (hundred == null){
                    hundred = new BigDecimal(100);
                }

                ViewCalculationBean calculationBean;
                // Equal installments are used when the option's value is "0" or its label is
                // "等额本息"; any other option uses equal principal. Inputs are converted first: a
                // loan of 50 becomes 500000, and a rate of 3.25 becomes 0.032500000 (nine places,
                // half-up).
                if ("0".equals(lable.value) || "等额本息".equals(lable.label)){

                    //等额本息
                    calculationBean = Func.calculationAverageCapitalPlusInterest(
                            new BigDecimal(loanAmount).multiply(tenThousand),
                            new BigDecimal(taxRatio).divide(hundred, 9, BigDecimal.ROUND_HALF_UP),
                            mortgageYear);
                }else {
                    //等额本金
                    calculationBean = Func.calculationAverageCapital(
                            new BigDecimal(loanAmount).multiply(tenThousand),
                            new BigDecimal(taxRatio).divide(hundred, 9, BigDecimal.ROUND_HALF_UP),
                            mortgageYear);
                }
                // Keeps the rate as typed, as a percent, so a rebind shows it unchanged and the
                // rate watcher sees no change.
                calculationBean.setLoanRate(taxRatio);
                holder.bindData(calculationBean, item.getItemBean().getPayType());
                UIUtils.setVisibility(View.VISIBLE, flCalculationResultContent);
                // Stores the result as the row's calculation so bindData can redraw it, then marks
                // the row calculated.
                item.getItemBean().setProvidentFundCalculationBean(calculationBean);
                item.getItemBean().setIsCalculation(true);
                break;
            case R.id.tvDelete:
                // Removes this row and then the entry just before it at position-1; both removals
                // happen before the last entry is checked.
                getData().remove(item);
                getData().remove(position-1);

                //判断，删除后， 判断最后一项是否是添加解決方案，如果不是，添加，如果是，不添加
                //最后一项是视图类型为3的添加按钮
                if (((ViewAddOwnershipPlanItemBean) adapter.getData().get(adapter.getData().size() - 1)).getViewType() != 3){
                    //删除后，判断方案种类是否少于3，如果少于3种，添加则添加一种
                    int titleCount = 0;
                    for (ViewAddOwnershipPlanItemBean titleBean : getData()) {
                        if (titleBean.getViewType() == 3){
                            titleCount++;
                        }
                    }
                    if (titleCount < 3){
                        //添加一种方案类型
                        ViewAddOwnershipPlanItemBean itemBean = ViewAddOwnershipPlanItemBean.create();
                        itemBean.setViewType(3);
                        adapter.getData().add(itemBean);
                    }
                }
                // Full refresh, because entries were removed and one may have been appended.
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        // Acts only on replies titled "首付" whose tag equals this row's position and that carry at
        // least one label; the first label is applied.
        if (event.getTitle().equals("首付") && event.getTag().equals(String.valueOf(position)) && event.getLabels().size() > 0){
            Label bean = event.getLabels().get(0);
            calculationFirstPaymentAndSetValue(bean);
        }
    }
}
