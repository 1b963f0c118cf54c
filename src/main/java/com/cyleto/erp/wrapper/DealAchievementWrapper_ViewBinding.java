/*
 * Connects the views of a DealAchievementWrapper row to its fields, and clears them again later.
 * The constructor looks up each of the seven views by id in the source view and checks its type
 * before assigning it. unbind sets every field back to null.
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

public class DealAchievementWrapper_ViewBinding implements Unbinder {
	private DealAchievementWrapper target;

	@UiThread
	public DealAchievementWrapper_ViewBinding(DealAchievementWrapper target,
			View source) {
		// The target is kept so that unbind can clear the same object later. A null target marks
		// the bindings as already cleared.
		this.target = target;

		// findRequiredViewAsType fails when an id is missing from the layout or has another view
		// type. The string names the field in that failure.
		target.tvDealType = Utils.findRequiredViewAsType(source, R.id.tvDealType, "field 'tvDealType'", TextView.class);
		target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tvHouseName, "field 'tvHouseName'", TextView.class);
		target.svl1 = Utils.findRequiredViewAsType(source, R.id.svl1, "field 'svl1'", SameViewsLayout.class);
		target.svl2 = Utils.findRequiredViewAsType(source, R.id.svl2, "field 'svl2'", SameViewsLayout.class);
		target.tvCommissionUser = Utils.findRequiredViewAsType(source, R.id.tvCommissionUser, "field 'tvCommissionUser'", TextView.class);
		target.tvCommissionProportion = Utils.findRequiredViewAsType(source, R.id.tvCommissionProportion, "field 'tvCommissionProportion'", TextView.class);
		target.tvAchievement = Utils.findRequiredViewAsType(source, R.id.tvAchievement, "field 'tvAchievement'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		DealAchievementWrapper target = this.target;
		// A second call to unbind throws instead of doing nothing quietly. Subclasses that
		// override this method must call super, as the CallSuper annotation requires.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvDealType = null;
		target.tvHouseName = null;
		target.svl1 = null;
		target.svl2 = null;
		target.tvCommissionUser = null;
		target.tvCommissionProportion = null;
		target.tvAchievement = null;
	}
}
