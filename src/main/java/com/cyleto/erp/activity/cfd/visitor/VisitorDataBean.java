/*
 * Holds one response of visitor records as a tree of plain serializable value objects. The outer
 * bean carries a DataBean, and that DataBean's list holds ListBean rows. Each row points to its
 * own creator, updater, company, sale unit, owner and distributor objects. Every method here
 * either returns or replaces exactly one field, with no validation, copying or derived value, so
 * whatever is stored is exactly what is read back. Nothing is shared between instances and no call
 * order is required; a field never set keeps the Java default of null, false, 0 or 0L. All nested
 * types are static, so each can be created on its own without an enclosing instance.
 */
package com.cyleto.erp.activity.cfd.visitor;

import com.cyleto.erp.bean.BaseListBean;

import java.io.Serializable;
import java.util.List;

/**
 * Adds one field to what BaseListBean provides. Because no constructor is declared, the compiler
 * supplies a public no-argument one; adding a constructor with parameters removes it unless a
 * no-argument one is also written, which matters to any code that creates these beans by
 * reflection. No serialVersionUID is declared, so the serialization runtime computes one from the
 * class shape, and adding or removing a field changes it, so bytes written before the change no
 * longer read back into the changed class.
 */
public class VisitorDataBean extends BaseListBean implements Serializable{

    /**
     * Null until setData is called, so code walking down to the rows must check it before calling
     * getList on it.
     */
    private DataBean data;

    /**
     * Returns the held reference itself, not a copy, so changes made through the returned object
     * show up in this bean.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole payload in one step; the previous DataBean is dropped from this bean, but
     * any other holder of it keeps its own reference.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload wrapper made of one flag and the row list. Writing the outer bean with Java
     * serialization also writes this object and everything it reaches, so each class in the tree
     * must implement Serializable, as each nested type here declares; any field whose runtime type
     * does not would make writing throw NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * A primitive, so an unset value reads as false and cannot be told apart from an explicit
         * false.
         */
        private boolean isContainsChildOrg;
        /**
         * Null when never set, which is distinct from an empty list, so loops over it need a null
         * check first.
         */
        private List<ListBean> list;

        /**
         * The doubled prefix is the JavaBeans boolean getter form for a field that already starts
         * with is: the introspected property name becomes isContainsChildOrg, matching the field,
         * whereas a getter named isContainsChildOrg would expose a property named
         * containsChildOrg. Renaming either method of this pair changes the property name that
         * reflective tools see.
         */
        public boolean isIsContainsChildOrg() {
            return isContainsChildOrg;
        }

        /**
         * The parameter has the same name as the field, so the this qualifier is what makes the
         * assignment reach the field; without it the parameter would be assigned to itself and the
         * field would stay false.
         */
        public void setIsContainsChildOrg(boolean isContainsChildOrg) {
            this.isContainsChildOrg = isContainsChildOrg;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Stores the caller's list as is, with no copy, so later changes the caller makes to that
         * list are visible through getList, and the other way round.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One visitor row. equals and hashCode are not overridden, so equality is the identity
         * test inherited from Object: two rows with identical fields are still unequal, and a hash
         * set of rows keeps both. Each reference field defaults to null, each int to 0 and the
         * long to 0L.
         */
        public static class ListBean implements Serializable {

            /**
             * Kept as text; no format or uniqueness is checked here.
             */
            private String id;
            private boolean isNewRecord;
            private String showName;
            private CreateByBean createBy;
            /**
             * Dates on this row are kept as Strings, while maxVisitDate below is a long. Comparing
             * or sorting by these text dates needs the caller to parse them, since
             * String.compareTo orders by characters, not by time.
             */
            private String createDate;
            private UpdateByBean updateBy;
            private String updateDate;
            private CompanyBean company;
            private String customerId;
            private SaleUnitBean saleUnit;
            private String visitDate;
            private String cusName;
            /**
             * Held as a String rather than a number, so any sum or comparison needs a parse by the
             * caller; text that is not a number would make Integer.parseInt throw
             * NumberFormatException.
             */
            private String count;
            private String cusArea;
            /**
             * An int, so an unset value reads as 0; no range is enforced.
             */
            private int cusSex;
            private String newestDealDate;
            private OwnerBean owner;
            /**
             * Both paging values are plain ints that default to 0 when not set; nothing here
             * checks that they are positive.
             */
            private int pageNo;
            private int pageSize;
            /**
             * A long, so it holds the full 64-bit range; unset, it reads 0L.
             */
            private long maxVisitDate;
            private String remarks;
            private String ascriptionArea;
            private String lookName;
            private DistributorBean distributor;
            private String lookPhone;
            private String lookGroup;
            private String shEmployeeName;
            private String shManagerName;
            private String maintainId;
            /**
             * Uses the same doubled-prefix pattern as DataBean: the isIsCompanyQuery and
             * setIsCompanyQuery pair exposes a property named isCompanyQuery.
             */
            private boolean isCompanyQuery;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public boolean isIsCompanyQuery() {
                return isCompanyQuery;
            }

            /**
             * The parameter is named companyQuery, unlike the field, so the unqualified assignment
             * reaches the field without this. Renaming the parameter to isCompanyQuery without
             * adding this would turn the line into a self-assignment and leave the field false.
             * The same pattern repeats in every nested class below that carries this flag.
             */
            public void setIsCompanyQuery(boolean companyQuery) {
                isCompanyQuery = companyQuery;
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

            /**
             * Returns the nested object directly, and null when never set, so chained calls such
             * as getCreateBy().getName() need a check first; the same holds for the other
             * nested-object getters on this row.
             */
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

            public UpdateByBean getUpdateBy() {
                return updateBy;
            }

            public void setUpdateBy(UpdateByBean updateBy) {
                this.updateBy = updateBy;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            /**
             * The company object is shared by reference: if the same CompanyBean is set on two
             * rows, a change through one row is seen through the other.
             */
            public CompanyBean getCompany() {
                return company;
            }

            public void setCompany(CompanyBean company) {
                this.company = company;
            }

            public String getCustomerId() {
                return customerId;
            }

            public void setCustomerId(String customerId) {
                this.customerId = customerId;
            }

            public SaleUnitBean getSaleUnit() {
                return saleUnit;
            }

            public void setSaleUnit(SaleUnitBean saleUnit) {
                this.saleUnit = saleUnit;
            }

            public String getVisitDate() {
                return visitDate;
            }

            public void setVisitDate(String visitDate) {
                this.visitDate = visitDate;
            }

            public String getCusName() {
                return cusName;
            }

            public void setCusName(String cusName) {
                this.cusName = cusName;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getCusArea() {
                return cusArea;
            }

            public void setCusArea(String cusArea) {
                this.cusArea = cusArea;
            }

            public int getCusSex() {
                return cusSex;
            }

            /**
             * Any int is accepted as given; no values are mapped to meanings here.
             */
            public void setCusSex(int cusSex) {
                this.cusSex = cusSex;
            }

            public String getNewestDealDate() {
                return newestDealDate;
            }

            public void setNewestDealDate(String newestDealDate) {
                this.newestDealDate = newestDealDate;
            }

            public OwnerBean getOwner() {
                return owner;
            }

            public void setOwner(OwnerBean owner) {
                this.owner = owner;
            }

            public int getPageNo() {
                return pageNo;
            }

            public void setPageNo(int pageNo) {
                this.pageNo = pageNo;
            }

            public int getPageSize() {
                return pageSize;
            }

            /**
             * Zero and negative sizes are stored as given, with no clamping.
             */
            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public long getMaxVisitDate() {
                return maxVisitDate;
            }

            /**
             * Stored unchanged; no relation to visitDate is checked or kept in step.
             */
            public void setMaxVisitDate(long maxVisitDate) {
                this.maxVisitDate = maxVisitDate;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public String getAscriptionArea() {
                return ascriptionArea;
            }

            public void setAscriptionArea(String ascriptionArea) {
                this.ascriptionArea = ascriptionArea;
            }

            public String getLookName() {
                return lookName;
            }

            public void setLookName(String lookName) {
                this.lookName = lookName;
            }

            public DistributorBean getDistributor() {
                return distributor;
            }

            public void setDistributor(DistributorBean distributor) {
                this.distributor = distributor;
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

            public String getMaintainId() {
                return maintainId;
            }

            public void setMaintainId(String maintainId) {
                this.maintainId = maintainId;
            }

            /**
             * Creator record for a row. It has every field of UpdateByBean plus name, which
             * UpdateByBean lacks, so on the updater only getShowName offers a display name. The
             * two types are unrelated classes, so an instance of one cannot be assigned to the
             * other's field even though their shapes nearly match.
             */
            public static class CreateByBean implements Serializable {

                private String id;
                private boolean isNewRecord;
                private String name;
                private String showName;
                private String loginFlag;
                private int age;
                private int tips;
                private String roleNames;
                /**
                 * For a boolean field without the is prefix, the getter is isCompanyAdmin and the
                 * property name is companyAdmin, unlike the doubled-prefix form used for
                 * isNewRecord and isCompanyQuery.
                 */
                private boolean companyAdmin;
                private boolean leaveStatus;
                private boolean admin;
                /**
                 * Wildcard lists can be read only as Object elements, and through this type
                 * nothing but null can be added. A caller that needs typed elements must cast,
                 * which can fail with ClassCastException at the point of use. For this object to
                 * be written by Java serialization, the elements must also be serializable.
                 */
                private List<?> userList;
                private List<?> roleIdsValue;
                private List<?> roleIdsObj;
                private boolean isCompanyQuery;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public boolean isIsCompanyQuery() {
                    return isCompanyQuery;
                }

                public void setIsCompanyQuery(boolean companyQuery) {
                    isCompanyQuery = companyQuery;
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

                public int getAge() {
                    return age;
                }

                public void setAge(int age) {
                    this.age = age;
                }

                public int getTips() {
                    return tips;
                }

                public void setTips(int tips) {
                    this.tips = tips;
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

                /**
                 * Returns the held list itself, which may be null; elements come out typed as
                 * Object.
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
             * Kept as a separate type from CreateByBean, so a change to one does not carry over to
             * the other; where both must match, they have to be kept in step by hand.
             */
            public static class UpdateByBean implements Serializable {

                private String id;
                private boolean isNewRecord;
                private String showName;
                private String loginFlag;
                private boolean isCompanyQuery;
                private int age;
                private int tips;
                private String roleNames;
                private boolean companyAdmin;
                private boolean leaveStatus;
                private boolean admin;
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
                 * Same flag handling as on the row, with a parameter name distinct from the field.
                 */
                public boolean isIsCompanyQuery() {
                    return isCompanyQuery;
                }

                public void setIsCompanyQuery(boolean companyQuery) {
                    isCompanyQuery = companyQuery;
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

                public int getAge() {
                    return age;
                }

                public void setAge(int age) {
                    this.age = age;
                }

                public int getTips() {
                    return tips;
                }

                public void setTips(int tips) {
                    this.tips = tips;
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
             * Company record. isView and isViewLabel are Strings, not booleans, so tests on them
             * compare text. parentId and orgPid are both plain Strings, and no link between them
             * or to id is checked.
             */
            public static class CompanyBean implements Serializable {

                private String id;
                private boolean isNewRecord;
                private String name;
                private int sort;
                private String type;
                private String isView;
                private String isViewLabel;
                private String specialName;
                private String parentId;
                private String orgPid;
                private String showName;
                /**
                 * A wildcard list with the same read-as-Object and add-only-null limits as the
                 * creator's lists; null when unset.
                 */
                private List<?> officeOrgList;
                private boolean isCompanyQuery;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public boolean isIsCompanyQuery() {
                    return isCompanyQuery;
                }

                public void setIsCompanyQuery(boolean companyQuery) {
                    isCompanyQuery = companyQuery;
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

                /**
                 * An int that defaults to 0, so an unset sort value and an explicit 0 sort the
                 * same.
                 */
                public int getSort() {
                    return sort;
                }

                public void setSort(int sort) {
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

                public String getIsViewLabel() {
                    return isViewLabel;
                }

                public void setIsViewLabel(String isViewLabel) {
                    this.isViewLabel = isViewLabel;
                }

                public String getSpecialName() {
                    return specialName;
                }

                public void setSpecialName(String specialName) {
                    this.specialName = specialName;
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
             * Sale unit record, the widest nested type with 25 fields. Its counts are ints that
             * default to 0, so an unset count and a true zero look the same. The ten wildcard
             * lists default to null rather than empty, and each needs a null check before it is
             * iterated.
             */
            public static class SaleUnitBean implements Serializable {

                private String id;
                private boolean isNewRecord;
                private String name;
                private String showName;
                /**
                 * A String, while the counts below are ints; no conversion between text and number
                 * happens here.
                 */
                private String waitAssignment;
                private String timeLabel;
                private int selectNum;
                /**
                 * Nested action object; null until setAct is called.
                 */
                private ActBean act;
                private int limitCount;
                private int dunCount;
                private int canCommissionCount;
                /**
                 * A long that reads 0L when unset, which callers cannot tell apart from a real
                 * zero.
                 */
                private long cooperationEndMillis;
                /**
                 * Stored as an int, so it holds at most 2147483647; a sum of several such values
                 * computed in int arithmetic wraps around past that without any error.
                 */
                private int totalPriceTem;
                private int houseNumTem;
                private List<?> bindRoleAndPointList;
                private List<?> basicPointList;
                private List<?> internalPointList;
                private List<?> foreignPointList;
                private List<?> servicePointList;
                private List<?> bindSaleUnitTypeList;
                private List<?> showBasicPointList;
                private List<?> saleUnitInfoList;
                private List<?> pointTotalPriceList;
                private List<?> pointHouseNumList;
                private boolean isCompanyQuery;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public boolean isIsCompanyQuery() {
                    return isCompanyQuery;
                }

                public void setIsCompanyQuery(boolean companyQuery) {
                    isCompanyQuery = companyQuery;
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

                /**
                 * Stored as given; nothing here keeps it in step with the length of any of the
                 * lists.
                 */
                public int getSelectNum() {
                    return selectNum;
                }

                public void setSelectNum(int selectNum) {
                    this.selectNum = selectNum;
                }

                public String getWaitAssignment() {
                    return waitAssignment;
                }

                public void setWaitAssignment(String waitAssignment) {
                    this.waitAssignment = waitAssignment;
                }

                public int getLimitCount() {
                    return limitCount;
                }

                public void setLimitCount(int limitCount) {
                    this.limitCount = limitCount;
                }

                public int getDunCount() {
                    return dunCount;
                }

                public void setDunCount(int dunCount) {
                    this.dunCount = dunCount;
                }

                public int getCanCommissionCount() {
                    return canCommissionCount;
                }

                public void setCanCommissionCount(int canCommissionCount) {
                    this.canCommissionCount = canCommissionCount;
                }

                /**
                 * Returns the raw long without conversion or interpretation.
                 */
                public long getCooperationEndMillis() {
                    return cooperationEndMillis;
                }

                public void setCooperationEndMillis(long cooperationEndMillis) {
                    this.cooperationEndMillis = cooperationEndMillis;
                }

                public int getTotalPriceTem() {
                    return totalPriceTem;
                }

                public void setTotalPriceTem(int totalPriceTem) {
                    this.totalPriceTem = totalPriceTem;
                }

                public int getHouseNumTem() {
                    return houseNumTem;
                }

                public void setHouseNumTem(int houseNumTem) {
                    this.houseNumTem = houseNumTem;
                }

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

                public static class ActBean implements Serializable {

                    private boolean isNewRecord;
                    private boolean todoTask;
                    private boolean finishTask;
                    /**
                     * Points to a type with no fields; null until set.
                     */
                    private TempMapBean tempMap;
                    private String durationTime;
                    private String showName;
                    private boolean isCompanyQuery;

                    public boolean isIsCompanyQuery() {
                        return isCompanyQuery;
                    }

                    public void setIsCompanyQuery(boolean companyQuery) {
                        isCompanyQuery = companyQuery;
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

                    public TempMapBean getTempMap() {
                        return tempMap;
                    }

                    public void setTempMap(TempMapBean tempMap) {
                        this.tempMap = tempMap;
                    }


                    public String getDurationTime() {
                        return durationTime;
                    }

                    public void setDurationTime(String durationTime) {
                        this.durationTime = durationTime;
                    }

                    public boolean isTodoTask() {
                        return todoTask;
                    }

                    public void setTodoTask(boolean todoTask) {
                        this.todoTask = todoTask;
                    }

                    public boolean isFinishTask() {
                        return finishTask;
                    }

                    public void setFinishTask(boolean finishTask) {
                        this.finishTask = finishTask;
                    }



                    /**
                     * Declares no fields, so an instance carries no data and Java serialization
                     * writes no field values for it; it only gives tempMap a concrete serializable
                     * type.
                     */
                    public static class TempMapBean implements Serializable {
                    }
                }
            }

            /**
             * Owner record: every field of CreateByBean plus status, nameWithotStatus, userName
             * and userNamePlus. The several name-like Strings are stored separately with no link
             * between them, so setting name changes none of showName, nameWithotStatus, userName
             * or userNamePlus, and each must be set on its own.
             */
            public static class OwnerBean implements Serializable {

                private String id;
                private boolean isNewRecord;
                private String showName;
                private String name;
                private String loginFlag;
                /**
                 * A String, kept apart from the boolean leaveStatus; neither is derived from the
                 * other.
                 */
                private String status;
                private int age;
                private int tips;
                private String roleNames;
                private boolean companyAdmin;
                private String nameWithotStatus;
                private boolean leaveStatus;
                private boolean admin;
                private List<?> userList;
                private List<?> roleIdsValue;
                private List<?> roleIdsObj;
                private String userName;
                private boolean isCompanyQuery;
                private String userNamePlus;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public boolean isIsCompanyQuery() {
                    return isCompanyQuery;
                }

                public void setIsCompanyQuery(boolean companyQuery) {
                    isCompanyQuery = companyQuery;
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

                public int getAge() {
                    return age;
                }

                public void setAge(int age) {
                    this.age = age;
                }

                public int getTips() {
                    return tips;
                }

                public void setTips(int tips) {
                    this.tips = tips;
                }

                /**
                 * Returned as stored; nothing here builds it from userName or any other field.
                 */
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

                /**
                 * Renaming this getter and setter pair changes the property name that reflective
                 * tools see, so data keyed by the current name would no longer match it.
                 */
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

                /**
                 * Independent of name and showName; no fallback between them happens on null.
                 */
                public String getUserName() {
                    return userName;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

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
             * Distributor record holding an id, a display name, a days count and a compareSignday
             * flag. days is an int that defaults to 0 and has no sign check.
             */
            public static class DistributorBean implements Serializable {

                private String id;
                private boolean isNewRecord;
                private String showName;
                private boolean isCompanyQuery;
                private int days;
                private boolean compareSignday;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public boolean isIsCompanyQuery() {
                    return isCompanyQuery;
                }

                public void setIsCompanyQuery(boolean companyQuery) {
                    isCompanyQuery = companyQuery;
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

                public int getDays() {
                    return days;
                }

                public void setDays(int days) {
                    this.days = days;
                }

                /**
                 * The plain boolean getter form gives a property named compareSignday; an unset
                 * value reads as false.
                 */
                public boolean isCompareSignday() {
                    return compareSignday;
                }

                public void setCompareSignday(boolean compareSignday) {
                    this.compareSignday = compareSignday;
                }
            }
        }
    }
}
