/*
 * Connects OhProjectDataListSearchHolder to its inflated layout: the constructor looks up each
 * bound view in source and stores it on the holder's fields. For the six clickable ones it also
 * attaches a listener that forwards to the holder's onClick. The view2131... fields keep those
 * clickable views so unbind can detach their listeners, and unbind reverses the whole binding and
 * may run once per binding.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.comm.SelectTypeLayout;

public class OhProjectDataListSearchHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private OhProjectDataListSearchHolder target;

  /**
   * One field per clickable view, kept only so unbind can remove the listener set on it.
   */
  private View view2131300144;

  private View view2131299511;

  private View view2131300147;

  private View view2131300229;

  private View view2131299649;

  private View view2131300284;

  /**
   * Must run on the UI thread with source being the inflated layout; findRequiredView fails if any
   * of these ids is absent, so the layout must contain every bound view.
   */
  @UiThread
  public OhProjectDataListSearchHolder_ViewBinding(final OhProjectDataListSearchHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvProjectName, "field 'tvProjectName' and method 'onClick'");
    target.tvProjectName = Utils.castView(view, R.id.tvProjectName, "field 'tvProjectName'", TextView.class);
    view2131300144 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap opens one
    // picker; every listener forwards to the same onClick, which dispatches on the view id.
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
    // etDeveloper, scrollView, stlHasCompany, llHasCompany and llSelectCompany get no click
    // handler because onClick does not list their ids.
    target.etDeveloper = Utils.findRequiredViewAsType(source, R.id.etDeveloper, "field 'etDeveloper'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvProjectStatus, "field 'tvProjectStatus' and method 'onClick'");
    target.tvProjectStatus = Utils.castView(view, R.id.tvProjectStatus, "field 'tvProjectStatus'", TextView.class);
    view2131300147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    target.stlHasCompany = Utils.findRequiredViewAsType(source, R.id.stlHasCompany, "field 'stlHasCompany'", SelectTypeLayout.class);
    target.llHasCompany = Utils.findRequiredViewAsType(source, R.id.llHasCompany, "field 'llHasCompany'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSelectCompany, "field 'tvSelectCompany' and method 'onClick'");
    target.tvSelectCompany = Utils.castView(view, R.id.tvSelectCompany, "field 'tvSelectCompany'", TextView.class);
    view2131300284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSelectCompany = Utils.findRequiredViewAsType(source, R.id.llSelectCompany, "field 'llSelectCompany'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OhProjectDataListSearchHolder target = this.target;
    // A second call throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the holder; holder code that touches them after
    // this sees null.
    target.tvProjectName = null;
    target.tvArea = null;
    target.etDeveloper = null;
    target.tvProjectStatus = null;
    target.scrollView = null;
    target.tvRest = null;
    target.tvCommit = null;
    target.stlHasCompany = null;
    target.llHasCompany = null;
    target.tvSelectCompany = null;
    target.llSelectCompany = null;

    // Each listener is cleared before its reference is dropped, so the view no longer calls back
    // into the holder.
    view2131300144.setOnClickListener(null);
    view2131300144 = null;
    view2131299511.setOnClickListener(null);
    view2131299511 = null;
    view2131300147.setOnClickListener(null);
    view2131300147 = null;
    view2131300229.setOnClickListener(null);
    view2131300229 = null;
    view2131299649.setOnClickListener(null);
    view2131299649 = null;
    view2131300284.setOnClickListener(null);
    view2131300284 = null;
  }
}
