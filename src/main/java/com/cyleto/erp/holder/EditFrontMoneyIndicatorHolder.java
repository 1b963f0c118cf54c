/*
 * Draws a tab indicator for three text labels above a ViewPager: a bar under the labels slides
 * with page scrolls, and the label of the settled page turns blue. The bar is created only after a
 * layout pass gives the first label a width, and that width is used for every tab. setViewPager
 * registers this holder as the pager's listener. onPageSelected records the target page,
 * onPageScrolled moves the bar between the current and target slots, and onPageScrollStateChanged
 * snaps it into place and recolors the labels once scrolling stops.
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
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.LogUtils;
import com.cyleto.erp.Util.TDevice;

@Deprecated
public class EditFrontMoneyIndicatorHolder extends BaseHolder implements ViewPager.OnPageChangeListener {

    @BindView(R.id.tvAgentDetails)
    TextView tvAgentDetails;
    @BindView(R.id.tvOwnerDesire)
    TextView tvOwnerDesire;
    @BindView(R.id.tvLoan)
    TextView tvLoan;
    @BindView(R.id.root)
    FrameLayout root;

    private ViewPager pager;
    /**
     * Both colors are parsed in onLayoutBefore; onLayoutAfter relies on colorBlue already being
     * set when it highlights the first label.
     */
    private int colorBlue;
    private int colorBlack;
    private View indicator;
    private int width;
    /**
     * currentIndex is the page where the last scroll settled, and nextIndex is the page the pager
     * last reported as selected; comparing the two gives the scroll direction.
     */
    private int currentIndex, nextIndex;

    public EditFrontMoneyIndicatorHolder(Context context) {
        super(context);
    }

    public EditFrontMoneyIndicatorHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        colorBlue = Color.parseColor("#3093FE");
        colorBlack = Color.parseColor("#444444");
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_edit_front_money_indicator;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        tvAgentDetails.setTextColor(colorBlue);
        // The label has no width until it is laid out. The listener therefore waits for a pass
        // with a positive width, removes itself so the bar is added only once, and adds a bar of
        // that width and 2 dp height at the root's bottom.
        tvAgentDetails.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                width = tvAgentDetails.getWidth();
                if (width > 0) {
                    tvAgentDetails.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    indicator = new View(_activity);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, TDevice.dpToPixel(2));
                    params.gravity = Gravity.BOTTOM;
                    indicator.setLayoutParams(params);
                    indicator.setBackgroundColor(colorBlue);
                    root.addView(indicator);
                }
            }
        });
    }

    /**
     * Throws NullPointerException when the pager or its adapter is missing.
     */
    public void setViewPager(ViewPager pager) {
        if (pager == null || pager.getAdapter() == null) {
            throw new NullPointerException("pager==null or pager.getAdapter()==null");
        }
        this.pager = pager;
        this.pager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        LogUtils.d("position:" + position + ",positionOffset:" + positionOffset + ",positionOffsetPixels:" + positionOffsetPixels);
        // A zero offset means the page is exactly in place, so the bar is left for the idle state
        // to snap. With width 200, scrolling right from page 0 to 1 at offset 0.5 gives
        // 0*200+200*0.5 = 100. Scrolling left from page 2 to 1, position is 1 and the offset falls
        // from 1 to 0, so at 0.5 the bar sits at (2-1)*200+200*0.5 = 300.
        if (positionOffset != 0) {
            if (nextIndex > currentIndex) {
                //向右滑动
                indicator.setTranslationX(currentIndex * width + width * positionOffset);
            } else if (nextIndex < currentIndex) {
                //向左滑动
                indicator.setTranslationX((currentIndex - 1) * width + width * positionOffset);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        nextIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        LogUtils.d("state:" + state);
        // State 0 is ViewPager's idle state. The bar snaps to currentIndex*width and the settled
        // page's label turns blue; any index beyond 2 falls back to highlighting the first label.
        if (state == 0) {
            currentIndex = pager.getCurrentItem();
            indicator.setTranslationX(currentIndex * width);
            switch (currentIndex) {
                case 0:
                    tvAgentDetails.setTextColor(colorBlue);
                    tvOwnerDesire.setTextColor(colorBlack);
                    tvLoan.setTextColor(colorBlack);
                    break;
                case 1:
                    tvAgentDetails.setTextColor(colorBlack);
                    tvOwnerDesire.setTextColor(colorBlue);
                    tvLoan.setTextColor(colorBlack);
                    break;
                case 2:
                    tvAgentDetails.setTextColor(colorBlack);
                    tvOwnerDesire.setTextColor(colorBlack);
                    tvLoan.setTextColor(colorBlue);
                    break;
                default:
                    tvAgentDetails.setTextColor(colorBlue);
                    tvOwnerDesire.setTextColor(colorBlack);
                    tvLoan.setTextColor(colorBlack);
                    break;
            }
        }
    }
}
