/*
 * Looks up the follow-record wrapper's four text views by id in a source view and assigns them to
 * its fields. unbind then nulls those fields. The constructor binds, and unbind may succeed only
 * once afterwards.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;

public class AccordCommissionFollowWrapper_ViewBinding implements Unbinder {
  private AccordCommissionFollowWrapper target;

  @UiThread
  public AccordCommissionFollowWrapper_ViewBinding(AccordCommissionFollowWrapper target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the id is missing from the source view or
    // the view has a different type, so the layout must contain all four ids.
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tvProjectName, "field 'tvProjectName'", TextView.class);
    target.tvFollowUser = Utils.findRequiredViewAsType(source, R.id.tvFollowUser, "field 'tvFollowUser'", CustomTextView.class);
    target.tvFollowDesc = Utils.findRequiredViewAsType(source, R.id.tvFollowDesc, "field 'tvFollowDesc'", CustomTextView.class);
    target.tvFollowTime = Utils.findRequiredViewAsType(source, R.id.tvFollowTime, "field 'tvFollowTime'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccordCommissionFollowWrapper target = this.target;
    // target is nulled right after this check, so a second unbind call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProjectName = null;
    target.tvFollowUser = null;
    target.tvFollowDesc = null;
    target.tvFollowTime = null;
  }
}
