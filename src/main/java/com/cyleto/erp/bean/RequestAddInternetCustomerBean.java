/*
 * Collects an internet customer record: identity, contact and classification strings plus two
 * lists, one of demand entries and one of phone numbers. create() starts both lists empty, and
 * getDemandList() and getPhoneList() return the stored lists themselves, so callers add entries
 * straight into this bean. Every scalar field is setter-only. The class is Serializable, but Java
 * serialization of it succeeds only if the list elements are serializable as well.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RequestAddInternetCustomerBean implements Serializable {

    private String accordCondition;
    /**
     * Age is text; no numeric check happens here.
     */
    private String age;
    private String city;
    private String companyId;
    private String customerType;
    /**
     * Null on a bean made with new; only create() assigns an empty ArrayList, and there is no
     * setter.
     */
    private List<RequestCustomerDemandBean> demandList;
    private String id;
    private String idNumber;
    private String mainType;
    private String name;
    /**
     * A plain ArrayList, so duplicate or empty phone strings are kept as added.
     */
    private List<String> phoneList;
    private String qqNum;
    private String remarks;
    private String sex;
    private String source;
    private String status;
    private String type;
    private String wechat;

    public static RequestAddInternetCustomerBean create() {
        RequestAddInternetCustomerBean requestAddInternetCustomerBean = new RequestAddInternetCustomerBean();
        requestAddInternetCustomerBean.demandList = new ArrayList<>();
        requestAddInternetCustomerBean.phoneList = new ArrayList<>();
        return requestAddInternetCustomerBean;
    }

    public void setAccordCondition(String accordCondition) {
        this.accordCondition = accordCondition;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public List<RequestCustomerDemandBean> getDemandList() {
        return demandList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setMainType(String mainType) {
        this.mainType = mainType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getPhoneList() {
        return phoneList;
    }

    public void setQqNum(String qqNum) {
        this.qqNum = qqNum;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }
}
