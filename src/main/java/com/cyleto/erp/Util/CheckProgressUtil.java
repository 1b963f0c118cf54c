/*
 * Tracks whether the app has any started activity and broadcasts foreground and background
 * changes, and also answers a few process and thread queries. init registers a lifecycle callback
 * on the Application, and from then on onActivityStarted and onActivityStopped move the static
 * activityCount, which isAppForeground reads. The first start at a count of zero sends
 * AppTurnFrontEvent. The stop that brings the count back to zero sends AppTurnBackEvent and stores
 * the time. Destroying the main screen clears sticky events. Nothing is counted before init runs.
 */
package com.cyleto.erp.Util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.cyleto.erp.NewMainActivity;
import com.cyleto.erp.activity.StartActivity;
import com.cyleto.erp.adapter.LifecycleCallbacksAdapter;
import com.cyleto.erp.event.AppTurnBackEvent;
import com.cyleto.erp.event.AppTurnFrontEvent;

import java.util.List;

/**
 * 检测页面活动状态的Util
 */
public class CheckProgressUtil {
    /**
     * Counts activities that are started and not yet stopped. Only the lifecycle callbacks change
     * it, and Android delivers those on the main thread.
     */
    private static int activityCount;

    public static CheckProgressUtil getInstance() {
        return CheckProgressUtil.Singleton.instance;
    }

    private static class Singleton {
        private static final CheckProgressUtil instance = new CheckProgressUtil();
    }

    /**
     * Do in {@link android.app.Application#attachBaseContext} or
     * {@link android.app.Application#onCreate()} with context as the parameter.
     *
     * @param context The application context.
     */
    public static void init(Context context) {
        Application app = (Application) context.getApplicationContext();
        // Each call registers one more callback, so calling init twice would move activityCount by
        // two on every start or stop.
        app.registerActivityLifecycleCallbacks(new AppLifecycleCallbacks());
    }

    // /////////////////////////////////////////////////////////////////////////
    // Callbacks
    // /////////////////////////////////////////////////////////////////////////

    private static class AppLifecycleCallbacks extends LifecycleCallbacksAdapter {
        @Override
        public void onActivityStarted(Activity activity) {
            //使用Application的registerActivityLifecycleCallbacks监听看应用是处于前台还是在后台
            LogUtils.d(activity.getClass().getSimpleName());
            // The test runs before the increment, so it fires only when the count goes from zero
            // to one. A StartActivity at that moment raises no front event but is still counted.
            if (activityCount == 0 && !(activity instanceof StartActivity)) {
                LogUtils.d("切换到前台");
                AppTurnFrontEvent.getInstance().send();
            }
            activityCount++;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            activityCount--;
            if (activityCount == 0) {
                LogUtils.d("切换到后台");
                AppTurnBackEvent.getInstance().send();
                //记录出后台的时间
                SpUtil.setProperty(SpHelper.getDefault(), "frontToBackTime", System.currentTimeMillis());
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // This is an exact class match, so a subclass of NewMainActivity does not clear sticky
            // events.
            boolean isRest = NewMainActivity.class == activity.getClass();
            if (isRest) {
                //主页面销毁时把内存中的粘性消息全部都清空
                EventBusUtil.removeAllStickyEvents();
            }
        }
    }

    /**
     * 手机应用是否在前台
     */
    public static boolean isAppForeground() {
        return activityCount > 0;
    }

    /**
     * 手机应用是否存活
     */
    public static boolean isAppAlive(Context context, String packageName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
        for (int i = 0; i < processInfos.size(); i++) {
            // Matches processName exactly, so a name with a suffix such as "pkg:remote" does not
            // count as this package.
            if (processInfos.get(i).processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 将Activity切换到前台
     */
    public static void moveActivityToForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // 获取所有app正在运行的任务,参数表示最多返回多少个任务
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo rti : list) {
            // Every task whose top activity belongs to this package is moved to the front, one
            // call per match.
            if (rti.topActivity.getPackageName().equals(context.getPackageName())) {
                // 将任务切换到前台
                am.moveTaskToFront(rti.id, ActivityManager.MOVE_TASK_WITH_HOME);
            }
        }
    }

    /**
     * 当前线程是否在主线程
     *
     * @return true在主线程，false不在主线程
     */
    public static boolean isOnMainThread() {
        // Compares the calling thread's Looper with the main one; a worker thread with no Looper
        // gets null and so counts as not main.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean isOnBackgroundThread() {
        return !isOnMainThread();
    }
}
