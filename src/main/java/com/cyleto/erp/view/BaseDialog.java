/*
 * A Dialog with the given theme whose content is set from the given layout when it is constructed.
 */
package com.cyleto.erp.view;

import android.app.Dialog;
import android.content.Context;

/**
 * 用指定布局和主题创建的对话框
 */
public class BaseDialog extends Dialog {
    public BaseDialog(Context context, int layoutId, int themeResId) {
        super(context, themeResId);
        setContentView(layoutId);
    }
}
