/*
 * Extends BaseListBean with a list of DataBean entries, each carrying a CreateByBean, a creation
 * date, an opinionLabel and remarks. The same CreateByBean type also appears in
 * DistributorFollowBean and DistributorLiShiJiLuBean.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class DistributorShenPiJiLuBean extends BaseListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private CreateByBean createBy;
        private String createDate;
        private String opinionLabel;
        private String remarks;

        public CreateByBean getCreateBy() {
            return createBy;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getOpinionLabel() {
            return opinionLabel;
        }

        public String getRemarks() {
            return remarks;
        }
    }
}
