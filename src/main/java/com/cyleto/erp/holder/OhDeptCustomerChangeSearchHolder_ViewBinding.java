/*
 * Connects the views of a search form layout to the fields of an OhDeptCustomerChangeSearchHolder
 * and routes their clicks to it. The constructor looks up each view by resource id inside the
 * given source view, casts it to the field's type and stores it on the holder. Each clickable text
 * view also gets a debouncing click listener that forwards to the holder's single onClick method,
 * and the binding keeps its own reference to that view. unbind reverses all of this once: it
 * clears the holder's fields, detaches every listener through the saved references and drops the
 * holder. A second call to unbind throws.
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
import com.cyleto.erp.view.comm.SelectTypeLayout;

/**
 * Implements the Unbinder contract, so whoever creates this binding keeps the instance and calls
 * unbind when the holder's views go away; the binding holds no other state besides the holder and
 * the clickable views.
 */
public class OhDeptCustomerChangeSearchHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call and null afterwards. unbind uses that
   * null as its "already cleared" marker, so nothing else should reset or replace this field.
   */
  private OhDeptCustomerChangeSearchHolder target;

  /**
   * These View fields hold the same objects that were stored on the holder as TextViews, kept
   * apart from the holder. unbind nulls the holder's fields before it removes listeners, so it
   * needs these copies to reach the views. Each new clickable view needs its own field here and
   * its own pair of lines in unbind.
   */
  private View tvFromAreaView;
  private View tvDeptView;
  private View tvUserView;
  private View tvCustomerTypeView;
  private View tvFollowCustomerTypeView;
  private View tvDemandTypeView;
  private View tvFaceView;
  private View tvUseView;
  private View tvHouseTypeView;
  private View tvHouseSizeView;
  private View tvRentPriceView;
  private View tvSalePriceView;
  private View tvChangeStartTimeView;
  private View tvChangeEndTimeView;
  private View tvAcceptStartTimeView;
  private View tvAcceptEndTimeView;
  private View tvStartTimeView;
  private View tvEndTimeView;
  private View tvOhDealStatusView;
  private View tvMainTypeView;
  private View tvRestView;
  private View tvCommitView;

  /**
   * Must run on the main thread because it reads and changes views. Every lookup is required, so
   * source must contain all of the ids below. If one id is missing or has the wrong type, the
   * constructor throws right there, and the fields and listeners bound before it stay set on the
   * holder.
   */
  @UiThread
  public OhDeptCustomerChangeSearchHolder_ViewBinding(final OhDeptCustomerChangeSearchHolder target, View source) {
    this.target = target;

    // One local reused for every view that needs both a field and a listener. It is reassigned
    // before each such block, so a block only ever touches the view it just looked up.
    View view;
    // This lookup finds the view and casts it in one step. The quoted field description is used
    // only in the exception message when the id is absent or the type does not match, so it has no
    // effect at runtime otherwise.
    target.etCustomerName = Utils.findRequiredViewAsType(source, R.id.etCustomerName, "field 'etCustomerName'", EditText.class);
    target.llCustomerNameContent = Utils.findRequiredViewAsType(source, R.id.llCustomerNameContent, "field 'llCustomerNameContent'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.llPhoneContent = Utils.findRequiredViewAsType(source, R.id.llPhoneContent, "field 'llPhoneContent'", LinearLayout.class);
    target.etChangeUser = Utils.findRequiredViewAsType(source, R.id.etChangeUser, "field 'etChangeUser'", EditText.class);
    target.llChangeUserContent = Utils.findRequiredViewAsType(source, R.id.llChangeUserContent, "field 'llChangeUserContent'", LinearLayout.class);
    // For a clickable view, the lookup and the cast are split so the untyped view can be kept for
    // the listener. The description names both the field and onClick, which makes a failure
    // message point to both uses.
    view = Utils.findRequiredView(source, R.id.tvFromArea, "field 'tvFromArea' and method 'onClick'");
    target.tvFromArea = Utils.castView(view, R.id.tvFromArea, "field 'tvFromArea'", TextView.class);
    // Saved so unbind can remove this listener even after the holder's tvFromArea field has been
    // set to null.
    tvFromAreaView = view;
    // A DebouncingOnClickListener turns its onClick into doClick and ignores further clicks until
    // it is re-enabled on the main thread, so a quick double tap reaches the holder only once.
    // Each anonymous listener captures the final target parameter, not the field, so it keeps
    // pointing at the holder until the listener is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so the holder's one onClick must tell all the clickable
        // views apart from that argument. A new clickable id therefore also needs handling there,
        // or its clicks do nothing useful.
        target.onClick(p0);
      }
    });
    target.llFromAreaContent = Utils.findRequiredViewAsType(source, R.id.llFromAreaContent, "field 'llFromAreaContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvDept, "field 'tvDept' and method 'onClick'");
    target.tvDept = Utils.castView(view, R.id.tvDept, "field 'tvDept'", TextView.class);
    tvDeptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDeptContent = Utils.findRequiredViewAsType(source, R.id.llDeptContent, "field 'llDeptContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvUser, "field 'tvUser' and method 'onClick'");
    target.tvUser = Utils.castView(view, R.id.tvUser, "field 'tvUser'", TextView.class);
    tvUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llUserContent = Utils.findRequiredViewAsType(source, R.id.llUserContent, "field 'llUserContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCustomerType, "field 'tvCustomerType' and method 'onClick'");
    target.tvCustomerType = Utils.castView(view, R.id.tvCustomerType, "field 'tvCustomerType'", TextView.class);
    tvCustomerTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // SelectTypeLayout views are only stored on the holder. They get no listener and no saved View
    // field here, so unbind does no more for them than null the holder's field.
    target.stlCustomerType = Utils.findRequiredViewAsType(source, R.id.stlCustomerType, "field 'stlCustomerType'", SelectTypeLayout.class);
    target.llCustomerTypeContent = Utils.findRequiredViewAsType(source, R.id.llCustomerTypeContent, "field 'llCustomerTypeContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvFollowCustomerType, "field 'tvFollowCustomerType' and method 'onClick'");
    target.tvFollowCustomerType = Utils.castView(view, R.id.tvFollowCustomerType, "field 'tvFollowCustomerType'", TextView.class);
    tvFollowCustomerTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.stlFollowCustomerType = Utils.findRequiredViewAsType(source, R.id.stlFollowCustomerType, "field 'stlFollowCustomerType'", SelectTypeLayout.class);
    target.llFollowCustomerTypeContent = Utils.findRequiredViewAsType(source, R.id.llFollowCustomerTypeContent, "field 'llFollowCustomerTypeContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvDemandType, "field 'tvDemandType' and method 'onClick'");
    target.tvDemandType = Utils.castView(view, R.id.tvDemandType, "field 'tvDemandType'", TextView.class);
    tvDemandTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.stlDemandType = Utils.findRequiredViewAsType(source, R.id.stlDemandType, "field 'stlDemandType'", SelectTypeLayout.class);
    // Bound under the name llDemandType rather than the Content suffix the other containers use.
    // The field name, id and description must stay in step with the holder and the layout.
    target.llDemandType = Utils.findRequiredViewAsType(source, R.id.llDemandType, "field 'llDemandType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvFace, "field 'tvFace' and method 'onClick'");
    target.tvFace = Utils.castView(view, R.id.tvFace, "field 'tvFace'", TextView.class);
    tvFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.stlFace = Utils.findRequiredViewAsType(source, R.id.stlFace, "field 'stlFace'", SelectTypeLayout.class);
    target.llFaceContent = Utils.findRequiredViewAsType(source, R.id.llFaceContent, "field 'llFaceContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvUse, "field 'tvUse' and method 'onClick'");
    target.tvUse = Utils.castView(view, R.id.tvUse, "field 'tvUse'", TextView.class);
    tvUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.stlUse = Utils.findRequiredViewAsType(source, R.id.stlUse, "field 'stlUse'", SelectTypeLayout.class);
    target.llUseContent = Utils.findRequiredViewAsType(source, R.id.llUseContent, "field 'llUseContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvHouseType, "field 'tvHouseType' and method 'onClick'");
    target.tvHouseType = Utils.castView(view, R.id.tvHouseType, "field 'tvHouseType'", TextView.class);
    tvHouseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.stlHouseType = Utils.findRequiredViewAsType(source, R.id.stlHouseType, "field 'stlHouseType'", SelectTypeLayout.class);
    target.llHouseTypeContent = Utils.findRequiredViewAsType(source, R.id.llHouseTypeContent, "field 'llHouseTypeContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvHouseSize, "field 'tvHouseSize' and method 'onClick'");
    target.tvHouseSize = Utils.castView(view, R.id.tvHouseSize, "field 'tvHouseSize'", TextView.class);
    tvHouseSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.stlHouseSize = Utils.findRequiredViewAsType(source, R.id.stlHouseSize, "field 'stlHouseSize'", SelectTypeLayout.class);
    target.llHouseSizeContent = Utils.findRequiredViewAsType(source, R.id.llHouseSizeContent, "field 'llHouseSizeContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvRentPrice, "field 'tvRentPrice' and method 'onClick'");
    target.tvRentPrice = Utils.castView(view, R.id.tvRentPrice, "field 'tvRentPrice'", TextView.class);
    tvRentPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.stlRentPrice = Utils.findRequiredViewAsType(source, R.id.stlRentPrice, "field 'stlRentPrice'", SelectTypeLayout.class);
    target.llRentPriceContent = Utils.findRequiredViewAsType(source, R.id.llRentPriceContent, "field 'llRentPriceContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSalePrice, "field 'tvSalePrice' and method 'onClick'");
    target.tvSalePrice = Utils.castView(view, R.id.tvSalePrice, "field 'tvSalePrice'", TextView.class);
    tvSalePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.stlSalePrice = Utils.findRequiredViewAsType(source, R.id.stlSalePrice, "field 'stlSalePrice'", SelectTypeLayout.class);
    target.llSalePriceContent = Utils.findRequiredViewAsType(source, R.id.llSalePriceContent, "field 'llSalePriceContent'", LinearLayout.class);
    // The start and end views of a time range are bound one after the other with separate
    // listeners, and their shared container comes after both. The same pattern is repeated for the
    // accept and general time ranges below.
    view = Utils.findRequiredView(source, R.id.tvChangeStartTime, "field 'tvChangeStartTime' and method 'onClick'");
    target.tvChangeStartTime = Utils.castView(view, R.id.tvChangeStartTime, "field 'tvChangeStartTime'", TextView.class);
    tvChangeStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChangeEndTime, "field 'tvChangeEndTime' and method 'onClick'");
    target.tvChangeEndTime = Utils.castView(view, R.id.tvChangeEndTime, "field 'tvChangeEndTime'", TextView.class);
    tvChangeEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // One container covers both change-time views, so showing or hiding it affects the pair
    // together.
    target.llChangeTimeContent = Utils.findRequiredViewAsType(source, R.id.llChangeTimeContent, "field 'llChangeTimeContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAcceptStartTime, "field 'tvAcceptStartTime' and method 'onClick'");
    target.tvAcceptStartTime = Utils.castView(view, R.id.tvAcceptStartTime, "field 'tvAcceptStartTime'", TextView.class);
    tvAcceptStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAcceptEndTime, "field 'tvAcceptEndTime' and method 'onClick'");
    target.tvAcceptEndTime = Utils.castView(view, R.id.tvAcceptEndTime, "field 'tvAcceptEndTime'", TextView.class);
    tvAcceptEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Shared container for the accept start and end views bound just above.
    target.llAcceptTimeContent = Utils.findRequiredViewAsType(source, R.id.llAcceptTimeContent, "field 'llAcceptTimeContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Shared container for the general start and end time views.
    target.llTimeContent = Utils.findRequiredViewAsType(source, R.id.llTimeContent, "field 'llTimeContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvOhDealStatus, "field 'tvOhDealStatus' and method 'onClick'");
    target.tvOhDealStatus = Utils.castView(view, R.id.tvOhDealStatus, "field 'tvOhDealStatus'", TextView.class);
    tvOhDealStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.stlOhDealStatus = Utils.findRequiredViewAsType(source, R.id.stlOhDealStatus, "field 'stlOhDealStatus'", SelectTypeLayout.class);
    target.llOhDealStatusContent = Utils.findRequiredViewAsType(source, R.id.llOhDealStatusContent, "field 'llOhDealStatusContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvMainType, "field 'tvMainType' and method 'onClick'");
    target.tvMainType = Utils.castView(view, R.id.tvMainType, "field 'tvMainType'", TextView.class);
    tvMainTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.stlMainType = Utils.findRequiredViewAsType(source, R.id.stlMainType, "field 'stlMainType'", SelectTypeLayout.class);
    // Two SelectTypeLayouts sit in the main-type section, and the container holding them is bound
    // next. Neither layout gets a click listener; only tvMainType does.
    target.stlSubMainType = Utils.findRequiredViewAsType(source, R.id.stlSubMainType, "field 'stlSubMainType'", SelectTypeLayout.class);
    target.llMainTypeContent = Utils.findRequiredViewAsType(source, R.id.llMainTypeContent, "field 'llMainTypeContent'", LinearLayout.class);
    // The scroll view is stored without a listener. Like the other plain fields it must exist in
    // source, or construction fails at this point.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The last two clickable views also go to the same onClick as the filter fields. So the
    // holder's handler covers both the buttons at the end of the form and the field pickers.
    view = Utils.findRequiredView(source, R.id.tvRest, "field 'tvRest' and method 'onClick'");
    target.tvRest = Utils.castView(view, R.id.tvRest, "field 'tvRest'", TextView.class);
    tvRestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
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
    // Read into a local so the holder can still be reached after the field is cleared on the next
    // lines.
    OhDeptCustomerChangeSearchHolder target = this.target;
    // Makes unbind one-shot: the second and later calls fail here, before any field or listener is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the binding no longer references the holder even if a
    // later step throws.
    this.target = null;

    // Nulls every holder field the constructor set, in the same order. After this the holder has
    // no view references, and any use of these fields throws a NullPointerException, so holder
    // code must not touch them after unbind.
    target.etCustomerName = null;
    target.llCustomerNameContent = null;
    target.etPhone = null;
    target.llPhoneContent = null;
    target.etChangeUser = null;
    target.llChangeUserContent = null;
    target.tvFromArea = null;
    target.llFromAreaContent = null;
    target.tvDept = null;
    target.llDeptContent = null;
    target.tvUser = null;
    target.llUserContent = null;
    target.tvCustomerType = null;
    target.stlCustomerType = null;
    target.llCustomerTypeContent = null;
    target.tvFollowCustomerType = null;
    target.stlFollowCustomerType = null;
    target.llFollowCustomerTypeContent = null;
    target.tvDemandType = null;
    target.stlDemandType = null;
    target.llDemandType = null;
    target.tvFace = null;
    target.stlFace = null;
    target.llFaceContent = null;
    target.tvUse = null;
    target.stlUse = null;
    target.llUseContent = null;
    target.tvHouseType = null;
    target.stlHouseType = null;
    target.llHouseTypeContent = null;
    target.tvHouseSize = null;
    target.stlHouseSize = null;
    target.llHouseSizeContent = null;
    target.tvRentPrice = null;
    target.stlRentPrice = null;
    target.llRentPriceContent = null;
    target.tvSalePrice = null;
    target.stlSalePrice = null;
    target.llSalePriceContent = null;
    target.tvChangeStartTime = null;
    target.tvChangeEndTime = null;
    target.llChangeTimeContent = null;
    target.tvAcceptStartTime = null;
    target.tvAcceptEndTime = null;
    target.llAcceptTimeContent = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.llTimeContent = null;
    target.tvOhDealStatus = null;
    target.stlOhDealStatus = null;
    target.llOhDealStatusContent = null;
    target.tvMainType = null;
    target.stlMainType = null;
    target.stlSubMainType = null;
    target.llMainTypeContent = null;
    target.scrollView = null;
    target.tvRest = null;
    target.tvCommit = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which still
    // captures the holder. The saved reference is then cleared too. This uses the binding's own
    // copies, because the matching holder fields are already null by this point.
    tvFromAreaView.setOnClickListener(null);
    tvFromAreaView = null;
    tvDeptView.setOnClickListener(null);
    tvDeptView = null;
    tvUserView.setOnClickListener(null);
    tvUserView = null;
    tvCustomerTypeView.setOnClickListener(null);
    tvCustomerTypeView = null;
    tvFollowCustomerTypeView.setOnClickListener(null);
    tvFollowCustomerTypeView = null;
    tvDemandTypeView.setOnClickListener(null);
    tvDemandTypeView = null;
    tvFaceView.setOnClickListener(null);
    tvFaceView = null;
    tvUseView.setOnClickListener(null);
    tvUseView = null;
    tvHouseTypeView.setOnClickListener(null);
    tvHouseTypeView = null;
    tvHouseSizeView.setOnClickListener(null);
    tvHouseSizeView = null;
    tvRentPriceView.setOnClickListener(null);
    tvRentPriceView = null;
    tvSalePriceView.setOnClickListener(null);
    tvSalePriceView = null;
    tvChangeStartTimeView.setOnClickListener(null);
    tvChangeStartTimeView = null;
    tvChangeEndTimeView.setOnClickListener(null);
    tvChangeEndTimeView = null;
    tvAcceptStartTimeView.setOnClickListener(null);
    tvAcceptStartTimeView = null;
    tvAcceptEndTimeView.setOnClickListener(null);
    tvAcceptEndTimeView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tvOhDealStatusView.setOnClickListener(null);
    tvOhDealStatusView = null;
    tvMainTypeView.setOnClickListener(null);
    tvMainTypeView = null;
    tvRestView.setOnClickListener(null);
    tvRestView = null;
    // Last clickable view. Every View field declared on the binding is cleared before unbind
    // returns, so a call to unbind leaves neither the holder nor the views referenced from this
    // object.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
