/*
 * Wires the voice row's three views and its click handler by id, and clears them again on unbind.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class ShHouseAuthApprovalDetailVoiceWrapper_ViewBinding implements Unbinder {
    private ShHouseAuthApprovalDetailVoiceWrapper target;

    private View ivPlayView;

    @UiThread
    public ShHouseAuthApprovalDetailVoiceWrapper_ViewBinding(final ShHouseAuthApprovalDetailVoiceWrapper target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description if the layout lacks this id; the view
        // is kept so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.ivPlay, "field 'ivPlay' and method 'onClick'");
        target.ivPlay = Utils.castView(view, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
        ivPlayView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach the wrapper's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.pbVoiceProgress = Utils.findRequiredViewAsType(source, R.id.pbVoiceProgress, "field 'pbVoiceProgress'", ProgressBar.class);
        target.tvMaxVoiceLength = Utils.findRequiredViewAsType(source, R.id.tvMaxVoiceLength, "field 'tvMaxVoiceLength'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ShHouseAuthApprovalDetailVoiceWrapper target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling ivPlay is what stops the wrapper's progress runnable on its next tick.
        target.ivPlay = null;
        target.pbVoiceProgress = null;
        target.tvMaxVoiceLength = null;

        ivPlayView.setOnClickListener(null);
        ivPlayView = null;
    }
}
