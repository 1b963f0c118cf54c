/*
 * Extends BaseListBean with a list of DataBean entries, each holding details text, a creation
 * date, the CreateByBean that made it and the DistributorBean it refers to. Every field can only
 * be read from outside.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class DistributorFollowBean extends BaseListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private CreateByBean createBy;
        private String createDate;
        private String details;
        private DistributorBean distributor;

        public CreateByBean getCreateBy() {
            return createBy;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getDetails() {
            return details;
        }

        public DistributorBean getDistributor() {
            return distributor;
        }
    }
}
