/*
 * Connects the search holder's fields to views found in the inflated tree and routes clicks on
 * four picker texts to the holder's onClick. Each clickable view is kept in its own field so
 * unbind can later detach its listener. unbind clears the holder's fields and removes those
 * listeners, and it may be called only once; a second call throws.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.fyView.FlowLayout;

public class DistributorListSearchHolder_ViewBinding implements Unbinder {
  private DistributorListSearchHolder target;

  private View view2131299816;

  private View view2131299511;

  private View view2131299794;

  private View view2131299904;

  @UiThread
  public DistributorListSearchHolder_ViewBinding(final DistributorListSearchHolder target,
      View source) {
    this.target = target;

    View view;
    // The required lookup throws an exception naming the field and method if the layout lacks the
    // id, and castView checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tvDistributor, "field 'tvDistributor' and method 'onClick'");
    target.tvDistributor = Utils.castView(view, R.id.tvDistributor, "field 'tvDistributor'", TextView.class);
    // Kept so unbind can remove this listener.
    view2131299816 = view;
    // The debouncing listener filters repeated rapid clicks, then passes the view to
    // target.onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvArea, "field 'tvArea' and method 'onClick'");
    target.tvArea = Utils.castView(view, R.id.tvArea, "field 'tvArea'", TextView.class);
    view2131299511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDeptUser, "field 'tvDeptUser' and method 'onClick'");
    target.tvDeptUser = Utils.castView(view, R.id.tvDeptUser, "field 'tvDeptUser'", TextView.class);
    view2131299794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFromCompany, "field 'tvFromCompany' and method 'onClick'");
    target.tvFromCompany = Utils.castView(view, R.id.tvFromCompany, "field 'tvFromCompany'", TextView.class);
    view2131299904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The option groups and the dept-user row get no listeners here; option clicks are wired in
    // createFlowLChild.
    target.flowLSignStatus = Utils.findRequiredViewAsType(source, R.id.flowLSignStatus, "field 'flowLSignStatus'", FlowLayout.class);
    target.flowLTaxType = Utils.findRequiredViewAsType(source, R.id.flowLTaxType, "field 'flowLTaxType'", FlowLayout.class);
    target.flowLDistributorFrom = Utils.findRequiredViewAsType(source, R.id.flowLDistributorFrom, "field 'flowLDistributorFrom'", FlowLayout.class);
    target.llDeptUser = Utils.findRequiredViewAsType(source, R.id.llDeptUser, "field 'llDeptUser'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributorListSearchHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind call hit the check above and throw.
    this.target = null;

    target.tvDistributor = null;
    target.tvArea = null;
    target.tvDeptUser = null;
    target.tvFromCompany = null;
    target.flowLSignStatus = null;
    target.flowLTaxType = null;
    target.flowLDistributorFrom = null;
    target.llDeptUser = null;

    // Removing the listeners drops their references to the holder, so the views no longer call
    // into it.
    view2131299816.setOnClickListener(null);
    view2131299816 = null;
    view2131299511.setOnClickListener(null);
    view2131299511 = null;
    view2131299794.setOnClickListener(null);
    view2131299794 = null;
    view2131299904.setOnClickListener(null);
    view2131299904 = null;
  }
}
