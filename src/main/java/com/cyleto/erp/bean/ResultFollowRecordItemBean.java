/*
 * Holds one follow record directly on the bean, with no data wrapper. It keeps the creator name
 * and dates, customer and sale customer both as nested beans and as separate id and name strings,
 * details and detailses, follow type and referral, house, intentionLevel, mid and needFollowDate.
 * The nested objects and the flat id and name fields are independent, and no getter reads one from
 * the other.
 */
package com.cyleto.erp.bean;

public class ResultFollowRecordItemBean extends BaseBean {

    private String createByName;
    private String createDate;
    private CustomerBean customer;
    private String customerId;
    private String customerName;
    private String customerType;
    private String details;
    /**
     * details and detailses are two separate strings. This class neither combines them nor chooses
     * between them.
     */
    private String detailses;
    private String followReferral;
    private String followType;
    private HouseBean house;
    private String intentionLevel;
    private String mid;
    private String needFollowDate;
    private SaleCustomerBean saleCustomer;
    private String saleCustomerId;
    private String updateDate;

    public String getCreateByName() {
        return createByName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public CustomerBean getCustomer() {
        return customer;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerType() {
        return customerType;
    }

    public String getDetails() {
        return details;
    }

    public String getDetailses() {
        return detailses;
    }

    public String getFollowReferral() {
        return followReferral;
    }

    public String getFollowType() {
        return followType;
    }

    public HouseBean getHouse() {
        return house;
    }

    public String getIntentionLevel() {
        return intentionLevel;
    }

    public String getMid() {
        return mid;
    }

    public String getNeedFollowDate() {
        return needFollowDate;
    }

    public SaleCustomerBean getSaleCustomer() {
        return saleCustomer;
    }

    public String getSaleCustomerId() {
        return saleCustomerId;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    /**
     * Holds only a name. The outer bean keeps saleCustomerId as a separate field.
     */
    public static class SaleCustomerBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
