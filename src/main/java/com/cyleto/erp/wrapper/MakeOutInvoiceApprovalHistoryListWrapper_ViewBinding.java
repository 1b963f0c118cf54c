/*
 * Connects MakeOutInvoiceApprovalHistoryListWrapper to its layout: the constructor finds four
 * views in source by id and stores them in the wrapper's fields, and unbind releases them.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;

public class MakeOutInvoiceApprovalHistoryListWrapper_ViewBinding implements Unbinder {
	private MakeOutInvoiceApprovalHistoryListWrapper target;

	@UiThread
	public MakeOutInvoiceApprovalHistoryListWrapper_ViewBinding(MakeOutInvoiceApprovalHistoryListWrapper target, View source) {
		this.target = target;

		// Each lookup throws when the id is missing from source or the view is of another type.
		target.tvApprovalComments = Utils.findRequiredViewAsType(source, R.id.tvApprovalComments, "field 'tvApprovalComments'", TextView.class);
		target.tvApprovalName = Utils.findRequiredViewAsType(source, R.id.tvApprovalName, "field 'tvApprovalName'", TextView.class);
		target.svl = Utils.findRequiredViewAsType(source, R.id.svl, "field 'svl'", SameViewsLayout.class);
		target.tvShow = Utils.findRequiredViewAsType(source, R.id.tvShow, "field 'tvShow'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MakeOutInvoiceApprovalHistoryListWrapper target = this.target;
		// Clearing target first makes a second unbind throw instead of silently running again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvApprovalComments = null;
		target.tvApprovalName = null;
		target.svl = null;
		target.tvShow = null;
	}
}
