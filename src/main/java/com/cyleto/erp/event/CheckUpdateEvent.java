/*
 * Carries an update-check result through one shared instance: the activity name, whether something
 * new exists and whether updating is forced. send sets all three values before posting, so
 * subscribers can compare activityName with their own to decide whether the result is theirs.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;

/**
 * 检查更新事件
 */
public class CheckUpdateEvent {

    private String activityName;

    private boolean hasNew;

    /**
     * The setter is named setForceUpdate and the getter isForceUpdate, in bean style for a boolean
     * field that starts with "is".
     */
    private boolean isForceUpdate;

    private CheckUpdateEvent() {
    }

    public void send(String activityName, boolean hasNew, boolean isForceUpdate) {
        this.activityName = activityName;
        this.hasNew = hasNew;
        this.isForceUpdate = isForceUpdate;
        EventBusUtil.post(this);
    }

    private static class SingletonHolder {
        private static final CheckUpdateEvent INSTANCE = new CheckUpdateEvent();
    }

    public static CheckUpdateEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public boolean isHasNew() {
        return hasNew;
    }

    public void setHasNew(boolean hasNew) {
        this.hasNew = hasNew;
    }

    public boolean isForceUpdate() {
        return isForceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        isForceUpdate = forceUpdate;
    }
}
