/*
 * Wires a RenterInfoHolder to the views under a source view. The constructor looks up each
 * required id and casts it into the matching target field. For six of those views it also installs
 * a debounced click listener that forwards to target.onClick. unbind reverses this: it nulls every
 * target field and detaches the six listeners, and it may be called only once per binding. The
 * private View fields keep their own references to the clickable views, so the listeners can still
 * be removed after the target fields are cleared.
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

public class RenterInfoHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets this to null, and that null is also the sign that the bindings
   * are already cleared.
   */
  private RenterInfoHolder target;

  /**
   * Clickable views are kept apart from the target fields so unbind can remove their listeners.
   * Each one is stored in the constructor just before its listener is attached.
   */
  private View tvRenterNameView;
  private View llRenterNameView;
  private View tvAddCustomerView;
  private View tvChangeCustomerView;
  private View tvDocumentTypeView;
  private View llDocumentTypeView;

  /**
   * Runs on the UI thread. Every lookup is required: if an id is missing from source, or its view
   * is not the expected class, the ButterKnife helpers throw. The layout must therefore contain
   * all eighteen ids.
   */
  @UiThread
  public RenterInfoHolder_ViewBinding(final RenterInfoHolder target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the target field, saved in its
    // own field, then given the listener.
    View view;
    target.etRenterName = Utils.findRequiredViewAsType(source, R.id.etRenterName, "field 'etRenterName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvRenterName, "field 'tvRenterName' and method 'onClick'");
    target.tvRenterName = Utils.castView(view, R.id.tvRenterName, "field 'tvRenterName'", TextView.class);
    tvRenterNameView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled. All six views share the one target.onClick, which receives the clicked view so it
    // can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llRenterName, "field 'llRenterName' and method 'onClick'");
    target.llRenterName = Utils.castView(view, R.id.llRenterName, "field 'llRenterName'", LinearLayout.class);
    llRenterNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddCustomer, "field 'tvAddCustomer' and method 'onClick'");
    target.tvAddCustomer = Utils.castView(view, R.id.tvAddCustomer, "field 'tvAddCustomer'", TextView.class);
    tvAddCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChangeCustomer, "field 'tvChangeCustomer' and method 'onClick'");
    target.tvChangeCustomer = Utils.castView(view, R.id.tvChangeCustomer, "field 'tvChangeCustomer'", TextView.class);
    tvChangeCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llChangeCustomer and the plain lookups after it get no listener, so they need no saved
    // reference for unbind.
    target.llChangeCustomer = Utils.findRequiredViewAsType(source, R.id.llChangeCustomer, "field 'llChangeCustomer'", LinearLayout.class);
    target.etRenterPhone = Utils.findRequiredViewAsType(source, R.id.etRenterPhone, "field 'etRenterPhone'", EditText.class);
    target.llRenterPhone = Utils.findRequiredViewAsType(source, R.id.llRenterPhone, "field 'llRenterPhone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvDocumentType, "field 'tvDocumentType' and method 'onClick'");
    target.tvDocumentType = Utils.castView(view, R.id.tvDocumentType, "field 'tvDocumentType'", TextView.class);
    tvDocumentTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDocumentType, "field 'llDocumentType' and method 'onClick'");
    target.llDocumentType = Utils.castView(view, R.id.llDocumentType, "field 'llDocumentType'", LinearLayout.class);
    llDocumentTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDocument = Utils.findRequiredViewAsType(source, R.id.tvDocument, "field 'tvDocument'", TextView.class);
    target.etDocument = Utils.findRequiredViewAsType(source, R.id.etDocument, "field 'etDocument'", EditText.class);
    target.llDocument = Utils.findRequiredViewAsType(source, R.id.llDocument, "field 'llDocument'", LinearLayout.class);
    target.etCommAddress = Utils.findRequiredViewAsType(source, R.id.etCommAddress, "field 'etCommAddress'", EditText.class);
    target.llCommAddress = Utils.findRequiredViewAsType(source, R.id.llCommAddress, "field 'llCommAddress'", LinearLayout.class);
    target.etIDCardAddress = Utils.findRequiredViewAsType(source, R.id.etIDCardAddress, "field 'etIDCardAddress'", EditText.class);
    target.llIDCardAddress = Utils.findRequiredViewAsType(source, R.id.llIDCardAddress, "field 'llIDCardAddress'", LinearLayout.class);
    // tvTitle is cast to CustomTextView, so the view under that id must be that class or a
    // subclass.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CustomTextView.class);
  }

  /**
   * The target is copied into a local and the field is nulled before anything else is cleared. A
   * second call then finds null and throws IllegalStateException instead of touching released
   * views.
   */
  @Override
  @CallSuper
  public void unbind() {
    RenterInfoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRenterName = null;
    target.tvRenterName = null;
    target.llRenterName = null;
    target.tvAddCustomer = null;
    target.tvChangeCustomer = null;
    target.llChangeCustomer = null;
    target.etRenterPhone = null;
    target.llRenterPhone = null;
    target.tvDocumentType = null;
    target.llDocumentType = null;
    target.tvDocument = null;
    target.etDocument = null;
    target.llDocument = null;
    target.etCommAddress = null;
    target.llCommAddress = null;
    target.etIDCardAddress = null;
    target.llIDCardAddress = null;
    target.tvTitle = null;

    // Listeners are detached through the saved references because the target fields were already
    // nulled above. Removing them also drops the anonymous listeners, which hold the target.
    tvRenterNameView.setOnClickListener(null);
    tvRenterNameView = null;
    llRenterNameView.setOnClickListener(null);
    llRenterNameView = null;
    tvAddCustomerView.setOnClickListener(null);
    tvAddCustomerView = null;
    tvChangeCustomerView.setOnClickListener(null);
    tvChangeCustomerView = null;
    tvDocumentTypeView.setOnClickListener(null);
    tvDocumentTypeView = null;
    llDocumentTypeView.setOnClickListener(null);
    llDocumentTypeView = null;
  }
}
