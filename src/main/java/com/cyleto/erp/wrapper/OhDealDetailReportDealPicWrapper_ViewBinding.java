/*
 * Butter Knife binding that finds the SameViewsLayout and the picture container LinearLayout by
 * id, assigns them to the wrapper's fields and clears both on unbind.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;

public class OhDealDetailReportDealPicWrapper_ViewBinding implements Unbinder {
  private OhDealDetailReportDealPicWrapper target;

  @UiThread
  public OhDealDetailReportDealPicWrapper_ViewBinding(OhDealDetailReportDealPicWrapper target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the expected
    // type.
    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
    // The wrapper adds its picture and file holders to this container in onLayoutAfter.
    target.llPicContent = Utils.findRequiredViewAsType(source, R.id.llPicContent, "field 'llPicContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OhDealDetailReportDealPicWrapper target = this.target;
    // A repeated unbind is rejected, since the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svL = null;
    // Both views are released here so the wrapper no longer holds them.
    target.llPicContent = null;
  }
}
