/*
 * A LinearLayoutManager that never scrolls vertically, so the RecyclerView leaves vertical drags
 * and flings to an enclosing scrolling parent.
 */
package com.cyleto.erp.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 不能竖向滚动的LinearLayoutManager，列表放在可滚动的布局里时由外层滚动
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {
    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
