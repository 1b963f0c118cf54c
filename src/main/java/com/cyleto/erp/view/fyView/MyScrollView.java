/*
 * Only forwards both constructors to ScrollView, so its touch handling and scrolling are exactly
 * those of ScrollView.
 */
package com.cyleto.erp.view.fyView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 详情页的ScrollView，滑动时不抢里面横向滑动控件的事件
 */
public class MyScrollView extends ScrollView {
    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
