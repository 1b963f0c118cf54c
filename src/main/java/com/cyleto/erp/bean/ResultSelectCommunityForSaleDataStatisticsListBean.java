/*
 * Nests a list of ListBean entries inside a DataBean, and each entry carries a CompanyBean, an
 * estate name, an id and an unSelectBean flag. The flag is the only field with a setter, so it is
 * the one value code can toggle on an entry. As a primitive boolean it reads false until set.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultSelectCommunityForSaleDataStatisticsListBean extends BaseListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ResultSelectCommunityForSaleDataStatisticsListBean.ListBean> list;

        public List<ResultSelectCommunityForSaleDataStatisticsListBean.ListBean> getList() {
            return list;
        }
    }

    public static class ListBean implements Serializable {

        private CompanyBean company;
        private String estateName;
        private String id;
        private boolean unSelectBean;

        public CompanyBean getCompany() {
            return company;
        }

        public String getEstateName() {
            return estateName;
        }

        public String getId() {
            return id;
        }

        public boolean getUnSelectBean() {
            return unSelectBean;
        }

        public void setUnSelectBean(boolean unSelectBean) {
            this.unSelectBean = unSelectBean;
        }
    }
}
