/*
 * Holds a DataBean with department, mode, personal and waitAcceptNum Strings, plus a list of
 * ListBean entries. Each entry carries a creator, customer, owner, status, deal state and their
 * labels. Within an entry only department and personal have setters, so they are the only fields
 * code can rewrite after an entry exists. DataBean and ListBean both carry department and
 * personal, and nothing here copies values between the two levels.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultShCustomerChangeBean extends BaseListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String department;
        private List<ResultShCustomerChangeBean.ListBean> list;
        private String mode;
        private String personal;
        /**
         * This count is held as text. Integer.parseInt throws NumberFormatException for null or
         * non-numeric text, so callers check the value before converting it.
         */
        private String waitAcceptNum;

        public String getDepartment() {
            return department;
        }

        public List<ResultShCustomerChangeBean.ListBean> getList() {
            return list;
        }

        public String getMode() {
            return mode;
        }

        public String getPersonal() {
            return personal;
        }

        public String getWaitAcceptNum() {
            return waitAcceptNum;
        }
    }

    public static class ListBean implements Serializable {

        private String acceptedTime;
        private CreateByBean createBy;
        private String createDate;
        private CustomerBean customer;
        private String dealTheState;
        /**
         * dealTheState and dealTheStateLabel are filled separately, as are status and statusText.
         * No method derives one from the other.
         */
        private String dealTheStateLabel;
        private String department;
        private String id;
        private String name;
        private String officeName;
        private OwnerBean owner;
        private String personal;
        private String phone;
        private String status;
        private String statusText;
        private String toUserName;

        public String getAcceptedTime() {
            return acceptedTime;
        }

        public CreateByBean getCreateBy() {
            return createBy;
        }

        public String getCreateDate() {
            return createDate;
        }

        public CustomerBean getCustomer() {
            return customer;
        }

        public String getDealTheState() {
            return dealTheState;
        }

        public String getDealTheStateLabel() {
            return dealTheStateLabel;
        }

        public String getDepartment() {
            return department;
        }

        /**
         * This is one of only two setters in ListBean. Changing department here affects only this
         * entry, not the DataBean's own department.
         */
        public void setDepartment(String department) {
            this.department = department;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getOfficeName() {
            return officeName;
        }

        public OwnerBean getOwner() {
            return owner;
        }

        public String getPersonal() {
            return personal;
        }

        public void setPersonal(String personal) {
            this.personal = personal;
        }

        public String getPhone() {
            return phone;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusText() {
            return statusText;
        }

        public String getToUserName() {
            return toUserName;
        }
    }
}
