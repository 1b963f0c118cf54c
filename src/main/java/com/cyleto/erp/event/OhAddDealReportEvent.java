/*
 * Fires a payload-free signal by posting the one lazily created instance; subscribers rely on the
 * type alone.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;

public class OhAddDealReportEvent {
    private OhAddDealReportEvent() {
    }

    public static OhAddDealReportEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final OhAddDealReportEvent INSTANCE = new OhAddDealReportEvent();
    }

    public void send() {
        EventBusUtil.post(this);
    }
}
