/*
 * Shows distribution lists in up to three tabs under a sticky header pager, each tab present only
 * when the user holds its permission. Setup runs in two phases: onLayoutBefore asks BusinessDao
 * for office ids, and the reply in OnMessageResponse picks the tabs; initview then builds the
 * fragments and waits for the pager's first layout before attaching the adapter and the tab strip.
 * The three fragment fields and prePosition are shared state: tabs are matched by title text,
 * fragments are cached as their tabs are shown, and the title bar, header scroll and button
 * handlers all act on the fragment at prePosition. A right-hand drawer holds one filter panel per
 * tab in a single container; the panel is swapped on tab change, and the set...FragmentSearch
 * methods apply its filter.
 */
package com.cyleto.erp.activity.distribution;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StatusBarUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.json.JSONException;
import org.json.JSONObject;

public class DistributionManagementListActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    @BindView(R.id.viewStatus1)
    View viewStatus1;
    @BindView(R.id.ivBatchShare)
    ImageView ivBatchShare;
    @BindView(R.id.ivAddSignData)
    ImageView ivAddSignData;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.viewStatus2)
    View viewStatus2;
    /**
     * Created in onLayoutBefore; its one request is answered in OnMessageResponse.
     */
    private BusinessDao businessDao;
    @BindView(R.id.flFilterRightContent)
    FrameLayout flFilterRightContent;
    /**
     * Filter panels for the right drawer, one per tab, all drawn into flFilterRightContent and
     * created in onLayoutAfter.
     */
    private MyDistributionSearchLayout myDistributionSearchLayout;
    private BrandDistributionSearchLayout brandDistributionSearchLayout;
    private DataDistributionSearchLayout dataDistributionSearchLayout;
    /**
     * Tab title to fragment class, filled in OnMessageResponse according to permissions.
     */
    private LinkedHashMap<String, Class<? extends BaseFragment>> map = new LinkedHashMap<>();
    /**
     * Fragments in the same order as titles; the pager adapter and the header scroll container
     * both index into it.
     */
    private ArrayList<Fragment> frags = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    @BindView(R.id.hvp2)
    HeaderViewPager2 hvp2;
    @BindView(R.id.llActionContent)
    LinearLayout llActionContent;
    /**
     * Pager height minus header height, measured on the first layout.
     */
    int height;
    /**
     * Typed handles to the tab fragments, null until their tab is first shown or selected.
     */
    private MyDistributionFragment distributionFragment;
    private BrandDistributionFragmrnt brandDistributionFragmrnt;
    private DataDistributionFragment dataDistributionFragment;
    /**
     * Office ids string taken from the BusinessDao reply.
     */
    private String officeIds;

    /**
     * 设置右边搜索
     *
     * @param requestDistributionBean
     */
    public void setRightSearch(RequestDistributionBean requestDistributionBean) {
        // Pushes the bean into the "我的分销" drawer panel; that panel exists only after
        // onLayoutAfter, so an earlier call does nothing.
        if (myDistributionSearchLayout != null) {
            myDistributionSearchLayout.setRequestDistributionBean(requestDistributionBean);
        }

    }

    /**
     * @param requestDistributionBean 设置搜索
     */
    public void setDistributionFragmentSearch(RequestDistributionBean requestDistributionBean) {
        // Applies the filter chosen in the drawer to the "我的分销" tab, reloads it and closes the
        // drawer. The fragment is cached only once its tab is first or has been selected, so
        // before then only the drawer is closed.
        if (distributionFragment != null) {
            distributionFragment.setRequestDistributionBean(requestDistributionBean);
            distributionFragment.onRefresh(0);
        }
        // 5 is the value of Gravity.RIGHT, so this closes the same right drawer that onKeyDown and
        // the title bar's filter text use.
        drawer.closeDrawer(5);
    }

    /**
     * 设置右边搜索
     *
     * @param requestDistributionBean
     */
    public void setBrandRightSearch(RequestDistributionBean requestDistributionBean) {
        // Same as setRightSearch, for the "部门分销" panel.
        if (brandDistributionSearchLayout != null) {
            brandDistributionSearchLayout.setRequestDistributionBean(requestDistributionBean);
        }

    }

    /**
     * @param requestDistributionBean 设置搜索
     */
    public void setBrandDistributionFragmentSearch(RequestDistributionBean requestDistributionBean) {
        // Precondition: the "部门分销" fragment must already be cached, which happens when its tab is
        // first shown or selected. The bean is stored before onRefresh(0) so the reload uses the
        // new filter.
        brandDistributionFragmrnt.setRequestDistributionBean(requestDistributionBean);
        brandDistributionFragmrnt.onRefresh(0);
        drawer.closeDrawer(5);
    }

    /**
     * 设置右边搜索
     *
     * @param requestDistributionBean
     */
    public void setDataRightSearch(RequestDistributionBean requestDistributionBean) {
        // Same as setRightSearch, for the "分销数据" panel.
        if (dataDistributionSearchLayout != null) {
            dataDistributionSearchLayout.setRequestDistributionBean(requestDistributionBean);
        }

    }

    /**
     * @param requestDistributionBean 设置搜索
     */
    public void setDataDistributionFragmentSearch(RequestDistributionBean requestDistributionBean) {
        // Precondition: dataDistributionFragment must be cached by showing or selecting the "分销数据"
        // tab. The bean is stored before onRefresh(0) so the reload sees it.
        dataDistributionFragment.setRequestDistributionBean(requestDistributionBean);
        dataDistributionFragment.onRefresh(0);
        drawer.closeDrawer(5);
    }

    @Override
    public void setStatusBar(int color) {
        // On Android M and later the status bar is made fully transparent (alpha 0) with light
        // mode set; initStatusBar pads the layout with two status-bar-height views on the same API
        // level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(this, Color.argb(0, 0, 0, 0), 0);
            StatusBarUtil.setLightMode(_activity, true);
        } else {
            StatusBarUtil.setLightMode(_activity);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with the filter drawer open only closes the drawer. Super is skipped, so the press
        // does not go on to the default back handling and the activity stays.
        if (keyCode == KeyEvent.KEYCODE_BACK && drawer.isDrawerOpen(Gravity.RIGHT)) {
            drawer.closeDrawer(Gravity.RIGHT);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // The activity registers as the response listener before making the request, so the reply
        // reaches OnMessageResponse, which builds the tabs; until then map, titles and frags are
        // empty.
        businessDao = new BusinessDao(this);
        businessDao.addResponseListener(this);
        businessDao.myApplyProcessGetOfficeIds();
        if (frags == null) {
            frags = new ArrayList<>();
        }
        if (titles == null) {
            titles = new ArrayList<>();
        }

    }

    private void initview() {

        // Keeps every tab's fragment alive: with 3 tabs the limit is 2, so no page is destroyed
        // when switching. With 1 tab the value is 0, which ViewPager raises to its minimum of 1.
        viewPager.setOffscreenPageLimit(map.size() - 1);
        viewPager.setScrollable(false);
        // titles is rebuilt here while frags is appended to; both follow map's insertion order, so
        // index i in titles names the fragment at index i in frags.
        titles = new ArrayList<>();
        for (Map.Entry<String, Class<? extends BaseFragment>> entry : map.entrySet()) {
            titles.add(entry.getKey());
            frags.add(BaseFragment.newInstance(entry.getValue()));
        }
        // The adapter waits for the first global layout so the pager and header have real sizes,
        // and the listener removes itself first so the body runs once. Example: a pager 1600 px
        // tall under a 400 px header gives height 1200.
        ViewTreeObserver vto = viewPager.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                viewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                height = viewPager.getHeight() - hvp2.getHeaderHeight();
                viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(getSupportFragmentManager(),
                        titles, frags));
                CommonNavigator();

            }
        });

    }

    private void CommonNavigator() {
        // The cast requires every tab fragment to be a HeaderScrollFragment. The first tab becomes
        // the header pager's scroll container because the pager opens on index 0.
        hvp2.setCurrentScrollableContainer((HeaderScrollFragment) frags.get(0));
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                // Each title is a BoldColorFlipPagerTitleView at 17sp, gray 0xff899097 when idle
                // and the theme color when selected; a tap moves the pager and the bound indicator
                // follows.
                SimplePagerTitleView simplePagerTitleView = new BoldColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.setNormalColor(0xff899097);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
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
                // MODE_EXACTLY draws a fixed 30 dp line, 2 dp high with a 3 dp corner radius and a
                // 12 dp offset from the bottom, rather than a line sized to the title.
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
        // Adjust mode spreads the titles evenly across the strip's width; bind then keeps the
        // indicator in step with pager swipes and selections.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // prePosition is still 0 here, so only the first tab's fragment is cached now; the others
        // are cached when their tabs are selected.
        if (titles.get(prePosition).equals("我的分销") && distributionFragment == null) {

            distributionFragment = (MyDistributionFragment) frags.get(prePosition);
        }
        if (titles.get(prePosition).equals("部门分销") && brandDistributionFragmrnt == null) {
            brandDistributionFragmrnt = (BrandDistributionFragmrnt) frags.get(prePosition);
        }
        if (titles.get(prePosition).equals("分销数据") && dataDistributionFragment == null) {
            dataDistributionFragment = (DataDistributionFragment) frags.get(prePosition);
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override

            public void onPageSelected(int position) {
                // Only a real change moves the header's scroll container and prePosition, which
                // the title bar, scroll and button handlers read.
                if (prePosition != position) {
                    hvp2.setCurrentScrollableContainer((HeaderScrollFragment) frags.get(position));
                    prePosition = position;
                }

                // Caches the tab's fragment and sets the two action buttons: "我的分销" shows add by
                // permission and hides batch share, "部门分销" shows batch share by permission and
                // hides add, and "分销数据" shows each by its own permission.
                if (titles.get(prePosition).equals("我的分销")) {
                    if (distributionFragment == null) {

                        distributionFragment = (MyDistributionFragment) frags.get(prePosition);
                    }
                    if (UserPermissionUtils.getInstance().checkPermission("work:distribution:add")) {
                        ivAddSignData.setVisibility(View.VISIBLE);
                    } else {
                        ivAddSignData.setVisibility(View.GONE);
                    }
                    ivBatchShare.setVisibility(View.GONE);
                }
                if (titles.get(prePosition).equals("部门分销")) {
                    if (brandDistributionFragmrnt == null) {
                        brandDistributionFragmrnt = (BrandDistributionFragmrnt) frags.get(prePosition);
                    }
                    if (UserPermissionUtils.getInstance().checkPermission("work:distribution:allocation")) {
                        ivBatchShare.setVisibility(View.VISIBLE);
                    } else {
                        ivBatchShare.setVisibility(View.GONE);
                    }
                    ivAddSignData.setVisibility(View.GONE);
                }
                if (titles.get(prePosition).equals("分销数据")) {
                    if (dataDistributionFragment == null) {
                        dataDistributionFragment = (DataDistributionFragment) frags.get(prePosition);
                    }
                    if (UserPermissionUtils.getInstance().checkPermission("work:distribution:add")) {
                        ivAddSignData.setVisibility(View.VISIBLE);
                    } else {
                        ivAddSignData.setVisibility(View.GONE);
                    }
                    if (UserPermissionUtils.getInstance().checkPermission("work:distribution:allocation")) {
                        ivBatchShare.setVisibility(View.VISIBLE);
                    } else {
                        ivBatchShare.setVisibility(View.GONE);
                    }
                }
                // The listener is replaced on each selection and reads prePosition at click time.
                // On "部门分销" it opens BrandDistributionGiveActivity with the fragment's bean as
                // extra "data"; on "分销数据" it calls setKuagongsi(true).
                ivBatchShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (titles.get(prePosition).equals("部门分销")) {

                            Intent intent = new Intent(DistributionManagementListActivity.this, BrandDistributionGiveActivity.class);
                            intent.putExtra("data", brandDistributionFragmrnt.getBean());
                            startActivity(intent);
                        }
                        if (titles.get(prePosition).equals("分销数据")) {
                            dataDistributionFragment.setKuagongsi(true);

                        }

                    }
                });


                // All three search layouts share flFilterRightContent, so setRootView puts the new
                // tab's panel into the drawer. Any popup still showing on another tab is dismissed
                // and that fragment's close() is called, so it does not stay over the new page.
                if (titles.get(position).equals("我的分销")) {

                    if (myDistributionSearchLayout != null) {


                        myDistributionSearchLayout.setRootView();


                    }
                    if (brandDistributionFragmrnt != null && brandDistributionFragmrnt.getPopWidow() != null && brandDistributionFragmrnt.getPopWidow().isShowing()) {
                        brandDistributionFragmrnt.getPopWidow().dismiss();
                        brandDistributionFragmrnt.close();
                    }
                    if (dataDistributionFragment != null && dataDistributionFragment.getPopWidow() != null && dataDistributionFragment.getPopWidow().isShowing()) {
                        dataDistributionFragment.getPopWidow().dismiss();
                        dataDistributionFragment.close();
                    }
                } else if (titles.get(position).equals("部门分销")) {

                    if (brandDistributionSearchLayout != null) {


                        brandDistributionSearchLayout.setRootView();


                    }
                    if (distributionFragment != null && distributionFragment.getPopWidow() != null && distributionFragment.getPopWidow().isShowing()) {
                        distributionFragment.getPopWidow().dismiss();
                        distributionFragment.close();
                    }
                    if (dataDistributionFragment != null && dataDistributionFragment.getPopWidow() != null && dataDistributionFragment.getPopWidow().isShowing()) {
                        dataDistributionFragment.getPopWidow().dismiss();
                        dataDistributionFragment.close();
                    }

                } else {

                    if (dataDistributionFragment != null) {
                        dataDistributionSearchLayout.setRootView();
                    }
                    if (distributionFragment != null && distributionFragment.getPopWidow() != null && distributionFragment.getPopWidow().isShowing()) {
                        distributionFragment.getPopWidow().dismiss();
                        distributionFragment.close();
                    }
                    if (brandDistributionFragmrnt != null && brandDistributionFragmrnt.getPopWidow() != null && brandDistributionFragmrnt.getPopWidow().isShowing()) {
                        brandDistributionFragmrnt.getPopWidow().dismiss();
                        brandDistributionFragmrnt.close();
                    }

                }
            }

            @Override

            public void onPageScrollStateChanged(int state) {
            }

            @Override

            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

        });
    }

    @Override
    protected int onLayoutId() {
        return R.layout.distribution_management_list_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        initStatusBar();
        // The "筛选" text opens the right drawer unless the current tab's popup is showing. The
        // emptiness test covers taps made before OnMessageResponse has built the tabs.
        titleView.setTitle("分销管理", true, false).setRightTxt(getResources().getColor(R.color.theme_color), "筛选").setRightTxtClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titles.isEmpty()) {
                    return;
                }
                if (!(titles.get(prePosition).equals("我的分销") && distributionFragment.getPopWidow() != null && distributionFragment.getPopWidow().isShowing()) &&
                        !(titles.get(prePosition).equals("部门分销") && brandDistributionFragmrnt.getPopWidow() != null && brandDistributionFragmrnt.getPopWidow().isShowing()) &&
                        !(titles.get(prePosition).equals("分销数据") && dataDistributionFragment.getPopWidow() != null && dataDistributionFragment.getPopWidow().isShowing())
                ) {
                    drawer.openDrawer(Gravity.RIGHT);
                }
            }
        }).setBgColor(Color.WHITE);
        // All three panels are bound to the one drawer container and given this activity for their
        // set...Search callbacks. Only the "我的分销" panel is put in now; the others are put in on
        // tab selection.
        myDistributionSearchLayout = new MyDistributionSearchLayout(flFilterRightContent, this);
        myDistributionSearchLayout.setRootView();
        myDistributionSearchLayout.setDistributionManagementListActivity(this);
        brandDistributionSearchLayout = new BrandDistributionSearchLayout(flFilterRightContent, this);
        brandDistributionSearchLayout.setDistributionManagementListActivity(this);
        dataDistributionSearchLayout = new DataDistributionSearchLayout(flFilterRightContent, this);
        dataDistributionSearchLayout.setDistributionManagementListActivity(this);
        // Batch share starts hidden; onPageSelected shows it by permission and attaches its click
        // listener.
        ivBatchShare.setVisibility(View.GONE);
        ivAddSignData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The add screen gets true only when the current page is the cached "分销数据"
                // fragment. Any other tab, or a click before that fragment is cached, gets false.
                if (dataDistributionFragment != null && dataDistributionFragment.equals(frags.get(viewPager.getCurrentItem()))) {
                    UIHelper.showAddDistributor(_activity, "", true);
                } else {
                    UIHelper.showAddDistributor(_activity, "", false);
                }
            }
        });
        hvp2.addOnScrollListener(new HeaderViewPager2.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY, float deltaY) {
                // When the header pager is stuck, the current tab's fragment hides its head; when
                // it is scrolled back to the top, the fragment shows it. Both checks run on every
                // scroll event and are independent of each other.
                if (hvp2.isStickied()) {
                    if (titles.get(prePosition).equals("我的分销")) {
                        distributionFragment.HideHead();
                    }
                    if (titles.get(prePosition).equals("部门分销")) {
                        brandDistributionFragmrnt.HideHead();
                    }
                    if (titles.get(prePosition).equals("分销数据")) {
                        dataDistributionFragment.HideHead();
                    }
                }
                if (hvp2.isHeadTop()) {
                    if (titles.get(prePosition).equals("我的分销")) {
                        distributionFragment.ShowHead();
                    }
                    if (titles.get(prePosition).equals("部门分销")) {
                        brandDistributionFragmrnt.ShowHead();
                    }
                    if (titles.get(prePosition).equals("分销数据")) {
                        dataDistributionFragment.ShowHead();
                    }
                }

            }
        });

    }

    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The casts require viewStatus1 to sit in a RelativeLayout and viewStatus2 in a
            // LinearLayout. Both get the status bar's height to fill the space under the
            // transparent bar set in setStatusBar.
            RelativeLayout.LayoutParams linearParams1 = (RelativeLayout.LayoutParams) viewStatus1.getLayoutParams();
            LinearLayout.LayoutParams linearParams2 = (LinearLayout.LayoutParams) viewStatus2.getLayoutParams();
            linearParams1.height = TDevice.getStatusBarHeight(_activity);
            linearParams2.height = TDevice.getStatusBarHeight(_activity);
            viewStatus1.requestLayout();//必须调用该方法，否则不生效
            viewStatus2.requestLayout();//必须调用该方法，否则不生效
        }
    }

    /**
     * Index of the selected tab, 0 until onPageSelected changes it; handlers use
     * titles.get(prePosition) to find which cached fragment to act on.
     */
    private int prePosition;

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        try {
            // If data or myApplyProcess is absent, optJSONObject returns null and the next call
            // throws. The catch below then ends the method with no tabs built and the activity
            // left open.
            officeIds = jo.optJSONObject("data").optJSONObject("myApplyProcess").optString("officeIds");
            // LinkedHashMap keeps insertion order, so tabs always appear as "我的分销", "部门分销",
            // "分销数据", each only with its permission. Example: holding only the office and data
            // permissions gives two tabs, "部门分销" at index 0.
            if (UserPermissionUtils.getInstance().checkPermission("work:distribution:myself")) {
                map.put("我的分销", MyDistributionFragment.class);
            }
            if (UserPermissionUtils.getInstance().checkPermission("work:distribution:office")) {
                map.put("部门分销", BrandDistributionFragmrnt.class);
            }
            if (UserPermissionUtils.getInstance().checkPermission("work:distribution:data")) {
                map.put("分销数据", DataDistributionFragment.class);
            }
            // With no permitted tab the activity closes; otherwise initview builds the pages.
            if (map.size() == 0) {
                finish();
            } else {
                initview();
            }
        } catch (Exception e) {

        }

    }
}
