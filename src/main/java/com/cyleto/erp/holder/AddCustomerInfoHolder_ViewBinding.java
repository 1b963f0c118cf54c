/*
 * Connects the views inside an inflated layout to the matching fields of an AddCustomerInfoHolder
 * and routes clicks on eight of those views to the holder's single onClick method. The constructor
 * does all lookups and listener wiring at once. unbind reverses it: it clears the holder's view
 * fields, then removes the click listeners. The eight private view fields exist only so unbind can
 * still reach the clickable views after the holder's own fields have been nulled. The binding may
 * be unbound only once; a second unbind throws.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.comm.SelectTypeLayout;

public class AddCustomerInfoHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind sets it to null, and a null value is how a
     * repeated unbind is detected.
     */
    private AddCustomerInfoHolder target;

    /**
     * Each clickable view is kept here because unbind nulls the holder's field for it before
     * removing its listener.
     */
    private View viewTvDeletePhone;
    private View viewTvAddPhone;
    private View viewTvBoy;
    private View viewTvGirl;
    private View viewLlFromCity;
    private View viewLlCustomerFrom;
    private View viewLlCustomerType;
    private View viewLlChangeCompany;

    @UiThread
    public AddCustomerInfoHolder_ViewBinding(final AddCustomerInfoHolder target, View source) {
        this.target = target;

        // A single reused local is used for each clickable view: it is found as a plain View, cast
        // into the holder's typed field, saved for unbind, and then given a listener.
        View view;
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        target.llPhone = Utils.findRequiredViewAsType(source, R.id.llPhone, "field 'llPhone'", LinearLayout.class);
        target.llPhoneContent = Utils.findRequiredViewAsType(source, R.id.llPhoneContent, "field 'llPhoneContent'", LinearLayout.class);
        // The description names both the field and the click method, so the exception message for
        // a missing id points at both bindings.
        view = Utils.findRequiredView(source, R.id.tvDeletePhone, "field 'tvDeletePhone' and method 'onClick'");
        target.tvDeletePhone = Utils.castView(view, R.id.tvDeletePhone, "field 'tvDeletePhone'", TextView.class);
        viewTvDeletePhone = view;
        // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double
        // tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eight listeners forward to the same target.onClick, so the holder has to
                // tell the views apart by their ids.
                target.onClick(p0);
            }
        });
        // line is bound as a plain View with no cast, so any view type with this id is accepted.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        view = Utils.findRequiredView(source, R.id.tvAddPhone, "field 'tvAddPhone' and method 'onClick'");
        target.tvAddPhone = Utils.castView(view, R.id.tvAddPhone, "field 'tvAddPhone'", TextView.class);
        viewTvAddPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etCustomerName = Utils.findRequiredViewAsType(source, R.id.etCustomerName, "field 'etCustomerName'", EditText.class);
        target.llCustomerName = Utils.findRequiredViewAsType(source, R.id.llCustomerName, "field 'llCustomerName'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvBoy, "field 'tvBoy' and method 'onClick'");
        target.tvBoy = Utils.castView(view, R.id.tvBoy, "field 'tvBoy'", TextView.class);
        viewTvBoy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvGirl, "field 'tvGirl' and method 'onClick'");
        target.tvGirl = Utils.castView(view, R.id.tvGirl, "field 'tvGirl'", TextView.class);
        viewTvGirl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llSex = Utils.findRequiredViewAsType(source, R.id.llSex, "field 'llSex'", LinearLayout.class);
        target.etAge = Utils.findRequiredViewAsType(source, R.id.etAge, "field 'etAge'", EditText.class);
        target.llAge = Utils.findRequiredViewAsType(source, R.id.llAge, "field 'llAge'", LinearLayout.class);
        target.etDocumentNum = Utils.findRequiredViewAsType(source, R.id.etDocumentNum, "field 'etDocumentNum'", EditText.class);
        target.llDocument = Utils.findRequiredViewAsType(source, R.id.llDocument, "field 'llDocument'", LinearLayout.class);
        target.tvFromCity = Utils.findRequiredViewAsType(source, R.id.tvFromCity, "field 'tvFromCity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llFromCity, "field 'llFromCity' and method 'onClick'");
        target.llFromCity = Utils.castView(view, R.id.llFromCity, "field 'llFromCity'", LinearLayout.class);
        viewLlFromCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etBuyDesire = Utils.findRequiredViewAsType(source, R.id.etBuyDesire, "field 'etBuyDesire'", EditText.class);
        target.llBuyDesire = Utils.findRequiredViewAsType(source, R.id.llBuyDesire, "field 'llBuyDesire'", LinearLayout.class);
        // Both tally fields must be SelectTypeLayout instances in the layout, or the cast in the
        // lookup throws.
        target.stlHasTally = Utils.findRequiredViewAsType(source, R.id.stlHasTally, "field 'stlHasTally'", SelectTypeLayout.class);
        target.stlTallyType = Utils.findRequiredViewAsType(source, R.id.stlTallyType, "field 'stlTallyType'", SelectTypeLayout.class);
        target.llTallyType = Utils.findRequiredViewAsType(source, R.id.llTallyType, "field 'llTallyType'", LinearLayout.class);
        target.tvCustomerFrom = Utils.findRequiredViewAsType(source, R.id.tvCustomerFrom, "field 'tvCustomerFrom'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llCustomerFrom, "field 'llCustomerFrom' and method 'onClick'");
        target.llCustomerFrom = Utils.castView(view, R.id.llCustomerFrom, "field 'llCustomerFrom'", LinearLayout.class);
        viewLlCustomerFrom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCustomerType = Utils.findRequiredViewAsType(source, R.id.tvCustomerType, "field 'tvCustomerType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llCustomerType, "field 'llCustomerType' and method 'onClick'");
        target.llCustomerType = Utils.castView(view, R.id.llCustomerType, "field 'llCustomerType'", LinearLayout.class);
        viewLlCustomerType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvChangeCompany = Utils.findRequiredViewAsType(source, R.id.tvChangeCompany, "field 'tvChangeCompany'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llChangeCompany, "field 'llChangeCompany' and method 'onClick'");
        target.llChangeCompany = Utils.castView(view, R.id.llChangeCompany, "field 'llChangeCompany'", LinearLayout.class);
        viewLlChangeCompany = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddCustomerInfoHolder target = this.target;
        // The saved target is the only guard: after the first unbind it is null, so a second call
        // throws instead of running on released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are nulled, so the binding no longer points
        // at the holder even though cleanup is still going on.
        this.target = null;

        // Nulling every bound field lets the holder outlive its views without keeping the inflated
        // layout alive.
        target.etPhone = null;
        target.llPhone = null;
        target.llPhoneContent = null;
        target.tvDeletePhone = null;
        target.line = null;
        target.tvAddPhone = null;
        target.etCustomerName = null;
        target.llCustomerName = null;
        target.tvBoy = null;
        target.tvGirl = null;
        target.llSex = null;
        target.etAge = null;
        target.llAge = null;
        target.etDocumentNum = null;
        target.llDocument = null;
        target.tvFromCity = null;
        target.llFromCity = null;
        target.etBuyDesire = null;
        target.llBuyDesire = null;
        target.stlHasTally = null;
        target.stlTallyType = null;
        target.llTallyType = null;
        target.tvCustomerFrom = null;
        target.llCustomerFrom = null;
        target.tvCustomerType = null;
        target.llCustomerType = null;
        target.tvChangeCompany = null;
        target.llChangeCompany = null;
        target.llContent = null;
        target.scrollView = null;

        // Each anonymous listener captures target, so the listeners are removed to stop the views
        // from keeping the holder reachable.
        viewTvDeletePhone.setOnClickListener(null);
        viewTvDeletePhone = null;
        viewTvAddPhone.setOnClickListener(null);
        viewTvAddPhone = null;
        viewTvBoy.setOnClickListener(null);
        viewTvBoy = null;
        viewTvGirl.setOnClickListener(null);
        viewTvGirl = null;
        viewLlFromCity.setOnClickListener(null);
        viewLlFromCity = null;
        viewLlCustomerFrom.setOnClickListener(null);
        viewLlCustomerFrom = null;
        viewLlCustomerType.setOnClickListener(null);
        viewLlCustomerType = null;
        viewLlChangeCompany.setOnClickListener(null);
        viewLlChangeCompany = null;
    }
}
