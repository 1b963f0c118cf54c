/*
 * Holds the filters for a paged list query. It keeps its own page size and page number fields
 * instead of a shared base class, and has two small nested beans that each carry only a name.
 * createRequestBean() builds a starting request with empty nested beans, on page one with ten
 * rows. copy() then produces a new request with the current filters, so one request can act as a
 * template that fresh ones are derived from.
 */
package com.cyleto.erp.bean;

public class RequestPressListBean {
    private String commentStatus; //	评论状态

    private String startDate; //	开始时间
    private String endDate; //	结束时间
    private String deptOfficeIds; //	部门门店id
    private String officeIds; //	下级门店ids
    private String localCommentStatus; //	角色条件标记
    private String identity; //	身份
    private String onlyViewMaster; //	B角色条件
    private DeptMasterBean deptMaster;  //部门负责人
    private UserBean user; //	当前登陆人

    private String order; //排序

    public String getCommentStatus() {
        return commentStatus;
    }

    public void setCommentStatus(String commentStatus) {
        this.commentStatus = commentStatus;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getDeptOfficeIds() {
        return deptOfficeIds;
    }

    public void setDeptOfficeIds(String deptOfficeIds) {
        this.deptOfficeIds = deptOfficeIds;
    }

    public String getOfficeIds() {
        return officeIds;
    }

    public void setOfficeIds(String officeIds) {
        this.officeIds = officeIds;
    }

    public String getLocalCommentStatus() {
        return localCommentStatus;
    }

    public void setLocalCommentStatus(String localCommentStatus) {
        this.localCommentStatus = localCommentStatus;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getOnlyViewMaster() {
        return onlyViewMaster;
    }

    public void setOnlyViewMaster(String onlyViewMaster) {
        this.onlyViewMaster = onlyViewMaster;
    }

    public DeptMasterBean getDeptMaster() {
        return deptMaster;
    }

    public void setDeptMaster(DeptMasterBean deptMaster) {
        this.deptMaster = deptMaster;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Paging is declared here as strings rather than inherited. This bean is therefore not a
     * RequestBaseListBean and cannot be passed where one is required.
     */
    private String pageSize; //	分页数量
    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    private String pageNo; //	第几页
    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }


    /**
     * The department master's name sits one level down and is reached as
     * getDeptMaster().getName().
     */
    public static class DeptMasterBean {
        private String name; //	用户名

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
    public static class UserBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Only the nested beans and paging are set here. All filter strings start as null.
     */
    public static RequestPressListBean createRequestBean(){
        RequestPressListBean bean = new RequestPressListBean();
        bean.setDeptMaster(new DeptMasterBean());
        bean.setUser(new UserBean());
        bean.setPageNo("1");
        bean.setPageSize("10");
        return bean;
    }

    /**
     * Builds a separate instance. Its two nested beans are new objects with the names copied in,
     * so later edits to the copy's user or department master do not affect this bean.
     */
    public RequestPressListBean copy(){
        RequestPressListBean bean = new RequestPressListBean();
        bean.setDeptMaster(new DeptMasterBean());
        bean.setUser(new UserBean());
        bean.setPageNo("1");
        bean.setPageSize("10");
        // Reads names through this bean's nested beans, so both must be non-null, as
        // createRequestBean() leaves them.
        bean.getUser().setName(getUser().getName());
        bean.getDeptMaster().setName(getDeptMaster().getName());

        bean.setIdentity(getIdentity());
        bean.setOnlyViewMaster(getOnlyViewMaster());
        bean.setDeptOfficeIds(getDeptOfficeIds());
        bean.setOfficeIds(getOfficeIds());
        // These lines overwrite the page one and ten rows set above with this bean's own paging.
        // The copy therefore keeps the current page instead of going back to the first.
        bean.setPageSize(getPageSize());
        bean.setPageNo(getPageNo());
        bean.setOrder(getOrder());

        bean.setLocalCommentStatus(getLocalCommentStatus());
        bean.setStartDate(getStartDate());
        bean.setEndDate(getEndDate());
        return bean;
    }
}
