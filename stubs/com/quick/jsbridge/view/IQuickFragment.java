// Stand-in for IQuickFragment of the hybrid framework com.quick.jsbridge, a local module that no
// registry serves. Written from the app's callers.
package com.quick.jsbridge.view;

import com.quick.core.baseapp.baseactivity.PageControl;

/**
 * A page that hosts a web view.
 */
public interface IQuickFragment {
    PageControl getPageControl();
}
