/*
 * Holds a customer-list result as plain data. ResultCustomerListBean extends BaseListBean and adds
 * one DataBean, which carries office and current-user values plus a list of ListBean records. Each
 * ListBean is a flat record of customer fields: names, contact strings, status codes with matching
 * label strings, dates kept as text, and references to other bean types for owner, creator,
 * agents, company and customer. No method computes anything: each getter shown returns its field
 * as stored and each setter overwrites it, so callers share state only through the objects they
 * pass in and read back. Objects start with null references, false booleans and zero ints, and no
 * call order is required.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * Adds a single data payload on top of whatever BaseListBean declares; nothing inherited is
 * overridden in this class, so the superclass's members behave exactly as they do there.
 */
public class ResultCustomerListBean extends BaseListBean {
    /**
     * Null until setData is called. Code that walks getData().getList() has to check the DataBean
     * and then its list, because either can be null independently.
     */
    private DataBean data;

    /**
     * Returns the DataBean instance held in the field, not a copy. Changes made through the
     * returned object are seen by every later caller of getData on this result.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole payload at once. Null is accepted and simply makes getData return null
     * again, dropping the office values and the record list together.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the office and user context values with the record list declared further down. Its
     * fields are independent of the same-named fields on ListBean, even where names and types
     * match.
     */
    public static class DataBean {
        /**
         * Kept as text with no format check, so any string, the empty one included, is stored as
         * given. Null means it was never set.
         */
        private String officeId;
        /**
         * An int, so it reads 0 until set and cannot express "unset" the way the String fields
         * can. ListBean declares its own field of this name, and setting one leaves the other
         * unchanged.
         */
        private int saleCustomerIsContainProVisitInfo;
        /**
         * A plain String reference. The class never compares it with any ListBean id field, so
         * matching records to this user is left to callers.
         */
        private String currentUserId;
        /**
         * Distinct from ListBean.officeStr. Setting it here does not fill the per-record value,
         * and reading a record's officeStr does not fall back to this one.
         */
        private String officeStr;
        /**
         * saleOPenBus and shOPenBus are both free-form Strings with no parsing or validation, so
         * callers interpreting them must handle null and unexpected text themselves.
         */
        private String saleOPenBus;
        private String shOPenBus;

        public String getOfficeId() {
            return officeId;
        }

        public void setOfficeId(String officeId) {
            this.officeId = officeId;
        }

        /**
         * Returns the stored int directly. A DataBean that was never given a value yields 0, which
         * callers cannot tell apart from an explicit 0.
         */
        public int getSaleCustomerIsContainProVisitInfo() {
            return saleCustomerIsContainProVisitInfo;
        }

        public void setSaleCustomerIsContainProVisitInfo(int saleCustomerIsContainProVisitInfo) {
            this.saleCustomerIsContainProVisitInfo = saleCustomerIsContainProVisitInfo;
        }

        public String getCurrentUserId() {
            return currentUserId;
        }

        public void setCurrentUserId(String currentUserId) {
            this.currentUserId = currentUserId;
        }

        public String getOfficeStr() {
            return officeStr;
        }

        public void setOfficeStr(String officeStr) {
            this.officeStr = officeStr;
        }

        public String getSaleOPenBus() {
            return saleOPenBus;
        }

        public void setSaleOPenBus(String saleOPenBus) {
            this.saleOPenBus = saleOPenBus;
        }

        public String getShOPenBus() {
            return shOPenBus;
        }

        public void setShOPenBus(String shOPenBus) {
            this.shOPenBus = shOPenBus;
        }


        /**
         * Declared after the accessors, which makes no difference to behaviour. It is null until
         * setList runs, and null and an empty list are separate states that callers must handle
         * separately.
         */
        private List<ListBean> list;

        /**
         * Hands out the live list reference. Adding, removing or replacing elements through it
         * changes this DataBean's contents for every other holder of the same object.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Stores the caller's list itself rather than a copy. Later edits the caller makes to that
         * list show up here, and passing null clears the records.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

    }

    /**
     * A single record in the result list, holding about a hundred and forty fields with a getter
     * and setter for each. Most values are Strings, and code values often have a parallel label
     * field, such as status and statusLabel or sex and sexLabel, which are set and read
     * independently.
     */
    public static class ListBean {
        /**
         * Kept as a String, so any numeric comparison needs parsing by the caller. For example,
         * "30" compared as text sorts before "4", and null must be checked before parsing.
         */
        private String age;
        private String shHouseLookNum;
        /**
         * owner and ownerIds (further down) share the OwnerBean type but are separate fields, so
         * setting one leaves the other null unless it is set too.
         */
        private OwnerBean owner;
        /**
         * createBy and the later create field are both CreateByBean and are stored independently.
         * A record can carry one, both or neither.
         */
        private CreateByBean createBy;
        /**
         * Every date-like field here (createDate, updateDate, maintainDate, needFollowDate and the
         * rest) is text with no format enforced. Sorting them as strings orders them by time only
         * if the text format sorts that way.
         */
        private String createDate;
        private String id;
        /**
         * Under JavaBeans naming, the accessors isIsCompanyQuery and setIsCompanyQuery describe a
         * property called isCompanyQuery. The same doubled prefix applies to isNewRecord and
         * isTodysMaintain.
         */
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        private String updateDate;
        private DemandBean demand;
        private String name;
        /**
         * phone, mobile, mobileHide, phoneLists, phoneList and mobileList are six unrelated
         * fields. Nothing here keeps them consistent, so setting mobile does not populate phone or
         * any list.
         */
        private String phone;
        private String source;
        /**
         * Code-style fields such as grade, source, type and status are Strings, and their matching
         * *Label fields are not derived from them. A record can hold a code with a null label, or
         * the reverse.
         */
        private String grade;
        private String remarks;
        private String recommendUserId;
        private String companyName;
        private String maintainDate;
        private String releaseDay;
        private String releaseType;
        private String mobileToUser;
        private String cusDemandType;
        private String city;
        private String needFollowDate;
        private String accordConditionLabels;
        private String sex;
        private String sexLabel;
        /**
         * Held as a String rather than a boolean, so its getter is getIsReferral and returns
         * whatever text was set. Null stands for unset; there is no default "false".
         */
        private String isReferral;
        private String mobileAcceptTime;
        private String accessLabel;
        private String referralCompanyLabel;
        private String recommendCustomerAttrtype;
        private String recommendAreaIdName;
        private String protectLevel;
        private String recommendUser;
        private String toUserId;
        private String customerStatus;
        private String analysisIsReferral;
        /**
         * size, like age, warnCount, demandCount and followDays, is a count-like value stored as
         * text. Arithmetic needs parsing first, and a null or non-numeric value will fail that
         * parse.
         */
        private String size;
        private String splicingStr;
        private String customerStatusLabel;
        private String recommendScopeNames;
        private String recommendOfficeIds;

        private String acceptUserId;
        private String acceptDate;
        private String sourceLabel;
        private String releaseTypeLabel;
        private String sharingUserId;
        private String warnCount;
        private String demandCount;
        private String sourceFlag;
        private String priceViewLabel;
        private String recommendCompanyName;
        private String customerTypeLabel;
        private String typeId;
        private String type;
        private String typeLabel;
        private String customerType;
        /**
         * Uses SharingBean, while sharingUserId, sharingUserIds and sharingUserList use String,
         * AgentsBean and List<String>. These four are set independently of one another.
         */
        private SharingBean sharing;
        /**
         * compareRent, comparePrice and compareArea are primitives that default to false, so a
         * record that never had them set reads as false rather than as unknown.
         */
        private boolean compareRent;
        private boolean comparePrice;
        private String followDays;
        private String sn;
        private String access;
        private String status;
        private String linkageStatus;
        private String linkLastFollowDate;
        /**
         * A primitive boolean with the accessor isRemindStatus. Like the other primitive flags
         * here, it cannot be null and reads false until set.
         */
        private boolean remindStatus;
        private String newestDealDate;
        private String aliasName;
        /**
         * A primitive boolean, so an unset record reports false from isMasterFlag. It is
         * independent of masterOfficeIds, which holds a list and is set separately.
         */
        private boolean masterFlag;
        /**
         * The field name is used as it stands. Its setter takes a parameter named differently,
         * which is why that setter can assign without the this prefix.
         */
        private boolean isTodysMaintain;
        private String label;
        private String mainType;
        private String mainTypeLabel;
        /**
         * Typed OwnerBean, the same type as owner, although it is declared as a single object
         * rather than a list.
         */
        private OwnerBean ownerIds;
        /**
         * A wildcard list: elements can be read only as Object, and only null can be added through
         * this reference. The setter accepts a list of any element type.
         */
        private List<?> officeList;
        private String officeStr;
        private String isProtect;
        private String mobile;
        private String idNumber;
        /**
         * sharingUserIds and agents are both AgentsBean, while agent, updateBy and acceptUser are
         * UserBean. Each is a separate reference.
         */
        private AgentsBean sharingUserIds;
        private UserBean agent;
        private AgentsBean agents;
        private UserBean updateBy;
        private CompanyBean company;
        /**
         * company and customer hold nested beans by reference. Mutating the object returned by
         * getCompany or getCustomer changes what this record holds.
         */
        private CustomerBean customer;

        private String fromUserName;
        private String toUserName;
        private String transferTime;
        private String dealTheStateLabel;
        private String referralStatus;
        private String fromUser;
        private String toUser;
        private UserBean acceptUser;
        private String saleDealStatus;
        private String transferStatus;
        private String ownerLastFollowDate;
        private String statusText;
        private String customerId;
        private String wechat;
        private boolean releaseInvalidStatus;
        private String acceptedTime;
        private String mobileHide;
        /**
         * mobileList and idList are wildcard lists, so their element type is not fixed by this
         * class. Code reading them must cast or check each element.
         */
        private List<?> mobileList;
        private List<?> idList;
        /**
         * agentList, ownerList, sharingUserList and phoneLists are typed List<String>, unlike the
         * wildcard lists around them, so elements come back as Strings without a cast.
         */
        private List<String> agentList;
        private String referralStatusLabel;
        /**
         * Typed NameValueBean. It is stored and returned by reference like the other nested beans.
         */
        private NameValueBean anchor;
        private String customerLabel;
        private String statusLabel;
        private String toUserStatus;
        private List<String> ownerList;
        private List<String> sharingUserList;
        private List<String> phoneLists;
        private String isAssign;
        private String isAssignLabel;
        private String endFollowDate;
        private List<?> phoneList;
        private List<?> demandList;
        private List<?> customerList;
        /**
         * pageNo and pageSize are Strings on each record and are independent of any paging values
         * in BaseListBean. Parse them before use, and check them for null.
         */
        private String pageNo;
        private String pageSize;
        private List<?> allOfficeIds;
        private List<?> allUserIds;
        private List<?> masterOfficeIds;
        /**
         * Mirrors the DataBean field of the same name and type, but the two are not linked. It
         * defaults to 0 until setSaleCustomerIsContainProVisitInfo is called on this record.
         */
        private int saleCustomerIsContainProVisitInfo;
        private CreateByBean create;
        /**
         * chooseAccordCondition and choosedHopeArea are wildcard lists. Their text counterparts,
         * accordConditionLabels and hopeAreaLabels, are separate String fields and are not
         * computed from them.
         */
        private List<?> chooseAccordCondition;
        private List<?> choosedHopeArea;
        private String hopeAreaLabels;
        private String purposeLabels;
        private boolean compareArea;

        /**
         * Returns the stored NameValueBean reference, or null if setAnchor was never called.
         */
        public NameValueBean getAnchor() {
            return anchor;
        }

        public void setAnchor(NameValueBean anchor) {
            this.anchor = anchor;
        }

        /**
         * Returns the single demand bean by reference. The separate demandList and demandCount
         * fields are not updated when this one changes.
         */
        public DemandBean getDemand() {
            return demand;
        }

        public void setDemand(DemandBean demand) {
            this.demand = demand;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Reads the isCompanyQuery flag. The doubled "is" prefix must stay if anything locates
         * this property by JavaBeans accessor names.
         */
        public boolean isIsCompanyQuery() {
            return isCompanyQuery;
        }

        public void setIsCompanyQuery(boolean isCompanyQuery) {
            this.isCompanyQuery = isCompanyQuery;
        }

        /**
         * Reads isNewRecord, which is false on a fresh ListBean until setIsNewRecord(true) is
         * called.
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

        public OwnerBean getOwner() {
            return owner;
        }

        public void setOwner(OwnerBean owner) {
            this.owner = owner;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCusDemandType() {
            return cusDemandType;
        }

        public void setCusDemandType(String cusDemandType) {
            this.cusDemandType = cusDemandType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getReferralStatus() {
            return referralStatus;
        }

        public void setReferralStatus(String referralStatus) {
            this.referralStatus = referralStatus;
        }

        public String getMaintainDate() {
            return maintainDate;
        }

        public void setMaintainDate(String maintainDate) {
            this.maintainDate = maintainDate;
        }

        /**
         * isProtect is a String, so this getter uses the get prefix. It returns raw text rather
         * than a boolean, and null if unset.
         */
        public String getIsProtect() {
            return isProtect;
        }

        public void setIsProtect(String isProtect) {
            this.isProtect = isProtect;
        }

        public String getReleaseDay() {
            return releaseDay;
        }

        public void setReleaseDay(String releaseDay) {
            this.releaseDay = releaseDay;
        }

        public String getReleaseType() {
            return releaseType;
        }

        public void setReleaseType(String releaseType) {
            this.releaseType = releaseType;
        }

        public String getToUserId() {
            return toUserId;
        }

        public void setToUserId(String toUserId) {
            this.toUserId = toUserId;
        }

        public String getLinkageStatus() {
            return linkageStatus;
        }

        public void setLinkageStatus(String linkageStatus) {
            this.linkageStatus = linkageStatus;
        }

        public String getSharingUserId() {
            return sharingUserId;
        }

        public void setSharingUserId(String sharingUserId) {
            this.sharingUserId = sharingUserId;
        }

        public String getPriceViewLabel() {
            return priceViewLabel;
        }

        public void setPriceViewLabel(String priceViewLabel) {
            this.priceViewLabel = priceViewLabel;
        }

        public String getAccessLabel() {
            return accessLabel;
        }

        public void setAccessLabel(String accessLabel) {
            this.accessLabel = accessLabel;
        }

        public String getReleaseTypeLabel() {
            return releaseTypeLabel;
        }

        public void setReleaseTypeLabel(String releaseTypeLabel) {
            this.releaseTypeLabel = releaseTypeLabel;
        }

        public String getCustomerStatus() {
            return customerStatus;
        }

        public void setCustomerStatus(String customerStatus) {
            this.customerStatus = customerStatus;
        }

        /**
         * A primitive boolean getter with the is prefix. It returns false for a record that was
         * never given a value.
         */
        public boolean isCompareRent() {
            return compareRent;
        }

        public void setCompareRent(boolean compareRent) {
            this.compareRent = compareRent;
        }

        public boolean isComparePrice() {
            return comparePrice;
        }

        public void setComparePrice(boolean comparePrice) {
            this.comparePrice = comparePrice;
        }

        public String getHopeAreaLabels() {
            return hopeAreaLabels;
        }

        public void setHopeAreaLabels(String hopeAreaLabels) {
            this.hopeAreaLabels = hopeAreaLabels;
        }

        public String getPurposeLabels() {
            return purposeLabels;
        }

        public void setPurposeLabels(String purposeLabels) {
            this.purposeLabels = purposeLabels;
        }

        public boolean isRemindStatus() {
            return remindStatus;
        }

        public void setRemindStatus(boolean remindStatus) {
            this.remindStatus = remindStatus;
        }

        public boolean isCompareArea() {
            return compareArea;
        }

        public void setCompareArea(boolean compareArea) {
            this.compareArea = compareArea;
        }

        public String getAccess() {
            return access;
        }

        public void setAccess(String access) {
            this.access = access;
        }

        /**
         * Returns the wildcard list reference itself, so callers see any later changes the
         * setter's caller makes to that list.
         */
        public List<?> getChoosedHopeArea() {
            return choosedHopeArea;
        }

        public void setChoosedHopeArea(List<?> choosedHopeArea) {
            this.choosedHopeArea = choosedHopeArea;
        }

        /**
         * Same as the hope-area list: the stored reference is returned uncopied, and its elements
         * are typed only as Object.
         */
        public List<?> getChooseAccordCondition() {
            return chooseAccordCondition;
        }

        public void setChooseAccordCondition(List<?> chooseAccordCondition) {
            this.chooseAccordCondition = chooseAccordCondition;
        }

        public String getSourceLabel() {
            return sourceLabel;
        }

        public void setSourceLabel(String sourceLabel) {
            this.sourceLabel = sourceLabel;
        }

        public String getNewestDealDate() {
            return newestDealDate;
        }

        public void setNewestDealDate(String newestDealDate) {
            this.newestDealDate = newestDealDate;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getMainType() {
            return mainType;
        }

        public void setMainType(String mainType) {
            this.mainType = mainType;
        }

        public String getNeedFollowDate() {
            return needFollowDate;
        }

        public void setNeedFollowDate(String needFollowDate) {
            this.needFollowDate = needFollowDate;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getCustomerType() {
            return customerType;
        }

        public void setCustomerType(String customerType) {
            this.customerType = customerType;
        }

        /**
         * Returns the warning count as text, for example "3", or null. Callers that need a number
         * must parse it and handle a failed parse.
         */
        public String getWarnCount() {
            return warnCount;
        }

        public void setWarnCount(String warnCount) {
            this.warnCount = warnCount;
        }

        public String getAccordConditionLabels() {
            return accordConditionLabels;
        }

        public void setAccordConditionLabels(String accordConditionLabels) {
            this.accordConditionLabels = accordConditionLabels;
        }

        public String getRecommendCompanyName() {
            return recommendCompanyName;
        }

        public void setRecommendCompanyName(String recommendCompanyName) {
            this.recommendCompanyName = recommendCompanyName;
        }

        public String getRecommendUserId() {
            return recommendUserId;
        }

        public void setRecommendUserId(String recommendUserId) {
            this.recommendUserId = recommendUserId;
        }

        public String getRecommendScopeNames() {
            return recommendScopeNames;
        }

        public void setRecommendScopeNames(String recommendScopeNames) {
            this.recommendScopeNames = recommendScopeNames;
        }

        public String getRecommendOfficeIds() {
            return recommendOfficeIds;
        }

        public void setRecommendOfficeIds(String recommendOfficeIds) {
            this.recommendOfficeIds = recommendOfficeIds;
        }

        public String getAcceptUserId() {
            return acceptUserId;
        }

        public void setAcceptUserId(String acceptUserId) {
            this.acceptUserId = acceptUserId;
        }

        public String getAcceptDate() {
            return acceptDate;
        }

        public void setAcceptDate(String acceptDate) {
            this.acceptDate = acceptDate;
        }

        public String getSourceFlag() {
            return sourceFlag;
        }

        public void setSourceFlag(String sourceFlag) {
            this.sourceFlag = sourceFlag;
        }

        public String getRecommendCustomerAttrtype() {
            return recommendCustomerAttrtype;
        }

        public void setRecommendCustomerAttrtype(String recommendCustomerAttrtype) {
            this.recommendCustomerAttrtype = recommendCustomerAttrtype;
        }

        public String getRecommendAreaIdName() {
            return recommendAreaIdName;
        }

        public void setRecommendAreaIdName(String recommendAreaIdName) {
            this.recommendAreaIdName = recommendAreaIdName;
        }

        public String getRecommendUser() {
            return recommendUser;
        }

        public void setRecommendUser(String recommendUser) {
            this.recommendUser = recommendUser;
        }

        public String getCustomerStatusLabel() {
            return customerStatusLabel;
        }

        public void setCustomerStatusLabel(String customerStatusLabel) {
            this.customerStatusLabel = customerStatusLabel;
        }

        /**
         * Returns demandCount as text. It is not kept equal to the size of demandList, since both
         * are set independently.
         */
        public String getDemandCount() {
            return demandCount;
        }

        public void setDemandCount(String demandCount) {
            this.demandCount = demandCount;
        }

        /**
         * Returns the page number as text on a single record. Converting "2" to an int is left to
         * the caller.
         */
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

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCustomerTypeLabel() {
            return customerTypeLabel;
        }

        public void setCustomerTypeLabel(String customerTypeLabel) {
            this.customerTypeLabel = customerTypeLabel;
        }

        /**
         * Returns phoneList, a wildcard list separate from the String-typed phoneLists, so the two
         * can hold different contents.
         */
        public List<?> getPhoneList() {
            return phoneList;
        }

        public void setPhoneList(List<?> phoneList) {
            this.phoneList = phoneList;
        }

        public List<?> getDemandList() {
            return demandList;
        }

        public void setDemandList(List<?> demandList) {
            this.demandList = demandList;
        }

        public CreateByBean getCreateBy() {
            return createBy;
        }

        public void setCreateBy(CreateByBean createBy) {
            this.createBy = createBy;
        }

        public CompanyBean getCompany() {
            return company;
        }

        public void setCompany(CompanyBean company) {
            this.company = company;
        }

        public String getProtectLevel() {
            return protectLevel;
        }

        public void setProtectLevel(String protectLevel) {
            this.protectLevel = protectLevel;
        }

        public String getAnalysisIsReferral() {
            return analysisIsReferral;
        }

        public void setAnalysisIsReferral(String analysisIsReferral) {
            this.analysisIsReferral = analysisIsReferral;
        }

        public SharingBean getSharing() {
            return sharing;
        }

        public void setSharing(SharingBean sharing) {
            this.sharing = sharing;
        }

        public String getStatusLabel() {
            return statusLabel;
        }

        public void setStatusLabel(String statusLabel) {
            this.statusLabel = statusLabel;
        }

        public String getSexLabel() {
            return sexLabel;
        }

        public void setSexLabel(String sexLabel) {
            this.sexLabel = sexLabel;
        }

        public String getTypeLabel() {
            return typeLabel;
        }

        public void setTypeLabel(String typeLabel) {
            this.typeLabel = typeLabel;
        }

        public String getFollowDays() {
            return followDays;
        }

        public void setFollowDays(String followDays) {
            this.followDays = followDays;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getMainTypeLabel() {
            return mainTypeLabel;
        }

        public void setMainTypeLabel(String mainTypeLabel) {
            this.mainTypeLabel = mainTypeLabel;
        }

        /**
         * Returns a single OwnerBean, the same type as getOwner, even though the name reads as
         * plural.
         */
        public OwnerBean getOwnerIds() {
            return ownerIds;
        }

        public void setOwnerIds(OwnerBean ownerIds) {
            this.ownerIds = ownerIds;
        }

        /**
         * Returns an AgentsBean, not a list of ids. The String-typed ids live in sharingUserId and
         * sharingUserList.
         */
        public AgentsBean getSharingUserIds() {
            return sharingUserIds;
        }

        public void setSharingUserIds(AgentsBean sharingUserIds) {
            this.sharingUserIds = sharingUserIds;
        }

        public String getIsReferral() {
            return isReferral;
        }

        public void setIsReferral(String isReferral) {
            this.isReferral = isReferral;
        }

        public String getIsAssign() {
            return isAssign;
        }

        public void setIsAssign(String isAssign) {
            this.isAssign = isAssign;
        }

        public String getIsAssignLabel() {
            return isAssignLabel;
        }

        public void setIsAssignLabel(String isAssignLabel) {
            this.isAssignLabel = isAssignLabel;
        }

        public String getShHouseLookNum() {
            return shHouseLookNum;
        }

        public void setShHouseLookNum(String shHouseLookNum) {
            this.shHouseLookNum = shHouseLookNum;
        }

        public String getCustomerLabel() {
            return customerLabel;
        }

        public void setCustomerLabel(String customerLabel) {
            this.customerLabel = customerLabel;
        }

        public String getAliasName() {
            return aliasName;
        }

        public void setAliasName(String aliasName) {
            this.aliasName = aliasName;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getSplicingStr() {
            return splicingStr;
        }

        public void setSplicingStr(String splicingStr) {
            this.splicingStr = splicingStr;
        }

        public String getOfficeStr() {
            return officeStr;
        }

        public void setOfficeStr(String officeStr) {
            this.officeStr = officeStr;
        }

        public CreateByBean getCreate() {
            return create;
        }

        public void setCreate(CreateByBean create) {
            this.create = create;
        }

        /**
         * Reads the field through the doubled-prefix JavaBeans form, matching isIsCompanyQuery and
         * isIsNewRecord.
         */
        public boolean isIsTodysMaintain() {
            return isTodysMaintain;
        }

        /**
         * The parameter name differs from the field name, so the plain assignment targets the
         * field without needing this.
         */
        public void setIsTodysMaintain(boolean todysMaintain) {
            isTodysMaintain = todysMaintain;
        }

        public boolean isReleaseInvalidStatus() {
            return releaseInvalidStatus;
        }

        public void setReleaseInvalidStatus(boolean releaseInvalidStatus) {
            this.releaseInvalidStatus = releaseInvalidStatus;
        }

        public String getReferralStatusLabel() {
            return referralStatusLabel;
        }

        public void setReferralStatusLabel(String referralStatusLabel) {
            this.referralStatusLabel = referralStatusLabel;
        }

        /**
         * Returns officeList as stored. It is a wildcard list independent of officeStr, so callers
         * should not expect the two to agree.
         */
        public List<?> getOfficeList() {
            return officeList;
        }

        public void setOfficeList(List<?> officeList) {
            this.officeList = officeList;
        }

        public List<?> getCustomerList() {
            return customerList;
        }

        public void setCustomerList(List<?> customerList) {
            this.customerList = customerList;
        }

        public List<String> getPhoneLists() {
            return phoneLists;
        }

        public void setPhoneLists(List<String> phoneLists) {
            this.phoneLists = phoneLists;
        }

        public List<String> getOwnerList() {
            return ownerList;
        }

        public void setOwnerList(List<String> ownerList) {
            this.ownerList = ownerList;
        }

        public List<String> getSharingUserList() {
            return sharingUserList;
        }

        public void setSharingUserList(List<String> sharingUserList) {
            this.sharingUserList = sharingUserList;
        }

        /**
         * updateBy is a UserBean, while createBy is a CreateByBean, so creator and updater are
         * read through different types.
         */
        public UserBean getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(UserBean updateBy) {
            this.updateBy = updateBy;
        }

        public UserBean getAgent() {
            return agent;
        }

        public void setAgent(UserBean agent) {
            this.agent = agent;
        }

        public AgentsBean getAgents() {
            return agents;
        }

        public void setAgents(AgentsBean agents) {
            this.agents = agents;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public void setIdNumber(String idNumber) {
            this.idNumber = idNumber;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getReferralCompanyLabel() {
            return referralCompanyLabel;
        }

        public void setReferralCompanyLabel(String referralCompanyLabel) {
            this.referralCompanyLabel = referralCompanyLabel;
        }

        public String getMobileHide() {
            return mobileHide;
        }

        public void setMobileHide(String mobileHide) {
            this.mobileHide = mobileHide;
        }

        /**
         * Returns the wildcard mobileList as stored, independent of mobile and mobileHide.
         */
        public List<?> getMobileList() {
            return mobileList;
        }

        public void setMobileList(List<?> mobileList) {
            this.mobileList = mobileList;
        }

        public List<?> getIdList() {
            return idList;
        }

        public void setIdList(List<?> idList) {
            this.idList = idList;
        }

        public List<String> getAgentList() {
            return agentList;
        }

        public void setAgentList(List<String> agentList) {
            this.agentList = agentList;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        /**
         * fromUser and toUser are Strings, and fromUserName and toUserName are separate Strings.
         * None of the four is derived from another.
         */
        public String getFromUser() {
            return fromUser;
        }

        public void setFromUser(String fromUser) {
            this.fromUser = fromUser;
        }

        public String getToUser() {
            return toUser;
        }

        public void setToUser(String toUser) {
            this.toUser = toUser;
        }

        public CustomerBean getCustomer() {
            return customer;
        }

        public void setCustomer(CustomerBean customer) {
            this.customer = customer;
        }

        public String getLinkLastFollowDate() {
            return linkLastFollowDate;
        }

        public void setLinkLastFollowDate(String linkLastFollowDate) {
            this.linkLastFollowDate = linkLastFollowDate;
        }

        public String getAcceptedTime() {
            return acceptedTime;
        }

        public void setAcceptedTime(String acceptedTime) {
            this.acceptedTime = acceptedTime;
        }

        public String getEndFollowDate() {
            return endFollowDate;
        }

        public void setEndFollowDate(String endFollowDate) {
            this.endFollowDate = endFollowDate;
        }

        public String getFromUserName() {
            return fromUserName;
        }

        public void setFromUserName(String fromUserName) {
            this.fromUserName = fromUserName;
        }

        public String getToUserName() {
            return toUserName;
        }

        public void setToUserName(String toUserName) {
            this.toUserName = toUserName;
        }

        public boolean isMasterFlag() {
            return masterFlag;
        }

        public void setMasterFlag(boolean masterFlag) {
            this.masterFlag = masterFlag;
        }

        public String getMobileToUser() {
            return mobileToUser;
        }

        public void setMobileToUser(String mobileToUser) {
            this.mobileToUser = mobileToUser;
        }

        public String getMobileAcceptTime() {
            return mobileAcceptTime;
        }

        public void setMobileAcceptTime(String mobileAcceptTime) {
            this.mobileAcceptTime = mobileAcceptTime;
        }

        public String getTransferTime() {
            return transferTime;
        }

        public void setTransferTime(String transferTime) {
            this.transferTime = transferTime;
        }

        public String getStatusText() {
            return statusText;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public String getDealTheStateLabel() {
            return dealTheStateLabel;
        }

        public void setDealTheStateLabel(String dealTheStateLabel) {
            this.dealTheStateLabel = dealTheStateLabel;
        }

        /**
         * allOfficeIds, allUserIds and masterOfficeIds are wildcard lists returned by reference. A
         * null result means the setter was never called or was given null.
         */
        public List<?> getAllOfficeIds() {
            return allOfficeIds;
        }

        public void setAllOfficeIds(List<?> allOfficeIds) {
            this.allOfficeIds = allOfficeIds;
        }

        public List<?> getAllUserIds() {
            return allUserIds;
        }

        public void setAllUserIds(List<?> allUserIds) {
            this.allUserIds = allUserIds;
        }

        public List<?> getMasterOfficeIds() {
            return masterOfficeIds;
        }

        public void setMasterOfficeIds(List<?> masterOfficeIds) {
            this.masterOfficeIds = masterOfficeIds;
        }

        public String getOwnerLastFollowDate() {
            return ownerLastFollowDate;
        }

        public void setOwnerLastFollowDate(String ownerLastFollowDate) {
            this.ownerLastFollowDate = ownerLastFollowDate;
        }

        /**
         * acceptUser is a UserBean, while acceptUserId is a String. Setting one does not fill in
         * the other.
         */
        public UserBean getAcceptUser() {
            return acceptUser;
        }

        public void setAcceptUser(UserBean acceptUser) {
            this.acceptUser = acceptUser;
        }

        public String getSaleDealStatus() {
            return saleDealStatus;
        }

        public void setSaleDealStatus(String saleDealStatus) {
            this.saleDealStatus = saleDealStatus;
        }

        public String getTransferStatus() {
            return transferStatus;
        }

        public void setTransferStatus(String transferStatus) {
            this.transferStatus = transferStatus;
        }

        /**
         * Returns this record's int, which is 0 by default. It has no connection to DataBean's
         * field of the same name.
         */
        public int getSaleCustomerIsContainProVisitInfo() {
            return saleCustomerIsContainProVisitInfo;
        }

        public void setSaleCustomerIsContainProVisitInfo(int saleCustomerIsContainProVisitInfo) {
            this.saleCustomerIsContainProVisitInfo = saleCustomerIsContainProVisitInfo;
        }

        /**
         * The setter is placed before its getter, which does not affect behaviour. It stores the
         * age text as given, null included.
         */
        public void setAge(String age) {
            this.age = age;
        }

        public String getAge() {
            return age;
        }

        /**
         * Returns toUserStatus as raw text, or null if unset. It is kept apart from transferStatus
         * and referralStatus, which are set on their own.
         */
        public String getToUserStatus() {
            return toUserStatus;
        }

        public void setToUserStatus(String toUserStatus) {
            this.toUserStatus = toUserStatus;
        }

    }
}
