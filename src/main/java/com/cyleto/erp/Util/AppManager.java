package com.cyleto.erp.Util;

import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;

/**
 * The stack of open screens, the newest on top. BaseActivity adds each screen when it is
 * created and removes it when it is destroyed.
 */
public class AppManager {
    private static final Stack<FragmentActivity> activityStack = new Stack<>();
    private static final AppManager instance = new AppManager();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(FragmentActivity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(FragmentActivity activity) {
        activityStack.remove(activity);
    }

    public Stack<FragmentActivity> getActivityStack() {
        return activityStack;
    }

    /**
     * The screen on top, or null when none is open.
     */
    public FragmentActivity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * The newest open screen of the class, or null.
     */
    public static FragmentActivity getActivity(Class<?> cls) {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            if (activityStack.get(i).getClass().equals(cls)) {
                return activityStack.get(i);
            }
        }
        return null;
    }

    /**
     * Finishes every open screen except those of the given classes.
     */
    public void closeActivity(Class<?>... keepClasses) {
        List<Class<?>> keep = Arrays.asList(keepClasses);
        for (FragmentActivity activity : new ArrayList<>(activityStack)) {
            if (!keep.contains(activity.getClass())) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every open screen, before the app exits.
     */
    public void exitCloseActivity() {
        for (FragmentActivity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        activityStack.clear();
    }
}
