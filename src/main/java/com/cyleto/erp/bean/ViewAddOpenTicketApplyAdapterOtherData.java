/*
 * Bundles the option lists a screen needs besides its row data: selectable types, sale-ticket
 * types and additional-money signs, each as a list of Label, plus one text view. It only stores
 * what callers set, and each getter returns null until its setter has run.
 */
package com.cyleto.erp.bean;

import android.widget.TextView;

import java.util.ArrayList;

public class ViewAddOpenTicketApplyAdapterOtherData {
    private ArrayList<Label> selectTypes;//申请开票的时候，需要传递的多个房产，所以需要可选的类型
    private ArrayList<Label> saleTicketTypes;//所有收到的发票类型
    private ArrayList<Label> additionalMoneySigns;//所有的加项加号符号
    /**
     * Stores the view object itself rather than a copy of its text.
     */
    private TextView et;

    public ArrayList<Label> getSelectTypes() {
        return selectTypes;
    }

    public void setSelectTypes(ArrayList<Label> selectTypes) {
        this.selectTypes = selectTypes;
    }

    public ArrayList<Label> getSaleTicketTypes() {
        return saleTicketTypes;
    }

    public void setSaleTicketTypes(ArrayList<Label> saleTicketTypes) {
        this.saleTicketTypes = saleTicketTypes;
    }

    public ArrayList<Label> getAdditionalMoneySigns() {
        return additionalMoneySigns;
    }

    public void setAdditionalMoneySigns(ArrayList<Label> additionalMoneySigns) {
        this.additionalMoneySigns = additionalMoneySigns;
    }

    public TextView getEt() {
        return et;
    }

    public void setEt(TextView et) {
        this.et = et;
    }
}
