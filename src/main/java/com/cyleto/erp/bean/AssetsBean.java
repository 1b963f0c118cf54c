/*
 * Holds one fixed asset record as a mutable bean: its location, store, user, creator, updater and
 * depreciation figures, read and written through getters and setters. Money, rates, dates and
 * counts are all kept as strings, so any arithmetic needs parsing first. The nested StoreBean
 * carries the owning store, and its nested PrimaryPersonBean the store's main person. No JSON
 * parsing happens in this class; each field changes only through its setter.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class AssetsBean {

    /**
     * Office, user, updater and creator are held by reference, and each getter returns that same
     * object, so changes made through a returned object show up in this asset.
     */
    private OfficeBean office;//位置类别
    /**
     * depositId and isDeposit are separate fields with separate accessors; setting one leaves the
     * other as it was.
     */
    private String depositId;
    private boolean isCompanyQuery;
    private UserBean user;//使用人
    private boolean isNewRecord;
    private UserBean updateBy;//修改人
    private String companyId;//归属公司
    private CreateByBean createBy;//创建人
    private String remarks;//备注
    private StoreBean store;//所属门店
    private String addr;//位置
    private String updateDate;
    private String createDate;
    /**
     * The depreciation figures below are strings. A net worth such as "1200.50" must be parsed
     * before it can be summed or compared, and that parse fails on an empty or non-numeric value.
     */
    private String netWorth;//资产净值
    private String expectedDepreciation;//月折旧额
    private String residualValue;//预计残值率
    private String id;//id
    private String attributes;
    private String typeId;//类别id
    private String name;//名称
    private String sn;//资产卡片编号
    private String modelNumber;//规格型号
    /**
     * Display text for the code held in status; the two fields are set independently, so nothing
     * here keeps them in step.
     */
    private String statusLabel;
    private String typeName;//类别名称
    private String addrLable;
    private String status;
    private String purchaseDate;//购置日期
    private String depreciationOffDate;//折旧截至日期
    private String enableDate;
    private String depreciationValue;
    private String attributesLabel;
    private String useFixedNumber;
    /**
     * originalCost and purchasePrice are two separate fields, each with its own accessors.
     */
    private String originalCost;
    private String showName;
    private String purchasePrice;
    private String useTime;//使用期限
    /**
     * Java starts this at false, matching its comment, and only setChangeTime writes it.
     */
    private boolean isChangeTime;//是否运行手动 初始化为false
    private String automaticallyChangeTime;//计提截至使用月份


    /**
     * Plain bean accessors for isCompanyQuery; the isIs-prefixed pair further down reads and
     * writes this same field.
     */
    public boolean isCompanyQuery() {
        return isCompanyQuery;
    }

    public void setCompanyQuery(boolean companyQuery) {
        isCompanyQuery = companyQuery;
    }

    /**
     * Same arrangement as isCompanyQuery: this pair and isIsNewRecord/setIsNewRecord share the one
     * isNewRecord field.
     */
    public boolean isNewRecord() {
        return isNewRecord;
    }

    public void setNewRecord(boolean newRecord) {
        isNewRecord = newRecord;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * The creator is a CreateByBean, while the updater is a UserBean.
     */
    public CreateByBean getCreateBy() {
        return createBy;
    }

    public void setCreateBy(CreateByBean createBy) {
        this.createBy = createBy;
    }

    /**
     * Dates are stored as whatever text the setter receives; no format is checked or converted.
     */
    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public UserBean getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(UserBean updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public StoreBean getStore() {
        return store;
    }

    public void setStore(StoreBean store) {
        this.store = store;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public String getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(String purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    /**
     * Raw status code, shown to users through statusLabel further down.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public OfficeBean getOffice() {
        return office;
    }

    public void setOffice(OfficeBean office) {
        this.office = office;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public String getDepositId() {
        return depositId;
    }

    public void setDepositId(String depositId) {
        this.depositId = depositId;
    }

    public String getAttributes() {
        return attributes;
    }

    public void setAttributes(String attributes) {
        this.attributes = attributes;
    }

    public String getEnableDate() {
        return enableDate;
    }

    public void setEnableDate(String enableDate) {
        this.enableDate = enableDate;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public String getAutomaticallyChangeTime() {
        return automaticallyChangeTime;
    }

    public void setAutomaticallyChangeTime(String automaticallyChangeTime) {
        this.automaticallyChangeTime = automaticallyChangeTime;
    }

    public boolean isChangeTime() {
        return isChangeTime;
    }

    public void setChangeTime(boolean changeTime) {
        isChangeTime = changeTime;
    }

    /**
     * Declared among the accessors rather than with the other fields. It is a string, not a
     * boolean like isCompanyQuery and isNewRecord, so any test on it compares text.
     */
    private String isDeposit;

    public String getIsDeposit() {
        return isDeposit;
    }

    public void setIsDeposit(String isDeposit) {
        this.isDeposit = isDeposit;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }



    /**
     * Second accessor pair for isCompanyQuery. Both pairs touch the one field, so
     * setIsCompanyQuery(true) makes isCompanyQuery() return true as well.
     */
    public boolean isIsCompanyQuery() {
        return isCompanyQuery;
    }

    public void setIsCompanyQuery(boolean isCompanyQuery) {
        this.isCompanyQuery = isCompanyQuery;
    }

    /**
     * Second accessor pair for isNewRecord; setNewRecord(false) is likewise seen by
     * isIsNewRecord().
     */
    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    /**
     * Minimal store record: id, name, display name, two flags and the main person. It is static
     * and holds no link back to the asset that refers to it, so it can be built on its own.
     */
    public static class StoreBean {
        private String id;
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String name;
        private PrimaryPersonBean primaryPerson;
        private String showName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Unlike the outer class, StoreBean offers only the isIs-prefixed accessors for its two
         * boolean flags.
         */
        public boolean isIsCompanyQuery() {
            return isCompanyQuery;
        }

        public void setIsCompanyQuery(boolean isCompanyQuery) {
            this.isCompanyQuery = isCompanyQuery;
        }

        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public PrimaryPersonBean getPrimaryPerson() {
            return primaryPerson;
        }

        public void setPrimaryPerson(PrimaryPersonBean primaryPerson) {
            this.primaryPerson = primaryPerson;
        }

        /**
         * Person attached to the store, with account flags, a role name string and three lists.
         * Being static, it can be created directly as new
         * AssetsBean.StoreBean.PrimaryPersonBean().
         */
        public static class PrimaryPersonBean {
            private boolean companyAdmin;
            private String id;
            private boolean isCompanyQuery;
            private boolean isNewRecord;
            private String showName;
            private String loginFlag;
            /**
             * Age is held as text, not a number.
             */
            private String age;
            private String tips;
            private String roleNames;
            private boolean admin;
            private boolean leaveStatus;
            /**
             * These lists are typed List<?>, so elements come out as Object and callers must cast;
             * nothing in this class says what they hold.
             */
            private List<?> userList;
            private List<?> roleIdsObj;
            private List<?> roleIdsValue;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public boolean isIsCompanyQuery() {
                return isCompanyQuery;
            }

            public void setIsCompanyQuery(boolean isCompanyQuery) {
                this.isCompanyQuery = isCompanyQuery;
            }

            public boolean isIsNewRecord() {
                return isNewRecord;
            }

            public void setIsNewRecord(boolean isNewRecord) {
                this.isNewRecord = isNewRecord;
            }

            public String getShowName() {
                return showName;
            }

            public void setShowName(String showName) {
                this.showName = showName;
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

            public String getRoleNames() {
                return roleNames;
            }

            public void setRoleNames(String roleNames) {
                this.roleNames = roleNames;
            }

            /**
             * companyAdmin, leaveStatus and admin use plain is-names, unlike the isIs-prefixed
             * accessors above.
             */
            public boolean isCompanyAdmin() {
                return companyAdmin;
            }

            public void setCompanyAdmin(boolean companyAdmin) {
                this.companyAdmin = companyAdmin;
            }

            public boolean isLeaveStatus() {
                return leaveStatus;
            }

            public void setLeaveStatus(boolean leaveStatus) {
                this.leaveStatus = leaveStatus;
            }

            public boolean isAdmin() {
                return admin;
            }

            public void setAdmin(boolean admin) {
                this.admin = admin;
            }

            public List<?> getUserList() {
                return userList;
            }

            /**
             * The list passed in is kept as given, not copied, so later changes to that list show
             * through getUserList(); the same holds for the two role lists.
             */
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
    }

    /**
     * Accessors for the display text matching status; setting one never updates the other.
     */
    public String getStatusLabel() {
        return statusLabel;
    }

    public void setStatusLabel(String statusLabel) {
        this.statusLabel = statusLabel;
    }

    public String getAttributesLabel() {
        return attributesLabel;
    }

    public void setAttributesLabel(String attributesLabel) {
        this.attributesLabel = attributesLabel;
    }

    public String getNetWorth() {
        return netWorth;
    }

    public void setNetWorth(String netWorth) {
        this.netWorth = netWorth;
    }

    /**
     * Monthly depreciation kept as text; nothing here derives it from originalCost, residualValue
     * or useTime, so it holds only what was set.
     */
    public String getExpectedDepreciation() {
        return expectedDepreciation;
    }

    public void setExpectedDepreciation(String expectedDepreciation) {
        this.expectedDepreciation = expectedDepreciation;
    }

    public String getUseFixedNumber() {
        return useFixedNumber;
    }

    public void setUseFixedNumber(String useFixedNumber) {
        this.useFixedNumber = useFixedNumber;
    }

    /**
     * The rate is stored unchanged, so "5" and "0.05" are kept exactly as given; whoever reads it
     * must know which scale was used.
     */
    public String getResidualValue() {
        return residualValue;
    }

    public void setResidualValue(String residualValue) {
        this.residualValue = residualValue;
    }

    public String getOriginalCost() {
        return originalCost;
    }

    public void setOriginalCost(String originalCost) {
        this.originalCost = originalCost;
    }

    /**
     * Cut-off date for depreciation, stored as given, like the other dates.
     */
    public String getDepreciationOffDate() {
        return depreciationOffDate;
    }

    public void setDepreciationOffDate(String depreciationOffDate) {
        this.depreciationOffDate = depreciationOffDate;
    }


    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public String getDepreciationValue() {
        return depreciationValue;
    }

    public void setDepreciationValue(String depreciationValue) {
        this.depreciationValue = depreciationValue;
    }

    /**
     * Accessors for addrLable, kept apart from getAddr()/setAddr() above.
     */
    public String getAddrLable() {
        return addrLable;
    }

    public void setAddrLable(String addrLable) {
        this.addrLable = addrLable;
    }
}
