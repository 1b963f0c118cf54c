/*
 * Wires the views of an inflated search-panel layout into the fields of an
 * InternetCustomerListSearchHolder, and sends clicks on eleven of its text views to the holder's
 * single onClick method. The constructor finds each view by id under source and casts it to the
 * field's type. For each clickable view it also keeps the View in a private field, so that unbind
 * can detach the listener later. unbind nulls every holder field and then removes those listeners.
 * It may run only once, because a second call throws IllegalStateException. Construction is marked
 * @UiThread and needs the layout to be inflated already.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.comm.SelectTypeLayout;

public class InternetCustomerListSearchHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it back to null, and that null is the only marker that
   * the bindings were already cleared.
   */
  private InternetCustomerListSearchHolder target;

  /**
   * These eleven fields hold the clickable views. unbind nulls the holder's own fields before it
   * reaches the listeners, so these references are what let it still clear each listener.
   */
  private View tvDeptView;
  private View tvUserView;
  private View tvCreateUserView;
  private View tvDemandTypeView;
  private View tvCustomerLabelView;
  private View tvCustomerTypeView;
  private View tvStartTimeView;
  private View tvEndTimeView;
  private View tvRestView;
  private View tvCommitView;
  private View tvSelectCompanyView;

  /**
   * Every id looked up here must exist under source. findRequiredView and findRequiredViewAsType
   * fail with an exception whose message includes the description string, so a layout missing any
   * of these views cannot be bound.
   */
  @UiThread
  public InternetCustomerListSearchHolder_ViewBinding(final InternetCustomerListSearchHolder target,
      View source) {
    this.target = target;

    // A scratch variable reused for each clickable view, so one view can be assigned to the holder
    // field, the private field and the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tvDept, "field 'tvDept' and method 'onClick'");
    target.tvDept = Utils.castView(view, R.id.tvDept, "field 'tvDept'", TextView.class);
    tvDeptView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has been handled. Because of this, a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same target.onClick, which has to tell them apart by the
        // id of the view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUser, "field 'tvUser' and method 'onClick'");
    target.tvUser = Utils.castView(view, R.id.tvUser, "field 'tvUser'", TextView.class);
    tvUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCreateUser, "field 'tvCreateUser' and method 'onClick'");
    target.tvCreateUser = Utils.castView(view, R.id.tvCreateUser, "field 'tvCreateUser'", TextView.class);
    tvCreateUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound with findRequiredViewAsType get no listener and are not kept in this class. For
    // them unbind only nulls the holder's field.
    target.llCreateUser = Utils.findRequiredViewAsType(source, R.id.llCreateUser, "field 'llCreateUser'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvDemandType, "field 'tvDemandType' and method 'onClick'");
    target.tvDemandType = Utils.castView(view, R.id.tvDemandType, "field 'tvDemandType'", TextView.class);
    tvDemandTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // SelectTypeLayout is cast directly from the layout, so the view at stlDemandType must be that
    // class or a subclass, or the cast check fails.
    target.stlDemandType = Utils.findRequiredViewAsType(source, R.id.stlDemandType, "field 'stlDemandType'", SelectTypeLayout.class);
    target.llDemandType = Utils.findRequiredViewAsType(source, R.id.llDemandType, "field 'llDemandType'", LinearLayout.class);
    target.tvMainType = Utils.findRequiredViewAsType(source, R.id.tvMainType, "field 'tvMainType'", TextView.class);
    target.stlMainType = Utils.findRequiredViewAsType(source, R.id.stlMainType, "field 'stlMainType'", SelectTypeLayout.class);
    target.stlSubMainType = Utils.findRequiredViewAsType(source, R.id.stlSubMainType, "field 'stlSubMainType'", SelectTypeLayout.class);
    target.llMainTypeContent = Utils.findRequiredViewAsType(source, R.id.llMainTypeContent, "field 'llMainTypeContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCustomerLabel, "field 'tvCustomerLabel' and method 'onClick'");
    target.tvCustomerLabel = Utils.castView(view, R.id.tvCustomerLabel, "field 'tvCustomerLabel'", TextView.class);
    tvCustomerLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.stlCustomerLabel = Utils.findRequiredViewAsType(source, R.id.stlCustomerLabel, "field 'stlCustomerLabel'", SelectTypeLayout.class);
    target.llCustomerLabelContent = Utils.findRequiredViewAsType(source, R.id.llCustomerLabelContent, "field 'llCustomerLabelContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCustomerType, "field 'tvCustomerType' and method 'onClick'");
    target.tvCustomerType = Utils.castView(view, R.id.tvCustomerType, "field 'tvCustomerType'", TextView.class);
    tvCustomerTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.stlCustomerType = Utils.findRequiredViewAsType(source, R.id.stlCustomerType, "field 'stlCustomerType'", SelectTypeLayout.class);
    target.llCustomerTypeContent = Utils.findRequiredViewAsType(source, R.id.llCustomerTypeContent, "field 'llCustomerTypeContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTimeContent = Utils.findRequiredViewAsType(source, R.id.llTimeContent, "field 'llTimeContent'", LinearLayout.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    // The holder receives the ScrollView and Space only as references; nothing here sets their
    // size or scroll position.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tvRest, "field 'tvRest' and method 'onClick'");
    target.tvRest = Utils.castView(view, R.id.tvRest, "field 'tvRest'", TextView.class);
    tvRestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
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
    tvSelectCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSelectCompany = Utils.findRequiredViewAsType(source, R.id.llSelectCompany, "field 'llSelectCompany'", LinearLayout.class);
  }

  /**
   * Runs in two passes: first it nulls every field on the holder, then it detaches and drops the
   * listeners through the private view fields. Any view added to the constructor must also be
   * cleared here.
   */
  @Override
  @CallSuper
  public void unbind() {
    InternetCustomerListSearchHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other work makes any later call fail at the null check above,
    // even if this call stopped partway.
    this.target = null;

    target.tvDept = null;
    target.tvUser = null;
    target.tvCreateUser = null;
    target.llCreateUser = null;
    target.tvDemandType = null;
    target.stlDemandType = null;
    target.llDemandType = null;
    target.tvMainType = null;
    target.stlMainType = null;
    target.stlSubMainType = null;
    target.llMainTypeContent = null;
    target.tvCustomerLabel = null;
    target.stlCustomerLabel = null;
    target.llCustomerLabelContent = null;
    target.tvCustomerType = null;
    target.stlCustomerType = null;
    target.llCustomerTypeContent = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.llTimeContent = null;
    target.space = null;
    target.scrollView = null;
    target.tvRest = null;
    target.tvCommit = null;
    target.stlHasCompany = null;
    target.llHasCompany = null;
    target.tvSelectCompany = null;
    target.llSelectCompany = null;

    // Removing each listener drops the anonymous listener's captured reference to target, so the
    // views no longer keep the holder alive.
    tvDeptView.setOnClickListener(null);
    tvDeptView = null;
    tvUserView.setOnClickListener(null);
    tvUserView = null;
    tvCreateUserView.setOnClickListener(null);
    tvCreateUserView = null;
    tvDemandTypeView.setOnClickListener(null);
    tvDemandTypeView = null;
    tvCustomerLabelView.setOnClickListener(null);
    tvCustomerLabelView = null;
    tvCustomerTypeView.setOnClickListener(null);
    tvCustomerTypeView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tvRestView.setOnClickListener(null);
    tvRestView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvSelectCompanyView.setOnClickListener(null);
    tvSelectCompanyView = null;
  }
}
