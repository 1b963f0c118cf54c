/*
 * Connects an AddCombinationLoanCalWrapper to its inflated layout. The constructor looks up each
 * required view under source by id and casts it into the matching field on the target. For the
 * four clickable views it also keeps the raw View and installs a debouncing listener that forwards
 * to target.onClick. unbind() reverses that work by nulling every target field and removing the
 * four listeners, and it may run only once per binding because the target reference is cleared
 * first.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.comm.SelectTypeLayout;

public class AddCombinationLoanCalWrapper_ViewBinding implements Unbinder {
    /**
     * Bound wrapper; it is set in the constructor and nulled by unbind, which is how a second
     * unbind call is detected.
     */
    private AddCombinationLoanCalWrapper target;

    /**
     * The four View fields hold the clickable views apart from the typed target fields, so unbind
     * can still detach their listeners after the target fields are cleared.
     */
    private View tvFirstPaymentPercentView;
    private View llFirstPaymentPercentView;
    private View tvDeleteView;
    private View tvCalculationView;

    @UiThread
    public AddCombinationLoanCalWrapper_ViewBinding(final AddCombinationLoanCalWrapper target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception whose message uses this description if the id
        // is absent under source, so a layout missing any of these ids breaks construction instead
        // of leaving a null field.
        view = Utils.findRequiredView(source, R.id.tvFirstPaymentPercent, "field 'tvFirstPaymentPercent' and method 'onClick'");
        target.tvFirstPaymentPercent = Utils.castView(view, R.id.tvFirstPaymentPercent, "field 'tvFirstPaymentPercent'", TextView.class);
        tvFirstPaymentPercentView = view;
        // Every listener here passes the clicked view to the single target.onClick, which must
        // tell the four sources apart by view id; the debouncing base class collapses rapid
        // repeated taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llFirstPaymentPercent, "field 'llFirstPaymentPercent' and method 'onClick'");
        target.llFirstPaymentPercent = Utils.castView(view, R.id.llFirstPaymentPercent, "field 'llFirstPaymentPercent'", LinearLayout.class);
        llFirstPaymentPercentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without click handling are found and cast in one step and are not kept locally,
        // since unbind only has to null them on the target.
        target.tvFirstPayment = Utils.findRequiredViewAsType(source, R.id.tvFirstPayment, "field 'tvFirstPayment'", CustomTextView.class);
        target.stlRepayment = Utils.findRequiredViewAsType(source, R.id.stlRepayment, "field 'stlRepayment'", SelectTypeLayout.class);
        target.etLoanAmount = Utils.findRequiredViewAsType(source, R.id.etLoanAmount, "field 'etLoanAmount'", EditText.class);
        target.etMortgageYear = Utils.findRequiredViewAsType(source, R.id.etMortgageYear, "field 'etMortgageYear'", EditText.class);
        target.etTaxRatio = Utils.findRequiredViewAsType(source, R.id.etTaxRatio, "field 'etTaxRatio'", EditText.class);
        target.etBusinessLoanAmount = Utils.findRequiredViewAsType(source, R.id.etBusinessLoanAmount, "field 'etBusinessLoanAmount'", EditText.class);
        target.etBusinessMortgageYear = Utils.findRequiredViewAsType(source, R.id.etBusinessMortgageYear, "field 'etBusinessMortgageYear'", EditText.class);
        target.etBusinessTaxRatio = Utils.findRequiredViewAsType(source, R.id.etBusinessTaxRatio, "field 'etBusinessTaxRatio'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onClick'");
        target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCalculation, "field 'tvCalculation' and method 'onClick'");
        target.tvCalculation = Utils.castView(view, R.id.tvCalculation, "field 'tvCalculation'", TextView.class);
        tvCalculationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.flCalculationResultContent = Utils.findRequiredViewAsType(source, R.id.flCalculationResultContent, "field 'flCalculationResultContent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddCombinationLoanCalWrapper target = this.target;
        // The target is read and then cleared before any field is touched, so a repeated call
        // fails here with IllegalStateException instead of dereferencing the already-nulled view
        // fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFirstPaymentPercent = null;
        target.llFirstPaymentPercent = null;
        target.tvFirstPayment = null;
        target.stlRepayment = null;
        target.etLoanAmount = null;
        target.etMortgageYear = null;
        target.etTaxRatio = null;
        target.etBusinessLoanAmount = null;
        target.etBusinessMortgageYear = null;
        target.etBusinessTaxRatio = null;
        target.tvDelete = null;
        target.tvCalculation = null;
        target.flCalculationResultContent = null;

        // Removing the listeners drops the anonymous classes' hold on target, captured through the
        // final constructor parameter, so these views no longer keep the wrapper reachable.
        tvFirstPaymentPercentView.setOnClickListener(null);
        tvFirstPaymentPercentView = null;
        llFirstPaymentPercentView.setOnClickListener(null);
        llFirstPaymentPercentView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
        tvCalculationView.setOnClickListener(null);
        tvCalculationView = null;
    }
}
