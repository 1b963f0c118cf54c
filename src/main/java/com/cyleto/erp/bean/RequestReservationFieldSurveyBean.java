/*
 * Holds a request to book an appointment: a house bean, a user bean and an appointment time
 * string. create() supplies empty house and user beans so that callers can set their ids through
 * the getters.
 */
package com.cyleto.erp.bean;

public class RequestReservationFieldSurveyBean {
    private RequestHouseBean shHouse; //	只传房源ID
    private RequestUserBean fieldSurveyUser; //	实勘人
    private String makeAppointmentTime; //	预约时间


    public RequestHouseBean getShHouse() {
        return shHouse;
    }

    public void setShHouse(RequestHouseBean shHouse) {
        this.shHouse = shHouse;
    }

    public RequestUserBean getFieldSurveyUser() {
        return fieldSurveyUser;
    }

    public void setFieldSurveyUser(RequestUserBean fieldSurveyUser) {
        this.fieldSurveyUser = fieldSurveyUser;
    }

    public String getMakeAppointmentTime() {
        return makeAppointmentTime;
    }

    public void setMakeAppointmentTime(String makeAppointmentTime) {
        this.makeAppointmentTime = makeAppointmentTime;
    }

    /**
     * The time string stays null. Only the two nested beans are created here.
     */
    public static RequestReservationFieldSurveyBean create(){
        RequestReservationFieldSurveyBean bean = new RequestReservationFieldSurveyBean();
        bean.setShHouse(new RequestHouseBean());
        bean.setFieldSurveyUser(new RequestUserBean());
        return bean;
    }
}
