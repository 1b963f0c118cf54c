/*
 * Pairs an optional CommissionTitleBean and an optional CommissionContentItemBean with a boolean
 * title flag and an int type. Nothing in the class ties these together. Setting one nested bean
 * does not clear the other or change title, so code that builds an instance must keep them
 * consistent itself. Both nested beans are mutable holders whose values are Strings or booleans,
 * and none of them is validated.
 */
package com.cyleto.erp.bean;

public class CommissionSplitBean {

    private CommissionContentItemBean contentItemBean;
    /**
     * Defaults to false on a new instance, and type defaults to 0. Neither value is derived from
     * which nested bean has been set.
     */
    private boolean title;
    private CommissionTitleBean titleBean;
    private int type;

    public CommissionContentItemBean getContentItemBean() {
        return contentItemBean;
    }

    public void setContentItemBean(CommissionContentItemBean contentItemBean) {
        this.contentItemBean = contentItemBean;
    }

    public boolean isTitle() {
        return title;
    }

    public CommissionTitleBean getTitleBean() {
        return titleBean;
    }

    public void setTitleBean(CommissionTitleBean titleBean) {
        this.titleBean = titleBean;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class CommissionContentItemBean {

        private boolean addCooperation;
        /**
         * The ratio is held as text, so any arithmetic needs parsing first, and the caller must
         * handle null or an empty value.
         */
        private String commissionRatio;
        private String department;
        private String departmentId;
        private String departmentName;
        /**
         * Label is declared elsewhere. This bean only stores the reference, which stays null until
         * setLabel is called.
         */
        private Label label;
        private String relationUserId;
        private String relationUserName;
        /**
         * userId and relationUserId are independent fields, and nothing here copies one into the
         * other or checks that they differ.
         */
        private String userId;
        private String userName;

        public boolean isAddCooperation() {
            return addCooperation;
        }

        public void setAddCooperation(boolean addCooperation) {
            this.addCooperation = addCooperation;
        }

        public String getCommissionRatio() {
            return commissionRatio;
        }

        public void setCommissionRatio(String commissionRatio) {
            this.commissionRatio = commissionRatio;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getDepartmentId() {
            return departmentId;
        }

        public void setDepartmentId(String departmentId) {
            this.departmentId = departmentId;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public Label getLabel() {
            return label;
        }

        public void setLabel(Label label) {
            this.label = label;
        }

        public String getRelationUserId() {
            return relationUserId;
        }

        public void setRelationUserId(String relationUserId) {
            this.relationUserId = relationUserId;
        }

        public String getRelationUserName() {
            return relationUserName;
        }

        public void setRelationUserName(String relationUserName) {
            this.relationUserName = relationUserName;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    public static class CommissionTitleBean {

        /**
         * Defaults to false. It is read through isHasOpen and written through setHasOpen.
         */
        private boolean hasOpen;
        private String id;
        private String title;

        public boolean isHasOpen() {
            return hasOpen;
        }

        public void setHasOpen(boolean hasOpen) {
            this.hasOpen = hasOpen;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
