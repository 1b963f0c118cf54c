/*
 * Binds the single web container view. The constructor assigns it from source by id with a type
 * check, and unbind nulls it once; a second call throws IllegalStateException.
 */
package com.cyleto.erp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class OhHouseRecordManagerWebFragment_ViewBinding implements Unbinder {
	private OhHouseRecordManagerWebFragment target;

	@UiThread
	public OhHouseRecordManagerWebFragment_ViewBinding(OhHouseRecordManagerWebFragment target, View source) {
		this.target = target;

		target.flOhHouseRecordManagerWebContent = Utils.findRequiredViewAsType(source, R.id.flOhHouseRecordManagerWebContent, "field 'flOhHouseRecordManagerWebContent'", FrameLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		OhHouseRecordManagerWebFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first makes any later unbind hit the exception above.
		this.target = null;

		target.flOhHouseRecordManagerWebContent = null;
	}
}
