/*
 * Models a detail response for one customer record: DataBean holds contact data, a CreateByBean
 * and an OwnerBean, a list of DemandBean entries and a list of phone numbers. Several fields come
 * as a code string plus a matching Label string, such as type and typeLabel, so codes are compared
 * as text. The same DataBean type is reused by ResultInternetCustomerEditBean as its csCustomer
 * field.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultInternetCustomerDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * accordCondition and accordConditionLabels are stored separately; nothing here keeps them
         * in step.
         */
        private String accordCondition;
        private String accordConditionLabels;
        private String age;
        private String city;
        private String companyId;
        private CreateByBean createBy;
        private String createDate;
        private String customerType;
        private String customerTypeLabel;
        /**
         * Typed list of DemandBean; null and empty are distinct states a caller must both handle.
         */
        private List<DemandBean> demandList;
        private String department;
        private String id;
        private String idNumber;
        private String mainType;
        private String name;
        /**
         * OwnerBean and the CreateByBean above are separate references and may differ.
         */
        private OwnerBean owner;
        private String personal;
        /**
         * phone is a single string while phoneList holds a list; nothing here checks that phone
         * appears in phoneList.
         */
        private String phone;
        private List<String> phoneList;
        private String qqNum;
        private String remarks;
        /**
         * sex is a raw string with no label field in this type, unlike the sexLabel carried by the
         * list response rows.
         */
        private String sex;
        private String sn;
        private String source;
        private String status;
        /**
         * type and mainType are separate fields; neither is derived from the other here.
         */
        private String type;
        private String typeLabel;
        private String wechat;

        public String getAccordCondition() {
            return accordCondition;
        }

        public String getAccordConditionLabels() {
            return accordConditionLabels;
        }

        public String getAge() {
            return age;
        }

        public String getCity() {
            return city;
        }

        public String getCompanyId() {
            return companyId;
        }

        public CreateByBean getCreateBy() {
            return createBy;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getCustomerType() {
            return customerType;
        }

        public String getCustomerTypeLabel() {
            return customerTypeLabel;
        }

        public List<DemandBean> getDemandList() {
            return demandList;
        }

        public String getDepartment() {
            return department;
        }

        public String getId() {
            return id;
        }

        public String getIdNumber() {
            return idNumber;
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

        public String getPersonal() {
            return personal;
        }

        public String getPhone() {
            return phone;
        }

        public List<String> getPhoneList() {
            return phoneList;
        }

        public String getQqNum() {
            return qqNum;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getSex() {
            return sex;
        }

        public String getSn() {
            return sn;
        }

        public String getSource() {
            return source;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getTypeLabel() {
            return typeLabel;
        }

        public String getWechat() {
            return wechat;
        }
    }
}
