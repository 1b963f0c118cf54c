/*
 * Connects an inflated layout to an AddSignThirdInfoHolder using ButterKnife. The constructor
 * looks up each view by resource id and assigns it to the matching holder field. Nine tappable
 * text views also get a debounced click listener that forwards to the holder's single onClick.
 * Those nine views are kept in this object's own fields so that unbind, which may run only once,
 * can detach their listeners after nulling every holder field. All lookups are required, so every
 * id bound here must exist in the layout the holder inflates, with a compatible view class.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.comm.SelectTypeLayout;

public class AddSignThirdInfoHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled in. A null value marks the bindings as already cleared,
   * which is how unbind detects a second call.
   */
  private AddSignThirdInfoHolder target;

  /**
   * These nine references to clickable views exist only for unbind. The holder's typed fields are
   * nulled there before the listeners are removed, so the views must still be reachable from here.
   */
  private View tvSelectShowLookView;
  private View tvSelectHouseView;
  private View tvContractSignDateView;
  private View tvPayTypeView;
  private View tvTaxPayTypeView;
  private View tvDealUserView;
  private View tvSignConfirmUserView;
  private View tvLeaseCycleView;
  private View tvLeaseEndDateView;

  /**
   * Runs on the UI thread with source as the root of the inflated layout. Each required lookup
   * throws IllegalStateException when an id is missing or the view cannot be cast to the requested
   * class. Fields assigned before the failing lookup stay set, so a failure leaves the holder
   * partly bound.
   */
  @UiThread
  public AddSignThirdInfoHolder_ViewBinding(final AddSignThirdInfoHolder target, View source) {
    this.target = target;

    target.tvBusinessTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvBusinessTypeTitle, "field 'tvBusinessTypeTitle'", CustomTextView.class);
    target.stlBusinessType = Utils.findRequiredViewAsType(source, R.id.stlBusinessType, "field 'stlBusinessType'", SelectTypeLayout.class);
    target.tvSelectShowLookTitle = Utils.findRequiredViewAsType(source, R.id.tvSelectShowLookTitle, "field 'tvSelectShowLookTitle'", CustomTextView.class);
    // Clickable views are fetched untyped first because the same View object is used three ways:
    // it is cast into the holder field, stored for unbind and given the listener. The description
    // string names both the field and onClick, so a failure message points at either.
    View view = Utils.findRequiredView(source, R.id.tvSelectShowLook, "field 'tvSelectShowLook' and method 'onClick'");
    target.tvSelectShowLook = Utils.castView(view, R.id.tvSelectShowLook, "field 'tvSelectShowLook'", TextView.class);
    tvSelectShowLookView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the main thread has
    // handled the previous one. This applies across all such listeners at once, so two quick taps
    // on any of these views reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same target.onClick with the tapped view. The holder must
        // therefore distinguish the sources by the view passed in.
        target.onClick(p0);
      }
    });
    target.tvSelectHouseTitle = Utils.findRequiredViewAsType(source, R.id.tvSelectHouseTitle, "field 'tvSelectHouseTitle'", CustomTextView.class);
    // The local view is reused for every clickable view. Each block must copy it into its own
    // field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.tvSelectHouse, "field 'tvSelectHouse' and method 'onClick'");
    target.tvSelectHouse = Utils.castView(view, R.id.tvSelectHouse, "field 'tvSelectHouse'", TextView.class);
    tvSelectHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHouseDocumentNumTitle = Utils.findRequiredViewAsType(source, R.id.tvHouseDocumentNumTitle, "field 'tvHouseDocumentNumTitle'", CustomTextView.class);
    target.etHouseDocumentNum = Utils.findRequiredViewAsType(source, R.id.etHouseDocumentNum, "field 'etHouseDocumentNum'", EditText.class);
    // The class passed here only has to be one the view can be cast to. This title is requested as
    // a plain TextView while most titles use CustomTextView, so a change to the layout's view
    // class must keep this cast valid.
    target.tvDealPriceTitle = Utils.findRequiredViewAsType(source, R.id.tvDealPriceTitle, "field 'tvDealPriceTitle'", TextView.class);
    target.etDealPrice = Utils.findRequiredViewAsType(source, R.id.etDealPrice, "field 'etDealPrice'", EditText.class);
    target.tvContractSignDateTitle = Utils.findRequiredViewAsType(source, R.id.tvContractSignDateTitle, "field 'tvContractSignDateTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvContractSignDate, "field 'tvContractSignDate' and method 'onClick'");
    target.tvContractSignDate = Utils.castView(view, R.id.tvContractSignDate, "field 'tvContractSignDate'", TextView.class);
    tvContractSignDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHouseSizeTitle = Utils.findRequiredViewAsType(source, R.id.tvHouseSizeTitle, "field 'tvHouseSizeTitle'", CustomTextView.class);
    target.etHouseSize = Utils.findRequiredViewAsType(source, R.id.etHouseSize, "field 'etHouseSize'", EditText.class);
    target.tvPayTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvPayTypeTitle, "field 'tvPayTypeTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvPayType, "field 'tvPayType' and method 'onClick'");
    target.tvPayType = Utils.castView(view, R.id.tvPayType, "field 'tvPayType'", TextView.class);
    tvPayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTaxPayTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvTaxPayTypeTitle, "field 'tvTaxPayTypeTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvTaxPayType, "field 'tvTaxPayType' and method 'onClick'");
    target.tvTaxPayType = Utils.castView(view, R.id.tvTaxPayType, "field 'tvTaxPayType'", TextView.class);
    tvTaxPayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStagingTitle = Utils.findRequiredViewAsType(source, R.id.tvStagingTitle, "field 'tvStagingTitle'", CustomTextView.class);
    target.stlStaging = Utils.findRequiredViewAsType(source, R.id.stlStaging, "field 'stlStaging'", SelectTypeLayout.class);
    target.tvRedemptionTitle = Utils.findRequiredViewAsType(source, R.id.tvRedemptionTitle, "field 'tvRedemptionTitle'", CustomTextView.class);
    target.stlRedemption = Utils.findRequiredViewAsType(source, R.id.stlRedemption, "field 'stlRedemption'", SelectTypeLayout.class);
    // etOther is bound without a title view, unlike the neighbouring inputs.
    target.etOther = Utils.findRequiredViewAsType(source, R.id.etOther, "field 'etOther'", EditText.class);
    target.tvCommissionTitle = Utils.findRequiredViewAsType(source, R.id.tvCommissionTitle, "field 'tvCommissionTitle'", TextView.class);
    target.etCommission = Utils.findRequiredViewAsType(source, R.id.etCommission, "field 'etCommission'", EditText.class);
    target.tvDesireCommissionTitle = Utils.findRequiredViewAsType(source, R.id.tvDesireCommissionTitle, "field 'tvDesireCommissionTitle'", TextView.class);
    target.etDesireCommission = Utils.findRequiredViewAsType(source, R.id.etDesireCommission, "field 'etDesireCommission'", EditText.class);
    target.tvDealUserTitle = Utils.findRequiredViewAsType(source, R.id.tvDealUserTitle, "field 'tvDealUserTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvDealUser, "field 'tvDealUser' and method 'onClick'");
    target.tvDealUser = Utils.castView(view, R.id.tvDealUser, "field 'tvDealUser'", TextView.class);
    tvDealUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSignConfirmUserTitle = Utils.findRequiredViewAsType(source, R.id.tvSignConfirmUserTitle, "field 'tvSignConfirmUserTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvSignConfirmUser, "field 'tvSignConfirmUser' and method 'onClick'");
    target.tvSignConfirmUser = Utils.castView(view, R.id.tvSignConfirmUser, "field 'tvSignConfirmUser'", TextView.class);
    tvSignConfirmUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a TextView: the type argument, not the field's prefix, decides the cast.
    target.etRentPriceTitle = Utils.findRequiredViewAsType(source, R.id.etRentPriceTitle, "field 'etRentPriceTitle'", TextView.class);
    target.etRentPrice = Utils.findRequiredViewAsType(source, R.id.etRentPrice, "field 'etRentPrice'", EditText.class);
    target.tvLeaseCycleTitle = Utils.findRequiredViewAsType(source, R.id.tvLeaseCycleTitle, "field 'tvLeaseCycleTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvLeaseCycle, "field 'tvLeaseCycle' and method 'onClick'");
    target.tvLeaseCycle = Utils.castView(view, R.id.tvLeaseCycle, "field 'tvLeaseCycle'", TextView.class);
    tvLeaseCycleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLeaseEndDateTitle = Utils.findRequiredViewAsType(source, R.id.tvLeaseEndDateTitle, "field 'tvLeaseEndDateTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvLeaseEndDate, "field 'tvLeaseEndDate' and method 'onClick'");
    target.tvLeaseEndDate = Utils.castView(view, R.id.tvLeaseEndDate, "field 'tvLeaseEndDate'", TextView.class);
    tvLeaseEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The LinearLayout containers are bound separately from the rows they hold. Lookups are
    // independent by id, so their position in this sequence does not matter.
    target.llDealPriceContent = Utils.findRequiredViewAsType(source, R.id.llDealPriceContent, "field 'llDealPriceContent'", LinearLayout.class);
    target.llRentPriceContent = Utils.findRequiredViewAsType(source, R.id.llRentPriceContent, "field 'llRentPriceContent'", LinearLayout.class);
    target.llTaxPayTypeContent = Utils.findRequiredViewAsType(source, R.id.llTaxPayTypeContent, "field 'llTaxPayTypeContent'", LinearLayout.class);
    target.llStagingContent = Utils.findRequiredViewAsType(source, R.id.llStagingContent, "field 'llStagingContent'", LinearLayout.class);
    target.llRedemptionContent = Utils.findRequiredViewAsType(source, R.id.llRedemptionContent, "field 'llRedemptionContent'", LinearLayout.class);
    target.llLeaseCycleContent = Utils.findRequiredViewAsType(source, R.id.llLeaseCycleContent, "field 'llLeaseCycleContent'", LinearLayout.class);
    target.llLeaseEndDateContent = Utils.findRequiredViewAsType(source, R.id.llLeaseEndDateContent, "field 'llLeaseEndDateContent'", LinearLayout.class);
    target.llSelectShowLook = Utils.findRequiredViewAsType(source, R.id.llSelectShowLook, "field 'llSelectShowLook'", LinearLayout.class);
    // ivHasHouseSizeAuth is the only ImageView bound. It is looked up next to the container
    // layouts rather than beside etHouseSize.
    target.ivHasHouseSizeAuth = Utils.findRequiredViewAsType(source, R.id.ivHasHouseSizeAuth, "field 'ivHasHouseSizeAuth'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvContractNumTitle = Utils.findRequiredViewAsType(source, R.id.tvContractNumTitle, "field 'tvContractNumTitle'", CustomTextView.class);
    target.etContractNum = Utils.findRequiredViewAsType(source, R.id.etContractNum, "field 'etContractNum'", EditText.class);
    target.tvHouseNumTitle = Utils.findRequiredViewAsType(source, R.id.tvHouseNumTitle, "field 'tvHouseNumTitle'", CustomTextView.class);
    target.tvHouseNum = Utils.findRequiredViewAsType(source, R.id.tvHouseNum, "field 'tvHouseNum'", TextView.class);
    // The contract number, house number and create date rows and their containers are bound as
    // plain views with no listeners.
    target.tvCreateDateTitle = Utils.findRequiredViewAsType(source, R.id.tvCreateDateTitle, "field 'tvCreateDateTitle'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tvCreateDate, "field 'tvCreateDate'", TextView.class);
    target.llContractNum = Utils.findRequiredViewAsType(source, R.id.llContractNum, "field 'llContractNum'", LinearLayout.class);
    target.llHouseNum = Utils.findRequiredViewAsType(source, R.id.llHouseNum, "field 'llHouseNum'", LinearLayout.class);
    target.llCreateDate = Utils.findRequiredViewAsType(source, R.id.llCreateDate, "field 'llCreateDate'", LinearLayout.class);
  }

  /**
   * Clears all bindings once; a second call throws IllegalStateException because target is already
   * null. The annotation requires an overriding subclass to call this method too.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so this.target can be nulled first. This marks the binding cleared even
    // if a later step fails, while the fields stay reachable through the local.
    AddSignThirdInfoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the holder from keeping the discarded view hierarchy alive. Fields
    // read after this point are null, so the holder must not touch its views after unbind.
    target.tvBusinessTypeTitle = null;
    target.stlBusinessType = null;
    target.tvSelectShowLookTitle = null;
    target.tvSelectShowLook = null;
    target.tvSelectHouseTitle = null;
    target.tvSelectHouse = null;
    target.tvHouseDocumentNumTitle = null;
    target.etHouseDocumentNum = null;
    target.tvDealPriceTitle = null;
    target.etDealPrice = null;
    target.tvContractSignDateTitle = null;
    target.tvContractSignDate = null;
    target.tvHouseSizeTitle = null;
    target.etHouseSize = null;
    target.tvPayTypeTitle = null;
    target.tvPayType = null;
    target.tvTaxPayTypeTitle = null;
    target.tvTaxPayType = null;
    target.tvStagingTitle = null;
    target.stlStaging = null;
    target.tvRedemptionTitle = null;
    target.stlRedemption = null;
    target.etOther = null;
    target.tvCommissionTitle = null;
    target.etCommission = null;
    target.tvDesireCommissionTitle = null;
    target.etDesireCommission = null;
    target.tvDealUserTitle = null;
    target.tvDealUser = null;
    target.tvSignConfirmUserTitle = null;
    target.tvSignConfirmUser = null;
    target.etRentPriceTitle = null;
    target.etRentPrice = null;
    target.tvLeaseCycleTitle = null;
    target.tvLeaseCycle = null;
    target.tvLeaseEndDateTitle = null;
    target.tvLeaseEndDate = null;
    target.llDealPriceContent = null;
    target.llRentPriceContent = null;
    target.llTaxPayTypeContent = null;
    target.llStagingContent = null;
    target.llRedemptionContent = null;
    target.llLeaseCycleContent = null;
    target.llLeaseEndDateContent = null;
    target.llSelectShowLook = null;
    target.ivHasHouseSizeAuth = null;
    target.scrollView = null;
    target.tvContractNumTitle = null;
    target.etContractNum = null;
    target.tvHouseNumTitle = null;
    target.tvHouseNum = null;
    target.tvCreateDateTitle = null;
    target.tvCreateDate = null;
    target.llContractNum = null;
    target.llHouseNum = null;
    target.llCreateDate = null;

    // Listeners are removed because each anonymous listener captures target. Otherwise a view that
    // outlives this binding would keep the holder reachable and could still call onClick.
    tvSelectShowLookView.setOnClickListener(null);
    tvSelectShowLookView = null;
    tvSelectHouseView.setOnClickListener(null);
    tvSelectHouseView = null;
    tvContractSignDateView.setOnClickListener(null);
    tvContractSignDateView = null;
    tvPayTypeView.setOnClickListener(null);
    tvPayTypeView = null;
    tvTaxPayTypeView.setOnClickListener(null);
    tvTaxPayTypeView = null;
    tvDealUserView.setOnClickListener(null);
    tvDealUserView = null;
    tvSignConfirmUserView.setOnClickListener(null);
    tvSignConfirmUserView = null;
    tvLeaseCycleView.setOnClickListener(null);
    tvLeaseCycleView = null;
    tvLeaseEndDateView.setOnClickListener(null);
    tvLeaseEndDateView = null;
  }
}
