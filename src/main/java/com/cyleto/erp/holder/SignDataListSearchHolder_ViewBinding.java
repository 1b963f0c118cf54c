/*
 * Connects a SignDataListSearchHolder to its inflated layout. The constructor looks up each bound
 * view in source by id, casts it and assigns it to the holder's field. It gives the five clickable
 * views a debouncing listener that forwards to target.onClick. Those five views are also kept
 * here, so that unbind can remove their listeners after it nulls the holder's view fields. unbind
 * works once; a second call throws because target is already null.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class SignDataListSearchHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder; unbind sets it to null, which marks the bindings as released.
   */
  private SignDataListSearchHolder target;

  /**
   * Each of these five fields keeps one clickable view, so that unbind can remove the listener set
   * on it.
   */
  private View view2131299682;

  private View view2131299681;

  private View view2131299491;

  private View view2131300229;

  private View view2131299649;

  @UiThread
  public SignDataListSearchHolder_ViewBinding(final SignDataListSearchHolder target, View source) {
    this.target = target;

    // Reused for each clickable view across its lookup, cast and listener setup.
    View view;
    target.etHouseName = Utils.findRequiredViewAsType(source, R.id.etHouseName, "field 'etHouseName'", EditText.class);
    target.llHouseName = Utils.findRequiredViewAsType(source, R.id.llHouseName, "field 'llHouseName'", LinearLayout.class);
    target.etHouseNum = Utils.findRequiredViewAsType(source, R.id.etHouseNum, "field 'etHouseNum'", EditText.class);
    target.llHouseNum = Utils.findRequiredViewAsType(source, R.id.llHouseNum, "field 'llHouseNum'", LinearLayout.class);
    target.etSaleUser = Utils.findRequiredViewAsType(source, R.id.etSaleUser, "field 'etSaleUser'", EditText.class);
    target.llSaleUser = Utils.findRequiredViewAsType(source, R.id.llSaleUser, "field 'llSaleUser'", LinearLayout.class);
    target.etBuyUser = Utils.findRequiredViewAsType(source, R.id.etBuyUser, "field 'etBuyUser'", EditText.class);
    target.llBuyUser = Utils.findRequiredViewAsType(source, R.id.llBuyUser, "field 'llBuyUser'", LinearLayout.class);
    target.etSaleUserPhone = Utils.findRequiredViewAsType(source, R.id.etSaleUserPhone, "field 'etSaleUserPhone'", EditText.class);
    target.llSaleUserPhone = Utils.findRequiredViewAsType(source, R.id.llSaleUserPhone, "field 'llSaleUserPhone'", LinearLayout.class);
    target.etBuyUserPhone = Utils.findRequiredViewAsType(source, R.id.etBuyUserPhone, "field 'etBuyUserPhone'", EditText.class);
    target.llBuyUserPhone = Utils.findRequiredViewAsType(source, R.id.llBuyUserPhone, "field 'llBuyUserPhone'", LinearLayout.class);
    // A view with both a field and a click handler is found untyped and then cast, so that the
    // same reference can also take the listener.
    view = Utils.findRequiredView(source, R.id.tvCreateStartTime, "field 'tvCreateStartTime' and method 'onClick'");
    target.tvCreateStartTime = Utils.castView(view, R.id.tvCreateStartTime, "field 'tvCreateStartTime'", TextView.class);
    view2131299682 = view;
    // The debouncing listener drops clicks that come too soon after one it accepted, then passes
    // the view to onClick, which picks the action by switching on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both date views go through the same onClick path; the holder tells them apart by id.
    view = Utils.findRequiredView(source, R.id.tvCreateEndTime, "field 'tvCreateEndTime' and method 'onClick'");
    target.tvCreateEndTime = Utils.castView(view, R.id.tvCreateEndTime, "field 'tvCreateEndTime'", TextView.class);
    view2131299681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCreateTime = Utils.findRequiredViewAsType(source, R.id.llCreateTime, "field 'llCreateTime'", LinearLayout.class);
    target.etCreateUser = Utils.findRequiredViewAsType(source, R.id.etCreateUser, "field 'etCreateUser'", EditText.class);
    target.llCreateUser = Utils.findRequiredViewAsType(source, R.id.llCreateUser, "field 'llCreateUser'", LinearLayout.class);
    target.etContractNum = Utils.findRequiredViewAsType(source, R.id.etContractNum, "field 'etContractNum'", EditText.class);
    target.llContractNum = Utils.findRequiredViewAsType(source, R.id.llContractNum, "field 'llContractNum'", LinearLayout.class);
    // The holder uses this field to store both of its status tags, and its click also opens the
    // status picker.
    view = Utils.findRequiredView(source, R.id.tvApplyStatus, "field 'tvApplyStatus' and method 'onClick'");
    target.tvApplyStatus = Utils.castView(view, R.id.tvApplyStatus, "field 'tvApplyStatus'", TextView.class);
    view2131299491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llApplyStatus = Utils.findRequiredViewAsType(source, R.id.llApplyStatus, "field 'llApplyStatus'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // Reset and commit take the same forwarding listener; onClick dispatches them to rest and
    // commit.
    view = Utils.findRequiredView(source, R.id.tvRest, "field 'tvRest' and method 'onClick'");
    target.tvRest = Utils.castView(view, R.id.tvRest, "field 'tvRest'", TextView.class);
    view2131300229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    view2131299649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The spacer that the holder resizes when the keyboard opens or closes.
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignDataListSearchHolder target = this.target;
    // Stops a second unbind, which would otherwise dereference views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the layout's views.
    target.etHouseName = null;
    target.llHouseName = null;
    target.etHouseNum = null;
    target.llHouseNum = null;
    target.etSaleUser = null;
    target.llSaleUser = null;
    target.etBuyUser = null;
    target.llBuyUser = null;
    target.etSaleUserPhone = null;
    target.llSaleUserPhone = null;
    target.etBuyUserPhone = null;
    target.llBuyUserPhone = null;
    target.tvCreateStartTime = null;
    target.tvCreateEndTime = null;
    target.llCreateTime = null;
    target.etCreateUser = null;
    target.llCreateUser = null;
    target.etContractNum = null;
    target.llContractNum = null;
    target.tvApplyStatus = null;
    target.llApplyStatus = null;
    target.scrollView = null;
    target.tvRest = null;
    target.tvCommit = null;
    target.space = null;

    // Each kept view loses its listener, so the view no longer holds a path back to the holder.
    view2131299682.setOnClickListener(null);
    view2131299682 = null;
    view2131299681.setOnClickListener(null);
    view2131299681 = null;
    view2131299491.setOnClickListener(null);
    view2131299491 = null;
    view2131300229.setOnClickListener(null);
    view2131300229 = null;
    view2131299649.setOnClickListener(null);
    view2131299649 = null;
  }
}
