/*
 * Holds a parsed JSON reply for a paged list of look records, shaped for Gson: the outer object
 * wraps a DataBean, which wraps a list of ListBean items. Each item mixes record fields (dates,
 * codes, customer and unit names, nested people and intention objects) with counters and page
 * settings kept as text. An item may carry a list of IntentionListBean entries, each pointing at a
 * HouseBean and, through it, a BuildingBean. Gson fills fields directly by reflection, and every
 * getter and setter is a plain pass-through with no checks. Several nested types use
 * @SerializedName so a field ending in X is filled from a key without the X.
 */
package com.cyleto.erp.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Adds one field, data, on top of whatever BaseListBean declares, so keys handled by the parent
 * are read from the same JSON object alongside "data".
 */
public class ResultShowLookListBean extends BaseListBean{


    /**
     * Filled from the "data" key under Gson's default naming. It stays null when the reply has no
     * such key or sends null, so a chained getData().getList() needs a null check at each step.
     */
    private DataBean data;

    /**
     * Returns the stored object itself, so any change the caller makes to it is seen by every
     * other holder of this bean.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Static, so Gson can build it through its implicit no-argument constructor without needing an
     * enclosing ResultShowLookListBean instance.
     */
    public static class DataBean {

        /**
         * Gson reads the element type from the field's generic signature, so each object in the
         * "list" array becomes a ListBean. An absent key leaves null, while an empty array gives
         * an empty list, so callers must handle both cases.
         */
        private List<ListBean> list;

        /**
         * Hands back the live list, not a copy; adding or removing items here changes what every
         * other reader of this DataBean sees.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

    }

    /**
     * One record of the list, also static for the same reason as DataBean. Fields and accessors
     * are interleaved in no fixed order. Where a field is declared has no effect on which key
     * fills it, since Gson matches keys by name.
     */
    public static class ListBean {


        private String lookStatus;//去看房状态


        /**
         * Label text delivered next to the raw lookintentionStatus value; the bean never derives
         * one from the other, so both must come from the reply or be set together.
         */
        private String lookintentionStatusLabel;

        /**
         * Held as text, so a status code is compared with equals and not ==; an absent key leaves
         * null.
         */
        private String lookintentionStatus;

        public String getLookintentionStatus() {
            return lookintentionStatus;
        }

        public void setLookintentionStatus(String lookintentionStatus) {
            this.lookintentionStatus = lookintentionStatus;
        }

        public String getLookintentionStatusLabel() {
            return lookintentionStatusLabel;
        }

        public void setLookintentionStatusLabel(String lookintentionStatusLabel) {
            this.lookintentionStatusLabel = lookintentionStatusLabel;
        }

        public String getLookStatus() {
            return lookStatus;
        }

        /**
         * Stores the value as given; nothing here checks that it matches lookStatusLabel, so
         * setting one without the other can leave them out of step.
         */
        public void setLookStatus(String lookStatus) {
            this.lookStatus = lookStatus;
        }

        public String getLookStatusLabel() {
            return lookStatusLabel;
        }

        public void setLookStatusLabel(String lookStatusLabel) {
            this.lookStatusLabel = lookStatusLabel;
        }

        /**
         * Pairs with lookStatus the same way lookintentionStatusLabel pairs with
         * lookintentionStatus: two separate keys, both copied as received.
         */
        private String lookStatusLabel;

        /**
         * Nested object that Gson parses into a CompanyBean by that type's own field mapping; null
         * when the key is missing.
         */
        private CompanyBean company;
        private String lookNmae;

        public String getConfircode() {
            return confircode;
        }

        public void setConfircode(String confircode) {
            this.confircode = confircode;
        }

        /**
         * Read from the key "confircode" exactly as spelled. It is a separate key and field from
         * confirmBill, and neither is derived from the other.
         */
        private String confircode;

        public String getLookNmae() {
            return lookNmae;
        }

        public void setLookNmae(String lookNmae) {
            this.lookNmae = lookNmae;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
        /**
         * Kept as a raw string with no parsing, so its format is whatever the server sends.
         * createDate, updateDate and lookDate follow the same rule and are not compared with each
         * other anywhere in this bean.
         */
        private String date;
        /**
         * Text identifier, taken from the key "id"; the nested LookPeopleBean maps its own "id"
         * key into idX, a separate value.
         */
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Primitive boolean, so a missing key leaves false rather than null. Its getter is named
         * isIsCompanyQuery, and code that reaches it by bean naming must use that name, while the
         * JSON key stays "isCompanyQuery".
         */
        private boolean isCompanyQuery;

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

        /**
         * Same pattern as isCompanyQuery: defaults to false when absent, and the getter is
         * isIsNewRecord.
         */
        private boolean isNewRecord;

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        /**
         * Unlike the nested types, this showName is not annotated; its key is simply "showName",
         * because the field name already matches.
         */
        private String showName;

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        /**
         * Free text copied as received; an absent key leaves null, not an empty string.
         */
        private String remarks;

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

        /**
         * createBy and updateBy use two different types, CreateByBean and UserBean, so each is
         * parsed with its own field mapping. Changing either field's type changes which keys of
         * that nested object are kept.
         */
        private CreateByBean createBy;
        private String createDate;
        private UserBean updateBy;
        private String updateDate;


        public CompanyBean getCompany() {
            return company;
        }

        public void setCompany(CompanyBean company) {
            this.company = company;
        }

        /**
         * Both identifiers are text. No numeric parsing happens, so a value such as "007" keeps
         * its leading zeros.
         */
        private String customerId;
        private String unitId;

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getUnitId() {
            return unitId;
        }

        public void setUnitId(String unitId) {
            this.unitId = unitId;
        }

        /**
         * Returns the nested LookPeopleBean Gson built from the "lookPeople" key, or null when
         * that key was missing.
         */
        public LookPeopleBean getLookPeople() {
            return lookPeople;
        }

        public void setLookPeople(LookPeopleBean lookPeople) {
            this.lookPeople = lookPeople;
        }

        //陪同人员
        private LookPeopleBean lookPeople;
        /**
         * Separate key from confircode; stored as text and never checked against it.
         */
        private String confirmBill;

        /**
         * Returns the nested HouseLookintentionBean, or null when the reply had no
         * "houseLookintention" object.
         */
        public HouseLookintentionBean getHouseLookintention() {
            return houseLookintention;
        }

        public void setHouseLookintention(HouseLookintentionBean houseLookintention) {
            this.houseLookintention = houseLookintention;
        }

        //看房意向
        private HouseLookintentionBean houseLookintention;

        public String getConfirmBill() {
            return confirmBill;
        }

        public void setConfirmBill(String confirmBill) {
            this.confirmBill = confirmBill;
        }


        /**
         * Raw text like the other date fields here; sorting by it compares characters, not times,
         * unless the caller parses it first.
         */
        private String lookDate;

        public String getLookDate() {
            return lookDate;
        }

        public void setLookDate(String lookDate) {
            this.lookDate = lookDate;
        }

        /**
         * Text code read from the key "sn"; HouseBean maps its own "sn" key into snX, a distinct
         * field on a different object.
         */
        private String sn;
        private String officeName;
        private String unitName;

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getOfficeName() {
            return officeName;
        }

        public void setOfficeName(String officeName) {
            this.officeName = officeName;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getCusName() {
            return cusName;
        }

        public void setCusName(String cusName) {
            this.cusName = cusName;
        }

        /**
         * Customer name, phone and gender are all plain text; cusGender is not mapped to any enum
         * or boolean here, so callers compare its text with equals.
         */
        private String cusName;

        public String getCusPhone() {
            return cusPhone;
        }

        public void setCusPhone(String cusPhone) {
            this.cusPhone = cusPhone;
        }

        public String getCusGender() {
            return cusGender;
        }

        public void setCusGender(String cusGender) {
            this.cusGender = cusGender;
        }

        private String cusPhone;
        private String cusGender;



        /**
         * Page settings repeated on each item, stored as text. To use them as numbers, parse
         * first: Integer.parseInt("20") gives 20, while a null or empty value makes parseInt throw
         * NumberFormatException.
         */
        private String pageNo;
        private String pageSize;

        public String getPageNo() {
            return pageNo;
        }

        public void setPageNo(String pageNo) {
            this.pageNo = pageNo;
        }

        public String getPageSize() {
            return pageSize;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }


        /**
         * Returns the counter exactly as received; no value is computed or cached by this bean.
         */
        public String getHouseLookNumber() {
            return houseLookNumber;
        }

        public void setHouseLookNumber(String houseLookNumber) {
            this.houseLookNumber = houseLookNumber;
        }

        public String getCustomerLookNumber() {
            return customerLookNumber;
        }

        public void setCustomerLookNumber(String customerLookNumber) {
            this.customerLookNumber = customerLookNumber;
        }

        public String getEstateLookNumber() {
            return estateLookNumber;
        }

        public void setEstateLookNumber(String estateLookNumber) {
            this.estateLookNumber = estateLookNumber;
        }

        public String getHouseLookCount() {
            return houseLookCount;
        }

        public void setHouseLookCount(String houseLookCount) {
            this.houseLookCount = houseLookCount;
        }

        /**
         * Every counter from here on is text, not a number. Adding two of them with + joins the
         * strings, so "3" + "4" gives "34", not 7; each one must be parsed before any arithmetic.
         */
        private String houseLookNumber;
        private String customerLookNumber;
        private String estateLookNumber;
        private String houseLookCount;
        /**
         * unfinishedLook and completedLook are filled independently; nothing here checks that they
         * add up to houseLookCount or to any other counter.
         */
        private String unfinishedLook;

        public String getUnfinishedLook() {
            return unfinishedLook;
        }

        public void setUnfinishedLook(String unfinishedLook) {
            this.unfinishedLook = unfinishedLook;
        }

        public String getCompletedLook() {
            return completedLook;
        }

        public void setCompletedLook(String completedLook) {
            this.completedLook = completedLook;
        }

        /**
         * Same text-number rule as the other counters; an absent key leaves null, which parseInt
         * would reject.
         */
        private String completedLook;

        public String getReportNumberCount() {
            return reportNumberCount;
        }

        public void setReportNumberCount(String reportNumberCount) {
            this.reportNumberCount = reportNumberCount;
        }

        public String getSaleReportNumberCount() {
            return saleReportNumberCount;
        }

        public void setSaleReportNumberCount(String saleReportNumberCount) {
            this.saleReportNumberCount = saleReportNumberCount;
        }

        public String getLeaseReportNumberCount() {
            return leaseReportNumberCount;
        }

        public void setLeaseReportNumberCount(String leaseReportNumberCount) {
            this.leaseReportNumberCount = leaseReportNumberCount;
        }

        /**
         * Total, sale and lease report counts are three independent keys. The bean does not check
         * that sale plus lease equals the total, so values such as "5", "3" and "1" are stored
         * unchanged.
         */
        private String reportNumberCount;
        private String saleReportNumberCount;
        private String leaseReportNumberCount;
        private String intentionCount;//意向中

        public String getIntentionCount() {
            return intentionCount;
        }

        public void setIntentionCount(String intentionCount) {
            this.intentionCount = intentionCount;
        }

        public String getNoIntentionCount() {
            return noIntentionCount;
        }

        public void setNoIntentionCount(String noIntentionCount) {
            this.noIntentionCount = noIntentionCount;
        }

        public String getInLookCount() {
            return inLookCount;
        }

        public void setInLookCount(String inLookCount) {
            this.inLookCount = inLookCount;
        }

        /**
         * Counterpart to intentionCount, but the two come from separate keys and are never
         * combined or checked against each other.
         */
        private String noIntentionCount;

        /**
         * Another counter kept as text; parse it before comparing, since "10" sorts before "9" as
         * a string.
         */
        private String inLookCount;

        public String getReportNumber() {
            return reportNumber;
        }

        public void setReportNumber(String reportNumber) {
            this.reportNumber = reportNumber;
        }

        /**
         * Distinct from reportNumberCount and reportTodayNumber; each of the three is its own key
         * with no relation enforced here.
         */
        private String reportNumber;

        public String getChengJiaoStatusLabel() {
            return chengJiaoStatusLabel;
        }

        public void setChengJiaoStatusLabel(String chengJiaoStatusLabel) {
            this.chengJiaoStatusLabel = chengJiaoStatusLabel;
        }

        /**
         * Only a label field is held for this status, with no raw code beside it, so callers must
         * compare the label text itself.
         */
        private String chengJiaoStatusLabel;


        public String getUnFollowCount() {
            return unFollowCount;
        }

        public void setUnFollowCount(String unFollowCount) {
            this.unFollowCount = unFollowCount;
        }

        public String getTodayLookCount() {
            return todayLookCount;
        }

        public void setTodayLookCount(String todayLookCount) {
            this.todayLookCount = todayLookCount;
        }

        public String getReportTodayNumber() {
            return reportTodayNumber;
        }

        public void setReportTodayNumber(String reportTodayNumber) {
            this.reportTodayNumber = reportTodayNumber;
        }

        /**
         * These three counters follow the same text-number rule as the rest: null when absent and
         * parsed by the caller before use.
         */
        private String unFollowCount;
        private String todayLookCount;
        private String reportTodayNumber;

        /**
         * Returns the live list Gson built, or null when the reply had no "intentionList" key.
         */
        public List<IntentionListBean> getIntentionList() {
            return intentionList;
        }

        public void setIntentionList(List<IntentionListBean> intentionList) {
            this.intentionList = intentionList;
        }

        /**
         * The element type is the outer class's nested IntentionListBean, which ListBean can name
         * unqualified because both sit inside ResultShowLookListBean.
         */
        private List<IntentionListBean> intentionList;

        /**
         * The type of lookPeople. Static, so Gson can build it without a ListBean instance. Four
         * fields carry an X suffix and are filled from the plain keys named in their annotations.
         */
        public static class LookPeopleBean {

            /**
             * The annotation makes the key "id" fill idX. The Java name can change freely, but
             * editing the string changes which key is read. If a second field in this class mapped
             * to the same key, Gson would throw when building the adapter.
             */
            @SerializedName("id")
            private String idX;
            @SerializedName("isCompanyQuery")
            private boolean isCompanyQueryX;
            @SerializedName("isNewRecord")
            private boolean isNewRecordX;
            @SerializedName("showName")
            private String showNameX;

            /**
             * Plain fields map by their own names; age and status are text, so a number sent for
             * them is stored as its text form.
             */
            private String name;
            private String loginFlag;
            private String status;
            private String age;
            private String tips;
            private String userNamePlus;
            private String roleNames;
            /**
             * companyAdmin, leaveStatus and admin are primitive booleans, so each reads as false
             * whenever its key is absent.
             */
            private boolean companyAdmin;
            private String nameWithotStatus;
            private boolean leaveStatus;
            private boolean admin;
            private String userName;
            /**
             * With List<?>, Gson has no element type to target and falls back to generic values:
             * objects become maps, numbers become Double, and text stays String. A JSON 5
             * therefore arrives as 5.0, and callers must cast each element.
             */
            private List<?> userList;
            private List<?> roleIdsValue;
            private List<?> roleIdsObj;

            /**
             * Returns the value read from the "id" key, not from a key named "idX".
             */
            public String getIdX() {
                return idX;
            }

            public void setIdX(String idX) {
                this.idX = idX;
            }

            /**
             * The getter keeps the X suffix of its field, so code reaching it by bean naming uses
             * IsCompanyQueryX, even though the JSON key is "isCompanyQuery".
             */
            public boolean isIsCompanyQueryX() {
                return isCompanyQueryX;
            }

            public void setIsCompanyQueryX(boolean isCompanyQueryX) {
                this.isCompanyQueryX = isCompanyQueryX;
            }

            public boolean isIsNewRecordX() {
                return isNewRecordX;
            }

            public void setIsNewRecordX(boolean isNewRecordX) {
                this.isNewRecordX = isNewRecordX;
            }

            public String getShowNameX() {
                return showNameX;
            }

            public void setShowNameX(String showNameX) {
                this.showNameX = showNameX;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLoginFlag() {
                return loginFlag;
            }

            public void setLoginFlag(String loginFlag) {
                this.loginFlag = loginFlag;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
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

            public String getUserNamePlus() {
                return userNamePlus;
            }

            public void setUserNamePlus(String userNamePlus) {
                this.userNamePlus = userNamePlus;
            }

            public String getRoleNames() {
                return roleNames;
            }

            public void setRoleNames(String roleNames) {
                this.roleNames = roleNames;
            }

            public boolean isCompanyAdmin() {
                return companyAdmin;
            }

            public void setCompanyAdmin(boolean companyAdmin) {
                this.companyAdmin = companyAdmin;
            }

            public String getNameWithotStatus() {
                return nameWithotStatus;
            }

            public void setNameWithotStatus(String nameWithotStatus) {
                this.nameWithotStatus = nameWithotStatus;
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

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            /**
             * Returns the raw generic list; its elements need a cast before use, as described on
             * the field.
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
         * The type of houseLookintention. It holds a label and three annotated flag fields, and no
         * id, so it cannot be told apart from another instance except by its label.
         */
        public static class HouseLookintentionBean {

            /**
             * Same mapping as in LookPeopleBean: the key "isCompanyQuery" fills this field, which
             * defaults to false when the key is missing.
             */
            @SerializedName("isCompanyQuery")
            private boolean isCompanyQueryX;
            @SerializedName("isNewRecord")
            private boolean isNewRecordX;
            @SerializedName("showName")
            private String showNameX;

            public String getIntentionLabel() {
                return intentionLabel;
            }

            public void setIntentionLabel(String intentionLabel) {
                this.intentionLabel = intentionLabel;
            }

            /**
             * Not annotated, so its key is "intentionLabel". IntentionListBean has a field with
             * the same name, but they sit on separate objects and are filled separately.
             */
            private String intentionLabel;

            public boolean isIsCompanyQueryX() {
                return isCompanyQueryX;
            }

            public void setIsCompanyQueryX(boolean isCompanyQueryX) {
                this.isCompanyQueryX = isCompanyQueryX;
            }

            public boolean isIsNewRecordX() {
                return isNewRecordX;
            }

            public void setIsNewRecordX(boolean isNewRecordX) {
                this.isNewRecordX = isNewRecordX;
            }

            public String getShowNameX() {
                return showNameX;
            }

            public void setShowNameX(String showNameX) {
                this.showNameX = showNameX;
            }
        }
    }

    /**
     * Nested directly in the outer class and used by ListBean.intentionList. Static, so Gson can
     * build it without an outer instance.
     */
    public static class IntentionListBean {


        /**
         * Filled from the key "isShowLine" when present, otherwise false. The accessors are
         * isShowLine and setShowLine, so code that finds properties by bean naming sees a property
         * called showLine, while the JSON key remains "isShowLine".
         */
        private boolean isShowLine;

        //调看状态
        private String lookStatusLabel;

        /**
         * Raw date text, as in ListBean; the two lookDate fields come from different JSON objects
         * and are never compared.
         */
        private String lookDate;

        private String showName;

        /**
         * Nested object parsed into HouseBean; null when the key is absent, so callers check it
         * before calling getBuilding().
         */
        private HouseBean house;

        /**
         * Raw value held beside intentionLabel; as with the other label pairs, neither is derived
         * from the other.
         */
        private String intention;

        private String minSalePrice;//预期售价

        private String maxSalePrice;//预期售价

        private String intentionLabel;//意向

        private String reportStatusLabel;//报备状态

        private String minRentPrice;//预期租价

        /**
         * Each min and max pair is stored exactly as sent. The bean does not compare them, so a
         * min of "120" with a max of "100" is kept unchanged, and a range check must parse both
         * values first.
         */
        private String maxRentPrice;//预期租价

        public boolean isShowLine() {
            return isShowLine;
        }

        /**
         * Assigns without this. because the parameter name showLine differs from the field name
         * isShowLine, so there is no shadowing.
         */
        public void setShowLine(boolean showLine) {
            isShowLine = showLine;
        }

        public String getLookStatusLabel() {
            return lookStatusLabel;
        }

        public void setLookStatusLabel(String lookStatusLabel) {
            this.lookStatusLabel = lookStatusLabel;
        }

        public String getLookDate() {
            return lookDate;
        }

        public void setLookDate(String lookDate) {
            this.lookDate = lookDate;
        }

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        /**
         * Returns the nested HouseBean, or null when this entry had no "house" object.
         */
        public HouseBean getHouse() {
            return house;
        }

        public void setHouse(HouseBean house) {
            this.house = house;
        }

        public String getIntention() {
            return intention;
        }

        public void setIntention(String intention) {
            this.intention = intention;
        }

        public String getMinSalePrice() {
            return minSalePrice;
        }

        public void setMinSalePrice(String minSalePrice) {
            this.minSalePrice = minSalePrice;
        }

        public String getMaxSalePrice() {
            return maxSalePrice;
        }

        public void setMaxSalePrice(String maxSalePrice) {
            this.maxSalePrice = maxSalePrice;
        }

        public String getIntentionLabel() {
            return intentionLabel;
        }

        public void setIntentionLabel(String intentionLabel) {
            this.intentionLabel = intentionLabel;
        }

        public String getReportStatusLabel() {
            return reportStatusLabel;
        }

        public void setReportStatusLabel(String reportStatusLabel) {
            this.reportStatusLabel = reportStatusLabel;
        }

        public String getMinRentPrice() {
            return minRentPrice;
        }

        public void setMinRentPrice(String minRentPrice) {
            this.minRentPrice = minRentPrice;
        }

        public String getMaxRentPrice() {
            return maxRentPrice;
        }

        public void setMaxRentPrice(String maxRentPrice) {
            this.maxRentPrice = maxRentPrice;
        }
        /**
         * Nested in IntentionListBean and reached as entry.getHouse(). Most of its fields are
         * plain text mapped by name, and four are annotated.
         */
        public static class HouseBean {


            private String classificationLabel;
            private String estateName;
            private BuildingBean building;
            /**
             * The key "unitName" fills unitNameX; ListBean's own unitName field belongs to a
             * different object and is filled separately.
             */
            @SerializedName("unitName")
            private String unitNameX;
            /**
             * Read from the key "rentPaidWayLable" spelled exactly this way; renaming the field
             * without an annotation would stop it being read.
             */
            private String rentPaidWayLable;
            private String houseNo;
            private String sourceName;
            private String ownerMarriageLabel;
            private String ownerRelationshipLabel;
            /**
             * The force fields hold text, not booleans, so whatever the server sends stays a
             * string and is tested with equals, not by direct use as a condition.
             */
            private String forceFollowFlag;
            private String forceCdTime;
            private String forceViewFirst;
            private String forceOpenWindow;
            private String rentPriceChange;
            private String sellPriceChange;
            private String ownerSexLabel;
            private String isFocusStatus;
            private String followFocusStatus;
            private String keyTypeExce;
            /**
             * Millisecond values kept as text. A 13-digit value exceeds Integer.MAX_VALUE
             * (2147483647, 10 digits), so parse with Long.parseLong; Integer.parseInt would throw.
             */
            private String focusDateMillis;
            private String rentExpireDateMillis;
            @SerializedName("isCompanyQuery")
            private boolean isCompanyQueryX;
            @SerializedName("isNewRecord")
            private boolean isNewRecordX;
            /**
             * The annotation names the same key as the field, so it changes nothing about parsing.
             * The accessors are still called getShowNameX and setShowNameX, although the field has
             * no X.
             */
            @SerializedName("showName")
            private String showName;
            /**
             * The key "sn" fills snX, kept apart from ListBean.sn, which is read from a different
             * JSON object.
             */
            @SerializedName("sn")
            private String snX;

            public boolean isIsCompanyQueryX() {
                return isCompanyQueryX;
            }

            public void setIsCompanyQueryX(boolean isCompanyQueryX) {
                this.isCompanyQueryX = isCompanyQueryX;
            }

            public boolean isIsNewRecordX() {
                return isNewRecordX;
            }

            public void setIsNewRecordX(boolean isNewRecordX) {
                this.isNewRecordX = isNewRecordX;
            }

            /**
             * Despite the X in its name, this getter reads the showName field, which is filled
             * from the "showName" key.
             */
            public String getShowNameX() {
                return showName;
            }

            public void setShowNameX(String showName) {
                this.showName = showName;
            }

            public String getSnX() {
                return snX;
            }

            public void setSnX(String snX) {
                this.snX = snX;
            }

            public String getEstateName() {
                return estateName;
            }

            public void setEstateName(String estateName) {
                this.estateName = estateName;
            }

            /**
             * Returns the nested BuildingBean, or null when the house object had no "building"
             * key.
             */
            public BuildingBean getBuilding() {
                return building;
            }

            public void setBuilding(BuildingBean building) {
                this.building = building;
            }

            public String getUnitNameX() {
                return unitNameX;
            }

            public void setUnitNameX(String unitNameX) {
                this.unitNameX = unitNameX;
            }

            public String getRentPaidWayLable() {
                return rentPaidWayLable;
            }

            public void setRentPaidWayLable(String rentPaidWayLable) {
                this.rentPaidWayLable = rentPaidWayLable;
            }

            public String getHouseNo() {
                return houseNo;
            }

            public void setHouseNo(String houseNo) {
                this.houseNo = houseNo;
            }

            public String getSourceName() {
                return sourceName;
            }

            public void setSourceName(String sourceName) {
                this.sourceName = sourceName;
            }

            public String getOwnerMarriageLabel() {
                return ownerMarriageLabel;
            }

            public void setOwnerMarriageLabel(String ownerMarriageLabel) {
                this.ownerMarriageLabel = ownerMarriageLabel;
            }

            public String getOwnerRelationshipLabel() {
                return ownerRelationshipLabel;
            }

            public void setOwnerRelationshipLabel(String ownerRelationshipLabel) {
                this.ownerRelationshipLabel = ownerRelationshipLabel;
            }

            public String getForceFollowFlag() {
                return forceFollowFlag;
            }

            public void setForceFollowFlag(String forceFollowFlag) {
                this.forceFollowFlag = forceFollowFlag;
            }

            public String getForceCdTime() {
                return forceCdTime;
            }

            public void setForceCdTime(String forceCdTime) {
                this.forceCdTime = forceCdTime;
            }

            public String getForceViewFirst() {
                return forceViewFirst;
            }

            public void setForceViewFirst(String forceViewFirst) {
                this.forceViewFirst = forceViewFirst;
            }

            public String getForceOpenWindow() {
                return forceOpenWindow;
            }

            public void setForceOpenWindow(String forceOpenWindow) {
                this.forceOpenWindow = forceOpenWindow;
            }

            public String getRentPriceChange() {
                return rentPriceChange;
            }

            public void setRentPriceChange(String rentPriceChange) {
                this.rentPriceChange = rentPriceChange;
            }

            public String getSellPriceChange() {
                return sellPriceChange;
            }

            public void setSellPriceChange(String sellPriceChange) {
                this.sellPriceChange = sellPriceChange;
            }

            public String getOwnerSexLabel() {
                return ownerSexLabel;
            }

            public void setOwnerSexLabel(String ownerSexLabel) {
                this.ownerSexLabel = ownerSexLabel;
            }

            public String getIsFocusStatus() {
                return isFocusStatus;
            }

            public void setIsFocusStatus(String isFocusStatus) {
                this.isFocusStatus = isFocusStatus;
            }

            public String getFollowFocusStatus() {
                return followFocusStatus;
            }

            public void setFollowFocusStatus(String followFocusStatus) {
                this.followFocusStatus = followFocusStatus;
            }

            public String getKeyTypeExce() {
                return keyTypeExce;
            }

            public void setKeyTypeExce(String keyTypeExce) {
                this.keyTypeExce = keyTypeExce;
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

            public String getClassificationLabel() {
                return classificationLabel;
            }

            public void setClassificationLabel(String classificationLabel) {
                this.classificationLabel = classificationLabel;
            }

            /**
             * Nested in HouseBean and reached as house.getBuilding(). It follows the same
             * annotated-flag pattern as the other nested types, plus a name and a generic list.
             */
            public static class BuildingBean {

                @SerializedName("isCompanyQuery")
                private boolean isCompanyQueryX;
                @SerializedName("isNewRecord")
                private boolean isNewRecordX;
                /**
                 * As in HouseBean, the annotation matches the field name and the accessors carry
                 * an X suffix that the field lacks.
                 */
                @SerializedName("showName")
                private String showName;
                private String name;
                /**
                 * Generic list like the ones in LookPeopleBean: elements arrive as maps, Double or
                 * String and must be cast by the caller.
                 */
                private List<?> whereFloor;

                public boolean isIsCompanyQueryX() {
                    return isCompanyQueryX;
                }

                public void setIsCompanyQueryX(boolean isCompanyQueryX) {
                    this.isCompanyQueryX = isCompanyQueryX;
                }

                public boolean isIsNewRecordX() {
                    return isNewRecordX;
                }

                public void setIsNewRecordX(boolean isNewRecordX) {
                    this.isNewRecordX = isNewRecordX;
                }

                /**
                 * Reads the unsuffixed showName field, which is filled from the "showName" key.
                 */
                public String getShowNameX() {
                    return showName;
                }

                public void setShowNameX(String showName) {
                    this.showName = showName;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * Returns the raw list itself, or null when the "whereFloor" key was missing.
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
}
