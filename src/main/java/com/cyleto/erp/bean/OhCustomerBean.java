/*
 * Holds one customer record under a single data field. The nested DataBean carries the customer's
 * text attributes and a list of phone numbers. Most of its values are read-only. Only department,
 * hideNumber and personal can be overwritten through setters after the object is filled.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class OhCustomerBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Only this nested type implements Serializable, not the wrapper, so this is the part that can
     * go through Java serialization. Its List field also needs a serializable list implementation
     * at run time.
     */
    public static class DataBean implements Serializable {

        /**
         * Numeric-looking values such as age are kept as text, so numeric use needs parsing, and a
         * missing value reads as null.
         */
        private String age;
        private String city;
        private String department;
        private String hideNumber;
        private String id;
        private String idNumber;
        private String mainTypeLabel;
        private String name;
        private String personal;
        private List<String> phoneLists;
        private String purchaseWill;
        private String sex;
        private String sn;
        private String source;
        private String sourceLabel;
        private String sourceSubsidiary;
        private String sourceSubsidiaryLabel;

        public String getAge() {
            return age;
        }

        public String getCity() {
            return city;
        }

        public String getDepartment() {
            return department;
        }

        /**
         * These three setters let a caller overwrite values in place; the other fields have no
         * setter or constructor in this class.
         */
        public void setDepartment(String department) {
            this.department = department;
        }

        public String getHideNumber() {
            return hideNumber;
        }

        public void setHideNumber(String hideNumber) {
            this.hideNumber = hideNumber;
        }

        public String getId() {
            return id;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public String getMainTypeLabel() {
            return mainTypeLabel;
        }

        public String getName() {
            return name;
        }

        public String getPersonal() {
            return personal;
        }

        public void setPersonal(String personal) {
            this.personal = personal;
        }

        public List<String> getPhoneLists() {
            return phoneLists;
        }

        public String getPurchaseWill() {
            return purchaseWill;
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

        public String getSourceLabel() {
            return sourceLabel;
        }

        public String getSourceSubsidiary() {
            return sourceSubsidiary;
        }

        public String getSourceSubsidiaryLabel() {
            return sourceSubsidiaryLabel;
        }
    }
}
