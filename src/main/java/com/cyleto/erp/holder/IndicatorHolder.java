/*
 * Shows a row of tab titles above a ViewPager with a sliding blue underline. setTitles fills
 * llHeader with equal-width TextViews, optionally separated by thin vertical dividers. After the
 * first title has been laid out, it adds a 2dp indicator of that title's width at the bottom of
 * root. Once setViewPager registers this holder as a page listener, onPageSelected records the
 * target page, onPageScrolled slides the indicator during a drag, and the idle state snaps it into
 * place and recolours the titles. The scroll callbacks use pager and indicator, so both must exist
 * before the first scroll.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;

public class IndicatorHolder extends BaseHolder implements ViewPager.OnPageChangeListener {
    @BindView(R.id.llHeader)
    LinearLayout llHeader;
    @BindView(R.id.root)
    FrameLayout root;

    private ViewPager pager;
    private View indicator;

    /**
     * Child index in llHeader of the selected title; it differs from the page index when dividers
     * sit between titles.
     */
    private int realIndex;//真实下标

    private int currentIndex;//当前下标
    private int nextIndex;//移动下标

    /**
     * Pixel width of one title cell, measured from the first title. It is the step for every
     * indicator translation.
     */
    private int width;//宽度
    private int colorBlue;
    private int colorBlack;
    private boolean isAddGap;

    public IndicatorHolder(Context context) {
        super(context);
    }

    public IndicatorHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        colorBlue = Color.parseColor("#3093FE");
        colorBlack = Color.parseColor("#444444");
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_indicator;
    }

    public void setViewPager(ViewPager pager) {
        // A pager without an adapter is refused up front, since title clicks and the idle callback
        // call into the pager.
        if (pager == null || pager.getAdapter() == null)
            throw new NullPointerException("pager==null or pager.getAdapter()==null");
        this.pager = pager;
        pager.addOnPageChangeListener(this);
    }

    public void setTitles(boolean isTvClick, boolean isAddGap, CharSequence... titles) {
        // Width 0 with weight 1 splits the header width equally among the titles, so one measured
        // width fits every title.
        LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT,
                1);
        LinearLayout.LayoutParams viewParams = null;
        int dp10 = 0;
        int viewBg = 0;
        this.isAddGap = isAddGap;
        if (isAddGap) {
            dp10 = TDevice.dpToPixel(10);
            // Each divider is 1px wide and spans the header height minus 10dp at top and bottom.
            viewParams = new LinearLayout.LayoutParams(
                    1,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            viewParams.setMargins(0, dp10, 0, dp10);
            viewBg = Color.parseColor("#DCDCDC");
        }
        for (int i = 0; i < titles.length; i++) {
            CharSequence title = titles[i];
            TextView tv = new TextView(_activity);
            tv.setGravity(Gravity.CENTER);
            tv.setText(title);
            tv.setTextSize(13);
            tv.setLayoutParams(tvParams);
            if (i == 0) {
                tv.setTextColor(colorBlue);
            } else {
                tv.setTextColor(colorBlack);
            }
            llHeader.addView(tv);
            if (isTvClick) {
                // The tag holds the page index i, not the child index, so dividers do not shift
                // which page a click opens.
                tv.setTag(i);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pager.setCurrentItem((int) v.getTag());
                    }
                });
            }
            // gap between titles, none after the last one
            if (isAddGap && i != titles.length - 1) {
                View view = new View(_activity);
                view.setBackgroundColor(viewBg);
                view.setLayoutParams(viewParams);
                llHeader.addView(view);
            }
        }
        // Only the first TextView is observed (note the break), because all titles share one
        // width.
        for (int j = 0; j < llHeader.getChildCount(); j++) {
            final View view = llHeader.getChildAt(j);
            if (view instanceof TextView) {
                view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        width = view.getWidth();
                        // The first layout passes can report 0. The listener is removed only once
                        // a real width arrives, so exactly one indicator is added.
                        if (width > 0) {
                            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            indicator = new View(_activity);
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, TDevice.dpToPixel(2));
                            params.gravity = Gravity.BOTTOM;
                            indicator.setLayoutParams(params);
                            indicator.setBackgroundColor(colorBlue);
                            root.addView(indicator);
                        }
                    }
                });
                break;
            }
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // An offset of 0 means the pager is resting on a page, so the indicator stays put. Example
        // with width 200: moving from page 1 to page 2 at offset 0.5 gives 1*200+100=300. Moving
        // from page 2 back to page 1, position is 1 and the offset falls from 1 toward 0, so
        // offset 0.8 gives (2-1)*200+160=360.
        if (positionOffset != 0) {
            if (nextIndex > currentIndex) {
                indicator.setTranslationX(currentIndex * width + width * positionOffset);
            } else if (nextIndex < currentIndex) {
                indicator.setTranslationX((currentIndex - 1) * width + width * positionOffset);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            currentIndex = pager.getCurrentItem();
            if (isAddGap) {
                // Dividers occupy the odd child positions when gaps are added, so page 2 is child
                // 4.
                realIndex = pager.getCurrentItem() * 2;
            } else {
                realIndex = pager.getCurrentItem();
            }
            // Snaps the indicator exactly under the resting page, clearing any drift left by the
            // last scroll offset.
            indicator.setTranslationX(currentIndex * width);
            for (int j = 0; j < llHeader.getChildCount(); j++) {
                View v = llHeader.getChildAt(j);
                if (v instanceof TextView) {
                    TextView tv = (TextView) v;
                    if (realIndex == j) {
                        tv.setTextColor(colorBlue);
                    } else {
                        tv.setTextColor(colorBlack);
                    }
                }
            }
        }


    }

    @Override
    public void onPageSelected(int position) {
        // Only used by onPageScrolled to tell the drag direction against currentIndex, which is
        // updated when scrolling goes idle.
        nextIndex = position;
    }
}
