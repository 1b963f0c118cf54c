/*
 * List response extending BaseListBean. data.list holds simple entries of id and name, exposed
 * through getters only.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultBorrowMoneyFindBoTypeListBean extends BaseListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ListBean> list;

        /**
         * Returns a raw List, so each element must be cast to ListBean.
         */
        public List getList() {
            return list;
        }
    }

    public static class ListBean implements Serializable {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
