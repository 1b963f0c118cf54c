/*
 * Holds one step in a workflow's history, including who started the process through the nested
 * StartUser.
 */
package com.cyleto.erp.bean;

public class BusinessHistoryBean {

    public StartUser startUser;

    public String beginDate;
    public String endDate;
    public String comment;
    public String taskName;
    public String proceDefName;
    public String id;


    public class StartUser {
        public String id;
        public String name;
    }

}
