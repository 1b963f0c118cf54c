/*
 * Binds the statistics header holder's views from an inflated layout. The constructor looks up
 * eight views by id, casts each into the target's field, and routes clicks on the sale count,
 * receive-money and first condition views to the target's single onClick method. unbind reverses
 * this by nulling those fields and removing the three click listeners, and may run only once per
 * binding.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;

public class SaleDataStatisticsListHeaderHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private SaleDataStatisticsListHeaderHolder target;

    /**
     * The three clickable views are kept here so unbind can detach their listeners after the
     * target's own fields have been nulled.
     */
    private View tvSaleCountView;
    private View tvShoutReceiveMoneyView;
    private View tvCondition1View;

    /**
     * Must run on the UI thread. Each required-view lookup throws an exception naming the field
     * when its id is missing from source, so the layout must contain all eight ids.
     */
    @UiThread
    public SaleDataStatisticsListHeaderHolder_ViewBinding(final SaleDataStatisticsListHeaderHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tvSaleCount, "field 'tvSaleCount' and method 'onClick'");
        target.tvSaleCount = Utils.castView(view, R.id.tvSaleCount, "field 'tvSaleCount'", CustomTextView.class);
        tvSaleCountView = view;
        // The debouncing listener drops a click that arrives before an earlier one has been
        // handled. It passes the clicked view on so onClick can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvShoutReceiveMoney, "field 'tvShoutReceiveMoney' and method 'onClick'");
        target.tvShoutReceiveMoney = Utils.castView(view, R.id.tvShoutReceiveMoney, "field 'tvShoutReceiveMoney'", CustomTextView.class);
        tvShoutReceiveMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These four views only get their fields set and have no click handler.
        target.tvHasCommission = Utils.findRequiredViewAsType(source, R.id.tvHasCommission, "field 'tvHasCommission'", CustomTextView.class);
        target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tvAllCount, "field 'tvAllCount'", CustomTextView.class);
        target.tvAllSize = Utils.findRequiredViewAsType(source, R.id.tvAllSize, "field 'tvAllSize'", CustomTextView.class);
        target.tvDealProjectCount = Utils.findRequiredViewAsType(source, R.id.tvDealProjectCount, "field 'tvDealProjectCount'", CustomTextView.class);
        view = Utils.findRequiredView(source, R.id.tvCondition1, "field 'tvCondition1' and method 'onClick'");
        target.tvCondition1 = Utils.castView(view, R.id.tvCondition1, "field 'tvCondition1'", TextView.class);
        tvCondition1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'tvTitle1'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SaleDataStatisticsListHeaderHolder target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSaleCount = null;
        target.tvShoutReceiveMoney = null;
        target.tvHasCommission = null;
        target.tvAllCount = null;
        target.tvAllSize = null;
        target.tvDealProjectCount = null;
        target.tvCondition1 = null;
        target.tvTitle1 = null;

        // Listeners are cleared so the views no longer reach the target through the anonymous
        // listener classes.
        tvSaleCountView.setOnClickListener(null);
        tvSaleCountView = null;
        tvShoutReceiveMoneyView.setOnClickListener(null);
        tvShoutReceiveMoneyView = null;
        tvCondition1View.setOnClickListener(null);
        tvCondition1View = null;
    }
}
