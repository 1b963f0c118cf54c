/*
 * Holds one house's amounts for a two-level fee-allocation list: the house row reports view type
 * 0, and its second-level rows are kept in childs. All amounts are strings. getAllMoney fills in a
 * missing total from the three parts, and getAllocatedMoney picks its allocated entry from the
 * first child and caches it. Build instances through create so that childs starts out non-null,
 * because getAllocatedMoney reads childs.size() without a null check.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.Util.Func;
import com.cyleto.erp.base.SimpleBaseListBean;

import java.util.ArrayList;

public class ViewAddOpenTicketAmountDistributionHouseBean implements SimpleBaseListBean {
    private String allocatedPercent;//已分配的锁定手续费占比
    private ViewAddOpenTicketAmountDistributionAmountBean allocatedMoney;//已分配的锁定手续费
    private ArrayList<SimpleBaseListBean> childs;//第二级布局
    private SaleTicketApplyBean.ItemsBean originalData;//房产的原始数据
    private String houseNum;//房产号
    private String allMoney;//总佣金
    private String commissionMoney;//佣金
    private String premiumMoney;//奖励金
    private String serveMoney;//服务费
    private boolean hasAllocatedFinish;//锁定手续完成分配

    /**
     * Starts with an empty, mutable child list; with the plain constructor childs stays null, and
     * getAllocatedMoney would then throw NullPointerException while allocatedMoney is still null.
     */
    public static ViewAddOpenTicketAmountDistributionHouseBean create() {
        ViewAddOpenTicketAmountDistributionHouseBean instance = new ViewAddOpenTicketAmountDistributionHouseBean();
        instance.setChilds(new ArrayList<>());
        return instance;
    }

    public boolean isHasAllocatedFinish() {
        return hasAllocatedFinish;
    }

    public void setHasAllocatedFinish(boolean hasAllocatedFinish) {
        this.hasAllocatedFinish = hasAllocatedFinish;
    }

    public String getHouseNum() {
        return houseNum;
    }

    public void setHouseNum(String houseNum) {
        this.houseNum = houseNum;
    }

    public String getAllMoney() {
        // A stored total that parses to 0 is replaced by commission + premium + service when any
        // part is nonzero, and the sum is written back so later calls return it directly. Example:
        // allMoney "0" with parts "100", "20" and "5" gives a total of 125. When all three parts
        // are zero, the stored value is returned unchanged, even if it is null.
        if (Func.toDouble(allMoney) == 0 && (Func.toDouble(commissionMoney) != 0 || Func.toDouble(premiumMoney) != 0 || Func.toDouble(serveMoney) != 0)) {
            allMoney = Func.calculationAdd(commissionMoney, premiumMoney, serveMoney).toPlainString();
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

    public ViewAddOpenTicketAmountDistributionAmountBean getAllocatedMoney() {
        // Only the first child is inspected. If it is an amount bean marked allocated, it is
        // cached and returned. If it is an amount bean not yet allocated, the field stays null and
        // the next call checks again. Any other child type caches a fresh empty amount bean. With
        // no children the result is null.
        if (allocatedMoney == null && childs.size() > 0) {
            SimpleBaseListBean data = childs.get(0);
            if (data instanceof ViewAddOpenTicketAmountDistributionAmountBean) {
                ViewAddOpenTicketAmountDistributionAmountBean bean = (ViewAddOpenTicketAmountDistributionAmountBean) data;
                if (bean.isAllocated()) {
                    allocatedMoney = bean;
                }
            } else {
                allocatedMoney = new ViewAddOpenTicketAmountDistributionAmountBean();
            }
        }
        return allocatedMoney;
    }

    public ArrayList<SimpleBaseListBean> getChilds() {
        return childs;
    }

    public void setChilds(ArrayList<SimpleBaseListBean> childs) {
        this.childs = childs;
    }

    /**
     * Returns 0, the same type as the other house-level rows here, while the ticket content and
     * info beans return 1.
     */
    @Override
    public int getItemViewType() {
        return 0;
    }

    public String getAllocatedPercent() {
        return allocatedPercent;
    }

    public void setAllocatedPercent(String allocatedPercent) {
        this.allocatedPercent = allocatedPercent;
    }

    public void setOriginalData(SaleTicketApplyBean.ItemsBean originalData) {
        this.originalData = originalData;
    }

    public SaleTicketApplyBean.ItemsBean getOriginalData() {
        return originalData;
    }
}
