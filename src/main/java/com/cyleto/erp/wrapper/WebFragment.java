/*
 * Exposes the fragment's QuickWebView as the scrollable view that
 * HeaderScrollHelper.ScrollableContainer asks for.
 */
package com.cyleto.erp.wrapper;

import android.view.View;

import com.cyleto.erp.view.HeaderScrollHelper;
import com.quick.jsbridge.view.QuickFragment;

public class WebFragment extends QuickFragment implements HeaderScrollHelper.ScrollableContainer {
    @Override
    public View getScrollableView() {
        return getQuickWebView();
    }
}
