/*
 * Builds the loan-information section of an ownership plan form: a list of payment-method rows
 * behind a header whose type picker adds rows. Picking a type creates a row bean, fills it with
 * dictionary entries from initData and appends it, up to three rows. setInitData must supply the
 * dictionaries after onLayoutAfter has created the header. While attached to a window the holder
 * listens for refresh events on the event bus; checkCondition validates the rows, while
 * getHolderData and setReView read and replace them.
 */
package com.cyleto.erp.adapter;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.HeaderAndFooterWrapper;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.ViewOwnershipPlanLoanItemBean;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.holder.AddOwnershipPlanLoanInfoHeaderHolder;
import com.cyleto.erp.holder.BaseCycleHolder;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.wrapper.AddBusinessLoanCalWrapper;
import com.cyleto.erp.wrapper.AddCombinationLoanCalWrapper;
import com.cyleto.erp.wrapper.AddOneTimePayAllWrapper;
import com.cyleto.erp.wrapper.AddProvidentFundLoanCalWrapper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 产权方案贷款信息
 */

public class OwnershipPlanLoanInfoHolder extends BaseCycleHolder {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private SimpleBaseRecyclerAdapter adapter;
    private HeaderAndFooterWrapper<Object> wrapper;
    private AddOwnershipPlanLoanInfoHeaderHolder holder;
    /**
     * Dictionaries keyed by code, given by setInitData; the selection listener looks up
     * first-payment and repayment entries here, so this must be set before the first selection.
     */
    private ArrayMap<String, DictTypeBean> initData;
    /**
     * Copied into each new row bean when a payment type is picked.
     */
    private String contractDealPrice;

    public OwnershipPlanLoanInfoHolder(Context context) {
        super(context);
    }

    public OwnershipPlanLoanInfoHolder(Context context, ViewGroup __parent) {
        super(context, __parent);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        // Registering here and unregistering on detach means refresh events reach this holder only
        // while its view is attached to a window.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_ownership_plan_loan_info;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        // The view types 0 to 3 are passed alongside the four row wrapper classes, in the same
        // order as the payType codes 0 to 3 that checkCondition uses.
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, new int[]{0, 1, 2, 3}, AddOneTimePayAllWrapper.class, AddProvidentFundLoanCalWrapper.class, AddBusinessLoanCalWrapper.class, AddCombinationLoanCalWrapper.class);
        // The adapter is wrapped so that the header holder's root sits above the rows; the
        // RecyclerView is given the wrapper, so the wrapper must be notified after the data
        // changes.
        wrapper = new HeaderAndFooterWrapper<>(adapter);
        holder = new AddOwnershipPlanLoanInfoHeaderHolder(_activity);
        wrapper.addHeaderView(holder.getRoot());
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setAdapter(wrapper);
        holder.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener() {
            @Override
            public void onSingleSelect(SelectTypeBean selectBean) {
                super.onSingleSelect(selectBean);
                // Rows are capped at three; a fourth pick only shows a toast and adds nothing.
                if (adapter.getData().size() >= 3) {
                    ToastUtil.showToast("最多添加三种付款方式！");
                } else {
                    ViewOwnershipPlanLoanItemBean bean = ViewOwnershipPlanLoanItemBean.create();
                    Label lable=(Label) selectBean;
                    // The picked item is expected to be a Label, and its value string is turned
                    // into the numeric payType through Func.toInt.
                    bean.setPayType(Func.toInt(lable.value));
                    bean.setContractDealPrice(contractDealPrice);
                    //注意首付的多种显示
                    if ("1".equals(lable.value) || "公积金贷款".equals(lable.label) || "3".equals(lable.value) || "组合贷款".equals(lable.label)) {
                        bean.setFirstPaymentData(initData.get("house_schemes_down_pay"));
                        bean.setRepayment(initData.get("house_schemes_refund_type"));
                    } else if ("2".equals(lable.value) || "商业贷款".equals(lable.label)) {
                        bean.setFirstPaymentData(initData.get("house_schemes_down_pay_"));
                        bean.setRepayment(initData.get("house_schemes_refund_type"));
                    }
                    adapter.getData().add(bean);
                    adapter.notifyDataSetChanged();
                    wrapper.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public List<ViewOwnershipPlanLoanItemBean> getHolderData() {
        return adapter.getData();
    }

    /**
     * Requires at least one row, then checks rows in order and stops at the first failure. Type 0
     * needs non-empty first payment text; types 1 to 3 need a chosen first payment, a chosen
     * repayment and a finished calculation, in that order; rows of any other type pass. For
     * example, a type 3 row with a first payment chosen but no repayment shows "请选择组合贷贷款的还款方式" and
     * returns false.
     */
    @Override
    public boolean checkCondition() {
        // 1.必传字段不能为空（文字不能为空，选择的下拉框不能没选择）
        if (adapter.getData().size() == 0) {
            ToastUtil.showToast("最少添加一种付款方式！");
            return false;
        }
        //2.下拉框
        for (Object bean : adapter.getData()) {
            ViewOwnershipPlanLoanItemBean itemBean = (ViewOwnershipPlanLoanItemBean) bean;
            if (itemBean.getPayType() == 0) {
                //一次性付款
                String firstPayment = itemBean.getFirstPayment();
                if (TextUtils.isEmpty(firstPayment)) {
                    ToastUtil.showToast("请输入一次性付款的首付");
                    return false;
                }
            } else if (itemBean.getPayType() == 1 || itemBean.getPayType() == 2 || itemBean.getPayType() == 3) {
                String typeDesc;
                if (itemBean.getPayType() == 1) {
                    typeDesc = "公积金贷款";
                } else if (itemBean.getPayType() == 2) {
                    typeDesc = "商业贷贷款";
                } else {
                    typeDesc = "组合贷贷款";
                }
                if (itemBean.getSelectFirstPayment() == null) {
                    ToastUtil.showToast("请选择".concat(typeDesc).concat("的首付"));
                    return false;
                }
                if (itemBean.getSelectRepayment() == null) {
                    ToastUtil.showToast("请选择".concat(typeDesc).concat("的还款方式"));
                    return false;
                }
                if (!itemBean.isCalculation()) {
                    ToastUtil.showToast("请点击计算".concat(typeDesc));
                    return false;
                }
            }
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        // Any RefreshAdapterEvent redraws the whole list, header included, on the main thread.
        wrapper.notifyDataSetChanged();
    }

    public void renderUIForPreHolder() {
    }

    /**
     * Keeps the whole map, then removes from the pay-type dictionary's label list every label
     * whose value is not "0" to "3" before handing it to the header, so only those types can be
     * picked; labels valued 0, 1 and 4 leave 0 and 1. The map must contain house_schemes_pay_type,
     * and holder exists only after onLayoutAfter.
     */
    public void setInitData(ArrayMap<String, DictTypeBean> initData) {
        this.initData = initData;
        //去掉这里不要的付款方式code
        DictTypeBean typeBean = initData.get("house_schemes_pay_type");
        Iterator<Label> iterator = typeBean.getData().iterator();
        List<String> list = Arrays.asList("0", "1", "2", "3");
        while (iterator.hasNext()) {
            Label next = iterator.next();
            if (!list.contains(next.value)) {
                iterator.remove();
            }
        }
        holder.setInitData(typeBean);
    }

    @Override
    public void setReView(Object holderData) {
        super.setReView(holderData);
        // Expects the list form that getHolderData returns; after the adapter takes it, the
        // wrapper is notified so the header and rows are redrawn.
        List<ViewOwnershipPlanLoanItemBean> beans = (List<ViewOwnershipPlanLoanItemBean>) holderData;
        adapter.setDataAndRefresh(beans);
        wrapper.notifyDataSetChanged();
    }

}
