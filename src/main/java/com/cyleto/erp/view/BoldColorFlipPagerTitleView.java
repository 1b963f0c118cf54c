package com.cyleto.erp.view;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 滑过一半时颜色翻转的标题，选中的标题加粗
 */
public class BoldColorFlipPagerTitleView extends SimplePagerTitleView {
    private static final float CHANGE_PERCENT = 0.5f;
    private int normalColor;
    private int selectedColor;

    public BoldColorFlipPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void setNormalColor(int normalColor) {
        super.setNormalColor(normalColor);
        this.normalColor = normalColor;
    }

    @Override
    public void setSelectedColor(int selectedColor) {
        super.setSelectedColor(selectedColor);
        this.selectedColor = selectedColor;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
        setTypeface(Typeface.DEFAULT);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        boolean leaving = leavePercent >= CHANGE_PERCENT;
        setTextColor(leaving ? normalColor : selectedColor);
        setTypeface(leaving ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        boolean entered = enterPercent >= CHANGE_PERCENT;
        setTextColor(entered ? selectedColor : normalColor);
        setTypeface(entered ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }
}
