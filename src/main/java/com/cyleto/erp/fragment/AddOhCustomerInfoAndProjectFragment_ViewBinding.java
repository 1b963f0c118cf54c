/*
 * Fills the form fields of an AddOhCustomerInfoAndProjectFragment from its layout and releases
 * them again. The constructor resolves each view from source by resource id and casts it to the
 * field's declared type before storing it on the fragment. Those types are CustomTextView titles,
 * EditText inputs, LinearLayout containers, two SelectTypeLayout choosers and a NestedScrollView.
 * Ten views also get a debounced click listener, and each forwards to the fragment's single
 * onViewClicked with the clicked view. unbind is meant to be called once after construction: it
 * nulls all fields, detaches the ten listeners and clears the fragment reference.
 */
package com.cyleto.erp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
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

/**
 * Implements Unbinder, so its owner can keep this object and call unbind when the fragment's views
 * are torn down.
 */
public class AddOhCustomerInfoAndProjectFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views. It is nulled by unbind and serves as the marker that the
   * bindings were already cleared.
   */
  private AddOhCustomerInfoAndProjectFragment target;

  /**
   * Separate references to the ten clickable views. unbind nulls the fragment's fields first, so
   * these are what let the listeners be removed afterwards.
   */
  private View tvBoyView;
  private View tvGirlView;
  private View tvFromCityView;
  private View tvCustomerFromView;
  private View tvChangeCompanyView;
  private View tvTallyTypeView;
  private View tvProjectNameView;
  private View tvAccessDateView;
  private View tvDistributorInfoView;
  private View tvAddCustomerNeedView;

  /**
   * Must run on the UI thread, with a source hierarchy holding every id used here. Any absent id
   * or mismatched view type makes the lookup throw, and the binding is not completed.
   */
  @UiThread
  public AddOhCustomerInfoAndProjectFragment_ViewBinding(final AddOhCustomerInfoAndProjectFragment target,
      View source) {
    this.target = target;

    View view;
    // Plain fields use the combined find-and-cast call. The description string names the field so
    // a failed lookup points at it.
    target.tvCustomerNameTitle = Utils.findRequiredViewAsType(source, R.id.tvCustomerNameTitle, "field 'tvCustomerNameTitle'", CustomTextView.class);
    target.etCustomerName = Utils.findRequiredViewAsType(source, R.id.etCustomerName, "field 'etCustomerName'", EditText.class);
    target.tvSexTitle = Utils.findRequiredViewAsType(source, R.id.tvSexTitle, "field 'tvSexTitle'", CustomTextView.class);
    // Clickable views are fetched as plain View, cast for the field and kept in their own
    // reference. The description names both the field and onViewClicked, since the view serves
    // both.
    view = Utils.findRequiredView(source, R.id.tvBoy, "field 'tvBoy' and method 'onViewClicked'");
    target.tvBoy = Utils.castView(view, R.id.tvBoy, "field 'tvBoy'", TextView.class);
    tvBoyView = view;
    // Each listener captures the final target parameter. Debouncing means two taps arriving before
    // the listener re-enables itself result in one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten clickable views route here, so onViewClicked has to branch on the view it
        // receives, for example tvBoy versus tvGirl.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGirl, "field 'tvGirl' and method 'onViewClicked'");
    target.tvGirl = Utils.castView(view, R.id.tvGirl, "field 'tvGirl'", TextView.class);
    tvGirlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFromCity, "field 'tvFromCity' and method 'onViewClicked'");
    target.tvFromCity = Utils.castView(view, R.id.tvFromCity, "field 'tvFromCity'", TextView.class);
    tvFromCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Title views like this one are bound only as fields, with no click handling attached.
    target.tvCustomerFromTitle = Utils.findRequiredViewAsType(source, R.id.tvCustomerFromTitle, "field 'tvCustomerFromTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvCustomerFrom, "field 'tvCustomerFrom' and method 'onViewClicked'");
    target.tvCustomerFrom = Utils.castView(view, R.id.tvCustomerFrom, "field 'tvCustomerFrom'", TextView.class);
    tvCustomerFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChangeCompanyTitle = Utils.findRequiredViewAsType(source, R.id.tvChangeCompanyTitle, "field 'tvChangeCompanyTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvChangeCompany, "field 'tvChangeCompany' and method 'onViewClicked'");
    target.tvChangeCompany = Utils.castView(view, R.id.tvChangeCompany, "field 'tvChangeCompany'", TextView.class);
    tvChangeCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Containers such as llChangeCompany are bound without listeners and only stored on the
    // fragment.
    target.llChangeCompany = Utils.findRequiredViewAsType(source, R.id.llChangeCompany, "field 'llChangeCompany'", LinearLayout.class);
    target.tvHasTallyTitle = Utils.findRequiredViewAsType(source, R.id.tvHasTallyTitle, "field 'tvHasTallyTitle'", CustomTextView.class);
    // Bound as SelectTypeLayout; the view with this id in the layout must be of that type or the
    // cast throws.
    target.stlHasTally = Utils.findRequiredViewAsType(source, R.id.stlHasTally, "field 'stlHasTally'", SelectTypeLayout.class);
    target.tvTallyTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvTallyTypeTitle, "field 'tvTallyTypeTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvTallyType, "field 'tvTallyType' and method 'onViewClicked'");
    target.tvTallyType = Utils.castView(view, R.id.tvTallyType, "field 'tvTallyType'", TextView.class);
    tvTallyTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llTallyType and llCustomerType are containers, bound the same way as llChangeCompany.
    target.llTallyType = Utils.findRequiredViewAsType(source, R.id.llTallyType, "field 'llTallyType'", LinearLayout.class);
    target.tvCustomerTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvCustomerTypeTitle, "field 'tvCustomerTypeTitle'", CustomTextView.class);
    target.stlCustomerType = Utils.findRequiredViewAsType(source, R.id.stlCustomerType, "field 'stlCustomerType'", SelectTypeLayout.class);
    target.llCustomerType = Utils.findRequiredViewAsType(source, R.id.llCustomerType, "field 'llCustomerType'", LinearLayout.class);
    target.tvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tvPhoneTitle, "field 'tvPhoneTitle'", CustomTextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.llInfoContent = Utils.findRequiredViewAsType(source, R.id.llInfoContent, "field 'llInfoContent'", LinearLayout.class);
    target.tvProjectNameTitle = Utils.findRequiredViewAsType(source, R.id.tvProjectNameTitle, "field 'tvProjectNameTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvProjectName, "field 'tvProjectName' and method 'onViewClicked'");
    target.tvProjectName = Utils.castView(view, R.id.tvProjectName, "field 'tvProjectName'", TextView.class);
    tvProjectNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAccessDateTitle = Utils.findRequiredViewAsType(source, R.id.tvAccessDateTitle, "field 'tvAccessDateTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvAccessDate, "field 'tvAccessDate' and method 'onViewClicked'");
    target.tvAccessDate = Utils.castView(view, R.id.tvAccessDate, "field 'tvAccessDate'", TextView.class);
    tvAccessDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDistributorInfo, "field 'tvDistributorInfo' and method 'onViewClicked'");
    target.tvDistributorInfo = Utils.castView(view, R.id.tvDistributorInfo, "field 'tvDistributorInfo'", TextView.class);
    tvDistributorInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The EditText inputs from etShowUser through etOther are all required views bound without
    // listeners.
    target.etShowUser = Utils.findRequiredViewAsType(source, R.id.etShowUser, "field 'etShowUser'", EditText.class);
    target.etShowUserPhone = Utils.findRequiredViewAsType(source, R.id.etShowUserPhone, "field 'etShowUserPhone'", EditText.class);
    target.etShowUserType = Utils.findRequiredViewAsType(source, R.id.etShowUserType, "field 'etShowUserType'", EditText.class);
    target.etShUserName = Utils.findRequiredViewAsType(source, R.id.etShUserName, "field 'etShUserName'", EditText.class);
    target.etShManagerName = Utils.findRequiredViewAsType(source, R.id.etShManagerName, "field 'etShManagerName'", EditText.class);
    target.etOther = Utils.findRequiredViewAsType(source, R.id.etOther, "field 'etOther'", EditText.class);
    // tvAddCustomerNeed is the last of the ten clickable views and is wired exactly like the
    // others.
    view = Utils.findRequiredView(source, R.id.tvAddCustomerNeed, "field 'tvAddCustomerNeed' and method 'onViewClicked'");
    target.tvAddCustomerNeed = Utils.castView(view, R.id.tvAddCustomerNeed, "field 'tvAddCustomerNeed'", TextView.class);
    tvAddCustomerNeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The NestedScrollView is bound like any other required view, with no listener.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tvCustomerNameAge = Utils.findRequiredViewAsType(source, R.id.tvCustomerNameAge, "field 'tvCustomerNameAge'", CustomTextView.class);
    target.etCustomerAge = Utils.findRequiredViewAsType(source, R.id.etCustomerAge, "field 'etCustomerAge'", EditText.class);
    target.tvCustomerNameCard = Utils.findRequiredViewAsType(source, R.id.tvCustomerNameCard, "field 'tvCustomerNameCard'", CustomTextView.class);
    target.etCustomerCard = Utils.findRequiredViewAsType(source, R.id.etCustomerCard, "field 'etCustomerCard'", EditText.class);
    target.etWeChat = Utils.findRequiredViewAsType(source, R.id.etWeChat, "field 'etWeChat'", EditText.class);
    target.llProjectContent = Utils.findRequiredViewAsType(source, R.id.llProjectContent, "field 'llProjectContent'", LinearLayout.class);
    // etPhone1 and etPhone2 are fields distinct from etPhone bound earlier, and each must exist in
    // the layout.
    target.etPhone1 = Utils.findRequiredViewAsType(source, R.id.etPhone1, "field 'etPhone1'", EditText.class);
    target.etPhone2 = Utils.findRequiredViewAsType(source, R.id.etPhone2, "field 'etPhone2'", EditText.class);
    target.etBuyDesire = Utils.findRequiredViewAsType(source, R.id.etBuyDesire, "field 'etBuyDesire'", EditText.class);
  }

  /**
   * Marked CallSuper, so an override of unbind has to invoke this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddOhCustomerInfoAndProjectFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException rather than nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared up front, before any field is touched, so the guard above sees null on every later
    // call.
    this.target = null;

    // Nulling the fragment's fields lets its old views be released while the fragment object
    // itself lives on. Any fragment code that reads these fields after unbind will get null.
    target.tvCustomerNameTitle = null;
    target.etCustomerName = null;
    target.tvSexTitle = null;
    target.tvBoy = null;
    target.tvGirl = null;
    target.tvFromCity = null;
    target.tvCustomerFromTitle = null;
    target.tvCustomerFrom = null;
    target.tvChangeCompanyTitle = null;
    target.tvChangeCompany = null;
    target.llChangeCompany = null;
    target.tvHasTallyTitle = null;
    target.stlHasTally = null;
    target.tvTallyTypeTitle = null;
    target.tvTallyType = null;
    target.llTallyType = null;
    target.tvCustomerTypeTitle = null;
    target.stlCustomerType = null;
    target.llCustomerType = null;
    target.tvPhoneTitle = null;
    target.etPhone = null;
    target.llInfoContent = null;
    target.tvProjectNameTitle = null;
    target.tvProjectName = null;
    target.tvAccessDateTitle = null;
    target.tvAccessDate = null;
    target.tvDistributorInfo = null;
    target.etShowUser = null;
    target.etShowUserPhone = null;
    target.etShowUserType = null;
    target.etShUserName = null;
    target.etShManagerName = null;
    target.etOther = null;
    target.tvAddCustomerNeed = null;
    target.scrollView = null;
    target.tvCustomerNameAge = null;
    target.etCustomerAge = null;
    target.tvCustomerNameCard = null;
    target.etCustomerCard = null;
    target.etWeChat = null;
    target.llProjectContent = null;
    target.etPhone1 = null;
    target.etPhone2 = null;
    target.etBuyDesire = null;

    // Each listener holds the fragment through its captured target. Detaching it breaks that link,
    // and the view reference is then dropped too.
    tvBoyView.setOnClickListener(null);
    tvBoyView = null;
    tvGirlView.setOnClickListener(null);
    tvGirlView = null;
    tvFromCityView.setOnClickListener(null);
    tvFromCityView = null;
    tvCustomerFromView.setOnClickListener(null);
    tvCustomerFromView = null;
    tvChangeCompanyView.setOnClickListener(null);
    tvChangeCompanyView = null;
    tvTallyTypeView.setOnClickListener(null);
    tvTallyTypeView = null;
    tvProjectNameView.setOnClickListener(null);
    tvProjectNameView = null;
    tvAccessDateView.setOnClickListener(null);
    tvAccessDateView = null;
    tvDistributorInfoView.setOnClickListener(null);
    tvDistributorInfoView = null;
    // After the last of the ten listeners is removed, the binding holds no reference to the
    // fragment or to any of its views.
    tvAddCustomerNeedView.setOnClickListener(null);
    tvAddCustomerNeedView = null;
  }
}
