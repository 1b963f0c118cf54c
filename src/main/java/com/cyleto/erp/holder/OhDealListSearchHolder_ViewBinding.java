/*
 * Binds an OhDealListSearchHolder to its inflated layout. The constructor finds each view by id,
 * casts it to the type of the holder's field and assigns it. For the nine clickable text views it
 * also installs a DebouncingOnClickListener that forwards to the holder's onViewClicked. Those
 * nine views are also kept in this object's own fields, because unbind nulls the holder's fields
 * first and still needs the views afterwards to remove the listeners. unbind may run only once.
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

public class OhDealListSearchHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as cleared.
   */
  private OhDealListSearchHolder target;

  /**
   * Plain View references to the nine click targets, held only so unbind can detach their
   * listeners after target's typed fields are gone.
   */
  private View tvProjectName;
  private View tvDistributorName;
  private View tvDeptUserName;
  private View tvDealStartTime;
  private View tvDealEndTime;
  private View tvCreateStartTime;
  private View tvCreateEndTime;
  private View tvSubmitStartTime;
  private View tvSubmitEndTime;

  /**
   * Must run on the UI thread, and source is the root in which every lookup below searches. If an
   * id is absent, or belongs to a view of another type, the Utils call throws
   * IllegalStateException with the quoted description in its message. The holder is then left only
   * partly bound.
   */
  @UiThread
  public OhDealListSearchHolder_ViewBinding(final OhDealListSearchHolder target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. It holds the uncast View, so the same
    // object can go to the holder's typed field, to this binding's field and to
    // setOnClickListener.
    View view;
    target.etCustomerName = Utils.findRequiredViewAsType(source, R.id.etCustomerName, "field 'etCustomerName'", EditText.class);
    target.llCustomerName = Utils.findRequiredViewAsType(source, R.id.llCustomerName, "field 'llCustomerName'", LinearLayout.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.etNum, "field 'etNum'", EditText.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.llNum, "field 'llNum'", LinearLayout.class);
    // Clickable views use findRequiredView followed by castView instead of findRequiredViewAsType,
    // since the plain View is also needed for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.tvProjectName, "field 'tvProjectName' and method 'onViewClicked'");
    target.tvProjectName = Utils.castView(view, R.id.tvProjectName, "field 'tvProjectName'", TextView.class);
    tvProjectName = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click's re-enable
    // has run on the main thread, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Captures the final target parameter, not the field, so the listener keeps calling the
        // holder even after unbind nulls this.target, until the listener itself is removed.
        target.onViewClicked(p0);
      }
    });
    target.llProjectName = Utils.findRequiredViewAsType(source, R.id.llProjectName, "field 'llProjectName'", LinearLayout.class);
    target.etHouseNum = Utils.findRequiredViewAsType(source, R.id.etHouseNum, "field 'etHouseNum'", EditText.class);
    target.llHouseNum = Utils.findRequiredViewAsType(source, R.id.llHouseNum, "field 'llHouseNum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvDistributorName, "field 'tvDistributorName' and method 'onViewClicked'");
    target.tvDistributorName = Utils.castView(view, R.id.tvDistributorName, "field 'tvDistributorName'", TextView.class);
    tvDistributorName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDistributorName = Utils.findRequiredViewAsType(source, R.id.llDistributorName, "field 'llDistributorName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvDeptUserName, "field 'tvDeptUserName' and method 'onViewClicked'");
    target.tvDeptUserName = Utils.castView(view, R.id.tvDeptUserName, "field 'tvDeptUserName'", TextView.class);
    tvDeptUserName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDeptUserName = Utils.findRequiredViewAsType(source, R.id.llDeptUserName, "field 'llDeptUserName'", LinearLayout.class);
    // Start and end time views forward to the same onViewClicked, and the switch there tells them
    // apart by id.
    view = Utils.findRequiredView(source, R.id.tvDealStartTime, "field 'tvDealStartTime' and method 'onViewClicked'");
    target.tvDealStartTime = Utils.castView(view, R.id.tvDealStartTime, "field 'tvDealStartTime'", TextView.class);
    tvDealStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDealEndTime, "field 'tvDealEndTime' and method 'onViewClicked'");
    target.tvDealEndTime = Utils.castView(view, R.id.tvDealEndTime, "field 'tvDealEndTime'", TextView.class);
    tvDealEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDealDate = Utils.findRequiredViewAsType(source, R.id.llDealDate, "field 'llDealDate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCreateStartTime, "field 'tvCreateStartTime' and method 'onViewClicked'");
    target.tvCreateStartTime = Utils.castView(view, R.id.tvCreateStartTime, "field 'tvCreateStartTime'", TextView.class);
    tvCreateStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCreateEndTime, "field 'tvCreateEndTime' and method 'onViewClicked'");
    target.tvCreateEndTime = Utils.castView(view, R.id.tvCreateEndTime, "field 'tvCreateEndTime'", TextView.class);
    tvCreateEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCreateDate = Utils.findRequiredViewAsType(source, R.id.llCreateDate, "field 'llCreateDate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSubmitStartTime, "field 'tvSubmitStartTime' and method 'onViewClicked'");
    target.tvSubmitStartTime = Utils.castView(view, R.id.tvSubmitStartTime, "field 'tvSubmitStartTime'", TextView.class);
    tvSubmitStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmitEndTime, "field 'tvSubmitEndTime' and method 'onViewClicked'");
    target.tvSubmitEndTime = Utils.castView(view, R.id.tvSubmitEndTime, "field 'tvSubmitEndTime'", TextView.class);
    tvSubmitEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSubmitDate = Utils.findRequiredViewAsType(source, R.id.llSubmitDate, "field 'llSubmitDate'", LinearLayout.class);
    // Last lookup; once it succeeds, every holder field is non-null.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OhDealListSearchHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 22 holder fields that the constructor assigned, so the holder no longer references
    // the views.
    target.etCustomerName = null;
    target.llCustomerName = null;
    target.etNum = null;
    target.llNum = null;
    target.tvProjectName = null;
    target.llProjectName = null;
    target.etHouseNum = null;
    target.llHouseNum = null;
    target.tvDistributorName = null;
    target.llDistributorName = null;
    target.tvDeptUserName = null;
    target.llDeptUserName = null;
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

    // Uses this binding's own View fields because target's fields were just nulled. Removing each
    // listener also drops that listener's reference to the holder.
    tvProjectName.setOnClickListener(null);
    tvProjectName = null;
    tvDistributorName.setOnClickListener(null);
    tvDistributorName = null;
    tvDeptUserName.setOnClickListener(null);
    tvDeptUserName = null;
    tvDealStartTime.setOnClickListener(null);
    tvDealStartTime = null;
    tvDealEndTime.setOnClickListener(null);
    tvDealEndTime = null;
    tvCreateStartTime.setOnClickListener(null);
    tvCreateStartTime = null;
    tvCreateEndTime.setOnClickListener(null);
    tvCreateEndTime = null;
    tvSubmitStartTime.setOnClickListener(null);
    tvSubmitStartTime = null;
    tvSubmitEndTime.setOnClickListener(null);
    tvSubmitEndTime = null;
  }
}
