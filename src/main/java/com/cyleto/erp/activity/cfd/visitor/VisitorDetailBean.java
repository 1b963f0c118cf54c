/*
 * Holds one visitor record inside a result envelope. The envelope carries a status text, an error
 * code and description, and a DataBean with the record itself. DataBean in turn nests separate
 * bean types for the creator, updater, company, sale unit (with its ActBean and TempMapBean), area
 * and distributor. Everything is passive state: values go in through setters and come out through
 * getters, with no required call order and no validation on either side. Only getRemarks,
 * getLookName and getLookPhone change a value on the way out, and every type implements
 * Serializable, so a whole populated tree can be written and read back through Java serialization.
 */
package com.cyleto.erp.activity.cfd.visitor;

import java.io.Serializable;
import java.util.List;

/**
 * Top of the tree; reaching any record value means going through getData first. No
 * serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping a field here or in any nested bean therefore changes that value, and copies
 * serialized before the change fail to read back with an InvalidClassException.
 */
public class VisitorDetailBean implements Serializable{

    /**
     * Kept as text rather than a boolean, and nothing in the bean interprets it. Callers must
     * compare its content themselves, and an unset envelope leaves it null rather than any
     * "failed" value.
     */
    private String succeed;
    /**
     * The underscore spelling runs through the field, getter and setter alike. Under the JavaBeans
     * naming rules, getError_code and setError_code therefore form a read/write property named
     * "error_code", matching the field name exactly.
     */
    private String error_code;
    private String error_desc;
    /**
     * Stays null until setData is called, and getData hands back whatever reference was stored. A
     * chain such as getData().getCusName() throws NullPointerException on an envelope whose data
     * was never set.
     */
    private DataBean data;

    public String getSucceed() {
        return succeed;
    }

    public void setSucceed(String succeed) {
        this.succeed = succeed;
    }

    /**
     * Per java.beans.Introspector, stripping "get" leaves "Error_code", and decapitalising its
     * first letter gives the property name "error_code". Renaming this accessor renames the
     * property seen by any bean-introspecting code.
     */
    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public String getError_desc() {
        return error_desc;
    }

    public void setError_desc(String error_desc) {
        this.error_desc = error_desc;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so an instance holds no hidden reference to an enclosing VisitorDetailBean
     * and can be created and serialized on its own. Serializing it also writes every nested bean
     * reachable through its reference fields. Any reference field left null is written as null and
     * comes back null.
     */
    public static class DataBean implements Serializable{

        private String id;
        /**
         * A primitive boolean defaults to false, so a record that never had this set reads the
         * same as one explicitly set to false. The same holds for isNewRecord below and for every
         * boolean field in the nested beans.
         */
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        private String remarks;
        private CreateByBean createBy;
        /**
         * The date fields here (createDate, updateDate, visitDate, newestDealDate) are plain
         * strings, never parsed or checked. A getter returns exactly the text its setter received,
         * in whatever format that was, or null if never set.
         */
        private String createDate;
        private UpdateByBean updateBy;
        private String updateDate;
        private CompanyBean company;
        private String customerId;
        private SaleUnitBean saleUnit;
        private AreaBean area;
        private DistributorBean distributor;
        private String visitDate;
        private String lookName;
        private String lookPhone;
        private String lookGroup;
        private String shEmployeeName;
        private String shManagerName;
        private String cusName;
        /**
         * Held as an int, so an unset record reads as 0. The bean cannot tell "never set" apart
         * from an explicit 0, and it places no limit on the accepted values.
         */
        private int cusSex;
        private String cusArea;
        private String newestDealDate;
        /**
         * pageNo and pageSize default to 0 and are stored without checks. Zero or negative numbers
         * are kept as given, and nothing here relates them to each other or to any list.
         */
        private int pageNo;
        private int pageSize;

        public String getCusArea() {
            return cusArea;
        }

        public void setCusArea(String cusArea) {
            this.cusArea = cusArea;
        }

        public int getCusSex() {
            return cusSex;
        }

        public void setCusSex(int cusSex) {
            this.cusSex = cusSex;
        }

        public String getNewestDealDate() {
            return newestDealDate;
        }

        public void setNewestDealDate(String newestDealDate) {
            this.newestDealDate = newestDealDate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * JavaBeans treats "is" as the boolean getter prefix. Stripping it from isIsCompanyQuery
         * leaves "IsCompanyQuery", which decapitalises to "isCompanyQuery". The property name
         * therefore matches both the field and setIsCompanyQuery. The same pattern gives
         * isIsNewRecord the property "isNewRecord" in this and every nested bean.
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

        /**
         * Returns an empty string in two cases: the field is null, or it holds the four-letter
         * text "null". Tracing: after setRemarks(null) or setRemarks("null") this returns "".
         * After setRemarks("ok") it returns "ok". The match is case-sensitive, so "NULL" or "
         * null" is returned unchanged. Callers can use the result without a null check.
         */
        public String getRemarks() {
            if (remarks != null && !"null".equals(remarks)){
                return remarks;
            }else {
                return "";
            }
        }

        /**
         * Stores the argument as given, so the field itself may still hold null or "null" even
         * though getRemarks hides both. Serialization writes that raw field value, not the
         * filtered one.
         */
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

        public AreaBean getArea() {
            return area;
        }

        public void setArea(AreaBean area) {
            this.area = area;
        }

        public DistributorBean getDistributor() {
            return distributor;
        }

        public void setDistributor(DistributorBean distributor) {
            this.distributor = distributor;
        }

        public String getVisitDate() {
            return visitDate;
        }

        public void setVisitDate(String visitDate) {
            this.visitDate = visitDate;
        }

        /**
         * Same rule as getRemarks: a null field or the exact text "null" yields "", and any other
         * value, including an empty string, comes back unchanged. setLookName stores the raw
         * argument, so the filtering happens only when reading.
         */
        public String getLookName() {
            if (lookName != null && !"null".equals(lookName)){
                return lookName;
            }else {
                return "";
            }
        }

        public void setLookName(String lookName) {
            this.lookName = lookName;
        }

        /**
         * Applies the same null and "null" filtering as getLookName. For example, a stored "null"
         * reads as "" and a stored "13800000000" reads back as is.
         */
        public String getLookPhone() {
            if (lookPhone != null && !"null".equals(lookPhone)){
                return lookPhone;
            }else {
                return "";
            }
        }

        public void setLookPhone(String lookPhone) {
            this.lookPhone = lookPhone;
        }

        /**
         * Unlike the name and phone getters just above, this one filters nothing. It can return
         * null or the literal text "null", and callers must handle both.
         */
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

        /**
         * Returns the raw field, so it may be null or the literal text "null" even though the
         * other name fields in this bean are filtered. The same is true of showName,
         * shEmployeeName, shManagerName and cusArea.
         */
        public String getCusName() {
            return cusName;
        }

        public void setCusName(String cusName) {
            this.cusName = cusName;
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

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /**
         * A standalone type rather than a shared base with UpdateByBean, so changing its fields
         * leaves UpdateByBean untouched. It carries five fields that UpdateByBean lacks: name,
         * status, userNamePlus, nameWithotStatus and userName.
         */
        public static class CreateByBean implements Serializable{

            private String id;
            private boolean isCompanyQuery;
            private boolean isNewRecord;
            private String showName;
            private boolean companyAdmin;
            private boolean admin;
            private String loginFlag;
            /**
             * age and tips are primitive ints that read 0 until set, with no range checks on what
             * the setters accept.
             */
            private int age;
            private int tips;
            private String name;
            private String status;
            private String userNamePlus;
            private String roleNames;
            private String nameWithotStatus;
            private boolean leaveStatus;
            private String userName;
            /**
             * These lists use the unbounded wildcard List<?>. Callers can read elements only as
             * Object and cannot add anything except null without an unchecked cast. Serializing
             * the bean succeeds only if the stored list and every element in it are themselves
             * Serializable; otherwise writeObject throws NotSerializableException.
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

            /**
             * For a boolean field without a doubled prefix, the getter isCompanyAdmin maps to the
             * property "companyAdmin", and isAdmin and isLeaveStatus map the same way to their
             * fields.
             */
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
             * Returns the stored list reference itself with no copy made. Changes made through the
             * returned list are visible in this bean. The same applies to getRoleIdsValue and
             * getRoleIdsObj and to every list getter in the nested beans.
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
         * Shares fourteen field names with CreateByBean but not the five extra name, status and
         * userName fields. An updater record built from this type keeps only identity, flags,
         * counters, roleNames and the three lists.
         */
        public static class UpdateByBean implements Serializable{

            private String id;
            private boolean isCompanyQuery;
            private boolean isNewRecord;
            private String showName;
            private boolean companyAdmin;
            private boolean admin;
            private String loginFlag;
            private int age;
            private boolean leaveStatus;
            private int tips;
            private String roleNames;
            private List<?> userList;
            private List<?> roleIdsValue;
            private List<?> roleIdsObj;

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
         * Plain holder for the company reference on a record. Its parentId and orgPid are
         * independent strings; nothing here links them to id or to another CompanyBean.
         */
        public static class CompanyBean implements Serializable{

            private String id;
            private boolean isNewRecord;
            private String showName;
            /**
             * sort is a primitive int, so an unset value reads as 0 and sorts alongside any value
             * explicitly set to 0.
             */
            private int sort;
            private String type;
            /**
             * isView is a String, not a boolean, despite its prefix. Its getter is therefore
             * getIsView, giving the property "isView". isViewLabel is stored separately, and
             * nothing keeps the two in step.
             */
            private String isView;
            private String isViewLabel;
            private String parentId;
            private String orgPid;
            /**
             * Element type is unknown (List<?>), and the getter returns the live reference, so
             * elements can be read only as Object.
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
         * Holds the sale unit of a record and is the only nested bean with a further level of
         * nesting, through its ActBean. Its counters are primitives defaulting to 0, and its many
         * List<?> fields are stored and returned by reference.
         */
        public static class SaleUnitBean implements Serializable{

            private boolean isCompanyQuery;
            private String id;
            private boolean isNewRecord;
            private String showName;
            private ActBean act;
            private String name;
            private String timeLabel;
            /**
             * selectNum, limitCount, dunCount and canCommissionCount are plain ints with no
             * checks. They read 0 when unset, and the bean keeps no relation between them.
             */
            private int selectNum;
            private String waitAssignment;
            private int limitCount;
            private int dunCount;
            private int canCommissionCount;
            /**
             * The only long in the tree, so it holds values above Integer.MAX_VALUE
             * (2,147,483,647) without overflow. The int counters around it would wrap past that
             * bound.
             */
            private long cooperationEndMillis;
            /**
             * totalPriceTem and houseNumTem are ints. Any whole value passes through unchanged,
             * and anything fractional must be rounded by whoever fills them.
             */
            private int totalPriceTem;
            private int houseNumTem;
            /**
             * Each of these ten lists is List<?>. Callers see elements only as Object, and
             * serializing the bean requires every stored list and its elements to be Serializable.
             */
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
            /**
             * Declared after the lists but accessed first. Like the other strings it is returned
             * raw, possibly null.
             */
            private String ascriptionArea;


            public String getAscriptionArea() {
                return ascriptionArea;
            }

            public void setAscriptionArea(String ascriptionArea) {
                this.ascriptionArea = ascriptionArea;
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

            /**
             * Unlike its sibling beans, it carries no id field: only flags, a display name, a
             * duration string and the nested TempMapBean.
             */
            public static class ActBean implements Serializable{

                private boolean isNewRecord;
                private String showName;
                private TempMapBean tempMap;
                /**
                 * durationTime is kept as text; no parsing or unit conversion happens here.
                 */
                private String durationTime;
                private boolean todoTask;
                private boolean finishTask;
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
                 * Declares no fields, so a serialized instance carries no data beyond its class.
                 * All the tree can record here is whether a tempMap reference exists or is null.
                 */
                public static class TempMapBean implements Serializable{

                }
            }
        }

        /**
         * Holds two parallel sets of identifiers, id/parentId and newId/newParentId/newParentIds.
         * Each is an independent string with its own setter, and nothing here keeps the two sets
         * consistent. newParentIds is a single String, and the bean never splits it.
         */
        public static class AreaBean implements Serializable{

            private String id;
            private boolean isNewRecord;
            private String showName;
            private int sort;
            /**
             * fullname is a free string stored apart from showName; setting one leaves the other
             * unchanged.
             */
            private String fullname;
            private String parentId;
            private String newId;
            private String newParentId;
            private String newParentIds;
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

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public String getFullname() {
                return fullname;
            }

            public void setFullname(String fullname) {
                this.fullname = fullname;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public String getNewId() {
                return newId;
            }

            public void setNewId(String newId) {
                this.newId = newId;
            }

            public String getNewParentId() {
                return newParentId;
            }

            public void setNewParentId(String newParentId) {
                this.newParentId = newParentId;
            }

            public String getNewParentIds() {
                return newParentIds;
            }

            public void setNewParentIds(String newParentIds) {
                this.newParentIds = newParentIds;
            }
        }

        /**
         * Small holder for the distributor on a record: identity, a display name, a
         * distributorName, an int day count and a boolean flag.
         */
        public static class DistributorBean implements Serializable{

            private String id;
            private boolean isNewRecord;
            private String showName;
            /**
             * days is a primitive int, so an unset distributor reads 0 days. Negative values are
             * stored without complaint.
             */
            private int days;
            private String distributorName;
            private boolean compareSignday;
            private boolean isCompanyQuery;


            public boolean isIsCompanyQuery() {
                return isCompanyQuery;
            }

            public void setIsCompanyQuery(boolean isCompanyQuery) {
                this.isCompanyQuery = isCompanyQuery;
            }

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

            public String getDistributorName() {
                return distributorName;
            }

            public void setDistributorName(String distributorName) {
                this.distributorName = distributorName;
            }

            /**
             * Per JavaBeans naming, the "is" prefix here gives the property "compareSignday",
             * matching the field and setCompareSignday. Renaming either accessor alone would break
             * that read/write pairing.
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
