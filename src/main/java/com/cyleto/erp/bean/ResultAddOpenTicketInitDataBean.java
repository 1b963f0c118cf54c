/*
 * Response with the initial data for adding a ticket. data groups one SaleTicketApplyBean with a
 * list of TicketListBean entries. Each entry carries a CommissionBean plus id, applyId,
 * applyItemId, money, num, photo, receiveTime and type, all as strings. Only getters are offered.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultAddOpenTicketInitDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private SaleTicketApplyBean saleTicketApply;
        private List<ResultAddOpenTicketInitDataBean.TicketListBean> ticketList;

        public SaleTicketApplyBean getSaleTicketApply() {
            return saleTicketApply;
        }

        public List<ResultAddOpenTicketInitDataBean.TicketListBean> getTicketList() {
            return ticketList;
        }
    }

    public static class TicketListBean implements Serializable {

        /**
         * applyId and applyItemId are kept apart from id. This class does not check them against
         * the SaleTicketApplyBean in the same response.
         */
        private String applyId;
        private String applyItemId;
        private CommissionBean commission;
        private String id;
        /**
         * money and num stay strings, so callers parse them before any calculation.
         */
        private String money;
        private String num;
        private String photo;
        private String receiveTime;
        private String type;

        public String getApplyId() {
            return applyId;
        }

        public String getApplyItemId() {
            return applyItemId;
        }

        public CommissionBean getCommission() {
            return commission;
        }

        public String getId() {
            return id;
        }

        public String getMoney() {
            return money;
        }

        public String getNum() {
            return num;
        }

        public String getPhoto() {
            return photo;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public String getType() {
            return type;
        }
    }
}
