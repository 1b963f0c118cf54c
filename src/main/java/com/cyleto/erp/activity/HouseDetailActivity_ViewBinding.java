/*
 * Binds the views of HouseDetailActivity's layout to the activity's fields and attaches click
 * handling to seven of them, then undoes all of it in unbind. The constructor looks up each id in
 * the source view, and any view that is missing or of the wrong class raises an exception that
 * names the field. Every listener forwards to the activity's single onClick. The seven clicked
 * views are kept in fields of this class so that unbind can still reach them after the activity's
 * fields are cleared. unbind may run only once.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.Space;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.HeaderViewPager;
import com.cyleto.erp.view.ShadowRelativeLayout;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;
import com.cyleto.erp.view.banner.HouseDetailBannerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HouseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null, and that null is the guard against a
   * second unbind.
   */
  private HouseDetailActivity target;

  /**
   * This field and the six like it keep a clicked view until unbind removes its listener. Their
   * names are used only as they stand.
   */
  private View view2131299626;

  private View view2131297250;

  private View view2131297275;

  private View view2131297242;

  private View view2131297304;

  private View view2131297276;

  private View view2131297274;

  /**
   * Binds against the window's decor view, so lookups search the whole window. The layout must
   * already be set, or every required lookup fails.
   */
  @UiThread
  public HouseDetailActivity_ViewBinding(HouseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so one id absent from source stops the whole binding with an
   * IllegalStateException. The string passed with it is used only in that message.
   */
  @UiThread
  public HouseDetailActivity_ViewBinding(final HouseDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, because that view must be stored both on the target and in
    // one of this class's own fields.
    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    // This field binds the support-library Space, while space and space2 below bind
    // android.widget.Space. The class passed has to match the layout's widget, or the cast fails.
    target.spaceCenterH = Utils.findRequiredViewAsType(source, R.id.spaceCenterH, "field 'spaceCenterH'", Space.class);
    target.hdbv = Utils.findRequiredViewAsType(source, R.id.hdbv, "field 'hdbv'", HouseDetailBannerView.class);
    // Clickable views are found untyped first and then cast. The same View object is then kept for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tvCollect, "field 'tvCollect' and method 'onClick'");
    target.tvCollect = Utils.castView(view, R.id.tvCollect, "field 'tvCollect'", TextView.class);
    view2131299626 = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread
    // runs, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same target.onClick, so the activity must tell them apart
        // by v.getId().
        target.onClick(v);
      }
    });
    target.tag1 = Utils.findRequiredViewAsType(source, R.id.tag1, "field 'tag1'", TextView.class);
    target.tag2 = Utils.findRequiredViewAsType(source, R.id.tag2, "field 'tag2'", TextView.class);
    target.tag3 = Utils.findRequiredViewAsType(source, R.id.tag3, "field 'tag3'", TextView.class);
    target.tag4 = Utils.findRequiredViewAsType(source, R.id.tag4, "field 'tag4'", TextView.class);
    target.tag5 = Utils.findRequiredViewAsType(source, R.id.tag5, "field 'tag5'", TextView.class);
    target.llTagContent = Utils.findRequiredViewAsType(source, R.id.llTagContent, "field 'llTagContent'", LinearLayout.class);
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tvHouseName, "field 'tvHouseName'", TextView.class);
    target.tvHouseNum = Utils.findRequiredViewAsType(source, R.id.tvHouseNum, "field 'tvHouseNum'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tvUpdateTime, "field 'tvUpdateTime'", CustomTextView.class);
    target.tvHouseTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvHouseTypeTitle, "field 'tvHouseTypeTitle'", TextView.class);
    target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tvHouseType, "field 'tvHouseType'", TextView.class);
    target.tvHouseSizeTitle = Utils.findRequiredViewAsType(source, R.id.tvHouseSizeTitle, "field 'tvHouseSizeTitle'", TextView.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", android.widget.Space.class);
    target.tvHouseSize = Utils.findRequiredViewAsType(source, R.id.tvHouseSize, "field 'tvHouseSize'", TextView.class);
    target.tvHouseDecorationTitle = Utils.findRequiredViewAsType(source, R.id.tvHouseDecorationTitle, "field 'tvHouseDecorationTitle'", TextView.class);
    target.tvHouseDecoration = Utils.findRequiredViewAsType(source, R.id.tvHouseDecoration, "field 'tvHouseDecoration'", TextView.class);
    target.tvHouseFaceTitle = Utils.findRequiredViewAsType(source, R.id.tvHouseFaceTitle, "field 'tvHouseFaceTitle'", TextView.class);
    target.tvHouseFace = Utils.findRequiredViewAsType(source, R.id.tvHouseFace, "field 'tvHouseFace'", TextView.class);
    target.tvHouseFloorTitle = Utils.findRequiredViewAsType(source, R.id.tvHouseFloorTitle, "field 'tvHouseFloorTitle'", CustomTextView.class);
    target.tvHouseFloor = Utils.findRequiredViewAsType(source, R.id.tvHouseFloor, "field 'tvHouseFloor'", TextView.class);
    target.ivRentBg = Utils.findRequiredViewAsType(source, R.id.ivRentBg, "field 'ivRentBg'", ImageView.class);
    target.ivRent = Utils.findRequiredViewAsType(source, R.id.ivRent, "field 'ivRent'", ImageView.class);
    target.tvRentPrice = Utils.findRequiredViewAsType(source, R.id.tvRentPrice, "field 'tvRentPrice'", TextView.class);
    target.tvRentPriceTip = Utils.findRequiredViewAsType(source, R.id.tvRentPriceTip, "field 'tvRentPriceTip'", TextView.class);
    target.tvRentType = Utils.findRequiredViewAsType(source, R.id.tvRentType, "field 'tvRentType'", TextView.class);
    target.tvRentPayType = Utils.findRequiredViewAsType(source, R.id.tvRentPayType, "field 'tvRentPayType'", TextView.class);
    target.tvRentPayMode = Utils.findRequiredViewAsType(source, R.id.tvRentPayMode, "field 'tvRentPayMode'", TextView.class);
    target.srlRentContent = Utils.findRequiredViewAsType(source, R.id.srlRentContent, "field 'srlRentContent'", ShadowRelativeLayout.class);
    target.ivSaleBg = Utils.findRequiredViewAsType(source, R.id.ivSaleBg, "field 'ivSaleBg'", ImageView.class);
    target.ivSale = Utils.findRequiredViewAsType(source, R.id.ivSale, "field 'ivSale'", ImageView.class);
    target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tvSalePrice, "field 'tvSalePrice'", TextView.class);
    target.tvSaleType = Utils.findRequiredViewAsType(source, R.id.tvSaleType, "field 'tvSaleType'", TextView.class);
    target.tvSalePayType = Utils.findRequiredViewAsType(source, R.id.tvSalePayType, "field 'tvSalePayType'", TextView.class);
    target.tvSalePayMode = Utils.findRequiredViewAsType(source, R.id.tvSalePayMode, "field 'tvSalePayMode'", TextView.class);
    target.tvSalePriceTip = Utils.findRequiredViewAsType(source, R.id.tvSalePriceTip, "field 'tvSalePriceTip'", TextView.class);
    target.srlSaleContent = Utils.findRequiredViewAsType(source, R.id.srlSaleContent, "field 'srlSaleContent'", ShadowRelativeLayout.class);
    target.space2 = Utils.findRequiredViewAsType(source, R.id.space2, "field 'space2'", android.widget.Space.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", XViewPager.class);
    target.hvp = Utils.findRequiredViewAsType(source, R.id.hvp, "field 'hvp'", HeaderViewPager.class);
    // The six FrameLayouts from here on follow the same pattern as tvCollect, each keeping its
    // view in its own field for unbind.
    view = Utils.findRequiredView(source, R.id.flChange, "field 'flChange' and method 'onClick'");
    target.flChange = Utils.castView(view, R.id.flChange, "field 'flChange'", FrameLayout.class);
    view2131297250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.flFocus, "field 'flFocus' and method 'onClick'");
    target.flFocus = Utils.castView(view, R.id.flFocus, "field 'flFocus'", FrameLayout.class);
    view2131297275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.flApplyValid, "field 'flApplyValid' and method 'onClick'");
    target.flApplyValid = Utils.castView(view, R.id.flApplyValid, "field 'flApplyValid'", FrameLayout.class);
    view2131297242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.flSeize, "field 'flSeize' and method 'onClick'");
    target.flSeize = Utils.castView(view, R.id.flSeize, "field 'flSeize'", FrameLayout.class);
    view2131297304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.flFollow, "field 'flFollow' and method 'onClick'");
    target.flFollow = Utils.castView(view, R.id.flFollow, "field 'flFollow'", FrameLayout.class);
    view2131297276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.flFindBug, "field 'flFindBug' and method 'onClick'");
    target.flFindBug = Utils.castView(view, R.id.flFindBug, "field 'flFindBug'", FrameLayout.class);
    view2131297274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llBottomContent = Utils.findRequiredViewAsType(source, R.id.llBottomContent, "field 'llBottomContent'", LinearLayout.class);
    target.tvClickNum = Utils.findRequiredViewAsType(source, R.id.tvClickNum, "field 'tvClickNum'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before any clearing, so a repeated call hits the
    // guard and throws instead of clearing twice.
    HouseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity must not use these fields, because every one is null.
    target.titleView = null;
    target.spaceCenterH = null;
    target.hdbv = null;
    target.tvCollect = null;
    target.tag1 = null;
    target.tag2 = null;
    target.tag3 = null;
    target.tag4 = null;
    target.tag5 = null;
    target.llTagContent = null;
    target.tvHouseName = null;
    target.tvHouseNum = null;
    target.tvUpdateTime = null;
    target.tvHouseTypeTitle = null;
    target.tvHouseType = null;
    target.tvHouseSizeTitle = null;
    target.space = null;
    target.tvHouseSize = null;
    target.tvHouseDecorationTitle = null;
    target.tvHouseDecoration = null;
    target.tvHouseFaceTitle = null;
    target.tvHouseFace = null;
    target.tvHouseFloorTitle = null;
    target.tvHouseFloor = null;
    target.ivRentBg = null;
    target.ivRent = null;
    target.tvRentPrice = null;
    target.tvRentPriceTip = null;
    target.tvRentType = null;
    target.tvRentPayType = null;
    target.tvRentPayMode = null;
    target.srlRentContent = null;
    target.ivSaleBg = null;
    target.ivSale = null;
    target.tvSalePrice = null;
    target.tvSaleType = null;
    target.tvSalePayType = null;
    target.tvSalePayMode = null;
    target.tvSalePriceTip = null;
    target.srlSaleContent = null;
    target.space2 = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.hvp = null;
    target.flChange = null;
    target.flFocus = null;
    target.flApplyValid = null;
    target.flSeize = null;
    target.flFollow = null;
    target.flFindBug = null;
    target.llBottomContent = null;
    target.tvClickNum = null;

    // Listeners are removed through the kept views, since the activity's fields are already null.
    // Each listener captures target, so a listener left attached would keep the activity reachable
    // from its views.
    view2131299626.setOnClickListener(null);
    view2131299626 = null;
    view2131297250.setOnClickListener(null);
    view2131297250 = null;
    view2131297275.setOnClickListener(null);
    view2131297275 = null;
    view2131297242.setOnClickListener(null);
    view2131297242 = null;
    view2131297304.setOnClickListener(null);
    view2131297304 = null;
    view2131297276.setOnClickListener(null);
    view2131297276 = null;
    view2131297274.setOnClickListener(null);
    view2131297274 = null;
  }
}
