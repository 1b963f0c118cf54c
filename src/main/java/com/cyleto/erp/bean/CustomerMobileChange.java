/*
 * Holds a customer phone-change request: its process, status, applied and changed numbers, and the
 * customer's name and sn.
 */
package com.cyleto.erp.bean;

public class CustomerMobileChange {
    public String id;
    public String  processInstanceId;
    public String  status;
    public String  statusLabel;
    public String  applyPhone;
    public String changePhone;
    public Customer  shCustomer;

    public class Customer {
        public String  name;
        public String  sn;
    }
}
