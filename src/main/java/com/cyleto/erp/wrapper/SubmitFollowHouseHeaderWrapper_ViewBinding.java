/*
 * Connects a SubmitFollowHouseHeaderWrapper to its inflated layout. The constructor looks up each
 * required view by id, casts it to the field's type and assigns it to the wrapper, failing with
 * the quoted field name if a view is missing or of the wrong type. It also routes taps on the rent
 * end date to the wrapper's onClick. unbind reverses this by clearing every field and the click
 * listener.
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
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.comm.SelectTypeLayout;

/**
 * @Summary：维护房源Header
 */
public class SubmitFollowHouseHeaderWrapper_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value here marks the binding as already
     * released.
     */
    private SubmitFollowHouseHeaderWrapper target;

    /**
     * Kept apart from the target's field because unbind sets that field to null before it detaches
     * the listener.
     */
    private View tvRentEndTimeView;

    @UiThread
    public SubmitFollowHouseHeaderWrapper_ViewBinding(final SubmitFollowHouseHeaderWrapper target, View source) {
        this.target = target;
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.tvCommunityName = Utils.findRequiredViewAsType(source, R.id.tvCommunityName, "field 'tvCommunityName'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", CustomTextView.class);
        target.tvHouseNum = Utils.findRequiredViewAsType(source, R.id.tvHouseNum, "field 'tvHouseNum'", TextView.class);
        target.tvHouseStatusTitle = Utils.findRequiredViewAsType(source, R.id.tvHouseStatusTitle, "field 'tvHouseStatusTitle'", CustomTextView.class);
        target.stlHouseStatus = Utils.findRequiredViewAsType(source, R.id.stlHouseStatus, "field 'stlHouseStatus'", SelectTypeLayout.class);
        target.llHouseStatus = Utils.findRequiredViewAsType(source, R.id.llHouseStatus, "field 'llHouseStatus'", LinearLayout.class);
        target.tvHouseTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvHouseTypeTitle, "field 'tvHouseTypeTitle'", CustomTextView.class);
        target.stlHouseType = Utils.findRequiredViewAsType(source, R.id.stlHouseType, "field 'stlHouseType'", SelectTypeLayout.class);
        target.llHouseType = Utils.findRequiredViewAsType(source, R.id.llHouseType, "field 'llHouseType'", LinearLayout.class);
        target.tvRentEndTimeTitle = Utils.findRequiredViewAsType(source, R.id.tvRentEndTimeTitle, "field 'tvRentEndTimeTitle'", CustomTextView.class);
        // The quoted name mentions both the field and onClick, so a lookup failure says which
        // binding needed the view.
        View view = Utils.findRequiredView(source, R.id.tvRentEndTime, "field 'tvRentEndTime' and method 'onClick'");
        target.tvRentEndTime = Utils.castView(view, R.id.tvRentEndTime, "field 'tvRentEndTime'", TextView.class);
        tvRentEndTimeView = view;
        // The debouncing listener drops a rapid second tap, so one quick double tap cannot open
        // the picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llRentEndTime = Utils.findRequiredViewAsType(source, R.id.llRentEndTime, "field 'llRentEndTime'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubmitFollowHouseHeaderWrapper target = this.target;
        // A second unbind throws instead of quietly doing nothing, which makes a double release
        // show up at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.line = null;
        target.tvCommunityName = null;
        target.tvNum = null;
        target.tvHouseNum = null;
        target.tvHouseStatusTitle = null;
        target.stlHouseStatus = null;
        target.llHouseStatus = null;
        target.tvHouseTypeTitle = null;
        target.stlHouseType = null;
        target.llHouseType = null;
        target.tvRentEndTimeTitle = null;
        target.tvRentEndTime = null;
        target.llRentEndTime = null;

        // Removes the listener so this view no longer holds the anonymous class, and through it
        // the wrapper.
        tvRentEndTimeView.setOnClickListener(null);
        tvRentEndTimeView = null;
    }
}
