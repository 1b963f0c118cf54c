/*
 * Adds an id and a remainingDay string to BaseBean; parse remainingDay before arithmetic.
 */
package com.cyleto.erp.bean;

public class ResultLeaveAnnualsBean extends BaseBean {

    private String id;
    private String remainingDay;

    public String getId() {
        return id;
    }

    public String getRemainingDay() {
        return remainingDay;
    }
}
