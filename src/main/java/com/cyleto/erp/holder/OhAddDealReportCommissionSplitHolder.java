/*
 * A container that lays out deal-report commission-split editors as pages of a non-swipeable
 * XViewPager with a MagicIndicator tab strip. onLayoutBefore builds two child holders, but only
 * the company holder is added to the page and title lists. The other-company holder still receives
 * the same setReView data and is reachable through its getter. onLayoutAfter then builds the pager
 * from those lists, so the list-filling step must run first. Validation and project-selection
 * results are forwarded to the company holder alone.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.adapter.SimpleHolderPagerAdapter;
import com.cyleto.erp.bean.OhAddDealReportInitBean;
import com.cyleto.erp.bean.SaleRolesBean;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.XViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class OhAddDealReportCommissionSplitHolder extends BaseCycleHolder<OhAddDealReportInitBean.DataBean> {
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    XViewPager viewPager;

    /**
     * holders and titles are parallel lists: title i labels page i. The tab count is read from
     * titles, so an entry added to one list needs a matching entry in the other.
     */
    protected ArrayList<BaseCycleHolder> holders;
    protected ArrayList<String> titles;

    private OhAddDealReportCompanyCommissionSplitHolder commissionHolder;
    private OhAddDealReportOtherCompanyCommissionSplitHolder otherCompanyCommissionHolder;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        holders = new ArrayList<>();
        titles = new ArrayList<>();

        // Both children are built from _activity, so it must already be set when this runs.
        commissionHolder = new OhAddDealReportCompanyCommissionSplitHolder(_activity);
        otherCompanyCommissionHolder = new OhAddDealReportOtherCompanyCommissionSplitHolder(_activity);

        holders.add(commissionHolder);
        titles.add("本公司业绩分成");
    }

    public OhAddDealReportCompanyCommissionSplitHolder getCommissionHolder() {
        return commissionHolder;
    }

    public OhAddDealReportOtherCompanyCommissionSplitHolder getOtherCompanyCommissionHolder() {
        return otherCompanyCommissionHolder;
    }

    /**
     * Project selections reach only the company holder; the other-company holder never sees them.
     */
    public void setHandleSelectProjectResult(List<SaleRolesBean> data) {
        commissionHolder.setHandleSelectProjectResult(data);
    }

    public OhAddDealReportCommissionSplitHolder(Context context) {
        super(context);
    }

    public OhAddDealReportCommissionSplitHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_oh_add_deal_report_commission_split;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        initViewPager();
    }

    @Override
    public void setReView(OhAddDealReportInitBean.DataBean dataBean) {
        super.setReView(dataBean);
        // Both children receive the same data object, including the one that is not shown as a
        // page.
        commissionHolder.setReView(dataBean);
        otherCompanyCommissionHolder.setReView(dataBean);
    }

    private void initViewPager() {
        // The adapter check lets a repeated onLayoutAfter skip rebuilding the adapter, listener
        // and indicator. The pager is still reset to the first page every time.
        if(viewPager.getAdapter() == null){
            viewPager.setAdapter(new SimpleHolderPagerAdapter(holders, viewPager));
            viewPager.setScrollable(false);
            // With the single page present, holders.size() - 1 is 0; ViewPager raises limits below
            // 1 to its default of 1.
            viewPager.setOffscreenPageLimit(holders.size() - 1);
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                }
            });

            initMagicIndicator1();
        }
        viewPager.setCurrentItem(0);
    }

    @Override
    public boolean checkCondition() {
        // Only the company holder is validated, so input in the other-company holder never blocks
        // submission here.
        return commissionHolder.checkCondition();
    }

    private void initMagicIndicator1() {
        CommonNavigator commonNavigator = new CommonNavigator(_activity);
        // 0.65f places the selected tab at 65% of the strip width when the navigator scrolls.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from titles, so tab positions line up with page indexes only
                // while the two lists stay in step.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new BoldColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(0xff253747);
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.theme_color));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Tapping a tab selects the page with the same index, which is the only
                        // way to change pages because swiping is disabled.
                        viewPager.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 30dp width set below, rather than
                // matching the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(TDevice.dpToPixel(2));
                indicator.setLineWidth(TDevice.dpToPixel(30));
                indicator.setRoundRadius(TDevice.dpToPixel(3));
                indicator.setYOffset(TDevice.dpToPixel(12));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2f));
                indicator.setColors(ContextCompat.getColor(context, R.color.theme_color));

                return indicator;
            }
        });

        // Adjust mode spreads the tabs evenly across the strip instead of letting it scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection callbacks to the indicator, so the
        // line and title colours follow page changes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
