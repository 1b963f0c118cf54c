/*
 * Looks up the ten views of a CashFkDetailActivity into its fields and clears them again on
 * unbind. The single-argument constructor uses the window's decor view as the search root, and
 * each lookup throws if its id is missing or names a view of another class. unbind() drops the
 * target first, so a second call throws instead of clearing twice.
 */
package com.cyleto.erp.activity.cfd.fenxiaofangkuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.HeaderViewPager;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CashFkDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind() has run.
     */
    private CashFkDetailActivity target;

    @UiThread
    public CashFkDetailActivity_ViewBinding(CashFkDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CashFkDetailActivity_ViewBinding(CashFkDetailActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.statusview = Utils.findRequiredViewAsType(source, R.id.statusview, "field 'statusview'", LinearLayout.class);
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", XViewPager.class);
        target.mainview = Utils.findRequiredViewAsType(source, R.id.mainview, "field 'mainview'", HeaderViewPager.class);
        target.jujue = Utils.findRequiredViewAsType(source, R.id.jujue, "field 'jujue'", TextView.class);
        target.jujueview = Utils.findRequiredViewAsType(source, R.id.jujueview, "field 'jujueview'", LinearLayout.class);
        target.tongyi = Utils.findRequiredViewAsType(source, R.id.tongyi, "field 'tongyi'", TextView.class);
        target.action = Utils.findRequiredViewAsType(source, R.id.action, "field 'action'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CashFkDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.statusview = null;
        target.topLayout = null;
        target.magicIndicator = null;
        target.viewPager = null;
        target.mainview = null;
        target.jujue = null;
        target.jujueview = null;
        target.tongyi = null;
        target.action = null;
    }
}
