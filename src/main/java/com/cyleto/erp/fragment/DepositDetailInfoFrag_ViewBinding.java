/*
 * Connects DepositDetailInfoFrag to its layout. The constructor finds each view by id in source
 * and stores it in the matching field of the fragment, and unbind nulls those fields again.
 * findRequiredViewAsType throws when an id is missing or the view has another type, naming the
 * field in the message.
 */
package com.cyleto.erp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class DepositDetailInfoFrag_ViewBinding implements Unbinder {
  private DepositDetailInfoFrag target;

  @UiThread
  public DepositDetailInfoFrag_ViewBinding(DepositDetailInfoFrag target, View source) {
    this.target = target;

    target.tvStatus1 = Utils.findRequiredViewAsType(source, R.id.tvStatus1, "field 'tvStatus1'", TextView.class);
    target.llTitleContent1 = Utils.findRequiredViewAsType(source, R.id.llTitleContent1, "field 'llTitleContent1'", LinearLayout.class);
    target.flDepositContent1 = Utils.findRequiredViewAsType(source, R.id.flDepositContent1, "field 'flDepositContent1'", FrameLayout.class);
    target.tvStatus2 = Utils.findRequiredViewAsType(source, R.id.tvStatus2, "field 'tvStatus2'", TextView.class);
    target.llTitleContent2 = Utils.findRequiredViewAsType(source, R.id.llTitleContent2, "field 'llTitleContent2'", LinearLayout.class);
    target.flDepositContent2 = Utils.findRequiredViewAsType(source, R.id.flDepositContent2, "field 'flDepositContent2'", FrameLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The divider is stored as a plain View, so only its presence is checked, not its type.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositDetailInfoFrag target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus1 = null;
    target.llTitleContent1 = null;
    target.flDepositContent1 = null;
    target.tvStatus2 = null;
    target.llTitleContent2 = null;
    target.flDepositContent2 = null;
    target.scrollView = null;
    target.view = null;
  }
}
