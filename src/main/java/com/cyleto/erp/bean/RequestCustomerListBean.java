/*
 * Holds criteria for a list query: many string values, paging and date bounds, and seven nested
 * objects. create() and createChange() build the same shape, each attaching a fresh agent, anchor,
 * customer, customerTransfer, officeCustomer, owner and ownerIds. Callers can therefore reach
 * through the nested getters and set values without null checks. Only customerTransfer has its own
 * setter, so it is the one nested object that can be swapped or nulled after construction. Every
 * value, including pageNo and dates, is a string stored as passed, with no parsing, defaulting or
 * validation.
 */
package com.cyleto.erp.bean;

public class RequestCustomerListBean {

    private String accordCondition;
    /**
     * Set by both factories; with no setter, it is reached only through getAgent once created.
     */
    private AgentBean agent;
    private String allotOfficeName;
    /**
     * Holds the nested AnchorBean below, whose only field is a name.
     */
    private AnchorBean anchor;
    private String changeReceipt;
    private String changeSaleDealStatus;
    private String changeSource;
    private String city;
    private String cityId;
    private String companyId;
    private String createById;
    /**
     * Attached by both factories and reachable only through getCustomer, which hands back the same
     * object on every call.
     */
    private CustomerBean customer;
    private String customerStatus;
    /**
     * The one nested object with a setter; if it is replaced with null, later
     * getCustomerTransfer() chains throw NullPointerException.
     */
    private RequestTransferBean customerTransfer;
    private String customerTransferFlag;
    private String customerType;
    /**
     * Upper bound paired with startTime; both are strings, and nothing here checks their order or
     * format.
     */
    private String endTime;
    private String followDays;
    private String grade;
    private String haveFollow;
    private String isContainsChildOrg;
    private String isDaiKan;
    private String isDeal;
    private String isGroupFlag;
    private String isHouseLook;
    private String isOffice;
    private String isProtect;
    private String isReferral;
    private String isTransferCustomer;
    private String label;
    private String mainType;
    private String mobileSort;
    private String name;
    private String nameOrMobile;
    private String office;
    /**
     * Holds the nested OfficeCustomerBean, which carries a single id.
     */
    private OfficeCustomerBean officeCustomer;
    private String officeMyList;
    private OwnerBean owner;
    private String ownerId;
    /**
     * Whatever the plural name suggests, the nested OwnerIdsBean keeps just one id string.
     */
    private OwnerIdsBean ownerIds;
    private String ownerOfficeId;
    /**
     * Page number as text, for example "1"; the getter returns it unchanged, and no numeric check
     * is made.
     */
    private String pageNo;
    private String phone;
    private String recommendAreaId;
    private String recommendScopeNames;
    private String recommendUser;
    private String remarks;
    private String saleDealStatus;
    private String sn;
    private String source;
    private String startTime;
    private String status;
    private String toUser;
    private String type;
    private String viewType;
    private String wechat;

    /**
     * Example: create().getOwnerIds().setId("7") works at once, while new
     * RequestCustomerListBean().getOwnerIds() returns null because the constructor attaches
     * nothing.
     */
    public static RequestCustomerListBean create() {
        RequestCustomerListBean requestCustomerListBean = new RequestCustomerListBean();
        requestCustomerListBean.agent = new AgentBean();
        requestCustomerListBean.anchor = new AnchorBean();
        requestCustomerListBean.customer = new CustomerBean();
        requestCustomerListBean.customerTransfer = new RequestTransferBean();
        requestCustomerListBean.officeCustomer = new OfficeCustomerBean();
        requestCustomerListBean.owner = new OwnerBean();
        requestCustomerListBean.ownerIds = new OwnerIdsBean();
        return requestCustomerListBean;
    }

    /**
     * Builds the same seven nested objects as create(); a bean from here starts out identical to
     * one from create().
     */
    public static RequestCustomerListBean createChange() {
        RequestCustomerListBean requestCustomerListBean = new RequestCustomerListBean();
        requestCustomerListBean.agent = new AgentBean();
        requestCustomerListBean.anchor = new AnchorBean();
        requestCustomerListBean.customer = new CustomerBean();
        requestCustomerListBean.customerTransfer = new RequestTransferBean();
        requestCustomerListBean.officeCustomer = new OfficeCustomerBean();
        requestCustomerListBean.owner = new OwnerBean();
        requestCustomerListBean.ownerIds = new OwnerIdsBean();
        return requestCustomerListBean;
    }

    public void setAccordCondition(String accordCondition) {
        this.accordCondition = accordCondition;
    }

    /**
     * Returns the object the factory attached, or null for a bean made with the plain constructor.
     */
    public AgentBean getAgent() {
        return agent;
    }

    public void setAllotOfficeName(String allotOfficeName) {
        this.allotOfficeName = allotOfficeName;
    }

    public AnchorBean getAnchor() {
        return anchor;
    }

    public String getChangeReceipt() {
        return changeReceipt;
    }

    public void setChangeReceipt(String changeReceipt) {
        this.changeReceipt = changeReceipt;
    }

    public String getChangeSaleDealStatus() {
        return changeSaleDealStatus;
    }

    public void setChangeSaleDealStatus(String changeSaleDealStatus) {
        this.changeSaleDealStatus = changeSaleDealStatus;
    }

    public String getChangeSource() {
        return changeSource;
    }

    public void setChangeSource(String changeSource) {
        this.changeSource = changeSource;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCreateById(String createById) {
        this.createById = createById;
    }

    /**
     * Same object on every call; setting values on it changes this bean's criteria.
     */
    public CustomerBean getCustomer() {
        return customer;
    }

    public void setCustomerStatus(String customerStatus) {
        this.customerStatus = customerStatus;
    }

    /**
     * Returns whatever setCustomerTransfer stored last, which may be null.
     */
    public RequestTransferBean getCustomerTransfer() {
        return customerTransfer;
    }

    /**
     * Replaces the factory-made instance; this bean then no longer refers to the previous object.
     */
    public void setCustomerTransfer(RequestTransferBean customerTransfer) {
        this.customerTransfer = customerTransfer;
    }

    public void setCustomerTransferFlag(String customerTransferFlag) {
        this.customerTransferFlag = customerTransferFlag;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Day count kept as text, for example "30"; callers that need a number must parse it
     * themselves.
     */
    public String getFollowDays() {
        return followDays;
    }

    public void setFollowDays(String followDays) {
        this.followDays = followDays;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setHaveFollow(String haveFollow) {
        this.haveFollow = haveFollow;
    }

    public void setIsContainsChildOrg(String isContainsChildOrg) {
        this.isContainsChildOrg = isContainsChildOrg;
    }

    public void setIsDaiKan(String isDaiKan) {
        this.isDaiKan = isDaiKan;
    }

    public void setIsDeal(String isDeal) {
        this.isDeal = isDeal;
    }

    public void setIsGroupFlag(String isGroupFlag) {
        this.isGroupFlag = isGroupFlag;
    }

    public void setIsHouseLook(String isHouseLook) {
        this.isHouseLook = isHouseLook;
    }

    public void setIsOffice(String isOffice) {
        this.isOffice = isOffice;
    }

    /**
     * The flag is a string, not a boolean, so any text the caller set comes back unchanged.
     */
    public String getIsProtect() {
        return isProtect;
    }

    public void setIsProtect(String isProtect) {
        this.isProtect = isProtect;
    }

    public void setIsReferral(String isReferral) {
        this.isReferral = isReferral;
    }

    public String getIsTransferCustomer() {
        return isTransferCustomer;
    }

    public void setIsTransferCustomer(String isTransferCustomer) {
        this.isTransferCustomer = isTransferCustomer;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getMainType() {
        return mainType;
    }

    public void setMainType(String mainType) {
        this.mainType = mainType;
    }

    public void setMobileSort(String mobileSort) {
        this.mobileSort = mobileSort;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameOrMobile(String nameOrMobile) {
        this.nameOrMobile = nameOrMobile;
    }

    public String getOffice() {
        return office;
    }

    public void setOffice(String office) {
        this.office = office;
    }

    /**
     * Returns the nested id holder so its id can be set in place.
     */
    public OfficeCustomerBean getOfficeCustomer() {
        return officeCustomer;
    }

    public void setOfficeMyList(String officeMyList) {
        this.officeMyList = officeMyList;
    }

    /**
     * Live nested object; with no setter for it, it can only be edited in place.
     */
    public OwnerBean getOwner() {
        return owner;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public OwnerIdsBean getOwnerIds() {
        return ownerIds;
    }

    public void setOwnerOfficeId(String ownerOfficeId) {
        this.ownerOfficeId = ownerOfficeId;
    }

    public String getPageNo() {
        return pageNo;
    }

    /**
     * Stores the page as given; a value such as "0" or "-1" is accepted unchanged.
     */
    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRecommendAreaId(String recommendAreaId) {
        this.recommendAreaId = recommendAreaId;
    }

    public void setRecommendScopeNames(String recommendScopeNames) {
        this.recommendScopeNames = recommendScopeNames;
    }

    public void setRecommendUser(String recommendUser) {
        this.recommendUser = recommendUser;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSaleDealStatus(String saleDealStatus) {
        this.saleDealStatus = saleDealStatus;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToUser(String toUser) {
        this.toUser = toUser;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    /**
     * Nested holder with a single name string, created by both factories and reached through
     * getAnchor.
     */
    public static class AnchorBean {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Carries one id with a setter only, so it is filled through getOfficeCustomer().setId(...);
     * this class offers no getter to read it back.
     */
    public static class OfficeCustomerBean {

        private String id;

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Same shape as OfficeCustomerBean: a single id string with only a setter.
     */
    public static class OwnerIdsBean {

        private String id;

        public void setId(String id) {
            this.id = id;
        }
    }
}
