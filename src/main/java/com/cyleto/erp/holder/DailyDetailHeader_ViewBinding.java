/*
 * Connects a DailyDetailHeader to its inflated view. The constructor looks up six required views
 * by id and assigns them to the header's fields, and unbind sets those fields back to null.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.fyView.ImageViewLayout;

public class DailyDetailHeader_ViewBinding implements Unbinder
{
	private DailyDetailHeader target;

	/**
	 * Must run on the UI thread; each required lookup fails if its id is missing from source or
	 * the view has a different type.
	 */
	@UiThread
	public DailyDetailHeader_ViewBinding(DailyDetailHeader target, View source)
	{
		this.target = target;

		target.tvDone = Utils.findRequiredViewAsType(source, R.id.tvDone, "field 'tvDone'", TextView.class);
		target.tvCooperation = Utils.findRequiredViewAsType(source, R.id.tvCooperation, "field 'tvCooperation'", TextView.class);
		target.tvIvlTip = Utils.findRequiredViewAsType(source, R.id.tvIvlTip, "field 'tvIvlTip'", CustomTextView.class);
		target.tvDailyDate = Utils.findRequiredViewAsType(source, R.id.tvDailyDate, "field 'tvDailyDate'", TextView.class);
		target.tvCommentHeader = Utils.findRequiredViewAsType(source, R.id.tvCommentHeader, "field 'tvCommentHeader'", CustomTextView.class);
		target.ivl = Utils.findRequiredViewAsType(source, R.id.ivl, "field 'ivl'", ImageViewLayout.class);
	}

	@Override
	@CallSuper
	public void unbind()
	{
		DailyDetailHeader target = this.target;
		// Target is cleared on the first call, so a second unbind throws instead of clearing the
		// fields again.
		if(target == null)throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvDone = null;
		target.tvCooperation = null;
		target.tvIvlTip = null;
		target.tvDailyDate = null;
		target.tvCommentHeader = null;
		target.ivl = null;
	}
}
