/*
 * Shows the detail of one second-hand deal in tabbed pages for the deal info, the two parties, the
 * performance split and the commission info. Intent extras are read before the layout is built.
 * onLayoutAfter then sets up the title bar, the fragments and their titles, wires the pager to the
 * tab strip and asks BusinessDao for the deal. The response comes back through onApiSuccess, which
 * keeps the parsed bean and a converted sign-detail bean in fields and pushes them into the
 * fragments. Any API failure, or a response without data, opens a retry dialog, and each page
 * change rebinds the stored bean.
 */
package com.cyleto.erp.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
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
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.bean.ResultSignDetailBean;
import com.cyleto.erp.bean.ShDealDetailBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.ShDealDetailFragment;
import com.cyleto.erp.fragment.ShOwnerOrUserFragment;
import com.cyleto.erp.fragment.SignDetailCommissionInfoFrag;
import com.cyleto.erp.fragment.SignDetailPerformanceSplitInfoFrag;
import com.cyleto.erp.inter.SignBusinessType;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.SignScheduleDialog;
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
 * <pre>
 *     desc   : 二手成交详情
 * </pre>
 */
public class ShDealDetailActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    XViewPager viewPager;

    /**
     * Parallel lists handed to the pager adapter; the tab navigator counts pages by titles, so
     * both must keep the same length and order.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();

    /**
     * Only the value "2" is checked: it switches the second tab to the landlord/tenant label, and
     * any other value, null included, gives the seller/buyer label.
     */
    private String dealType;//成交类型
    /**
     * Key sent to shDealView, both for the first load and for each retry.
     */
    private String itemId;
    /**
     * Passed only to the progress dialog, not to the detail query.
     */
    private String dealId;//成交id
    /**
     * Built from detailBean on each successful load and fed to the two commission fragments; it
     * stays null until then.
     */
    private ResultSignDetailBean signDetailBean;
    /**
     * Last successful response; while it is null the page-change rebind does nothing.
     */
    private ShDealDetailBean detailBean;

    private BusinessDao dao;
    /**
     * Copied from the intent and written into the response data before that data is bound.
     */
    private boolean Dept;

    private ShDealDetailFragment fragDealDetail;
    private ShOwnerOrUserFragment fragOwnerOrUser;
    private SignDetailPerformanceSplitInfoFrag fragCommissionSplit;//业绩分成
    private SignDetailCommissionInfoFrag fragCommissionInfo;//收佣信息

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        itemId = getIntentStr("itemId");
        dealId = getIntentStr("id");
        dealType = getIntentStr("type");
        Dept = getIntentBoolean("Dept");
        // The DAO reports back through onApiSuccess and onApiFailure on this activity; it is used
        // later by onLayoutAfter and the retry dialog.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_sh_deal_detail;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The right-hand title text opens the schedule dialog for this deal, keyed by dealId under
        // the second-hand deal report business type.
        titleView.setTitle("二手成交详情", true, false)
                .setRightTxt(getResources().getColor(R.color.theme_color), "进度")
                .setRightTxtClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SignScheduleDialog.getInstance(_activity)
                                .setBusinessType(SignBusinessType.shDealReport)
                                .setItemId(dealId)
                                .show();
                    }
                })
                .setBgColor(Color.WHITE);

        fragDealDetail = BaseFragment.newInstance(ShDealDetailFragment.class);
        fragOwnerOrUser = BaseFragment.newInstance(ShOwnerOrUserFragment.class);
        fragCommissionSplit = BaseFragment.newInstance(SignDetailPerformanceSplitInfoFrag.class);
        fragCommissionInfo = BaseFragment.newInstance(SignDetailCommissionInfoFrag.class);
        // Only the commission info fragment receives arguments, a single true flag under
        // booleanKey.
        Bundle bundle = new Bundle();
        bundle.putBoolean("booleanKey", true);
        fragCommissionInfo.setArguments(bundle);

        // The order of these adds fixes the page order and must match the order of the titles
        // built below.
        fragments.add(fragDealDetail);
        fragments.add(fragOwnerOrUser);
        fragments.add(fragCommissionSplit);
        if (fragCommissionInfo != null) fragments.add(fragCommissionInfo);
        // All four candidate titles are non-empty here, so the filter keeps four titles to match
        // the four fragments. For example, dealType "2" gives 成交信息, 房东/租方, 业绩分成, 收佣信息.
        List<String> ss = Arrays.asList("成交信息", "2".equals(dealType) ? "房东/租方" : "卖方/买方", "业绩分成",
                fragCommissionInfo == null ? "" : "收佣信息");
        for (String str : ss) {
            if (!TextUtils.isEmpty(str)) titles.add(str);
        }

        initViewPager();
        //查询成交详情
        dao.shDealView(itemId);
    }

    /**
     * Sets the pager up only once: a second call returns early because the adapter is already set,
     * so listeners and the indicator are not added twice.
     */
    private void initViewPager() {
        if (viewPager.getAdapter() != null) {
            return;
        }
        viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(fm, titles, fragments));
        viewPager.setScrollable(false);
        // With four titles the limit is 3, so all four fragments stay created while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(titles.size() - 1);
        // Rebinds the stored response on each page selection.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (detailBean != null) bindData(detailBean);
            }
        });

        initMagicIndicator1();
    }

    /**
     * Builds the tab strip from titles. Each tab click moves the pager, and ViewPagerHelper.bind
     * feeds the pager's scrolling and selection back into the strip.
     */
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
                // Each title uses a fixed normal color, the theme color when selected, size 15
                // text and a middle ellipsis for long labels.
                SimplePagerTitleView simplePagerTitleView = new BoldColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(0xff253747);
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
                // MODE_EXACTLY draws the underline at the fixed 30dp width rather than at the
                // width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(TDevice.dpToPixel(2));
                indicator.setLineWidth(TDevice.dpToPixel(30));
                indicator.setRoundRadius(TDevice.dpToPixel(3));
                indicator.setYOffset(TDevice.dpToPixel(12));
                // The start edge accelerates and the end edge decelerates, so the line stretches
                // and shrinks as it moves between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.theme_color));
                return indicator;
            }
        });
        // Adjust mode spreads the tabs across the full width instead of letting the strip scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void onApiFailure(String apiCode, String code, String msg, Exception e) {
        super.onApiFailure(apiCode, code, msg, e);
        showDialog();
    }

    /**
     * The dialog cannot be cancelled, so the user must either resend the detail query with itemId
     * or close the screen.
     */
    private void showDialog() {
        ConfirmDialog render = ConfirmDialog.getInstance(_activity)
                .render("请求失败，是否重新请求？", "确定", "关闭界面", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.shDealView(itemId);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        render.setCancelable(false);
        render.show();
    }

    @Override
    public void onApiSuccess(String apiCode, String json) {
        super.onApiSuccess(apiCode, json);
        //查询成交详情
        if ("/m/om/shDeal/view".equals(apiCode)) {
            ShDealDetailBean detailBean1 = GsonUtil.toBean(json, ShDealDetailBean.class);
            if (detailBean1 == null || detailBean1.getData() == null) {
                showDialog();
                return;
            }
            detailBean1.getData().setDept(Dept);
            // Stored only after the checks pass, so a bad response keeps any earlier good one for
            // the page-change rebinds.
            detailBean = detailBean1;
            signDetailBean = detailBean.convertToResultSignDetailBean();
            bindData(detailBean);
        }
    }

    /**
     * The parameter shadows the field, and both callers pass the field itself. The first two
     * fragments always get the raw data, while the commission fragments are bound only when the
     * converted bean exists.
     */
    private void bindData(ShDealDetailBean detailBean) {
        fragDealDetail.bindData(detailBean.getData());
        fragOwnerOrUser.bindData(detailBean.getData());
        if (signDetailBean != null) {
            if (fragCommissionSplit != null) fragCommissionSplit.bindData(signDetailBean);
            if (fragCommissionInfo != null) fragCommissionInfo.bindData(signDetailBean);
        }
    }
}
