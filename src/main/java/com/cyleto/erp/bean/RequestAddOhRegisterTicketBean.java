/*
 * Declares no fields; create() just returns a new instance.
 */
package com.cyleto.erp.bean;

public class RequestAddOhRegisterTicketBean {
    public static RequestAddOhRegisterTicketBean create() {
        return new RequestAddOhRegisterTicketBean();
    }
}
