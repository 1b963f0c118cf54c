/*
 * Holds an amount split into commission, premium and service parts, plus a total and an allocated
 * flag, and reports item view type 1. The total has no setter; getAllMoney fills it in from the
 * parts through Func.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.Util.Func;
import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewAddOpenTicketAmountDistributionAmountBean implements SimpleBaseListBean {
    private boolean isAllocated;
    //allMoney
    private String allMoney;
    //commissionMoney
    private String commissionMoney;
    //premiumMoney
    private String premiumMoney;
    //serveMoney
    private String serveMoney;

    public static ViewAddOpenTicketAmountDistributionAmountBean create() {
        return new ViewAddOpenTicketAmountDistributionAmountBean();
    }

    public boolean isAllocated() {
        return isAllocated;
    }

    public void setAllocated(boolean allocated) {
        isAllocated = allocated;
    }

    public String getAllMoney() {
        // Without a total, derive it from the individual amounts
        if (Func.toDouble(allMoney).doubleValue() == 0.0d) {
            if (Func.toDouble(commissionMoney).doubleValue() != 0.0d ||
                    Func.toDouble(premiumMoney).doubleValue() != 0.0d ||
                    Func.toDouble(serveMoney).doubleValue() != 0.0d) {
                // The result is written back to the field, so later calls return the stored total
                // without recomputing it, even if a part changes afterwards.
                allMoney = Func.calculationAdd(commissionMoney, premiumMoney, serveMoney).
                        toPlainString();
            }
        }
        return allMoney;
    }

    public String getCommissionMoney() {
        return commissionMoney;
    }

    public void setCommissionMoney(String commissionMoney) {
        this.commissionMoney = commissionMoney;
    }

    public String getPremiumMoney() {
        return premiumMoney;
    }

    public void setPremiumMoney(String premiumMoney) {
        this.premiumMoney = premiumMoney;
    }

    public String getServeMoney() {
        return serveMoney;
    }

    public void setServeMoney(String serveMoney) {
        this.serveMoney = serveMoney;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }
}
