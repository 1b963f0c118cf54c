/*
 * Connects the six views of a DealReturnCommissionDetailWrapper row to its fields and clears them
 * again. The constructor finds each view by id, checks its type, and assigns it. unbind sets each
 * field back to null.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

public class DealReturnCommissionDetailWrapper_ViewBinding implements Unbinder {
	private DealReturnCommissionDetailWrapper target;

	@UiThread
	public DealReturnCommissionDetailWrapper_ViewBinding(DealReturnCommissionDetailWrapper target,
			View source) {
		this.target = target;

		// Each lookup stands alone, so these lines can run in any order. The lookup fails when an
		// id is missing or has another view type.
		target.tvOpenTicketAmount = Utils.findRequiredViewAsType(source, R.id.tvOpenTicketAmount, "field 'tvOpenTicketAmount'", CustomTextView.class);
		target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
		target.llPicContent = Utils.findRequiredViewAsType(source, R.id.llPicContent, "field 'llPicContent'", LinearLayout.class);
		target.svL2 = Utils.findRequiredViewAsType(source, R.id.svL2, "field 'svL2'", SameViewsLayout.class);
		target.llPicContent2 = Utils.findRequiredViewAsType(source, R.id.llPicContent2, "field 'llPicContent2'", LinearLayout.class);
		target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		DealReturnCommissionDetailWrapper target = this.target;
		// The target becomes null after the first unbind, so a repeated call throws. Overrides
		// must call super.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvOpenTicketAmount = null;
		target.svL = null;
		target.llPicContent = null;
		target.svL2 = null;
		target.llPicContent2 = null;
		target.llContent = null;
	}
}
