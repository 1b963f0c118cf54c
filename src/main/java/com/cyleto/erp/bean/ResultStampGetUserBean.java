/*
 * Holds a result, extending BaseBean, whose data lists users, each given by an id and a useName
 * string.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultStampGetUserBean extends BaseBean {

    /**
     * The list defaults to null when unfilled, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String id;
        private String useName;

        public String getId() {
            return id;
        }

        public String getUseName() {
            return useName;
        }
    }
}
