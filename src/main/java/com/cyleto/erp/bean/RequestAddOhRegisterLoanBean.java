/*
 * Declares no fields; create() just returns a new instance.
 */
package com.cyleto.erp.bean;

public class RequestAddOhRegisterLoanBean {
    public static RequestAddOhRegisterLoanBean create() {
        return new RequestAddOhRegisterLoanBean();
    }
}
