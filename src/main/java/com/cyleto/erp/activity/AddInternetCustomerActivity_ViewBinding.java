/*
 * Connects an AddInternetCustomerActivity to the views of its layout. The constructor looks up
 * each widget by id under a source view and stores it in the activity's matching field. For the
 * seven clickable text views it also installs a debouncing listener that forwards to the
 * activity's single onClick method. It keeps references to those seven views so that unbind can
 * later detach their listeners and null every activity field. The binding must be built after the
 * layout exists, and unbind may run only once.
 */
package com.cyleto.erp.activity;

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
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.comm.SelectTypeLayout;

public class AddInternetCustomerActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private AddInternetCustomerActivity target;

  /**
   * Each of these View fields holds one of the clickable views found in the constructor, only so
   * that unbind can remove its click listener. They are null before the constructor reaches them
   * and after unbind.
   */
  private View view2131299446;

  private View view2131299548;

  private View view2131299656;

  private View view2131299908;

  private View view2131299903;

  private View view2131299697;

  private View view2131300410;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's content can be
   * found. The content view must already be set, or the required lookups throw.
   */
  @UiThread
  public AddInternetCustomerActivity_ViewBinding(AddInternetCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. A missing id, or a view of the wrong class, throws
   * IllegalStateException with the quoted field description, so the layout and the activity's
   * field types must agree. Plain fields are found and cast in one step. A clickable view is found
   * first, so the same View object can be cast into the field, kept for unbind and given a
   * listener.
   */
  @UiThread
  public AddInternetCustomerActivity_ViewBinding(final AddInternetCustomerActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; its value matters only from the lookup to the
    // setOnClickListener that follows.
    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.tvNeedTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvNeedTypeTitle, "field 'tvNeedTypeTitle'", CustomTextView.class);
    target.stlNeedType = Utils.findRequiredViewAsType(source, R.id.stlNeedType, "field 'stlNeedType'", SelectTypeLayout.class);
    target.llNeedType = Utils.findRequiredViewAsType(source, R.id.llNeedType, "field 'llNeedType'", LinearLayout.class);
    target.tvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tvPhoneTitle, "field 'tvPhoneTitle'", CustomTextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etPhone1 = Utils.findRequiredViewAsType(source, R.id.etPhone1, "field 'etPhone1'", EditText.class);
    target.etPhone2 = Utils.findRequiredViewAsType(source, R.id.etPhone2, "field 'etPhone2'", EditText.class);
    target.tvCustomerNameTitle = Utils.findRequiredViewAsType(source, R.id.tvCustomerNameTitle, "field 'tvCustomerNameTitle'", CustomTextView.class);
    target.etCustomerName = Utils.findRequiredViewAsType(source, R.id.etCustomerName, "field 'etCustomerName'", EditText.class);
    target.tvSexTitle = Utils.findRequiredViewAsType(source, R.id.tvSexTitle, "field 'tvSexTitle'", CustomTextView.class);
    // tvBoy and tvGirl both report to the same target.onClick, which receives the clicked view and
    // must tell the two apart by that argument.
    view = Utils.findRequiredView(source, R.id.tvBoy, "field 'tvBoy' and method 'onClick'");
    target.tvBoy = Utils.castView(view, R.id.tvBoy, "field 'tvBoy'", TextView.class);
    view2131299548 = view;
    // The debouncing listener ignores further clicks until the current one has been handled and
    // the next frame is posted, so a fast double tap produces one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGirl, "field 'tvGirl' and method 'onClick'");
    target.tvGirl = Utils.castView(view, R.id.tvGirl, "field 'tvGirl'", TextView.class);
    view2131299908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFromCity, "field 'tvFromCity' and method 'onClick'");
    target.tvFromCity = Utils.castView(view, R.id.tvFromCity, "field 'tvFromCity'", TextView.class);
    view2131299903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCustomerNameAge = Utils.findRequiredViewAsType(source, R.id.tvCustomerNameAge, "field 'tvCustomerNameAge'", CustomTextView.class);
    target.etCustomerAge = Utils.findRequiredViewAsType(source, R.id.etCustomerAge, "field 'etCustomerAge'", EditText.class);
    target.tvCustomerNameCard = Utils.findRequiredViewAsType(source, R.id.tvCustomerNameCard, "field 'tvCustomerNameCard'", CustomTextView.class);
    target.etCustomerCard = Utils.findRequiredViewAsType(source, R.id.etCustomerCard, "field 'etCustomerCard'", EditText.class);
    target.tvQQ = Utils.findRequiredViewAsType(source, R.id.tvQQ, "field 'tvQQ'", CustomTextView.class);
    target.etQQ = Utils.findRequiredViewAsType(source, R.id.etQQ, "field 'etQQ'", EditText.class);
    target.tvWeChat = Utils.findRequiredViewAsType(source, R.id.tvWeChat, "field 'tvWeChat'", CustomTextView.class);
    target.etWeChat = Utils.findRequiredViewAsType(source, R.id.etWeChat, "field 'etWeChat'", EditText.class);
    target.tvCustomerFromTitle = Utils.findRequiredViewAsType(source, R.id.tvCustomerFromTitle, "field 'tvCustomerFromTitle'", CustomTextView.class);
    // tvCustomerFrom, tvTallyType, tvAddCustomerNeed and tvConfirm below follow the same pattern,
    // and each adds one kept view that unbind must undo.
    view = Utils.findRequiredView(source, R.id.tvCustomerFrom, "field 'tvCustomerFrom' and method 'onClick'");
    target.tvCustomerFrom = Utils.castView(view, R.id.tvCustomerFrom, "field 'tvCustomerFrom'", TextView.class);
    view2131299697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHasTallyTitle = Utils.findRequiredViewAsType(source, R.id.tvHasTallyTitle, "field 'tvHasTallyTitle'", CustomTextView.class);
    target.stlHasTally = Utils.findRequiredViewAsType(source, R.id.stlHasTally, "field 'stlHasTally'", SelectTypeLayout.class);
    target.tvTallyTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvTallyTypeTitle, "field 'tvTallyTypeTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvTallyType, "field 'tvTallyType' and method 'onClick'");
    target.tvTallyType = Utils.castView(view, R.id.tvTallyType, "field 'tvTallyType'", TextView.class);
    view2131300410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTallyType = Utils.findRequiredViewAsType(source, R.id.llTallyType, "field 'llTallyType'", LinearLayout.class);
    target.tvCustomerTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvCustomerTypeTitle, "field 'tvCustomerTypeTitle'", CustomTextView.class);
    target.stlCustomerType = Utils.findRequiredViewAsType(source, R.id.stlCustomerType, "field 'stlCustomerType'", SelectTypeLayout.class);
    target.llCustomerType = Utils.findRequiredViewAsType(source, R.id.llCustomerType, "field 'llCustomerType'", LinearLayout.class);
    target.etBuyDesire = Utils.findRequiredViewAsType(source, R.id.etBuyDesire, "field 'etBuyDesire'", EditText.class);
    target.etOther = Utils.findRequiredViewAsType(source, R.id.etOther, "field 'etOther'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvAddCustomerNeed, "field 'tvAddCustomerNeed' and method 'onClick'");
    target.tvAddCustomerNeed = Utils.castView(view, R.id.tvAddCustomerNeed, "field 'tvAddCustomerNeed'", TextView.class);
    view2131299446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    view2131299656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // If a lookup throws partway through, the fields assigned before it stay set on the target. No
    // kept view exists yet for the listeners that were never installed.
    target.tvCustomerNumTitle = Utils.findRequiredViewAsType(source, R.id.tvCustomerNumTitle, "field 'tvCustomerNumTitle'", CustomTextView.class);
    target.tvCustomerNum = Utils.findRequiredViewAsType(source, R.id.tvCustomerNum, "field 'tvCustomerNum'", TextView.class);
    target.llCustomerNum = Utils.findRequiredViewAsType(source, R.id.llCustomerNum, "field 'llCustomerNum'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddInternetCustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so the guard above trips on every later call even if
    // something below fails.
    this.target = null;

    // Nulling each bound field drops the activity's references into the view tree.
    target.titleView = null;
    target.tvNeedTypeTitle = null;
    target.stlNeedType = null;
    target.llNeedType = null;
    target.tvPhoneTitle = null;
    target.etPhone = null;
    target.etPhone1 = null;
    target.etPhone2 = null;
    target.tvCustomerNameTitle = null;
    target.etCustomerName = null;
    target.tvSexTitle = null;
    target.tvBoy = null;
    target.tvGirl = null;
    target.tvFromCity = null;
    target.tvCustomerNameAge = null;
    target.etCustomerAge = null;
    target.tvCustomerNameCard = null;
    target.etCustomerCard = null;
    target.tvQQ = null;
    target.etQQ = null;
    target.tvWeChat = null;
    target.etWeChat = null;
    target.tvCustomerFromTitle = null;
    target.tvCustomerFrom = null;
    target.tvHasTallyTitle = null;
    target.stlHasTally = null;
    target.tvTallyTypeTitle = null;
    target.tvTallyType = null;
    target.llTallyType = null;
    target.tvCustomerTypeTitle = null;
    target.stlCustomerType = null;
    target.llCustomerType = null;
    target.etBuyDesire = null;
    target.etOther = null;
    target.tvAddCustomerNeed = null;
    target.scrollView = null;
    target.tvConfirm = null;
    target.tvCustomerNumTitle = null;
    target.tvCustomerNum = null;
    target.llCustomerNum = null;

    // Each listener holds the activity through the captured final target, so it is removed from
    // its kept view before that reference is dropped. Every view field here was assigned in the
    // constructor, so none is null at this point unless construction failed.
    view2131299548.setOnClickListener(null);
    view2131299548 = null;
    view2131299908.setOnClickListener(null);
    view2131299908 = null;
    view2131299903.setOnClickListener(null);
    view2131299903 = null;
    view2131299697.setOnClickListener(null);
    view2131299697 = null;
    view2131300410.setOnClickListener(null);
    view2131300410 = null;
    view2131299446.setOnClickListener(null);
    view2131299446 = null;
    view2131299656.setOnClickListener(null);
    view2131299656 = null;
  }
}
