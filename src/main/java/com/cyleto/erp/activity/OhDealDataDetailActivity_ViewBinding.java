/*
 * Butter Knife view binding for OhDealDataDetailActivity: the constructor looks up titleView,
 * magicIndicator and viewPager by id and assigns the cast views to the activity's fields, and
 * unbind sets those fields back to null.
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

public class OhDealDataDetailActivity_ViewBinding implements Unbinder {
    private OhDealDataDetailActivity target;

    @UiThread
    public OhDealDataDetailActivity_ViewBinding(OhDealDataDetailActivity target) {
        // Uses the window's decor view as the lookup root, so any id in the activity's layout can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OhDealDataDetailActivity_ViewBinding(OhDealDataDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or of the wrong type; the quoted
        // field name appears in that error.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", XViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OhDealDataDetailActivity target = this.target;
        // Clearing target before the fields are nulled makes a second unbind call throw instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.magicIndicator = null;
        target.viewPager = null;
    }
}
