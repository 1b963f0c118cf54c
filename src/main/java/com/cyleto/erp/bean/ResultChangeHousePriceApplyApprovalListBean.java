/*
 * Holds a house price change approval list response. Unlike the wrapper-style list beans here,
 * data is directly a list of DataBean entries. Each entry holds an ActBean, creator, creation
 * date, id, process instance id, house and status.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultChangeHousePriceApplyApprovalListBean extends BaseListBean {

    /**
     * A list rather than a single object, and null if absent, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private ActBean act;
        private CreateByBean createBy;
        private String createDate;
        private String id;
        private String procInsId;
        private ShHouseBean shHouse;
        private String status;

        public ActBean getAct() {
            return act;
        }

        public CreateByBean getCreateBy() {
            return createBy;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getId() {
            return id;
        }

        public String getProcInsId() {
            return procInsId;
        }

        public ShHouseBean getShHouse() {
            return shHouse;
        }

        public String getStatus() {
            return status;
        }
    }
}
