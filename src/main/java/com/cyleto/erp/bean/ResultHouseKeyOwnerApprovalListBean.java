/*
 * Holds a list response extending BaseListBean whose data carries ListBean rows, each combining an
 * ActBean, an ShHouseBean, a creation date string and an id.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultHouseKeyOwnerApprovalListBean extends BaseListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ListBean> list;

        /**
         * Raw List return, so each element is an Object that callers cast to ListBean; null must
         * be handled.
         */
        public List getList() {
            return list;
        }
    }

    public static class ListBean implements Serializable {

        private ActBean act;
        private String createDate;
        private String id;
        private ShHouseBean shHouse;

        public ActBean getAct() {
            return act;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getId() {
            return id;
        }

        public ShHouseBean getShHouse() {
            return shHouse;
        }
    }
}
