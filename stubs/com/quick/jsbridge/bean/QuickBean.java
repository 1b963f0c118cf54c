// Stand-in for QuickBean of the hybrid framework com.quick.jsbridge, a local module that no
// registry serves. It carries what the app's callers use: the page to load and how to show it.
package com.quick.jsbridge.bean;

import com.quick.jsbridge.bridge.Callback;
import com.quick.jsbridge.view.IQuickFragment;

import java.io.Serializable;

/**
 * A web page for QuickFragment: its url, style and whether the navigation bar shows.
 */
public class QuickBean implements Serializable {
    /**
     * Handles a page's request to log in again. Shared by every page.
     */
    public static LoginInterface loginInterface;

    public String pageUrl;
    public int pageStyle = 1;
    public boolean isShowTitle = true;

    public QuickBean(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public interface LoginInterface {
        void login(IQuickFragment loader, Callback cb);
    }
}
