/*
 * Binds an AddImageWrapper's four views by id and routes clicks on ivRemove through a debouncing
 * listener to target.onClick. unbind clears those fields and the listener, and it can run only
 * once per binding.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class AddImageWrapper_ViewBinding implements Unbinder {
    private AddImageWrapper target;

    /**
     * Kept apart from target.ivRemove so the listener can still be removed after the target's
     * fields are nulled.
     */
    private View ivRemoveView;

    @UiThread
    public AddImageWrapper_ViewBinding(final AddImageWrapper target, View source) {
        this.target = target;

        View view;
        // If ivRemove or any later id is missing under source, construction fails with an
        // exception whose message uses the description string.
        view = Utils.findRequiredView(source, R.id.ivRemove, "field 'ivRemove' and method 'onClick'");
        target.ivRemove = Utils.castView(view, R.id.ivRemove, "field 'ivRemove'", ImageView.class);
        ivRemoveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
        target.ivDefault = Utils.findRequiredViewAsType(source, R.id.ivDefault, "field 'ivDefault'", ImageView.class);
        target.flAdd = Utils.findRequiredViewAsType(source, R.id.flAdd, "field 'flAdd'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddImageWrapper target = this.target;
        // The target is cleared first, so a second unbind fails here instead of calling
        // setOnClickListener on the already-nulled ivRemoveView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivRemove = null;
        target.ivPic = null;
        target.ivDefault = null;
        target.flAdd = null;

        ivRemoveView.setOnClickListener(null);
        ivRemoveView = null;
    }
}
