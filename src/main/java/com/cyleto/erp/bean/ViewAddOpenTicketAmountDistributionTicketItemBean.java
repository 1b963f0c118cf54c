/*
 * Describes one ticket entry in an amount distribution, as a list item whose getItemViewType
 * always returns 2. It records an allocated flag, ids for an apply, an apply item and a
 * commission, money and oldMoney, num and realNum, a photo, a receive time and a type. Amounts and
 * counts are strings, so no arithmetic or format check happens here.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewAddOpenTicketAmountDistributionTicketItemBean implements SimpleBaseListBean {

    /**
     * False by default, so a fresh entry from create() reports not allocated until
     * setAllocated(true) is called.
     */
    private boolean allocated;
    private String applyId;
    private String applyItemId;
    private String commissionId;
    private String id;
    private String money;
    private String num;
    /**
     * setMoney never touches oldMoney; each of the two changes only through its own setter, so a
     * caller wanting the earlier amount kept must copy it before overwriting money.
     */
    private String oldMoney;
    private String photo;
    private String realNum;
    private String receiveTime;
    private String type;

    public static ViewAddOpenTicketAmountDistributionTicketItemBean create() {
        return new ViewAddOpenTicketAmountDistributionTicketItemBean();
    }

    public boolean isAllocated() {
        return allocated;
    }

    public void setAllocated(boolean allocated) {
        this.allocated = allocated;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getApplyItemId() {
        return applyItemId;
    }

    public void setApplyItemId(String applyItemId) {
        this.applyItemId = applyItemId;
    }

    public String getCommissionId() {
        return commissionId;
    }

    public void setCommissionId(String commissionId) {
        this.commissionId = commissionId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getOldMoney() {
        return oldMoney;
    }

    public void setOldMoney(String oldMoney) {
        this.oldMoney = oldMoney;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getRealNum() {
        return realNum;
    }

    public void setRealNum(String realNum) {
        this.realNum = realNum;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int getItemViewType() {
        return 2;
    }
}
