/*
 * Wires the views of a HouseSaleEntrustInfoFragment layout into that fragment's fields and routes
 * taps on seven of them to the fragment's single onClick method. The constructor looks each view
 * up in the given root, casts it and stores it on the target, and it also keeps the seven tappable
 * views in this object's own fields. unbind reverses this: it drops the target, nulls every bound
 * field, then detaches each stored listener, and it may run only once per binding.
 */
package com.cyleto.erp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;

public class HouseSaleEntrustInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; it stays set until unbind, and null here means the bindings
   * were already cleared.
   */
  private HouseSaleEntrustInfoFragment target;

  /**
   * This and the six fields below hold the tappable views so unbind can still remove their
   * listeners after the fragment's own fields are nulled; each is paired with its view by
   * assignment in the constructor, not by declaration order.
   */
  private View view2131299500;

  private View view2131299969;

  private View view2131299623;

  private View view2131299624;

  private View view2131299503;

  private View view2131300252;

  private View view2131299603;

  @UiThread
  public HouseSaleEntrustInfoFragment_ViewBinding(final HouseSaleEntrustInfoFragment target,
      View source) {
    // Every lookup here is required: Butter Knife's Utils throws an IllegalStateException naming
    // the field if the id is absent from source or the view has the wrong type, so the layout must
    // contain all sixteen ids.
    this.target = target;

    View view;
    target.svl = Utils.findRequiredViewAsType(source, R.id.svl, "field 'svl'", SameViewsLayout.class);
    target.tvKeyUser = Utils.findRequiredViewAsType(source, R.id.tvKeyUser, "field 'tvKeyUser'", TextView.class);
    // Tappable views are found once as a plain View, so the same instance can be cast into the
    // field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tvApprovalKeyUser, "field 'tvApprovalKeyUser' and method 'onClick'");
    target.tvApprovalKeyUser = Utils.castView(view, R.id.tvApprovalKeyUser, "field 'tvApprovalKeyUser'", TextView.class);
    view2131299500 = view;
    // The debouncing listener drops any further debounced click until the main thread has run the
    // re-enable step posted by this one, then forwards to the shared onClick, which must tell the
    // seven views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvClearKeyUser, "field 'tvClearKeyUser' and method 'onClick'");
    target.tvClearKeyUser = Utils.castView(view, R.id.tvClearKeyUser, "field 'tvClearKeyUser'", TextView.class);
    view2131299623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvKeyPic, "field 'tvKeyPic' and method 'onClick'");
    target.tvKeyPic = Utils.castView(view, R.id.tvKeyPic, "field 'tvKeyPic'", TextView.class);
    view2131299969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvKeyAddress = Utils.findRequiredViewAsType(source, R.id.tvKeyAddress, "field 'tvKeyAddress'", TextView.class);
    target.tvSaleEntrustStatus = Utils.findRequiredViewAsType(source, R.id.tvSaleEntrustStatus, "field 'tvSaleEntrustStatus'", TextView.class);
    target.tvSaleEntrustUser = Utils.findRequiredViewAsType(source, R.id.tvSaleEntrustUser, "field 'tvSaleEntrustUser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvClearSaleEntrust, "field 'tvClearSaleEntrust' and method 'onClick'");
    target.tvClearSaleEntrust = Utils.castView(view, R.id.tvClearSaleEntrust, "field 'tvClearSaleEntrust'", TextView.class);
    view2131299624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvApprovalSaleEntrust, "field 'tvApprovalSaleEntrust' and method 'onClick'");
    target.tvApprovalSaleEntrust = Utils.castView(view, R.id.tvApprovalSaleEntrust, "field 'tvApprovalSaleEntrust'", TextView.class);
    view2131299503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.svl2 = Utils.findRequiredViewAsType(source, R.id.svl2, "field 'svl2'", SameViewsLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSaleEntrustPic, "field 'tvSaleEntrustPic' and method 'onClick'");
    target.tvSaleEntrustPic = Utils.castView(view, R.id.tvSaleEntrustPic, "field 'tvSaleEntrustPic'", TextView.class);
    view2131300252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChangeKeyAddress, "field 'tvChangeKeyAddress' and method 'onClick'");
    target.tvChangeKeyAddress = Utils.castView(view, R.id.tvChangeKeyAddress, "field 'tvChangeKeyAddress'", TextView.class);
    view2131299603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvKeyType = Utils.findRequiredViewAsType(source, R.id.tvKeyType, "field 'tvKeyType'", TextView.class);
    target.tvKeyOther = Utils.findRequiredViewAsType(source, R.id.tvKeyOther, "field 'tvKeyOther'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local first so it can be checked and cleared before the fields are
    // nulled through the local copy.
    HouseSaleEntrustInfoFragment target = this.target;
    // A second unbind call fails fast rather than nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svl = null;
    target.tvKeyUser = null;
    target.tvApprovalKeyUser = null;
    target.tvClearKeyUser = null;
    target.tvKeyPic = null;
    target.tvKeyAddress = null;
    target.tvSaleEntrustStatus = null;
    target.tvSaleEntrustUser = null;
    target.tvClearSaleEntrust = null;
    target.tvApprovalSaleEntrust = null;
    target.svl2 = null;
    target.tvSaleEntrustPic = null;
    target.tvChangeKeyAddress = null;
    target.scrollView = null;
    target.tvKeyType = null;
    target.tvKeyOther = null;

    // Listeners are removed through the stored views because the matching fragment fields are
    // already null at this point; each stored reference is then dropped as well.
    view2131299500.setOnClickListener(null);
    view2131299500 = null;
    view2131299623.setOnClickListener(null);
    view2131299623 = null;
    view2131299969.setOnClickListener(null);
    view2131299969 = null;
    view2131299624.setOnClickListener(null);
    view2131299624 = null;
    view2131299503.setOnClickListener(null);
    view2131299503 = null;
    view2131300252.setOnClickListener(null);
    view2131300252 = null;
    view2131299603.setOnClickListener(null);
    view2131299603 = null;
  }
}
