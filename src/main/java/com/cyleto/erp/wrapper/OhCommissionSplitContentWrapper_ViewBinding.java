/*
 * Binds the views of an OhCommissionSplitContentWrapper to its fields with ButterKnife and sends
 * clicks on the department, user, rule, delete and add-cooperation views to the wrapper's onClick
 * through debouncing listeners. The constructor looks up each view by id inside source and throws
 * if a required view is missing or has the wrong type. unbind nulls the wrapper's fields, removes
 * the listeners and clears its own references. A second unbind throws.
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

public class OhCommissionSplitContentWrapper_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, and that null is how a repeated unbind is detected.
   */
  private OhCommissionSplitContentWrapper target;

  /**
   * This field and the four below keep the clickable views so that unbind can remove their
   * listeners after the wrapper's fields are already nulled.
   */
  private View llDepartmentView;

  private View llUserView;

  private View llRuleView;

  private View tvDeleteView;

  private View tvAddCooperationView;

  @UiThread
  public OhCommissionSplitContentWrapper_ViewBinding(final OhCommissionSplitContentWrapper target,
      View source) {
    this.target = target;

    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tvDepartment, "field 'tvDepartment'", TextView.class);
    // The raw View is fetched first because it is needed for the listener and for unbind as well
    // as for the typed field.
    View view = Utils.findRequiredView(source, R.id.llDepartment, "field 'llDepartment' and method 'onClick'");
    target.llDepartment = Utils.castView(view, R.id.llDepartment, "field 'llDepartment'", LinearLayout.class);
    llDepartmentView = view;
    // Every listener calls the same onClick, which switches on the view id, so the ids bound here
    // must match the cases handled there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tvUser, "field 'tvUser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llUser, "field 'llUser' and method 'onClick'");
    target.llUser = Utils.castView(view, R.id.llUser, "field 'llUser'", LinearLayout.class);
    llUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No listener is set on the ratio field or on tvRule here, because the wrapper attaches its
    // own text watchers to them.
    target.etCommissionRatio = Utils.findRequiredViewAsType(source, R.id.etCommissionRatio, "field 'etCommissionRatio'", EditText.class);
    target.tvCommissionRatio = Utils.findRequiredViewAsType(source, R.id.tvCommissionRatio, "field 'tvCommissionRatio'", TextView.class);
    target.llCommissionRatio = Utils.findRequiredViewAsType(source, R.id.llCommissionRatio, "field 'llCommissionRatio'", LinearLayout.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tvRule, "field 'tvRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llRule, "field 'llRule' and method 'onClick'");
    target.llRule = Utils.castView(view, R.id.llRule, "field 'llRule'", LinearLayout.class);
    llRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddCooperation, "field 'tvAddCooperation' and method 'onClick'");
    target.tvAddCooperation = Utils.castView(view, R.id.tvAddCooperation, "field 'tvAddCooperation'", TextView.class);
    tvAddCooperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a field only, with no click handling.
    target.llOperateButton = Utils.findRequiredViewAsType(source, R.id.llOperateButton, "field 'llOperateButton'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OhCommissionSplitContentWrapper target = this.target;
    // Fails fast on a second unbind instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDepartment = null;
    target.llDepartment = null;
    target.tvUser = null;
    target.llUser = null;
    target.etCommissionRatio = null;
    target.tvCommissionRatio = null;
    target.llCommissionRatio = null;
    target.tvRule = null;
    target.llRule = null;
    target.tvDelete = null;
    target.tvAddCooperation = null;
    target.llOperateButton = null;

    // Removing each listener drops the anonymous listener's reference to target, so the views no
    // longer keep the wrapper reachable.
    llDepartmentView.setOnClickListener(null);
    llDepartmentView = null;
    llUserView.setOnClickListener(null);
    llUserView = null;
    llRuleView.setOnClickListener(null);
    llRuleView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvAddCooperationView.setOnClickListener(null);
    tvAddCooperationView = null;
  }
}
