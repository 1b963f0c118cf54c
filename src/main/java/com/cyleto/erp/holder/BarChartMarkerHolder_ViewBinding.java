/*
 * Finds the marker's two mirrored sets of views, a right set and a left set, each with a name
 * TextView, three CustomTextViews and a FrameLayout container, inside the source view and assigns
 * them to the BarChartMarkerHolder fields. The constructor does all the lookups at once, and
 * unbind releases them and can succeed only once.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;

public class BarChartMarkerHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private BarChartMarkerHolder target;

  @UiThread
  public BarChartMarkerHolder_ViewBinding(BarChartMarkerHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent from source or
    // the view is not of the given class, so a layout that lacks any one of these ten ids cannot
    // be bound.
    target.tvNameRight = Utils.findRequiredViewAsType(source, R.id.tvNameRight, "field 'tvNameRight'", TextView.class);
    target.tvProjectRight = Utils.findRequiredViewAsType(source, R.id.tvProjectRight, "field 'tvProjectRight'", CustomTextView.class);
    target.tvShowLookRight = Utils.findRequiredViewAsType(source, R.id.tvShowLookRight, "field 'tvShowLookRight'", CustomTextView.class);
    target.tvDealRight = Utils.findRequiredViewAsType(source, R.id.tvDealRight, "field 'tvDealRight'", CustomTextView.class);
    target.flContentRight = Utils.findRequiredViewAsType(source, R.id.flContentRight, "field 'flContentRight'", FrameLayout.class);
    target.tvNameLeft = Utils.findRequiredViewAsType(source, R.id.tvNameLeft, "field 'tvNameLeft'", TextView.class);
    target.tvProjectLeft = Utils.findRequiredViewAsType(source, R.id.tvProjectLeft, "field 'tvProjectLeft'", CustomTextView.class);
    target.tvShowLookLeft = Utils.findRequiredViewAsType(source, R.id.tvShowLookLeft, "field 'tvShowLookLeft'", CustomTextView.class);
    target.tvDealLeft = Utils.findRequiredViewAsType(source, R.id.tvDealLeft, "field 'tvDealLeft'", CustomTextView.class);
    target.flContentLeft = Utils.findRequiredViewAsType(source, R.id.flContentLeft, "field 'flContentLeft'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BarChartMarkerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind hits the check above and throws.
    this.target = null;

    // Nulling the fields stops the holder from keeping the old view tree reachable.
    target.tvNameRight = null;
    target.tvProjectRight = null;
    target.tvShowLookRight = null;
    target.tvDealRight = null;
    target.flContentRight = null;
    target.tvNameLeft = null;
    target.tvProjectLeft = null;
    target.tvShowLookLeft = null;
    target.tvDealLeft = null;
    target.flContentLeft = null;
  }
}
