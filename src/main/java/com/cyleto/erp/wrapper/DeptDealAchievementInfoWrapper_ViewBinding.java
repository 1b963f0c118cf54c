/*
 * Copies nine child views of an item view into the package-visible fields of a
 * DeptDealAchievementInfoWrapper, and unbind clears those fields again. The constructor must run
 * on the UI thread with a view that already contains every listed id. Utils.findRequiredViewAsType
 * throws if an id is missing or the view has the wrong type, and the quoted field name goes into
 * that error message. unbind works only once: it sets the held target to null before clearing, so
 * a second call throws IllegalStateException.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

public class DeptDealAchievementInfoWrapper_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind; unbind uses it both to find the
     * fields to clear and to detect a repeated call.
     */
    private DeptDealAchievementInfoWrapper target;

    @UiThread
    public DeptDealAchievementInfoWrapper_ViewBinding(DeptDealAchievementInfoWrapper target,
                                                      View source) {
        this.target = target;

        target.tvCommissionUserName = Utils.findRequiredViewAsType(source, R.id.tvCommissionUserName, "field 'tvCommissionUserName'", TextView.class);
        target.tvDepartmentName = Utils.findRequiredViewAsType(source, R.id.tvDepartmentName, "field 'tvDepartmentName'", TextView.class);
        target.tvDealType = Utils.findRequiredViewAsType(source, R.id.tvDealType, "field 'tvDealType'", TextView.class);
        // These ids must be declared in the layout with the exact types requested here.
        // tvHouseName, tvCommissionUser, tvCommissionProportion and tvAchievement must be
        // CustomTextView, and svl1 and svl2 must be SameViewsLayout, or the lookup fails.
        target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tvHouseName, "field 'tvHouseName'", CustomTextView.class);
        target.svl1 = Utils.findRequiredViewAsType(source, R.id.svl1, "field 'svl1'", SameViewsLayout.class);
        target.svl2 = Utils.findRequiredViewAsType(source, R.id.svl2, "field 'svl2'", SameViewsLayout.class);
        target.tvCommissionUser = Utils.findRequiredViewAsType(source, R.id.tvCommissionUser, "field 'tvCommissionUser'", CustomTextView.class);
        target.tvCommissionProportion = Utils.findRequiredViewAsType(source, R.id.tvCommissionProportion, "field 'tvCommissionProportion'", CustomTextView.class);
        target.tvAchievement = Utils.findRequiredViewAsType(source, R.id.tvAchievement, "field 'tvAchievement'", CustomTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeptDealAchievementInfoWrapper target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the wrapper's references to the row's views, so the wrapper no
        // longer holds the layout it was bound to.
        target.tvCommissionUserName = null;
        target.tvDepartmentName = null;
        target.tvDealType = null;
        target.tvHouseName = null;
        target.svl1 = null;
        target.svl2 = null;
        target.tvCommissionUser = null;
        target.tvCommissionProportion = null;
        target.tvAchievement = null;
    }
}
