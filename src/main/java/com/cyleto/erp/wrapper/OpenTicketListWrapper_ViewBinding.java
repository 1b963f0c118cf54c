/*
 * Connects each @BindView field of OpenTicketListWrapper to its view: the constructor looks up
 * every id in the source view and assigns it to the target, and unbind releases those references.
 * Each field must appear in both places, so a new @BindView field needs a lookup line here and a
 * clearing line in unbind.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class OpenTicketListWrapper_ViewBinding implements Unbinder {

    private OpenTicketListWrapper target;

    @UiThread
    public OpenTicketListWrapper_ViewBinding(OpenTicketListWrapper target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws if the id is absent from source or the view
        // is not a TextView, so the row layout must contain every id listed here.
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tvProjectName, "field 'tvProjectName'", TextView.class);
        target.tvOpenTicketStatus = Utils.findRequiredViewAsType(source, R.id.tvOpenTicketStatus, "field 'tvOpenTicketStatus'", TextView.class);
        target.tvOpenTicketType = Utils.findRequiredViewAsType(source, R.id.tvOpenTicketType, "field 'tvOpenTicketType'", TextView.class );
        target.tvOpenTicketAmount = Utils.findRequiredViewAsType(source, R.id.tvOpenTicketAmount, "field 'tvOpenTicketAmount'", TextView.class);
        target.tvApprovalUserTitle = Utils.findRequiredViewAsType(source,R.id.tvApprovalUserTitle,"field 'tvApprovalUserTitle'",TextView.class);
        target.tvApprovalUser = Utils.findRequiredViewAsType(source, R.id.tvApprovalUser, "field 'tvApprovalUser'", TextView.class);
        target.tvApprovalDate = Utils.findRequiredViewAsType(source, R.id.tvApprovalDate, "field 'tvApprovalDate'", TextView.class);
        target.tvShowDetail = Utils.findRequiredViewAsType(source,R.id.tvShowDetail,"field 'tvShowDetail'",TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        OpenTicketListWrapper target = this.target;
        // The target is cleared before the fields, so a second unbind call throws instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the wrapper's references to the row's views.
        target.tvCompanyName = null;
        target.tvState = null;
        target.tvProjectName = null;
        target.tvOpenTicketStatus = null;
        target.tvOpenTicketType = null;
        target.tvOpenTicketAmount = null;
        target.tvApprovalUserTitle = null;
        target.tvApprovalUser = null;
        target.tvApprovalDate = null;
        target.tvShowDetail = null;
    }

}
