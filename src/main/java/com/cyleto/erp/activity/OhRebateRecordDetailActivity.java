/*
 * Shows the details of one record, identified by the intent extra "id", on two tabbed pages: an
 * invoicing/rebate page and a deal-information page, each a fragment. Setup runs in two steps.
 * onLayoutBefore reads the id and registers this activity as the BusinessDao callback, then
 * onLayoutAfter builds the fragments, the pager and the tab strip and sends the single detail
 * request. Replies arrive in onApiSuccess or onApiFailure, matched by request path. A parsed
 * result is cached in detailBean and pushed into both fragments, while a failure or an empty
 * result opens a confirm dialog that repeats the request.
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
import com.cyleto.erp.bean.ResultOhRebateRecordDetailBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.OhRebateRecordDealInfoFragment;
import com.cyleto.erp.fragment.OhRebateRecordOpenTicketFragment;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import java.util.ArrayList;
import java.util.Arrays;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class OhRebateRecordDetailActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    XViewPager viewPager;

    /**
     * Parallel lists: fragments.get(i) is the page whose tab text is titles.get(i). Both go to the
     * pager adapter, and the navigator reads titles by index, so the two lists must keep the same
     * length and order.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();

    private BusinessDao dao;

    private OhRebateRecordOpenTicketFragment openTicketFrag;
    private OhRebateRecordDealInfoFragment dealInfoFrag;

    private String itemId;
    /**
     * Last successfully parsed response. It stays null until the first good reply and is reused to
     * rebind the fragments on page changes.
     */
    private ResultOhRebateRecordDetailBean detailBean;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        itemId = getIntentStr("id");
        // The dao must exist with this activity registered before onLayoutAfter sends the request,
        // or the reply would reach no callback.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_oh_rebate_record_detail;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("新房回佣记录详情",true,false);

        // Both fragments are created and added to the lists before initViewPager, so the adapter
        // sees both pages. Their references are kept so bindData can reach them directly.
        openTicketFrag = BaseFragment.newInstance(OhRebateRecordOpenTicketFragment.class);
        dealInfoFrag = BaseFragment.newInstance(OhRebateRecordDealInfoFragment.class);

        fragments.add(openTicketFrag);
        fragments.add(dealInfoFrag);

        String[] tempTitles = new String[]{"开票回佣","成交信息"};
        // Only non-empty titles are kept. With these two fixed labels both pass, giving two tabs
        // to match the two fragments.
        for (String title : Arrays.asList(tempTitles)) {
            if(!TextUtils.isEmpty(title)){
                titles.add(title);
            }
        }
        initViewPager();
        // Sent last, after the fragments exist, because a reply calls bindData on both of them.
        dao.saleTicketBackGetSaleView(itemId);
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // The retry listener repeats the same request with the same itemId. Failures on other
        // paths go only to the base class.
        if("/m/oa/SaleTicketBack/getSaleView".equals(url)){
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.saleTicketBackGetSaleView(itemId);
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if("/m/oa/SaleTicketBack/getSaleView".equals(url)){
            ResultOhRebateRecordDetailBean bean = GsonUtil.toBean(data,ResultOhRebateRecordDetailBean.class);
            // A reply that parses but lacks its data part is treated like a failure and gets the
            // same retry dialog, leaving detailBean unchanged.
            if(bean!=null&&bean.getData()!=null){
                detailBean = bean;
                bindData(bean);
            }else{
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.saleTicketBackGetSaleView(itemId);
                    }
                });
            }
        }
    }

    private void bindData(ResultOhRebateRecordDetailBean bean) {
        openTicketFrag.bindData(bean);
        dealInfoFrag.bindData(bean);
    }


    private void initViewPager() {
        // Guarded so that a second call does not attach another adapter, listener or navigator.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(fm, titles, fragments));
            viewPager.setScrollable(false);
            // With two titles this is 1, so the one off-screen page is kept alive and both
            // fragments stay in memory.
            viewPager.setOffscreenPageLimit(titles.size() - 1);
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Each page switch pushes the cached response into both fragments again.
                    // Before the first good reply there is nothing to bind.
                    if(detailBean!=null){
                        bindData(detailBean);
                    }
                }
            });
            initMagicIndicator1();
        }
    }

    private void initMagicIndicator1() {
        final CommonNavigator commonNavigator = new CommonNavigator(_activity);
        commonNavigator.setScrollPivotX(0.65f);
        // The tab count and labels come from titles, so the tab strip matches the pager pages one
        // to one.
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
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the final parameter captured for each tab, so tapping the
                        // second title selects page 1.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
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
        // Adjust mode spreads the tabs across the width of the strip instead of sizing each tab to
        // its text.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Links the indicator to the pager, so scrolls and selections move the line and the title
        // colors together.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
