/*
 * Holds one page of search results as a list of DataBean rows, each row tying a set of statistics
 * to office, company and user ids, on top of whatever BaseListBean declares. Both classes are
 * plain holders: setters store the given value or list reference unchanged, and most getters hand
 * it back unchanged, so null or empty strings reach callers as they are. The exceptions are the
 * intention and earnest getters, which pass the stored value through
 * StrOperateUtils.handleEmptyData with "0" as the default argument, while the field itself keeps
 * the raw value.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.Util.StrOperateUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Adds only the row list to what BaseListBean declares.
 */
public class SearchShManagerDataResultBean extends BaseListBean {

    /**
     * Null until setData is called or a deserializer fills it, so callers iterating getData() must
     * allow for that.
     */
    private List<DataBean> data;

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        // Stores the reference given, null included; no copy is made, so later changes by the
        // caller show up here.
        this.data = data;
    }

    /**
     * One statistics row; it is Serializable, so Java serialization writes its fields, which needs
     * the list objects actually held in the three list fields to be serializable at runtime.
     */
    public static class DataBean implements Serializable {

        private String id;
        /**
         * Primitive, so it reads false rather than null when the source gives no value.
         */
        private boolean isNewRecord;
        private String sn;
        /**
         * A free string with no check against officeId or userId; this class does not decide which
         * of them the row refers to.
         */
        private String officeOrUser;
        private String officeId;
        /**
         * Kept alongside parentId as a separate string; nothing here splits it or checks it
         * against parentId.
         */
        private String parentIds;
        private String parentId;
        private String companyId;
        /**
         * Like parentIds, held as one opaque string with orgParentId as its single-id companion;
         * no parsing happens in this class.
         */
        private String orgPids;
        private String orgParentId;
        private String userId;
        /**
         * All the counters and amounts from here down to sellCustomer are strings, so no
         * arithmetic or number check happens here and a value such as "12" or "" is stored exactly
         * as received.
         */
        private String newHouse;
        private String editHouse;
        private String followHouse;
        private String photoHouse;
        private String keyHouse;
        private String entrustHouse;
        private String keyAscription;
        private String photoAscription;
        private String newCustomer;
        private String editCustomer;
        private String followCustomer;
        private String newHouseLook;
        private String validHouseLook;
        private String laValidHouseLook;
        private String buValidHouseLook;
        private String newDagent;
        private String signDagent;
        /**
         * The intention and earnest fields are the only ones whose getters apply the "0" default;
         * see getIntentionNumber.
         */
        private String intentionNumber;
        private String intentionMoney;
        private String earnestNumber;
        private String earnestMoney;
        private String buCommissionNumber;
        private String laCommissionNumber;
        private String buCommissionMoney;
        private String laCommissionMoney;
        private String newDeal;
        private String buNewDeal;
        private String laNewDeal;
        private String agencyNewDeal;
        private String validDeal;
        private String buValidDeal;
        private String laValidDeal;
        private String newReferral;
        private String validReferral;
        private String acceptReferral;
        private String rentalHouse;
        private String rentHouse;
        private String sellHouse;
        private String rentalCustomer;
        private String rentCustomer;
        private String sellCustomer;
        /**
         * Stored as a string with no date parsing, so its format is whatever the producer sent.
         */
        private String createDate;
        private String userNo;
        /**
         * Defaults to false and is changed only through its setter; the class never derives it
         * from userId or userIds.
         */
        private boolean hasUserBean;
        /**
         * userIds and allOfficeIds are typed string lists stored by reference, so the bean shares
         * them with whoever set them.
         */
        private List<String> userIds;
        private List<String> allOfficeIds;
        /**
         * Wildcard element type: readers get elements only as Object, and setAreaCoverageIds
         * accepts a list of any element type.
         */
        private List<?> areaCoverageIds;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Named from the field isNewRecord with the bean prefix added, so JavaBeans introspection
         * reports the property as isNewRecord rather than newRecord.
         */
        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getOfficeOrUser() {
            return officeOrUser;
        }

        public void setOfficeOrUser(String officeOrUser) {
            this.officeOrUser = officeOrUser;
        }

        public String getOfficeId() {
            return officeId;
        }

        public void setOfficeId(String officeId) {
            this.officeId = officeId;
        }

        public String getParentIds() {
            return parentIds;
        }

        public void setParentIds(String parentIds) {
            this.parentIds = parentIds;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getOrgPids() {
            return orgPids;
        }

        public void setOrgPids(String orgPids) {
            this.orgPids = orgPids;
        }

        public String getOrgParentId() {
            return orgParentId;
        }

        public void setOrgParentId(String orgParentId) {
            this.orgParentId = orgParentId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNewHouse() {
            return newHouse;
        }

        public void setNewHouse(String newHouse) {
            this.newHouse = newHouse;
        }

        public String getEditHouse() {
            return editHouse;
        }

        public void setEditHouse(String editHouse) {
            this.editHouse = editHouse;
        }

        public String getFollowHouse() {
            return followHouse;
        }

        public void setFollowHouse(String followHouse) {
            this.followHouse = followHouse;
        }

        public String getPhotoHouse() {
            return photoHouse;
        }

        public void setPhotoHouse(String photoHouse) {
            this.photoHouse = photoHouse;
        }

        public String getKeyHouse() {
            return keyHouse;
        }

        public void setKeyHouse(String keyHouse) {
            this.keyHouse = keyHouse;
        }

        public String getEntrustHouse() {
            return entrustHouse;
        }

        public void setEntrustHouse(String entrustHouse) {
            this.entrustHouse = entrustHouse;
        }

        public String getKeyAscription() {
            return keyAscription;
        }

        public void setKeyAscription(String keyAscription) {
            this.keyAscription = keyAscription;
        }

        public String getPhotoAscription() {
            return photoAscription;
        }

        public void setPhotoAscription(String photoAscription) {
            this.photoAscription = photoAscription;
        }

        public String getNewCustomer() {
            return newCustomer;
        }

        public void setNewCustomer(String newCustomer) {
            this.newCustomer = newCustomer;
        }

        public String getEditCustomer() {
            return editCustomer;
        }

        public void setEditCustomer(String editCustomer) {
            this.editCustomer = editCustomer;
        }

        public String getFollowCustomer() {
            return followCustomer;
        }

        public void setFollowCustomer(String followCustomer) {
            this.followCustomer = followCustomer;
        }

        public String getNewHouseLook() {
            return newHouseLook;
        }

        public void setNewHouseLook(String newHouseLook) {
            this.newHouseLook = newHouseLook;
        }

        public String getValidHouseLook() {
            return validHouseLook;
        }

        public void setValidHouseLook(String validHouseLook) {
            this.validHouseLook = validHouseLook;
        }

        public String getLaValidHouseLook() {
            return laValidHouseLook;
        }

        public void setLaValidHouseLook(String laValidHouseLook) {
            this.laValidHouseLook = laValidHouseLook;
        }

        public String getBuValidHouseLook() {
            return buValidHouseLook;
        }

        public void setBuValidHouseLook(String buValidHouseLook) {
            this.buValidHouseLook = buValidHouseLook;
        }

        public String getNewDagent() {
            return newDagent;
        }

        public void setNewDagent(String newDagent) {
            this.newDagent = newDagent;
        }

        public String getSignDagent() {
            return signDagent;
        }

        public void setSignDagent(String signDagent) {
            this.signDagent = signDagent;
        }

        public String getIntentionNumber() {
            // Unlike the plain getters above, the stored value goes through
            // StrOperateUtils.handleEmptyData with "0" as the default, so what comes back can
            // differ from what setIntentionNumber stored.
            return StrOperateUtils.handleEmptyData(intentionNumber,"0");
        }

        public void setIntentionNumber(String intentionNumber) {
            this.intentionNumber = intentionNumber;
        }

        public String getIntentionMoney() {
            // Same handling as getIntentionNumber; the field still keeps the raw value, so
            // serializing the bean writes that raw value, not the result of this call.
            return StrOperateUtils.handleEmptyData(intentionMoney,"0");
        }

        public void setIntentionMoney(String intentionMoney) {
            this.intentionMoney = intentionMoney;
        }

        public String getEarnestNumber() {
            // Third of the four getters that apply handleEmptyData with "0"; the setter below
            // stores its input unchanged.
            return StrOperateUtils.handleEmptyData(earnestNumber,"0");
        }

        public void setEarnestNumber(String earnestNumber) {
            this.earnestNumber = earnestNumber;
        }

        public String getEarnestMoney() {
            // Last getter with the "0" default; from getBuCommissionNumber on, getters return raw
            // values again.
            return StrOperateUtils.handleEmptyData(earnestMoney,"0");
        }

        public void setEarnestMoney(String earnestMoney) {
            this.earnestMoney = earnestMoney;
        }

        public String getBuCommissionNumber() {
            // Returns the raw field, so unlike the earnest and intention counts a caller can get
            // null here and must parse or default it itself.
            return buCommissionNumber;
        }

        public void setBuCommissionNumber(String buCommissionNumber) {
            this.buCommissionNumber = buCommissionNumber;
        }

        public String getLaCommissionNumber() {
            return laCommissionNumber;
        }

        public void setLaCommissionNumber(String laCommissionNumber) {
            this.laCommissionNumber = laCommissionNumber;
        }

        public String getBuCommissionMoney() {
            // Money amounts are strings too; turning "1200.50" into a number is left to callers,
            // and null passes through.
            return buCommissionMoney;
        }

        public void setBuCommissionMoney(String buCommissionMoney) {
            this.buCommissionMoney = buCommissionMoney;
        }

        public String getLaCommissionMoney() {
            return laCommissionMoney;
        }

        public void setLaCommissionMoney(String laCommissionMoney) {
            this.laCommissionMoney = laCommissionMoney;
        }

        public String getNewDeal() {
            // newDeal and its Bu, La and agency variants are independent fields; the bean does not
            // check that the parts add up to newDeal.
            return newDeal;
        }

        public void setNewDeal(String newDeal) {
            this.newDeal = newDeal;
        }

        public String getBuNewDeal() {
            return buNewDeal;
        }

        public void setBuNewDeal(String buNewDeal) {
            this.buNewDeal = buNewDeal;
        }

        public String getLaNewDeal() {
            return laNewDeal;
        }

        public void setLaNewDeal(String laNewDeal) {
            this.laNewDeal = laNewDeal;
        }

        public String getAgencyNewDeal() {
            return agencyNewDeal;
        }

        public void setAgencyNewDeal(String agencyNewDeal) {
            this.agencyNewDeal = agencyNewDeal;
        }

        public String getValidDeal() {
            return validDeal;
        }

        public void setValidDeal(String validDeal) {
            this.validDeal = validDeal;
        }

        public String getBuValidDeal() {
            return buValidDeal;
        }

        public void setBuValidDeal(String buValidDeal) {
            this.buValidDeal = buValidDeal;
        }

        public String getLaValidDeal() {
            return laValidDeal;
        }

        public void setLaValidDeal(String laValidDeal) {
            this.laValidDeal = laValidDeal;
        }

        public String getNewReferral() {
            // The three referral counts are separate strings with no ordering or relation kept
            // between them.
            return newReferral;
        }

        public void setNewReferral(String newReferral) {
            this.newReferral = newReferral;
        }

        public String getValidReferral() {
            return validReferral;
        }

        public void setValidReferral(String validReferral) {
            this.validReferral = validReferral;
        }

        public String getAcceptReferral() {
            return acceptReferral;
        }

        public void setAcceptReferral(String acceptReferral) {
            this.acceptReferral = acceptReferral;
        }

        public String getRentalHouse() {
            // Rental, rent and sell counts for houses and customers are six separate strings; none
            // is computed from another.
            return rentalHouse;
        }

        public void setRentalHouse(String rentalHouse) {
            this.rentalHouse = rentalHouse;
        }

        public String getRentHouse() {
            return rentHouse;
        }

        public void setRentHouse(String rentHouse) {
            this.rentHouse = rentHouse;
        }

        public String getSellHouse() {
            return sellHouse;
        }

        public void setSellHouse(String sellHouse) {
            this.sellHouse = sellHouse;
        }

        public String getRentalCustomer() {
            return rentalCustomer;
        }

        public void setRentalCustomer(String rentalCustomer) {
            this.rentalCustomer = rentalCustomer;
        }

        public String getRentCustomer() {
            return rentCustomer;
        }

        public void setRentCustomer(String rentCustomer) {
            this.rentCustomer = rentCustomer;
        }

        public String getSellCustomer() {
            return sellCustomer;
        }

        public void setSellCustomer(String sellCustomer) {
            this.sellCustomer = sellCustomer;
        }

        public String getUserNo() {
            // userNo is stored next to userId as its own string; neither setter updates the other.
            return userNo;
        }

        public void setUserNo(String userNo) {
            this.userNo = userNo;
        }

        public List<String> getUserIds() {
            // Hands back the stored list reference, so adding to it mutates this row.
            return userIds;
        }

        public void setUserIds(List<String> userIds) {
            this.userIds = userIds;
        }

        public List<String> getAllOfficeIds() {
            return allOfficeIds;
        }

        public void setAllOfficeIds(List<String> allOfficeIds) {
            this.allOfficeIds = allOfficeIds;
        }

        public List<?> getAreaCoverageIds() {
            // Returns the wildcard list as stored; a caller wanting typed ids must cast each
            // element.
            return areaCoverageIds;
        }

        public void setAreaCoverageIds(List<?> areaCoverageIds) {
            this.areaCoverageIds = areaCoverageIds;
        }

        /**
         * Sets the flag read by isHasUserBean; nothing else in the row changes with it.
         */
        public void setHasUserBean(boolean hasUserBean) {
            this.hasUserBean = hasUserBean;
        }

        public boolean isHasUserBean() {
            return hasUserBean;
        }
    }

}
