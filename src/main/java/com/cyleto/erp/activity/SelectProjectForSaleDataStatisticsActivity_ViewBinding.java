/*
 * Binds the activity's annotated view fields by id and attaches the clear-icon click handler;
 * unbind undoes both. The constructor looks up each view under the source root, casts it and
 * assigns it into the target. It also gives the clear icon a debounced listener that forwards to
 * target.onClick. unbind clears the fields and detaches that listener, and it may run only once.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;

public class SelectProjectForSaleDataStatisticsActivity_ViewBinding implements Unbinder {
    private SelectProjectForSaleDataStatisticsActivity target;

    private View ivClear2View;

    @UiThread
    public SelectProjectForSaleDataStatisticsActivity_ViewBinding(SelectProjectForSaleDataStatisticsActivity target) {
        // The one-argument form searches from the window's decor view, so the whole activity
        // layout is covered.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectProjectForSaleDataStatisticsActivity_ViewBinding(final SelectProjectForSaleDataStatisticsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the type differs; the description
        // string names the field in that error.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.etSearch2 = Utils.findRequiredViewAsType(source, R.id.etSearch2, "field 'etSearch2'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ivClear2, "field 'ivClear2' and method 'onClick'");
        target.ivClear2 = Utils.castView(view, R.id.ivClear2, "field 'ivClear2'", ImageView.class);
        // Kept in a field so unbind can remove the listener after the target's own field has
        // already been nulled.
        ivClear2View = view;
        // The debouncing listener drops a click that arrives while a previous click is still
        // pending, then forwards to the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.flSearchContent = Utils.findRequiredViewAsType(source, R.id.flSearchContent, "field 'flSearchContent'", FrameLayout.class);
        target.flNum = Utils.findRequiredViewAsType(source, R.id.flNum, "field 'flNum'", FrameLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectProjectForSaleDataStatisticsActivity target = this.target;
        // A second call finds target already null and throws, so unbind must be paired with
        // exactly one successful bind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.etSearch2 = null;
        target.ivClear2 = null;
        target.flSearchContent = null;
        target.flNum = null;
        target.recyclerView = null;

        // Detaching the listener drops the anonymous class's reference to the activity.
        ivClear2View.setOnClickListener(null);
        ivClear2View = null;
    }
}
