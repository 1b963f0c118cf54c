/*
 * Holds one customer record as a flat set of properties that callers fill and read only through
 * getters and setters, with no logic between them. Code fields such as status, mainType,
 * customerType and sex sit beside matching Label fields that carry display text, and the two are
 * stored independently, so setting a code never updates its label. Related records are nested
 * beans (company, agent, owner, creators, distributor), and several collections are typed only as
 * List<?>. Every setter stores the argument as given, null included, with no validation or copying
 * of the reference.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, so a new instance starts with every object field
 * null and both booleans false until setters fill them.
 */
public class ResultCustomerBean {


    /**
     * Independent of customerId and recommendCustomerId; nothing in this class copies one id into
     * another, so whichever a caller reads must be the one that was set.
     */
    private String id;
    /**
     * Read and written by two accessor pairs, isNewRecord/setNewRecord and
     * isIsNewRecord/setIsNewRecord, which all touch this one field, so either pair sees the
     * other's writes.
     */
    private boolean isNewRecord;
    private UnitBean saleUnit;

    private String remarks;
    private CreateByBean createBy;
    /**
     * Dates are kept as plain strings with no parsing or format check; sorting them as text
     * matches time order only if every value uses the same fixed-width format.
     */
    private String createDate;
    private String updateDate;

    private CompanyBean company;
    private AgentBean agent;
    private AgentsBean agents;

    private String sn;
    private String name;
    /**
     * Holds the raw value only; sexLabel is a separate field and is not derived from this one.
     */
    private String sex;//： 男/女
    private String idNumber;
    /**
     * Stored as a String, so arithmetic or range checks need parsing first, and a null or
     * non-numeric value passes through unchanged.
     */
    private String age;
    private String city;
    private String mobile;
    private String purchaseWill;
    /**
     * The display text for this code lives in statusLabel, which must be set on its own.
     */
    private String status; //意向： O 意向客户， A：A类 ，B： B类，C：C类，D：D类;
    private String mainType;//种类： COMMON普通 IAGER重要  MAJOR（置业投资）
    private String source;
    private OwnerBean owner;
    /**
     * A String rather than a boolean, so tests must compare the text; its getter getIsProtect
     * returns that String as is.
     */
    private String isProtect; //保护期： 在保护期  已过保护期 , 0,在保护期，1 已过保护期
    private String protectLevel; // 保护级别: LEVEL1
    private String phone;

    /**
     * A second CreateByBean field separate from createBy; each has its own accessors and neither
     * mirrors the other.
     */
    private CreateByBean create;
    /**
     * The wildcard type means elements can be read only as Object and nothing but null can be
     * added through this reference.
     */
    private List<?> customerList;

    /**
     * Typed as UserBean, unlike owner, which is an OwnerBean; the two are unrelated fields.
     */
    private UserBean backCustomerOwner;

    private String customerType; // 客户状态: 正常/冻结/失效 :    NORMAL 正常,FREEZE 冻结,FAIL 失效
    private String customerTypeLabel; // 客户状态: 正常/冻结/失效 :    中文

    /**
     * List<String> and separate from phoneList, a List<?> whose name differs by one letter; each
     * has its own accessors.
     */
    private List<String> phoneLists;

    private String transferStatus; // 客户转换:有效/失效 :  SUCCESS 有效,FAILED 失效
    private String followFlag; // 是否关注，否 ：: NO 是否 YES, 是 YES

    // ----------------------  标签需求

    private String customerLabel; // 标签值，以逗号分割，对应数据字典自定义标签 customerLabel
    private String officeStr; // 当前销售所属分公司
    /**
     * Stored independently of name; nothing here derives the shown value from the full one.
     */
    private String showName; // 客户列表，用户名字脱敏
    private NameValueBean anchor;

    private DistributorNameBean distributor; //推荐人部分：客户推荐人id:
    private String referralCompany;   //推荐分公司ID
    private String referralCompanyLabel;   //推荐分公司ID，中文
    private String recommendUser; //推荐人
    /**
     * Display text for mainType; set separately and not kept in step with the code.
     */
    private String mainTypeLabel;//种类中文：COMMON普通 IAGER重要  MAJOR（置业投资）

    private String customerStatus; //变更客户状态,   Y目前有需求，N目前无需求
    private String statusLabel; //意向：A/B/C/D
    private String sexLabel; //性别：男/女
    /**
     * Paired with typeLabel, which is a separate field holding display text.
     */
    private String type; // 是否签非本人客户: YES=是，NO=否  ----- NO  是自己本人客户 ，YES 不是本人客户  ，也是转介绍

    private String backReason; //放回原因
    private String auditOpinion; //审批意见
    private String recommendCustomerAttrtype; //推荐销售客户类别 ORDINARY：普通客户；FIST：竖佣类型；
    private String sourceFlag; //推荐销售客户分配标识 OWNER：归属；SHARE：仅共享；
    /**
     * A single String even though several assigners may be meant; any splitting is left to the
     * caller.
     */
    private String recommendAssignerIds;

    private String referralStatusLabel; //推荐状态： 未服务，已接受，待接受，已拒绝
    /**
     * Primitive boolean, so it defaults to false and can never be null, unlike the String flags in
     * this class.
     */
    private boolean releaseInvalidStatus;
    private boolean remindStatus;
    /**
     * Wildcard list, so elements come back as Object and callers must cast them to use them.
     */
    private List<?> officeList;

    private String typeLabel; //客户种类： 成交客户 / 其他客户

    // 转介绍签客列表下
    private String sourceSubsidiary; // 来源子公司
    private String sourceSubsidiaryLabel;//  来源子公司 中文
    /**
     * weChat and wechat, on this line and the next, are two separate fields with separate
     * accessors; setting one leaves the other untouched.
     */
    private String weChat;// 微信
    private String wechat;// 微信
    private String isReferral; //是否是转介绍签客：是：YES  : 否： NO

    /**
     * Not linked to demandCount; the list size and that count are stored apart and can disagree.
     */
    private List<DemandBean> demandList;
    private List<?> mobileList;
    private List<?> phoneList;
    /**
     * One of three independent forms of the same condition data: this list, the accordCondition
     * string and the accordConditionLabels string; none is built from the others.
     */
    private List<String> chooseAccordCondition;
    private List<String> agentList;
    /**
     * Stored apart from mobile; nothing here masks mobile to produce this value.
     */
    private String mobileHide;

    private String visitDate; // 上次到访时间：yyyy-MM-dd
    private String lookName; // 看房人
    private String lookPhone;
    private String lookGroup;
    private String shEmployeeName; // 创建人所在小组
    private String shManagerName; // 创建人所在组负责人

    /**
     * Its getter is named isIsCompanyQuery and its setter setIsCompanyQuery, matching the field
     * name rather than the usual boolean pattern.
     */
    private boolean isCompanyQuery; //是否是公司(包括子公司)查询,true是，false 否

    private String companyId; //公司id 客户列表公司数据权限,不会给数据,只是查询条件带过来.
    private String customerId;

    private String accordCondition; // 符合条件
    private String accordConditionLabels; // 符合条件标签

    /**
     * A count held as a String; callers must parse it before comparing it with numbers.
     */
    private String warnCount;

    // 推荐需求
    private String recommendCustomerId;
    private String recommendCompanyName;
    private String recommendUserId;
    private String recommendScopeNames;
    private String acceptUserId;
    private String acceptDate;
    private String customerStatusLabel; //客户状态 字典中文

    /**
     * Held as text and not computed from demandList.
     */
    private String demandCount; // 0间房客户 ， 1间房客户 ..

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
    /**
     * Reads qqNum, which is declared below these accessors; Java allows an instance field to be
     * used before its declaration in a method body.
     */
    public String getQqNum() {
        return qqNum;
    }

    public void setQqNum(String qqNum) {
        this.qqNum = qqNum;
    }

    /**
     * Declared after its accessors; the placement has no effect on initialization, and it starts
     * as null like the other object fields.
     */
    private String qqNum;
    public String getProtectLevel() {
        return protectLevel;
    }

    public void setProtectLevel(String protectLevel) {
        this.protectLevel = protectLevel;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getMainTypeRecord() {
        return mainTypeRecord;
    }

    public void setMainTypeRecord(String mainTypeRecord) {
        this.mainTypeRecord = mainTypeRecord;
    }

    /**
     * Declared after its accessors, so it sits apart from the mainType fields it sits next to in
     * meaning; it defaults to null.
     */
    private String mainTypeRecord; // 客户类别 表示 客户类别是否转换：YES 转换，NO 未转换

    public String getIsReferral() {
        return isReferral;
    }

    public void setIsReferral(String isReferral) {
        this.isReferral = isReferral;
    }

    public String getCustomerLabel() {
        return customerLabel;
    }

    public void setCustomerLabel(String customerLabel) {
        this.customerLabel = customerLabel;
    }

    public String getOfficeStr() {
        return officeStr;
    }

    public void setOfficeStr(String officeStr) {
        this.officeStr = officeStr;
    }

    public boolean isRemindStatus() {
        return remindStatus;
    }

    public void setRemindStatus(boolean remindStatus) {
        this.remindStatus = remindStatus;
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

    public OwnerBean getOwner() {
        return owner;
    }

    public void setOwner(OwnerBean owner) {
        this.owner = owner;
    }

    public CreateByBean getCreate() {
        return create;
    }

    public void setCreate(CreateByBean create) {
        this.create = create;
    }

    public List<?> getCustomerList() {
        return customerList;
    }

    public void setCustomerList(List<?> customerList) {
        this.customerList = customerList;
    }

    /**
     * Both this getter and isIsNewRecord return the same field, so they always agree.
     */
    public boolean isNewRecord() {
        return isNewRecord;
    }

    /**
     * Writes the same field as setIsNewRecord; the last call of either wins.
     */
    public void setNewRecord(boolean newRecord) {
        isNewRecord = newRecord;
    }

    public UnitBean getSaleUnit() {
        return saleUnit;
    }

    public void setSaleUnit(UnitBean saleUnit) {
        this.saleUnit = saleUnit;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Second getter for isNewRecord, kept beside isNewRecord() so both property names resolve to
     * one field.
     */
    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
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

    public CompanyBean getCompany() {
        return company;
    }

    public void setCompany(CompanyBean company) {
        this.company = company;
    }

    public AgentBean getAgent() {
        return agent;
    }

    public void setAgent(AgentBean agent) {
        this.agent = agent;
    }

    public AgentsBean getAgents() {
        return agents;
    }

    public void setAgents(AgentsBean agents) {
        this.agents = agents;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPurchaseWill() {
        return purchaseWill;
    }

    public void setPurchaseWill(String purchaseWill) {
        this.purchaseWill = purchaseWill;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMainType() {
        return mainType;
    }

    public void setMainType(String mainType) {
        this.mainType = mainType;
    }

    public String getAccordCondition() {
        return accordCondition;
    }

    public void setAccordCondition(String accordCondition) {
        this.accordCondition = accordCondition;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getIsProtect() {
        return isProtect;
    }

    public void setIsProtect(String isProtect) {
        this.isProtect = isProtect;
    }

    public String getAccordConditionLabels() {
        return accordConditionLabels;
    }

    public void setAccordConditionLabels(String accordConditionLabels) {
        this.accordConditionLabels = accordConditionLabels;
    }

    public String getSourceLabel() {
        return sourceLabel;
    }

    public void setSourceLabel(String sourceLabel) {
        this.sourceLabel = sourceLabel;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getCustomerTypeLabel() {
        return customerTypeLabel;
    }

    public void setCustomerTypeLabel(String customerTypeLabel) {
        this.customerTypeLabel = customerTypeLabel;
    }

    /**
     * Declared after its accessors; it holds display text for source, and neither field updates
     * the other.
     */
    private String sourceLabel; // 来源

    public String getVisitDate() {
        return visitDate;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    public String getLookName() {
        return lookName;
    }

    public void setLookName(String lookName) {
        this.lookName = lookName;
    }

    public String getLookPhone() {
        return lookPhone;
    }

    public void setLookPhone(String lookPhone) {
        this.lookPhone = lookPhone;
    }

    public String getLookGroup() {
        return lookGroup;
    }

    public void setLookGroup(String lookGroup) {
        this.lookGroup = lookGroup;
    }

    public String getShEmployeeName() {
        return shEmployeeName;
    }

    public void setShEmployeeName(String shEmployeeName) {
        this.shEmployeeName = shEmployeeName;
    }

    public String getShManagerName() {
        return shManagerName;
    }

    public void setShManagerName(String shManagerName) {
        this.shManagerName = shManagerName;
    }

    public String getMobileHide() {
        return mobileHide;
    }

    public void setMobileHide(String mobileHide) {
        this.mobileHide = mobileHide;
    }

    public List<?> getOfficeList() {
        return officeList;
    }

    public void setOfficeList(List<?> officeList) {
        this.officeList = officeList;
    }

    public List<?> getMobileList() {
        return mobileList;
    }

    public void setMobileList(List<?> mobileList) {
        this.mobileList = mobileList;
    }

    public List<?> getPhoneList() {
        return phoneList;
    }

    public void setPhoneList(List<?> phoneList) {
        this.phoneList = phoneList;
    }

    public List<DemandBean> getDemandList() {
        return demandList;
    }

    public void setDemandList(List<DemandBean> demandList) {
        this.demandList = demandList;
    }

    public List<String> getChooseAccordCondition() {
        return chooseAccordCondition;
    }

    public void setChooseAccordCondition(List<String> chooseAccordCondition) {
        this.chooseAccordCondition = chooseAccordCondition;
    }

    public List<String> getPhoneLists() {
        return phoneLists;
    }

    public void setPhoneLists(List<String> phoneLists) {
        this.phoneLists = phoneLists;
    }

    public List<String> getAgentList() {
        return agentList;
    }

    public void setAgentList(List<String> agentList) {
        this.agentList = agentList;
    }

    public String getMainTypeLabel() {
        return mainTypeLabel;
    }

    public void setMainTypeLabel(String mainTypeLabel) {
        this.mainTypeLabel = mainTypeLabel;
    }

    public DistributorNameBean getDistributor() {
        return distributor;
    }

    public void setDistributor(DistributorNameBean distributor) {
        this.distributor = distributor;
    }

    public String getReferralCompany() {
        return referralCompany;
    }

    public void setReferralCompany(String referralCompany) {
        this.referralCompany = referralCompany;
    }

    public String getReferralCompanyLabel() {
        return referralCompanyLabel;
    }

    public void setReferralCompanyLabel(String referralCompanyLabel) {
        this.referralCompanyLabel = referralCompanyLabel;
    }

    public String getSourceSubsidiary() {
        return sourceSubsidiary;
    }

    public void setSourceSubsidiary(String sourceSubsidiary) {
        this.sourceSubsidiary = sourceSubsidiary;
    }

    public String getSourceSubsidiaryLabel() {
        return sourceSubsidiaryLabel;
    }

    public void setSourceSubsidiaryLabel(String sourceSubsidiaryLabel) {
        this.sourceSubsidiaryLabel = sourceSubsidiaryLabel;
    }

    public String getWeChat() {
        return weChat;
    }

    public void setWeChat(String weChat) {
        this.weChat = weChat;
    }

    /**
     * Returns the lower-case wechat field only; a value stored through setWeChat is not seen here.
     */
    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getTransferStatus() {
        return transferStatus;
    }

    public void setTransferStatus(String transferStatus) {
        this.transferStatus = transferStatus;
    }

    public String getFollowFlag() {
        return followFlag;
    }

    public void setFollowFlag(String followFlag) {
        this.followFlag = followFlag;
    }

    /**
     * Returns the primitive field, so it is false whenever the setter was never called.
     */
    public boolean isIsCompanyQuery() {
        return isCompanyQuery;
    }

    public void setIsCompanyQuery(boolean isCompanyQuery) {
        this.isCompanyQuery = isCompanyQuery;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getWarnCount() {
        return warnCount;
    }

    public void setWarnCount(String warnCount) {
        this.warnCount = warnCount;
    }

    public String getRecommendCustomerId() {
        return recommendCustomerId;
    }

    public void setRecommendCustomerId(String recommendCustomerId) {
        this.recommendCustomerId = recommendCustomerId;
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

    public String getRecommendAssignerIds() {
        return recommendAssignerIds;
    }

    public void setRecommendAssignerIds(String recommendAssignerIds) {
        this.recommendAssignerIds = recommendAssignerIds;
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

    public String getCustomerStatus() {
        return customerStatus;
    }

    public void setCustomerStatus(String customerStatus) {
        this.customerStatus = customerStatus;
    }

    public String getSourceFlag() {
        return sourceFlag;
    }

    public void setSourceFlag(String sourceFlag) {
        this.sourceFlag = sourceFlag;
    }

    public String getBackReason() {
        return backReason;
    }

    public void setBackReason(String backReason) {
        this.backReason = backReason;
    }

    public String getAuditOpinion() {
        return auditOpinion;
    }

    public void setAuditOpinion(String auditOpinion) {
        this.auditOpinion = auditOpinion;
    }

    public String getRecommendCustomerAttrtype() {
        return recommendCustomerAttrtype;
    }

    public void setRecommendCustomerAttrtype(String recommendCustomerAttrtype) {
        this.recommendCustomerAttrtype = recommendCustomerAttrtype;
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

    public UserBean getBackCustomerOwner() {
        return backCustomerOwner;
    }

    public void setBackCustomerOwner(UserBean backCustomerOwner) {
        this.backCustomerOwner = backCustomerOwner;
    }

    /**
     * Returns the stored text, for example "1", without checking it against the size of
     * demandList.
     */
    public String getDemandCount() {
        return demandCount;
    }

    public void setDemandCount(String demandCount) {
        this.demandCount = demandCount;
    }

    public NameValueBean getAnchor() {
        return anchor;
    }

    public void setAnchor(NameValueBean anchor) {
        this.anchor = anchor;
    }
}
