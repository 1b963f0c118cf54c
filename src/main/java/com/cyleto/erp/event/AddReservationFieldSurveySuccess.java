/*
 * Payload-free event: send posts the shared instance through EventBusUtil, and subscribers react
 * to its arrival alone.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;

public class AddReservationFieldSurveySuccess {

    private AddReservationFieldSurveySuccess() {
    }

    private static class SingletonHolder {
        private static final AddReservationFieldSurveySuccess INSTANCE = new AddReservationFieldSurveySuccess();
    }

    public static AddReservationFieldSurveySuccess getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void send() {
        EventBusUtil.post(this);
    }
}
