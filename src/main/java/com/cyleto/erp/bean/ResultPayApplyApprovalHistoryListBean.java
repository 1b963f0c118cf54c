/*
 * Describes a list response of history rows, each with an act, an appliDate, an id and a
 * processInstanceId, all read-only.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultPayApplyApprovalHistoryListBean extends BaseListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ListBean> list;

        /**
         * Raw List: cast each element to ListBean.
         */
        public List getList() {
            return list;
        }
    }

    public static class ListBean implements Serializable {

        private ActBean act;
        private String appliDate;
        private String id;
        /**
         * Named processInstanceId here, while several sibling beans use procInsId. Each getter
         * follows its own field's name.
         */
        private String processInstanceId;

        public ActBean getAct() {
            return act;
        }

        public String getAppliDate() {
            return appliDate;
        }

        public String getId() {
            return id;
        }

        public String getProcessInstanceId() {
            return processInstanceId;
        }
    }
}
