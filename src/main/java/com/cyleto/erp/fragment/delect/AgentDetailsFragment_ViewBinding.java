/*
 * Connects AgentDetailsFragment's annotated fields to the views in its layout and routes taps on
 * tvShowNext to the fragment's onClick. The constructor looks up each view by id and throws when a
 * required view is missing or has the wrong type. unbind reverses this by clearing each field and
 * the click listener. unbind works only once: the first call clears the target reference, and a
 * second call throws.
 */
package com.cyleto.erp.fragment.delect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;

public class AgentDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private AgentDetailsFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View tvShowNextView;

  @UiThread
  public AgentDetailsFragment_ViewBinding(final AgentDetailsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // text names the field in that error.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvDealType = Utils.findRequiredViewAsType(source, R.id.tvDealType, "field 'tvDealType'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvHouseSource = Utils.findRequiredViewAsType(source, R.id.tvHouseSource, "field 'tvHouseSource'", TextView.class);
    target.tvShowLookNum = Utils.findRequiredViewAsType(source, R.id.tvShowLookNum, "field 'tvShowLookNum'", TextView.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tvCustomer, "field 'tvCustomer'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tvPhoneNum, "field 'tvPhoneNum'", TextView.class);
    target.tvDocumentType = Utils.findRequiredViewAsType(source, R.id.tvDocumentType, "field 'tvDocumentType'", CustomTextView.class);
    target.tvIDCard = Utils.findRequiredViewAsType(source, R.id.tvIDCard, "field 'tvIDCard'", CustomTextView.class);
    target.tvDesirePrice = Utils.findRequiredViewAsType(source, R.id.tvDesirePrice, "field 'tvDesirePrice'", TextView.class);
    target.tvPayState = Utils.findRequiredViewAsType(source, R.id.tvPayState, "field 'tvPayState'", TextView.class);
    target.tvTaxPayType = Utils.findRequiredViewAsType(source, R.id.tvTaxPayType, "field 'tvTaxPayType'", TextView.class);
    target.tvAgentEnsureMoney = Utils.findRequiredViewAsType(source, R.id.tvAgentEnsureMoney, "field 'tvAgentEnsureMoney'", TextView.class);
    target.tvDesireTransactionData = Utils.findRequiredViewAsType(source, R.id.tvDesireTransactionData, "field 'tvDesireTransactionData'", TextView.class);
    target.tvEntrustDataRange = Utils.findRequiredViewAsType(source, R.id.tvEntrustDataRange, "field 'tvEntrustDataRange'", TextView.class);
    target.tvServicePrice = Utils.findRequiredViewAsType(source, R.id.tvServicePrice, "field 'tvServicePrice'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'tvOther'", TextView.class);
    target.llPicContent = Utils.findRequiredViewAsType(source, R.id.llPicContent, "field 'llPicContent'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // One lookup serves both the field and the click listener, so the error message names both.
    View view = Utils.findRequiredView(source, R.id.tvShowNext, "field 'tvShowNext' and method 'onClick'");
    target.tvShowNext = Utils.castView(view, R.id.tvShowNext, "field 'tvShowNext'", TextView.class);
    tvShowNextView = view;
    // DebouncingOnClickListener filters taps that arrive in quick succession before forwarding
    // them to the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled before anything is cleared, so a
    // second call throws instead of clearing again.
    AgentDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvDealType = null;
    target.tvState = null;
    target.tvHouseSource = null;
    target.tvShowLookNum = null;
    target.tvCustomer = null;
    target.tvPhoneNum = null;
    target.tvDocumentType = null;
    target.tvIDCard = null;
    target.tvDesirePrice = null;
    target.tvPayState = null;
    target.tvTaxPayType = null;
    target.tvAgentEnsureMoney = null;
    target.tvDesireTransactionData = null;
    target.tvEntrustDataRange = null;
    target.tvServicePrice = null;
    target.tvOther = null;
    target.llPicContent = null;
    target.scrollView = null;
    target.tvShowNext = null;

    // Removing the listener drops the view's reference to the fragment through the click callback.
    tvShowNextView.setOnClickListener(null);
    tvShowNextView = null;
  }
}
