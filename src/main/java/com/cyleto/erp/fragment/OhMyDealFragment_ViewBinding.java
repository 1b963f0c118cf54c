/*
 * Binds OhMyDealFragment's annotated fields to the views of an inflated layout and routes clicks
 * on nine of them to onViewClicked. The constructor looks up each view by resource id and assigns
 * it to the fragment's field. For each click target it also keeps the view in a field of its own
 * and attaches a debouncing listener. unbind reverses this: it nulls every fragment field, then
 * detaches and drops each kept view's listener. The fragment's null checks on recyclerView in its
 * API callbacks depend on that clearing.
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

public class OhMyDealFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private OhMyDealFragment target;

  /**
   * Each field of this kind holds one view that has a click listener, so unbind can remove that
   * listener without looking the view up again.
   */
  private View view2131300144;

  private View view2131299766;

  private View view2131299750;

  private View view2131299682;

  private View view2131299681;

  private View view2131300402;

  private View view2131300401;

  private View view2131300229;

  private View view2131299649;

  @UiThread
  public OhMyDealFragment_ViewBinding(final OhMyDealFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type, and the
    // quoted text names the field in that error.
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.flNum = Utils.findRequiredViewAsType(source, R.id.flNum, "field 'flNum'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.flHeaderSearchContent = Utils.findRequiredViewAsType(source, R.id.flHeaderSearchContent, "field 'flHeaderSearchContent'", FrameLayout.class);
    target.etCustomerName = Utils.findRequiredViewAsType(source, R.id.etCustomerName, "field 'etCustomerName'", EditText.class);
    target.llCustomerName = Utils.findRequiredViewAsType(source, R.id.llCustomerName, "field 'llCustomerName'", LinearLayout.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.etNum, "field 'etNum'", EditText.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.llNum, "field 'llNum'", LinearLayout.class);
    // Click targets are found, cast, stored in a field and then given a listener; the description
    // names the method too, because this id serves both the field and the click.
    view = Utils.findRequiredView(source, R.id.tvProjectName, "field 'tvProjectName' and method 'onViewClicked'");
    target.tvProjectName = Utils.castView(view, R.id.tvProjectName, "field 'tvProjectName'", TextView.class);
    view2131300144 = view;
    // DebouncingOnClickListener filters rapid repeated clicks and passes the clicked view on, and
    // onViewClicked switches on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llProjectName = Utils.findRequiredViewAsType(source, R.id.llProjectName, "field 'llProjectName'", LinearLayout.class);
    target.etHouseNum = Utils.findRequiredViewAsType(source, R.id.etHouseNum, "field 'etHouseNum'", EditText.class);
    target.llHouseNum = Utils.findRequiredViewAsType(source, R.id.llHouseNum, "field 'llHouseNum'", LinearLayout.class);
    // Bound as a TextView to match the field's declared type, even though the id reads like an
    // edit field.
    target.etDistributorName = Utils.findRequiredViewAsType(source, R.id.etDistributorName, "field 'etDistributorName'", TextView.class);
    target.llDistributorName = Utils.findRequiredViewAsType(source, R.id.llDistributorName, "field 'llDistributorName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvDealStartTime, "field 'tvDealStartTime' and method 'onViewClicked'");
    target.tvDealStartTime = Utils.castView(view, R.id.tvDealStartTime, "field 'tvDealStartTime'", TextView.class);
    view2131299766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDealEndTime, "field 'tvDealEndTime' and method 'onViewClicked'");
    target.tvDealEndTime = Utils.castView(view, R.id.tvDealEndTime, "field 'tvDealEndTime'", TextView.class);
    view2131299750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDealDate = Utils.findRequiredViewAsType(source, R.id.llDealDate, "field 'llDealDate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCreateStartTime, "field 'tvCreateStartTime' and method 'onViewClicked'");
    target.tvCreateStartTime = Utils.castView(view, R.id.tvCreateStartTime, "field 'tvCreateStartTime'", TextView.class);
    view2131299682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCreateEndTime, "field 'tvCreateEndTime' and method 'onViewClicked'");
    target.tvCreateEndTime = Utils.castView(view, R.id.tvCreateEndTime, "field 'tvCreateEndTime'", TextView.class);
    view2131299681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCreateDate = Utils.findRequiredViewAsType(source, R.id.llCreateDate, "field 'llCreateDate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSubmitStartTime, "field 'tvSubmitStartTime' and method 'onViewClicked'");
    target.tvSubmitStartTime = Utils.castView(view, R.id.tvSubmitStartTime, "field 'tvSubmitStartTime'", TextView.class);
    view2131300402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmitEndTime, "field 'tvSubmitEndTime' and method 'onViewClicked'");
    target.tvSubmitEndTime = Utils.castView(view, R.id.tvSubmitEndTime, "field 'tvSubmitEndTime'", TextView.class);
    view2131300401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSubmitDate = Utils.findRequiredViewAsType(source, R.id.llSubmitDate, "field 'llSubmitDate'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tvRest, "field 'tvRest' and method 'onViewClicked'");
    target.tvRest = Utils.castView(view, R.id.tvRest, "field 'tvRest'", TextView.class);
    view2131300229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    view2131299649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", LinearLayout.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OhMyDealFragment target = this.target;
    // A second unbind fails with an exception rather than acting on fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so the guard above trips even if a later step throws.
    this.target = null;

    // From here on, the fragment's view fields are null, which is what its recyclerView null
    // checks detect.
    target.space = null;
    target.flNum = null;
    target.recyclerView = null;
    target.flHeaderSearchContent = null;
    target.etCustomerName = null;
    target.llCustomerName = null;
    target.etNum = null;
    target.llNum = null;
    target.tvProjectName = null;
    target.llProjectName = null;
    target.etHouseNum = null;
    target.llHouseNum = null;
    target.etDistributorName = null;
    target.llDistributorName = null;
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

    // Removing each listener drops the anonymous listener's reference to target, so the view no
    // longer keeps the fragment reachable through it.
    view2131300144.setOnClickListener(null);
    view2131300144 = null;
    view2131299766.setOnClickListener(null);
    view2131299766 = null;
    view2131299750.setOnClickListener(null);
    view2131299750 = null;
    view2131299682.setOnClickListener(null);
    view2131299682 = null;
    view2131299681.setOnClickListener(null);
    view2131299681 = null;
    view2131300402.setOnClickListener(null);
    view2131300402 = null;
    view2131300401.setOnClickListener(null);
    view2131300401 = null;
    view2131300229.setOnClickListener(null);
    view2131300229 = null;
    view2131299649.setOnClickListener(null);
    view2131299649 = null;
  }
}
