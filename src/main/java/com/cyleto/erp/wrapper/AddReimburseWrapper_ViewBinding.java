/*
 * Fills AddReimburseWrapper's annotated view fields from a row's view tree and routes clicks on
 * its four clickable views to its onClick. Each lookup goes through findRequiredView, which throws
 * if the id is missing from the layout; the description string is used in that error. The four
 * clickable views are also kept in their own fields so that unbind can detach their listeners
 * after the target's fields are cleared.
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
import com.cyleto.erp.view.CustomTextView;

public class AddReimburseWrapper_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private AddReimburseWrapper target;

  private View tvSelectDeptView;
  private View tvTypeView;
  private View tvDeleteView;
  private View tvAddView;

  @UiThread
  public AddReimburseWrapper_ViewBinding(final AddReimburseWrapper target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvSelectDept, "field 'tvSelectDept' and method 'onClick'");
    target.tvSelectDept = Utils.castView(view, R.id.tvSelectDept, "field 'tvSelectDept'", TextView.class);
    tvSelectDeptView = view;
    // The debouncing listener suppresses repeated clicks that come in quick succession before
    // forwarding a click to the wrapper's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tvType, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in a single step.
    target.tvMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tvMoneyTitle, "field 'tvMoneyTitle'", CustomTextView.class);
    target.tvNumTitle = Utils.findRequiredViewAsType(source, R.id.tvNumTitle, "field 'tvNumTitle'", CustomTextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.etNum, "field 'etNum'", EditText.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'tvOther'", CustomTextView.class);
    target.etOther = Utils.findRequiredViewAsType(source, R.id.etOther, "field 'etOther'", EditText.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    target.llPicContent = Utils.findRequiredViewAsType(source, R.id.llPicContent, "field 'llPicContent'", LinearLayout.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    AddReimburseWrapper target = this.target;
    // Calling unbind twice throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectDept = null;
    target.tvType = null;
    target.tvMoneyTitle = null;
    target.tvNumTitle = null;
    target.etMoney = null;
    target.etNum = null;
    target.tvOther = null;
    target.etOther = null;
    target.tvSize = null;
    target.llPicContent = null;
    target.tvDelete = null;
    target.tvAdd = null;

    // Removing the listeners means the views no longer hold a path back to the wrapper.
    tvSelectDeptView.setOnClickListener(null);
    tvSelectDeptView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
