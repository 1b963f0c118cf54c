/*
 * Holds a list result, extending BaseListBean, whose data lists settlement rows. Each row has
 * brokerage and point radix values with their changed counterparts, a proportion, a month, a
 * creation date and an office. It also has deal, role, scheme, sale scheme, unit scheme and inner
 * relate scheme names, plus a calculate type label.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class SettlementAchievementBean extends BaseListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Each radix value sits beside its changed version as a separate string. Nothing here
         * computes one from the other, so each holds only what was filled in.
         */
        private String brokerageRadix;
        private String calculateTypeLabel;
        private String changeBrokerageRadix;
        private String changePointRadix;
        private String createDate;
        private String dealName;
        private String innerRelateScheme;
        private String month;
        /**
         * This is the only non-string field. It is an OfficeBean and stays null when never
         * assigned.
         */
        private OfficeBean office;
        private String pointRadix;
        /**
         * proportion is text, so apply it to a radix only after parsing both.
         */
        private String proportion;
        private String roleName;
        private String saleSchemeName;
        private String schemeName;
        private String unitScheme;

        public String getBrokerageRadix() {
            return brokerageRadix;
        }

        public String getCalculateTypeLabel() {
            return calculateTypeLabel;
        }

        public String getChangeBrokerageRadix() {
            return changeBrokerageRadix;
        }

        public String getChangePointRadix() {
            return changePointRadix;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getDealName() {
            return dealName;
        }

        public String getInnerRelateScheme() {
            return innerRelateScheme;
        }

        public String getMonth() {
            return month;
        }

        public OfficeBean getOffice() {
            return office;
        }

        public String getPointRadix() {
            return pointRadix;
        }

        public String getProportion() {
            return proportion;
        }

        public String getRoleName() {
            return roleName;
        }

        public String getSaleSchemeName() {
            return saleSchemeName;
        }

        public String getSchemeName() {
            return schemeName;
        }

        public String getUnitScheme() {
            return unitScheme;
        }
    }
}
