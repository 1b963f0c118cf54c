/*
 * Finds the title view, count container and recycler view of
 * PerformanceStatisticsNotUserListActivity by id in a given view tree and assigns them to its
 * fields. unbind sets those fields back to null.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;

public class PerformanceStatisticsNotUserListActivity_ViewBinding implements Unbinder {
    private PerformanceStatisticsNotUserListActivity target;

    @UiThread
    public PerformanceStatisticsNotUserListActivity_ViewBinding(PerformanceStatisticsNotUserListActivity target) {
        // The single-argument form searches the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PerformanceStatisticsNotUserListActivity_ViewBinding(PerformanceStatisticsNotUserListActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.flNum = Utils.findRequiredViewAsType(source, R.id.flNum, "field 'flNum'", FrameLayout.class);
        // Each lookup throws if its id is absent or the view is not of the given class.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PerformanceStatisticsNotUserListActivity target = this.target;
        // Calling unbind twice throws, because the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleView = null;
        target.flNum = null;
        target.recyclerView = null;
    }
}
