/*
 * Adds nothing to ExpandListView; both constructors only forward to it, so all its behavior comes
 * from that parent class.
 */
package com.cyleto.erp.view.fyView;

import android.content.Context;
import android.util.AttributeSet;

import com.cyleto.erp.view.ExpandListView;

/**
 * 详情页里显示全部条目的列表
 */
public class CommListView extends ExpandListView {
    public CommListView(Context context) {
        super(context);
    }

    public CommListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
