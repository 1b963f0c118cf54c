/*
 * Connects a holder's view fields to the views inside a source view, looked up by resource id, and
 * forwards taps on four of those views to the holder's single onClick method. The constructor does
 * all binding at once, in order. Any id it cannot find stops the binding partway. unbind reverses
 * the work: it clears every field it set and removes the four listeners. unbind may run only once
 * per instance, after construction.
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
import com.cyleto.erp.view.CustomTextView;

/**
 * Keeps the bound holder, plus an untyped reference to each clickable view, so unbind can later
 * detach exactly the listeners installed here.
 */
public class AddSignThirdBuyAndSaleInfoHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards. unbind uses that null to detect
   * a second call.
   */
  private AddSignThirdBuyAndSaleInfoHolder target;

  /**
   * Stored apart from the holder's typed field so unbind can still remove the listener after it
   * has set that field to null.
   */
  private View tvDocumentTypeView;

  private View tvEditUserView;

  private View tvBuyDocumentTypeView;

  private View tvSelectOrAddCustomerView;

  /**
   * Must run on the UI thread. Every lookup here is required, so a missing view or a view of the
   * wrong type fails the whole binding, with a message naming the field involved.
   */
  @UiThread
  public AddSignThirdBuyAndSaleInfoHolder_ViewBinding(final AddSignThirdBuyAndSaleInfoHolder target,
      View source) {
    this.target = target;

    View view;
    // Views with no click handling take a single find-and-cast step and are then forgotten by this
    // class.
    target.tvUserNameTitle = Utils.findRequiredViewAsType(source, R.id.tvUserNameTitle, "field 'tvUserNameTitle'", CustomTextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
    target.tvUserPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tvUserPhoneTitle, "field 'tvUserPhoneTitle'", CustomTextView.class);
    target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.etUserPhone, "field 'etUserPhone'", EditText.class);
    target.tvDocumentTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvDocumentTypeTitle, "field 'tvDocumentTypeTitle'", CustomTextView.class);
    // Clickable views are found first as plain Views, then cast separately, because the uncast
    // reference must also be kept for unbind.
    view = Utils.findRequiredView(source, R.id.tvDocumentType, "field 'tvDocumentType' and method 'onClick'");
    target.tvDocumentType = Utils.castView(view, R.id.tvDocumentType, "field 'tvDocumentType'", TextView.class);
    tvDocumentTypeView = view;
    // The debouncing listener swallows a tap that comes too quickly after another. A fast double
    // tap therefore reaches onClick once instead of opening a chooser twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this handler. The holder must tell them apart through the
        // View passed in, for example by its id. This uses the final constructor parameter, not
        // the field, so clearing the field does not affect it.
        target.onClick(p0);
      }
    });
    target.tvDocumentNumTitle = Utils.findRequiredViewAsType(source, R.id.tvDocumentNumTitle, "field 'tvDocumentNumTitle'", CustomTextView.class);
    target.etDocumentNum = Utils.findRequiredViewAsType(source, R.id.etDocumentNum, "field 'etDocumentNum'", EditText.class);
    target.etCommAddress = Utils.findRequiredViewAsType(source, R.id.etCommAddress, "field 'etCommAddress'", EditText.class);
    target.etIDCardAddress = Utils.findRequiredViewAsType(source, R.id.etIDCardAddress, "field 'etIDCardAddress'", EditText.class);
    // Same find, cast, keep and listen pattern as the document type view, here for the edit user
    // action.
    view = Utils.findRequiredView(source, R.id.tvEditUser, "field 'tvEditUser' and method 'onClick'");
    target.tvEditUser = Utils.castView(view, R.id.tvEditUser, "field 'tvEditUser'", TextView.class);
    tvEditUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBuyUserNameTitle = Utils.findRequiredViewAsType(source, R.id.tvBuyUserNameTitle, "field 'tvBuyUserNameTitle'", CustomTextView.class);
    target.etBuyUserName = Utils.findRequiredViewAsType(source, R.id.etBuyUserName, "field 'etBuyUserName'", EditText.class);
    target.tvBuyUserPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tvBuyUserPhoneTitle, "field 'tvBuyUserPhoneTitle'", CustomTextView.class);
    target.etBuyUserPhone = Utils.findRequiredViewAsType(source, R.id.etBuyUserPhone, "field 'etBuyUserPhone'", EditText.class);
    target.tvBuyDocumentTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvBuyDocumentTypeTitle, "field 'tvBuyDocumentTypeTitle'", CustomTextView.class);
    // The buyer-side document type picker follows the same click routing as the seller-side one
    // above.
    view = Utils.findRequiredView(source, R.id.tvBuyDocumentType, "field 'tvBuyDocumentType' and method 'onClick'");
    target.tvBuyDocumentType = Utils.castView(view, R.id.tvBuyDocumentType, "field 'tvBuyDocumentType'", TextView.class);
    tvBuyDocumentTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBuyDocumentNumTitle = Utils.findRequiredViewAsType(source, R.id.tvBuyDocumentNumTitle, "field 'tvBuyDocumentNumTitle'", CustomTextView.class);
    target.etBuyDocumentNum = Utils.findRequiredViewAsType(source, R.id.etBuyDocumentNum, "field 'etBuyDocumentNum'", EditText.class);
    target.etBuyCommAddress = Utils.findRequiredViewAsType(source, R.id.etBuyCommAddress, "field 'etBuyCommAddress'", EditText.class);
    target.etBuyIDCardAddress = Utils.findRequiredViewAsType(source, R.id.etBuyIDCardAddress, "field 'etBuyIDCardAddress'", EditText.class);
    // The linear layouts bound here are plain containers with no listeners. The holder may show,
    // hide or fill them itself.
    target.llAddPicContent = Utils.findRequiredViewAsType(source, R.id.llAddPicContent, "field 'llAddPicContent'", LinearLayout.class);
    target.tvIDCardAddressTitle = Utils.findRequiredViewAsType(source, R.id.tvIDCardAddressTitle, "field 'tvIDCardAddressTitle'", CustomTextView.class);
    target.tvBuyIDCardAddressTitle = Utils.findRequiredViewAsType(source, R.id.tvBuyIDCardAddressTitle, "field 'tvBuyIDCardAddressTitle'", CustomTextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'tvTitle2'", TextView.class);
    target.etOther = Utils.findRequiredViewAsType(source, R.id.etOther, "field 'etOther'", EditText.class);
    target.llBuyIDCardAddress = Utils.findRequiredViewAsType(source, R.id.llBuyIDCardAddress, "field 'llBuyIDCardAddress'", LinearLayout.class);
    target.llIDCardAddress = Utils.findRequiredViewAsType(source, R.id.llIDCardAddress, "field 'llIDCardAddress'", LinearLayout.class);
    target.llSelectOrAddCustomer = Utils.findRequiredViewAsType(source, R.id.llSelectOrAddCustomer, "field 'llSelectOrAddCustomer'", LinearLayout.class);
    // Fourth and last clickable view. Its reference is kept for unbind just like the other three.
    view = Utils.findRequiredView(source, R.id.tvSelectOrAddCustomer, "field 'tvSelectOrAddCustomer' and method 'onClick'");
    target.tvSelectOrAddCustomer = Utils.castView(view, R.id.tvSelectOrAddCustomer, "field 'tvSelectOrAddCustomer'", TextView.class);
    tvSelectOrAddCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // If this final lookup fails, every field above is already assigned, yet no unbinder exists to
    // clear them.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSignThirdBuyAndSaleInfoHolder target = this.target;
    // A second call finds the field already null and throws, so a double unbind shows up at once
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before anything else means the instance counts as unbound from this point
    // on.
    this.target = null;

    // Nulling the holder's fields drops its references to the views, so the views can be released
    // once unbound.
    target.tvUserNameTitle = null;
    target.etUserName = null;
    target.tvUserPhoneTitle = null;
    target.etUserPhone = null;
    target.tvDocumentTypeTitle = null;
    target.tvDocumentType = null;
    target.tvDocumentNumTitle = null;
    target.etDocumentNum = null;
    target.etCommAddress = null;
    target.etIDCardAddress = null;
    target.tvEditUser = null;
    target.tvBuyUserNameTitle = null;
    target.etBuyUserName = null;
    target.tvBuyUserPhoneTitle = null;
    target.etBuyUserPhone = null;
    target.tvBuyDocumentTypeTitle = null;
    target.tvBuyDocumentType = null;
    target.tvBuyDocumentNumTitle = null;
    target.etBuyDocumentNum = null;
    target.etBuyCommAddress = null;
    target.etBuyIDCardAddress = null;
    target.llAddPicContent = null;
    target.tvIDCardAddressTitle = null;
    target.tvBuyIDCardAddressTitle = null;
    target.scrollView = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.etOther = null;
    target.llBuyIDCardAddress = null;
    target.llIDCardAddress = null;
    target.llSelectOrAddCustomer = null;
    target.tvSelectOrAddCustomer = null;
    target.tvTip = null;

    // Detaching each listener stops a view from holding an anonymous listener that captures the
    // holder. It also stops clicks on a view that is still alive from reaching a holder that is
    // unbound.
    tvDocumentTypeView.setOnClickListener(null);
    tvDocumentTypeView = null;
    tvEditUserView.setOnClickListener(null);
    tvEditUserView = null;
    tvBuyDocumentTypeView.setOnClickListener(null);
    tvBuyDocumentTypeView = null;
    tvSelectOrAddCustomerView.setOnClickListener(null);
    tvSelectOrAddCustomerView = null;
  }
}
