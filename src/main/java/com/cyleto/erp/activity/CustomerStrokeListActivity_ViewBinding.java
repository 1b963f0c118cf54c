/*
 * Generated view binding that connects CustomerStrokeListActivity's view fields to the views in
 * its layout and sends taps on tvRest, tvCommit and ivAdd to the activity's single onClick(View).
 * The constructor looks up each view by ID and assigns it to the matching field on the activity.
 * For the three clickable views it attaches a debouncing listener and keeps its own reference to
 * that view. unbind() then clears the activity's fields and removes those listeners, and it may be
 * called only once per binding.
 */
package com.cyleto.erp.activity;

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
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.view.comm.SelectTypeLayout;

public class CustomerStrokeListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind(), which is how a second unbind() call
   * is detected.
   */
  private CustomerStrokeListActivity target;

  /**
   * Kept only so unbind() can remove the click listener; ivAddView exists for this alone, because
   * ivAdd is bound to the click handler but not to any activity field.
   */
  private View tvRestView;
  private View tvCommitView;
  private View ivAddView;

  @UiThread
  public CustomerStrokeListActivity_ViewBinding(CustomerStrokeListActivity target) {
    // Binding an activity uses its window's decor view as the root from which every ID is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerStrokeListActivity_ViewBinding(final CustomerStrokeListActivity target,
      View source) {
    this.target = target;

    // Each findRequired lookup throws if the ID is missing from the source view or the view has
    // the wrong type, so the layout must contain every view listed here.
    target.viewStatus1 = Utils.findRequiredView(source, R.id.viewStatus1, "field 'viewStatus1'");
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.flNum = Utils.findRequiredViewAsType(source, R.id.flNum, "field 'flNum'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.llListContent = Utils.findRequiredViewAsType(
        source, R.id.llListContent, "field 'llListContent'", LinearLayout.class);
    target.flHeaderSearchContent = Utils.findRequiredViewAsType(source, R.id.flHeaderSearchContent, "field 'flHeaderSearchContent'", FrameLayout.class);
    target.viewStatus2 = Utils.findRequiredView(source, R.id.viewStatus2, "field 'viewStatus2'");
    target.stlTravelType = Utils.findRequiredViewAsType(source, R.id.stlTravelType, "field 'stlTravelType'", SelectTypeLayout.class);
    target.etCustomerName = Utils.findRequiredViewAsType(source, R.id.etCustomerName, "field 'etCustomerName'", EditText.class);
    target.etEndAddress = Utils.findRequiredViewAsType(source, R.id.etEndAddress, "field 'etEndAddress'", EditText.class);
    target.etFlight = Utils.findRequiredViewAsType(source, R.id.etFlight, "field 'etFlight'", EditText.class);
    target.etTrainNumber = Utils.findRequiredViewAsType(source, R.id.etTrainNumber, "field 'etTrainNumber'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    View view;
    // The description string is only used in the error message when the view cannot be found.
    view = Utils.findRequiredView(source, R.id.tvRest, "field 'tvRest' and method 'onClick'");
    target.tvRest = Utils.castView(view, R.id.tvRest, "field 'tvRest'", TextView.class);
    tvRestView = view;
    // DebouncingOnClickListener drops rapid repeated taps, so onClick runs once per burst; all
    // three clickable views share the same activity handler, which tells them apart by view ID.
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
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.ivAdd, "method 'onClick'");
    ivAddView = view;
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
    CustomerStrokeListActivity target = this.target;
    // Unbinding twice is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatus1 = null;
    target.titleView = null;
    target.space = null;
    target.flNum = null;
    target.recyclerView = null;
    target.llListContent = null;
    target.flHeaderSearchContent = null;
    target.viewStatus2 = null;
    target.stlTravelType = null;
    target.etCustomerName = null;
    target.etEndAddress = null;
    target.etFlight = null;
    target.etTrainNumber = null;
    target.scrollView = null;
    target.tvRest = null;
    target.tvCommit = null;
    target.drawer = null;

    // Listeners are detached as well as fields cleared, because the anonymous listeners capture
    // the activity and would otherwise keep it reachable from the views.
    tvRestView.setOnClickListener(null);
    tvRestView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
