/*
 * Binds the views of a HouseSaleOrRentInfoFragment layout to that fragment's fields and sends taps
 * on the add-picture and update-message text views to its onClick. The constructor resolves
 * forty-one views from the given root in a fixed order and also keeps the two tappable ones in
 * this object. unbind clears the target, nulls each field and then removes the two listeners. A
 * binding can be unbound once only, and any missing or mistyped id stops construction with an
 * exception.
 */
package com.cyleto.erp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HouseSaleOrRentInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind; a null value marks a binding that has
   * already been cleared.
   */
  private HouseSaleOrRentInfoFragment target;

  /**
   * Holds the add-picture view so its listener can be removed after the fragment's tvAddHousePic
   * field is nulled.
   */
  private View view2131299452;

  /**
   * Holds the update-message view for the same reason.
   */
  private View view2131300490;

  @UiThread
  public HouseSaleOrRentInfoFragment_ViewBinding(final HouseSaleOrRentInfoFragment target,
      View source) {
    // The fragment is stored before any lookup, so if a required view is missing, the exception
    // leaves the fragment's fields only partly filled.
    this.target = target;

    View view;
    // ViewPager and MagicIndicator are bound as separate fields; this binding only stores them,
    // and nothing here links the indicator to the pager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // tvPicOwner, tvEndTime and tvDeliverTime are bound as the project's CustomTextView, so their
    // layout entries must be that class or a subclass, or the cast throws.
    target.tvPicOwner = Utils.findRequiredViewAsType(source, R.id.tvPicOwner, "field 'tvPicOwner'", CustomTextView.class);
    // Found as a plain View first, so one instance serves the field, the stored reference and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tvAddHousePic, "field 'tvAddHousePic' and method 'onClick'");
    target.tvAddHousePic = Utils.castView(view, R.id.tvAddHousePic, "field 'tvAddHousePic'", TextView.class);
    view2131299452 = view;
    // Debounced: after one click, further debounced clicks are dropped until the main thread runs
    // the re-enable step posted by that click, and the click that gets through reaches the
    // fragment's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSimpleMsg = Utils.findRequiredViewAsType(source, R.id.tvSimpleMsg, "field 'tvSimpleMsg'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.rlOwnerPicContent = Utils.findRequiredViewAsType(source, R.id.rlOwnerPicContent, "field 'rlOwnerPicContent'", RelativeLayout.class);
    target.tvHouseSort = Utils.findRequiredViewAsType(source, R.id.tvHouseSort, "field 'tvHouseSort'", TextView.class);
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tvHouseName, "field 'tvHouseName'", TextView.class);
    target.llHouseNameContent = Utils.findRequiredViewAsType(source, R.id.llHouseNameContent, "field 'llHouseNameContent'", LinearLayout.class);
    target.tvHouseAddress = Utils.findRequiredViewAsType(source, R.id.tvHouseAddress, "field 'tvHouseAddress'", TextView.class);
    target.llHouseAddress = Utils.findRequiredViewAsType(source, R.id.llHouseAddress, "field 'llHouseAddress'", LinearLayout.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", CustomTextView.class);
    target.tvDeliverTime = Utils.findRequiredViewAsType(source, R.id.tvDeliverTime, "field 'tvDeliverTime'", CustomTextView.class);
    target.llTimeContent = Utils.findRequiredViewAsType(source, R.id.llTimeContent, "field 'llTimeContent'", LinearLayout.class);
    target.tvHouseArea = Utils.findRequiredViewAsType(source, R.id.tvHouseArea, "field 'tvHouseArea'", TextView.class);
    target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tvHouseType, "field 'tvHouseType'", TextView.class);
    target.tvHouseDecoration = Utils.findRequiredViewAsType(source, R.id.tvHouseDecoration, "field 'tvHouseDecoration'", TextView.class);
    target.tvHouseFloor = Utils.findRequiredViewAsType(source, R.id.tvHouseFloor, "field 'tvHouseFloor'", TextView.class);
    target.tvHouseStyle = Utils.findRequiredViewAsType(source, R.id.tvHouseStyle, "field 'tvHouseStyle'", TextView.class);
    target.tvHouseToward = Utils.findRequiredViewAsType(source, R.id.tvHouseToward, "field 'tvHouseToward'", TextView.class);
    target.tvHouseUserFor = Utils.findRequiredViewAsType(source, R.id.tvHouseUserFor, "field 'tvHouseUserFor'", TextView.class);
    // Rent and sale price views are bound here, and a second set with a 1 suffix follows alongside
    // the llRentPriceContent and llSalePriceContent containers; each set has its own ids, so all
    // of them must exist in the layout.
    target.tvRentPrice = Utils.findRequiredViewAsType(source, R.id.tvRentPrice, "field 'tvRentPrice'", TextView.class);
    target.tvRentPayMode = Utils.findRequiredViewAsType(source, R.id.tvRentPayMode, "field 'tvRentPayMode'", TextView.class);
    target.tvRentPayType = Utils.findRequiredViewAsType(source, R.id.tvRentPayType, "field 'tvRentPayType'", TextView.class);
    target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tvSalePrice, "field 'tvSalePrice'", TextView.class);
    target.tvSaleUnitPrice = Utils.findRequiredViewAsType(source, R.id.tvSaleUnitPrice, "field 'tvSaleUnitPrice'", TextView.class);
    target.tvSalePayDesc = Utils.findRequiredViewAsType(source, R.id.tvSalePayDesc, "field 'tvSalePayDesc'", TextView.class);
    target.llPriceContent = Utils.findRequiredViewAsType(source, R.id.llPriceContent, "field 'llPriceContent'", LinearLayout.class);
    // Second set of rent fields; they share names with the set above apart from the 1 suffix, so
    // edits to one set don't reach the other.
    target.tvRentPayType1 = Utils.findRequiredViewAsType(source, R.id.tvRentPayType1, "field 'tvRentPayType1'", TextView.class);
    target.tvRentPayMode1 = Utils.findRequiredViewAsType(source, R.id.tvRentPayMode1, "field 'tvRentPayMode1'", TextView.class);
    target.tvRentPrice1 = Utils.findRequiredViewAsType(source, R.id.tvRentPrice1, "field 'tvRentPrice1'", TextView.class);
    target.llRentPriceContent = Utils.findRequiredViewAsType(source, R.id.llRentPriceContent, "field 'llRentPriceContent'", LinearLayout.class);
    target.tvSalePayDesc1 = Utils.findRequiredViewAsType(source, R.id.tvSalePayDesc1, "field 'tvSalePayDesc1'", TextView.class);
    target.tvSaleUnitPrice1 = Utils.findRequiredViewAsType(source, R.id.tvSaleUnitPrice1, "field 'tvSaleUnitPrice1'", TextView.class);
    target.tvSalePrice1 = Utils.findRequiredViewAsType(source, R.id.tvSalePrice1, "field 'tvSalePrice1'", TextView.class);
    target.llSalePriceContent = Utils.findRequiredViewAsType(source, R.id.llSalePriceContent, "field 'llSalePriceContent'", LinearLayout.class);
    target.tvReleaseInfo = Utils.findRequiredViewAsType(source, R.id.tvReleaseInfo, "field 'tvReleaseInfo'", TextView.class);
    // tvUpdateMsg is the second tappable view; it goes through the same debounced listener into
    // the fragment's onClick as tvAddHousePic.
    view = Utils.findRequiredView(source, R.id.tvUpdateMsg, "field 'tvUpdateMsg' and method 'onClick'");
    target.tvUpdateMsg = Utils.castView(view, R.id.tvUpdateMsg, "field 'tvUpdateMsg'", TextView.class);
    view2131300490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llReleaseInfoContent = Utils.findRequiredViewAsType(source, R.id.llReleaseInfoContent, "field 'llReleaseInfoContent'", LinearLayout.class);
    target.svl = Utils.findRequiredViewAsType(source, R.id.svl, "field 'svl'", SameViewsLayout.class);
    // The id here is lowercase scrollview, distinct from the scrollView id used by the
    // entrust-info binding, so the layout must spell it exactly this way.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the target be checked and nulled before its fields are cleared through it.
    HouseSaleOrRentInfoFragment target = this.target;
    // Calling unbind twice throws instead of running the clears again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvPicOwner = null;
    target.tvAddHousePic = null;
    target.tvSimpleMsg = null;
    target.magicIndicator = null;
    target.rlOwnerPicContent = null;
    target.tvHouseSort = null;
    target.tvHouseName = null;
    target.llHouseNameContent = null;
    target.tvHouseAddress = null;
    target.llHouseAddress = null;
    target.tvEndTime = null;
    target.tvDeliverTime = null;
    target.llTimeContent = null;
    target.tvHouseArea = null;
    target.tvHouseType = null;
    target.tvHouseDecoration = null;
    target.tvHouseFloor = null;
    target.tvHouseStyle = null;
    target.tvHouseToward = null;
    target.tvHouseUserFor = null;
    target.tvRentPrice = null;
    target.tvRentPayMode = null;
    target.tvRentPayType = null;
    target.tvSalePrice = null;
    target.tvSaleUnitPrice = null;
    target.tvSalePayDesc = null;
    target.llPriceContent = null;
    target.tvRentPayType1 = null;
    target.tvRentPayMode1 = null;
    target.tvRentPrice1 = null;
    target.llRentPriceContent = null;
    target.tvSalePayDesc1 = null;
    target.tvSaleUnitPrice1 = null;
    target.tvSalePrice1 = null;
    target.llSalePriceContent = null;
    target.tvReleaseInfo = null;
    target.tvUpdateMsg = null;
    target.llReleaseInfoContent = null;
    target.svl = null;
    target.scrollview = null;

    // Listeners are detached through the stored views, since tvAddHousePic and tvUpdateMsg on the
    // fragment are already null by now.
    view2131299452.setOnClickListener(null);
    view2131299452 = null;
    view2131300490.setOnClickListener(null);
    view2131300490 = null;
  }
}
