/*
 * Connects an AddOhMyProjectInfoWrapper's text view fields to views found by id inside the source
 * view, and sends clicks on the project-name view to the target's onClick through a debouncing
 * listener. The constructor fills every field. unbind then clears them and the click listener, and
 * it can succeed only once.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class AddOhMyProjectInfoWrapper_ViewBinding implements Unbinder {
  private AddOhMyProjectInfoWrapper target;

  /**
   * Held apart from the target field so that unbind can still detach the click listener after the
   * target's tvProjectName has been set to null.
   */
  private View tvProjectNameView;

  @UiThread
  public AddOhMyProjectInfoWrapper_ViewBinding(final AddOhMyProjectInfoWrapper target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and puts this description string
    // into the error message.
    view = Utils.findRequiredView(source, R.id.tvProjectName, "field 'tvProjectName' and method 'onClick'");
    target.tvProjectName = Utils.castView(view, R.id.tvProjectName, "field 'tvProjectName'", TextView.class);
    tvProjectNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvProjectArea = Utils.findRequiredViewAsType(source, R.id.tvProjectArea, "field 'tvProjectArea'", TextView.class);
    target.tvProjectStatus = Utils.findRequiredViewAsType(source, R.id.tvProjectStatus, "field 'tvProjectStatus'", TextView.class);
    target.tvDeveloper = Utils.findRequiredViewAsType(source, R.id.tvDeveloper, "field 'tvDeveloper'", TextView.class);
    target.tvProjectAddress = Utils.findRequiredViewAsType(source, R.id.tvProjectAddress, "field 'tvProjectAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOhMyProjectInfoWrapper target = this.target;
    // A second unbind finds target already null and throws here, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProjectName = null;
    target.tvProjectArea = null;
    target.tvProjectStatus = null;
    target.tvDeveloper = null;
    target.tvProjectAddress = null;

    // Removing the listener drops the anonymous listener's reference to the target.
    tvProjectNameView.setOnClickListener(null);
    tvProjectNameView = null;
  }
}
