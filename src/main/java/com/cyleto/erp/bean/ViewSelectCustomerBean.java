/*
 * Turns customer records from four source types into one Serializable view object through
 * overloaded static convertToSelf factories. Each factory builds a fresh bean, fills a new phone
 * list, copies the fields that its source offers and marks whether the customer is a Sh customer,
 * so later code can read every customer the same way. Fields that a given source lacks stay null.
 * For example, isGroup is set only from GroupCustomerBean, and personal, department and hideNumber
 * are set only from OhCustomerBean and ShChangeCustomerBean.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;

import com.cyleto.erp.Util.StrOperateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ViewSelectCustomerBean implements Serializable {
    private String customerId;// 客户id
    private String customerName;// 客户姓名
    private List<String> phoneLists;// 电话号码
    private String sex;// 性别
    private String idNumber;// 身份证号
    private String city;// 城市
    private String age;// 年龄
    private String sourceLabel;// 来源
    private String source;// 来源
    private String sn;
    /**
     * True after converting ShCustomerBean or ShChangeCustomerBean data, and false after
     * converting GroupCustomerBean or OhCustomerBean data.
     */
    private boolean isShCustomer;// 是否是散户
    private String purchaseWill;// 购买意向
    /**
     * Left null unless both the sub-source value and its label are non-empty in the source data.
     */
    private Label customerFromDetail;// 客户来源详情
    private String mainTypeLabel;
    /**
     * Only the GroupCustomerBean converter sets this, always to "1"; the other converters leave it
     * null.
     */
    private String isGroup;// 0表示公共，1表示个人
    /**
     * No converter fills this; only setCommon writes it.
     */
    private String common;
    private String personal;// 个人池
    private String department;// 部门池
    private String hideNumber;//加密电话

    public static ViewSelectCustomerBean convertToSelf(GroupCustomerBean.DataBean data) {
        ViewSelectCustomerBean bean = new ViewSelectCustomerBean();
        bean.setPhoneLists(new ArrayList<>());
        bean.setCustomerId(data.getId());
        bean.setCustomerName(data.getName());
        // The phone field arrives as one comma-separated string and is split into entries, so
        // "a,b" gives ["a", "b"]. The value first goes through StrOperateUtils.handleEmptyData
        // with "" as its second argument. If the string that reaches split is empty, the result is
        // one empty entry rather than an empty list.
        bean.getPhoneLists().addAll(Arrays.asList(StrOperateUtils.handleEmptyData(data.getPhone(), "").split(",")));

        bean.setSex(data.getSex());
        bean.setAge(data.getAge());
        bean.setIdNumber(data.getIdNumber());
        bean.setCity(data.getCity());
        bean.setSource(data.getSource());
        bean.setSourceLabel(data.getSourceLabel());
        bean.setPurchaseWill(data.getPurchaseWill());
        bean.setMainTypeLabel(data.getMainTypeLabel());
        // Both value and label must be non-empty to build a Label; if either is missing,
        // customerFromDetail stays null instead of holding half a pair.
        if (!TextUtils.isEmpty(data.getSourceSubsidiary()) && !TextUtils.isEmpty(data.getSourceSubsidiaryLabel())) {
            bean.setCustomerFromDetail(new Label()
                    .setValue(data.getSourceSubsidiary())
                    .setLabel(data.getSourceSubsidiaryLabel()));
        }
        bean.setSn(data.getSn());
        bean.setShCustomer(false);
        // Set to "1", which the comment on the isGroup field gives as personal.
        bean.setIsGroup("1");
        return bean;
    }

    public static ViewSelectCustomerBean convertToSelf(ShCustomerBean.DataBean data) {
        ViewSelectCustomerBean bean = new ViewSelectCustomerBean();
        bean.setPhoneLists(new ArrayList<>());
        bean.setCustomerId(data.getId());
        bean.setCustomerName(data.getName());
        // Here the source already holds a phone list, which is copied into the new ArrayList;
        // ArrayList.addAll needs getPhoneLists() to be non-null, or it throws
        // NullPointerException.
        bean.getPhoneLists().addAll(data.getPhoneLists());

        bean.setSex(data.getSex());
        bean.setIdNumber(data.getIdNumber());
        bean.setCity(data.getCity());
        bean.setAge(data.getAge());
        bean.setSource(data.getSource());

        bean.setSourceLabel(data.getSourceLabel());
        bean.setSn(data.getSn());
        // Falls back to the intention level label when the purchase-will text is null or empty, so
        // the view field gets a value if either one is present.
        if (TextUtils.isEmpty(data.getPurchaseWill())) {
            bean.setPurchaseWill(data.getIntentionLevelLabel());
        } else {
            bean.setPurchaseWill(data.getPurchaseWill());
        }
        bean.setMainTypeLabel(data.getMainTypeLabel());
        if (!TextUtils.isEmpty(data.getSourceSubsidiary()) && !TextUtils.isEmpty(data.getSourceSubsidiaryLabel())) {
            bean.setCustomerFromDetail(new Label()
                    .setValue(data.getSourceSubsidiary())
                    .setLabel(data.getSourceSubsidiaryLabel()));
        }
        // isGroup is not set on this path and stays null.
        bean.setShCustomer(true);

        return bean;
    }

    public static ViewSelectCustomerBean convertToSelf(OhCustomerBean.DataBean data) {
        ViewSelectCustomerBean bean = new ViewSelectCustomerBean();
        bean.setPhoneLists(new ArrayList<>());
        bean.setCustomerId(data.getId());
        bean.setCustomerName(data.getName());
        bean.getPhoneLists().addAll(data.getPhoneLists());
        bean.setSex(data.getSex());
        bean.setAge(data.getAge());
        bean.setIdNumber(data.getIdNumber());
        bean.setCity(data.getCity());
        bean.setSource(data.getSource());
        bean.setSourceLabel(data.getSourceLabel());
        bean.setPurchaseWill(data.getPurchaseWill());
        bean.setMainTypeLabel(data.getMainTypeLabel());
        if (!TextUtils.isEmpty(data.getSourceSubsidiary()) && !TextUtils.isEmpty(data.getSourceSubsidiaryLabel())) {
            bean.setCustomerFromDetail(new Label()
                    .setValue(data.getSourceSubsidiary())
                    .setLabel(data.getSourceSubsidiaryLabel()));
        }
        bean.setSn(data.getSn());
        bean.setShCustomer(false);
        // Only this source and ShChangeCustomerBean supply the personal pool, the department pool
        // and the encrypted phone values.
        bean.setPersonal(data.getPersonal());
        bean.setDepartment(data.getDepartment());
        bean.setHideNumber(data.getHideNumber());
        return bean;
    }

    public static ViewSelectCustomerBean convertToSelf(ShChangeCustomerBean.DataBean data) {
        ViewSelectCustomerBean bean = new ViewSelectCustomerBean();
        // Phones come from getRow() and the name from getRow1(). TextUtils.split returns an empty
        // array for an empty string, so an empty row gives an empty phone list, unlike
        // String.split in the GroupCustomerBean path; "a,b" still gives two entries. Wrapping the
        // result in a new ArrayList makes the list growable, which Arrays.asList alone is not.
        ArrayList<String> phoneLists = new ArrayList<>(Arrays.asList(TextUtils.split(data.getRow(), ",")));
        bean.setPhoneLists(phoneLists);
        bean.setCustomerId(data.getId());
        bean.setCustomerName(data.getRow1());
        // Sex, age, city, source, purchase will and customer-from detail are not copied on this
        // path and remain null.
        bean.setIdNumber(data.getIdNumber());
        bean.setSn(data.getSn());
        bean.setShCustomer(true);
        bean.setPersonal(data.getPersonal());
        bean.setHideNumber(data.getHideNumber());
        bean.setDepartment(data.getDepartment());
        return bean;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public boolean isShCustomer() {
        return isShCustomer;
    }

    public void setShCustomer(boolean shCustomer) {
        isShCustomer = shCustomer;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public List<String> getPhoneLists() {
        return phoneLists;
    }

    public void setPhoneLists(List<String> phoneLists) {
        this.phoneLists = phoneLists;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSex() {
        return sex;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    public void setSourceLabel(String sourceLabel) {
        this.sourceLabel = sourceLabel;
    }

    public String getSourceLabel() {
        return sourceLabel;
    }

    public void setPurchaseWill(String purchaseWill) {
        this.purchaseWill = purchaseWill;
    }

    public String getPurchaseWill() {
        return purchaseWill;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAge() {
        return age;
    }

    public Label getCustomerFromDetail() {
        return customerFromDetail;
    }

    public void setCustomerFromDetail(Label customerFromDetail) {
        this.customerFromDetail = customerFromDetail;
    }

    public String getMainTypeLabel() {
        return mainTypeLabel;
    }

    public void setMainTypeLabel(String mainTypeLabel) {
        this.mainTypeLabel = mainTypeLabel;
    }

    public void setIsGroup(String isGroup) {
        this.isGroup = isGroup;
    }

    public String getIsGroup() {
        return isGroup;
    }

    /**
     * Unlike the other setters in this class, this one returns this, so it can be chained after
     * construction.
     */
    public ViewSelectCustomerBean setCommon(String common) {
        this.common = common;
        return this;
    }

    public String getCommon() {
        return common;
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
}
