/*
 * Connects NewAddDistributorActivity's fields to the views in its layout by id, and routes clicks
 * on eight of those views to the activity's single onClick method. The constructor looks up each
 * view and fails with an exception naming the field if a view is missing or of the wrong type.
 * unbind clears every field set here, removes the eight click listeners and drops the stored
 * views. It can run only once, as a second call throws.
 */
package com.cyleto.erp.activity;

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
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.comm.SelectTypeLayout;

public class NewAddDistributorActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, which is how a second unbind is detected.
     */
    private NewAddDistributorActivity target;

    /**
     * The eight clickable views are kept here as well as in the activity's fields, so unbind can
     * remove their listeners after it has nulled those fields.
     */
    private View tvAreaView;
    private View tvStartTimeView;
    private View tvEndTimeView;
    private View tvDistributorOwnerView;
    private View tvTaxTypeView;
    private View tvDistributorCompanyAddressView;
    private View tvSubmitView;
    private View tv2View;

    @UiThread
    public NewAddDistributorActivity_ViewBinding(NewAddDistributorActivity target) {
        // Uses the window's decor view as the root, so every id is searched for across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewAddDistributorActivity_ViewBinding(final NewAddDistributorActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: the view is looked up once, cast into the activity
        // field, kept in its own field and given a listener.
        View view;
        // Plain fields are found and type-checked in one step; a missing id or wrong class throws
        // at once, and the string names the field in the message.
        target. titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.etDistributorName = Utils.findRequiredViewAsType(source, R.id.etDistributorName, "field 'etDistributorName'", EditText.class);
        target.stlDistributorStatus = Utils.findRequiredViewAsType(source, R.id.stlDistributorStatus, "field 'stlDistributorStatus'", SelectTypeLayout.class);
        view = Utils.findRequiredView(source, R.id.tvArea, "field 'tvArea' and method 'onClick'");
        target.tvArea = Utils.castView(view, R.id.tvArea, "field 'tvArea'", TextView.class);
        tvAreaView = view;
        // Every listener captures the final target and calls the same onClick, so the activity
        // tells the views apart by the view passed in. DebouncingOnClickListener filters rapid
        // repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.stlSignStatus = Utils.findRequiredViewAsType(source, R.id.stlSignStatus, "field 'stlSignStatus'", SelectTypeLayout.class);
        // The start and end time views follow the same lookup, store and listener steps as tvArea.
        view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime' and method 'onClick'");
        target.tvStartTime = Utils.castView(view, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
        tvStartTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime' and method 'onClick'");
        target.tvEndTime = Utils.castView(view, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
        tvEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The owner, tax type and company address views are the next three clickable ones; the
        // edit texts and select layouts between them get no listener.
        view = Utils.findRequiredView(source, R.id.tvDistributorOwner, "field 'tvDistributorOwner' and method 'onClick'");
        target.tvDistributorOwner = Utils.castView(view, R.id.tvDistributorOwner, "field 'tvDistributorOwner'", TextView.class);
        tvDistributorOwnerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etDistributorLicense = Utils.findRequiredViewAsType(source, R.id.etDistributorLicense, "field 'etDistributorLicense'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvTaxType, "field 'tvTaxType' and method 'onClick'");
        target.tvTaxType = Utils.castView(view, R.id.tvTaxType, "field 'tvTaxType'", TextView.class);
        tvTaxTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These select layouts and edit texts are bound by type only, with no click handling.
        target.stlExpandType = Utils.findRequiredViewAsType(source, R.id.stlExpandType, "field 'stlExpandType'", SelectTypeLayout.class);
        target.etLegalPerson = Utils.findRequiredViewAsType(source, R.id.etLegalPerson, "field 'etLegalPerson'", EditText.class);
        target.etLegalPersonPhone = Utils.findRequiredViewAsType(source, R.id.etLegalPersonPhone, "field 'etLegalPersonPhone'", EditText.class);
        target.etLegalPersonIdCard = Utils.findRequiredViewAsType(source, R.id.etLegalPersonIdCard, "field 'etLegalPersonIdCard'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvDistributorCompanyAddress, "field 'tvDistributorCompanyAddress' and method 'onClick'");
        target.tvDistributorCompanyAddress = Utils.castView(view, R.id.tvDistributorCompanyAddress, "field 'tvDistributorCompanyAddress'", TextView.class);
        tvDistributorCompanyAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etDistributorDockingUser = Utils.findRequiredViewAsType(source, R.id.etDistributorDockingUser, "field 'etDistributorDockingUser'", EditText.class);
        target.etDockingUserPhone = Utils.findRequiredViewAsType(source, R.id.etDockingUserPhone, "field 'etDockingUserPhone'", EditText.class);
        target.etBank = Utils.findRequiredViewAsType(source, R.id.etBank, "field 'etBank'", EditText.class);
        target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.etCardNumber, "field 'etCardNumber'", EditText.class);
        target.etOpenAccountAddress = Utils.findRequiredViewAsType(source, R.id.etOpenAccountAddress, "field 'etOpenAccountAddress'", EditText.class);
        target.stlCertificateType = Utils.findRequiredViewAsType(source, R.id.stlCertificateType, "field 'stlCertificateType'", SelectTypeLayout.class);
        target.etOther = Utils.findRequiredViewAsType(source, R.id.etOther, "field 'etOther'", EditText.class);
        // tvSize, the two LinearLayouts and the scroll view are likewise bound without listeners.
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
        target.llPicContent = Utils.findRequiredViewAsType(source, R.id.llPicContent, "field 'llPicContent'", LinearLayout.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        // The submit view and tv2 are the last two clickable views, handled the same way as
        // tvArea.
        view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onClick'");
        target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
        tv2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears the activity's view fields first, then detaches and drops the eight stored views.
     */
    @Override
    @CallSuper
    public void unbind() {
        NewAddDistributorActivity target = this.target;
        // A null target means unbind already ran; the exception stops a second pass from touching
        // the cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the guard above catches any later call.
        this.target = null;

        // Each field set in the constructor is set back to null here, so the activity no longer
        // holds these views.
        target. titleView = null;
        target.etDistributorName = null;
        target.stlDistributorStatus = null;
        target.tvArea = null;
        target.stlSignStatus = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvDistributorOwner = null;
        target.etDistributorLicense = null;
        target.tvTaxType = null;
        target.stlExpandType = null;
        target.etLegalPerson = null;
        target.etLegalPersonPhone = null;
        target.etLegalPersonIdCard = null;
        target.tvDistributorCompanyAddress = null;
        target.etDistributorDockingUser = null;
        target.etDockingUserPhone = null;
        target.etBank = null;
        target.etCardNumber = null;
        target.etOpenAccountAddress = null;
        target.stlCertificateType = null;
        target.etOther = null;
        target.tvSize = null;
        target.llPicContent = null;
        target.llContent = null;
        target.scrollView = null;
        target.tvSubmit = null;
        target.tv2 = null;

        // Each listener holds the activity through its captured target, so removing it breaks the
        // link from the view to the activity before the view reference is dropped.
        tvAreaView.setOnClickListener(null);
        tvAreaView = null;
        tvStartTimeView.setOnClickListener(null);
        tvStartTimeView = null;
        tvEndTimeView.setOnClickListener(null);
        tvEndTimeView = null;
        tvDistributorOwnerView.setOnClickListener(null);
        tvDistributorOwnerView = null;
        tvTaxTypeView.setOnClickListener(null);
        tvTaxTypeView = null;
        tvDistributorCompanyAddressView.setOnClickListener(null);
        tvDistributorCompanyAddressView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        // tv2 is the last of the eight; this list has to match the clickable views bound in the
        // constructor, or a listener would be left in place.
        tv2View.setOnClickListener(null);
        tv2View = null;
    }
}
