package com.cyleto.erp.activity.cusmtor.newcustomer.detail.ohdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

/**
 * Butter Knife binding: the constructor looks up the required RecyclerView by id and stores it in
 * the fragment's realtyListview. unbind clears that field and nulls target, so a second unbind
 * throws IllegalStateException.
 */
public class NewOhCustomerDemaFragment_ViewBinding implements Unbinder {
	private NewOhCustomerDemaFragment target;

	@UiThread
	public NewOhCustomerDemaFragment_ViewBinding(NewOhCustomerDemaFragment target, View source) {
		this.target = target;

		target.realtyListview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'realtyListview'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		NewOhCustomerDemaFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.realtyListview = null;
	}
}
