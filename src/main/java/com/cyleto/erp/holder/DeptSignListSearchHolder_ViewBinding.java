/*
 * Binds the views of a DeptSignListSearchHolder layout to the holder's fields and sends taps on
 * five of them to the holder's onClick; unbind later reverses all of it. The constructor looks up
 * each view in source by id through Butter Knife's Utils, which throws when a required view is
 * absent or has the wrong type. The five clickable views are also kept in this binding's own
 * fields so that unbind can detach their listeners. unbind may run only once, because it clears
 * target and a second call then fails its null check.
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

public class DeptSignListSearchHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private DeptSignListSearchHolder target;

  /**
   * Keeps the start-time view that received a click listener so unbind can remove that listener.
   * The four View fields below do the same for the end-time, status, reset and commit views.
   */
  private View view2131299682;

  private View view2131299681;

  private View view2131299491;

  private View view2131300229;

  private View view2131299649;

  @UiThread
  public DeptSignListSearchHolder_ViewBinding(final DeptSignListSearchHolder target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is first found untyped so that one reference can be
    // cast into the holder's field, stored in this binding and given a listener.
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
    view = Utils.findRequiredView(source, R.id.tvCreateStartTime, "field 'tvCreateStartTime' and method 'onClick'");
    target.tvCreateStartTime = Utils.castView(view, R.id.tvCreateStartTime, "field 'tvCreateStartTime'", TextView.class);
    view2131299682 = view;
    // DebouncingOnClickListener ignores a quick repeated tap, so a double tap reaches onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call the same onClick, so the holder has to tell them apart by
        // the view's id.
        target.onClick(p0);
      }
    });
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
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the field can be cleared before the holder's fields are nulled.
    DeptSignListSearchHolder target = this.target;
    // Throwing here makes a second unbind fail loudly instead of hitting null views further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the holder no longer references the views of a layout it may
    // outlive.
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

    // The views still hold the anonymous listeners, and those listeners hold the holder, so
    // removing them breaks that reference chain.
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
