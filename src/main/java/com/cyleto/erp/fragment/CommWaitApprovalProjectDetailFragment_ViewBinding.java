/*
 * Binds the fragment's indicator and pager fields to views found in the given root view, and on
 * unbind sets both fields back to null.
 */
package com.cyleto.erp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.XViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CommWaitApprovalProjectDetailFragment_ViewBinding implements Unbinder {
  private CommWaitApprovalProjectDetailFragment target;

  @UiThread
  public CommWaitApprovalProjectDetailFragment_ViewBinding(CommWaitApprovalProjectDetailFragment target,
      View source) {
    this.target = target;

    // Required lookups fail here, naming the field, if a view is missing or has the wrong type.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", XViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommWaitApprovalProjectDetailFragment target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
