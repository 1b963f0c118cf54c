/*
 * Looks up the five views of OpenTicketDetailFragment in its root view by id and assigns them to
 * its fields, failing if a view is missing or has the wrong type. unbind clears those fields and
 * the stored fragment, and it may be called only once.
 */
package com.cyleto.erp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;

public class OpenTicketDetailFragment_ViewBinding implements Unbinder {
  private OpenTicketDetailFragment target;

  @UiThread
  public OpenTicketDetailFragment_ViewBinding(OpenTicketDetailFragment target, View source) {
    this.target = target;

    target.tvStatusTitle = Utils.findRequiredViewAsType(source, R.id.tvStatusTitle, "field 'tvStatusTitle'", TextView.class);
    target.tvStatusLabel = Utils.findRequiredViewAsType(source, R.id.tvStatusLabel, "field 'tvStatusLabel'", TextView.class);
    target.llStatusContent = Utils.findRequiredViewAsType(source, R.id.llStatusContent, "field 'llStatusContent'", LinearLayout.class);
    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
    target.llPicContent = Utils.findRequiredViewAsType(source, R.id.llPicContent, "field 'llPicContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenTicketDetailFragment target = this.target;
    // target is nulled on the next line, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the released views.
    target.tvStatusTitle = null;
    target.tvStatusLabel = null;
    target.llStatusContent = null;
    target.svL = null;
    target.llPicContent = null;
  }
}
