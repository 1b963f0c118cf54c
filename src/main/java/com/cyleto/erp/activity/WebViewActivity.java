/*
 * Adds reload on demand to QuickWebLoader. It stays subscribed to the event bus for its lifetime
 * and reloads the page through the fragment's loader control whenever a RefreshAdapterEvent
 * carries this class's simple name as its tag.
 */
package com.cyleto.erp.activity;

import android.os.Bundle;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.event.RefreshAdapterEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 普通网页页面，参数同QuickWebLoader。收到发给本页面的RefreshAdapterEvent时重新加载网页
 */
public class WebViewActivity extends QuickWebLoader {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        // The tag is compared with the runtime class, so a subclass must be addressed by its own
        // simple name.
        if (getClass().getSimpleName().equals(event.getTag())) {
            fragment.getWebloaderControl().loadPage();
        }
    }
}
