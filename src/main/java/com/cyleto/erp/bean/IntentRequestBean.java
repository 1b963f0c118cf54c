/*
 * Serializable query parameters for a paged list request, with name, house, status and payer
 * filters, start/end ranges for collect, loan and back dates, and pageNo and pageSize.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class IntentRequestBean implements Serializable {

    public String customerName;
    public String collectDateStart;
    public String collectDateEnd;
    public String confirmStatus;

    public String houseFullName;
    public String transferStatus;

    public String loanDateEnd;
    public String loanDateStart;
    public String loanStatus;
    public String houseName;
    public String payer;
    public String payEarnestAccount;

    public int pageNo;
    public int pageSize;

     public String backDateStart, backDateEnd;

    /**
     * Created eagerly so createBy.id can be assigned directly; createById below is a separate
     * field, and setting one does not set the other.
     */
    public CreateBy createBy = new CreateBy();
    public String createById;

    public static class CreateBy implements Serializable {
        public String id;
    }
}
