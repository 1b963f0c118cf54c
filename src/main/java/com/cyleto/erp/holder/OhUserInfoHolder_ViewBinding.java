/*
 * Connects an OhUserInfoHolder to the views inside a given root view and later disconnects it. The
 * constructor looks up each required view by id, casts it to the field's type and stores it in the
 * holder. Eight of those views also get a click listener that forwards to the holder's single
 * onViewClicked method. The binding keeps its own references to those eight views so that unbind
 * can remove their listeners. unbind then clears every holder field it assigned. The constructor
 * must run before unbind, and unbind may run only once.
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

public class OhUserInfoHolder_ViewBinding implements Unbinder {
  /**
   * Holder being populated; set in the constructor and nulled by unbind, which uses null as the
   * "already unbound" marker.
   */
  private OhUserInfoHolder target;

  /**
   * References to the clickable views, held only so unbind can detach their listeners after the
   * holder's own fields have been cleared.
   */
  private View llNameView;
  private View tvAddCustomerView;
  private View tvChangeCustomerView;
  private View tvBoyView;
  private View tvGirlView;
  private View llFromAreaView;
  private View llCustomerFromView;
  private View tvSameForCustomerView;

  @UiThread
  public OhUserInfoHolder_ViewBinding(final OhUserInfoHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception that includes the quoted description if the
    // id is absent from source or the view has another type, so a layout missing any of these ids
    // cannot be bound at all.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CustomTextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // Clickable views are found and cast in two steps so the uncast View can be kept in a binding
    // field and given a listener; the description names both the field and the click method for
    // the error message.
    view = Utils.findRequiredView(source, R.id.llName, "field 'llName' and method 'onViewClicked'");
    target.llName = Utils.castView(view, R.id.llName, "field 'llName'", LinearLayout.class);
    llNameView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the previous one has been
    // handled, so a quick double tap calls onViewClicked once; the holder tells the views apart by
    // the id of the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddCustomer, "field 'tvAddCustomer' and method 'onViewClicked'");
    target.tvAddCustomer = Utils.castView(view, R.id.tvAddCustomer, "field 'tvAddCustomer'", TextView.class);
    tvAddCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChangeCustomer, "field 'tvChangeCustomer' and method 'onViewClicked'");
    target.tvChangeCustomer = Utils.castView(view, R.id.tvChangeCustomer, "field 'tvChangeCustomer'", TextView.class);
    tvChangeCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Containers such as llChangeCustomer and llSex are bound for access only; their child views,
    // not the containers, carry click handling.
    target.llChangeCustomer = Utils.findRequiredViewAsType(source, R.id.llChangeCustomer, "field 'llChangeCustomer'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.llPhone, "field 'llPhone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvBoy, "field 'tvBoy' and method 'onViewClicked'");
    target.tvBoy = Utils.castView(view, R.id.tvBoy, "field 'tvBoy'", TextView.class);
    tvBoyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // llSex itself has no listener; tvBoy and tvGirl above each report their own click.
    target.llSex = Utils.findRequiredViewAsType(source, R.id.llSex, "field 'llSex'", LinearLayout.class);
    target.tvDocumentType = Utils.findRequiredViewAsType(source, R.id.tvDocumentType, "field 'tvDocumentType'", TextView.class);
    target.llDocumentType = Utils.findRequiredViewAsType(source, R.id.llDocumentType, "field 'llDocumentType'", LinearLayout.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.etAge, "field 'etAge'", EditText.class);
    target.llAge = Utils.findRequiredViewAsType(source, R.id.llAge, "field 'llAge'", LinearLayout.class);
    target.tvDocument = Utils.findRequiredViewAsType(source, R.id.tvDocument, "field 'tvDocument'", TextView.class);
    target.etDocument = Utils.findRequiredViewAsType(source, R.id.etDocument, "field 'etDocument'", EditText.class);
    target.llDocument = Utils.findRequiredViewAsType(source, R.id.llDocument, "field 'llDocument'", LinearLayout.class);
    target.tvFromArea = Utils.findRequiredViewAsType(source, R.id.tvFromArea, "field 'tvFromArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llFromArea, "field 'llFromArea' and method 'onViewClicked'");
    target.llFromArea = Utils.castView(view, R.id.llFromArea, "field 'llFromArea'", LinearLayout.class);
    llFromAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCustomerFrom = Utils.findRequiredViewAsType(source, R.id.tvCustomerFrom, "field 'tvCustomerFrom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCustomerFrom, "field 'llCustomerFrom' and method 'onViewClicked'");
    target.llCustomerFrom = Utils.castView(view, R.id.llCustomerFrom, "field 'llCustomerFrom'", LinearLayout.class);
    llCustomerFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBuyIntention = Utils.findRequiredViewAsType(source, R.id.etBuyIntention, "field 'etBuyIntention'", EditText.class);
    target.llBuyIntention = Utils.findRequiredViewAsType(source, R.id.llBuyIntention, "field 'llBuyIntention'", LinearLayout.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.etRealName, "field 'etRealName'", EditText.class);
    target.llRealName = Utils.findRequiredViewAsType(source, R.id.llRealName, "field 'llRealName'", LinearLayout.class);
    target.etRealPhone = Utils.findRequiredViewAsType(source, R.id.etRealPhone, "field 'etRealPhone'", EditText.class);
    target.llRealPhone = Utils.findRequiredViewAsType(source, R.id.llRealPhone, "field 'llRealPhone'", LinearLayout.class);
    // This is the last of the eight clickable views, and unbind must detach exactly the same
    // eight.
    view = Utils.findRequiredView(source, R.id.tvSameForCustomer, "field 'tvSameForCustomer' and method 'onViewClicked'");
    target.tvSameForCustomer = Utils.castView(view, R.id.tvSameForCustomer, "field 'tvSameForCustomer'", TextView.class);
    tvSameForCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local so the binding's field can be cleared first while the fields
    // are still reached through the copy.
    OhUserInfoHolder target = this.target;
    // A second call finds target already null and fails here instead of running the null-setting
    // calls on views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the holder outlive the view hierarchy without keeping the views
    // reachable; code that uses these fields after unbind will see null.
    target.tvTitle = null;
    target.etName = null;
    target.tvName = null;
    target.llName = null;
    target.tvAddCustomer = null;
    target.tvChangeCustomer = null;
    target.llChangeCustomer = null;
    target.etPhone = null;
    target.llPhone = null;
    target.tvBoy = null;
    target.tvGirl = null;
    target.llSex = null;
    target.tvDocumentType = null;
    target.llDocumentType = null;
    target.etAge = null;
    target.llAge = null;
    target.tvDocument = null;
    target.etDocument = null;
    target.llDocument = null;
    target.tvFromArea = null;
    target.llFromArea = null;
    target.tvCustomerFrom = null;
    target.llCustomerFrom = null;
    target.etBuyIntention = null;
    target.llBuyIntention = null;
    target.etRealName = null;
    target.llRealName = null;
    target.etRealPhone = null;
    target.llRealPhone = null;
    target.tvSameForCustomer = null;

    // Listeners are removed before the references are dropped, so a view that is still alive
    // cannot route a late click to onViewClicked on an unbound holder.
    llNameView.setOnClickListener(null);
    llNameView = null;
    tvAddCustomerView.setOnClickListener(null);
    tvAddCustomerView = null;
    tvChangeCustomerView.setOnClickListener(null);
    tvChangeCustomerView = null;
    tvBoyView.setOnClickListener(null);
    tvBoyView = null;
    tvGirlView.setOnClickListener(null);
    tvGirlView = null;
    llFromAreaView.setOnClickListener(null);
    llFromAreaView = null;
    llCustomerFromView.setOnClickListener(null);
    llCustomerFromView = null;
    tvSameForCustomerView.setOnClickListener(null);
    tvSameForCustomerView = null;
  }
}
