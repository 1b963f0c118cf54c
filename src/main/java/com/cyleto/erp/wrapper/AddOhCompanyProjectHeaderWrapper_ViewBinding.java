/*
 * Connects an AddOhCompanyProjectHeaderWrapper to its inflated layout. The constructor looks up
 * each view by id and assigns it to the wrapper's fields, and the four clickable views get
 * listeners that call the wrapper's onClick. Those four views are also kept here, so that unbind
 * can detach their listeners and clear every view reference; unbind may be called only once per
 * binding.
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
import com.cyleto.erp.view.CustomTextView;

public class AddOhCompanyProjectHeaderWrapper_ViewBinding implements Unbinder {
    private AddOhCompanyProjectHeaderWrapper target;
    /**
     * References to the click-bound views, kept only so that unbind can remove their listeners.
     */
    private View tvAreaView;
    private View tvProjectStatusView;
    private View tvProjectAddressView;
    private View tvCommissionUserView;

    @UiThread
    public AddOhCompanyProjectHeaderWrapper_ViewBinding(AddOhCompanyProjectHeaderWrapper target, View source) {
        this.target = target;

        target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tvProjectTitle, "field 'tvProjectTitle'", CustomTextView.class);
        target.etProject = Utils.findRequiredViewAsType(source, R.id.etProject, "field 'etProject'", EditText.class);
        // Shared holder that lets one lookup both fill the wrapper's field and receive a listener.
        View view;
        target.tvArea = Utils.castView(view = Utils.findRequiredView(source, R.id.tvArea, "field 'tvArea' and method 'onClick'"), R.id.tvArea, "field 'tvArea'", TextView.class);
        tvAreaView = view;
        // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
        // double tap opens a picker only once. All four views forward to the same onClick, which
        // switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvProjectStatusTitle = Utils.findRequiredViewAsType(source, R.id.tvProjectStatusTitle, "field 'tvProjectStatusTitle'", TextView.class);
        target.tvProjectStatus = Utils.castView(view = Utils.findRequiredView(source, R.id.tvProjectStatus, "field 'tvProjectStatus' and method 'onClick'"), R.id.tvProjectStatus, "field 'tvProjectStatus'", TextView.class);
        tvProjectStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etDeveloper = Utils.findRequiredViewAsType(source, R.id.etDeveloper, "field 'etDeveloper'", EditText.class);
        target.tvProjectAddressTitle = Utils.findRequiredViewAsType(source, R.id.tvProjectAddressTitle, "field 'tvProjectAddressTitle'", CustomTextView.class);
        target.tvProjectAddressArrow = Utils.findRequiredViewAsType(source, R.id.tvProjectAddressArrow, "field 'tvProjectAddressArrow'", TextView.class);
        target.tvProjectAddress = Utils.castView(view = Utils.findRequiredView(source, R.id.tvProjectAddress, "field 'tvProjectAddress' and method 'onClick'"), R.id.tvProjectAddress, "field 'tvProjectAddress'", TextView.class);
        tvProjectAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etOther2 = Utils.findRequiredViewAsType(source, R.id.etOther2, "field 'etOther2'", EditText.class);
        target.tvCommissionUser = Utils.castView(view = Utils.findRequiredView(source, R.id.tvCommissionUser, "field 'tvCommissionUser' and method 'onClick'"), R.id.tvCommissionUser, "field 'tvCommissionUser'", TextView.class);
        tvCommissionUserView = view;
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
        AddOhCompanyProjectHeaderWrapper target = this.target;
        // A second unbind throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the wrapper's view fields so that the wrapper holds no views once unbinding is
        // done.
        target.tvProjectTitle = null;
        target.etProject = null;
        target.tvArea = null;
        target.tvProjectStatusTitle = null;
        target.tvProjectStatus = null;
        target.etDeveloper = null;
        target.tvProjectAddressTitle = null;
        target.tvProjectAddressArrow = null;
        target.tvProjectAddress = null;
        target.etOther2 = null;
        target.tvCommissionUser = null;

        // Removes the listeners so the views no longer hold a reference back to the wrapper
        // through their click handlers.
        tvAreaView.setOnClickListener(null);
        tvAreaView = null;
        tvProjectStatusView.setOnClickListener(null);
        tvProjectStatusView = null;
        tvProjectAddressView.setOnClickListener(null);
        tvProjectAddressView = null;
        tvCommissionUserView.setOnClickListener(null);
        tvCommissionUserView = null;
    }
}
