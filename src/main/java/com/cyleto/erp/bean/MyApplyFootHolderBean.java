/*
 * Holds a payload with a type string and a list of entries, each with an icon, id, name and an int
 * processNum.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class MyApplyFootHolderBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ListBean> list;
        private String type;

        public List<ListBean> getList() {
            return list;
        }

        public String getType() {
            return type;
        }

        /**
         * Nested inside DataBean, so outside code names it DataBean.ListBean.
         */
        public static class ListBean implements Serializable {

            private String icon;
            private String id;
            private String name;
            /**
             * An int rather than a String, so it reads 0 when unset instead of null.
             */
            private int processNum;

            public String getIcon() {
                return icon;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getProcessNum() {
                return processNum;
            }
        }
    }
}
