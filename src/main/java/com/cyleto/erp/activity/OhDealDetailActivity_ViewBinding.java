/*
 * Binds the title view, tab strip and pager of OhDealDetailActivity by id under a root view, and
 * unbind nulls them again; the activity must not use these fields before construction or after
 * unbind.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OhDealDetailActivity_ViewBinding implements Unbinder {
    private OhDealDetailActivity target;

    @UiThread
    public OhDealDetailActivity_ViewBinding(OhDealDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OhDealDetailActivity_ViewBinding(OhDealDetailActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", XViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OhDealDetailActivity target = this.target;
        // unbind may run only once; a second call throws here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.magicIndicator = null;
        target.viewPager = null;
    }
}
