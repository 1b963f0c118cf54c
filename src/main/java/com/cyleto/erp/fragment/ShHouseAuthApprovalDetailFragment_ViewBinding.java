/*
 * Binds each annotated view field of the fragment to its view in the inflated layout, and sets
 * them all back to null on unbind.
 */
package com.cyleto.erp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;

public class ShHouseAuthApprovalDetailFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private ShHouseAuthApprovalDetailFragment target;

  @UiThread
  public ShHouseAuthApprovalDetailFragment_ViewBinding(ShHouseAuthApprovalDetailFragment target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has the
    // wrong type, so the layout must contain all eleven ids.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
    target.tvSmsAuthStatus = Utils.findRequiredViewAsType(source, R.id.tvSmsAuthStatus, "field 'tvSmsAuthStatus'", TextView.class);
    target.llSmsAuth = Utils.findRequiredViewAsType(source, R.id.llSmsAuth, "field 'llSmsAuth'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llVoiceContent = Utils.findRequiredViewAsType(source, R.id.llVoiceContent, "field 'llVoiceContent'", LinearLayout.class);
    target.llPicContent = Utils.findRequiredViewAsType(source, R.id.llPicContent, "field 'llPicContent'", LinearLayout.class);
    target.tvOwnerPhoneType = Utils.findRequiredViewAsType(source, R.id.tvOwnerPhoneType, "field 'tvOwnerPhoneType'", TextView.class);
    target.tvOwnerPhoneTypeValue = Utils.findRequiredViewAsType(source, R.id.tvOwnerPhoneTypeValue, "field 'tvOwnerPhoneTypeValue'", TextView.class);
    target.llOwnerPhoneType = Utils.findRequiredViewAsType(source, R.id.llOwnerPhoneType, "field 'llOwnerPhoneType'", LinearLayout.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShHouseAuthApprovalDetailFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer holds the fragment.
    this.target = null;

    // Dropping the view references lets the old views be freed while the fragment lives on; any
    // field read after this returns null.
    target.tvStatus = null;
    target.svL = null;
    target.tvSmsAuthStatus = null;
    target.llSmsAuth = null;
    target.recyclerView = null;
    target.llVoiceContent = null;
    target.llPicContent = null;
    target.tvOwnerPhoneType = null;
    target.tvOwnerPhoneTypeValue = null;
    target.llOwnerPhoneType = null;
    target.space = null;
  }
}
