/*
 * Connects an AddShowLookHeaderHolder to the views in its layout. The constructor looks up each
 * required view by id and stores it in the holder field. Clicks on tvCustomerName and tvDate go
 * through debouncing listeners to the holder's single onClick method. unbind nulls those fields,
 * removes both listeners and may run only once.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;

public class AddShowLookHeaderHolder_ViewBinding implements Unbinder {
  private AddShowLookHeaderHolder target;

  /**
   * The raw views are kept here so that unbind can detach the two click listeners after the
   * holder's fields are nulled.
   */
  private View tvCustomerNameView;

  private View tvDateView;

  @UiThread
  public AddShowLookHeaderHolder_ViewBinding(final AddShowLookHeaderHolder target, View source) {
    this.target = target;

    target.tvCustomerNameTitle = Utils.findRequiredViewAsType(source, R.id.tvCustomerNameTitle, "field 'tvCustomerNameTitle'", CustomTextView.class);
    // The same onClick serves both clickable views and tells them apart by view id, so the ids
    // bound here must match the cases in that switch.
    View view = Utils.findRequiredView(source, R.id.tvCustomerName, "field 'tvCustomerName' and method 'onClick'");
    target.tvCustomerName = Utils.castView(view, R.id.tvCustomerName, "field 'tvCustomerName'", TextView.class);
    tvCustomerNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDateTitle = Utils.findRequiredViewAsType(source, R.id.tvDateTitle, "field 'tvDateTitle'", CustomTextView.class);
    // The local view variable is reused for the second click target once the first has been stored
    // in tvCustomerNameView.
    view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'onClick'");
    target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOtherTitle = Utils.findRequiredViewAsType(source, R.id.tvOtherTitle, "field 'tvOtherTitle'", CustomTextView.class);
    target.etOther = Utils.findRequiredViewAsType(source, R.id.etOther, "field 'etOther'", EditText.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddShowLookHeaderHolder target = this.target;
    // A second unbind throws because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCustomerNameTitle = null;
    target.tvCustomerName = null;
    target.tvDateTitle = null;
    target.tvDate = null;
    target.tvOtherTitle = null;
    target.etOther = null;
    target.tvSize = null;

    // Removing the listeners drops the anonymous classes' captured reference to the holder.
    tvCustomerNameView.setOnClickListener(null);
    tvCustomerNameView = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
  }
}
