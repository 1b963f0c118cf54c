package com.cyleto.erp.activity.cusmtor.newcustomer.detail.ohdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

/**
 * Butter Knife binding for NewOhCustomerInfoFragment. The constructor looks up 26 views by id in
 * source and assigns each one to the fragment field of the same name. Each lookup is required, so
 * a layout that lacks any of these ids, or holds a view of another type under one of them, fails
 * during binding. unbind sets all 26 fields back to null and then drops target, so a second call
 * throws IllegalStateException. Any view added to or removed from the fragment must be matched in
 * both the constructor and unbind.
 */
public class NewOhCustomerInfoFragment_ViewBinding implements Unbinder {
	private NewOhCustomerInfoFragment target;

	@UiThread
	public NewOhCustomerInfoFragment_ViewBinding(NewOhCustomerInfoFragment target, View source) {
		this.target = target;

		target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
		target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
		target.ownerName = Utils.findRequiredViewAsType(source, R.id.ownerName, "field 'ownerName'", TextView.class);
		target.ownerPhone = Utils.findRequiredViewAsType(source, R.id.ownerPhone, "field 'ownerPhone'", TextView.class);
		target.ownerPhone1 = Utils.findRequiredViewAsType(source, R.id.ownerPhone1, "field 'ownerPhone1'", TextView.class);
		target.ownerPhone2 = Utils.findRequiredViewAsType(source, R.id.ownerPhone2, "field 'ownerPhone2'", TextView.class);
		target.phoneLinear = Utils.findRequiredViewAsType(source, R.id.phone_linear, "field 'phoneLinear'", LinearLayout.class);
		target.ownerAge = Utils.findRequiredViewAsType(source, R.id.ownerAge, "field 'ownerAge'", TextView.class);
		target.ownerIdNumber = Utils.findRequiredViewAsType(source, R.id.ownerIdNumber, "field 'ownerIdNumber'", TextView.class);
		target.lzqy = Utils.findRequiredViewAsType(source, R.id.lzqy, "field 'lzqy'", TextView.class);
		target.khly = Utils.findRequiredViewAsType(source, R.id.khly, "field 'khly'", TextView.class);
		target.ztlx = Utils.findRequiredViewAsType(source, R.id.ztlx, "field 'ztlx'", TextView.class);
		target.khlx = Utils.findRequiredViewAsType(source, R.id.khlx, "field 'khlx'", TextView.class);
		target.tvCustomerSort = Utils.findRequiredViewAsType(source, R.id.tvCustomerSort, "field 'tvCustomerSort'", TextView.class);
		target.tvOnwer = Utils.findRequiredViewAsType(source, R.id.tvOnwer, "field 'tvOnwer'", TextView.class);
		target.goumaiyixiang = Utils.findRequiredViewAsType(source, R.id.goumaiyixiang, "field 'goumaiyixiang'", TextView.class);
		target.tvXmmc = Utils.findRequiredViewAsType(source, R.id.tv_xmmc, "field 'tvXmmc'", TextView.class);
		target.lfrq = Utils.findRequiredViewAsType(source, R.id.lfrq, "field 'lfrq'", TextView.class);
		target.tvFxsmc = Utils.findRequiredViewAsType(source, R.id.tv_fxsmc, "field 'tvFxsmc'", TextView.class);
		target.dkrxm = Utils.findRequiredViewAsType(source, R.id.dkrxm, "field 'dkrxm'", TextView.class);
		target.dkrlxdh = Utils.findRequiredViewAsType(source, R.id.dkrlxdh, "field 'dkrlxdh'", TextView.class);
		target.dkrsszb = Utils.findRequiredViewAsType(source, R.id.dkrsszb, "field 'dkrsszb'", TextView.class);
		target.esryxm = Utils.findRequiredViewAsType(source, R.id.esryxm, "field 'esryxm'", TextView.class);
		target.esjlxm = Utils.findRequiredViewAsType(source, R.id.esjlxm, "field 'esjlxm'", TextView.class);
		target.bz = Utils.findRequiredViewAsType(source, R.id.bz, "field 'bz'", TextView.class);
		target.callphone = Utils.findRequiredViewAsType(source, R.id.callphone, "field 'callphone'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		NewOhCustomerInfoFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvSn = null;
		target.scroll_view = null;
		target.ownerName = null;
		target.ownerPhone = null;
		target.ownerPhone1 = null;
		target.ownerPhone2 = null;
		target.phoneLinear = null;
		target.ownerAge = null;
		target.ownerIdNumber = null;
		target.lzqy = null;
		target.khly = null;
		target.ztlx = null;
		target.khlx = null;
		target.tvCustomerSort = null;
		target.tvOnwer = null;
		target.goumaiyixiang = null;
		target.tvXmmc = null;
		target.lfrq = null;
		target.tvFxsmc = null;
		target.dkrxm = null;
		target.dkrlxdh = null;
		target.dkrsszb = null;
		target.esryxm = null;
		target.esjlxm = null;
		target.bz = null;
		target.callphone = null;
	}
}
