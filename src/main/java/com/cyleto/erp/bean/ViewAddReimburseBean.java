/*
 * Collects a reimbursement entry: department id and name, money, num, other text, pics, a type
 * Label and an Integer requestCode, all mutable.
 */
package com.cyleto.erp.bean;

public class ViewAddReimburseBean {

    /**
     * deptId and deptName are set separately, so a caller changing the department must update
     * both.
     */
    private String deptId;
    private String deptName;
    private String money;
    private String num;
    private String other;
    private String pics;
    /**
     * Boxed, so it is null until set; unboxing it into an int before setRequestCode has run throws
     * NullPointerException.
     */
    private Integer requestCode;
    private Label type;

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public Integer getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(Integer requestCode) {
        this.requestCode = requestCode;
    }

    public Label getType() {
        return type;
    }

    public void setType(Label type) {
        this.type = type;
    }
}
