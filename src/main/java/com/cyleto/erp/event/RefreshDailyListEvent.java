/*
 * No-field notification: send posts the same lazily created instance each time, so subscribers
 * cannot tell one post from another by content.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;

public class RefreshDailyListEvent {
    private RefreshDailyListEvent() {
    }

    public static RefreshDailyListEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final RefreshDailyListEvent INSTANCE = new RefreshDailyListEvent();
    }

    public void send() {
        EventBusUtil.post(this);
    }
}
