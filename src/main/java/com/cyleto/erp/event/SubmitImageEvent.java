/*
 * Posts a request code over the event bus and also keeps a deduplicated record of the codes sent,
 * all on one shared instance. hasContains checks that record, and a code stays in it until
 * removeRequest is called for it.
 */
package com.cyleto.erp.event;

import android.support.annotation.Nullable;

import com.cyleto.erp.Util.EventBusUtil;

import java.util.ArrayList;

public class SubmitImageEvent {
    private Integer requestCode;
    /**
     * The list outlives individual posts. Because send checks contains first, sending a code twice
     * stores it once: send(5) then send(5) leaves [5].
     */
    private ArrayList<Integer> requestCodes=new ArrayList<>();
    /**
     * A null code is allowed, and ArrayList stores and matches null, so null gets recorded like
     * any other code.
     */
    public void send(@Nullable Integer requestCode) {
        this.requestCode = requestCode;
        if(!requestCodes.contains(requestCode)){
            requestCodes.add(requestCode);
        }
        EventBusUtil.post(this);

    }
    public boolean hasContains(Integer requestCode){
        return requestCodes.contains(requestCode);

    }
    public Integer getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(Integer requestCode) {
        this.requestCode = requestCode;
    }

    private SubmitImageEvent() {

    }

    public static SubmitImageEvent getInstance() {
        return SubmitImageEvent.SingletonHolder.INSTANCE;
    }

    /**
     * With an Integer argument, Java picks List.remove(Object), so this removes by value, not by
     * index: for [7, 3], removeRequest(3) leaves [7].
     */
    public void removeRequest(Integer requestCode) {
        requestCodes.remove(requestCode);

    }

    private static class SingletonHolder {
        private static final SubmitImageEvent INSTANCE = new SubmitImageEvent();
    }
}
