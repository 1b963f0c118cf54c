/*
 * Connects an OhDealProjectInfoHolder to the views under a source view: the constructor looks up
 * every required view by id, stores it in a field of the holder, and routes clicks on eight of
 * those views to the holder's single onClick method. The binding keeps the holder and the eight
 * clickable views so that unbind can undo everything later. The constructor must run first and
 * unbind at most once after it. Unbind nulls the holder's view fields, removes the click listeners
 * and then drops its own references.
 */
package com.cyleto.erp.holder;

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

public class OhDealProjectInfoHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind, so a null value means the bindings
   * have already been cleared; the check in unbind relies on this.
   */
  private OhDealProjectInfoHolder target;

  /**
   * Each of these eight fields holds the untyped view that received a click listener. They stay
   * here because unbind nulls the holder's typed fields first and still needs these views to
   * detach the listeners.
   */
  private View llReportTypeView;
  private View llDepartmentView;
  private View llProjectNameView;
  private View llDealDateView;
  private View llPayTypeView;
  private View tvSelectOrClearHouseNumView;
  private View llCustomerTypeView;
  private View llRaiseDateView;

  @UiThread
  public OhDealProjectInfoHolder_ViewBinding(final OhDealProjectInfoHolder target, View source) {
    this.target = target;

    // Reused scratch reference for each view that gets both a field and a listener, so the same
    // found view can be cast for the field, stored for unbind and given a listener.
    View view;
    // Each required lookup throws if the id is missing from the source view or if the view is not
    // of the requested class, so a layout without any one of these ids fails here instead of
    // leaving a null field.
    target.tvReportType = Utils.findRequiredViewAsType(source, R.id.tvReportType, "field 'tvReportType'", TextView.class);
    // Clickable views are found untyped first, then cast for the holder's field. The description
    // names both the field and the onClick method, so an error message shows which binding failed.
    view = Utils.findRequiredView(source, R.id.llReportType, "field 'llReportType' and method 'onClick'");
    target.llReportType = Utils.castView(view, R.id.llReportType, "field 'llReportType'", LinearLayout.class);
    llReportTypeView = view;
    // The debouncing listener ignores a further click until it has re-enabled itself on the main
    // thread, so a fast double tap does not run onClick twice. The listener captures the final
    // target parameter, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The holder gets the clicked view itself, so its one onClick can tell the eight sources
        // apart only by the view passed in, for example by its id: a tap on the pay type row
        // passes the view found under R.id.llPayType.
        target.onClick(p0);
      }
    });
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tvDepartment, "field 'tvDepartment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llDepartment, "field 'llDepartment' and method 'onClick'");
    target.llDepartment = Utils.castView(view, R.id.llDepartment, "field 'llDepartment'", LinearLayout.class);
    llDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tvProjectName, "field 'tvProjectName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llProjectName, "field 'llProjectName' and method 'onClick'");
    target.llProjectName = Utils.castView(view, R.id.llProjectName, "field 'llProjectName'", LinearLayout.class);
    llProjectNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step, and no extra reference is kept
    // for them.
    target.etHouseNum = Utils.findRequiredViewAsType(source, R.id.etHouseNum, "field 'etHouseNum'", EditText.class);
    target.llHouseNum = Utils.findRequiredViewAsType(source, R.id.llHouseNum, "field 'llHouseNum'", LinearLayout.class);
    target.etHouseSize = Utils.findRequiredViewAsType(source, R.id.etHouseSize, "field 'etHouseSize'", EditText.class);
    target.llHouseSize = Utils.findRequiredViewAsType(source, R.id.llHouseSize, "field 'llHouseSize'", LinearLayout.class);
    target.tvDealDate = Utils.findRequiredViewAsType(source, R.id.tvDealDate, "field 'tvDealDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llDealDate, "field 'llDealDate' and method 'onClick'");
    target.llDealDate = Utils.castView(view, R.id.llDealDate, "field 'llDealDate'", LinearLayout.class);
    llDealDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etContractTotalPrice = Utils.findRequiredViewAsType(source, R.id.etContractTotalPrice, "field 'etContractTotalPrice'", EditText.class);
    target.llContractTotalPrice = Utils.findRequiredViewAsType(source, R.id.llContractTotalPrice, "field 'llContractTotalPrice'", LinearLayout.class);
    target.tvContractUnitPrice = Utils.findRequiredViewAsType(source, R.id.tvContractUnitPrice, "field 'tvContractUnitPrice'", TextView.class);
    target.etContractUnitPrice = Utils.findRequiredViewAsType(source, R.id.etContractUnitPrice, "field 'etContractUnitPrice'", EditText.class);
    target.llContractUnitPrice = Utils.findRequiredViewAsType(source, R.id.llContractUnitPrice, "field 'llContractUnitPrice'", LinearLayout.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tvPayType, "field 'tvPayType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llPayType, "field 'llPayType' and method 'onClick'");
    target.llPayType = Utils.castView(view, R.id.llPayType, "field 'llPayType'", LinearLayout.class);
    llPayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etExpectedDiscountCommission = Utils.findRequiredViewAsType(source, R.id.etExpectedDiscountCommission, "field 'etExpectedDiscountCommission'", EditText.class);
    target.llExpectedDiscountCommission = Utils.findRequiredViewAsType(source, R.id.llExpectedDiscountCommission, "field 'llExpectedDiscountCommission'", LinearLayout.class);
    target.etDiscountTotalPrice = Utils.findRequiredViewAsType(source, R.id.etDiscountTotalPrice, "field 'etDiscountTotalPrice'", EditText.class);
    // Unlike the other clickable rows, this one is cast to TextView, so the layout must use a
    // TextView or a subclass of it at this id.
    view = Utils.findRequiredView(source, R.id.tvSelectOrClearHouseNum, "field 'tvSelectOrClearHouseNum' and method 'onClick'");
    target.tvSelectOrClearHouseNum = Utils.castView(view, R.id.tvSelectOrClearHouseNum, "field 'tvSelectOrClearHouseNum'", TextView.class);
    tvSelectOrClearHouseNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDiscountTotalPrice = Utils.findRequiredViewAsType(source, R.id.llDiscountTotalPrice, "field 'llDiscountTotalPrice'", LinearLayout.class);
    target.etDiscountUnitPrice = Utils.findRequiredViewAsType(source, R.id.etDiscountUnitPrice, "field 'etDiscountUnitPrice'", EditText.class);
    target.llDiscountUnitPrice = Utils.findRequiredViewAsType(source, R.id.llDiscountUnitPrice, "field 'llDiscountUnitPrice'", LinearLayout.class);
    target.etDeposit = Utils.findRequiredViewAsType(source, R.id.etDeposit, "field 'etDeposit'", EditText.class);
    target.llDeposit = Utils.findRequiredViewAsType(source, R.id.llDeposit, "field 'llDeposit'", LinearLayout.class);
    target.tvCustomerType = Utils.findRequiredViewAsType(source, R.id.tvCustomerType, "field 'tvCustomerType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCustomerType, "field 'llCustomerType' and method 'onClick'");
    target.llCustomerType = Utils.castView(view, R.id.llCustomerType, "field 'llCustomerType'", LinearLayout.class);
    llCustomerTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etDealReward = Utils.findRequiredViewAsType(source, R.id.etDealReward, "field 'etDealReward'", EditText.class);
    target.llDealReward = Utils.findRequiredViewAsType(source, R.id.llDealReward, "field 'llDealReward'", LinearLayout.class);
    target.etExpectedDiscountDealReward = Utils.findRequiredViewAsType(source, R.id.etExpectedDiscountDealReward, "field 'etExpectedDiscountDealReward'", EditText.class);
    target.llExpectedDiscountDealReward = Utils.findRequiredViewAsType(source, R.id.llExpectedDiscountDealReward, "field 'llExpectedDiscountDealReward'", LinearLayout.class);
    // The holder field has the app's CustomTextView type, so a plain TextView at this id would
    // fail the cast here.
    target.tvOtherTitle = Utils.findRequiredViewAsType(source, R.id.tvOtherTitle, "field 'tvOtherTitle'", CustomTextView.class);
    target.etOther = Utils.findRequiredViewAsType(source, R.id.etOther, "field 'etOther'", EditText.class);
    // Only found and cast here. No listener is set on this view by this binding, so any selection
    // handling has to be wired elsewhere.
    target.stlHasDealOrder = Utils.findRequiredViewAsType(source, R.id.stlHasDealOrder, "field 'stlHasDealOrder'", SelectTypeLayout.class);
    target.llAddPicContent = Utils.findRequiredViewAsType(source, R.id.llAddPicContent, "field 'llAddPicContent'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.etExpectedReturnCommission = Utils.findRequiredViewAsType(source, R.id.etExpectedReturnCommission, "field 'etExpectedReturnCommission'", EditText.class);
    target.llExpectedReturnCommission = Utils.findRequiredViewAsType(source, R.id.llExpectedReturnCommission, "field 'llExpectedReturnCommission'", LinearLayout.class);
    target.etDealConfirmInfoOther = Utils.findRequiredViewAsType(source, R.id.etDealConfirmInfoOther, "field 'etDealConfirmInfoOther'", EditText.class);
    target.tvDealConfirmInfoOtherSize = Utils.findRequiredViewAsType(source, R.id.tvDealConfirmInfoOtherSize, "field 'tvDealConfirmInfoOtherSize'", TextView.class);
    target.llDealConfirmInfoOther = Utils.findRequiredViewAsType(source, R.id.llDealConfirmInfoOther, "field 'llDealConfirmInfoOther'", LinearLayout.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    target.stlHasRaise = Utils.findRequiredViewAsType(source, R.id.stlHasRaise, "field 'stlHasRaise'", SelectTypeLayout.class);
    target.etRaiseMoney = Utils.findRequiredViewAsType(source, R.id.etRaiseMoney, "field 'etRaiseMoney'", EditText.class);
    target.llRaiseMoney = Utils.findRequiredViewAsType(source, R.id.llRaiseMoney, "field 'llRaiseMoney'", LinearLayout.class);
    target.tvRaiseDate = Utils.findRequiredViewAsType(source, R.id.tvRaiseDate, "field 'tvRaiseDate'", TextView.class);
    // Last of the eight click bindings. Its view is kept in llRaiseDateView so unbind can detach
    // the listener.
    view = Utils.findRequiredView(source, R.id.llRaiseDate, "field 'llRaiseDate' and method 'onClick'");
    target.llRaiseDate = Utils.castView(view, R.id.llRaiseDate, "field 'llRaiseDate'", LinearLayout.class);
    llRaiseDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * CallSuper means an override of unbind has to call this version, or the holder's fields and the
   * click listeners stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    OhDealProjectInfoHolder target = this.target;
    // A second call, or a call after a failed constructor left target unset, throws here instead
    // of clearing fields twice or dereferencing the null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so if a later step throws, a repeated call still stops at the
    // check above.
    this.target = null;

    // Nulling every bound field lets the holder outlive its views without keeping the view tree
    // reachable. Any code in the holder that runs after unbind sees null here.
    target.tvReportType = null;
    target.llReportType = null;
    target.tvDepartment = null;
    target.llDepartment = null;
    target.tvProjectName = null;
    target.llProjectName = null;
    target.etHouseNum = null;
    target.llHouseNum = null;
    target.etHouseSize = null;
    target.llHouseSize = null;
    target.tvDealDate = null;
    target.llDealDate = null;
    target.etContractTotalPrice = null;
    target.llContractTotalPrice = null;
    target.tvContractUnitPrice = null;
    target.etContractUnitPrice = null;
    target.llContractUnitPrice = null;
    target.tvPayType = null;
    target.llPayType = null;
    target.etExpectedDiscountCommission = null;
    target.llExpectedDiscountCommission = null;
    target.etDiscountTotalPrice = null;
    target.tvSelectOrClearHouseNum = null;
    target.llDiscountTotalPrice = null;
    target.etDiscountUnitPrice = null;
    target.llDiscountUnitPrice = null;
    target.etDeposit = null;
    target.llDeposit = null;
    target.tvCustomerType = null;
    target.llCustomerType = null;
    target.etDealReward = null;
    target.llDealReward = null;
    target.etExpectedDiscountDealReward = null;
    target.llExpectedDiscountDealReward = null;
    target.tvOtherTitle = null;
    target.etOther = null;
    target.stlHasDealOrder = null;
    target.llAddPicContent = null;
    target.llContent = null;
    target.etExpectedReturnCommission = null;
    target.llExpectedReturnCommission = null;
    target.etDealConfirmInfoOther = null;
    target.tvDealConfirmInfoOtherSize = null;
    target.llDealConfirmInfoOther = null;
    target.tvSize = null;
    target.stlHasRaise = null;
    target.etRaiseMoney = null;
    target.llRaiseMoney = null;
    target.tvRaiseDate = null;
    target.llRaiseDate = null;

    // Removing each listener breaks the link from the view back to the holder through the captured
    // target. This must come after the typed fields are nulled only in the sense that it uses the
    // separate untyped references kept in the constructor.
    llReportTypeView.setOnClickListener(null);
    llReportTypeView = null;
    llDepartmentView.setOnClickListener(null);
    llDepartmentView = null;
    llProjectNameView.setOnClickListener(null);
    llProjectNameView = null;
    llDealDateView.setOnClickListener(null);
    llDealDateView = null;
    llPayTypeView.setOnClickListener(null);
    llPayTypeView = null;
    tvSelectOrClearHouseNumView.setOnClickListener(null);
    tvSelectOrClearHouseNumView = null;
    llCustomerTypeView.setOnClickListener(null);
    llCustomerTypeView = null;
    llRaiseDateView.setOnClickListener(null);
    llRaiseDateView = null;
  }
}
