/*
 * Customer header row for a change-customer follow submission, view type 11, with name, number,
 * qualifications and an intention-level Label.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewSubmitFollowChangeCustomerHeaderBean implements SimpleBaseListBean {

    private String customerQualifications;
    private Label intentionLevel;
    private String name;
    private String num;

    public String getCustomerQualifications() {
        return customerQualifications;
    }

    public void setCustomerQualifications(String customerQualifications) {
        this.customerQualifications = customerQualifications;
    }

    public Label getIntentionLevel() {
        return intentionLevel;
    }

    public void setIntentionLevel(Label intentionLevel) {
        this.intentionLevel = intentionLevel;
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
        // 11 differs from the other submit-follow rows, which return 2, 3, 4, 7 and 9, so this
        // header keeps a view type of its own.
        return 11;
    }
}
