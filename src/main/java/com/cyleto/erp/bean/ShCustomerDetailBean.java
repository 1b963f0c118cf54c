/*
 * Models a customer detail response: BaseBean plus one DataBean payload. The payload carries the
 * transfer record, the current user, the customer record, a transfer success flag, mode and
 * setting strings, and a list of suggested houses. Nested static classes hold the deeper levels:
 * SuggestHousesBean describes one house, and CompanyIdBean is the company object inside each
 * house. Getters hand back stored references and setters overwrite them with no checks or
 * defaults. Any nested value may therefore be null when it was never set, and callers must check
 * each level before reading further.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class ShCustomerDetailBean extends BaseBean {
    /**
     * Stays null until setData runs, so getData().getX() throws a NullPointerException on a
     * response that had no payload.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Company reference held by SuggestHousesBean.companyId; ids and flags are kept as plain
     * strings with no parsing or validation.
     */
    public static class CompanyIdBean {
        private String id;
        /**
         * Primitive, so it reads false when never set; the isIsNewRecord/setIsNewRecord pair is
         * what JavaBeans introspection maps to a property named isNewRecord.
         */
        private boolean isNewRecord;
        /**
         * Held as text; if ordering by it, parse first, since as strings "10" sorts before "9".
         */
        private String sort;
        private String type;
        private String isView;
        private String parentId;
        private String orgPid;
        /**
         * Element type is left open as List<?>, so callers can read elements only as Object and
         * cannot add to it without an unchecked cast.
         */
        private List<?> officeOrgList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getIsView() {
            return isView;
        }

        public void setIsView(String isView) {
            this.isView = isView;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getOrgPid() {
            return orgPid;
        }

        public void setOrgPid(String orgPid) {
            this.orgPid = orgPid;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it show up in this bean.
         */
        public List<?> getOfficeOrgList() {
            return officeOrgList;
        }

        public void setOfficeOrgList(List<?> officeOrgList) {
            this.officeOrgList = officeOrgList;
        }
    }

    /**
     * The payload object: three nested beans, one boolean, three strings and the suggested-house
     * list, none of which is filled by default.
     */
    public static class DataBean {

        private ShCustomerTransferBean customerTransfer;
        private UserBean currentUser;
        private ResultCustomerBean shCustomer;

        /**
         * Primitive, so a payload without this value reads as false, not as unknown.
         */
        private boolean successTransfer;
        private String mode;
        /**
         * Held as text; turn it into a date or number before comparing it with the current time.
         */
        private String customerTransferTimeout;//start_timeout 截止时间
        /**
         * Stored as text, so a check must use String.equals against the expected code, and a null
         * value matches neither state.
         */
        private String propertyValue;//propertyValue 1开启 0 关闭
        /**
         * May be null as well as empty; check both before iterating or indexing.
         */
        private List<SuggestHousesBean> suggestHouses;


        public String getPropertyValue() {
            return propertyValue;
        }

        public void setPropertyValue(String propertyValue) {
            this.propertyValue = propertyValue;
        }

        public String getCustomerTransferTimeout() {
            return customerTransferTimeout;
        }

        public void setCustomerTransferTimeout(String customerTransferTimeout) {
            this.customerTransferTimeout = customerTransferTimeout;
        }

        /**
         * Returns null when unset, unlike ShCustomerTransferBean's getCreateBy and getCustomer,
         * which substitute empty beans.
         */
        public ShCustomerTransferBean getCustomerTransfer() {
            return customerTransfer;
        }

        public void setCustomerTransfer(ShCustomerTransferBean customerTransfer) {
            this.customerTransfer = customerTransfer;
        }

        public UserBean getCurrentUser() {
            return currentUser;
        }

        public void setCurrentUser(UserBean currentUser) {
            this.currentUser = currentUser;
        }

        /**
         * The customer record itself; null unless set, with no fallback object.
         */
        public ResultCustomerBean getShCustomer() {
            return shCustomer;
        }

        public void setShCustomer(ResultCustomerBean shCustomer) {
            this.shCustomer = shCustomer;
        }

        public boolean isSuccessTransfer() {
            return successTransfer;
        }

        public void setSuccessTransfer(boolean successTransfer) {
            this.successTransfer = successTransfer;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        /**
         * Returns the stored list reference itself, not a copy, so edits by the caller change this
         * payload.
         */
        public List<SuggestHousesBean> getSuggestHouses() {
            return suggestHouses;
        }

        public void setSuggestHouses(List<SuggestHousesBean> suggestHouses) {
            this.suggestHouses = suggestHouses;
        }

    }

    /**
     * One suggested house. Some data appears twice: as nested beans (estate, owner, createBy) and
     * as flat strings (estateName, ownerName and the other owner fields). The setters keep the two
     * apart, so each form must be filled and read on its own.
     */
    public static class SuggestHousesBean {
        /**
         * These accessors sit above the fields they use; member order in a Java class has no
         * effect.
         */
        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        private String id;
        /**
         * Primitive, so it defaults to false when never set.
         */
        private boolean isNewRecord;
        private CreateByBean createBy;
        private String createDate;
        private String updateDate;
        private String sn;
        private CompanyIdBean companyId;
        private EstateBean estate;
        private String estateName;
        /**
         * sysArea and sysroad share the type SysRoadAreaBean but are independent references; the
         * getter for the second is getSysroad, with a lowercase r.
         */
        private SysRoadAreaBean sysArea;
        private SysRoadAreaBean sysroad;
        private BuildingBean building;
        /**
         * Raw value; its display form is kept separately in houseTypeLabel, and setting one never
         * updates the other. The same split applies to direction, usage, ownerStatus and
         * decorateModel with their *Label fields.
         */
        private String houseType;
        private String decorateModel;
        private String deliveryDate;
        private String unitName;
        private String floor;
        private String houseNo;
        private String keyReceipt;
        private String photoOwner;
        /**
         * room, livingRoom, toilet, veranda and kitchen are strings; any arithmetic needs parsing,
         * which fails on null or non-numeric text.
         */
        private String room;
        private String livingRoom;
        private String toilet;
        private String veranda;
        private String kitchen;
        private String direction;
        /**
         * Kept as text, so parse it before numeric comparisons.
         */
        private String acreage;
        private String isEntrust;
        private String isFocus;
        private String remakes;
        private String ownerStatus;
        private String photo;
        private String protectLevel;
        private String protectDate;
        /**
         * Nested owner bean; ownerName, ownerSex, ownerPhone, ownerIdNumber and the other owner*
         * strings are separate fields and are not read from it.
         */
        private OwnerBean owner;
        private String sourceName;
        private String ownerName;
        private String ownerSex;
        private String ownerPhone;
        private String ownerIdNumber;
        private String address;
        private String usage;
        private String ownerQqNum;
        private String ownerWechat;
        private String ownerRemarks;
        /**
         * The commission details for this house; null unless set.
         */
        private ShHouseCommissionBean houseCommission;
        private String houseFlag;
        private String houseTypeLabel;
        private String directionLabel;
        private String usageLabel;
        private String ownerStatusLabel;
        private String decorateModelLabel;
        /**
         * The key user for this house, held as a nested bean with its own accessors here.
         */
        private KeyUserBean keyUser;

        public KeyUserBean getKeyUser() {
            return keyUser;
        }

        public void setKeyUser(KeyUserBean keyUser) {
            this.keyUser = keyUser;
        }

        private String isFocusStatus;
        /**
         * Millisecond values are strings; Long.parseLong is needed before date math and throws
         * NumberFormatException on null or non-digit text.
         */
        private String focusDateMillis;
        private String rentExpireDateMillis;
        /**
         * Four String fields in one declaration, each null until its setter runs.
         */
        private String lockNumber, isLeave, unlockDate, focusDate;
        public String getLockNumber() {
            return lockNumber;
        }

        public void setLockNumber(String lockNumber) {
            this.lockNumber = lockNumber;
        }
        public String getIsLeave() {
            return isLeave;
        }

        public void setIsLeave(String isLeave) {
            this.isLeave = isLeave;
        }
        public String getUnlockDate() {
            return unlockDate;
        }

        public void setUnlockDate(String unlockDate) {
            this.unlockDate = unlockDate;
        }

        public String getFocusDate() {
            return focusDate;
        }

        public void setFocusDate(String focusDate) {
            this.focusDate = focusDate;
        }




        public String getFocusDateMillis() {
            return focusDateMillis;
        }

        public void setFocusDateMillis(String focusDateMillis) {
            this.focusDateMillis = focusDateMillis;
        }

        public String getRentExpireDateMillis() {
            return rentExpireDateMillis;
        }

        public void setRentExpireDateMillis(String rentExpireDateMillis) {
            this.rentExpireDateMillis = rentExpireDateMillis;
        }

        /**
         * Declared among the methods; placement does not change how it is stored.
         */
        private String ownerAge;
        public String getOwnerAge() {
            return ownerAge;
        }

        public void setOwnerAge(String ownerAge) {
            this.ownerAge = ownerAge;
        }

        public String getIsFocusStatus() {
            return isFocusStatus;
        }

        public void setIsFocusStatus(String isFocusStatus) {
            this.isFocusStatus = isFocusStatus;
        }

        public String getDecorateModelLabel() {
            return decorateModelLabel;
        }

        public void setDecorateModelLabel(String decorateModelLabel) {
            this.decorateModelLabel = decorateModelLabel;
        }

        public String getOwnerStatusLabel() {
            return ownerStatusLabel;
        }

        public void setOwnerStatusLabel(String ownerStatusLabel) {
            this.ownerStatusLabel = ownerStatusLabel;
        }

        public String getUsageLabel() {
            return usageLabel;
        }

        public void setUsageLabel(String usageLabel) {
            this.usageLabel = usageLabel;
        }

        public String getDirectionLabel() {
            return directionLabel;
        }

        public void setDirectionLabel(String directionLabel) {
            this.directionLabel = directionLabel;
        }

        public String getHouseTypeLabel() {
            return houseTypeLabel;
        }

        public void setHouseTypeLabel(String houseTypeLabel) {
            this.houseTypeLabel = houseTypeLabel;
        }

        public String getHouseFlag() {
            return houseFlag;
        }

        public void setHouseFlag(String houseFlag) {
            this.houseFlag = houseFlag;
        }

        /**
         * Returns null when no commission was set; check before reading its members.
         */
        public ShHouseCommissionBean getHouseCommission() {
            return houseCommission;
        }

        public void setHouseCommission(ShHouseCommissionBean houseCommission) {
            this.houseCommission = houseCommission;
        }

        public String getOwnerQqNum() {
            return ownerQqNum;
        }

        public void setOwnerQqNum(String ownerQqNum) {
            this.ownerQqNum = ownerQqNum;
        }

        public String getOwnerWechat() {
            return ownerWechat;
        }

        public void setOwnerWechat(String ownerWechat) {
            this.ownerWechat = ownerWechat;
        }

        public String getOwnerRemarks() {
            return ownerRemarks;
        }

        public void setOwnerRemarks(String ownerRemarks) {
            this.ownerRemarks = ownerRemarks;
        }


        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getUsage() {
            return usage;
        }

        public void setUsage(String usage) {
            this.usage = usage;
        }

        /**
         * The house's own id, separate from companyId, which is a nested object, not a string.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public CreateByBean getCreateBy() {
            return createBy;
        }

        public void setCreateBy(CreateByBean createBy) {
            this.createBy = createBy;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        /**
         * Returns the CompanyIdBean declared above, or null when unset.
         */
        public CompanyIdBean getCompanyId() {
            return companyId;
        }

        public void setCompanyId(CompanyIdBean companyId) {
            this.companyId = companyId;
        }

        public EstateBean getEstate() {
            return estate;
        }

        public void setEstate(EstateBean estate) {
            this.estate = estate;
        }

        public String getEstateName() {
            return estateName;
        }

        public void setEstateName(String estateName) {
            this.estateName = estateName;
        }

        /**
         * Area reference, a SysRoadAreaBean like getSysroad; either may be null independently.
         */
        public SysRoadAreaBean getSysArea() {
            return sysArea;
        }

        public void setSysArea(SysRoadAreaBean sysArea) {
            this.sysArea = sysArea;
        }

        public SysRoadAreaBean getSysroad() {
            return sysroad;
        }

        public void setSysroad(SysRoadAreaBean sysroad) {
            this.sysroad = sysroad;
        }

        public BuildingBean getBuilding() {
            return building;
        }

        public void setBuilding(BuildingBean building) {
            this.building = building;
        }

        public String getHouseType() {
            return houseType;
        }

        public void setHouseType(String houseType) {
            this.houseType = houseType;
        }

        public String getDecorateModel() {
            return decorateModel;
        }

        public void setDecorateModel(String decorateModel) {
            this.decorateModel = decorateModel;
        }

        public String getDeliveryDate() {
            return deliveryDate;
        }

        public void setDeliveryDate(String deliveryDate) {
            this.deliveryDate = deliveryDate;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getFloor() {
            return floor;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public String getHouseNo() {
            return houseNo;
        }

        public void setHouseNo(String houseNo) {
            this.houseNo = houseNo;
        }

        public String getKeyReceipt() {
            return keyReceipt;
        }

        public void setKeyReceipt(String keyReceipt) {
            this.keyReceipt = keyReceipt;
        }

        public String getPhotoOwner() {
            return photoOwner;
        }

        public void setPhotoOwner(String photoOwner) {
            this.photoOwner = photoOwner;
        }

        public String getRoom() {
            return room;
        }

        public void setRoom(String room) {
            this.room = room;
        }

        public String getLivingRoom() {
            return livingRoom;
        }

        public void setLivingRoom(String livingRoom) {
            this.livingRoom = livingRoom;
        }

        public String getToilet() {
            return toilet;
        }

        public void setToilet(String toilet) {
            this.toilet = toilet;
        }

        public String getVeranda() {
            return veranda;
        }

        public void setVeranda(String veranda) {
            this.veranda = veranda;
        }

        public String getKitchen() {
            return kitchen;
        }

        public void setKitchen(String kitchen) {
            this.kitchen = kitchen;
        }

        public String getDirection() {
            return direction;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }

        public String getAcreage() {
            return acreage;
        }

        public void setAcreage(String acreage) {
            this.acreage = acreage;
        }

        public String getIsEntrust() {
            return isEntrust;
        }

        public void setIsEntrust(String isEntrust) {
            this.isEntrust = isEntrust;
        }

        public String getIsFocus() {
            return isFocus;
        }

        public void setIsFocus(String isFocus) {
            this.isFocus = isFocus;
        }

        public String getRemakes() {
            return remakes;
        }

        public void setRemakes(String remakes) {
            this.remakes = remakes;
        }

        public String getOwnerStatus() {
            return ownerStatus;
        }

        public void setOwnerStatus(String ownerStatus) {
            this.ownerStatus = ownerStatus;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getProtectLevel() {
            return protectLevel;
        }

        public void setProtectLevel(String protectLevel) {
            this.protectLevel = protectLevel;
        }

        public String getProtectDate() {
            return protectDate;
        }

        public void setProtectDate(String protectDate) {
            this.protectDate = protectDate;
        }

        /**
         * Nested owner bean, independent of getOwnerName and the other flat owner getters.
         */
        public OwnerBean getOwner() {
            return owner;
        }

        public void setOwner(OwnerBean owner) {
            this.owner = owner;
        }

        public String getSourceName() {
            return sourceName;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public String getOwnerSex() {
            return ownerSex;
        }

        public void setOwnerSex(String ownerSex) {
            this.ownerSex = ownerSex;
        }

        public String getOwnerPhone() {
            return ownerPhone;
        }

        public void setOwnerPhone(String ownerPhone) {
            this.ownerPhone = ownerPhone;
        }

        /**
         * Last of the flat owner fields; like the rest, it returns exactly what was set, or null.
         */
        public String getOwnerIdNumber() {
            return ownerIdNumber;
        }

        public void setOwnerIdNumber(String ownerIdNumber) {
            this.ownerIdNumber = ownerIdNumber;
        }


    }

}
