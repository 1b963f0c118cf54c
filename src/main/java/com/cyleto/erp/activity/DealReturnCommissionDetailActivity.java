/*
 * Detail screen for deal return commissions, with two tab pages: an invoicing and return
 * commission fragment and a deal information fragment. onLayoutAfter sets the title, builds the
 * fragments and titles, and then calls initViewPager. That method attaches the pager adapter and
 * builds the tab indicator from the same titles list. Tabs and pages match by index, so titles and
 * fragments must be kept in the same order and be the same length.
 */
package com.cyleto.erp.activity;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.DealReturnCommissionDealInfoFragment;
import com.cyleto.erp.fragment.DealReturnCommissionDetailFragment;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 成交回佣详情
 */

public class DealReturnCommissionDetailActivity extends SubBaseActivity {

  @BindView(R.id.titleView) TitleView titleView;
  @BindView(R.id.magicIndicator) MagicIndicator magicIndicator;
  @BindView(R.id.viewPager) XViewPager viewPager;
  
  private DealReturnCommissionDetailFragment frag1;// 开票回佣
  private DealReturnCommissionDealInfoFragment frag2;// 成交信息

  /**
   * Page fragments in tab order; the entry at each index pairs with the title at the same index in
   * titles.
   */
  private ArrayList<Fragment> fragments = new ArrayList<>();
  private ArrayList<String> titles = new ArrayList<>();

  @Override
  protected int onLayoutId() {
    return R.layout.activity_deal_return_commission_detail;
  }

  @Override
  protected void onLayoutAfter() {
    super.onLayoutAfter();
    titleView.setTitle("成交回佣详情", true, false).setBgColor(Color.WHITE);

    frag1 = BaseFragment.newInstance(DealReturnCommissionDetailFragment.class);
    frag2 = BaseFragment.newInstance(DealReturnCommissionDealInfoFragment.class);

    fragments.add(frag1);
    fragments.add(frag2);

    // Only non-empty strings become titles; both literals here are non-empty, so the two titles
    // line up with the two fragments.
    List<String> strings = Arrays.asList("开票回佣", "成交信息");
    for (String str : strings) {
      if (!TextUtils.isEmpty(str)) {
        titles.add(str);
      }
    }

    initViewPager();
  }

  private void initViewPager() {
    // The adapter check makes initViewPager run its setup once, so repeat calls do not add a
    // second page listener or rebuild the indicator.
    if (viewPager.getAdapter() == null) {
      viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(fm, titles, fragments));
      viewPager.setScrollable(false);
      // A limit of titles.size() - 1, which is 1 for two tabs, keeps both pages alive while the
      // other one is shown.
      viewPager.setOffscreenPageLimit(titles.size() - 1);
      viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
          super.onPageSelected(position);
        }
      });

      initMagicIndicator1();
    }
  }

  private void initMagicIndicator1() {
    CommonNavigator commonNavigator = new CommonNavigator(_activity);
    // With a scroll pivot of 0.65, the navigator keeps the selected title at 65% of its width
    // whenever the title row scrolls.
    commonNavigator.setScrollPivotX(0.65f);
    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
      @Override
      public int getCount() {
        return titles.size();
      }

      @Override
      public IPagerTitleView getTitleView(Context context, final int index) {
        // Builds one tab per title; tapping a tab selects the pager page with the same index.
        SimplePagerTitleView simplePagerTitleView = new BoldColorFlipPagerTitleView(context);
        simplePagerTitleView.setText(titles.get(index));
        simplePagerTitleView.setNormalColor(0xFF253747);
        simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
        simplePagerTitleView.setTextSize(15);
        simplePagerTitleView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            viewPager.setCurrentItem(index);
          }
        });
        return simplePagerTitleView;
      }

      @Override
      public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the fixed 30 dp width set below rather than at the
        // title's width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(TDevice.dpToPixel(2));
        indicator.setLineWidth(TDevice.dpToPixel(30));
        indicator.setRoundRadius(TDevice.dpToPixel(3));
        indicator.setYOffset(TDevice.dpToPixel(12));
        // The accelerate and decelerate interpolators give the line's leading and trailing edges
        // different speeds as it slides between tabs.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2F));
        indicator.setColors(getResources().getColor(R.color.theme_color));
        return indicator;
      }
    });
    // Adjust mode spreads the tabs across the full width of the indicator instead of letting the
    // row scroll.
    commonNavigator.setAdjustMode(true);
    magicIndicator.setNavigator(commonNavigator);
    // Binding forwards the pager's scroll and selection events to the indicator, so swipes and tab
    // taps stay in step.
    ViewPagerHelper.bind(magicIndicator, viewPager);
  }


  
}
