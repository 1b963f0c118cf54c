/*
 * Shows one second-hand rebate record in three tabs: commission info, the two parties, and deal
 * info. onLayoutBefore reads the "id" and "type" extras and registers the activity for API
 * callbacks. onLayoutAfter then builds the fragments, titles, pager and indicator, and only after
 * that requests the record. A successful response is cached in detailBean, converted into two
 * beans and pushed to all three fragments. A failure, or a response without data, shows a confirm
 * dialog whose button repeats the same request.
 */
package com.cyleto.erp.activity;

import android.content.Context;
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
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.bean.ResultShRebateRecordDetailBean;
import com.cyleto.erp.bean.ResultSignDetailBean;
import com.cyleto.erp.bean.ShDealDetailBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.ShDealDetailFragment;
import com.cyleto.erp.fragment.ShOwnerOrUserFragment;
import com.cyleto.erp.fragment.SignDetailCommissionInfoFrag;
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

//记录详情
public class ShRebateRecordDetailActivity extends SubBaseActivity {
    /**
     * Created in onLayoutBefore; addApiCallBack(this) routes its results back into onApiSuccess
     * and onApiFailure.
     */
    private BusinessDao dao;
    private String itemId;
    /**
     * Only the value "2" selects the landlord/tenant tab label; any other value, including null,
     * gives seller/buyer.
     */
    private String dealType;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    private SignDetailCommissionInfoFrag fragCommissionInfo;
    private ShOwnerOrUserFragment fragOwnerOrUser;
    private ShDealDetailFragment fragDealDetail;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    /**
     * Last successful response; it stays null until one arrives, and the page-change listener
     * rebinds only when it is set.
     */
    private ResultShRebateRecordDetailBean detailBean;
    /**
     * Built from the first response and reused by every later bindData call.
     */
    private ResultSignDetailBean signDetailBean;
    private ShDealDetailBean.DataBean shDealDetailBeanDataBean;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        itemId = getIntentStr("id");
        dealType = getIntentStr("type");
        dao = new BusinessDao(_activity);
        // Registration has to happen before onLayoutAfter sends the request, or the response would
        // not reach this activity.
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_sh_rebate_record_detail;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("二手回佣记录详情", true, false);
        fragCommissionInfo = BaseFragment.newInstance(SignDetailCommissionInfoFrag.class);
        fragOwnerOrUser = BaseFragment.newInstance(ShOwnerOrUserFragment.class);
        fragDealDetail = BaseFragment.newInstance(ShDealDetailFragment.class);

        // Only the commission fragment gets this flag; its meaning is defined inside that
        // fragment.
        Bundle bundle = new Bundle();
        bundle.putBoolean("booleanKey", true);
        fragCommissionInfo.setArguments(bundle);

        // The fragment order must match the title order below, because the pager adapter pairs
        // them by index.
        fragments.add(fragCommissionInfo);
        fragments.add(fragOwnerOrUser);
        fragments.add(fragDealDetail);
        List<String> temp = Arrays.asList(
                "收佣信息",
                "2".equals(dealType) ? "房东/租方" : "卖方/买方",
                "成交信息"
        );
        // Both ternary branches and the other two literals are non-empty, so all three titles are
        // kept and stay aligned with the three fragments.
        for (String s : temp) {
            if (!TextUtils.isEmpty(s)) {
                titles.add(s);
            }
        }
        // Must run after fragments and titles are filled, since the adapter, the offscreen limit
        // and the indicator count all read them.
        initViewPager();
        dao.saleTicketBackGetShView(itemId);
    }

    @Override
    public void onApiFailure(final String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Only this endpoint is handled; each tap on the dialog re-sends the request with the same
        // itemId.
        if ("/m/oa/SaleTicketBack/getShView".equals(url)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.saleTicketBackGetShView(itemId);
                }
            });
        }
    }

    @Override
    public void onApiSuccess(final String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/oa/SaleTicketBack/getShView".equals(url)) {
            ResultShRebateRecordDetailBean resultBean = GsonUtil.toBean(data, ResultShRebateRecordDetailBean.class);
            // A parse result of null, or missing data, is treated like a network failure and
            // offers a retry.
            if (resultBean == null || resultBean.getData() == null) {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.saleTicketBackGetShView(itemId);
                    }
                });
            } else {
                // Cached before binding so that later page changes can rebind the same data.
                detailBean = resultBean;
                bindData(resultBean);
            }
        }
    }

    /**
     * The conversions run only while the cached beans are null, so later calls pass the beans
     * converted from the first response.
     */
    private void bindData(ResultShRebateRecordDetailBean resultBean) {
        if (signDetailBean == null) {
            signDetailBean = resultBean.convertToResultSignDetailBean();
        }
        if (shDealDetailBeanDataBean == null) {
            shDealDetailBeanDataBean = resultBean.convertToShDealDetailBeanDataBean();
        }
        fragCommissionInfo.bindData(signDetailBean);
        fragOwnerOrUser.bindData(shDealDetailBeanDataBean);
        fragDealDetail.bindData(shDealDetailBeanDataBean);
    }

    private void initViewPager() {
        // Guards against attaching a second adapter and listener if this runs again.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(fm, titles, fragments));
            viewPager.setScrollable(false);
            // With three titles the limit is 2, so every fragment stays alive next to the current
            // one.
            viewPager.setOffscreenPageLimit(titles.size() - 1);
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Rebinds the cached response on each tab switch; nothing happens until the
                    // first success.
                    if (detailBean != null) {
                        bindData(detailBean);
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
                // Each title starts dark grey and turns the theme colour when selected.
                SimplePagerTitleView simplePagerTitleView = new BoldColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(0xff253747);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                simplePagerTitleView.setTextSize(16f);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title jumps the pager straight to that tab.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 30dp width set below rather than at the
                // title's width.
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
        // Adjust mode spreads the titles evenly across the indicator's width.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the line follows
        // the page.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
