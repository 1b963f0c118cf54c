package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultInternetCustomerListBean extends BaseListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private PageBean page;

        public PageBean getPage() {
            return page;
        }

        public static class PageBean implements Serializable {

            private List<ListBean> list;

            public List getList() {
                return list;
            }
        }
    }

    public static class ListBean implements Serializable {

        private AllotOfficeBean allotOffice;
        private String city;
        private CreateByBean createBy;
        private String createDate;
        private String customerTypeLabel;
        private String demandCount;
        private String id;
        private String lastFollowDate;
        private String mainType;
        private String name;
        private OwnerBean owner;
        private String sexLabel;
        private String source;
        private String status;
        private String statusLabel;
        private String typeLabel;

        public AllotOfficeBean getAllotOffice() {
            return allotOffice;
        }

        public String getCity() {
            return city;
        }

        public CreateByBean getCreateBy() {
            return createBy;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getCustomerTypeLabel() {
            return customerTypeLabel;
        }

        public String getDemandCount() {
            return demandCount;
        }

        public String getId() {
            return id;
        }

        public String getLastFollowDate() {
            return lastFollowDate;
        }

        public String getMainType() {
            return mainType;
        }

        public String getName() {
            return name;
        }

        public OwnerBean getOwner() {
            return owner;
        }

        public String getSexLabel() {
            return sexLabel;
        }

        public String getSource() {
            return source;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusLabel() {
            return statusLabel;
        }

        public String getTypeLabel() {
            return typeLabel;
        }

        public static class AllotOfficeBean implements Serializable {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
