package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.XViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the container's two views: the constructor looks up the tab strip and the pager by id in
 * the source view and assigns them to the target's fields. A missing view or a wrong type fails
 * there. unbind clears both fields and detaches the target.
 */
public class OhAddDealReportCommissionSplitHolder_ViewBinding implements Unbinder {
  private OhAddDealReportCommissionSplitHolder target;

  @UiThread
  public OhAddDealReportCommissionSplitHolder_ViewBinding(
      OhAddDealReportCommissionSplitHolder target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", XViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OhAddDealReportCommissionSplitHolder target = this.target;
    // A second unbind throws, because the first one has already nulled the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
