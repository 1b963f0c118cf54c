/*
 * Connects CommissionFollowInputOrSizeWrapper to its inflated view. The constructor fills etOther,
 * tvSize and tvFollowSize by id and routes clicks on tvFollowSize to the wrapper's onClick. unbind
 * reverses all of this by clearing the fields, the click listener and the wrapper reference, and
 * it can run only once.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class CommissionFollowInputOrSizeWrapper_ViewBinding implements Unbinder {
    private CommissionFollowInputOrSizeWrapper target;

    /**
     * Held so that unbind can remove the click listener from this same view.
     */
    private View tvFollowSizeView;

    @UiThread
    public CommissionFollowInputOrSizeWrapper_ViewBinding(CommissionFollowInputOrSizeWrapper target,
            View source) {
        this.target = target;

        target.etOther = Utils.findRequiredViewAsType(source, R.id.etOther, "field 'etOther'", EditText.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
        View view;
        // Looked up once as a plain View so it can be both cast into the field and given the
        // listener; the message names both uses in case the view is missing.
        view = Utils.findRequiredView(source, R.id.tvFollowSize, "field 'tvFollowSize' and method 'onClick'");
        target.tvFollowSize = Utils.castView(view, R.id.tvFollowSize, "field 'tvFollowSize'", TextView.class);
        tvFollowSizeView = view;
        // ButterKnife's debouncing listener ignores clicks that arrive before its posted re-enable
        // runs on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommissionFollowInputOrSizeWrapper target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etOther = null;
        target.tvSize = null;
        target.tvFollowSize = null;

        // Removing the listener stops the view from holding a reference back to the cleared
        // wrapper.
        tvFollowSizeView.setOnClickListener(null);
        tvFollowSizeView = null;
    }
}
