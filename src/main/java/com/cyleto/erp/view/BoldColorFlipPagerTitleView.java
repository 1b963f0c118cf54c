/*
 * MagicIndicator pager title that keeps the base class's colour switch and adds a bold face while
 * selected.
 */
package com.cyleto.erp.view;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 选中时换成选中颜色并加粗的标题
 */
public class BoldColorFlipPagerTitleView extends SimplePagerTitleView {

    public BoldColorFlipPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        // Deselection sets Typeface.DEFAULT, which replaces any typeface set on the title before
        // it was selected.
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.DEFAULT);
    }
}
