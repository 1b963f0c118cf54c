/*
 * Shows one sale deal as a row of pages: a record page first, then one report page for each report
 * the server returns for the deal. Setup reads the deal id and a dept flag from the intent,
 * registers for API callbacks, then requests the deal view. The success callback builds the report
 * fragments and their titles in parallel lists, and only after that creates the pager and its tab
 * strip. A failed or incomplete response shows a confirm dialog whose button sends the same
 * request again.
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
import com.cyleto.erp.inter.OhSaleDealReportType;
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

public class OhDealDetailActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    XViewPager viewPager;

    /**
     * Page fragments and their tab titles, kept in the same order; index 0 is the record fragment
     * added in onLayoutBefore, and report pages are appended after it.
     */
    private ArrayList<Fragment> frags = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    private BusinessDao dao;
    private String dealId;
    private OhDealDetailRecordFragment recordFrag;
    private OhDealDealBean detailBean;
    /**
     * Read once from the "isDept" extra and copied onto the response data and its sale deal before
     * they are bound.
     */
    private boolean Dept;
    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // Both extras are read before the layout exists, so the first request and the fragments
        // can use them.
        dealId = getIntentStr("itemId");
        Dept = getIntentBoolean("isDept");
        recordFrag = BaseFragment.newInstance(OhDealDetailRecordFragment.class);
        frags.add(recordFrag);
        titles.add("成交记录");

        // Registering this activity sends every DAO response to onApiSuccess and onApiFailure
        // below, keyed by request path.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }
    @Override
    protected int onLayoutId() {
        return R.layout.activity_oh_deal_detail;
    }
    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        titleView.setTitle("成交详情", true, false);
        // With swiping off, pages change only through the tab titles; the request is sent last,
        // once the views are bound.
        viewPager.setScrollable(false);

        dao.saleDealView(dealId);
    }
    private void initViewPager() {
        // The adapter check makes this run once; the page listener and tab strip are attached only
        // together with the first adapter.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(fm, titles, frags));
            viewPager.setScrollable(false);
            // Keeps every page alive: the record page plus two reports gives 3 titles and a limit
            // of 2; with only the record page, the value 0 is raised to the pager's minimum of 1.
            viewPager.setOffscreenPageLimit(titles.size() - 1);

            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);

                    // On each page change every fragment is rebound from the saved response, so no
                    // page relies on state left from its first bind.
                    if (null != detailBean) {//传递数据
                        OhDealDealBean.DataBean data = detailBean.getData();
                        for (Fragment frag : frags) {
                            if (frag instanceof OhDealDetailRecordFragment) {
                                ((OhDealDetailRecordFragment) frag).bindData(data);
                            } else if (frag instanceof OhDealDetailReportFragment) {
                                SaleDealBean saleDeal = data.getSaleDeal();
                                saleDeal.setDept(Dept);
                                // Report pages start at index 1 because the record page sits at 0,
                                // so the page at index i shows report i - 1; with frags [record,
                                // A, B], B at index 2 takes reportList.get(1).
                                int i = frags.indexOf(frag);//减去一个recordfrag
                                if (-1 != i) {
                                    ((OhDealDetailReportFragment) frag).bindData(saleDeal.getReportList().get(i - 1), data.getSaleRoles(), data.getOtherSaleRoles(), saleDeal.getCompany() == null ? "" : saleDeal.getCompany().getId());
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
        // A pivot of 0.65 scrolls the selected title to about 65% of the strip's width.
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
                // Unselected titles use a fixed dark colour and the selected one the theme colour;
                // a tap jumps straight to that page, the only way to switch pages here.
                simplePagerTitleView.setNormalColor(0xFF253747);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                simplePagerTitleView.setTextSize(17);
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
                // MODE_EXACTLY draws the line at the fixed 30dp width instead of the title's
                // width; dp values are converted to pixels for the current screen.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(TDevice.dpToPixel( 2));
                indicator.setLineWidth(TDevice.dpToPixel( 30));
                indicator.setRoundRadius(TDevice.dpToPixel( 3));
                indicator.setYOffset(TDevice.dpToPixel( 12));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.theme_color));
                return indicator;
            }
        });
        // With three pages or fewer the titles share the width evenly; with more, the strip
        // scrolls.
        commonNavigator.setAdjustMode(frags.size() <= 3);
        magicIndicator.setNavigator(commonNavigator);
        // Links the strip to the pager so selection and scroll position follow each other.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
    @Override
    public void onApiFailure(String id, String errorCode, String tip, Exception e) {
        super.onApiFailure(id, errorCode, tip, e);
        // The button sends the same deal request again, and its response comes back through these
        // callbacks.
        UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dao.saleDealView(dealId);
            }
        });
    }

    @Override
    public void onApiSuccess(String id, String t) {
        super.onApiSuccess(id, t);
        // Only the deal-view path is handled here; other responses go to the superclass alone.
        if ("/m/oa/saleDeal/view".equals(id)) {
            OhDealDealBean dealBean = GsonUtil.toBean(t, OhDealDealBean.class);
            // A response without data or its sale deal is handled like a failure and offers a
            // retry.
            if (dealBean != null && dealBean.getData() != null && dealBean.getData().getSaleDeal() != null) {
                dealBean.getData().setDept(Dept);
                recordFrag.bindData(dealBean.getData());
                // The hide flag is reset here and then set as soon as any report has type4, so it
                // reflects only this response.
                recordFrag.setIsHideForType(false);
                detailBean = dealBean;
                //设置报告的fragment
                SaleDealBean saleDeal = dealBean.getData().getSaleDeal();
                if (null != saleDeal.getReportList() && saleDeal.getReportList().size() != 0) {
                    for (SaleDealBean.ReportListBean reportListBean : saleDeal.getReportList()) {
                        // Each report is given the personal, department and hide-number flags from
                        // the response, so its fragment can read them from the report alone.
                        reportListBean.setPersonal(dealBean.getData().getPersonal());
                        reportListBean.setDepartment(dealBean.getData().getDepartment());
                        reportListBean.setHideNumber(dealBean.getData().getHideNumber());
                        OhDealDetailReportFragment frag = BaseFragment.newInstance(OhDealDetailReportFragment.class);
                        // A missing type label gives an empty prefix, so the tab title is just the
                        // fixed suffix.
                        String typeLabel = !TextUtils.isEmpty(reportListBean.getTypeLabel())?reportListBean.getTypeLabel():"";
                        if (!recordFrag.isHideForType() && OhSaleDealReportType.type4.equals(reportListBean.getType())){
                            recordFrag.setIsHideForType(true);
                        }
                        // A deal without a company passes an empty company id.
                        frag.bindData(reportListBean, dealBean.getData().getSaleRoles(), dealBean.getData().getOtherSaleRoles(), saleDeal.getCompany() == null ? "" : saleDeal.getCompany().getId());
                        titles.add(typeLabel + "成交报告");
                        frags.add(frag);
                    }
                }
                // Called even when there are no reports, so the pager then holds only the record
                // page.
                initViewPager();
            } else {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.saleDealView(dealId);
                    }
                });
            }
        }
    }
}
