/*
 * Binds the fields of an OperationalReportUserAnalysisActivity to the views with matching ids
 * under a root view, and later clears those fields again. The one-argument constructor uses the
 * window's decor view as the root, so it needs the layout to be in place first. Each field gets
 * its view through ButterKnife's Utils lookup, typed to the class it is declared with. unbind
 * drops the target and nulls every field, and it may be called only once.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.TitleView;

/**
 * Holds the bound activity between construction and unbind; a null value marks the bindings as
 * already cleared.
 */
public class OperationalReportUserAnalysisActivity_ViewBinding implements Unbinder {
  private OperationalReportUserAnalysisActivity target;

  @UiThread
  public OperationalReportUserAnalysisActivity_ViewBinding(
      OperationalReportUserAnalysisActivity target) {
    // Searching from the decor view covers the whole window, so every id listed below must exist
    // in the inflated layout, or its lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperationalReportUserAnalysisActivity_ViewBinding(
      OperationalReportUserAnalysisActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error that ButterKnife raises when the id is
    // missing or the view has a different type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.tvJobNum = Utils.findRequiredViewAsType(source, R.id.tvJobNum, "field 'tvJobNum'", TextView.class);
    target.tvNewJobNum = Utils.findRequiredViewAsType(source, R.id.tvNewJobNum, "field 'tvNewJobNum'", TextView.class);
    target.tvResignNum = Utils.findRequiredViewAsType(source, R.id.tvResignNum, "field 'tvResignNum'", TextView.class);
    // The percentage views are requested as CustomTextView while the count views use plain
    // TextView, so the layout must declare those exact view classes.
    target.tvResignNumPercentage = Utils.findRequiredViewAsType(source, R.id.tvResignNumPercentage, "field 'tvResignNumPercentage'", CustomTextView.class);
    target.tvInitiativeResignNum = Utils.findRequiredViewAsType(source, R.id.tvInitiativeResignNum, "field 'tvInitiativeResignNum'", TextView.class);
    target.tvInitiativeResignNumPercentage = Utils.findRequiredViewAsType(source, R.id.tvInitiativeResignNumPercentage, "field 'tvInitiativeResignNumPercentage'", CustomTextView.class);
    target.tvDisuseNum = Utils.findRequiredViewAsType(source, R.id.tvDisuseNum, "field 'tvDisuseNum'", TextView.class);
    target.tvDisuseNumPercentage = Utils.findRequiredViewAsType(source, R.id.tvDisuseNumPercentage, "field 'tvDisuseNumPercentage'", CustomTextView.class);
    target.llUserStructure = Utils.findRequiredViewAsType(source, R.id.llUserStructure, "field 'llUserStructure'", LinearLayout.class);
    target.llEducationInfo = Utils.findRequiredViewAsType(source, R.id.llEducationInfo, "field 'llEducationInfo'", LinearLayout.class);
    target.llAgePercentage = Utils.findRequiredViewAsType(source, R.id.llAgePercentage, "field 'llAgePercentage'", LinearLayout.class);
    target.llJobAge = Utils.findRequiredViewAsType(source, R.id.llJobAge, "field 'llJobAge'", LinearLayout.class);
    target.llResignAge = Utils.findRequiredViewAsType(source, R.id.llResignAge, "field 'llResignAge'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationalReportUserAnalysisActivity target = this.target;
    // A second unbind call ends here with an exception instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are cleared, so an exception during clearing still
    // leaves this binding marked as finished.
    this.target = null;

    // Nulling each reference stops the activity from holding views after unbind, which lets them
    // be released.
    target.titleView = null;
    target.tvJobNum = null;
    target.tvNewJobNum = null;
    target.tvResignNum = null;
    target.tvResignNumPercentage = null;
    target.tvInitiativeResignNum = null;
    target.tvInitiativeResignNumPercentage = null;
    target.tvDisuseNum = null;
    target.tvDisuseNumPercentage = null;
    target.llUserStructure = null;
    target.llEducationInfo = null;
    target.llAgePercentage = null;
    target.llJobAge = null;
    target.llResignAge = null;
    target.llContent = null;
  }
}
