/*
 * Customer header row of a follow submission holding name, number, qualifications and a grade
 * Label, all null until set.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewSubmitFollowShCustomerHeaderBean implements SimpleBaseListBean {

    private String customerQualifications;
    private Label grade;
    private String name;
    private String num;

    public String getCustomerQualifications() {
        return customerQualifications;
    }

    public void setCustomerQualifications(String customerQualifications) {
        this.customerQualifications = customerQualifications;
    }

    public Label getGrade() {
        return grade;
    }

    public void setGrade(Label grade) {
        this.grade = grade;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    @Override
    public int getItemViewType() {
        // Returns 7 where ViewSubmitFollowOhCustomerHeaderBean returns 9, so rows of the two
        // headers can be told apart by view type.
        return 7;
    }
}
