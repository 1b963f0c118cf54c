/*
 * Binds SaleDataStatisticsActivity's view fields by resource id and clears them again. Each field
 * is looked up in the source view with a required lookup that throws if the id is missing, and
 * typed fields are cast to their declared class. A binding instance can be unbound once.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SaleDataStatisticsActivity_ViewBinding implements Unbinder {
    private SaleDataStatisticsActivity target;

    @UiThread
    public SaleDataStatisticsActivity_ViewBinding(SaleDataStatisticsActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SaleDataStatisticsActivity_ViewBinding(SaleDataStatisticsActivity target, View source) {
        this.target = target;

        // viewStatus1 and viewStatus2 are plain Views, so no cast is needed.
        target.viewStatus1 = Utils.findRequiredView(source, R.id.viewStatus1, "field 'viewStatus1'");
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", XViewPager.class);
        target.hvp2 = Utils.findRequiredViewAsType(source, R.id.hvp2, "field 'hvp2'", HeaderViewPager2.class);
        target.viewStatus2 = Utils.findRequiredView(source, R.id.viewStatus2, "field 'viewStatus2'");
        target.flFilterRightContent = Utils.findRequiredViewAsType(source, R.id.flFilterRightContent, "field 'flFilterRightContent'", FrameLayout.class);
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SaleDataStatisticsActivity target = this.target;
        // A second unbind throws; target is nulled before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity keeps no references to the views.
        target.viewStatus1 = null;
        target.titleView = null;
        target.magicIndicator = null;
        target.viewPager = null;
        target.hvp2 = null;
        target.viewStatus2 = null;
        target.flFilterRightContent = null;
        target.drawer = null;
    }
}
