/*
 * No-op base for Application.ActivityLifecycleCallbacks, plus runOnDestroy, which registers such a
 * callback to run cleanup when one given activity is destroyed.
 */
package com.cyleto.erp.adapter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Application.ActivityLifecycleCallbacks的空实现，只重写需要的方法
 */
public class LifecycleCallbacksAdapter implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * Runs release once, when context is an activity and that activity is destroyed. Any other
     * context is ignored.
     */
    public static void runOnDestroy(Context context, final Runnable release) {
        if (!(context instanceof Activity)) {
            return;
        }
        final Activity owner = (Activity) context;
        // The callback is registered on the application, so it hears about every activity and must
        // filter for its owner.
        owner.getApplication().registerActivityLifecycleCallbacks(new LifecycleCallbacksAdapter() {
            @Override
            public void onActivityDestroyed(Activity activity) {
                if (activity == owner) {
                    // Unregistering comes before release, so release runs at most once and the
                    // application stops holding the callback, and with it the activity,
                    // afterwards.
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                    release.run();
                }
            }
        });
    }
}
