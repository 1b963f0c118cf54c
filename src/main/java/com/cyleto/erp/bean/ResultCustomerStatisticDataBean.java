/*
 * Declares an empty nested DataBean and adds no fields to BaseBean.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class ResultCustomerStatisticDataBean extends BaseBean {

    public static class DataBean implements Serializable {
    }
}
