/*
 * Connects the views of one distributor row to the fields of an OhAddDealReportDistributorWrapper
 * and routes clicks on five of them to its onClick. The constructor looks up each view by id
 * inside the source view, assigns it to the wrapper and keeps the clickable views in its own
 * fields. unbind later clears both the wrapper's fields and those listeners. The constructor must
 * run before the wrapper reads any of its views, and unbind can succeed only once.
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

public class OhAddDealReportDistributorWrapper_ViewBinding implements Unbinder {
  /**
   * The wrapper being bound; it is null after unbind, which is how a second unbind is detected.
   */
  private OhAddDealReportDistributorWrapper target;

  /**
   * Clickable views are kept so that unbind can remove the listeners set on them.
   */
  private View view2131299818;

  private View view2131299672;

  private View view2131299821;

  private View view2131299780;

  private View view2131299442;

  @UiThread
  public OhAddDealReportDistributorWrapper_ViewBinding(final OhAddDealReportDistributorWrapper target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method from the description string
    // when the layout lacks the id, so the layout ids and the wrapper's fields must stay in step.
    view = Utils.findRequiredView(source, R.id.tvDistributorName, "field 'tvDistributorName' and method 'onClick'");
    // castView checks that the view is a TextView before it is assigned.
    target.tvDistributorName = Utils.castView(view, R.id.tvDistributorName, "field 'tvDistributorName'", TextView.class);
    view2131299821 = view;
    // The debouncing listener drops further clicks until the main thread has processed the reset
    // posted after the first one, so a rapid double tap cannot add or delete twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onClick, which switches on the view id.
        target.onClick(p0);
      }
    });
    target.llDistributorName = Utils.findRequiredViewAsType(source, R.id.llDistributorName, "field 'llDistributorName'", LinearLayout.class);
    target.tvDistributorCode = Utils.findRequiredViewAsType(source, R.id.tvDistributorCode, "field 'tvDistributorCode'", TextView.class);
    target.llDistributorCode = Utils.findRequiredViewAsType(source, R.id.llDistributorCode, "field 'llDistributorCode'", LinearLayout.class);
    target.etDistributorCommissionPoint = Utils.findRequiredViewAsType(source, R.id.etDistributorCommissionPoint, "field 'etDistributorCommissionPoint'", EditText.class);
    target.llDistributorCommissionPoint = Utils.findRequiredViewAsType(source, R.id.llDistributorCommissionPoint, "field 'llDistributorCommissionPoint'", LinearLayout.class);
    target.etDistributorCommissionCount = Utils.findRequiredViewAsType(source, R.id.etDistributorCommissionCount, "field 'etDistributorCommissionCount'", EditText.class);
    target.llDistributorCommissionCount = Utils.findRequiredViewAsType(source, R.id.llDistributorCommissionCount, "field 'llDistributorCommissionCount'", LinearLayout.class);
    target.etDistributorReward = Utils.findRequiredViewAsType(source, R.id.etDistributorReward, "field 'etDistributorReward'", EditText.class);
    target.llDistributorReward = Utils.findRequiredViewAsType(source, R.id.llDistributorReward, "field 'llDistributorReward'", LinearLayout.class);
    // Like the name, pay date, delete and add views, the commission date view is both a field and
    // a click target.
    view = Utils.findRequiredView(source, R.id.tvDistributorCommissionDate, "field 'tvDistributorCommissionDate' and method 'onClick'");
    target.tvDistributorCommissionDate = Utils.castView(view, R.id.tvDistributorCommissionDate, "field 'tvDistributorCommissionDate'", TextView.class);
    view2131299818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDistributorCommissionDate = Utils.findRequiredViewAsType(source, R.id.llDistributorCommissionDate, "field 'llDistributorCommissionDate'", LinearLayout.class);
    target.etShowUser = Utils.findRequiredViewAsType(source, R.id.etShowUser, "field 'etShowUser'", EditText.class);
    target.llShowUser = Utils.findRequiredViewAsType(source, R.id.llShowUser, "field 'llShowUser'", LinearLayout.class);
    target.etShowUserPhone = Utils.findRequiredViewAsType(source, R.id.etShowUserPhone, "field 'etShowUserPhone'", EditText.class);
    target.llShowUserPhone = Utils.findRequiredViewAsType(source, R.id.llShowUserPhone, "field 'llShowUserPhone'", LinearLayout.class);
    target.etDistributorBackPrice = Utils.findRequiredViewAsType(source, R.id.etDistributorBackPrice, "field 'etDistributorBackPrice'", EditText.class);
    target.llDistributorBackPrice = Utils.findRequiredViewAsType(source, R.id.llDistributorBackPrice, "field 'llDistributorBackPrice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvContractSignPayDate, "field 'tvContractSignPayDate' and method 'onClick'");
    target.tvContractSignPayDate = Utils.castView(view, R.id.tvContractSignPayDate, "field 'tvContractSignPayDate'", TextView.class);
    view2131299672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llContractSignPayDate = Utils.findRequiredViewAsType(source, R.id.llContractSignPayDate, "field 'llContractSignPayDate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    view2131299780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    view2131299442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llOperateContent = Utils.findRequiredViewAsType(source, R.id.llOperateContent, "field 'llOperateContent'", LinearLayout.class);
    // The divider is looked up as a plain View because the wrapper only changes its visibility.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OhAddDealReportDistributorWrapper target = this.target;
    // A second unbind throws instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind fail at once.
    this.target = null;

    // Nulling the wrapper's view fields drops its references into the layout, and those fields
    // must not be used after this.
    target.tvDistributorName = null;
    target.llDistributorName = null;
    target.tvDistributorCode = null;
    target.llDistributorCode = null;
    target.etDistributorCommissionPoint = null;
    target.llDistributorCommissionPoint = null;
    target.etDistributorCommissionCount = null;
    target.llDistributorCommissionCount = null;
    target.etDistributorReward = null;
    target.llDistributorReward = null;
    target.tvDistributorCommissionDate = null;
    target.llDistributorCommissionDate = null;
    target.etShowUser = null;
    target.llShowUser = null;
    target.etShowUserPhone = null;
    target.llShowUserPhone = null;
    target.etDistributorBackPrice = null;
    target.llDistributorBackPrice = null;
    target.tvContractSignPayDate = null;
    target.llContractSignPayDate = null;
    target.tvDelete = null;
    target.tvAdd = null;
    target.llOperateContent = null;
    target.line = null;

    // Listeners are removed so that the views no longer hold references back to the wrapper.
    view2131299818.setOnClickListener(null);
    view2131299818 = null;
    view2131299672.setOnClickListener(null);
    view2131299672 = null;
    view2131299821.setOnClickListener(null);
    view2131299821 = null;
    view2131299780.setOnClickListener(null);
    view2131299780 = null;
    view2131299442.setOnClickListener(null);
    view2131299442 = null;
  }
}
