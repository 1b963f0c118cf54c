/*
 * Reimbursement submission payload: bank and payment details, totals held as doubles, and nested
 * user, office, loan-offset and cost-item data sent for approval.
 */
package com.cyleto.erp.bean;

import java.util.ArrayList;
import java.util.List;

/*
 * 标准提交审批格式
 * */
public class ApplyBXSubmitBean {
    public String id;
    public String bank;//": "",
    public String bankNum;//": "",
    public String bankBranch;//": "",
    public String apply;//": "",
    public String totalNumber;//": "",
    public double totalAmount;//"": "",
    public String attachedPath;//": "",
    public String status;//": "",
    public String company;//": "",
    public String zhifubao;//": "",
    public String wechat;//": "",
    public double realAmount;//"": "",
    public String number;//": "",
    public String payType;//": "",
    public double offsetAmount;//": "",
    public String processInstanceId;//": "",
    public String bankAccount;//": "",
    public BorrowMoneyBean borrowMoney;//": {},
    public String isPaycard;//": "",
    public User user;//": {},

    public OfficeBean office;
    public List<BaoXiaoAddItemBean> costList;//": []

    /**
     * Creates the nested objects and an empty cost list up front, so callers can set their fields
     * and append items directly. String fields stay null and the amounts start at 0.0.
     */
    public ApplyBXSubmitBean() {
        costList = new ArrayList<>();
        user = new User();
        office = new OfficeBean();
        borrowMoney = new BorrowMoneyBean();
    }
}
