/*
 * Binds AddOhSelectProjectActivity's annotated fields to views and click handlers. The constructor
 * finds each required view by id, checks its type, and stores it in the target's field. The four
 * clickable views also get a debouncing listener that forwards to target.onClick, and those views
 * are kept here so unbind can detach them. unbind clears the fields and listeners and may run only
 * once.
 */
package com.cyleto.erp.activity;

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
import com.cyleto.erp.view.TitleView;

public class AddOhSelectProjectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks this binding as cleared.
   */
  private AddOhSelectProjectActivity target;

  /**
   * Kept separately because unbind nulls the target's fields before it removes these listeners.
   */
  private View viewTvArea;
  private View viewTvProjectStatus;
  private View viewTvProjectAddress;
  private View viewTvSubmit;

  @UiThread
  public AddOhSelectProjectActivity_ViewBinding(AddOhSelectProjectActivity target) {
    // Searches the whole window's view tree for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOhSelectProjectActivity_ViewBinding(AddOhSelectProjectActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has a different type; the description string names
    // the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tvProjectTitle, "field 'tvProjectTitle'", CustomTextView.class);
    target.etProject = Utils.findRequiredViewAsType(source, R.id.etProject, "field 'etProject'", EditText.class);
    // Found and cast in two steps so the raw view can be saved and given a listener.
    view = Utils.findRequiredView(source, R.id.tvArea, "field 'tvArea' and method 'onClick'");
    target.tvArea = Utils.castView(view, R.id.tvArea, "field 'tvArea'", TextView.class);
    viewTvArea = view;
    // Butter Knife's debouncing listener ignores further debounced clicks until the main thread
    // has finished the current one, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvProjectStatusTitle = Utils.findRequiredViewAsType(source, R.id.tvProjectStatusTitle, "field 'tvProjectStatusTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvProjectStatus, "field 'tvProjectStatus' and method 'onClick'");
    target.tvProjectStatus = Utils.castView(view, R.id.tvProjectStatus, "field 'tvProjectStatus'", TextView.class);
    viewTvProjectStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etDeveloper = Utils.findRequiredViewAsType(source, R.id.etDeveloper, "field 'etDeveloper'", EditText.class);
    target.tvProjectAddressTitle = Utils.findRequiredViewAsType(source, R.id.tvProjectAddressTitle, "field 'tvProjectAddressTitle'", CustomTextView.class);
    target.tvProjectAddressArrow = Utils.findRequiredViewAsType(source, R.id.tvProjectAddressArrow, "field 'tvProjectAddressArrow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvProjectAddress, "field 'tvProjectAddress' and method 'onClick'");
    target.tvProjectAddress = Utils.castView(view, R.id.tvProjectAddress, "field 'tvProjectAddress'", TextView.class);
    viewTvProjectAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etOther2 = Utils.findRequiredViewAsType(source, R.id.etOther2, "field 'etOther2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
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
    AddOhSelectProjectActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call hits the check above.
    this.target = null;

    target.titleView = null;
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
    target.tvSubmit = null;

    // The anonymous listeners capture the activity passed to the constructor, so removing them
    // stops the views from keeping the activity reachable.
    viewTvArea.setOnClickListener(null);
    viewTvArea = null;
    viewTvProjectStatus.setOnClickListener(null);
    viewTvProjectStatus = null;
    viewTvProjectAddress.setOnClickListener(null);
    viewTvProjectAddress = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
