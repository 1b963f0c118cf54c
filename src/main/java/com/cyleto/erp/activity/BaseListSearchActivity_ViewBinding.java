/*
 * Fills the @BindView fields of BaseListSearchActivity from a view tree and routes taps on tvRest
 * and tvCommit to onViewClicked; unbind undoes all of it. Each lookup throws when the id is
 * missing or the view has another type, and the quoted text names the field in that message. The
 * two clickable views are kept in view2131300229 and view2131299649 so that unbind can remove
 * their listeners.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.Space;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;

public class BaseListSearchActivity_ViewBinding implements Unbinder {
    private BaseListSearchActivity target;

    private View view2131300229;
    private View view2131299649;

    @UiThread
    public BaseListSearchActivity_ViewBinding(BaseListSearchActivity target) {
        // With no root given, the window's decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseListSearchActivity_ViewBinding(final BaseListSearchActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
        target.flNum = Utils.findRequiredViewAsType(source, R.id.flNum, "field 'flNum'", FrameLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
        target.flHeaderSearchContent = Utils.findRequiredViewAsType(source, R.id.flHeaderSearchContent, "field 'flHeaderSearchContent'", FrameLayout.class);
        target.flOtherContent = Utils.findRequiredViewAsType(source, R.id.flOtherContent, "field 'flOtherContent'", FrameLayout.class);
        target.flSearchContent = Utils.findRequiredViewAsType(source, R.id.flSearchContent, "field 'flSearchContent'", FrameLayout.class);
        View view;
        // findRequiredView and castView are used here instead of one call because the plain View
        // is also needed to attach the listener and keep a reference to it.
        view = Utils.findRequiredView(source, R.id.tvRest, "field 'tvRest' and method 'onViewClicked'");
        target.tvRest = Utils.castView(view, R.id.tvRest, "field 'tvRest'", TextView.class);
        view2131300229 = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
        view2131299649 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", LinearLayout.class);
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseListSearchActivity target = this.target;
        // A second unbind call throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.space = null;
        target.flNum = null;
        target.recyclerView = null;
        target.flHeaderSearchContent = null;
        target.flOtherContent = null;
        target.flSearchContent = null;
        target.tvRest = null;
        target.tvCommit = null;
        target.right = null;
        target.drawer = null;

        // The listeners are removed so these views no longer hold a reference back to the
        // activity.
        view2131300229.setOnClickListener(null);
        view2131300229 = null;
        view2131299649.setOnClickListener(null);
        view2131299649 = null;
    }
}
