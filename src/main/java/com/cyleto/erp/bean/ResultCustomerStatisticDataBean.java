package com.cyleto.erp.bean;

public class ResultCustomerStatisticDataBean extends BaseBean {

    public static class DataBean {
    }
}
