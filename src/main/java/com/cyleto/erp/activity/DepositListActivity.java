/*
 * Builds a two-tab deposit screen with a loan tab and a returned-deposit tab, each paired with a
 * search holder whose view sits in a right-side filter drawer. onLayoutBefore creates the titles,
 * fragments and holders in matching index order and registers this activity as the BusinessDao
 * callback. onLayoutAfter then wires the views, sets up the pager and indicator, and requests two
 * dictionary types. Switching pages moves the header scroll container to the new fragment and
 * shows only that page's holder. Dictionary replies are written through SpUtil, collected into
 * initDatas, and passed to every fragment through bindData.
 */
package com.cyleto.erp.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StatusBarUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.base.DictTypeBeanListResult;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.DepositLoanListFragment;
import com.cyleto.erp.fragment.DepositRefundListFragment;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.holder.BaseHolder;
import com.cyleto.erp.holder.DepositLoanListSearchHolder;
import com.cyleto.erp.holder.DepositRefundListSearchHolder;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.HeaderViewPager2;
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
 * 定金列表
 */
public class DepositListActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    @BindView(R.id.hvp2)
    HeaderViewPager2 hvp2;
    @BindView(R.id.viewStatus2)
    View viewStatus2;
    @BindView(R.id.flFilterRightContent)
    FrameLayout flFilterRightContent;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    /**
     * titles, fragments and holders are parallel lists, so index i in each belongs to the same
     * tab; onPageSelected and renderUIWithPage rely on this.
     */
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;
    private ArrayList<BaseHolder> holders;
    private DepositLoanListFragment loanFragment;//定金放款列表
    private DepositRefundListFragment refundFragment;//定金退回列表
    /**
     * Starts at 0, which matches the page shown first, so selecting page 0 again skips the
     * container swap.
     */
    private int prePosition;
    /**
     * Maps each dictionary type to its labels; handleRequestSuccess fills it and the same map is
     * handed to every fragment.
     */
    private ArrayMap<String, ArrayList<Label>> initDatas = new ArrayMap<>();
    private BusinessDao dao;
    private DepositLoanListSearchHolder loanHolder;
    private DepositRefundListSearchHolder refundHolder;
    @BindView(R.id.viewStatus1)
    View viewStatus1;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open filter drawer; the event is not passed to super, so this press
        // only closes the drawer.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && drawer.isDrawerOpen(Gravity.RIGHT)) {
            drawer.closeDrawer(Gravity.RIGHT);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setStatusBar(int color) {
        // On M and above the status bar is made fully transparent with light-mode icons, while
        // older versions only get setLightMode; the color argument is not used in either branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(DepositListActivity.this, Color.argb(0, 0, 0, 0), 0);
            StatusBarUtil.setLightMode(_activity, true);
        } else {
            StatusBarUtil.setLightMode(_activity);
        }
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // The null checks keep any existing lists, but the tabs below are still appended, so a
        // second call would add duplicate entries.
        if (null == fragments) {
            fragments = new ArrayList<>();
        }
        if (null == titles) {
            titles = new ArrayList<>();
        }
        if (null == holders) {
            holders = new ArrayList<>();
        }

        // Adding order fixes the indexes: loan is index 0 and refund is index 1 in all three
        // lists.
        titles.add("定金放款");
        loanFragment = BaseFragment.newInstance(DepositLoanListFragment.class);
        fragments.add(loanFragment);
        loanHolder = new DepositLoanListSearchHolder(_activity);
        loanHolder.bind(loanFragment);
        holders.add(loanHolder);

        titles.add("定金退回");
        refundFragment = BaseFragment.newInstance(DepositRefundListFragment.class);
        fragments.add(refundFragment);
        refundHolder = new DepositRefundListSearchHolder(_activity);
        refundHolder.bind(refundFragment);
        holders.add(refundHolder);

        dao = new BusinessDao(_activity);
        // Registers this activity so the dao reports its results to onApiSuccess and onApiFailure
        // below.
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_deposit_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        initStatusBar();
        titleView.setTitle("定金",true, false)
                .setRightTxt(getResources().getColor(R.color.theme_color),"筛选")
                .setRightTxtClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        drawer.openDrawer(Gravity.RIGHT);
                    }
                })
                .setBgColor(Color.WHITE);
        // Each fragment gets the shared header pager and the drawer.
        if (null != loanFragment) {
            loanFragment.binView(hvp2, drawer);
        }
        if (null != refundFragment) {
            refundFragment.binView(hvp2, drawer);
        }
        // All holder views are stacked in the same FrameLayout; renderUIWithPage hides every
        // holder except the current one.
        for (BaseHolder holder : holders) {
            flFilterRightContent.addView(holder.getRoot());
        }
        // The pager is built before the dictionary request, so the later initViewPager call in
        // onApiSuccess finds an adapter already set and does nothing.
        initViewPager();
        dao.getDictList(new String[]{"earnest_loan_status", "earnest_back_status"});
    }

    private void initViewPager() {
        // The adapter check makes this method run its setup only once, even though onApiSuccess
        // calls it again.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(fm, titles, fragments));
            viewPager.setScrollable(true);
            // With two titles the limit is 1, so both fragments stay alive and keep their state
            // when the user switches tabs.
            viewPager.setOffscreenPageLimit(titles.size() - 1);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    if (prePosition != position) {
                        // The cast assumes every entry in fragments is a HeaderScrollFragment,
                        // which holds for the two tabs added in onLayoutBefore.
                        HeaderScrollFragment thisFramgnet = (HeaderScrollFragment) fragments.get(position);
                        hvp2.setCurrentScrollableContainer(thisFramgnet);
                        prePosition = position;
                        renderUIWithPage(viewPager.getCurrentItem());

                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // The first container is the fragment at the current item, which is 0 on a fresh
            // pager, so it matches prePosition.
            hvp2.setCurrentScrollableContainer((HeaderScrollFragment) fragments.get(viewPager.getCurrentItem()));
            initMagicIndicator1();
            renderUIWithPage(viewPager.getCurrentItem());
        }
    }

    /**
     * For example, with currentItem 1, holder 0 is set to GONE and holder 1 to VISIBLE, so the
     * drawer shows only the refund filter.
     */
    private void renderUIWithPage(int currentItem) {
        for (int i = 0; i < holders.size(); i++) {
            UIUtils.setVisibility(i == currentItem ? View.VISIBLE : View.GONE, holders.get(i).getRoot());
        }
    }
    private void initStatusBar() {
        // On M and above the status bar is transparent, so both spacer views are given the
        // status-bar height to keep content below it; the casts require the spacers' parents to be
        // a RelativeLayout and a LinearLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewStatus1.getLayoutParams();
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) viewStatus2.getLayoutParams();
            params.height = TDevice.getStatusBarHeight(_activity);
            params2.height = TDevice.getStatusBarHeight(_activity);
            viewStatus1.requestLayout();
            viewStatus2.requestLayout();
        }
    }
    public void initMagicIndicator1() {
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
                simplePagerTitleView.setNormalColor(0xff253747);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title changes the page, which in turn fires onPageSelected and
                        // updates the container and the holders.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 30dp width set below, not at the width
                // of the title.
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
        // Adjust mode spreads the two titles evenly across the indicator's width.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Binding lets the indicator follow the pager's scroll and selection.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void onApiFailure(final String url, String errorCode, String tip, Exception e) {
        // Only dictionary failures are handled here; failures from other URLs reach neither this
        // code nor super.
        if ("/m/common/dict/getDictList".equals(url)) {
            super.onApiFailure(url, errorCode, tip, e);
            // The exception message is parsed as a DictTypeBeanListResult, so any types it holds
            // are applied, and then a confirm dialog offers to request its typeList again.
            String json = e.getMessage();
            final DictTypeBeanListResult result = GsonUtil.toBean(json,DictTypeBeanListResult.class);
            if (result != null) {
                handleRequestSuccess(result.getDictTypeBeans());
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the result's type list into an array, because dao.getDictList
                        // takes a String array.
                        String[] distStrs = new String[result.getTypeList().size()];
                        result.getTypeList().toArray(distStrs);
                        dao.getDictList(distStrs);
                    }
                });
            }
        }
    }

    private void handleRequestSuccess(ArrayList<DictTypeBean> dictTypeBeans) {
        // Each type is stored under its own key through SpUtil.setPropertyWithDeadline and put
        // into initDatas; a type that repeats overwrites its earlier entry.
        for (DictTypeBean typeBean : dictTypeBeans) {
            SpUtil.setPropertyWithDeadline(SpHelper.getDictType(), typeBean.getType(), GsonUtil.toGsonString(typeBean));
            initDatas.put(typeBean.getType(), typeBean.getData());
        }
    }
    @Override
    public void onApiSuccess(String url, String data) {
        if ("/m/common/dict/getDictList".equals(url)) {
            super.onApiSuccess(url, data);
            DictTypeBeanListResult result = GsonUtil.toBean(data, DictTypeBeanListResult.class);
            if (result != null) {
                handleRequestSuccess(result.getDictTypeBeans());
                // This call does nothing once the adapter exists, which onLayoutAfter has already
                // ensured.
                initViewPager();
                // Every fragment receives the same initDatas map, which holds all types loaded so
                // far.
                for (Fragment f : fragments) {
                    ((HeaderScrollFragment) f).bindData(initDatas);
                }
            }
        }
    }

}
