/*
 * Connects a DeptSignListWrapper to its row view. It stores twelve looked-up views into the
 * wrapper's fields and sends clicks on tvShowDetail to the wrapper's onClick through a
 * DebouncingOnClickListener. unbind undoes both steps: it clears the fields and removes the
 * listener. A second call throws IllegalStateException because target is already null.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class DeptSignListWrapper_ViewBinding implements Unbinder {
    private DeptSignListWrapper target;

    /**
     * Holds the tvShowDetail view on its own so unbind can still remove its listener after the
     * wrapper's tvShowDetail field has been nulled.
     */
    private View view2131300339;

    @UiThread
    public DeptSignListWrapper_ViewBinding(final DeptSignListWrapper target, View source) {
        this.target = target;

        target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tvHouseName, "field 'tvHouseName'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
        target.llHeaderContent = Utils.findRequiredViewAsType(source, R.id.llHeaderContent, "field 'llHeaderContent'", LinearLayout.class);
        target.llTitleContent = Utils.findRequiredViewAsType(source, R.id.llTitleContent, "field 'llTitleContent'", LinearLayout.class);
        target.tvHouseNum = Utils.findRequiredViewAsType(source, R.id.tvHouseNum, "field 'tvHouseNum'", TextView.class);
        target.tvApplyStatus = Utils.findRequiredViewAsType(source, R.id.tvApplyStatus, "field 'tvApplyStatus'", TextView.class);
        target.tvBusinessType = Utils.findRequiredViewAsType(source, R.id.tvBusinessType, "field 'tvBusinessType'", TextView.class);
        target.tvSignUser = Utils.findRequiredViewAsType(source, R.id.tvSignUser, "field 'tvSignUser'", TextView.class);
        target.tvSignDate = Utils.findRequiredViewAsType(source, R.id.tvSignDate, "field 'tvSignDate'", TextView.class);
        target.tvDealUser = Utils.findRequiredViewAsType(source, R.id.tvDealUser, "field 'tvDealUser'", TextView.class);
        // The view is first looked up as a plain View because the same object is both cast into
        // the field and given the listener. The message names both the field and the onClick
        // method, so an error for a missing id points to both uses.
        View view = Utils.findRequiredView(source, R.id.tvShowDetail, "field 'tvShowDetail' and method 'onClick'");
        target.tvShowDetail = Utils.castView(view, R.id.tvShowDetail, "field 'tvShowDetail'", TextView.class);
        view2131300339 = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
        // double tap reaches onClick once and opens the detail screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DeptSignListWrapper target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHouseName = null;
        target.tvType = null;
        target.tvState = null;
        target.llHeaderContent = null;
        target.llTitleContent = null;
        target.tvHouseNum = null;
        target.tvApplyStatus = null;
        target.tvBusinessType = null;
        target.tvSignUser = null;
        target.tvSignDate = null;
        target.tvDealUser = null;
        target.tvShowDetail = null;

        // Removing the listener here stops the captured wrapper from receiving clicks from a view
        // that may still be on screen after unbinding.
        view2131300339.setOnClickListener(null);
        view2131300339 = null;
    }
}
