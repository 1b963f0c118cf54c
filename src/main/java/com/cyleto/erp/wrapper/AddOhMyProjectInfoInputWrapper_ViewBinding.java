/*
 * Connects an AddOhMyProjectInfoInputWrapper to its inflated layout by finding the five fields by
 * id, checking their types and assigning them to the wrapper. Clicks on the area, status and
 * address views are routed to the wrapper's onClick. Those three views are kept so unbind can
 * detach their listeners, and unbind also nulls the wrapper's fields and may run only once.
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

public class AddOhMyProjectInfoInputWrapper_ViewBinding implements Unbinder {
  private AddOhMyProjectInfoInputWrapper target;

  private View projectAreaView;
  private View projectStatusView;
  private View projectAddressView;

  @UiThread
  public AddOhMyProjectInfoInputWrapper_ViewBinding(AddOhMyProjectInfoInputWrapper target,
      View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field if the id is missing from the layout or the view has
    // another type.
    target.etProjectName = Utils.findRequiredViewAsType(source, R.id.etProjectName, "field 'etProjectName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvProjectArea, "field 'tvProjectArea' and method 'onClick'");
    target.tvProjectArea = Utils.castView(view, R.id.tvProjectArea, "field 'tvProjectArea'", TextView.class);
    projectAreaView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvProjectStatus, "field 'tvProjectStatus' and method 'onClick'");
    target.tvProjectStatus = Utils.castView(view, R.id.tvProjectStatus, "field 'tvProjectStatus'", TextView.class);
    projectStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etDeveloper = Utils.findRequiredViewAsType(source, R.id.etDeveloper, "field 'etDeveloper'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvProjectAddress, "field 'tvProjectAddress' and method 'onClick'");
    target.tvProjectAddress = Utils.castView(view, R.id.tvProjectAddress, "field 'tvProjectAddress'", TextView.class);
    projectAddressView = view;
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
    AddOhMyProjectInfoInputWrapper target = this.target;
    // A second call throws because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etProjectName = null;
    target.tvProjectArea = null;
    target.tvProjectStatus = null;
    target.etDeveloper = null;
    target.tvProjectAddress = null;

    // Removing the listeners stops the views from calling into the released wrapper.
    projectAreaView.setOnClickListener(null);
    projectAreaView = null;
    projectStatusView.setOnClickListener(null);
    projectStatusView = null;
    projectAddressView.setOnClickListener(null);
    projectAddressView = null;
  }
}
