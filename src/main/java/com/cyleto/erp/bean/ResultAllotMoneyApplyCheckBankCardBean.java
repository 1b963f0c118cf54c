/*
 * Adds a single BankBean in data to what it inherits from BaseBean; data is null until set.
 */
package com.cyleto.erp.bean;

public class ResultAllotMoneyApplyCheckBankCardBean extends BaseBean{


    private BankBean data;


    public BankBean getData() {
        return data;
    }

    public void setData(BankBean data) {
        this.data = data;
    }


}
