/*
 * Declares a customer DataBean with age, city, id, idNumber, labels, name, a phone list, purchase
 * will, sex, sn and source fields. The outer data field, however, uses GroupCustomerBean.DataBean
 * instead. getData therefore returns the GroupCustomerBean type, and code that needs the nested
 * DataBean here must name it as ShCustomerBean.DataBean.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ShCustomerBean {

    /**
     * This field is typed as GroupCustomerBean.DataBean, so changes to this class's own nested
     * DataBean do not affect what getData returns.
     */
    private GroupCustomerBean.DataBean data;

    public GroupCustomerBean.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String age;
        private String city;
        private String id;
        private String idNumber;
        private String intentionLevelLabel;
        private String mainTypeLabel;
        private String name;
        /**
         * This is the only list field. Phones come as a list of strings, which is null rather than
         * empty when never filled.
         */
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

        public String getId() {
            return id;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public String getIntentionLevelLabel() {
            return intentionLevelLabel;
        }

        public String getMainTypeLabel() {
            return mainTypeLabel;
        }

        public String getName() {
            return name;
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
