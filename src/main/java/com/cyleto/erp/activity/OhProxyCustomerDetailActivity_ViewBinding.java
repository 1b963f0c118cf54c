/*
 * Binds the activity's annotated view fields: the constructor looks up each id under a root view
 * and stores the typed view in the matching field, and unbind clears them again. A binder serves
 * one bind and one unbind; the target reference is the state that enforces this.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.HeaderViewPager;
import com.cyleto.erp.view.SameViewsLayout;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OhProxyCustomerDetailActivity_ViewBinding implements Unbinder {
	private OhProxyCustomerDetailActivity target;

	@UiThread
	public OhProxyCustomerDetailActivity_ViewBinding(OhProxyCustomerDetailActivity target) {
		// Uses the window's decor view as the root, so every id is searched across the activity's
		// whole view tree.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public OhProxyCustomerDetailActivity_ViewBinding(OhProxyCustomerDetailActivity target, View source) {
		this.target = target;

		// Each lookup throws if the id is missing or the view has another type; the quoted field
		// name goes into that error message.
		target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
		target.flShare = Utils.findRequiredViewAsType(source, R.id.flShare, "field 'flShare'", FrameLayout.class);
		target.flFollow = Utils.findRequiredViewAsType(source, R.id.flFollow, "field 'flFollow'", FrameLayout.class);
		target.llBottomContent = Utils.findRequiredViewAsType(source, R.id.llBottomContent, "field 'llBottomContent'", LinearLayout.class);
		target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
		target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
		target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tvTag1, "field 'tvTag1'", TextView.class);
		target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tvTag2, "field 'tvTag2'", TextView.class);
		target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
		target.svL1 = Utils.findRequiredViewAsType(source, R.id.svL1, "field 'svL1'", SameViewsLayout.class);
		target.tvOwnerUser = Utils.findRequiredViewAsType(source, R.id.tvOwnerUser, "field 'tvOwnerUser'", CustomTextView.class);
		target.svL2 = Utils.findRequiredViewAsType(source, R.id.svL2, "field 'svL2'", SameViewsLayout.class);
		target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
		target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", XViewPager.class);
		// hvp is bound last; the order does not matter, since each lookup is independent.
		target.hvp = Utils.findRequiredViewAsType(source, R.id.hvp, "field 'hvp'", HeaderViewPager.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		OhProxyCustomerDetailActivity target = this.target;
		// A second unbind throws, because target is nulled on the first call before the fields are
		// cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling every field stops the activity from keeping these views after unbinding.
		target.titleView = null;
		target.flShare = null;
		target.flFollow = null;
		target.llBottomContent = null;
		target.tvName = null;
		target.tvSex = null;
		target.tvTag1 = null;
		target.tvTag2 = null;
		target.tvEdit = null;
		target.svL1 = null;
		target.tvOwnerUser = null;
		target.svL2 = null;
		target.magicIndicator = null;
		target.viewPager = null;
		target.hvp = null;
	}
}
