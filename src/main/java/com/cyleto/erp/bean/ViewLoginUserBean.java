/*
 * Holds login details: company, account, job number, password, group number, phone, and the
 * account text as typed. equals picks one identity key by priority: the phone first, then the
 * account, then the job number qualified by the company.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;

public class ViewLoginUserBean {

    private String userCompany;
    private String userAccount;
    private String userJobNum;
    private String userPwd;

    private String groupNo;

    private String userPhone;
    private String inputLoginAccount;

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setGroupNo(String groupNo) {
        this.groupNo = groupNo;
    }

    public String getGroupNo() {
        return groupNo;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getUserCompany() {
        return userCompany;
    }

    public void setUserCompany(String userCompany) {
        this.userCompany = userCompany;
    }

    public String getUserJobNum() {
        return userJobNum;
    }

    public void setUserJobNum(String userJobNum) {
        this.userJobNum = userJobNum;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    public String getInputLoginAccount() {
        return inputLoginAccount;
    }

    public void setInputLoginAccount(String inputLoginAccount) {
        this.inputLoginAccount = inputLoginAccount;
    }

    public static ViewLoginUserBean create() {
        return new ViewLoginUserBean();
    }

    @Override
    public boolean equals(Object obj) {
        // Null and other types go to Object.equals, which returns false for them.
        if (obj == null || !(obj instanceof ViewLoginUserBean)) return super.equals(obj);
        ViewLoginUserBean userBean = (ViewLoginUserBean) obj;
        String userPhone = userBean.getUserPhone();
        String userAccount = userBean.getUserAccount();
        String userCompany = userBean.getUserCompany();
        String userJobNum = userBean.getUserJobNum();
        // A key is used only when both sides have it. Two beans with phone "p" are equal even if
        // their accounts differ; if either phone is empty, the accounts decide.
        if (!TextUtils.isEmpty(userPhone) && !TextUtils.isEmpty(this.userPhone))
            return userPhone.equals(this.userPhone);
        if (!TextUtils.isEmpty(userAccount) && !TextUtils.isEmpty(this.userAccount))
            return userAccount.equals(this.userAccount);
        // When neither phone nor account decides, an empty job number on either side falls back to
        // identity. With both job numbers set, the company is compared too, unless either side's
        // company is empty, in which case the job number alone decides. So ("j", "c1") and ("j",
        // "") are equal, while ("j", "c1") and ("j", "c2") are not.
        if (TextUtils.isEmpty(userJobNum) || TextUtils.isEmpty(this.userJobNum))
            return super.equals(obj);
        if (TextUtils.isEmpty(userCompany) || TextUtils.isEmpty(this.userCompany))
            return userJobNum.equals(this.userJobNum);
        return userJobNum.equals(this.userJobNum) && userCompany.equals(this.userCompany);
    }
}
