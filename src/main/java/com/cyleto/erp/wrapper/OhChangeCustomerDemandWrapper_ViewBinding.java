/*
 * Connects an OhChangeCustomerDemandWrapper to the views of its inflated row layout. The
 * constructor looks up each view by id and assigns it to the matching wrapper field, and routes
 * debounced clicks on the title to the wrapper's onClick. unbind reverses this by nulling every
 * field and removing the title listener, and it may run only once per binding.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;

public class OhChangeCustomerDemandWrapper_ViewBinding implements Unbinder {
    private OhChangeCustomerDemandWrapper target;

    /**
     * Kept so unbind can detach the click listener after the wrapper's own tvTitle field has been
     * nulled.
     */
    private View titleView;

    @UiThread
    public OhChangeCustomerDemandWrapper_ViewBinding(final OhChangeCustomerDemandWrapper target, View source) {
        this.target = target;

        // Butter Knife's findRequiredView throws when the layout has no view with this id, so a
        // layout missing tvTitle fails at bind time instead of later with a null field.
        View view = Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle' and method 'onClick'");
        target.tvTitle = Utils.castView(view, R.id.tvTitle, "field 'tvTitle'", CustomTextView.class);
        titleView = view;
        // The debouncing listener ignores a second click that arrives in the same frame, so a fast
        // double tap cannot toggle the row twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Each remaining field is required and type-checked; a view of another class under one of
        // these ids fails at bind time.
        target.tvBusinessType = Utils.findRequiredViewAsType(source, R.id.tvBusinessType, "field 'tvBusinessType'", CustomTextView.class);
        target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tvHouseType, "field 'tvHouseType'", CustomTextView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", CustomTextView.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tvPayType, "field 'tvPayType'", CustomTextView.class);
        target.tvBuyPrice = Utils.findRequiredViewAsType(source, R.id.tvBuyPrice, "field 'tvBuyPrice'", CustomTextView.class);
        target.llBuyContent = Utils.findRequiredViewAsType(source, R.id.llBuyContent, "field 'llBuyContent'", LinearLayout.class);
        target.tvRentType = Utils.findRequiredViewAsType(source, R.id.tvRentType, "field 'tvRentType'", CustomTextView.class);
        target.tvLeaseCycle = Utils.findRequiredViewAsType(source, R.id.tvLeaseCycle, "field 'tvLeaseCycle'", CustomTextView.class);
        target.llRentContent = Utils.findRequiredViewAsType(source, R.id.llRentContent, "field 'llRentContent'", LinearLayout.class);
        target.tvRentPrice = Utils.findRequiredViewAsType(source, R.id.tvRentPrice, "field 'tvRentPrice'", CustomTextView.class);
        target.tvHouseHum = Utils.findRequiredViewAsType(source, R.id.tvHouseHum, "field 'tvHouseHum'", CustomTextView.class);
        target.tvHouseSize = Utils.findRequiredViewAsType(source, R.id.tvHouseSize, "field 'tvHouseSize'", CustomTextView.class);
        target.tvFloorHum = Utils.findRequiredViewAsType(source, R.id.tvFloorHum, "field 'tvFloorHum'", CustomTextView.class);
        target.tvHouseFace = Utils.findRequiredViewAsType(source, R.id.tvHouseFace, "field 'tvHouseFace'", CustomTextView.class);
        target.tvHouseDecoration = Utils.findRequiredViewAsType(source, R.id.tvHouseDecoration, "field 'tvHouseDecoration'", CustomTextView.class);
        target.tvUserTo = Utils.findRequiredViewAsType(source, R.id.tvUserTo, "field 'tvUserTo'", CustomTextView.class);
        target.tvBusinessLimit = Utils.findRequiredViewAsType(source, R.id.tvBusinessLimit, "field 'tvBusinessLimit'", CustomTextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OhChangeCustomerDemandWrapper target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so any later unbind call hits the exception above.
        this.target = null;

        target.tvTitle = null;
        target.tvBusinessType = null;
        target.tvHouseType = null;
        target.tvArea = null;
        target.tvPayType = null;
        target.tvBuyPrice = null;
        target.llBuyContent = null;
        target.tvRentType = null;
        target.tvLeaseCycle = null;
        target.llRentContent = null;
        target.tvRentPrice = null;
        target.tvHouseHum = null;
        target.tvHouseSize = null;
        target.tvFloorHum = null;
        target.tvHouseFace = null;
        target.tvHouseDecoration = null;
        target.tvUserTo = null;
        target.tvBusinessLimit = null;
        target.llContent = null;

        // Removing the listener stops the title view from calling back into a wrapper whose fields
        // are now null.
        titleView.setOnClickListener(null);
        titleView = null;
    }
}
