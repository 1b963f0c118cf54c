/*
 * Holds a project statistics result: a DataBean with a count and a list of ListBean rows. Each row
 * describes one project through dates, contacts, status codes with matching label fields,
 * statistics values and several lists with a wildcard element type. A caller fills the fields
 * through the setters, and readers then walk getData().getList(). The count is a String kept apart
 * from the list, so nothing ties it to the list size, and a reader that needs a number must parse
 * it. No method validates, converts, copies or derives anything; each setter overwrites one field.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * 销售工作台-项目台账统计
 */
public class ResultSelectProjectForSaleDataStatisticsListBean extends BaseListBean {


    /**
     * Null until setData runs, and getData returns that same object. Callers should check for null
     * before reaching into count or list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * count and list are set independently. For example, count may read "25" while the list holds
     * 10 rows, so the list size cannot stand in for count.
     */
    public static class DataBean {

        /**
         * Kept as text. A caller wanting a number must parse it, for example with
         * Integer.parseInt, which throws on null or non-numeric text.
         */
        private String count;
        /**
         * Null until set. The setter keeps the given reference, so adding to the caller's list
         * later also changes what getList returns.
         */
        private List<ListBean> list;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }

    /**
     * One project per row. It is a mutable holder whose fields start as null, or false for the
     * booleans, and change only through the setters below. Codes and their label fields are
     * independent fields, so each label keeps whatever value was last set.
     */
    public static class ListBean {

        /**
         * unSelectBean 判断是否选中的bean
         */
        private boolean unSelectBean;

        private String id;

        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        private String remarks;
        /**
         * Creator and updater are held as separate objects next to separate date strings. Setting
         * updateBy does not touch updateDate, and the reverse holds as well.
         */
        private CreateByBean createBy;                      //创建人
        private String createDate;
        private UserBean updateBy;
        private String updateDate;
        private ActBean act;
        private String name;                                //项目名称
        private String timeLabel;
        /**
         * Dates are plain strings with no format enforced here. signDate, cooperationStart,
         * cooperationEnd and backTime hold whatever text was set, so ordering or comparing them
         * needs parsing first.
         */
        private String signDate;                            //签约时间
        /**
         * Not linked to expandTypeLabel. Setting a new expandType leaves the label as it was until
         * setExpandTypeLabel is called too.
         */
        private String expandType;                          //扩展类型
        private String developerContactTel;                 //开发商联系人电话
        private String enclosure;                           //项目资料附件
        /**
         * isInField is text rather than a boolean, and isInFieldLabel is a separate field that no
         * setter here keeps in step with it.
         */
        private String isInField;                           //是否入场
        private String developer;                           //开发商
        /**
         * Changing this code does not update either label field. For example,
         * setInitiateStatus("02") leaves initiateStatuslabel and initiateStatusLabel holding their
         * earlier values.
         */
        private String initiateStatus;                      //启动状态(01:待启动,02:已启动,03:终止)
        private ContactBean contact;                        //对接人
        private String location;                            //区域，前台手动输入
        private String developerContact;                    //开发商联系人
        /**
         * dunUser is a separate object from dunCount. Setting one does not change the other.
         */
        private UserBean dunUser;                           //催单人
        private String backTime;
        private CompanyBean company;
        private String point;                               //积分能力
        private String cooperationStart;                    //合作开始
        private String cooperationEnd;                      //合作结束
        /**
         * The fee is held as text. A value such as "1500" must be parsed before any arithmetic,
         * and null must be handled when the field was never set.
         */
        private String selectNum;                           //单套费用（元）
        private String approveStatus;
        private String processStatus;
        private String waitAssignment;
        private String limitCount;
        private SaleUnitDictBean saleUnitDict;              //销售车
        /**
         * This field differs from initiateStatusLabel only in the case of one letter. Both are
         * separate fields with their own accessor pairs, so writing one leaves the other
         * unchanged.
         */
        private String initiateStatuslabel;                 //启动状态
        /**
         * Both counts are text. A reader comparing dunCount with canCommissionCount must parse
         * both, because string comparison would put "10" before "9".
         */
        private String dunCount;                            //可催单数
        private String canCommissionCount;                  //可佣金单数
        /**
         * A separate string from cooperationEnd. Setting either one does not recompute the other,
         * so the two can disagree.
         */
        private String cooperationEndMillis;                //合作结束
        /**
         * Single totals held independently of pointTotalPriceList and pointHouseNumList. No code
         * here sums those lists into these fields.
         */
        private String totalPriceTem;                       //单子总金额
        private String houseNumTem;                         //单子走件量
        private String expandTypeLabel;                     //拓展类型
        private String isInFieldLabel;                      //是否入场
        private String initiateStatusLabel;                 //是否启动
        private String ascriptionArea;                      //所属省市

        /**
         * One statistics object per row, null until setExpand is called.
         */
        private ExpandBean expand;                          //统计项
        /**
         * The four trail fields are independent strings, and nothing keeps the ids aligned with
         * the names. Any grouping inside a value is not parsed here.
         */
        private String officeIds;                           //操作轨迹部门id
        private String userIds;                             //操作轨迹用户id
        private String officeNames;                         //操作轨迹部门名称
        private String userNames;                           //操作轨迹用户名称
        /**
         * Kept as one string holding both coordinates. Nothing here splits it, so a caller needing
         * numbers must split and parse it.
         */
        private String lngLat;                              //经纬度
        private String initiateStatusRemarks;               //启动备注
        private String procInsId;                           //工作流程id


        //以下为所需的列表，临时设置成List<?>

        private List<?> bindRoleAndPointList;


        /**
         * With a List<?> element type, readers get elements only as Object and must cast them. The
         * compiler rejects adding anything except null through these references, so a changed list
         * has to be built elsewhere and passed to the setter.
         */
        private List<?> basicPointList;
        private List<?> internalPointList;
        private List<?> foreignPointList;
        private List<?> servicePointList;

        /**
         * These lists are also null until set, and each setter replaces the whole reference rather
         * than merging into the existing list.
         */
        private List<?> bindSaleUnitTypeList;
        private List<?> showBasicPointList;
        private List<?> saleUnitInfoList;
        private List<?> pointTotalPriceList;
        private List<?> pointHouseNumList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Under JavaBeans naming, an accessor called isIsCompanyQuery exposes a boolean property
         * named isCompanyQuery. Renaming it would change the property name that
         * introspection-based tools see.
         */
        public boolean isIsCompanyQuery() {
            return isCompanyQuery;
        }

        public void setIsCompanyQuery(boolean isCompanyQuery) {
            this.isCompanyQuery = isCompanyQuery;
        }

        /**
         * Follows the same naming pattern, so the property is seen as isNewRecord.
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

        public ActBean getAct() {
            return act;
        }

        public void setAct(ActBean act) {
            this.act = act;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTimeLabel() {
            return timeLabel;
        }

        public void setTimeLabel(String timeLabel) {
            this.timeLabel = timeLabel;
        }

        public String getSignDate() {
            return signDate;
        }

        public void setSignDate(String signDate) {
            this.signDate = signDate;
        }

        public String getExpandType() {
            return expandType;
        }

        public void setExpandType(String expandType) {
            this.expandType = expandType;
        }

        public String getDeveloperContactTel() {
            return developerContactTel;
        }

        public void setDeveloperContactTel(String developerContactTel) {
            this.developerContactTel = developerContactTel;
        }

        public String getEnclosure() {
            return enclosure;
        }

        public void setEnclosure(String enclosure) {
            this.enclosure = enclosure;
        }

        public String getIsInField() {
            return isInField;
        }

        public void setIsInField(String isInField) {
            this.isInField = isInField;
        }

        public String getDeveloper() {
            return developer;
        }

        public void setDeveloper(String developer) {
            this.developer = developer;
        }

        public String getInitiateStatus() {
            return initiateStatus;
        }

        public void setInitiateStatus(String initiateStatus) {
            this.initiateStatus = initiateStatus;
        }

        public ContactBean getContact() {
            return contact;
        }

        public void setContact(ContactBean contact) {
            this.contact = contact;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getDeveloperContact() {
            return developerContact;
        }

        public void setDeveloperContact(String developerContact) {
            this.developerContact = developerContact;
        }

        public UserBean getDunUser() {
            return dunUser;
        }

        public void setDunUser(UserBean dunUser) {
            this.dunUser = dunUser;
        }

        public String getBackTime() {
            return backTime;
        }

        public void setBackTime(String backTime) {
            this.backTime = backTime;
        }

        public CompanyBean getCompany() {
            return company;
        }

        public void setCompany(CompanyBean company) {
            this.company = company;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public String getCooperationStart() {
            return cooperationStart;
        }

        public void setCooperationStart(String cooperationStart) {
            this.cooperationStart = cooperationStart;
        }

        public String getCooperationEnd() {
            return cooperationEnd;
        }

        public void setCooperationEnd(String cooperationEnd) {
            this.cooperationEnd = cooperationEnd;
        }

        public String getSelectNum() {
            return selectNum;
        }

        public void setSelectNum(String selectNum) {
            this.selectNum = selectNum;
        }

        public String getApproveStatus() {
            return approveStatus;
        }

        public void setApproveStatus(String approveStatus) {
            this.approveStatus = approveStatus;
        }

        public String getProcessStatus() {
            return processStatus;
        }

        public void setProcessStatus(String processStatus) {
            this.processStatus = processStatus;
        }

        public String getWaitAssignment() {
            return waitAssignment;
        }

        public void setWaitAssignment(String waitAssignment) {
            this.waitAssignment = waitAssignment;
        }

        public String getLimitCount() {
            return limitCount;
        }

        public void setLimitCount(String limitCount) {
            this.limitCount = limitCount;
        }

        public SaleUnitDictBean getSaleUnitDict() {
            return saleUnitDict;
        }

        public void setSaleUnitDict(SaleUnitDictBean saleUnitDict) {
            this.saleUnitDict = saleUnitDict;
        }

        /**
         * Reads the lowercase-l field. getInitiateStatusLabel further down reads the other field,
         * and the two can return different values.
         */
        public String getInitiateStatuslabel() {
            return initiateStatuslabel;
        }

        public void setInitiateStatuslabel(String initiateStatuslabel) {
            this.initiateStatuslabel = initiateStatuslabel;
        }

        public String getDunCount() {
            return dunCount;
        }

        public void setDunCount(String dunCount) {
            this.dunCount = dunCount;
        }

        public String getCanCommissionCount() {
            return canCommissionCount;
        }

        public void setCanCommissionCount(String canCommissionCount) {
            this.canCommissionCount = canCommissionCount;
        }

        public String getCooperationEndMillis() {
            return cooperationEndMillis;
        }

        public void setCooperationEndMillis(String cooperationEndMillis) {
            this.cooperationEndMillis = cooperationEndMillis;
        }

        public String getTotalPriceTem() {
            return totalPriceTem;
        }

        public void setTotalPriceTem(String totalPriceTem) {
            this.totalPriceTem = totalPriceTem;
        }

        public String getHouseNumTem() {
            return houseNumTem;
        }

        public void setHouseNumTem(String houseNumTem) {
            this.houseNumTem = houseNumTem;
        }

        public String getExpandTypeLabel() {
            return expandTypeLabel;
        }

        public void setExpandTypeLabel(String expandTypeLabel) {
            this.expandTypeLabel = expandTypeLabel;
        }

        public String getIsInFieldLabel() {
            return isInFieldLabel;
        }

        public void setIsInFieldLabel(String isInFieldLabel) {
            this.isInFieldLabel = isInFieldLabel;
        }

        /**
         * Reads initiateStatusLabel, which is distinct from initiateStatuslabel even though the
         * names differ only in the case of one letter.
         */
        public String getInitiateStatusLabel() {
            return initiateStatusLabel;
        }

        public void setInitiateStatusLabel(String initiateStatusLabel) {
            this.initiateStatusLabel = initiateStatusLabel;
        }

        public String getAscriptionArea() {
            return ascriptionArea;
        }

        public void setAscriptionArea(String ascriptionArea) {
            this.ascriptionArea = ascriptionArea;
        }

        public ExpandBean getExpand() {
            return expand;
        }

        public void setExpand(ExpandBean expand) {
            this.expand = expand;
        }

        public String getOfficeIds() {
            return officeIds;
        }

        public void setOfficeIds(String officeIds) {
            this.officeIds = officeIds;
        }

        public String getUserIds() {
            return userIds;
        }

        public void setUserIds(String userIds) {
            this.userIds = userIds;
        }

        public String getOfficeNames() {
            return officeNames;
        }

        public void setOfficeNames(String officeNames) {
            this.officeNames = officeNames;
        }

        public String getUserNames() {
            return userNames;
        }

        public void setUserNames(String userNames) {
            this.userNames = userNames;
        }

        public String getLngLat() {
            return lngLat;
        }

        public void setLngLat(String lngLat) {
            this.lngLat = lngLat;
        }

        public String getInitiateStatusRemarks() {
            return initiateStatusRemarks;
        }

        public void setInitiateStatusRemarks(String initiateStatusRemarks) {
            this.initiateStatusRemarks = initiateStatusRemarks;
        }

        public String getProcInsId() {
            return procInsId;
        }

        public void setProcInsId(String procInsId) {
            this.procInsId = procInsId;
        }

        /**
         * Returns the stored reference itself, so callers see the same list that was passed to the
         * setter, or null.
         */
        public List<?> getBindRoleAndPointList() {
            return bindRoleAndPointList;
        }

        public void setBindRoleAndPointList(List<?> bindRoleAndPointList) {
            this.bindRoleAndPointList = bindRoleAndPointList;
        }

        public List<?> getBasicPointList() {
            return basicPointList;
        }

        public void setBasicPointList(List<?> basicPointList) {
            this.basicPointList = basicPointList;
        }

        public List<?> getInternalPointList() {
            return internalPointList;
        }

        public void setInternalPointList(List<?> internalPointList) {
            this.internalPointList = internalPointList;
        }

        public List<?> getForeignPointList() {
            return foreignPointList;
        }

        public void setForeignPointList(List<?> foreignPointList) {
            this.foreignPointList = foreignPointList;
        }

        public List<?> getServicePointList() {
            return servicePointList;
        }

        public void setServicePointList(List<?> servicePointList) {
            this.servicePointList = servicePointList;
        }

        public List<?> getBindSaleUnitTypeList() {
            return bindSaleUnitTypeList;
        }

        public void setBindSaleUnitTypeList(List<?> bindSaleUnitTypeList) {
            this.bindSaleUnitTypeList = bindSaleUnitTypeList;
        }

        public List<?> getShowBasicPointList() {
            return showBasicPointList;
        }

        public void setShowBasicPointList(List<?> showBasicPointList) {
            this.showBasicPointList = showBasicPointList;
        }

        public List<?> getSaleUnitInfoList() {
            return saleUnitInfoList;
        }

        public void setSaleUnitInfoList(List<?> saleUnitInfoList) {
            this.saleUnitInfoList = saleUnitInfoList;
        }

        public List<?> getPointTotalPriceList() {
            return pointTotalPriceList;
        }

        public void setPointTotalPriceList(List<?> pointTotalPriceList) {
            this.pointTotalPriceList = pointTotalPriceList;
        }

        public List<?> getPointHouseNumList() {
            return pointHouseNumList;
        }

        public void setPointHouseNumList(List<?> pointHouseNumList) {
            this.pointHouseNumList = pointHouseNumList;
        }

        /**
         * Only this boolean is exposed through set and get accessors instead of an is accessor. It
         * starts as false until set.
         */
        public void setUnSelectBean(boolean unSelectBean) {
            this.unSelectBean = unSelectBean;
        }

        /**
         * JavaBeans rules also accept a get prefix for a boolean, so the property is seen as
         * unSelectBean.
         */
        public boolean getUnSelectBean() {
            return unSelectBean;
        }
    }
}
