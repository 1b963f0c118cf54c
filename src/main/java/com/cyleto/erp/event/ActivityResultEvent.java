/*
 * Relays an activity result as one shared instance. send overwrites the request code, result code
 * and Intent, then posts through EventBusUtil, so subscribers read the values of the latest call.
 */
package com.cyleto.erp.event;

import android.content.Intent;

import com.cyleto.erp.Util.EventBusUtil;

public class ActivityResultEvent {

    private int requestCode;
    private int resultCode;
    private Intent data;

    private ActivityResultEvent() {
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setData(Intent data) {
        this.data = data;
    }

    public Intent getData() {
        return data;
    }

    private static class SingletonHolder {
        private static final ActivityResultEvent INSTANCE = new ActivityResultEvent();
    }

    public static ActivityResultEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * A subscriber that keeps this reference will see its values replaced by the next send.
     */
    public void send(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
        EventBusUtil.post(this);
    }
}
