/*
 * Connects a SubmitFollowHouseWrapper to its inflated layout. The constructor finds each required
 * view by id, casts it to the field's type and assigns it, failing with the quoted field name if a
 * view is missing or of the wrong type. It also sends taps on the follow type and the reminder
 * time to the wrapper's onClick. unbind clears the fields and detaches both click listeners; it
 * may be called only once.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;

/**
 * @Summary：维护项
 */
public class SubmitFollowHouseWrapper_ViewBinding implements Unbinder {
    private SubmitFollowHouseWrapper target;

    /**
     * Both clickable views are held here as well, since unbind nulls the target's fields before it
     * removes their listeners.
     */
    private View tvFollowTypeView;
    private View tvTipTimeView;

    @UiThread
    public SubmitFollowHouseWrapper_ViewBinding(final SubmitFollowHouseWrapper target, View source) {
        this.target = target;
        target.tvFollowTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvFollowTypeTitle, "field 'tvFollowTypeTitle'", CustomTextView.class);
        // The lookup and the cast are done in two steps so that the same View reference can also
        // get the click listener.
        View view = Utils.findRequiredView(source, R.id.tvFollowType, "field 'tvFollowType' and method 'onClick'");
        target.tvFollowType = Utils.castView(view, R.id.tvFollowType, "field 'tvFollowType'", TextView.class);
        tvFollowTypeView = view;
        // The debouncing listener drops a quick repeat tap, so a double tap cannot open the label
        // dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llFollowType = Utils.findRequiredViewAsType(source, R.id.llFollowType, "field 'llFollowType'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CustomTextView.class);
        target.etOther = Utils.findRequiredViewAsType(source, R.id.etOther, "field 'etOther'", EditText.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
        target.tvRemarkTitle = Utils.findRequiredViewAsType(source, R.id.tvRemarkTitle, "field 'tvRemarkTitle'", CustomTextView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
        target.tvRemarkSize = Utils.findRequiredViewAsType(source, R.id.tvRemarkSize, "field 'tvRemarkSize'", TextView.class);
        // Reuses the local view variable for the second clickable view; it is wired in the same
        // way as the follow type.
        view = Utils.findRequiredView(source, R.id.tvTipTime, "field 'tvTipTime' and method 'onClick'");
        target.tvTipTime = Utils.castView(view, R.id.tvTipTime, "field 'tvTipTime'", TextView.class);
        tvTipTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", CustomTextView.class);
        target.llOther = Utils.findRequiredViewAsType(source, R.id.llOther, "field 'llOther'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubmitFollowHouseWrapper target = this.target;
        // The target is cleared first, so a second call finds null here and fails instead of
        // unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFollowTypeTitle = null;
        target.tvFollowType = null;
        target.llFollowType = null;
        target.tvTitle = null;
        target.etOther = null;
        target.tvSize = null;
        target.tvRemarkTitle = null;
        target.etRemark = null;
        target.tvRemarkSize = null;
        target.tvTipTime = null;
        target.tvTip = null;
        target.llOther = null;

        // Detaching both listeners stops the views from keeping a reference, through the anonymous
        // listeners, to the released wrapper.
        tvFollowTypeView.setOnClickListener(null);
        tvFollowTypeView = null;
        tvTipTimeView.setOnClickListener(null);
        tvTipTimeView = null;
    }
}
