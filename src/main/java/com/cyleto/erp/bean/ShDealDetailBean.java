/*
 * Holds a sale deal's detail response and reshapes it into a ResultSignDetailBean. The response
 * body sits in DataBean, whose ShDealBean carries the deal record and its report alongside two
 * groups of role and allocation lists. convertToResultSignDetailBean reads that DataBean, so data
 * must be set before it is called. It takes the report from the nested deal and passes the four
 * lists across by reference. The other DataBean fields, such as department, personal, hideNumber
 * and the Dept flag, are not carried over.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class ShDealDetailBean extends BaseBean {

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Response payload, null until set; convertToResultSignDetailBean dereferences it without a
     * check, so calling that method before setData throws NullPointerException.
     */
    private DataBean data;

    /**
     * Builds a fresh result bean with its own DataBean, then fills it field by field from data.
     * The report falls back to a new empty ResultShDealReportBean only when shDeal is null; if
     * shDeal exists but its report is null, null is passed on. For example, a payload with no
     * shDeal yields a result whose report is an empty bean rather than null.
     */
    public ResultSignDetailBean convertToResultSignDetailBean () {
        ResultSignDetailBean signDeatilBean = new ResultSignDetailBean();
        // The inner DataBean has to exist before the getData() setters below run, otherwise each
        // of them would be called on null.
        signDeatilBean.setData(new ResultSignDetailBean.DataBean());
        signDeatilBean.getData().setShDealReport(data.getShDeal() != null ? data.getShDeal().getReport() : new ResultShDealReportBean());
        // The lists are read straight from the nested class's private fields, which the enclosing
        // class is allowed to do; the same list objects go to the setters, so the result and this
        // bean refer to the same lists.
        signDeatilBean.getData().setRoleList(data.roleList);
        signDeatilBean.getData().setOtherRoleList(data.otherRoleList);
        signDeatilBean.getData().setAllocationList(data.allocationList);
        signDeatilBean.getData().setOtherAllocationList(data.otherAllocationList);
        return signDeatilBean;
    }

    /**
     * Payload of the detail response: the deal itself, an authentication flag, roles and
     * allocations in two groups each, and the department and personal allocation ids.
     */
    public static class DataBean {

        private List<AllocationListBean> allocationList;
        private List<RoleListBean> roleList;
        private ShDealBean shDeal;
        private String isAuthentication;

        // 部门分配id
        private String department;
        // 个人分配id
        private String personal;
        //隐号
        private String hideNumber;
        /**
         * 是否总经理
         */
        private boolean Dept;

        public List<AllocationListBean> getOtherAllocationList() {
            return otherAllocationList;
        }

        public void setOtherAllocationList(List<AllocationListBean> otherAllocationList) {
            this.otherAllocationList = otherAllocationList;
        }

        /**
         * Second group of allocations, handed to the result next to allocationList.
         */
        private List<AllocationListBean> otherAllocationList;

        public List<RoleListBean> getOtherRoleList() {
            return otherRoleList;
        }

        public void setOtherRoleList(List<RoleListBean> otherRoleList) {
            this.otherRoleList = otherRoleList;
        }

        /**
         * Second group of roles, handed to the result next to roleList.
         */
        private List<RoleListBean> otherRoleList;

        public String getIsAuthentication() {
            return isAuthentication;
        }

        public void setIsAuthentication(String isAuthentication) {
            this.isAuthentication = isAuthentication;
        }

        public ShDealBean getShDeal() {
            return shDeal;
        }

        public void setShDeal(ShDealBean shDeal) {
            this.shDeal = shDeal;
        }

        public List<RoleListBean> getRoleList() {
            return roleList;
        }

        public void setRoleList(List<RoleListBean> roleList) {
            this.roleList = roleList;
        }

        public List<AllocationListBean> getAllocationList() {
            return allocationList;
        }

        public void setAllocationList(List<AllocationListBean> allocationList) {
            this.allocationList = allocationList;
        }

        public String getPersonal() {
            return personal;
        }

        public void setPersonal(String personal) {
            this.personal = personal;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getHideNumber() {
            return hideNumber;
        }

        public void setHideNumber(String hideNumber) {
            this.hideNumber = hideNumber;
        }

        /**
         * Reads the capitalised Dept field; Java is case-sensitive, so it is a different name from
         * the setter's lowercase parameter.
         */
        public boolean isDept() {
            return Dept;
        }

        /**
         * Assigns without this. because the parameter dept and the field Dept are distinct names;
         * the field stays false until this is called.
         */
        public void setDept(boolean dept) {
            Dept = dept;
        }
    }

    /**
     * One deal record inside the detail payload; the converter reads only its report, and the
     * remaining fields are reachable only through these getters.
     */
    public static class ShDealBean {

        private String id;
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String createDate;
        private String updateDate;
        private String sn;
        private String companyId;

        /**
         * The only field of this record the converter uses; a null here reaches the result as
         * null, not as the empty fallback.
         */
        private ResultShDealReportBean report;
        private String dealType;
        private String reBrokerage;
        private String dealDate;
        private String fullName;
        private String expectBrokerage;

        private UserBean dealUser;

        private UserBean signUser;

        private String dealTypeLabel;

        private String houseNo;

        /**
         * Element type is left open as List<?>, so callers must cast what they read, and nothing
         * but null can be added through this reference.
         */
        private List<?> phoneList;

        private List<?> perfs;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Boolean getter that keeps the field's is prefix and adds another, giving
         * isIsCompanyQuery.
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

        public CreateByBean getCreateBy() {
            return createBy;
        }

        public void setCreateBy(CreateByBean createBy) {
            this.createBy = createBy;
        }

        private CreateByBean createBy;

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

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public ResultShDealReportBean getReport() {
            return report;
        }

        public void setReport(ResultShDealReportBean report) {
            this.report = report;
        }

        public String getDealType() {
            return dealType;
        }

        public void setDealType(String dealType) {
            this.dealType = dealType;
        }

        public String getReBrokerage() {
            return reBrokerage;
        }

        public void setReBrokerage(String reBrokerage) {
            this.reBrokerage = reBrokerage;
        }

        public String getDealDate() {
            return dealDate;
        }

        public void setDealDate(String dealDate) {
            this.dealDate = dealDate;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getExpectBrokerage() {
            return expectBrokerage;
        }

        public void setExpectBrokerage(String expectBrokerage) {
            this.expectBrokerage = expectBrokerage;
        }

        public UserBean getDealUser() {
            return dealUser;
        }

        public void setDealUser(UserBean dealUser) {
            this.dealUser = dealUser;
        }

        public UserBean getSignUser() {
            return signUser;
        }

        public void setSignUser(UserBean signUser) {
            this.signUser = signUser;
        }

        public String getDealTypeLabel() {
            return dealTypeLabel;
        }

        public void setDealTypeLabel(String dealTypeLabel) {
            this.dealTypeLabel = dealTypeLabel;
        }

        public String getHouseNo() {
            return houseNo;
        }

        public void setHouseNo(String houseNo) {
            this.houseNo = houseNo;
        }

        public List<?> getPhoneList() {
            return phoneList;
        }

        public void setPhoneList(List<?> phoneList) {
            this.phoneList = phoneList;
        }

        public List<?> getPerfs() {
            return perfs;
        }

        public void setPerfs(List<?> perfs) {
            this.perfs = perfs;
        }
    }

}
