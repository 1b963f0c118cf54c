/*
 * Base for holders that show a first-level section title; subclasses supply the text through
 * getTitle.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 标题holder的基类
 * 用于显示某部分数据的一级标题
 */

public abstract class BaseTitleHolder extends BaseHolder {
    public BaseTitleHolder(Context context) {
        super(context);
    }

    public BaseTitleHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }
    
    public abstract String getTitle(); //标题名称
}
