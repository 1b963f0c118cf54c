/*
 * Prefill data for a reimbursement application, read from JSON by fromJson: the applicant's id,
 * name, company and office, plus their bank details.
 */
package com.cyleto.erp.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Inside this class, User means the inner class below, not com.cyleto.erp.bean.User.
 */
public class ApplyBaoxiaoBean {

    public User user;//" : {}
    public OaReimburse oaReimburse;

    /**
     * Creates both inner objects up front, because fromJson assigns their fields directly. As
     * non-static inner classes, they are bound to this bean.
     */
    public ApplyBaoxiaoBean() {
        this.user = new User();
        this.oaReimburse = new OaReimburse();
    }

    /**
     * When the user or oaReimburse object is missing, its fields are set to empty strings instead.
     * After this call, the seven fields read here hold strings either way. bankAccount is not read
     * here and stays null.
     */
    public static ApplyBaoxiaoBean fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) return null;
        ApplyBaoxiaoBean bean = new ApplyBaoxiaoBean();
        JSONObject userJson = jsonObject.optJSONObject("user");
        if (userJson != null) {
            bean.user.userId = userJson.optString("userId");
            bean.user.userName = userJson.optString("userName");
            bean.user.companyName = userJson.optString("companyName");
            bean.user.officeName = userJson.optString("officeName");
        } else {
            bean.user.userId = "";
            bean.user.userName = "";
            bean.user.companyName = "";
            bean.user.officeName = "";
        }
        userJson = jsonObject.optJSONObject("oaReimburse");
        if (userJson != null) {
            bean.oaReimburse.bank = userJson.optString("bank") ;
            bean.oaReimburse.bankNum = userJson.optString("bankNum") ;
            bean.oaReimburse.bankBranch = userJson.optString("bankBranch") ;
        } else {
            bean.oaReimburse.bank = "" ;
            bean.oaReimburse.bankNum = "" ;
            bean.oaReimburse.bankBranch = "" ;
        }

        return bean;
    }

    public class OaReimburse {
        public String bank;// ": "",
        public String bankNum;// ": "",
        public String bankBranch;// ": "",
        public String bankAccount;// ": ""
    }

    public class User {
        public String userId;// ": "",
        public String userName;// ": "",
        public String companyName;// ": "",
        public String officeName;// ": ""
    }

}
