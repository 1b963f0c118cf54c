/*
 * Binds the fragment's seven @BindView fields to views found under the inflated root and clears
 * them again on unbind. The constructor needs the layout to exist already. unbind nulls the same
 * seven fields, so the fragment stops holding those views.
 */
package com.cyleto.erp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;

public class SignDetailSaleAndBuyInfoFrag_ViewBinding implements Unbinder{
  private SignDetailSaleAndBuyInfoFrag target;

  @UiThread
  public SignDetailSaleAndBuyInfoFrag_ViewBinding(SignDetailSaleAndBuyInfoFrag target, View source) {
    this.target = target;

    // Each lookup needs a view with that id and of the given class; otherwise ButterKnife throws
    // an exception naming the field.
    target.svL1 = Utils.findRequiredViewAsType(source, R.id.svL1,"field 'svL1'", SameViewsLayout.class);
    target.svL2 = Utils.findRequiredViewAsType(source, R.id.svL2, "field 'svL2'", SameViewsLayout.class);
    target.llPicContent = Utils.findRequiredViewAsType(source, R.id.llPicContent, "field 'llPicContent'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'tvTitle2'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'tvOther'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignDetailSaleAndBuyInfoFrag target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svL1 = null;
    target.svL2 = null;
    target.llPicContent = null;
    target.scrollView = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvOther = null;
  }
}
