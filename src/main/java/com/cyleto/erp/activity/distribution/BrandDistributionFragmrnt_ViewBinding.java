/*
 * Butter Knife binding for BrandDistributionFragmrnt. The constructor looks up five views by id in
 * the source view and assigns them to the fragment's fields, and unbind clears them. Missing views
 * fail at construction time.
 */
package com.cyleto.erp.activity.distribution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.XListView;

public class BrandDistributionFragmrnt_ViewBinding implements Unbinder {
  private BrandDistributionFragmrnt target;

  @UiThread
  public BrandDistributionFragmrnt_ViewBinding(BrandDistributionFragmrnt target, View source) {
    this.target = target;

    target.titleLinear = Utils.findRequiredViewAsType(source, R.id.titleLinear, "field 'titleLinear'", LinearLayout.class);
    target.flNum = Utils.findRequiredViewAsType(source, R.id.flNum, "field 'flNum'", FrameLayout.class);
    target.xlistview = Utils.findRequiredViewAsType(source, R.id.xlistview, "field 'xlistview'", XListView.class);
    target.llListContent = Utils.findRequiredViewAsType(source, R.id.llListContent, "field 'llListContent'", LinearLayout.class);
    // maskLayer is found as a plain View, so its type is not checked.
    target.maskLayer = Utils.findRequiredView(source, R.id.mask_layer, "field 'maskLayer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandDistributionFragmrnt target = this.target;
    // The first unbind drops the target reference, so any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLinear = null;
    target.flNum = null;
    target.xlistview = null;
    target.llListContent = null;
    target.maskLayer = null;
  }
}
