/*
 * Binds an AddOpenTicketApplyHouseItemWrapper to its row view: the constructor assigns each view
 * field by resource id and routes clicks on tvNum, tvDelete and tvAdd to the wrapper's onClick
 * through debouncing listeners. Those three clicked views are also kept here so unbind can detach
 * their listeners after nulling the wrapper's fields.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class AddOpenTicketApplyHouseItemWrapper_ViewBinding implements Unbinder {
  private AddOpenTicketApplyHouseItemWrapper target;

  /**
   * Holds the tvNum view so unbind can remove its click listener; the next two fields do the same
   * for tvDelete and tvAdd.
   */
  private View view2131300053;

  private View view2131299780;

  private View view2131299442;

  @UiThread
  public AddOpenTicketApplyHouseItemWrapper_ViewBinding(final AddOpenTicketApplyHouseItemWrapper target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched untyped first so the listener can be set on them, then cast for
    // the typed field; a missing id or wrong type throws here.
    view = Utils.findRequiredView(source, R.id.tvNum, "field 'tvNum' and method 'onClick'");
    target.tvNum = Utils.castView(view, R.id.tvNum, "field 'tvNum'", TextView.class);
    view2131300053 = view;
    // DebouncingOnClickListener suppresses clicks that come in quick succession, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tvCommission, "field 'tvCommission'", TextView.class);
    target.tvDealMoney = Utils.findRequiredViewAsType(source, R.id.tvDealMoney, "field 'tvDealMoney'", TextView.class);
    target.tvCommissionStatus = Utils.findRequiredViewAsType(source, R.id.tvCommissionStatus, "field 'tvCommissionStatus'", TextView.class);
    target.etCommission = Utils.findRequiredViewAsType(source, R.id.etCommission, "field 'etCommission'", EditText.class);
    target.llCommission = Utils.findRequiredViewAsType(source, R.id.llCommission, "field 'llCommission'", LinearLayout.class);
    target.etAward = Utils.findRequiredViewAsType(source, R.id.etAward, "field 'etAward'", EditText.class);
    target.llAward = Utils.findRequiredViewAsType(source, R.id.llAward, "field 'llAward'", LinearLayout.class);
    target.etService = Utils.findRequiredViewAsType(source, R.id.etService, "field 'etService'", EditText.class);
    target.llService = Utils.findRequiredViewAsType(source, R.id.llService, "field 'llService'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    view2131299780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    view2131299442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOpenTicketApplyHouseItemWrapper target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvDate = null;
    target.tvCommission = null;
    target.tvDealMoney = null;
    target.tvCommissionStatus = null;
    target.etCommission = null;
    target.llCommission = null;
    target.etAward = null;
    target.llAward = null;
    target.etService = null;
    target.llService = null;
    target.llContent = null;
    target.space = null;
    target.tvDelete = null;
    target.tvAdd = null;

    // Listeners are removed after the fields are nulled, so the views stop referring to the
    // wrapper even if they outlive this binding.
    view2131300053.setOnClickListener(null);
    view2131300053 = null;
    view2131299780.setOnClickListener(null);
    view2131299780 = null;
    view2131299442.setOnClickListener(null);
    view2131299442 = null;
  }
}
