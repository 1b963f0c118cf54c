/*
 * Connects the activity's annotated view fields to the views found under a root view and sends
 * submit-button clicks to the activity's onClick. Construction fills the fields. unbind clears
 * them and the click listener, and it may run only once.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;
import com.cyleto.erp.view.TitleView;

public class AddChangeHousePriceActivity_ViewBinding implements Unbinder {
  private AddChangeHousePriceActivity target;

  private View tvSubmitView;

  @UiThread
  public AddChangeHousePriceActivity_ViewBinding(AddChangeHousePriceActivity target) {
    // With no root given, the lookup searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddChangeHousePriceActivity_ViewBinding(final AddChangeHousePriceActivity target,
      View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookup fails with an IllegalStateException naming this field when
    // the id is missing or the view has another type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tvHouseName, "field 'tvHouseName'", TextView.class);
    target.tvHouseAddressDetail = Utils.findRequiredViewAsType(source, R.id.tvHouseAddressDetail, "field 'tvHouseAddressDetail'", TextView.class);
    target.tvHouseNo = Utils.findRequiredViewAsType(source, R.id.tvHouseNo, "field 'tvHouseNo'", CustomTextView.class);
    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
    target.tvSaleTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvSaleTotalPrice, "field 'tvSaleTotalPrice'", TextView.class);
    target.etSaleTotalPrice = Utils.findRequiredViewAsType(source, R.id.etSaleTotalPrice, "field 'etSaleTotalPrice'", EditText.class);
    target.tvSaleUnitPrice = Utils.findRequiredViewAsType(source, R.id.tvSaleUnitPrice, "field 'tvSaleUnitPrice'", TextView.class);
    target.etSaleUnitPrice = Utils.findRequiredViewAsType(source, R.id.etSaleUnitPrice, "field 'etSaleUnitPrice'", EditText.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'tvOther'", CustomTextView.class);
    target.etOther = Utils.findRequiredViewAsType(source, R.id.etOther, "field 'etOther'", EditText.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    target.llAddFileOrPicContent = Utils.findRequiredViewAsType(source, R.id.llAddFileOrPicContent, "field 'llAddFileOrPicContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    // The submit view is kept so unbind can remove its listener.
    tvSubmitView = view;
    // Butter Knife's debouncing listener drops a second click that arrives before the first has
    // been handled.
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
    AddChangeHousePriceActivity target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvHouseName = null;
    target.tvHouseAddressDetail = null;
    target.tvHouseNo = null;
    target.svL = null;
    target.tvSaleTotalPrice = null;
    target.etSaleTotalPrice = null;
    target.tvSaleUnitPrice = null;
    target.etSaleUnitPrice = null;
    target.tvOther = null;
    target.etOther = null;
    target.tvSize = null;
    target.llAddFileOrPicContent = null;
    target.tvSubmit = null;

    // Removing the listener stops the view from holding a reference to the activity through the
    // click callback.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
