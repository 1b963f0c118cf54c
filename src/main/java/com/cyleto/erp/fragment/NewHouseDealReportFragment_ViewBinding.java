/*
 * Wires a NewHouseDealReportFragment to the views of its inflated layout. The constructor looks up
 * each view by id, casts it to the field's type and stores it on the fragment. For ten text views
 * it also installs a debounced click listener that forwards to the fragment's single onClick
 * method, and it keeps those ten views in its own fields. The constructor must run before unbind,
 * and unbind may run only once. Unbind nulls every fragment field, detaches the ten listeners
 * through the saved references, and throws IllegalStateException if called again.
 */
package com.cyleto.erp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.Space;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.XRecyclerView;

public class NewHouseDealReportFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is set by the constructor and cleared by unbind, and a null here is how
   * unbind detects a repeated call.
   */
  private NewHouseDealReportFragment target;

  /**
   * This and the nine fields below it keep the clickable views apart from the fragment's fields,
   * so unbind can still reach them to remove listeners after it has nulled the fragment's fields.
   */
  private View tvProjectNameView;

  private View tvSubmitUserView;

  private View tvDealStartTimeView;

  private View tvDealEndTimeView;

  private View tvCreateStartTimeView;

  private View tvCreateEndTimeView;

  private View tvSubmitStartTimeView;

  private View tvSubmitEndTimeView;

  private View tvRestView;

  private View tvCommitView;

  /**
   * Every lookup below fails with an exception if the id is missing from source or the view has a
   * different type. The quoted description string names the field in that error message.
   */
  @UiThread
  public NewHouseDealReportFragment_ViewBinding(final NewHouseDealReportFragment target,
      View source) {
    this.target = target;

    // Scratch reference reused for each clickable view. The view is found untyped first so that
    // the same instance can be cast into the fragment field and also saved for listener removal.
    View view;
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.flNum = Utils.findRequiredViewAsType(source, R.id.flNum, "field 'flNum'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.flHeaderSearchContent = Utils.findRequiredViewAsType(source, R.id.flHeaderSearchContent, "field 'flHeaderSearchContent'", FrameLayout.class);
    target.etCustomerName = Utils.findRequiredViewAsType(source, R.id.etCustomerName, "field 'etCustomerName'", EditText.class);
    target.llCustomerName = Utils.findRequiredViewAsType(source, R.id.llCustomerName, "field 'llCustomerName'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.llPhone, "field 'llPhone'", LinearLayout.class);
    // The description mentions both the field and the method because this view serves as the
    // fragment field and as a click source.
    view = Utils.findRequiredView(source, R.id.tvProjectName, "field 'tvProjectName' and method 'onClick'");
    target.tvProjectName = Utils.castView(view, R.id.tvProjectName, "field 'tvProjectName'", TextView.class);
    tvProjectNameView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. Every clickable view routes to the same
    // target.onClick, so the fragment must tell them apart by the id of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llProjectName = Utils.findRequiredViewAsType(source, R.id.llProjectName, "field 'llProjectName'", LinearLayout.class);
    target.etHouseNum = Utils.findRequiredViewAsType(source, R.id.etHouseNum, "field 'etHouseNum'", EditText.class);
    target.llHouseNum = Utils.findRequiredViewAsType(source, R.id.llHouseNum, "field 'llHouseNum'", LinearLayout.class);
    target.etDistributorName = Utils.findRequiredViewAsType(source, R.id.etDistributorName, "field 'etDistributorName'", EditText.class);
    target.llDistributorName = Utils.findRequiredViewAsType(source, R.id.llDistributorName, "field 'llDistributorName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSubmitUser, "field 'tvSubmitUser' and method 'onClick'");
    target.tvSubmitUser = Utils.castView(view, R.id.tvSubmitUser, "field 'tvSubmitUser'", TextView.class);
    tvSubmitUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSubmitUser = Utils.findRequiredViewAsType(source, R.id.llSubmitUser, "field 'llSubmitUser'", LinearLayout.class);
    // The deal, create and submit date ranges each bind a start view and an end view. Each pair is
    // followed by its container layout.
    view = Utils.findRequiredView(source, R.id.tvDealStartTime, "field 'tvDealStartTime' and method 'onClick'");
    target.tvDealStartTime = Utils.castView(view, R.id.tvDealStartTime, "field 'tvDealStartTime'", TextView.class);
    tvDealStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDealEndTime, "field 'tvDealEndTime' and method 'onClick'");
    target.tvDealEndTime = Utils.castView(view, R.id.tvDealEndTime, "field 'tvDealEndTime'", TextView.class);
    tvDealEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDealDate = Utils.findRequiredViewAsType(source, R.id.llDealDate, "field 'llDealDate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCreateStartTime, "field 'tvCreateStartTime' and method 'onClick'");
    target.tvCreateStartTime = Utils.castView(view, R.id.tvCreateStartTime, "field 'tvCreateStartTime'", TextView.class);
    tvCreateStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCreateEndTime, "field 'tvCreateEndTime' and method 'onClick'");
    target.tvCreateEndTime = Utils.castView(view, R.id.tvCreateEndTime, "field 'tvCreateEndTime'", TextView.class);
    tvCreateEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCreateDate = Utils.findRequiredViewAsType(source, R.id.llCreateDate, "field 'llCreateDate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSubmitStartTime, "field 'tvSubmitStartTime' and method 'onClick'");
    target.tvSubmitStartTime = Utils.castView(view, R.id.tvSubmitStartTime, "field 'tvSubmitStartTime'", TextView.class);
    tvSubmitStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmitEndTime, "field 'tvSubmitEndTime' and method 'onClick'");
    target.tvSubmitEndTime = Utils.castView(view, R.id.tvSubmitEndTime, "field 'tvSubmitEndTime'", TextView.class);
    tvSubmitEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSubmitDate = Utils.findRequiredViewAsType(source, R.id.llSubmitDate, "field 'llSubmitDate'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The reset and commit buttons go through the same onClick path as the date and picker views.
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
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", LinearLayout.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
  }

  /**
   * The target is read into a local and this.target is nulled first, so a second call throws
   * before it clears anything.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewHouseDealReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields leaves the fragment holding none of the views bound
    // above.
    target.space = null;
    target.flNum = null;
    target.recyclerView = null;
    target.flHeaderSearchContent = null;
    target.etCustomerName = null;
    target.llCustomerName = null;
    target.etPhone = null;
    target.llPhone = null;
    target.tvProjectName = null;
    target.llProjectName = null;
    target.etHouseNum = null;
    target.llHouseNum = null;
    target.etDistributorName = null;
    target.llDistributorName = null;
    target.tvSubmitUser = null;
    target.llSubmitUser = null;
    target.tvDealStartTime = null;
    target.tvDealEndTime = null;
    target.llDealDate = null;
    target.tvCreateStartTime = null;
    target.tvCreateEndTime = null;
    target.llCreateDate = null;
    target.tvSubmitStartTime = null;
    target.tvSubmitEndTime = null;
    target.llSubmitDate = null;
    target.scrollView = null;
    target.tvRest = null;
    target.tvCommit = null;
    target.right = null;
    target.drawer = null;

    // Listeners are removed through the saved references, because the fragment's copies were
    // nulled above. Each saved reference is then cleared as well.
    tvProjectNameView.setOnClickListener(null);
    tvProjectNameView = null;
    tvSubmitUserView.setOnClickListener(null);
    tvSubmitUserView = null;
    tvDealStartTimeView.setOnClickListener(null);
    tvDealStartTimeView = null;
    tvDealEndTimeView.setOnClickListener(null);
    tvDealEndTimeView = null;
    tvCreateStartTimeView.setOnClickListener(null);
    tvCreateStartTimeView = null;
    tvCreateEndTimeView.setOnClickListener(null);
    tvCreateEndTimeView = null;
    tvSubmitStartTimeView.setOnClickListener(null);
    tvSubmitStartTimeView = null;
    tvSubmitEndTimeView.setOnClickListener(null);
    tvSubmitEndTimeView = null;
    tvRestView.setOnClickListener(null);
    tvRestView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
