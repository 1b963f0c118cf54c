/*
 * Binds the list fragment's five views. The constructor looks each one up in source by id and
 * checks its type through findRequiredViewAsType. unbind nulls the fields and drops the target,
 * and can run only once.
 */
package com.cyleto.erp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.Space;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.XRecyclerView;

public class OhHouseRecordManagerListFragment_ViewBinding implements Unbinder {
	private OhHouseRecordManagerListFragment target;

	@UiThread
	public OhHouseRecordManagerListFragment_ViewBinding(OhHouseRecordManagerListFragment target, View source) {
		this.target = target;

		target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
		target.flNum = Utils.findRequiredViewAsType(source, R.id.flNum, "field 'flNum'", FrameLayout.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
		target.llListContent = Utils.findRequiredViewAsType(source, R.id.llListContent, "field 'llListContent'", LinearLayout.class);
		target.flHeaderSearchContent = Utils.findRequiredViewAsType(source, R.id.flHeaderSearchContent, "field 'flHeaderSearchContent'", FrameLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		OhHouseRecordManagerListFragment target = this.target;
		// A second unbind finds target already null and throws, which keeps the release to a
		// single pass.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.space = null;
		target.flNum = null;
		target.recyclerView = null;
		target.llListContent = null;
		target.flHeaderSearchContent = null;
	}
}
