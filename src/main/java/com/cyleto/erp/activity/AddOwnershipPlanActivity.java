/*
 * Builds an editable home-purchase plan form from the plan passed in through the intent, or from
 * blank rows when none is given. It then writes the edited values back into that plan, posts the
 * plan through AddOwnershipPlanSuccessEvent and closes. On layout, five dictionary lists are
 * fetched through a RequestChainUtil chain, and onApiSuccessChain files each one in `map` under
 * its type. The completion listener then hands `map` to the adapter and builds the rows: a header
 * and base-info row, a header and taxes row, then a header and the loan rows. This order matters
 * because convertToLoanInfo reads the dictionaries back from the adapter. Saving runs
 * checkCondition over the rows and, only if it passes, submit maps them back onto the plan.
 */
package com.cyleto.erp.activity;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.RequestChainUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.adapter.AddOwnershipPlanAdapter;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.ShHouseSchemesBean;
import com.cyleto.erp.bean.ViewAddOwnershipPlanItemBean;
import com.cyleto.erp.bean.ViewCalculationBean;
import com.cyleto.erp.bean.ViewOwnershipPlanBaseInfoBean;
import com.cyleto.erp.bean.ViewOwnershipPlanLoanItemBean;
import com.cyleto.erp.bean.ViewOwnershipPlanTaxesInfoBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.AddOwnershipPlanSuccessEvent;
import com.cyleto.erp.event.LogoutEvent;
import com.cyleto.erp.holder.BaseCycleHolder;
import com.cyleto.erp.view.TitleView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddOwnershipPlanActivity extends SubBaseActivity implements BaseCycleHolder.RequestServiceListener, RequestChainUtil.ApiChainCallBack {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Holds the row list that checkCondition and submit walk, plus the dictionary map set as its
     * other data.
     */
    private AddOwnershipPlanAdapter adapter;
    private BusinessDao dao;
    /**
     * Dictionary responses, keyed by the type of the first label in each response; filled during
     * the chain and read by convertToLoanInfo through the adapter.
     */
    private ArrayMap<String, DictTypeBean> map = new ArrayMap<>();
    /**
     * The plan being edited; null when the intent carries no extra, in which case the converters
     * build empty rows and submit creates a fresh plan.
     */
    private ShHouseSchemesBean schemesBean;

    private RequestChainUtil chainUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets the @Subscribe method below receive events; it is paired with the
        // unregister in onDestroy.
        EventBusUtil.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutEvent e) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here keeps the event bus from holding on to this activity after it is
        // destroyed.
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // The plan arrives as a Serializable under this key; a missing extra leaves the field null
        // rather than failing.
        schemesBean = (ShHouseSchemesBean) getIntent().getSerializableExtra("serializableExtra");
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_add_ownership_plan;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("添加置业计划书", true, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        adapter = new AddOwnershipPlanAdapter(_activity);
        recyclerView.setAdapter(adapter);
        // Five dictionary requests go to the same URL with different types. The two down-payment
        // types differ only by a trailing underscore: pay types 1 and 3 later read
        // "house_schemes_down_pay", and pay type 2 reads "house_schemes_down_pay_".
        chainUtil = new RequestChainUtil(_activity)
                .put(new RequestChainUtil.RequestChainBean()
                        .setUrl("/m/common/dict/getDictList").putGetMap("type", "house_schemes_down_pay_"))
                .put(new RequestChainUtil.RequestChainBean()
                        .setUrl("/m/common/dict/getDictList").putGetMap("type", "house_schemes_down_pay"))
                .put(new RequestChainUtil.RequestChainBean()
                        .setUrl("/m/common/dict/getDictList").putGetMap("type", "house_schemes_refund_type"))
                .put(new RequestChainUtil.RequestChainBean()
                        .setUrl("/m/common/dict/getDictList").putGetMap("type", "house_schemes_deed"))
                .put(new RequestChainUtil.RequestChainBean()
                        .setUrl("/m/common/dict/getDictList").putGetMap("type", "house_schemes_pay_type"));
        // Each dictionary response comes back through onApiSuccessChain, which stores it in `map`
        // before the completion listener runs.
        chainUtil.setApiChainCallBack(this);
        chainUtil.setListener(new RequestChainUtil.OnRequestCompleteListener() {
            @Override
            public void onRequestComplete(String tag) {
                // The map must reach the adapter before convertToLoanInfo runs, because that
                // method looks the dictionaries up through adapter.getOtherData().
                adapter.setOtherData(map);

                // Row view types used across this class: 0 is a section title, 1 is base info, 2
                // is taxes, 3 is a loan row that may carry a pay type, and 4 and up is a loan
                // detail row whose type equals pay type + 4.
                ViewAddOwnershipPlanItemBean itemBean = ViewAddOwnershipPlanItemBean.create();
                itemBean.setViewType(0);
                itemBean.setTitle("基本信息");
                adapter.getData().add(itemBean);
                adapter.getData().add(convertToBaseInfo(schemesBean));

                itemBean = ViewAddOwnershipPlanItemBean.create();
                itemBean.setViewType(0);
                itemBean.setTitle("税费信息");
                adapter.getData().add(itemBean);
                adapter.getData().add(convertToTaxesInfo(schemesBean));

                itemBean = ViewAddOwnershipPlanItemBean.create();
                itemBean.setViewType(0);
                itemBean.setTitle("贷款信息");
                adapter.getData().add(itemBean);
                // Loan rows can be several: one type-3 row per saved repayment item, plus its
                // detail row, plus possibly a trailing type-3 row.
                adapter.getData().addAll(convertToLoanInfo(schemesBean));

                // A single full refresh after all rows are appended, since the list was changed
                // directly through getData().
                adapter.notifyDataSetChanged();
            }
        });
        chainUtil.start();
    }

    @Override
    @OnClick({R.id.tvSave})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSave:
                // Submission only happens once every row passes validation; otherwise
                // checkCondition has already shown a toast.
                if (checkCondition()) {
                    submit();
                }
                break;
        }
    }

    /**
     * Walks the rows in display order and stops at the first problem, so only one toast appears
     * per tap. Base info needs six fields, but not the address. Tax percentages are checked only
     * when filled, and a value of exactly 100 passes: "100" is accepted, "100.5" is rejected. A
     * loan detail row with pay type 0 needs a first payment. Pay types 1 to 3 need a chosen
     * down-payment option, a chosen repayment option and a completed calculation. Any other pay
     * type is not checked.
     */
    private boolean checkCondition() {
        for (ViewAddOwnershipPlanItemBean itemBean : adapter.getData()) {
            if (itemBean.getViewType() == 1) {
                ViewOwnershipPlanBaseInfoBean bean = itemBean.getBaseInfoBean();
                if(TextUtils.isEmpty(bean.getChangeFromUser())){
                    ToastUtil.showToast("请输入转让方");
                    return false;
                }
                if(TextUtils.isEmpty(bean.getLandArea())){
                    ToastUtil.showToast("请输入土地面积");
                    return false;
                }
                if(TextUtils.isEmpty(bean.getHousesArea())){
                    ToastUtil.showToast("请输入房屋面积");
                    return false;
                }
                if(TextUtils.isEmpty(bean.getNetPrice())){
                    ToastUtil.showToast("请输入网签价格");
                    return false;
                }
                if(TextUtils.isEmpty(bean.getTaxCalculationPrice())){
                    ToastUtil.showToast("请输入计税价格");
                    return false;
                }
                if(TextUtils.isEmpty(bean.getContractDealPrice())){
                    ToastUtil.showToast("请输入合同成交价格");
                    return false;
                }
            } else if (itemBean.getViewType() == 2) {
                ViewOwnershipPlanTaxesInfoBean bean = itemBean.getTaxesInfoBean();
                if (!TextUtils.isEmpty(bean.getTradeTaxesPercent()) && Func.toDouble(bean.getTradeTaxesPercent()) > 100) {
                    ToastUtil.showToast("增值税的百分数要小于100");
                    return false;
                }
                if (!TextUtils.isEmpty(bean.getUserIncomeTaxesPercent()) && Func.toDouble(bean.getUserIncomeTaxesPercent()) > 100) {
                    ToastUtil.showToast("个人所得税的百分数要小于100");
                    return false;
                }
                if (!TextUtils.isEmpty(bean.getEvaluationPercent()) && Func.toDouble(bean.getEvaluationPercent()) > 100) {
                    ToastUtil.showToast("评估费的百分数要小于100");
                    return false;
                }
            } else if (itemBean.getViewType() >= 4) {
                ViewOwnershipPlanLoanItemBean bean = itemBean.getItemBean();
                if (bean.getPayType() == 0) {
                    if(TextUtils.isEmpty(bean.getFirstPayment())){
                        ToastUtil.showToast("请输入一次性付款的首付");
                        return false;
                    }
                } else if (bean.getPayType() == 1 || bean.getPayType() == 2 || bean.getPayType() == 3) {
                    // The loan name only feeds the toast text: pay type 1 is the provident fund
                    // loan, 2 the commercial loan, and 3 the combined loan.
                    String loanType = bean.getPayType() == 1 ? "公积金贷款" : (bean.getPayType() == 2 ? "商业贷贷款" : "组合贷贷款");
                    if(bean.getSelectFirstPayment() == null){
                        ToastUtil.showToast("请选择".concat(loanType).concat("的首付"));
                        return false;
                    }
                    if(bean.getSelectRepayment() == null){
                        ToastUtil.showToast("请选择".concat(loanType).concat("的还款方式"));
                        return false;
                    }
                    // The calculation flag is set when loan rows are rebuilt from a saved plan, so
                    // reopened plans pass this check without recalculating.
                    if(!bean.isCalculation()){
                        ToastUtil.showToast("请点击计算".concat(loanType));
                        return false;
                    }
                }
            }
        }
        return true;
    }

    private void submit() {
        // With no plan passed in, a new one is created so the copy below always has a target.
        if (schemesBean == null) {
            schemesBean = ShHouseSchemesBean.create();
        }
        // the loan items are rebuilt from the list below, set on the plan so one passed in without a list keeps them
        if (schemesBean.getListRefund() != null) {
            // Clearing first means the loan items added below replace the old ones instead of
            // being appended to them.
            schemesBean.getListRefund().clear();
        }
        schemesBean.setListRefund(schemesBean.getListRefund());
        for (ViewAddOwnershipPlanItemBean itemBean : adapter.getData()) {
            if (itemBean.getViewType() == 1) {
                ViewOwnershipPlanBaseInfoBean bean = itemBean.getBaseInfoBean();
                // The address is copied along with the six validated fields even though it may be
                // empty.
                schemesBean.setHouseAddress(bean.getRealEstateAddress());
                schemesBean.setTransferor(bean.getChangeFromUser());
                schemesBean.setLandArea(bean.getLandArea());
                schemesBean.setHouseArea(bean.getHousesArea());
                schemesBean.setNetSignPrice(bean.getNetPrice());
                schemesBean.setTaxPrice(bean.getTaxCalculationPrice());
                schemesBean.setContractDealPrice(bean.getContractDealPrice());
            } else if (itemBean.getViewType() == 2) {
                ViewOwnershipPlanTaxesInfoBean bean = itemBean.getTaxesInfoBean();
                // Empty percentages fall back to fixed defaults stored as typed: "5.6" for this
                // tax, "2" for personal income tax and "0.2" for assessment.
                schemesBean.setBusinessRate(StrOperateUtils.handleEmptyData(bean.getTradeTaxesPercent(), "5.6"));
                schemesBean.setBusinessRatePrice(bean.getTradeTaxes());
                schemesBean.setPersonalRate(StrOperateUtils.handleEmptyData(bean.getUserIncomeTaxesPercent(), "2"));
                schemesBean.setPersonalRatePrice(bean.getUserIncomeTaxes());
                // The deed rate is stored as a fraction, not a percent. For example, an empty
                // field falls back to 3, and 3 / 100 becomes "0.03" once trailing zeros are
                // stripped. convertToTaxesInfo multiplies by 100 to reverse this.
                schemesBean.setDeedRate(Func.calculationDivide(StrOperateUtils.handleEmptyData(bean.getDeedTaxPercent(), "3"), "100", 6).stripTrailingZeros().toPlainString());
                schemesBean.setDeedPrice(bean.getDeedTax());
                schemesBean.setPropertyRightCardPrice(bean.getBookPrice());
                schemesBean.setAssessmentRate(StrOperateUtils.handleEmptyData(bean.getEvaluationPercent(), "0.2"));
                schemesBean.setAssessmentPrice(bean.getEvaluation());
                schemesBean.setCombinedPrice(bean.getCount());
            } else if (itemBean.getViewType() >= 4) {
                // Each loan detail row becomes one repayment item; title rows and type-3 rows add
                // nothing.
                ShHouseSchemesBean.ShHouseItemRefundBean bean = new ShHouseSchemesBean.ShHouseItemRefundBean();
                ViewOwnershipPlanLoanItemBean schemesItemBean = itemBean.getItemBean();
                bean.setPayType(String.valueOf(schemesItemBean.getPayType()));
                if (schemesItemBean.getPayType() == 0) {
                    bean.setDownPayment(schemesItemBean.getFirstPayment());
                    bean.setFinalPayment(schemesItemBean.getBalance());
                } else {
                    // Null selections fall back to "0" and an empty label, although checkCondition
                    // already requires both for these pay types.
                    bean.setDownRate(schemesItemBean.getSelectFirstPayment() == null ? "0" : schemesItemBean.getSelectFirstPayment().value);
                    bean.setDownRateLabel(schemesItemBean.getSelectFirstPayment() == null ? "" : schemesItemBean.getSelectFirstPayment().label);
                    bean.setDownPrice(schemesItemBean.getFirstPayment());
                    bean.setRefundType(schemesItemBean.getSelectRepayment() == null ? "0" : schemesItemBean.getSelectRepayment().value);
                    ViewCalculationBean calculationBean;
                    // A single loan takes every figure from that loan's own calculation bean. Loan
                    // amount and total amount both get the same loan count.
                    if (schemesItemBean.getPayType() == 1 || schemesItemBean.getPayType() == 2) {
                        if (schemesItemBean.getPayType() == 1) {
                            calculationBean = schemesItemBean.getProvidentFundCalculationBean();
                        } else {
                            calculationBean = schemesItemBean.getBusinessCalculationBean();
                        }
                        bean.setLoansMoney(calculationBean.getLoanCountWithTenThousand());
                        bean.setMortgageTerm(calculationBean.getMortgageYears());
                        bean.setOneInterestRate(calculationBean.getLoanRate());
                        bean.setInteres(calculationBean.getInterestWithTenThousand());
                        bean.setAllMoney(calculationBean.getLoanCountWithTenThousand());
                        // The monthly payment uses the per-month repayment, or the average monthly
                        // repayment when the first is empty.
                        bean.setMonthBot(StrOperateUtils.handleEmptyData(calculationBean.getRepayForMon(), calculationBean.getAverageMonthlyRepayment()));
                    } else { // 组合贷款
                        ViewCalculationBean providentFundCalculationBean = schemesItemBean.getProvidentFundCalculationBean();
                        ViewCalculationBean businessCalculationBean = schemesItemBean.getBusinessCalculationBean();
                        ViewCalculationBean combinationCalculationBean = schemesItemBean.getCombinationCalculationBean();
                        // In a combined loan the provident fund figures fill the main loan fields,
                        // and the commercial figures fill the combination fields. Interest, total
                        // and monthly payment come from the combined calculation.
                        bean.setLoansMoney(providentFundCalculationBean.getLoanCountWithTenThousand());
                        bean.setMortgageTerm(providentFundCalculationBean.getMortgageYears());
                        bean.setOneInterestRate(providentFundCalculationBean.getLoanRate());
                        bean.setCombinationLoansMoney(businessCalculationBean.getLoanCountWithTenThousand());
                        bean.setCombinationMortgageTerm(businessCalculationBean.getMortgageYears());
                        bean.setCombinationInterestRate(businessCalculationBean.getLoanRate());
                        bean.setInteres(combinationCalculationBean.getInterestWithTenThousand());
                        bean.setAllMoney(combinationCalculationBean.getLoanCountWithTenThousand());

                        bean.setMonthBot(StrOperateUtils.handleEmptyData(combinationCalculationBean.getRepayForMon(), combinationCalculationBean.getAverageMonthlyRepayment()));
                    }
                }
                schemesBean.getListRefund().add(bean);
            }
        }
        // The edited plan goes out only through this event; no request is made here, and finish
        // closes the screen right after the toast.
        AddOwnershipPlanSuccessEvent.getInstance().send(schemesBean);
        ToastUtil.showToast("提交成功");
        finish();
    }

    @Override
    public void onSubmitData2ServiceSuccess(BaseCycleHolder holder) {

    }

    @Override
    public void onRequestDataForServiceSuccess(BaseCycleHolder holder) {

    }

    @Override
    public void onApiStartChain(String url, RequestChainUtil.RequestChainBean requestChainBean) {

    }

    @Override
    public boolean onApiSuccessChain(String url, String data, RequestChainUtil.RequestChainBean requestChainBean) {
        // Only dictionary responses are handled. A parsed response with at least one label is
        // stored and returns true; anything else returns false.
        if ("/m/common/dict/getDictList".equals(url)) {
            DictTypeBean bean = GsonUtil.toBean(data, DictTypeBean.class);
            if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                // The dictionary type is read from the first label, so the same key is used for
                // storing and for the lookups in convertToLoanInfo.
                if ("house_schemes_refund_type".equals(bean.getData().get(0).type)) {
                    // only repayment types "0" and "1" are offered
                    for (Iterator<Label> iterator = bean.getData().iterator(); iterator.hasNext(); ) {
                        Label label = iterator.next();
                        if (!"0".equals(label.value) && !"1".equals(label.value)) {
                            iterator.remove();
                        }
                    }
                }
                // Because the map is keyed by type, a second response of the same type replaces
                // the first.
                map.put(bean.getData().get(0).type, bean);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onApiFailureChain(String url, String errorCode, String errorTip, Exception e, RequestChainUtil.RequestChainBean requestChainBean) {
        return true;
    }

    /**
     * Always returns a single type-1 row; when no plan was passed in, its bean stays empty.
     */
    private ViewAddOwnershipPlanItemBean convertToBaseInfo(ShHouseSchemesBean schemesBean) {
        ViewAddOwnershipPlanItemBean itemBean = ViewAddOwnershipPlanItemBean.create();
        itemBean.setViewType(1);
        ViewOwnershipPlanBaseInfoBean infoBean = ViewOwnershipPlanBaseInfoBean.create();
        itemBean.setBaseInfoBean(infoBean);
        if (schemesBean != null) {
            infoBean.setRealEstateAddress(schemesBean.getHouseAddress());
            infoBean.setChangeFromUser(schemesBean.getTransferor());
            infoBean.setLandArea(schemesBean.getLandArea());
            infoBean.setHousesArea(schemesBean.getHouseArea());
            infoBean.setNetPrice(schemesBean.getNetSignPrice());
            infoBean.setTaxCalculationPrice(schemesBean.getTaxPrice());
            infoBean.setContractDealPrice(schemesBean.getContractDealPrice());
        }
        return itemBean;
    }

    /**
     * Always returns a single type-2 row, filled from the plan when one exists.
     */
    private ViewAddOwnershipPlanItemBean convertToTaxesInfo(ShHouseSchemesBean schemesBean) {
        ViewAddOwnershipPlanItemBean itemBean = ViewAddOwnershipPlanItemBean.create();
        itemBean.setViewType(2);
        ViewOwnershipPlanTaxesInfoBean taxesInfoBean = ViewOwnershipPlanTaxesInfoBean.create();
        itemBean.setTaxesInfoBean(taxesInfoBean);
        if (schemesBean != null) {
            taxesInfoBean.setTradeTaxesPercent(schemesBean.getBusinessRate());
            taxesInfoBean.setTradeTaxes(schemesBean.getBusinessRatePrice());
            taxesInfoBean.setUserIncomeTaxesPercent(schemesBean.getPersonalRate());
            taxesInfoBean.setUserIncomeTaxes(schemesBean.getPersonalRatePrice());
            // The stored deed fraction is shown as a percent, so "0.03" is displayed as "3".
            taxesInfoBean.setDeedTaxPercent(Func.calculationMultiply(schemesBean.getDeedRate(), "100").stripTrailingZeros().toPlainString());
            taxesInfoBean.setDeedTax(schemesBean.getDeedPrice());
            taxesInfoBean.setBookPrice(schemesBean.getPropertyRightCardPrice());
            taxesInfoBean.setEvaluationPercent(schemesBean.getAssessmentRate());
            taxesInfoBean.setEvaluation(schemesBean.getAssessmentPrice());
            taxesInfoBean.setCount(schemesBean.getCombinedPrice());
        }
        return itemBean;
    }

    /**
     * For each saved repayment item this emits a type-3 row carrying the item's pay type, followed
     * by a detail row. The detail row is added only when the pay type string is "0" through "3",
     * so any other value leaves a lone type-3 row. Restored calculation beans get "0" for empty
     * fields, and the row is marked as calculated.
     */
    private List<ViewAddOwnershipPlanItemBean> convertToLoanInfo(ShHouseSchemesBean schemesBean) {
        List<ViewAddOwnershipPlanItemBean> itemBeans = new ArrayList<>();
        if (schemesBean != null && schemesBean.getListRefund() != null) {
            for (int i = 0; i < schemesBean.getListRefund().size(); i++) {
                ViewAddOwnershipPlanItemBean itemBean = ViewAddOwnershipPlanItemBean.create();
                itemBean.setViewType(3);
                itemBeans.add(itemBean);
                ShHouseSchemesBean.ShHouseItemRefundBean refundBean = schemesBean.getListRefund().get(i);
                itemBean.setPayType(refundBean.getPayType());
                itemBean = ViewAddOwnershipPlanItemBean.create();
                // The detail view type comes from the pay type. For example, a combined loan "3"
                // gives view type 7, which checkCondition and submit treat as a loan row because
                // it is 4 or above.
                itemBean.setViewType(Func.toInt(refundBean.getPayType()) + 4);
                ViewOwnershipPlanLoanItemBean planLoanItemBean = ViewOwnershipPlanLoanItemBean.create();
                itemBean.setItemBean(planLoanItemBean);
                planLoanItemBean.setPayType(Func.toInt(refundBean.getPayType()));
                if ("0".equals(refundBean.getPayType())) {
                    planLoanItemBean.setFirstPayment(refundBean.getDownPayment());
                    planLoanItemBean.setBalance(refundBean.getFinalPayment());
                    // One-time payment rows also get the plan's contract price alongside the saved
                    // down and final payments.
                    planLoanItemBean.setContractDealPrice(schemesBean.getContractDealPrice());
                    itemBeans.add(itemBean);
                } else if ("1".equals(refundBean.getPayType()) || "2".equals(refundBean.getPayType())) {
                    Label label = new Label();
                    // Saved choices are rebuilt as Labels so the checks in checkCondition see a
                    // selection. The down-payment choice keeps its text; the repayment choice
                    // keeps only its value.
                    label.value = StrOperateUtils.handleEmptyData(refundBean.getDownRate(), "0");
                    label.label = StrOperateUtils.handleEmptyData(refundBean.getDownRateLabel(), "");
                    planLoanItemBean.setSelectFirstPayment(label);
                    planLoanItemBean.setFirstPayment(refundBean.getDownPrice());
                    label = new Label();
                    label.value = StrOperateUtils.handleEmptyData(refundBean.getRefundType(), "0");
                    planLoanItemBean.setSelectRepayment(label);
                    ViewCalculationBean calculationBean = ViewCalculationBean.create();
                    if ("1".equals(refundBean.getPayType())) {
                        planLoanItemBean.setProvidentFundCalculationBean(calculationBean);
                    } else {
                        planLoanItemBean.setBusinessCalculationBean(calculationBean);
                    }
                    // The loan count uses the saved loan amount, then the saved total, then "0".
                    // This mirrors submit writing the same value into both fields.
                    calculationBean.setLoanCountWithTenThousand(StrOperateUtils.handleEmptyData(StrOperateUtils.handleEmptyData(refundBean.getLoansMoney(), refundBean.getAllMoney()), "0"));
                    calculationBean.setMortgageYears(StrOperateUtils.handleEmptyData(refundBean.getMortgageTerm(), "0"));
                    calculationBean.setLoanRate(StrOperateUtils.handleEmptyData(refundBean.getOneInterestRate(), "0"));
                    calculationBean.setInterestWithTenThousand(StrOperateUtils.handleEmptyData(refundBean.getInteres(), "0"));
                    calculationBean.setRepayForMon(StrOperateUtils.handleEmptyData(refundBean.getMonthBot(), "0"));
                    planLoanItemBean.setIsCalculation(true);

                    if ("1".equals(refundBean.getPayType())) {
                        // Options come from the dictionaries stored during the chain: pay type 1
                        // uses the down-payment list without the underscore, pay type 2 uses the
                        // one with it, and both share the repayment list, which was already
                        // narrowed in onApiSuccessChain.
                        planLoanItemBean.setFirstPaymentData((DictTypeBean) ((ArrayMap) adapter.getOtherData()).get("house_schemes_down_pay"));
                        planLoanItemBean.setRepayment((DictTypeBean) ((ArrayMap) adapter.getOtherData()).get("house_schemes_refund_type"));
                    } else {
                        planLoanItemBean.setFirstPaymentData((DictTypeBean) ((ArrayMap) adapter.getOtherData()).get("house_schemes_down_pay_"));
                        planLoanItemBean.setRepayment((DictTypeBean) ((ArrayMap) adapter.getOtherData()).get("house_schemes_refund_type"));
                    }
                    itemBeans.add(itemBean);
                } else if ("3".equals(refundBean.getPayType())) {
                    Label label = new Label();
                    label.value = StrOperateUtils.handleEmptyData(refundBean.getDownRate(), "0");
                    label.label = StrOperateUtils.handleEmptyData(refundBean.getDownRateLabel(), "");
                    planLoanItemBean.setSelectFirstPayment(label);
                    planLoanItemBean.setFirstPayment(refundBean.getDownPrice());
                    label = new Label();
                    label.value = StrOperateUtils.handleEmptyData(refundBean.getRefundType(), "0");
                    planLoanItemBean.setSelectRepayment(label);
                    ViewCalculationBean providentFundCalculationBean = ViewCalculationBean.create();
                    ViewCalculationBean businessCalculationBean = ViewCalculationBean.create();
                    ViewCalculationBean combinationCalculationBean = ViewCalculationBean.create();
                    planLoanItemBean.setProvidentFundCalculationBean(providentFundCalculationBean);
                    planLoanItemBean.setBusinessCalculationBean(businessCalculationBean);
                    planLoanItemBean.setCombinationCalculationBean(combinationCalculationBean);

                    // The provident fund part is restored from the main loan fields and the
                    // commercial part from the combination fields, reversing the combined-loan
                    // branch in submit.
                    providentFundCalculationBean.setLoanCountWithTenThousand(StrOperateUtils.handleEmptyData(refundBean.getLoansMoney(), "0"));
                    providentFundCalculationBean.setMortgageYears(StrOperateUtils.handleEmptyData(refundBean.getMortgageTerm(), "0"));
                    providentFundCalculationBean.setLoanRate(StrOperateUtils.handleEmptyData(refundBean.getOneInterestRate(), "0"));
                    businessCalculationBean.setLoanCountWithTenThousand(StrOperateUtils.handleEmptyData(refundBean.getCombinationLoansMoney(), "0"));
                    businessCalculationBean.setMortgageYears(StrOperateUtils.handleEmptyData(refundBean.getCombinationMortgageTerm(), "0"));
                    businessCalculationBean.setLoanRate(StrOperateUtils.handleEmptyData(refundBean.getCombinationInterestRate(), "0"));
                    combinationCalculationBean.setInterestWithTenThousand(StrOperateUtils.handleEmptyData(refundBean.getInteres(), "0"));
                    // The combined total uses the saved total, or else the sum of both loan
                    // amounts. For example, 50 commercial plus 30 provident gives "80".
                    combinationCalculationBean.setLoanCountWithTenThousand(StrOperateUtils.handleEmptyData(refundBean.getAllMoney(), Func.calculationAdd(refundBean.getCombinationLoansMoney(), refundBean.getLoansMoney()).toPlainString()));
                    combinationCalculationBean.setRepayForMon(StrOperateUtils.handleEmptyData(refundBean.getMonthBot(), "0"));
                    // The combined bean also keeps both loan rates, alongside the per-loan beans.
                    combinationCalculationBean.setProvidentFundLoanRate(StrOperateUtils.handleEmptyData(refundBean.getOneInterestRate(), "0"));
                    combinationCalculationBean.setBusinessLoanRate(StrOperateUtils.handleEmptyData(refundBean.getCombinationInterestRate(), "0"));
                    planLoanItemBean.setIsCalculation(true);

                    planLoanItemBean.setFirstPaymentData((DictTypeBean) ((ArrayMap) adapter.getOtherData()).get("house_schemes_down_pay"));
                    planLoanItemBean.setRepayment((DictTypeBean) ((ArrayMap) adapter.getOtherData()).get("house_schemes_refund_type"));
                    itemBeans.add(itemBean);
                }
            }
            // With 0, 1 or 2 saved items an extra empty type-3 row is appended at the end; with 3
            // or more, none is.
            if (schemesBean.getListRefund().size() <= 2) {
                ViewAddOwnershipPlanItemBean itemBean = ViewAddOwnershipPlanItemBean.create();
                itemBean.setViewType(3);
                itemBeans.add(itemBean);
            }
        } else {
            // With no plan, or a plan without a repayment list, the loan section is just one empty
            // type-3 row.
            ViewAddOwnershipPlanItemBean itemBean = ViewAddOwnershipPlanItemBean.create();
            itemBean.setViewType(3);
            itemBeans.add(itemBean);
        }
        return itemBeans;
    }
}
