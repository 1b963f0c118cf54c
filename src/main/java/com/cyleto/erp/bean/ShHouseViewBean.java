/*
 * Holds one record as nested plain data: the outer class carries a single DataBean, and DataBean
 * carries the record's own values plus nested CreateByBean, CompanyIdBean, EstateBean and
 * BuildingBean objects and references to UserBean, OwnerBean and ShHouseCommissionBean values.
 * Each accessor reads or writes exactly one field, with no validation, conversion or side effect.
 * Any value, including null, is stored as given and returned as the same reference. Related
 * fields, such as a code and its Label or a date and its Millis form, are independent; nothing
 * keeps them in step, so whoever fills the bean must set each one.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * Adds a single DataBean field to whatever BaseBean declares; a new instance has data set to null
 * until setData is called.
 */
public class ShHouseViewBean extends BaseBean {

    private DataBean data;

    /**
     * Returns the stored DataBean itself, so a caller that edits the returned object changes what
     * this bean holds; callers must check for null before reading nested values.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without a ShHouseViewBean instance. Every scalar value
     * except isNewRecord is a String, including ones such as room, floor, acreage and
     * deliveryDate, so no parsing or range check happens here and any text is accepted.
     */
    public static class DataBean {

        private String id;
        /**
         * The only primitive field of DataBean: it starts as false rather than null, so an unset
         * value cannot be told apart from an explicit false.
         */
        private boolean isNewRecord;
        private CreateByBean createBy;
        private String createDate;
        private String updateDate;
        private String sn;
        private CompanyIdBean companyId;
        /**
         * Nested objects default to null, so a chained read such as getEstate().getEstateName()
         * throws NullPointerException when estate was never set; check each level first.
         */
        private EstateBean estate;
        /**
         * Kept apart from EstateBean.estateName; setting one leaves the other as it was, so the
         * two can disagree unless both are filled.
         */
        private String estateName;
        private BuildingBean building;
        private String houseType;
        private String decorateModel;
        private String deliveryDate;
        private String floor;
        private String houseNo;
        private String keyReceipt;
        private String room;
        private String livingRoom;
        private String toilet;
        private String veranda;
        private String kitchen;

        private String direction;
        private String acreage;
        /**
         * isEntrust, isFocus and isFocusStatus are Strings, not booleans, so their "true" or
         * "false" meaning depends on whatever text the producer writes; this bean does no
         * comparison.
         */
        private String isEntrust;
        private String isFocus;
        private String focusDate;
        private String remakes;
        private String ownerStatus;
        private String protectLevel;
        private String protectDate;
        /**
         * An OwnerBean, distinct from the UserBean field owner and from the ownerName, ownerPhone
         * and ownerIdNumber strings; each is set on its own and none is derived from another.
         */
        private OwnerBean ownerX;
        private String lockNumber;
        private String unitName;
        private String photoOwner;
        private String ownerName;
        private String ownerPhone;
        private String ownerIdNumber;
        private String attributionArea;
        /**
         * Also present in EstateBean; the two attributionArea values are separate and not
         * synchronised.
         */
        private String houseFlag;
        /**
         * Each Label field sits beside a code field (protectLevel, houseType, direction, usage,
         * ownerStatus, decorateModel) and is set independently; for example, calling setHouseType
         * alone leaves getHouseTypeLabel returning its earlier value or null.
         */
        private String protectLevelLabel;
        private String houseTypeLabel;
        private String directionLabel;
        private String usageLabel;
        private String ownerStatusLabel;
        private String decorateModelLabel;
        private String address;
        private String sourceName;
        private String ownerSex;
        private String ownerQqNum;
        private String ownerWechat;
        private String linkmanPhone;
        private String ownerRemarks;
        private ShHouseCommissionBean houseCommission;
        private String unlockDate;
        private String keyRemarks;
        private String isAuthentication;
        private String isFocusStatus;
        /**
         * Stored as a String beside focusDate; nothing converts one into the other, so a reader
         * that needs both must have both set, and a caller turning this into a number must handle
         * null and non-numeric text itself.
         */
        private String focusDateMillis;

        /**
         * Reads focusUser, which is declared further down; Java lets a method use a field declared
         * later in the class body, so this order has no effect on behaviour.
         */
        public UserBean getFocusUser() {
            return focusUser;
        }

        public void setFocusUser(UserBean focusUser) {
            this.focusUser = focusUser;
        }

        /**
         * Like focusDateMillis, held as text; any numeric conversion is left to the caller.
         */
        private String rentExpireDateMillis;
        /**
         * Three separate UserBean references; setting one does not affect the others or ownerX,
         * and each is null until set.
         */
        private UserBean owner;
        private UserBean openUser;
        private UserBean keyUser;

        public UserBean getOwner() {
            return owner;
        }

        public void setOwner(UserBean owner) {
            this.owner = owner;
        }

        public UserBean getOpenUser() {
            return openUser;
        }

        public void setOpenUser(UserBean openUser) {
            this.openUser = openUser;
        }

        public UserBean getKeyUser() {
            return keyUser;
        }

        public void setKeyUser(UserBean keyUser) {
            this.keyUser = keyUser;
        }

        public String getPhotoOwner() {
            return photoOwner;
        }

        public void setPhotoOwner(String photoOwner) {
            this.photoOwner = photoOwner;
        }

        /**
         * Declared after its accessors; field order in the class has no effect on them, and the
         * value is null until setFocusUser is called.
         */
        private UserBean focusUser;


        private String consigner;

        public String getConsigner() {
            return consigner;
        }

        public void setConsigner(String consigner) {
            this.consigner = consigner;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public String getOwnerPhone() {
            return ownerPhone;
        }

        public void setOwnerPhone(String ownerPhone) {
            this.ownerPhone = ownerPhone;
        }

        public String getOwnerIdNumber() {
            return ownerIdNumber;
        }

        public void setOwnerIdNumber(String ownerIdNumber) {
            this.ownerIdNumber = ownerIdNumber;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Named isIsNewRecord because the JavaBeans rule for a boolean getter is "is" plus the
         * capitalised property name, so introspection sees the property as isNewRecord; renaming
         * this method would change that property name.
         */
        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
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

        public String getKeyRemarks() {
            return keyRemarks;
        }

        public void setKeyRemarks(String keyRemarks) {
            this.keyRemarks = keyRemarks;
        }

        public String getKeyReceipt() {
            return keyReceipt;
        }

        public void setKeyReceipt(String keyReceipt) {
            this.keyReceipt = keyReceipt;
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

        public String getFocusDate() {
            return focusDate;
        }

        public void setFocusDate(String focusDate) {
            this.focusDate = focusDate;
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
         * Returns the OwnerBean held in ownerX, which is unrelated to getOwner's UserBean.
         */
        public OwnerBean getOwnerX() {
            return ownerX;
        }

        public void setOwnerX(OwnerBean ownerX) {
            this.ownerX = ownerX;
        }

        public String getLockNumber() {
            return lockNumber;
        }

        public void setLockNumber(String lockNumber) {
            this.lockNumber = lockNumber;
        }

        public String getSourceName() {
            return sourceName;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        public String getOwnerSex() {
            return ownerSex;
        }

        public void setOwnerSex(String ownerSex) {
            this.ownerSex = ownerSex;
        }


        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Reads usage, declared just below; its readable form is kept separately in usageLabel.
         */
        public String getUsage() {
            return usage;
        }

        public void setUsage(String usage) {
            this.usage = usage;
        }

        /**
         * Declared between accessors; placement does not matter to Java and the field starts as
         * null.
         */
        private String usage;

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

        public String getLinkmanPhone() {
            return linkmanPhone;
        }

        public void setLinkmanPhone(String linkmanPhone) {
            this.linkmanPhone = linkmanPhone;
        }

        /**
         * Returns the stored ShHouseCommissionBean by reference, so changes made through it show
         * up in this bean.
         */
        public ShHouseCommissionBean getHouseCommission() {
            return houseCommission;
        }

        public void setHouseCommission(ShHouseCommissionBean houseCommission) {
            this.houseCommission = houseCommission;
        }

        public String getAttributionArea() {
            return attributionArea;
        }

        public void setAttributionArea(String attributionArea) {
            this.attributionArea = attributionArea;
        }

        public String getHouseFlag() {
            return houseFlag;
        }

        public void setHouseFlag(String houseFlag) {
            this.houseFlag = houseFlag;
        }

        public String getProtectLevelLabel() {
            return protectLevelLabel;
        }

        public void setProtectLevelLabel(String protectLevelLabel) {
            this.protectLevelLabel = protectLevelLabel;
        }

        public String getHouseTypeLabel() {
            return houseTypeLabel;
        }

        public void setHouseTypeLabel(String houseTypeLabel) {
            this.houseTypeLabel = houseTypeLabel;
        }

        public String getDirectionLabel() {
            return directionLabel;
        }

        public void setDirectionLabel(String directionLabel) {
            this.directionLabel = directionLabel;
        }

        public String getUsageLabel() {
            return usageLabel;
        }

        public void setUsageLabel(String usageLabel) {
            this.usageLabel = usageLabel;
        }

        public String getOwnerStatusLabel() {
            return ownerStatusLabel;
        }

        public void setOwnerStatusLabel(String ownerStatusLabel) {
            this.ownerStatusLabel = ownerStatusLabel;
        }

        public String getDecorateModelLabel() {
            return decorateModelLabel;
        }

        public void setDecorateModelLabel(String decorateModelLabel) {
            this.decorateModelLabel = decorateModelLabel;
        }

        public String getIsAuthentication() {
            return isAuthentication;
        }

        public void setIsAuthentication(String isAuthentication) {
            this.isAuthentication = isAuthentication;
        }

        public String getUnlockDate() {
            return unlockDate;
        }

        public void setUnlockDate(String unlockDate) {
            this.unlockDate = unlockDate;
        }

        public String getIsFocusStatus() {
            return isFocusStatus;
        }

        public void setIsFocusStatus(String isFocusStatus) {
            this.isFocusStatus = isFocusStatus;
        }

        /**
         * Returns the raw text unchanged; for example, a caller using Long.parseLong on it must
         * first handle null or empty values.
         */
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

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }


        /**
         * Static nested inside DataBean, creatable on its own. Its admin, leaveStatus and
         * companyAdmin flags are primitive booleans that default to false when absent, while
         * loginFlag and age are Strings.
         */
        public static class CreateByBean {

            private String id;
            private boolean isNewRecord;
            private String loginFlag;
            private String age;
            private String tips;
            private boolean admin;
            private boolean leaveStatus;
            private boolean companyAdmin;
            private String roleNames;
            /**
             * Wildcard lists: through this type, elements read back only as Object and nothing but
             * null can be added, so callers needing typed elements must cast each one.
             */
            private List<?> userList;
            private List<?> roleIdsValue;
            private List<?> roleIdsObj;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Same "is" plus property name pattern as DataBean.isIsNewRecord, giving a bean
             * property named isNewRecord.
             */
            public boolean isIsNewRecord() {
                return isNewRecord;
            }

            public void setIsNewRecord(boolean isNewRecord) {
                this.isNewRecord = isNewRecord;
            }

            public String getLoginFlag() {
                return loginFlag;
            }

            public void setLoginFlag(String loginFlag) {
                this.loginFlag = loginFlag;
            }

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getTips() {
                return tips;
            }

            public void setTips(String tips) {
                this.tips = tips;
            }

            public boolean isAdmin() {
                return admin;
            }

            public void setAdmin(boolean admin) {
                this.admin = admin;
            }

            public boolean isLeaveStatus() {
                return leaveStatus;
            }

            public void setLeaveStatus(boolean leaveStatus) {
                this.leaveStatus = leaveStatus;
            }

            public boolean isCompanyAdmin() {
                return companyAdmin;
            }

            public void setCompanyAdmin(boolean companyAdmin) {
                this.companyAdmin = companyAdmin;
            }

            public String getRoleNames() {
                return roleNames;
            }

            public void setRoleNames(String roleNames) {
                this.roleNames = roleNames;
            }

            /**
             * Returns the stored list itself, so removing or clearing elements through it also
             * changes this bean; it is null when never set.
             */
            public List<?> getUserList() {
                return userList;
            }

            public void setUserList(List<?> userList) {
                this.userList = userList;
            }

            public List<?> getRoleIdsValue() {
                return roleIdsValue;
            }

            public void setRoleIdsValue(List<?> roleIdsValue) {
                this.roleIdsValue = roleIdsValue;
            }

            public List<?> getRoleIdsObj() {
                return roleIdsObj;
            }

            public void setRoleIdsObj(List<?> roleIdsObj) {
                this.roleIdsObj = roleIdsObj;
            }
        }

        /**
         * Held by DataBean.companyId as an object rather than a plain string. Its id, parentId and
         * orgPid are unrelated strings, so no link between them is checked here.
         */
        public static class CompanyIdBean {

            private String id;
            private boolean isNewRecord;
            private String sort;
            private String type;
            private String isView;
            private String parentId;
            private String orgPid;
            /**
             * Another wildcard list; elements are only usable as Object without a cast.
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

            public List<?> getOfficeOrgList() {
                return officeOrgList;
            }

            public void setOfficeOrgList(List<?> officeOrgList) {
                this.officeOrgList = officeOrgList;
            }
        }

        /**
         * Holds its own estateName, address and attributionArea, separate from the same-named
         * DataBean fields; filling one does not fill the other.
         */
        public static class EstateBean {

            private String id;
            private boolean isNewRecord;
            private String estateName;
            private String address;
            /**
             * photo and addPrefixphoto are two independent strings; the bean does not build one
             * from the other.
             */
            private String photo;
            /**
             * A single String; nothing here splits it into separate numeric coordinates, so
             * parsing and format checks are left to the caller.
             */
            private String lngLat;
            private String attributionArea;
            private String addPrefixphoto;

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

            public String getEstateName() {
                return estateName;
            }

            public void setEstateName(String estateName) {
                this.estateName = estateName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getLngLat() {
                return lngLat;
            }

            public void setLngLat(String lngLat) {
                this.lngLat = lngLat;
            }

            public String getAttributionArea() {
                return attributionArea;
            }

            public void setAttributionArea(String attributionArea) {
                this.attributionArea = attributionArea;
            }

            /**
             * Returns the stored value as it is; nothing is added or changed at read time.
             */
            public String getAddPrefixphoto() {
                return addPrefixphoto;
            }

            public void setAddPrefixphoto(String addPrefixphoto) {
                this.addPrefixphoto = addPrefixphoto;
            }


        }

        /**
         * Only an id, a name and a wildcard list; like the other nested beans it can be created
         * without an outer instance.
         */
        public static class BuildingBean {

            private String id;
            private boolean isNewRecord;
            private String name;
            private List<?> whereFloor;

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

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Returns the stored list reference or null; callers iterating over it must check for
             * null first.
             */
            public List<?> getWhereFloor() {
                return whereFloor;
            }

            public void setWhereFloor(List<?> whereFloor) {
                this.whereFloor = whereFloor;
            }
        }
    }
}
