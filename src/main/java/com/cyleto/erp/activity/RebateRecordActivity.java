/*
 * Shows rebate records as tabs, one for each of up to two permissions the user holds, inside a
 * scrolling header container with a right-side filter drawer. onLayoutBefore builds three parallel
 * lists (titles, fragments and search holders) and seeds a shared dictionary map with a locally
 * built status entry. onLayoutAfter wires the views, puts each holder's view into the drawer,
 * builds the pager and requests two dictionary types. When the dictionary reply arrives, its
 * entries are cached, merged into the shared map and handed to every fragment. Page position
 * selects both the fragment and the visible holder, so the three lists must stay index-aligned.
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
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.base.DictTypeBeanListResult;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.fragment.OhRebateRecordFragment;
import com.cyleto.erp.fragment.ShRebateRecordFragment;
import com.cyleto.erp.holder.BaseHolder;
import com.cyleto.erp.holder.OhRebateRecordListSearchHolder;
import com.cyleto.erp.holder.ShRebateRecordListSearchHolder;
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

public class RebateRecordActivity extends SubBaseActivity {

    @BindView(R.id.viewStatus1)
    View viewStatus1;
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
     * Filled together in onLayoutBefore in the same order, so index i in fragments, titles and
     * holders always describes the same tab; onPageSelected and renderUIWithPage rely on that.
     */
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;
    private ArrayList<BaseHolder> holders;
    private OhRebateRecordListSearchHolder ohHolder;
    private ShRebateRecordListSearchHolder shHolder;

    /**
     * Dictionary data keyed by type name; it starts with the local status entry and gains server
     * entries in handleRequestSuccess, where a server type with an existing key replaces the
     * earlier entry.
     */
    private ArrayMap<String, DictTypeBean> initDatas=new ArrayMap<>();
    private BusinessDao dao;
    private OhRebateRecordFragment ohFrag;
    private ShRebateRecordFragment shFrag;
    /**
     * Last page handled by onPageSelected; it starts at 0, matching the pager's first item, so a
     * selection of page 0 at start does no work.
     */
    private int prePosition;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Stays false when Back only closes the open right drawer; otherwise the result of the
        // normal handling is returned.
        boolean b = false;
        if ((keyCode == KeyEvent.KEYCODE_BACK) && drawer.isDrawerOpen(Gravity.RIGHT)) {
            // 执行关闭侧边栏的代码
            drawer.closeDrawer(Gravity.RIGHT);
        } else {
            // 执行退出操作
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }

    @Override
    public void setStatusBar(int navColor) {
        // From API 23 the status bar colour is set with alpha 0 and light mode is turned on;
        // initStatusBar sizes placeholder views on the same API check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(this, Color.argb(0, 0, 0, 0),0);
            StatusBarUtil.setLightMode(_activity, true);
        } else {
            StatusBarUtil.setLightMode(_activity);
        }
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // Each list is created only once; the blocks below append to them on every run of this
        // method.
        if (fragments==null){
            fragments=new ArrayList<>();
        }
        if (titles==null){
            titles=new ArrayList<>();
        }
        if (holders==null){
            holders=new ArrayList<>();
        }
        // A tab is added only when its permission is held, first the new-house tab and then the
        // second-hand tab; with only one permission the lists hold one entry, and the other
        // fragment and holder fields stay null.
        if (UserPermissionUtils.getInstance().checkPermission("work:saleCommission:sale")){
            titles.add("新房");
            ohFrag = BaseFragment.newInstance(OhRebateRecordFragment.class);
            fragments.add(ohFrag);
            //搜索条件
            ohHolder = new OhRebateRecordListSearchHolder(_activity);
            // Binding ties the filter holder to its fragment, so filters set in the drawer apply
            // to that tab's list.
            ohHolder.bind(ohFrag);
            holders.add(ohHolder);
        }

        if (UserPermissionUtils.getInstance().checkPermission("work:saleCommission:sh")){
            titles.add("二手房");
            shFrag = BaseFragment.newInstance(ShRebateRecordFragment.class);
            fragments.add(shFrag);
            //搜索条件
            shHolder = new ShRebateRecordListSearchHolder(_activity);
            shHolder.bind(shFrag);
            holders.add(shHolder);
        }

        // Built locally, not fetched: two labels with values "1" and "2", stored under the
        // rebate-status key before any server dictionary arrives.
        DictTypeBean typeBean = new DictTypeBean();
        typeBean.setData(new ArrayList<Label>());
        typeBean.getData().add(new Label().setLabel("未收齐").setValue("1"));
        typeBean.getData().add(new Label().setLabel("已收齐").setValue("2"));
        initDatas.put("回佣状态",typeBean);

        dao = new BusinessDao(_activity);
        // Registering the activity routes the dao's replies to onApiSuccess and onApiFailure
        // below.
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_rebate_record;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        initStatusBar();
        titleView.setTitle("回佣记录",true,false)
                .setRightTxt(getResources().getColor(R.color.theme_color),"筛选")
                .setRightTxtClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        drawer.openDrawer(Gravity.RIGHT);
                    }
                })
                .setBgColor(Color.WHITE);
        // Null checks cover tabs skipped for missing permission; each existing fragment gets the
        // header pager and the drawer.
        if (ohFrag != null) {
            ohFrag.binView(hvp2,drawer);
        }
        if (shFrag != null) {
            shFrag.binView(hvp2,drawer);
        }
        //搜索条件
        for (BaseHolder holder : holders) {
            flFilterRightContent.addView(holder.getRoot());
        }
        initViewPager();

        // The reply is handled in onApiSuccess or onApiFailure, which merge the result and pass it
        // to the fragments.
        dao.getDictList(new String[]{"om_saleTicketApply_type","om_shDealReport_type"});
    }

    private void initViewPager() {
        // The adapter check makes repeat calls harmless: this runs from onLayoutAfter and again
        // after each successful dictionary reply, but builds the pager only once.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(fm, titles, fragments));
            viewPager.setScrollable(true);
            // Keeps every page alive off screen: with two tabs the limit is 1.
            viewPager.setOffscreenPageLimit(titles.size() - 1);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Example: moving from page 0 to 1 makes fragment 1 the header's scroll
                    // container, stores 1 in prePosition, shows holder 1 and hides holder 0.
                    if (prePosition != position) {
                        hvp2.setCurrentScrollableContainer((HeaderScrollFragment) fragments.get(position));
                        prePosition = position;
                        //每个Fragment对应的holder监听当前选中页面
                        renderUIWithPage(viewPager.getCurrentItem());
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // Sets the starting page's fragment as the scroll container; the cast requires every
            // fragment in the list to be a HeaderScrollFragment.
            hvp2.setCurrentScrollableContainer((HeaderScrollFragment) fragments.get(viewPager.getCurrentItem()));
            //初始化tab样式
            initMagicIndicator1();
            renderUIWithPage(viewPager.getCurrentItem());
        }
    }

    /**
     * Shows the holder whose index equals currentItem and sets the rest to GONE; with two holders
     * and currentItem 1, holder 0 is GONE and holder 1 VISIBLE.
     */
    private void renderUIWithPage(int currentItem) {
        for (int i = 0; i < holders.size(); i++) {
            UIUtils.setVisibility(i==currentItem?View.VISIBLE:View.GONE,
                    holders.get(i).getRoot());
        }

    }

    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // The casts must match each view's parent layout type; both views are set to the
            // status bar height so content clears the transparent bar set in setStatusBar.
            RelativeLayout.LayoutParams param1 = (RelativeLayout.LayoutParams) viewStatus1.getLayoutParams();

            LinearLayout.LayoutParams param2 = (LinearLayout.LayoutParams) viewStatus2.getLayoutParams();
            param1.height = TDevice.getStatusBarHeight(_activity);
            param2.height = TDevice.getStatusBarHeight(_activity);

            viewStatus1.requestLayout();
            viewStatus2.requestLayout();
        }
    }

    public void initMagicIndicator1() {
        CommonNavigator commonNavigator = new CommonNavigator(_activity);
        // Adjust mode, set below, spreads the titles across the full width; the pivot 0.65 affects
        // where a selected title is scrolled to.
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
                simplePagerTitleView.setTextSize(16);
                // Tapping a title moves the pager to that index, and the pager listener then
                // updates the header container and holder.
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
                // MODE_EXACTLY draws a fixed 30dp line whatever the title width, 2dp high with 3dp
                // rounded ends, 12dp above the bottom.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(TDevice.dpToPixel(2));
                indicator.setLineWidth(TDevice.dpToPixel(30));
                indicator.setRoundRadius(TDevice.dpToPixel(3));
                indicator.setYOffset(TDevice.dpToPixel(12));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0F));
                indicator.setColors(getResources().getColor(R.color.theme_color));
                return indicator;
            }
        });
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator in step with pager scrolling and page selection.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void onApiFailure(final String url, String errorCode, String tip, Exception e) {
        // Only dictionary failures are handled here; other failed requests are ignored by this
        // method.
        if ("/m/common/dict/getDictList".equals(url)) {
            super.onApiFailure(url, errorCode, tip, e);
            String message = e.getMessage();
            // The exception message is parsed as a dictionary result; when it parses, its entries
            // are cached and merged, and a confirm dialog offers to request the types it lists
            // again.
            final DictTypeBeanListResult result = GsonUtil.toBean(message, DictTypeBeanListResult.class);
            if (result != null) {
                handleRequestSuccess(result.getDictTypeBeans());
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The type list is copied into an array because getDictList takes a String
                        // array.
                        String[] distStrs = new String[result.getTypeList().size()];
                        result.getTypeList().toArray(distStrs);
                        dao.getDictList(distStrs);
                    }
                });
            }
        }
    }

    private void handleRequestSuccess(ArrayList<DictTypeBean> dictTypeBeans) {
        for (DictTypeBean typeBean : dictTypeBeans) {
            // Each entry is saved as JSON with a deadline under its type key, then put in
            // initDatas, replacing any entry with the same type.
            SpUtil.setPropertyWithDeadline(SpHelper.getDictType(), typeBean.getType(), GsonUtil.toGsonString(typeBean));
            initDatas.put(typeBean.getType(), typeBean);
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        // After merging, initViewPager builds the pager only if it is not built yet, and every
        // fragment then receives the same shared map.
        if ("/m/common/dict/getDictList".equals(url)) {
            super.onApiSuccess(url, data);
            DictTypeBeanListResult result = GsonUtil.toBean(data, DictTypeBeanListResult.class);
            if (result != null) {
                handleRequestSuccess(result.getDictTypeBeans());
                //将数据传递给各个Fragment
                initViewPager();
                for (Fragment fragment : fragments) {
                    ((HeaderScrollFragment)fragment).bindData(initDatas);
                }
            }
        }
    }

}
