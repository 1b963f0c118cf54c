/*
 * Shows one deal, identified by the "itemId" intent extra, as tabs in a non-swipeable XViewPager.
 * The record fragment is always the first page. When "/m/om/saleDeal/view" returns a deal, one
 * report fragment per entry in its report list is appended, each titled from its type label, and
 * then the pager and MagicIndicator tabs are built. frags and titles are parallel lists: the pager
 * adapter and the navigator read them by the same index, so they must stay the same length and
 * order. A failed or incomplete response shows a confirm dialog whose click requests the deal
 * again.
 */
package com.cyleto.erp.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.bean.OhDealDealBean;
import com.cyleto.erp.bean.SaleDealBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.OhDealDetailRecordFragment;
import com.cyleto.erp.fragment.OhDealDetailReportFragment;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 成交明细
 */
public class OhDealDataDetailActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    XViewPager viewPager;


    /**
     * Parallel lists: frags.get(i) is the page for tab titles.get(i).
     */
    private ArrayList<Fragment> frags = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();

    private BusinessDao dao;
    private String dealId;
    /**
     * Kept in a field so onApiSuccess can bind data to the first page before the pager exists.
     */
    private OhDealDetailRecordFragment recordFrag;


    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        dealId = getIntentStr("itemId");
        recordFrag = BaseFragment.newInstance(OhDealDetailRecordFragment.class);

        frags.add(recordFrag);
        titles.add("成交记录");

        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_oh_deal_data_detail;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("成交详情", true, false);
        // With swiping off, pages change only when a tab title is tapped.
        viewPager.setScrollable(false);

        // The pager is not built yet; it waits for this response so the report tabs exist before
        // the adapter is set.
        dao.omSaleDealView(dealId);
    }

    private void initViewPager() {

        // The existing-adapter check makes the pager and tab setup run only once.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(fm, titles, frags));
            viewPager.setScrollable(false);
            // Keeps every page alive; for example, a record page plus 2 reports gives 3 titles and
            // a limit of 2, so bound fragments are not torn down when switching tabs.
            viewPager.setOffscreenPageLimit(titles.size() - 1);

            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // detailBean is set before initViewPager runs, so after a successful load it
                    // is non-null whenever a page is selected.
                    if (detailBean != null) {
                        final OhDealDealBean.DataBean data = detailBean.getData();

                        // Each selection rebinds every fragment, not only the selected one.
                        for (Fragment frag : frags) {
                            if (frag instanceof OhDealDetailRecordFragment) {
                                ((OhDealDetailRecordFragment) frag).bindData(data);
                            }
                            else if (frag instanceof OhDealDetailReportFragment) {
                                SaleDealBean saleDeal = data.getSaleDeal();
                                // For frags [record, reportA, reportB], reportB sits at index 2
                                // and binds getReportList().get(1).
                                int i = frags.indexOf(frag);

                                // report fragments follow the record fragment, so page i maps to report i - 1
                                if (i != -1) {
                                    ((OhDealDetailReportFragment) frag).bindData(
                                            saleDeal.getReportList().get(i - 1),
                                            data.getSaleRoles(),
                                            data.getOtherSaleRoles(),
                                            saleDeal.getCompany() == null ? "" : saleDeal.getCompany().getId());
                                }
                            }
                        }
                    }
                }
            });

            initMagicIndicator1();
        }
    }

    private void initMagicIndicator1() {
        CommonNavigator commonNavigator = new CommonNavigator(_activity);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new BoldColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(0xFF253747);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                simplePagerTitleView.setTextSize(17f);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This tap is the only way to change pages, because swiping is disabled.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the indicator with the fixed 30dp line width rather than the
                // tab's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(TDevice.dpToPixel(2));
                indicator.setLineWidth(TDevice.dpToPixel(30));
                indicator.setRoundRadius(TDevice.dpToPixel(3));
                indicator.setYOffset(TDevice.dpToPixel(12));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.theme_color));
                return indicator;
            }

        });
        // Up to three tabs share the bar width evenly; a record page plus 3 reports gives 4 tabs
        // and a scrolling bar.
        commonNavigator.setAdjustMode(frags.size() <= 3);
        magicIndicator.setNavigator(commonNavigator);
        // Binding keeps the indicator in step with pager scrolls and selections.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Any failed request leads to this dialog, and its click re-requests the same dealId.
        UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dao.omSaleDealView(dealId);
            }
        });
    }

    /**
     * Last complete deal response; null until the first successful load.
     */
    private OhDealDealBean detailBean;

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/om/saleDeal/view".equals(url)) {
            OhDealDealBean dealBean = GsonUtil.toBean(data, OhDealDealBean.class);
            // The data and its sale deal must both be present; otherwise the else branch offers a
            // retry.
            if (dealBean != null && dealBean.getData() != null && dealBean.getData().getSaleDeal() != null) {
                recordFrag.bindData(dealBean.getData());
                detailBean = dealBean;
                SaleDealBean saleDeal = dealBean.getData().getSaleDeal();
                if (saleDeal.getReportList() != null && saleDeal.getReportList().size() != 0) {
                    for (SaleDealBean.ReportListBean reportListBean : saleDeal.getReportList()) {
                        OhDealDetailReportFragment frag = BaseFragment.newInstance(OhDealDetailReportFragment.class);
                        // A null or empty type label becomes "" so the title concat below cannot
                        // fail; a label "A" gives the title "A成交报告".
                        String typeLabel = TextUtils.isEmpty(reportListBean.getTypeLabel()) ? "" : reportListBean.getTypeLabel();
                        // Each report fragment is bound when it is created, and onPageSelected
                        // binds it again later.
                        frag.bindData(
                                reportListBean,
                                dealBean.getData().getSaleRoles(),
                                dealBean.getData().getOtherSaleRoles(),
                                saleDeal.getCompany() == null ? "" : saleDeal.getCompany().getId());

                        titles.add(typeLabel.concat("成交报告"));
                        frags.add(frag);
                    }
                }

                // Runs even when the deal has no reports, which leaves only the record tab.
                initViewPager();
            }
            else {

                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.omSaleDealView(dealId);
                    }
                });
            }
        }
    }

}
