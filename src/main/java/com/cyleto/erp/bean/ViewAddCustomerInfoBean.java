/*
 * Holds a customer's personal details, mostly as strings: name, sex, age, document number, origin,
 * source, referral company, tags, contact numbers and privacy settings. Several properties come as
 * code/label pairs, such as customerFrom with customerFromLabel, customerType with
 * customerTypeLabel and referralCompany with referralCompanyLabel. Each half of a pair has its own
 * setter and must be set separately for the two to agree. create() returns an instance whose three
 * list fields are empty ArrayLists, while the other fields start null.
 */
package com.cyleto.erp.bean;

import java.util.ArrayList;

public class ViewAddCustomerInfoBean {
    private String customerName;
    private String sex;
    private String buyDesire;
    private String age;
    private String documentNum;
    private String fromCity;
    private String customerFrom;
    private String customerFromLabel;
    /**
     * tallyType and mainType are multi-choice Label lists. Only create() gives them empty lists,
     * so with the plain constructor their getters return null.
     */
    private ArrayList<Label> tallyType;
    private ArrayList<Label> mainType;
    private String customerType;
    private String customerTypeLabel;
    private String referralCompany;//介绍公司
    private String referralCompanyLabel;//介绍公司

    /**
     * Boxed Integer, so it is null until set, and unboxing it into an int in that state throws
     * NullPointerException.
     */
    private Integer oldPhoneSize;//未保护隐私之前手机的长度

    /**
     * A Label carrying both value and text, yet a separate customerFromDetailLabel string is also
     * kept. The two are set independently, and nothing here keeps them in sync.
     */
    private Label customerFromDetail;//客源来源详细信息
    private String customerFromDetailLabel;

    private String weChat;//客户微信号码

    private String personal;//个人信息

    /**
     * Carried only as a string setting; this class masks no number itself.
     */
    private String hideNumber;//号码保护

    private String department;//客户部门

    private String visitCustomerIsBusinessNumber;//是否为职业客户

    /**
     * Capitalised field name, still exposed as the property type through getType and setType. The
     * setter assigns it without this because the parameter name differs in case.
     */
    private String Type;//类型信息

    /**
     * Initialised at declaration, so even a bean made with new has a non-null mobile list.
     * create() still replaces it with a fresh empty list.
     */
    private ArrayList<String> mobileList = new ArrayList<>();

    public ArrayList<String> getMobileList() {
        return mobileList;
    }

    /**
     * Stores the given list itself, replacing the old one, so passing null makes getMobileList
     * return null.
     */
    public void setMobileList(ArrayList<String> mobileList) {
        this.mobileList = mobileList;
    }

    /**
     * Gives the three list fields empty lists; the String, Label and oldPhoneSize fields stay
     * null.
     */
    public static ViewAddCustomerInfoBean create() {
        ViewAddCustomerInfoBean bean = new ViewAddCustomerInfoBean();
        bean.setMobileList(new ArrayList<>());
        bean.setTallyType(new ArrayList<>());
        bean.setMainType(new ArrayList<>());
        return bean;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSex() {
        return sex;
    }

    public void setBuyDesire(String buyDesire) {
        this.buyDesire = buyDesire;
    }

    public String getBuyDesire() {
        return buyDesire;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAge() {
        return age;
    }

    public void setDocumentNum(String documentNum) {
        this.documentNum = documentNum;
    }

    public String getDocumentNum() {
        return documentNum;
    }

    public void setFromCity(String fromCity) {
        this.fromCity = fromCity;
    }

    public String getFromCity() {
        return fromCity;
    }

    public void setCustomerFrom(String customerFrom) {
        this.customerFrom = customerFrom;
    }

    public String getCustomerFrom() {
        return customerFrom;
    }

    public void setCustomerFromLabel(String customerFromLabel) {
        this.customerFromLabel = customerFromLabel;
    }

    public String getCustomerFromLabel() {
        return customerFromLabel;
    }

    public ArrayList<Label> getTallyType() {
        return tallyType;
    }

    public void setTallyType(ArrayList<Label> tallyType) {
        this.tallyType = tallyType;
    }

    public ArrayList<Label> getMainType() {
        return mainType;
    }

    public void setMainType(ArrayList<Label> mainType) {
        this.mainType = mainType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerTypeLabel(String customerTypeLabel) {
        this.customerTypeLabel = customerTypeLabel;
    }

    public String getCustomerTypeLabel() {
        return customerTypeLabel;
    }

    public void setReferralCompany(String referralCompany) {
        this.referralCompany = referralCompany;
    }

    public String getReferralCompany() {
        return referralCompany;
    }

    public void setReferralCompanyLabel(String referralCompanyLabel) {
        this.referralCompanyLabel = referralCompanyLabel;
    }

    public String getReferralCompanyLabel() {
        return referralCompanyLabel;
    }

    public void setOldPhoneSize(Integer oldPhoneSize) {
        this.oldPhoneSize = oldPhoneSize;
    }

    public Integer getOldPhoneSize() {
        return oldPhoneSize;
    }

    public Label getCustomerFromDetail() {
        return customerFromDetail;
    }

    public void setCustomerFromDetail(Label customerFromDetail) {
        this.customerFromDetail = customerFromDetail;
    }

    public String getCustomerFromDetailLabel() {
        return customerFromDetailLabel;
    }

    public void setCustomerFromDetailLabel(String customerFromDetailLabel) {
        this.customerFromDetailLabel = customerFromDetailLabel;
    }

    public String getWeChat() {
        return weChat;
    }

    public void setWeChat(String weChat) {
        this.weChat = weChat;
    }

    public String getPersonal() {
        return personal;
    }

    public void setPersonal(String personal) {
        this.personal = personal;
    }

    public String getHideNumber() {
        return hideNumber;
    }

    public void setHideNumber(String hideNumber) {
        this.hideNumber = hideNumber;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getVisitCustomerIsBusinessNumber() {
        return visitCustomerIsBusinessNumber;
    }

    public void setVisitCustomerIsBusinessNumber(String visitCustomerIsBusinessNumber) {
        this.visitCustomerIsBusinessNumber = visitCustomerIsBusinessNumber;
    }
}
