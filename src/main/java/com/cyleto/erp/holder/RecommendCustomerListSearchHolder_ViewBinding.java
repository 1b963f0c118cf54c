/*
 * Binds the search panel's views from a ButterKnife layout into the fields of a
 * RecommendCustomerListSearchHolder and wires its clickable text views, then undoes all of it on
 * request. The constructor looks up every required view in the source view, casts it to the
 * field's type and stores it on the target. Six text views get debounced click listeners that all
 * forward to the same target.onClick, so that method must tell them apart by the clicked view.
 * unbind may run only once: it clears the target's fields, then detaches those listeners through
 * the view references kept here.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.comm.SelectTypeLayout;

public class RecommendCustomerListSearchHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; null after unbind, which is how a second unbind is
   * detected.
   */
  private RecommendCustomerListSearchHolder target;

  /**
   * This and the next five fields keep the clickable views so unbind can still reach them and
   * remove their listeners after the target's own fields have been set to null.
   */
  private View tvAreaView;

  private View tvShOwnerView;

  private View tvOhOwnerView;

  private View tvOhReceiptView;

  private View tvRestView;

  private View tvCommitView;

  /**
   * Must run on the UI thread with a source view that contains every listed id; a missing id or a
   * view of the wrong class makes the lookup throw, and the quoted description names the field in
   * that error.
   */
  @UiThread
  public RecommendCustomerListSearchHolder_ViewBinding(final RecommendCustomerListSearchHolder target,
      View source) {
    this.target = target;

    // Plain lookups find the view and cast it in one step; any field assigned before a failing
    // lookup stays set, because the constructor has no rollback.
    target.etWeChat = Utils.findRequiredViewAsType(source, R.id.etWeChat, "field 'etWeChat'", EditText.class);
    target.etRecommendUser = Utils.findRequiredViewAsType(source, R.id.etRecommendUser, "field 'etRecommendUser'", EditText.class);
    // Views that are both a field and a click target are found once, then cast separately, so the
    // same View object serves the field, the saved reference and the listener.
    View view = Utils.findRequiredView(source, R.id.tvArea, "field 'tvArea' and method 'onClick'");
    target.tvArea = Utils.castView(view, R.id.tvArea, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on a view does not call
    // target.onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.etRecommendCircle = Utils.findRequiredViewAsType(source, R.id.etRecommendCircle, "field 'etRecommendCircle'", EditText.class);
    target.etDept = Utils.findRequiredViewAsType(source, R.id.etDept, "field 'etDept'", EditText.class);
    target.etOther = Utils.findRequiredViewAsType(source, R.id.etOther, "field 'etOther'", EditText.class);
    target.stlHasShowLook = Utils.findRequiredViewAsType(source, R.id.stlHasShowLook, "field 'stlHasShowLook'", SelectTypeLayout.class);
    target.stlHasDeal = Utils.findRequiredViewAsType(source, R.id.stlHasDeal, "field 'stlHasDeal'", SelectTypeLayout.class);
    target.llShareContent = Utils.findRequiredViewAsType(source, R.id.llShareContent, "field 'llShareContent'", LinearLayout.class);
    target.stlShStatus = Utils.findRequiredViewAsType(source, R.id.stlShStatus, "field 'stlShStatus'", SelectTypeLayout.class);
    target.stlShBuyHouseQualifications = Utils.findRequiredViewAsType(source, R.id.stlShBuyHouseQualifications, "field 'stlShBuyHouseQualifications'", SelectTypeLayout.class);
    target.stlShNeedType = Utils.findRequiredViewAsType(source, R.id.stlShNeedType, "field 'stlShNeedType'", SelectTypeLayout.class);
    target.stlShLabel = Utils.findRequiredViewAsType(source, R.id.stlShLabel, "field 'stlShLabel'", SelectTypeLayout.class);
    target.stlShSource = Utils.findRequiredViewAsType(source, R.id.stlShSource, "field 'stlShSource'", SelectTypeLayout.class);
    target.stlShChangeStatus = Utils.findRequiredViewAsType(source, R.id.stlShChangeStatus, "field 'stlShChangeStatus'", SelectTypeLayout.class);
    target.stlShHasShowLook = Utils.findRequiredViewAsType(source, R.id.stlShHasShowLook, "field 'stlShHasShowLook'", SelectTypeLayout.class);
    // The local view variable is reused for each clickable view; its value has already been copied
    // into the matching saved field, so overwriting it loses nothing.
    view = Utils.findRequiredView(source, R.id.tvShOwner, "field 'tvShOwner' and method 'onClick'");
    target.tvShOwner = Utils.castView(view, R.id.tvShOwner, "field 'tvShOwner'", TextView.class);
    tvShOwnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.llShOwner = Utils.findRequiredViewAsType(source, R.id.llShOwner, "field 'llShOwner'", LinearLayout.class);
    target.llShContent = Utils.findRequiredViewAsType(source, R.id.llShContent, "field 'llShContent'", LinearLayout.class);
    target.stlOhType = Utils.findRequiredViewAsType(source, R.id.stlOhType, "field 'stlOhType'", SelectTypeLayout.class);
    target.stlOhBuyHouseQualifications = Utils.findRequiredViewAsType(source, R.id.stlOhBuyHouseQualifications, "field 'stlOhBuyHouseQualifications'", SelectTypeLayout.class);
    target.stlOhDealStatus = Utils.findRequiredViewAsType(source, R.id.stlOhDealStatus, "field 'stlOhDealStatus'", SelectTypeLayout.class);
    target.llOhDealStatus = Utils.findRequiredViewAsType(source, R.id.llOhDealStatus, "field 'llOhDealStatus'", LinearLayout.class);
    target.stlOhLabel = Utils.findRequiredViewAsType(source, R.id.stlOhLabel, "field 'stlOhLabel'", SelectTypeLayout.class);
    target.llOhLabel = Utils.findRequiredViewAsType(source, R.id.llOhLabel, "field 'llOhLabel'", LinearLayout.class);
    target.stlOhSource = Utils.findRequiredViewAsType(source, R.id.stlOhSource, "field 'stlOhSource'", SelectTypeLayout.class);
    target.stlOhHasProtect = Utils.findRequiredViewAsType(source, R.id.stlOhHasProtect, "field 'stlOhHasProtect'", SelectTypeLayout.class);
    target.llOhHasProtect = Utils.findRequiredViewAsType(source, R.id.llOhHasProtect, "field 'llOhHasProtect'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvOhOwner, "field 'tvOhOwner' and method 'onClick'");
    target.tvOhOwner = Utils.castView(view, R.id.tvOhOwner, "field 'tvOhOwner'", TextView.class);
    tvOhOwnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.llOhOwner = Utils.findRequiredViewAsType(source, R.id.llOhOwner, "field 'llOhOwner'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvOhReceipt, "field 'tvOhReceipt' and method 'onClick'");
    target.tvOhReceipt = Utils.castView(view, R.id.tvOhReceipt, "field 'tvOhReceipt'", TextView.class);
    tvOhReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.llOhReceipt = Utils.findRequiredViewAsType(source, R.id.llOhReceipt, "field 'llOhReceipt'", LinearLayout.class);
    target.llOhContent = Utils.findRequiredViewAsType(source, R.id.llOhContent, "field 'llOhContent'", LinearLayout.class);
    // Space and ScrollView are bound as fields only; nothing here attaches behaviour to them.
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tvRest, "field 'tvRest' and method 'onClick'");
    target.tvRest = Utils.castView(view, R.id.tvRest, "field 'tvRest'", TextView.class);
    tvRestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The last clickable view; like the other five, its clicks arrive at target.onClick with the
    // clicked View as the argument.
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The remaining lookups come after the click wiring; order only matters in that a failure here
    // leaves the earlier listeners already attached.
    target.llOhSource = Utils.findRequiredViewAsType(source, R.id.llOhSource, "field 'llOhSource'", LinearLayout.class);
    target.stlOhChangeSource = Utils.findRequiredViewAsType(source, R.id.stlOhChangeSource, "field 'stlOhChangeSource'", SelectTypeLayout.class);
    target.llOhChangeSource = Utils.findRequiredViewAsType(source, R.id.llOhChangeSource, "field 'llOhChangeSource'", LinearLayout.class);
    target.llShSource = Utils.findRequiredViewAsType(source, R.id.llShSource, "field 'llShSource'", LinearLayout.class);
    target.etShAnchorName = Utils.findRequiredViewAsType(source, R.id.etShAnchorName, "field 'etShAnchorName'", EditText.class);
    target.llShAnchorName = Utils.findRequiredViewAsType(source, R.id.llShAnchorName, "field 'llShAnchorName'", LinearLayout.class);
    target.etOhAnchorName = Utils.findRequiredViewAsType(source, R.id.etOhAnchorName, "field 'etOhAnchorName'", EditText.class);
    target.llOhAnchorName = Utils.findRequiredViewAsType(source, R.id.llOhAnchorName, "field 'llOhAnchorName'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendCustomerListSearchHolder target = this.target;
    // A second call finds the target already null and throws instead of clearing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so even if a later step threw, a repeat call would
    // still be refused.
    this.target = null;

    // Setting each view field to null drops the holder's links to the layout so those views can be
    // freed once the layout is gone.
    target.etWeChat = null;
    target.etRecommendUser = null;
    target.tvArea = null;
    target.etRecommendCircle = null;
    target.etDept = null;
    target.etOther = null;
    target.stlHasShowLook = null;
    target.stlHasDeal = null;
    target.llShareContent = null;
    target.stlShStatus = null;
    target.stlShBuyHouseQualifications = null;
    target.stlShNeedType = null;
    target.stlShLabel = null;
    target.stlShSource = null;
    target.stlShChangeStatus = null;
    target.stlShHasShowLook = null;
    target.tvShOwner = null;
    target.llShOwner = null;
    target.llShContent = null;
    target.stlOhType = null;
    target.stlOhBuyHouseQualifications = null;
    target.stlOhDealStatus = null;
    target.llOhDealStatus = null;
    target.stlOhLabel = null;
    target.llOhLabel = null;
    target.stlOhSource = null;
    target.stlOhHasProtect = null;
    target.llOhHasProtect = null;
    target.tvOhOwner = null;
    target.llOhOwner = null;
    target.tvOhReceipt = null;
    target.llOhReceipt = null;
    target.llOhContent = null;
    target.space = null;
    target.scrollView = null;
    target.tvRest = null;
    target.tvCommit = null;
    target.llOhSource = null;
    target.stlOhChangeSource = null;
    target.llOhChangeSource = null;
    target.llShSource = null;
    target.etShAnchorName = null;
    target.llShAnchorName = null;
    target.etOhAnchorName = null;
    target.llOhAnchorName = null;

    // The anonymous listeners capture the target, so removing them breaks the remaining link from
    // the views back to the holder.
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    tvShOwnerView.setOnClickListener(null);
    tvShOwnerView = null;
    tvOhOwnerView.setOnClickListener(null);
    tvOhOwnerView = null;
    tvOhReceiptView.setOnClickListener(null);
    tvOhReceiptView = null;
    tvRestView.setOnClickListener(null);
    tvRestView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
