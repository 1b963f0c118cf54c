/*
 * Connects the views of AddPayApplyWrapper's row layout to its fields and routes clicks on its
 * five clickable views to its onClick method. The constructor looks up each view in the given
 * root, failing if one is missing or of the wrong type, and keeps the clickable ones so unbind can
 * later detach their listeners. unbind clears the wrapper's view fields and those listeners, and
 * it may run only once.
 */
package com.cyleto.erp.wrapper;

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

public class AddPayApplyWrapper_ViewBinding implements Unbinder {
  /**
   * The wrapper that receives the views. unbind sets this to null, which marks the bindings as
   * cleared.
   */
  private AddPayApplyWrapper target;

  /**
   * Kept, like the other view fields here, only so unbind can remove the click listener set on it.
   */
  private View tvPayTypeView;

  private View tvDeleteView;

  private View tvAddView;

  private View tvCustomerView;

  private View tvProjectView;

  @UiThread
  public AddPayApplyWrapper_ViewBinding(final AddPayApplyWrapper target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tvPayType, "field 'tvPayType' and method 'onClick'");
    target.tvPayType = Utils.castView(view, R.id.tvPayType, "field 'tvPayType'", TextView.class);
    tvPayTypeView = view;
    // Forwards to the wrapper's onClick with the clicked view, so the switch there tells the five
    // views apart by id. The debouncing base class drops repeated clicks that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and cast in one step.
    target.etPayAmount = Utils.findRequiredViewAsType(source, R.id.etPayAmount, "field 'etPayAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llProject = Utils.findRequiredViewAsType(source, R.id.llProject, "field 'llProject'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCustomer, "field 'tvCustomer' and method 'onClick'");
    target.tvCustomer = Utils.castView(view, R.id.tvCustomer, "field 'tvCustomer'", TextView.class);
    tvCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCustomer = Utils.findRequiredViewAsType(source, R.id.llCustomer, "field 'llCustomer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvProject, "field 'tvProject' and method 'onClick'");
    target.tvProject = Utils.castView(view, R.id.tvProject, "field 'tvProject'", TextView.class);
    tvProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etExpectedReturnCommission = Utils.findRequiredViewAsType(source, R.id.etExpectedReturnCommission, "field 'etExpectedReturnCommission'", EditText.class);
    target.llExpectedReturnCommission = Utils.findRequiredViewAsType(source, R.id.llExpectedReturnCommission, "field 'llExpectedReturnCommission'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPayApplyWrapper target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the wrapper from holding the row's views after unbinding, so any
    // later use of them in the wrapper meets null.
    target.tvPayType = null;
    target.etPayAmount = null;
    target.tvDelete = null;
    target.tvAdd = null;
    target.llProject = null;
    target.tvCustomer = null;
    target.llCustomer = null;
    target.tvProject = null;
    target.etExpectedReturnCommission = null;
    target.llExpectedReturnCommission = null;

    // Removing the listeners means the views no longer reference this binding or, through it, the
    // wrapper.
    tvPayTypeView.setOnClickListener(null);
    tvPayTypeView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvCustomerView.setOnClickListener(null);
    tvCustomerView = null;
    tvProjectView.setOnClickListener(null);
    tvProjectView = null;
  }
}
