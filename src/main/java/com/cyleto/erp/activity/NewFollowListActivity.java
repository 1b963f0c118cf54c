/*
 * Shows a two-tab follow-up screen, with house follow-ups on page 0 and customer follow-ups on
 * page 1. A tab strip and a right-hand filter drawer are shared by both pages. Each page keeps its
 * own filter values (follow type, start time, end time) in a ViewSearchNewFollowListBean. On every
 * page change, the drawer's current values are saved into the bean of the page being left, and the
 * selected page's bean is shown. Titles and fragments are built in onLayoutBefore; onLayoutAfter
 * then wires the pager, the tab strip and the beans.
 */
package com.cyleto.erp.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StatusBarUtil;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.bean.ViewSearchNewFollowListBean;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.CustomerFollowListFragment;
import com.cyleto.erp.fragment.HouseFollowListFragment;
import com.cyleto.erp.view.HouseDetailPagerIndicator;
import com.cyleto.erp.view.ScaleTransitionPagerTitleView;
import com.cyleto.erp.view.TitleView;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

@Deprecated
public class NewFollowListActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.llHouseName)
    LinearLayout llHouseName;
    @BindView(R.id.llCustomerName)
    LinearLayout llCustomerName;
    @BindView(R.id.llFollowType)
    LinearLayout llFollowType;
    @BindView(R.id.tvRest)
    TextView tvRest;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.right)
    ScrollView right;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.etHouseName)
    EditText etHouseName;
    @BindView(R.id.tvFollowType)
    TextView tvFollowType;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.llTimeContent)
    LinearLayout llTimeContent;
    @BindView(R.id.etCustomerName)
    EditText etCustomerName;
    /**
     * Parallel to frags: index 0 is the house list and index 1 the customer list, matching the
     * position test in onPageSelected.
     */
    private ArrayList<String> titles;
    private ArrayList<Fragment> frags;
    /**
     * Holds the filter state of whichever page is not on screen. The visible page's state lives
     * only in the drawer views until the next page change.
     */
    private ViewSearchNewFollowListBean viewHouseBean;
    private ViewSearchNewFollowListBean viewCustomerBean;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        titles = new ArrayList<>();
        frags = new ArrayList<>();
        // This order must match frags below and the position 0 branch of the page listener.
        titles.add("房源跟进");
        titles.add("客源跟进");


        frags.add(BaseFragment.newInstance(HouseFollowListFragment.class));
        frags.add(BaseFragment.newInstance(CustomerFollowListFragment.class));

    }

    @Override

    public void setStatusBar(int statusBarColor) {
        // From API 21, the bar is made fully transparent and switched to dark mode. Below that,
        // nothing is changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtil.setColor(this, Color.argb(0, 0, 0, 0), 0);
            StatusBarUtil.setDarkMode(_activity, true);
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_new_follow_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();


        // The back arrow simply finishes the activity.
        titleView.setTitle("跟进", Color.WHITE)
                .setIvLeft(R.drawable.img_title_back_white, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        finish();
                    }
                }).setBgWithStatusBarRes(R.drawable.drawable_approval_title_bg);
        // With two fragments the limit is 1, so the page not on screen stays created while the
        // user switches tabs.
        viewPager.setOffscreenPageLimit(frags.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Save the filter of the page being left and restore the one of the selected page
                String followTypeLabel = tvFollowType.getText().toString().trim();
                // The tag holds the follow type code, while the text holds its label. The cast
                // requires that whatever sets the tag stores a String.
                String followType = (String) tvFollowType.getTag();
                String startTime = tvStartTime.getText().toString().trim();
                String endTime = tvEndTime.getText().toString().trim();
                // Only two pages exist, so arriving at 0 means leaving page 1: the drawer values
                // go into the customer bean and the house bean is restored. For example, a start
                // time picked on the customer tab is kept in viewCustomerBean and reappears when
                // the user returns to tab 1.
                if (position == 0) {
                    llHouseName.setVisibility(View.VISIBLE);
                    llCustomerName.setVisibility(View.GONE);
                    viewCustomerBean.setEndTime(endTime);
                    viewCustomerBean.setStartTime(startTime);
                    viewCustomerBean.setFollowType(followType);
                    viewCustomerBean.setFollowTypeLabel(followTypeLabel);
                    tvFollowType.setText(viewHouseBean.getFollowTypeLabel());
                    tvFollowType.setTag(viewHouseBean.getFollowType());
                    tvStartTime.setText(viewHouseBean.getStartTime());
                    tvEndTime.setText(viewHouseBean.getEndTime());

                } else {
                    // Any position other than 0 is treated as the customer page, so a third tab
                    // would also read and write the same two beans here.
                    llCustomerName.setVisibility(View.VISIBLE);
                    llHouseName.setVisibility(View.GONE);


                    viewHouseBean.setEndTime(endTime);
                    viewHouseBean.setStartTime(startTime);
                    viewHouseBean.setFollowType(followType);
                    viewHouseBean.setFollowTypeLabel(followTypeLabel);

                    tvFollowType.setText(viewCustomerBean.getFollowTypeLabel());
                    tvFollowType.setTag(viewCustomerBean.getFollowType());
                    tvStartTime.setText(viewCustomerBean.getStartTime());
                    tvEndTime.setText(viewCustomerBean.getEndTime());


                }


            }
        });
        // The adapter gets the same titles and frags lists, which keeps tab text and pages aligned
        // by index.
        viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(getSupportFragmentManager(), titles, frags));
        initMagicIndicator();

        // These are created after the listener is attached. The listener reads them, so they must
        // exist before the first page change reaches it.
        viewHouseBean = ViewSearchNewFollowListBean.create();
        viewCustomerBean = ViewSearchNewFollowListBean.create();

    }


    /**
     * Builds the tab strip from titles. The adapter reads titles through getCount and
     * getTitleView, so titles must already be filled when the navigator is set.
     */
    private void initMagicIndicator() {

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(titles.get(index));
                // Normal and selected colours are both white, so colour alone does not distinguish
                // the selected tab.
                titleView.setTextSize(18);
                titleView.setNormalColor(Color.WHITE);
                titleView.setSelectedColor(Color.WHITE);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title moves the pager, whose page listener then swaps the
                        // filter values.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new HouseDetailPagerIndicator(context);
            }
        });
        // Adjust mode spreads the titles across the full strip width instead of letting the strip
        // scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the strip's selection and indicator in step with pager scrolling and page changes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    @OnClick({R.id.tvFollowType, R.id.tvEndTime, R.id.tvStartTime})
    public void onClick(View view) {

        // tvFollowType is registered above but falls to the default branch, so a tap on it does
        // nothing in this method.
        switch (view.getId()) {
            case R.id.tvStartTime:
            case R.id.tvEndTime:
                // Both time fields share one picker call, which receives the tapped TextView.
                Utils.showDatePicker(_activity, (TextView) view);
                break;
            default:
                break;
        }
    }
}
