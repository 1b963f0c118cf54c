/*
 * Extends the list base class but holds data as a plain list of rows. Each row has a company, an
 * office, a user and a nested user-office name. Callers read getData() and iterate it directly,
 * with no getList() step.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultPerformanceStatisticsNotUserListBean extends BaseListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private CompanyBean company;
        private OfficeBean office;
        private UserBean user;
        private UserOfficeBean userOffice;

        public CompanyBean getCompany() {
            return company;
        }

        public OfficeBean getOffice() {
            return office;
        }

        public UserBean getUser() {
            return user;
        }

        public UserOfficeBean getUserOffice() {
            return userOffice;
        }

        /**
         * Nested inside DataBean, so outside code refers to it as
         * ResultPerformanceStatisticsNotUserListBean.DataBean.UserOfficeBean.
         */
        public static class UserOfficeBean implements Serializable {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
