/*
 * Adds only the two constructors to adapter.fyAdapter.MyListView, so it behaves like that class
 * under this package's name.
 */
package com.cyleto.erp.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 布局里使用的无数据提示列表，功能见adapter.fyAdapter.MyListView
 */
public class MyListView extends com.cyleto.erp.adapter.fyAdapter.MyListView {
    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
