/*
 * Binds a CustomerStatisticsHeaderHolder to its inflated header layout. The constructor finds
 * twenty required views in the source hierarchy and assigns them to the holder's fields, checking
 * each one's type. Eight of those views also get a debouncing click listener that calls the
 * holder's single onClick, which branches on the view id. unbind nulls every field and detaches
 * those listeners, and a second call throws.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.ShadowRelativeLayout;

public class CustomerStatisticsHeaderHolder_ViewBinding implements Unbinder {
    private CustomerStatisticsHeaderHolder target;
    /**
     * One reference per view with a click listener, so unbind can detach listeners without going
     * through the holder, whose fields it clears first.
     */
    private View tvCustomerStrokeNumView;
    private View tvDealCustomerNumView;
    private View tvBuyHouseUserNumView;
    private View tvReceiveNumView;
    private View tvShowLookUserView;
    private View tvFollowCountView;
    private View tvShowCustomerRangeView;
    private View flActionView;

    @UiThread
    public CustomerStatisticsHeaderHolder_ViewBinding(final CustomerStatisticsHeaderHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class. A mismatched layout therefore fails during binding.
        target.tvCustomerNum = Utils.findRequiredViewAsType(source, R.id.tvCustomerNum, "field 'tvCustomerNum'", CustomTextView.class);
        target.tvCustomerNumDetail = Utils.findRequiredViewAsType(source, R.id.tvCustomerNumDetail, "field 'tvCustomerNumDetail'", TextView.class);
        target.srlAchievement = Utils.findRequiredViewAsType(source, R.id.srlAchievement, "field 'srlAchievement'", ShadowRelativeLayout.class);
        // Clickable views are found once and then cast separately with castView. The same View
        // object can then serve as both the typed field and the saved listener reference.
        View view = Utils.findRequiredView(source, R.id.tvDealCustomerNum, "field 'tvDealCustomerNum' and method 'onClick'");
        target.tvDealCustomerNum = Utils.castView(view, R.id.tvDealCustomerNum, "field 'tvDealCustomerNum'", CustomTextView.class);
        tvDealCustomerNumView = view;
        // Every listener forwards to the same target.onClick, and the tapped view's id selects the
        // action there.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvBuyHouseUserNum, "field 'tvBuyHouseUserNum' and method 'onClick'");
        target.tvBuyHouseUserNum = Utils.castView(view, R.id.tvBuyHouseUserNum, "field 'tvBuyHouseUserNum'", CustomTextView.class);
        tvBuyHouseUserNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCustomerStrokeNum, "field 'tvCustomerStrokeNum' and method 'onClick'");
        target.tvCustomerStrokeNum = Utils.castView(view, R.id.tvCustomerStrokeNum, "field 'tvCustomerStrokeNum'", CustomTextView.class);
        tvCustomerStrokeNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvReceiveNum, "field 'tvReceiveNum' and method 'onClick'");
        target.tvReceiveNum = Utils.castView(view, R.id.tvReceiveNum, "field 'tvReceiveNum'", CustomTextView.class);
        tvReceiveNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvShowLookUser, "field 'tvShowLookUser' and method 'onClick'");
        target.tvShowLookUser = Utils.castView(view, R.id.tvShowLookUser, "field 'tvShowLookUser'", CustomTextView.class);
        tvShowLookUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvFollowCount, "field 'tvFollowCount' and method 'onClick'");
        target.tvFollowCount = Utils.castView(view, R.id.tvFollowCount, "field 'tvFollowCount'", CustomTextView.class);
        tvFollowCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvUnFollowNum = Utils.findRequiredViewAsType(source, R.id.tvUnFollowNum, "field 'tvUnFollowNum'", TextView.class);
        // Bound as a plain View, so no type check applies to this id.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.tvCustomerNum1 = Utils.findRequiredViewAsType(source, R.id.tvCustomerNum1, "field 'tvCustomerNum1'", CustomTextView.class);
        target.tvDealNum1 = Utils.findRequiredViewAsType(source, R.id.tvDealNum1, "field 'tvDealNum1'", CustomTextView.class);
        target.tvReceiveNum1 = Utils.findRequiredViewAsType(source, R.id.tvReceiveNum1, "field 'tvReceiveNum1'", CustomTextView.class);
        target.tvFollowCount1 = Utils.findRequiredViewAsType(source, R.id.tvFollowCount1, "field 'tvFollowCount1'", CustomTextView.class);
        target.tvCustomerStrokeNum1 = Utils.findRequiredViewAsType(source, R.id.tvCustomerStrokeNum1, "field 'tvCustomerStrokeNum1'", CustomTextView.class);
        // The range link is a TextView, yet it shares the same onClick as the numeric counters.
        view = Utils.findRequiredView(source, R.id.tvShowCustomerRange, "field 'tvShowCustomerRange' and method 'onClick'");
        target.tvShowCustomerRange = Utils.castView(view, R.id.tvShowCustomerRange, "field 'tvShowCustomerRange'", TextView.class);
        tvShowCustomerRangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvAction = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'tvAction'", TextView.class);
        // The action container is bound and made clickable in the same way as the counters.
        view = Utils.findRequiredView(source, R.id.flAction, "field 'flAction' and method 'onClick'");
        target.flAction = Utils.castView(view, R.id.flAction, "field 'flAction'", FrameLayout.class);
        flActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerStatisticsHeaderHolder target = this.target;
        // Unbinding twice is an error because the target reference is dropped on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a failure partway through still makes any
        // later unbind call throw.
        this.target = null;

        target.tvCustomerNum = null;
        target.tvCustomerNumDetail = null;
        target.srlAchievement = null;
        target.tvDealCustomerNum = null;
        target.tvBuyHouseUserNum = null;
        target.tvCustomerStrokeNum = null;
        target.tvReceiveNum = null;
        target.tvShowLookUser = null;
        target.tvFollowCount = null;
        target.tvTitle = null;
        target.tvUnFollowNum = null;
        target.line = null;
        target.tvCustomerNum1 = null;
        target.tvDealNum1 = null;
        target.tvReceiveNum1 = null;
        target.tvFollowCount1 = null;
        target.tvCustomerStrokeNum1 = null;
        target.tvShowCustomerRange = null;
        target.tvAction = null;
        target.flAction = null;

        // Each clickable view drops its listener, which also releases the listener's reference to
        // the holder, before the saved reference is cleared.
        tvDealCustomerNumView.setOnClickListener(null);
        tvDealCustomerNumView = null;
        tvBuyHouseUserNumView.setOnClickListener(null);
        tvBuyHouseUserNumView = null;
        tvCustomerStrokeNumView.setOnClickListener(null);
        tvCustomerStrokeNumView = null;
        tvReceiveNumView.setOnClickListener(null);
        tvReceiveNumView = null;
        tvShowLookUserView.setOnClickListener(null);
        tvShowLookUserView = null;
        tvFollowCountView.setOnClickListener(null);
        tvFollowCountView = null;
        tvShowCustomerRangeView.setOnClickListener(null);
        tvShowCustomerRangeView = null;
        flActionView.setOnClickListener(null);
        flActionView = null;
    }
}
