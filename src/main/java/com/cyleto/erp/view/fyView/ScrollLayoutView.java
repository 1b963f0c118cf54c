/*
 * Exposes HeaderViewPager2 in this package with its two standard view constructors and adds no
 * behaviour of its own, so all scrolling comes from the parent class.
 */
package com.cyleto.erp.view.fyView;

import android.content.Context;
import android.util.AttributeSet;

import com.cyleto.erp.view.HeaderViewPager2;

/**
 * 房源列表页的吸顶布局：头部先滑出去，再滑动下面的列表，头部滑动时回调OnScrollListener
 */
public class ScrollLayoutView extends HeaderViewPager2 {

    public ScrollLayoutView(Context context) {
        super(context);
    }

    public ScrollLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
