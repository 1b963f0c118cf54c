/*
 * Shows invoice requests in two tabs, pending approvals and approval history, each a fragment in a
 * ViewPager. Tapping a title and swiping a page both call render, which enlarges the chosen title,
 * shrinks the other and slides an indicator image under it. The line view's tag remembers the
 * selected title so repeat calls do nothing. The search icon opens a search screen with the
 * current fragment's search bean, its class name as a tag, and whether it is the history tab.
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
import com.cyleto.erp.bean.ViewMakeOutInvoiceApprovalSearchBean;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.MakeOutInvoiceApprovalHistoryListFragment;
import com.cyleto.erp.fragment.MakeOutInvoiceApprovalListFragment;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.TitleView;

import java.util.ArrayList;

@Deprecated
public class MakeOutInvoiceApprovalActivity extends SubBaseActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvApprovalTitle)
    CustomTextView tvApprovalTitle;
    @BindView(R.id.tvApprovalHistoryTitle)
    CustomTextView tvApprovalHistoryTitle;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.ivIndicator)
    ImageView ivIndicator;
    @BindView(R.id.titleView)
    TitleView titleView;

    /**
     * Measured once by the global layout listener; it stays 0 until the indicator has been laid
     * out.
     */
    private int ivIndicatorWidth;
    private MakeOutInvoiceApprovalListFragment approvalFrag;
    private MakeOutInvoiceApprovalHistoryListFragment historyFrag;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();

    @Override
    protected int onLayoutId() {
        return R.layout.activity_make_out_invoice_approval;
    }

    @Override
    public void setStatusBar(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The color argument is not used; on API 21 and up the status bar is made fully
            // transparent with dark text, and below that nothing is changed.
            StatusBarUtil.setColor(this, Color.argb(0, 0, 0, 0), 0);
            StatusBarUtil.setDarkMode(_activity, true);//设置状态栏字体显示黑色
        }
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("开票申请", Color.WHITE)
                .setIvLeft(R.drawable.img_title_back_white, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setIvRight(R.drawable.img_title_view_search, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewMakeOutInvoiceApprovalSearchBean searchBean;
                        String formTag;
                        boolean isHistory = false;
                        // Page 0 is the approval fragment because it is added to the list first.
                        if (viewPager.getCurrentItem() == 0) {
                            searchBean = approvalFrag.getSearchBean();
                            formTag = approvalFrag.getClass().getSimpleName();
                        } else {
                            isHistory = true;
                            searchBean = historyFrag.getSearchBean();
                            formTag = historyFrag.getClass().getSimpleName();
                        }
                        UIHelper.showMakeOutInvoiceApprovalSearch(_activity, searchBean, formTag, isHistory);
                    }
                })
                .setBgWithStatusBarRes(R.drawable.drawable_approval_title_bg);

        final ViewTreeObserver vto = ivIndicator.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself after the first non-zero width, so it keeps running
                // only until the indicator has been measured.
                if (ivIndicator.getWidth() > 0) {
                    ivIndicatorWidth = ivIndicator.getWidth();
                    ivIndicator.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        approvalFrag = BaseFragment.newInstance(MakeOutInvoiceApprovalListFragment.class);
        historyFrag = BaseFragment.newInstance(MakeOutInvoiceApprovalHistoryListFragment.class);
        fragments.add(approvalFrag);
        fragments.add(historyFrag);

        approvalFrag.bindTv(tvApprovalTitle);
        historyFrag.bindTv(tvApprovalHistoryTitle);

        // One title per fragment, taken from its class's simple name, passed to the pager adapter
        // with the fragments in the same order.
        for (Fragment fragment : fragments) {
            titles.add(fragment.getClass().getSimpleName());
        }
        // With two fragments this limit is 1, so the page not on screen is kept rather than
        // rebuilt.
        viewPager.setOffscreenPageLimit(titles.size() - 1);
        viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the title highlight in step when the user swipes instead of tapping.
                render(position == 0 ? tvApprovalTitle : tvApprovalHistoryTitle);
            }
        });

        // The line's tag is still null here, so this first call always applies the approval tab's
        // style.
        render(tvApprovalTitle);
    }

    @OnClick({R.id.tvApprovalTitle, R.id.tvApprovalHistoryTitle})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvApprovalTitle:
                render(tvApprovalTitle);
                // setCurrentItem fires onPageSelected, which calls render again, and the tag check
                // makes that second call a no-op.
                if (viewPager.getCurrentItem() != 0) {
                    viewPager.setCurrentItem(0);
                }
                break;
            case R.id.tvApprovalHistoryTitle:
                render(tvApprovalHistoryTitle);
                if (viewPager.getCurrentItem() != 1) {
                    viewPager.setCurrentItem(1);
                }
                break;
        }
    }

    private void render(TextView tv) {
        // line's tag holds the selected title, so choosing the same tab again skips the resize and
        // animation.
        if (tv.equals(line.getTag())) return;//相同的tab不做后续操作
        line.setTag(tv);
        // The selected title is set to size 18 and the other to 14.
        tv.setTextSize(18);
        if (tv.equals(tvApprovalTitle)) {
            tvApprovalHistoryTitle.setTextSize(14);
            ivIndicator.animate().translationX(0).setDuration(400).start();
        } else {
            tvApprovalTitle.setTextSize(14);
            // Moves the indicator right by its own measured width, placing it under the history
            // title; moving to translation 0 returns it under the approval title.
            ivIndicator.animate().translationX(ivIndicatorWidth).setDuration(400).start();
        }
    }
}
