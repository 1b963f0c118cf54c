/*
 * Connects InternetCustomerListWrapper's view fields to the views in an inflated row. The
 * constructor looks up each view by id, casts it and assigns it to the wrapper, throwing if a
 * required view is absent. It also forwards taps on tvNeedSize to the wrapper's onClick. unbind
 * reverses all of this and may run only once.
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
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

public class InternetCustomerListWrapper_ViewBinding implements Unbinder {
  private InternetCustomerListWrapper target;

  /**
   * Retained so unbind can detach the click listener after the wrapper's field has been cleared.
   */
  private View tvNeedSizeView;

  @UiThread
  public InternetCustomerListWrapper_ViewBinding(final InternetCustomerListWrapper target,
      View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tvType1, "field 'tvType1'", TextView.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tvType2, "field 'tvType2'", TextView.class);
    target.tvType3 = Utils.findRequiredViewAsType(source, R.id.tvType3, "field 'tvType3'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
    // Looked up as a plain View first, because the same view serves both as a field and as the
    // source of the onClick binding.
    view = Utils.findRequiredView(source, R.id.tvNeedSize, "field 'tvNeedSize' and method 'onClick'");
    target.tvNeedSize = Utils.castView(view, R.id.tvNeedSize, "field 'tvNeedSize'", TextView.class);
    tvNeedSizeView = view;
    // The debouncing listener forwards accepted taps to target.onClick, where tvNeedSize opens the
    // customer detail.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFollowDate = Utils.findRequiredViewAsType(source, R.id.tvFollowDate, "field 'tvFollowDate'", CustomTextView.class);
    target.tvUnFollowDay = Utils.findRequiredViewAsType(source, R.id.tvUnFollowDay, "field 'tvUnFollowDay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InternetCustomerListWrapper target = this.target;
    // A second unbind call fails fast instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvSex = null;
    target.tvType1 = null;
    target.tvType2 = null;
    target.tvType3 = null;
    target.tvState = null;
    target.svL = null;
    target.tvNeedSize = null;
    target.tvFollowDate = null;
    target.tvUnFollowDay = null;

    // Detaches the listener so the row view no longer holds a reference back to the wrapper.
    tvNeedSizeView.setOnClickListener(null);
    tvNeedSizeView = null;
  }
}
