/*
 * Represents one content row in a commission list: a user and department with a commission ratio,
 * a rule label and a hint text. When isAddCooperation is true, the row is an add entry instead.
 * Through SimpleBaseListBean it always reports view type 2, which lets a list tell it apart from
 * OhCommissionTitleBean rows reporting 1. resetAndSetAddAction turns an existing row back into an
 * empty add entry.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

import java.io.Serializable;

public class OhCommissionContentItemBean implements Serializable, SimpleBaseListBean {
    /**
     * Constant returned by getItemViewType for every instance, whatever its contents.
     */
    public final static int ITEM_CONTENT = 2;
    /**
     * 姓名
     */
    private String userName;
    /**
     * userId
     */
    private String userId;
    /**
     * 部门id
     */
    private String departmentId;
    /**
     * 部门name
     */
    private String departmentName;
    /**
     * 佣金比例
     */
    private String commissionRatio;
    /**
     * 是否是添加协作人的板块
     */
    private boolean isAddCooperation;

    /**
     * 规则
     */
    private Label commissionRule;
    /**
     * 需要满足的其他数值条件的提示
     */
    private String hintPointLimit;

    /**
     * Factory that does no setup, so every field starts null or false.
     * OhCommissionTitleBean.create, by contrast, pre-fills its child list.
     */
    public static OhCommissionContentItemBean create(){
        return new OhCommissionContentItemBean();
    }

    public String getHintPointLimit() {
        return hintPointLimit;
    }

    public void setHintPointLimit(String hintPointLimit) {
        this.hintPointLimit = hintPointLimit;
    }

    public Label getCommissionRule() {
        return commissionRule;
    }

    public void setCommissionRule(Label commissionRule) {
        this.commissionRule = commissionRule;
    }

    public boolean isAddCooperation() {
        return isAddCooperation;
    }

    public void setAddCooperation(boolean addCooperation) {
        isAddCooperation = addCooperation;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getCommissionRatio() {
        return commissionRatio;
    }

    public void setCommissionRatio(String commissionRatio) {
        this.commissionRatio = commissionRatio;
    }

    @Override
    public int getItemViewType() {
        return ITEM_CONTENT;
    }

    /**
     * 清空内容并标记为添加操作
     */
    public void resetAndSetAddAction() {
        // Strings are cleared to empty rather than null, so the getters return "" after a reset.
        // commissionRule becomes null and isAddCooperation becomes true. hintPointLimit is left as
        // it was.
        this.userName = "";
        this.userId = "";
        this.departmentName = "";
        this.departmentId = "";
        this.commissionRatio = "";
        this.commissionRule = null;
        this.isAddCooperation = true;
    }
}
