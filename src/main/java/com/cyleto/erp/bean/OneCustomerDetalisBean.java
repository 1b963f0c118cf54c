/*
 * Describes one customer in detail. It holds flat text attributes, linked objects such as agent,
 * anchor, distributor, sale unit and creator, and a list of DemandListBean entries. Nothing here
 * computes or checks values. Every field has a getter and none has a setter, so the object is read
 * back exactly as it was filled.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * Neither this class nor its two nested types implement Serializable, so Java object serialization
 * of an instance fails with NotSerializableException.
 */
public class OneCustomerDetalisBean {

    /**
     * The name is plural, but the field is a single String rather than a list, so any splitting is
     * left to the caller.
     */
    private String accordConditionLabels;
    private String age;
    /**
     * Object-valued fields such as agent, distributor and saleUnit are null when absent, so
     * callers must guard before reading nested values.
     */
    private AgentBean agent;
    private AnchorBean anchor;
    private String city;
    private CreateByBean createBy;
    private String createDate;
    private String customerStatus;
    /**
     * customerType pairs with customerTypeLabel, and mainType with mainTypeLabel. Each pair is
     * stored as two separate strings, so nothing keeps the two in step.
     */
    private String customerType;
    private String customerTypeLabel;
    /**
     * The list is null when unset and returned by reference; iterate it only after a null check.
     */
    private List<DemandListBean> demandList;
    private DistributorBean distributor;
    private String id;
    private String idNumber;
    private String lookGroup;
    private String lookName;
    private String lookPhone;
    private String mainType;
    private String mainTypeLabel;
    private String mobile;
    private String name;
    /**
     * Dates here are unparsed strings, so comparing or sorting by date needs conversion first.
     */
    private String newestDealDate;
    /**
     * This list is independent of the single mobile field, and nothing here keeps the two
     * consistent.
     */
    private List<String> phoneLists;
    private String purchaseWill;
    private String remarks;
    private SaleUnitBean saleUnit;
    private String sex;
    private String shEmployeeName;
    private String shManagerName;
    private String sn;
    private String sourceLabel;
    private String visibleOffice;
    private String visitDate;
    private String wechat;

    public String getAccordConditionLabels() {
        return accordConditionLabels;
    }

    public String getAge() {
        return age;
    }

    public AgentBean getAgent() {
        return agent;
    }

    public AnchorBean getAnchor() {
        return anchor;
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

    public String getCustomerStatus() {
        return customerStatus;
    }

    public String getCustomerType() {
        return customerType;
    }

    public String getCustomerTypeLabel() {
        return customerTypeLabel;
    }

    public List<DemandListBean> getDemandList() {
        return demandList;
    }

    public DistributorBean getDistributor() {
        return distributor;
    }

    public String getId() {
        return id;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getLookGroup() {
        return lookGroup;
    }

    public String getLookName() {
        return lookName;
    }

    public String getLookPhone() {
        return lookPhone;
    }

    public String getMainType() {
        return mainType;
    }

    public String getMainTypeLabel() {
        return mainTypeLabel;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getNewestDealDate() {
        return newestDealDate;
    }

    public List<String> getPhoneLists() {
        return phoneLists;
    }

    public String getPurchaseWill() {
        return purchaseWill;
    }

    public String getRemarks() {
        return remarks;
    }

    public SaleUnitBean getSaleUnit() {
        return saleUnit;
    }

    public String getSex() {
        return sex;
    }

    public String getShEmployeeName() {
        return shEmployeeName;
    }

    public String getShManagerName() {
        return shManagerName;
    }

    public String getSn() {
        return sn;
    }

    public String getSourceLabel() {
        return sourceLabel;
    }

    public String getVisibleOffice() {
        return visibleOffice;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public String getWechat() {
        return wechat;
    }

    /**
     * Holds only a name; the anchor field itself is null when no anchor data was filled.
     */
    public static class AnchorBean {

        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * One demand entry. All twelve values are strings, ten of them label fields, and the class has
     * only getters.
     */
    public static class DemandListBean {

        private String buyPayTypeLabel;
        private String decorateModelLabel;
        private String directionLabel;
        private String focusLabels;
        /**
         * hopeArea and hopeAreaLabels are unlinked strings, so one may be set while the other is
         * null.
         */
        private String hopeArea;
        private String hopeAreaLabels;
        private String hopeFloor;
        private String priceViewLabel;
        private String purposeLabels;
        private String roomLabel;
        private String serviceTypeLabel;
        private String tradeTermLabel;

        public String getBuyPayTypeLabel() {
            return buyPayTypeLabel;
        }

        public String getDecorateModelLabel() {
            return decorateModelLabel;
        }

        public String getDirectionLabel() {
            return directionLabel;
        }

        public String getFocusLabels() {
            return focusLabels;
        }

        public String getHopeArea() {
            return hopeArea;
        }

        public String getHopeAreaLabels() {
            return hopeAreaLabels;
        }

        public String getHopeFloor() {
            return hopeFloor;
        }

        public String getPriceViewLabel() {
            return priceViewLabel;
        }

        public String getPurposeLabels() {
            return purposeLabels;
        }

        public String getRoomLabel() {
            return roomLabel;
        }

        public String getServiceTypeLabel() {
            return serviceTypeLabel;
        }

        public String getTradeTermLabel() {
            return tradeTermLabel;
        }
    }
}
