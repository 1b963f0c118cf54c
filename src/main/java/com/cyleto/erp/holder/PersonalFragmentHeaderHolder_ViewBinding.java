/*
 * Connects the holder's fields to views in a given layout, routes taps on tvDelete to the holder's
 * onClick, and undoes all of it in unbind. Each lookup is required, so a missing id fails at
 * construction with the quoted field name in the error message.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class PersonalFragmentHeaderHolder_ViewBinding implements Unbinder {
  private PersonalFragmentHeaderHolder target;

  /**
   * Kept so unbind can still detach the click listener after the holder's field has been set to
   * null.
   */
  private View tvDeleteView;

  @UiThread
  public PersonalFragmentHeaderHolder_ViewBinding(final PersonalFragmentHeaderHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvCustomerRecommendQrCode = Utils.findRequiredViewAsType(source, R.id.tvCustomerRecommendQrCode, "field 'tvCustomerRecommendQrCode'", TextView.class);
    target.tvChangePwd = Utils.findRequiredViewAsType(source, R.id.tvChangePwd, "field 'tvChangePwd'", TextView.class);
    target.tvUnBind = Utils.findRequiredViewAsType(source, R.id.tvUnBind, "field 'tvUnBind'", TextView.class);
    target.tvOpinionFeedback = Utils.findRequiredViewAsType(source, R.id.tvOpinionFeedback, "field 'tvOpinionFeedback'", TextView.class);
    target.tvAboutUs = Utils.findRequiredViewAsType(source, R.id.tvAboutUs, "field 'tvAboutUs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap opens only one
    // confirm dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.logingout = Utils.findRequiredViewAsType(source, R.id.logingout, "field 'logingout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalFragmentHeaderHolder target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCustomerRecommendQrCode = null;
    target.tvChangePwd = null;
    target.tvUnBind = null;
    target.tvOpinionFeedback = null;
    target.tvAboutUs = null;
    target.tvDelete = null;
    target.line = null;
    target.logingout = null;

    // Clearing the listener drops the anonymous listener's reference to the holder.
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
