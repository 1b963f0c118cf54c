/*
 * Connects SelectLoanWriteOffListActivity's annotated fields to the views with matching ids under
 * a root view, and forwards clicks on the clear icon to the activity's onClick. unbind reverses
 * both steps by nulling the fields and detaching the listener. A second call to unbind throws.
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

public class SelectLoanWriteOffListActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind, which sets it to null to mark the bindings as cleared.
     */
    private SelectLoanWriteOffListActivity target;

    /**
     * Keeps the clear icon view so unbind can still remove its listener after the activity's
     * ivClear2 field has been nulled.
     */
    private View view2131297537;

    @UiThread
    public SelectLoanWriteOffListActivity_ViewBinding(SelectLoanWriteOffListActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectLoanWriteOffListActivity_ViewBinding(SelectLoanWriteOffListActivity target,
                                                      View source) {
        this.target = target;

        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.etSearch2 = Utils.findRequiredViewAsType(source, R.id.etSearch2, "field 'etSearch2'", EditText.class);
        // A required view lookup throws if the id is missing, and the quoted description appears
        // in that error.
        view = Utils.findRequiredView(source, R.id.ivClear2, "field 'ivClear2' and method 'onClick'");
        target.ivClear2 = Utils.castView(view, R.id.ivClear2, "field 'ivClear2'", ImageView.class);
        view2131297537 = view;
        // The debouncing listener drops rapid repeat clicks before calling the activity's onClick.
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
        SelectLoanWriteOffListActivity target = this.target;
        // Fails fast if unbind runs twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.etSearch2 = null;
        target.ivClear2 = null;
        target.flSearchContent = null;
        target.flNum = null;
        target.recyclerView = null;

        // Detaching the listener removes the view's reference to the activity.
        view2131297537.setOnClickListener(null);
        view2131297537 = null;
    }
}
