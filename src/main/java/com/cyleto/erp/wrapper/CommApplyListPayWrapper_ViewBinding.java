/*
 * Binds the views of a CommApplyListPayWrapper item to the wrapper's fields and sends clicks on
 * tvSize to the wrapper's onClick. unbind later undoes both. The constructor looks up each view by
 * id in source, and Butter Knife fails with the quoted field description if an id is missing or
 * the view has another type. tvSizeView keeps the clicked view, so unbind can still remove its
 * listener after the target's fields are cleared. A second unbind throws.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

public class CommApplyListPayWrapper_ViewBinding implements Unbinder {
  private CommApplyListPayWrapper target;

  /**
   * Held apart from target.tvSize because unbind nulls that field before it detaches the listener.
   */
  private View tvSizeView;

  @UiThread
  public CommApplyListPayWrapper_ViewBinding(final CommApplyListPayWrapper target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", CustomTextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.llHeaderContent = Utils.findRequiredViewAsType(source, R.id.llHeaderContent, "field 'llHeaderContent'", LinearLayout.class);
    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
    target.tvShowDetail = Utils.findRequiredViewAsType(source, R.id.tvShowDetail, "field 'tvShowDetail'", TextView.class);
    // One lookup serves both the field and the click binding, so the view is found once and then
    // cast.
    View view = Utils.findRequiredView(source, R.id.tvSize, "field 'tvSize' and method 'onClick'");
    target.tvSize = Utils.castView(view, R.id.tvSize, "field 'tvSize'", TextView.class);
    tvSizeView = view;
    // Butter Knife's debouncing listener drops a repeat click that arrives before the previous
    // click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommApplyListPayWrapper target = this.target;
    // this.target is cleared right after this check, so a second unbind fails here instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvState = null;
    target.llHeaderContent = null;
    target.svL = null;
    target.tvShowDetail = null;
    target.tvSize = null;

    tvSizeView.setOnClickListener(null);
    tvSizeView = null;
  }
}
