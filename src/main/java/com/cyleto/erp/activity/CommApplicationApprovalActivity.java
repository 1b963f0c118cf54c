/*
 * Shows a two-tab approval screen: pending approvals and approval history, each a list fragment in
 * a pager. onLayoutBefore fills titles and frags in matching order, and onLayoutAfter reads both
 * lists. onLayoutAfter styles the title bar, attaches the pager adapter and builds the tab strip
 * bound to the pager. The search icon opens a right-side drawer used to filter by applicant, and a
 * reset action clears the applicant choice.
 */
package com.cyleto.erp.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StatusBarUtil;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.CommApplicationApprovalHistoryListFragment;
import com.cyleto.erp.fragment.CommApplicationApprovalListFragment;
import com.cyleto.erp.view.HouseDetailPagerIndicator;
import com.cyleto.erp.view.ScaleTransitionPagerTitleView;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CommApplicationApprovalActivity
        extends
        SubBaseActivity{


    /**
     * Titles and fragments pair by index: titles.get(i) labels frags.get(i) in both the pager
     * adapter and the tab strip.
     */
    private ArrayList<String>  titles;
    private ArrayList<Fragment> frags;
    @BindView(R.id.ivSearch) ImageView                            ivSearch;
    @BindView(R.id.tvApplicant) TextView                            tvApplicant;
    @BindView(R.id.drawer) DrawerLayout                           drawer;
    @BindView(R.id.right) LinearLayout                            right;
    @BindView(R.id.magicIndicator) MagicIndicator magicIndicator;
    @BindView(R.id.viewPager) XViewPager                            viewPager;
    @BindView(R.id.titleView) TitleView                            titleView;

    /**
     * Both lists are created here rather than at declaration, so onLayoutAfter depends on this
     * method having run first.
     */
    @Override protected void onLayoutBefore() {
        super.onLayoutBefore();

        titles = new ArrayList<>();
        frags = new ArrayList<>();
        titles.add("待我审批");
        titles.add("审批历史");

        frags.add(BaseFragment.newInstance(CommApplicationApprovalListFragment.class));
        frags.add(BaseFragment.newInstance(CommApplicationApprovalHistoryListFragment.class));
    }

    /**
     * On Lollipop and later the status bar colour is fully transparent (alpha 0) with dark mode
     * on; on older versions nothing is changed.
     */
    @Override public void setStatusBar(int viewId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtil.setColor(this, Color.argb(0, 0, 0, 0),0);
            StatusBarUtil.setDarkMode(_activity,true);
        }
    }

    @Override protected int onLayoutId() {
        return R.layout.activity_comm_application_approval;
    }


    @Override protected void onLayoutAfter() {
        super.onLayoutAfter();

        // Back arrow finishes the activity; the title bar background is set from a drawable that
        // also covers the status bar area.
        titleView.setTitle("通用申请",-1).setIvLeft(R.drawable.img_title_back_white, new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        }).setBgWithStatusBarRes(R.drawable.drawable_approval_title_bg);

        // With two fragments the limit is 2 - 1 = 1, so the neighbouring page stays alive and
        // switching tabs does not rebuild the other list.
        viewPager.setOffscreenPageLimit(frags.size()-1);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
        // The adapter gets the same titles and frags lists that the tab strip reads, so their
        // order must stay in step.
        viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(getSupportFragmentManager(), titles, frags));
        // Runs after the adapter is set so that ViewPagerHelper.bind attaches to a pager that
        // already has its pages.
        initMagicIndicator();

    }

    @Override
    @OnClick({
                     // The listener is bound by raw resource ids. The switch below handles only
                     // ivSearch and tvRest, so clicks on any other bound view do nothing.
                     2131297565, 2131299480, 2131300229, 2131299649
             })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivSearch:
                //申请人筛选
                drawer.openDrawer(Gravity.RIGHT);
                break;
            case R.id.tvRest:
                // Clearing the tag along with the text removes the stored applicant selection as
                // well as its label.
                tvApplicant.setText("");
                tvApplicant.setTag(null);
                break;
        }
    }

    /**
     * Builds the tab strip. Each title view switches the pager to its index when tapped, the
     * indicator is a HouseDetailPagerIndicator, and ViewPagerHelper keeps the strip in sync when
     * the user swipes.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override public int getCount() {
                return titles.size();
            }

            @Override public IPagerTitleView getTitleView(Context context,int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(Color.WHITE);
                // Normal and selected colours are both white, so the selected tab is marked only
                // by the scale effect and the indicator.
                simplePagerTitleView.setSelectedColor(Color.WHITE);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override public IPagerIndicator getIndicator(Context context) {
                return new HouseDetailPagerIndicator(context);
            }
        });
        // Adjust mode spreads the titles evenly across the strip's width instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
