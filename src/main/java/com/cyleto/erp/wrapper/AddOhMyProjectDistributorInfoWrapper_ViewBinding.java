/*
 * Connects the views of the distributor-info row layout to the fields of
 * AddOhMyProjectDistributorInfoWrapper. Clicks on four of those views go to its onClick, which
 * opens the matching picker. The constructor looks up and casts each view by id. For the four
 * clickable ones it also keeps a View reference and attaches a debounced listener. unbind clears
 * the wrapper's fields, detaches those listeners and may be called only once.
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
import com.cyleto.erp.view.comm.SelectTypeLayout;

public class AddOhMyProjectDistributorInfoWrapper_ViewBinding implements Unbinder {
  /**
   * Bound wrapper; unbind uses null here as the sign that bindings are already cleared.
   */
  private AddOhMyProjectDistributorInfoWrapper target;

  /**
   * Saved so unbind can still remove the listener after target.tvProjectManager has been set to
   * null.
   */
  private View tvProjectManagerView;

  private View tvReportHandleUserView;

  private View tvReportChannelView;

  private View tvReportProjectView;

  /**
   * Every lookup fails with its description string if the layout lacks the id or the view has
   * another type, so a missing view stops binding at once.
   */
  @UiThread
  public AddOhMyProjectDistributorInfoWrapper_ViewBinding(
      AddOhMyProjectDistributorInfoWrapper target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvProjectManager, "field 'tvProjectManager' and method 'onClick'");
    target.tvProjectManager = Utils.castView(view, R.id.tvProjectManager, "field 'tvProjectManager'", TextView.class);
    tvProjectManagerView = view;
    // The debouncing listener drops repeat clicks until it re-enables on the main thread, so a
    // double tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views have no click handler, so they are looked up and cast in one step and no
    // reference is kept.
    target.etContactUser = Utils.findRequiredViewAsType(source, R.id.etContactUser, "field 'etContactUser'", EditText.class);
    target.etContactUserPhone = Utils.findRequiredViewAsType(source, R.id.etContactUserPhone, "field 'etContactUserPhone'", EditText.class);
    target.etOther2 = Utils.findRequiredViewAsType(source, R.id.etOther2, "field 'etOther2'", EditText.class);
    target.tvReportInfoHeader = Utils.findRequiredViewAsType(source, R.id.tvReportInfoHeader, "field 'tvReportInfoHeader'", TextView.class);
    target.tvRedemptionTitle = Utils.findRequiredViewAsType(source, R.id.tvRedemptionTitle, "field 'tvRedemptionTitle'", CustomTextView.class);
    target.stlReport = Utils.findRequiredViewAsType(source, R.id.stlReport, "field 'stlReport'", SelectTypeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvReportHandleUser, "field 'tvReportHandleUser' and method 'onClick'");
    target.tvReportHandleUser = Utils.castView(view, R.id.tvReportHandleUser, "field 'tvReportHandleUser'", TextView.class);
    tvReportHandleUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReportChannel, "field 'tvReportChannel' and method 'onClick'");
    target.tvReportChannel = Utils.castView(view, R.id.tvReportChannel, "field 'tvReportChannel'", TextView.class);
    tvReportChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReportProject, "field 'tvReportProject' and method 'onClick'");
    target.tvReportProject = Utils.castView(view, R.id.tvReportProject, "field 'tvReportProject'", TextView.class);
    tvReportProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llReportProject = Utils.findRequiredViewAsType(source, R.id.llReportProject, "field 'llReportProject'", LinearLayout.class);
  }

  /**
   * Releases the wrapper's views and the listeners that refer back to it.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddOhMyProjectDistributorInfoWrapper target = this.target;
    // A second call fails here instead of dereferencing the View fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProjectManager = null;
    target.etContactUser = null;
    target.etContactUserPhone = null;
    target.etOther2 = null;
    target.tvReportInfoHeader = null;
    target.tvRedemptionTitle = null;
    target.stlReport = null;
    target.tvReportHandleUser = null;
    target.tvReportChannel = null;
    target.tvReportProject = null;
    target.llReportProject = null;

    // Clearing each listener breaks the link from the view to the anonymous listener that holds
    // the wrapper.
    tvProjectManagerView.setOnClickListener(null);
    tvProjectManagerView = null;
    tvReportHandleUserView.setOnClickListener(null);
    tvReportHandleUserView = null;
    tvReportChannelView.setOnClickListener(null);
    tvReportChannelView = null;
    tvReportProjectView.setOnClickListener(null);
    tvReportProjectView = null;
  }
}
