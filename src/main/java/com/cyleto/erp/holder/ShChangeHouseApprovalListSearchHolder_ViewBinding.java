/*
 * Connects a ShChangeHouseApprovalListSearchHolder to its inflated view. The constructor looks up
 * each bound id in source, assigns the holder's fields, and sends clicks on the two date fields,
 * reset and commit to the holder's single onClick through debouncing listeners. It keeps the
 * target and those four clickable views so that unbind can null the holder's fields and remove the
 * listeners. A binding can be unbound only once; a second unbind throws.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class ShChangeHouseApprovalListSearchHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value here is how a repeated unbind is detected.
     */
    private ShChangeHouseApprovalListSearchHolder target;

    /**
     * Kept only so that unbind can remove their click listeners.
     */
    private View tvApplyStartTimeView;
    private View tvApplyEndTimeView;
    private View tvRestView;
    private View tvCommitView;

    @UiThread
    public ShChangeHouseApprovalListSearchHolder_ViewBinding(final ShChangeHouseApprovalListSearchHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if source has no view with this id or the view is not of
        // the given class. The quoted text names the field in that error.
        target.etApplyUser = Utils.findRequiredViewAsType(source, R.id.etApplyUser, "field 'etApplyUser'", EditText.class);
        target.llApplyUser = Utils.findRequiredViewAsType(source, R.id.llApplyUser, "field 'llApplyUser'", LinearLayout.class);
        target.etHouseName = Utils.findRequiredViewAsType(source, R.id.etHouseName, "field 'etHouseName'", EditText.class);
        target.llHouseName = Utils.findRequiredViewAsType(source, R.id.llHouseName, "field 'llHouseName'", LinearLayout.class);
        View view;
        // Each clickable view is fetched once as a plain View, cast for the field, stored for
        // unbind, and given a listener. Its error text names both the field and the onClick method
        // it serves.
        view = Utils.findRequiredView(source, R.id.tvApplyStartTime, "field 'tvApplyStartTime' and method 'onClick'");
        target.tvApplyStartTime = Utils.castView(view, R.id.tvApplyStartTime, "field 'tvApplyStartTime'", TextView.class);
        tvApplyStartTimeView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
        // current one, so a burst of taps calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners forward to the same onClick, which then branches on the view
                // id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvApplyEndTime, "field 'tvApplyEndTime' and method 'onClick'");
        target.tvApplyEndTime = Utils.castView(view, R.id.tvApplyEndTime, "field 'tvApplyEndTime'", TextView.class);
        tvApplyEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llCreateTime = Utils.findRequiredViewAsType(source, R.id.llCreateTime, "field 'llCreateTime'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.tvRest, "field 'tvRest' and method 'onClick'");
        target.tvRest = Utils.castView(view, R.id.tvRest, "field 'tvRest'", TextView.class);
        tvRestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onClick'");
        target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ShChangeHouseApprovalListSearchHolder target = this.target;
        // The field is copied to a local before it is checked and cleared, and a second unbind
        // fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so that the holder no longer holds references to the views.
        target.etApplyUser = null;
        target.llApplyUser = null;
        target.etHouseName = null;
        target.llHouseName = null;
        target.tvApplyStartTime = null;
        target.tvApplyEndTime = null;
        target.llCreateTime = null;
        target.scrollView = null;
        target.tvRest = null;
        target.tvCommit = null;

        // The listeners are removed before the references are dropped, so the views no longer
        // point back to the holder through them.
        tvApplyStartTimeView.setOnClickListener(null);
        tvApplyStartTimeView = null;
        tvApplyEndTimeView.setOnClickListener(null);
        tvApplyEndTimeView = null;
        tvRestView.setOnClickListener(null);
        tvRestView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
    }
}
