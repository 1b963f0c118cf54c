/*
 * Binds the views of an add-demand form layout onto the fields of an
 * AddInternetCustomerDemandWrapper, and later releases them. The constructor looks up each
 * required child of a source view, casts it to the field's declared type and assigns it to the
 * target. For fifteen of those views it also attaches a debouncing click listener that forwards to
 * the target's single onClick method. The bound view is kept in a private field. unbind then nulls
 * every target field, detaches those listeners and clears the stored views. It must be called at
 * most once.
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

/**
 * Created once per target with the root view that holds the form. The holder of this Unbinder
 * calls unbind when the views are no longer needed. Between those two calls the target's view
 * fields are all non-null.
 */
public class AddInternetCustomerDemandWrapper_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind sets it to null and later checks it, so a
   * second unbind call is rejected.
   */
  private AddInternetCustomerDemandWrapper target;

  /**
   * Each of these fields holds a view that was given a click listener. The constructor sets it,
   * and unbind uses it to remove that listener and then nulls it.
   */
  private View view2131299514;

  private View view2131299949;

  private View view2131299799;

  private View view2131299804;

  private View view2131299806;

  private View view2131299857;

  private View view2131299775;

  private View view2131300512;

  private View view2131299566;

  private View view2131300114;

  private View view2131300204;

  private View view2131300207;

  private View view2131299975;

  private View view2131299780;

  private View view2131299448;

  /**
   * Must run on the UI thread, and source must contain every view looked up below. If any one is
   * missing or has an unexpected type, construction fails with an exception and the remaining
   * fields stay unassigned.
   */
  @UiThread
  public AddInternetCustomerDemandWrapper_ViewBinding(final AddInternetCustomerDemandWrapper target,
      View source) {
    this.target = target;

    // Reused for each clickable view, so its value only matters between a lookup and the listener
    // attached right after it.
    View view;
    // Throws if source has no child with this id. The description string is placed into that
    // exception's message so the failing field and method can be identified.
    view = Utils.findRequiredView(source, R.id.tvArrow, "field 'tvArrow' and method 'onClick'");
    // Fails if the found view is not a TextView, instead of raising a ClassCastException at some
    // later point.
    target.tvArrow = Utils.castView(view, R.id.tvArrow, "field 'tvArrow'", TextView.class);
    // Kept so that unbind can reach this exact view after the target's tvArrow field has already
    // been nulled.
    view2131299514 = view;
    // Repeated taps in quick succession are debounced by the ButterKnife base class. Every
    // clickable view forwards to the same target.onClick, so that method must tell the views apart
    // by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the constructor's final target parameter, not this.target. unbind removes the
        // listener rather than relying on this.target becoming null.
        target.onClick(p0);
      }
    });
    // Looks up and casts in one call. The view gets no listener, so it has no private field and
    // unbind only nulls the target's reference to it.
    target.stlBusinessType = Utils.findRequiredViewAsType(source, R.id.stlBusinessType, "field 'stlBusinessType'", SelectTypeLayout.class);
    target.tvHouseTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvHouseTypeTitle, "field 'tvHouseTypeTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvHouseType, "field 'tvHouseType' and method 'onClick'");
    target.tvHouseType = Utils.castView(view, R.id.tvHouseType, "field 'tvHouseType'", TextView.class);
    view2131299949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDesireAreaTitle = Utils.findRequiredViewAsType(source, R.id.tvDesireAreaTitle, "field 'tvDesireAreaTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvDesireArea, "field 'tvDesireArea' and method 'onClick'");
    target.tvDesireArea = Utils.castView(view, R.id.tvDesireArea, "field 'tvDesireArea'", TextView.class);
    view2131299799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDesireHouseNumTitle = Utils.findRequiredViewAsType(source, R.id.tvDesireHouseNumTitle, "field 'tvDesireHouseNumTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvDesireHouseNum, "field 'tvDesireHouseNum' and method 'onClick'");
    target.tvDesireHouseNum = Utils.castView(view, R.id.tvDesireHouseNum, "field 'tvDesireHouseNum'", TextView.class);
    view2131299804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDesireHouseSizeTitle = Utils.findRequiredViewAsType(source, R.id.tvDesireHouseSizeTitle, "field 'tvDesireHouseSizeTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvDesireHouseSize, "field 'tvDesireHouseSize' and method 'onClick'");
    target.tvDesireHouseSize = Utils.castView(view, R.id.tvDesireHouseSize, "field 'tvDesireHouseSize'", TextView.class);
    view2131299806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFloorTitle = Utils.findRequiredViewAsType(source, R.id.tvFloorTitle, "field 'tvFloorTitle'", CustomTextView.class);
    // The floor value is typed directly into an EditText, so unlike the neighbouring value views
    // it has no click listener.
    target.etFloor = Utils.findRequiredViewAsType(source, R.id.etFloor, "field 'etFloor'", EditText.class);
    target.tvFaceToTitle = Utils.findRequiredViewAsType(source, R.id.tvFaceToTitle, "field 'tvFaceToTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvFaceTo, "field 'tvFaceTo' and method 'onClick'");
    target.tvFaceTo = Utils.castView(view, R.id.tvFaceTo, "field 'tvFaceTo'", TextView.class);
    view2131299857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDecorationStateTitle = Utils.findRequiredViewAsType(source, R.id.tvDecorationStateTitle, "field 'tvDecorationStateTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvDecorationState, "field 'tvDecorationState' and method 'onClick'");
    target.tvDecorationState = Utils.castView(view, R.id.tvDecorationState, "field 'tvDecorationState'", TextView.class);
    view2131299775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserToTitle = Utils.findRequiredViewAsType(source, R.id.tvUserToTitle, "field 'tvUserToTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvUserTo, "field 'tvUserTo' and method 'onClick'");
    target.tvUserTo = Utils.castView(view, R.id.tvUserTo, "field 'tvUserTo'", TextView.class);
    view2131300512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A second SelectTypeLayout, bound like stlBusinessType with no listener attached here. Any
    // selection handling it has lives in that class.
    target.stlBusinessLimit = Utils.findRequiredViewAsType(source, R.id.stlBusinessLimit, "field 'stlBusinessLimit'", SelectTypeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvBuyPrice, "field 'tvBuyPrice' and method 'onClick'");
    target.tvBuyPrice = Utils.castView(view, R.id.tvBuyPrice, "field 'tvBuyPrice'", TextView.class);
    view2131299566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPayTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvPayTypeTitle, "field 'tvPayTypeTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvPayType, "field 'tvPayType' and method 'onClick'");
    target.tvPayType = Utils.castView(view, R.id.tvPayType, "field 'tvPayType'", TextView.class);
    view2131300114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike the other clickable value views, the rent price has no matching title view bound
    // beside it.
    view = Utils.findRequiredView(source, R.id.tvRentPrice, "field 'tvRentPrice' and method 'onClick'");
    target.tvRentPrice = Utils.castView(view, R.id.tvRentPrice, "field 'tvRentPrice'", TextView.class);
    view2131300204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRentTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvRentTypeTitle, "field 'tvRentTypeTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvRentType, "field 'tvRentType' and method 'onClick'");
    target.tvRentType = Utils.castView(view, R.id.tvRentType, "field 'tvRentType'", TextView.class);
    view2131300207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLeaseCycleTitle = Utils.findRequiredViewAsType(source, R.id.tvLeaseCycleTitle, "field 'tvLeaseCycleTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvLeaseCycle, "field 'tvLeaseCycle' and method 'onClick'");
    target.tvLeaseCycle = Utils.castView(view, R.id.tvLeaseCycle, "field 'tvLeaseCycle'", TextView.class);
    view2131299975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only as a LinearLayout reference for the target to use. Nothing here attaches a
    // listener or changes it.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    // Delete and add actions reach the same onClick as the field pickers, so onClick has to branch
    // on the view it is given.
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    view2131299780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddDemand, "field 'tvAddDemand' and method 'onClick'");
    target.tvAddDemand = Utils.castView(view, R.id.tvAddDemand, "field 'tvAddDemand'", TextView.class);
    view2131299448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These containers are bound last, with no listeners. The order of lookups does not matter,
    // but every one is still required.
    target.llBuyPrice = Utils.findRequiredViewAsType(source, R.id.llBuyPrice, "field 'llBuyPrice'", LinearLayout.class);
    target.llPayType = Utils.findRequiredViewAsType(source, R.id.llPayType, "field 'llPayType'", LinearLayout.class);
    target.llRentPrice = Utils.findRequiredViewAsType(source, R.id.llRentPrice, "field 'llRentPrice'", LinearLayout.class);
    target.llRentType = Utils.findRequiredViewAsType(source, R.id.llRentType, "field 'llRentType'", LinearLayout.class);
    target.llLeaseCycle = Utils.findRequiredViewAsType(source, R.id.llLeaseCycle, "field 'llLeaseCycle'", LinearLayout.class);
  }

  /**
   * Subclasses that override this must call super.unbind, or the fields and listeners released
   * here stay attached.
   */
  @CallSuper
  @Override
  public void unbind() {
    AddInternetCustomerDemandWrapper target = this.target;
    // A second call finds target null and throws, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so an unbind that stops partway through still counts
    // as done and cannot run again.
    this.target = null;

    // Nulling the target's fields drops its references to the views. The target then no longer
    // holds the view hierarchy after unbind.
    target.tvArrow = null;
    target.stlBusinessType = null;
    target.tvHouseTypeTitle = null;
    target.tvHouseType = null;
    target.tvDesireAreaTitle = null;
    target.tvDesireArea = null;
    target.tvDesireHouseNumTitle = null;
    target.tvDesireHouseNum = null;
    target.tvDesireHouseSizeTitle = null;
    target.tvDesireHouseSize = null;
    target.tvFloorTitle = null;
    target.etFloor = null;
    target.tvFaceToTitle = null;
    target.tvFaceTo = null;
    target.tvDecorationStateTitle = null;
    target.tvDecorationState = null;
    target.tvUserToTitle = null;
    target.tvUserTo = null;
    target.stlBusinessLimit = null;
    target.tvBuyPrice = null;
    target.tvPayTypeTitle = null;
    target.tvPayType = null;
    target.tvRentPrice = null;
    target.tvRentTypeTitle = null;
    target.tvRentType = null;
    target.tvLeaseCycleTitle = null;
    target.tvLeaseCycle = null;
    target.llContent = null;
    target.tvDelete = null;
    target.tvAddDemand = null;
    target.llBuyPrice = null;
    target.llPayType = null;
    target.llRentPrice = null;
    target.llRentType = null;
    target.llLeaseCycle = null;

    // Removing each listener stops the view from holding the anonymous class, and through it the
    // captured target. A tap after unbind therefore cannot call onClick on the released target.
    view2131299514.setOnClickListener(null);
    view2131299514 = null;
    view2131299949.setOnClickListener(null);
    view2131299949 = null;
    view2131299799.setOnClickListener(null);
    view2131299799 = null;
    view2131299804.setOnClickListener(null);
    view2131299804 = null;
    view2131299806.setOnClickListener(null);
    view2131299806 = null;
    view2131299857.setOnClickListener(null);
    view2131299857 = null;
    view2131299775.setOnClickListener(null);
    view2131299775 = null;
    view2131300512.setOnClickListener(null);
    view2131300512 = null;
    view2131299566.setOnClickListener(null);
    view2131299566 = null;
    view2131300114.setOnClickListener(null);
    view2131300114 = null;
    view2131300204.setOnClickListener(null);
    view2131300204 = null;
    view2131300207.setOnClickListener(null);
    view2131300207 = null;
    view2131299975.setOnClickListener(null);
    view2131299975 = null;
    view2131299780.setOnClickListener(null);
    view2131299780 = null;
    // Last of the fifteen clickable views. Every view stored in the constructor is detached and
    // nulled here, one pair each.
    view2131299448.setOnClickListener(null);
    view2131299448 = null;
  }
}
