/*
 * Links HouseOwnerInfoHolder's view fields to views in the inflated source by id, and sends clicks
 * on the document-type label and row to its onClick. unbind undoes both. Construction has to
 * happen before the holder touches any of its view fields.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class HouseOwnerInfoHolder_ViewBinding implements Unbinder {
    private HouseOwnerInfoHolder target;

    /**
     * Kept only so that unbind can remove the click listeners it set.
     */
    private View tvDocumentTypeClickView;
    private View llDocumentTypeClickView;

    @UiThread
    public HouseOwnerInfoHolder_ViewBinding(HouseOwnerInfoHolder target, View source) {
        this.target = target;

        target.etOwnerName = Utils.findRequiredViewAsType(source, R.id.etOwnerName, "field 'etOwnerName'", EditText.class);
        target.llOwnerName = Utils.findRequiredViewAsType(source, R.id.llOwnerName, "field 'llOwnerName'", LinearLayout.class);
        target.etOwnerPhone = Utils.findRequiredViewAsType(source, R.id.etOwnerPhone, "field 'etOwnerPhone'", EditText.class);
        target.llOwnerPhone = Utils.findRequiredViewAsType(source, R.id.llOwnerPhone, "field 'llOwnerPhone'", LinearLayout.class);
        View view;
        // The view is looked up once, then cast into the field and given a listener.
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap opens the
        // picker once.
        view = Utils.findRequiredView(source, R.id.tvDocumentType, "field 'tvDocumentType' and method 'onClick'");
        target.tvDocumentType = Utils.castView(view, R.id.tvDocumentType, "field 'tvDocumentType'", TextView.class);
        tvDocumentTypeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llDocumentType, "field 'llDocumentType' and method 'onClick'");
        target.llDocumentType = Utils.castView(view, R.id.llDocumentType, "field 'llDocumentType'", LinearLayout.class);
        llDocumentTypeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvDocument = Utils.findRequiredViewAsType(source, R.id.tvDocument, "field 'tvDocument'", TextView.class);
        target.etDocument = Utils.findRequiredViewAsType(source, R.id.etDocument, "field 'etDocument'", EditText.class);
        target.llDocument = Utils.findRequiredViewAsType(source, R.id.llDocument, "field 'llDocument'", LinearLayout.class);
        target.etCommAddress = Utils.findRequiredViewAsType(source, R.id.etCommAddress, "field 'etCommAddress'", EditText.class);
        target.llCommAddress = Utils.findRequiredViewAsType(source, R.id.llCommAddress, "field 'llCommAddress'", LinearLayout.class);
        target.etIDCardAddress = Utils.findRequiredViewAsType(source, R.id.etIDCardAddress, "field 'etIDCardAddress'", EditText.class);
        target.llIDCardAddress = Utils.findRequiredViewAsType(source, R.id.llIDCardAddress, "field 'llIDCardAddress'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second unbind throws IllegalStateException, because target is cleared on the first
        // call.
        HouseOwnerInfoHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etOwnerName = null;
        target.llOwnerName = null;
        target.etOwnerPhone = null;
        target.llOwnerPhone = null;
        target.tvDocumentType = null;
        target.llDocumentType = null;
        target.tvDocument = null;
        target.etDocument = null;
        target.llDocument = null;
        target.etCommAddress = null;
        target.llCommAddress = null;
        target.etIDCardAddress = null;
        target.llIDCardAddress = null;

        // Removing the listeners stops these views from holding on to the holder after unbind.
        tvDocumentTypeClickView.setOnClickListener(null);
        tvDocumentTypeClickView = null;
        llDocumentTypeClickView.setOnClickListener(null);
        llDocumentTypeClickView = null;
    }
}
