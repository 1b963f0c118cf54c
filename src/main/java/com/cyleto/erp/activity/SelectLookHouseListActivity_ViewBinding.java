/*
 * Connects SelectLookHouseListActivity's title, count container and list fields to the views with
 * matching ids under a root view, and unbind sets those fields back to null. No click listeners
 * are attached, so unbind only clears the fields and the stored activity.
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

public class SelectLookHouseListActivity_ViewBinding implements Unbinder {
    private SelectLookHouseListActivity target;

    @UiThread
    public SelectLookHouseListActivity_ViewBinding(SelectLookHouseListActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be
        // inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectLookHouseListActivity_ViewBinding(SelectLookHouseListActivity target,
                                                   View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.flNum = Utils.findRequiredViewAsType(source, R.id.flNum, "field 'flNum'", FrameLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectLookHouseListActivity target = this.target;
        // A second call to unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.flNum = null;
        target.recyclerView = null;
    }
}
