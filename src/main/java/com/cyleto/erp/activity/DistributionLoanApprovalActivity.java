/*
 * Shows a two-tab distribution loan approval screen, with a current list and a history list,
 * switched by two title labels, swiping, or a sliding indicator image. onLayoutAfter sets up the
 * title bar, measures the indicator, creates both fragments, gives each its title label and
 * attaches the pager. render keeps the highlighted label and the indicator position in step with
 * the current page, and it is called from label clicks, from page changes and once at startup. The
 * search icon opens a search screen for whichever tab is showing.
 */
package com.cyleto.erp.activity;

import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StatusBarUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.bean.ViewDistributionLoanApprovalSearchBean;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.DistributionLoanApprovalHistoryListFragment;
import com.cyleto.erp.fragment.DistributionLoanApprovalListFragment;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.TitleView;

import java.util.ArrayList;

/**
 * 分销放款审批页
 */
@Deprecated
public class DistributionLoanApprovalActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvApprovalTitle)
    CustomTextView tvApprovalTitle;
    @BindView(R.id.tvApprovalHistoryTitle)
    CustomTextView tvApprovalHistoryTitle;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ivIndicator)
    ImageView ivIndicator;
    @BindView(R.id.line)
    View line;

    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    private DistributionLoanApprovalListFragment approvalFrag;
    private DistributionLoanApprovalHistoryListFragment historyFrag;
    /**
     * Indicator width in pixels, filled in after the first layout; it stays 0 until then, so a
     * switch to history before layout slides the indicator by 0.
     */
    private int ivIndicatorWidth;

    @Override
    protected int onLayoutId() {
        return R.layout.activity_distribution_loan_approval;
    }
    @Override
    public void setStatusBar(int color) {
        // Only Lollipop and above get the transparent bar with dark mode; older versions keep the
        // default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtil.setColor(DistributionLoanApprovalActivity.this, Color.argb(0, 0, 0, 0), 0);
            StatusBarUtil.setDarkMode(_activity, true);
        }
    }
    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("分销放款",Color.WHITE)
                .setIvLeft(R.drawable.img_title_back_white, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setIvRight(R.drawable.img_title_view_search, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean isHistory = false;
                        ViewDistributionLoanApprovalSearchBean searchBean = null;
                        String formTag = null;
                        // The search button passes the showing tab's search bean and that
                        // fragment's simple class name as the tag; isHistory is true only for page
                        // 1.
                        if (viewPager.getCurrentItem() == 0) {
                            searchBean = approvalFrag.getSearchBean();
                            formTag = approvalFrag.getClass().getSimpleName();
                        } else {
                            isHistory = true;
                            searchBean = historyFrag.getSearchBean();
                            formTag = historyFrag.getClass().getSimpleName();
                        }
                        UIHelper.showDistributionLoanApprovalSearch(_activity,searchBean,formTag,isHistory);
                    }
                })
                .setBgWithStatusBarRes(R.drawable.drawable_approval_title_bg);
        // The listener stays registered until the indicator has a nonzero width, then removes
        // itself, so the width is read once.
        ivIndicator.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (ivIndicator.getWidth() > 0) {
                    ivIndicatorWidth = ivIndicator.getWidth();
                    ivIndicator.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        approvalFrag = BaseFragment.newInstance(DistributionLoanApprovalListFragment.class);
        historyFrag = BaseFragment.newInstance(DistributionLoanApprovalHistoryListFragment.class);
        fragments.add(approvalFrag);
        fragments.add(historyFrag);
        approvalFrag.bindTv(tvApprovalTitle);
        historyFrag.bindTv(tvApprovalHistoryTitle);
        // Titles are just the fragments' class names; they give the adapter one title per page,
        // and the labels shown on screen are the separate text views.
        for (Fragment fragment:fragments) {
            titles.add(fragment.getClass().getSimpleName());
        }
        // With two titles the limit is 1, so both fragments stay alive when the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(titles.size() - 1);
        viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                render(position == 0 ? tvApprovalTitle : tvApprovalHistoryTitle);
            }
        });
        // Highlights the approval label at startup, because onPageSelected is not called for the
        // first page.
        render(tvApprovalTitle);
    }

    @Override
    @OnClick({R.id.tvApprovalHistoryTitle, R.id.tvApprovalTitle})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvApprovalHistoryTitle:
                render(tvApprovalHistoryTitle);
                // Changing the page also fires onPageSelected, which calls render again; the tag
                // check in render turns that second call into a no-op.
                if (viewPager.getCurrentItem() != 1) {
                    viewPager.setCurrentItem(1);
                }
                break;
            case R.id.tvApprovalTitle:
                render(tvApprovalTitle);
                if (viewPager.getCurrentItem() != 0) {
                    viewPager.setCurrentItem(0);
                }
                break;
            default:
                break;
        }
    }

    private void render(TextView tv) {
        // line's tag holds the label that is currently highlighted, so the sizes change and the
        // indicator animates only when the selection actually changes.
        if(!tv.equals(line.getTag())){
            line.setTag(tv);
            tv.setTextSize(18);

            if(tv.equals(tvApprovalTitle)){
                tvApprovalHistoryTitle.setTextSize(14);
                ivIndicator.animate().translationX(0).setDuration(400).start();

            }else{
                tvApprovalTitle.setTextSize(14);
                // The indicator moves by exactly its own width; for example, with a width of 120px
                // it slides 120px right, under the history label, over 400ms.
                ivIndicator.animate().translationX(ivIndicatorWidth).setDuration(400).start();
            }
        }
    }
}
