/*
 * Holds one customer record as strings, a list of phone strings, and two nested references,
 * AnchorBean and OwnerBean. Several fields come in pairs, customerType with customerTypeLabel and
 * source with sourceLabel. Calling setCustomerType or setSource leaves the matching label
 * unchanged, because nothing links them. phone and phoneLists are also separate, so setting phone
 * does not add it to the list. The class and AnchorBean implement Serializable, and OwnerBean is
 * declared elsewhere.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class CustomerBean implements Serializable {

    private String age;
    private AnchorBean anchor;
    private String city;
    private String createDate;
    private String customerType;
    private String customerTypeLabel;
    /**
     * A day count held as text. Comparing customers by it needs parsing, since as strings "10"
     * sorts before "9".
     */
    private String followDays;
    private String id;
    /**
     * A String written through setIsProtect, so any check must compare its text and handle null.
     */
    private String isProtect;
    private String label;
    private String linkLastFollowDate;
    private String mainType;
    private String name;
    private String newestDealDate;
    private OwnerBean owner;
    private String phone;
    /**
     * Null until populated. getPhoneLists returns this same list object, so changes made through
     * it show up in the bean.
     */
    private List<String> phoneLists;
    private String referralStatusLabel;
    private String sex;
    private String size;
    private String source;
    private String sourceLabel;
    private String transferStatus;
    private String typeLabel;

    public String getAge() {
        return age;
    }

    public AnchorBean getAnchor() {
        return anchor;
    }

    public String getCity() {
        return city;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getCustomerTypeLabel() {
        return customerTypeLabel;
    }

    public String getFollowDays() {
        return followDays;
    }

    public void setFollowDays(String followDays) {
        this.followDays = followDays;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsProtect(String isProtect) {
        this.isProtect = isProtect;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLinkLastFollowDate() {
        return linkLastFollowDate;
    }

    public String getMainType() {
        return mainType;
    }

    public void setMainType(String mainType) {
        this.mainType = mainType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNewestDealDate() {
        return newestDealDate;
    }

    public OwnerBean getOwner() {
        return owner;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<String> getPhoneLists() {
        return phoneLists;
    }

    public String getReferralStatusLabel() {
        return referralStatusLabel;
    }

    public String getSex() {
        return sex;
    }

    public String getSize() {
        return size;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSourceLabel() {
        return sourceLabel;
    }

    public String getTransferStatus() {
        return transferStatus;
    }

    public String getTypeLabel() {
        return typeLabel;
    }

    /**
     * A Serializable holder for a single name, written through setName.
     */
    public static class AnchorBean implements Serializable {

        private String name;

        public void setName(String name) {
            this.name = name;
        }
    }
}
