/*
 * Plain holder of public text fields plus one nested RowListBean with a single row field; nothing
 * here fills or checks them.
 */
package com.cyleto.erp.bean;

public class Customer {

    public String row;
    public String id;
    public String department;
    public String name;
    public String personal;
    public String row1;
    public String sn;
    public String hideNumber;
    public RowListBean rowList;
    public String idNumber;
    public String row2;
    public String row3;
    public String row4;

    public static class RowListBean {

        public String row;
    }
}
